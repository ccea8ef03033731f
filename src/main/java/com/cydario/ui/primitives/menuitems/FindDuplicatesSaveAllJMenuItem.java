/*
 * Builds the styled Save All menu item with its icon. One constructor uses the fixed label and the
 * other takes the caller's title. Neither adds a listener or an accelerator.
 */
package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesSaveAllJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesSaveAllJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesSaveAllJMenuItem()
   {

      super("Save All");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/SaveAll16.gif"));
      
   }
   
   
   /**
    * Alternative constructor.
    */
   public FindDuplicatesSaveAllJMenuItem(String title)
   {

      // Only the text differs from the default constructor; the icon is the same.
      super(title);
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/SaveAll16.gif"));
      
   }

}
