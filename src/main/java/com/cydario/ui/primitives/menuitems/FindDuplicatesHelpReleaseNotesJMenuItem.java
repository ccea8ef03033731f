/*
 * Builds the release-notes help menu item, styled by FindDuplicatesJMenuItem and given no
 * accelerator. Its inner listener keeps the frame handed to the constructor. On every action, it
 * constructs a new SuperHelpViewerDialog from that frame and its systemReleaseNotesHelpFrame
 * field.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import rallevan.SuperHelpViewerDialog;

import genericfunctions.GeneralUseFunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The <CODE>FindDuplicatesHelpReleaseNotesJMenuItem</CODE> class is a type
 * of JMenuItem.
 * This JMenuItem calls main help Release Notes Index.
 *
 */
public final class FindDuplicatesHelpReleaseNotesJMenuItem extends FindDuplicatesJMenuItem
{ 

   /*
    *
    *  Private "Object" variables
    *
    */
   // ActionListeners
   private final class HelpReleaseNotesActionListener implements ActionListener
   {
      private FindDuplicatesJFrame parentFrame;
  
      public HelpReleaseNotesActionListener(final FindDuplicatesJFrame parentFrame)
      {
         // Initialise pointers
         this.parentFrame = parentFrame;
      }
      
      public void actionPerformed(ActionEvent actionEvent)
      {
         // The field is read at action time rather than construction, so its current value is what
         // the dialog receives.
         new SuperHelpViewerDialog(parentFrame, parentFrame.systemReleaseNotesHelpFrame);
      }
   }
   

   /**
    * The constructor.
    */
   public FindDuplicatesHelpReleaseNotesJMenuItem(final FindDuplicatesJFrame parentFrame)
   {

      super("Help - Release Notes");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ReleaseNotes16.gif"));
      // Add Listeners
      addActionListener(new HelpReleaseNotesActionListener(parentFrame));

   }

}
