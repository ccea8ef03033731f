/*
 * Builds a styled Tip Of The Day menu item with an icon and an accelerator. It registers no
 * listener itself.
 */
package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The <CODE>FindDuplicatesHelpTipOfTheDayJMenuItem</CODE> class is a type
 * of JMenuItem.
 *
 */
public final class FindDuplicatesHelpTipOfTheDayJMenuItem extends FindDuplicatesJMenuItem
{

 
   /**
    * The default constructor.
    */
   public FindDuplicatesHelpTipOfTheDayJMenuItem()
   {

      super("Tip Of The Day");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/TipOfTheDay16.gif"));
      // The two masks are ORed, so Shift and Alt must both be held with T.
      setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.SHIFT_MASK | InputEvent.ALT_MASK));

   }

}
