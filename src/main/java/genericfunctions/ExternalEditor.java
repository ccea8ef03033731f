/*
 * Hands table or text contents to an external editor program: each public edit method turns its
 * source into CRLF-terminated text and writes it to a new .txt file. The file is named by a random
 * integer and sits in the directory held in the frame's systemExternalEditorFilesDirectory. The
 * method then starts the frame's definedExternalEditorName program with that file's absolute path.
 * The two table methods lay cells out as comma-separated columns, and the two text methods take
 * either the selection or the whole text. A failed delete, write or launch is reported through
 * MessageLogger, and a failed delete or write ends the method before anything is launched.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

public class ExternalEditor {

  /**
   * Exports only cells whose row and column are both selected, under a header line of the selected
   * column names. Column widths still come from every row and column, so a column gets the same
   * width whatever part of it is selected.
   */
  public static void editSelectedTableContents(FindDuplicatesJFrame parentFrame, JTable table) {

    StringBuffer s = new StringBuffer("");

    // Widths start at 0 and take the longest heading or cell text of each column. For example,
    // heading "Name" and cells "Al" and "Robert" give 6, and every field of that column is then
    // passed to setLength with 7 and a space fill character.
    int[] maxColumnSize = new int[table.getColumnCount()];

    // Initialise to headings and then to all items
    for (int j = 0; j < table.getColumnCount(); j++)
      maxColumnSize[j] = Math.max(maxColumnSize[j], table.getColumnName(j).length());

    for (int i = 0; i < table.getRowCount(); i++) {
      for (int j = 0; j < table.getColumnCount(); j++) {
        // Each cell value must be non-null, because toString is called on it here and again when
        // the matrix is written.
        maxColumnSize[j] = Math.max(maxColumnSize[j], table.getValueAt(i, j).toString().length());
      }
    }

    // Write header
    for (int j = 0; j < table.getColumnCount(); j++) {
      if (table.isColumnSelected(j)) {
        String fieldValue = table.getColumnName(j);
        fieldValue = BossCatStrings.setLength(fieldValue, maxColumnSize[j] + 1, ' ');

        s.append(fieldValue);
        if (j < table.getColumnCount() - 1)
          s.append(", ");
      }
    }

    // Lines end in CRLF here and after each row; the text methods convert their newlines to the
    // same form.
    s.append("\r\n");

    // Write matrix
    for (int i = 0; i < table.getRowCount(); i++) {
      for (int j = 0; j < table.getColumnCount(); j++) {
        if (table.isColumnSelected(j) && table.isRowSelected(i)) {
          String fieldValue = table.getValueAt(i, j).toString();
          fieldValue = BossCatStrings.setLength(fieldValue, maxColumnSize[j] + 1, ' ');

          s.append(fieldValue);
          if (j < table.getColumnCount() - 1)
            s.append(", ");
        }
      }
      s.append("\r\n");
    }

    // Save file
    File workFile = new File(getModuleExternalFilesDirectory(parentFrame) + "/" + Integer.toString(BossCatNumbers.getRandomIntegerInRange(0, Integer.MAX_VALUE - 1)) + ".txt");
    // The random name may match a file left by an earlier export, so an existing file is deleted
    // first; if that delete fails, the export stops with a message and nothing is written.
    if (workFile.exists()) {
      if (!workFile.delete()) {
        MessageLogger.showMessage(parentFrame, "Unable to remove a previously used copy of file :\n\n" + workFile.getAbsolutePath() + "\n\nTry again or manually remove this file.", "Problem Removing Existing File", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }

    // writeTextToFile reports success as a boolean; on false nothing is launched and the user is
    // told to retry.
    if (!BossCatWriteFile.writeTextToFile(workFile.getAbsolutePath(), s.toString())) {
      MessageLogger.showMessage(parentFrame, "Unable to write to file :\n\n" + workFile.getAbsolutePath() + "\n\nTry again or manually remove this file and start again.", "Problem Writing To File", JOptionPane.INFORMATION_MESSAGE);

      return;
    }

    // The launch message is shown before exec runs, so it appears even when the launch then fails
    // with an IOException.
    Runtime runTime = Runtime.getRuntime();
    try {
      MessageLogger.showTimedMessage(parentFrame, "Launching external editor ...\n\n", "Launching External Editor ...");
      // The editor is run with the absolute path as its one argument. The returned
      // process is not waited on, so this returns while the editor runs, and the work file is left
      // in place.
      runTime.exec(new String[] {parentFrame.definedExternalEditorName, workFile.getAbsolutePath()});
    } catch (IOException e) {
      e.printStackTrace();
      MessageLogger.showMessage(parentFrame, "Problem launching external editor.", "Problem Launching External Editor", JOptionPane.INFORMATION_MESSAGE);
    }

  }

  /**
   * Directory into which every work file is written. The value is read from the frame on each
   * call, so a change to that field takes effect at the next export.
   */
  public static String getModuleExternalFilesDirectory(FindDuplicatesJFrame parentFrame) {
    return parentFrame.systemExternalEditorFilesDirectory;
  }

  /**
   * Same layout as editSelectedTableContents without the selection tests. Every heading and every
   * cell is written, and each field is followed by ", " unless it is in the final column.
   */
  public static void editTableContents(FindDuplicatesJFrame parentFrame, JTable table) {

    StringBuffer s = new StringBuffer("");

    int[] maxColumnSize = new int[table.getColumnCount()];

    // Initialise to headings and then to all items
    for (int j = 0; j < table.getColumnCount(); j++)
      maxColumnSize[j] = Math.max(maxColumnSize[j], table.getColumnName(j).length());

    for (int i = 0; i < table.getRowCount(); i++) {
      for (int j = 0; j < table.getColumnCount(); j++) {
        // As in the selected version, a null cell value fails here.
        maxColumnSize[j] = Math.max(maxColumnSize[j], table.getValueAt(i, j).toString().length());
      }
    }

    // Write header
    for (int j = 0; j < table.getColumnCount(); j++) {
      String fieldValue = table.getColumnName(j);
      fieldValue = BossCatStrings.setLength(fieldValue, maxColumnSize[j] + 1, ' ');

      s.append(fieldValue);
      if (j < table.getColumnCount() - 1)
        s.append(", ");
    }

    s.append("\r\n");

    // Write matrix
    for (int i = 0; i < table.getRowCount(); i++) {
      for (int j = 0; j < table.getColumnCount(); j++) {
        String fieldValue = table.getValueAt(i, j).toString();
        fieldValue = BossCatStrings.setLength(fieldValue, maxColumnSize[j] + 1, ' ');

        s.append(fieldValue);
        if (j < table.getColumnCount() - 1)
          s.append(", ");
      }
      s.append("\r\n");
    }

    // Save file
    File workFile = new File(getModuleExternalFilesDirectory(parentFrame) + "/" + Integer.toString(BossCatNumbers.getRandomIntegerInRange(0, Integer.MAX_VALUE - 1)) + ".txt");
    if (workFile.exists()) {
      if (!workFile.delete()) {
        MessageLogger.showMessage(parentFrame, "Unable to remove a previously used copy of file :\n\n" + workFile.getAbsolutePath() + "\n\nTry again or manually remove this file.", "Problem Removing Existing File", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }

    if (!BossCatWriteFile.writeTextToFile(workFile.getAbsolutePath(), s.toString())) {
      MessageLogger.showMessage(parentFrame, "Unable to write to file :\n\n" + workFile.getAbsolutePath() + "\n\nTry again or manually remove this file and start again.", "Problem Writing To File", JOptionPane.INFORMATION_MESSAGE);

      return;
    }

    Runtime runTime = Runtime.getRuntime();
    try {
      MessageLogger.showTimedMessage(parentFrame, "Launching external editor ...\n\n", "Launching External Editor ...");
      // Launched as in editSelectedTableContents, without waiting for the editor to exit.
      runTime.exec(new String[] {parentFrame.definedExternalEditorName, workFile.getAbsolutePath()});
    } catch (IOException e) {
      e.printStackTrace();
      MessageLogger.showMessage(parentFrame, "Problem launching external editor.", "Problem Launching External Editor", JOptionPane.INFORMATION_MESSAGE);
    }

  }

  /**
   * Exports only the current selection. getSelectedText returns null when nothing is selected, and
   * the method then returns without writing a file or showing a message.
   */
  public static void editSelectedTextAreaPaneText(FindDuplicatesJFrame parentFrame, JTextComponent textComponent) {

    String s = textComponent.getSelectedText();
    if (s == null)
      return;

    // Save file
    File workFile = new File(getModuleExternalFilesDirectory(parentFrame) + "/" + Integer.toString(BossCatNumbers.getRandomIntegerInRange(0, Integer.MAX_VALUE - 1)) + ".txt");
    if (workFile.exists()) {
      if (!workFile.delete()) {
        MessageLogger.showMessage(parentFrame, "Unable to remove a previously used copy of file :\n\n" + workFile.getAbsolutePath() + "\n\nTry again or manually remove this file.", "Problem Removing Existing File", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }

    // Each "\n" becomes "\r\n" before writing, so "a\nb" is saved as "a\r\nb", matching the table
    // exports.
    if (!BossCatWriteFile.writeTextToFile(workFile.getAbsolutePath(), s.replace("\n", "\r\n"))) {
      MessageLogger.showMessage(parentFrame, "Unable to write to file :\n\n" + workFile.getAbsolutePath() + "\n\nTry again or manually remove this file and start again.", "Problem Writing To File", JOptionPane.INFORMATION_MESSAGE);

      return;
    }

    Runtime runTime = Runtime.getRuntime();
    try {
      MessageLogger.showTimedMessage(parentFrame, "Launching external editor ...\n\n", "Launching External Editor ...");
      runTime.exec(new String[] {parentFrame.definedExternalEditorName, workFile.getAbsolutePath()});
    } catch (IOException e) {
      e.printStackTrace();
      MessageLogger.showMessage(parentFrame, "Problem launching external editor.", "Problem Launching External Editor", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Exports the component's whole text with no emptiness check, so an empty component still yields
   * a file that is written and opened.
   */
  public static void editTextAreaPaneText(FindDuplicatesJFrame parentFrame, JTextComponent textComponent) {

    String s = textComponent.getText();

    // Save file
    File workFile = new File(getModuleExternalFilesDirectory(parentFrame) + "/" + Integer.toString(BossCatNumbers.getRandomIntegerInRange(0, Integer.MAX_VALUE - 1)) + ".txt");
    if (workFile.exists()) {
      if (!workFile.delete()) {
        MessageLogger.showMessage(parentFrame, "Unable to remove a previously used copy of file :\n\n" + workFile.getAbsolutePath() + "\n\nTry again or manually remove this file.", "Problem Removing Existing File", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }

    // Newlines are converted to CRLF exactly as in editSelectedTextAreaPaneText.
    if (!BossCatWriteFile.writeTextToFile(workFile.getAbsolutePath(), s.replace("\n", "\r\n"))) {
      MessageLogger.showMessage(parentFrame, "Unable to write to file :\n\n" + workFile.getAbsolutePath() + "\n\nTry again or manually remove this file and start again.", "Problem Writing To File", JOptionPane.INFORMATION_MESSAGE);

      return;
    }

    Runtime runTime = Runtime.getRuntime();
    try {
      MessageLogger.showTimedMessage(parentFrame, "Launching external editor ...\n\n", "Launching External Editor ...");
      runTime.exec(new String[] {parentFrame.definedExternalEditorName, workFile.getAbsolutePath()});
    } catch (IOException e) {
      e.printStackTrace();
      MessageLogger.showMessage(parentFrame, "Problem launching external editor.", "Problem Launching External Editor", JOptionPane.INFORMATION_MESSAGE);
    }
  }
}
