package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesNewJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesNewJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesNewJMenuItem()
   {

      // Only the label and icon are set. No listener or accelerator is added.
      super("New");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/New16.gif"));
      
   }

}
