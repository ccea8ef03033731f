/*
 * Passes lines of the text area through removeAdditionalWhiteSpace. With no selection every line
 * is processed; with a selection a dialog asks whether to process the selected lines, all lines or
 * nothing. Afterwards the caret is put back if it still falls inside the new text, or else set to
 * 0.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesTextArea;

import javax.swing.JOptionPane;

public class RemoveAllAdditionalWhiteSpace
{
	public static void removeAllAdditionalWhiteSpace( FindDuplicatesTextArea textArea )
	{
		// Saved before setText, which replaces the text and moves the caret.
		int caretPosition = textArea.getCaretPosition();
		
		if (textArea.getSelectedText() == null || textArea.getSelectedText().equals(""))
		{
			// Lines are split with the delimiter "\n\r" and rejoined with "\n" only.
			String[] linesArray = BossCatStrings.getAllFields(textArea.getText(), "\n\r");
			
			StringBuffer sb = new StringBuffer("");
			
			for (int i = 0; i < linesArray.length; i++)
			{
				sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
				
				if (i < (linesArray.length - 1))
				{
					sb.append("\n");
				}
			}
			
			// Trailing newlines are removed one character at a time.
			while (sb.toString().endsWith("\n"))
			{
				sb = new StringBuffer(sb.toString().substring(0, (sb.toString().length() - 1)));
			}
			
			textArea.setText(sb.toString());
			
			// Example: a caret at 50 in text shrunk to length 40 goes to 0.
			if (caretPosition < textArea.getText().length())
			{
				textArea.setCaretPosition(caretPosition);
			}
			else
			{
				textArea.setCaretPosition(0);
			}
			
			return;
		}
		else
		{
			// Button order sets the returned index: 0 selected, 1 all, 2 cancel; closing the
			// dialog returns -1, which matches no branch and changes nothing.
			Object[] optionsObjectArray = {"Selected Entries Only", "All Entries", "Cancel"};
			
			ClassLoader classLoader = textArea.getClass().getClassLoader();
			
			int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(null, "Apply to selected entries or all entries ?", "Apply To Selection / All ?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"), optionsObjectArray, optionsObjectArray[0]);
			
			if (optionChosen == 0) // Selected lines
			{
				// pos holds each line's start offset in the old text.
				int pos = 0;
				
				int startPosition = textArea.getSelectionStart();
				int endPosition = textArea.getSelectionEnd();
				
				String[] linesArray = BossCatStrings.getAllFields(textArea.getText(), "\n\r");
				
				StringBuffer sb = new StringBuffer("");
				
				for (int i = 0; i < linesArray.length; i++)
				{
					// A line is processed only when its start lies within the selection. Example:
					// lines "ab  c" and "d  e" start at 0 and 6; a selection of 2..8 cleans only
					// the second line.
					if (pos >= startPosition && pos <= endPosition)
					{
						sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
					}
					else
					{
						sb.append(linesArray[i]);
					}
					
					if (i < (linesArray.length - 1))
					{
						sb.append("\n");
					}
					
					// The +1 counts the single separator that follows each line.
					pos += linesArray[i].length() + 1;
				}
				
				// Unlike the other paths, trailing newlines are not stripped here.
				textArea.setText(sb.toString());
				
				if (caretPosition >= 0 && caretPosition < textArea.getText().length())
				{
					textArea.setCaretPosition(caretPosition);
				}
				else
				{
					textArea.setCaretPosition(0);
				}
				
				// The selection is restored only when both ends still fall inside the shortened
				// text.
				if (startPosition < textArea.getText().length() && endPosition < textArea.getText().length())
				{
					textArea.setSelectionStart(startPosition);
					textArea.setSelectionEnd(endPosition);
				}
				
				return;
			}
			else if (optionChosen == 1) // All lines
			{
				// Same processing as the no-selection path.
				String[] linesArray = BossCatStrings.getAllFields(textArea.getText(), "\n\r");
				
				StringBuffer sb = new StringBuffer("");
				
				for (int i = 0; i < linesArray.length; i++)
				{
					sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
					
					if (i < (linesArray.length - 1))
					{
						sb.append("\n");
					}
				}
				
				while (sb.toString().endsWith("\n"))
				{
					sb = new StringBuffer(sb.toString().substring(0, (sb.toString().length() - 1)));
				}
				
				textArea.setText(sb.toString());
				
				if (caretPosition < textArea.getText().length())
				{
					textArea.setCaretPosition(caretPosition);
				}
				else
				{
					textArea.setCaretPosition(0);
				}
				
				return;
			}
			else if (optionChosen == 2)
			{
				return;
			}
		}
	}
}
