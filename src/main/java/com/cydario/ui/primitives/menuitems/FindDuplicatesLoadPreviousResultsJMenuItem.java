package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The {@code FindDuplicatesLoadPreviousResultsJMenuItem} class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesLoadPreviousResultsJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesLoadPreviousResultsJMenuItem()
   {

      // Only the label and icon are set. The click action must be attached by whoever creates the
      // item.
      super("Load Previous Results");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/LoadPreviousResultsFile16.gif"));

   }

}
