/*
 * Runs a modal editor for a single rule file. The constructor builds the menus, two mirrored
 * panels of key words and functions, the text area with its red button panel, and an errors area.
 * It then loads the file with openRuleFileAction, checks it once with highlightDisplay, and blocks
 * in setVisible until the dialog is disposed. Key releases restart a two-second timer; undo, redo,
 * list double-clicks and file loads call highlightDisplay directly. highlightDisplay colours known
 * words, marks bad lines red and hands over to validateEntries only when it found no errors.
 * originalRuleText holds the last loaded or saved text, and reload, load, close and save compare
 * the area against it.
 */
package rallevan;

import com.cydario.bosscat.BossCatContainsSimpleObject;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatStringsLegalRuleFileMethods;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.RuleFileConstants;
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
import com.cydario.ui.primitives.jlists.FindDuplicatesKeyWordJList;
import com.cydario.ui.primitives.jlists.FindDuplicatesRuleFileFunctionsJList;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewToolTipsJCheckBoxMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.FindHelperFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.RuleFileInternalFunctions;

import cyvotia.RedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 *  This class forms a JDialog to enable the user to edit their rule files
 *  for Data Med+c to use.<br /><br />
 *  A Rule File is a file which contains rules which the application
 *  will use to determine how to process data.
 */
public class EditRuleFileDialog extends FindDuplicatesJDialog {

  /**
   * Message texts shared by saveAction and saveAsAction. These two are the title and the opening
   * line of every write-failure dialog.
   */
  private static final String ERROR_WRITING_TO_FILE = "Error Writing To File"; // NON-NLS

  private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = 
    "There was a problem writing to file"; // NON-NLS

  /**
   * Prompt and title used only when Save As targets a file that already exists.
   */
  private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = 
    "Are you sure you wish to overwrite an existing file?"; // NON-NLS
  
  private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?"; // NON-NLS

  /** This is the main text area for the ruleFile. */
  private FindDuplicatesTextArea editRuleFileTextArea = null;
  /** The name of the ruleFileName being edited. */
  private String ruleFileName;
  /** The contents of the file loaded, so that it can be checked if there is a change in the text. */
  private String originalRuleText;
  /** The east JList which holds the rule functions. */
  private final FindDuplicatesRuleFileFunctionsJList ruleFileFunctionsEastJList;
  /** The JTextField for find operations. */
  private FindDuplicatesTextField findTextField;
  /** The JCheckBox for the matchCaseCheckBox. */
  private FindDuplicatesCheckBox matchCaseCheckBox;
  /** The parent frame of this modal FindDuplicatesJDialog. */
  private final FindDuplicatesJFrame parentFrame;
  /** The east JList which holds the rule keywords. */
  private final FindDuplicatesKeyWordJList keyWordEastJList;
  /** This variable stores the directory for list files. */
  private String listFilesDirectory;
  /** The directory where the Save As file chooser starts. */
  private String ruleFilesDirectory;
  /** The west JList which holds the rule keywords. */
  private FindDuplicatesKeyWordJList keyWordWestJList;
  /** The west JList which holds the rule functions. */
  private FindDuplicatesRuleFileFunctionsJList ruleFileFunctionsWestJList;
  /** This variable flags to the code if it is running in the highlighter. */
  private boolean inHighlighter = false;
  /** This variable tracks the number of errors found in the
   *  ruleFileName when the display is highlighted and validated. */
  private int ruleFileErrors;
  /** This JScrollPane holds the editRuleFileTextArea and allows it to scroll. */
  private FindDuplicatesJScrollPane ruleFileAreaScrollPane;
  /** This field shows the errors detected in the ruleFile. */
  private FindDuplicatesTextArea editRuleFileErrorsTextArea;
  /** The StringBuffer that stores the error messages. */
  private StringBuffer errorsSB;
  /** This variable stores whether the highlighting is on. */
  private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
  /** The undoMenuItem. */
  private FindDuplicatesJMenuItem undoMenuItem;
  /** The redoMenuItem. */
  private FindDuplicatesJMenuItem redoMenuItem;
  /** The undoAllMenuItem. */
  private FindDuplicatesJMenuItem undoAllMenuItem;
  /** The redoAllMenuItem. */
  private FindDuplicatesJMenuItem redoAllMenuItem;
  /** The initialiseUndoMenuItem. */
  private FindDuplicatesJMenuItem initialiseUndoMenuItem;
  /** This JScrollPane holds the editRuleFileErrorsTextArea and allows it to scroll. */
  private FindDuplicatesJScrollPane ruleFileErrorsAreaScrollPane;
  /** The label to obtain the correct title border font. */
  private FindDuplicatesJLabel labelForBorderTitleFont;
  /** The redButtonPanelFunctions. */
  private RedButtonPanel redButtonPanel;
  /** The viewLeftFunctionWindowsCheckBoxMenuItem. */
  private FindDuplicatesJCheckBoxMenuItem viewLeftFunctionWindowsCheckBoxMenuItem;
  /** The viewRightFunctionWindowsCheckBoxMenuItem. */
  private FindDuplicatesJCheckBoxMenuItem viewRightFunctionWindowsCheckBoxMenuItem;
  /** The viewToolTipsCheckBoxMenuItem. */
  private FindDuplicatesViewToolTipsJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
  /** The EastSplitPane. */
  private JSplitPane splitPaneEast;
  /** The WestSplitPane. */
  private JSplitPane splitPaneWest;
  /** The key words functions west panel. */
  private JPanel westPanel;
  /** The key words functions east panel. */
  private JPanel eastPanel;

  /**
   *  Construct the EditRuleFileDialog as a modal FindDuplicatesJDialog.<br /><br />
   *  The FindDuplicatesJDialog shows the text of the rule file being edited in the centre,
   *  the errors found in it below, and the JLists of rule file key words and functions
   *  on the WEST and EAST sides.
   *
   *  @param  parentFrame The calling FindDuplicatesJFrame of this modal FindDuplicatesJDialog.
   *  @param  ruleFileName The rule file to edit.
   */
  public EditRuleFileDialog(final FindDuplicatesJFrame parentFrame,
                            final String ruleFileName) {

    // The title is built from the calling module's name. Because the dialog is modal, the final
    // setVisible(true) in this constructor does not return to the caller until the dialog is
    // disposed.
    super(parentFrame, parentFrame.systemCalledByModuleName + " - Edit Rule File", true);
    
    // Both arguments are stored first, because the directory derivation below and every border
    // title read ruleFileName.
    this.parentFrame = parentFrame;
    this.ruleFileName = ruleFileName;
    
    // Both directory fields start as the rule file path with backslashes passed through the
    // replace helper. The lastIndexOf("/") steps below split the path on forward slashes only.
    listFilesDirectory = BossCatStrings.replace(ruleFileName, "\\", "/"); // NON-NLS
    ruleFilesDirectory = BossCatStrings.replace(ruleFileName, "\\", "/"); // NON-NLS
    
    // Cuts off the file name, then the parent folder, and appends a sibling folder name. For
    // base/RuleFiles/a.txt the first cut gives base/RuleFiles, the second keeps base/, and the
    // result is base/ListFiles. With one slash, as in RuleFiles/a.txt, the second lastIndexOf is
    // -1 and the result is just ListFiles. A path with no slash is left as it is.
    if (listFilesDirectory.indexOf("/") >= 0) { // NON-NLS
      listFilesDirectory = listFilesDirectory.substring(0, listFilesDirectory.lastIndexOf("/")); // NON-NLS
      listFilesDirectory = listFilesDirectory.substring(0, listFilesDirectory.lastIndexOf("/") + 1) // NON-NLS
                           + "ListFiles"; // NON-NLS
    }
    // Same two-step cut as above, giving base/RuleFiles for base/RuleFiles/a.txt. saveAsAction
    // opens its chooser in this folder.
    if (ruleFilesDirectory.indexOf("/") >= 0) { // NON-NLS
      ruleFilesDirectory = ruleFilesDirectory.substring(0, ruleFilesDirectory.lastIndexOf("/")); // NON-NLS
      ruleFilesDirectory = ruleFilesDirectory.substring(0, ruleFilesDirectory.lastIndexOf("/") + 1) // NON-NLS
                           + "RuleFiles"; // NON-NLS
    }
    
    this.setLayout(new BorderLayout());

    /////////////////////////////////////////////////////////////
    //
    // Create the menu bar and menus
    //
    /////////////////////////////////////////////////////////////

    final FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
    final FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
    final FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();

    final JMenuBar menuBar = new JMenuBar();

    // Used to resolve the icon resource paths handed to getIcon for each menu item built below.
    final ClassLoader classLoader = this.getClass().getClassLoader();

    // One local is reused for each File menu item. The Edit menu items are kept in fields instead,
    // because updateEditMenuUndoRedoMenuItems must enable and disable them later.
    FindDuplicatesJMenuItem menuItem;

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    menuItem = new FindDuplicatesJMenuItem("Reload File"); // NON-NLS

    // Ctrl+R. The popup menu's Reload File item uses another instance of the same listener class,
    // so both paths share the discard-changes prompt.
    menuItem.addActionListener (new ReloadFileActionListener () );

    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif")); // NON-NLS
    menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK) );

    fileMenu.add(menuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    fileMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    menuItem = new FindDuplicatesJMenuItem("Load New Rule File"); // NON-NLS

    // Ctrl+N opens a chooser for another rule file, first asking whether unsaved edits may be
    // discarded.
    menuItem.addActionListener (new LoadNewRuleFileActionListener () );

    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditRuleFile16.gif")); // NON-NLS
    menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK) );

    fileMenu.add (menuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    fileMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    menuItem = new FindDuplicatesJMenuItem("Save");

    // Ctrl+S. The south panel Save button and the popup Save item each get their own instance of
    // this listener, and all of them call saveAction.
    menuItem.addActionListener(new SaveActionListener());

    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif")); // NON-NLS
    menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK) );

    fileMenu.add(menuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    fileMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    menuItem = new FindDuplicatesJMenuItem("Save As ..."); // NON-NLS

    // Ctrl+A. The menu item, the button and the popup item all reach saveAsAction, which may
    // switch the dialog to the newly chosen file.
    menuItem.addActionListener(new SaveAsActionListener());

    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SaveAs16.gif")); // NON-NLS
    menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK) );
    
    fileMenu.add(menuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    fileMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    menuItem = new FindDuplicatesJMenuItem("Close"); // NON-NLS

    // Close and the window's close button both reach disposeRoutine, so unsaved edits trigger the
    // same prompt either way.
    menuItem.addActionListener(new CloseActionListener());

    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif")); // NON-NLS
    // Ctrl+C is taken by Close in this dialog.
    menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK) );

    fileMenu.add(menuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    undoMenuItem = new FindDuplicatesJMenuItem("Undo"); // NON-NLS

    // The enabled state of the Edit menu undo and redo items is set by
    // updateEditMenuUndoRedoMenuItems. It runs after each highlight and each undo or redo, reading
    // the text area's undo manager.
    undoMenuItem.addActionListener(new UndoActionListener());
    
    undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif")); // NON-NLS
    undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK) );

    editMenu.add(undoMenuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    editMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All"); // NON-NLS

    undoAllMenuItem.addActionListener(new UndoAllActionListener());
    
    undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif")); // NON-NLS
    // Ctrl+Shift+Z repeats undo until nothing is left. Because openRuleFileAction discards all
    // edits on every load, this returns the text to how it was just after the last load.
    undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK) );

    editMenu.add(undoAllMenuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    editMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    redoMenuItem = new FindDuplicatesJMenuItem("Redo"); // NON-NLS

    redoMenuItem.addActionListener(new RedoActionListener());
    
    redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif")); // NON-NLS
    redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK) );

    editMenu.add(redoMenuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    editMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All"); // NON-NLS

    redoAllMenuItem.addActionListener(new RedoAllActionListener());
    
    redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif")); // NON-NLS
    redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK) );

    editMenu.add(redoAllMenuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    editMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo"); // NON-NLS

    initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
    
    initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif")); // NON-NLS
    // Clear Undo only empties the undo history. The text and originalRuleText stay as they are, so
    // the unsaved-change checks still work afterwards.
    initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.ALT_MASK + ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK) );

    editMenu.add(initialiseUndoMenuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    editMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    highlightingOnCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", true);
    // Starts selected, so known key words and functions are coloured on first display. Unselecting
    // it removes only those colours, because highlightDisplay adds the red error marks either way.
    highlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    highlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif")); // NON-NLS
    highlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK) );

    editMenu.add(highlightingOnCheckBoxMenuItem);
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    highlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    viewLeftFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Left Function Window", true);
    // Toggling this item hides or shows the west panel and then puts both dividers back to their
    // start positions through resetDividers.
    viewLeftFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif")); // NON-NLS

    viewMenu.add(viewLeftFunctionWindowsCheckBoxMenuItem);
    viewLeftFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewLeftFunctionWindowItemListener());
    
    viewLeftFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK) );

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    viewRightFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Right Function Window", true);
    viewRightFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif")); // NON-NLS

    viewMenu.add(viewRightFunctionWindowsCheckBoxMenuItem);
    viewRightFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewRightFunctionWindowItemListener());
    
    // Ctrl+Alt+F keeps it distinct from Ctrl+F, which toggles the left window.
    viewRightFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.ALT_MASK + ActionEvent.CTRL_MASK) );

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    this.viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem();

    viewMenu.add(viewToolTipsCheckBoxMenuItem);
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    // /////////////////////////////////////////////////////////////////////////////////////////

    final FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips"); // NON-NLS

    viewMenu.add(viewControlToolTipsMenuItem);
    // The tool tip control dialog is given the parent frame, not this dialog.
    viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));
    viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(
                                          this.getClass().getClassLoader(), "com/cydario/ui/icons/ControlToolTips16.gif")); // NON-NLS

    viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK) );

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    
    final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(parentFrame);

    viewMenu.add(viewRepaintScreenMenuItem);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    
    menuBar.add(fileMenu);
    menuBar.add(editMenu);
    
    menuBar.add(viewMenu);

    this.setJMenuBar(menuBar);

    /////////////////////////////////////////////////////////////
    //
    // East JListVerticalScrollBar
    //
    /////////////////////////////////////////////////////////////

    labelForBorderTitleFont = new FindDuplicatesJLabel("dummy"); // NON-NLS

    // Key words sit above functions in the east panel. The west panel built below is a second,
    // identical copy, so entries can be picked from either side of the text.
    eastPanel = new JPanel(new BorderLayout());

    // The east key word list also serves as the lookup table for isAValidRuleFileKeyWord, and the
    // east function list serves isAValidRuleFileFunction. Both must be filled before
    // highlightDisplay first runs.
    keyWordEastJList = new FindDuplicatesKeyWordJList();

    keyWordEastJList.setListData(getRuleFileKeyWords());

    keyWordEastJList.addMouseListener(new KeyWordsJListMouseAdapter());

    // Losing focus records the text area's selection and caret in the columnConversion fields.
    // Drag is enabled so an entry can be dragged into the text area, where DNDTransferHandler
    // inserts it.
    keyWordEastJList.addFocusListener(new KeyWordsFocusListener());
    keyWordEastJList.setDragEnabled(true);
    
    final FindDuplicatesJScrollPane keyWordJListEastScrollPane =
      new FindDuplicatesJScrollPane (keyWordEastJList);

    // labelForBorderTitleFont is used here only for its foreground colour on the titled borders.
    // It is not added to any container in this class.
    keyWordJListEastScrollPane.setBorder(
      BorderFactory.createTitledBorder(
        new TitledBorder(""),
        "Rule File Key Words", TitledBorder.LEFT, TitledBorder.TOP, // NON-NLS
        new Font(keyWordJListEastScrollPane.getFont().getFontName(),
                 Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));


    // The function entries come from RuleFileInternalFunctions as strings.
    // isAValidRuleFileFunction later cuts each one at its first '(' to get the bare name.
    ruleFileFunctionsEastJList =
      new FindDuplicatesRuleFileFunctionsJList(parentFrame);

    ruleFileFunctionsEastJList.setListData(RuleFileInternalFunctions.getInternalfunctionsStringArray());

    ruleFileFunctionsEastJList.addMouseListener(new RuleFileFunctionsJListMouseAdapter());

    ruleFileFunctionsEastJList.addFocusListener(new RuleFunctionsFocusListener());
    ruleFileFunctionsEastJList.setDragEnabled(true);
    
    final FindDuplicatesJScrollPane ruleFileFunctionsEastJListScrollPane =
      new FindDuplicatesJScrollPane(ruleFileFunctionsEastJList);

    ruleFileFunctionsEastJListScrollPane.setBorder(
      BorderFactory.createTitledBorder(
        new TitledBorder(""),
        "Rule File Functions", TitledBorder.LEFT, TitledBorder.TOP, // NON-NLS
        new Font(ruleFileFunctionsEastJListScrollPane.getFont().getFontName(),
                 Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));

   
    eastPanel.add("North", keyWordJListEastScrollPane); // NON-NLS
    eastPanel.add("Center", ruleFileFunctionsEastJListScrollPane); // NON-NLS

    /////////////////////////////////////////////////////////////
    //
    // West JListVerticalScrollBar
    //
    /////////////////////////////////////////////////////////////

    westPanel = new JPanel(new BorderLayout());

    // The west lists repeat the east setup with their own listener instances. The validity checks
    // read only the east list models, so either pair can be hidden without affecting validation.
    keyWordWestJList = new FindDuplicatesKeyWordJList();

    keyWordWestJList.setListData(getRuleFileKeyWords());

    keyWordWestJList.addMouseListener(new KeyWordsJListMouseAdapter());

    keyWordWestJList.addFocusListener(new KeyWordsFocusListener());
    keyWordWestJList.setDragEnabled(true);
    
    final FindDuplicatesJScrollPane keyWordJListWestScrollPane =
      new FindDuplicatesJScrollPane(keyWordWestJList);

    keyWordJListWestScrollPane.setBorder(
      BorderFactory.createTitledBorder(
        new TitledBorder(""),
        "Rule File Key Words", TitledBorder.LEFT, TitledBorder.TOP, // NON-NLS
        new Font(keyWordJListWestScrollPane.getFont().getFontName(),
                 Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));


    ruleFileFunctionsWestJList =
      new FindDuplicatesRuleFileFunctionsJList(parentFrame);

    ruleFileFunctionsWestJList.setListData(RuleFileInternalFunctions.getInternalfunctionsStringArray());

    ruleFileFunctionsWestJList.addMouseListener(new RuleFileFunctionsJListMouseAdapter());

    ruleFileFunctionsWestJList.addFocusListener(new RuleFunctionsFocusListener());
    ruleFileFunctionsWestJList.setDragEnabled(true);
    
    final FindDuplicatesJScrollPane ruleFileFunctionsWestJListScrollPane =
      new FindDuplicatesJScrollPane(ruleFileFunctionsWestJList);

    ruleFileFunctionsWestJListScrollPane.setBorder(
      BorderFactory.createTitledBorder(
        new TitledBorder(""),
        "Rule File Functions", TitledBorder.LEFT, TitledBorder.TOP, // NON-NLS
        new Font(ruleFileFunctionsWestJListScrollPane.getFont().getFontName(),
                 Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));

   
    westPanel.add("North", keyWordJListWestScrollPane); // NON-NLS
    westPanel.add("Center", ruleFileFunctionsWestJListScrollPane); // NON-NLS


    /////////////////////////////////////////////////////////////
    //
    // Main Text Area
    //
    /////////////////////////////////////////////////////////////

    editRuleFileTextArea = new FindDuplicatesTextArea("",15, 15); // NON-NLS
    
    editRuleFileTextArea.setToolTipText("Right click for options."); // NON-NLS

    ruleFileAreaScrollPane = new FindDuplicatesJScrollPane(editRuleFileTextArea);

    editRuleFileTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    editRuleFileTextArea.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

    // Key releases here drive the delayed rehighlight and the unsaved-change star in the border
    // title.
    editRuleFileTextArea.addKeyListener(new RuleFileFunctionsDisplayKeyListener());

    // The border shows only the part after the last '/', for example a.txt for
    // base/RuleFiles/a.txt. Later rebuilds of this title append ' *' whenever the text differs
    // from originalRuleText.
    ruleFileAreaScrollPane.setBorder(
      BorderFactory.createTitledBorder(
        new TitledBorder(""),
        "Rule File : " + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1), TitledBorder.LEFT, TitledBorder.TOP, // NON-NLS
        new Font(ruleFileAreaScrollPane.getFont().getFontName(),
                 Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));

    editRuleFileTextArea.setEditable(true);
    editRuleFileTextArea.setCaretPosition(0);
    
    editRuleFileTextArea.addMouseListener(new EditRuleTextFileAreaMouseListener());
    
    // Replaces the default transfer handler, so drags out of this area and drops or pastes into it
    // all go through DNDTransferHandler.
    editRuleFileTextArea.setTransferHandler(new DNDTransferHandler());
    
    // A monospaced font keeps columns in the rule text lined up.
    editRuleFileTextArea.setFont(new Font("Courier New", // NON-NLS
                                          Font.BOLD, SystemPreferences.getFieldFontSize()));

    final JPanel listAndButtonPanel = new JPanel(new BorderLayout());
    
    // RedButtonPanel is given the text area. After each highlight it is given the error line
    // numbers and the line count through updateRedButtonPanel.
    redButtonPanel = new RedButtonPanel(editRuleFileTextArea);
    
    final FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane =
      new FindDuplicatesJScrollPane(redButtonPanel);

    listAndButtonPanel.add("Center", ruleFileAreaScrollPane); // NON-NLS
    listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane); // NON-NLS

    /////////////////////////////////////////////////////////////
    //
    // ruleFileErrors area
    //
    /////////////////////////////////////////////////////////////

    editRuleFileErrorsTextArea = new FindDuplicatesTextArea("",15, 5); // NON-NLS
    
    editRuleFileErrorsTextArea.setToolTipText("Right click for options."); // NON-NLS
    
    ruleFileErrorsAreaScrollPane = new FindDuplicatesJScrollPane(editRuleFileErrorsTextArea);
    
    editRuleFileErrorsTextArea.setForeground(Color.orange.darker());
    editRuleFileErrorsTextArea.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

    // Read-only. highlightDisplay replaces its whole text on every run.
    editRuleFileErrorsTextArea.setEditable(false);
    
    ruleFileErrorsAreaScrollPane.setBorder(
      BorderFactory.createTitledBorder(
        new TitledBorder(""),
        "Rule File : " + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1) + " - Errors", TitledBorder.LEFT, TitledBorder.TOP, // NON-NLS
        new Font(ruleFileErrorsAreaScrollPane.getFont().getFontName(),
                 Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));

    editRuleFileErrorsTextArea.setCaretPosition(0);
    
    // Uses the same drag handler class, but any drop that importData handles is inserted into the
    // main rule text area, not into this one.
    editRuleFileErrorsTextArea.setTransferHandler(new DNDTransferHandler());
    
    editRuleFileErrorsTextArea.setFont(new Font("Courier New", // NON-NLS
                                                Font.BOLD, SystemPreferences.getFieldFontSize()));
    
    
    // Screen height minus 40 pixels. The vertical divider goes at four sixths of it with integer
    // steps: for 1080 that is 1040, 1040 / 6 = 173, times 4 = 692.
    final int frameHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
    final JSplitPane centerPanelSplitPane =
      new JSplitPane(JSplitPane.VERTICAL_SPLIT, listAndButtonPanel, ruleFileErrorsAreaScrollPane);
    centerPanelSplitPane.setDividerLocation(frameHeight / 6 * 4);
    
    
    
    /////////////////////////////////////////////////////////////
    //
    // Load Rule File
    //
    /////////////////////////////////////////////////////////////

    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    
    // Returns early when the file is missing, unreadable or a directory. The south panel, sizing
    // and setVisible are then skipped, so the dialog is never shown and the wait cursor stays set.
    if (!openRuleFileAction(ruleFileName)) return;
    
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    /////////////////////////////////////////////////////////////
    //
    // South Panel
    //
    /////////////////////////////////////////////////////////////

    final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

    southPanel.setBorder(BorderFactory.createTitledBorder(""));

    southPanel.add(new FindDuplicatesBoldJLabel("Find"));

    findTextField = new FindDuplicatesTextField("", 20); // NON-NLS
    southPanel.add(findTextField);

    matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
    southPanel.add(matchCaseCheckBox);
    
    matchCaseCheckBox.setToolTipText("Select to match case sensitive."); // NON-NLS
    
    matchCaseCheckBox.setBackground(southPanel.getBackground());
    
    // Find and Find Next both call findAction with the find field, the match-case box and the text
    // area. Previous, First and Last call the matching helper variants.
    final FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
    findButton.setMnemonic('I');
    findButton.addActionListener (new FindActionListener () );
    southPanel.add(findButton);

    final FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
    findNextButton.addActionListener (new FindNextActionListener () );
    southPanel.add(findNextButton);

    final FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
    findPreviousButton.addActionListener (new FindPreviousActionListener () );
    southPanel.add(findPreviousButton);
    
    final FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
    findFirstButton.addActionListener (new FindFirstActionListener () );
    southPanel.add(findFirstButton);
    
    final FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
    findLastButton.addActionListener (new FindLastActionListener () );
    southPanel.add(findLastButton);

    southPanel.add(new FindDuplicatesJLabel("  |  "));

    // These buttons repeat the File menu actions, each with its own listener instance.
    final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
    saveButton.setMnemonic('S');
    saveButton.addActionListener(new SaveActionListener());
    southPanel.add(saveButton);

    final FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton();
    saveAsButton.setMnemonic('A');
    saveAsButton.addActionListener(new SaveAsActionListener());
    southPanel.add(saveAsButton);

    final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
    closeButton.setMnemonic('C');
    closeButton.addActionListener(new CloseActionListener());
    southPanel.add(closeButton);

    // The dialog ends up 60 pixels smaller than the screen each way: 40 here plus 20 in setSize.
    final int frameWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
    this.setSize(frameWidth - 20,
                 frameHeight - 20);

    /////////////////////////////////////////////////////////////
    //
    // Left right ... once ruleFileName is loaded:-
    //
    /////////////////////////////////////////////////////////////

    splitPaneEast =
     new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, centerPanelSplitPane, eastPanel);
    // The east divider sits at three fifths of the width. For a 1920 screen that is 1880 / 5 =
    // 376, times 3 = 1128; the west divider below sits at 1880 / 6 = 313. resetDividers recomputes
    // the same values.
    splitPaneEast.setDividerLocation(frameWidth / 5 * 3);
    
    // The west split holds the west panel and the whole east split, so the centre text and errors
    // sit between the two list panels.
    splitPaneWest =
      new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, westPanel, splitPaneEast);
    splitPaneWest.setDividerLocation(frameWidth / 6);
    
    this.add("Center", splitPaneWest); // NON-NLS
    this.add("South", southPanel); // NON-NLS

    // The close button alone does nothing. WindowClosingWindowAdapter routes it to disposeRoutine,
    // so unsaved edits can stop the close.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    this.addWindowListener(new WindowClosingWindowAdapter());

    this.setLocationRelativeTo(parentFrame);

    // Re-read from the text area after loading, so later equals checks compare against what the
    // area actually holds rather than the string read from disk.
    originalRuleText = editRuleFileTextArea.getText();

    // Must run before setVisible, because on a modal dialog setVisible(true) does not return until
    // the dialog is disposed.
    highlightDisplay();

    // Blocks here until dispose is called from disposeRoutine.
    this.setVisible(true);

  }


  /**
   * Scans the current text, not the saved file. Returns the trimmed text between the first and
   * last double quote of the first matching line, or null when no line matches.
   */
  public String getListFileNameIfThereIsOne() {
    
    final String[] lines = BossCatStrings.getAllFields(editRuleFileTextArea.getText(), "\n\r");

    // Find the first LEGAL_VALUE_FILE / LEGAL_PATTERN_FILE entry with a quoted file name

    for (int i = 0; i < lines.length; i++) {

      // A line qualifies only if it starts, untrimmed, with one of the two prefixes (so the
      // _IGNORE_CASE forms match too). It must also hold exactly two double quotes, end with one
      // after trimming, and contain =" after its first character. An indented or lower-case line
      // is skipped.
      if ((lines[i].startsWith("LEGAL_VALUE_FILE") // NON-NLS
           || lines[i].startsWith("LEGAL_PATTERN_FILE")) // NON-NLS
          && (BossCatStrings.count(lines[i], '\"') == 2)
          && (lines[i].trim().endsWith("\""))
          && (lines[i].indexOf("=\"") > 0)) { // NON-NLS


        // For LEGAL_VALUE_FILE=" Towns.txt " the text between the quotes is " Towns.txt " and the
        // trimmed result is Towns.txt.
        String listFileName = lines[i].substring(lines[i].indexOf("\"") + 1, lines[i].lastIndexOf("\"")).trim();
        
        return listFileName;

      }
    }
    
    return null;
  }


  /**
   * Shows or hides the west key word and function panel to match its check box, then resets both
   * divider positions.
   */
  private final class ViewLeftFunctionWindowItemListener implements ItemListener {

	public void itemStateChanged(final ItemEvent e) {
	  westPanel.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem.isSelected());
	  resetDividers();
    }

  }


  /**
   * East counterpart of the west-panel listener. Hiding the east panel leaves its list models in
   * place, and the validity checks keep reading them.
   */
  private final class ViewRightFunctionWindowItemListener implements ItemListener {

    public void itemStateChanged(final ItemEvent e) {
      eastPanel.setVisible(viewRightFunctionWindowsCheckBoxMenuItem.isSelected());
      resetDividers();
    }

  }


  /** Get the rule file key words. */
  private String[] getRuleFileKeyWords() {

    // Both key word lists are filled through this method, once each in the constructor.
    return RuleFileConstants.getRuleFileKeyWords();

  }


  /**
   * Rereads ruleFileName from disk, replacing the text and clearing the undo history.
   */
  private final class ReloadFileActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {
      
      // //////////////////////////////////////////////////////////////////////////////
      
      if (!editRuleFileTextArea.getText().equals(originalRuleText)) {
        
        final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
                                 (EditRuleFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
        
        // Only YES_OPTION goes on to reload. Any other answer keeps the edits.
        if (optionChosen != JOptionPane.YES_OPTION) return;
        
      }
      
      // //////////////////////////////////////////////////////////////////////////////
      
      MessageLogger.showTimedMessage(parentFrame, "File reloading ...", "File Reloading ..."); // NON-NLS
      
      // On a failed open the text area keeps what it held, and the method stops before
      // rehighlighting, so no success message appears.
      if (!openRuleFileAction(ruleFileName)) return;
      
      // Cleared before highlightDisplay, which returns at once while this flag is true.
      inHighlighter = false;
      
      highlightDisplay();
      
      MessageLogger.showTimedMessage(parentFrame, "File reloaded ok.", "File Reloaded Ok"); // NON-NLS
      
    }

  }


  /** This routine loads a different ruleFile into the FindDuplicatesJDialog. */
  private final class LoadNewRuleFileActionListener implements ActionListener {

    /**
     * The unsaved-change check runs before the chooser, so declining the prompt means the chooser
     * never opens.
     */
    public void actionPerformed(final ActionEvent e) {

      // //////////////////////////////////////////////////////////////////////////////
      
      if (!editRuleFileTextArea.getText().equals(originalRuleText)) {
        
        final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
                                 (EditRuleFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
        
        if (optionChosen != JOptionPane.YES_OPTION) return;
        
      }
      
      // //////////////////////////////////////////////////////////////////////////////
      
      // Let the user browse for a rule file, starting in the system rule files directory

      final JFileChooser chooser = new JFileChooser(parentFrame.systemRuleFilesDirectory);
      final LenientFileFilter lenientFileFilter = new LenientFileFilter();
      chooser.setFileFilter(lenientFileFilter);

      final int returnVal = chooser.showOpenDialog(parentFrame);

      // Defaults to the current file, so cancelling the chooser reloads the current file from
      // disk.
      String newRuleFileName = ruleFileName;
      if(returnVal == JFileChooser.APPROVE_OPTION) {
	  
        newRuleFileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/"); // NON-NLS
        
      }

      MessageLogger.showTimedMessage(parentFrame, "New Rule File loading ...", "New Rule File loading ..."); // NON-NLS
      
      // ruleFileName changes only after a successful open. A failed open leaves both the name and
      // the text as they were.
      if (!openRuleFileAction(newRuleFileName)) return;
      ruleFileName = newRuleFileName;

      // The star normally disappears here, because openRuleFileAction has just set
      // originalRuleText and the area to the same text. The errors border is retitled by
      // highlightDisplay below.
      ruleFileAreaScrollPane.setBorder(
        BorderFactory.createTitledBorder(
          new TitledBorder(""),
          "Rule File : " + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1) 
			+ ((!originalRuleText.equals(editRuleFileTextArea.getText())) ? " *" : ""), // NON-NLS
			TitledBorder.LEFT, TitledBorder.TOP,
          new Font(ruleFileAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
          Color.black));

      inHighlighter = false;

      highlightDisplay();
      
      MessageLogger.showTimedMessage(parentFrame, "New Rule File loaded ok.", "New Rule File Loaded Ok"); // NON-NLS
      
    }

  }


  /**
   * Moves plain strings between text components. Position objects anchor the dragged range, so a
   * MOVE removes the right text even after the drop has inserted text earlier in the same
   * document.
   */
  private final class DNDTransferHandler extends TransferHandler {
    // Requires a javax.swing.text.Position:-
    Position startPosition = null;
    Position endPosition = null;

    // Does the incoming data have a flavour you can handle here ?

    public boolean canImport(final TransferHandler.TransferSupport info) {

      // Only data offering the string flavour is accepted; anything else is refused before
      // importData reads it.
      if (!info.isDataFlavorSupported(DataFlavor.stringFlavor)) return false;
      else return true;

    }

    public int getSourceActions(final JComponent c) {
      // Allows both copy and move. exportDone removes the source text only when the completed
      // action was MOVE.
      return TransferHandler.COPY_OR_MOVE;
    }

    // Passing the data to be transferred from the JTextArea which implements it:-

    protected Transferable createTransferable(final JComponent c) {
      
      // Casts to JTextArea, so this handler must be installed only on text areas.
      final JTextArea textArea = (JTextArea)c;
      final int start = textArea.getSelectionStart();
      final int end = textArea.getSelectionEnd();
      final Document doc = textArea.getDocument();
      // With no selection there is nothing to drag, and returning null tells Swing there is
      // nothing to transfer.
      if (start == end) {
        return null;
      }

      // Get the start and end position documents -
      // Note : this is needed so that whilst the drag is going on, the caret jumps around
      // all over the JTextComponent, so we needed to anchor on a fixed point for the movement:-

      try {
        // Positions move with later edits. Dragging offsets 10 to 13 and dropping at 2 inserts the
        // text plus two spaces, five characters. The positions then read 15 and 18, and exportDone
        // removes exactly the original three characters.
        startPosition = doc.createPosition(start);
        endPosition = doc.createPosition(end);
      } catch(BadLocationException e) {
        
      }
      
      final String data = textArea.getSelectedText();
      
      return new StringSelection(data);
      
    }

    // The drag source has completed the operation; on a move, remove the dragged text:-
   
    protected void exportDone(final JComponent c, final Transferable data, final int action) {
      // Nothing is removed when no range was recorded or the range has shrunk to zero length.
      if (startPosition == null || endPosition == null || startPosition.getOffset() == endPosition.getOffset()) {
        return;
      }

      try {
        final JTextComponent tc = (JTextComponent)c;
        if (action == TransferHandler.MOVE) {
          // The length removed is end minus start, both read from the Positions now rather than
          // from the selection at drag start.
          tc.getDocument().remove(startPosition.getOffset(), endPosition.getOffset() - startPosition.getOffset());
        }

      } catch(BadLocationException e) {

      }
    }

    // Pass data to your data flavour:-
	public boolean importData(final TransferHandler.TransferSupport info) {

      if (!canImport(info)) {
        return false;
      }
      
      final Transferable transferable = info.getTransferable();
      
      String data = null;
      
      try {
        // An IOException or an unsupported flavour ends the import with false after printing the
        // stack trace.
        data = (String)transferable.getTransferData(DataFlavor.stringFlavor);
      } catch(IOException e) {
        e.printStackTrace();
        return false;
      } catch(UnsupportedFlavorException e) {
        e.printStackTrace();
        return false;
      }
      
      // A drop inserts the data with two trailing spaces into the main rule text area at the drop
      // index, and leaves the caret at the start of the inserted text. A paste replaces the
      // selection in whichever text area received it.
      if (info.isDrop()) {
        
        final JTextComponent.DropLocation dropLocation = (JTextComponent.DropLocation)info.getDropLocation();
        
        editRuleFileTextArea.insert(data + "  ", dropLocation.getIndex());
        editRuleFileTextArea.setCaretPosition(dropLocation.getIndex());
        
      } else {
 
        // This is a simple paste
        
        final JTextArea tc = (JTextArea)info.getComponent();
        tc.replaceSelection(data);
        
      }

      return true;

    }

  }

  
  /**
   * Serves both the menu bar check box and the popup menu's copy of it. The source's state is
   * copied onto the menu bar item, so the next popup, which is seeded from that item, starts in
   * step.
   */
  private final class HighlightsOnItemListener implements ItemListener {

    public void itemStateChanged(final ItemEvent e) {
      // When the menu bar item itself fired the event, this copy leaves its state unchanged.
      highlightingOnCheckBoxMenuItem.setSelected(((FindDuplicatesJCheckBoxMenuItem) e.getSource()).isSelected());
      
      highlightsOnAction();
      
    }

  }


  /**
   * Public, so code outside the dialog can request the same full rehighlight and validation that
   * the check box triggers.
   */
  public void highlightsOnAction() {
    
    highlightDisplay();

  }


  /**
   * Needed because the default close operation is DO_NOTHING_ON_CLOSE.
   */
  private final class WindowClosingWindowAdapter extends WindowAdapter {

    public void windowClosing(final WindowEvent e) {
      disposeRoutine();
    }

  }


  /**
   * Loops until the undo manager reports nothing left, then rehighlights once rather than after
   * each step.
   */
  private final class UndoAllActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      try {
        
        while (editRuleFileTextArea.getUndoManager().canUndo()) {
          editRuleFileTextArea.getUndoManager().undo();
        }
        
        highlightDisplay();
 
        updateEditMenuUndoRedoMenuItems();
        
      } catch (CannotUndoException cuex) { }

    }

  }


  /**
   * Replays every undone edit in turn, then rehighlights once.
   */
  private final class RedoAllActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      try {
        
        while (editRuleFileTextArea.getUndoManager().canRedo()) {
          editRuleFileTextArea.getUndoManager().redo();
        }
        
        highlightDisplay();
 
        updateEditMenuUndoRedoMenuItems();
        
      } catch (CannotRedoException cuex) { }

    }

  }


  private final class InitialiseUndoActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      // Empties both the undo and the redo history; the text itself is unchanged.
      editRuleFileTextArea.getUndoManager().discardAllEdits();
      
    }

  }


  private final class UndoActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      try {
        
        // Guarded by canUndo, so with nothing to undo the action only rehighlights and refreshes
        // the menu items.
        if (editRuleFileTextArea.getUndoManager().canUndo()) editRuleFileTextArea.getUndoManager().undo();
        
        highlightDisplay();
 
        updateEditMenuUndoRedoMenuItems();
        
      } catch (CannotRedoException cuex) { }

    }

  }


  private final class RedoActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      try {
        
        // Guarded by canRedo, so with nothing to redo only the rehighlight and menu refresh
        // happen.
        if (editRuleFileTextArea.getUndoManager().canRedo()) editRuleFileTextArea.getUndoManager().redo();
        
        highlightDisplay();
        
        updateEditMenuUndoRedoMenuItems();
        
      } catch (CannotRedoException cuex) { }

    }

  } 
  

  private final class FindActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      // Searches the rule text for the find field's text, honouring the Match Case box, through
      // the shared find helper.
      FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editRuleFileTextArea);

    }

  }


  private final class FindNextActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      // Calls the same findAction helper as the Find button.
      FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editRuleFileTextArea);

    }

  }


  private final class FindPreviousActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      // Uses the previous-match helper with the same field, case box and text area.
      FindHelperFunctions.findPreviousAction(parentFrame, findTextField, matchCaseCheckBox, editRuleFileTextArea);

    }

  }


  private final class FindFirstActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      // Uses the first-match helper.
      FindHelperFunctions.findFirstAction(parentFrame, findTextField, matchCaseCheckBox, editRuleFileTextArea);

    }

  }


  private final class FindLastActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      // Uses the last-match helper.
      FindHelperFunctions.findLastAction(parentFrame, findTextField, matchCaseCheckBox, editRuleFileTextArea);

    }

  }


  private final class CloseActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      disposeRoutine();

    }

  }


  private final class SaveActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      saveAction();

    }

  }


  private final class SaveAsActionListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {

      saveAsAction();

    }

  }

  
  /**
   * Shared by the key listener, the timer and highlightDisplay. False means a delayed highlight is
   * still wanted; true means one has already run since the last qualifying key release.
   */
  public boolean isInDelay = false;

  /**
   * A Swing Timer fires on the event dispatch thread, so highlightDisplay can update components
   * directly. The key listener turns repeats off before each restart, making this a single shot
   * after each pause in typing.
   */
  private final Timer highlightDelayTimer = new Timer(2000, new ActionListener() {
    public void actionPerformed(final ActionEvent actionEvent) {
      if (!isInDelay) highlightDisplay();
    }
  });

  private final class RuleFileFunctionsDisplayKeyListener extends KeyAdapter {

    public void keyReleased(final KeyEvent e) {

      // Navigation, modifier, lock, Insert, space and tab keys are ignored, so they neither
      // restart the timer nor refresh the title star. A space or tab typed as text is therefore
      // picked up only at the next qualifying key.
      if ((e.getKeyCode() != KeyEvent.VK_HOME)
          && (e.getKeyCode() != KeyEvent.VK_END)
          && (e.getKeyCode() != KeyEvent.VK_RIGHT)
          && (e.getKeyCode() != KeyEvent.VK_LEFT)
          && (e.getKeyCode() != KeyEvent.VK_UP)
          && (e.getKeyCode() != KeyEvent.VK_DOWN)
          && (e.getKeyCode() != KeyEvent.VK_PAGE_UP)
          && (e.getKeyCode() != KeyEvent.VK_PAGE_DOWN)
          && (e.getKeyCode() != KeyEvent.VK_ALT)
          && (e.getKeyCode() != KeyEvent.VK_CONTROL)
	      && (e.getKeyCode() != KeyEvent.VK_NUM_LOCK)
	      && (e.getKeyCode() != KeyEvent.VK_INSERT)
          && (e.getKeyCode() != KeyEvent.VK_SHIFT)
          && (e.getKeyCode() != KeyEvent.VK_CAPS_LOCK)
          && (e.getKeyCode() != KeyEvent.VK_SPACE)
          && (e.getKeyCode() != KeyEvent.VK_TAB)) {

    	// /////////////////////////////////////////////////////// 
        // Highlight delay
        // /////////////////////////////////////////////////////// 

        // Debounce for re-highlighting. Each qualifying key release clears isInDelay and
        // restarts the 2000 ms timer, which highlights only if isInDelay is still false.
        // highlightDisplay sets isInDelay back to true when it finishes, so a highlight finished
        // during the wait cancels the timer's run.
        isInDelay = false;
        highlightDelayTimer.setRepeats(false);
        highlightDelayTimer.restart();

        // /////////////////////////////////////////////////////// 
        
        ruleFileAreaScrollPane.setBorder(
          BorderFactory.createTitledBorder(
            new TitledBorder(""),
            "Rule File : " + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1) // NON-NLS
            		+ ((!originalRuleText.equals(editRuleFileTextArea.getText())) ? " *" : ""), TitledBorder.LEFT, TitledBorder.TOP, // NON-NLS
            new Font(ruleFileAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
            Color.black));

      }

    }

  }


  private final class KeyWordsFocusListener implements FocusListener {

    public void focusGained(final FocusEvent e) {
      // Not interested in gaining focus.
    }


    public void focusLost(final FocusEvent e) {
      
      // These capture the text area's selection and caret when a key word list loses focus, not
      // when the text area does. The double-click handlers refresh them before using them.
      columnConversionTextAreaSelectionStart = editRuleFileTextArea.getSelectionStart();
      columnConversionTextAreaSelectionEnd = editRuleFileTextArea.getSelectionEnd();

      columnConversionTextAreaCaretPosition = editRuleFileTextArea.getCaretPosition();

    }

  }
  
  private final class RuleFunctionsFocusListener implements FocusListener {

    public void focusGained(final FocusEvent e) {
      // Not interested in gaining focus.
    }


    public void focusLost(final FocusEvent e) {
      
      // Same capture as for the key word lists. The double-click handlers refresh these fields
      // from the text area before using them.
      columnConversionTextAreaSelectionStart = editRuleFileTextArea.getSelectionStart();
      columnConversionTextAreaSelectionEnd = editRuleFileTextArea.getSelectionEnd();

      columnConversionTextAreaCaretPosition = editRuleFileTextArea.getCaretPosition();

    }

  }


  /** This class allows the popupmenu to handle clicks for existing files. */
  private final class FindDuplicatesEditListFilePopupMenuItemListener implements ActionListener {

    /**
     * Full path of the list file, fixed when the popup item is built.
     */
    private final String potentialListFileName;


    public FindDuplicatesEditListFilePopupMenuItemListener(final String potentialListFileName) {
      
      this.potentialListFileName = potentialListFileName;

    }


    public void actionPerformed(final ActionEvent e) {

      // Opens a list file editor dialog for the stored path, with the parent frame as its owner.
      new EditListFileDialog(parentFrame, potentialListFileName);
      
    }

  }


  /** This class allows the popupmenu to handle clicks for non-existing files. */
  private final class FindDuplicatesCreateAndEditListFilePopupMenuItemListener implements ActionListener {

    private final String potentialListFileName;


    public FindDuplicatesCreateAndEditListFilePopupMenuItemListener(final String potentialListFileName) {
      
      this.potentialListFileName = potentialListFileName;

    }


    public void actionPerformed(final ActionEvent e) {

	  // Writes the file with empty text first, so the list editor then opens a file that exists.
	  BossCatWriteFile.writeTextToFile(potentialListFileName, "");
      new EditListFileDialog(parentFrame, potentialListFileName);
      
    }

  }


  /**
   * Builds a new popup menu on every right-button release, so its enabled states and any offered
   * list file item reflect the current text and undo history.
   */
  private final class EditRuleTextFileAreaMouseListener extends MouseAdapter {
    
    public void mouseReleased(final MouseEvent e) {

      // Either the platform's popup trigger or any right-button release opens the menu.
      if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
        
		final ClassLoader classLoader = this.getClass().getClassLoader();

        final JPopupMenu popupMenu = new JPopupMenu();
        
        ////////////////////////////////////////////////////////////////////////

        final FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo"); // NON-NLS
        
        undoMenuItem.addActionListener(new UndoActionListener());
        undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif")); // NON-NLS
        undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK) );
        // Enabled states are read fresh from the undo manager rather than copied from the Edit
        // menu fields.
        undoMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canUndo());
        
        popupMenu.add(undoMenuItem);
        
        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////

        final FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All"); // NON-NLS

        undoAllMenuItem.addActionListener(new UndoAllActionListener());
        undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif")); // NON-NLS
        undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK) );
        undoAllMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canUndo());
        
        popupMenu.add(undoAllMenuItem);
        
        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo"); // NON-NLS

        redoMenuItem.addActionListener(new RedoActionListener());
        redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif")); // NON-NLS
        redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK) );
        redoMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canRedo());

        popupMenu.add(redoMenuItem);
        
        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All"); // NON-NLS

        redoAllMenuItem.addActionListener(new RedoAllActionListener());
        redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif")); // NON-NLS
        redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK) );
        redoAllMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canRedo());
        
        popupMenu.add(redoAllMenuItem);
        
        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo"); // NON-NLS

        initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
        initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif")); // NON-NLS
        initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.ALT_MASK + ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK) );
        // Clear Undo is offered when either undo or redo is possible.
        initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
        
        popupMenu.add(initialiseUndoMenuItem);
        
        ////////////////////////////////////////////////////////////////////////
        // Check for a valid List File ...
        ////////////////////////////////////////////////////////////////////////

        if (editRuleFileTextArea.getSelectedText() != null
            && editRuleFileTextArea.getSelectedText().endsWith(".txt") // NON-NLS
            && !editRuleFileTextArea.getSelectedText().equals(".txt") // NON-NLS
            && editRuleFileTextArea.getSelectedText().indexOf(" ") < 0
            && editRuleFileTextArea.getSelectedText().indexOf("\n") < 0) { // NON-NLS
          
          
          // This branch needs a selection that ends with .txt, is longer than just .txt, and has
          // no space or line break; Towns.txt qualifies, My Towns.txt does not. The name is
          // resolved under the system list files directory, the same folder validateEntries
          // checks.
          final String potentialListFileName =
            parentFrame.systemListFilesDirectory + "/" + editRuleFileTextArea.getSelectedText(); // NON-NLS
          
          File potentialListFile = null;
          
          // The concatenation above always yields a non-empty string, so a File is always built
          // here.
          if (potentialListFileName == null
              || potentialListFileName.trim().equals("")) { // NON-NLS
          } else {
            potentialListFile = new File(potentialListFileName);
          }
          
          // Offer to edit the listFile ...

          if (potentialListFile != null
		      && editRuleFileTextArea.getSelectedText() != null 
		      && !"".equals(editRuleFileTextArea.getSelectedText())) {
            
            // An existing, readable file gets Edit List File, and a missing file gets Create List
            // File. A file that exists but cannot be read gets no item.
            if (potentialListFile.exists() && potentialListFile.canRead()) { // NON-NLS
              

              ////////////////////////////////////////////////////////////////////////

              popupMenu.add(new FindDuplicatesMenuSeparator());
 
              ////////////////////////////////////////////////////////////////////////

              final FindDuplicatesJMenuItem findDuplicatesEditRuleFilePopupMenuItem =
                new FindDuplicatesJMenuItem("Edit List File : '" // NON-NLS
                                                      + potentialListFileName.substring(potentialListFileName.lastIndexOf("/") + 1) // NON-NLS
                                                      + "'");
              
              findDuplicatesEditRuleFilePopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK) );
              
              popupMenu.add(findDuplicatesEditRuleFilePopupMenuItem);
              
              findDuplicatesEditRuleFilePopupMenuItem.addActionListener(new FindDuplicatesEditListFilePopupMenuItemListener(potentialListFileName));
              findDuplicatesEditRuleFilePopupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditListFile16.gif")); // NON-NLS
              
              ////////////////////////////////////////////////////////////////////////

            } else if (!potentialListFile.exists()) {
              
              ////////////////////////////////////////////////////////////////////////

              popupMenu.add(new FindDuplicatesMenuSeparator());
 
              ////////////////////////////////////////////////////////////////////////

              final FindDuplicatesJMenuItem findDuplicatesEditRuleFilePopupMenuItem =
                new FindDuplicatesJMenuItem("Create List File : '" // NON-NLS
                                                      + potentialListFileName.substring(potentialListFileName.lastIndexOf("/") + 1) // NON-NLS
                                                      + "'");
 
              findDuplicatesEditRuleFilePopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, ActionEvent.CTRL_MASK) );
              
              popupMenu.add(findDuplicatesEditRuleFilePopupMenuItem);
              
              findDuplicatesEditRuleFilePopupMenuItem.addActionListener(new FindDuplicatesCreateAndEditListFilePopupMenuItemListener(potentialListFileName));
              
              findDuplicatesEditRuleFilePopupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/CreateAndEditListFile16.gif")); // NON-NLS
              
              ////////////////////////////////////////////////////////////////////////
              
            }
            
          }

        // Otherwise find and check for the potential listFile contained in the text ...
          
        } else {

          // Without a qualifying selection, the first quoted LEGAL_VALUE_FILE or
          // LEGAL_PATTERN_FILE name in the text is offered. The text is scanned twice here: once
          // to test and once to build the path.
          if (getListFileNameIfThereIsOne() != null) {
            
            final String potentialListFileName =
              parentFrame.systemListFilesDirectory + "/" + getListFileNameIfThereIsOne(); // NON-NLS
            
            File potentialListFile = null;
            
            if (potentialListFileName == null
                || potentialListFileName.trim().equals("")) { // NON-NLS
            } else {
              potentialListFile = new File(potentialListFileName);
            }
            
            // Offer to edit the listFile ...

            if (potentialListFile != null) {
              
              // Same three outcomes as the selection branch: edit, create, or nothing for an
              // unreadable file.
              if (potentialListFile.exists() && potentialListFile.canRead()) { // NON-NLS
                

                ////////////////////////////////////////////////////////////////////////

                popupMenu.add(new FindDuplicatesMenuSeparator());
  
                ////////////////////////////////////////////////////////////////////////

                final FindDuplicatesJMenuItem findDuplicatesEditRuleFilePopupMenuItem =
                  new FindDuplicatesJMenuItem("Edit List File : '" // NON-NLS
                                                        + potentialListFileName.substring(potentialListFileName.lastIndexOf("/") + 1) // NON-NLS
                                                        + "'");
                
                findDuplicatesEditRuleFilePopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK) );
                
                popupMenu.add(findDuplicatesEditRuleFilePopupMenuItem);
                
                findDuplicatesEditRuleFilePopupMenuItem.addActionListener(new FindDuplicatesEditListFilePopupMenuItemListener(potentialListFileName));
                findDuplicatesEditRuleFilePopupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditListFile16.gif")); // NON-NLS
                
                ////////////////////////////////////////////////////////////////////////

              } else if (!potentialListFile.exists()) {
                
                ////////////////////////////////////////////////////////////////////////

                popupMenu.add(new FindDuplicatesMenuSeparator());
  
                ////////////////////////////////////////////////////////////////////////

                final FindDuplicatesJMenuItem findDuplicatesEditRuleFilePopupMenuItem =
                  new FindDuplicatesJMenuItem("Create List File : '" // NON-NLS
                                                        + potentialListFileName.substring(potentialListFileName.lastIndexOf("/") + 1) // NON-NLS
                                                        + "'");
  
                findDuplicatesEditRuleFilePopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, ActionEvent.CTRL_MASK) );
                
                popupMenu.add(findDuplicatesEditRuleFilePopupMenuItem);
                
                findDuplicatesEditRuleFilePopupMenuItem.addActionListener(new FindDuplicatesCreateAndEditListFilePopupMenuItemListener(potentialListFileName));
                
                findDuplicatesEditRuleFilePopupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/CreateAndEditListFile16.gif")); // NON-NLS
                
                ////////////////////////////////////////////////////////////////////////
                
              }
              
            }

          }

        }

        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File"); // NON-NLS

        // The remaining popup items repeat the menu bar actions with new listener instances.
        reloadMenuItem.addActionListener(new ReloadFileActionListener());
        reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif")); // NON-NLS
        reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK) );

        popupMenu.add(reloadMenuItem);
        
        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJMenuItem loadNewRuleFileMenuItem = new FindDuplicatesJMenuItem("Load New Rule File"); // NON-NLS

        loadNewRuleFileMenuItem.addActionListener(new LoadNewRuleFileActionListener());
        loadNewRuleFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditRuleFile16.gif")); // NON-NLS
        loadNewRuleFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK) );

        popupMenu.add(loadNewRuleFileMenuItem);
        
        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem =
          new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", highlightingOnCheckBoxMenuItem.isSelected());
        // A fresh check box seeded from the menu bar item. HighlightsOnItemListener copies any
        // change back to that item.
        localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        localHighlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif")); // NON-NLS
        localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK) );
        
        popupMenu.add(localHighlightingOnCheckBoxMenuItem);
        
        localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

        ////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////
        
        if (!parentFrame.definedExternalEditorName.equals("")) { // NON-NLS

  
        	// External editor items appear only when the parent frame names an external editor.
        	// The selected-text item also needs a selection that is not blank.
        	if (editRuleFileTextArea.getSelectedText() != null
            && !editRuleFileTextArea.getSelectedText().trim().equals("")) { // NON-NLS

              ////////////////////////////////////////////////////////////////////////

              popupMenu.add(new FindDuplicatesMenuSeparator());
              
              ////////////////////////////////////////////////////////////////////////

              final FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem =
                new FindDuplicatesExternallyEditSelectedTextJMenuItem();

              // The selected-text item is given the frame and the rule text area.
              externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame, editRuleFileTextArea));
              
              externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));

              popupMenu.add(externallyEditSelectedTextMenuItem);
            
  		}

          ////////////////////////////////////////////////////////////////////////

          popupMenu.add(new FindDuplicatesMenuSeparator());
          
          ////////////////////////////////////////////////////////////////////////

          final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem =
            new FindDuplicatesExternallyEditTextJMenuItem();
  
          // The whole-text item is offered whenever an external editor is defined, selection or
          // not.
          externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, editRuleFileTextArea));
          
          externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));

          popupMenu.add(externallyEditTextMenuItem);

        }

        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save"); // NON-NLS

        saveMenuItem.addActionListener(new SaveActionListener());
        saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif")); // NON-NLS
        saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK) );

        popupMenu.add(saveMenuItem);
        
        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJMenuItem saveAsMenuItem = new FindDuplicatesJMenuItem("Save As ..."); // NON-NLS

        saveAsMenuItem.addActionListener (new SaveAsActionListener() );
        saveAsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SaveAs16.gif")); // NON-NLS
        saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK) );
        
        popupMenu.add(saveAsMenuItem);
        
        ////////////////////////////////////////////////////////////////////////

        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        ////////////////////////////////////////////////////////////////////////
        
        final FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close"); // NON-NLS

        closeMenuItem.addActionListener(new CloseActionListener());
        closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif")); // NON-NLS
        closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK) );

        popupMenu.add(closeMenuItem);

        ////////////////////////////////////////////////////////////////////////
        
        final JComponent popupInvoker = (JComponent) e.getSource();
        // Opens the menu at the mouse position, relative to the component that received the
        // release.
        popupMenu.show(popupInvoker, e.getX(), e.getY());
        
      }
      
    }
    
  }
  

  /**
   * Caret and selection bounds of the rule text. The list focus listeners write them, and the
   * double-click handlers rewrite them and use them to decide where an inserted entry goes.
   */
  private int columnConversionTextAreaCaretPosition = 0;

  private int columnConversionTextAreaSelectionStart;

  private int columnConversionTextAreaSelectionEnd;

  
  /**
   * Double-clicking a function inserts it at the caret, replacing any selection, with its
   * placeholder arguments turned into sample values.
   */
  private final class RuleFileFunctionsJListMouseAdapter extends MouseAdapter {

    public void mouseClicked(final MouseEvent e) {

      // Single clicks only select in the list; a double click is needed to insert.
      if (e.getClickCount() == 2) {

        // The caret and the selection bounds are read fresh here.
        columnConversionTextAreaSelectionStart = editRuleFileTextArea.getSelectionStart();
        columnConversionTextAreaSelectionEnd = editRuleFileTextArea.getSelectionEnd();
        columnConversionTextAreaCaretPosition = editRuleFileTextArea.getCaretPosition();

        // Refuses to insert on a comment line, or where isCaretPositionInAnotherFunction objects:
        // at the start or end of the text, or right after a character that is not whitespace or
        // ')'. Focus returns to the text area either way.
        if (isCaretPositionOnACommentLine(editRuleFileTextArea.getText(), columnConversionTextAreaCaretPosition)) {

          MessageLogger.showMessage(EditRuleFileDialog.this,
                                    "This operation cannot be performed when the cursor is on a comment line.",
                                    "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
          editRuleFileTextArea.requestFocus();

          return;

        } else if (isCaretPositionInAnotherFunction(editRuleFileTextArea.getText(), columnConversionTextAreaCaretPosition)) {

          MessageLogger.showMessage(EditRuleFileDialog.this,
                                    "This operation cannot be performed at the current cursor position.",
                                    "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
          editRuleFileTextArea.requestFocus();

          return;

        }

        String s = editRuleFileTextArea.getText();

        if (columnConversionTextAreaSelectionStart < columnConversionTextAreaSelectionEnd) {

          // The selection end is exclusive. For example, in "ab cd ef" with selection 3 to 5,
          // the result is "ab  ef".
          s = s.substring(0, columnConversionTextAreaSelectionStart)
              + s.substring(columnConversionTextAreaSelectionEnd);
              
          // The insertion point moves to the selection start, where the name replaces the
          // selection.
          columnConversionTextAreaCaretPosition = columnConversionTextAreaSelectionStart;

        }

        // The list's current selection, trimmed, is the entry to insert.
        String functionName =
          ((FindDuplicatesRuleFileFunctionsJList) e.getSource()).getSelectedValue().toString().trim();
          
          // Placeholder argument lists become sample literals: C becomes a quoted character, N
          // becomes 1, D becomes 1.0, and S becomes quoted strings. For example NAME(S1,S2)
          // becomes NAME('aa', 'bb'). An entry matching none of these patterns is inserted
          // unchanged.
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

          // An (F) placeholder opens a file chooser and is replaced by the chosen path as a quoted
          // argument. If the chooser is cancelled, the (F) text stays.
          if (functionName.contains("(F)")) {
            
        	final String equivsFileName = getBrowseForFileNames();
        	
        	if (!"".equals(equivsFileName)) {
              functionName = BossCatStrings.replace(functionName, "(F)", equivsFileName);
              
        	}

          }

          // Pads with two spaces, so the next insertion after this entry follows whitespace and
          // passes isCaretPositionInAnotherFunction. NAME(1), 7 characters, becomes 9.
          functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
          
          // With a selection, the caret was moved to the selection start, which the removal above
          // leaves at the same index, so the split point is valid.
          s = s.substring(0, columnConversionTextAreaCaretPosition) + functionName
              + s.substring(columnConversionTextAreaCaretPosition);
              
          // setText replaces the whole document, and the new text is highlighted at once instead
          // of waiting for the key timer.
          editRuleFileTextArea.setText(s);

          highlightDisplay();

          // Puts the caret just after the padded entry: caret 5 plus a 9-character entry gives 14.
          editRuleFileTextArea.setCaretPosition(columnConversionTextAreaCaretPosition + functionName.length());
          editRuleFileTextArea.requestFocus();

      }

    }

  }


  /**
   * Same insertion flow as the function list, except the key word is inserted as listed, with no
   * argument substitution.
   */
  private final class KeyWordsJListMouseAdapter extends MouseAdapter {

    public void mouseClicked(final MouseEvent e) {
      
      if (e.getClickCount() == 2) {

        // The caret and the selection bounds are read fresh here.
        columnConversionTextAreaSelectionStart = editRuleFileTextArea.getSelectionStart();
        columnConversionTextAreaSelectionEnd = editRuleFileTextArea.getSelectionEnd();
        columnConversionTextAreaCaretPosition = editRuleFileTextArea.getCaretPosition();
        
        if (isCaretPositionOnACommentLine(editRuleFileTextArea.getText(), columnConversionTextAreaCaretPosition)) {
          
          MessageLogger.showMessage(EditRuleFileDialog.this,
                                    "This operation cannot be performed when the cursor is on a comment line.",
                                    "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
          editRuleFileTextArea.requestFocus();
          
          return;
          
        } else if (isCaretPositionInAnotherFunction(editRuleFileTextArea.getText(), columnConversionTextAreaCaretPosition)) {
          
          MessageLogger.showMessage(EditRuleFileDialog.this,
                                    "This operation cannot be performed at the current cursor position.",
                                    "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
          editRuleFileTextArea.requestFocus();
          
          return;
          
        }
        
        String s = editRuleFileTextArea.getText();
        
        if (columnConversionTextAreaSelectionStart < columnConversionTextAreaSelectionEnd) {
        	
        	// Same exclusive selection end as the function list handler.
          s = s.substring(0, columnConversionTextAreaSelectionStart)
              + s.substring(columnConversionTextAreaSelectionEnd);
              
          // The caret moves to the selection start, as in the function list handler.
          columnConversionTextAreaCaretPosition = columnConversionTextAreaSelectionStart;
          
        }
        
        String functionName = ((FindDuplicatesKeyWordJList) e.getSource()).getSelectedValue().toString().trim();
        
        // Two trailing spaces, as for functions, so a following insertion is not refused.
        functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
        
        s = s.substring(0, columnConversionTextAreaCaretPosition) + functionName
            + s.substring(columnConversionTextAreaCaretPosition);
            
        // No highlightDisplay follows this setText. The new key word is coloured and checked only
        // at the next run, for example after a qualifying key release.
        editRuleFileTextArea.setText(s);
        
        editRuleFileTextArea.setCaretPosition(columnConversionTextAreaCaretPosition + functionName.length());
        
        editRuleFileTextArea.requestFocus();
        
      }
      
    }
    
  }


  /** Save the contents of the ruleFileName to disk. */
  private void saveAction() {
    
    // Existing files must be both writable and readable before the old copy is replaced.
    if (new File(ruleFileName).exists() && !new File(ruleFileName).canWrite()) {
      
      // Both permission checks pass for a file that does not exist yet, so a missing file goes
      // straight to the write helper.
      MessageLogger.showMessage(EditRuleFileDialog.this,
                                THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'"
                                + ruleFileName + "'" + "." // NON-NLS
                                + "\n\n" // NON-NLS
                                + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);

      return;

    }
    if (new File(ruleFileName).exists() && !new File(ruleFileName).canRead()) {
      
      MessageLogger.showMessage(EditRuleFileDialog.this,
                                THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'"
                                + ruleFileName + "'" + "." // NON-NLS
                                + "\n\n" // NON-NLS
                                + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);

      return;

    }
    // The whole text area is written to ruleFileName; a false result shows the generic write error
    // and keeps the text marked as changed.
    if (!BossCatWriteFile.replaceTextInFile(ruleFileName,
                                           editRuleFileTextArea.getText())) {

      MessageLogger.showMessage(EditRuleFileDialog.this,
                                THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + ruleFileName + "'" + "." // NON-NLS
                                     , ERROR_WRITING_TO_FILE,
                                JOptionPane.ERROR_MESSAGE);

      return;

    } else {
      
      // The message depends on the error count from the last highlightDisplay run. The errors case
      // uses the four-argument form of the timed message.
      if (ruleFileErrors == 0) {
        MessageLogger.showTimedMessage(parentFrame, "Rule file saved ok.", "Rule File Saved Ok"); // NON-NLS
      } else {
        MessageLogger.showTimedMessage(parentFrame, "Rule file saved ok. (Errors exist).", "Rule File Saved Ok", 4); // NON-NLS
      }

      // Marks the text as unchanged, so the border loses its star and close, reload or load no
      // longer prompt.
      originalRuleText = editRuleFileTextArea.getText();

      ruleFileAreaScrollPane.setBorder(
	    BorderFactory.createTitledBorder(
		  new TitledBorder(""),
		  "Rule File : " + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1) // NON-NLS
		          + ((!originalRuleText.equals(editRuleFileTextArea.getText())) ? " *" : ""), // NON-NLS
		  TitledBorder.LEFT, TitledBorder.TOP,
          new Font(ruleFileAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
          Color.black));

      

      
      
      // These two static resets run only after a successful write; every failure path returns
      // before reaching them.
      BossCatContainsSimpleObject.initialiseHashMapsAndArrays();
      
      BossCatStringsLegalRuleFileMethods.clearAllHashMaps();
      
    }

  }


  /** Dispose of the rule file edit dialog if all is satisfactory. */
  private void disposeRoutine() {
    
    // Only YES_OPTION disposes the dialog and discards the edits. Any other answer keeps it open.
    if (!editRuleFileTextArea.getText().equals(originalRuleText)) {
      
      final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
                               (EditRuleFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
      
      if (optionChosen != JOptionPane.YES_OPTION) return;
      
    }
    
    // Ends the modal setVisible call made in the constructor, handing control back to the code
    // that created the dialog.
    dispose();

  }


  /**
   * Open the named ruleFileName and display it in the dialog.
   */
  private boolean openRuleFileAction(final String ruleFileName) {

    // The parameter hides the field of the same name. This method never updates ruleFileName, so
    // callers set it after a true result.
    final File ruleFile = new File(ruleFileName);

    // Each refusal shows a message and returns false with the text area untouched; every caller
    // stops on false.
    if (!ruleFile.exists()) {

      MessageLogger.showMessage(EditRuleFileDialog.this, "File :-" + "\n\n"
                                + ruleFileName + "\n\n" + " does not exist.",
                                BossCatStrings.toTitleCase("File Does Not Exist",
                                                    SystemPreferences.getDefinedWordBoundaryCharacters()),
                                JOptionPane.INFORMATION_MESSAGE);

      return false;

    } else if (!ruleFile.canRead()) {

      MessageLogger.showMessage(EditRuleFileDialog.this, "File :-" + "\n\n"
                                + ruleFileName + "\n\n" // NON-NLS
                                + "exists but cannot be read.", // NON-NLS
                                "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);

      return false;

    } else if (ruleFile.isDirectory()) {

      MessageLogger.showMessage(EditRuleFileDialog.this, "File :-" + "\n\n"
                                + ruleFileName + "\n\n" // NON-NLS
                                + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE); // NON-NLS

      return false;

    } else if (ruleFile.length() > 128000000L) {

      // A file over 128,000,000 bytes only gets a warning, and loading goes on.
      MessageLogger.showMessage(EditRuleFileDialog.this, "File :-" + "\n\n"
                                + ruleFileName + "\n\n" // NON-NLS
                                + " might be too big to load.\n\n"
                                + "You might wish to view / edit the file with another program, such as a file viewer,\n" //  NON-NLS
                                + "editor or word processor.\n\n"
                                + "However, " + "Data Med+c" // NON-NLS
                                + " will try to load the file."
                                + "\n\n", "Large Rule File", JOptionPane.INFORMATION_MESSAGE); // NON-NLS

    }

    // The whole file is read into one string before any length limit is applied.
    originalRuleText = BossCatReadFile.readWholeFileIntoString(ruleFileName);

    // Text longer than the maximum readable size is cut to that many characters and a notice is
    // appended. The notice becomes part of originalRuleText and the displayed text, so a later
    // save writes it to the file.
    if (originalRuleText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
      originalRuleText = originalRuleText.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
                          + "\n\n"
                          + "Further rules exist, but cannot be loaded.\n"; // NON-NLS
    }

    editRuleFileTextArea.setText(originalRuleText);

    editRuleFileTextArea.setCaretPosition(0);
    
    // Clearing the history after setText stops undo from stepping back into the previously loaded
    // text.
    editRuleFileTextArea.getUndoManager().discardAllEdits();

    editRuleFileTextArea.requestFocus();

    return true;

  }


  /** Save the contents of the ruleFileName to a named file. */
  private void saveAsAction() {
    // The chooser opens in the derived RuleFiles folder, with the current file preselected.
    final JFileChooser chooser = new JFileChooser(ruleFilesDirectory);

    chooser.setSelectedFile(new File(ruleFileName));

    final int returnVal = chooser.showSaveDialog(EditRuleFileDialog.this);

    if (returnVal == JFileChooser.APPROVE_OPTION) {

      // Only existing targets prompt, and any answer other than Yes cancels the whole save.
      if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
        
        final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
                                 (EditRuleFileDialog.this, ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE, OVERWRITE_EXISTING_FILE, JOptionPane.YES_NO_OPTION);
        
        // As with the discard prompts, only an explicit YES_OPTION lets an existing file be
        // overwritten.
        if (optionChosen != JOptionPane.YES_OPTION) return;
        
      }
      
      // The writable and readable checks apply only when the chosen file already exists.
      if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()
          && !new File(chooser.getSelectedFile().getAbsolutePath()).canWrite()) {
        
        MessageLogger.showMessage(EditRuleFileDialog.this,
                                  THERE_WAS_A_PROBLEM_WRITING_TO_FILE
                                  + "\n\n'"
                                  + chooser.getSelectedFile().getAbsolutePath()
                                  + "'" + "." + "\n\n" // NON-NLS
                                  + "The file is not writable.", ERROR_WRITING_TO_FILE,
                                  JOptionPane.ERROR_MESSAGE);
        
        return;
        
      }
      
      if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()
          && !new File(chooser.getSelectedFile().getAbsolutePath()).canRead()) {
        
        MessageLogger.showMessage(EditRuleFileDialog.this,
                                  THERE_WAS_A_PROBLEM_WRITING_TO_FILE
                                  + "\n\n'"
                                  + chooser.getSelectedFile().getAbsolutePath()
                                  + "'" + "." + "\n\n" // NON-NLS
                                  + "The file is not readable.", ERROR_WRITING_TO_FILE,
                                  JOptionPane.ERROR_MESSAGE);
        
        return;
        
      }
      
      if (!BossCatWriteFile.replaceTextInFile(chooser.getSelectedFile()
                                                  .getAbsolutePath(),
                                                  editRuleFileTextArea.getText())) {
        
        MessageLogger.showMessage(EditRuleFileDialog.this,
                                  THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'"
                                  + chooser.getSelectedFile().getAbsolutePath()
                                  + "'" + "." // NON-NLS
                                  , ERROR_WRITING_TO_FILE,
                                  JOptionPane.ERROR_MESSAGE);
        
        return;
        
      }

      // The dialog switches to the new file only after a successful write; later saves and border
      // titles use this name.
      ruleFileName =
        BossCatStrings.replace(chooser.getSelectedFile()
                                              .getAbsolutePath(), "\\", "/"); // NON-NLS

      if (ruleFileErrors == 0) {
        MessageLogger.showTimedMessage(parentFrame, "Rule file saved ok.", "Rule File Saved Ok"); // NON-NLS
      } else {
        MessageLogger.showTimedMessage(parentFrame, "Rule file saved ok. (Errors exist).", "Rule File Saved Ok", 4); // NON-NLS
      }
      
      originalRuleText = editRuleFileTextArea.getText();

      ruleFileAreaScrollPane.setBorder(
        BorderFactory.createTitledBorder(
          new TitledBorder(""),
          "Rule File : " + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1) // NON-NLS
               + ((!originalRuleText.equals(editRuleFileTextArea.getText())) ? " *" : ""), // NON-NLS
		  TitledBorder.LEFT, TitledBorder.TOP,
          new Font(ruleFileAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
          Color.black));

      // Retitles the errors border with the new name and the error count from the last highlight,
      // in the same form highlightDisplay uses.
      ruleFileErrorsAreaScrollPane.setBorder(
        BorderFactory.createTitledBorder(
          new TitledBorder(""),
          "Rule File : " + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1) // NON-NLS
                + " - Errors (" + ruleFileErrors + ")", // NON-NLS
		  TitledBorder.LEFT, TitledBorder.TOP,
          new Font(ruleFileErrorsAreaScrollPane.getFont().getFontName(),
                   Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));
      
      
      
      
      // As in saveAction, these resets run only on the success path.
      BossCatContainsSimpleObject.initialiseHashMapsAndArrays();
      
      BossCatStringsLegalRuleFileMethods.clearAllHashMaps();
      
    }

  }


  /** This method run through each line in the ruleFileName to validate the entries. */
  private void validateEntries(ArrayList<Integer> errorsAtLinesArrayList) {

    // Adds red highlights on top of those highlightDisplay left, appends to errorsSB and
    // increments ruleFileErrors. It runs only when highlightDisplay found no errors. Most errors
    // end the method at once, so usually only the first problem found is reported.
    final Highlighter ruleFilesHighlighter = editRuleFileTextArea.getHighlighter();
    
    
    // Section state for the whole file: whether each header was seen, how many lines counted
    // toward each section, and the minimum given in the optional header.
    boolean isMandatoryOrOptionalSectionPresent = false;
    
    boolean isMandatorySectionPresent = false;
    boolean isOptionalSectionPresent = false;
    
    int noMandatorySectionEntriesPresent = 0;
    int noOptionalSectionEntriesPresent = 0;
    
    int optionalArgumentCount = 0;
    
    final String[] lines = BossCatStrings.getAllFields(editRuleFileTextArea.getText(), "\n\r");

    int pos = 0;
    
    // Only the bare file name after the last '/' is compared. The result adds an information line,
    // not an error, and does not change ruleFileErrors.
    if (!isActiveRuleFileName(ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1))) { // NON-NLS
      
      errorsSB.append("Warning : The current rule file '"
    		  + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1)
    		  + "' is not active.\n"); // NON-NLS
    	
    } else {
        
      errorsSB.append("The current rule file '"
    		  + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1)
    		  + "' is active.\n"); // NON-NLS
    	
    }
    
    for (int i = 0; i < lines.length; i++) {
      
      // pos is the offset of line i in the text: each earlier line's length plus one separator
      // character. For lines of 5 and 8 characters, the third line starts at 5 + 1 + 8 + 1 = 15.
      if (i > 0) pos += lines[i - 1].length() + 1;
      final int indexOfTextToHighlightFrom = pos;
      final int indexOfTextToHighlightTo = indexOfTextToHighlightFrom + lines[i].length();

      // Matching uses the trimmed line, while highlights span the untrimmed range computed just
      // above.
      final String s = lines[i].trim();

      if (s.startsWith("#") || s.equals("")) {
        continue;
      }
      
      // ////////////////////////////////////////////////////////////////////////////////
      //
      // For example :-
      //
      // LEGAL_PATTERN_FILE_IGNORE_CASE=numberOrdinalsFile.txt
      // LEGAL_PATTERN_FILE_IGNORE_CASE="numberOrdinalsFile.txt"
      //
      // ////////////////////////////////////////////////////////////////////////////////
      
      if ((s.toUpperCase().startsWith("LEGAL_PATTERN_FILE_IGNORE_CASE") // NON-NLS
           || s.toUpperCase().startsWith("LEGAL_PATTERN_FILE") // NON-NLS
           || s.toUpperCase().startsWith("LEGAL_VALUE_FILE_IGNORE_CASE") // NON-NLS
           || s.toUpperCase().startsWith("LEGAL_VALUE_FILE")) // NON-NLS
          && s.indexOf("=") > 0) { // NON-NLS
        
        // The value after '=' is taken with any surrounding quotes removed. The prefix test uses
        // upper case, so lower-case keywords are checked here too, unlike in
        // getListFileNameIfThereIsOne.
        String listFileName = s.substring(s.indexOf("=") + 1).trim();
        
        // Needs at least two characters, so a lone quote is not stripped; "Towns.txt" becomes
        // Towns.txt.
        if (listFileName.length() >= 2 && listFileName.startsWith("\"") && listFileName.endsWith("\"")) {
          listFileName = listFileName.substring(1, listFileName.length() - 1);
        }

        // A name containing '/' or '\' is reported and ends validation, since names are always
        // resolved inside the system list files directory.
        if (listFileName.indexOf("/") >= 0
            || listFileName.indexOf("\\") >= 0) {
          
          try {
            ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
            		indexOfTextToHighlightTo,
            		new DefaultHighlighter.DefaultHighlightPainter(Color.red));
          } catch(BadLocationException e) {
            e.printStackTrace();
          }

          errorsSB.append("Error : Invalid entry : '" + s + "'. " // NON-NLS
                           + "\n    The List File name '" // NON-NLS
                           + listFileName
                           + "' must be a regular file name and cannot contain '/' or '\\' characters\n"); // NON-NLS
          
          errorsAtLinesArrayList.add(i + 1);
        	  
          ruleFileErrors += 1;
          
          return;
          
        } 
        
        // The bare name is resolved in the system list files directory, the same folder the popup
        // menu uses.
        listFileName = parentFrame.systemListFilesDirectory + "/" + listFileName;
        
        final File listFile = new File(listFileName);
  
        // Missing, unreadable and unwritable list files are each counted as errors, but validation
        // continues with the following lines.
        if (!listFile.exists()) {

          try {
            ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
            		indexOfTextToHighlightTo,
            		new DefaultHighlighter.DefaultHighlightPainter(Color.red));
          } catch(BadLocationException e) {
            e.printStackTrace();
          }

          errorsSB.append("Error : Entry : '" + s + "'. " // NON-NLS
                           + "\n    The List File called\n" // NON-NLS
                           + "    " + listFileName + "\n" + "    does not yet exist. You will need to create one.\n"); // NON-NLS
          
          errorsAtLinesArrayList.add(i + 1);
        	  
          ruleFileErrors += 1;
          
        } else if (!listFile.canRead()) {
      
          try {
            ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
            		indexOfTextToHighlightTo,
            		new DefaultHighlighter.DefaultHighlightPainter(Color.red));
          } catch(BadLocationException e) {
            e.printStackTrace();
          }

          errorsSB.append("Error : Entry : '" + s + "'. " // NON-NLS
                           + "\n    The List File called\n" // NON-NLS
                           + "    " + listFileName + "\n" +
                           "    exists but cannot be read. You will need to make the file readable.\n"); // NON-NLS
          
          errorsAtLinesArrayList.add(i + 1);
        	  
          ruleFileErrors += 1;
          
        } else if (!listFile.canWrite()) {
      
          try {
            ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
            		indexOfTextToHighlightTo,
            		new DefaultHighlighter.DefaultHighlightPainter(Color.red));
          } catch(BadLocationException e) {
            e.printStackTrace();
          }

          errorsSB.append("Error : Entry : '" + s + "'. " // NON-NLS
                           + "\n    The List File called\n" // NON-NLS
                           + "    " + listFileName + "\n" +
                           "    exists but cannot be written to. You will need to make the file writable.\n"); // NON-NLS
          
          errorsAtLinesArrayList.add(i + 1);
        	  
          ruleFileErrors += 1;
          
        }
        
      }
      
      // Either header, tested on the trimmed line, satisfies the whole-file rule that at least one
      // section exists.
      if (s.startsWith(":MANDATORY_SECTION") // NON-NLS
          || s.startsWith(":OPTIONAL_SECTION")) { // NON-NLS
        
        isMandatoryOrOptionalSectionPresent = true;
        
      }
      
      // The first :MANDATORY_SECTION resets the mandatory count; a second one is reported and ends
      // validation.
      if (s.startsWith(":MANDATORY_SECTION") // NON-NLS
          && !isMandatorySectionPresent) { // NON-NLS
        
        isMandatorySectionPresent = true;
        noMandatorySectionEntriesPresent = 0;
        
      } else if (s.startsWith(":MANDATORY_SECTION") // NON-NLS
                 && isMandatorySectionPresent) { // NON-NLS
        
        try {
          ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                            indexOfTextToHighlightTo,
                                            new DefaultHighlighter.DefaultHighlightPainter(Color.red));
        } catch(BadLocationException e) {
          e.printStackTrace();
        }
        
        errorsSB.append("Error : Only one MANDATORY_SECTION is permitted.\n"); // NON-NLS
          
        errorsAtLinesArrayList.add(i + 1);
    	  
        ruleFileErrors += 1;
        
        return;
        
      }
      
      if (s.startsWith(":OPTIONAL_SECTION") // NON-NLS
          && !isOptionalSectionPresent) { // NON-NLS
        
        isOptionalSectionPresent = true;
        noOptionalSectionEntriesPresent = 0;
        
        // The header must be followed by ':' and an integer. :OPTIONAL_SECTION :2 leaves ":2",
        // then "2", giving a minimum of 2; :OPTIONAL_SECTION 2 fails the ':' test.
        String optionalCount = s.substring(":OPTIONAL_SECTION".length()).trim(); // NON-NLS
        
        if (!optionalCount.startsWith(":")) { // NON-NLS
          
          try {
            ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                              indexOfTextToHighlightTo,
                                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));
          } catch(BadLocationException e) {
            e.printStackTrace();
          }
          
          errorsSB.append("Error : Invalid entry : '" + s + "'. " // NON-NLS
                           + "\n    The format should be :OPTIONAL_SECTION :n\n" // NON-NLS
                             + "    For example :       :OPTIONAL_SECTION :2\n"); // NON-NLS
          
          errorsAtLinesArrayList.add(i + 1);
      	  
          ruleFileErrors += 1;
          
          return;
          
        } else {
          optionalCount = optionalCount.substring(1);
        }
        
        
        
        // A non-integer after the colon, such as :x, ends validation with the same format message.
        if (!BossCatStrings.parsesToInteger(optionalCount)) {
          
          try {
            ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                              indexOfTextToHighlightTo,
                                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));
          } catch(BadLocationException e) {
            e.printStackTrace();
          }
          
          errorsSB.append("Error : Invalid entry : '" + s + "'. " // NON-NLS
                           + "\n    The format should be :OPTIONAL_SECTION :n\n" // NON-NLS
                             + "    For example :       :OPTIONAL_SECTION :2\n"); // NON-NLS
          
          errorsAtLinesArrayList.add(i + 1);
              
          ruleFileErrors += 1;
          
          return;
          
        }
        
        // Stored for the minimum-count checks after the loop.
        optionalArgumentCount = Integer.parseInt(optionalCount);
        
      } else if (s.startsWith(":OPTIONAL_SECTION") // NON-NLS
                 && isOptionalSectionPresent) { // NON-NLS
        
        try {
          ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                            indexOfTextToHighlightTo,
                                            new DefaultHighlighter.DefaultHighlightPainter(Color.red));
        } catch(BadLocationException e) {
          e.printStackTrace();
        }
        
        errorsSB.append("Error : Only one OPTIONAL_SECTION is permitted.\n"); // NON-NLS
        
        errorsAtLinesArrayList.add(i + 1);
    	  
        ruleFileErrors += 1;
        
        return;
        
      }
      
      // Words are split on the configured boundary characters with ':' removed, so section headers
      // such as :MANDATORY_SECTION stay single words.
      final String[] words =
        BossCatStrings.getAllWords(s, BossCatStrings.replace(SystemPreferences.getDefinedWordBoundaryCharacters(), ":", "")); // NON-NLS

      for (int j = 0; j < words.length; j++) {
        
        // The body acts only when j is 0, so the first word alone decides whether the line is a
        // key word entry, a function, or an error.
        if (j == 0 && isAValidRuleFileKeyWord(words[j])) {
          // LEGAL_ key words must contain =" and end with a quote: LEGAL_VALUE="abc" passes,
          // LEGAL_VALUE=abc fails.
          if (words[j].startsWith("LEGAL_")
              && (s.indexOf("=\"") < 0 || !s.endsWith("\""))) { // NON-NLS

            try {
              ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
            		  indexOfTextToHighlightTo,
            		  new DefaultHighlighter.DefaultHighlightPainter(Color.red));
            } catch(BadLocationException e) {
              e.printStackTrace();
            }

            errorsSB.append("Error : Invalid entry : '" + s + "'. "
                             + "\n    The format should be RULE_FILE_KEYWORD=\"value|fileName\"\n"
                             + "    For example : LEGAL_VALUE_IGNORE_CASE=\"CityTownNames.txt\"\n"); // NON-NLS

            errorsAtLinesArrayList.add(i + 1);
        	  
            ruleFileErrors += 1;
            
            return;
            
          }
        } else if (j == 0 && isAValidRuleFileFunction(words[j])) {
          
          // Gets the sentinel array when the line lacks '(' or ')', and otherwise the split
          // argument list.
          final String[] arguments = getRuleFileArguments(s);
          
          if (arguments == null) {
            
            // A null result passes only when the line is exactly the function word followed by ().
            if (!s.equals(words[j] + "()")) { // NON-NLS

              try {
                ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                		indexOfTextToHighlightTo,
                		new DefaultHighlighter.DefaultHighlightPainter(Color.red));
              } catch(BadLocationException e) {
                e.printStackTrace();
              }

              errorsSB.append("Error : Invalid entry : '" + s + "'. "
                               + "\n    The function should be written as :    '"
                               + words[j].toUpperCase() + "()'.\n"); // NON-NLS
              
              errorsAtLinesArrayList.add(i + 1);
          	  
              ruleFileErrors += 1;
              
              return;
              
            }
            
          } else if (arguments[0].equals("!!ERROR!!ERROR!!")) { // NON-NLS
            
            try {
              ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
            		  indexOfTextToHighlightTo,
            		  new DefaultHighlighter.DefaultHighlightPainter(Color.red));
            } catch(BadLocationException e) {
              e.printStackTrace();
            }

            errorsSB.append("Error : Invalid entry : '" + s + "'. "
                             + "\n    Missing '(' or ')'.\n"); // NON-NLS
            
            errorsAtLinesArrayList.add(i + 1);
        	  
            ruleFileErrors += 1;
            
            return;
            
          } else {
            
            // The line is checked wrapped as LEGAL_IF(...). This error adds no red highlight, only
            // the message, the line number and the count.
            if (!RuleFileInternalFunctions.isArgumentsCountAndTypeCorrect("LEGAL_IF(" + s + ")")) {

              errorsSB.append("Error : Invalid entry : '" + s + "'. "
                               + "\n    Check the count and types of the arguments.\n"); // NON-NLS
              
              errorsAtLinesArrayList.add(i + 1);
          	  
              ruleFileErrors += 1;
              
              return;
        	  
            }
            
          }
          
        } else {
          
          // A first word that is neither a key word nor a function is an error.
          if (j == 0) {
            
            try {
              ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
            		  indexOfTextToHighlightTo,
            		  new DefaultHighlighter.DefaultHighlightPainter(Color.red));
            } catch(BadLocationException e) {
              e.printStackTrace();
            }
            
            errorsSB.append("Error : Invalid entry : '" + s + "'.\n"); // NON-NLS
            
            errorsAtLinesArrayList.add(i + 1);
        	  
            ruleFileErrors += 1;
            
            return;
            
          }
 
        }

      }
      
      // Counts every line that reaches this point, section header lines included. Before any
      // header nothing is counted. After only the mandatory header, the mandatory count grows.
      // Once the optional header has been seen, every line counts toward the optional section,
      // whichever header came first.
      if (isMandatorySectionPresent && !isOptionalSectionPresent) {
        noMandatorySectionEntriesPresent += 1;
      } else if (!isMandatorySectionPresent && isOptionalSectionPresent) {
        noOptionalSectionEntriesPresent += 1;
      } else if (isOptionalSectionPresent) {
        noOptionalSectionEntriesPresent += 1;
      }

    }
    
    if (!isMandatoryOrOptionalSectionPresent) {
      
      errorsSB.append("Error : There is no entry for either a :MANDATORY_SECTION or an :OPTIONAL_SECTION.\n" // NON-NLS
                       + "    At least one of these sections is required.\n"); // NON-NLS
      
      errorsAtLinesArrayList.add(1);
  	  
      ruleFileErrors += 1;
      
      return;
      
    }
    
    // The empty-section highlight covers only the header word, located by
    // getIndexOfMandatorySection.
    if (isMandatorySectionPresent && noMandatorySectionEntriesPresent == 0) {

      try {
        ruleFilesHighlighter.addHighlight(getIndexOfMandatorySection(),
                                          getIndexOfMandatorySection() + ":MANDATORY_SECTION".length(),
                                          new DefaultHighlighter.DefaultHighlightPainter(Color.red));
      } catch(BadLocationException e) {
        e.printStackTrace();
      }
      
      errorsSB.append("Error : The :MANDATORY_SECTION section is empty.\n"
                       + "    Either put an entry in or remove the :MANDATORY_SECTION section tag.\n"); // NON-NLS
      
      errorsAtLinesArrayList.add(1);
  	  
      ruleFileErrors += 1;
      
      return;
      
    }
    
    if (isOptionalSectionPresent && noOptionalSectionEntriesPresent == 0) {

      try {
        ruleFilesHighlighter.addHighlight(getIndexOfOptionalSection(),
                                          getIndexOfOptionalSection() + ":OPTIONAL_SECTION".length(),
                                          new DefaultHighlighter.DefaultHighlightPainter(Color.red));
      } catch(BadLocationException e) {
        e.printStackTrace();
      }
      
      errorsSB.append("Error : The :OPTIONAL_SECTION section is empty.\n"
                       + "    Either put an entry in or remove the :OPTIONAL_SECTION section tag.\n"); // NON-NLS
      
      errorsAtLinesArrayList.add(1);
  	  
      ruleFileErrors += 1;
      
      return;
      
    }
    

    // With :OPTIONAL_SECTION :3, a count of 2 is too few and ends validation. A count of exactly 3
    // is also reported, with a suggestion to move the entries to the mandatory section.
    if (isOptionalSectionPresent
        && noOptionalSectionEntriesPresent < optionalArgumentCount) {

      try {
        ruleFilesHighlighter.addHighlight(getIndexOfOptionalSection(),
                                          getIndexOfOptionalSection() + ":OPTIONAL_SECTION".length(),
                                          new DefaultHighlighter.DefaultHighlightPainter(Color.red));
      } catch(BadLocationException e) {
        e.printStackTrace();
      }
      
      errorsSB.append("Error : The :OPTIONAL_SECTION section has too fewer than the\n"
                       + "    minimum number of entries specified for it (" + optionalArgumentCount + ").\n"); // NON-NLS
      
      ruleFileErrors += 1;
      
      errorsAtLinesArrayList.add(1);
  	  
      return;
      
    } else if (isOptionalSectionPresent
               && noOptionalSectionEntriesPresent == optionalArgumentCount) {
      
      try {
        ruleFilesHighlighter.addHighlight(getIndexOfOptionalSection(),
                                          getIndexOfOptionalSection() + ":OPTIONAL_SECTION".length(),
                                          new DefaultHighlighter.DefaultHighlightPainter(Color.red));
      } catch(BadLocationException e) {
        e.printStackTrace();
      }
      
      errorsSB.append("Error : The :OPTIONAL_SECTION section has only the bare\n"
                       + "    minimum number of entries specified for it (" + optionalArgumentCount + ").\n"
                       + "    Consider putting these entries in the :MANDATORY_SECTION instead.\n"); // NON-NLS
      
      errorsAtLinesArrayList.add(1);
  	  
      ruleFileErrors += 1;	  
      
    }

  }


  /**
   * Returns the text offset of the first line whose trimmed text starts with :OPTIONAL_SECTION, or
   * 0 when none does. For the lines '# x' and '  :OPTIONAL_SECTION :2', pos is 3 + 1 = 4 and the
   * header sits at 2 within its line, giving 6.
   */
  private int getIndexOfOptionalSection() {
    
    final String[] lines = BossCatStrings.getAllFields(editRuleFileTextArea.getText(), "\r\n");
    
    int pos = 0;
    
    for (int i = 0; i < lines.length; i++) {
      
      if (i > 0) pos = pos + lines[i - 1].length() + 1;
        
        if (lines[i].trim().startsWith(":OPTIONAL_SECTION")) { // NON-NLS

        return pos + lines[i].indexOf(":OPTIONAL_SECTION"); // NON-NLS

      }
      
    }
    
    return 0;
    
  }


  /**
   * Mandatory counterpart of getIndexOfOptionalSection, with the same offset arithmetic and the
   * same result of 0 when no header exists.
   */
  private int getIndexOfMandatorySection() {
    
    final String[] lines = BossCatStrings.getAllFields(editRuleFileTextArea.getText(), "\r\n");
    
    int pos = 0;
    
    for (int i = 0; i < lines.length; i++) {
      
      if (i > 0) pos = pos + lines[i - 1].length() + 1;
        
        if (lines[i].trim().startsWith(":MANDATORY_SECTION")) { // NON-NLS

        return pos + lines[i].indexOf(":MANDATORY_SECTION"); // NON-NLS

      }
      
    }
    
    return 0;
    
  }


  /**
   * Returns the sentinel array when '(' or ')' is missing. Otherwise the whole line is split at
   * commas outside single quotes. null is returned only when the text from the first '(' up to the
   * last ')' trims to empty.
   */
  private String[] getRuleFileArguments(String s) {
    
    if (s.indexOf("(") >= 0 && s.indexOf(")") >= 0) { // NON-NLS

      final String arguments = s.substring(s.indexOf("("), s.lastIndexOf(")")).trim(); // NON-NLS

      if (arguments.equals("")) return null;

      final String[] individualArguments =
        BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');

      return individualArguments;

    }

    return new String[] { "!!ERROR!!ERROR!!" // NON-NLS
        };

  }


  /**
   * True where an inserted entry would run into existing text: at the very start or end of the
   * text, or right after a character that is neither whitespace nor ')'. In "ABC DEF", caret 3
   * follows 'C' and gives true; caret 4 follows the space and gives false.
   */
  boolean isCaretPositionInAnotherFunction(final String s,
                                                  final int caretPosition) {
    
    if (caretPosition == s.length() || caretPosition == 0) {
      return true;
    } else if (caretPosition > 0
               && !Character.isWhitespace(s.charAt(caretPosition - 1))
               && s.charAt(caretPosition - 1) != ')') {  // NON-NLS
      return true;
    }
    
    return false;
    
  }


  /**
   * Walks back to the start of the caret's line, skips leading whitespace, and reports whether the
   * first other character is '#'. In "x\n  # c" with the caret at 6, the walk back stops at 2 and
   * the forward walk stops on '#' at 4, so the result is true.
   */
  boolean isCaretPositionOnACommentLine(final String s,
                                                final int caretPosition) {
    
    int localCaretPosition = caretPosition;
    
    // Work left to the start of the line ...
    
    while (localCaretPosition > 0 && localCaretPosition <= s.length() && s.charAt(localCaretPosition - 1) != '\n') {
      localCaretPosition--;
    }
    
    // Work from the line start right ...
    
    while (localCaretPosition < s.length() - 1 && Character.isWhitespace(s.charAt(localCaretPosition))
                                                && s.charAt(localCaretPosition) != '\n'
                                                && s.charAt(localCaretPosition) != '#') {
      localCaretPosition++;
    }
    
    // The bounds check covers empty text, where charAt would fail.
    if (localCaretPosition < s.length() && s.charAt(localCaretPosition) == '#') { // NON-NLS
      return true;
    }
    
    return false;
    
  }
  
  
  /**
   * This routine is called when the user is adding a file names function to
   * enable them to browse to a set of file names
   */
  String getBrowseForFileNames() {
  	
    // Starts in the system equivalents folder and turns the choice into a quoted argument. The
    // base directory text is replaced by (' and ') is appended, so with base /base and choice
    // /base/Equivs/e.txt the result is ('/Equivs/e.txt'). Cancelling returns the empty string,
    // which the caller treats as no choice.
    final JFileChooser chooser = new JFileChooser(parentFrame.systemEquivalentsFileDirectory);
    final LenientFileFilter lenientFileFilter =  new LenientFileFilter();
    
    chooser.setFileFilter(lenientFileFilter);
    
    final int returnVal = chooser.showOpenDialog(this);
    
    if (returnVal == JFileChooser.APPROVE_OPTION) {

      String fileName = 
        BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
        
        fileName =
          BossCatStrings.replace(fileName, parentFrame.systemBaseDirectory, "('"); // NON-NLS
          
      return fileName + "')"; // NON-NLS
      
    }
    
    return "";
    
  }
  
  
  private void highlightDisplay() {
    
    // Stops a rerun while one is in progress. Handlers that must force a run after loading a file
    // clear the flag first.
    if (inHighlighter) return;
    
    final ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();
    
    // Each run starts from nothing: the errors text, the error count and every highlight are
    // cleared, so results never pile up across runs.
    editRuleFileErrorsTextArea.setText("");
    
    inHighlighter = true;
    
    errorsSB = new StringBuffer("");
    
    ruleFileErrors = 0;
    
    final Highlighter ruleFilesHighlighter = editRuleFileTextArea.getHighlighter();
    ruleFilesHighlighter.removeAllHighlights();
    
    final String text = editRuleFileTextArea.getText();
    
    final String[] linesArray = BossCatStrings.getAllFields(text, "\n\r");
    
    int pos = 0;
    int nth;
    int indexOfTextToHighlightFrom;
    int indexOfTextToHighlightTo;
    
    for (int i = 0; i < linesArray.length; i++) {
      
      // Blank and comment lines are skipped but still advance pos by their length plus one,
      // keeping later offsets in step with the text.
      if (linesArray[i].trim().equals("") || linesArray[i].trim().startsWith("#")) { // NON-NLS

        pos += linesArray[i].length() + 1;

        continue;

      }
      
      // The start offset begins at the line start. A function's highlight begins from here, or
      // from the last key word found earlier on the same line.
      indexOfTextToHighlightFrom = pos;
      
      try {
      
        final String[] words =
          BossCatStrings.getAllWords(linesArray[i].trim(),
                              BossCatStrings.replace(SystemPreferences.getDefinedWordBoundaryCharacters(), ":", "")); // NON-NLS
          
        for (int j = 0; j < words.length; j++) {

          // nth counts earlier equal words on the line, so a repeated word is located at its own
          // occurrence. For the words A, B, A, the third word gets nth 2 and is found at the
          // second A.
          nth = 1;
          
          for (int k = 0; k < j; k++) {
            if (words[k].equals(words[j])) {
              nth++;
            }
          }
          
          if (isAValidRuleFileKeyWord(words[j])) {
            
            // The nth index is searched in the untrimmed line, so adding pos gives the right
            // document offset even for indented lines.
            indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfString(linesArray[i], words[j], nth);
            indexOfTextToHighlightTo = pos + BossCatStrings.getNthIndexOfString(linesArray[i], words[j], nth)
                + words[j].length();

            // The check box controls only these colour highlights; red error marks are added
            // whether or not it is selected.
            if (highlightingOnCheckBoxMenuItem.isSelected()) {
              ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                                indexOfTextToHighlightTo,
                                                new DefaultHighlighter.DefaultHighlightPainter
                                                    (SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR));
            }

            // A LEGAL_ line not ending in a quote is marked red from just after its last quote to
            // the line end. With no quote at all, lastIndexOf gives -1 and the mark covers the
            // whole line.
            if (linesArray[i].trim().startsWith("LEGAL_") // NON-NLS
                && !linesArray[i].trim().endsWith("\"")) { // NON-NLS
              
              indexOfTextToHighlightFrom = pos + linesArray[i].lastIndexOf("\"") + 1;
              indexOfTextToHighlightTo = pos + linesArray[i].length();
              
              ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                                indexOfTextToHighlightTo,
                                                new DefaultHighlighter.DefaultHighlightPainter(Color.red));
              
              errorsSB.append("Error : Invalid entry in line : " + linesArray[i].trim() + ".\n"); // NON-NLS

              errorsAtLinesArrayList.add(i + 1);
          	  
              ruleFileErrors += 1;
              
            }
            
          } else if (isAValidRuleFileFunction(words[j])) {
            
            // A function is coloured from the start offset to the end of the line, arguments
            // included.
            indexOfTextToHighlightTo = pos + linesArray[i].length();
            
            if (highlightingOnCheckBoxMenuItem.isSelected()) {
              
              ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                                indexOfTextToHighlightTo,
                                                new DefaultHighlighter.DefaultHighlightPainter
                                                  (SystemColours.RULE_FILE_FUNCTION_BACKGROUND_COLOUR));
              
            }
            
            // A function line not ending in ')' is marked red after its last ')', or over the
            // whole line when there is none.
            if ((linesArray[i].trim().endsWith(")")) == false) { // NON-NLS

              indexOfTextToHighlightFrom = pos + linesArray[i].lastIndexOf(")") + 1;
              indexOfTextToHighlightTo = pos + linesArray[i].length();

              ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                                indexOfTextToHighlightTo,
                                                new DefaultHighlighter.DefaultHighlightPainter(Color.red));

              errorsSB.append("Error : Invalid entry in line : " + linesArray[i].trim() + ".\n"); // NON-NLS

              errorsAtLinesArrayList.add(i + 1);
          	  
              ruleFileErrors += 1;
              
            }
            
          } else if (j == 0) {

            // An unknown first word marks the whole line red; unknown later words are left alone.
            indexOfTextToHighlightTo = pos + linesArray[i].length();

            ruleFilesHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                              indexOfTextToHighlightTo,
                                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));
 
            errorsSB.append("Invalid entry : " + linesArray[i].trim() + ".\n"); // NON-NLS

            errorsAtLinesArrayList.add(i + 1);
        	  
            ruleFileErrors += 1;
            
          }
          	 
        }
        
      } catch (BadLocationException ex) {
        
        // A bad location skips only the rest of that line; pos is still advanced below.
        ex.printStackTrace();
        
      }
      
      // The same plus-one step as for skipped lines, so offsets stay aligned with the text.
      pos += linesArray[i].length() + 1; // Include the line separator
        
    }
    
    // validateEntries runs only after a clean first pass, so the errors shown come from one of the
    // two passes, never both.
    if (ruleFileErrors == 0) validateEntries(errorsAtLinesArrayList);
    
    // The red button panel gets the 1-based error line numbers and the total line count.
    redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList, linesArray.length);
    
    editRuleFileErrorsTextArea.setText(errorsSB.toString());
    
    editRuleFileErrorsTextArea.setCaretPosition(0);
    
    updateEditMenuUndoRedoMenuItems();
    
    ruleFileErrorsAreaScrollPane.setBorder(
      BorderFactory.createTitledBorder(
        new TitledBorder(""),
        "Rule File : " + ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1) // NON-NLS
             + " - Errors (" + ruleFileErrors + ")", TitledBorder.LEFT, TitledBorder.TOP, // NON-NLS
        new Font(ruleFileErrorsAreaScrollPane.getFont().getFontName(),
                 Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));
    
    // Cleared so the next caller, including the delay timer, can run a highlight again.
    inHighlighter = false;
    
    // Setting isInDelay here stops a key-release delay timer that is still waiting from running a
    // second highlight.
    isInDelay = true;
    
    // Focus returns to the text, so typing can go on after a menu, list or button action.
    editRuleFileTextArea.requestFocus();
    
  }


  /**
   * Compares the upper-cased word with the part of each east function entry before its '('; Name
   * matches an entry NAME(S).
   */
  private boolean isAValidRuleFileFunction(final String functionStub) {
    
    final String functionStubUpperCase = functionStub.toUpperCase();
    
    String functionStubFromJList;
    
    for (int i = 0; i < ruleFileFunctionsEastJList.getModel().getSize(); i++) {
      
      functionStubFromJList = ruleFileFunctionsEastJList.getModel().getElementAt(i).toString();
      functionStubFromJList = functionStubFromJList.substring(0, functionStubFromJList.indexOf("("));
      
      if (functionStubFromJList.equals(functionStubUpperCase)) return true;
      
    }
    
    return false;
    
  }
  
  
  /**
   * Exact match of the upper-cased word against the east key word entries, so lower-case key words
   * in the text are accepted.
   */
  private boolean isAValidRuleFileKeyWord(final String s) {
    
    final String wordInUpperCase = s.toUpperCase();
    
    for (int i = 0; i < keyWordEastJList.getModel().getSize(); i++) {
      
      if (keyWordEastJList.getModel().getElementAt(i).toString().equals(wordInUpperCase)) return true;
      
    }
    
    return false;
    
  }
  
  
  /**
   * Undo and Undo All follow canUndo, Redo and Redo All follow canRedo, and Clear Undo is enabled
   * when either is true.
   */
  private void updateEditMenuUndoRedoMenuItems() {

    undoMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canUndo());
    redoMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canRedo());
    
    undoAllMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canUndo());
    redoAllMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canRedo());
    
    initialiseUndoMenuItem.setEnabled(editRuleFileTextArea.getUndoManager().canUndo() || editRuleFileTextArea.getUndoManager().canRedo());
    
  }

  
  /**
   * Recomputes the constructor's divider positions from the screen width, 1128 and 313 on a
   * 1920-pixel screen, then repaints. Panel visibility is left to the caller.
   */
  public void resetDividers() {
	  
      final int frameWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
	  splitPaneEast.setDividerLocation(frameWidth / 5 * 3);
	  splitPaneWest.setDividerLocation(frameWidth / 6);
	  repaint();
	  
  }
  
  
  /**
   * Case-sensitive comparison of a bare file name against each name the parent frame reports as
   * active. The loop does not stop early, and only a match sets the result to true.
   */
  private boolean isActiveRuleFileName(final String ruleFileName) {

	boolean isActiveRuleFileName = false;

	final String[] activeRuleFileNames =
      IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.getActiveDataClassFiles(parentFrame);

    for (int j = 0; j < activeRuleFileNames.length; j++) {
      
      if (ruleFileName.equals(activeRuleFileNames[j])) isActiveRuleFileName = true;
      
    }
  
    return isActiveRuleFileName;
    
  }

}
