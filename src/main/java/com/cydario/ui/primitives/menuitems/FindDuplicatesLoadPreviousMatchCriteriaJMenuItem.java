package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesLoadPreviousMatchCriteriaJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesLoadPreviousMatchCriteriaJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesLoadPreviousMatchCriteriaJMenuItem()
   {

      // This item uses the same icon as Load Analysis. No listener is added here, so the action
      // must be attached elsewhere.
      super("Load Match Criteria");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/LoadColumnDefinitions16.gif"));
      
   }

}
