package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesTidyDisplayJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesTidyDisplayJMenuItem extends FindDuplicatesJMenuItem
{

 
   /**
    * The default constructor.
    */
   public FindDuplicatesTidyDisplayJMenuItem()
   {

      // Only the label, tool tip and icon are set. No listener is added here.
      super("Tidy Display");
      setToolTipText(null);
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/TidyDisplay16.gif"));

   }

}
