/*
 * Edits an equivalents file in a modal dialog. Each line that is not blank and not a '#' comment
 * is checked as a root entry followed by comma-separated equivalent entries. Every edit, menu
 * action, undo step or delayed key release ends in updateCountInBorder, which recounts lines,
 * marks changes, reruns validateEntries and resets the undo menu items. validateEntries marks
 * faulty lines or entries in red, writes a report into the lower read-only pane and passes the
 * faulty line numbers to the side panel. originalEquivalentsText is the shared baseline: loading
 * and saving reset it, and closing, reloading or loading another file ask first when the text
 * differs from it.
 */
package rallevan;

import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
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
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesTidyDisplayJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ConvertAllInTextAreaToLowerCase;
import genericfunctions.ConvertAllInTextAreaToSentenceCase;
import genericfunctions.ConvertAllInTextAreaToTitleCase;
import genericfunctions.ConvertAllInTextAreaToUpperCase;
import genericfunctions.ExternalEditor;
import genericfunctions.FindHelperFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.RemoveAllAdditionalWhiteSpace;
import genericfunctions.RemoveBlankEntriesFromTextArea;

import cyvotia.RedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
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
 * The parent frame supplies the module name for the title, the external editor name and the
 * starting folder for loading another file. Every action in this class runs on the Swing event
 * thread, so the shared fields need no locking.
 */
public class EditEquivalentsFileDialog extends FindDuplicatesJDialog 
{
	/**
	 * Holds the text being edited. Its undo manager backs Undo, Redo, their All forms and Clear
	 * Undo, and its highlighter carries the red error marks that validateEntries rebuilds on each
	 * run.
	 */
	private FindDuplicatesTextArea editEquivalentsFileTextArea = null;
	/**
	 * Path that Save writes to. A successful Save As replaces it with forward slashes, and so does
	 * a successful load of another file. The part after the last '/' forms both border titles.
	 */
	private String equivalentsFileName;
	/**
	 * Text as last loaded or saved. Any difference from the text area adds ' *' to the border, and
	 * close, reload and load-new then ask before discarding.
	 */
	private String originalEquivalentsText;
	/**
	 * Its titled border is rebuilt on each refresh to show the file name, non-blank line count and
	 * change marker.
	 */
	private final FindDuplicatesJScrollPane editEquivalentsFileTextAreaScrollPane;
	/**
	 * Never added to the layout; only its foreground colour is read, so the border titles take the
	 * same colour as the project's labels.
	 */
	private final FindDuplicatesJLabel labelForBorderTitleFont;
	private FindDuplicatesTextField findTextField;
	private FindDuplicatesCheckBox matchCaseCheckBox;
	private final FindDuplicatesJFrame parentFrame;
	/**
	 * Folder part of the file name given to the constructor, used as the Save As chooser's start
	 * folder; nothing after the constructor changes it.
	 */
	private String equivalentsDirectory;
	/**
	 * Read-only lower pane whose whole text is replaced by the report from each validation run.
	 */
	private FindDuplicatesTextArea editEquivalentsFileTestTextArea;
	private FindDuplicatesJScrollPane editEquivalentsFileTestScrollPane;
	/**
	 * Shared with the key-release delay timer and with validateEntries, which decides whether a
	 * waiting refresh still runs.
	 */
	private boolean isInDelay;
	/**
	 * Single-shot Swing timer that delays validation after typing; it stays null until the first
	 * qualifying key release.
	 */
	private Timer delayTimer;
	/**
	 * Rebuilt empty at the start of each validation run and filled with one paragraph per error
	 * found.
	 */
	private StringBuffer errorsSB;
	/**
	 * Error count from the latest validation; shown in the error pane border and used to choose
	 * the saved-ok message.
	 */
	private int fileErrors;	
	/**
	 * These edit-menu items are kept as fields so updateEditMenuUndoRedoMenuItems can enable or
	 * disable them after every change.
	 */
	private FindDuplicatesJMenuItem undoMenuItem;
	private FindDuplicatesJMenuItem redoMenuItem;
	private FindDuplicatesJMenuItem undoAllMenuItem;
	private FindDuplicatesJMenuItem redoAllMenuItem;
	private FindDuplicatesJMenuItem initialiseUndoMenuItem;
	/**
	 * Re-entry guard: while it is true, validateEntries returns at once, so a validation triggered
	 * from inside another run does nothing.
	 */
	private boolean inValidateEntries;
	/**
	 * Side panel built on the text area; after each validation it receives the 1-based faulty line
	 * numbers and the total line count.
	 */
	private RedButtonPanel redButtonPanel;
	/**
	 * Message texts shared by the error and confirm dialogs of Save and Save As.
	 */
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";		
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
	private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";
	//
	//
	public EditEquivalentsFileDialog(FindDuplicatesJFrame parentFrame, String equivalentsFileName)
	{
		// The third argument makes the dialog modal, so the setVisible(true) at the end of this
		// constructor blocks until the dialog is disposed.
		super(parentFrame,(parentFrame.systemCalledByModuleName + " - " + "Edit Equivalents File"),true);
		//
		this.parentFrame = parentFrame;
		this.equivalentsFileName = equivalentsFileName;
		//
		// store the equivalents directory (in case need to do a SAVE AS operation later on)
		this.equivalentsDirectory =  BossCatStrings.replace(equivalentsFileName,"\\","/");
		// Example: 'C:\data\syn.txt' becomes 'C:/data/syn.txt' and then 'C:/data'. A name with no
		// separator at all is kept whole as the folder.
		if (this.equivalentsDirectory.indexOf("/") >= 0)
		{
			this.equivalentsDirectory = this.equivalentsDirectory.substring(0,this.equivalentsDirectory.lastIndexOf("/"));
		}	
		//
		setLayout(new BorderLayout());
		// Set up menu bar
		FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
		FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
		// File and edit menus; each of their items also appears in the right-click popup, which is
		// rebuilt on every click.
		JMenuBar menuBar = new JMenuBar();
		// Icons are loaded as resources by path through this class's loader.
		ClassLoader classLoader = this.getClass().getClassLoader();
		//
		FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
		reloadMenuItem.addActionListener(new ReloadFileActionListener()); 
		reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/ReloadSourceFile16.gif"));
		reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
		fileMenu.add(reloadMenuItem);
		//
		fileMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem loadNewEquivalentsFileMenuItem = new FindDuplicatesJMenuItem("Load New Equivalents File");
		loadNewEquivalentsFileMenuItem.addActionListener(new LoadNewEquivalentsFileActionListener()); 
		loadNewEquivalentsFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/EditEquivalentsFile16.gif"));
		// Ctrl+Shift+N here; plain Ctrl+N is taken by Convert All To Sentence Case further down.
		loadNewEquivalentsFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK+ActionEvent.SHIFT_MASK));
		fileMenu.add(loadNewEquivalentsFileMenuItem);
		//
		fileMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
		saveMenuItem.addActionListener(new SaveActionListener()); 
		saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
		saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		fileMenu.add(saveMenuItem);
		//
		fileMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem saveAsMenuItem = new FindDuplicatesJMenuItem("Save As ...");
		saveAsMenuItem.addActionListener(new SaveAsActionListener()); 
		saveAsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SaveAs16.gif"));
		saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
		fileMenu.add(saveAsMenuItem);
		//
		fileMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
		closeMenuItem.addActionListener(new CloseActionListener()); 
		closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/Close16.gif"));
		closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
		fileMenu.add(closeMenuItem);
		//
		undoMenuItem = new FindDuplicatesJMenuItem("Undo");
		undoMenuItem.addActionListener(new UndoActionListener());
		undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
		undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
		editMenu.add(undoMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
		undoAllMenuItem.addActionListener(new UndoAllActionListener());
		undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
		undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK+ActionEvent.SHIFT_MASK));
		editMenu.add(undoAllMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		redoMenuItem = new FindDuplicatesJMenuItem("Redo");
		redoMenuItem.addActionListener(new RedoActionListener());
		redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
		redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
		editMenu.add(redoMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
		redoAllMenuItem.addActionListener(new RedoAllActionListener());
		redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
		redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK+ActionEvent.SHIFT_MASK));
		editMenu.add(redoAllMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
		initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
		initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
		initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK+ActionEvent.SHIFT_MASK+ActionEvent.ALT_MASK));
		editMenu.add(initialiseUndoMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem allToCaseUpperMenuItem = new FindDuplicatesJMenuItem("Convert All To Upper Case");
		allToCaseUpperMenuItem.addActionListener(new ConvertAllToUpperCaseActionListener());
		allToCaseUpperMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToUpperCase16.gif"));
		allToCaseUpperMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
		editMenu.add(allToCaseUpperMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem allToCaseLowerMenuItem = new FindDuplicatesJMenuItem("Convert All To Lower Case");
		allToCaseLowerMenuItem.addActionListener(new ConvertAllToLowerCaseActionListener());
		allToCaseLowerMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToLowerCase16.gif"));
		allToCaseLowerMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
		editMenu.add(allToCaseLowerMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem allToCaseTitleMenuItem = new FindDuplicatesJMenuItem("Convert All To Title Case");
		allToCaseTitleMenuItem.addActionListener(new ConvertAllToTitleCaseActionListener());
		allToCaseTitleMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToTitleCase16.gif"));
		allToCaseTitleMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
		editMenu.add(allToCaseTitleMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem allToCaseSentenceMenuItem = new FindDuplicatesJMenuItem("Convert All To Sentence Case");
		allToCaseSentenceMenuItem.addActionListener(new ConvertAllToSentenceCaseActionListener());
		allToCaseSentenceMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToSentenceCase16.gif"));
		allToCaseSentenceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
		editMenu.add(allToCaseSentenceMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem removeAdditionalSpaceMenuItem = new FindDuplicatesJMenuItem("Remove All Additional White Space");
		removeAdditionalSpaceMenuItem.addActionListener(new RemoveAllAdditionalWhiteSpaceActionListener());
		removeAdditionalSpaceMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveAdditionalWhiteSpace16.gif"));
		removeAdditionalSpaceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK));
		editMenu.add(removeAdditionalSpaceMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
		// Two dedupe actions sit side by side: Ctrl+Alt+D removes repeated single entries across
		// lines, while Ctrl+D removes repeated whole lines.
		removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
		removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
		removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK+ActionEvent.ALT_MASK));
		editMenu.add(removeDuplicatedEntriesMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem removeDuplicatedRecordsMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Records");
		removeDuplicatedRecordsMenuItem.addActionListener(new RemoveDuplicatedRecordsActionListener());
		removeDuplicatedRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateRecords16.gif"));
		removeDuplicatedRecordsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
		editMenu.add(removeDuplicatedRecordsMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
		removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
		removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
		removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
		editMenu.add(removeBlankEntriesMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
		sortEntriesMenuItem.addActionListener(new SortActionListener());
		sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));
		sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
		editMenu.add(sortEntriesMenuItem);
		//
		editMenu.add(new FindDuplicatesMenuSeparator());
		//
		FindDuplicatesTidyDisplayJMenuItem tidyDisplayPopupMenuItem = new FindDuplicatesTidyDisplayJMenuItem();
		editMenu.add(tidyDisplayPopupMenuItem);
		tidyDisplayPopupMenuItem.addActionListener(new TidyButtonActionListener());
		tidyDisplayPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
		//
		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		//
		setJMenuBar(menuBar);
		//
		labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");// for the border font
		editEquivalentsFileTextArea = new FindDuplicatesTextArea("",15,15);
		editEquivalentsFileTextArea.setToolTipText("Right click for options.");
		editEquivalentsFileTextAreaScrollPane = new FindDuplicatesJScrollPane(editEquivalentsFileTextArea);
		final JPanel equivsAndButtonPanel = new JPanel(new BorderLayout());
		editEquivalentsFileTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		editEquivalentsFileTextArea.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		// Title without a count for now; updateCountInBorder replaces it with the counted version
		// before the dialog is shown. lastIndexOf('/') + 1 is 0 when there is no '/', so the whole
		// name is used.
		editEquivalentsFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
																"Equivalents File : " + equivalentsFileName.substring(equivalentsFileName.lastIndexOf("/")+1),
																TitledBorder.LEFT,
																TitledBorder.CENTER,
																new Font(editEquivalentsFileTextAreaScrollPane.getFont().getFontName(),Font.BOLD, SystemPreferences.getLabelFontSize()),
																labelForBorderTitleFont.getForeground()));
		//
		redButtonPanel = new RedButtonPanel(editEquivalentsFileTextArea);
		final FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanel);
		//
		editEquivalentsFileTextArea.setEditable(true);
		// A right-click builds the popup menu; key releases schedule the delayed validation.
		editEquivalentsFileTextArea.addMouseListener(new EditEquivalentsFileTextAreaMouseListener());
		editEquivalentsFileTextArea.addKeyListener(new EditEquivalentsFileTextAreaKeyListener());
		editEquivalentsFileTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
		editEquivalentsFileTextArea.setCaretPosition(0);
		//
		editEquivalentsFileTestTextArea = new FindDuplicatesTextArea("", 15, 5);
		editEquivalentsFileTestScrollPane = new FindDuplicatesJScrollPane(editEquivalentsFileTestTextArea);
		editEquivalentsFileTestTextArea.setForeground(Color.orange.darker());
		editEquivalentsFileTestTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
		editEquivalentsFileTestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
																	"Equivalents File : " + equivalentsFileName.substring(equivalentsFileName.lastIndexOf("/")+1) + " - Errors",
																	TitledBorder.LEFT,
																	TitledBorder.CENTER,
																	new Font(editEquivalentsFileTestScrollPane.getFont().getFontName(),Font.BOLD, SystemPreferences.getLabelFontSize()),
																	labelForBorderTitleFont.getForeground()));
		editEquivalentsFileTestTextArea.setEditable(false);
		editEquivalentsFileTestTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
		editEquivalentsFileTestTextArea.setCaretPosition(0);
		//
		equivsAndButtonPanel.add("Center",editEquivalentsFileTextAreaScrollPane);
		equivsAndButtonPanel.add("East",redButtonPanelFunctionsScrollPane);
		//
		double d2 = Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
		final int frameHeight = (int)d2;
		//
		final JSplitPane centerPanelSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,	equivsAndButtonPanel,
																		editEquivalentsFileTestScrollPane);
		// The top part gets four sixths of frameHeight, using integer division. Example: a
		// 1080-pixel screen gives 1040, then 1040 / 6 = 173, then 173 * 4 = 692 pixels.
		centerPanelSplitPane.setDividerLocation((frameHeight / 6) * 4);		
		//
		// load the equivalents file
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// On a failed load the constructor returns here, before the find bar, the close handling,
		// the sizing and setVisible, so the dialog is never shown.
		if (openEquivalentsFileAction(equivalentsFileName) == false) return;
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		//
		//
		// setup find
		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));
		southPanel.add(new FindDuplicatesBoldJLabel("Find"));
		findTextField = new FindDuplicatesTextField("", 20);
		southPanel.add(findTextField);
		matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case",false);
		southPanel.add(matchCaseCheckBox);
		matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
		matchCaseCheckBox.setBackground(southPanel.getBackground());
		// Each find button passes the find field, the match-case box and the text area to the
		// shared find helpers.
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
		//
		//
		southPanel.add(new FindDuplicatesJLabel("  |  "));
		//
		FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic('S');
		// The buttons reuse the menu listener classes, so a button and its menu item run the same
		// code.
		saveButton.addActionListener(new SaveActionListener());			
		southPanel.add(saveButton);
		FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton("Save As ...");
		saveAsButton.setMnemonic('A');
		saveAsButton.addActionListener(new SaveAsActionListener());			
		southPanel.add(saveAsButton);
		//
		FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic('C');
		closeButton.addActionListener(new CloseActionListener());			
		southPanel.add(closeButton);
		//
		//
		add("Center",centerPanelSplitPane);
		add("South",southPanel);
		// The window close box does nothing by itself; the listener added next routes it through
		// disposeRoutine so changed text is confirmed first.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// add a window listener here to check for unsaved data
		addWindowListener(new WindowClosingWindowAdapter());
		//
		double d = Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		// Width is screen width less 40 and height is frameHeight, each reduced by 20 more.
		// Example: a 1920x1080 screen gives 1860 by 1020 pixels.
		final int frameWidth = (int)d;
		setSize((frameWidth-20),(frameHeight-20));
		// Centred on the parent. The first count, validation and undo-state refresh run next,
		// before the dialog appears.
		setLocationRelativeTo(parentFrame);
		//
		updateCountInBorder();
		//
		setVisible(true);
	}
	//
	//
	public void removeBlankEntriesAction()
	{
		// The helper edits the text area in place; the refresh then recounts lines, revalidates
		// and updates the undo items.
		RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(editEquivalentsFileTextArea);
		updateCountInBorder();
	}
	//
	//
	public void removeDuplicatedRecordsAction()
	{
		// Removes repeated whole lines: a line is dropped when an identical line, compared exactly
		// with case and spaces, came earlier. The caret offset is read first so it can be put back
		// after setText.
		final int caretPosition = editEquivalentsFileTextArea.getCaretPosition();
		// See if there is some text highlighted
		if (editEquivalentsFileTextArea.getSelectedText() == null || editEquivalentsFileTextArea.getSelectedText().equals(""))
		{// not lines highlighted
			// remove all duplicated records from equivalents file
			String[] linesArray = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\n\r");
			// Example: lines 'a,b', 'c,d', 'a,b' build 'a,b\nc,d\n'. The last line is dropped, but
			// the newline already appended after 'c,d' remains, which is why the trailing-newline
			// loop below is needed.
			final HashSet<String> hashSet = new HashSet<String>();
			StringBuffer sb = new StringBuffer("");
			for (int i=0;i<linesArray.length;i++)	
			{
				if (hashSet.add(linesArray[i]))
				{
					sb.append(linesArray[i]);
					if (i < linesArray.length-1)
					{// not the last line
						sb.append("\n");
					}
				}
			}
			// remove any trailing carriage returns
			while (sb.toString().endsWith("\n"))
			{
				sb = new StringBuffer(sb.toString().substring(0,sb.toString().length()-1));
			}	
			// now replace the textarea with the above
			editEquivalentsFileTextArea.setText(sb.toString());
			// The old caret offset is kept only if it is still strictly inside the new, possibly
			// shorter, text; otherwise the caret goes to 0.
			if (caretPosition >= 0 && caretPosition < editEquivalentsFileTextArea.getText().length())
			{
				editEquivalentsFileTextArea.setCaretPosition(caretPosition);
			}
			else
			{
				editEquivalentsFileTextArea.setCaretPosition(0);
			}	
		}
		else
		{// apply to selection or all ?
			// The three options map to YES, NO and CANCEL in this order, so YES means selection
			// only and NO means all records. Any other return value runs no branch, but the border
			// is still refreshed at the end.
			Object[] optionsObjectArray = {"Selected Records Only","All Records","Cancel"};
			final ClassLoader classLoader = this.getClass().getClassLoader();
			int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(	this,
													"Apply to selected records or all records ?", 
													"Apply To Selection / All ?",  
													JOptionPane.YES_NO_CANCEL_OPTION, 
													JOptionPane.QUESTION_MESSAGE, 
													GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"), 
													optionsObjectArray, 
													optionsObjectArray[0]);
			if (optionChosen == JOptionPane.YES_OPTION)
			{// remove duplicated records from selection only
				// pos is each line's start offset, found by adding the previous line's length plus
				// one; this assumes one separator character per line break.
				int pos = 0;
				final int startPosition = editEquivalentsFileTextArea.getSelectionStart();
				final int endPosition = editEquivalentsFileTextArea.getSelectionEnd();
				String[] linesArray = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\n\r");
				final HashSet<String> hashSet = new HashSet<String>();
				StringBuffer sb = new StringBuffer("");
				for (int i=0;i<linesArray.length;i++)	
				{
					if (i > 0)
					{
						pos = pos + linesArray[i-1].length() + 1;// start position of this line
					}
					if (pos >= startPosition && pos <= endPosition)
					{// only apply duplicated records removal on selected records
						// Only selected lines enter the set, so a selected line is dropped only
						// when it repeats an earlier selected line.
						if (hashSet.add(linesArray[i]))
						{
							sb.append(linesArray[i]);
							if (i < linesArray.length-1)
							{// not the last line
								sb.append("\n");
							}
						}
					}
					else
					{// this record is not to be removed, even if duplicated, as it is outside the users selection
						sb.append(linesArray[i]);
						if (i < linesArray.length-1)
						{// not the last line
							sb.append("\n");
						}					
					}
				}
				// remove any trailing carriage returns
				while (sb.toString().endsWith("\n"))
				{
					sb = new StringBuffer(sb.toString().substring(0,sb.toString().length()-1));
				}
				// now replace the textarea with the above
				editEquivalentsFileTextArea.setText(sb.toString());
				if (caretPosition >= 0  && caretPosition < editEquivalentsFileTextArea.getText().length())
				{
					editEquivalentsFileTextArea.setCaretPosition(caretPosition);
				}
				else
				{
					editEquivalentsFileTextArea.setCaretPosition(0);
				}	
				// restore highlighting
				if (	startPosition < editEquivalentsFileTextArea.getText().length() 
					&&  endPosition < editEquivalentsFileTextArea.getText().length()	)
				{
					// The old selection is put back only when both of its ends still fall before
					// the end of the new text.
					editEquivalentsFileTextArea.setSelectionStart(startPosition);
					editEquivalentsFileTextArea.setSelectionEnd(endPosition);
				}	
			}
			else if(optionChosen == JOptionPane.NO_OPTION)
			{// remove duplicated records from all records
				// remove all duplicated records from equivalents file
				String[] linesArray = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\n\r");
				final HashSet<String> hashSet = new HashSet<String>();
				StringBuffer sb = new StringBuffer("");
				for (int i=0;i<linesArray.length;i++)	
				{
					if (hashSet.add(linesArray[i]))
					{
						sb.append(linesArray[i]);
						if (i < linesArray.length-1)
						{// not the last line
							sb.append("\n");
						}
					}
				}
				// remove any trailing carriage returns
				while (sb.toString().endsWith("\n"))
				{
					sb = new StringBuffer(sb.toString().substring(0,sb.toString().length()-1));
				}				
				// now replace the textarea with the above
				editEquivalentsFileTextArea.setText(sb.toString());
				if (caretPosition >= 0 && caretPosition < editEquivalentsFileTextArea.getText().length())
				{
					editEquivalentsFileTextArea.setCaretPosition(caretPosition);
				}
				else
				{
					editEquivalentsFileTextArea.setCaretPosition(0);
				}	
			}
			else if(optionChosen == JOptionPane.CANCEL_OPTION)
			{// do nothing
				// Cancel returns before the refresh, so border, validation and undo items stay as
				// they were.
				return;
			}
		}
		// update count in border
		updateCountInBorder();
	}
	//
	//
	public void removeDuplicatedEntriesAction()
	{
		// Removes repeated single entries. One set spans the whole text and is keyed on each comma
		// field trimmed, with case kept, so the first occurrence anywhere survives and later ones
		// are dropped, even from other lines. Kept fields are written back untrimmed.
		final int caretPosition = editEquivalentsFileTextArea.getCaretPosition();
		// See if there is some text highlighted
		if (editEquivalentsFileTextArea.getSelectedText() == null || editEquivalentsFileTextArea.getSelectedText().equals(""))
		{// not lines highlighted
			// remove all duplicated entries from equivalents file
			String[] linesArray = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\n\r");
			// Example: 'cat, kitten' then 'dog, cat' gives 'cat, kitten' and 'dog', because ' cat'
			// trims to 'cat', which is already in the set. A line whose fields were all seen
			// before becomes an empty line. In this path comment lines are split and counted too.
			final HashSet<String> hashSet = new HashSet<String>();
			StringBuffer sb = new StringBuffer("");
			for (int i=0;i<linesArray.length;i++)	
			{
				// equivalent fields on line
				String[] fields = BossCatStrings.getAllFields(linesArray[i],",");
				StringBuffer sbTmp = new StringBuffer("");
				for (int j=0;j<fields.length;j++)
				{
					if (hashSet.add(fields[j].trim()))
					{
						// A comma goes before every kept field except the first one kept on the
						// line.
						if (!sbTmp.toString().equals(""))
						{
							sbTmp.append(",");
						}
						sbTmp.append(fields[j]);
					}
				}
				// Every rebuilt line gets a newline; the loop below strips only the ones at the
				// very end of the text.
				sb.append(sbTmp.toString() + "\n");
			}
			// remove any trailing carriage returns
			while (sb.toString().endsWith("\n"))
			{
				sb = new StringBuffer(sb.toString().substring(0,sb.toString().length()-1));
			}	
			// now replace the textarea with the changed
			editEquivalentsFileTextArea.setText(sb.toString());
			if (caretPosition >= 0 && caretPosition < editEquivalentsFileTextArea.getText().length())
			{
				editEquivalentsFileTextArea.setCaretPosition(caretPosition);
			}
			else
			{
				editEquivalentsFileTextArea.setCaretPosition(0);
			}	
		}
		else
		{// apply to selection or all ?
			Object[] optionsObjectArray = {"Selected Entries Only","All Entries","Cancel"};
			final ClassLoader classLoader = this.getClass().getClassLoader();
			int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(	this,
													"Apply to selected entries or all entries ?", 
													"Apply To Selection / All ?",  
													JOptionPane.YES_NO_CANCEL_OPTION, 
													JOptionPane.QUESTION_MESSAGE, 
													GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/DataMedicSystemIcon16.gif"), 
													optionsObjectArray, 
													optionsObjectArray[0]);
			if (optionChosen == JOptionPane.YES_OPTION)
			{// remove duplicated entries from selection only
				int pos = 0;
				final int startPosition = editEquivalentsFileTextArea.getSelectionStart();
				final int endPosition = editEquivalentsFileTextArea.getSelectionEnd();
				String[] linesArray = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\n\r");
				final HashSet<String> hashSet = new HashSet<String>();
				StringBuffer sb = new StringBuffer("");
				for (int i=0;i<linesArray.length;i++)	
				{
					if (i > 0)
					{
						pos = pos + linesArray[i-1].length() + 1;// start position of this line
					}
					// In the selection path, blank lines and lines starting with '#' pass through
					// unchanged and never enter the set.
					if (!linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#"))
					{// not a blank or comment line
						final String[] fields = BossCatStrings.getAllFields(linesArray[i],",");
						// Same inclusive start-offset rule as in removeDuplicatedRecordsAction.
						// Fields of lines outside the selection never enter the set, so those
						// lines neither lose entries nor cause selected entries to be dropped.
						if (pos >= startPosition && pos <= endPosition)
						{// only apply duplicated entries removal on selected records
							StringBuffer sbTmp = new StringBuffer("");
							for (int j=0;j<fields.length;j++)
							{
								if (hashSet.add(fields[j].trim()))
								{
									if (!sbTmp.toString().equals(""))
									{
										sbTmp.append(",");
									}
									sbTmp.append(fields[j]);
								}
							}
							sb.append(sbTmp.toString() + "\n");
						}
						else
						{// not in selection, so re-add unchanged
							sb.append(linesArray[i]);
							if (i < linesArray.length-1)
							{// not the last line
								sb.append("\n");
							}
						}
					}
					else
					{// is a blank or comment line
						sb.append(linesArray[i]+"\n");
					}
				}
				// remove any trailing carriage returns
				while (sb.toString().endsWith("\n"))
				{
					sb = new StringBuffer(sb.toString().substring(0,sb.toString().length()-1));
				}	
				// now replace the textarea with the changed
				editEquivalentsFileTextArea.setText(sb.toString());
				if (caretPosition >= 0 && caretPosition < editEquivalentsFileTextArea.getText().length())
				{
					editEquivalentsFileTextArea.setCaretPosition(caretPosition);
				}
				else
				{
					editEquivalentsFileTextArea.setCaretPosition(0);
				}	
				// restore highlighting
				if (	startPosition < editEquivalentsFileTextArea.getText().length() 
					&&  endPosition < editEquivalentsFileTextArea.getText().length()	)
				{
					editEquivalentsFileTextArea.setSelectionStart(startPosition);
					editEquivalentsFileTextArea.setSelectionEnd(endPosition);
				}	
			}
			else if(optionChosen == JOptionPane.NO_OPTION)
			{// remove duplicated entries from all records
				// Same whole-text entry dedupe as the no-selection path, comment lines included.
				String[] linesArray = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\n\r");
				final HashSet<String> hashSet = new HashSet<String>();
				StringBuffer sb = new StringBuffer("");
				for (int i=0;i<linesArray.length;i++)	
				{
					// equivalent fields on line
					final String[] fields = BossCatStrings.getAllFields(linesArray[i],",");
					StringBuffer sbTmp = new StringBuffer("");
					for (int j=0;j<fields.length;j++)
					{
						if (hashSet.add(fields[j].trim()))
						{
							if (!sbTmp.toString().equals(""))
							{
								sbTmp.append(",");
							}
							sbTmp.append(fields[j]);
						}
					}
					sb.append(sbTmp.toString() + "\n");	
				}
				// remove any trailing carriage returns
				while (sb.toString().endsWith("\n"))
				{
					sb = new StringBuffer(sb.toString().substring(0,sb.toString().length()-1));
				}				
				// now replace the textarea with the above
				editEquivalentsFileTextArea.setText(sb.toString());
				if (caretPosition >= 0 && caretPosition < editEquivalentsFileTextArea.getText().length())
				{
					editEquivalentsFileTextArea.setCaretPosition(caretPosition);
				}
				else
				{
					editEquivalentsFileTextArea.setCaretPosition(0);
				}	
			}
			else if(optionChosen == JOptionPane.CANCEL_OPTION)
			{// do nothing
				return;
			}
		}
		// update count in border
		updateCountInBorder();
	}
	//
	//
	public void removeAllAdditionalWhiteSpaceAction()
	{
		// The helper edits the text area in place; the refresh follows.
		RemoveAllAdditionalWhiteSpace.removeAllAdditionalWhiteSpace(editEquivalentsFileTextArea);
		updateCountInBorder();
	}
	//
	//
	private void updateCountInBorder()
	{// update count of lines in work file border
		// Central refresh called after every change. Only lines with non-blank trimmed text are
		// counted, comment lines included. Example: '# note', 'cat,kitten', '' and 'dog' count as
		// 3.
		String[] s = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\n\r");
		int count = 0;
		for (int i=0;i<s.length;i++)
		{
			if (!s[i].trim().equals(""))
			{
				count++;
			}
		}
		// see if the file has been changed
		final boolean isChanged = !editEquivalentsFileTextArea.getText().equals(originalEquivalentsText);
		// update border
		editEquivalentsFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(	new TitledBorder(""),
																							"Equivalents File : " + equivalentsFileName.substring(equivalentsFileName.lastIndexOf("/")+1) + " : Line Count : " + count + (isChanged?" *":""),
																							TitledBorder.LEFT,
																							TitledBorder.CENTER,
																							new Font(editEquivalentsFileTextAreaScrollPane.getFont().getFontName(),Font.BOLD, SystemPreferences.getLabelFontSize()),
																							labelForBorderTitleFont.getForeground()));

		// This error title uses fileErrors from the previous run; validateEntries below sets the
		// title again with the new count.
		editEquivalentsFileTestScrollPane.setBorder(BorderFactory.createTitledBorder(	new TitledBorder(""),
																		"Equivalents File : " + equivalentsFileName.substring(equivalentsFileName.lastIndexOf("/")+1) + " - Errors (" + fileErrors + ")",
																		TitledBorder.LEFT,
																		TitledBorder.CENTER,
																		new Font(editEquivalentsFileTestScrollPane.getFont().getFontName(),Font.BOLD, SystemPreferences.getLabelFontSize()),
																		labelForBorderTitleFont.getForeground()));
		// validate the entries
		validateEntries();
		// Runs after validation so the Undo, Redo and Clear Undo items match the undo manager's
		// current state.
		updateEditMenuUndoRedoMenuItems();
		// Focus returns to the editor, since most callers are menu items or buttons that took it.
		editEquivalentsFileTextArea.requestFocus();
	}
	//
	//
	private void saveAction()
	{// save
		// validate entries
		validateEntries();		
		// check if it is possible to save file
		if (new File(equivalentsFileName).exists() && !new File(equivalentsFileName).canWrite())
		{// file is not writeable
			// Validation has already run, so fileErrors is current for the closing message. An
			// existing file that cannot be written or read stops the save before anything is
			// written; a missing file passes both checks and is created by the rename.
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + equivalentsFileName + "'" + "." + "\n\n" +"The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		else if (new File(equivalentsFileName).exists() && !new File(equivalentsFileName).canRead())
		{// file exists, but cannot be read
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + equivalentsFileName + "'" + "." + "\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The text is written to a temporary file in the same folder first, so the existing file
		// is only removed once the new text is on disk.
		final File tempFile = writeTextToTempFile(equivalentsFileName, editEquivalentsFileTextArea.getText());
		// null means the temporary file could not be created or filled; the target file has not
		// been touched at this point.
		if (tempFile == null)
		{
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + equivalentsFileName + "'" + "." , ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		// When the target does not exist, the delete is skipped and the rename goes ahead
		// directly.
		if (new File(equivalentsFileName).exists() && !new File(equivalentsFileName).delete())
		{// file exists, but cannot be removed (probably locked, or whatever)
			// The existing file has to be deleted before the temporary file can take its name. If
			// deletion fails, the save stops and the existing file is kept.
			tempFile.delete();
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + equivalentsFileName + "'" + "." + "\n\n" + "The existing file cannot be overwritten.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		// ok
		if (!tempFile.renameTo(new File(equivalentsFileName)))
		{
			// Reached when the rename fails after any old file has been deleted; the text then
			// exists only in the temporary file in the same folder.
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + equivalentsFileName + "'" + "." , ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);				
			return;
		}
		// file saved ok
		if (fileErrors == 0)
		{
			// Errors do not block saving; they only change the wording of the message.
			MessageLogger.showTimedMessage(parentFrame, "Equivalents file saved ok.", "Equivalents File Saved Ok");			
		}
		else
		{
			MessageLogger.showTimedMessage(parentFrame, "Equivalents file saved ok. (Errors exist).", "Equivalents File Saved Ok",4);
		}
		// New baseline, so the refresh below drops the ' *' marker and later close or reload
		// prompts stop.
		originalEquivalentsText = editEquivalentsFileTextArea.getText();
		updateCountInBorder();//get rid of established '*' in border title
	}
	//
	//
	private File writeTextToTempFile(String fileName, String text)
	{// write the text to a new temporary file in the folder of fileName, null if that fails
		// createTempFile makes a new, empty, uniquely named file with prefix 'equivalents' and
		// suffix '.tmp' in the target's folder. getAbsoluteFile lets a bare name such as 'syn.txt'
		// resolve to the working folder, so getParentFile is not null, and the later rename stays
		// within one folder.
		try
		{
			final File tempFile = File.createTempFile("equivalents", ".tmp", new File(fileName).getAbsoluteFile().getParentFile());
			// The file is new and empty, so appending writes exactly the text. A failed write
			// deletes the file and falls through to return null.
			if (BossCatWriteFile.appendTextToFile(tempFile.getAbsolutePath(), text))
			{
				return tempFile;
			}
			tempFile.delete();
		}
		catch (IOException ioe)
		{
			// A failure to create the file is only printed; the caller sees null and shows its own
			// error.
			ioe.printStackTrace();
		}
		return null;
	}
	//
	//
	private void disposeRoutine()
	{
		// check for modified text
		if (!editEquivalentsFileTextArea.getText().equals(originalEquivalentsText))
		{
			// Only YES discards the edits and disposes the dialog. Any other answer keeps it
			// open.
			final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
			if (optionChosen != JOptionPane.YES_OPTION)
			{
				return;
			}
		}					
		// Reached at once when the text equals the baseline, and after a YES otherwise.
		dispose();
	}
	//
	//
	private final class CloseActionListener implements ActionListener
	{
		/**
		 * Shared by the Close menu item, the popup item and the Close button.
		 */
		public void actionPerformed(ActionEvent actionEvent)
		{
			disposeRoutine();
		}
	}	
	//
	//
	private final class SaveActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			saveAction();
		}
	}	
	//
	//
	private final class SaveAsActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			saveAsAction();
		}
	}	
	//
	//
	private final class WindowClosingWindowAdapter extends WindowAdapter
	{// just for the 'x' on the [top right] corner of window bar
		public void windowClosing(WindowEvent windowEvent)
		{
			disposeRoutine();
		}
	}		
	//
	//
	private final class FindActionListener implements ActionListener
	{// find
		public void actionPerformed(ActionEvent actionEvent)
		{// find
			// Find and Find Next both call findAction; Previous, First and Last each call their
			// own helper with the same arguments.
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editEquivalentsFileTextArea);
		}
	}
	//
	//
	private final class FindNextActionListener implements ActionListener
	{// find next
		public void actionPerformed(ActionEvent actionEvent)
		{// find next
			// Same call as the Find button.
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editEquivalentsFileTextArea);
		}
	}
	//
	//
	private final class FindPreviousActionListener implements ActionListener
	{// find previous
		public void actionPerformed(ActionEvent actionEvent)
		{// find previous
			FindHelperFunctions.findPreviousAction(parentFrame, findTextField, matchCaseCheckBox, editEquivalentsFileTextArea);
		}
	}	
	//
	//
	private final class FindFirstActionListener implements ActionListener
	{// find first
		public void actionPerformed(ActionEvent actionEvent)
		{// find first
			FindHelperFunctions.findFirstAction(parentFrame, findTextField, matchCaseCheckBox, editEquivalentsFileTextArea);
		}
	}
	//
	//
	private final class FindLastActionListener implements ActionListener
	{// find last
		public void actionPerformed(ActionEvent actionEvent)
		{// find last
			FindHelperFunctions.findLastAction(parentFrame, findTextField, matchCaseCheckBox, editEquivalentsFileTextArea);
		}
	}
	//
	//
	private boolean openEquivalentsFileAction(String equivsFileName)
	{
		// Checks run in order: missing, unreadable, directory. Each shows a message and returns
		// false, leaving the current text, baseline and file name unchanged.
		final File equivsFile  = new File(equivsFileName);
		//
		if (!equivsFile.exists())
		{
			MessageLogger.showMessage(this, "File :-" + "\n\n" + equivsFileName + "\n\n" + " does not exist.", BossCatStrings.toTitleCase("File Does Not Exist",SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);										
			return false;
		}
		else if (!equivsFile.canRead())
		{			
			MessageLogger.showMessage(this, "File :-" + "\n\n" + equivsFileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		else if (equivsFile.isDirectory())
		{			
			MessageLogger.showMessage(this, "File :-" + "\n\n" + equivsFileName + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		else if (equivsFile.length() > (1024*125*1000))
		{// greater than 125 MB ?!
			// Above 1024 * 125 * 1000 = 128,000,000 bytes the user is warned, but loading still
			// goes ahead.
			MessageLogger.showMessage(	this, 
						"File :-" + "\n\n" + equivsFileName + "\n\n" + " might be too big to load.\n\n"
						+ "You might wish to view / edit the file with another program, such as a file viewer,\n"
						+ "editor or word processor.\n\n"
						+ "However, " + "Data Med+c" + " will try to load the file.\n\n",																													
						"Large Equivalents File", 
						JOptionPane.INFORMATION_MESSAGE);											
		}
		// load the whole equivalents file into the textarea
		originalEquivalentsText = BossCatReadFile.readWholeFileIntoString(equivsFileName);
		// Text longer than 128,000,000 characters is cut to that length and a note is added. The
		// note becomes part of the baseline, so it does not mark the text as changed, and a later
		// save writes it into the file.
		if (originalEquivalentsText.length() > (1024*125*1000))
		{
			originalEquivalentsText = originalEquivalentsText.substring(0,1024*125*1000)
																+ "\n\n"
																+ "Further equivalents exist, but cannot be loaded.\n";
		}																		
		// The baseline is set first, so the text area starts equal to it and shows no change
		// marker.
		editEquivalentsFileTextArea.setText(originalEquivalentsText);
		// Clearing the undo history makes the loaded text the earliest state that Undo All can
		// return to.
		editEquivalentsFileTextArea.getUndoManager().discardAllEdits();// initialise the undo/redo items
		editEquivalentsFileTextArea.setCaretPosition(0);
		editEquivalentsFileTextArea.requestFocus();
		return true;
	}
	//
	//
	private void saveAsAction()
	{
		// validate entries
		validateEntries();
		// get the user to pick a name for the new equivalents file to be saved
		final JFileChooser chooser = new JFileChooser(equivalentsDirectory);
		// The chooser opens in the starting file's folder with the current file preselected.
		chooser.setSelectedFile(new File(equivalentsFileName));
		int returnVal = chooser.showSaveDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) 
		{
			// check if file exists
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
			{
				// Overwrite is confirmed first; the writability and readability checks that follow
				// apply to the same chosen path.
				final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE, OVERWRITE_EXISTING_FILE, JOptionPane.YES_NO_OPTION);
				if (optionChosen != JOptionPane.YES_OPTION)
				{
					return;// user didn't wish to overwrite
				}
			}
			// check if it is possible to save file
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() && !new File(chooser.getSelectedFile().getAbsolutePath()).canWrite())
			{// file is not writeable
				MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() && !new File(chooser.getSelectedFile().getAbsolutePath()).canRead())
			{// file exists, but cannot be read
				MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			// save the equivalents file in the new location
			if (!BossCatWriteFile.replaceTextInFile(chooser.getSelectedFile().getAbsolutePath(),editEquivalentsFileTextArea.getText()))
			{
				// Save As writes directly to the chosen file through replaceTextInFile, without
				// the temporary-file step that Save uses.
				MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			// equivalents file saved ok	
			MessageLogger.showTimedMessage(parentFrame, "Equivalents file saved ok.", "Equivalents File Saved Ok");
			// set the equivalents file name to the saved filename
			equivalentsFileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(),"\\","/");
			// New baseline, so the refresh below clears the change marker.
			originalEquivalentsText = editEquivalentsFileTextArea.getText();
			updateCountInBorder();
		}
	}
	//
	//
	private void validateEntries()
	{
		// The guard is set just below and cleared at the end of the run.
		if (inValidateEntries) return;
		// Collects the 1-based number of the faulty line once per error found, for the side panel.
		final ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();
		inValidateEntries = true;
		// Report, counter, error pane and red highlights are all reset, so each run is built from
		// the current text alone.
		errorsSB = new StringBuffer("");
		fileErrors = 0;
		editEquivalentsFileTestTextArea.setText("");
		// now validate the contents
		Highlighter equivalentsFileHighlighter = editEquivalentsFileTextArea.getHighlighter();
		equivalentsFileHighlighter.removeAllHighlights();
		String[] lines = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(), "\n\r");
		// Holds the uppercased roots and entries added by earlier checks, so repeats are found
		// across lines regardless of case.
		final HashSet<String> hashSet = new HashSet<String>();
		int pos = 0;
		lineLoop:
		for (int i = 0; i < lines.length; i++) 
		{
			// pos advances for every line, skipped lines included, so highlight offsets stay
			// aligned with the text.
			if (i > 0)
			{
				pos = pos + lines[i-1].length() + 1;// +1 for \n or \r
			}
			String s = lines[i].trim();
			// Lines whose trimmed text starts with '#' or is empty are not checked and add no
			// error.
			if (!s.startsWith("#") && !s.equals(""))
			{// not a comment line or a blank line
				// By default the whole untrimmed line is marked; the two duplicate cases below
				// narrow the mark to one entry.
				int indexOfTextToHighlightFrom = pos;
				int indexOfTextToHighlightTo = pos + lines[i].length();
				try 
				{
					if (s.indexOf(",") >= 0)
					{
						// The root is the trimmed text before the first comma.
						s = s.substring(0,s.indexOf(",")).trim();
						if (!s.equals(""))
						{
							// add returns false when the uppercased root was already added
							// earlier, as a root or as an entry.
							if (hashSet.add(s.toUpperCase()))
							{
								// the root entry at this line is ok
								s = lines[i].trim();
								// entries[0] is the text before the first comma, the root already
								// added above, so both loops start at 1.
								final String[] entries = BossCatStrings.getAllFields(s,",");
								// check to see if any of the entries are an empty string (as long as none of the entries is meant to be blank, this is an error)
								for (int j=1;j<entries.length;j++)
								{
									if (entries[j].trim().equals(""))
									{
										equivalentsFileHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
										errorsSB.append(	"Error : The equivalents entry at line " + (i + 1) + " is an empty string.\n\n"
															+ "   '" + lines[i] + "'" + ".\n"																	
															+ "\n"
															);
										errorsAtLinesArrayList.add((i+1));
										// increment file error count
										fileErrors++;
										// Moves to the next line: a line with an empty entry gets
										// one error, its root stays in the set, and none of its
										// entries are added.
										continue lineLoop;
									}								
								}
								// check for entries already used previously (report only the first one on this line)
								for (int j=1;j<entries.length;j++)
								{
									// Entries are uppercased and trimmed before the check, so
									// 'Cat' after 'cat' counts as a repeat.
									if (!hashSet.add(entries[j].toUpperCase().trim()))
									{
										// work out the correct start and length positions
										int correctStartIndex1 = lines[i].lastIndexOf(entries[j] + ",");
										int correctStartIndex2 = lines[i].lastIndexOf(entries[j] + " ,");
										int correctStartIndex3 = -1;
										if (lines[i].trim().endsWith("," + entries[j]))
										{
											correctStartIndex3 = lines[i].lastIndexOf("," + entries[j]) + 1;
										}
										int correctStartIndex = Math.max(correctStartIndex1, correctStartIndex2);
										correctStartIndex = Math.max(correctStartIndex, correctStartIndex3);
										indexOfTextToHighlightFrom = pos + correctStartIndex;
										indexOfTextToHighlightTo = pos + correctStartIndex + entries[j].length();
										// set highlight
										equivalentsFileHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
										errorsSB.append("Error : The equivalents entry '" 
														+ entries[j].trim()								
														+ "' at line " 
														+ (i+1) 
														+ " is duplicated previously.\n" 
														+ "   '" 
														+ lines[i] 
														+ "'.\n"
														+ "    An equivalents entry may only appear once.\n"
														+ "\n"
														);
										errorsAtLinesArrayList.add((i+1));
										// increment the file error count
										fileErrors++;
										// Only the first repeat on a line is reported; entries
										// after it on this line are not added to the set.
										break;
									}
								}
							}
							else
							{
								// root entry duplicated in a previous line
								// work out the correct start and length positions
								final int correctStartIndex1 = lines[i].lastIndexOf(s + ",");
								final int correctStartIndex2 = lines[i].lastIndexOf(s + " ,");
								int correctStartIndex3 = -1;
								if (lines[i].trim().endsWith("," + s))
								{
									correctStartIndex3 = lines[i].lastIndexOf("," + s) + 1;
								}
								// use the smallest of the indexes found
								final int[] correctIndexes = {correctStartIndex1, correctStartIndex2, correctStartIndex3};
								int correctStartIndex = -1;
								for (int j=0;j<correctIndexes.length;j++)
								{
									if (correctIndexes[j] >= 0)
									{
										if (correctStartIndex < 0)
										{
											correctStartIndex = correctIndexes[j];
										}
										else
										{
											correctStartIndex = Math.min(correctStartIndex, correctIndexes[j]);
										}
									}
								}
								indexOfTextToHighlightFrom = pos + correctStartIndex;
								indexOfTextToHighlightTo = pos + correctStartIndex + s.length();	
								// set highlight
								equivalentsFileHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));							
								errorsSB.append("Error : The root entry at line " + (i + 1) + " is duplicated in a previous line.\n" 
													+ "   '" + lines[i] + "'" + ".\n"
													+ "\n"
													);
								errorsAtLinesArrayList.add((i+1));
								// increment file error count
								fileErrors++;
							}
						}
						else
						{// this entry is an empty string
							// Example: ',dog' has an empty root, so the whole line is marked.
							equivalentsFileHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));						
							errorsSB.append(	"Error : The root entry at line " + (i + 1) + " is an empty string.\n"
												+ "   '" + lines[i] + "'" + ".\n"																	
												+ "\n"
												);
							errorsAtLinesArrayList.add((i+1));
							// increment file error count
							fileErrors++;
						}
					}
					else
					{// there is no comma on this line (therefore no equivalent entries exist)
						// Example: 'cat' alone, with no comma, is reported as having no
						// equivalents.
						equivalentsFileHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));						
						errorsSB.append(	"Error : The root entry at line " + (i + 1) + " has no equivalent entries.\n"
											+ "   '" + lines[i] + "'" + ".\n"																	
											+ "\n"
											);
						errorsAtLinesArrayList.add((i+1));
						// increment file error count
						fileErrors++;
					}
				} 
				catch (BadLocationException badLocationException) 
				{
					// The report text and count for an error come after addHighlight in the try
					// block, so if it throws they are skipped and checking goes on with the next
					// line.
					badLocationException.printStackTrace();
				}
			}
		}
		//
		redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList,lines.length);
		editEquivalentsFileTestTextArea.setText(errorsSB.toString());
		editEquivalentsFileTestTextArea.setCaretPosition(0);
		// The key-delay timer checks this flag when it fires. Setting it here makes a waiting
		// refresh skip, unless a newer key release has cleared the flag since.
		isInDelay = true;
		editEquivalentsFileTestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
										"Equivalents File : " + equivalentsFileName.substring(equivalentsFileName.lastIndexOf("/")+1) + " - Errors (" + fileErrors + ")",
										TitledBorder.LEFT,
										TitledBorder.CENTER,
										new Font(editEquivalentsFileTestScrollPane.getFont().getFontName(),Font.BOLD, SystemPreferences.getLabelFontSize()),
										labelForBorderTitleFont.getForeground()));		
		editEquivalentsFileTextArea.requestFocus();//make sure focus back in edit equivalents file textarea
		// Cleared last, so validation calls made during this run are ignored.
		inValidateEntries = false;
	}
	//	
	//
	private final class EditEquivalentsFileTextAreaMouseListener extends MouseAdapter
	{
		 public void mouseReleased(MouseEvent mouseEvent)
		 {
			// Both tests are used because the popup-trigger flag is set on different mouse events
			// on different platforms; the right-button test also catches releases where it is not
			// set.
			if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent))
			{
				final ClassLoader classLoader = this.getClass().getClassLoader();
				// The popup is rebuilt on each click, so its enabled states and external-editor
				// items reflect the current undo state and selection.
				final JPopupMenu popupMenu = new JPopupMenu();
				//
				final FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
				undoMenuItem.addActionListener(new UndoActionListener());
				undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
				undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
				undoMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canUndo());
				popupMenu.add(undoMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
				undoAllMenuItem.addActionListener(new UndoAllActionListener());
				undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
				undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK+ActionEvent.SHIFT_MASK));
				undoAllMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canUndo());
				popupMenu.add(undoAllMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
				redoMenuItem.addActionListener(new RedoActionListener());
				redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
				redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
				redoMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canRedo());
				popupMenu.add(redoMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
				redoAllMenuItem.addActionListener(new RedoAllActionListener());
				redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
				redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK+ActionEvent.SHIFT_MASK));
				redoAllMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canRedo());
				popupMenu.add(redoAllMenuItem);
				//		
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
				initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
				initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
				initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK+ActionEvent.SHIFT_MASK+ActionEvent.ALT_MASK));
				// Clear Undo is enabled when either undo or redo is possible.
				initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
				popupMenu.add(initialiseUndoMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem allToCaseUpperMenuItem = new FindDuplicatesJMenuItem("Convert All To Upper Case");
				allToCaseUpperMenuItem.addActionListener(new ConvertAllToUpperCaseActionListener());
				allToCaseUpperMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToUpperCase16.gif"));
				allToCaseUpperMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
				popupMenu.add(allToCaseUpperMenuItem);				
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem allToCaseLowerMenuItem = new FindDuplicatesJMenuItem("Convert All To Lower Case");
				allToCaseLowerMenuItem.addActionListener(new ConvertAllToLowerCaseActionListener());
				allToCaseLowerMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToLowerCase16.gif"));
				allToCaseLowerMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
				popupMenu.add(allToCaseLowerMenuItem);				
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem allToCaseTitleMenuItem = new FindDuplicatesJMenuItem("Convert All To Title Case");
				allToCaseTitleMenuItem.addActionListener(new ConvertAllToTitleCaseActionListener());
				allToCaseTitleMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToTitleCase16.gif"));
				allToCaseTitleMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
				popupMenu.add(allToCaseTitleMenuItem);				
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem allToCaseSentenceMenuItem = new FindDuplicatesJMenuItem("Convert All To Sentence Case");
				allToCaseSentenceMenuItem.addActionListener(new ConvertAllToSentenceCaseActionListener());
				allToCaseSentenceMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToSentenceCase16.gif"));
				allToCaseSentenceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
				popupMenu.add(allToCaseSentenceMenuItem);				
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem removeAdditionalSpaceMenuItem = new FindDuplicatesJMenuItem("Remove All Additional White Space");
				removeAdditionalSpaceMenuItem.addActionListener(new RemoveAllAdditionalWhiteSpaceActionListener());
				removeAdditionalSpaceMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveAdditionalWhiteSpace16.gif"));
				removeAdditionalSpaceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK));
				popupMenu.add(removeAdditionalSpaceMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
				removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
				removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
				removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK+ActionEvent.ALT_MASK));
				popupMenu.add(removeDuplicatedEntriesMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem removeDuplicatedRecordsMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Records");
				removeDuplicatedRecordsMenuItem.addActionListener(new RemoveDuplicatedRecordsActionListener());
				removeDuplicatedRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateRecords16.gif"));
				removeDuplicatedRecordsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
				popupMenu.add(removeDuplicatedRecordsMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
				removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
				removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
				removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
				popupMenu.add(removeBlankEntriesMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
				sortEntriesMenuItem.addActionListener(new SortActionListener());
				sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));
				sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
				popupMenu.add(sortEntriesMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesTidyDisplayJMenuItem tidyDisplayPopupMenuItem = new FindDuplicatesTidyDisplayJMenuItem();
				popupMenu.add(tidyDisplayPopupMenuItem);
				tidyDisplayPopupMenuItem.addActionListener(new TidyButtonActionListener());
				tidyDisplayPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
				// The external-editor items appear only when the parent frame names an editor; the
				// selection item also needs a selection with text other than white space.
				if (!parentFrame.definedExternalEditorName.equals(""))
				{
					if (	editEquivalentsFileTextArea.getSelectedText() != null 
						&&  !editEquivalentsFileTextArea.getSelectedText().trim().equals(""))
					{
						popupMenu.add(new FindDuplicatesMenuSeparator());
						//					
						final FindDuplicatesJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesJMenuItem("Export Selection To External Editor");
						externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener());
						externallyEditSelectedTextMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExternallyEditSelection16.gif"));
						externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
						popupMenu.add(externallyEditSelectedTextMenuItem);						
					}
					popupMenu.add(new FindDuplicatesMenuSeparator());
					//					
					final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener());
					externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
					popupMenu.add(externallyEditTextMenuItem);
				}
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
				reloadMenuItem.addActionListener(new ReloadFileActionListener());
				reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/ReloadSourceFile16.gif"));
				reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
				popupMenu.add(reloadMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//
				final FindDuplicatesJMenuItem loadNewEquivalentsFileMenuItem = new FindDuplicatesJMenuItem("Load New Equivalents File");
				loadNewEquivalentsFileMenuItem.addActionListener(new LoadNewEquivalentsFileActionListener());
				loadNewEquivalentsFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/EditEquivalentsFile16.gif"));
				loadNewEquivalentsFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK+ActionEvent.SHIFT_MASK));
				popupMenu.add(loadNewEquivalentsFileMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//							
				final FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
				saveMenuItem.addActionListener(new SaveActionListener());
				saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
				saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
				popupMenu.add(saveMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//							
				final FindDuplicatesJMenuItem saveAsMenuItem = new FindDuplicatesJMenuItem("Save As ...");
				saveAsMenuItem.addActionListener(new SaveAsActionListener());
				saveAsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SaveAs16.gif"));
				saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
				popupMenu.add(saveAsMenuItem);
				//
				popupMenu.add(new FindDuplicatesMenuSeparator());
				//							
				final FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
				closeMenuItem.addActionListener(new CloseActionListener());
				closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
				closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
				popupMenu.add(closeMenuItem);				
				//
				if (popupMenu.getComponentCount() < 1) return;//safe
				//
				JComponent sourceComponent = (JComponent) mouseEvent.getSource();
				// Shown at the click point, in the text area's coordinates.
				popupMenu.show(sourceComponent, mouseEvent.getX(), mouseEvent.getY());
			}
		 }		  
	}
	//
	//
	private void sortAction()
	{// sort
		// see if there is some text highlighted
		if (editEquivalentsFileTextArea.getSelectedText() == null || editEquivalentsFileTextArea.getSelectedText().equals(""))
		{// not lines highlighted
			// Whole-text sort: lines are trimmed, blank ones dropped, and the rest sorted by
			// Arrays.sort, which compares character codes, so uppercase comes before lowercase and
			// '#' lines come before digits and letters. Example: 'dog,hound', '# note',
			// 'Cat,kitten' become '# note', 'Cat,kitten', 'dog,hound'.
			int caretPosition =  editEquivalentsFileTextArea.getCaretPosition();
			String[] s = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\r\n");
			ArrayList<String> arrayList = new ArrayList<String>();
			for (int i=0;i<s.length;i++)
			{
				if (!s[i].trim().equals(""))
				{
					arrayList.add(s[i].trim());
				}
			}
			s = new String[arrayList.size()];
			for (int i=0;i<arrayList.size();i++)
			{
				s[i] = arrayList.get(i);
			}
			Arrays.sort(s);
			StringBuilder sb = new StringBuilder("");
			for (int i=0;i<s.length;i++)
			{
				// Every line, the last included, ends with a newline, unlike the dedupe actions,
				// which strip the final one.
				sb.append(s[i]).append("\n");
			}
			editEquivalentsFileTextArea.setText(sb.toString());
			// Here the caret may sit at the very end of the text, since the test allows equality
			// with the length.
			if (caretPosition >= 0 && caretPosition <= editEquivalentsFileTextArea.getText().length())
			{
				editEquivalentsFileTextArea.setCaretPosition(caretPosition);
			}
			else
			{
				editEquivalentsFileTextArea.setCaretPosition(0);
			}	
		}
		else
		{// apply to selection or all ?
			Object[] optionsObjectArray = {"Selected Entries Only","All Entries","Cancel"};
			final ClassLoader classLoader = this.getClass().getClassLoader();
			int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(	this,
													"Apply to selected entries or all entries ?", 
													"Apply To Selection / All ?",  
													JOptionPane.YES_NO_CANCEL_OPTION, 
													JOptionPane.QUESTION_MESSAGE, 
													GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"), 
													optionsObjectArray, 
													optionsObjectArray[0]);
			if (optionChosen == JOptionPane.YES_OPTION)
			{// sort the selection only
				int caretPosition =  editEquivalentsFileTextArea.getCaretPosition();				
				String[] s = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\r\n");
				final ArrayList<String> arrayList = new ArrayList<String>();
				int pos = 0;
				final int startPosition = editEquivalentsFileTextArea.getSelectionStart();
				final int endPosition = editEquivalentsFileTextArea.getSelectionEnd();
				StringBuffer beforeString = new StringBuffer("");
				StringBuffer afterString = new StringBuffer("");
				for (int i=0;i<s.length;i++)
				{
					if (i > 0)
					{
						pos = pos + s[i-1].length() + 1;// start position of this line
					}
					// Same inclusive start-offset rule as the dedupe actions. Only selected
					// non-blank lines are sorted; lines before and after the selection keep their
					// order but are trimmed, and blank ones stay as empty lines.
					if (pos >= startPosition && pos <= endPosition)
					{
						if (!s[i].trim().equals(""))
						{
							arrayList.add(s[i].trim());
						}
					}
					else if (pos < startPosition)
					{// put entries before the start of selection into a string buffer, to be added in front of sort text
						beforeString.append(s[i].trim() + "\n");
					}
					else
					{// after sort, add this after
						afterString.append(s[i].trim() + "\n");
					}
				}
				s = new String[arrayList.size()];
				for (int i=0;i<arrayList.size();i++)
				{
					s[i] = arrayList.get(i);
				}
				Arrays.sort(s);
				final StringBuilder sb = new StringBuilder("");
				for (int i=0;i<s.length;i++)
				{
					sb.append(s[i]).append("\n");
				}
				// now recombine the string before / sorted string / and string after
				String t = beforeString.toString();
				// Makes sure the sorted block starts on its own line.
				t = t + ((t.length() > 0 && !t.endsWith("\n")) ? "\n" : "");
				t = t + sb.toString();
				t = t + afterString.toString();
				//
				editEquivalentsFileTextArea.setText(t);
				if (caretPosition >= 0 && caretPosition <= editEquivalentsFileTextArea.getText().length())
				{
					editEquivalentsFileTextArea.setCaretPosition(caretPosition);
				}
				else
				{
					editEquivalentsFileTextArea.setCaretPosition(0);
				}	
				// restore highlighting
				editEquivalentsFileTextArea.setSelectionStart(startPosition);
				editEquivalentsFileTextArea.setSelectionEnd(endPosition);
			}
			else if(optionChosen == JOptionPane.NO_OPTION)
			{// sort the whole file
				// Same whole-text sort as the no-selection path.
				int caretPosition =  editEquivalentsFileTextArea.getCaretPosition();
				String[] s = BossCatStrings.getAllFields(editEquivalentsFileTextArea.getText(),"\r\n");
				final ArrayList<String> arrayList = new ArrayList<String>();
				for (int i=0;i<s.length;i++)
				{
					if (!s[i].trim().equals(""))
					{
						arrayList.add(s[i].trim());
					}
				}
				s = new String[arrayList.size()];
				for (int i=0;i<arrayList.size();i++)
				{
					s[i] = arrayList.get(i);
				}
				Arrays.sort(s);
				final StringBuilder sb = new StringBuilder("");
				for (int i=0;i<s.length;i++)
				{
					sb.append(s[i]).append("\n");
				}
				editEquivalentsFileTextArea.setText(sb.toString());
				if (caretPosition >= 0 && caretPosition <= editEquivalentsFileTextArea.getText().length())
				{
					editEquivalentsFileTextArea.setCaretPosition(caretPosition);
				}
				else
				{
					editEquivalentsFileTextArea.setCaretPosition(0);
				}	
			}
			else if(optionChosen == JOptionPane.CANCEL_OPTION)
			{// do nothing
				// Cancel returns before the refresh, leaving border and validation untouched.
				return;
			}
		}		
		updateCountInBorder();
	}
	//
	//
	private final class SortActionListener implements ActionListener 
	{// sort entries in work file
		public void actionPerformed(ActionEvent actionEvent)
		{
			sortAction();
		}
	}
	//
	//
	private final class ConvertAllToUpperCaseActionListener implements ActionListener
	{// convert all text to upper case
		public void actionPerformed(ActionEvent actionEvent) 
		{
			// Each case helper edits the text area in place and is followed by the full refresh.
			ConvertAllInTextAreaToUpperCase.convertAllInTextAreaToUpperCase(editEquivalentsFileTextArea);
			updateCountInBorder();
		}
	}	
	//
	//
	private final class ConvertAllToLowerCaseActionListener implements ActionListener
	{// convert all text to lower case
		public void actionPerformed(ActionEvent actionEvent) 
		{
			ConvertAllInTextAreaToLowerCase.convertAllInTextAreaToLowerCase(editEquivalentsFileTextArea);
			updateCountInBorder();
		}
	}	
	//
	//
	private final class ConvertAllToTitleCaseActionListener implements ActionListener
	{// convert all text to title case
		public void actionPerformed(ActionEvent actionEvent) 
		{
			ConvertAllInTextAreaToTitleCase.convertAllInTextAreaToTitleCase(editEquivalentsFileTextArea);
			updateCountInBorder();
		}
	}	
	//
	//
	private final class ConvertAllToSentenceCaseActionListener implements ActionListener
	{// convert all text to sentence case
		public void actionPerformed(ActionEvent actionEvent) 
		{
			ConvertAllInTextAreaToSentenceCase.convertAllInTextAreaToSentenceCase(editEquivalentsFileTextArea);
			updateCountInBorder();
		}
	}	
	//
	//
	private final class RemoveAllAdditionalWhiteSpaceActionListener implements ActionListener
	{// remove all additional white space
		public void actionPerformed(ActionEvent actionEvent) 
		{
			removeAllAdditionalWhiteSpaceAction();
		}
	}
	//
	//
	private final class RemoveDuplicatedEntriesActionListener implements ActionListener
	{// remove duplicated entries
		public void actionPerformed(ActionEvent actionEvent) 
		{
			removeDuplicatedEntriesAction();
		}
	}
	//
	//
	private final class RemoveDuplicatedRecordsActionListener implements ActionListener
	{// remove duplicated records
		public void actionPerformed(ActionEvent actionEvent) 
		{
			removeDuplicatedRecordsAction();
		}
	}
	//
	//
	private final class RemoveBlankEntriesActionListener implements ActionListener
	{// remove blank entries
		public void actionPerformed(ActionEvent actionEvent) 
		{
			removeBlankEntriesAction();
		}
	}
	//
	//
	private final class InitialiseUndoActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			// Only the menu states are refreshed; the text does not change, so no recount or
			// validation is needed.
			editEquivalentsFileTextArea.getUndoManager().discardAllEdits();// clear the undo/redo items
			updateEditMenuUndoRedoMenuItems();		
		}
	}
	//
	//
	private final class UndoActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			try 
			{
				// canUndo is checked first; the refresh runs even when nothing was undone.
				if (editEquivalentsFileTextArea.getUndoManager().canUndo())
				{		
					editEquivalentsFileTextArea.getUndoManager().undo();
				}
				updateCountInBorder();
			} 
			catch (CannotRedoException cre) 
			{// don't care if cannot redo
			}		
		}
	}	
	//
	//
	private final class UndoAllActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			try 
			{
				// Steps back until the manager has nothing left, which is the state after the last
				// load or Clear Undo.
				while (editEquivalentsFileTextArea.getUndoManager().canUndo())
				{		
					editEquivalentsFileTextArea.getUndoManager().undo();
				}
				updateCountInBorder();				
			} 
			catch (CannotUndoException cre) 
			{// don't care if cannot undo all
			}		
		}
	}	
	//
	//
	private final class RedoAllActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			try 
			{
				// Replays every redoable edit, then refreshes once.
				while (editEquivalentsFileTextArea.getUndoManager().canRedo())
				{		
					editEquivalentsFileTextArea.getUndoManager().redo();
				}
				updateCountInBorder();
			} 
			catch (CannotRedoException cre) 
			{// don't care if cannot redo all
			}		
		}
	}
	//
	//
	private final class RedoActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			try 
			{
				if (editEquivalentsFileTextArea.getUndoManager().canRedo())
				{		
					editEquivalentsFileTextArea.getUndoManager().redo();
				}
				updateCountInBorder();
			} 
			catch (CannotRedoException cre) 
			{// don't care if cannot redo
			}		
		}
	}
	//
	//
	private final class TidyButtonActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			tidyButtonAction();
		}
	}	
	//
	//
	private void tidyButtonAction()
	{// go through and ...
		// Three cleanups run in sequence, each refreshing and revalidating; with a selection
		// present, the record dedupe step asks its selection-or-all question.
		final int caretPosition = editEquivalentsFileTextArea.getCaretPosition();		
		// remove blank entries
		removeBlankEntriesAction();
		// remove duplicate records
		removeDuplicatedRecordsAction();
		// remove all white space
		removeAllAdditionalWhiteSpaceAction();
		// finally remove all entries where there are ',\n' (a comma immediately followed by a carriage return)
		String s = editEquivalentsFileTextArea.getText();
		// Example: 'cat,dog,\n' becomes 'cat,dog\n'. Only a comma followed by '\n' matches, so a
		// comma at the very end of the text stays.
		s = BossCatStrings.replace(s,",\n","\n");
		s = BossCatStrings.replace(s,",,",",");// finally check if any Double commas exist (roots ending in a comma will end up with a double comma)
		editEquivalentsFileTextArea.setText(s);
		// reset caret position
		if (caretPosition >= 0 && caretPosition <= editEquivalentsFileTextArea.getText().length())
		{
			editEquivalentsFileTextArea.setCaretPosition(caretPosition);
		}
		else
		{
			editEquivalentsFileTextArea.setCaretPosition(0);
		}	
		updateCountInBorder();
	}
	//
	//
	private void updateEditMenuUndoRedoMenuItems()
	{
		// Undo and Undo All share canUndo; Redo and Redo All share canRedo.
		undoMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canUndo());
		redoMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canRedo());
		undoAllMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canUndo());
		redoAllMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canRedo());
		initialiseUndoMenuItem.setEnabled(editEquivalentsFileTextArea.getUndoManager().canUndo() || editEquivalentsFileTextArea.getUndoManager().canRedo());
	}
	//
	//
 	private final class LoadNewEquivalentsFileActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{// get file name
			// check for modified text
			if (!editEquivalentsFileTextArea.getText().equals(originalEquivalentsText))
			{
				// Only YES lets the current edits go when a file is loaded below. Otherwise they
				// are kept.
				final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditEquivalentsFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
				if (optionChosen != JOptionPane.YES_OPTION)
				{
					return;
				}
			}
			// ask the user to select an equivalents file
			final JFileChooser chooser = new JFileChooser(parentFrame.systemEquivalentsFileDirectory);
			// Define filter
			LenientFileFilter lenientFileFilter = new LenientFileFilter();
			// The chooser opens in the parent frame's equivalents folder with the project's
			// lenient filter.
			chooser.setFileFilter(lenientFileFilter);
			int returnVal = chooser.showOpenDialog(parentFrame);
			// If the chooser is cancelled the name stays the current file, so the current file is
			// reloaded from disk instead.
			String newEquivalentsFileName = equivalentsFileName;
			if (returnVal == JFileChooser.APPROVE_OPTION) 
			{
				newEquivalentsFileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			}
			MessageLogger.showTimedMessage(parentFrame, "New Equivalents File loading ...", "New Equivalents File loading ...");
			//
			if (openEquivalentsFileAction(newEquivalentsFileName) == false) return;
			// The name changes only after a successful open, so a failed load keeps Save pointed
			// at the old file.
			equivalentsFileName = newEquivalentsFileName;
			// validate entries
			validateEntries();
			// update count in border
			updateCountInBorder();
			MessageLogger.showTimedMessage(parentFrame, "New Equivalents File loaded ok.", "New Equivalents File Loaded Ok");			
		}
	}	
	//
	//
	private final class ReloadFileActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			// check for modified text
			if (!editEquivalentsFileTextArea.getText().equals(originalEquivalentsText))
			{
				// Only YES lets the file on disk replace the current edits. Otherwise they are kept.
				final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditEquivalentsFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
				if (optionChosen != JOptionPane.YES_OPTION)
				{
					return;
				}
			}
			// reload the same file again
			MessageLogger.showTimedMessage(parentFrame, "File reloading ...", "File Reloading ...");
			//
			if (openEquivalentsFileAction(equivalentsFileName) == false) return;
			// validate entries
			validateEntries();
			// update count in border
			updateCountInBorder();
			// Reached only after a successful open; the validation and refresh above have already
			// run.
			MessageLogger.showTimedMessage(parentFrame, "File reloaded ok.", "File Reloaded Ok");			
		}
	}	
	//
	//
	private final class ExternallyEditSelectedTextActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			// get the selected text
			String s = editEquivalentsFileTextArea.getSelectedText();
			// get the module external files directory
			File workFile = new File(	ExternalEditor.getModuleExternalFilesDirectory(parentFrame)
												+ "/" 
												+ Integer.toString(BossCatNumbers.getRandomIntegerInRange(0,2147483646))
												+ ".txt");
			// A random number names the work file in the module's external files folder. Any file
			// already there with that name is deleted first, and the action stops if the delete
			// fails.
			if (workFile.exists())
			{
				if (!workFile.delete())
				{
					MessageLogger.showMessage(	EditEquivalentsFileDialog.this, 
												"Unable to remove a previously used copy of file :"
													+ "\n\n" 
													+ workFile.getAbsolutePath()
													+ "\n\n"
													+ "Try again or manually remove this file.",
												"Problem Removing Existing File",
												JOptionPane.INFORMATION_MESSAGE
												);	
					return;
				}
			}
			// copy selected text to file
			if (!BossCatWriteFile.writeTextToFile(workFile.getAbsolutePath(), s.replace("\n","\r\n")))
			{
				MessageLogger.showMessage(	EditEquivalentsFileDialog.this, 
											"Unable to write to file :"
												+ "\n\n" 
												+ workFile.getAbsolutePath()
												+ "\n\n"
												+ "Try again or manually remove this file and start again.", 
											"Problem Writing To File",
											JOptionPane.INFORMATION_MESSAGE
											);						
				return;
			}
			// externally edit the file
			final Runtime runTime = Runtime.getRuntime();
			try 
			{
				MessageLogger.showTimedMessage(EditEquivalentsFileDialog.this,"Launching external editor ...\n\n", "Launching External Editor ...");
				// Newlines were written as '\r\n'. The editor and the path are passed as separate
				// array elements, so a path with spaces stays one argument. The process is not
				// waited for, and nothing here reads the edited file back into the text area.
				runTime.exec(new String[] {parentFrame.definedExternalEditorName, workFile.getAbsolutePath()});
			} 
			catch (IOException ioe) 
			{
				ioe.printStackTrace();
				MessageLogger.showMessage(EditEquivalentsFileDialog.this,"Problem launching external editor.", "Problem Launching External Editor", JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}	
	//
	//
	private final class ExternallyEditTextActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			// get the whole text
			final String s = editEquivalentsFileTextArea.getText();
			// get the module external files directory
			final File workFile = new File(	ExternalEditor.getModuleExternalFilesDirectory(parentFrame)
									+ "/" 
									+ Integer.toString(BossCatNumbers.getRandomIntegerInRange(0,2147483646))									
									+ ".txt"
									);
			// Same steps as the selection export above, but with the whole text.
			if (workFile.exists())
			{
				if (!workFile.delete())
				{
					MessageLogger.showMessage(	EditEquivalentsFileDialog.this, 
												"Unable to remove a previously used copy of file :"
													+ "\n\n" 
													+ workFile.getAbsolutePath()
													+ "\n\n"
													+ "Try again or manually remove this file.",
												"Problem Removing Existing File",
												JOptionPane.INFORMATION_MESSAGE
												);	
					return;
				}
			}
			// copy text to file
			if (!BossCatWriteFile.writeTextToFile(workFile.getAbsolutePath(), s.replace("\n","\r\n")))
			{
				MessageLogger.showMessage(	EditEquivalentsFileDialog.this, 
											"Unable to write to file :"
												+ "\n\n" 
												+ workFile.getAbsolutePath()
												+ "\n\n"
												+ "Try again or manually remove this file and start again.", 
											"Problem Writing To File",
											JOptionPane.INFORMATION_MESSAGE
											);						
				return;
			}
			// externally edit the file
			final Runtime runTime = Runtime.getRuntime();
			try 
			{
				MessageLogger.showTimedMessage(EditEquivalentsFileDialog.this,"Launching external editor ...\n\n", "Launching External Editor ...");
				// Same launch as the selection export: the editor gets the work file path as its
				// only argument.
				runTime.exec(new String[] {parentFrame.definedExternalEditorName, workFile.getAbsolutePath()});
			} 
			catch (IOException ioe) 
			{
				ioe.printStackTrace();
				MessageLogger.showMessage(EditEquivalentsFileDialog.this,"Problem launching external editor.", "Problem Launching External Editor", JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}	
	//
	//
	private final class EditEquivalentsFileTextAreaKeyListener extends KeyAdapter
	{
		/**
		 * Each key release, except navigation, modifier and lock keys, schedules a refresh about
		 * two seconds later on the event thread, instead of validating on every keystroke.
		 */
		public void keyReleased(KeyEvent keyEvent)
		{
			// look for some keys we don't wish to react to (home, end, arrow keys, page up, page down, alt, control, numlock, insert, shift, caps lock)
			if (	keyEvent.getKeyCode() != KeyEvent.VK_HOME && keyEvent.getKeyCode() != KeyEvent.VK_END 
			&&	keyEvent.getKeyCode() != KeyEvent.VK_RIGHT && keyEvent.getKeyCode() != KeyEvent.VK_LEFT
			&&	keyEvent.getKeyCode() != KeyEvent.VK_UP && keyEvent.getKeyCode() != KeyEvent.VK_DOWN
			&&	keyEvent.getKeyCode() != KeyEvent.VK_PAGE_DOWN && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_UP
			&&	keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_CONTROL
			&&	keyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK && keyEvent.getKeyCode() != KeyEvent.VK_INSERT 
			&&	keyEvent.getKeyCode() != KeyEvent.VK_SHIFT
			&&	keyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK
			)
			{// process after timer delay
				// The flag is cleared at the start of the wait and checked when the timer fires.
				// Each key release restarts the wait. The refresh is skipped if validateEntries
				// has set the flag since.
				isInDelay = false;
				// Created on the first qualifying release and reused for all later ones.
				if (delayTimer == null)
				{
					delayTimer = new Timer(2000, new ActionListener()
					{
						public void actionPerformed(ActionEvent actionEvent)
						{
							// A Swing Timer fires on the event thread, so the refresh can touch
							// the text area directly.
							if (!isInDelay)
							{
								updateCountInBorder();
							}
						}
					});// about 2 seconds
					// Single firing per start; without this the refresh would repeat every two
					// seconds.
					delayTimer.setRepeats(false);
				}
				// restart cancels any pending countdown and starts a new 2000 ms one. Example:
				// releases at 0 s and 1.5 s give one refresh, near 3.5 s.
				delayTimer.restart();
			}		
		}
	}
}
