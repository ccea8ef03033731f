/*
 * Edits one stop-word file in a dialog: the file's text is loaded into an editable area, and
 * duplicated entries are shown as red highlights, a warning list and marks on a red button panel.
 * The constructor builds menus, panels and a find/save bar, loads the file through
 * openStopWordFileAction, then calls updateCountInBorder, which recounts entries, revalidates and
 * refreshes undo menu states. Typing restarts a one-shot timer that revalidates after a pause,
 * while the case, whitespace, duplicate, blank, sort, undo and redo actions call
 * updateCountInBorder directly. originalStopWordText holds the text last loaded or saved, and
 * close, reload and load-new compare against it before discarding edits.
 */
package rallevan;

import com.cydario.bosscat.BossCatContainsSimpleObject;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatStringsLegalRuleFileMethods;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.system.SystemConstants;
import com.cydario.filefilters.LenientFileFilter;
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
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAsButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ConvertAllInTextAreaToLowerCase;
import genericfunctions.ConvertAllInTextAreaToSentenceCase;
import genericfunctions.ConvertAllInTextAreaToTitleCase;
import genericfunctions.ConvertAllInTextAreaToUpperCase;
import genericfunctions.FindHelperFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.RemoveAllAdditionalWhiteSpace;
import genericfunctions.RemoveBlankEntriesFromTextArea;
import genericfunctions.RemoveDuplicatedEntries;

import cyvotia.RedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Error state is never edited directly: validateEntries recomputes the highlights, the error pane,
 * the red button panel, fileErrors and errorsSB from the current editor text each time it runs.
 */
public class EditStopWordsFileDialog extends FindDuplicatesJDialog {

	/**
	 * Title and message texts shared by saveAction and saveAsAction, so both report write failures
	 * the same way.
	 */
	private static final String	ERROR_WRITING_TO_FILE									= "Error Writing To File";
	private static final String	THERE_WAS_A_PROBLEM_WRITING_TO_FILE						= "There was a problem writing to file";
	/**
	 * Used only by saveAsAction, which asks before writing over an existing file; plain Save
	 * writes to stopWordFileName without asking.
	 */
	private static final String	ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE		= "Are you sure you wish to overwrite an existing file?";
	private static final String	OVERWRITE_EXISTING_FILE									= "Overwrite Existing File?";

	/**
	 * Holds the stop-word text being edited; its undo manager backs every undo, redo and
	 * clear-undo action, and its getText() is compared with originalStopWordText to detect unsaved
	 * changes.
	 */
	private FindDuplicatesTextArea editStopWordFileTextArea = null;

	/**
	 * Path that Save writes to and whose last segment appears in the border titles; after
	 * construction it changes only after a successful load-new or Save As, both of which turn
	 * backslashes into forward slashes first.
	 */
	private String stopWordFileName;
	/**
	 * Baseline text from the last successful load or save; any difference from the editor text
	 * means unsaved changes, shown as ' *' in the title and causing a prompt before close, reload
	 * or load-new.
	 */
	private String originalStopWordText;

	/**
	 * Never added to the layout; it exists so its default foreground colour can be read for every
	 * titled-border caption.
	 */
	private final FindDuplicatesJLabel labelForBorderTitleFont;

	/**
	 * Its titled border is replaced on every updateCountInBorder call to show the file name, entry
	 * count and change marker.
	 */
	private final FindDuplicatesJScrollPane stopWordFileTextAreaScrollPane;

	/**
	 * Search term and case option read by the FindHelperFunctions calls on each find button press.
	 */
	private FindDuplicatesTextField findTextField;
	private FindDuplicatesCheckBox matchCaseCheckBox;

	/**
	 * Owner passed to the superclass; also supplies the start directory for both file choosers and
	 * is the parent of the timed status messages.
	 */
	private final FindDuplicatesJFrame parentFrame;

	/**
	 * Kept as fields, unlike the other menu items, because updateEditMenuUndoRedoMenuItems toggles
	 * their enabled state.
	 */
	private FindDuplicatesJMenuItem undoAllMenuItem;
	private FindDuplicatesJMenuItem redoAllMenuItem;
	private FindDuplicatesJMenuItem initialiseUndoMenuItem;
	private FindDuplicatesJMenuItem redoMenuItem;
	private FindDuplicatesJMenuItem undoMenuItem;

	/**
	 * Receives the 1-based line numbers of duplicated entries, plus the line count, from each
	 * validateEntries run.
	 */
	private RedButtonPanel redButtonPanel;
	/**
	 * Read-only pane listing the warnings built in errorsSB; its border title carries the error
	 * count.
	 */
	private FindDuplicatesTextArea editStopWordFileTestTextArea;
	private FindDuplicatesJScrollPane editStopWordFileTestScrollPane;

	/**
	 * Number of duplicated entries found by the most recent validateEntries run; saveAction reads
	 * it to choose its status message.
	 */
	private int fileErrors;
	/**
	 * Warning text rebuilt from empty on each validation and then copied into the error pane.
	 */
	private StringBuffer errorsSB;

	/**
	 * Cleared by each key release and read when the key-release delay timer fires.
	 */
	private boolean isInDelay = false;

	/**
	 * One-shot debounce: the key listener sets repeats to false and restarts it, so it fires 2000
	 * ms after the last qualifying key release, and each further release pushes the firing back
	 * again.
	 */
	private final Timer delayTimer = new Timer(2000, new ActionListener() {
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Only revalidate if nothing else set the delay flag during the wait.
			if (!isInDelay) {
				updateCountInBorder();
				validateEntries();
			}
		}
	});

	/**
	 * Routes the window's close box through disposeRoutine so an unsaved-changes prompt can keep
	 * the dialog open; this depends on the default close operation being set to do nothing.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(final WindowEvent windowEvent) {
			disposeRoutine();
		}
	}

	/**
	 * Builds the dialog in a fixed order: menu bar, editor with red button panel, error pane in a
	 * split pane, file load, then the find/save bar, sizing and display. Only the part of
	 * stopWordFileNameToEdit after its last '/' appears in titles.
	 */
	public EditStopWordsFileDialog(final FindDuplicatesJFrame parentFrameForManaging, final String stopWordFileNameToEdit) {
		super(parentFrameForManaging, "Edit Stop Word File", true);

		parentFrame = parentFrameForManaging;
		stopWordFileName = stopWordFileNameToEdit;

		setLayout(new BorderLayout());

		final FindDuplicatesFileJMenu fileMenuForMenuBar = new FindDuplicatesFileJMenu();
		final FindDuplicatesEditJMenu editMenuForMenuBar = new FindDuplicatesEditJMenu();

		final JMenuBar menuBar = new JMenuBar();

		// Create Menu Items.
		final ClassLoader classLoader = getClass().getClassLoader();

		// The same local is reused for items that need no later access; each gets its own listener
		// instance, text, icon and accelerator, and the right-click menu repeats the same
		// keystrokes on its items.
		FindDuplicatesJMenuItem menuItemForMenu = new FindDuplicatesJMenuItem("Reload File");
		menuItemForMenu.addActionListener(new ReloadFileActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
		fileMenuForMenuBar.add(menuItemForMenu);
		fileMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Load New Stop Word File");
		menuItemForMenu.addActionListener(new LoadNewStopWordsFileActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditStopWordFile16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
		fileMenuForMenuBar.add(menuItemForMenu);
		fileMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Save");
		// SaveActionListener and SaveAsActionListener are also attached to the Save and Save As
		// buttons and the popup menu, so every entry point runs the same saveAction or
		// saveAsAction.
		menuItemForMenu.addActionListener(new SaveActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		fileMenuForMenuBar.add(menuItemForMenu);
		fileMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Save As ...");
		menuItemForMenu.addActionListener(new SaveAsActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SaveAs16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
		fileMenuForMenuBar.add(menuItemForMenu);
		fileMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Close");
		menuItemForMenu.addActionListener(new CloseActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
		// Close from this menu, the Close button, the popup and the window's close box all end in
		// disposeRoutine.
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
		fileMenuForMenuBar.add(menuItemForMenu);

		// Ctrl+Z undoes one step and Ctrl+Shift+Z undoes all steps; the Y keys below mirror this
		// for redo.
		undoMenuItem = new FindDuplicatesJMenuItem("Undo");
		undoMenuItem.addActionListener(new UndoActionListener());
		undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
		undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(undoMenuItem);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
		undoAllMenuItem.addActionListener(new UndoAllActionListener());
		undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
		undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
		editMenuForMenuBar.add(undoAllMenuItem);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		redoMenuItem = new FindDuplicatesJMenuItem("Redo");
		redoMenuItem.addActionListener(new RedoActionListener());
		redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
		redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(redoMenuItem);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
		redoAllMenuItem.addActionListener(new RedoAllActionListener());
		redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
		redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
		editMenuForMenuBar.add(redoAllMenuItem);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		// Ctrl+Shift+Alt+U empties the undo history without changing the text.
		initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
		initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
		initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
		initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK | InputEvent.ALT_MASK));
		editMenuForMenuBar.add(initialiseUndoMenuItem);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		// Each text transform below runs a helper that rewrites the editor and then calls
		// updateCountInBorder, because a programmatic change does not fire the key listener that
		// normally schedules validation.
		menuItemForMenu = new FindDuplicatesJMenuItem("Convert All To Upper Case");
		menuItemForMenu.addActionListener(new ConvertAllToUpperCaseActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToUpperCase16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(menuItemForMenu);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Convert All To Lower Case");
		menuItemForMenu.addActionListener(new ConvertAllToLowerCaseActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToLowerCase16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(menuItemForMenu);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Convert All To Title Case");
		menuItemForMenu.addActionListener(new ConvertAllToTitleCaseActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToTitleCase16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(menuItemForMenu);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Convert All To Sentence Case");
		menuItemForMenu.addActionListener(new ConvertAllToSentenceCaseActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToSentenceCase16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(menuItemForMenu);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Remove All Additional White Space");
		menuItemForMenu.addActionListener(new RemoveAllAdditionalWhiteSpaceActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveAdditionalWhiteSpace16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(menuItemForMenu);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
		menuItemForMenu.addActionListener(new RemoveDuplicatedEntriesActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(menuItemForMenu);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		menuItemForMenu = new FindDuplicatesJMenuItem("Remove Blank Entries");
		menuItemForMenu.addActionListener(new RemoveBlankEntriesActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(menuItemForMenu);
		editMenuForMenuBar.add(new FindDuplicatesMenuSeparator());

		// Ctrl+O sorts entries; with a selection, sortAction first asks whether to sort only the
		// selected lines.
		menuItemForMenu = new FindDuplicatesJMenuItem("Sort Entries");
		menuItemForMenu.addActionListener(new SortActionListener());
		menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));
		menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		editMenuForMenuBar.add(menuItemForMenu);

		menuBar.add(fileMenuForMenuBar);
		menuBar.add(editMenuForMenuBar);

		setJMenuBar(menuBar);

		labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");

		editStopWordFileTextArea = new FindDuplicatesTextArea("", 15, 15);
		editStopWordFileTextArea.setToolTipText("Right click for options.");
		// Right clicks open a freshly built popup menu; key releases feed the validation timer.
		editStopWordFileTextArea.addMouseListener(new EditStopWordFileTextAreaMouseListener());
		editStopWordFileTextArea.addKeyListener(new EditStopWordFileTextAreaKeyListener());

		stopWordFileTextAreaScrollPane = new FindDuplicatesJScrollPane(editStopWordFileTextArea);

		editStopWordFileTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		editStopWordFileTextArea.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		// The title uses the text after the last '/': for 'lists/english.txt' it shows
		// 'english.txt', and a name with no '/' gives lastIndexOf -1, so the whole name is shown.
		// This initial title is replaced by updateCountInBorder once the file is loaded.
		stopWordFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "StopWord File : "
				+ stopWordFileNameToEdit.substring(stopWordFileNameToEdit.lastIndexOf("/") + 1), TitledBorder.LEFT, TitledBorder.TOP, new Font(stopWordFileTextAreaScrollPane.getFont().getFontName(),
				Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));
		editStopWordFileTextArea.setEditable(true);
		editStopWordFileTextArea.setCaretPosition(0);

		// The panel is built around the editor text area and later receives the duplicate line
		// numbers from validateEntries.
		redButtonPanel = new RedButtonPanel(editStopWordFileTextArea);

		final FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanel);

		final JPanel stopWordAndButtonPanel = new JPanel(new BorderLayout());
		stopWordAndButtonPanel.add("Center", stopWordFileTextAreaScrollPane);
		// BorderLayout positions: editor in the centre, red button panel strip on the east side.
		stopWordAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

		// Test file area setup.
		editStopWordFileTestTextArea = new FindDuplicatesTextArea("", 15, 5);
		editStopWordFileTestScrollPane = new FindDuplicatesJScrollPane(editStopWordFileTestTextArea);

		editStopWordFileTestTextArea.setForeground(Color.orange.darker());
		editStopWordFileTestTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
		// Same file-name rule as the editor title with ' - Errors' added; validateEntries later
		// appends the error count in brackets.
		editStopWordFileTestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "StopWord File : "
				+ stopWordFileNameToEdit.substring(stopWordFileNameToEdit.lastIndexOf("/") + 1) + " - Errors", TitledBorder.LEFT, TitledBorder.TOP, new Font(editStopWordFileTestScrollPane
						.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));
		// Read-only because its whole content is regenerated on every validateEntries pass.
		editStopWordFileTestTextArea.setEditable(false);
		editStopWordFileTestTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
		editStopWordFileTestTextArea.setCaretPosition(0);

		// Screen height less 40 pixels, used both for the divider and, less 20 more, for the
		// dialog height; on a 1080-pixel screen it is 1040.
		final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

		final JSplitPane centerPanelSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, stopWordAndButtonPanel, editStopWordFileTestScrollPane);
		// Integer division runs first, so with a frame height of 1040 the divider sits at (1040 /
		// 6) * 4 = 173 * 4 = 692 pixels, giving roughly two thirds of the height to the editor and
		// the rest to the error pane.
		centerPanelSplitPane.setDividerLocation((frameHeight / 6) * 4);

		// Load up the stop word file.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// openStopWordFileAction fills the editor, sets the baseline and clears undo history. On
		// failure it has already shown a message and the constructor returns here, so the find
		// bar, close handling, sizing and setVisible below never run and the dialog is not shown.
		if (!openStopWordFileAction(stopWordFileNameToEdit)) {
			return;
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// The find controls and the save and close buttons share one centred row at the bottom.
		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));

		final FindDuplicatesBoldJLabel findSearchLabel = new FindDuplicatesBoldJLabel("Find");
		southPanel.add(findSearchLabel);

		findTextField = new FindDuplicatesTextField("", 20);
		southPanel.add(findTextField);

		matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
		southPanel.add(matchCaseCheckBox);
		matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
		matchCaseCheckBox.setBackground(southPanel.getBackground());

		final FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
		findButton.setMnemonic(KeyEvent.VK_I);
		// Find and Find Next both call FindHelperFunctions.findAction, so the two buttons act
		// alike; Previous, First and Last each call their own helper.
		findButton.addActionListener(new FindActionListener());
		southPanel.add(findButton);

		final FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
		findNextButton.addActionListener(new FindNextActionListener());
		southPanel.add(findNextButton);

		final FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
		findPreviousButton.addActionListener(new FindPreviousActionListener());
		southPanel.add(findPreviousButton);

		final FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
		findFirstButton.addActionListener(new FindFirstActionListener());
		southPanel.add(findFirstButton);

		final FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
		findLastButton.addActionListener(new FindLastActionListener());
		southPanel.add(findLastButton);

		final FindDuplicatesJLabel gapLabel = new FindDuplicatesJLabel("  |  ");
		southPanel.add(gapLabel);

		final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic(KeyEvent.VK_S);
		saveButton.addActionListener(new SaveActionListener());
		southPanel.add(saveButton);

		final FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton();
		saveAsButton.setMnemonic(KeyEvent.VK_A);
		saveAsButton.addActionListener(new SaveAsActionListener());
		southPanel.add(saveAsButton);

		final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic(KeyEvent.VK_C);
		closeButton.addActionListener(new CloseActionListener());
		southPanel.add(closeButton);

		add("Center", centerPanelSplitPane);
		add("South", southPanel);

		// Leaves closing entirely to WindowClosingWindowAdapter, so disposeRoutine decides whether
		// the dialog goes away.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowClosingWindowAdapter());

		// Width and height both end 60 pixels short of the screen: on 1920 by 1080 the dialog is
		// 1860 by 1020.
		final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		setSize(frameWidth - 20, frameHeight - 20);
		setLocationRelativeTo(parentFrameForManaging);

		// First count, validation pass and undo menu states, computed before the dialog appears so
		// the title and error pane are already filled when shown.
		updateCountInBorder();

		setVisible(true);

	}

	/**
	 * Recounts entries, rebuilds the editor border title, then revalidates and refreshes undo menu
	 * states; it is the common refresh after any change made without typing. Lines blank after
	 * trimming are not counted, but '#' lines are, although validateEntries skips them. Example:
	 * 'the', '', '# note', 'a' gives Word Count : 3.
	 */
	private void updateCountInBorder() {
		// Lines come from BossCatStrings.getAllFields with the delimiter characters \n and \r, the
		// same call validateEntries uses, so counts and warnings refer to the same lines.
		final String[] lines = BossCatStrings.getAllFields(editStopWordFileTextArea.getText(), "\n\r");
		int count = 0;
		for (int i = 0; i < lines.length; i++) {
			if (!lines[i].trim().equals("")) {
				count++;
			}
		}

		// Exact comparison with the baseline, so an edit that is later typed back to the original
		// text clears the marker.
		final boolean isChanged = !editStopWordFileTextArea.getText().equals(originalStopWordText);

		// Example title: 'StopWord File : english.txt  Word Count : 3 *' while the text differs
		// from the baseline; the ' *' disappears after a successful save.
		stopWordFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "StopWord File : "
				+ stopWordFileName.substring(stopWordFileName.lastIndexOf("/") + 1) + "  Word Count : " + count + (isChanged ? " *" : ""), TitledBorder.LEFT, TitledBorder.TOP, new Font(
						stopWordFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));

		// Revalidating here means every caller of updateCountInBorder also refreshes highlights,
		// the error pane and the red button panel.
		validateEntries();
		updateEditMenuUndoRedoMenuItems();

		// Returns focus to the editor, since menu items, buttons and dialogs may have taken it.
		editStopWordFileTextArea.requestFocus();

	}

	/**
	 * Schedules validation after typing pauses rather than on every keystroke, so the whole text
	 * is not rescanned while the user is still typing.
	 */
	private final class EditStopWordFileTextAreaKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(final KeyEvent keyEvent) {
			// Home, End, the arrows, Page Up/Down, Alt, Ctrl, Num Lock, Insert, Shift and Caps
			// Lock do not change the text, so they are ignored; any other key, including Enter,
			// Delete and Backspace, restarts the wait.
			if (keyEvent.getKeyCode() != KeyEvent.VK_HOME && keyEvent.getKeyCode() != KeyEvent.VK_END && keyEvent.getKeyCode() != KeyEvent.VK_RIGHT && keyEvent.getKeyCode() != KeyEvent.VK_LEFT
					&& keyEvent.getKeyCode() != KeyEvent.VK_UP && keyEvent.getKeyCode() != KeyEvent.VK_DOWN && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_DOWN && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_UP
					&& keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_CONTROL && keyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK && keyEvent.getKeyCode() != KeyEvent.VK_INSERT
					&& keyEvent.getKeyCode() != KeyEvent.VK_SHIFT && keyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK) {
				// Each qualifying key release clears the flag and restarts the 2000 ms timer, which
				// revalidates only if the flag is still clear. Any call to validateEntries sets the
				// flag again, so a timer that fires after a newer validation does nothing.
				isInDelay = false;
				delayTimer.setRepeats(false);
				delayTimer.restart();
			}
		}
	}

	/**
	 * Scans every line for repeated entries and rebuilds all error displays from scratch. Lines
	 * blank after trimming or whose trimmed text starts with '#' are skipped. Comparison is on
	 * trimmed text and is case-sensitive: ' the ' repeats 'the', but 'The' does not. Only second
	 * and later occurrences are errors; the first stays unmarked.
	 */
	private void validateEntries() {
		//Record at which lines errors occur, and pass this data to red button panel.
		final ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<>();

		editStopWordFileTestTextArea.setText("");

		final Highlighter editStopWordFileHighlighter = editStopWordFileTextArea.getHighlighter();

		// Old highlights are dropped first; otherwise marks on entries that have since been fixed
		// would remain.
		editStopWordFileHighlighter.removeAllHighlights();

		fileErrors = 0;
		errorsSB = new StringBuffer("");

		final String[] lines = BossCatStrings.getAllFields(editStopWordFileTextArea.getText(), "\n\r");

		final HashSet<String> hashSet = new HashSet<>();

		String trimmedLine;

		// Character offset of the current line's start within the editor, used to place
		// highlights.
		int pos = 0;

		for (int i = 0; i < lines.length; i++) {
			// The offset assumes each line is followed by exactly one delimiter character.
			// Example: lines 'a', 'bb', 'a' start at 0, 2 and 5, so the third line is highlighted
			// from 5 to 6.
			if (i > 0) {
				pos += (lines[i - 1].length() + 1);
			}

			trimmedLine = lines[i].trim();

			if (!trimmedLine.startsWith("#") && !trimmedLine.equals("")) {
				final int indexOfTextToHighlightFrom = pos;
				// The highlight spans the untrimmed line, so surrounding spaces are coloured too.
				final int indexOfTextToHighlightTo = pos + lines[i].length();
				// HashSet.add returns false when an earlier line already added the same trimmed
				// entry, which is the duplicate test.
				if (!hashSet.add(trimmedLine)) {
					try {
						editStopWordFileHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
					} catch (final BadLocationException badLocationException) {
						// A bad offset only loses the highlight; the warning, red button mark and
						// error count below are still recorded.
						badLocationException.printStackTrace();
					}

					errorsSB.append("Warning : The entry at line " + (i + 1) + " is duplicated in another previous line.\n" + "    '" + lines[i] + "'" + ".\n");

					errorsAtLinesArrayList.add(i + 1);

					fileErrors++;
				}
			}
		}

		// Passes the duplicate line numbers together with the total line count from this split.
		redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList, lines.length);

		editStopWordFileTestTextArea.setText(errorsSB.toString());
		// Scrolls the error pane back to its first warning.
		editStopWordFileTestTextArea.setCaretPosition(0);

		// Example title: 'StopWord File : english.txt - Errors (2)'.
		editStopWordFileTestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "StopWord File : "
				+ stopWordFileName.substring(stopWordFileName.lastIndexOf("/") + 1) + " - Errors (" + fileErrors + ")", TitledBorder.LEFT, TitledBorder.TOP, new Font(editStopWordFileTestScrollPane
						.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));

		// Setting the flag here makes a delay timer that fires after this call skip its own
		// pass, because the text has just been checked.
		isInDelay = true;

		// Focus returns to the editor after the error pane's text was replaced.
		editStopWordFileTextArea.requestFocus();
	}

	//====================== Inner Class Declarations ========================

	private final class UndoAllActionListener implements ActionListener {

		/**
		 * Undoes recorded edits one at a time until the undo manager reports none left, then
		 * refreshes count, marker, validation and menu states in a single pass rather than per
		 * step.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			try {
				while (editStopWordFileTextArea.getUndoManager().canUndo()) {
					editStopWordFileTextArea.getUndoManager().undo();
				}

				updateCountInBorder();
			} catch (final CannotUndoException cre) {
			}
		}

	}

	private final class RedoAllActionListener implements ActionListener {

		/**
		 * Mirror of Undo All: redoes until canRedo is false, then refreshes once.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			try {
				while (editStopWordFileTextArea.getUndoManager().canRedo()) {
					editStopWordFileTextArea.getUndoManager().redo();
				}

				updateCountInBorder();
			} catch (final CannotRedoException cre) {
			}
		}

	}

	private final class InitialiseUndoActionListener implements ActionListener {

		/**
		 * Empties the undo history; the text is untouched, so only the undo menu items need
		 * refreshing and the change-marker baseline is unaffected.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			editStopWordFileTextArea.getUndoManager().discardAllEdits();

			updateEditMenuUndoRedoMenuItems();
		}

	}

	private final class UndoActionListener implements ActionListener {

		/**
		 * Undoes at most one step and refreshes in any case, so the title and menu states stay
		 * current even when nothing was undone.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			try {
				if (editStopWordFileTextArea.getUndoManager().canUndo()) {
					editStopWordFileTextArea.getUndoManager().undo();
				}

				updateCountInBorder();
			} catch (final CannotRedoException cre) {
			}
		}

	}

	private final class RedoActionListener implements ActionListener {

		/**
		 * Redo counterpart of UndoActionListener: redoes at most one step, then refreshes.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			try {
				if (editStopWordFileTextArea.getUndoManager().canRedo()) {
					editStopWordFileTextArea.getUndoManager().redo();
				}

				updateCountInBorder();
			} catch (final CannotRedoException cre) {
			}
		}

	}

	private final class FindActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editStopWordFileTextArea);
		}

	}

	private final class FindNextActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editStopWordFileTextArea);
		}

	}

	private final class FindPreviousActionListener implements ActionListener {

		/**
		 * Previous, First and Last each delegate to their own FindHelperFunctions method with the
		 * same four arguments; none of the find actions changes the text, so no refresh follows.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			FindHelperFunctions.findPreviousAction(parentFrame, findTextField, matchCaseCheckBox, editStopWordFileTextArea);
		}

	}

	private final class FindFirstActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			FindHelperFunctions.findFirstAction(parentFrame, findTextField, matchCaseCheckBox, editStopWordFileTextArea);
		}

	}

	private final class FindLastActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			FindHelperFunctions.findLastAction(parentFrame, findTextField, matchCaseCheckBox, editStopWordFileTextArea);
		}

	}

	private final class ConvertAllToUpperCaseActionListener implements ActionListener {

		/**
		 * Rewrites the whole text in upper case, then refreshes immediately because no key release
		 * scheduled a validation.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			ConvertAllInTextAreaToUpperCase.convertAllInTextAreaToUpperCase(editStopWordFileTextArea);
			updateCountInBorder();
		}

	}

	private final class ConvertAllToLowerCaseActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Lower-case counterpart; the refresh also updates the change marker, since the text
			// now differs from the baseline unless it was already lower case.
			ConvertAllInTextAreaToLowerCase.convertAllInTextAreaToLowerCase(editStopWordFileTextArea);
			updateCountInBorder();
		}

	}

	private final class ConvertAllToTitleCaseActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Title-case rewrite; 'the' and 'The' count as different entries, so a case change can
			// add or remove duplicate warnings.
			ConvertAllInTextAreaToTitleCase.convertAllInTextAreaToTitleCase(editStopWordFileTextArea);
			updateCountInBorder();
		}

	}

	private final class ConvertAllToSentenceCaseActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// Sentence-case rewrite followed by the same recount and revalidation.
			ConvertAllInTextAreaToSentenceCase.convertAllInTextAreaToSentenceCase(editStopWordFileTextArea);
			updateCountInBorder();
		}

	}

	private final class RemoveAllAdditionalWhiteSpaceActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// The helper edits the editor directly; the refresh recounts and revalidates the
			// result.
			RemoveAllAdditionalWhiteSpace.removeAllAdditionalWhiteSpace(editStopWordFileTextArea);
			updateCountInBorder();
		}

	}

	private final class RemoveDuplicatedEntriesActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// The refresh rebuilds the error list, so any duplicates that remain after the helper
			// runs are still reported.
			RemoveDuplicatedEntries.removeDuplicatedEntries(editStopWordFileTextArea);
			updateCountInBorder();
		}

	}

	private final class RemoveBlankEntriesActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			// The refresh updates the change marker and validation for the rewritten text.
			RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(editStopWordFileTextArea);
			updateCountInBorder();
		}

	}

	/**
	 * Builds a new popup on each qualifying release, so each undo-related item's enabled state
	 * reflects the undo manager at that moment; the items mirror the menu bar and reuse the same
	 * listener classes.
	 */
	private final class EditStopWordFileTextAreaMouseListener extends MouseAdapter {
		@Override
		public void mouseReleased(final MouseEvent mouseEvent) {
			// isPopupTrigger is platform dependent, so a plain right-button release is accepted as
			// well.
			if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
				final ClassLoader classLoader = getClass().getClassLoader();
				final JPopupMenu popupMenuTextArea = new JPopupMenu();

				FindDuplicatesJMenuItem menuItemForMenu = new FindDuplicatesJMenuItem("Undo");
				menuItemForMenu.addActionListener(new UndoActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
				// Undo and Undo All are enabled from canUndo, Redo and Redo All from canRedo, and
				// Clear Undo from either, matching updateEditMenuUndoRedoMenuItems.
				menuItemForMenu.setEnabled(editStopWordFileTextArea.getUndoManager().canUndo());
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Undo All");
				menuItemForMenu.addActionListener(new UndoAllActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
				menuItemForMenu.setEnabled(editStopWordFileTextArea.getUndoManager().canUndo());
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Redo");
				menuItemForMenu.addActionListener(new RedoActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
				menuItemForMenu.setEnabled(editStopWordFileTextArea.getUndoManager().canRedo());
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Redo All");
				menuItemForMenu.addActionListener(new RedoAllActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
				menuItemForMenu.setEnabled(editStopWordFileTextArea.getUndoManager().canRedo());
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Clear Undo");
				menuItemForMenu.addActionListener(new InitialiseUndoActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK | InputEvent.ALT_MASK));
				menuItemForMenu.setEnabled(editStopWordFileTextArea.getUndoManager().canUndo() || editStopWordFileTextArea.getUndoManager().canRedo());
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Convert All To Upper Case");
				menuItemForMenu.addActionListener(new ConvertAllToUpperCaseActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToUpperCase16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Convert All To Lower Case");
				menuItemForMenu.addActionListener(new ConvertAllToLowerCaseActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToLowerCase16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Convert All To Title Case");
				menuItemForMenu.addActionListener(new ConvertAllToTitleCaseActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToTitleCase16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Convert All To Sentence Case");
				menuItemForMenu.addActionListener(new ConvertAllToSentenceCaseActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToSentenceCase16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Remove All Additional White Space");
				menuItemForMenu.addActionListener(new RemoveAllAdditionalWhiteSpaceActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveAdditionalWhiteSpace16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
				menuItemForMenu.addActionListener(new RemoveDuplicatedEntriesActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Remove Blank Entries");
				menuItemForMenu.addActionListener(new RemoveBlankEntriesActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Sort Entries");
				menuItemForMenu.addActionListener(new SortActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Save");
				menuItemForMenu.addActionListener(new SaveActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Save As ...");
				menuItemForMenu.addActionListener(new SaveAsActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SaveAs16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Reload File");
				menuItemForMenu.addActionListener(new ReloadFileActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Load New Stop Word File");
				menuItemForMenu.addActionListener(new LoadNewStopWordsFileActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditStopWordFile16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
				popupMenuTextArea.add(menuItemForMenu);
				popupMenuTextArea.add(new FindDuplicatesMenuSeparator());

				menuItemForMenu = new FindDuplicatesJMenuItem("Close");
				menuItemForMenu.addActionListener(new CloseActionListener());
				menuItemForMenu.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
				menuItemForMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
				popupMenuTextArea.add(menuItemForMenu);

				if (popupMenuTextArea.getComponentCount() < 1) {
					return;
				}

				// The listener is attached only to the editor, so the source is that text area and
				// the click point is already in its coordinates.
				final JComponent popupInvoker = (JComponent) mouseEvent.getSource();
				popupMenuTextArea.show(popupInvoker, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}

	private final class CloseActionListener implements ActionListener {

		/**
		 * Same path as the window close box: disposeRoutine asks before discarding unsaved
		 * changes.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			disposeRoutine();
		}

	}

	private final class SaveActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			saveAction();
		}

	}

	private final class SaveAsActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			saveAsAction();
		}

	}

	private final class SortActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			sortAction();
		}

	}

	private final class ReloadFileActionListener implements ActionListener {

		/**
		 * Rereads the current file from disk, replacing the editor text, baseline and undo
		 * history.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {

			// The prompt appears only when the text differs from the baseline. Only Yes proceeds
			// with the reload; closing the prompt cancels.
			if (!editStopWordFileTextArea.getText().equals(originalStopWordText)) {
				final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditStopWordsFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);

				if (optionChosen != JOptionPane.YES_OPTION) {
					return;
				}
			}

			// The loading message is shown before the read starts.
			MessageLogger.showTimedMessage(parentFrame, "File reloading ...", "File Reloading ...");

			// A failed read has shown its own message and left the editor text and baseline as
			// they were.
			if (!openStopWordFileAction(stopWordFileName)) {
				return;
			}

			// Refreshes highlights and the error pane for the reloaded text; the editor's border
			// title is rebuilt only by updateCountInBorder.
			validateEntries();

			MessageLogger.showTimedMessage(parentFrame, "File reloaded ok.", "File Reloaded Ok");
		}

	}

	private final class LoadNewStopWordsFileActionListener implements ActionListener {

		/**
		 * Replaces the edited file with one picked in a file chooser, after the same
		 * unsaved-changes prompt used by reload and close.
		 */
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			if (!editStopWordFileTextArea.getText().equals(originalStopWordText)) {
				final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditStopWordsFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);

				if (optionChosen != JOptionPane.YES_OPTION) {
					return;
				}
			}

			// The chooser opens in the owning frame's systemStopWordFilesDirectory and is filtered
			// by LenientFileFilter.
			final JFileChooser chooser = new JFileChooser(parentFrame.systemStopWordFilesDirectory);
			final LenientFileFilter lenientFileFilter = new LenientFileFilter();
			chooser.setFileFilter(lenientFileFilter);
			final int returnVal = chooser.showOpenDialog(parentFrame);
			// Defaults to the current file, so cancelling the chooser rereads the file already
			// being edited rather than aborting.
			String newStopWordFileName = stopWordFileName;
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				// Backslashes become forward slashes so the titles, which cut at the last '/',
				// show just the file name: C:\lists\en.txt becomes C:/lists/en.txt and the title
				// shows en.txt.
				newStopWordFileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			}

			MessageLogger.showTimedMessage(parentFrame, "New Stop Words File loading ...", "New Stop Words File loading ...");

			// On failure the field keeps the previous file name, so Save still targets the old
			// file.
			if (!openStopWordFileAction(newStopWordFileName)) {
				return;
			}
			// Assigned only after a successful read; openStopWordFileAction works on its parameter
			// and never changes this field.
			stopWordFileName = newStopWordFileName;

			validateEntries();

			// Rebuilds the editor title with the new name and count; the marker is cleared because
			// the new text equals the new baseline.
			updateCountInBorder();

			MessageLogger.showTimedMessage(parentFrame, "New Stop Words File loaded ok.", "New Stop Words File Loaded Ok");
		}

	}

	/**
	 * Sorts entries in String natural order, which compares UTF-16 values, so it is case-sensitive
	 * and 'Zoo' precedes 'apple'. Each sorted entry is trimmed and written with a trailing
	 * newline, blank lines in the sorted range are dropped, and '#' lines are sorted with the
	 * rest. With a selection the user picks selected lines, all lines or cancel.
	 */
	private void sortAction() {
		// getSelectedText is null when nothing is selected; both null and empty mean sort
		// everything without asking.
		if (editStopWordFileTextArea.getSelectedText() == null || editStopWordFileTextArea.getSelectedText().equals("")) {
			// The caret offset is restored only if it still fits within the new text; otherwise
			// the caret goes to 0.
			final int caretPosition = editStopWordFileTextArea.getCaretPosition();

			// Example: ' b', '', 'a' becomes 'a\nb\n'.
			String[] entries = BossCatStrings.getAllFields(editStopWordFileTextArea.getText(), "\r\n");

			final ArrayList<String> arrayList = new ArrayList<>();

			for (int i = 0; i < entries.length; i++) {
				if (!entries[i].trim().equals("")) {
					arrayList.add(entries[i].trim());
				}
			}

			entries = new String[arrayList.size()];

			for (int i = 0; i < arrayList.size(); i++) {
				entries[i] = arrayList.get(i);
			}

			Arrays.sort(entries);

			final StringBuilder sb = new StringBuilder("");

			for (int i = 0; i < entries.length; i++) {
				sb.append(entries[i]).append("\n");
			}

			editStopWordFileTextArea.setText(sb.toString());

			if (caretPosition >= 0 && caretPosition <= editStopWordFileTextArea.getText().length()) {
				editStopWordFileTextArea.setCaretPosition(caretPosition);
			} else {
				editStopWordFileTextArea.setCaretPosition(0);
			}

		} else {
			// Button order fixes the returned index: 0 for selected entries, 1 for all entries, 2
			// for cancel, compared below against YES_OPTION, NO_OPTION and CANCEL_OPTION, whose
			// values are 0, 1 and 2.
			final Object[] optionsObjectArray = { "Selected Entries Only", "All Entries", "Cancel" };

			final ClassLoader classLoader = getClass().getClassLoader();

			final int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(this, "Apply to selected entries or all entries ?", "Apply To Selection / All ?", JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE, GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"), optionsObjectArray, optionsObjectArray[0]);

			// Sorts only the lines whose start offset lies within the selection, keeping the lines
			// before and after it in their places.
			if (optionChosen == JOptionPane.YES_OPTION) {

				final int caretPosition = editStopWordFileTextArea.getCaretPosition();

				String[] entries = BossCatStrings.getAllFields(editStopWordFileTextArea.getText(), "\r\n");

				final ArrayList<String> arrayList = new ArrayList<>();

				// Start offset of each line, advanced by its length plus one delimiter character,
				// as in validateEntries.
				int pos = 0;
				final int startPosition = editStopWordFileTextArea.getSelectionStart();
				final int endPosition = editStopWordFileTextArea.getSelectionEnd();

				final StringBuffer beforeString = new StringBuffer("");
				final StringBuffer afterString = new StringBuffer("");

				for (int i = 0; i < entries.length; i++) {
					// A line joins the sorted block when its start offset is between the
					// selection's ends inclusive, so a line selected only from its middle counts
					// as before. Example: 'c\nb\na' with selection 2 to 5 has line starts 0, 2 and
					// 4; 'c' goes before, while 'b' and 'a' are sorted.
					if (pos >= startPosition && pos <= endPosition) {
						if (!entries[i].trim().equals("")) {
							arrayList.add(entries[i].trim());
						}
					} else {
						if (pos < startPosition) {
							// Lines outside the selection are trimmed but kept, including blank
							// ones, which stay as empty lines.
							beforeString.append(entries[i].trim() + "\n");
						} else {
							afterString.append(entries[i].trim() + "\n");
						}
					}

					pos += entries[i].length() + 1;
				}

				entries = new String[arrayList.size()];

				for (int i = 0; i < arrayList.size(); i++) {
					entries[i] = arrayList.get(i);
				}

				Arrays.sort(entries);

				final StringBuilder sb = new StringBuilder("");

				for (int i = 0; i < entries.length; i++) {
					sb.append(entries[i]).append("\n");
				}

				String combinedText = beforeString.toString();
				// A newline is inserted between a non-empty prefix and the sorted block, so the
				// example above becomes 'c\n\na\nb\n', with a blank line after 'c'.
				combinedText += (combinedText.length() > 0 ? "\n" : "");
				combinedText += sb.toString();
				combinedText += afterString.toString();

				editStopWordFileTextArea.setText(combinedText);

				if (caretPosition >= 0 && caretPosition <= editStopWordFileTextArea.getText().length()) {
					editStopWordFileTextArea.setCaretPosition(caretPosition);
				} else {
					editStopWordFileTextArea.setCaretPosition(0);
				}

				// The old selection offsets are reapplied to the new text, so they cover the same
				// character range, not necessarily the same entries.
				editStopWordFileTextArea.setSelectionStart(startPosition);
				editStopWordFileTextArea.setSelectionEnd(endPosition);

			} else {
				// All Entries: the same whole-text sort as the no-selection branch.
				if (optionChosen == JOptionPane.NO_OPTION) {

					final int caretPosition = editStopWordFileTextArea.getCaretPosition();

					String[] entries = BossCatStrings.getAllFields(editStopWordFileTextArea.getText(), "\r\n");

					final ArrayList<String> arrayList = new ArrayList<>();

					for (int i = 0; i < entries.length; i++) {
						if (!entries[i].trim().equals("")) {
							arrayList.add(entries[i].trim());
						}
					}

					entries = new String[arrayList.size()];

					for (int i = 0; i < arrayList.size(); i++) {
						entries[i] = arrayList.get(i);
					}

					Arrays.sort(entries);

					final StringBuilder sb = new StringBuilder("");

					for (int i = 0; i < entries.length; i++) {
						sb.append(entries[i]).append("\n");
					}

					editStopWordFileTextArea.setText(sb.toString());

					if (caretPosition >= 0 && caretPosition <= editStopWordFileTextArea.getText().length()) {
						editStopWordFileTextArea.setCaretPosition(caretPosition);
					} else {
						editStopWordFileTextArea.setCaretPosition(0);
					}

				} else {
					// Cancel returns without the refresh; a result other than 0, 1 or 2 skips
					// every branch and reaches the refresh with the text unchanged.
					if (optionChosen == JOptionPane.CANCEL_OPTION) {
						return;
					}
				}
			}
		}

		// setText raises no key events, so the count, marker and validation are refreshed here.
		updateCountInBorder();
	}

	/**
	 * Writes the editor text to stopWordFileName after refusing an existing file that cannot be
	 * written or read; a missing file is passed straight to BossCatWriteFile. Duplicate warnings
	 * never block saving; they only change the status message.
	 */
	private void saveAction() {
		if (new File(stopWordFileName).exists() && !new File(stopWordFileName).canWrite()) {
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + stopWordFileName + "'" + "." + "\n\n" + "The file is not writable.", ERROR_WRITING_TO_FILE,
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (new File(stopWordFileName).exists() && !new File(stopWordFileName).canRead()) {
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + stopWordFileName + "'" + "." + "\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE,
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// A false result is treated as failure; the baseline then stays unchanged, so the text
		// still shows as modified.
		if (!BossCatWriteFile.replaceTextInFile(stopWordFileName, editStopWordFileTextArea.getText())) {
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + stopWordFileName + "'" + ".", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}

		// fileErrors is the count from the latest validateEntries pass.
		if (fileErrors == 0) {
			MessageLogger.showTimedMessage(parentFrame, "Stop Word file saved ok.", "Stop Word File Saved Ok");
		} else {
			MessageLogger.showTimedMessage(parentFrame, "Stop Word file saved ok. (Errors exist)", "Stop Word File Saved Ok", 4);
		}

		// The saved text becomes the new baseline, which clears the ' *' marker in the refresh
		// below and stops the close, reload and load-new prompts.
		originalStopWordText = editStopWordFileTextArea.getText();

		updateCountInBorder();

		// After each successful save the static state in BossCatContainsSimpleObject and
		// BossCatStringsLegalRuleFileMethods is reset; saveAsAction does the same.
		BossCatContainsSimpleObject.initialiseHashMapsAndArrays();
		BossCatStringsLegalRuleFileMethods.clearAllHashMaps();
	}

	private void disposeRoutine() {
		// A prompt appears only when the text differs from the baseline. Only an explicit Yes
		// discards; closing the prompt keeps the dialog open.
		if (!editStopWordFileTextArea.getText().equals(originalStopWordText)) {
			final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);

			if (optionChosen != JOptionPane.YES_OPTION) {
				return;
			}
		}

		// The only call to dispose in the class, reached only after the unsaved-changes check
		// passes.
		dispose();
	}

	/**
	 * Checks and reads the named file into the editor. Any failed check shows a message and
	 * returns false before the text area, baseline or undo history is touched. The parameter hides
	 * the field of the same name, so this method never changes which file Save writes; callers
	 * update stopWordFileName themselves.
	 */
	private boolean openStopWordFileAction(final String stopWordFileName) {
		final File stopWordFile = new File(stopWordFileName);

		// Checked in order: missing, unreadable, then directory; the first failure ends the load.
		if (!stopWordFile.exists()) {
			MessageLogger.showMessage(this, "File :-\n\n" + stopWordFileName + "\n\n" + " does not exist.", BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences
					.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		if (!stopWordFile.canRead()) {
			MessageLogger.showMessage(this, "File :-\n\n" + stopWordFileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		if (stopWordFile.isDirectory()) {
			MessageLogger.showMessage(this, "File :-\n\n" + stopWordFile + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		// Warn, but still load, when the file is over 128,000,000 bytes.
		if (stopWordFile.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
			MessageLogger.showMessage(this, "File :-\n\n" + stopWordFileName + "\n\n" + " might be too big to load.\n\n"
					+ "You might wish to view / edit the file with another program, such as a file viewer,\n" + "editor or word processor.\n\n" + "However, " + "Data Med+c"
					+ " will try to load the file.\n\n", "Large StopWord File", JOptionPane.INFORMATION_MESSAGE);
		}

		// The text read becomes both the baseline and the editor content, so a freshly loaded file
		// counts as unchanged.
		originalStopWordText = BossCatReadFile.readWholeFileIntoString(stopWordFileName);

		// Text longer than MAXIMUM_READABLE_FILE_SIZE characters is cut to that length and a
		// notice is appended; the notice is part of the baseline and the editor text, so a later
		// save writes it into the file.
		if (originalStopWordText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
			originalStopWordText = originalStopWordText.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n\n" + "Further stopWord entries exist, but cannot be loaded.\n";
		}

		editStopWordFileTextArea.setText(originalStopWordText);
		editStopWordFileTextArea.setCaretPosition(0);

		// Clears undo history so the load itself, and edits to a previously loaded file, cannot be
		// undone into the new text.
		editStopWordFileTextArea.getUndoManager().discardAllEdits();

		editStopWordFileTextArea.requestFocus();

		return true;
	}

	/**
	 * Writes the editor text to a chosen file and, on success, makes that file the one being
	 * edited; cancelling the chooser does nothing.
	 */
	private void saveAsAction() {
		final JFileChooser chooser = new JFileChooser(parentFrame.systemStopWordFilesDirectory);
		// Preselects the current file, so accepting it unchanged writes over it after the
		// overwrite prompt.
		chooser.setSelectedFile(new File(stopWordFileName));

		int returnVal = chooser.showSaveDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// Only an existing target triggers the overwrite question; declining returns without
			// writing.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
				final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE, OVERWRITE_EXISTING_FILE, JOptionPane.YES_NO_OPTION);

				if (optionChosen != JOptionPane.YES_OPTION) {
					return;
				}
			}

			// The same writable and readable checks as saveAction, applied to the chosen path.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() && !new File(chooser.getSelectedFile().getAbsolutePath()).canWrite()) {
				MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" + "The file is not writable.",
						ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}

			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() && !new File(chooser.getSelectedFile().getAbsolutePath()).canRead()) {
				MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" + "The file is not readable.",
						ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}

			if (!BossCatWriteFile.replaceTextInFile(chooser.getSelectedFile().getAbsolutePath(), editStopWordFileTextArea.getText())) {
				MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".", ERROR_WRITING_TO_FILE,
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Unlike saveAction, this message does not depend on fileErrors.
			MessageLogger.showTimedMessage(parentFrame, "Stop Word file saved ok.", "Stop Word File Saved Ok");
			// The path is switched only after a successful write, with backslashes turned into
			// forward slashes for the titles; later Save calls write to this file.
			stopWordFileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			// New baseline, so the refresh below shows the new name, the count and no change
			// marker.
			originalStopWordText = editStopWordFileTextArea.getText();

			updateCountInBorder();

			BossCatContainsSimpleObject.initialiseHashMapsAndArrays();
			BossCatStringsLegalRuleFileMethods.clearAllHashMaps();
		}
	}

	/**
	 * Enables Undo and Undo All when the undo manager can undo, Redo and Redo All when it can
	 * redo, and Clear Undo when either holds, so an empty history disables all five.
	 */
	private void updateEditMenuUndoRedoMenuItems() {
		undoMenuItem.setEnabled(editStopWordFileTextArea.getUndoManager().canUndo());
		redoMenuItem.setEnabled(editStopWordFileTextArea.getUndoManager().canRedo());

		undoAllMenuItem.setEnabled(editStopWordFileTextArea.getUndoManager().canUndo());
		redoAllMenuItem.setEnabled(editStopWordFileTextArea.getUndoManager().canRedo());

		initialiseUndoMenuItem.setEnabled(editStopWordFileTextArea.getUndoManager().canUndo() || editStopWordFileTextArea.getUndoManager().canRedo());
	}

}
