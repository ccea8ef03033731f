package priritec.dialogs;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import genericfunctions.FindHelperFunctions;
import genericfunctions.RemoveBlankEntriesFromTextArea;
import genericfunctions.RemoveDuplicatedEntries;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.undo.CannotRedoException;

/**
 * This class displays the Find Duplicate Records (FDR) test tabs for the rule file functions,
 * the conversion functions and the match functions.
 * 
 * <p>
 * As changes are made to the content of the textareas, the textareas are highlighted.
 * 
 * <p>
 * Each tab allows the textarea to be saved to its applicable file.
 * In addition, a single save menu item is provided to save all three text areas at once.
 * 
 * <p>
 * The Edit menu allows undo, redo, sorting, removing duplicated entries and removing blank entries.
 * The Find menu items allow searching for information in the textareas.
 * The format menu items format the rule file functions, the conversion functions and the match functions.
 * Condense Display is for condensing a tab display.
 */
@SuppressWarnings("serial")
public class TestResultsFDRDialog extends FindDuplicatesJDialog {
	
	/**
	 * Shared by the key listener and its delay threads to hold back highlighting while typing
	 * continues. A key release sets it to true, and each delay thread clears it before waiting.
	 */
	public boolean isInDelay = false;
	
	/**
	 * The original text of the rule file functions tests text area, used to detect changes
	 */
	private String originalRuleFileFunctionsText = "";
		
	/** 
	 * Enables user to search within the tab
	 */
	private final FindDuplicatesTextField findTextField;
	
	/**
	 * The JTabbedPane
	 */
	private FindDuplicatesJTabbedPane tabbedPane;
	
	/**
	 * The JCheckBoxMenuItem for turning highlighting on or off.
	 */
	private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
	
	/**
	 * The JTextArea for displaying the matchFunctions Tests
	 */
	private FindDuplicatesTextArea matchFunctionsTestsTextArea;
	
	/**
	 * The JTextArea for displaying the ruleFileFunctions Tests
	 */
	private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
	
	/**
	 * The JTextArea for displaying the conversionFunctions Tests
	 */
	private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
	
	/**
	 * The parent frame
	 */
	private final FindDuplicatesJFrame parentFrame;
	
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
			try {
				// Undo is attempted only when the manager reports one is available. The refresh
				// steps below run either way.
				if (getApplicableTextArea().getUndoManager().canUndo()) {
					getApplicableTextArea().getUndoManager().undo();
				}			
				
				// After the text changes, the highlighting, the undo and redo menu items and the
				// save buttons are brought up to date in this order.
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
			
			try{
				// Redo is attempted only when the manager reports one is available. The refresh
				// steps below run either way.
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
			
			// Find and Find next share the same helper call on the selected tab's text area.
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
			
			// Only tabs 1, 2 and 3 are saved. A save from any other selected tab, including index
			// 0, does nothing.
			if(tabbedPane.getSelectedIndex() == 1 || tabbedPane.getSelectedIndex() == 2 || tabbedPane.getSelectedIndex() == 3) {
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
			
			// All three areas are written whatever tab is selected, in the order rule file
			// functions, conversion functions, then match functions.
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
			// Runs after the menu item has been set to match the event source, so the action sees
			// the synchronized state.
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
			// The save buttons' enabled state depends on which tab is selected, so it is
			// recomputed on every tab change.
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
			
			RemoveDuplicatedEntries.removeDuplicatedEntries(getApplicableTextArea());
			// The helper changes the text area's content, so highlighting is redone afterwards.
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
			
			RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(getApplicableTextArea());
			// The helper changes the text area's content, so highlighting is redone afterwards.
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
			
			// Navigation, modifier and lock keys, Insert and Space do not schedule a highlight.
			// They still reach the title and menu updates below, because those steps sit outside
			// this condition.
			if(keyEvent.getKeyCode() != KeyEvent.VK_HOME && keyEvent.getKeyCode() != KeyEvent.VK_END && keyEvent.getKeyCode() != KeyEvent.VK_RIGHT && keyEvent.getKeyCode() != KeyEvent.VK_LEFT
					&& keyEvent.getKeyCode() != KeyEvent.VK_UP && keyEvent.getKeyCode() != KeyEvent.VK_DOWN && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_UP && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_DOWN 
					&& keyEvent.getKeyCode() != KeyEvent.VK_SPACE && keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_CONTROL && keyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK
					&& keyEvent.getKeyCode() != KeyEvent.VK_INSERT && keyEvent.getKeyCode() != KeyEvent.VK_SHIFT && keyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK) {
				
				// Setting the flag cancels any highlight still waiting from an earlier key
				// release. The earlier thread checks the flag after its sleep, sees true and
				// skips, so only the newest release's thread can highlight.
				isInDelay = true;
				
				final Thread delayThread = new Thread() {
					
					/**
					 * Highlights the textarea after a two second delay, unless the delay flag was set meanwhile.
					 */
					@Override
					public synchronized void run() {
						
						// The flag is cleared before sleeping, so it is true again after the wait
						// only if another qualifying key was released within those 2000 ms.
						isInDelay = false;
						
						BossCatSleep.sleep(2000L);
						
						// Typing a burst of keys leads to a single highlight, about 2000 ms after
						// the last qualifying release. For example, releases at 0 ms and 1500 ms
						// give one highlight near 3500 ms.
						if (!isInDelay) {
							highlightApplicableTextArea();
						}												
					}
				};
				
				delayThread.start();
			}
			
			// Tab index 1 holds the rule file functions text area. Only this tab's title is marked
			// here, by comparing its text with the text recorded as original.
			if(!originalRuleFileFunctionsText.equals(ruleFileFunctionsTestsTextArea.getText())) {
				// This check keeps a second marker from being appended on later key releases while
				// the text still differs.
				if(!tabbedPane.getTitleAt(1).endsWith(" *")) {
					tabbedPane.setTitleAt(1, tabbedPane.getTitleAt(1) + " *");
				}							
			}else{
				if(tabbedPane.getTitleAt(1).endsWith(" *")) {
					// The marker " *" is two characters long, so dropping the last two characters
					// restores the title. For example, a title of length 10 ending in " *" becomes
					// its first 8 characters.
					tabbedPane.setTitleAt(1, tabbedPane.getTitleAt(1).substring(0, tabbedPane.getTitleAt(1).length() - 2));
				}				
			}
			
			// The save buttons and the undo and redo menu items are refreshed on every key
			// release, including navigation keys.
			setSaveAndSaveAsButtonEnabled();
			updateEditMenuUndoRedoMenuItems();				
		}
	}
}
