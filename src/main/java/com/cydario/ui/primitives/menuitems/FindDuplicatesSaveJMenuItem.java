/*
 * Builds the styled Save menu item with its icon. It takes either the fixed label or a
 * caller-supplied title, and attaches no listener or accelerator.
 */
package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesSaveJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesSaveJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesSaveJMenuItem()
   {

      super("Save");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/Save16.gif"));
      
   }
   
   
   /**
    * Alternative constructor.
    */
   public FindDuplicatesSaveJMenuItem(String title)
   {

      // Only the label changes from the default constructor; the icon is the same.
      super(title);
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/Save16.gif"));
      
   }

}
