package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesSaveCurrentAnalysisJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesSaveCurrentAnalysisJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesSaveCurrentAnalysisJMenuItem()
   {

      // This item shares its icon with Save Match Criteria. No listener is added here.
      super("Save Analysis");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/SaveColumnDefinitions16.gif"));
      
   }

}
