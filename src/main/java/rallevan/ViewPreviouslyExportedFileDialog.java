/*
 * A dialog loads a text file into an editable text area and lets the user search it, undo and
 * redo, strip blank entries, send text to an external editor, and write it back to the file. The
 * constructor builds the menus and a find/save/close bar, then calls
 * openPreviouslyExportedResultsFileAction, which stores the loaded text in
 * originalPreviouslyExportedResultsFileText. That string is the baseline:
 * updateEditMenuUndoRedoMenuItems compares against it to add " *" to the title, disposeRoutine
 * compares against it to decide whether to ask before closing, and saveAction replaces it after a
 * successful write. The inner listener classes are thin adapters that forward to these methods or
 * to shared helper classes, and most listeners that change the text then refresh the menu state
 * from the text area's undo manager.
 */
package rallevan;

import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.system.SystemConstants;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindFirstButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindLastButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindNextButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindPreviousButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternalEditor;
import genericfunctions.FindHelperFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.RemoveBlankEntriesFromTextArea;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * The inner listener classes are non-static, so they read and change the outer fields directly and
 * show messages with ViewPreviouslyExportedFileDialog.this as the owner.
 */
public class ViewPreviouslyExportedFileDialog extends FindDuplicatesJDialog{

	/**
	 * Sends only the current selection to the external editor. The popup menu adds this item only
	 * when an editor name is defined and the selection holds more than whitespace.
	 */
	private final class ExternallyEditSelectedTextActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0) {

			//	save the current selection to a temp file, use external editor.

			String externalEditorSelectedText = editPreviouslyExportedResultsFileTextArea.getSelectedText();
			
			// The temp name is the module's external files directory, a slash, a random integer
			// between 0 and Integer.MAX_VALUE - 1, and ".txt", for example ".../48213377.txt".
			// Because the number is random, an earlier temp file with the same name can exist,
			// which is why the existence check follows.
			String externalEditorFileName = ExternalEditor.getModuleExternalFilesDirectory(parentFrame) + "/" + Integer.toString(BossCatNumbers.getRandomIntegerInRange(0, Integer.MAX_VALUE - 1)) + ".txt";
			
			File externalEditorFile = new File(externalEditorFileName);
			
			// An existing file with this name is deleted before writing. If the delete fails, the
			// action stops with a message instead of writing over it.
			if(externalEditorFile.exists()){
				if(!externalEditorFile.delete()){
					MessageLogger.showMessage(ViewPreviouslyExportedFileDialog.this, "Unable to remove a previously used copy of file :\n\n" + externalEditorFile.getAbsolutePath() + "\n\nTry again or manually remove this file.", "Problem Removing Existing File", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}
				
			//	write the selected text to the file.
			if(!BossCatWriteFile.writeTextToFile(externalEditorFile.getAbsolutePath(),externalEditorSelectedText.replace("\n", "\r\n"))){
				// Before the write, every "\n" in the text was turned into "\r\n", so "a\nb" is
				// stored as "a\r\nb". The text area itself keeps its plain "\n" line ends. A false
				// result from writeTextToFile ends the action before any editor starts.
				MessageLogger.showMessage(ViewPreviouslyExportedFileDialog.this, "Unable to write to file :\n\n" + externalEditorFile.getAbsolutePath() + "\n\nTry again or manually remove this file and start again." , "Problem Writing To File", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			
			//	Run external editor on the file containing the text.
			Runtime runTime = Runtime.getRuntime();
			// exec gets the editor name and the file path as separate array elements, so a path
			// with spaces reaches the editor as one argument. The timed message is shown before
			// the launch. Nothing here reads the temp file back, so edits made in the external
			// editor stay in that file.
			try {
				MessageLogger.showTimedMessage(ViewPreviouslyExportedFileDialog.this, "Launching external editor ...\n\n", "Launching External Editor ...");
				runTime.exec(new String[] {parentFrame.definedExternalEditorName, externalEditorFile.getAbsolutePath()});
			} catch (IOException e) {
				// An IOException from exec, such as an editor name that cannot be run, is printed
				// to the console and reported to the user. The temp file already written is kept.
				e.printStackTrace();
				MessageLogger.showMessage(ViewPreviouslyExportedFileDialog.this, "Problem launching external editor.", "Problem Launching External Editor", JOptionPane.INFORMATION_MESSAGE);
			}

		}
	}

	/**
	 * Same steps as the selection listener above, but it writes the whole text area. The popup
	 * adds this item whenever an editor name is defined, with or without a selection. A change to
	 * either listener usually needs the same change in the other.
	 */
	private final class ExternallyEditTextActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0) {

			//	save the whole text to a temp file, use external editor.

			String externalEditorText = editPreviouslyExportedResultsFileTextArea.getText();
			
			// The name is built the same way as for the selection export, so the same collision
			// check follows.
			String externalEditorFileName = ExternalEditor.getModuleExternalFilesDirectory(parentFrame) + "/" + Integer.toString(BossCatNumbers.getRandomIntegerInRange(0, Integer.MAX_VALUE - 1)) + ".txt";
			
			File externalEditorFile = new File(externalEditorFileName);
			
			if(externalEditorFile.exists()){
				if(!externalEditorFile.delete()){
					MessageLogger.showMessage(ViewPreviouslyExportedFileDialog.this, "Unable to remove a previously used copy of file :\n\n" + externalEditorFile.getAbsolutePath() + "\n\nTry again or manually remove this file.", "Problem Removing Existing File", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}
				
			//	write the text to the file.
			if(!BossCatWriteFile.writeTextToFile(externalEditorFile.getAbsolutePath(),externalEditorText.replace("\n", "\r\n"))){
				MessageLogger.showMessage(ViewPreviouslyExportedFileDialog.this, "Unable to write to file :\n\n" + externalEditorFile.getAbsolutePath() + "\n\nTry again or manually remove this file and start again." , "Problem Writing To File", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			
			//	Run external editor on the file containing the text.
			Runtime runTime = Runtime.getRuntime();
			try {
				MessageLogger.showTimedMessage(ViewPreviouslyExportedFileDialog.this, "Launching external editor ...\n\n", "Launching External Editor ...");
				runTime.exec(new String[] {parentFrame.definedExternalEditorName, externalEditorFile.getAbsolutePath()});
			} catch (IOException e) {
				e.printStackTrace();
				MessageLogger.showMessage(ViewPreviouslyExportedFileDialog.this, "Problem launching external editor.", "Problem Launching External Editor", JOptionPane.INFORMATION_MESSAGE);
			}

		}
	}

	/**
	 * Sends title-bar closing through disposeRoutine. It only takes effect because the constructor
	 * sets DO_NOTHING_ON_CLOSE, so the window is not closed before the unsaved-changes check.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent arg0) {
			disposeRoutine();
		}
	}

	/**
	 * Undoes repeatedly until the undo manager reports nothing left, then refreshes the menus
	 * once. If an undo throws CannotUndoException, the loop and the refresh are skipped, and the
	 * menu states stay as they were until the next refresh.
	 */
	private final class UndoAllActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0) {
			try {
				while(editPreviouslyExportedResultsFileTextArea.getUndoManager().canUndo()){
					editPreviouslyExportedResultsFileTextArea.getUndoManager().undo();
				}
				updateEditMenuUndoRedoMenuItems();
			} catch (CannotUndoException e) {
				// Problem undoing edit on TextArea
			}			
		}
	}

	/**
	 * Mirror of Undo All: redoes until canRedo is false, then refreshes once. A
	 * CannotRedoException skips the refresh.
	 */
	private final class RedoAllActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0) {
			try {
				while(editPreviouslyExportedResultsFileTextArea.getUndoManager().canRedo()) {
					editPreviouslyExportedResultsFileTextArea.getUndoManager().redo();
				}
				updateEditMenuUndoRedoMenuItems();
			} catch (CannotRedoException e) {
				// Problem redoing edit on TextArea
			}			
		}
	}

	/**
	 * Empties the undo history without touching the text. The " *" marker still compares the text
	 * with the baseline, so it can stay on after the history is cleared.
	 */
	private final class InitialiseUndoActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0) {
			editPreviouslyExportedResultsFileTextArea.getUndoManager().discardAllEdits();
			updateEditMenuUndoRedoMenuItems();
		}
	}

	/**
	 * Undoes a single step, and only when one is available. The menus are refreshed only after an
	 * undo actually happens.
	 */
	private final class UndoActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0) {
			try {
				if(editPreviouslyExportedResultsFileTextArea.getUndoManager().canUndo()){
					editPreviouslyExportedResultsFileTextArea.getUndoManager().undo();
					updateEditMenuUndoRedoMenuItems();
				}
			} catch (CannotRedoException e) {
				// Problem undoing edit on TextArea
			}
		}
	}

	/**
	 * Redoes a single step when one is available, then refreshes the menus.
	 */
	private final class RedoActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0) {
			try {
				if(editPreviouslyExportedResultsFileTextArea.getUndoManager().canRedo()){
					editPreviouslyExportedResultsFileTextArea.getUndoManager().redo();
					updateEditMenuUndoRedoMenuItems();
				}
			} catch (CannotRedoException e) {
				// Problem redoing edit on TextArea
			}
		}
	}

	/**
	 * Find and Find Next both call findAction with the same four arguments, so the two buttons
	 * behave the same here. The search reads the find field and the case checkbox at click time.
	 */
	private final class FindActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0){
			FindHelperFunctions.findAction(
					parentFrame,
					findTextField,
					matchCaseCheckBox,
					editPreviouslyExportedResultsFileTextArea
					);
		}
	}

	private final class FindNextActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0){
			FindHelperFunctions.findAction(
					parentFrame,
					findTextField,
					matchCaseCheckBox,
					editPreviouslyExportedResultsFileTextArea
					);
		}
	}

	/**
	 * Searches backwards through the text area with the current find text and the case setting.
	 */
	private final class FindPreviousActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0){
			FindHelperFunctions.findPreviousAction(
					parentFrame,
					findTextField,
					matchCaseCheckBox,
					editPreviouslyExportedResultsFileTextArea
					);
		}
	}

	/**
	 * Jumps to the first match of the find text, using the case setting.
	 */
	private final class FindFirstActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0){
			FindHelperFunctions.findFirstAction(
					parentFrame,
					findTextField,
					matchCaseCheckBox,
					editPreviouslyExportedResultsFileTextArea
					);
		}
	}

	/**
	 * Jumps to the last match of the find text, using the case setting.
	 */
	private final class FindLastActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0){
			FindHelperFunctions.findLastAction(
					parentFrame,
					findTextField,
					matchCaseCheckBox,
					editPreviouslyExportedResultsFileTextArea
					);
		}
	}

	/**
	 * The text changes through a helper rather than by keyboard, so the key listener never sees
	 * it. The explicit refresh afterwards updates the undo items and the " *" marker.
	 */
	private final class RemoveBlankEntriesActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent arg0) {
				RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(editPreviouslyExportedResultsFileTextArea);
				updateEditMenuUndoRedoMenuItems();
		}
	}

	/**
	 * Typing is the main way the text changes. Refreshing on every key release keeps the undo/redo
	 * enablement and the title's change marker current.
	 */
	private final class EditPreviouslyExportedResultsFileTextAreaKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent arg0){
			updateEditMenuUndoRedoMenuItems();
		}
	}

	/**
	 * The popup is rebuilt on each right-click release, so its enabled states come from the undo
	 * manager at that moment. Its items are local copies, separate from the menu bar fields. Both
	 * isPopupTrigger and the right-button test are checked because platforms differ on which mouse
	 * event is the popup trigger.
	 */
	private final class EditPreviouslyExportedResultsFileTextAreaMouseListener extends MouseAdapter {
		@Override
		public void mouseReleased(MouseEvent arg0) {
			if(arg0.isPopupTrigger() || SwingUtilities.isRightMouseButton(arg0)){

				ClassLoader classLoader = getClass().getClassLoader();

				JPopupMenu popupMenu = new JPopupMenu();

				FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
				undoMenuItem.addActionListener(new UndoActionListener());
				undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
				// The accelerators shown here match the menu bar's. The key strokes themselves are
				// handled by the menu bar items, which are registered on the dialog.
				undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.CTRL_MASK));
				// if can undo, then enable menu item
				undoMenuItem.setEnabled(editPreviouslyExportedResultsFileTextArea
						.getUndoManager()
						.canUndo());
				popupMenu.add(undoMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());

				FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
				undoAllMenuItem.addActionListener(new UndoAllActionListener());
				undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
				undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.CTRL_MASK + Event.SHIFT_MASK));
				undoAllMenuItem.setEnabled(editPreviouslyExportedResultsFileTextArea
						.getUndoManager()
						.canUndo());
				popupMenu.add(undoAllMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
				redoMenuItem.addActionListener(new RedoActionListener());
				redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
				redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK));
				redoMenuItem.setEnabled(editPreviouslyExportedResultsFileTextArea
						.getUndoManager().canRedo());
				popupMenu.add(redoMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
				redoAllMenuItem.addActionListener(new RedoAllActionListener());
				redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
				redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK + Event.SHIFT_MASK));
				redoAllMenuItem.setEnabled(editPreviouslyExportedResultsFileTextArea
						.getUndoManager().canRedo());
				popupMenu.add(redoAllMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());

				FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
				initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
				initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
				initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, Event.CTRL_MASK + Event.SHIFT_MASK + Event.ALT_MASK));
				// Clear Undo is enabled when either single-step item was just enabled, meaning
				// there is some history to clear.
				initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
				popupMenu.add(initialiseUndoMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
				removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
				removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
				// Remove Blank Entries has no enabled check, so it is always offered.
				removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, Event.CTRL_MASK));
				popupMenu.add(removeBlankEntriesMenuItem);

				// Both external editor items are offered only when the parent frame has a
				// non-empty editor name. That name is also the program that exec runs.
				if(!parentFrame.definedExternalEditorName.equals("")){

					// getSelectedText returns null when nothing is selected, so it is tested
					// before trim. A selection of only spaces or newlines does not offer the
					// selection export.
					if(editPreviouslyExportedResultsFileTextArea.getSelectedText() != null &&
							!editPreviouslyExportedResultsFileTextArea.getSelectedText().trim().equals("")){
						popupMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesJMenuItem("Export Selection To External Editor");
						externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener());
						externallyEditSelectedTextMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExternallyEditSelection16.gif"));
						popupMenu.add(externallyEditSelectedTextMenuItem);
					}

					popupMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener());
					popupMenu.add(externallyEditTextMenuItem);
				}				
				
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
				saveMenuItem.addActionListener(new SaveActionListener());
				saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
				saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));
				popupMenu.add(saveMenuItem);
				
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
				closeMenuItem.addActionListener(new CloseActionListener());
				closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
				closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
				popupMenu.add(closeMenuItem);
					
				if(popupMenu.getComponentCount() < 1){
					return;
				}
				
				// This listener is attached only to the text area, so the source is the text area.
				// The x and y are relative to it, which places the popup at the click point.
				JComponent jc = (JComponent) arg0.getSource();
				
				popupMenu.show(jc, arg0.getX(), arg0.getY());
			}
		}
	}

	/**
	 * Close from the menu bar, the popup or the button all go through disposeRoutine, the same as
	 * the window decoration.
	 */
	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0){
			disposeRoutine();
		}
	}

	/**
	 * Save from the menu bar, the popup or the button all run saveAction.
	 */
	private final class SaveActionListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0){
			saveAction();
		}
	}

	/**
	 * These two constants are used only for the final write failure. The earlier permission checks
	 * spell the same words inline.
	 */
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";

	/**
	 * The single text area that every listener, the find helpers and the save and close logic
	 * operate on.
	 */
	private FindDuplicatesTextArea editPreviouslyExportedResultsFileTextArea = null;
	/**
	 * Path as passed in. The part after the last "/" is used in the border title, for example
	 * "out/result.txt" gives "result.txt". A name with no "/" gives lastIndexOf -1 plus 1, which
	 * is 0, so the whole string is shown.
	 */
	private String previouslyExportedFileName;
	/**
	 * Baseline text, compared with equals against the current text. It is set when the file loads,
	 * possibly in truncated form with an appended notice, and again after each successful save.
	 */
	private String originalPreviouslyExportedResultsFileText;
	/**
	 * Find inputs passed to FindHelperFunctions by every find listener.
	 */
	private FindDuplicatesTextField findTextField;
	private FindDuplicatesCheckBox matchCaseCheckBox;
	/**
	 * Owner window, and also the source of the external editor name and the module directory used
	 * for temp files.
	 */
	private final FindDuplicatesJFrame parentFrame;
	/**
	 * The menu bar's undo/redo items are kept as fields so updateEditMenuUndoRedoMenuItems can
	 * enable or disable them after each change.
	 */
	private FindDuplicatesJMenuItem undoAllMenuItem;
	private FindDuplicatesJMenuItem redoAllMenuItem;
	private FindDuplicatesJMenuItem initialiseUndoMenuItem;
	private FindDuplicatesJMenuItem undoMenuItem;
	private FindDuplicatesJMenuItem redoMenuItem;
	/**
	 * Its titled border carries the file name and the " *" change marker, and it is rebuilt on
	 * each refresh.
	 */
	private FindDuplicatesJScrollPane editPreviouslyExportedResultsFileTextAreaScrollPane;
	/**
	 * Never added to a panel. Only its foreground colour is read, as the colour for the border
	 * title.
	 */
	private FindDuplicatesJLabel labelForBorderTitleFont;


	/**
	 * Builds the menu bar, the text area inside a titled scroll pane, and the find/save/close bar,
	 * in that order. The text area must exist before openPreviouslyExportedResultsFileAction runs,
	 * because that method fills it. If loading fails, the constructor returns at once, so the
	 * south panel, close handling, sizing and setVisible are never reached.
	 */
	public ViewPreviouslyExportedFileDialog(FindDuplicatesJFrame parentFrame, String previouslyExportedFileName) {
		super(parentFrame, "View Previously Exported File", true);

		this.parentFrame = parentFrame;
		this.previouslyExportedFileName = previouslyExportedFileName;

		setLayout(new BorderLayout());

		FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
		FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
		JMenuBar menuBar = new JMenuBar();

		// Class loader used to find the icon images by resource path.
		ClassLoader cl = this.getClass().getClassLoader();

		FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
		fileMenu.add(saveMenuItem);
		saveMenuItem.addActionListener(new SaveActionListener());
		saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));
		saveMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Save16.gif"));

		fileMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
		closeMenuItem.addActionListener(new CloseActionListener());
		closeMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Close16.gif"));
		closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
		fileMenu.add(closeMenuItem);

		undoMenuItem = new FindDuplicatesJMenuItem("Undo");
		undoMenuItem.addActionListener(new UndoActionListener());
		undoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Undo16.gif"));
		undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.CTRL_MASK));
		editMenu.add(undoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());

		undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
		undoAllMenuItem.addActionListener(new UndoAllActionListener());
		undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/UndoAll16.gif"));
		undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.CTRL_MASK + Event.SHIFT_MASK));
		editMenu.add(undoAllMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		redoMenuItem = new FindDuplicatesJMenuItem("Redo");
		redoMenuItem.addActionListener(new RedoActionListener());
		redoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Redo16.gif"));
		redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK));
		editMenu.add(redoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());

		redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
		redoAllMenuItem.addActionListener(new RedoAllActionListener());
		redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/RedoAll16.gif"));
		redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK + Event.SHIFT_MASK));
		editMenu.add(redoAllMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());

		initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
		initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
		initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/InitialiseUndo16.gif"));
		initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, Event.CTRL_MASK + Event.SHIFT_MASK + Event.ALT_MASK));
		editMenu.add(initialiseUndoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());

		FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
		removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
		removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
		removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, Event.CTRL_MASK));
		editMenu.add(removeBlankEntriesMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());

		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		setJMenuBar(menuBar);

		JPanel centerPanel = new JPanel(new GridLayout(1,1));

		// The label text is never shown; the label only provides a foreground colour for the
		// title.
		labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
		
		editPreviouslyExportedResultsFileTextArea = new FindDuplicatesTextArea("", 15, 15);
		editPreviouslyExportedResultsFileTextArea.setToolTipText(null);
		// Show the file contents in a scroll pane
		editPreviouslyExportedResultsFileTextAreaScrollPane = new FindDuplicatesJScrollPane(editPreviouslyExportedResultsFileTextArea);
		editPreviouslyExportedResultsFileTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		editPreviouslyExportedResultsFileTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
		// The text area uses a fixed-width bold font, sized from the user's field font size
		// preference.
		editPreviouslyExportedResultsFileTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
		// The border title shows the file name without its directory.
		// updateEditMenuUndoRedoMenuItems rebuilds this same border with an optional " *", so the
		// two constructions must be kept in step.
		editPreviouslyExportedResultsFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), 
				"Previously Exported File " + previouslyExportedFileName.substring(previouslyExportedFileName.lastIndexOf("/") + 1), 
				TitledBorder.LEFT, 
				TitledBorder.TOP, 
				new Font(editPreviouslyExportedResultsFileTextAreaScrollPane.getFont().getFontName(),
						Font.BOLD,
						SystemPreferences.getLabelFontSize()), 
						labelForBorderTitleFont.getForeground()
				));
				
		editPreviouslyExportedResultsFileTextArea.setEditable(true);
		editPreviouslyExportedResultsFileTextArea.addMouseListener(new EditPreviouslyExportedResultsFileTextAreaMouseListener());
		editPreviouslyExportedResultsFileTextArea.addKeyListener(new EditPreviouslyExportedResultsFileTextAreaKeyListener());

		editPreviouslyExportedResultsFileTextArea.setCaretPosition(0);

		centerPanel.add(editPreviouslyExportedResultsFileTextAreaScrollPane);
		
		// A wait cursor is shown while the file is read. It is reset to the default cursor only
		// when loading succeeds.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		if(!openPreviouslyExportedResultsFileAction(previouslyExportedFileName)) return;
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));

		southPanel.add(new FindDuplicatesBoldJLabel("Find"));
		findTextField = new FindDuplicatesTextField("", 20);
		southPanel.add(findTextField);
		matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case",false);
		southPanel.add(matchCaseCheckBox);
		matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
		matchCaseCheckBox.setBackground(southPanel.getBackground());

		
		FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
		findButton.setMnemonic('I');
		findButton.addActionListener(new FindActionListener());
		southPanel.add(findButton);
		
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
	
		southPanel.add(new FindDuplicatesJLabel("  |  "));
		
		FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic('S');
		saveButton.addActionListener(new SaveActionListener());
		southPanel.add(saveButton);
		
		FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic('C');
		closeButton.addActionListener(new CloseActionListener());
		southPanel.add(closeButton);

		add(BorderLayout.CENTER, centerPanel);
		add(BorderLayout.SOUTH, southPanel);

		//  Closing through the window decoration goes through disposeRoutine, which checks for unsaved changes
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		// Paired with DO_NOTHING_ON_CLOSE above, so the title-bar close asks about unsaved changes
		// the same way the Close button does.
		addWindowListener(new WindowClosingWindowAdapter());

		// Each dimension ends up 60 pixels smaller than the screen: 40 here and 20 more in
		// setSize. For example, a 1920x1080 screen gives 1860x1020.
		int appWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		int appHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

		setSize(appWidth - 20,appHeight - 20);
		// Centred over the parent frame once the size is known.
		setLocationRelativeTo(parentFrame);

		// Called last, after every component and listener is in place.
		setVisible(true);
	}

	/**
	 * Writes the text area contents back to the file it was loaded from. The checks run in order:
	 * not writable, then not readable. Each one stops the save with its own message. The text is
	 * written as it stands, without the \r\n conversion used for the external editor files, and
	 * the file stays as it was if the write fails.
	 */
	private void saveAction() {

		// if the file exists and isn't writable, then report it and stop
	    if(new File(previouslyExportedFileName).exists() && !new File(previouslyExportedFileName).canWrite()){
	    	// The writability test comes first. Both tests apply only when the file still exists,
	    	// so a file deleted since it was loaded goes straight to the write.
	    	MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + previouslyExportedFileName + "'" + "." + "\n\n" + "The file is not writable.", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
	    	return;
	    }
	    
		// if the file exists and isn't readable, then report it and stop
	    if(new File(previouslyExportedFileName).exists() && !new File(previouslyExportedFileName).canRead()){
	    	// The readability test comes second, with its own message.
	    	MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + previouslyExportedFileName + "'" + "." + "\n\n" + "The file is not readable.", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
	    	return;
	    }
	    
		// write the text over the file
	    if(!BossCatWriteFile.replaceTextInFile(previouslyExportedFileName, editPreviouslyExportedResultsFileTextArea.getText())){
	    	// A false result from replaceTextInFile keeps the old baseline, so the text still
	    	// counts as changed.
	    	MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + previouslyExportedFileName + "'" + ".", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
	    	return;
	    }

		//	report back to the user that the file has been saved ok.
		MessageLogger.showTimedMessage(parentFrame, "Previously Exported file saved ok.", "Previously Exported File Saved OK.");
		// The saved text becomes the new baseline, so disposeRoutine no longer prompts. The
		// title's " *" is redrawn only on the next call to updateEditMenuUndoRedoMenuItems, such
		// as the next key release.
		originalPreviouslyExportedResultsFileText = editPreviouslyExportedResultsFileTextArea.getText();
	}

	/**
	 * Closes the dialog, asking first only when the text differs from the baseline. Typing and
	 * then undoing back to the exact loaded text counts as unchanged and closes without a prompt.
	 */
	private void disposeRoutine(){

		if(!editPreviouslyExportedResultsFileTextArea.getText().equals(originalPreviouslyExportedResultsFileText)){
			int optionChosen;
			optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, 
					"Discard changes ?", 
					"Discard Changes ?",
					JOptionPane.YES_NO_OPTION); // Yes is zero

			// Only Yes disposes the dialog; any other value returned by the confirm
			// dialog keeps it open.
			if(optionChosen != JOptionPane.YES_OPTION) return;
		}
		// Reached when the text is unchanged or the user chose Yes.
		dispose();
	}

	/**
	 * Validates and loads the file, returning false after showing a message when any check fails.
	 * The checks run in order: exists, readable, not a directory. The size check only warns and
	 * carries on. The parameter is the same path stored in previouslyExportedFileName.
	 */
	private boolean openPreviouslyExportedResultsFileAction(String sqlFileName) {

		File sqlFile = new File(sqlFileName);

		if(!sqlFile.exists()){
			MessageLogger.showMessage(this, "File :-\n\n" + sqlFileName + "\n\n" + " does not exist.", BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		if(!sqlFile.canRead()){
			MessageLogger.showMessage(this, "File :-\n\n" + sqlFileName + "\n\n" + "exists but cannot be read.","File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		if(sqlFile.isDirectory()){
			MessageLogger.showMessage(this, "File :-\n\n" + sqlFileName + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		// The byte length of the file is compared with the limit here, but truncation below
		// compares the character count of the loaded string. A file can therefore trigger the
		// warning without being truncated, or the reverse.
		if(sqlFile.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE){
			MessageLogger.showMessage(this, "File :-\n\n" + sqlFileName + "\n\n" + 
					" might be too big to load.\n\n" +
					"You might wish to view / edit the file with another program, such as a file viewer,\n" +
					"editor or word processor.\n\n" +				
					"However, this program will try to load the file.\n\n", 
					"Large Previously Exported File" , JOptionPane.INFORMATION_MESSAGE);					
		}
	
		originalPreviouslyExportedResultsFileText = 
			BossCatReadFile.readWholeFileIntoString(sqlFileName);
		
		// With a limit of L characters, a text of L + 10 characters keeps its first L characters,
		// followed by a blank line and a notice. That notice is part of the baseline and the text
		// area, so saving writes the shortened text plus the notice over the file.
		if(originalPreviouslyExportedResultsFileText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE){
			originalPreviouslyExportedResultsFileText = 
				"" + originalPreviouslyExportedResultsFileText.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n\n" + "Further Previously Exported file contents exist, but cannot be loaded.\n";
		}
	
		// The text area starts equal to the baseline, so no " *" appears and disposeRoutine does
		// not prompt until something changes.
		editPreviouslyExportedResultsFileTextArea.setText(originalPreviouslyExportedResultsFileText);

		editPreviouslyExportedResultsFileTextArea.setCaretPosition(0);

		// loading the file is not an edit that can be undone
		editPreviouslyExportedResultsFileTextArea.getUndoManager().discardAllEdits();
		// Focus moves to the text area so the user can type or search immediately.
		editPreviouslyExportedResultsFileTextArea.requestFocus();
		
		return true;
	}
	
	/**
	 * Syncs the menu bar's undo, redo and clear items with the undo manager, and redraws the
	 * border title with " *" when the text differs from the baseline. The popup items are not
	 * touched here because they are rebuilt on each right-click.
	 */
	private void updateEditMenuUndoRedoMenuItems() {
		// if can undo, then enable menu item
		undoMenuItem.setEnabled(editPreviouslyExportedResultsFileTextArea.getUndoManager().canUndo());
		redoMenuItem.setEnabled(editPreviouslyExportedResultsFileTextArea.getUndoManager().canRedo());
		undoAllMenuItem.setEnabled(editPreviouslyExportedResultsFileTextArea.getUndoManager().canUndo());
		redoAllMenuItem.setEnabled(editPreviouslyExportedResultsFileTextArea.getUndoManager().canRedo());
		// Clear Undo is enabled when there is any history in either direction.
		initialiseUndoMenuItem.setEnabled(
				editPreviouslyExportedResultsFileTextArea.getUndoManager().canUndo()  ||
				editPreviouslyExportedResultsFileTextArea.getUndoManager().canRedo());

		// The same equality test that disposeRoutine uses, so the marker and the close prompt
		// always agree.
		boolean isChanged = !editPreviouslyExportedResultsFileTextArea.getText().equals(originalPreviouslyExportedResultsFileText);
		
		// add an asterisk to the fileName label if the file has been changed
		editPreviouslyExportedResultsFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), 
				"Previously Exported File " + previouslyExportedFileName.substring(previouslyExportedFileName.lastIndexOf("/") + 1) + (isChanged ? " *" : ""), 
				TitledBorder.LEFT, 
				TitledBorder.TOP, 
				new Font(editPreviouslyExportedResultsFileTextAreaScrollPane.getFont().getFontName(),
						Font.BOLD,
						SystemPreferences.getLabelFontSize()), 
						labelForBorderTitleFont.getForeground()
				));
	}
}
