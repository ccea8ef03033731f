/*
 * Builds a menu item that asks the main frame to redraw. The constructor sets the label, the icon
 * and a Ctrl+Shift+R accelerator, then attaches a listener holding the frame it was given. Each
 * action calls repaint on that frame. That call only schedules a redraw of the frame and its
 * children; it changes no data.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.GeneralUseFunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The <CODE>FindDuplicatesRepaintScreenJMenuItem</CODE> class is a type
 * of JMenuItem.
 * This JMenuItem repaints the main application screen.
 *
 */
public final class FindDuplicatesRepaintScreenJMenuItem extends FindDuplicatesJMenuItem
{ 

   /*
    *
    *  Private "Object" variables
    *
    */
   // ActionListeners
   private final class RepaintScreenActionListener implements ActionListener
   {
      private FindDuplicatesJFrame parentFrame;
  
      public RepaintScreenActionListener(final FindDuplicatesJFrame parentFrame)
      {
         // Initialise pointers
         this.parentFrame = parentFrame;
      }
      
      public void actionPerformed(ActionEvent actionEvent)
      {
         // A null frame passed to the constructor is not caught there. It shows up here as an
         // exception on the first action.
         parentFrame.repaint();
         
      }
   }
   

   /**
    * The constructor.
    */
   public FindDuplicatesRepaintScreenJMenuItem(final FindDuplicatesJFrame parentFrame)
   {

      super("Repaint Screen");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/RepaintScreen16.gif"));
      // Set accelerators
      setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
      // Add Listeners
      addActionListener(new RepaintScreenActionListener(parentFrame));

   }

}
