package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesLoadPreviousAnalysisJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesLoadPreviousAnalysisJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesLoadPreviousAnalysisJMenuItem()
   {

      // This item shares its icon with Load Match Criteria. No listener is added, so whoever
      // creates it must attach the action.
      super("Load Analysis");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/LoadColumnDefinitions16.gif"));
      
   }

}
