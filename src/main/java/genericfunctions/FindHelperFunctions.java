/*
 * Searches a JTextComponent for the pattern in a find field, in four ways: next from the caret
 * with wrap-around, previous before the caret with wrap-around, and first and last in the whole
 * text. When the match-case box is clear, both text and pattern are upper-cased before comparing.
 * A match is selected, scrolled into view and given focus, while no match brings a timed "Pattern
 * not found." message. An empty pattern makes every method return at once. Backward searches
 * reverse text and pattern with BossCatStrings.reverse so that indexOf finds the nearest earlier
 * match.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public class FindHelperFunctions {
  /**
   * Because select leaves the caret at the end of the selection, calling this again after a hit
   * starts after that match, and so steps through successive occurrences.
   */
  public static void findAction(FindDuplicatesJFrame parentFrame, FindDuplicatesTextField findTextField, FindDuplicatesCheckBox matchCaseCheckBox, JTextComponent textComponent) {

    if (findTextField.getText().equals(""))
      return;

    // Searching starts at the caret. A start at or past the end of the text wraps to 0.
    int currentPosition = textComponent.getCaretPosition();

    // Find next ...

    if (currentPosition < 0)
      currentPosition = 0;

    if (currentPosition >= textComponent.getText().length())
      currentPosition = 0;

    String s = matchCaseCheckBox.isSelected() ? textComponent.getText() : textComponent.getText().toUpperCase();

    if (s.substring(currentPosition).contains((matchCaseCheckBox.isSelected() ? findTextField.getText() : findTextField.getText().toUpperCase()))) {
      // indexOf on the suffix is relative to currentPosition, so it is added back. For example,
      // with text "abcabc", caret 3 and pattern "bc", the suffix "abc" has "bc" at 1, giving 4 and
      // the selection 4 to 6.
      currentPosition += s.substring(currentPosition).indexOf((matchCaseCheckBox.isSelected() ? findTextField.getText() : findTextField.getText().toUpperCase())); // Relative to position
      textComponent.setCaretPosition(currentPosition);
      textComponent.select(currentPosition, currentPosition + findTextField.getText().length());

      // Ensure that next found text is brought into view
      {
        Rectangle rectangle = null;
        try {
          // modelToView gives the match's on-screen rectangle, which scrollRectToVisible then
          // scrolls to within any enclosing viewport.
          rectangle = textComponent.modelToView(currentPosition);
        } catch (BadLocationException e) {
          e.printStackTrace();
        }
        textComponent.scrollRectToVisible(rectangle);
      }

      // Focus moves from the find field to the searched component.
      textComponent.requestFocus();
    } else {
      // The earlier text is searched as a wrap-around only when the search started beyond position
      // 0.
      if (currentPosition <= 0) {
        MessageLogger.showTimedMessage(parentFrame, "Pattern not found.", "Pattern not found");

      } else {

        // Only the text before the start position is searched, and its earliest match is taken.
        // For example, with caret 4 in "bcxbcx" and pattern "bc", the suffix "cx" has no match, so
        // 0 to 2 is selected.
        if (s.substring(0, currentPosition).contains((matchCaseCheckBox.isSelected() ? findTextField.getText() : findTextField.getText().toUpperCase()))) {
          currentPosition = s.substring(0, currentPosition).indexOf((matchCaseCheckBox.isSelected() ? findTextField.getText() : findTextField.getText().toUpperCase()));
          textComponent.setCaretPosition(currentPosition);
          textComponent.select(currentPosition, currentPosition + findTextField.getText().length());

          // Ensure that next found text is brought into view
          {
            Rectangle rectangle = null;
            try {
              rectangle = textComponent.modelToView(currentPosition);
            } catch (BadLocationException e) {
              e.printStackTrace();
            }
            textComponent.scrollRectToVisible(rectangle);
          }

          textComponent.requestFocus();
        } else {
          MessageLogger.showTimedMessage(parentFrame, "Pattern not found.", "Pattern not found");
        }
      }
    }
  }

  public static void findPreviousAction(FindDuplicatesJFrame parentFrame, FindDuplicatesTextField findTextField, FindDuplicatesCheckBox matchCaseCheckBox, JTextComponent textComponent) {

    if (findTextField.getText().equals(""))
      return;

    // Starting one before the caret keeps a match that ends at the caret out of the prefix, so a
    // repeat call after selecting a match moves to the one before it. A caret at 0 restarts from
    // the end of the text.
    int currentPosition = textComponent.getCaretPosition() - 1;

    // Find previous ...
    if (currentPosition < 0)
      currentPosition = Math.max(0, textComponent.getText().length() - 1);

    String s = matchCaseCheckBox.isSelected() ? textComponent.getText() : textComponent.getText().toUpperCase();

    // The first hit in the reversed prefix is the last match in the prefix, and its index counts
    // back from currentPosition to the end of that match. For example, with "abcabc", caret 6 and
    // "bc": position 5, prefix "abcab" reversed "bacba", "cb" at 2, so 5 - 2 - 2 = 1 and 1 to 3 is
    // selected.
    String sInReverse = BossCatStrings.reverse(s.substring(0, currentPosition));
    String findStringInReverse = matchCaseCheckBox.isSelected() ? BossCatStrings.reverse(findTextField.getText()) : BossCatStrings.reverse(findTextField.getText().toUpperCase());

    if (sInReverse.contains(findStringInReverse)) {
      currentPosition = currentPosition - sInReverse.indexOf(findStringInReverse);
      currentPosition = currentPosition - findTextField.getText().length();
      textComponent.setCaretPosition(currentPosition);
      textComponent.select(currentPosition, currentPosition + findTextField.getText().length());

      // Ensure that previous found text is brought into view
      {
        Rectangle rectangle = null;
        try {
          rectangle = textComponent.modelToView(currentPosition);
        } catch (BadLocationException e) {
          e.printStackTrace();
        }
        textComponent.scrollRectToVisible(rectangle);
      }

      textComponent.requestFocus();
    } else {
      // Not found before the caret, wrap around and search backwards from the end
      sInReverse = matchCaseCheckBox.isSelected() ? BossCatStrings.reverse(textComponent.getText()) : BossCatStrings.reverse(textComponent.getText().toUpperCase());
      if (sInReverse.contains(findStringInReverse)) {
        // Over the whole reversed text, the same arithmetic from the full length gives the last
        // match anywhere; for example, "abcabc" with "bc" gives 6 - 0 - 2 = 4.
        currentPosition = textComponent.getText().length() - sInReverse.indexOf(findStringInReverse);
        currentPosition = currentPosition - findTextField.getText().length();
        textComponent.setCaretPosition(currentPosition);
        textComponent.select(currentPosition, currentPosition + findTextField.getText().length());
        // Ensure that previous found text is brought into view
        {
          Rectangle rectangle = null;
          try {
            rectangle = textComponent.modelToView(currentPosition);
          } catch (BadLocationException e) {
            e.printStackTrace();
          }
          textComponent.scrollRectToVisible(rectangle);
        }
        textComponent.requestFocus();
      } else

      {
        MessageLogger.showTimedMessage(parentFrame, "Pattern not found.", "Pattern not found");
      }
    }
  }

  /**
   * Always searches from position 0, ignoring the caret, and selects the earliest match.
   */
  public static void findFirstAction(FindDuplicatesJFrame parentFrame, FindDuplicatesTextField findTextField, FindDuplicatesCheckBox matchCaseCheckBox, JTextComponent textComponent) {

    if (findTextField.getText().equals(""))
      return;

    int currentPosition = 0;

    // Find first ...

    String s = matchCaseCheckBox.isSelected() ? textComponent.getText() : textComponent.getText().toUpperCase();

    if (s.contains((matchCaseCheckBox.isSelected() ? findTextField.getText() : findTextField.getText().toUpperCase()))) {
      currentPosition += s.indexOf((matchCaseCheckBox.isSelected() ? findTextField.getText() : findTextField.getText().toUpperCase())); // Relative to position
      textComponent.setCaretPosition(currentPosition);
      textComponent.select(currentPosition, currentPosition + findTextField.getText().length());

      // Ensure that found text is brought into view
      {
        Rectangle rectangle = null;
        try {
          rectangle = textComponent.modelToView(currentPosition);
        } catch (BadLocationException e) {
          e.printStackTrace();
        }
        textComponent.scrollRectToVisible(rectangle);
      }

      textComponent.requestFocus();
    } else {

      MessageLogger.showTimedMessage(parentFrame, "Pattern not found.", "Pattern not found");

    }
  }

  /**
   * Reverses the whole text, since the prefix end is the full length, and selects the match that
   * ends nearest the end. For example, "abcab" with "ab" reverses to "bacba", where "ba" is at 0,
   * giving 5 - 0 - 2 = 3.
   */
  public static void findLastAction(FindDuplicatesJFrame parentFrame, FindDuplicatesTextField findTextField, FindDuplicatesCheckBox matchCaseCheckBox, JTextComponent textComponent) {

    if (findTextField.getText().equals(""))
      return;

    int currentPosition = textComponent.getText().length();

    // Find last ...

    String s = matchCaseCheckBox.isSelected() ? textComponent.getText() : textComponent.getText().toUpperCase();

    String sInReverse = BossCatStrings.reverse(s.substring(0, currentPosition));
    String findStringInReverse = matchCaseCheckBox.isSelected() ? BossCatStrings.reverse(findTextField.getText()) : BossCatStrings.reverse(findTextField.getText().toUpperCase());

    if (sInReverse.contains(findStringInReverse)) {
      currentPosition = currentPosition - sInReverse.indexOf(findStringInReverse);
      currentPosition = currentPosition - findTextField.getText().length();
      textComponent.setCaretPosition(currentPosition);
      textComponent.select(currentPosition, currentPosition + findTextField.getText().length());

      // Ensure that found text is brought into view
      {
        Rectangle rectangle = null;
        try {
          rectangle = textComponent.modelToView(currentPosition);
        } catch (BadLocationException e) {
          e.printStackTrace();
        }
        textComponent.scrollRectToVisible(rectangle);
      }

      textComponent.requestFocus();
    } else {

      MessageLogger.showTimedMessage(parentFrame, "Pattern not found.", "Pattern not found");

    }
  }

}
