/*
 * Builds the change-log help menu item, styled by FindDuplicatesJMenuItem. On each action, its
 * inner listener constructs a SuperHelpViewerDialog from the frame given to the constructor and
 * from that frame's systemChangeLogHelpFrame field. Unlike the Help and Help About items, it sets
 * no accelerator.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import rallevan.SuperHelpViewerDialog;

import genericfunctions.GeneralUseFunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The <CODE>FindDuplicatesHelpChangeLogJMenuItem</CODE> class is a type
 * of JMenuItem.
 * This JMenuItem calls main help Change Log Index.
 *
 */
public final class FindDuplicatesHelpChangeLogJMenuItem extends FindDuplicatesJMenuItem
{ 

   /*
    *
    *  Private "Object" variables
    *
    */
   // ActionListeners
   private final class HelpChangeLogActionListener implements ActionListener
   {
      private FindDuplicatesJFrame parentFrame;
  
      public HelpChangeLogActionListener(final FindDuplicatesJFrame parentFrame)
      {
         // Initialise pointers
         this.parentFrame = parentFrame;
      }
      
      public void actionPerformed(ActionEvent actionEvent)
      {
         // The help frame field is read when the item is chosen, not at construction. A null
         // parent therefore fails only on first use.
         new SuperHelpViewerDialog(parentFrame, parentFrame.systemChangeLogHelpFrame);
      }
   }
   

   /**
    * The constructor.
    */
   public FindDuplicatesHelpChangeLogJMenuItem(final FindDuplicatesJFrame parentFrame)
   {

      super("Help - Change Log");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ChangeLog16.gif"));
      // Add Listeners
      addActionListener(new HelpChangeLogActionListener(parentFrame));

   }

}
