/*
 * Builds the styled Prioritise Active Rule Files menu item with its icon and a Shift+F3
 * accelerator. It registers no action listener of its own.
 */
package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The <CODE>FindDuplicatesPrioritiseActiveRuleFilesJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesPrioritiseActiveRuleFilesJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesPrioritiseActiveRuleFilesJMenuItem()
   {

      // The label goes to FindDuplicatesJMenuItem, which also applies the bold font sized by
      // preference and the colours, and clears the tool tip.
      super("Prioritise Active Rule Files");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/PrioritiseRuleFiles16.gif"));
      // Set accelerators
      setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3,
      InputEvent.SHIFT_MASK));
      
   }

}
