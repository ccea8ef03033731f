package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesReloadSourceDataJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesReloadSourceDataJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesReloadSourceDataJMenuItem()
   {

      // Only the label and icon are set. No listener is added, so clicking does nothing until one
      // is attached.
      super("Reload Source Data");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ReloadSourceFile16.gif"));

   }

}
