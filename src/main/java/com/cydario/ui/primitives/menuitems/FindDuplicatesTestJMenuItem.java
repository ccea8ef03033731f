package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesTestJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesTestJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesTestJMenuItem()
   {

      // Only the label and icon are set. No listener is added here, so nothing runs on click until
      // one is attached.
      super("Run Test Suite ...");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/Test16.gif"));
      
   }
   
}
