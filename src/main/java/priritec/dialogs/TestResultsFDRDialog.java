/*
 * Shows a dialog with a read-only tab of internal test results and up to three editable tabs, one
 * each for the rule file, conversion and matching function test files named by the parent frame.
 * Each editable tab sets its tests text area between two function lists, with a coverage report
 * below it and a side panel that receives the numbers of lines with errors. Key releases restart a
 * two-second timer whose action calls highlightApplicableTextArea, which rebuilds the selected
 * tab's coverage report and then checks and colours that tab's tests, updating error counts, menus
 * and the Save buttons. Each tab keeps the text read from its file as a baseline, and comparing
 * the current text with it drives the " *" title marker, the Save buttons and the prompts before
 * Reload or Close throw edits away. Saving writes a temporary file, moves it over the test file
 * and then resets that tab's baseline.
 */
package priritec.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.jlists.FindDuplicatesRuleFileFunctionsJList;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import priritec.jlists.FindDuplicatesConversionFunctionsJList;
import priritec.jlists.FindDuplicatesMatchingFunctionsJList;
import genericfunctions.MessageLogger;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import com.cydario.bosscat.BossCatStrings;
import javax.swing.Timer;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import genericfunctions.FindHelperFunctions;
import genericfunctions.RemoveBlankEntriesFromTextArea;
import genericfunctions.RemoveDuplicatedEntries;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAllButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveAllJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.GeneralUseFunctions;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import java.awt.event.InputEvent;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindFirstButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindLastButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindNextButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindPreviousButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesCloseJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewToolTipsJCheckBoxMenuItem;
import com.cydario.ui.systempreferences.SystemPreferences;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.RuleFileInternalFunctions;
import cyvotia.RedButtonPanel;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import java.util.ArrayList;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import com.cydario.constants.column.ColumnTypeConstants;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.filefilters.LenientFileFilter;
import java.util.Arrays;
import javax.swing.JFileChooser;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TestResultsFDRDialog extends FindDuplicatesJDialog {

	/**
	 * Caret and selection of the match functions tests area, captured by
	 * MatchFunctionsFocusListener when the area loses focus. A double-click on a match function
	 * list inserts at this stored spot, because by the time the click arrives focus has moved to
	 * the list and the area's live caret can no longer be trusted for the user's intended
	 * position.
	 */
	private int matchFunctionsTextAreaCaretPosition = 0;
	private int matchFunctionsTextAreaSelectionStart;
	private int matchFunctionsTextAreaSelectionEnd;
	
	/**
	 * Caret and selection of the rule file tests area as they were when it last lost focus;
	 * RuleFileFunctionsJListMouseAdapter reads and adjusts these rather than the live caret when
	 * it inserts a function after a double-click in a rule file list.
	 */
	private int ruleFileTextAreaCaretPosition = 0;
	private int ruleFileTextAreaSelectionStart;
	private int ruleFileTextAreaSelectionEnd;
	
	/**
	 * The parent frame
	 */
	private final FindDuplicatesJFrame parentFrame;
	
	/**
	 * The JTextArea for displaying the conversionFunctions Tests
	 */
	private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
	
	/**
	 * The JTextArea for displaying the matchFunctions Tests
	 */
	private FindDuplicatesTextArea matchFunctionsTestsTextArea;
	
	/**
	 * The JTextArea for displaying the ruleFileFunctions Tests
	 */
	private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
	
	/**
	 * The JTabbedPane
	 */
	private FindDuplicatesJTabbedPane tabbedPane;
	/**
	 * Panels holding the right-hand function lists of the three function tabs;
	 * ViewRightFunctionWindowItemListener shows or hides all three together from one View menu
	 * item.
	 */
	private JPanel eastRuleFilePanel;
	private JPanel eastConversionPanel;
	private JPanel eastMatchPanel;
	/**
	 * Left-hand function lists. Each is kept on the same index as its right-hand twin by the
	 * paired list selection handlers, with isSelectionListenerFiring stopping the two lists from
	 * echoing selections back and forth.
	 */
	private FindDuplicatesRuleFileFunctionsJList ruleFileFunctionsWestJList;
	private FindDuplicatesConversionFunctionsJList conversionFunctionsWestJList;
	private FindDuplicatesMatchingFunctionsJList matchFunctionsWestJList;
	/**
	 * Text of each tests area as last read from its file or last saved. Comparing it with the
	 * area's current text decides the " *" tab marker, whether Save and Save All are enabled and
	 * whether Reload or Close asks before discarding. It stays "" for a tab whose file could not
	 * be read at start.
	 */
	private String originalRuleFileFunctionsText = "";
   private String originalConversionFunctionsText = "";
	
	private String originalMatchFunctionsText = "";
	/**
	 * View menu items that show or hide the left and right list panels on every function tab at
	 * once; setSaveAndSaveAsButtonEnabled enables them only while a tab above index 0 is selected.
	 */
	private FindDuplicatesJCheckBoxMenuItem viewLeftFunctionWindowsCheckBoxMenuItem;
	private FindDuplicatesJCheckBoxMenuItem viewRightFunctionWindowsCheckBoxMenuItem;
	/**
	 * Panels holding the left-hand lists; they are created only when the matching test file was
	 * readable, inside the constructor's per-tab blocks.
	 */
	private JPanel westRuleFilePanel;
	private JPanel westConversionsPanel;
	private JPanel westMatchPanel;
	private static final String INTERNAL_TEST_RESULTS = "Internal Test Results";
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	/**
	 * Upper-case function names used by the isAValid...Name checks. Each set is filled on its
	 * first lookup from the same arrays that fill the function lists, so an empty set means it has
	 * not been built yet.
	 */
	HashSet<String> hashSetForRuleFileFunctions = new HashSet<String>();
  HashSet<String> hashSetForConversionFunctions = new HashSet<String>();
	HashSet<String> hashSetForMatchingFunctions = new HashSet<String>();

	/**
	 * Shows or hides the left list panel on all three function tabs to match the View menu item.
	 */
	private final class ViewLeftFunctionWindowItemListener implements
			ItemListener {
		@Override
		public void itemStateChanged(ItemEvent itemEvent) {

			// All three panels follow the single menu item, so the setting carries across tabs
			// instead of being kept per tab.
			westRuleFilePanel
					.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem
							.isSelected());
			westConversionsPanel
					.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem
							.isSelected());
			westMatchPanel
					.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem
							.isSelected());
			// After a panel is shown or hidden, every divider is put back at its screen-size
			// default, so the remaining panes take their usual proportions again.
			resetDividers();
		}
	}

	/**
	 * Shows or hides the right list panel on all three function tabs to match its View menu item,
	 * then resets every divider in the same way as the left-hand listener.
	 */
	private final class ViewRightFunctionWindowItemListener implements
			ItemListener {
		@Override
		public void itemStateChanged(ItemEvent itemEvent) {

			eastRuleFilePanel
					.setVisible(viewRightFunctionWindowsCheckBoxMenuItem
							.isSelected());
			eastConversionPanel
					.setVisible(viewRightFunctionWindowsCheckBoxMenuItem
							.isSelected());
			eastMatchPanel
					.setVisible(viewRightFunctionWindowsCheckBoxMenuItem
							.isSelected());
			resetDividers();
		}
	}

	/**
	 * Transfer handler installed on each tests area for drag and drop and clipboard transfers of
	 * plain strings. On export it records Swing Position objects for the selected range; these
	 * move with later document edits, so after a MOVE the source text can still be found and
	 * removed even if the drop inserted text ahead of it.
	 */
	private final class DNDTransferHandler extends TransferHandler {
		Position startPosition = null;
		Position endPosition = null;

		@Override
		public boolean canImport(final TransferHandler.TransferSupport support) {
			
			// Only data that can be read as a plain string is accepted, so importData below never
			// has to handle other flavours.
			return support.isDataFlavorSupported(DataFlavor.stringFlavor);
		}

		@Override
		public int getSourceActions(final JComponent c) {
			
			// Both copy and move are offered; exportDone deletes the source range only when the
			// finished action is MOVE.
			return TransferHandler.COPY_OR_MOVE;
		}

		@Override
		protected Transferable createTransferable(final JComponent c) {
			
			// The source is cast to JTextArea because this handler is only set on the tests areas,
			// which are text areas.
			JTextArea source = (JTextArea) c;
			final int start = source.getSelectionStart();
			final int end = source.getSelectionEnd();
			final Document doc = source.getDocument();
			// With no selection there is nothing to export, and returning null ends the export
			// without a transfer.
			if (start == end) {
				return null;
			}

			try {
				// The Positions track the selection as the document changes; if creating them
				// fails they keep their previous values and the export still goes ahead with the
				// selected text.
				startPosition = doc.createPosition(start);
				endPosition = doc.createPosition(end);
			} catch (final BadLocationException e) {
			}

			// The selected text itself is what travels, wrapped as a StringSelection so any
			// string-accepting target, including the other tests areas, can take it.
			final String data = source.getSelectedText();

			return new StringSelection(data);
		}

		@Override
		protected void exportDone(final JComponent c, final Transferable data,
				final int action) {
			
			// The range is removed only when both Positions exist and still span at least one
			// character, and only for MOVE. Example: moving "cd" out of "abcdef" to the front
			// makes the document "cdabcdef"; the Positions have shifted to 4 and 6, so the remove
			// takes the moved-from copy and leaves "cdabef".
			if (((startPosition != null) && (endPosition != null))
					&& (startPosition.getOffset() != endPosition.getOffset())) {
				try {
					final JTextComponent tc = (JTextComponent) c;
					// COPY leaves the source text in place; only MOVE deletes it.
					if (action == TransferHandler.MOVE) {
						tc.getDocument().remove(startPosition.getOffset(),
								endPosition.getOffset()
										- startPosition.getOffset());
					}
				} catch (final BadLocationException e) {
				}
			}
		}

		@Override
		public boolean importData(final TransferHandler.TransferSupport info) {
			
			// The same string check as canImport guards programmatic imports such as paste, which
			// do not go through the drop check first.
			if (!canImport(info)) {
				return false;
			}

			final Transferable t = info.getTransferable();
			String data;

			try {
				// The transfer data is read as a String; a read failure or an unsupported flavour
				// prints the trace and refuses the import.
				data = (String) t.getTransferData(DataFlavor.stringFlavor);
			} catch (final IOException e) {
				e.printStackTrace();

				return false;
			} catch (final UnsupportedFlavorException e) {
				e.printStackTrace();

				return false;
			}

			// A drop always inserts into the text area of the selected tab, followed by two
			// spaces. The text is inserted into the document at the drop index. For example, "abc"
			// with "X" dropped at index 1 becomes "aX  bc", and the caret goes to index 1, the
			// start of the inserted text.
			if (info.isDrop()) {
				JTextComponent.DropLocation dl = (JTextComponent.DropLocation) info
						.getDropLocation();
				FindDuplicatesTextArea textArea = getApplicableTextArea();
				try {
					textArea.getDocument().insertString(dl.getIndex(), data + "  ", null);
				} catch (final BadLocationException e) {
				}
				textArea.setCaretPosition(dl.getIndex());
				// Re-checks the selected tab at once so the dropped text gets its colour, or its
				// red error mark, without waiting for a key release.
				highlightApplicableTextArea();
			} else {
				// Not a drop, so this is a paste or similar: the component's own selection is
				// replaced by the data with no trailing spaces added, then the selected tab is
				// re-checked.
				JTextArea tc = (JTextArea) info.getComponent();
				tc.replaceSelection(data);
				highlightApplicableTextArea();
			}

			return true;
		}
	}

	/**
	 * Re-reads the test file of the selected function tab into its area. Unsaved edits are kept
	 * unless the user answers Yes to the discard prompt. A successful reload resets that tab's
	 * baseline, strips the " *" title marker and clears undo history so undo cannot go back past
	 * the reloaded text. On tab 0 none of the branches apply and only the final highlight call
	 * runs.
	 */
	private final class ReloadFileActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {

			// Tab 1 is the rule file functions tab; a prompt appears only when the area differs
			// from its baseline.
			if (tabbedPane.getSelectedIndex() == 1) {
				if (!originalRuleFileFunctionsText
						.equals(ruleFileFunctionsTestsTextArea.getText())) {
					int optionChosen = MessageLogger
							.logAndShowJOptionPaneConfirmDialog(
									TestResultsFDRDialog.this,
									"Discard changes ?", "Discard Changes ?",
									JOptionPane.YES_NO_OPTION);
					// Only an explicit Yes discards the edits. Any other answer, including closing
					// the prompt, keeps them.
					if (optionChosen != JOptionPane.YES_OPTION) {
						return;
					}
				}
				// The file name comes from the parent frame, the same name the tab was loaded from
				// and that Save writes to.
				File testInternalRuleFileFunctionsFile = new File(
						parentFrame.systemInternalRuleFileInternalFunctionsFileName);
				// A missing, unreadable or non-regular file leaves the area, its baseline and its
				// undo history unchanged and only shows a failure message.
				if ((!testInternalRuleFileFunctionsFile.exists())
						|| (!testInternalRuleFileFunctionsFile.canRead())
						|| (!testInternalRuleFileFunctionsFile.isFile())) {
					MessageLogger
							.showTimedMessage(parentFrame,
									"Rule file functions failed to reload.",
									"Reload Failed");
				} else {
					MessageLogger.showTimedMessage(parentFrame,
							"File reloading ...", "File Reloading ...");
					// The whole file replaces the area's text in one setText call.
					String testInternalColumnRuleFileFunctions = BossCatReadFile
							.readWholeFileIntoString(parentFrame.systemInternalRuleFileInternalFunctionsFileName);
					ruleFileFunctionsTestsTextArea
							.setText(testInternalColumnRuleFileFunctions);
					// Highlighting is redone at once so the red marks and the side panel match the
					// new text; the caret then goes back to the top.
					highlightRuleFileFunctionsDisplay();
					ruleFileFunctionsTestsTextArea.setCaretPosition(0);
					MessageLogger.showTimedMessage(parentFrame,
							"Rule file functions reloaded ok.",
							"Rule File Functions Reloaded Ok");

					// The baseline is taken from the area after setText, so the reloaded text
					// counts as unchanged and Save turns off.
					originalRuleFileFunctionsText = ruleFileFunctionsTestsTextArea
							.getText();
					
					// Drops the two-character " *" suffix if present; for example "Rule File
					// Function Tests *" becomes "Rule File Function Tests".
					if (tabbedPane.getTitleAt(1).endsWith(" *") ){
		        		tabbedPane.setTitleAt(1,  tabbedPane.getTitleAt(1).substring(0, tabbedPane.getTitleAt(1).length() - 2));
		        	}
					
					// Undo history is discarded last, so it holds none of the edits made before
					// the reload, including the reload's own setText.
					ruleFileFunctionsTestsTextArea.getUndoManager()
							.discardAllEdits();
				}

			} else // conversion functions
			if (tabbedPane.getSelectedIndex() == 2) {
				if (!originalConversionFunctionsText
						.equals(conversionFunctionsTestsTextArea.getText())) {
					int optionChosen = MessageLogger
							.logAndShowJOptionPaneConfirmDialog(
									TestResultsFDRDialog.this,
									"Discard changes ?", "Discard Changes ?",
									JOptionPane.YES_NO_OPTION);
					// Any answer other than Yes, including closing the prompt, leaves the edited
					// text in place.
					if (optionChosen != JOptionPane.YES_OPTION) {
						return;
					}
				}
				File testInternalRuleFileFunctionsFile = new File(
						parentFrame.systemInternalConversionFunctionsFileName);
				if ((!testInternalRuleFileFunctionsFile.exists())
						|| (!testInternalRuleFileFunctionsFile.canRead())
						|| (!testInternalRuleFileFunctionsFile.isFile())) {
					MessageLogger.showTimedMessage(parentFrame,
							"Conversion functions failed to reload.",
							"Reload Failed");
				} else {
					MessageLogger.showTimedMessage(parentFrame,
							"File reloading ...", "File Reloading ...");
					String testInternalColumnRuleFileFunctions = BossCatReadFile
							.readWholeFileIntoString(parentFrame.systemInternalConversionFunctionsFileName);
					conversionFunctionsTestsTextArea
							.setText(testInternalColumnRuleFileFunctions);
					highlightConversionFunctionsDisplay();
					conversionFunctionsTestsTextArea.setCaretPosition(0);
					MessageLogger.showTimedMessage(parentFrame,
							"Conversion functions reloaded ok.",
							"Conversion Functions Reloaded Ok");

					originalConversionFunctionsText = conversionFunctionsTestsTextArea
							.getText();
					
					if (tabbedPane.getTitleAt(2).endsWith(" *") ){
		        		tabbedPane.setTitleAt(2,  tabbedPane.getTitleAt(2).substring(0, tabbedPane.getTitleAt(2).length() - 2));
		        	}
					
					conversionFunctionsTestsTextArea.getUndoManager()
							.discardAllEdits();
				}
			}

			// This test is not joined by else to the ones above, but a tab index is only ever one
			// of 1, 2 or 3, so at most one reload runs per call.
			if (tabbedPane.getSelectedIndex() == 3) {
				if (!originalMatchFunctionsText.equals(matchFunctionsTestsTextArea.getText())){
					int optionChosen = MessageLogger
							.logAndShowJOptionPaneConfirmDialog(
									TestResultsFDRDialog.this,
									"Discard changes ?", "Discard Changes ?",
									JOptionPane.YES_NO_OPTION);
					if (optionChosen != JOptionPane.YES_OPTION) {
						return;
					}
				}
				File testInternalRuleFileFunctionsFile = new File(
						parentFrame.systemInternalMatchingFunctionsFileName);
				if ((!testInternalRuleFileFunctionsFile.exists())
						|| (!testInternalRuleFileFunctionsFile.canRead())
						|| (!testInternalRuleFileFunctionsFile.isFile())) {
					MessageLogger.showTimedMessage(parentFrame,
							"Match functions failed to reload.",
							"Reload Failed");
				} else {
					MessageLogger.showTimedMessage(parentFrame,
							"File reloading ...", "File Reloading ...");
					String testInternalColumnRuleFileFunctions = BossCatReadFile
							.readWholeFileIntoString(parentFrame.systemInternalMatchingFunctionsFileName);
					matchFunctionsTestsTextArea
							.setText(testInternalColumnRuleFileFunctions);
					highlightMatchFunctionsDisplay();
					matchFunctionsTestsTextArea.setCaretPosition(0);
					MessageLogger.showTimedMessage(parentFrame,
							"Match functions reloaded ok.",
							"Match Functions Reloaded Ok");

					originalMatchFunctionsText = matchFunctionsTestsTextArea
							.getText();
					if (tabbedPane.getTitleAt(3).endsWith(" *") ){
		        		tabbedPane.setTitleAt(3,  tabbedPane.getTitleAt(3).substring(0, tabbedPane.getTitleAt(3).length() - 2));
		        	}
					matchFunctionsTestsTextArea.getUndoManager()
							.discardAllEdits();
				}
			}
			// Refreshes coverage and highlighting for whatever tab is selected, whether or not a
			// reload happened.
			highlightApplicableTextArea();
		}
	}

   /**
    * Receives the window close button; the constructor sets DO_NOTHING_ON_CLOSE, so this is the
    * only path by which the title-bar close can dispose the dialog, after disposeRoutine's
    * unsaved-changes check.
    */
   private final class WindowClosingWindowAdapter extends WindowAdapter {

      @Override
      public void windowClosing(WindowEvent windowEvent) {

         disposeRoutine();

      }
   }

	/**
	 * A click on a rule file coverage line takes the text of that line up to and including its
	 * first "(", scrolls the tests area to the first test of that function and selects the first
	 * list entry starting with that text. Example: a click on "ABC(S) : Function only has 2
	 * tests..." gives "ABC(", which matches the entry "ABC(S)" and a test line "ABC('aa') | ...".
	 */
	private final class RuleFileTestsCoverageTextAreaMouseListener extends
			MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
			// The applicable areas are used because the coverage area is only visible on its own
			// tab, so the selected tab is always the rule file tab when this fires.
			String functionName = getFunctionCaretIsOnInCoverageTextArea(getApplicableCoverageTextArea());
			scrollToFunctionNameInTextArea(getApplicableTextArea(), functionName);
			// Selecting the left list entry fires its selection handler, which mirrors the index
			// to the right list and scrolls the tests area again. A line without "(" gives "",
			// which every entry starts with, so the first entry is selected.
			for (int i = 0; i < ruleFileFunctionsWestJList.getModel().getSize(); i++) {
				if (ruleFileFunctionsWestJList.getModel().getElementAt(i)
						.toString().startsWith(functionName)) {
					ruleFileFunctionsWestJList.setSelectedIndex(i);
					break;
				}
			}
		}
	}

	/**
	 * Same behaviour as the rule file coverage listener, for the conversion tab: jump to the
	 * clicked function's first test and select its entry in the left conversion list.
	 */
	private final class ConversionFunctionsTestsCoverageTextAreaMouseListener
			extends MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
			
			String functionName = getFunctionCaretIsOnInCoverageTextArea(getApplicableCoverageTextArea());
			scrollToFunctionNameInTextArea(getApplicableTextArea(), functionName);
			for (int i = 0; i < conversionFunctionsWestJList.getModel()
					.getSize(); i++) {
				if (conversionFunctionsWestJList.getModel().getElementAt(i)
						.toString().startsWith(functionName)) {
					conversionFunctionsWestJList.setSelectedIndex(i);
					break;
				}
			}
		}
	}

	/**
	 * Same behaviour as the rule file coverage listener, for the match functions tab and its left
	 * list.
	 */
	private final class MatchFunctionsTestsCoverageTextAreaMouseListener
			extends MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
			
			String functionName = getFunctionCaretIsOnInCoverageTextArea(getApplicableCoverageTextArea());
			scrollToFunctionNameInTextArea(getApplicableTextArea(), functionName);
			for (int i = 0; i < matchFunctionsWestJList.getModel().getSize(); i++) {
				if (matchFunctionsWestJList.getModel().getElementAt(i)
						.toString().startsWith(functionName)) {
					matchFunctionsWestJList.setSelectedIndex(i);
					break;
				}
			}
		}
	}

	/**
	 * Records the rule file tests area's caret and selection when focus leaves it. The same
	 * listener is also added to both rule file lists, so when a list loses focus the stored values
	 * are refreshed from the tests area, which is unchanged at that point.
	 */
	private final class RuleFileFunctionsFocusListener implements FocusListener {
		@Override
		public void focusGained(FocusEvent focusEvent) {

		}

		@Override
		public void focusLost(FocusEvent focusEvent) {
			
			// The stored start, end and caret are what RuleFileFunctionsJListMouseAdapter uses to
			// cut a selection and place the inserted function.
			ruleFileTextAreaSelectionStart = ruleFileFunctionsTestsTextArea.getSelectionStart(); 
			ruleFileTextAreaSelectionEnd = ruleFileFunctionsTestsTextArea.getSelectionEnd();
			ruleFileTextAreaCaretPosition = ruleFileFunctionsTestsTextArea.getCaretPosition();
		}
	}

	/**
	 * Records the conversion tests area's caret and selection on focus loss, for
	 * ConversionFunctionsJListMouseAdapter; it is also attached to both conversion lists.
	 */
	private final class ConversionFunctionsFocusListener implements FocusListener {
		@Override
		public void focusGained(FocusEvent focusEvent) {
			
		}

		@Override
		public void focusLost(FocusEvent focusEvent) {
			
			conversionFunctionsTextAreaSelectionStart = conversionFunctionsTestsTextArea.getSelectionStart(); 
			conversionFunctionsTextAreaSelectionEnd = conversionFunctionsTestsTextArea.getSelectionEnd();
			conversionFunctionsTextAreaCaretPosition = conversionFunctionsTestsTextArea.getCaretPosition();
		}
	}

	/**
	 * Records the match functions tests area's caret and selection on focus loss, for
	 * MatchingFunctionsJListMouseAdapter; it is also attached to both match lists.
	 */
	private final class MatchFunctionsFocusListener implements FocusListener {
		@Override
		public void focusGained(FocusEvent focusEvent) {
			
		}

		@Override
		public void focusLost(FocusEvent focusEvent) {
			
			matchFunctionsTextAreaSelectionStart = matchFunctionsTestsTextArea.getSelectionStart(); 
			matchFunctionsTextAreaSelectionEnd = matchFunctionsTestsTextArea.getSelectionEnd();
			matchFunctionsTextAreaCaretPosition = matchFunctionsTestsTextArea.getCaretPosition();
		}
	}

    /**
     * Caret and selection of the conversion tests area as captured on focus loss; the stored caret
     * starts at 0 until the area has lost focus once.
     */
    private int                                      conversionFunctionsTextAreaCaretPosition = 0;
	private int conversionFunctionsTextAreaSelectionStart;
	private int conversionFunctionsTextAreaSelectionEnd;

    /**
     * Right-hand function lists. Their models also supply the list of valid names that the
     * coverage reports check against.
     */
    private FindDuplicatesRuleFileFunctionsJList     ruleFileEastFunctionsJList;
    private FindDuplicatesConversionFunctionsJList   conversionFunctionsEastJList;
    private FindDuplicatesMatchingFunctionsJList     matchFunctionsEastJList;

    /**
     * The single delay timer shared by all three tabs. restartHighlightDelayTimer creates it on
     * first use; when it fires it highlights whichever tab is selected at that moment, not
     * necessarily the tab where the typing happened.
     */
    public Timer                                     swingTimerInstance;
	
	/**
	 * Set to true at the end of each highlight pass.
	 */
	public boolean isInDelay = false;

    /**
     * A double-click on a conversion function list inserts a sample call of that function into the
     * conversion tests at the caret saved when the tests area lost focus. The insert is refused
     * with a message when that caret is at a line start, on a comment line or just after a
     * character that is neither whitespace nor ")". Any saved selection is cut first, argument
     * placeholders become sample values, "(F)" can become a chosen file, two spaces are appended
     * and the caret lands after the inserted text.
     */
    private final class ConversionFunctionsJListMouseAdapter  extends MouseAdapter {
        @Override public void mouseClicked(final MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 2) {
                // All three checks use the stored caret because the live caret of the tests area
                // is not where the user last typed once the list has focus; each refusal returns
                // focus to the tests area.
                if (TestResultsFDRDialog.this.isCaretPositionAtBeginningOfLine(TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed when the cursor is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.requestFocus();
                    return;
                }
                // A comment line is one whose first non-blank character is "#", as decided by
                // isCaretPositionOnACommentLine.
                if (TestResultsFDRDialog.this.isCaretPositionOnACommentLine(TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.requestFocus();
                    return;
                }
                // Refused at offset 0, at the very end of the text, or after a letter, digit or
                // other non-space character except ")", so a call is never glued onto the middle
                // of an existing word.
                if (TestResultsFDRDialog.this.isCaretPositionInAnotherFunction(TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.getText(), TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition)) {
                    MessageLogger.showMessage(TestResultsFDRDialog.this, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
                    TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.requestFocus();
                    return;
                }

                String string = TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.getText();
                // A selection, kept in the stored start and end fields, is removed before the
                // function is inserted. The removal takes start up to but not including end,
                // because the tail is taken from end. If the last selected character, at end - 1,
                // is a newline, end is first pulled back one so that the line break survives. The
                // stored caret is then moved back by end - start, measured after that adjustment.
                if (TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionStart < TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd) {
                    if (string.charAt(TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd - 1) == '\n')
                        TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd = TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd-1;
                    string = string.substring(0, TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionStart)+ string.substring(TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd);
                    TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition = TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition-(TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionEnd-TestResultsFDRDialog.this.conversionFunctionsTextAreaSelectionStart);
                    // After the cut, a caret sitting just after a newline steps back one, so the
                    // insert lands at the end of the previous line rather than the start of the
                    // next.
                    if (string.charAt(TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition-1) == '\n')
                        TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition = TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition-1;
                }

                // The name comes from whichever list was clicked. Both lists are set to it; the
                // first call fires the selection handler, which mirrors the other list and scrolls
                // the tests area, and the second then finds its list already on that value. The
                // scroll changes the area's live selection, but the insert below uses only the
                // stored fields.
                String functionName = ((FindDuplicatesConversionFunctionsJList)mouseEvent.getSource()).getSelectedValue().toString().trim();
                TestResultsFDRDialog.this.conversionFunctionsEastJList.setSelectedValue(functionName, true);
                TestResultsFDRDialog.this.conversionFunctionsWestJList.setSelectedValue(functionName, true);
                // Placeholder argument lists become sample literals so the inserted call is a
                // complete call; for example "ABC(S1,S2)" becomes "ABC('aa', 'bb')" and "ABC(N)"
                // becomes "ABC(1)". Names whose list entry has none of these placeholders pass
                // through unchanged.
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

                // The named equivalents-file functions and any other signature containing "(F)"
                // both ask for a file. A cancelled chooser returns "", which leaves "(F)" in the
                // inserted text for the user to edit.
                if ((functionName.startsWith("EQUIVALENTS_FILE(") ||
                    functionName.startsWith("EQUIVALENTS_FILE_WE(") ||
                    functionName.startsWith("EQUIVALENTS_FILE_WSE(") ||
                    functionName.startsWith("EQUIVALENTS_FILE_PSE(")) &&
                    functionName.contains("(F)")) {
                    final String equivsFileName = TestResultsFDRDialog.this.getBrowseForFileNames();
                    if (!equivsFileName.equals(""))
                        functionName = BossCatStrings.replace(functionName, "(F)", equivsFileName);
                } else if (functionName.contains("(F)")) {
                    final String dataSeedFileName = TestResultsFDRDialog.this.getBrowseForFileNames();
                    if (!dataSeedFileName.equals(""))
                        functionName = BossCatStrings.replace(functionName, "(F)", dataSeedFileName);
                }

                // Two trailing spaces are added; for example "ABC(1)" becomes the eight-character
                // "ABC(1)  ", which keeps it apart from any text after the insertion point.
                functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
                string = string.substring(0,TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition)+functionName+string.substring(TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition);
                // The whole text is replaced with the spliced string rather than inserted into the
                // document, so the stored caret is an offset into the text after the cut.
                TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.setText(string);
                // The caret goes to the end of the inserted call including its two spaces, ready
                // for the next field.
                TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.setCaretPosition(TestResultsFDRDialog.this.conversionFunctionsTextAreaCaretPosition+functionName.length());
                TestResultsFDRDialog.this.conversionFunctionsTestsTextArea.requestFocus();
            }
        }
    }

    /**
     * Same double-click insert as the conversion version, for the match functions tests area: the
     * same three caret checks, cut of a saved selection, placeholder samples and two trailing
     * spaces.
     */
    private final class MatchingFunctionsJListMouseAdapter  extends MouseAdapter {
        @Override public void mouseClicked(final MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 2) {
                // Checks use the stored match area caret captured by MatchFunctionsFocusListener.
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
                    if (string.charAt(TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd - 1) == '\n')
                        TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd = TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd-1;
                    string = string.substring(0, TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionStart)+ string.substring(TestResultsFDRDialog.this.matchFunctionsTextAreaSelectionEnd);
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
                // Here any signature containing "(F)" opens the file chooser; there is no special
                // list of function names.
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
     * Same double-click insert for the rule file tests area, except that there is no line-start
     * check, so a rule file function can be inserted at the start of a line. Offset 0 is still
     * refused by isCaretPositionInAnotherFunction.
     */
    private final class RuleFileFunctionsJListMouseAdapter extends MouseAdapter {
        @Override public void mouseClicked(final MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 2) {
                // Only the comment-line and preceding-character checks apply here.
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
                    if (string.charAt(TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd - 1) == '\n')
                        TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd = TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd-1;
                    string = string.substring(0, TestResultsFDRDialog.this.ruleFileTextAreaSelectionStart)+ string.substring(TestResultsFDRDialog.this.ruleFileTextAreaSelectionEnd);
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

    /**
     * Undoes every recorded edit on the selected tab's area, one at a time until canUndo is false,
     * then re-highlights and refreshes the undo menu items and Save state.
     */
    private final class UndoAllActionListener implements ActionListener {
        @Override public void actionPerformed(final ActionEvent e) {
            try {
                // If undoing reaches the loaded text, the area equals its baseline again and
                // setSaveAndSaveAsButtonEnabled turns Save off.
                while (TestResultsFDRDialog.this.getApplicableTextArea().getUndoManager().canUndo())
                    TestResultsFDRDialog.this.getApplicableTextArea().getUndoManager().undo();
                TestResultsFDRDialog.this.highlightApplicableTextArea();
                TestResultsFDRDialog.this.updateEditMenuUndoRedoMenuItems();
                TestResultsFDRDialog.this.setSaveAndSaveAsButtonEnabled();
            } catch (final CannotUndoException ce) {
                // do nothing
            }
        }
    }

    /**
     * Redoes every undone edit on the selected tab's area until canRedo is false, then
     * re-highlights and refreshes the menus and Save state.
     */
    private final class RedoAllActionListener implements ActionListener {
        @Override public void actionPerformed(final ActionEvent e) {
            try {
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

    /**
     * Clears the selected area's undo and redo history without touching its text or baseline, so
     * Save state is recomputed but does not change because of this alone.
     */
    private final class InitialiseUndoActionListener implements ActionListener {
        @Override public void actionPerformed(final ActionEvent e) {
            TestResultsFDRDialog.this.getApplicableTextArea().getUndoManager().discardAllEdits();
            TestResultsFDRDialog.this.updateEditMenuUndoRedoMenuItems();
            TestResultsFDRDialog.this.setSaveAndSaveAsButtonEnabled();
        }
    }

   /**
    * Search text shared by the Find, Next, Previous, First and Last buttons; every search runs on
    * the selected tab's area.
    */
   private final FindDuplicatesTextField findTextField;
	
	/**
	 * The JCheckBoxMenuItem for turning highlighting on or off.
	 */
	private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
	
	/** 
	 * Used for enabling or disabling "Match case" in find operations
	 */
	private final FindDuplicatesCheckBox matchCaseCheckBox;
	
		
	/**
	 * The listener for receiving undo actions.
	 */
	private final class UndoActionListener implements ActionListener {	
		
		/**
		 * Undoes the last change in the applicable text area.
		 *
		 * @param e an ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {	
			// Undoes one edit if there is one; highlighting, menu items and Save state are
			// refreshed even when nothing was undone.
			try {
				// canUndo is checked first so an empty history does not reach undo.
				if (getApplicableTextArea().getUndoManager().canUndo()) {
					getApplicableTextArea().getUndoManager().undo();
				}			
				
				// The refresh order matters: highlighting updates counts and marks, then the undo
				// items, then Save state against the baseline.
				highlightApplicableTextArea();
				updateEditMenuUndoRedoMenuItems();
				setSaveAndSaveAsButtonEnabled();				
				
			}catch(CannotRedoException cRE) {
				// Ignored.
			}
		}		
	}
	
		
	/**
	 * The listener for receiving redo actions.
	 */
	private final class RedoActionListener implements ActionListener {
		
		/**
		 * Redoes the last undone change in the applicable text area.
		 *
		 * @param e an ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			
			// Redoes one undone edit when possible, then refreshes highlighting, the menu items
			// and Save state the same way as undo.
			try{
				if (getApplicableTextArea().getUndoManager().canRedo()) {
					getApplicableTextArea().getUndoManager().redo();
				}
				
				highlightApplicableTextArea();				
				updateEditMenuUndoRedoMenuItems();
				setSaveAndSaveAsButtonEnabled();
				
			}catch(CannotRedoException cRE) {
				// Ignored.
			}
		}
	}
	
	/**
	 * The listener for receiving find actions.
	 */
	private final class FindActionListener implements ActionListener {

		/**
		 * Searches the applicable text area for the contents of the findTextField.
		 *
		 * @param e an ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			
			// Find and Find Next call the same helper with the same arguments; the helper works on
			// the selected tab's area, including the read-only results tab.
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, getApplicableTextArea());
		}
	}
	
	/**
	 * The listener for receiving save actions, to save the contents of the applicable textarea to the applicable file.
	 */
	private final class SaveActionListener implements ActionListener {
		
		/** 
		 * Saves the applicable text area to the applicable test file.
		 * @param e the save event.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			
			// Save applies only to tabs 1 to 3; tab 0 has no test file, and
			// getApplicableTestFileName would give "" for it.
			if(tabbedPane.getSelectedIndex() == 1 || tabbedPane.getSelectedIndex() == 2 || tabbedPane.getSelectedIndex() == 3) {
				// The file name and the area are both chosen from the selected tab, so they always
				// belong together.
				saveAction(getApplicableTestFileName(), getApplicableTextArea());
			}			
		}
	}
	
	/**
	 * The listener for receiving save all actions, to save all three text areas to their files.
	 */
	private final class SaveAllActionListener implements ActionListener {
		
		/** 
		 * Saves the rule file functions, conversion functions and match functions text areas.
		 * @param e the save all event.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			
			// All three areas are written whether or not each has changed, and each write shows
			// its own message. The three parent frame file names are the same ones used when the
			// tabs were loaded.
			saveAction(parentFrame.systemInternalRuleFileInternalFunctionsFileName, ruleFileFunctionsTestsTextArea);
			saveAction(parentFrame.systemInternalConversionFunctionsFileName, conversionFunctionsTestsTextArea);
			saveAction(parentFrame.systemInternalMatchingFunctionsFileName, matchFunctionsTestsTextArea);
		}
	}
	
	/**
	 * The listener for receiving highlights on actions.
	 */
	private final class HighlightsOnItemListener implements ItemListener {
		
		/**
		 * Turns highlighting on or off.
		 *
		 * @param itemEvent an ItemEvent
		 */
		@Override
		public void itemStateChanged(final ItemEvent itemEvent) {
			
			//Keeps menu checkboxes in sync.
			highlightingOnCheckBoxMenuItem.setSelected(((FindDuplicatesJCheckBoxMenuItem) itemEvent.getSource()).isSelected());
			// The event may come from the menu bar item or from a popup's own copy; copying its
			// state onto the menu bar item keeps one shared setting. Setting a check item to the
			// state it already has fires no further item event, so this does not loop. All three
			// tabs are then redrawn.
			highlightsOnAction();
		}
	}
	
	/**
	 * The listener for receiving condense display actions.
	 */
	private final class CondenseDisplayActionListener implements ActionListener {
		
		/**
		 * Condenses the display.
		 *
		 * @param actionEvent an ActionEvent
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Condenses the selected tab's area; the popup and menu bar items both end here.
			condenseDisplayAction();
		}
	}
	
	/**
	 * The listener for receiving format rule file functions display actions.
	 */
	private final class FormatRuleFileFunctionsDisplayActionListener implements ActionListener {
		
		/**
		 * Formats the rule file functions display.
		 *
		 * @param actionEvent an ActionEvent
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Formats with four columns; reached from the rule file popup, where the rule file tab
			// is the selected one.
			formatRuleFileFunctionsDisplayAction();		
		}
	}
	
	/**
	 * The listener for receiving format conversion functions display actions.
	 */
	private final class FormatConversionFunctionsDisplayActionListener implements ActionListener {
		
		/**
		 * Formats the conversion functions display.
		 *
		 * @param actionEvent an ActionEvent
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Formats with three columns; reached from the conversion popup.
			formatConversionFunctionsDisplayAction();
		}
	}
		
	/**
	 * The listener for receiving format match functions display actions.
	 */
	private final class FormatMatchFunctionsDisplayActionListener implements ActionListener {
		
		/**
		 * Formats the match functions display.
		 *
		 * @param actionEvent an ActionEvent
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Formats with four columns; reached from the match functions popup.
			formatMatchFunctionsDisplayAction();
		}
	}
	
	/**
	 * The listener for receiving find next actions.
	 */
	private final class FindNextActionListener implements ActionListener {

		/**
		 * Highlights the next occurrence of the contents of the findTextField in the textArea
		 * 
		 * @param e a user requested find next action.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			// Next behaves as Find: both call findAction with the current search text and Match
			// Case setting.
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, getApplicableTextArea());
		}
	}
	
	/**
	 * The listener for receiving find previous actions.
	 */
	private final class FindPreviousActionListener implements ActionListener {
		
		/**
		 * Highlights the previous occurrence of the contents of the findTextField field in the textArea
		 * 
		 * @param actionEvent a user requested find previous action.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			
			// Searches backwards in the selected tab's area.
			FindHelperFunctions.findPreviousAction(parentFrame, findTextField, matchCaseCheckBox, getApplicableTextArea());
		}
	}
	
	/**
	 * The listener for receiving find first actions.
	 */
	private final class FindFirstActionListener implements ActionListener {
		
		/**
		 * Highlights the first occurrence of the contents of the findTextField in the textArea
		 * 
		 * @param actionEvent a user requested find first action.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			
			// Moves to the first match in the selected tab's area.
			FindHelperFunctions.findFirstAction(parentFrame, findTextField, matchCaseCheckBox, getApplicableTextArea());
		}
	}
	
	/**
	 * The listener for receiving find last actions.
	 */
	private final class FindLastActionListener implements ActionListener {

		/**
		 * Highlights the last occurrence of the contents of the findTextField in the textArea
		 * 
		 * @param actionEvent a user requested find last action.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			
			// Moves to the last match in the selected tab's area.
			FindHelperFunctions.findLastAction(parentFrame, findTextField, matchCaseCheckBox, getApplicableTextArea());
		}
	}
		
	/**
	 * The listener for receiving close actions.
	 */
	private final class CloseActionListener implements ActionListener {
		
		/**
		 * Closes the test results FDR dialog.
		 *
		 * @param actionEvent a user requested close event.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Closing from a button or menu item goes through the same unsaved-changes check as
			// the window close button.
			disposeRoutine();
		}
	}
	
	/**
	 * The listener for changes within the tabbedPane
	 */
	private final class TabbedPaneChangeListener implements ChangeListener {
		
		/**
		 * Updates the enabled state of the save buttons.
		 *
		 * @param changeEvent a ChangeEvent
		 */
		@Override
		public void stateChanged(ChangeEvent changeEvent) {
			// A tab change recomputes Save, Save All and the View items, because Save depends on
			// which tab is selected.
			setSaveAndSaveAsButtonEnabled();
		}
	}
	
	/**
	 * The listener for receiving sort actions.
	 */
	private final class SortActionListener implements ActionListener {	
		
		/**
		 * Sorts the contents of the applicable text area.
		 *
		 * @param e a user requested sort event.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {	
			// Sorting may ask whether to sort the selection or everything; see sortAction.
			sortAction();						
		}		
	}
		
	/**
	 * The listener for receiving remove duplicated entries actions.
	 */
	private final class RemoveDuplicatedEntriesActionListener implements ActionListener {	
		
		/**
		 * Removes the duplicated entries.
		 *
		 * @param actionEvent a user requested remove duplicated entries action.
		 */
		@Override
		public void actionPerformed(ActionEvent actionEvent) {	
			
			// Lines move when duplicates go, so the tab is re-highlighted to put the marks back on
			// the right offsets.
			RemoveDuplicatedEntries.removeDuplicatedEntries(getApplicableTextArea());
			highlightApplicableTextArea();
		}		
	}
		
	/**
	 * The listener for receiving remove blank entries actions.
	 */
	private final class RemoveBlankEntriesActionListener implements ActionListener {	
		
		/**
		 * Removes the blank entries.
		 *
		 * @param e a user requested remove blank entries action.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {	
			
			// Blank lines are removed from the selected area, then marks and coverage are redone
			// for the new line positions.
			RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(getApplicableTextArea());
			highlightApplicableTextArea();
		}		
	}	
	/** 
	 * The listener for keyboard activity within the ruleFileFunctionsDisplay JTextArea
	 */
	private final class RuleFileFunctionsDisplayKeyListener extends KeyAdapter {		
		
		/**
		 * Redisplays the text with highlighting after editing keys, marks the tab title when the text
		 * differs from the original text, and updates the menu items.
		 * 
		 * @param keyEvent a KeyReleased event
		 */
		@Override
		public void keyReleased(final KeyEvent keyEvent) {
			
			// Navigation, lock and modifier keys and Space do not schedule a re-highlight; every
			// other key, such as letters, digits, Enter, Backspace and Delete, does.
			if(keyEvent.getKeyCode() != KeyEvent.VK_HOME && keyEvent.getKeyCode() != KeyEvent.VK_END && keyEvent.getKeyCode() != KeyEvent.VK_RIGHT && keyEvent.getKeyCode() != KeyEvent.VK_LEFT
					&& keyEvent.getKeyCode() != KeyEvent.VK_UP && keyEvent.getKeyCode() != KeyEvent.VK_DOWN && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_UP && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_DOWN 
					&& keyEvent.getKeyCode() != KeyEvent.VK_SPACE && keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_CONTROL && keyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK
					&& keyEvent.getKeyCode() != KeyEvent.VK_INSERT && keyEvent.getKeyCode() != KeyEvent.VK_SHIFT && keyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK) {
				
				// Restarting the timer cancels any highlight still waiting from an earlier key
				// release, so a burst of keys leads to a single highlight on the event thread,
				// about 2000 ms after the last qualifying release.
				restartHighlightDelayTimer();
			}
			
			// Runs for every key, including navigation keys, so typing the text back to its
			// baseline removes the marker; for example typing "x" and then Backspace leaves no "
			// *".
			if(!originalRuleFileFunctionsText.equals(ruleFileFunctionsTestsTextArea.getText())) {
				if(!tabbedPane.getTitleAt(1).endsWith(" *")) {
					tabbedPane.setTitleAt(1, tabbedPane.getTitleAt(1) + " *");
				}							
			}else{
				if(tabbedPane.getTitleAt(1).endsWith(" *")) {
					tabbedPane.setTitleAt(1, tabbedPane.getTitleAt(1).substring(0, tabbedPane.getTitleAt(1).length() - 2));
				}				
			}
			
			// Save state and the undo menu items are refreshed on every key release, not only
			// after the delayed highlight.
			setSaveAndSaveAsButtonEnabled();
			updateEditMenuUndoRedoMenuItems();				
		}
	}

   /**
    * South panel buttons. Their enabled state is set only by setSaveAndSaveAsButtonEnabled, and
    * the popup menus copy it when they are built.
    */
   private FindDuplicatesUISaveButton saveButton;
   private FindDuplicatesUISaveAllButton saveAllButton;
   /**
    * Edit menu items whose enabled state updateEditMenuUndoRedoMenuItems reads from the selected
    * area's undo manager.
    */
   private FindDuplicatesJMenuItem undoMenuItem;
   private FindDuplicatesJMenuItem undoAllMenuItem;
   private FindDuplicatesJMenuItem redoMenuItem;
   private FindDuplicatesJMenuItem redoAllMenuItem;
   private FindDuplicatesJMenuItem initialiseUndoMenuItem;
   private FindDuplicatesSaveAllJMenuItem saveAllMenuItem;
   private FindDuplicatesSaveJMenuItem saveMenuItem;

   /**
    * Builds a new popup menu on each right-button release over the rule file tests area. Enabled
    * states are read at that moment: undo items from the area's undo manager, Save items from the
    * south panel buttons. The highlight check item is a fresh copy that writes back to the shared
    * menu bar item. External editor entries appear only when the parent frame names an external
    * editor, and the edit-selection entry only when text is selected.
    */
   private final class RuleFileFunctionsDisplayMouseListener extends MouseAdapter {
      public void mouseReleased(MouseEvent aMouseEvent) {
         // Checking both covers platforms where the popup trigger comes with the press, since a
         // right-button release still opens the menu.
         if (aMouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(aMouseEvent)) {
            // The class loader locates the icon resources by their paths.
            ClassLoader loader = getClass().getClassLoader();
            JPopupMenu ruleFileFunctionsMenu = new JPopupMenu();
            FindDuplicatesJMenuItem menuItem = new FindDuplicatesJMenuItem("Undo");
            menuItem.addActionListener(new UndoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Undo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,KeyEvent.CTRL_MASK)); 
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canUndo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Undo All");
            menuItem.addActionListener(new UndoAllActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/UndoAll16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK)); 
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canUndo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Redo");
            menuItem.addActionListener(new RedoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Redo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y,KeyEvent.CTRL_MASK)); 
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canRedo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Redo All");
            menuItem.addActionListener(new RedoAllActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RedoAll16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y,KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK)); 
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canRedo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Clear Undo");
            menuItem.addActionListener(new InitialiseUndoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/InitialiseUndo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U,KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK + KeyEvent.ALT_MASK)); 
            // enabled when the undo or the redo item above is enabled
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canUndo()||ruleFileFunctionsTestsTextArea.getUndoManager().canRedo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
            menuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,KeyEvent.CTRL_MASK));
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
            menuItem.addActionListener(new RemoveBlankEntriesActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RemoveBlankEntries16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Sort Entries");
            menuItem.addActionListener(new SortActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Sort16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Tidy Display");
            menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/TidyDisplay16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            menuItem.addActionListener(new FormatRuleFileFunctionsDisplayActionListener());
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Condense Display");
            menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/CondenseDisplay16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            menuItem.addActionListener(new CondenseDisplayActionListener());
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            // The popup's check item starts from the shared setting and its listener copies any
            // change back onto it.
            FindDuplicatesJCheckBoxMenuItem checkBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text",highlightingOnCheckBoxMenuItem.isSelected());
            checkBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            checkBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/HighlightsOn16.gif"));
            checkBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(checkBoxMenuItem);
            // The item listener is added after the item is built with its state, so building it
            // fires no highlight.
            checkBoxMenuItem.addItemListener(new HighlightsOnItemListener());
            // if an external editor has been defined then add menu options
            if (!parentFrame.definedExternalEditorName.equals("")) {
               // only add this if some text is selected
               if (ruleFileFunctionsTestsTextArea.getSelectedText() != null && !ruleFileFunctionsTestsTextArea.getSelectedText().equals("")){
                  // add a separator
                  ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
                  FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
                  externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,KeyEvent.CTRL_MASK));
                  externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame,ruleFileFunctionsTestsTextArea));
                  ruleFileFunctionsMenu.add(externallyEditSelectedTextMenuItem);
               }
               // add a separator
               ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
               // open text in external editor
               FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
               externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,KeyEvent.CTRL_MASK));
               externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame,ruleFileFunctionsTestsTextArea));
               ruleFileFunctionsMenu.add(externallyEditTextMenuItem);               
            }
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Reload File");
            menuItem.addActionListener(new ReloadFileActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/ReloadSourceFile16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Save");
            menuItem.addActionListener(new SaveActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Save16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,KeyEvent.CTRL_MASK)); 
            // Mirrors the south Save button, which setSaveAndSaveAsButtonEnabled keeps current.
            menuItem.setEnabled(saveButton.isEnabled());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Save All");
            menuItem.addActionListener(new SaveAllActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/SaveAll16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,KeyEvent.CTRL_MASK)); 
            menuItem.setEnabled(saveAllButton.isEnabled());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Close");
            menuItem.addActionListener(new CloseActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Close16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            if(ruleFileFunctionsMenu == null || ruleFileFunctionsMenu.getComponentCount() < 1) {
               return;
            }
            // Shown at the mouse point, relative to the text area that was clicked.
            JComponent component = (JComponent)aMouseEvent.getSource();
            ruleFileFunctionsMenu.show(component,aMouseEvent.getX(),aMouseEvent.getY());
         }
      }
   }

   /**
    * Key listener for the conversion tests area: the same re-highlight scheduling, " *" marker and
    * Save refresh as the rule file version, applied to tab 2.
    */
   private final class ConversionFunctionsDisplayKeyListener extends KeyAdapter  {

      //============================================================================================
      // Call methods required to set the buttons as necessary
      //============================================================================================
      public void keyReleased(KeyEvent aKeyEvent) {
         // The same navigation, lock, modifier and Space keys are skipped as in the rule file
         // listener.
         if (aKeyEvent.getKeyCode() != KeyEvent.VK_HOME && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_END && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_RIGHT && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_LEFT && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_UP && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_DOWN && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_PAGE_UP && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_PAGE_DOWN && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_SPACE && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_ALT &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_CONTROL &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_INSERT &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_SHIFT &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK) {  
            // Highlighting runs from a timer 2 seconds after the last key, so typing is not held
            // up by re-highlighting after each key.
            restartHighlightDelayTimer();
         }
         // Compares with the conversion baseline on every key release and adds or strips the " *"
         // on tab 2's title.
         if (!originalConversionFunctionsText.equals(conversionFunctionsTestsTextArea.getText())) {
            if (!tabbedPane.getTitleAt(2).endsWith(" *")) {
               tabbedPane.setTitleAt(2,tabbedPane.getTitleAt(2)+" *");
            }
         } else {
            if (tabbedPane.getTitleAt(2).endsWith(" *")) {
               tabbedPane.setTitleAt(2,tabbedPane.getTitleAt(2).substring(0,tabbedPane.getTitleAt(2).length()-2));
            }
         }
         setSaveAndSaveAsButtonEnabled();
         // Update the undo/redo menu buttons
         updateEditMenuUndoRedoMenuItems();

      }      
   }        

    /**
	* This class implements the mouse listener required to display a
	* popup menu for the conversion functions tests display.
	*/
	private final class ConversionFunctionsDisplayMouseListener extends MouseAdapter
	{
		/**
		 * Builds the conversion tests popup; it has the same items and enabling rules as the rule
		 * file popup, bound to the conversion area.
		 */
		public void mouseReleased(MouseEvent mouse)
		{
			if (mouse.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouse))
			{
				// Icons load through this inner class's loader, which is the dialog's loader too.
				ClassLoader loader = this.getClass().getClassLoader();

				JPopupMenu conversionFunctionsDisplayPopup = new JPopupMenu();

				FindDuplicatesJMenuItem menuItem = null;

				menuItem = new FindDuplicatesJMenuItem("Undo");
				menuItem.addActionListener(new UndoActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Undo16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
				menuItem.setEnabled(conversionFunctionsTestsTextArea.getUndoManager().canUndo());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Undo All");
				menuItem.addActionListener(new UndoAllActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/UndoAll16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
				menuItem.setEnabled(conversionFunctionsTestsTextArea.getUndoManager().canUndo());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());
				
				menuItem = new FindDuplicatesJMenuItem("Redo");
				menuItem.addActionListener(new RedoActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Redo16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
				menuItem.setEnabled(conversionFunctionsTestsTextArea.getUndoManager().canRedo());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Redo All");
				menuItem.addActionListener(new RedoAllActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RedoAll16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
				menuItem.setEnabled(conversionFunctionsTestsTextArea.getUndoManager().canRedo());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Clear Undo");
				menuItem.addActionListener(new InitialiseUndoActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/InitialiseUndo16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.ALT_MASK+InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
				// The undo item is component 0 and the redo item is component 4.
				if (conversionFunctionsDisplayPopup.getComponent(0).isEnabled() ||
				    conversionFunctionsDisplayPopup.getComponent(4).isEnabled()) menuItem.setEnabled(true);
				else menuItem.setEnabled(false);
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
				menuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
				menuItem.addActionListener(new RemoveBlankEntriesActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RemoveBlankEntries16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Sort Entries");
				menuItem.addActionListener(new SortActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Sort16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				FindDuplicatesJMenuItem formatConversionFunctionsDisplayMenuItem = new FindDuplicatesJMenuItem("Tidy Display");
				formatConversionFunctionsDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				formatConversionFunctionsDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/TidyDisplay16.gif"));
				formatConversionFunctionsDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(formatConversionFunctionsDisplayMenuItem);

				// Add the action listener.
				formatConversionFunctionsDisplayMenuItem.addActionListener(new FormatConversionFunctionsDisplayActionListener());

				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				FindDuplicatesJMenuItem condenseConversionFunctionsDisplayMenuItem = new FindDuplicatesJMenuItem("Condense Display");
				condenseConversionFunctionsDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				condenseConversionFunctionsDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/CondenseDisplay16.gif"));
				condenseConversionFunctionsDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(condenseConversionFunctionsDisplayMenuItem);

				// Add the action listener.
				condenseConversionFunctionsDisplayMenuItem.addActionListener(new CondenseDisplayActionListener());

				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem = 
					new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text",highlightingOnCheckBoxMenuItem.isSelected());
				localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				localHighlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/HighlightsOn16.gif"));
				localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(localHighlightingOnCheckBoxMenuItem);

				localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

				// External editor entries need a named editor; the edit-selection entry also needs
				// a non-empty selection.
				if (!parentFrame.definedExternalEditorName.equals(""))
				{
					if (conversionFunctionsTestsTextArea.getSelectedText()!=null)
					{
						if (!conversionFunctionsTestsTextArea.getSelectedText().equals(""))
						{
							conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

							FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
							externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
							externallyEditSelectedTextMenuItem.addActionListener(
								new ExternallyEditSelectedTextActionListener(parentFrame,conversionFunctionsTestsTextArea));
							conversionFunctionsDisplayPopup.add(externallyEditSelectedTextMenuItem);
						}
					}
	
					conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
					externallyEditTextMenuItem.addActionListener(
						new ExternallyEditTextActionListener(parentFrame,conversionFunctionsTestsTextArea));
					conversionFunctionsDisplayPopup.add(externallyEditTextMenuItem);
				}
				
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				// Reload acts on the selected tab, which is the conversion tab while this popup is
				// open.
				menuItem = new FindDuplicatesJMenuItem("Reload File");
				menuItem.addActionListener(new ReloadFileActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/ReloadSourceFile16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Save");
				menuItem.addActionListener(new SaveActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Save16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
				menuItem.setEnabled(saveButton.isEnabled());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Save All");
				menuItem.addActionListener(new SaveAllActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/SaveAll16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
				menuItem.setEnabled(saveAllButton.isEnabled());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Close");
				menuItem.addActionListener(new CloseActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Close16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);

				// Return if no popup menu.
				if (conversionFunctionsDisplayPopup==null) return;

				// Return if no popup menu components.
				if (conversionFunctionsDisplayPopup.getComponentCount()<1) return;

				// The clicked text area is the menu's invoker.
				JComponent parent = (JComponent)mouse.getSource();

				// Display the popup menu (using the mouse position as the reference position).
				conversionFunctionsDisplayPopup.show(parent,mouse.getX(),mouse.getY());
			}
		}
	}
    
    
    /**
	* This class implements the key listener that refreshes the highlighting
	* after a delay and marks the match functions tab title as modified.
	*/
	private final class MatchingFunctionsDisplayKeyListener extends KeyAdapter
	{
		/**
		 * Key listener for the match functions tests area: the nested ifs act as one combined
		 * condition, and unlike the other two listeners Tab is also excluded from scheduling a
		 * re-highlight.
		 */
		public void keyReleased(KeyEvent keyEvent)
		{
			// Navigation, modifier and whitespace keys do not trigger
			// a delayed highlight refresh.
			
			if (keyEvent.getKeyCode()!=KeyEvent.VK_HOME)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_END)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_RIGHT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_LEFT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_UP)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_DOWN)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_PAGE_UP)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_PAGE_DOWN)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_SPACE)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_ALT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_CONTROL)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_NUM_LOCK)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_INSERT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_SHIFT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_CAPS_LOCK)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_SPACE)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_TAB)
			{
				// Each qualifying key restarts the timer, which refreshes 2000 ms after the
				// last such key.
				restartHighlightDelayTimer();
			}

			// The " *" marker on tab 3 follows the comparison with the match baseline on every key
			// release.
			if (!originalMatchFunctionsText.equals(matchFunctionsTestsTextArea.getText()))
			{
				if (!tabbedPane.getTitleAt(3).endsWith(" *"))
					tabbedPane.setTitleAt(3,tabbedPane.getTitleAt(3)+" *");
			}
			else
			{
				if (tabbedPane.getTitleAt(3).endsWith(" *"))
					tabbedPane.setTitleAt(3,tabbedPane.getTitleAt(3).substring(0,tabbedPane.getTitleAt(3).length()-2));
			}
			
			// Save state and undo menu items are refreshed immediately rather than waiting for the
			// timer.
			setSaveAndSaveAsButtonEnabled();

			updateEditMenuUndoRedoMenuItems();
		}
	}

    /**
     * Read-only area on tab 0 holding the test results passed to the constructor; Find and the
     * undo menu also work on it when tab 0 is selected.
     */
    private FindDuplicatesTextArea testResultsTextArea = null;
    /**
     * Read-only coverage reports under each tests area, filled by getCoverageForTab; a click on a
     * line jumps to that function.
     */
    private FindDuplicatesTextArea conversionFunctionsTestsCoverageTextArea;
    private FindDuplicatesTextArea ruleFileFunctionsCoverageTextArea;
    private FindDuplicatesTextArea matchFunctionsTestsCoverageTextArea;
    private FindDuplicatesJScrollPane ruleFileTestsCoverageScrollPane;
    private FindDuplicatesJScrollPane conversionTestsCoverageWestScrollPane;
    private FindDuplicatesJScrollPane matchFunctionsTestsCoverageScrollPane;
  /**
   * Guard for the paired list selection handlers. A handler sets it false while it copies its
   * index to the twin list; the twin's handler, fired during that copy, sees false, sets it back
   * to true and returns instead of copying back. If the twin already had that index no event
   * fires, and the first handler restores true itself at the end.
   */
  private boolean isSelectionListenerFiring = true;
    private final FindDuplicatesFileJMenu fileMenu;
    private final FindDuplicatesEditJMenu editMenu;
    private final FindDuplicatesViewJMenu viewMenu;
    private FindDuplicatesJScrollPane ruleFileFunctionsTestsTextAreaScrollPane;
    private FindDuplicatesJScrollPane conversionFunctionsTestsTextAreaScrollPane;
    private FindDuplicatesJScrollPane matchFunctionsTestsTextAreaScrollPane;
  /**
   * Error counts come from each tab's last highlight pass and warning counts from the number of
   * non-blank coverage lines; saveAction uses them only to choose the wording of its saved
   * message.
   */
  private int ruleFileFunctionErrors = 0;
    private int ruleFileFunctionWarnings = 0;
    private int conversionFunctionErrors = 0;
    private int conversionFunctionWarnings = 0;
  private int matchFunctionErrors = 0;
    private int matchFunctionWarnings = 0;
    
    /**
     * Builds the match functions popup on each right-button release, with the same items and
     * enabling rules as the other two popups.
     */
    private final class MatchingFunctionsDisplayMouseListener extends MouseAdapter { 		
 	    public void mouseReleased(final MouseEvent evt) {
 	    	if(evt.isPopupTrigger() || SwingUtilities.isRightMouseButton(evt)) {
 	    		final ClassLoader classLoader = getClass().getClassLoader();
 	    		final JPopupMenu menu = new JPopupMenu();
 	    	
 		    	final FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
 			    undoMenuItem.addActionListener(new UndoActionListener());
 			    undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Undo16.gif"));
 			    undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
 			    undoMenuItem.setEnabled(matchFunctionsTestsTextArea.getUndoManager().canUndo());
 			    menu.add(undoMenuItem);

 			    menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
 			    undoAllMenuItem.addActionListener(new UndoAllActionListener());
 			    undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/UndoAll16.gif"));
 			    undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, 
	    	    		ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK));
 			    undoAllMenuItem.setEnabled(matchFunctionsTestsTextArea.getUndoManager().canUndo());
 			    menu.add(undoAllMenuItem);
 			    
 			   menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
 			    redoMenuItem.addActionListener(new RedoActionListener());
 			    redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Redo16.gif"));
 			    redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
 			    redoMenuItem.setEnabled(matchFunctionsTestsTextArea.getUndoManager().canRedo());
 			    menu.add(redoMenuItem);
 	    	
 			    menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
 			    redoAllMenuItem.addActionListener(new RedoAllActionListener());
 			    redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/RedoAll16.gif"));
 			    redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, 
	    	    		ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK));
 			    redoAllMenuItem.setEnabled(matchFunctionsTestsTextArea.getUndoManager().canRedo());
 			    menu.add(redoAllMenuItem);
 			    
 			    menu.add(new FindDuplicatesMenuSeparator());
	    		
 			    final FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
 			    initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
 			    initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/InitialiseUndo16.gif"));
 			    initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, 
	    	    		ActionEvent.ALT_MASK | ActionEvent.CTRL_MASK | 
	    	    		ActionEvent.SHIFT_MASK));
 			    
 			    // Clear Undo is enabled when either single-step undo or redo is, read from the
 			    // items built just above.
 			    initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
 			    menu.add(initialiseUndoMenuItem);
 			   
 			   menu.add(new FindDuplicatesMenuSeparator());
 			   
 			    final FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = 
 			    	new FindDuplicatesJMenuItem("Remove Duplicated Entries");
 			    removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
 			    removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
 			    removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, 
	    	    		ActionEvent.CTRL_MASK));
 			    menu.add(removeDuplicatedEntriesMenuItem);
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    		
 	    		final FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
 			    removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
 			    removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
 			    removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, 
	    	    		ActionEvent.CTRL_MASK));
 			    menu.add(removeBlankEntriesMenuItem);
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 		    	
 	    		final FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
 			    sortEntriesMenuItem.addActionListener(new SortActionListener());
 			    sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Sort16.gif"));
 			    sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, 
	    	    		ActionEvent.CTRL_MASK));
 			    menu.add(sortEntriesMenuItem);
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    	
 	    		final FindDuplicatesJMenuItem tidyDisplayMenuItem = new FindDuplicatesJMenuItem("Tidy Display");
 	    		tidyDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
 	    		tidyDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/TidyDisplay16.gif"));
 			    tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, 
	    	    		ActionEvent.CTRL_MASK));
 	    		menu.add(tidyDisplayMenuItem);
 	    		
 	    		tidyDisplayMenuItem.addActionListener(new FormatMatchFunctionsDisplayActionListener());
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    		
 	    		final FindDuplicatesJMenuItem condenseDisplayMenuItem = new FindDuplicatesJMenuItem("Condense Display");
 	    		condenseDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
 	    		condenseDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/CondenseDisplay16.gif"));
 			    condenseDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, 
	    	    		ActionEvent.CTRL_MASK));
 	    		menu.add(condenseDisplayMenuItem);
 	    		
 	    		condenseDisplayMenuItem.addActionListener(new CondenseDisplayActionListener());
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    	
 	    		final FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem = 
 	    			new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", highlightingOnCheckBoxMenuItem.isSelected());
 	    		localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
 	    		localHighlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/HighlightsOn16.gif"));
 	    		localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, 
	    	    		ActionEvent.CTRL_MASK));
 	    		menu.add(localHighlightingOnCheckBoxMenuItem);
 	    		
 	    		localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());
 	    		
 	    		// External editor entries need a named editor; the edit-selection entry also needs
 	    		// a non-empty selection in the match area.
 	    		if(!(parentFrame.definedExternalEditorName.equals(""))) { // Only add the options if an external editor is defined
 		    		if(matchFunctionsTestsTextArea.getSelectedText() != null &&
 		    				!matchFunctionsTestsTextArea.getSelectedText().equals("")) {
 		    			menu.add(new FindDuplicatesMenuSeparator());
	    				
	    				final FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = 
	    					new FindDuplicatesExternallyEditSelectedTextJMenuItem();
	    				
	    				externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, 
	    	    			ActionEvent.CTRL_MASK));
	    				externallyEditSelectedTextMenuItem.addActionListener(
	        					new ExternallyEditSelectedTextActionListener(parentFrame, matchFunctionsTestsTextArea));
	    	
	    				menu.add(externallyEditSelectedTextMenuItem);
		    		}
		    		
		    		menu.add(new FindDuplicatesMenuSeparator());
		    		
		    		final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = 
						new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, 
	    			    ActionEvent.CTRL_MASK));
					externallyEditTextMenuItem.addActionListener(
	    					new ExternallyEditTextActionListener(parentFrame, matchFunctionsTestsTextArea));
	    			menu.add(externallyEditTextMenuItem);
 	    		}
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    		
 	    		final FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
 			    reloadMenuItem.addActionListener(new ReloadFileActionListener());
 			    reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/ReloadSourceFile16.gif"));
 			    reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, 
	    	    		ActionEvent.CTRL_MASK));
 			    
 			    menu.add(reloadMenuItem);
 			   menu.add(new FindDuplicatesMenuSeparator());
	    		
 			    final FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
 			    saveMenuItem.addActionListener(new SaveActionListener());
 			    saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Save16.gif"));
 			    saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, 
    	    		ActionEvent.CTRL_MASK));
 			    // Save and Save All copy the south buttons' state.
 			    saveMenuItem.setEnabled(saveButton.isEnabled());
 			    menu.add(saveMenuItem);
 			    
 			    menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem saveAllMenuItem = new FindDuplicatesJMenuItem("Save All");
 			    saveAllMenuItem.addActionListener(new SaveAllActionListener());
 			    saveAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/SaveAll16.gif"));
 			    saveAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, 
    	    		ActionEvent.CTRL_MASK));
 			    saveAllMenuItem.setEnabled(saveAllButton.isEnabled());
 			    menu.add(saveAllMenuItem);
 			    
 			    menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
 			    closeMenuItem.addActionListener(new CloseActionListener());
 			    closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Close16.gif"));
 			    closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, 
	    	    		ActionEvent.CTRL_MASK));
	    		menu.add(closeMenuItem);
	    		
	    		if(menu == null || menu.getComponentCount() < 1)
	    			return;
	    		
				final JComponent invoker = (JComponent)evt.getSource();
				
				menu.show(invoker, evt.getX(), evt.getY());
	    	}
 	    }
 	}

   /**
    * Guard shared by the three highlight methods: a call made while any highlight pass is still
    * running returns at once without doing anything.
    */
   private boolean inHighlighter = false;

   /**
    * Side panels beside each tests area. Each highlight pass gives its panel the 1-based numbers
    * of the lines with errors and the total number of lines.
    */
   private RedButtonPanel redButtonPanelRuleFile;
   private RedButtonPanel redButtonPanelConversionFunctions;
   private RedButtonPanel redButtonPanelMatchFunctions;

   /**
    * View menu item for tooltips, built with its own behaviour.
    */
   private FindDuplicatesViewToolTipsJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
   /**
    * Three split panes per tab: a vertical one with the tests above the coverage at half the
    * screen height, an inner horizontal one with the tests beside the right list at three fifths
    * of the width, and an outer one with the left list at one sixth of the width. resetDividers
    * puts them back.
    */
   private JSplitPane ruleFileTestsSplitPane;
   private JSplitPane ruleFileEastSplitPane;
   private JSplitPane ruleFileWestSplitPane;
   private JSplitPane conversionTestsEastSplitPane;
   private JSplitPane conversionEastSplitPane;
   private JSplitPane conversionFunctionsWestSplitPane;
   private JSplitPane matchFunctionsTestsEastSplitPane;
   private JSplitPane matchFunctionsEastSplitPane;
   private JSplitPane matchFunctionsWestSplitPane;


   /** Creates a new instance of TestResultsFDRDialog. */

   @SuppressWarnings("deprecation")
    public TestResultsFDRDialog(final FindDuplicatesUI parentFrame, final String testResults) {

      // The title here is a literal; the boolean passed with it is handed to the superclass.
      super(parentFrame, "Internal Test Results", true);

      /* get a reference to the parent*/

      this.parentFrame = parentFrame;

      // Screen size less 40 pixels each way; these sizes place the dividers, and the dialog itself
      // is made a further 80 and 60 pixels smaller. Example: a 1920 by 1080 screen gives 1880 by
      // 1040, and a dialog of 1800 by 980.
      final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
      final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

      setLayout(new BorderLayout()); // Set up the layout of the main window


      /* create menubar and menu*/

      JMenuBar menuBar = new JMenuBar();



      // File, Edit and View menus are built here and filled with items wired to the listeners
      // above.
      fileMenu = new FindDuplicatesFileJMenu();

      editMenu = new FindDuplicatesEditJMenu();

      viewMenu = new FindDuplicatesViewJMenu();


      // Reload acts on the selected function tab only.
      final FindDuplicatesJMenuItem reloadMenuItem;

      /* Reload the file*/

      reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");


      reloadMenuItem.addActionListener(new ReloadFileActionListener());


      reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ReloadSourceFile16.gif"));

      reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));

      fileMenu.add(reloadMenuItem);

      fileMenu.add(new FindDuplicatesMenuSeparator());


      // Saving through the menu uses the same listener as the south button; its enabled state is
      // copied from that button.
      saveMenuItem = new FindDuplicatesSaveJMenuItem();

      fileMenu.add(saveMenuItem);

      saveMenuItem.addActionListener(new SaveActionListener());

      saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));

      fileMenu.add(new FindDuplicatesMenuSeparator());

      saveAllMenuItem = new FindDuplicatesSaveAllJMenuItem();

      fileMenu.add(saveAllMenuItem);

      saveAllMenuItem.addActionListener(new SaveAllActionListener());

      saveAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));

      fileMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesCloseJMenuItem closeMenuItem = new FindDuplicatesCloseJMenuItem();

      fileMenu.add(closeMenuItem);

      closeMenuItem.addActionListener(new CloseActionListener());

      closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));


      /* Get the class loader*/

      final ClassLoader classLoader = this.getClass().getClassLoader();

      /* set up the required menu items and their action listeners*/


      undoMenuItem = new FindDuplicatesJMenuItem("Undo");

      // The menu bar undo items work on whichever tab is selected, through getApplicableTextArea.
      undoMenuItem.addActionListener(new UndoActionListener());

      undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));

      undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));

      editMenu.add(undoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");

      undoAllMenuItem.addActionListener(new UndoAllActionListener());

      undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));

      undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK
              | InputEvent.SHIFT_MASK));

      editMenu.add(undoAllMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      redoMenuItem = new FindDuplicatesJMenuItem("Redo");

      redoMenuItem.addActionListener(new RedoActionListener());

      redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));

      redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));

      editMenu.add(redoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");

      redoAllMenuItem.addActionListener(new RedoAllActionListener());

      redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));

      redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));

      editMenu.add(redoAllMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");


      initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());

      initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));

      initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK | InputEvent.ALT_MASK));

      editMenu.add(initialiseUndoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      final FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");

      removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());

      removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));

      removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));

      editMenu.add(removeDuplicatedEntriesMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());


      final FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");


      removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());


      removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));


      removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));


      editMenu.add(removeBlankEntriesMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      final FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");


      sortEntriesMenuItem.addActionListener(new SortActionListener());


      sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));

      sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));

      editMenu.add(sortEntriesMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());


      final FindDuplicatesJMenuItem tidyDisplayMenuItem = new FindDuplicatesJMenuItem("Tidy Display");
      tidyDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

   /*
   this reformats the tests of the selected tab
   */

      tidyDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TidyDisplay16.gif"));

      tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));

      editMenu.add(tidyDisplayMenuItem);

      // Picks the formatter by tab: tab 2 gets the three-column conversion layout, tab 3 the
      // four-column match layout and any other tab the four-column rule file layout.
      tidyDisplayMenuItem.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent actionEvent) {
            // The selected tab is read when the item is chosen, not when the menu is built.
            if (tabbedPane.getSelectedIndex() == 2) formatConversionFunctionsDisplayAction();
            else if (tabbedPane.getSelectedIndex() == 3) formatMatchFunctionsDisplayAction();
            else formatRuleFileFunctionsDisplayAction();
         }
      });

      editMenu.add(new FindDuplicatesMenuSeparator());


      final FindDuplicatesJMenuItem condenseDisplayMenuItem = new FindDuplicatesJMenuItem("Condense Display");
      condenseDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

      condenseDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/CondenseDisplay16.gif"));

      condenseDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));

      editMenu.add(condenseDisplayMenuItem);

      condenseDisplayMenuItem.addActionListener(new CondenseDisplayActionListener());

      editMenu.add(new FindDuplicatesMenuSeparator());


//         Check box menu item for turning highlighting off and on

      highlightingOnCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", true);
      // Highlighting starts on; turning it off keeps the red error marks and drops only the colour
      // tints of valid fields.
      highlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);


      highlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif"));

      highlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));

      editMenu.add(highlightingOnCheckBoxMenuItem);

      highlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

      // The side panel items start checked, meaning the panels are visible.
      viewMenu.add(viewLeftFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Left Function Window", true));

      viewLeftFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));

      viewLeftFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewLeftFunctionWindowItemListener());

      viewLeftFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));

      // Disabled until setSaveAndSaveAsButtonEnabled sees a function tab selected, at the end of
      // the constructor and on each tab change.
      viewLeftFunctionWindowsCheckBoxMenuItem.setEnabled(false);


      viewMenu.add(new FindDuplicatesMenuSeparator());

      viewMenu.add(viewRightFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Right Function Window", true));

      viewRightFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));

      viewRightFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewRightFunctionWindowItemListener());

      viewRightFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK | InputEvent.ALT_MASK));

      viewRightFunctionWindowsCheckBoxMenuItem.setEnabled(false);

      viewMenu.add(new FindDuplicatesMenuSeparator());

      // Tooltip toggle item; it manages itself.
      viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem();

      viewMenu.add(viewToolTipsCheckBoxMenuItem);

      viewMenu.add(new FindDuplicatesMenuSeparator());


      final FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips");

      viewMenu.add(viewControlToolTipsMenuItem);

      viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));

      viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ControlToolTips16.gif"));

      viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));

      viewMenu.add(new FindDuplicatesMenuSeparator());


      // Repaint item, given the parent frame.
      final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(parentFrame);

      viewMenu.add(viewRepaintScreenMenuItem);


      menuBar.add(fileMenu);

      menuBar.add(editMenu);

      menuBar.add(viewMenu);


      /* add menubar to frame*/

      setJMenuBar(menuBar);


      // Single-cell panel so the tab pane fills the dialog's centre.
      JPanel centerPanel = new JPanel(new GridLayout(1, 1));


      // The results text is shown exactly as passed in.
      testResultsTextArea = new FindDuplicatesTextArea(testResults, 15, 15);

      tabbedPane = new FindDuplicatesJTabbedPane();

      // The tab font size follows the label font size preference.
      tabbedPane.setFont(new Font(centerPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
      tabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

      tabbedPane.addChangeListener(new TabbedPaneChangeListener());

      FindDuplicatesJScrollPane matchResultsScrollPane = new FindDuplicatesJScrollPane(testResultsTextArea);

      // Tab 0. Tabs are added in the order results, rule file, conversion, match, and the rest of
      // the class addresses them by the indexes 0 to 3 that this order gives.
      tabbedPane.addTab("Internal Test Results", matchResultsScrollPane);


      testResultsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

      testResultsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

      /*
        highlight all failures in the match results
       */

      highlightFailuresInInternalTestArea();

      // Failures are marked before the area is made read-only; the marks are highlights and do not
      // change the text.
      testResultsTextArea.setEditable(false);

      testResultsTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));

      testResultsTextArea.setCaretPosition(0);

      centerPanel.add(tabbedPane);


      /* *******************************************************/

      /* for Rule File Functions Tab*/

      /* *******************************************************/

      final FindDuplicatesJScrollPane ruleFileFunctionsEastJListScrollPane;

      // The right-hand panel and list are built whether or not the test file can be read.
      eastRuleFilePanel = new JPanel(new GridLayout(1, 1));

      ruleFileEastFunctionsJList = new FindDuplicatesRuleFileFunctionsJList(parentFrame);

      // List entries are function signatures; the text before each entry's first "(" is treated as
      // the function's name.
      ruleFileEastFunctionsJList.setListData(RuleFileInternalFunctions.getInternalfunctionsStringArray());

      // Double-click inserts a sample call into the tests; see RuleFileFunctionsJListMouseAdapter.
      ruleFileEastFunctionsJList.addMouseListener(new RuleFileFunctionsJListMouseAdapter());

      // The list also gets the tests area's focus listener, so focus leaving the list refreshes
      // the stored caret from the tests area.
      ruleFileEastFunctionsJList.addFocusListener(new RuleFileFunctionsFocusListener());

      ListSelectionModel listSelectionModelRuleFileEastFunctionsJList = ruleFileEastFunctionsJList.getSelectionModel();

      // A selection in the right list mirrors to the left list and scrolls the tests to that
      // function.
      listSelectionModelRuleFileEastFunctionsJList.addListSelectionListener(new ListSelectionListener() {


         @Override
         public void valueChanged(ListSelectionEvent listSelectionEvent) {

            TestResultsFDRDialog.this.addListSelectionRuleFileFunctionsEastJListListenerAction(listSelectionEvent);

         }
      });

      // Drag lets list entries be dropped into a tests area, where DNDTransferHandler inserts them
      // followed by two spaces.
      ruleFileEastFunctionsJList.setDragEnabled(true);

      ruleFileFunctionsEastJListScrollPane = new FindDuplicatesJScrollPane(ruleFileEastFunctionsJList);

      FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel(" ");

      // A throwaway label supplies the usual label colour for the border title.
      ruleFileFunctionsEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
              "Rule File Functions",
              TitledBorder.LEFT,
              TitledBorder.TOP,
              new Font(ruleFileFunctionsEastJListScrollPane.getFont().getFontName(),
                      Font.BOLD,
                      SystemPreferences.getLabelFontSize()),
              labelForBorderTitleFont.getForeground()));

      eastRuleFilePanel.add(ruleFileFunctionsEastJListScrollPane);

      // The file must exist, be readable and be a regular file; otherwise the tab, its tests and
      // coverage areas, its left panel and its split panes are never created.
      File testInternalRuleFileFunctionsFile = new File(parentFrame.systemInternalRuleFileInternalFunctionsFileName);

      if (testInternalRuleFileFunctionsFile.exists() && testInternalRuleFileFunctionsFile.canRead() && testInternalRuleFileFunctionsFile.isFile()) {

         // The file is read whole into one string and becomes the area's initial text.
         String testInternalColumnRuleFileFunctions = BossCatReadFile.readWholeFileIntoString(parentFrame.systemInternalRuleFileInternalFunctionsFileName);

         ruleFileFunctionsTestsTextArea = new FindDuplicatesTextArea(testInternalColumnRuleFileFunctions, 15, 15);

         // Whatever the area's undo manager recorded while being built is dropped, so undo cannot
         // empty the loaded text.
         ruleFileFunctionsTestsTextArea.getUndoManager().discardAllEdits();

         ruleFileFunctionsTestsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

         ruleFileFunctionsTestsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

         // The tests areas are editable, unlike the results and coverage areas.
         ruleFileFunctionsTestsTextArea.setEditable(true);

         // Each tests area gets its own handler instance, so the Positions recorded by one export
         // are not shared between areas.
         ruleFileFunctionsTestsTextArea.setTransferHandler(new DNDTransferHandler());

         ruleFileFunctionsTestsTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));

         ruleFileFunctionsTestsTextArea.setCaretPosition(0);

         /* must place the text area inside a scroll pane*/

         ruleFileFunctionsTestsTextAreaScrollPane = new FindDuplicatesJScrollPane(ruleFileFunctionsTestsTextArea);

         ruleFileFunctionsTestsTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Tests ",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(ruleFileFunctionsTestsTextAreaScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));

         // Right-click popup, key handling and focus tracking for this tests area.
         ruleFileFunctionsTestsTextArea.addMouseListener(new RuleFileFunctionsDisplayMouseListener());

         ruleFileFunctionsTestsTextArea.addKeyListener(new RuleFileFunctionsDisplayKeyListener());

         // Focus loss records the caret and selection used by the list double-click insert.
         ruleFileFunctionsTestsTextArea.addFocusListener(new RuleFileFunctionsFocusListener());

         // The side panel is built around the tests area.
         redButtonPanelRuleFile = new RedButtonPanel(ruleFileFunctionsTestsTextArea);

         FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanelRuleFile);
         /*
         set up a panel for the text area and the redbutton panel
         */

         JPanel listAndButtonPanel = new JPanel(new BorderLayout());

         // Tests in the centre, side panel to their right.
         listAndButtonPanel.add("Center", ruleFileFunctionsTestsTextAreaScrollPane);

         listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

         // The coverage text is filled later by getCoverageForTab.
         ruleFileFunctionsCoverageTextArea = new FindDuplicatesTextArea("", 15, 5);

         ruleFileFunctionsCoverageTextArea.setForeground(Color.orange.darker());

         ruleFileFunctionsCoverageTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

         // Clicking a coverage line jumps to that function's tests.
         ruleFileFunctionsCoverageTextArea.addMouseListener(new RuleFileTestsCoverageTextAreaMouseListener());

         ruleFileFunctionsCoverageTextArea.setEditable(false);

         ruleFileFunctionsCoverageTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));

         ruleFileFunctionsCoverageTextArea.setCaretPosition(0);

         /* must place the text area inside a scroll pane*/

         ruleFileTestsCoverageScrollPane = new FindDuplicatesJScrollPane(ruleFileFunctionsCoverageTextArea);

         ruleFileTestsCoverageScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Tests Coverage",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(ruleFileFunctionsEastJListScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));
         /*
         tests above the coverage, the function lists either side
         */

         ruleFileTestsSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, listAndButtonPanel, ruleFileTestsCoverageScrollPane);

         // Integer division happens first; a 1040-pixel height gives 1040 / 4 * 2 = 520.
         ruleFileTestsSplitPane.setDividerLocation(frameHeight / 4 * 2);

         // Inner split: tests and coverage on the left, the right list panel on the right.
         ruleFileEastSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, ruleFileTestsSplitPane, eastRuleFilePanel);

         // For a width of 1880 the divider sits at 1880 / 5 * 3 = 1128.
         ruleFileEastSplitPane.setDividerLocation(frameWidth / 5 * 3);

         // The left-hand panel exists only when the rule file tab is built.
         westRuleFilePanel = new JPanel(new GridLayout(1, 1));

         ruleFileFunctionsWestJList = new FindDuplicatesRuleFileFunctionsJList(parentFrame);

         ruleFileFunctionsWestJList.setListData(RuleFileInternalFunctions.getInternalfunctionsStringArray());

         ruleFileFunctionsWestJList.addMouseListener(new RuleFileFunctionsJListMouseAdapter());

         ruleFileFunctionsWestJList.addFocusListener(new RuleFileFunctionsFocusListener());

         ListSelectionModel listSelectionModelRuleFileWestFunctionsJList = ruleFileFunctionsWestJList.getSelectionModel();

         listSelectionModelRuleFileWestFunctionsJList.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent listSelectionEvent) {
               TestResultsFDRDialog.this.addListSelectionRuleFileFunctionsWestJListListenerAction(listSelectionEvent);

            }
         });

         ruleFileFunctionsWestJList.setDragEnabled(true);

         FindDuplicatesJScrollPane ruleFileFunctionsWestJListScrollPane = new FindDuplicatesJScrollPane(ruleFileFunctionsWestJList);

         ruleFileFunctionsWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Rule File Functions",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(ruleFileFunctionsWestJListScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));

         westRuleFilePanel.add(ruleFileFunctionsWestJListScrollPane);

         // Outer split: left list, then everything else.
         ruleFileWestSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, westRuleFilePanel, ruleFileEastSplitPane);

         // For a width of 1880 the divider sits at 1880 / 6 = 313.
         ruleFileWestSplitPane.setDividerLocation(frameWidth / 6);

         // Added only when its file was readable, as tab 1.
         tabbedPane.addTab("Rule File Function Tests", ruleFileWestSplitPane);


      }

      /* *******************************************************/

      /* for Conversion Functions Tab*/

      /* *******************************************************/

      final FindDuplicatesJScrollPane conversionFunctionsEastJListScrollPane;

      // Conversion tab: the same layout as the rule file tab, with conversion functions and its
      // own listeners.
      eastConversionPanel = new JPanel(new GridLayout(1, 1));

      conversionFunctionsEastJList = new FindDuplicatesConversionFunctionsJList(parentFrame);

      // The conversion function signatures fill both conversion lists and also supply valid names
      // to isAValidConversionFunctionName.
      conversionFunctionsEastJList.setListData(ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions());

      conversionFunctionsEastJList.addMouseListener(new ConversionFunctionsJListMouseAdapter());

      conversionFunctionsEastJList.addFocusListener(new ConversionFunctionsFocusListener());

      ListSelectionModel listSelectionModelConversionEastFunctionsJList = conversionFunctionsEastJList.getSelectionModel();

      listSelectionModelConversionEastFunctionsJList.addListSelectionListener(new ListSelectionListener() {


         @Override
         public void valueChanged(ListSelectionEvent listSelectionEvent) {

            TestResultsFDRDialog.this.addListSelectionConversionFunctionsEastJListListenerAction(listSelectionEvent);

         }
      });

      conversionFunctionsEastJList.setDragEnabled(true);

      conversionFunctionsEastJListScrollPane = new FindDuplicatesJScrollPane(conversionFunctionsEastJList);

      conversionFunctionsEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
              "Conversion Functions",
              TitledBorder.LEFT,
              TitledBorder.TOP,
              new Font(conversionFunctionsEastJListScrollPane.getFont().getFontName(),
                      Font.BOLD,
                      SystemPreferences.getLabelFontSize()),
              labelForBorderTitleFont.getForeground()));

      eastConversionPanel.add(conversionFunctionsEastJListScrollPane);

      // The conversion test file must exist, be readable and be a regular file before the tab is
      // built.
      File testInternalConversionFunctionsFile = new File(parentFrame.systemInternalConversionFunctionsFileName);

      if (testInternalConversionFunctionsFile.exists() && testInternalConversionFunctionsFile.canRead() && testInternalConversionFunctionsFile.isFile()) {

         String testInternalColumnConversionFunctions = BossCatReadFile.readWholeFileIntoString(parentFrame.systemInternalConversionFunctionsFileName);

         conversionFunctionsTestsTextArea = new FindDuplicatesTextArea(testInternalColumnConversionFunctions, 15, 15);

         conversionFunctionsTestsTextArea.getUndoManager().discardAllEdits();

         conversionFunctionsTestsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

         conversionFunctionsTestsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

         conversionFunctionsTestsTextArea.setEditable(true);

         // Its own transfer handler, like the other tests areas.
         conversionFunctionsTestsTextArea.setTransferHandler(new DNDTransferHandler());

         conversionFunctionsTestsTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));

         conversionFunctionsTestsTextArea.setCaretPosition(0);

         /* must place the text area inside a scroll pane*/

         conversionFunctionsTestsTextAreaScrollPane = new FindDuplicatesJScrollPane(conversionFunctionsTestsTextArea);

         conversionFunctionsTestsTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Tests ",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(conversionFunctionsTestsTextAreaScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));
         /*
         ************************************************************************************************************
         need a mouse adaptor listener to get the mouse clicks and context menu
         ************************************************************************************************************
         */
         conversionFunctionsTestsTextArea.addMouseListener(new ConversionFunctionsDisplayMouseListener());

         // Key releases schedule the delayed highlight and update the " *" marker.
         conversionFunctionsTestsTextArea.addKeyListener(new ConversionFunctionsDisplayKeyListener());

         conversionFunctionsTestsTextArea.addFocusListener(new ConversionFunctionsFocusListener());

         // Side panel for conversion errors, refreshed by highlightConversionFunctionsDisplay.
         redButtonPanelConversionFunctions = new RedButtonPanel(conversionFunctionsTestsTextArea);

         FindDuplicatesJScrollPane redButtonPanelConversionFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanelConversionFunctions);
         /*
         set up a panel for the text area and the redbutton panel
         */

         JPanel listAndButtonPanel = new JPanel(new BorderLayout());

         listAndButtonPanel.add("Center", conversionFunctionsTestsTextAreaScrollPane);

         listAndButtonPanel.add("East", redButtonPanelConversionFunctionsScrollPane);

         conversionFunctionsTestsCoverageTextArea = new FindDuplicatesTextArea("", 15, 5);

         conversionFunctionsTestsCoverageTextArea.setForeground(Color.orange.darker());

         conversionFunctionsTestsCoverageTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

         conversionFunctionsTestsCoverageTextArea.addMouseListener(new ConversionFunctionsTestsCoverageTextAreaMouseListener());

         conversionFunctionsTestsCoverageTextArea.setEditable(false);

         conversionFunctionsTestsCoverageTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));

         conversionFunctionsTestsCoverageTextArea.setCaretPosition(0);

         /* must place the text area inside a scroll pane*/

         conversionTestsCoverageWestScrollPane = new FindDuplicatesJScrollPane(conversionFunctionsTestsCoverageTextArea);

         conversionTestsCoverageWestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Tests Coverage",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(conversionFunctionsEastJListScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));
         /*
         tests above the coverage, the function lists either side
         */

         conversionTestsEastSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, listAndButtonPanel, conversionTestsCoverageWestScrollPane);

         // Same divider proportions as the rule file tab.
         conversionTestsEastSplitPane.setDividerLocation(frameHeight / 4 * 2);

         conversionEastSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, conversionTestsEastSplitPane, eastConversionPanel);

         conversionEastSplitPane.setDividerLocation(frameWidth / 5 * 3);

         westConversionsPanel = new JPanel(new GridLayout(1, 1));

         conversionFunctionsWestJList = new FindDuplicatesConversionFunctionsJList(parentFrame);

         conversionFunctionsWestJList.setListData(ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions());

         conversionFunctionsWestJList.addMouseListener(new ConversionFunctionsJListMouseAdapter());

         conversionFunctionsWestJList.addFocusListener(new ConversionFunctionsFocusListener());

         ListSelectionModel listSelectionModelConversionWestFunctionsJList = conversionFunctionsWestJList.getSelectionModel();

         listSelectionModelConversionWestFunctionsJList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent listSelectionEvent) {
               TestResultsFDRDialog.this.addListSelectionConversionFunctionsWestJListListenerAction(listSelectionEvent);

            }
         });

         conversionFunctionsWestJList.setDragEnabled(true);

         FindDuplicatesJScrollPane conversionFunctionsWestJListScrollPane = new FindDuplicatesJScrollPane(conversionFunctionsWestJList);

         conversionFunctionsWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Conversion Functions",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(conversionFunctionsWestJListScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));

         westConversionsPanel.add(conversionFunctionsWestJListScrollPane);

         conversionFunctionsWestSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, westConversionsPanel, conversionEastSplitPane);

         conversionFunctionsWestSplitPane.setDividerLocation(frameWidth / 6);

         // Added as tab 2.
         tabbedPane.addTab("Conversion Functions Tests", conversionFunctionsWestSplitPane);

      }

      /* *******************************************************/

      /* for Match Functions Tab*/

      /* *******************************************************/

      final FindDuplicatesJScrollPane matchFunctionsEastJListScrollPane;

      // Match functions tab: the same layout again, with the match functions list data and
      // listeners.
      eastMatchPanel = new JPanel(new GridLayout(1, 1));

      matchFunctionsEastJList = new FindDuplicatesMatchingFunctionsJList(parentFrame);

      // Match function signatures fill both match lists and supply isAValidMatchingFunctionName.
      matchFunctionsEastJList.setListData(ColumnMatchingFunctions.getColumnMatchingFunctions());

      matchFunctionsEastJList.addMouseListener(new MatchingFunctionsJListMouseAdapter());

      matchFunctionsEastJList.addFocusListener(new MatchFunctionsFocusListener());

      ListSelectionModel listSelectionModelMatchEastFunctionsJList = matchFunctionsEastJList.getSelectionModel();

      listSelectionModelMatchEastFunctionsJList.addListSelectionListener(new ListSelectionListener() {


         @Override
         public void valueChanged(ListSelectionEvent listSelectionEvent) {

            TestResultsFDRDialog.this.addListSelectionMatchFunctionsEastJListListenerAction(listSelectionEvent);

         }
      });

      matchFunctionsEastJList.setDragEnabled(true);

      matchFunctionsEastJListScrollPane = new FindDuplicatesJScrollPane(matchFunctionsEastJList);

      matchFunctionsEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
              "Match Functions",
              TitledBorder.LEFT,
              TitledBorder.TOP,
              new Font(matchFunctionsEastJListScrollPane.getFont().getFontName(),
                      Font.BOLD,
                      SystemPreferences.getLabelFontSize()),
              labelForBorderTitleFont.getForeground()));

      eastMatchPanel.add(matchFunctionsEastJListScrollPane);

      File testInternalMatchingFunctionsFile = new File(parentFrame.systemInternalMatchingFunctionsFileName);

      // The match tab is built only when its test file exists, is readable and is a regular file.
      if (testInternalMatchingFunctionsFile.exists() && testInternalMatchingFunctionsFile.canRead() && testInternalMatchingFunctionsFile.isFile()) {

         String testInternalColumnMatchingFunctions = BossCatReadFile.readWholeFileIntoString(parentFrame.systemInternalMatchingFunctionsFileName);

         matchFunctionsTestsTextArea = new FindDuplicatesTextArea(testInternalColumnMatchingFunctions, 15, 15);

         matchFunctionsTestsTextArea.getUndoManager().discardAllEdits();

         matchFunctionsTestsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

         matchFunctionsTestsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

         matchFunctionsTestsTextArea.setEditable(true);

         matchFunctionsTestsTextArea.setTransferHandler(new DNDTransferHandler());

         matchFunctionsTestsTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));

         matchFunctionsTestsTextArea.setCaretPosition(0);

         /* must place the text area inside a scroll pane*/

         matchFunctionsTestsTextAreaScrollPane = new FindDuplicatesJScrollPane(matchFunctionsTestsTextArea);

         matchFunctionsTestsTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Tests ",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(matchFunctionsEastJListScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));
         /*
         need to add the mouse and key listeners to allow the mouse menu to work or the key combinations
         */
         matchFunctionsTestsTextArea.addMouseListener(new MatchingFunctionsDisplayMouseListener());

         // Note this key listener also skips Tab when deciding whether to re-highlight.
         matchFunctionsTestsTextArea.addKeyListener(new MatchingFunctionsDisplayKeyListener());

         matchFunctionsTestsTextArea.addFocusListener(new MatchFunctionsFocusListener());


         // Side panel for match errors, refreshed by highlightMatchFunctionsDisplay.
         redButtonPanelMatchFunctions = new RedButtonPanel(matchFunctionsTestsTextArea);

         FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanelMatchFunctions);
         /*
         set up a panel for the text area and the redbutton panel
         */

         JPanel listAndButtonPanel = new JPanel(new BorderLayout());

         listAndButtonPanel.add("Center", matchFunctionsTestsTextAreaScrollPane);

         listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

         matchFunctionsTestsCoverageTextArea = new FindDuplicatesTextArea("", 15, 5);

         matchFunctionsTestsCoverageTextArea.setForeground(Color.orange.darker());

         matchFunctionsTestsCoverageTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

         matchFunctionsTestsCoverageTextArea.addMouseListener(new MatchFunctionsTestsCoverageTextAreaMouseListener());

         matchFunctionsTestsCoverageTextArea.setEditable(false);

         matchFunctionsTestsCoverageTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));

         matchFunctionsTestsCoverageTextArea.setCaretPosition(0);

         /* must place the text area inside a scroll pane*/

         matchFunctionsTestsCoverageScrollPane = new FindDuplicatesJScrollPane(matchFunctionsTestsCoverageTextArea);

         matchFunctionsTestsCoverageScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Tests Coverage",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(matchFunctionsEastJListScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));
         /*
         tests above the coverage, the function lists either side
         */

         matchFunctionsTestsEastSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, listAndButtonPanel, matchFunctionsTestsCoverageScrollPane);

         matchFunctionsTestsEastSplitPane.setDividerLocation(frameHeight / 4 * 2);

         matchFunctionsEastSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, matchFunctionsTestsEastSplitPane, eastMatchPanel);

         matchFunctionsEastSplitPane.setDividerLocation(frameWidth / 5 * 3);

         westMatchPanel = new JPanel(new GridLayout(1, 1));

         matchFunctionsWestJList = new FindDuplicatesMatchingFunctionsJList(parentFrame);

         matchFunctionsWestJList.setListData(ColumnMatchingFunctions.getColumnMatchingFunctions());

         matchFunctionsWestJList.addMouseListener(new MatchingFunctionsJListMouseAdapter());

         matchFunctionsWestJList.addFocusListener(new MatchFunctionsFocusListener());

         ListSelectionModel listSelectionModelMatchWestFunctionsJList = matchFunctionsWestJList.getSelectionModel();

         listSelectionModelMatchWestFunctionsJList.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent listSelectionEvent) {
               TestResultsFDRDialog.this.addListSelectionMatchFunctionsWestJListListenerAction(listSelectionEvent);

            }
         });

         matchFunctionsWestJList.setDragEnabled(true);

         FindDuplicatesJScrollPane matchFunctionsWestJListScrollPane = new FindDuplicatesJScrollPane(matchFunctionsWestJList);

         matchFunctionsWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                 "Match Functions",
                 TitledBorder.LEFT,
                 TitledBorder.TOP,
                 new Font(matchFunctionsWestJListScrollPane.getFont().getFontName(),
                         Font.BOLD,
                         SystemPreferences.getLabelFontSize()),
                 labelForBorderTitleFont.getForeground()));

         westMatchPanel.add(matchFunctionsWestJListScrollPane);

         matchFunctionsWestSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, westMatchPanel, matchFunctionsEastSplitPane);

         matchFunctionsWestSplitPane.setDividerLocation(frameWidth / 6);

         // Added as tab 3.
         tabbedPane.addTab("Match Functions Tests", matchFunctionsWestSplitPane);

      }
      /*
       set up the south panel with a flow layout
      */
      JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      /*
       add an etched border for this panel to rise off the display
      */

      southPanel.setBorder(BorderFactory.createTitledBorder(""));

      // South panel: find controls, then Save, Save All and Close.
      southPanel.add(new FindDuplicatesBoldJLabel("Find"));

      // Twenty columns wide, starting empty.
      findTextField = new FindDuplicatesTextField("", 20);

      southPanel.add(findTextField);

      /*
       add a match case check box
      */

      matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);

      // Match Case is off by default and is passed to every find helper call.
      southPanel.add(matchCaseCheckBox);

      matchCaseCheckBox.setToolTipText("Select to match case sensitive.");

      matchCaseCheckBox.setBackground(southPanel.getBackground());

      // Find and the other search buttons use the selected tab's area.
      FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();

      findButton.setMnemonic('I');

      findButton.addActionListener(new FindActionListener());

      southPanel.add(findButton);

      /*
       add the button to get the next match
      */

      FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();

      findNextButton.addActionListener(new FindNextActionListener());

      southPanel.add(findNextButton);

      FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();

      findPreviousButton.addActionListener(new FindPreviousActionListener());

      southPanel.add(findPreviousButton);

      FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();

      findFirstButton.addActionListener(new FindFirstActionListener());

      southPanel.add(findFirstButton);

      FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();

      findLastButton.addActionListener(new FindLastActionListener());

      southPanel.add(findLastButton);


      /*
      add a separator
       */

      southPanel.add(new FindDuplicatesJLabel("  |  "));

      /*
      add a save button
       */

      saveButton = new FindDuplicatesUISaveButton();

      saveButton.setMnemonic('S');

      saveButton.addActionListener(new SaveActionListener());

      // Save starts disabled; setSaveAndSaveAsButtonEnabled decides its state from then on.
      saveButton.setEnabled(false);

      southPanel.add(saveButton);

      saveButton.setEnabled(false);

      saveAllButton = new FindDuplicatesUISaveAllButton();

      // Save All writes all three files regardless of which have changed.
      saveAllButton.addActionListener(new SaveAllActionListener());

      saveAllButton.setMnemonic('A');

      saveAllButton.setEnabled(false);

      southPanel.add(saveAllButton);

      /*
       add a close button
      */

      FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();

      closeButton.setMnemonic('C');

      closeButton.addActionListener(new CloseActionListener());

      southPanel.add(closeButton);

      // The tabs fill the centre and the controls sit along the bottom.
      add("Center", centerPanel);

      add("South", southPanel);

      // The close button is handled by WindowClosingWindowAdapter so unsaved edits can be kept.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

      /* Override dispose actions*/

      addWindowListener(new TestResultsFDRDialog.WindowClosingWindowAdapter());

      // Sized from the screen and centred on the parent.
      setSize(frameWidth - 80, frameHeight - 60); // Set the window size from the screen size

      setLocationRelativeTo(parentFrame); // Center window.

      /* with no test results, disable that tab and open on the next one */

      if (testResults.equals("") || testResults.startsWith("No Test Was Run")) {

         // Empty results, or results starting "No Test Was Run", disable tab 0 and open the dialog
         // on tab 1.
         tabbedPane.setEnabledAt(0, false);

         tabbedPane.setSelectedIndex(1);
      }

      // The baselines are read only after each tests area holds its file contents and has had its
      // undo history discarded, so they match the files as loaded. A tests area whose file could
      // not be read was never made, and is passed over here.
      if (ruleFileFunctionsTestsTextArea != null) originalRuleFileFunctionsText = ruleFileFunctionsTestsTextArea.getText();

      if (conversionFunctionsTestsTextArea != null) originalConversionFunctionsText = conversionFunctionsTestsTextArea.getText();

      if (matchFunctionsTestsTextArea != null) originalMatchFunctionsText = matchFunctionsTestsTextArea.getText();

      // Coverage runs before highlighting so each tab's warning count exists before the first
      // pass.
      if (ruleFileFunctionsTestsTextArea != null) getCoverageForTab(1);

      if (conversionFunctionsTestsTextArea != null) getCoverageForTab(2);

      if (matchFunctionsTestsTextArea != null) getCoverageForTab(3);

      // Each present tab is checked once at start so marks, side panels and test counts are shown
      // before any editing.
      if (ruleFileFunctionsTestsTextArea != null) highlightRuleFileFunctionsDisplay();

      if (conversionFunctionsTestsTextArea != null) highlightConversionFunctionsDisplay();

      if (matchFunctionsTestsTextArea != null) highlightMatchFunctionsDisplay();

      // Settles Save, Save All and the View items after every tab is built.
      setSaveAndSaveAsButtonEnabled();

      // The dialog is shown only once all of its state has been set up.
      setVisible(true); // Show the message window.

   }

  /**
   * Save is on only when tab 1, 2 or 3 is selected and that tab's text differs from its baseline.
   * Save All is on when any of the three differs, but also only with a function tab selected.
   * Example: after editing tab 1 and switching to tab 3, Save is off and Save All is on.
   */
  private void setSaveAndSaveAsButtonEnabled() {

    // Both buttons are left as they are unless all three tests areas exist. The null checks also
    // cover calls made by the tab pane's change listener while tabs are being added, before the
    // buttons are built.
    if ( saveButton != null && ruleFileFunctionsTestsTextArea != null
         && conversionFunctionsTestsTextArea != null && matchFunctionsTestsTextArea != null
         && ruleFileFunctionsTestsTextArea.getText() != null && conversionFunctionsTestsTextArea.getText() != null
         && matchFunctionsTestsTextArea.getText() != null ) {

         // With tab 0 selected, Save is off even when a function tab has edits.
         saveButton.setEnabled( 
             tabbedPane.getSelectedIndex() > 0
             && ( tabbedPane.getSelectedIndex() == 1 && !originalRuleFileFunctionsText.equals( ruleFileFunctionsTestsTextArea.getText() )
                 || tabbedPane.getSelectedIndex() == 2 && !originalConversionFunctionsText.equals( conversionFunctionsTestsTextArea.getText() )
                 || tabbedPane.getSelectedIndex() == 3 && !originalMatchFunctionsText.equals( matchFunctionsTestsTextArea.getText() ) ) );
  
        saveMenuItem.setEnabled( saveButton.isEnabled() );

    }

    // Save All looks at all three areas, not just the selected one.
    if ( saveAllButton != null && ruleFileFunctionsTestsTextArea != null
         && conversionFunctionsTestsTextArea != null && matchFunctionsTestsTextArea != null
         && ruleFileFunctionsTestsTextArea.getText() != null && conversionFunctionsTestsTextArea.getText() != null
         && matchFunctionsTestsTextArea.getText() != null ) {

         // A change on any function tab enables Save All while any function tab is selected.
         saveAllButton.setEnabled( 
             tabbedPane.getSelectedIndex() > 0
             && ( !originalRuleFileFunctionsText.equals( ruleFileFunctionsTestsTextArea.getText() )
                 || !originalConversionFunctionsText.equals( conversionFunctionsTestsTextArea.getText() )
                 || !originalMatchFunctionsText.equals( matchFunctionsTestsTextArea.getText() ) ) );
  
        saveAllMenuItem.setEnabled( saveAllButton.isEnabled() );

    }

    // The View items for the side panels are enabled only on function tabs, where those panels
    // exist.
    viewLeftFunctionWindowsCheckBoxMenuItem.setEnabled( tabbedPane.getSelectedIndex() > 0 );
    viewRightFunctionWindowsCheckBoxMenuItem.setEnabled( tabbedPane.getSelectedIndex() > 0 );

  }

  /**
   * Starts, or starts again, the one-shot timer that highlights the selected tab 2 seconds later
   * on the event thread.
   */
  private void restartHighlightDelayTimer() {

    if ( swingTimerInstance == null ) {

         // Created on first call and then reused; its action highlights the selected tab.
         swingTimerInstance = new Timer( 2000, new ActionListener() {
              @Override
              public void actionPerformed( ActionEvent actionEvent ) {
                   highlightApplicableTextArea();
              }
         } );
         // Without this the timer would keep firing every two seconds instead of once per burst of
         // keys.
         swingTimerInstance.setRepeats( false );

    }

    // restart drops any pending firing and counts the delay again from now.
    swingTimerInstance.restart();

  }

  /**
   * Re-checks all three tabs, because the highlight setting is shared by them.
   */
  public void highlightsOnAction() {

    highlightRuleFileFunctionsDisplay();
    highlightConversionFunctionsDisplay();
    highlightMatchFunctionsDisplay();

  }

  /**
   * Walks the coverage lines, tracking each line's start offset, and takes the first line whose
   * span from start to end includes the caret, returning its text up to and including the first
   * "(". Example: lines "AB(S) : x" and "CD(N) : y" with caret 12; the first spans 0 to 9, the
   * second starts at 10, so "CD(" is returned.
   */
  public String getFunctionCaretIsOnInCoverageTextArea( FindDuplicatesTextArea coverageFindDuplicatesTextArea ) {

    // The caret is where the click placed it, since a click in a text area moves the caret before
    // the listener runs.
    int caretPosition = coverageFindDuplicatesTextArea.getCaretPosition();
    String[] lines = BossCatStrings.getAllFields( coverageFindDuplicatesTextArea.getText(), "\r\n" );
    int linesCaretPosition = 0;

    for ( int i = 0; i < lines.length; i++ ) {

         // Both ends are inclusive, so a caret at the end of a line, just before its line break,
         // still counts as that line.
         if ( linesCaretPosition <= caretPosition && linesCaretPosition + lines[i].length() >= caretPosition ) {

            // A line without "(" gives "", because indexOf returns -1 and the substring is empty.
            String functionNameInCoverageArea = lines[i].substring( 0, lines[i].indexOf( "(" ) + 1 ).trim();
            return functionNameInCoverageArea;

         }

         // Each line is assumed to be followed by one separator character, which is why one is
         // added to its length.
         linesCaretPosition += lines[ i ].length() + 1; 

     }

     // not found in any of the lines in the text area.

     return "";

  }

  /**
   * Handles a selection in the right rule file list: it skips adjusting events and cleared
   * selections, copies the index to the left list with the guard down, and scrolls the tests area
   * to the chosen function.
   */
  private void addListSelectionRuleFileFunctionsEastJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    // Only the settled selection is acted on, not the intermediate steps of a drag across the
    // list.
    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    // An index below 0 means the selection was cleared, and there is nothing to mirror.
    if ( ruleFileEastFunctionsJList.getSelectedIndex() < 0 ) {

         return;

    }

    // A false flag means the other list's handler is in the middle of copying its index here; this
    // call is that copy's echo, so it raises the flag and stops.
    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    // Lowered before the copy so the left list's handler stays quiet during it.
    isSelectionListenerFiring = false;
    // the eastFunctionsJList ( on the right ) had a function selected.

    // we will select the corresponding function in the westFunctionsJList ( on the left ) and scroll the text area to it.

    ruleFileFunctionsWestJList.setSelectedIndex( ruleFileEastFunctionsJList.getSelectedIndex() );

    // Scrolls the selected tab's tests area, which is the rule file tab while this list is
    // visible.
    scrollToFunctionNameInTextArea( getApplicableTextArea(), ruleFileEastFunctionsJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  /**
   * Mirror of the right-list handler, with the left rule file list as the source.
   */
  private void addListSelectionRuleFileFunctionsWestJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( ruleFileFunctionsWestJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;

    ruleFileEastFunctionsJList.setSelectedIndex( ruleFileFunctionsWestJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), ruleFileFunctionsWestJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  /**
   * Same mirror-and-scroll handling for the right conversion list.
   */
  private void addListSelectionConversionFunctionsEastJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( conversionFunctionsEastJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;
    // the eastFunctionsJList ( on the right ) had a function selected.

    // we will select the corresponding function in the westFunctionsJList ( on the left ) and scroll the text area to it.

    conversionFunctionsWestJList.setSelectedIndex( conversionFunctionsEastJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), conversionFunctionsEastJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  /**
   * Same handling for the left conversion list, copying to the right one.
   */
  private void addListSelectionConversionFunctionsWestJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( conversionFunctionsWestJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {
        
         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;

    conversionFunctionsEastJList.setSelectedIndex( conversionFunctionsWestJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), conversionFunctionsWestJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  /**
   * Same handling for the right match list.
   */
  private void addListSelectionMatchFunctionsEastJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( matchFunctionsEastJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;
    // the eastFunctionsJList ( on the right ) had a function selected.

    // we will select the corresponding function in the westFunctionsJList ( on the left ) and scroll the text area to it.

    matchFunctionsWestJList.setSelectedIndex( matchFunctionsEastJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), matchFunctionsEastJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  /**
   * Same handling for the left match list, copying to the right one.
   */
  private void addListSelectionMatchFunctionsWestJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( matchFunctionsWestJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;

    matchFunctionsEastJList.setSelectedIndex( matchFunctionsWestJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), matchFunctionsWestJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  /**
   * Selects the whole first test line, skipping blank and comment lines, whose trimmed text starts
   * with the selected entry's text up to and including its first "(". Example: entry "ABC(S)"
   * finds the first line starting "ABC(".
   */
  private void scrollToFunctionNameInTextArea( FindDuplicatesTextArea coverageFindDuplicatesTextArea, String functionNameSelected ) {

    // A null or blank name is ignored.
    if ( functionNameSelected == null || functionNameSelected.trim().equals( "" ) ) {

         return;

    }

    // An entry without "(" gives a prefix of "", which every line starts with, so the first test
    // line is chosen.
    String localFunctionNameSelectedUpToFirstBracket = functionNameSelected.substring( 0, functionNameSelected.indexOf( "(" ) + 1 );
    String[] lines = BossCatStrings.getAllFields( coverageFindDuplicatesTextArea.getText(), "\r\n" );
    int caretPosition = 0;

    for ( int i = 0; i < lines.length; i++ ) {

         // Skipped lines still move the offset forward, one separator character per line.
         if ( lines[i].trim().equals( "" ) || lines[i].trim().startsWith( "#" ) ) {

              caretPosition += lines[ i ].length() + 1; 
              continue;

         }

         // The match uses the trimmed line, but the selection starts at the untrimmed line's
         // offset and covers its full length.
         if ( lines[i].trim().startsWith( localFunctionNameSelectedUpToFirstBracket ) ) {

              // The caret is placed first and the selection then set from the same offset, so the
              // line becomes the selection.
              coverageFindDuplicatesTextArea.setCaretPosition( caretPosition );
              coverageFindDuplicatesTextArea.setSelectionStart( caretPosition );
              coverageFindDuplicatesTextArea.setSelectionEnd( caretPosition + lines[ i ].length() );
              return;

         }

         // Lines that do not match are passed over; if none matches, the area is left as it was.
         caretPosition += lines[ i ].length() + 1; 

    }

  }

  /**
   * Formats the selected tab's area as four "|" columns. It condenses first, so every field is
   * trimmed with one trailing space, then pads each field to the widest value of its column plus
   * one, leaving the last field trimmed. Example: condensed fields "AB(1) " and "ABCD(1) " give a
   * width of 8, so both are padded to 9 characters.
   */
  public void formatMatchFunctionsDisplayAction() {

    // The caret offset is restored at the end if it still falls inside the new text.
    int caretPosition = getApplicableTextArea().getCaretPosition();

    // Condensing first makes the measured widths independent of whatever spacing the lines had
    // before.
    condenseDisplayAction();

    String s = getApplicableTextArea().getText();
    StringBuffer sb = new StringBuffer( "" );

    String[] lines = BossCatStrings.getAllFields( s, "\r\n" );

    // for each column, find the max number of characters that contents of that column uses.

    int[] maxWidths = new int[ 4 ];
    
    // First pass finds each column's widest value among the test lines.
    for ( int i = 0; i < lines.length; i++ ) {

         if ( lines[ i ].trim().equals( "" ) || lines[ i ].startsWith( "#" ) ) {

              continue;

         }

         String[] fields = BossCatStrings.getAllFields( lines[ i ], "|" );

         for ( int j = 0; j < maxWidths.length; j++ ) {

              // Widths measured after condensing include the single trailing space each field then
              // carries.
              maxWidths[ j ] = Math.max( maxWidths[ j ], fields[ j ].length() );

         }

    }

    // Second pass rewrites every line: blank and comment lines trimmed, test lines padded.
    for ( int i = 0; i < lines.length; i++ ) {

         // Blank and comment lines are kept in place, trimmed.
         if ( lines[ i ].trim().equals( "" ) || lines[ i ].startsWith( "#" ) ) {

              sb.append( lines[ i ].trim() + "\n" );
              continue;

         }

         // Each test line is read as four "|" fields.
         String[] fields = BossCatStrings.getAllFields( lines[ i ], "|" );

         for ( int j = 0; j < maxWidths.length; j++ ) {

              // Trimmed again before padding so every field in a column ends up the same width.
              fields[ j ] = fields[ j ].trim();

              // put spaces at the end of the field so that it lines up in the text area - ie. now make the fields approx the same width.

              fields[ j ] = BossCatStrings.rPad( fields[ j ], maxWidths[ j ] + 1, " " );

              // add the | symbols.

              if ( j > 0 ) {

                   sb.append( "|" );

              }

              // Every field but the last keeps its padding; the last is trimmed so lines carry no
              // trailing spaces.
              if ( j < maxWidths.length - 1 ) {

                   sb.append( fields[ j ] );

              }
              else {

                   sb.append( fields[ j ].trim() );

              }

              // The line ends after its last field.
              if ( j == maxWidths.length - 1 ) {

                   sb.append( "\n" );

              }

         }

    }

    // The whole text is replaced, then re-checked.
    getApplicableTextArea().setText( sb.toString() );

    highlightApplicableTextArea();

    // A caret beyond the new text's end is left where setText put it.
    if ( caretPosition >= 0 && caretPosition < getApplicableTextArea().getText().length() ) {

         getApplicableTextArea().setCaretPosition( caretPosition );

    }

  }

  /**
   * Clears the match area's highlights and checks each test line. It must have exactly three "|";
   * its first field must be a known matching function name followed by "(" and a ")"; its last
   * field must be TRUE or FALSE in any case. Faults are painted red, counted in
   * matchFunctionErrors and their line numbers sent to the side panel; valid parts get colour
   * tints only when highlighting is on.
   */
  private void highlightMatchFunctionsDisplay() {

    // Returns at once if another highlight pass is still running.
    if ( inHighlighter ) {

         return;

    }

    inHighlighter = true;

    // Collects the 1-based numbers of lines with faults; a line with several faults appears once
    // per fault.
    ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<>();

    matchFunctionErrors = 0;

    Highlighter matchFunctionsHighlighter = matchFunctionsTestsTextArea.getHighlighter();
    // All previous marks go before redrawing, so nothing stale stays painted.
    matchFunctionsHighlighter.removeAllHighlights();

    String text = matchFunctionsTestsTextArea.getText();
    // pos tracks each line's offset, adding one separator character per line.
    String[] linesArray = BossCatStrings.getAllFields( text, "\n\r" );
    int pos = 0;

    for ( int i = 0; i < linesArray.length; i++ ) {

         // Blank and comment lines are not tests and are never marked.
         if ( linesArray[ i ].trim().equals( "" ) || linesArray[ i ].trim().startsWith( "#" ) ) {

              pos += linesArray[ i ].length() + 1;
              continue;

         }

         // Every mark for this line is measured from the line's start offset.
         int indexOfTextToHighlightFrom = pos;

         try {

              // each test line must have exactly three | symbols: function | column type | argument | true/false

              if ( BossCatStrings.count( linesArray[ i ], "|" ) != 3 ) {

                   // A wrong number of "|" marks the whole line red and skips the field checks.
                   int indexOfTextToHighlightTo = pos + linesArray[ i ].length();

                   matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                           new DefaultHighlighter.DefaultHighlightPainter( Color.red ) );
                   errorsAtLinesArrayList.add( Integer.valueOf( i + 1 ) );
                   matchFunctionErrors++;

              }
              else {

                   // By default the first field's mark runs from the line start to the first "|".
                   int indexOfTextToHighlightTo = pos + ( linesArray[ i ].indexOf( "|" ) >= 0
                                                          ? linesArray[ i ].indexOf( "|" ) : linesArray[ i ].length() );

                   // the matching function and its arguments.

                   String functionAndArgs = linesArray[ i ].substring( 0, linesArray[ i ].indexOf( "|" ) );

                   // The name needs at least one character before "(" and a ")" somewhere after
                   // it; for example "(1)" and "AB(1" both fail.
                   if ( functionAndArgs.indexOf( "(" ) > 0
                        && functionAndArgs.lastIndexOf( ")" ) > functionAndArgs.indexOf( "(" ) ) {

                        // The mark ends at the first ")", not the last: for "AB(C(1))" it covers
                        // "AB(C(1)".
                        indexOfTextToHighlightTo = pos + functionAndArgs.indexOf( ")" ) + 1;

                        // The name is the text before the first "(", compared without regard to
                        // case.
                        String function = functionAndArgs.substring( 0, functionAndArgs.indexOf( "(" ) );

                        // Valid names are checked against the match functions list's signatures.
                        if ( isAValidMatchingFunctionName( function ) ) {

                             // A valid name is only tinted; with highlighting off it gets no mark.
                             if ( highlightingOnCheckBoxMenuItem.isSelected() ) {

                                  matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                          new DefaultHighlighter.DefaultHighlightPainter( SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR ) );

                             }

                        }
                        else {

                             // An unknown name is marked red whether or not highlighting is on.
                             matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                     new DefaultHighlighter.DefaultHighlightPainter( Color.red ) );
                             errorsAtLinesArrayList.add( Integer.valueOf( i + 1 ) );
                             matchFunctionErrors++;

                        }

                   }
                   else {

                        // A malformed call, with no name or no closing bracket, is marked red up
                        // to the first "|".
                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( Color.red ) );
                        errorsAtLinesArrayList.add( Integer.valueOf( i + 1 ) );
                        matchFunctionErrors++;

                   }

                   // the column type, between the first and second | symbols.

                   indexOfTextToHighlightFrom = indexOfTextToHighlightFrom + linesArray[ i ].indexOf( "|" ) + 1;

                   // The column type field is found after the first "|"; it is tinted but not
                   // validated here.
                   String columnType = linesArray[ i ].substring( linesArray[ i ].indexOf( "|" ) + 1 );

                   // Leading spaces are skipped so the tint starts at the field's first character;
                   // for "AB(1) | STRING |" it starts at "S".
                   for ( int j = 0; j < columnType.length() && columnType.charAt( j ) == ' '; j++ ) {

                        indexOfTextToHighlightFrom++;

                   }

                   // The field ends at the next "|".
                   columnType = columnType.substring( 0, columnType.indexOf( "|" ) ).trim();

                   indexOfTextToHighlightTo = indexOfTextToHighlightFrom + columnType.length();

                   // The column type tint is drawn only with highlighting on.
                   if ( highlightingOnCheckBoxMenuItem.isSelected() ) {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( SystemColours.DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_BACKGROUND_COLOUR ) );

                   }

                   // the argument, between the second and third | symbols.

                   indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar( linesArray[ i ], '|', 2 ) + 1;

                   // The argument field lies between the second and third "|", found by their
                   // positions.
                   String arg = linesArray[ i ].substring( BossCatStrings.getNthIndexOfChar( linesArray[ i ], '|', 2 ) + 1 );

                   for ( int j = 0; j < arg.length() && arg.charAt( j ) == ' '; j++ ) {

                        indexOfTextToHighlightFrom++;

                   }

                   // Only the trimmed argument is tinted, starting after any leading spaces.
                   arg = arg.substring( 0, arg.indexOf( "|" ) ).trim();

                   indexOfTextToHighlightTo = indexOfTextToHighlightFrom + arg.length();

                   if ( highlightingOnCheckBoxMenuItem.isSelected() ) {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( SystemColours.DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR ) );

                   }

                   // the expected result after the third | symbol, which must be true or false.

                   indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar( linesArray[ i ], '|', 3 ) + 1;

                   // The expected result is everything after the third "|".
                   String trueFalse = linesArray[ i ].substring( BossCatStrings.getNthIndexOfChar( linesArray[ i ], '|', 3 ) + 1 );

                   for ( int j = 0; j < trueFalse.length() && trueFalse.charAt( j ) == ' '; j++ ) {

                        indexOfTextToHighlightFrom++;

                   }

                   // The mark covers only the trimmed value.
                   indexOfTextToHighlightTo = indexOfTextToHighlightFrom + trueFalse.trim().length();

                   // Any case of TRUE or FALSE passes; anything else, including an empty value, is
                   // marked red and counted.
                   if ( !trueFalse.trim().toUpperCase().equals( "TRUE" )
                        && !trueFalse.trim().toUpperCase().equals( "FALSE" ) ) {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( Color.red ) );
                        errorsAtLinesArrayList.add( Integer.valueOf( i + 1 ) );
                        matchFunctionErrors++;

                   }
                   else if ( highlightingOnCheckBoxMenuItem.isSelected() ) {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( SystemColours.DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_LIGHTER_LIGHTER_BACKGROUND_COLOUR ) );

                   }

              }

         }
         catch ( BadLocationException badLocationException ) {

              // A bad offset only prints its trace; the loop moves on to the next line.
              badLocationException.printStackTrace();

         }

         // The offset moves past this line and its separator whether or not the line was a test.
         pos += linesArray[ i ].length() + 1;

    }

    // The side panel gets every fault's line number and the total line count, even with
    // highlighting off.
    redButtonPanelMatchFunctions.updateRedButtonPanel( errorsAtLinesArrayList, linesArray.length );

    // The title's test count comes from the match functions area.
    matchFunctionsTestsTextAreaScrollPane.setBorder( BorderFactory.createTitledBorder( new TitledBorder( "" ),
                                                     "Tests (" + getNumberOfTests( matchFunctionsTestsTextArea ) + ")", TitledBorder.LEFT, TitledBorder.TOP,
                                                     new Font( matchFunctionsTestsTextAreaScrollPane.getFont().getFontName(), Font.BOLD,
                                                               SystemPreferences.getLabelFontSize() ),
                                                     SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR ) );

    // The guard is cleared before the menu, Save and focus updates below.
    inHighlighter = false;

    updateEditMenuUndoRedoMenuItems();

    setSaveAndSaveAsButtonEnabled();

    // Focus goes back to the match area after each pass, including passes started by the timer.
    matchFunctionsTestsTextArea.requestFocus();

  }

  /**
   * Counts the test lines of an area for the "Tests (n)" border titles.
   */
  private int getNumberOfTests( FindDuplicatesTextArea textArea ) {

    // Uses the same blank and comment rule as the highlight passes, so the count in the title
    // matches the lines they check.
    String[] lines = BossCatStrings.getAllFields( textArea.getText(), "\r\n" );
    int numberOfTests = 0;

    // every line that is neither empty nor a comment is a test.

    for ( int i = 0; i < lines.length; i++ ) {

         if ( !lines[ i ].trim().equals( "" ) && !lines[ i ].trim().startsWith( "#" ) ) {

              numberOfTests++;

         }

    }

    return numberOfTests;

  }

	



	public void formatConversionFunctionsDisplayAction() {
	    int caretPosition = getApplicableTextArea().getCaretPosition();

	    // Condensing first gives every field exactly one trailing space before the widths are
	    // measured.
	    condenseDisplayAction();

	    String text = getApplicableTextArea().getText();
	    StringBuffer formatted = new StringBuffer("");

	    String[] lines = BossCatStrings.getAllFields(text, "\r\n");

	    // Three widths, one per column; each test line is read as three "|" fields.
	    int[] maxWidths = new int[3];
	    for (int i=0; i<lines.length; i++) {
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<maxWidths.length; j++) {
	                // For example, condensed fields "AB(1) " and "ABCD(1) " in the first column
	                // give a width of 8.
	                maxWidths[j] = Math.max(maxWidths[j], fields[j].length());
	            }
	        }
	    }

	    for (int i=0; i<lines.length; i++) {
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<maxWidths.length; j++) {
	                fields[j] = fields[j].trim();
	                // Padded to width plus one, so each column ends in at least one space before
	                // the next "|".
	                fields[j] = BossCatStrings.rPad(fields[j],maxWidths[j]+1," ");
	                if (j > 0) {
	                    formatted.append("|");
	                } 
	                if (j < (maxWidths.length-1)) {
	                    formatted.append(fields[j]);
	                } else {
	                // The last field is trimmed so lines carry no trailing spaces.
	                formatted.append(fields[j].trim());
	                }
	                if (j == (maxWidths.length-1)) {
	                    formatted.append("\n");
	                }
	            }
	        } else {
	            formatted.append(lines[i].trim() + "\n");
	        }
	    }

	    // The formatted text replaces the selected area's text.
	    getApplicableTextArea().setText(formatted.toString());

	    // The conversion area is re-checked directly, and the general call below also refreshes
	    // the selected tab's coverage and checks it.
	    highlightConversionFunctionsDisplay();

	    highlightApplicableTextArea();

	    // The old caret is restored only if it lies inside the new text.
	    if (caretPosition >= 0 && caretPosition < getApplicableTextArea().getText().length()) {
	        getApplicableTextArea().setCaretPosition(caretPosition);
	    }
	}

	/**
	 * Clears the conversion area's highlights and checks each test line: exactly two "|", and a
	 * first field that is a known conversion function name followed by "(" and a ")". Faults are
	 * painted red, counted in conversionFunctionErrors and sent to the side panel. The column type
	 * and last argument are tinted when highlighting is on but are not validated.
	 */
	private void highlightConversionFunctionsDisplay() {
		// Returns at once while another highlight pass is running.
		if (inHighlighter) return;
		inHighlighter = true;

		ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();

		this.conversionFunctionErrors = 0;

		Highlighter conversionFunctionsHighlighter = conversionFunctionsTestsTextArea.getHighlighter();
		conversionFunctionsHighlighter.removeAllHighlights();

		String text = conversionFunctionsTestsTextArea.getText();
		// Offsets count one separator character per line, as in the other highlight passes.
		String[] linesArray = BossCatStrings.getAllFields(text, "\n\r");

		int pos = 0;

		for (int i=0; i<linesArray.length; i++) {
			if (!linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#")) {
				int indexOfTextToHighlightFrom = pos;
				try {
					// Any count of "|" other than two marks the whole line red.
					if (BossCatStrings.count(linesArray[i], "|") != 2) {
						int indexOfTextToHighlightTo = pos + linesArray[i].length();

						conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));

						errorsAtLinesArrayList.add(i+1);

						++this.conversionFunctionErrors;
					} else {
						// The first field's mark runs from the line start to the first "|".
						int indexOfTextToHighlightTo = pos + (linesArray[i].indexOf("|") >= 0 ? linesArray[i].indexOf("|") : linesArray[i].length());
						String functionAndArgs = linesArray[i].substring(0, linesArray[i].indexOf("|"));
						// A missing name before "(", or no ")" after it, marks the first field
						// red.
						if (functionAndArgs.indexOf("(") <= 0 || functionAndArgs.lastIndexOf(")") <= functionAndArgs.indexOf("(")) {
							conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));

							errorsAtLinesArrayList.add(i+1);

							++conversionFunctionErrors;
						} else {
							// For a valid shape the mark ends at the first ")" in the field.
							indexOfTextToHighlightTo = pos + functionAndArgs.indexOf(")") + 1;
							String function = functionAndArgs.substring(0, functionAndArgs.indexOf("("));
							// The name before "(" is looked up without regard to case in the
							// conversion list's names.
							if (isAValidConversionFunctionName(function)) {
								if (highlightingOnCheckBoxMenuItem.isSelected()) {
									conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR));
								}
							} else {
								conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));

								errorsAtLinesArrayList.add(i+1);

								++this.conversionFunctionErrors;
							}
						}
						// The column type starts after the first "|", with leading spaces skipped.
						indexOfTextToHighlightFrom = indexOfTextToHighlightFrom + linesArray[i].indexOf("|") + 1;
						String columnType = linesArray[i].substring(linesArray[i].indexOf("|") + 1);
						for (int j=0; j<columnType.length(); j++) {
							if (columnType.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						// The field ends at the second "|" and is trimmed before its length is
						// taken.
						columnType = columnType.substring(0, columnType.indexOf("|")).trim();
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + columnType.length();
						if (highlightingOnCheckBoxMenuItem.isSelected()) {
							conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_LIGHTER_BACKGROUND_COLOUR));
						}
						indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 2) + 1;
						// The last argument is everything after the second "|"; only its trimmed
						// length is tinted.
						String lastArgument = linesArray[i].substring(BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 2) + 1);
						for (int j=0; j<lastArgument.length(); j++) {
							if (lastArgument.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						// The tint starts at the first non-space character after the second "|".
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + lastArgument.trim().length();
						if (highlightingOnCheckBoxMenuItem.isSelected()) {
							conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR));
						}
					}
				} catch (BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
				// Both branches advance the offset the same way, by the line's length plus its
				// separator.
				pos += linesArray[i].length() + 1;
			} else {
				pos += linesArray[i].length() + 1;
			}
		}

		// The border title shows the number of test lines, for example "Tests (12)".
		conversionFunctionsTestsTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests (" + getNumberOfTests(conversionFunctionsTestsTextArea) + ")", TitledBorder.LEFT, TitledBorder.TOP, new Font(conversionFunctionsTestsTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));	

		// The side panel gets the fault lines and the total line count.
		redButtonPanelConversionFunctions.updateRedButtonPanel(errorsAtLinesArrayList, linesArray.length);

		updateEditMenuUndoRedoMenuItems();

		setSaveAndSaveAsButtonEnabled();

		conversionFunctionsTestsTextArea.requestFocus();
		inHighlighter = false;
	}

	
	



	/**
	 * Rewrites the selected area so that each test line has every "|" field trimmed and followed
	 * by one space, and copies blank and comment lines trimmed. Example: "  AB(1)   |  STRING | x
	 * | true" becomes "AB(1) |STRING |x |true ". The caret is restored if it still fits, otherwise
	 * it goes to 0.
	 */
	public void condenseDisplayAction() {
	    int caretPosition = getApplicableTextArea().getCaretPosition();

	    String text = getApplicableTextArea().getText();
	    StringBuffer formatted = new StringBuffer("");

	    String[] lines = BossCatStrings.getAllFields(text, "\r\n");

	    for (int i=0; i<lines.length; i++) {
	        // Only lines starting with "#" in their first column count as comments here.
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<fields.length; j++) {
	                // Each field keeps exactly one space after it, whatever spacing it had.
	                fields[j] = fields[j].trim() + " ";
	                // The separator is written before every field except the first.
	                if (j > 0) {
	                    formatted.append("|");
	                }
	                formatted.append(fields[j]);
	                if (j == (fields.length-1)) {
	                    formatted.append("\n");
	                }
	            }
	        } else {
	            // Blank and comment lines are kept, trimmed of leading and trailing spaces.
	            formatted.append(lines[i].trim() + "\n");
	        }
	    }

	    // The whole text is replaced, which goes through the area's normal edit handling.
	    getApplicableTextArea().setText(formatted.toString());

	    highlightApplicableTextArea();

	    // A caret past the new end falls back to the start of the text.
	    if (caretPosition >= 0 && caretPosition < getApplicableTextArea().getText().length()) {
	        getApplicableTextArea().setCaretPosition(caretPosition);
	    } else {
	        getApplicableTextArea().setCaretPosition(0);
	    }
	}

	


	/**
	 * Formats the selected area as four "|" columns, using the same condense, measure and pad
	 * steps as the match formatter; for example fields "AB(1) " and "ABCD(1) " after condensing
	 * are both padded to 9 characters.
	 */
	public void formatRuleFileFunctionsDisplayAction() {
	    int caretPosition = getApplicableTextArea().getCaretPosition();

	    condenseDisplayAction();

	    String text = getApplicableTextArea().getText();
	    StringBuffer formatted = new StringBuffer("");

	    String[] lines = BossCatStrings.getAllFields(text, "\r\n");

	    // Four widths, one per column: function, column type, argument and expected result.
	    int[] maxWidths = new int[4];
	    for (int i=0; i<lines.length; i++) {
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<maxWidths.length; j++) {
	                maxWidths[j] = Math.max(maxWidths[j], fields[j].length());
	            }
	        }
	    }

	    for (int i=0; i<lines.length; i++) {
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<maxWidths.length; j++) {
	                fields[j] = fields[j].trim();
	                fields[j] = BossCatStrings.rPad(fields[j],maxWidths[j]+1," ");
	                if (j > 0) {
	                    formatted.append("|");
	                }
	                if (j < (maxWidths.length-1)) {
	                    formatted.append(fields[j]);
	                } else {
	                formatted.append(fields[j].trim());
	                }
	                if (j == (maxWidths.length-1)) {
	                    formatted.append("\n");
	                }
	            }
	        } else {
	            formatted.append(lines[i].trim() + "\n");
	        }
	    }

	    getApplicableTextArea().setText(formatted.toString());

	    // Re-checks and refreshes coverage for the selected tab after formatting.
	    highlightApplicableTextArea();

	    if (caretPosition >= 0 && caretPosition < getApplicableTextArea().getText().length()) {
	        getApplicableTextArea().setCaretPosition(caretPosition);
	    }  else {
	        getApplicableTextArea().setCaretPosition(0);
	    }
	}

	/**
	 * Rebuilds the selected tab's coverage report first, then checks only that tab; tab 0 gets
	 * neither.
	 */
	private void highlightApplicableTextArea() {
		// Coverage goes first so the warning count is up to date before the Save state is
		// recomputed inside the highlight pass.
		getCoverage();

		if (this.tabbedPane.getSelectedIndex() == 1) {
			highlightRuleFileFunctionsDisplay();
		} else if (this.tabbedPane.getSelectedIndex() == 2) {
			highlightConversionFunctionsDisplay();
		} else if (this.tabbedPane.getSelectedIndex() == 3) {
			highlightMatchFunctionsDisplay();
		}

		// Set after every call, whichever tab was selected.
		isInDelay = true;
	}

	/**
	 * Clears the rule file area's highlights and checks each test line: exactly three "|", a known
	 * rule file function name followed by "(" and a ")", a valid column type in the second field,
	 * and TRUE or FALSE in any case in the last. Faults are painted red, counted in
	 * ruleFileFunctionErrors and sent to the side panel; valid fields are tinted only when
	 * highlighting is on.
	 */
	private void highlightRuleFileFunctionsDisplay() {
		if (inHighlighter) return;
		inHighlighter = true;

		ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();

		this.ruleFileFunctionErrors = 0;

		Highlighter ruleFileFunctionsHighlighter = ruleFileFunctionsTestsTextArea.getHighlighter();
		ruleFileFunctionsHighlighter.removeAllHighlights();

		String text = ruleFileFunctionsTestsTextArea.getText();
		// Offsets count one separator character per line.
		String[] linesArray = BossCatStrings.getAllFields(text, "\n\r");

		int pos = 0;

		for (int i=0; i<linesArray.length; i++) {
			if (!linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#")) {
				int indexOfTextToHighlightFrom = pos;
				try {
					// A wrong number of "|" marks the whole line red and skips the field checks.
					if (BossCatStrings.count(linesArray[i], "|") != 3) {
						int indexOfTextToHighlightTo = pos + linesArray[i].length();
						ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
						errorsAtLinesArrayList.add(i+1); // line numbers start at 1

						++this.ruleFileFunctionErrors;
					} else {
						int indexOfTextToHighlightTo = pos + (linesArray[i].indexOf("|") >= 0 ? linesArray[i].indexOf("|") : linesArray[i].length());
						String functionAndArgs = linesArray[i].substring(0, linesArray[i].indexOf("|"));
						// A missing name before "(" or no ")" after it marks the first field red.
						if (functionAndArgs.indexOf("(") <= 0 || functionAndArgs.lastIndexOf(")") <= functionAndArgs.indexOf("(")) {
							ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
							errorsAtLinesArrayList.add(i+1); // line numbers start at 1

							++this.ruleFileFunctionErrors;
						} else {
							indexOfTextToHighlightTo = pos + functionAndArgs.indexOf(")") + 1;
							String function = functionAndArgs.substring(0, functionAndArgs.indexOf("("));
							// Names are checked without regard to case against the rule file
							// function list.
							if (isAValidIfLegalFunctionName(function)) {
								if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
									ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_RULE_FILE_FUNCTION_BACKGROUND_COLOUR));
								}
							} else {
								ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
								errorsAtLinesArrayList.add(i+1); // line numbers start at 1

								++this.ruleFileFunctionErrors;
							}
						}

						indexOfTextToHighlightFrom = indexOfTextToHighlightFrom + linesArray[i].indexOf("|") + 1;
						String columnType = linesArray[i].substring(linesArray[i].indexOf("|") + 1);
						for (int j=0; j<columnType.length(); j++) {
							if (columnType.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						columnType = columnType.substring(0, columnType.indexOf("|")).trim();
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + columnType.length();
						// Unlike the other two tabs, the column type is validated here,
						// upper-cased before the check.
						if (isAValidColumnType(columnType.toUpperCase())) {
							if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
								ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_RULE_FILE_FUNCTION_LIGHTER_BACKGROUND_COLOUR));
							}
						} else {
							ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
							errorsAtLinesArrayList.add(i+1); // line numbers start at 1

							++this.ruleFileFunctionErrors;
						}
						indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 2) + 1;
						String arg = linesArray[i].substring(BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 2) + 1);
						for (int j=0; j<arg.length(); j++) {
							if (arg.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						arg = arg.substring(0, arg.indexOf("|")).trim();
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + arg.length();
						if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
							ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_RULE_FILE_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR));
						}
						// The expected result is everything after the third "|", marked over its
						// trimmed length.
						indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 3) + 1;
						String trueFalse = linesArray[i].substring(BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 3) + 1);
						for (int j=0; j<trueFalse.length(); j++) {
							if (trueFalse.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + trueFalse.trim().length();
						// Any value other than TRUE or FALSE, in any case, is an error.
						if (!trueFalse.trim().toUpperCase().equals("TRUE") && !trueFalse.trim().toUpperCase().equals("FALSE")) {
							ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
							errorsAtLinesArrayList.add(i+1); // line numbers start at 1

							++this.ruleFileFunctionErrors;
						} else {
							if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
								ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_RULE_FILE_FUNCTION_LIGHTER_LIGHTER_LIGHTER_BACKGROUND_COLOUR));
							}
						}
					}
				} catch (BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
				pos += linesArray[i].length() + 1;
			} else {
				pos += linesArray[i].length() + 1;
			}
		}

		// The side panel gets the fault lines and the total line count.
		this.redButtonPanelRuleFile.updateRedButtonPanel(errorsAtLinesArrayList, linesArray.length);

		ruleFileFunctionsTestsTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests (" + getNumberOfTests(ruleFileFunctionsTestsTextArea) + ")", TitledBorder.LEFT, TitledBorder.TOP, new Font(ruleFileFunctionsTestsTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));	

		updateEditMenuUndoRedoMenuItems();

		setSaveAndSaveAsButtonEnabled();

		ruleFileFunctionsTestsTextArea.requestFocus();
		inHighlighter = false;
	}

	/**
	 * Column types are checked against the shared column type constants.
	 */
	private boolean isAValidColumnType(String columnType) {
		return ColumnTypeConstants.isAValidColumnType(columnType);
	}

	/**
	 * Checks a name against the rule file function list without regard to case.
	 */
	private boolean isAValidIfLegalFunctionName(String functionName) {
		// The set is built on the first call only.
		if (hashSetForRuleFileFunctions.isEmpty()) {
			for (int i=0; i<RuleFileInternalFunctions.getInternalfunctionsStringArray().length; i++) {
				String internalFunction = RuleFileInternalFunctions.getInternalfunctionsStringArray()[i];
				// Each entry is cut at its first "(" and upper-cased, so entry "Abc(S)" admits
				// "ABC" and "abc".
				internalFunction = internalFunction.substring(0, internalFunction.indexOf("("));
				hashSetForRuleFileFunctions.add(internalFunction.toUpperCase());
			}
		}

		// The name under test is upper-cased the same way before the lookup.
		return hashSetForRuleFileFunctions.contains(functionName.toUpperCase());
	}

  /**
   * Same lazily built, case-insensitive lookup for conversion function names, using the text
   * before each signature's first "(".
   */
  private boolean isAValidConversionFunctionName(String functionName) 

    {  
    if (hashSetForConversionFunctions.isEmpty())
    
      {
      for (int i = 0; i < ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions().length; i++)
      
        {
        String s = ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions()[i];
        s = s.substring(0, s.indexOf("("));
        hashSetForConversionFunctions.add(s.toUpperCase());
        }
      }
    return hashSetForConversionFunctions.contains(functionName.toUpperCase());
    }

  /**
   * Same lazily built, case-insensitive lookup for matching function names.
   */
  private boolean isAValidMatchingFunctionName(String functionName) 

    {
    if (hashSetForMatchingFunctions.isEmpty())
    
      {
      for (int i = 0; i < ColumnMatchingFunctions.getColumnMatchingFunctions().length; i++)
      
        {
        String s = ColumnMatchingFunctions.getColumnMatchingFunctions()[i];
        s = s.substring(0, s.indexOf("("));
        hashSetForMatchingFunctions.add(s.toUpperCase());
        }
      }
    return hashSetForMatchingFunctions.contains(functionName.toUpperCase());
    }

  /**
   * File behind the selected tab; "" for tab 0 or any other index, since those tabs have no file.
   */
  public String getApplicableTestFileName()
  
    {
    if (tabbedPane.getSelectedIndex() == 1) return parentFrame.systemInternalRuleFileInternalFunctionsFileName;
    else if (tabbedPane.getSelectedIndex() == 2) return parentFrame.systemInternalConversionFunctionsFileName;
    else if (tabbedPane.getSelectedIndex() == 3) return parentFrame.systemInternalMatchingFunctionsFileName;
    return "";
    }

  /**
   * Area of the selected tab, including the read-only results area for tab 0; null for an index
   * outside 0 to 3, such as -1 when no tab is selected.
   */
  public FindDuplicatesTextArea getApplicableTextArea()
  
    {
    if (tabbedPane.getSelectedIndex() == 0) return testResultsTextArea;
    else if (tabbedPane.getSelectedIndex() == 1) return ruleFileFunctionsTestsTextArea;
    else if (tabbedPane.getSelectedIndex() == 2) return conversionFunctionsTestsTextArea;
    else if (tabbedPane.getSelectedIndex() == 3) return matchFunctionsTestsTextArea;
    return null;
    }


  /**
   * Coverage area of the selected function tab; null on tab 0, which has none.
   */
  public FindDuplicatesTextArea getApplicableCoverageTextArea()
  
    {
    if (tabbedPane.getSelectedIndex() == 1) return ruleFileFunctionsCoverageTextArea;
    else if (tabbedPane.getSelectedIndex() == 2) return conversionFunctionsTestsCoverageTextArea;
    else if (tabbedPane.getSelectedIndex() == 3) return matchFunctionsTestsCoverageTextArea;
    return null;
    }


  /**
   * Method that highlights specified text in the Test Results Text Area.
   */
  private void highlightFailuresInInternalTestArea() 
  
    {
    // Marks every "Fail." in red and then every "Pass." in green, each search starting at the end
    // of the previous match. Example: in "a Fail. b Fail." the matches start at 2 and 10.
    Highlighter failuresHighlighter = testResultsTextArea.getHighlighter();
    failuresHighlighter.removeAllHighlights();
    String text = testResultsTextArea.getText();
    
    int pos = 0;
    
    while (pos  >= 0)
    
      {
      // indexOf returns -1 once there are no more matches, which ends the loop.
      pos = text.indexOf("Fail.", pos);
      
      if (pos  < 0) break;
      
      int indexOfTextToHighlightFrom = pos;
      int indexOfTextToHighlightTo = pos + "Fail.".length();
      if (indexOfTextToHighlightTo < 0) indexOfTextToHighlightTo = text.length();
      if (indexOfTextToHighlightFrom < 0) break;
      // The next search starts right after this match, so matches never overlap.
      pos = indexOfTextToHighlightTo;
      
      try
      
        {
        failuresHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
        // The loop ends as soon as a match finishes at the very end of the text.
        if (pos >= 0 && pos < text.length()) continue;
        break;
        }
      catch (BadLocationException badLocationException) { badLocationException.printStackTrace(); }

      } 

    // The same highlighter is fetched again, so the green marks are added on top of the red ones.
    Highlighter passesHighlighter = testResultsTextArea.getHighlighter();
    pos = 0;
    
    while (pos  >= 0)
    
      {
      pos = text.indexOf("Pass.", pos);
      
      if (pos  < 0) break;
      
      int indexOfTextToHighlightFrom = pos;
      int indexOfTextToHighlightTo = pos + "Pass.".length();
      if (indexOfTextToHighlightTo < 0) indexOfTextToHighlightTo = text.length();
      if (indexOfTextToHighlightFrom < 0) break;
      pos = indexOfTextToHighlightTo;
      
      try
      
        {
        // Passes are painted green; a failed add only prints its trace and the search goes on.
        passesHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN));
        if (pos >= 0 && pos < text.length()) continue;
        break;
        }
      catch (BadLocationException badLocationException) { badLocationException.printStackTrace(); }

      } 
    }

  /**
   * Closes the dialog, first asking once if any of the three areas differs from its baseline.
   */
  private void disposeRoutine()
  
    {
    // All three tabs are compared, not only the selected one.
    if (!originalRuleFileFunctionsText.equals(ruleFileFunctionsTestsTextArea.getText())
        || !originalConversionFunctionsText.equals(conversionFunctionsTestsTextArea.getText())
        || !originalMatchFunctionsText.equals(matchFunctionsTestsTextArea.getText()))
    
      {
      int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard all changes ?",
          "Discard All Changes ?", JOptionPane.YES_NO_OPTION);
      // Only an explicit Yes falls through to dispose; No, or any other returned value, keeps the
      // dialog open.
      if (optionChosen != JOptionPane.YES_OPTION) return;
      }
    
    // Reached when nothing changed or the user answered Yes.
    dispose();  
    }

  
  /**
   * Saves one area to one file, reports the result, and on success clears the tab's " *", resets
   * its baseline and refreshes Save state.
   */
  private void saveAction(String fileName, FindDuplicatesTextArea textArea)

    {
    // A file that exists must be writable and readable; a file that does not exist yet is allowed,
    // because the move below creates it.
    if (new File(fileName).exists() && new File(fileName).canWrite() == false) 

      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".\n\n" + "The file is not writable.", "Error Writing To File", JOptionPane.OK_OPTION);
      return;
      }

    // The readable check is made after the writable one, so a file failing both reports only that
    // it is not writable.
    if (new File(fileName).exists() && new File(fileName).canRead() == false) 

      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".\n\n" + "The file is not readable.", "Error Writing To File", JOptionPane.OK_OPTION);
      return;
      }
 
    // The text is written to a temporary file that is then moved over the old file, so the old
    // file stays in place if the write fails. Any old temporary file is deleted first because the
    // text is written with an append call.
    File tempFile = new File(fileName + ".tmp");
    if (tempFile.exists() && tempFile.delete() == false) 

      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".\n\n" + "The existing file cannot be overwritten.", "Error Writing To File", JOptionPane.OK_OPTION);
      return;
      }
    
    // If the temporary write fails, the partial temporary file is removed and the real file is
    // left as it was.
    if (!BossCatWriteFile.appendTextToFile(fileName + ".tmp", textArea.getText())) 

      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".", "Error Writing To File", JOptionPane.OK_OPTION);
      // Removing the partial file stops it being picked up by a later save.
      tempFile.delete();
      return;
      }

    try
      {
      // REPLACE_EXISTING lets the move overwrite the test file; for example saving "x.txt" writes
      // "x.txt.tmp" and then moves it onto "x.txt".
      Files.move(tempFile.toPath(), new File(fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    catch (IOException ioException)
      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".\n\n" + "The existing file cannot be overwritten.", "Error Writing To File", JOptionPane.OK_OPTION);
      return;
      }

    // The area's identity picks the tab: its message, worded from the last error and warning
    // counts, its title marker and its baseline. The counts come from the last highlight and
    // coverage passes, not from the saved text itself.
    if (textArea == ruleFileFunctionsTestsTextArea) 
      {
      if (ruleFileFunctionErrors == 0 && ruleFileFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Rule File Functions Test File saved ok.", "File Saved Ok");
      else if (ruleFileFunctionErrors == 0 && ruleFileFunctionWarnings > 0)
        MessageLogger.showTimedMessage(parentFrame, "Rule File Functions Test File saved ok. (Warnings exist).", "File Saved Ok", 4);
      else if (ruleFileFunctionErrors > 0 && ruleFileFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Rule File Functions Test File saved ok. (Errors exist).", "File Saved Ok", 4);
      else
        MessageLogger.showTimedMessage(parentFrame, "Rule File Functions Test File saved ok. (Errors and Warnings exist).", "File Saved Ok");
      if (tabbedPane.getTitleAt(1).endsWith(" *")) tabbedPane.setTitleAt(1, tabbedPane.getTitleAt(1).substring(0, tabbedPane.getTitleAt(1).length() - 2));
      // With the baseline equal to the saved text, Save turns off for this tab.
      originalRuleFileFunctionsText = ruleFileFunctionsTestsTextArea.getText();
      }
    else if (textArea == conversionFunctionsTestsTextArea) 
      {
      if (conversionFunctionErrors == 0 && conversionFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Conversion Functions Test File saved ok.", "File Saved Ok");
      else if (conversionFunctionErrors == 0 && conversionFunctionWarnings > 0)
        MessageLogger.showTimedMessage(parentFrame, "Conversion Functions Test File saved ok. (Warnings exist).", "File Saved Ok", 4);
      else if (conversionFunctionErrors > 0 && conversionFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Conversion Functions Test File saved ok. (Errors exist).", "File Saved Ok", 4);
      else
        MessageLogger.showTimedMessage(parentFrame, "Conversion Functions Test File saved ok. (Errors and Warnings exist).", "File Saved Ok");
      if (tabbedPane.getTitleAt(2).endsWith(" *")) tabbedPane.setTitleAt(2, tabbedPane.getTitleAt(2).substring(0, tabbedPane.getTitleAt(2).length() - 2));
      originalConversionFunctionsText = conversionFunctionsTestsTextArea.getText();
      }
    else if (textArea == matchFunctionsTestsTextArea) 
      {
      if (matchFunctionErrors == 0 && matchFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Match Functions Test File saved ok.", "File Saved Ok");
      else if (matchFunctionErrors == 0 && matchFunctionWarnings > 0)
        MessageLogger.showTimedMessage(parentFrame, "Match Functions Test File saved ok. (Warnings exist).", "File Saved Ok", 4);
      else if (matchFunctionErrors > 0 && matchFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Match Functions Test File saved ok. (Errors exist).", "File Saved Ok", 4);
      else
        MessageLogger.showTimedMessage(parentFrame, "Match Functions Test File saved ok. (Errors and Warnings exist).", "File Saved Ok");
      if (tabbedPane.getTitleAt(3).endsWith(" *")) tabbedPane.setTitleAt(3, tabbedPane.getTitleAt(3).substring(0, tabbedPane.getTitleAt(3).length() - 2));
      originalMatchFunctionsText = matchFunctionsTestsTextArea.getText();
      }
    
    // Save and Save All are recomputed after every save, including each step of Save All.
    setSaveAndSaveAsButtonEnabled();
    textArea.requestFocus();
    }  

  
  /**
   * Sorts the selected area. With no selection it sorts all lines; with a selection it asks
   * whether to sort only the selected lines or all of them. Sorted lines are trimmed, blanks
   * dropped, and comment lines placed first.
   */
  private void sortAction()
  
    {
    FindDuplicatesTextArea textArea = getApplicableTextArea();
    
    // No selection, or an empty one, means a full sort without asking.
    if (textArea.getSelectedText() == null || textArea.getSelectedText().equals("")) 
      {
      int caretPosition = textArea.getCaretPosition();

      // The text is split into lines that do not start with "#" and lines that do.
      String[] nonCommentLines = BossCatStrings.getAllNotBeginningFields(textArea.getText(), "#", "\r\n");
      String[] commentLines = BossCatStrings.getAllBeginningFields(textArea.getText(), "#", "\r\n");
    
      ArrayList<String> arrayList = new ArrayList<String>();
    
      for (int i = 0; i < nonCommentLines.length; i++)
      
        {
        // Blank lines are dropped and the remaining lines trimmed.
        if (!nonCommentLines[i].trim().equals("")) arrayList.add(nonCommentLines[i].trim());
        }
      
      nonCommentLines = new String[arrayList.size()];
      for (int i = 0; i < arrayList.size(); i++) nonCommentLines[i] = arrayList.get(i);
      // String order compares character codes, so upper case comes before lower case: "b(1)",
      // "A(2)", "a(3)" sort to "A(2)", "a(3)", "b(1)".
      Arrays.sort(nonCommentLines);
      
      StringBuilder sb = new StringBuilder("");
      for (int i = 0; i < commentLines.length; i++) sb.append(commentLines[i]).append("\n");
      // A blank line always separates the comment block from the sorted tests, even when there are
      // no comments.
      sb.append("\n");
      for (int i = 0; i < nonCommentLines.length; i++) sb.append(nonCommentLines[i]).append("\n");   

      textArea.setText(sb.toString());
      highlightApplicableTextArea();

      // The caret offset is kept if it still lies within the text, end included, otherwise it goes
      // to 0.
      if (caretPosition >= 0 && caretPosition <= textArea.getText().length()) textArea.setCaretPosition(caretPosition);
      else textArea.setCaretPosition(0);
      return;      
      }

    // Option 0 sorts the selected lines, 1 sorts everything, 2 cancels; any other return value
    // does nothing.
    Object[] optionsObjectArray = { "Selected Entries Only", "All Entries", "Cancel"};
    ClassLoader classLoader = this.getClass().getClassLoader();
    int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(this, "Apply to selected entries or all entries ?",  "Apply To Selection / All ?", 
        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, 
        GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"), optionsObjectArray, optionsObjectArray[0]);
       
    // Selected lines are sorted in place between the untouched lines before and after them.
    if (optionChosen == 0)  
      {
      int caretPosition = textArea.getCaretPosition();

      String[] lines = BossCatStrings.getAllFields(textArea.getText(), "\r\n");
      String[] commentFields = BossCatStrings.getAllBeginningFields(textArea.getText(), "#", "\r\n");
    
      ArrayList<String> arrayList = new ArrayList<String>();
    
      int pos = 0;
      
      // The selection is read before the text is replaced so it can be restored afterwards.
      int startPosition = textArea.getSelectionStart();
      int endPosition = textArea.getSelectionEnd();
      
      StringBuffer beforeString = new StringBuffer("");
      StringBuffer afterString = new StringBuffer("");
      
      // pos is the offset of each line in the text, so comment lines count towards it too. The
      // empty piece after a closing line break is no line.
      for (int i = 0; i < lines.length; pos += lines[i].length() + 1, i++)
      
        {
        if (lines[i].startsWith("#") || (i == lines.length - 1 && lines[i].equals(""))) continue;
        if (pos >= startPosition && pos <= endPosition)
        
          {
          // Blank selected lines are dropped.
          if (!lines[i].trim().equals("")) arrayList.add(lines[i].trim());
          }
        else if (pos < startPosition) beforeString.append(lines[i].trim() + "\n");
        else afterString.append(lines[i].trim() + "\n");
        }
        
      String[] nonCommentFields = new String[arrayList.size()];
      for (int i = 0; i < arrayList.size(); i++) nonCommentFields[i] = arrayList.get(i);
      // Only the selected lines are sorted, in character-code order.
      Arrays.sort(nonCommentFields);
      
      // Comment lines stay at the top, followed by the other lines in their places with the
      // selected ones sorted.
      StringBuilder sb = new StringBuilder("");
      for (int i = 0; i < commentFields.length; i++) sb.append(commentFields[i]).append("\n");
      // Lines before the selection keep their order, trimmed, and the sorted lines follow them.
      sb.append(beforeString);
      for (int i = 0; i < nonCommentFields.length; i++) sb.append(nonCommentFields[i]).append("\n");   
      sb.append(afterString);
        
      textArea.setText(sb.toString());
      highlightApplicableTextArea();

      // The old selection offsets are set again on the new text.
      if (caretPosition >= 0 && caretPosition <= textArea.getText().length()) textArea.setCaretPosition(caretPosition); else textArea.setCaretPosition(0);
      textArea.setSelectionStart(startPosition);
      textArea.setSelectionEnd(endPosition);
      return;      
      }
    else if (optionChosen == 1)  
      {
      // Sorting everything repeats the no-selection path: comments first, a blank line, then every
      // other line trimmed and sorted.
      int caretPosition = textArea.getCaretPosition();

      String[] nonCommentLines = BossCatStrings.getAllNotBeginningFields(textArea.getText(), "#", "\r\n");
      String[] commentLines = BossCatStrings.getAllBeginningFields(textArea.getText(), "#", "\r\n");
    
      ArrayList<String> arrayList = new ArrayList<String>();
    
      for (int i = 0; i < nonCommentLines.length; i++)
      
        {
        if (!nonCommentLines[i].trim().equals("")) arrayList.add(nonCommentLines[i].trim());
        }
      
      nonCommentLines = new String[arrayList.size()];
      for (int i = 0; i < arrayList.size(); i++) nonCommentLines[i] = arrayList.get(i);
      Arrays.sort(nonCommentLines);
      
      StringBuilder sb = new StringBuilder("");
      for (int i = 0; i < commentLines.length; i++) sb.append(commentLines[i]).append("\n");
      sb.append("\n");
      for (int i = 0; i < nonCommentLines.length; i++) sb.append(nonCommentLines[i]).append("\n");   

      textArea.setText(sb.toString());
      highlightApplicableTextArea();

      if (caretPosition >= 0 && caretPosition <= textArea.getText().length()) textArea.setCaretPosition(caretPosition);
      else textArea.setCaretPosition(0);
      return;      
      }
    else if (optionChosen == 2) return;            
    }

  
  /**
   * True when the caret's line has "#" as its first non-blank character. It walks back to the line
   * start, then forward over spaces and tabs. Example: "x\n  # c" with caret 6 walks back to 2,
   * forward to 4, finds "#" and returns true.
   */
  boolean isCaretPositionOnACommentLine(String text, int caretPosition) 
  
    {
    int localCaretPosition;
    
    // Stops at offset 0 or just after the previous newline, whichever comes first.
    for (localCaretPosition = caretPosition; localCaretPosition > 0 && localCaretPosition <= text.length() && text.charAt(localCaretPosition - 1) != '\n'; localCaretPosition--);

    // Stops at a newline, at "#" or at the first other non-whitespace character.
    for (; localCaretPosition < text.length() -1 && Character.isWhitespace(text.charAt(localCaretPosition)) && text.charAt(localCaretPosition) != '\n' && text.charAt(localCaretPosition) != '#'; localCaretPosition++);

    // The bounds check keeps an empty or fully walked text from being indexed past its end.
    if (localCaretPosition < text.length() && text.charAt(localCaretPosition) == '#') return true;
    return false;
    }

  
  /**
   * Asks the user for a file and returns it as a quoted argument list for the "(F)" placeholder,
   * or "" if the chooser is not approved.
   */
  String getBrowseForFileNames() 
  
  	{
    // The chooser opens in the parent frame's equivalents directory.
    JFileChooser chooser = new JFileChooser(parentFrame.systemEquivalentsFileDirectory);
    LenientFileFilter lenientFileFilter = new LenientFileFilter();
    chooser.setFileFilter(lenientFileFilter);
    int returnVal = chooser.showOpenDialog(this);
     
    if (returnVal == JFileChooser.APPROVE_OPTION)
    
      {
    	// Backslashes become forward slashes before the base directory is matched.
    	String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
      // The base directory is replaced by "('", making the path relative; for base "/base/" a pick
      // of "/base/eq/a.txt" becomes "('eq/a.txt".
      fileName = BossCatStrings.replace(fileName, parentFrame.systemBaseDirectory, "('");
      return fileName + "')";
      }
    
    // A cancelled or failed chooser returns "", which callers treat as no file chosen.
    return "";	  
    }
  

  /**
   * True when a function must not be inserted at this caret: at offset 0, at the end of the text,
   * or just after a character that is neither whitespace nor ")".
   */
  boolean isCaretPositionInAnotherFunction(String text, int caretPosition) 
  
    {
    // Both text ends are refused outright.
    if (caretPosition == text.length() || caretPosition == 0) return true;
    // Example: in "AB(1) CD", offsets 5 and 6, after ")" and a space, are allowed, while offset 2,
    // after "B", is refused.
    if (caretPosition > 0 && !Character.isWhitespace(text.charAt(caretPosition - 1)) && text.charAt(caretPosition - 1) != ')') return true;
    return false;
    }
  

  /**
   * True at offset 0 or just after a newline; only the conversion and match inserts check this.
   */
  boolean isCaretPositionAtBeginningOfLine(String text, int caretPosition) 
  
    {
    if (caretPosition == 0) return true;
    // Callers pass a caret inside the text, so the character before it exists.
    if (text.charAt(caretPosition - 1) == '\n') return true;
    return false;
    }  

    /**
     * Builds the rule file coverage report. For each test line with "(" and "|" it counts the call
     * with the expected result removed, and counts the upper-cased name before "(". Then each
     * right-list entry with fewer than five tests, or none, is reported, identical calls seen more
     * than once are reported, and counted names not in the list are reported as invalid.
     */
    private String getCoverageForRuleFileFunctions() {
        // The suggested minimum; a function with 3 tests is reported as "only has 3 tests, 2 less
        // than ... (5)".
        final int MINIMUM_RULE_FILE_FUNCTIONS_TESTS = 5; // Suggested minimum recommended number of tests for any rule file function.
        StringBuffer coverageStringBuffer = new StringBuffer("");
        String[] lines = BossCatStrings.getAllFields(ruleFileFunctionsTestsTextArea.getText(), "\r\n");
        HashMap<String, Integer> fullFunctionNameHashMap = new HashMap<String, Integer>();
        HashMap<String, Integer> shortenedFunctionNameHashMap = new HashMap<String, Integer>();

        // Lines without "(" or "|" are not counted anywhere.
        for (int i = 0; i < lines.length; i++)
        {
            if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {continue;}
            String functionName = lines[i].trim();
            // Only lines containing "(" are treated as calls.
            if (functionName.indexOf("(") >= 0) { // Valid function call.
                String fullFunctionName = lines[i].trim();
                // The key is the text before the last "|", so tests differing only in expected
                // result still count as identical.
                if (fullFunctionName.indexOf("|") >= 0) // Has expectations.
                { // Remove "|" and expected result.
                    // Example: "AB(1) | S | x | true" becomes "AB(1) | S | x" here and "AB(1)|S|x"
                    // after the spaces around "|" are removed.
                    fullFunctionName = fullFunctionName.substring(0, fullFunctionName.lastIndexOf("|")).trim();
                    // Repeated until no " |" remains after the first character, so any run of
                    // spaces before "|" is removed.
                    while (fullFunctionName.indexOf(" |") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, " |", "|");}
                    while (fullFunctionName.indexOf("| ") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, "| ", "|");}
			        	    
                    // Counts how many times each identical call appears.
                    if (fullFunctionNameHashMap.containsKey(fullFunctionName)) {
                        int count = fullFunctionNameHashMap.get(fullFunctionName).intValue() + 1;
                        fullFunctionNameHashMap.put(fullFunctionName, count);
                    } else {
                        fullFunctionNameHashMap.put(fullFunctionName, 1);
                    }
				    
                    // The name is the text before "(" in the trimmed line, counted in upper case.
                    functionName = functionName.substring(0, functionName.indexOf("("));
                    if (shortenedFunctionNameHashMap.containsKey(functionName.toUpperCase())) {
                        int count = shortenedFunctionNameHashMap.get(functionName.toUpperCase()).intValue() + 1;
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), count);
                    } else {
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), 1);
                    }
                } // Has expectations.
            } // Valid function call.
        } // For each test.

        // Check the shortenedFunctionNameHashMap for functions with fewer than 5 tests defined, and display.
        // Get list of valid function names from the east JList.
        for (int i = 0; i < ruleFileEastFunctionsJList.getModel().getSize(); i++)
        {
            // Each list entry's name is taken up to its first "(" and upper-cased to match the
            // counted names.
            String functionNameFromList = ruleFileEastFunctionsJList.getModel().getElementAt(i).toString();
            functionNameFromList = functionNameFromList.substring(0, functionNameFromList.indexOf("(")).toUpperCase();
            if (shortenedFunctionNameHashMap.containsKey(functionNameFromList)) {
                int count = shortenedFunctionNameHashMap.get(functionNameFromList).intValue();
                // Names with five or more tests produce no line.
                if (count < MINIMUM_RULE_FILE_FUNCTIONS_TESTS) {
                    coverageStringBuffer.append(ruleFileEastFunctionsJList.getModel().getElementAt(i).toString() + " : Function only has " + count + " tests, " + (MINIMUM_RULE_FILE_FUNCTIONS_TESTS-count) + " less than the suggested minimum number of tests (" + MINIMUM_RULE_FILE_FUNCTIONS_TESTS + ").\n");
                }

            } else {
                // A listed function with no test at all gets its own message.
                coverageStringBuffer.append(ruleFileEastFunctionsJList.getModel().getElementAt(i).toString() + " : Function has no tests defined, whereas " + MINIMUM_RULE_FILE_FUNCTIONS_TESTS + " are suggested.\n");
            }
            // Each listed name is removed once checked, so what remains afterwards are names that
            // match no list entry.
            shortenedFunctionNameHashMap.remove(functionNameFromList);
        }

        // Display warnings for duplicate tests (identical function call and test expectation).
        Iterator<Map.Entry<String, Integer>> iterator = fullFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String fullFunctionName = entry.getKey();
            int count = entry.getValue().intValue();
            // Only calls counted more than once are reported.
            if (count > 1) {coverageStringBuffer.append(fullFunctionName + " : Function has " + count + " identical tests defined for it.\n");}
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}
        
        // A blank line separates the earlier messages from the invalid-name section when there is
        // anything to separate.
        if (!coverageStringBuffer.toString().equals("")) {coverageStringBuffer.append("\n");} // Add spacing. 

        // Display warnings for invalid or misspelt function names.
        iterator = shortenedFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String functionName = entry.getKey();
            // The leftover names, in upper case, are reported with their number of tests.
            coverageStringBuffer.append(functionName + " : Function is invalid or misspelt - it will always fail all " + entry.getValue() + " tests defined for it.\n");
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}

        return coverageStringBuffer.toString();
    }
        
    /**
     * Builds the conversion coverage report the same way as the rule file one, using the
     * conversion tests area and the right conversion list; the minimum is again five.
     */
    private String getCoverageForConversionFunctions() {
        final int MINIMUM_CONVERSION_FUNCTIONS_TESTS = 5; // Suggested minimum recommended number of tests for any conversion function.
        StringBuffer coverageStringBuffer = new StringBuffer("");
        String[] lines = BossCatStrings.getAllFields(conversionFunctionsTestsTextArea.getText(), "\r\n");
        HashMap<String, Integer> fullFunctionNameHashMap = new HashMap<String, Integer>();
        HashMap<String, Integer> shortenedFunctionNameHashMap = new HashMap<String, Integer>();

        for (int i = 0; i < lines.length; i++)
        {
            if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {continue;}
            String functionName = lines[i].trim();
            if (functionName.indexOf("(") >= 0) { // Valid function call.
                String fullFunctionName = lines[i].trim();
                if (fullFunctionName.indexOf("|") >= 0) // Has expectations.
                { // Remove "|" and expected result.
                    fullFunctionName = fullFunctionName.substring(0, fullFunctionName.lastIndexOf("|")).trim();
				    while (fullFunctionName.indexOf(" |") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, " |", "|");}
				    while (fullFunctionName.indexOf("| ") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, "| ", "|");}
			        	    
				    if (fullFunctionNameHashMap.containsKey(fullFunctionName)) {
					    int count = fullFunctionNameHashMap.get(fullFunctionName).intValue() + 1;
					    fullFunctionNameHashMap.put(fullFunctionName, count);
				    } else {
					    fullFunctionNameHashMap.put(fullFunctionName, 1);
			        }
				    
                    functionName = functionName.substring(0, functionName.indexOf("("));
                    if (shortenedFunctionNameHashMap.containsKey(functionName.toUpperCase())) {
                        int count = shortenedFunctionNameHashMap.get(functionName.toUpperCase()).intValue() + 1;
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), count);
                    } else {
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), 1);
                    }
                } // Has expectations.
            } // Valid function call.
        } // For each test

        // Check the shortenedFunctionNameHashMap for functions with fewer than 5 tests defined, and display.
        // Get list of valid function names from the east JList.
        for (int i = 0; i < conversionFunctionsEastJList.getModel().getSize(); i++)
        {
            String functionNameFromList = conversionFunctionsEastJList.getModel().getElementAt(i).toString();
            functionNameFromList = functionNameFromList.substring(0, functionNameFromList.indexOf("(")).toUpperCase();
            if (shortenedFunctionNameHashMap.containsKey(functionNameFromList)) {
                int count = shortenedFunctionNameHashMap.get(functionNameFromList).intValue();
                if (count < MINIMUM_CONVERSION_FUNCTIONS_TESTS) {
                    coverageStringBuffer.append(conversionFunctionsEastJList.getModel().getElementAt(i).toString() + " : Function only has " + count + " tests, " + (MINIMUM_CONVERSION_FUNCTIONS_TESTS-count) + " less than the suggested minimum number of tests (" + MINIMUM_CONVERSION_FUNCTIONS_TESTS + ").\n");
                }

            } else {
                coverageStringBuffer.append(conversionFunctionsEastJList.getModel().getElementAt(i).toString() + " : Function has no tests defined, whereas " + MINIMUM_CONVERSION_FUNCTIONS_TESTS + " are suggested.\n");
            }
            shortenedFunctionNameHashMap.remove(functionNameFromList);
        }

        // Display warnings for duplicate tests (identical function call and test expectation).
        Iterator<Map.Entry<String, Integer>> iterator = fullFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String fullFunctionName = entry.getKey();
            int count = entry.getValue().intValue();
            if (count > 1) {coverageStringBuffer.append(fullFunctionName + " : Function has " + count + " identical tests defined for it.\n");}
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}
        
        if (!coverageStringBuffer.toString().equals("")) {coverageStringBuffer.append("\n");} // Add spacing. 

        // Display warnings for invalid or misspelt function names.
        iterator = shortenedFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String functionName = entry.getKey();
            coverageStringBuffer.append(functionName + " : Function is invalid or misspelt - it will always fail all " + entry.getValue() + " tests defined for it.\n");
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}

        return coverageStringBuffer.toString();
    }

    /**
     * Rebuilds coverage for the selected tab only.
     */
    private void getCoverage() {
        getCoverageForTab(this.tabbedPane.getSelectedIndex());
    }
    
    /**
     * Fills one tab's coverage area and sets its border to the warning count, using the area's
     * orange text colour when there are warnings and the dark green title colour when there are
     * none. Tab 0 and other numbers do nothing. The count is kept for saveAction's message.
     */
    private void getCoverageForTab(int tabNo) {
        if (tabNo == 1) { // Rule file functions.
            ruleFileFunctionsCoverageTextArea.setText(getCoverageForRuleFileFunctions());
            ruleFileFunctionsCoverageTextArea.setCaretPosition(0);
            // The warning count is the number of non-blank report lines, 0 for an empty report;
            // three messages and the separating blank line give "Tests Coverage (3 warnings)".
            int noWarnings = (ruleFileFunctionsCoverageTextArea.getText().trim().equals("")) ? 0 : BossCatStrings.getNonBlankLineCount(ruleFileFunctionsCoverageTextArea.getText());
            ruleFileTestsCoverageScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests Coverage (" + noWarnings + " warnings)", TitledBorder.LEFT, TitledBorder.TOP, 
                    new Font(ruleFileTestsCoverageScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), 
                    (noWarnings > 0) ? ruleFileFunctionsCoverageTextArea.getForeground() : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
            // Stored so saveAction can say whether warnings exist.
            ruleFileFunctionWarnings = noWarnings;
        } else if (tabNo == 2) { // Conversion functions.
            conversionFunctionsTestsCoverageTextArea.setText(getCoverageForConversionFunctions());
            conversionFunctionsTestsCoverageTextArea.setCaretPosition(0);
            int noWarnings = (conversionFunctionsTestsCoverageTextArea.getText().trim().equals("")) ? 0 : BossCatStrings.getNonBlankLineCount(conversionFunctionsTestsCoverageTextArea.getText());
            conversionTestsCoverageWestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests Coverage (" + noWarnings + " warnings)", TitledBorder.LEFT, TitledBorder.TOP, 
                    new Font(conversionTestsCoverageWestScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), 
                    (noWarnings > 0) ? conversionFunctionsTestsCoverageTextArea.getForeground() : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
            conversionFunctionWarnings = noWarnings;
        } else if (tabNo == 3) { // Match functions.
            matchFunctionsTestsCoverageTextArea.setText(getCoverageForMatchFunctions());
            matchFunctionsTestsCoverageTextArea.setCaretPosition(0);
            int noWarnings = (matchFunctionsTestsCoverageTextArea.getText().trim().equals("")) ? 0 : BossCatStrings.getNonBlankLineCount(matchFunctionsTestsCoverageTextArea.getText());
            matchFunctionsTestsCoverageScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests Coverage (" + noWarnings + " warnings)", TitledBorder.LEFT, TitledBorder.TOP, 
                    new Font(matchFunctionsTestsCoverageScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), 
                    (noWarnings > 0) ? matchFunctionsTestsCoverageTextArea.getForeground() : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
            matchFunctionWarnings = noWarnings;
            }
    }

    /**
     * Builds the match coverage report the same way as the rule file one, using the match tests
     * area and the right match list, with a minimum of five tests.
     */
    private String getCoverageForMatchFunctions() {
        final int MINIMUM_MATCH_FUNCTIONS_TESTS = 5; // Suggested minimum recommended number of tests for any match function.
        StringBuffer coverageStringBuffer = new StringBuffer("");
        String[] lines = BossCatStrings.getAllFields(matchFunctionsTestsTextArea.getText(), "\r\n");
        HashMap<String, Integer> fullFunctionNameHashMap = new HashMap<String, Integer>();
        HashMap<String, Integer> shortenedFunctionNameHashMap = new HashMap<String, Integer>();

        for (int i = 0; i < lines.length; i++)
        {
            if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {continue;}
            String functionName = lines[i].trim();
            if (functionName.indexOf("(") >= 0) { // Valid function call.
                String fullFunctionName = lines[i].trim();
                if (fullFunctionName.indexOf("|") >= 0) // Has expectations.
                { // Remove "|" and expected result.
                    fullFunctionName = fullFunctionName.substring(0, fullFunctionName.lastIndexOf("|")).trim();
				    while (fullFunctionName.indexOf(" |") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, " |", "|");}
				    while (fullFunctionName.indexOf("| ") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, "| ", "|");}
			        	    
				    if (fullFunctionNameHashMap.containsKey(fullFunctionName)) {
					    int count = fullFunctionNameHashMap.get(fullFunctionName).intValue() + 1;
					    fullFunctionNameHashMap.put(fullFunctionName, count);
				    } else {
					    fullFunctionNameHashMap.put(fullFunctionName, 1);
			        }
				    
                    functionName = functionName.substring(0, functionName.indexOf("("));
                    if (shortenedFunctionNameHashMap.containsKey(functionName.toUpperCase())) {
                        int count = shortenedFunctionNameHashMap.get(functionName.toUpperCase()).intValue() + 1;
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), count);
                    } else {
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), 1);
                    }
                } // Has expectations.
            } // Valid function call.
        } // For each test

        // Check the shortenedFunctionNameHashMap for functions with fewer than 5 tests defined, and display.
        // Get list of valid function names from the east JList.
        for (int i = 0; i < matchFunctionsEastJList.getModel().getSize(); i++)
        {
            String functionNameFromList = matchFunctionsEastJList.getModel().getElementAt(i).toString();
            functionNameFromList = functionNameFromList.substring(0, functionNameFromList.indexOf("(")).toUpperCase();
            if (shortenedFunctionNameHashMap.containsKey(functionNameFromList)) {
                int count = shortenedFunctionNameHashMap.get(functionNameFromList).intValue();
                if (count < MINIMUM_MATCH_FUNCTIONS_TESTS) {
                    coverageStringBuffer.append(matchFunctionsEastJList.getModel().getElementAt(i).toString() + " : Function only has " + count + " tests, " + (MINIMUM_MATCH_FUNCTIONS_TESTS-count) + " less than the suggested minimum number of tests (" + MINIMUM_MATCH_FUNCTIONS_TESTS + ").\n");
                }

            } else {
                coverageStringBuffer.append(matchFunctionsEastJList.getModel().getElementAt(i).toString() + " : Function has no tests defined, whereas " + MINIMUM_MATCH_FUNCTIONS_TESTS + " are suggested.\n");
            }
            shortenedFunctionNameHashMap.remove(functionNameFromList);
        }

        // Display warnings for duplicate tests (identical function call and test expectation).
        Iterator<Map.Entry<String, Integer>> iterator = fullFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String fullFunctionName = entry.getKey();
            int count = entry.getValue().intValue();
            if (count > 1) {coverageStringBuffer.append(fullFunctionName + " : Function has " + count + " identical tests defined for it.\n");}
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}
        
        if (!coverageStringBuffer.toString().equals("")) {coverageStringBuffer.append("\n");} // Add spacing. 

        // Display warnings for invalid or misspelt function names.
        iterator = shortenedFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String functionName = entry.getKey();
            coverageStringBuffer.append(functionName + " : Function is invalid or misspelt - it will always fail all " + entry.getValue() + " tests defined for it.\n");
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}
        
        return coverageStringBuffer.toString();
    }

    /**
     * Sets the Edit menu's undo items from the selected tab's undo manager; Clear Undo is enabled
     * when either undo or redo is possible.
     */
    private void updateEditMenuUndoRedoMenuItems() {
        undoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo());
        redoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canRedo());
        undoAllMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo());
        redoAllMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canRedo());
        initialiseUndoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo() || getApplicableTextArea().getUndoManager().canRedo());
    }

    // Reset the dividers to their default positions, based on the screen size.
    public void resetDividers() {
        // Same screen-based sizes as the constructor, so the dividers return to their starting
        // places.
        int frameWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
        int frameHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
        // Example: a 1080-pixel screen height gives 1040 / 4 * 2 = 520 for every vertical divider.
        ruleFileTestsSplitPane.setDividerLocation(frameHeight/4*2);
        ruleFileEastSplitPane.setDividerLocation(frameWidth/5*3);
        ruleFileWestSplitPane.setDividerLocation(frameWidth/6);
        conversionTestsEastSplitPane.setDividerLocation(frameHeight/4*2);
        conversionEastSplitPane.setDividerLocation(frameWidth/5*3);
        conversionFunctionsWestSplitPane.setDividerLocation(frameWidth/6);
        matchFunctionsTestsEastSplitPane.setDividerLocation(frameHeight/4*2);
        matchFunctionsEastSplitPane.setDividerLocation(frameWidth/5*3);
        matchFunctionsWestSplitPane.setDividerLocation(frameWidth/6);
        // Repaints the dialog after the dividers have moved.
        this.repaint();
    }

}
