package genericfunctions;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesTextArea;

import java.util.HashSet;

import javax.swing.JOptionPane;

/**
 * Removes repeated lines from a FindDuplicatesTextArea, keeping the first occurrence in its
 * original position, either across the whole text or only among the selected lines.
 */
public class RemoveDuplicatedEntries {

	//	***************************************************************************************

	// Used to remove duplicated entries (lines) from a textArea object

	public static void removeDuplicatedEntries(FindDuplicatesTextArea textArea) {

		// Saved before setText replaces the content, so it can be restored if still in range.
		int caretPosition = textArea.getCaretPosition();

		if (textArea.getSelectedText() == null || textArea.getSelectedText().equals("")) {

			// There is a zero length selection (or is null), so just work on all of the entries
			// in the text area

			String[] linesArray = BossCatStrings.getAllFields(textArea.getText(), "\n\r"); 

			HashSet<String> hashSet = new HashSet<String>();   // Lines seen so far, used to spot duplicates

			// Append all but the duplicated entries back to the StringBuffer 'sb'
			StringBuffer sb = new StringBuffer("");

			for (int i = 0; i < linesArray.length; i++) {
				// The comparison is exact, so lines differing only in case or surrounding
				// whitespace are both kept.
				if (hashSet.add(linesArray[i])) {   // Returns true if linesArray[i] not a duplicate

					sb.append(linesArray[i]);
					// If the final line is a duplicate, the previous line's "\n" remains and is
					// stripped below.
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
		}
		else {
			//		If we get to here, then text has been selected.

			// Present a dialog asking "Apply To Selection / All ?"

			Object[] optionsObjectArray = {"Selected Entries Only", "All Entries", "Cancel"};

			ClassLoader classLoader = textArea.getClass().getClassLoader();			

			// The returned index matches optionsObjectArray: 0 selected, 1 all, 2 cancel. Any
			// other value changes nothing.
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

				// Only selected lines enter the set, so a selected line equal to an unselected one
				// survives. For example, with "x","x","x" and only the last two selected, the
				// result is "x","x".
				HashSet<String> hashSet = new HashSet<String>();  // Lines seen so far, used to spot duplicates

				// Append all but the duplicated entries back to the StringBuffer 'sb'
				StringBuffer sb = new StringBuffer("");

				for (int i = 0; i < linesArray.length; i++) {	// We need to loop round ALL of the 
					// entries in order to retain the unselected ones

					if (pos >= startPosition && pos <= endPosition) {
						if (hashSet.add(linesArray[i])) {   // Returns true if linesArray[i] not 
							// a duplicate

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

					// Assumes one delimiter character per line. For example, lines "x","x" start
					// at 0 and 2.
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

				// The old offsets are reapplied only when both lie inside the shortened text.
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

					HashSet<String> hashSet = new HashSet<String>();   // Lines seen so far, used to spot duplicates

					// Append all but the duplicated entries back to the StringBuffer 'sb'
					StringBuffer sb = new StringBuffer("");

					for (int i = 0; i < linesArray.length; i++) {
						if (hashSet.add(linesArray[i])) {   // Returns true if linesArray[i] 
							// not a duplicate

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
		}   // End of text selected
	}  // End of removeDuplicatedEntries method

	//	***************************************************************************************

}   // End of 'RemoveDuplicatedEntries' class
