/*
 * Builds the styled Save As menu item with its icon. It is labelled either with fixed text or with
 * a title the caller passes. No listener or accelerator is attached here.
 */
package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesSaveAsJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesSaveAsJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesSaveAsJMenuItem()
   {

      super("Save As ...");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/SaveAs16.gif"));
      
   }
   
   
   /**
    * Alternative constructor.
    */
   public FindDuplicatesSaveAsJMenuItem(String title)
   {

      // The caller's title replaces the default label; the icon stays the same.
      super(title);
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/SaveAs16.gif"));
      
   }

}
