package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.jlists.FindDuplicatesRuleFileFunctionsJList;
import priritec.jlists.FindDuplicatesConversionFunctionsJList;
import priritec.jlists.FindDuplicatesMatchingFunctionsJList;
import genericfunctions.MessageLogger;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * A dialog with three test text areas, one each for conversion, matching and rule file functions.
 * Each text area has an east and a west function list, and double-clicking an entry inserts a
 * sample call at the stored caret.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog {

    private FindDuplicatesTextArea                   conversionFunctionsTestsTextArea;
    private FindDuplicatesTextArea                   matchFunctionsTestsTextArea;
    private FindDuplicatesTextArea                   ruleFileFunctionsTestsTextArea;
    private FindDuplicatesRuleFileFunctionsJList     ruleFileEastFunctionsJList;
    private FindDuplicatesConversionFunctionsJList   conversionFunctionsEastJList;
    private FindDuplicatesMatchingFunctionsJList     matchFunctionsEastJList;
    private FindDuplicatesRuleFileFunctionsJList     ruleFileFunctionsWestJList;
    private FindDuplicatesConversionFunctionsJList   conversionFunctionsWestJList;
    private FindDuplicatesMatchingFunctionsJList     matchFunctionsWestJList;

    /**
     * The caret fields start at 0. The selection fields default to 0 as well, so start < end is
     * false and no text is removed until they are set.
     */
    private int                                      conversionFunctionsTextAreaCaretPosition = 0;
    private int                                      conversionFunctionsTextAreaSelectionStart;
    private int                                      conversionFunctionsTextAreaSelectionEnd;

    private int                                      matchFunctionsTextAreaCaretPosition = 0;
    private int                                      matchFunctionsTextAreaSelectionStart;
    private int                                      matchFunctionsTextAreaSelectionEnd;

    private int                                      ruleFileTextAreaCaretPosition = 0;
    private int                                      ruleFileTextAreaSelectionStart;
    private int                                      ruleFileTextAreaSelectionEnd;

    public Timer                                     swingTimerInstance;
    public boolean                                   isInDelay = false;

    /**
     * On a double click, inserts the selected conversion function into the conversion tests text
     * area at the stored caret, first replacing any stored selection.
     */
    private final class ConversionFunctionsJListMouseAdapter  extends MouseAdapter {
        @Override public void mouseClicked(final MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 2) {
                // The three guards share the same pattern. Each one checks the stored caret
                // against the current text, reports why insertion is refused, returns focus to the
                // text area, and inserts nothing.
                if (TestResultsFDRDialog.this.isCaretPositionAtBeginningOfLine(TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed when the cursor is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.requestFocus();
                    return;
                }
                if (TestResultsFDRDialog.this.isCaretPositionOnACommentLine(TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.requestFocus();
                    return;
                }
                if (TestResultsFDRDialog.this.isCaretPositionInAnotherFunction(TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.requestFocus();
                    return;
                }

                String string = TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.getText();
                // A selection, kept in the stored start and end fields, is removed before the
                // function is inserted. The removal takes start through end inclusive, because the
                // tail is taken from end + 1. If the character at end is a newline, end is first
                // pulled back one so that the line break survives. The stored caret is then moved
                // back by end - start, measured after that adjustment.
                if (TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionStart < TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd) {
                    if (string.charAt(TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd) == '\n')
                        TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd = TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd-1;
                    string = string.substring(0, TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionStart)+ string.substring(TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd + 1);
                    TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition = TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition-(TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd-TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionStart);
                    // After the removal, a caret that sits just after a newline is stepped back
                    // one more place, so the insertion goes before that line break and not at the
                    // start of the next line.
                    if (string.charAt(TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition-1) == '\n')
                        TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition = TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition-1;
                }

                // The trimmed list value is selected in both the east and west lists, scrolling
                // each to it. This happens before the placeholders are replaced, while the text
                // still equals the list entry.
                String functionName = ((FindDuplicatesConversionFunctionsJList)mouseEvent.getSource()).getSelectedValue().toString().trim();
                TestResultsFDRDialog.this.conversionFunctionsEastJList.setSelectedValue(functionName, true);
                TestResultsFDRDialog.this.conversionFunctionsWestJList.setSelectedValue(functionName, true);
                // Each argument placeholder in the entry becomes sample literals, so the inserted
                // call can be tested at once. For example, "(N1,N2)" becomes "(1, 1)" and "(S)"
                // becomes "('aa')". None of the patterns is a substring of another, so their order
                // does not change the result.
                functionName = BossCatStrings.replace(functionName, "(C1,C2)", "('a', 'b')");
                functionName = BossCatStrings.replace(functionName, "(N1,N2)", "(1, 1)");
                functionName = BossCatStrings.replace(functionName, "(D1,D2)", "(1.0, 1.0)");
                functionName = BossCatStrings.replace(functionName, "(S1,S2)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(S1,...)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(S1,S2,...)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(C)", "('a')");
                functionName = BossCatStrings.replace(functionName, "(N)", "(1)");
                functionName = BossCatStrings.replace(functionName, "(D)", "(1.0)");
                functionName = BossCatStrings.replace(functionName, "(S)", "('aa')");

                // Both branches prompt for a file when the entry has an "(F)" argument. The first
                // covers only the EQUIVALENTS_FILE family, and the second covers every other entry
                // with "(F)".
                if ((functionName.startsWith("EQUIVALENTS_FILE(") ||
                    functionName.startsWith("EQUIVALENTS_FILE_WE(") ||
                    functionName.startsWith("EQUIVALENTS_FILE_WSE(") ||
                    functionName.startsWith("EQUIVALENTS_FILE_PSE(")) &&
                    functionName.contains("(F)")) {
                    final String equivsFileName = TestResultsFDRDialog.this.getBrowseForFileNames();
                    // An empty file name leaves "(F)" in the inserted text as it is.
                    if (!equivsFileName.equals(""))
                        functionName = BossCatStrings.replace(functionName, "(F)", equivsFileName);
                } else if (functionName.contains("(F)")) {
                    final String dataSeedFileName = TestResultsFDRDialog.this.getBrowseForFileNames();
                    if (!dataSeedFileName.equals(""))
                        functionName = BossCatStrings.replace(functionName, "(F)", dataSeedFileName);
                }

                // Two spaces are added after the entry, and the caret lands after them, so the
                // next function inserted is kept apart from this one.
                functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
                // The insertion point is the stored caret field, not the text area's live caret.
                // That field and the selection fields must already hold the position from before
                // the double click moved focus to the list. The caret is then placed right after
                // the inserted text.
                string = string.substring(0,TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition)+functionName+string.substring(TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition);
                TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.setText(string);
                TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.setCaretPosition(TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition+functionName.length());
                TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.requestFocus();
            }
        }
    }

    /**
     * On a double click, inserts the selected matching function into the matching tests text area,
     * following the same steps as the conversion list.
     */
    private final class MatchingFunctionsJListMouseAdapter  extends MouseAdapter {
        @Override public void mouseClicked(final MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 2) {
                if (TestResultsFDRDialog.this.isCaretPositionAtBeginningOfLine(TestResultsFDRDialog.this.matchFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed when the cursor is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.matchFunctionsTestsTextArea.requestFocus();
                    return;
                }
                if (TestResultsFDRDialog.this.isCaretPositionOnACommentLine(TestResultsFDRDialog.this.matchFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.matchFunctionsTestsTextArea.requestFocus();
                    return;
                }
                if (TestResultsFDRDialog.this.isCaretPositionInAnotherFunction(TestResultsFDRDialog.this.matchFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.matchFunctionsTestsTextArea.requestFocus();
                    return;
                }

                String string = TestResultsFDRDialog.this.matchFunctionsTestsTextArea.getText();
                if (TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionStart < TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd) {
                    if (string.charAt(TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd) == '\n')
                        TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd = TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd-1;
                    string = string.substring(0, TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionStart)+ string.substring(TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd + 1);
                    TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition = TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition-(TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd-TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionStart);
                    if (string.charAt(TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition-1) == '\n')
                        TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition = TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition-1;
                }

                String functionName = ((FindDuplicatesMatchingFunctionsJList)mouseEvent.getSource()).getSelectedValue().toString().trim();
                TestResultsFDRDialog.this.matchFunctionsEastJList.setSelectedValue(functionName, true);
                TestResultsFDRDialog.this.matchFunctionsWestJList.setSelectedValue(functionName, true);
                functionName = BossCatStrings.replace(functionName, "(C1,C2)", "('a', 'b')");
                functionName = BossCatStrings.replace(functionName, "(N1,N2)", "(1, 1)");
                functionName = BossCatStrings.replace(functionName, "(D1,D2)", "(1.0, 1.0)");
                functionName = BossCatStrings.replace(functionName, "(S1,S2)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(S1,...)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(S1,S2,...)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(C)", "('a')");
                functionName = BossCatStrings.replace(functionName, "(N)", "(1)");
                functionName = BossCatStrings.replace(functionName, "(D)", "(1.0)");
                functionName = BossCatStrings.replace(functionName, "(S)", "('aa')");
                // Matching functions handle every "(F)" argument the same way, whatever the
                // function name.
                if (functionName.contains("(F)")) {
                    final String otherFileName = TestResultsFDRDialog.this.getBrowseForFileNames();
                    if (!otherFileName.equals(""))
                        functionName = BossCatStrings.replace(functionName, "(F)", otherFileName);
                }

                functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
                string = string.substring(0,TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition)+functionName+string.substring(TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition);
                TestResultsFDRDialog.this.matchFunctionsTestsTextArea.setText(string);
                TestResultsFDRDialog.this.matchFunctionsTestsTextArea.setCaretPosition(TestResultsFDRDialog.this.matchFunctionsTextAreaCaretPosition+functionName.length());
                TestResultsFDRDialog.this.matchFunctionsTestsTextArea.requestFocus();
            }
        }
    }

    /**
     * On a double click, inserts the selected rule file function into the rule file tests text
     * area.
     */
    private final class RuleFileFunctionsJListMouseAdapter extends MouseAdapter {
        @Override public void mouseClicked(final MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 2) {
                // Unlike the conversion and matching lists, the rule file list has no
                // beginning-of-line guard, so a function may be inserted at the start of a line
                // here.
                if (TestResultsFDRDialog.this.isCaretPositionOnACommentLine(TestResultsFDRDialog.this.ruleFileFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.ruleFileFunctionsTestsTextArea.requestFocus();
                    return;
                }
                if (TestResultsFDRDialog.this.isCaretPositionInAnotherFunction(TestResultsFDRDialog.this.ruleFileFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.ruleFileFunctionsTestsTextArea.requestFocus();
                    return;
                }

                String string = TestResultsFDRDialog.this.ruleFileFunctionsTestsTextArea.getText();
                if (TestResultsFDRDialog.this.ruleFileTextAreaSelectionStart < TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd) {
                    if (string.charAt(TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd) == '\n')
                        TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd = TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd-1;
                    string = string.substring(0, TestResultsFDRDialog.this.ruleFileTextAreaSelectionStart)+ string.substring(TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd + 1);
                    TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition = TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition-(TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd-TestResultsFDRDialog.this.ruleFileTextAreaSelectionStart);
                    if (string.charAt(TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition-1) == '\n')
                        TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition = TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition-1;
                }

                String functionName = ((FindDuplicatesRuleFileFunctionsJList)mouseEvent.getSource()).getSelectedValue().toString().trim();
                TestResultsFDRDialog.this.ruleFileEastFunctionsJList.setSelectedValue(functionName, true);
                TestResultsFDRDialog.this.ruleFileFunctionsWestJList.setSelectedValue(functionName, true);
                functionName = BossCatStrings.replace(functionName, "(C1,C2)", "('a', 'b')");
                functionName = BossCatStrings.replace(functionName, "(N1,N2)", "(1, 1)");
                functionName = BossCatStrings.replace(functionName, "(D1,D2)", "(1.0, 1.0)");
                functionName = BossCatStrings.replace(functionName, "(S1,S2)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(S1,...)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(S1,S2,...)", "('aa', 'bb')");
                functionName = BossCatStrings.replace(functionName, "(C)", "('a')");
                functionName = BossCatStrings.replace(functionName, "(N)", "(1)");
                functionName = BossCatStrings.replace(functionName, "(D)", "(1.0)");
                functionName = BossCatStrings.replace(functionName, "(S)", "('aa')");

                // Every "(F)" argument in the rule file list is filled from the same file prompt.
                if (functionName.contains("(F)")) {
                    final String equivsFileName = TestResultsFDRDialog.this.getBrowseForFileNames();
                    if (!equivsFileName.equals(""))
                        functionName = BossCatStrings.replace(functionName, "(F)", equivsFileName);
                }

                functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
                string = string.substring(0,TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition)+functionName+string.substring(TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition);
                TestResultsFDRDialog.this.ruleFileFunctionsTestsTextArea.setText(string);
                TestResultsFDRDialog.this.ruleFileFunctionsTestsTextArea.setCaretPosition(TestResultsFDRDialog.this.ruleFileTextAreaCaretPosition+functionName.length());
                TestResultsFDRDialog.this.ruleFileFunctionsTestsTextArea.requestFocus();
            }
        }
    }

    private final class UndoAllActionListener implements ActionListener {
        @Override public void actionPerformed(final ActionEvent e) {
            try {
                // The undo manager is fetched from the applicable text area on each pass, and
                // edits are undone until none remain. If a CannotUndoException is thrown, the loop
                // stops and the highlighting, menu and button updates below are skipped for that
                // action.
                while (TestResultsFDRDialog.this.getApplicableTextArea().getUndoManager().canUndo())
                    TestResultsFDRDialog.this.getApplicableTextArea().getUndoManager().undo();
                // Highlighting, menus and buttons are refreshed once, after the whole batch of
                // undos, not after each step.
                TestResultsFDRDialog.this.highlightApplicableTextArea();
                TestResultsFDRDialog.this.updateEditMenuUndoRedoMenuItems();
                TestResultsFDRDialog.this.setSaveAndSaveAsButtonEnabled();
            } catch (final CannotUndoException ce) {
                // do nothing
            }
        }
    }

    private final class RedoAllActionListener implements ActionListener {
        @Override public void actionPerformed(final ActionEvent e) {
            try {
                // Redo works the same way as undo all. Edits are redone until none remain, and a
                // CannotRedoException skips the refresh steps.
                while (TestResultsFDRDialog.this.getApplicableTextArea().getUndoManager().canRedo())
                    TestResultsFDRDialog.this.getApplicableTextArea().getUndoManager().redo();
                TestResultsFDRDialog.this.highlightApplicableTextArea();
                TestResultsFDRDialog.this.updateEditMenuUndoRedoMenuItems();
                TestResultsFDRDialog.this.setSaveAndSaveAsButtonEnabled();
            } catch (final CannotRedoException ce) {
                // do nothing
            }
        }
    }

    private final class InitialiseUndoActionListener implements ActionListener {
        @Override public void actionPerformed(final ActionEvent e) {
            // Discarding all edits clears both the undo and the redo history of the applicable
            // text area. The menu items and the Save buttons are then refreshed to match the empty
            // history.
            TestResultsFDRDialog.this.getApplicableTextArea().getUndoManager().discardAllEdits();
            TestResultsFDRDialog.this.updateEditMenuUndoRedoMenuItems();
            TestResultsFDRDialog.this.setSaveAndSaveAsButtonEnabled();
        }
    }
}
