/*
 * Shows a message dialog that carries the application's launcher icon in place of the
 * look-and-feel's default message icon.
 */
package com.cydario.logging;

import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;

import genericfunctions.GeneralUseFunctions;

import java.awt.Component;

import javax.swing.JOptionPane;

public class LoggingFunctions {
   public static void showMessage(Component component, Object text, String title, int messageType) {
      // The label is created only to reach a class loader that can load the icon resource.
      final FindDuplicatesJLabel labelForClassLoader = new FindDuplicatesJLabel(" ");
      JOptionPane.showMessageDialog(component, text, title, messageType, GeneralUseFunctions.getIcon(labelForClassLoader.getClass().getClassLoader(), "com/cydario/ui/icons/LauncherSystemIcon16.gif"));
   }

}
