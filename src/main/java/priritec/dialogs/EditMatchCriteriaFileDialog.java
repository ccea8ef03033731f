/*
 * A modal dialog that loads one match criteria text file into an editable text area and lets the
 * user search it, undo and redo edits, strip blank entries, save it back or close it. The
 * constructor builds the menus and the find/save/close button bar, then calls
 * openMatchCriteriaFileAction, which fills the text area and records the loaded text as the
 * baseline; the dialog is only made visible when that load succeeds. Actions that change the text
 * or its undo history call updateEditMenuUndoRedoMenuItems, which sets the Edit menu items from
 * the text area's undo manager and adds " *" to the border title when the text differs from the
 * baseline. saveAction moves the existing file aside, writes the text and then resets the baseline
 * and sets the static saved flag. disposeRoutine asks before discarding text that differs from the
 * baseline.
 */
package priritec.dialogs;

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
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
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
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

@SuppressWarnings("serial")
public class EditMatchCriteriaFileDialog extends FindDuplicatesJDialog {

	/** Window Listener Adapter */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		/**
		 * Because the constructor sets DO_NOTHING_ON_CLOSE, the title-bar close button only
		 * reaches dispose through disposeRoutine, so unsaved edits get the same confirmation as
		 * the Close button.
		 */
		public void windowClosing(WindowEvent e) {
			disposeRoutine();
		}
	}

	/** Action Listeners */
	private final class UndoAllActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Steps back one edit at a time until the manager has none left, which returns the
				// text to how it stood after loading or after the last Clear Undo, since both
				// discard all earlier edits.
				while (editMatchCriteriaFileTextArea.getUndoManager().canUndo()) {
					editMatchCriteriaFileTextArea.getUndoManager().undo();
				}
				updateEditMenuUndoRedoMenuItems();
			} catch (CannotUndoException cue) {
			}
		}
	}

	private final class RedoAllActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Mirror of Undo All: replays undone edits one at a time until nothing is left to
				// redo, then refreshes the menu items once at the end.
				while (editMatchCriteriaFileTextArea.getUndoManager().canRedo()) {
					editMatchCriteriaFileTextArea.getUndoManager().redo();
				}
				updateEditMenuUndoRedoMenuItems();
			} catch (CannotRedoException cre) {
			}
		}
	}

	private final class InitialiseUndoActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Only the history is dropped; the text stays as it is, so the " *" marker still
			// compares the text with the baseline and Undo All can no longer go back past this
			// point.
			editMatchCriteriaFileTextArea.getUndoManager().discardAllEdits();
			updateEditMenuUndoRedoMenuItems();
		}
	}

	private final class UndoActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// The canUndo guard makes a press with an empty history do nothing except refresh
				// the menu items.
				if (editMatchCriteriaFileTextArea.getUndoManager().canUndo()) {
					editMatchCriteriaFileTextArea.getUndoManager().undo();
				}
				updateEditMenuUndoRedoMenuItems();
			} catch (CannotRedoException cre) {
			}

		}
	}

	private final class RedoActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				if (editMatchCriteriaFileTextArea.getUndoManager().canRedo()) {
					editMatchCriteriaFileTextArea.getUndoManager().redo();
				}
				updateEditMenuUndoRedoMenuItems();
			} catch (CannotRedoException cre) {
			}
		}
	}

	/**
	 * Shared by every instance of the dialog: the constructor resets it to false, and saveAction
	 * sets it to true only after a successful write, so it reports whether the most recently
	 * opened dialog saved at least once.
	 */
	public static boolean isWasMatchCriteriaSaved = false;

	/**
	 * 
	 * Find
	 * 
	 */
	private final class FindActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editMatchCriteriaFileTextArea);
		}
	}

	private final class FindNextActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Calls the same helper as Find, so the Find and Find Next buttons behave the same.
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editMatchCriteriaFileTextArea);
		}
	}

	private final class FindPreviousActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findPreviousAction(parentFrame, findTextField, matchCaseCheckBox, editMatchCriteriaFileTextArea);
		}
	}

	private final class FindFirstActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findFirstAction(parentFrame, findTextField, matchCaseCheckBox, editMatchCriteriaFileTextArea);
		}
	}

	private final class FindLastActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findLastAction(parentFrame, findTextField, matchCaseCheckBox, editMatchCriteriaFileTextArea);
		}
	}

	private final class RemoveBlankEntriesActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The blank-entry removal changes the text without a key release, so the menu items
			// and border marker are refreshed here directly.
			RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(editMatchCriteriaFileTextArea);
			updateEditMenuUndoRedoMenuItems();
		}
	}

	final private class EditMatchCriteriaFileTextAreaKeyListener extends KeyAdapter {
		public void keyReleased(final KeyEvent ke) {
			// Each key release may have added an edit to the undo history or changed the text, so
			// the menu items and the " *" marker are recomputed after every key.
			updateEditMenuUndoRedoMenuItems();
		}
	}

	final private class EditMatchCriteriaFileTextAreaMouseListener extends MouseAdapter {

		public void mouseReleased(MouseEvent e) {
			// X11 reports the popup trigger on the press, not the release, so the right button is
			// accepted here as well.
			if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {

				 // The class loader is used to load the menu icons as classpath resources.
				 ClassLoader CLDR = this.getClass().getClassLoader();

				// The popup is rebuilt on every right-click so that each item's enabled state
				// reflects the undo manager at that moment.
				JPopupMenu popup = new JPopupMenu();

				FindDuplicatesJMenuItem undoPopupMenuItem = new FindDuplicatesJMenuItem("Undo");
				undoPopupMenuItem.addActionListener(new UndoActionListener());
				undoPopupMenuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/Undo16.gif"));
				undoPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.CTRL_MASK));
				undoPopupMenuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canUndo());
				popup.add(undoPopupMenuItem);
				popup.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem menuItem = new FindDuplicatesJMenuItem("Undo All");
				menuItem.addActionListener(new UndoAllActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/UndoAll16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.SHIFT_MASK | Event.CTRL_MASK));
				menuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canUndo());
				popup.add(menuItem);
				popup.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem redoPopupMenuItem = new FindDuplicatesJMenuItem("Redo");
				redoPopupMenuItem.addActionListener(new RedoActionListener());
				redoPopupMenuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/Redo16.gif"));
				redoPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK));
				redoPopupMenuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canRedo());
				popup.add(redoPopupMenuItem);
				popup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Redo All");
				menuItem.addActionListener(new RedoAllActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/RedoAll16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.SHIFT_MASK | Event.CTRL_MASK));
				menuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canRedo());
				popup.add(menuItem);
				popup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Clear Undo");
				menuItem.addActionListener(new InitialiseUndoActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/InitialiseUndo16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, Event.SHIFT_MASK | Event.ALT_MASK | Event.CTRL_MASK));
				// Clear Undo is offered whenever there is any history at all, in either direction.
				menuItem.setEnabled(undoPopupMenuItem.isEnabled() || redoPopupMenuItem.isEnabled());
				popup.add(menuItem);
				popup.add(new FindDuplicatesMenuSeparator());
				
				menuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
				menuItem.addActionListener(new RemoveBlankEntriesActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, Event.CTRL_MASK));
				popup.add(menuItem);

				// Allow Edit In..., Edit Selected Text In..., if a text
				// editor is defined
				if (!parentFrame.definedExternalEditorName.equals("")) {
					if (editMatchCriteriaFileTextArea.getSelectedText() != null && 
							!editMatchCriteriaFileTextArea.getSelectedText().trim().equals("")) {
						popup.add(new FindDuplicatesMenuSeparator());
						final FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
						externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame, editMatchCriteriaFileTextArea));
						popup.add(externallyEditSelectedTextMenuItem);
					}
					popup.add(new FindDuplicatesMenuSeparator());
					final FindDuplicatesExternallyEditTextJMenuItem externallyEditDialogBoxTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditDialogBoxTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, editMatchCriteriaFileTextArea));
					popup.add(externallyEditDialogBoxTextMenuItem);
				}

				popup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Save");
				menuItem.addActionListener(new SaveActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/Save16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));
				popup.add(menuItem);
				popup.add(new FindDuplicatesMenuSeparator());
				
				menuItem = new FindDuplicatesJMenuItem("Close");
				menuItem.addActionListener(new CloseActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/Close16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
				popup.add(menuItem);

				if (popup.getComponentCount() < 1) {
					return;
				}

				// The popup opens at the click position, relative to the text area that received
				// the mouse event.
				popup.show((JComponent) e.getSource(), e.getX(), e.getY());
			}
		}
	}

	/**
	 * 
	 * Close.
	 * 
	 */
	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			disposeRoutine();
		}
	}

	private final class SaveActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			saveAction();
		}
	}
	
	
	/**
	 * Created in the constructor; its undo manager is the single source for every undo, redo and
	 * enabled-state decision in this dialog.
	 */
	private FindDuplicatesTextArea editMatchCriteriaFileTextArea = null;

	/**
	 * The path as passed in; the border title shows only the part after the last '/'.
	 */
	private String matchCriteriaFileName;

	/**
	 * Baseline text: set when the file is loaded and again after each successful save, and
	 * compared with the current text both for the " *" title marker and for the discard prompt on
	 * close.
	 */
	private String originalMatchCriteriaFileText;

	/**
	 * Set by openMatchCriteriaFileAction when the loaded text had to be shortened; while true,
	 * saveAction refuses to write.
	 */
	private boolean isMatchCriteriaFileTextCut = false;

	private FindDuplicatesTextField findTextField;

	private FindDuplicatesCheckBox matchCaseCheckBox;

	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE= "There was a problem writing to file";

	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";

	/**
	 * Supplies the external editor name for the popup, is passed to the find helpers, and is the
	 * owner of the timed save message.
	 */
	final private FindDuplicatesJFrame parentFrame;

	/**
	 * The Edit menu items are kept as fields so updateEditMenuUndoRedoMenuItems can enable or
	 * disable them; the popup builds its own separate items.
	 */
	private FindDuplicatesJMenuItem undoAllMenuItem;

	private FindDuplicatesJMenuItem redoAllMenuItem;

	private FindDuplicatesJMenuItem initialiseUndoMenuItem;

	private FindDuplicatesJMenuItem undoMenuItem;

	private FindDuplicatesJMenuItem redoMenuItem;

	/**
	 * Its titled border is replaced with a new one on each refresh to show or hide the " *"
	 * marker.
	 */
	private FindDuplicatesJScrollPane editMatchCriteriaFileTextAreaScrollPane;

	/**
	 * Never added to the dialog; it exists only so its default foreground colour can be used for
	 * the border title text.
	 */
	private FindDuplicatesJLabel labelForBorderTitleFont;

	public EditMatchCriteriaFileDialog(FindDuplicatesJFrame parentFrame, String matchCriteriaFileName) {
		// The third argument makes the dialog modal, so the setVisible(true) at the end of this
		// constructor blocks until the dialog is disposed.
		super(parentFrame, "Edit MatchCriteria File", true);
		
		this.parentFrame = parentFrame;

		this.matchCriteriaFileName = matchCriteriaFileName;

		// Reset on every open so the flag only reports saves made from this dialog.
		isWasMatchCriteriaSaved = false;
		
		setLayout(new BorderLayout());

		final FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
		final FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
		final JMenuBar menuBar = new JMenuBar();

		ClassLoader CLDR = this.getClass().getClassLoader();

		FindDuplicatesJMenuItem menuItem = new FindDuplicatesJMenuItem("Save");
		fileMenu.add(menuItem);
		menuItem.addActionListener(new SaveActionListener());
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));
		menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/Save16.gif"));

		fileMenu.add(new FindDuplicatesMenuSeparator());

		menuItem = new FindDuplicatesJMenuItem("Close");
		menuItem.addActionListener(new CloseActionListener());
		menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/Close16.gif"));
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
		fileMenu.add(menuItem);

		
		undoMenuItem = new FindDuplicatesJMenuItem("Undo");
		undoMenuItem.addActionListener(new UndoActionListener());
		undoMenuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/Undo16.gif"));
		undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.CTRL_MASK));
		editMenu.add(undoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
		undoAllMenuItem.addActionListener(new UndoAllActionListener());
		undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/UndoAll16.gif"));
		undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.SHIFT_MASK | Event.CTRL_MASK));
		editMenu.add(undoAllMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());

		redoMenuItem = new FindDuplicatesJMenuItem("Redo");
		redoMenuItem.addActionListener(new RedoActionListener());
		redoMenuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/Redo16.gif"));
		redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK));
		editMenu.add(redoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
		redoAllMenuItem.addActionListener(new RedoAllActionListener());
		redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/RedoAll16.gif"));
		redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.SHIFT_MASK | Event.CTRL_MASK));
		editMenu.add(redoAllMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
		initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
		initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/InitialiseUndo16.gif"));
		initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, Event.SHIFT_MASK | Event.ALT_MASK | Event.CTRL_MASK));
		editMenu.add(initialiseUndoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		menuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
		menuItem.addActionListener(new RemoveBlankEntriesActionListener());
		menuItem.setIcon(GeneralUseFunctions.getIcon(CLDR, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, Event.CTRL_MASK));
		editMenu.add(menuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		menuBar.add(fileMenu);
		menuBar.add(editMenu);

		setJMenuBar(menuBar);

		// Main Panel.
		final JPanel centerPanel = new JPanel(new GridLayout(1, 1));


		labelForBorderTitleFont =  new FindDuplicatesJLabel("dummy");

		// The 15 by 15 size is only a preferred size; the GridLayout panel and the dialog size set
		// the actual area.
		editMatchCriteriaFileTextArea = new FindDuplicatesTextArea("", 15, 15);
		editMatchCriteriaFileTextArea.setToolTipText(null); //Ensures TextArea ToolTip is switched off.
		editMatchCriteriaFileTextAreaScrollPane = new FindDuplicatesJScrollPane(editMatchCriteriaFileTextArea);

		editMatchCriteriaFileTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

		editMatchCriteriaFileTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

		// A monospaced bold font, sized from the user's field font preference.
		editMatchCriteriaFileTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));

		// The title uses the file name after the last '/': for "/data/rules/m1.txt", lastIndexOf
		// gives 11 and the title ends "m1.txt"; a name with no '/' gives -1 + 1 = 0 and is shown
		// whole.
		editMatchCriteriaFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "MatchCriteria File " + 
				matchCriteriaFileName.substring(matchCriteriaFileName.lastIndexOf("/") + 1),
				TitledBorder.LEFT, TitledBorder.TOP, new Font(editMatchCriteriaFileTextAreaScrollPane.getFont().getFontName(), java.awt.Font.BOLD, SystemPreferences.getLabelFontSize()),
				labelForBorderTitleFont.getForeground()));

		editMatchCriteriaFileTextArea.addKeyListener(new EditMatchCriteriaFileTextAreaKeyListener());

		editMatchCriteriaFileTextArea.setEditable(true);
		editMatchCriteriaFileTextArea.addMouseListener(new EditMatchCriteriaFileTextAreaMouseListener());
		editMatchCriteriaFileTextArea.setCaretPosition(0);

		centerPanel.add(editMatchCriteriaFileTextAreaScrollPane);

		// Shows a wait cursor while a possibly large file is read.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// On a failed load the constructor returns before the button bar is built and before
		// setVisible, so the dialog is never shown.
		if (!openMatchCriteriaFileAction(matchCriteriaFileName)) {
			return;
		}

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// ButtonPanel.
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		buttonPanel.setBorder(BorderFactory.createTitledBorder(""));

		buttonPanel.add(new FindDuplicatesBoldJLabel("Find"));
	
		// The find field and match-case box are created after loading; the find listeners read
		// them only on button presses, which can happen only once the dialog is visible.
		findTextField = new FindDuplicatesTextField("", 20);
		buttonPanel.add(findTextField);
	
		matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
		buttonPanel.add(matchCaseCheckBox);

		matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
		matchCaseCheckBox.setBackground(buttonPanel.getBackground());

		final FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
		findButton.setMnemonic('I');
		findButton.addActionListener(new FindActionListener());
		buttonPanel.add(findButton);

		final FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
		findNextButton.addActionListener(new FindNextActionListener());
		buttonPanel.add(findNextButton);

		final FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
		findPreviousButton.addActionListener(new FindPreviousActionListener());
		buttonPanel.add(findPreviousButton);
		
		final FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
		findFirstButton.addActionListener(new FindFirstActionListener());
		buttonPanel.add(findFirstButton);

		final FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
		findLastButton.addActionListener(new FindLastActionListener());
		buttonPanel.add(findLastButton);

		// Separator
		buttonPanel.add(new FindDuplicatesJLabel("  |  "));

		final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic('S');
		saveButton.addActionListener(new SaveActionListener());
		buttonPanel.add(saveButton);

		final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic('C');
		closeButton.addActionListener(new CloseActionListener());
		buttonPanel.add(closeButton);

		// Main Panel.
		add(BorderLayout.CENTER, centerPanel);

		// South Panel.
		add(BorderLayout.SOUTH, buttonPanel);

		// Dialog listener.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// Routes the window close event into disposeRoutine; together with DO_NOTHING_ON_CLOSE
		// this keeps the dialog open when the user declines to discard changes.
		addWindowListener(new WindowClosingWindowAdapter());

		// The dialog is sized 60 pixels smaller than the screen in each direction: for 1920 by
		// 1080 it becomes 1860 by 1020.
		int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

		this.setSize(width - 20, height - 20);
		this.setLocationRelativeTo(parentFrame);
		setVisible(true);
	}

	/**
	 * Runs the checks in order (shortened text, write permission, read permission), then backs up,
	 * writes and cleans up; each failure shows an error and returns without touching the baseline
	 * or the saved flag.
	 */
	private void saveAction() {
		// A shortened load holds only the first part of the file plus an added notice, so writing
		// it would replace the full file with that shorter text.
		if (isMatchCriteriaFileTextCut) {
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + matchCriteriaFileName + "'" + "." + "\n\n"
					+ "The file was only partly loaded, so saving would lose the rest of it.", ERROR_WRITING_TO_FILE,
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (new File(matchCriteriaFileName).exists() && !new File(matchCriteriaFileName).canWrite()) {
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + matchCriteriaFileName + "'" + "." + "\n\n"
					+ "The file is not writable.", ERROR_WRITING_TO_FILE,
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (new File(matchCriteriaFileName).exists() && !new File(matchCriteriaFileName).canRead()) {
			MessageLogger.showMessage(
					this,
					THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + matchCriteriaFileName
							+ "'" + "." + "\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The existing file is moved aside so that the append below writes the full text into a new
		// file instead of adding it after the old content, and it is put back if the append fails.
		File backupFile = null;
		// A missing file, for example one deleted since it was opened, skips the backup, and the
		// append below simply creates it.
		if (new File(matchCriteriaFileName).exists()) {
			try {
				// The temporary file is created in the same directory as the target, and then
				// deleted so its free name can take the old file through renameTo.
				backupFile = File.createTempFile("matchcriteria", ".bak", new File(matchCriteriaFileName).getAbsoluteFile().getParentFile());
			} catch (IOException ioe) {
				backupFile = null;
			}
			// The conditions are evaluated left to right, so the rename is only tried once the
			// temporary name has been freed; if any step fails, the original file has not been
			// moved and the save stops.
			if (backupFile == null || !backupFile.delete() || !new File(matchCriteriaFileName).renameTo(backupFile)) {
				MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + matchCriteriaFileName + "'" + "." + "\n\n"
						+ "The existing file cannot be overwritten.", ERROR_WRITING_TO_FILE,
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}

		// The target no longer exists at this point, so the append writes the whole text into a
		// fresh file.
		if (!BossCatWriteFile.appendTextToFile(matchCriteriaFileName, editMatchCriteriaFileTextArea.getText())) {
			if (backupFile != null) {
				// Any partly written file is removed first so that the backup can be renamed back
				// onto the original name.
				new File(matchCriteriaFileName).delete();
				backupFile.renameTo(new File(matchCriteriaFileName));
			}
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + matchCriteriaFileName + "'"
					+ ".", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		} 
		
		// Once the new file is written, the moved-aside copy is no longer needed.
		if (backupFile != null) {
			backupFile.delete();
		}

		MessageLogger.showTimedMessage(parentFrame, "Match Criteria file saved ok.", "Match Criteria File Saved OK.");

		// Making the saved text the new baseline means a later close with no further edits does
		// not ask about discarding changes.
		originalMatchCriteriaFileText = editMatchCriteriaFileTextArea.getText();
		
		isWasMatchCriteriaSaved = true;
	}

	/**
	 * Dispose.
	 */
	private void disposeRoutine() {
		// Only YES goes on to dispose and loses the edits. Any other answer, including closing the
		// confirm box, keeps them.
		if (!editMatchCriteriaFileTextArea.getText().equals(originalMatchCriteriaFileText)) {
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
	
			if (optionChosen != JOptionPane.YES_OPTION) {
				return;
			}
		}
		
		dispose();
	}
	
	/*
	 * Open a match criteria file into the text area.
	 * 
	 * Return true if match criteria is opened, return false if match criteria not opened.
	 * 
	 */

	private boolean openMatchCriteriaFileAction(String matchCriteriaFileName) {

		// The checks run in order (exists, readable, not a directory), and each one shows its own
		// message and returns false, which makes the constructor return without showing the
		// dialog.
		File matchCriteriaFile = new File(matchCriteriaFileName);

		if (!matchCriteriaFile.exists()) {
			MessageLogger.showMessage(this, "File :-\n\n" + matchCriteriaFileName + "\n\n" + " does not exist.",
					BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		if (!matchCriteriaFile.canRead()) {
			MessageLogger.showMessage(this, "File :-\n\n" + matchCriteriaFileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		if (matchCriteriaFile.isDirectory()) {
			MessageLogger.showMessage(this, "File :-\n\n" + matchCriteriaFileName + "\n\n" + "Is a " + "directory, not a file.", "Directory Not File",
					JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		// Files over 128,000,000 bytes only produce a warning; loading still goes ahead.
		if (matchCriteriaFile.length() > 128000000L) { // 128Mb
			MessageLogger.showMessage(
					this,
					"File :-\n\n" + matchCriteriaFileName + "\n\n"
							+ " might be too big to load.\n\n"
							+ "You might wish to view / edit the file with another program, such as a file viewer,\n" + "editor or word processor.\n\n"
							+ "However, this program will try to load the file.\n\n", "Large Match Criteria File", JOptionPane.INFORMATION_MESSAGE);
		}

		// Reads the whole file into one string before any length limit is applied.
		originalMatchCriteriaFileText = BossCatReadFile.readWholeFileIntoString(matchCriteriaFileName);

		// When the text is longer than MAXIMUM_READABLE_FILE_SIZE characters, it is cut to that
		// length and a notice is appended; the notice is part of the baseline, so an unedited
		// shortened load still counts as unchanged.
		if (originalMatchCriteriaFileText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
			originalMatchCriteriaFileText = originalMatchCriteriaFileText.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n" + "\n"
					+ "Further Match Criteria exists, but cannot be loaded.\n";
			isMatchCriteriaFileTextCut = true;
		}

		editMatchCriteriaFileTextArea.setText(originalMatchCriteriaFileText);

		editMatchCriteriaFileTextArea.setCaretPosition(0);

		// Discarding the edits here keeps the initial setText out of the history, so Undo All
		// stops at the loaded text instead of clearing the area.
		editMatchCriteriaFileTextArea.getUndoManager().discardAllEdits();
		
		editMatchCriteriaFileTextArea.requestFocus();

		return true;
	}


	/**
	 * Rebuilds the enabled state of all five Edit menu items and the border title from the current
	 * undo manager and text; for "rules.txt" with unsaved changes the title reads "Match Criteria
	 * File rules.txt *".
	 */
	private void updateEditMenuUndoRedoMenuItems() {
		undoMenuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canUndo());
		redoMenuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canRedo());
		undoAllMenuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canUndo());
		redoAllMenuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canRedo());
		// Clear Undo is enabled whenever either direction has history, which matches the rule the
		// popup uses.
		initialiseUndoMenuItem.setEnabled(editMatchCriteriaFileTextArea.getUndoManager().canUndo() || editMatchCriteriaFileTextArea.getUndoManager().canRedo());
		
		// The marker is based on text equality with the baseline, so it disappears again when the
		// edits are undone back to the loaded or last saved text.
		boolean isChanged = !editMatchCriteriaFileTextArea.getText().equals(originalMatchCriteriaFileText);
		editMatchCriteriaFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), 
				"Match Criteria File " + 
				matchCriteriaFileName.substring(matchCriteriaFileName.lastIndexOf("/") + 1)
				+ (isChanged ? " *" : ""), 
				TitledBorder.LEFT, TitledBorder.TOP, new Font(editMatchCriteriaFileTextAreaScrollPane.getFont().getFontName(), java.awt.Font.BOLD, SystemPreferences.getLabelFontSize()),
								labelForBorderTitleFont.getForeground() )
		);
	}
	
}
