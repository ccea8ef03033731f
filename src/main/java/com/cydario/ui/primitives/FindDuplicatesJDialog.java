/*
 * Base dialog for the application that puts the launcher icon on the window, owned by either a
 * frame or another dialog. The icon is loaded through the class loader of the runtime class, so a
 * subclass resolves the resource through its own loader.
 */
package com.cydario.ui.primitives;

import genericfunctions.GeneralUseFunctions;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class FindDuplicatesJDialog extends JDialog {
   
   protected FindDuplicatesJDialog(final JFrame parentFrame, final String dialogTitle, final boolean isDialogModal ) {
      super(parentFrame, dialogTitle, isDialogModal);
      final ClassLoader classLoader = this.getClass().getClassLoader();
      final ImageIcon frameIconImage = GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/LauncherSystemIcon16.gif");
      // When the icon resource cannot be loaded, the dialog keeps its default icon.
      if (frameIconImage != null) {
         setIconImage(frameIconImage.getImage());
      }
   }

   protected FindDuplicatesJDialog(final JDialog parentFrame, final String dialogTitle, final boolean isDialogModal ) {
      super(parentFrame, dialogTitle, isDialogModal);
      final ClassLoader classLoader = this.getClass().getClassLoader();
      final ImageIcon frameIconImage = GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/LauncherSystemIcon16.gif");
      if (frameIconImage != null) {
         setIconImage(frameIconImage.getImage());
      }
   }

   
   protected FindDuplicatesJDialog(final JFrame parentFrame, final String dialogTitle, final String text ) {
      // JDialog(Frame) builds a non-modal dialog with an empty title; the other two constructors
      // pass the title and modality on.
      super(parentFrame);
      final ClassLoader classLoader = this.getClass().getClassLoader();
      final ImageIcon frameIconImage = GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/LauncherSystemIcon16.gif");
      if (frameIconImage != null) {
         setIconImage(frameIconImage.getImage());
      }
   }
}
