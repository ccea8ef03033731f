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
import java.util.HashSet;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.TransferHandler;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

/**
 * Dialog with editable function texts on tabs 1 (rule file), 2 (conversion) and 3 (match). Each
 * tab has a west and an east panel, and their visibility is switched for all three tabs at once.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog {

	/**
	 * Caret and selection fields are filled by the focus listeners when the text area loses focus,
	 * and start at 0.
	 */
	private int matchFunctionsTextAreaCaretPosition = 0;
	private int matchFunctionsTextAreaSelectionStart;
	private int matchFunctionsTextAreaSelectionEnd;
	
	private int ruleFileTextAreaCaretPosition = 0;
	private int ruleFileTextAreaSelectionStart;
	private int ruleFileTextAreaSelectionEnd;
	private final FindDuplicatesJFrame parentFrame;
	private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
	private FindDuplicatesTextArea matchFunctionsTestsTextArea;
	private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
	private FindDuplicatesJTabbedPane tabbedPane;
	private JPanel eastRuleFilePanel;
	private JPanel eastConversionPanel;
	private JPanel eastMatchPanel;
	private FindDuplicatesRuleFileFunctionsJList ruleFileFunctionsWestJList;
	private FindDuplicatesConversionFunctionsJList conversionFunctionsWestJList;
	private FindDuplicatesMatchingFunctionsJList matchFunctionsWestJList;
	/**
	 * Baselines for detecting unsaved edits. Each is set from the text area right after a reload,
	 * so comparing it with the current text tells whether the user changed anything since then.
	 */
	private String originalRuleFileFunctionsText = "";
	private String originalConversionFunctionsText = "";
	private String originalMatchFunctionsText = "";
	private FindDuplicatesJCheckBoxMenuItem viewLeftFunctionWindowsCheckBoxMenuItem;
	private FindDuplicatesJCheckBoxMenuItem viewRightFunctionWindowsCheckBoxMenuItem;
	private JPanel westRuleFilePanel;
	private JPanel westConversionsPanel;
	private JPanel westMatchPanel;
	private static final String INTERNAL_TEST_RESULTS = "Internal Test Results";
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	HashSet<String> hashSetForRuleFileFunctions = new HashSet<String>();
	HashSet<String> hashSetForConversionFunctions = new HashSet<String>();
	HashSet<String> hashSetForMatchingFunctions = new HashSet<String>();

	private final class ViewLeftFunctionWindowItemListener implements
			ItemListener {
		@Override
		public void itemStateChanged(ItemEvent itemEvent) {

			// One menu item drives all three west panels, so every tab shows or hides its list
			// together.
			westRuleFilePanel
					.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem
							.isSelected());
			westConversionsPanel
					.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem
							.isSelected());
			westMatchPanel
					.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem
							.isSelected());
			// Hiding or showing a side panel changes the space available, so the dividers are
			// repositioned afterwards.
			resetDividers();
		}
	}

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

	private final class DNDTransferHandler extends TransferHandler {
		/**
		 * Positions rather than plain offsets, so the dragged range follows edits made before
		 * exportDone runs. For example, a drop placed earlier in the same text shifts the range
		 * right by the inserted length.
		 */
		Position startPosition = null;
		Position endPosition = null;

		@Override
		public boolean canImport(final TransferHandler.TransferSupport support) {
			
			return support.isDataFlavorSupported(DataFlavor.stringFlavor);
		}

		@Override
		public int getSourceActions(final JComponent c) {
			
			return TransferHandler.COPY_OR_MOVE;
		}

		@Override
		protected Transferable createTransferable(final JComponent c) {
			
			JTextArea source = (JTextArea) c;
			final int start = source.getSelectionStart();
			final int end = source.getSelectionEnd();
			final Document doc = source.getDocument();
			// An empty selection offers nothing to drag, so no transfer is started.
			if (start == end) {
				return null;
			}

			try {
				startPosition = doc.createPosition(start);
				endPosition = doc.createPosition(end);
			} catch (final BadLocationException e) {
			}

			final String data = source.getSelectedText();

			return new StringSelection(data);
		}

		@Override
		protected void exportDone(final JComponent c, final Transferable data,
				final int action) {
			
			// Source text is removed only for a MOVE whose tracked range is still non-empty. A
			// COPY leaves the source untouched.
			if (((startPosition != null) && (endPosition != null))
					&& (startPosition.getOffset() != endPosition.getOffset())) {
				try {
					final JTextComponent tc = (JTextComponent) c;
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
			
			if (!canImport(info)) {
				return false;
			}

			final Transferable t = info.getTransferable();
			String data;

			try {
				data = (String) t.getTransferData(DataFlavor.stringFlavor);
			} catch (final IOException e) {
				e.printStackTrace();

				return false;
			} catch (final UnsupportedFlavorException e) {
				e.printStackTrace();

				return false;
			}

			// A drop always inserts into the text area of the selected tab, followed by two
			// spaces. The whole text is rebuilt around the drop index. For example, "abc" with "X"
			// dropped at index 1 becomes "aX  bc", and the caret goes to index 1, the start of the
			// inserted text.
			if (info.isDrop()) {
				JTextComponent.DropLocation dl = (JTextComponent.DropLocation) info
						.getDropLocation();
				FindDuplicatesTextArea textArea = getApplicableTextArea();
				String s = textArea.getText();
				s = s.substring(0, dl.getIndex()) + data + "  "
						+ s.substring(dl.getIndex());
				textArea.setText(s);
				textArea.setCaretPosition(dl.getIndex());
				highlightApplicableTextArea();
			} else {
				JTextArea tc = (JTextArea) info.getComponent();
				tc.replaceSelection(data);
				highlightApplicableTextArea();
			}

			return true;
		}
	}

	private final class ReloadFileActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {

			// Tab index decides which text is reloaded: 1 is rule file functions, 2 is conversion
			// functions, 3 is match functions. Any other tab reloads nothing and only
			// re-highlights.
			if (tabbedPane.getSelectedIndex() == 1) {
				if (!originalRuleFileFunctionsText
						.equals(ruleFileFunctionsTestsTextArea.getText())) {
					int optionChosen = MessageLogger
							.logAndShowJOptionPaneConfirmDialog(
									TestResultsFDRDialog.this,
									"Discard changes ?", "Discard Changes ?",
									JOptionPane.YES_NO_OPTION);
					// Only an explicit No keeps the edits. Any other answer, including closing the
					// prompt, goes on and discards them.
					if (optionChosen == JOptionPane.NO_OPTION) {
						return;
					}
				}
				File testInternalRuleFileFunctionsFile = new File(
						parentFrame.systemInternalRuleFileInternalFunctionsFileName);
				// The file must exist, be readable and be a regular file. Otherwise the text area,
				// baseline and undo history are left as they were.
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
					String testInternalColumnRuleFileFunctions = BossCatReadFile
							.readWholeFileIntoString(parentFrame.systemInternalRuleFileInternalFunctionsFileName);
					ruleFileFunctionsTestsTextArea
							.setText(testInternalColumnRuleFileFunctions);
					highlightRuleFileFunctionsDisplay();
					ruleFileFunctionsTestsTextArea.setCaretPosition(0);
					MessageLogger.showTimedMessage(parentFrame,
							"Rule file functions reloaded ok.",
							"Rule File Functions Reloaded Ok");

					// The baseline is taken from the text area after setText, so later comparisons
					// see the same text the area holds.
					originalRuleFileFunctionsText = ruleFileFunctionsTestsTextArea
							.getText();
					
					// A trailing " *" in the tab title marks unsaved edits and is stripped by its
					// two characters. For example, "Match *" becomes "Match".
					if (tabbedPane.getTitleAt(1).endsWith(" *") ){
		        		tabbedPane.setTitleAt(1,  tabbedPane.getTitleAt(1).substring(0, tabbedPane.getTitleAt(1).length() - 2));
		        	}
					
					// Undo history is cleared so undo cannot step back into the text that was just
					// discarded.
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
					if (optionChosen == JOptionPane.NO_OPTION) {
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

			if (tabbedPane.getSelectedIndex() == 3) {
				if (!originalMatchFunctionsText.equals(matchFunctionsTestsTextArea.getText())){
					int optionChosen = MessageLogger
							.logAndShowJOptionPaneConfirmDialog(
									TestResultsFDRDialog.this,
									"Discard changes ?", "Discard Changes ?",
									JOptionPane.YES_NO_OPTION);
					if (optionChosen == JOptionPane.NO_OPTION) {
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
			// Runs after every reload attempt, including failed ones and tabs with nothing to
			// reload.
			highlightApplicableTextArea();
		}
	}

	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent windowEvent) {

			disposeRoutine();
		}
	}

	private final class RuleFileTestsCoverageTextAreaMouseListener extends
			MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
			// Clicking a coverage line jumps to that function in the editor. It also selects the
			// first list entry whose text starts with the name. This is a prefix match, so an
			// earlier entry with a longer name that shares the prefix is chosen first.
			String functionName = getFunctionCaretIsOnInCoverageTextArea(getApplicableCoverageTextArea());
			scrollToFunctionNameInTextArea(getApplicableTextArea(), functionName);
			for (int i = 0; i < ruleFileFunctionsWestJList.getModel().getSize(); i++) {
				if (ruleFileFunctionsWestJList.getModel().getElementAt(i)
						.toString().startsWith(functionName)) {
					ruleFileFunctionsWestJList.setSelectedIndex(i);
					break;
				}
			}
		}
	}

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
	 * Only focus loss matters here. The selection and caret are recorded as they stood when
	 * another component took focus.
	 */
	private final class RuleFileFunctionsFocusListener implements FocusListener {
		@Override
		public void focusGained(FocusEvent focusEvent) {

		}

		@Override
		public void focusLost(FocusEvent focusEvent) {
			
			ruleFileTextAreaSelectionStart = ruleFileFunctionsTestsTextArea.getSelectionStart(); 
			ruleFileTextAreaSelectionEnd = ruleFileFunctionsTestsTextArea.getSelectionEnd();
			ruleFileTextAreaCaretPosition = ruleFileFunctionsTestsTextArea.getCaretPosition();
		}
	}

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

	private int conversionFunctionsTextAreaCaretPosition = 0;
	private int conversionFunctionsTextAreaSelectionStart;
	private int conversionFunctionsTextAreaSelectionEnd;

}
