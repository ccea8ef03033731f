/*
 * Builds the main Help menu item. The constructor gives it a label, an icon and a plain F1
 * accelerator, and attaches a listener that keeps the frame passed in. When the item fires, the
 * listener constructs a new SuperHelpViewerDialog from that frame and its systemMainHelpFrame
 * field.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import rallevan.SuperHelpViewerDialog;

import genericfunctions.GeneralUseFunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The <CODE>FindDuplicatesHelpJMenuItem</CODE> class is a type
 * of JMenuItem.
 * This JMenuItem calls main help Index.
 *
 */
public final class FindDuplicatesHelpJMenuItem extends FindDuplicatesJMenuItem
{ 

   /*
    *
    *  Private "Object" variables
    *
    */
   // ActionListeners
   private final class HelpActionListener implements ActionListener
   {
      private FindDuplicatesJFrame parentFrame;
  
      public HelpActionListener(final FindDuplicatesJFrame parentFrame)
      {
         // Initialise pointers
         this.parentFrame = parentFrame;
      }
      
      public void actionPerformed(ActionEvent actionEvent)
      {
         // The help frame is looked up on each action, so the dialog gets whatever value the field
         // holds at that moment.
         new SuperHelpViewerDialog(parentFrame, parentFrame.systemMainHelpFrame);
      }
   }
   

   /**
    * The constructor.
    */
   public FindDuplicatesHelpJMenuItem(final FindDuplicatesJFrame parentFrame)
   {

      // The modifier mask of 0 below means F1 with no Shift. This keeps it distinct from the
      // Shift+F1 accelerator on the about item.
      super("Help");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/Help16.gif"));
      // Set accelerators
      setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1,
      0));
      // Add Listeners
      addActionListener(new HelpActionListener(parentFrame));

   }

}
