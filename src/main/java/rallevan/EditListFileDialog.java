/*
 * Edits a plain-text list file, one entry per line, in a text area, with a read-only panel below
 * that lists repeated entries and a side panel that receives the erroring line numbers. Edit
 * actions and undo or redo steps end in updateCountInBorder, which recounts non-blank lines and
 * puts '*' in the title when the text differs from originalListText. It then reruns
 * validateEntries to rebuild the highlights and the warnings. Typing instead restarts a 2 second
 * one-shot timer that does the same refresh once typing pauses. Opening or saving resets
 * originalListText, and saving also clears two shared caches.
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
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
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
import genericfunctions.CreateRuleFileStub;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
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
 * The constructor builds the whole UI, loads the file and shows the dialog. Every handler is an
 * inner class that calls back into the private action methods, so they all share the text area,
 * the file name and the baseline text held in the fields below.
 */
public class EditListFileDialog extends FindDuplicatesJDialog {

    /**
     * Title shared by every write-failure message in saveAction and saveAsAction.
     */
    private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
    private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
    private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
    private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";
    /**
     * Shared by the menu bar item and the popup item so both show the same label.
     */
    private static final String CREATE_A_RULE_FILE_REFERENCING_THIS_LIST = "Create A Rule File Referencing This List ...";

    /**
     * The editable list. Its undo manager backs every undo and redo item, and validateEntries
     * draws its duplicate highlights directly on this area.
     */
    private FindDuplicatesTextArea editListFileTextArea = null;

    /**
     * Not final: LoadNewListFile and saveAsAction replace it, both storing it with forward
     * slashes. The title code relies on that when it takes the text after the last '/'.
     */
    private String listFileName;
    /**
     * Baseline text from the last open or save. Every discard prompt and the '*' in the title
     * compare the current text against it with equals.
     */
    private String originalListText;
    /**
     * Never added to the layout. Only its foreground colour is read, to colour the titled borders.
     */
    private final FindDuplicatesJLabel labelForBorderTitleFont;
    private final FindDuplicatesJScrollPane listFileTextAreaScrollPane;
    private FindDuplicatesTextField findTextField;
    private FindDuplicatesCheckBox matchCaseCheckBox;
    /**
     * Owner window. It also supplies the list and rule directories, the external editor name and
     * the target for timed messages.
     */
    private final FindDuplicatesJFrame parentFrame;
    /**
     * Read-only area beneath the list that validateEntries fills with one warning per repeated
     * line.
     */
    private FindDuplicatesTextArea editListFileTestTextArea;
    private JComponent editListFileTestScrollPane;
    /**
     * Number of repeats found by the latest validateEntries. Both save paths validate first, so
     * the save message reflects the text being written.
     */
    private int fileErrors;
    /**
     * Rebuilt from empty on each validation, so it only ever holds warnings for the current text.
     */
    private StringBuffer errorsSB;
    /**
     * Unlike the other menu items these are kept as fields, so updateEditMenuUndoRedoMenuItems can
     * enable or disable them after each change.
     */
    private FindDuplicatesJMenuItem undoMenuItem;
    private FindDuplicatesJMenuItem redoMenuItem;
    private FindDuplicatesJMenuItem undoAllMenuItem;
    private FindDuplicatesJMenuItem redoAllMenuItem;
    private FindDuplicatesJMenuItem initialiseUndoMenuItem;
    /**
     * Created with the text area and refreshed by validateEntries with the erroring line numbers
     * and the total line count.
     */
    private RedButtonPanel redButtonPanel;

    /**
     * Steps run in a fixed order: menus, the list area, the red button panel and the errors area,
     * then the file load, and only then the south panel, sizing and the first refresh. The final
     * updateCountInBorder needs the undo menu-item fields, the red button panel and the errors
     * pane to exist already, so it cannot move earlier.
     */
    public EditListFileDialog(FindDuplicatesJFrame parentFrame, String listFileName) {
        // The title is the parent's module name followed by ' - Edit List File'.
        super(parentFrame, parentFrame.systemCalledByModuleName + " - Edit List File", true);
        this.parentFrame = parentFrame;
        this.listFileName = listFileName;

        setLayout(new BorderLayout());

        // ---------
        // Create a top menu bar.
        FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
        FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();

        FindDuplicatesJMenuItem reloadMenuItem;
        FindDuplicatesJMenuItem loadNewListFileMenuItem;
        FindDuplicatesJMenuItem saveMenuItem;
        FindDuplicatesJMenuItem saveAsMenuItem;
        FindDuplicatesJMenuItem closeMenuItem;

        JMenuBar menuBar = new JMenuBar();
        // Icons are loaded as classpath resources through this class's loader, so the icon paths
        // are resource paths, not file paths.
        ClassLoader classLoader = this.getClass().getClassLoader();

        reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
        reloadMenuItem.addActionListener(new ReloadFileActionListener());
        reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/ReloadSourceFile16.gif"));
        reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
        fileMenu.add(reloadMenuItem);
        fileMenu.add(new FindDuplicatesMenuSeparator());

        loadNewListFileMenuItem = new FindDuplicatesJMenuItem("Load New List File");
        loadNewListFileMenuItem.addActionListener(new LoadNewListFileActionListener());
        loadNewListFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/EditListFile16.gif"));
        // The mask constants are distinct bits, so adding them gives the same value as OR-ing
        // them, here Ctrl+Shift+N.
        loadNewListFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        fileMenu.add(loadNewListFileMenuItem);
        fileMenu.add(new FindDuplicatesMenuSeparator());

        saveMenuItem = new FindDuplicatesJMenuItem("Save");
        saveMenuItem.addActionListener(new SaveActionListener());
        saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/Save16.gif"));
        saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        fileMenu.add(saveMenuItem);
        fileMenu.add(new FindDuplicatesMenuSeparator());

        saveAsMenuItem = new FindDuplicatesJMenuItem("Save As ...");
        saveAsMenuItem.addActionListener(new SaveAsActionListener());
        saveAsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/SaveAs16.gif"));
        saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        fileMenu.add(saveAsMenuItem);
        fileMenu.add(new FindDuplicatesMenuSeparator());

        closeMenuItem = new FindDuplicatesJMenuItem("Close");
        closeMenuItem.addActionListener(new CloseActionListener());
        closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/Close16.gif"));
        closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        fileMenu.add(closeMenuItem);

         undoMenuItem = new FindDuplicatesJMenuItem("Undo");
        undoMenuItem.addActionListener(new UndoActionListener());
        undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/Undo16.gif"));
        undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
        editMenu.add(undoMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
        undoAllMenuItem.addActionListener(new UndoAllActionListener());
        undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/UndoAll16.gif"));
        undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK ));
        editMenu.add(undoAllMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        redoMenuItem = new FindDuplicatesJMenuItem("Redo");
        redoMenuItem.addActionListener(new RedoActionListener());
        redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/Redo16.gif"));
        redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
        editMenu.add(redoMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
        redoAllMenuItem.addActionListener(new RedoAllActionListener());
        redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/RedoAll16.gif"));
        redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        editMenu.add(redoAllMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        // Labelled 'Clear Undo': it empties the undo history and does not revert any text.
        initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
        initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
        initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/InitialiseUndo16.gif"));
        // Needs Ctrl, Shift and Alt held together with U.
        initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK + ActionEvent.ALT_MASK ));
        editMenu.add(initialiseUndoMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem allToCaseUpperMenuItem = new FindDuplicatesJMenuItem("Convert All To Upper Case");
        allToCaseUpperMenuItem.addActionListener(new ConvertAllToUpperCaseActionListener());
        allToCaseUpperMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/ConvertToUpperCase16.gif"));
        allToCaseUpperMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
        editMenu.add(allToCaseUpperMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem allToCaseLowerMenuItem = new FindDuplicatesJMenuItem("Convert All To Lower Case");
        allToCaseLowerMenuItem.addActionListener(new ConvertAllToLowerCaseActionListener());
        allToCaseLowerMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/ConvertToLowerCase16.gif"));
        allToCaseLowerMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
        editMenu.add(allToCaseLowerMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem allToCaseTitleMenuItem = new FindDuplicatesJMenuItem("Convert All To Title Case");
        allToCaseTitleMenuItem.addActionListener(new ConvertAllToTitleCaseActionListener());
        allToCaseTitleMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/ConvertToTitleCase16.gif"));
        allToCaseTitleMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
        editMenu.add(allToCaseTitleMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem allToCaseSentenceMenuItem = new FindDuplicatesJMenuItem("Convert All To Sentence Case");
        allToCaseSentenceMenuItem.addActionListener(new ConvertAllToSentenceCaseActionListener());
        allToCaseSentenceMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/ConvertToSentenceCase16.gif"));
        allToCaseSentenceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        editMenu.add(allToCaseSentenceMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem removeAdditionalSpaceMenuItem = new FindDuplicatesJMenuItem("Remove All Additional White Space");
        removeAdditionalSpaceMenuItem.addActionListener(new RemoveAllAdditionalWhiteSpaceActionListener());
        removeAdditionalSpaceMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/RemoveAdditionalWhiteSpace16.gif"));
        removeAdditionalSpaceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK));
        editMenu.add(removeAdditionalSpaceMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
        removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
        removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
        removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
        editMenu.add(removeDuplicatedEntriesMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
        removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
        removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/RemoveBlankEntries16.gif"));
        removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
        editMenu.add(removeBlankEntriesMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
        sortEntriesMenuItem.addActionListener(new SortActionListener());
        sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/Sort16.gif"));
        sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        editMenu.add(sortEntriesMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());

        // Only the listener and accelerator are set here. No label or icon is passed, so the
        // item's appearance comes from its own class.
        FindDuplicatesTidyDisplayJMenuItem tidyDisplayPopupMenuItem = new FindDuplicatesTidyDisplayJMenuItem();
        editMenu.add(tidyDisplayPopupMenuItem);
        tidyDisplayPopupMenuItem.addActionListener(new TidyButtonActionListener());
        tidyDisplayPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK ));
        editMenu.add(new FindDuplicatesMenuSeparator());


        FindDuplicatesJMenuItem createDefaultRuleFileReferencingListFileMenuItem = new FindDuplicatesJMenuItem(CREATE_A_RULE_FILE_REFERENCING_THIS_LIST);
        createDefaultRuleFileReferencingListFileMenuItem.addActionListener(new CreateDefaultRuleFileReferencingListFileActionListener());
        createDefaultRuleFileReferencingListFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/CreateReferringRuleFile16.gif"));
        // KeyEvent.CTRL_MASK has the same value as the ActionEvent.CTRL_MASK used for the other
        // items, so this is a plain Ctrl modifier.
        createDefaultRuleFileReferencingListFileMenuItem
                .setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
        editMenu.add(createDefaultRuleFileReferencingListFileMenuItem);

        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        setJMenuBar(menuBar);

        // ----------
        // A plain label that is used to get the defined title font for labels.
        labelForBorderTitleFont  = new FindDuplicatesJLabel("dummy");

        // ---------
        // The main display panel.
        JPanel listAndButtonPanel = new JPanel(new BorderLayout());
        // ----------
        // Add the text field to the scroll pane and then add it to the panel.
        editListFileTextArea = new FindDuplicatesTextArea("", 15, 15);
        editListFileTextArea.setToolTipText("Right click for options.");
        // A right-click builds a fresh popup each time. Key releases drive the delayed recount and
        // validation.
        editListFileTextArea.addMouseListener(new EditListFileTextAreaMouseListener());
        editListFileTextArea.addKeyListener(new EditListFileTextAreaKeyListener());
        listFileTextAreaScrollPane = new FindDuplicatesJScrollPane(editListFileTextArea);
        editListFileTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        editListFileTextArea.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        // A monospaced font keeps entries column-aligned. Its size follows the user's field font
        // preference.
        editListFileTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));
        // The initial title shows just the file name: the text after the last '/', or the whole
        // name when there is none. For example, '/lists/colours.txt' gives 'colours.txt'.
        // updateCountInBorder later replaces it with a version that adds the line count.
        listFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "List File : "
                + listFileName.substring(listFileName.lastIndexOf("/") + 1), TitledBorder.LEFT, TitledBorder.TOP,
                new Font(listFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences
                        .getLabelFontSize()), labelForBorderTitleFont.getForeground()));
        editListFileTextArea.setEditable(true);
        editListFileTextArea.setCaretPosition(0);

        // The red button functions.
        redButtonPanel = new RedButtonPanel(editListFileTextArea);
        // Add the red button scroll pane to the main panel.
        FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanel);

        // Add the panes to the main panel.
        listAndButtonPanel.add(BorderLayout.CENTER, listFileTextAreaScrollPane);
        // Wrapped in its own scroll pane on the east side, so a long column of buttons scrolls
        // independently of the list.
        listAndButtonPanel.add(BorderLayout.EAST, redButtonPanelFunctionsScrollPane);

        // --------------------
        // The errors text area, shown below the list file text area.
        editListFileTestTextArea = new FindDuplicatesTextArea("", 15, 5);
        editListFileTestScrollPane = new FindDuplicatesJScrollPane(editListFileTestTextArea);
        editListFileTestTextArea.setForeground(Color.orange.darker());
        editListFileTestTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
        editListFileTestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "List File : "
                + listFileName.substring(listFileName.lastIndexOf("/") + 1) + " - Errors", TitledBorder.LEFT,
                TitledBorder.TOP, new Font(editListFileTestScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences
                        .getLabelFontSize()), labelForBorderTitleFont.getForeground()));
        // Read-only because it is output: validateEntries overwrites it on each validation.
        editListFileTestTextArea.setEditable(false);
        editListFileTestTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
        editListFileTestTextArea.setCaretPosition(0);

        // Get the dimensions of the screen.
        int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
        // Both dimensions are the screen size less 40 pixels, and the dialog is later sized 20
        // less again. For example, a 1920x1080 screen gives a 1860x1020 dialog.
        int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

        // Split vertically: the list and red buttons on top, the errors below.
        JSplitPane centerPanelSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, listAndButtonPanel,
                editListFileTestScrollPane);
        // The divider sits at four sixths of frameHeight, with integer division first: 1040 / 6 =
        // 173, times 4 = 692 pixels for the top pane.
        centerPanelSplitPane.setDividerLocation((frameHeight / 6) * 4);


        // The wait cursor covers the file read, which can take a while for large files.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // On failure the constructor stops here, after openListFileAction has shown its message.
        // The south panel, close handling, sizing and setVisible are all skipped, so the dialog is
        // never shown.
        if (!openListFileAction(listFileName))
            return;

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // -------------------------------

        // The bottom south panel with buttons etc.
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        // Add the Find field
        southPanel.add(new FindDuplicatesBoldJLabel("Find"));
        findTextField = new FindDuplicatesTextField("", 20);
        southPanel.add(findTextField);

        // Add a check box for matching the case of find text entered.
        matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
        southPanel.add(matchCaseCheckBox);
        matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
        matchCaseCheckBox.setBackground(southPanel.getBackground());

        FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
        findButton.setMnemonic(KeyEvent.VK_I);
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

        // Indicate a new set of options.
        southPanel.add(new FindDuplicatesJLabel("  |  "));

        FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
        saveButton.setMnemonic(KeyEvent.VK_S);
        saveButton.addActionListener(new SaveActionListener());
        southPanel.add(saveButton);

        FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton();
        saveAsButton.setMnemonic(KeyEvent.VK_A);
        saveAsButton.addActionListener(new SaveAsActionListener());
        southPanel.add(saveAsButton);

        FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic(KeyEvent.VK_C);
        closeButton.addActionListener(new CloseActionListener());
        southPanel.add(closeButton);

        add(BorderLayout.CENTER, centerPanelSplitPane);
        add(BorderLayout.SOUTH, southPanel);

        // Closing from the title bar does nothing by itself. The window listener routes it through
        // disposeRoutine, so unsaved changes are confirmed first.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());

        setSize(frameWidth - 20, frameHeight - 20);
        setLocationRelativeTo(parentFrame);

        // Taken from the area itself, so the baseline equals what getText returns and the title
        // starts without '*'.
        originalListText = editListFileTextArea.getText();
        // First refresh: the line count in the title, validation of the loaded text and the
        // initial enabled states of the undo and redo items.
        updateCountInBorder();
        setVisible(true);
    }

    /**
     * Used by both the Edit menu item and the popup item.
     */
    private final class TidyButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            tidyButtonAction();
        }
    }

    /**
     * The only route for the window's close box, given DO_NOTHING_ON_CLOSE.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            disposeRoutine();
        }
    }

    /**
     * Undoes repeatedly until the manager reports nothing left, then refreshes once rather than
     * after each step.
     */
    private final class UndoAllActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                while (editListFileTextArea.getUndoManager().canUndo())
                    editListFileTextArea.getUndoManager().undo();
                updateCountInBorder();
            } catch (CannotUndoException cue){
                // Ignore.
            }
        }
    }

    /**
     * Mirror of Undo All: replays every redoable edit, then refreshes once. If a redo throws, the
     * loop stops and the refresh is skipped.
     */
    private final class RedoAllActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                while (editListFileTextArea.getUndoManager().canRedo())
                    editListFileTextArea.getUndoManager().redo();
                updateCountInBorder();
            } catch (CannotRedoException cre){
                // Ignore.
            }
        }

    }

    /**
     * Discards the history without touching the text. It only updates the enabled state of the
     * menu items, because the text, count and errors are unchanged.
     */
    private final class InitialiseUndoActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            editListFileTextArea.getUndoManager().discardAllEdits();
            updateEditMenuUndoRedoMenuItems();
        }
    }

    /**
     * A single undo step guarded by canUndo, then a full refresh, because the restored text can
     * change the count, the '*' and the repeats.
     */
    private final class UndoActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                if(editListFileTextArea.getUndoManager().canUndo())
                    editListFileTextArea.getUndoManager().undo();
                updateCountInBorder();
            } catch (CannotRedoException cre){
                // Ignore.
            }
         }
    }

    /**
     * A single redo step, guarded and refreshed the same way as undo.
     */
    private final class RedoActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                if(editListFileTextArea.getUndoManager().canRedo())
                    editListFileTextArea.getUndoManager().redo();
                updateCountInBorder();
            } catch (CannotRedoException cre){
                // Ignore.
            }
         }
    }

    /**
     * Find and Find Next share findAction. Every find handler passes the same field, case box and
     * text area.
     */
    private final class FindActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editListFileTextArea);
        }

    }

 private final class FindNextActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editListFileTextArea);
        }
    }

 private final class FindPreviousActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FindHelperFunctions.findPreviousAction(parentFrame, findTextField, matchCaseCheckBox, editListFileTextArea);
        }
    }

 private final class FindFirstActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FindHelperFunctions.findFirstAction(parentFrame, findTextField, matchCaseCheckBox, editListFileTextArea);
        }
    }

 private final class FindLastActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FindHelperFunctions.findLastAction(parentFrame, findTextField, matchCaseCheckBox, editListFileTextArea);
        }
    }

 /**
  * The refresh after a case conversion matters. Validation compares trimmed lines exactly, so
  * turning 'Red' and 'red' into the same case creates a repeat that is then highlighted.
  */
 private final class ConvertAllToUpperCaseActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            ConvertAllInTextAreaToUpperCase.convertAllInTextAreaToUpperCase(editListFileTextArea);
            updateCountInBorder();
        }
    }

 private final class ConvertAllToLowerCaseActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            ConvertAllInTextAreaToLowerCase.convertAllInTextAreaToLowerCase(editListFileTextArea);
            updateCountInBorder();
        }
    }

 private final class ConvertAllToTitleCaseActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            ConvertAllInTextAreaToTitleCase.convertAllInTextAreaToTitleCase(editListFileTextArea);
            updateCountInBorder();
        }
    }

 private final class ConvertAllToSentenceCaseActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            ConvertAllInTextAreaToSentenceCase.convertAllInTextAreaToSentenceCase(editListFileTextArea);
            updateCountInBorder();
        }
    }


    /**
     * The whitespace, repeat and blank removal listeners delegate to public action methods that
     * also refresh the border and the validation.
     */
    private final class RemoveAllAdditionalWhiteSpaceActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            removeAllAdditionalWhiteSpaceAction();
        }
    }
    private final class RemoveDuplicatedEntriesActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            removeDuplicatedEntriesAction();
        }
    }

    private final class RemoveBlankEntriesActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            removeBlankEntriesAction();
        }
    }

    /**
     * Read by the delay timer restarted on each key release. True means a validation has happened
     * since the last key release.
     */
    public boolean isInDelay = false;
    /**
     * One timer per dialog, firing 2000 ms after the last restart. The key listener makes it
     * one-shot before each restart, so a burst of typing yields a single recount and validation.
     */
    private final Timer delayTimer = new Timer(2000, new ActionListener() {
        public void actionPerformed(ActionEvent actionEvent) {
            if (!isInDelay) {
                updateCountInBorder();
                validateEntries();
            }
        }
    });
    /**
     * Debounces typing: text-changing keys schedule a refresh instead of validating on every
     * keystroke. Backspace and Delete are not in the excluded list, so deletions schedule a
     * refresh too.
     */
    private final class EditListFileTextAreaKeyListener extends KeyAdapter {
        public void keyReleased(KeyEvent e) {
            // Caret movement and modifier keys never change the text, so they return here and
            // start no delay.
            if (e.getKeyCode() == KeyEvent.VK_HOME ||
                    e.getKeyCode() == KeyEvent.VK_END ||
                    e.getKeyCode() == KeyEvent.VK_RIGHT ||
                    e.getKeyCode() == KeyEvent.VK_LEFT ||
                    e.getKeyCode() == KeyEvent.VK_UP ||
                    e.getKeyCode() == KeyEvent.VK_DOWN ||
                    e.getKeyCode() == KeyEvent.VK_PAGE_UP ||
                    e.getKeyCode() == KeyEvent.VK_PAGE_DOWN ||
                    e.getKeyCode() == KeyEvent.VK_ALT ||
                    e.getKeyCode() == KeyEvent.VK_CONTROL ||
                    e.getKeyCode() == KeyEvent.VK_NUM_LOCK ||
                    e.getKeyCode() == KeyEvent.VK_INSERT ||
                    e.getKeyCode() == KeyEvent.VK_SHIFT ||
                    e.getKeyCode() == KeyEvent.VK_CAPS_LOCK
                    ) {
                return;
            }

            // The flag is cleared and the 2 second timer restarted, so it only recounts and
            // revalidates if no key is released and nothing sets the flag to true in the meantime.
            isInDelay = false;
            delayTimer.setRepeats(false);
            delayTimer.restart();
        }
    }

    /**
     * Rereads listFileName from disk. With unsaved changes it asks first, and any answer but Yes
     * leaves the text alone.
     */
    private final class ReloadFileActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (!editListFileTextArea.getText().equals(originalListText)) {
                int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditListFileDialog.this, "Discard changes ?",
                        "Discard Changes ?", JOptionPane.YES_NO_OPTION);
                if (optionChosen != JOptionPane.YES_OPTION)
                    return;
            }

            MessageLogger.showTimedMessage(parentFrame, "File reloading ...", "File Reloading ...");
            // openListFileAction resets the text, the baseline and the undo history. On failure it
            // has shown its own message and changed nothing.
            if (!openListFileAction(listFileName))
                return;
            validateEntries(); //  Revalidate any errors - listFileName should not have changed.

            MessageLogger.showTimedMessage(parentFrame, "File reloaded ok.", "File Reloaded Ok");
        }
    }

    /**
     * Switches the dialog to another list file chosen from the parent's list-files directory,
     * after the same discard check as reload.
     */
    private final class LoadNewListFileActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (!editListFileTextArea.getText().equals(originalListText)) {
                int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditListFileDialog.this, "Discard changes ?",
                        "Discard Changes ?", JOptionPane.YES_NO_OPTION);
                if (optionChosen != JOptionPane.YES_OPTION)
                    return;
            }

            JFileChooser chooser = new JFileChooser(parentFrame.systemListFilesDirectory);
            LenientFileFilter lenientFileFilter = new LenientFileFilter();
            chooser.setFileFilter(lenientFileFilter);

            int returnVal = chooser.showOpenDialog(parentFrame);
            String newListFileName;
            // Backslashes become '/', so later code that takes the name after the last '/' also
            // works with Windows paths.
            if (returnVal == JFileChooser.APPROVE_OPTION)
                newListFileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
            else
                return;

            MessageLogger.showTimedMessage(parentFrame, "New List File loading ...", "New List File loading ...");
            // listFileName is assigned only after the open succeeds, so a failed load leaves the
            // dialog editing the old file with its text intact.
            if (!openListFileAction(newListFileName)) {
                return;
            }
            listFileName = newListFileName;

            validateEntries(); // Revalidate any errors.
            // This also rebuilds the list title with the new name and count, and it runs
            // validateEntries a second time.
            updateCountInBorder();

            MessageLogger.showTimedMessage(parentFrame, "New List File loaded ok.", "New List File Loaded Ok");
        }
    }

    /**
     * Builds a new popup on every right-click, so each item's enabled state reflects the undo
     * manager at that moment. Its items reuse the same listener classes as the menu bar.
     */
    private final class EditListFileTextAreaMouseListener extends MouseAdapter {
        public void mouseReleased(MouseEvent e) {
            // isPopupTrigger covers platforms that signal the popup on release, and the
            // right-button test covers the rest.
            if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
                ClassLoader classLoader = this.getClass().getClassLoader();

                JPopupMenu popupMenu = new JPopupMenu();

                FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
                undoMenuItem.addActionListener(new UndoActionListener());
                undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
                undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
                undoMenuItem.setEnabled(editListFileTextArea.getUndoManager().canUndo());
                popupMenu.add(undoMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
                undoAllMenuItem.addActionListener(new UndoAllActionListener());
                undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
                undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
                undoAllMenuItem.setEnabled(editListFileTextArea.getUndoManager().canUndo());
                popupMenu.add(undoAllMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
                redoMenuItem.addActionListener(new RedoActionListener());
                redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
                redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
                redoMenuItem.setEnabled(editListFileTextArea.getUndoManager().canRedo());
                popupMenu.add(redoMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
                redoAllMenuItem.addActionListener(new RedoAllActionListener());
                redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
                redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
                redoAllMenuItem.setEnabled(editListFileTextArea.getUndoManager().canRedo());
                popupMenu.add(redoAllMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());


                FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
                initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
                initialiseUndoMenuItem
                        .setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
                initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK + ActionEvent.ALT_MASK));
                // Clear Undo is enabled when there is anything to undo or redo, read from the two
                // items just configured.
                initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
                popupMenu.add(initialiseUndoMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem allToCaseUpperMenuItem = new FindDuplicatesJMenuItem("Convert All To Upper Case");
                allToCaseUpperMenuItem.addActionListener(new ConvertAllToUpperCaseActionListener());
                allToCaseUpperMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToUpperCase16.gif"));
                allToCaseUpperMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK ));
                popupMenu.add(allToCaseUpperMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem allToCaseLowerMenuItem = new FindDuplicatesJMenuItem("Convert All To Lower Case");
                allToCaseLowerMenuItem.addActionListener(new ConvertAllToLowerCaseActionListener());
                allToCaseLowerMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToLowerCase16.gif"));
                allToCaseLowerMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK ));
                popupMenu.add(allToCaseLowerMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem allToCaseTitleMenuItem = new FindDuplicatesJMenuItem("Convert All To Title Case");
                allToCaseTitleMenuItem.addActionListener(new ConvertAllToTitleCaseActionListener());
                allToCaseTitleMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToTitleCase16.gif"));
                allToCaseTitleMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK ));
                popupMenu.add(allToCaseTitleMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem allToCaseSentenceMenuItem = new FindDuplicatesJMenuItem("Convert All To Sentence Case");
                allToCaseSentenceMenuItem.addActionListener(new ConvertAllToSentenceCaseActionListener());
                allToCaseSentenceMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ConvertToSentenceCase16.gif"));
                allToCaseSentenceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK ));
                popupMenu.add(allToCaseSentenceMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem removeAdditionalSpaceMenuItem = new FindDuplicatesJMenuItem("Remove All Additional White Space");
                removeAdditionalSpaceMenuItem.addActionListener(new RemoveAllAdditionalWhiteSpaceActionListener());
                removeAdditionalSpaceMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveAdditionalWhiteSpace16.gif"));
                removeAdditionalSpaceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK ));
                popupMenu.add(removeAdditionalSpaceMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
                removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
                removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
                removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK ));
                popupMenu.add(removeDuplicatedEntriesMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
                removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
                removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
        		removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK ));
        		popupMenu.add(removeBlankEntriesMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
                sortEntriesMenuItem.addActionListener(new SortActionListener());
                sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));
        		sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK ));
        		popupMenu.add(sortEntriesMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesTidyDisplayJMenuItem tidyDisplayPopupMenuItem = new FindDuplicatesTidyDisplayJMenuItem();
                popupMenu.add(tidyDisplayPopupMenuItem);
                tidyDisplayPopupMenuItem.addActionListener(new TidyButtonActionListener());
                tidyDisplayPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK ));
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
                reloadMenuItem.addActionListener(new ReloadFileActionListener());
                reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
                 reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
                popupMenu.add(reloadMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem loadNewListFileMenuItem = new FindDuplicatesJMenuItem("Load New List File");
                loadNewListFileMenuItem.addActionListener(new LoadNewListFileActionListener());
                loadNewListFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditListFile16.gif"));
                loadNewListFileMenuItem
                        .setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
                popupMenu.add(loadNewListFileMenuItem);

                // External editing items appear only when the parent's external editor name is
                // non-empty. The selected-text item also needs a selection that contains more than
                // whitespace.
                if (!parentFrame.definedExternalEditorName.equals("")) {
                    if (editListFileTextArea.getSelectedText() != null
                            && !editListFileTextArea.getSelectedText().trim().equals("")) {
                        popupMenu.add(new FindDuplicatesMenuSeparator());
                        FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
                        externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame, editListFileTextArea));
                        externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
                        popupMenu.add(externallyEditSelectedTextMenuItem);
                    }

                    popupMenu.add(new FindDuplicatesMenuSeparator());
                    FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                    externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, editListFileTextArea));
                    externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
                    popupMenu.add(externallyEditTextMenuItem);
                }
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
                saveMenuItem.addActionListener(new SaveActionListener());
                saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
                saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
                popupMenu.add(saveMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem saveAsMenuItem = new FindDuplicatesJMenuItem("Save As ...");
                saveAsMenuItem.addActionListener(new SaveAsActionListener());
                saveAsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SaveAs16.gif"));
                saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
                popupMenu.add(saveAsMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem createDefaultRuleFileReferencingListFileMenuItem = new FindDuplicatesJMenuItem(CREATE_A_RULE_FILE_REFERENCING_THIS_LIST);
                createDefaultRuleFileReferencingListFileMenuItem.addActionListener(new CreateDefaultRuleFileReferencingListFileActionListener());
                createDefaultRuleFileReferencingListFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/CreateReferringRuleFile16.gif"));
                createDefaultRuleFileReferencingListFileMenuItem
                        .setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
                popupMenu.add(createDefaultRuleFileReferencingListFileMenuItem);
                popupMenu.add(new FindDuplicatesMenuSeparator());

                FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
                closeMenuItem.addActionListener(new CloseActionListener());
                closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
                closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
                popupMenu.add(closeMenuItem);

                if (popupMenu.getComponentCount() < 1) {
                    return;
                }

                // Show the menu at the mouse position.
                JComponent sourceComponent = (JComponent) e.getSource();
                popupMenu.show(sourceComponent, e.getX(), e.getY());
            }
        }
    }

    /**
     * Same path as the window close box, so both ask before discarding edits.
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


    private final class SaveAsActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            saveAsAction();
        }
    }

    private final class CreateDefaultRuleFileReferencingListFileActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            createDefaultRuleFileReferencingListFileAction();
        }
    }

    private final class SortActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            sortAction();
        }
    }
    /**
     * Removes repeated lines, keeping the first occurrence of each. With no selection it works on
     * all lines; with a selection it asks whether to limit the work to the selected lines. Lines
     * are compared exactly, including case and surrounding spaces.
     */
    public void removeDuplicatedEntriesAction() {
        // Saved so the caret can be put back after the text is replaced.
        int caretPosition = editListFileTextArea.getCaretPosition();

        if (editListFileTextArea.getSelectedText() == null || editListFileTextArea.getSelectedText().equals("")) {
            // There is no selection. There is no need to ask the user for a confirmation.
            String[] linesArray = BossCatStrings.getAllFields(editListFileTextArea.getText(), "\n\r");
            // Keep only the first occurrence of each line.
            HashSet<String> hashSet = new HashSet<String>();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < linesArray.length; i++) {
                // HashSet.add returns false for a line already seen, so only first occurrences are
                // appended.
                if (hashSet.add(linesArray[i])) {
                    // The string was added.
                    sb.append(linesArray[i]);
                    // A newline follows each kept line except the last array element. When the
                    // last line is a repeat, the newline after the previous kept line is left
                    // dangling: 'a','b','a' builds 'a\nb\n', which the loop below trims to 'a\nb'.
                    if (i < linesArray.length-1)
                        sb.append("\n");
                }
            }

            // At this point, there might be a trailing \n appended to sb.
            // I want to ignore this since technically this would be an additional
            // blank line.
            while (sb.toString().endsWith("\n")) {
                sb = new StringBuffer(sb.toString().substring(0, sb.toString().length()-1));
           }

            editListFileTextArea.setText(sb.toString());
            // The caret is restored when it still falls inside the shorter text; a caret at or
            // past the new end goes to 0.
            if (caretPosition >= 0 && caretPosition < editListFileTextArea.getText().length())
                editListFileTextArea.setCaretPosition(caretPosition);
            else
                editListFileTextArea.setCaretPosition(0);
        }
        else { // There IS an apparant selection. There IS need to ask the user for a confirmation.
            // The option order maps to the dialog's return value: index 0 is YES_OPTION, 1 is
            // NO_OPTION and 2 is CANCEL_OPTION. Closing the dialog returns -1, which matches no
            // branch, so the text is untouched and only the final refresh runs.
            Object[] optionsObjectArray = {"Selected Entries Only", "All Entries", "Cancel"};
            ClassLoader classLoader = this.getClass().getClassLoader();
            int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(this,
                    "Apply to selected entries or all entries ?",
                    "Apply To Selection / All ?",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),
                    optionsObjectArray, optionsObjectArray[0]);
            if (optionChosen == JOptionPane.YES_OPTION) {
                // pos is the offset where line i starts, assuming each line is followed by exactly
                // one separator character.
                int pos = 0;
                int startPosition = editListFileTextArea.getSelectionStart();
                int endPosition = editListFileTextArea.getSelectionEnd();

                String[] linesArray = BossCatStrings.getAllFields(editListFileTextArea.getText(), "\n\r");
                HashSet<String> hashSet = new HashSet<String>();
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < linesArray.length; i++) {
                    // A line is in scope when its start offset lies between the selection ends, so
                    // a line that begins before the selection counts as outside even if partly
                    // selected. Only in-scope lines enter the set, so a selected line that repeats
                    // an unselected one is kept. For example, in 'a\nb\na' selected from 2 to 5,
                    // lines start at 0, 2 and 4. The 'a' at 0 is outside, while 'b' and the second
                    // 'a' are inside and new to the set, so nothing is removed.
                    if (pos >= startPosition && pos <= endPosition) {
                        if (hashSet.add(linesArray[i])) {
                            // The string was added.
                            sb.append(linesArray[i]);
                            if (i < linesArray.length-1)
                                sb.append("\n");
                        }
                    }
                    else {
                        // Out-of-scope lines are copied unchanged, repeats included.
                        sb.append(linesArray[i]);
                        if (i < linesArray.length-1)
                            sb.append("\n");
                    }
                    pos += linesArray[i].length() + 1;
                }
                // At this point, there might be a trailing \n appended to sb.
                // I want to ignore this since technically this would be an additional
                // blank line.
                while (sb.toString().endsWith("\n")) {
                    sb = new StringBuffer(sb.toString().substring(0, sb.toString().length()-1));
                 }

                editListFileTextArea.setText(sb.toString());
                if (caretPosition >= 0 && caretPosition < editListFileTextArea.getText().length())
                    editListFileTextArea.setCaretPosition(caretPosition);
                else
                    editListFileTextArea.setCaretPosition(0);

                // Select the text again.
                if (startPosition < editListFileTextArea.getText().length() && endPosition < editListFileTextArea.getText().length()) {
                    // The old offsets are reapplied only when both still lie inside the shortened
                    // text; otherwise they are not reapplied.
                    editListFileTextArea.setSelectionStart(startPosition);
                    editListFileTextArea.setSelectionEnd(endPosition);
                }
            }
            else if (optionChosen == JOptionPane.NO_OPTION) {
                // All Entries was chosen: the same whole-text pass as the no-selection case.
                String[] lines = BossCatStrings.getAllFields(editListFileTextArea.getText(), "\n\r");
                HashSet<String> hashSet = new HashSet<String>();
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < lines.length; i++) {
                    if (hashSet.add(lines[i])) {
                        // The string was added.
                        sb.append(lines[i]);
                        if (i < lines.length-1)
                            sb.append("\n");
                    }
                }

                // At this point, there might be a trailing \n appended to sb.
                // I want to ignore this since technically this would be an additional
                // blank line.
                while (sb.toString().endsWith("\n")) {
                    sb = new StringBuffer(sb.toString().substring(0, sb.toString().length()-1));
                 }

                editListFileTextArea.setText(sb.toString());
                if (caretPosition >= 0 && caretPosition < editListFileTextArea.getText().length())
                    editListFileTextArea.setCaretPosition(caretPosition);
                else
                    editListFileTextArea.setCaretPosition(0);
            }
            else if (optionChosen == JOptionPane.CANCEL_OPTION) {
                return;
            }
        }
    // Reached for every choice except Cancel. It recounts, marks changes and revalidates.
    updateCountInBorder();
    }

   /**
    * Delegates to the shared helper, then refreshes the count, the '*' and the list of repeats.
    */
   public void removeBlankEntriesAction() {
        RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(editListFileTextArea);
        updateCountInBorder();
    }

   public void removeAllAdditionalWhiteSpaceAction() {
        RemoveAllAdditionalWhiteSpace.removeAllAdditionalWhiteSpace(editListFileTextArea);
        updateCountInBorder();
   }

   /**
    * Runs three passes in order, each ending in its own refresh. The repeat removal runs before
    * the whitespace pass, so it compares lines as they stood before that pass. With a selection,
    * the repeat step still asks whether to apply to the selection only.
    */
   private void tidyButtonAction() {
       removeBlankEntriesAction();
       removeDuplicatedEntriesAction();
       removeAllAdditionalWhiteSpaceAction();
   }

    /**
     * Creates a rule file in the parent's rule files directory that refers to this list by its
     * bare file name. It first checks that the file does not already exist and asks for
     * confirmation.
     */
    void createDefaultRuleFileReferencingListFileAction() {
        // Backslashes are normalised first, so the name after the last '/' is found for Windows
        // paths too. For example, C:\lists\colours.txt gives 'colours.txt'.
        String shortListFileName = BossCatStrings.replace(listFileName, "\\", "/");
        if (shortListFileName.contains("/"))
            shortListFileName = shortListFileName.substring(shortListFileName.lastIndexOf("/") + 1);

        // The new rule file goes in the rule files directory, named after the list file.
        String ruleFilesDirectory = "";
        ruleFilesDirectory = parentFrame.systemRuleFilesDirectory;

        // The directory is joined without adding a separator, so systemRuleFilesDirectory must
        // already end with one. For example, '/rules/' and 'colours.txt' give
        // '/rules/RuleFileDefines_colours.txt'.
        String ruleFileName = ruleFilesDirectory + "RuleFileDefines_" + shortListFileName;

        File ruleFile = new File(ruleFileName);
        // Checked here to tell the user. createDefaultRuleFile checks again and returns false if
        // the file exists.
        if (ruleFile.exists()) {
            MessageLogger.showMessage(this, "A rule file called \n\n" + ruleFileName + "\n\n" + "already exists.",
                    "Rule File Already Exists", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Create a default rule file called : \n\n"
                + ruleFileName + " ?", "Confirm Create Rule File ?", JOptionPane.YES_NO_OPTION);
        // Only Yes goes ahead with creating the file.
        if (optionChosen != JOptionPane.YES_OPTION) {
            return;
        }

        // Create the rule file referencing this list file.
        if (!createDefaultRuleFile(ruleFileName, shortListFileName)) {
            MessageLogger.showMessage(this, "The new rule file could not be created.", "Rule File Was Not Created",
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Inform the user that a new default rule file has been created.
        MessageLogger.showMessage(this, "A default rule file called \n\n" + ruleFileName + "\n\n"
                + "was created.\n\n"
                + "This new rule file, directly references this list and will become active the next time a\n"
                + "source file is analysed.\n\n"
                + "If you wish to edit the new rule file, you can do this via the Edit -> Rule File menu option\n"
                + "on the main screen.\n\n", "New Rule File Created", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Writes the stub, then appends a separator, the mandatory section header, another separator
     * and one LEGAL_VALUE_FILE_IGNORE_CASE line naming the list in quotes. It returns false at the
     * first failing step, and any lines already written stay in the file.
     */
    private boolean createDefaultRuleFile(String ruleFileName, String shortListFileName) {
        File ruleFile = new File(ruleFileName);
        if (ruleFile.exists()) {
            return false;
        }

        if (!CreateRuleFileStub.createRuleFileStub(ruleFileName))
            return false;

        if (!BossCatWriteFile.appendTextToFile(ruleFileName, "# ---------------------------------"))
            return false;

        if (!BossCatWriteFile.appendTextToFile(ruleFileName, ":MANDATORY_SECTION - All must match"))
            return false;

        if (!BossCatWriteFile.appendTextToFile(ruleFileName, "# ---------------------------------\n"))
            return false;

        // The reference holds only the bare file name, not the path.
        if (!BossCatWriteFile.appendTextToFile(ruleFileName, "LEGAL_VALUE_FILE_IGNORE_CASE=\""
                + shortListFileName + "\""))
            return false;

        return true;
    }

    /**
     * Central refresh, called after each edit action, undo step, save and timer firing. It
     * rebuilds the list title, then validates and updates the undo and redo items.
     */
    private void updateCountInBorder() {
        // Count the non-blank lines of the list file.
        String[] s = BossCatStrings.getAllFields(editListFileTextArea.getText(), "\n\r");
        // Counts lines that are not blank after trimming. Comment lines starting with '#' are
        // counted too, unlike in validateEntries. For example, 'a', '', '  ', '#x' gives 2.
        int count = 0;
        for (int i = 0; i < s.length; i++) {
            if (s[i].trim().equals(""))
                continue;
            count++;
        }

        // Set the title of the list file text area scroll pane.
        boolean isChanged = !editListFileTextArea.getText().equals(originalListText);
        listFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "List File : "
                + listFileName.substring(listFileName.lastIndexOf("/") + 1) + " : Line Count : " + count
                + (isChanged ? " *" : ""), TitledBorder.LEFT, TitledBorder.TOP, new Font(
                listFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
                labelForBorderTitleFont.getForeground()));

        // Revalidate entries.
        validateEntries();
        updateEditMenuUndoRedoMenuItems();
        // Returns focus to the list after menu or button actions.
        editListFileTextArea.requestFocus();
    }

    /**
     * Writes the current text over listFileName. Validation runs first so fileErrors matches the
     * text being saved. A save with repeats still goes ahead; only its message differs.
     */
    private void saveAction() {
        validateEntries();
        // The permission checks apply only to an existing file. A path that does not exist goes
        // straight to the write.
        if (new File(listFileName).exists() && !(new File(listFileName)).canWrite()) {
            MessageLogger.showMessage(this, "There was a problem writing to file\n\n" + "'" + listFileName
                        + "'" + "."
                        + "\n\n"
                        + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
            return;
        }

        if (new File(listFileName).exists() && !(new File(listFileName)).canRead()) {
            MessageLogger.showMessage(this, "There was a problem writing to file\n\n" + "'" + listFileName
                        + "'" + "."
                        + "\n\n"
                        + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
            return;
        }

        // When replaceTextInFile returns false, the baseline and the caches are left as they were.
        if (!BossCatWriteFile.replaceTextInFile(listFileName, editListFileTextArea.getText())) {
            MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'"
                    + listFileName + "'" + ".", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
            return;
        }

        if (fileErrors == 0)
            MessageLogger.showTimedMessage(parentFrame, "List file saved ok.", "List File Saved Ok");
        else
            MessageLogger.showTimedMessage(parentFrame, "List file saved ok. (Errors exist)", "List File Saved Ok",
                    4);

        // New baseline, so the following refresh drops the '*' and later discard prompts stop
        // asking.
        originalListText = editListFileTextArea.getText();
        updateCountInBorder();

        // The list file might be in use, so the lists might need to be refreshed.
        BossCatContainsSimpleObject.initialiseHashMapsAndArrays();
        BossCatStringsLegalRuleFileMethods.clearAllHashMaps();
    }

    /**
     * Closes the dialog, first asking when the text differs from the baseline. Answering No keeps
     * the dialog open with the edits intact.
     */
    private void disposeRoutine() {
        if (!editListFileTextArea.getText().equals(originalListText)) {
            int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditListFileDialog.this, "Discard changes ?",
                    "Discard Changes ?", JOptionPane.YES_NO_OPTION);
            // Only Yes discards the edits and closes the dialog.
            if (optionChosen != JOptionPane.YES_OPTION)
                return;
        }

        dispose();
    }

    /**
     * Loads the named file into the text area. Every check comes before any state change, so a
     * false return leaves the text, baseline and undo history untouched. The parameter shadows the
     * field, so callers decide when listFileName itself changes.
     */
    private boolean openListFileAction(String listFileName) {
        File listFile = new File(listFileName);

        if (!listFile.exists()) {
            MessageLogger.showMessage(this, "File :-\n\n" + listFileName + "\n\n" + " does not exist.",
                    BossCatStrings.toTitleCase("File Does Not Exist",
                            SystemPreferences.getDefinedWordBoundaryCharacters()),
                    JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        if (listFile.canRead() == false) {
            MessageLogger.showMessage(this, "File :-\n\n" + listFileName + "\n\n" + "exists but cannot be read.",
                    "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        // Checked after readability, so a readable directory is still refused here.
        if (listFile.isDirectory()) {
            MessageLogger.showMessage(this, "File :-\n\n" + listFileName + "\n\n" + "Is a directory, not a file.",
                    "Directory Not File", JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        // Above 128,000,000 bytes the user is warned, but loading continues.
        if (listFile.length() > 128000000L) {
            MessageLogger
                    .showMessage(this, "File :-\n\n" + listFileName + "\n\n" + " might be too big to load.\n\n"
                            + "You might wish to view / edit the file with another program, such as a file viewer,\n"
                            + "editor or word processor.\n\n" + "However, " + "Data Med+c"
                            + " will try to load the file.\n\n", "Large List File", JOptionPane.INFORMATION_MESSAGE);
        }

        originalListText = BossCatReadFile.readWholeFileIntoString(listFileName);

        // Text longer than the maximum is cut to that many characters and a notice line is
        // appended. The area then holds text that is not in the file, and the baseline matches
        // that cut text.
        if (originalListText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
            originalListText = originalListText.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n\n"
                    + "Further list entries exist, but cannot be loaded.\n";
        }

        editListFileTextArea.setText(originalListText);
        editListFileTextArea.setCaretPosition(0);
        // Clearing the history after setText keeps the load itself from being undoable, so Undo
        // All stops at the loaded text.
        editListFileTextArea.getUndoManager().discardAllEdits();

        editListFileTextArea.requestFocus();
        return true;
    }

    /**
     * Writes the text to a path the user picks. On success that path becomes the edited file.
     */
    private void saveAsAction() {
        validateEntries();

        // The starting directory is everything before the last '/', so 'C:/lists/colours.txt'
        // gives 'C:/lists'. A name with no '/' is used as it stands.
        String listFilesDirectory = BossCatStrings.replace(listFileName, "\\", "/");
        if (listFilesDirectory.indexOf("/") >= 0)
            listFilesDirectory = listFilesDirectory.substring(0, listFilesDirectory.lastIndexOf("/"));

        JFileChooser chooser = new JFileChooser(listFilesDirectory);
        // Preselects the current file, so Save As defaults to the same name.
        chooser.setSelectedFile(new File(listFileName));

        int returnVal = chooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The overwrite confirmation comes before the permission checks, and answering No
            // returns without writing.
            if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
                int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditListFileDialog.this,
                        ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE, OVERWRITE_EXISTING_FILE,
                        JOptionPane.YES_NO_OPTION);
                if (optionChosen != JOptionPane.YES_OPTION)
                    return;
            }

            if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()
                    && !(new File(chooser.getSelectedFile().getAbsolutePath())).canWrite()) {
                MessageLogger.showMessage(this, "There was a problem writing to file\n\n" + "'"
                            + chooser.getSelectedFile().getAbsolutePath()
                            + "'" + ".\n\n" + "The file is not writable.", ERROR_WRITING_TO_FILE,
                        JOptionPane.ERROR_MESSAGE);
                return;
            }

            if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()
                    && !(new File(chooser.getSelectedFile().getAbsolutePath())).canRead()) {
                MessageLogger.showMessage(this, "There was a problem writing to file\n\n" + "'"
                            + chooser.getSelectedFile().getAbsolutePath()
                            + "'" + ".\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE,
                        JOptionPane.ERROR_MESSAGE);
                return;
            }

            if (!BossCatWriteFile.replaceTextInFile(chooser.getSelectedFile().getAbsolutePath(), editListFileTextArea
                    .getText())) {
                MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'"
                        + chooser.getSelectedFile().getAbsolutePath() + "'" + ".",
                        ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
                return;
            }

            if (fileErrors == 0)
                MessageLogger.showTimedMessage(parentFrame, "List file saved ok.", "List File Saved Ok");
            else
                MessageLogger.showTimedMessage(parentFrame, "List file saved ok. (Errors exist)", "List File Saved Ok",
                        4);

            // Switched only after a successful write, with backslashes replaced, so the titles and
            // reload use the new file.
            listFileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");

            originalListText = editListFileTextArea.getText();
            updateCountInBorder();

            // The list file might be in use, so the lists might need to be refreshed.
            BossCatContainsSimpleObject.initialiseHashMapsAndArrays();
            BossCatStringsLegalRuleFileMethods.clearAllHashMaps();
        }
    }

    /**
     * Trims each line, drops blank ones and sorts with Arrays.sort. It then writes one entry per
     * line with a newline after each, so the result always ends in a newline. Strings sort by char
     * value, so upper case comes before lower case: ' b', '', 'a', 'A' become 'A\na\nb\n'.
     */
    private void sortAction() {
        if (editListFileTextArea.getSelectedText() == null || editListFileTextArea.getSelectedText().equals("")) {
            int caretPosition = editListFileTextArea.getCaretPosition();

            String[] s = BossCatStrings.getAllFields(editListFileTextArea.getText(), "\r\n");
            ArrayList<String> arrayList = new ArrayList<String>();
            for (int i = 0; i < s.length; i++) {
                if (!s[i].trim().equals(""))
                    arrayList.add(s[i].trim());
            }
            s = new String[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                s[i] = arrayList.get(i);
            }

            Arrays.sort(s);
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < s.length; i++) {
                sb.append(s[i]).append("\n");
            }
            editListFileTextArea.setText(sb.toString());
            // Here the caret may equal the text length, which is a valid caret position at the
            // very end.
            if (caretPosition >= 0 && caretPosition <= editListFileTextArea.getText().length())
                editListFileTextArea.setCaretPosition(caretPosition);
            else
                editListFileTextArea.setCaretPosition(0);
        }

        else { // There IS an apparant selection. There IS need to ask the user for a confirmation.
            Object[] optionsObjectArray = {"Selected Entries Only", "All Entries", "Cancel"};
            ClassLoader classLoader = this.getClass().getClassLoader();
            int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(this,
                    "Apply to selected entries or all entries ?",
                    "Apply To Selection / All ?",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),
                    optionsObjectArray, optionsObjectArray[0]);
            if (optionChosen == JOptionPane.YES_OPTION) {

                int caretPosition = editListFileTextArea.getCaretPosition();

                String[] s = BossCatStrings.getAllFields(editListFileTextArea.getText(), "\r\n");
                ArrayList<String> arrayList = new ArrayList<String>();

                // pos is the start offset of line i, as in removeDuplicatedEntriesAction. Lines
                // starting within the selection are sorted. The others go to beforeString or
                // afterString, depending on whether they start before the selection.
                int pos = 0;
                int startPosition = editListFileTextArea.getSelectionStart();
                int endPosition = editListFileTextArea.getSelectionEnd();

                StringBuffer beforeString = new StringBuffer(""); // To store untouched text before what we are operating on.
                StringBuffer afterString = new StringBuffer(""); // To store untouched text after what we are operating on.

                for (int i = 0; i < s.length; i++) {
                    if (pos >= startPosition && pos <= endPosition) {
                        if (!s[i].trim().equals(""))
                            arrayList.add(s[i].trim());
                    }
                    else {
                        // Untouched lines are still trimmed, and blank ones are kept as empty
                        // lines.
                        if (pos < startPosition)
                            beforeString.append(s[i].trim() + "\n");
                        else
                            afterString.append(s[i].trim() + "\n");
                    }
                    pos += s[i].length() + 1;
                }

                s = new String[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    s[i] = arrayList.get(i);
                }

                Arrays.sort(s);
                StringBuilder sb = new StringBuilder("");
                for (int i = 0; i < s.length; i++) {
                    sb.append(s[i]).append("\n");
                }

                // Append untouched text as necessary.
                String t = beforeString.toString();
                // When any text precedes the sorted block, one extra newline goes between them,
                // adding a blank line.
                t += (t.length() > 0 ? "\n" : "");
                t += sb.toString();
                t += afterString.toString();
                editListFileTextArea.setText(t);

                if (caretPosition >= 0 && caretPosition <= editListFileTextArea.getText().length())
                    editListFileTextArea.setCaretPosition(caretPosition);
                else
                    editListFileTextArea.setCaretPosition(0);

                // Select the text again.
                editListFileTextArea.setSelectionStart(startPosition);
                editListFileTextArea.setSelectionEnd(endPosition);
            }

            else if (optionChosen == JOptionPane.NO_OPTION) {
                // All Entries was chosen: the same as the no-selection path.
                int caretPosition = editListFileTextArea.getCaretPosition();

                String[] s = BossCatStrings.getAllFields(editListFileTextArea.getText(), "\r\n");
                ArrayList<String> arrayList = new ArrayList<String>();
                for (int i = 0; i < s.length; i++) {
                    if (!s[i].trim().equals(""))
                        arrayList.add(s[i].trim());
                }
                s = new String[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    s[i] = arrayList.get(i);
                }

                Arrays.sort(s);
                StringBuilder sb = new StringBuilder("");
                for (int i = 0; i < s.length; i++) {
                    sb.append(s[i]).append("\n");
                }
                editListFileTextArea.setText(sb.toString());

                if (caretPosition >= 0 && caretPosition <= editListFileTextArea.getText().length())
                    editListFileTextArea.setCaretPosition(caretPosition);
                else
                    editListFileTextArea.setCaretPosition(0);
            }

            else if (optionChosen == JOptionPane.CANCEL_OPTION) {
                return;
            }
        }
        updateCountInBorder();
    }

    /**
     * Rebuilds all repeat reporting from scratch: it clears the highlights and the errors area,
     * then walks the lines keeping a set of trimmed entries. The first occurrence is never
     * flagged. Each later repeat gets a red highlight over its whole untrimmed line, a warning
     * with its 1-based line number and a count in fileErrors.
     */
    private void validateEntries() {
        // Cross-check all entries for duplication throughout the list file text area.
        // If there are errors, report them below...
        ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();
        editListFileTestTextArea.setText("");
        Highlighter editListFileHighlighter = editListFileTextArea.getHighlighter();

        // Reset the highlighted areas to blank.
        editListFileHighlighter.removeAllHighlights();

        fileErrors = 0;
        errorsSB = new StringBuffer("");

        // Check each line against all previous lines.
        String[] lines = BossCatStrings.getAllFields(editListFileTextArea.getText(), "\n\r");

        HashSet<String> hashSet = new HashSet<String>();
        int pos = 0;
        for (int i = 0; i < lines.length; i++) {
            // pos advances by the previous line's length plus one separator, so it stays the start
            // offset of line i. For example, lines 'x','y','x' start at 0, 2 and 4.
            if (i > 0)
                pos += (lines[i-1].length() + 1); // The + 1 is for the line separator.
            String s = lines[i].trim();
            // Lines beginning with '#' and blank lines are never checked, so repeated comments or
            // blank lines raise no warning.
            if (!s.startsWith("#") && !s.equals("")) {
                int indexOfTextToHighlightFrom = pos;
                // The highlight covers the line as written, leading and trailing spaces included.
                // For the third line of 'x','y','x' it spans 4 to 5.
                int indexOfTextToHighlightTo = pos + lines[i].length();
                // The comparison uses the trimmed text and is case-sensitive, so ' x ' repeats 'x'
                // but 'X' does not.
                if (!hashSet.add(s)) {
                    // The string was not added, since it was already in the hashSet.
                    try {
                        editListFileHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                    } catch (BadLocationException ble) {
                        // A bad offset only skips that highlight; the warning and the count are
                        // still recorded.
                        ble.printStackTrace();
                    }

                    errorsSB.append("Warning : The entry at line " + (i + 1)
                            + " is duplicated in another previous line.\n" + "    '" + lines[i] + "'.\n");
                    errorsAtLinesArrayList.add(Integer.valueOf(i + 1));
                    fileErrors++;
                }
            }
        }

        // Update the red button panel.
        redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList, lines.length);

        editListFileTestTextArea.setText(errorsSB.toString());

        // Setting the flag here means a delay timer that is already waiting finds it true when it
        // fires and skips its own update, because this validation has just run. A later key
        // release clears the flag again.
        isInDelay = true;

        // Update the errors count in the scroll pane border.
        editListFileTestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                "List File : " + listFileName.substring(listFileName.lastIndexOf("/") + 1) + " - Errors "
                        + "(" + fileErrors + ")", TitledBorder.LEFT, TitledBorder.TOP, new Font(
                        editListFileTestScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences
                                .getLabelFontSize()), labelForBorderTitleFont.getForeground()));
        editListFileTextArea.requestFocus();
    }

    /**
     * Sets each undo and redo menu bar item from the undo manager's current state. Clear Undo is
     * enabled whenever there is history in either direction.
     */
    private void updateEditMenuUndoRedoMenuItems() {
        undoMenuItem.setEnabled(editListFileTextArea.getUndoManager().canUndo());
         redoMenuItem.setEnabled(editListFileTextArea.getUndoManager().canRedo());
        undoAllMenuItem.setEnabled(editListFileTextArea.getUndoManager().canUndo());
         redoAllMenuItem.setEnabled(editListFileTextArea.getUndoManager().canRedo());
        initialiseUndoMenuItem.setEnabled(editListFileTextArea.getUndoManager().canUndo() || editListFileTextArea.getUndoManager().canRedo());
    }
}
