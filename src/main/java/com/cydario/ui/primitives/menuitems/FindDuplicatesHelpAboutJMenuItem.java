/*
 * Builds the menu item that shows the about dialog. The constructor sets the label, the icon and a
 * Shift+F1 accelerator, then attaches an inner listener that holds the frame passed in. Each time
 * the item fires, by click or by key, the listener constructs a new HelpAboutDialog from that
 * frame. Nothing is kept between uses.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import rallevan.HelpAboutDialog;

import genericfunctions.GeneralUseFunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The <CODE>FindDuplicatesHelpAboutJMenuItem</CODE> class is a type
 * of JMenuItem.
 * This JMenuItem calls a HelpAboutDialog.
 *
 */
public final class FindDuplicatesHelpAboutJMenuItem extends FindDuplicatesJMenuItem
{ 

   /*
    *
    *  Private "Object" variables
    *
    */
   // ActionListeners
   private final class HelpAboutActionListener implements ActionListener
   {
      /**
       * This is the frame the item was built with. It is stored once and read on every action.
       */
      private FindDuplicatesJFrame parentFrame;
  
      public HelpAboutActionListener(final FindDuplicatesJFrame parentFrame)
      {
         // Initialise pointers
         this.parentFrame = parentFrame;
      }
      
      public void actionPerformed(ActionEvent actionEvent)
      {
         // A new dialog is built on every action rather than reused.
         new HelpAboutDialog(parentFrame);
      }
   }
   

   /**
    * The constructor.
    */
   public FindDuplicatesHelpAboutJMenuItem(final FindDuplicatesJFrame parentFrame)
   {

      super("Help About ");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/About16.gif"));
      // Set accelerators
      setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1,
      InputEvent.SHIFT_MASK));
      // Add Listeners
      addActionListener(new HelpAboutActionListener(parentFrame));

   }

}
