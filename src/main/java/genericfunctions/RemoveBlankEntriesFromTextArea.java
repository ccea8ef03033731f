package genericfunctions;

import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesTextArea;

import javax.swing.JOptionPane;

/**
 * Removes lines that are empty or hold only whitespace from a FindDuplicatesTextArea, either
 * across the whole text or only among the selected lines.
 */
public class RemoveBlankEntriesFromTextArea {

  //	***************************************************************************************

  // Used to remove blank entries (lines) from a textArea object

  public static void removeBlankEntriesAction(FindDuplicatesTextArea textArea) {

    // Saved before setText replaces the content, so it can be restored afterwards if it still
    // falls inside the shorter text.
    int caretPosition = textArea.getCaretPosition();

    // With no selection there is no dialog, and every line is filtered.
    if (textArea.getSelectedText() == null || textArea.getSelectedText().equals("")) {

      // If there is a zero length selection (or a null one) then just work on all of
      // the entries in the text area

      String[] linesArray = BossCatStrings.getAllFields(textArea.getText(), "\n\r"); 
      StringBuffer sb = new StringBuffer("");

      // A line counts as blank when removeAdditionalWhiteSpace reduces it to "". Kept lines are
      // rejoined with a single "\n".
      for (int i = 0; i < linesArray.length; i++) {
        if (!BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace
            (linesArray[i]).equals("")) {

          sb.append(linesArray[i]);
          // The last line gets no delimiter. A kept line followed only by blank lines still leaves
          // a trailing "\n", which the loop below strips.
          if (i < linesArray.length - 1) {
            sb.append("\n");   // Append a line delimiter
          }
        }
      }  // end of for loop

      // Strip any trailing newline characters off the 'sb' StringBuffer
      while(sb.toString().endsWith("\n")) {
        sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
      }
      
      textArea.setText(sb.toString());

      // A caret at or beyond the new length, including exactly at the end, goes to 0.
      if (caretPosition >= 0 && caretPosition < textArea.getText().length()) {
        textArea.setCaretPosition(caretPosition);
      }
      else {
        textArea.setCaretPosition(0);
      }

      return;
    }
    else {
      //		If we get to here, then text has been selected.

          // Present a dialog asking "Apply To Selection / All ?"

          Object[] optionsObjectArray = {"Selected Entries Only", "All Entries", "Cancel"};

          // The text area's class loader is used to find the icon resource.
          ClassLoader classLoader = textArea.getClass().getClassLoader();			

          // The returned index matches optionsObjectArray: 0 selected, 1 all, 2 cancel. Any other
          // value leaves the text unchanged.
          int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog
              (null,
              "Apply to selected entries or all entries ?",
              "Apply To Selection / All ?", 
              JOptionPane.YES_NO_CANCEL_OPTION, 
              JOptionPane.QUESTION_MESSAGE, 
              GeneralUseFunctions.getIcon(
                  classLoader, 
                  "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),
                  optionsObjectArray,
                  optionsObjectArray[0]);   // 'Selection Only' is default choice

          if (optionChosen == 0) {	// Selection Only

            int pos = 0;   // Text offset of the start of the current line
            int startPosition = textArea.getSelectionStart();
            int endPosition = textArea.getSelectionEnd();

            String[] linesArray = BossCatStrings.getAllFields(textArea.getText(), "\n\r"); 
            StringBuffer sb = new StringBuffer("");

            // A line counts as selected only when its start offset is between the selection ends,
            // inclusive. A line starting before the selection is kept even if the selection covers
            // part of it. For example, in "a\n\nb" with selection 1..2, only the empty line (start
            // 2) is checked and removed.
            for (int i = 0; i < linesArray.length; i++) {	// We need to loop round ALL of the 
              // entries in order to retain the unselected ones

              if (pos >= startPosition && pos <= endPosition) {
                if (!BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace
                    (linesArray[i]).equals("")) {

                  sb.append(linesArray[i]);
                  if (i < linesArray.length - 1) {
                    sb.append("\n");   // Append a line delimiter
                  }
                }
              }
              else {   // Pos outside selection limits

                sb.append(linesArray[i]);
                if (i < linesArray.length - 1) {
                  sb.append("\n");   // Append a line delimiter
                }
              }

              // This assumes exactly one delimiter character per line. For example, lines "ab" and
              // "" start at 0 and 3.
              pos += linesArray[i].length() + 1;   // Move on past this line and its delimiter

            }  // end of for loop

            // Strip any trailing newline characters off the 'sb' StringBuffer
            while(sb.toString().endsWith("\n")) {
              sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
            }
            
            textArea.setText(sb.toString());

            if (caretPosition >= 0 && caretPosition < textArea.getText().length()) {
              textArea.setCaretPosition(caretPosition);
            }
            else {
              textArea.setCaretPosition(0);
            }

            // The old offsets are reapplied only when both still lie inside the shortened text.
            // They may now cover different lines.
            if (startPosition < textArea.getText().length() &&
                endPosition < textArea.getText().length()) {

              textArea.setSelectionStart(startPosition);
              textArea.setSelectionEnd(endPosition);
            }
            
            return;
          }   //  End of 'optionChosen == 0'   
          else {
            if (optionChosen == 1) { // All Entries

              String[] linesArray = BossCatStrings.getAllFields(textArea.getText(), "\n\r"); 
              StringBuffer sb = new StringBuffer("");

              for (int i = 0; i < linesArray.length; i++) {

                if (!BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace
                    (linesArray[i]).equals("")) {

                  sb.append(linesArray[i]);
                  if (i < linesArray.length - 1) {
                    sb.append("\n");   // Append a line delimiter
                  }
                }
              }  // end of for loop


              // Strip any trailing newline characters off the 'sb' StringBuffer
              while(sb.toString().endsWith("\n")) {
                sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
              }
              
              textArea.setText(sb.toString());

              if (caretPosition >= 0 && caretPosition < textArea.getText().length()) {
                textArea.setCaretPosition(caretPosition);
              }
              else {
                textArea.setCaretPosition(0);
              }

              return;
            }   //  End of 'optionChosen == 1'
            else { // Cancel Pressed
              if (optionChosen == 2) {
                return;   // We are out of here
              }
            }   // End of user pressed 'Cancel'
          }
        } // End of text selected

  }  // End of removeBlankEntriesAction method

  //	***************************************************************************************

}   // End of 'RemoveBlankEntriesFromTextArea' class
