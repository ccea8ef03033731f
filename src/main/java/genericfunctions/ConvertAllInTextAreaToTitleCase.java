package genericfunctions;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.systempreferences.SystemPreferences;

import javax.swing.JOptionPane;

/**
 * Static helper only, holding no state between calls.
 */
public class ConvertAllInTextAreaToTitleCase {//start main class

  /**
   * The ConvertAllInTextAreaToTitleCase method converts all or text selected in a text area.  The title case boundaries are
   * the word boundary characters defined in the System Preferences.
   * If any text is selected, the user is asked
   * if the conversion should be applied to teh selected text, or all text in the text area.
   *
   * @param textArea - the text area to convert
   */
	public static void convertAllInTextAreaToTitleCase(FindDuplicatesTextArea textArea) {

     // remember current caret position
      int caretPosition = textArea.getCaretPosition();

      if (textArea.getSelectedText() == null || textArea.getSelectedText().equals(""))
         {
          // Lines are split on \n and \r, converted one by one, and rejoined with single \n
          // characters.
          String[] linesArray = BossCatStrings.getAllFields(textArea.getText(),"\n\r");
          StringBuffer sb = new StringBuffer("");
          for (int i=0; i < linesArray.length; i++)
           {
            // Word boundary characters are passed to toTitleCase; the sentence case conversion
            // differs only in passing sentence boundary characters here.
            sb.append(BossCatStrings.toTitleCase(linesArray[i],SystemPreferences.getDefinedWordBoundaryCharacters()));
            // No separator follows the last line, so n lines are joined by n-1 newlines.
            if (i < linesArray.length-1) sb.append("\n");
           }// for all lines of text
          while (sb.toString().endsWith("\n")) sb = new StringBuffer(sb.toString().substring(0,(sb.toString().length()-1))); // remove any hanging newline characters

          // Trailing newlines were trimmed just above, so the text set here never ends with '\n'.
          textArea.setText(sb.toString());
          textArea.setCaretPosition(Math.min(caretPosition, sb.length())); // reset the caret
         }
      else
         {
          // The returned index follows this array: 0 converts the selection, 1 converts all text,
          // 2 cancels. Other values leave the text unchanged.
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
            // pos holds the offset of each line's first character in the text area.
            String[] linesArray = BossCatStrings.getAllFields(textArea.getText(),"\n\r");
            StringBuffer sb     = new StringBuffer("");
            int          pos    = 0;
            int  startPosition  = textArea.getSelectionStart();
            int  endPosition    = textArea.getSelectionEnd();
            // A line is converted when [pos, pos+length] touches [startPosition, endPosition].
            // E.g. lines "ab","cd" with selection 2..2 give pos 0 and 3, so only "ab" is
            // converted.
            for (int i=0; i < linesArray.length; i++)
             {
              // convert every line that overlaps the selection
              if (pos + linesArray[i].length() >= startPosition && pos <= endPosition) sb.append(BossCatStrings.toTitleCase(linesArray[i],SystemPreferences.getDefinedWordBoundaryCharacters()));
              else sb.append(linesArray[i]);
              if (i < linesArray.length-1) sb.append("\n");
              // These offsets match the text area only while every line break there is a single
              // character.
              pos+=(linesArray[i].length()+1); // add 1 to the length for a newline character in the text area
             }// for all lines of text

            while (sb.toString().endsWith("\n")) sb = new StringBuffer(sb.toString().substring(0,(sb.toString().length()-1))); // remove any hanging newline characters

            // setText replaces the document, so the caret and selection are restored from the
            // values saved before the conversion.
            textArea.setText(sb.toString());
            textArea.setCaretPosition(Math.min(caretPosition, sb.length()));        // reset the caret
            textArea.setSelectionStart(startPosition);
            textArea.setSelectionEnd(endPosition);
            return;
           }// if just the selected text
          else if (optionChosen == 1) {// all text
                                        // "All Entries" repeats the no-selection conversion over
                                        // every line.
                                        String[] linesArray = BossCatStrings.getAllFields(textArea.getText(),"\n\r");
                                        StringBuffer sb = new StringBuffer("");
                                        for (int i=0; i < linesArray.length; i++)
                                         {
                                          sb.append(BossCatStrings.toTitleCase(linesArray[i],SystemPreferences.getDefinedWordBoundaryCharacters()));
                                          if (i < linesArray.length-1) sb.append("\n");
                                         }// for all lines of text

                                        while (sb.toString().endsWith("\n")) sb = new StringBuffer(sb.toString().substring(0,(sb.toString().length()-1))); // remove any hanging newline characters

                                        textArea.setText(sb.toString());
                                        textArea.setCaretPosition(Math.min(caretPosition, sb.length()));  // reset the caret
                                       } // if all text
          else if (optionChosen == 2) return;
         }// else if some text is selected

     return;
    }// convertAllInTextAreaToTitleCase()

} // convertAllInTextAreaToTitleCase Class
