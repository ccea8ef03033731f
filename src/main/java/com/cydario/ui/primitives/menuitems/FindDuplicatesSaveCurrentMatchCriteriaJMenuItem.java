package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesSaveCurrentMatchCriteriaJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesSaveCurrentMatchCriteriaJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesSaveCurrentMatchCriteriaJMenuItem()
   {

      // This item uses the same icon as Save Analysis. No listener is added, so the action must be
      // attached elsewhere.
      super("Save Match Criteria");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/SaveColumnDefinitions16.gif"));
      
   }

}
