package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesTextArea;

import javax.swing.JOptionPane;

/**
 * Static helper only, holding no state between calls.
 */
public class ConvertAllInTextAreaToLowerCase {//start main class

  /**
   * The ConvertToLowerCase method converts all or text selected in a text area.  If any text is selected, the user is asked
   * if the conversion should be applied to teh selected text, or all text in the text area.
   *
   * @param textArea - the text area to convert
   */
	public static void convertAllInTextAreaToLowerCase(FindDuplicatesTextArea textArea) {

     // remember current caret position
      int caretPosition = textArea.getCaretPosition();

      // With no selection, the whole text is lowered in one step and no question is asked.
      if (textArea.getSelectedText() == null || textArea.getSelectedText().equals(""))
         {
          textArea.setText(textArea.getText().toLowerCase());
          textArea.setCaretPosition(caretPosition); // reset the caret
         }
      else
         {
          // The returned index follows this array: 0 converts the selection, 1 converts all text,
          // 2 cancels. Any other value falls through with the text unchanged.
          Object [] optionsObjectArray  = {"Selected Entries Only", "All Entries", "Cancel"};
          ClassLoader classLoader = textArea.getClass().getClassLoader();
          int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(null,
                                                                     "Apply to selected entries or all entries ?",
                                                                     "Apply To Selection / All ?",
                                                                     JOptionPane.YES_NO_CANCEL_OPTION,
                                                                     JOptionPane.QUESTION_MESSAGE,
                                                                     GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/DataMedicSystemIcon16.gif"),
                                                                     optionsObjectArray,
                                                                     optionsObjectArray[0]);
          // if only to convert the selected text
          if (optionChosen == 0)// yes, convert only on selected text
           {
            // The selection bounds are saved before setText, because replacing the text loses the
            // current selection.
            StringBuffer s = new StringBuffer(textArea.getText());
            int  startPosition = textArea.getSelectionStart();
            int  endPosition = textArea.getSelectionEnd();

            // change the start of the first line of a selection
            for (int i = textArea.getSelectionStart(); i >= 0; i--)
             {
              // Walks back from the selection start to the previous newline, so the whole first
              // line is lowered. E.g. selecting "B" in "AB\nCD" also lowers "A".
              if (s.charAt(i) == '\n') break;
              else s.replace(i,i+1, Character.toLowerCase(s.charAt(i)) + "");
             }// for all characters back to start of line from start of selection

              // change all selected characters
            for (int i = textArea.getSelectionStart(); i < textArea.getSelectionEnd(); i++) s.replace(i,i+1, Character.toLowerCase(s.charAt(i)) + "");

             // change the end of the last line of a selection
            for (int i = textArea.getSelectionEnd(); i < s.length(); i++)
             {
              // Runs forward from the selection end up to the next newline, so the last selected
              // line is lowered through to its end.
              if (s.charAt(i) == '\n') break;
              else s.replace(i,i+1, Character.toLowerCase(s.charAt(i)) + "");
             }// for all characters forward to end of line from end of selection


            // Character.toLowerCase maps one char to one char, so the text length is unchanged and
            // the saved caret and selection offsets still fit.
            textArea.setText(s.toString());
            textArea.setCaretPosition(caretPosition);                   // reset the caret
            textArea.setSelectionStart(startPosition);
            textArea.setSelectionEnd(endPosition);
            return;
           }// if just the selected text
          else if (optionChosen == 1) {// all text
                                        textArea.setText(textArea.getText().toLowerCase());
                                        textArea.setCaretPosition(caretPosition);  // reset the caret
                                       } // if all text
          else if (optionChosen == 2) return;
         }// else if some text is selected

     return;
    }// convertAllInTextAreaToLowerCase()

} // convertAllInTextAreaToLowerCase Class
