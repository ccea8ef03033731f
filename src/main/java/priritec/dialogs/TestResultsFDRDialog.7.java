package priritec.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindFirstButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindLastButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindNextButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindPreviousButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAllButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.jlists.FindDuplicatesRuleFileFunctionsJList;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesCloseJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveAllJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewToolTipsJCheckBoxMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import priritec.jlists.FindDuplicatesConversionFunctionsJList;
import priritec.jlists.FindDuplicatesMatchingFunctionsJList;

import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.RuleFileInternalFunctions;

import cyvotia.RedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Modal dialog showing the internal test results, plus one editable tab per function group (rule
 * file, conversion, match) holding that group's tests file. Each function tab places a tests area
 * above a coverage area, between two copies of the group's function list. A find bar and Save,
 * Save All and Close controls run along the bottom.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog {

   private FindDuplicatesTextArea testResultsTextArea = null;

   /**
    * The final fields are each assigned exactly once, in the constructor.
    */
   private final FindDuplicatesTextField findTextField;
   private final FindDuplicatesCheckBox matchCaseCheckBox;

   private final FindDuplicatesJFrame parentFrame;

   private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
   private FindDuplicatesTextArea matchFunctionsTestsTextArea;
   private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;

   private FindDuplicatesUISaveButton saveButton;

   private FindDuplicatesJTabbedPane tabbedPane;


   private FindDuplicatesRuleFileFunctionsJList ruleFileEastFunctionsJList;

   private JPanel eastRuleFilePanel;

   private JPanel eastConversionPanel;

   private FindDuplicatesConversionFunctionsJList conversionFunctionsEastJList;

   private JPanel eastMatchPanel;

   private FindDuplicatesMatchingFunctionsJList matchFunctionsEastJList;

   private FindDuplicatesTextArea conversionFunctionsTestsCoverageTextArea;



   private FindDuplicatesTextArea ruleFileFunctionsCoverageTextArea;

   private FindDuplicatesTextArea matchFunctionsTestsCoverageTextArea;

   private FindDuplicatesJScrollPane ruleFileTestsCoverageScrollPane;

   private FindDuplicatesJScrollPane conversionTestsCoverageWestScrollPane;

   private FindDuplicatesJScrollPane matchFunctionsTestsCoverageScrollPane;

   private FindDuplicatesRuleFileFunctionsJList ruleFileFunctionsWestJList;

   private FindDuplicatesConversionFunctionsJList conversionFunctionsWestJList;

   private FindDuplicatesMatchingFunctionsJList matchFunctionsWestJList;

   /**
    * The baselines start empty and are replaced in the constructor with the text each tests area
    * held when loaded.
    */
   private String originalRuleFileFunctionsText = "";

   private String originalConversionFunctionsText = "";

   private String originalMatchFunctionsText = "";

   private FindDuplicatesUISaveAllButton saveAllButton;

   private final FindDuplicatesFileJMenu fileMenu;
   private final FindDuplicatesEditJMenu editMenu;
   private final FindDuplicatesViewJMenu viewMenu;

   private FindDuplicatesJScrollPane ruleFileFunctionsTestsTextAreaScrollPane;

   private FindDuplicatesJScrollPane conversionFunctionsTestsTextAreaScrollPane;

   private FindDuplicatesJScrollPane matchFunctionsTestsTextAreaScrollPane;

   private boolean inHighlighter = false;

   private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem, viewLeftFunctionWindowsCheckBoxMenuItem, viewRightFunctionWindowsCheckBoxMenuItem;

   private FindDuplicatesJMenuItem undoMenuItem, undoAllMenuItem, redoMenuItem, redoAllMenuItem,
           initialiseUndoMenuItem;

   private RedButtonPanel redButtonPanelRuleFile;
   private RedButtonPanel redButtonPanelConversionFunctions;
   private RedButtonPanel redButtonPanelMatchFunctions;

   private FindDuplicatesSaveAllJMenuItem saveAllMenuItem;

   private FindDuplicatesSaveJMenuItem saveMenuItem;

   private FindDuplicatesViewToolTipsJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
   private JPanel westRuleFilePanel;
   private JPanel westConversionsPanel;
   private JPanel westMatchPanel;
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

      // The dialog is modal, so the setVisible(true) call at the end of this constructor blocks
      // until the dialog is disposed. Every component, listener and baseline text must be in place
      // before that call. The deprecation warning suppressed on this constructor comes from the
      // InputEvent mask constants used for the menu accelerators.
      super(parentFrame, "Internal Test Results", true);

      /* get a reference to the parent*/

      this.parentFrame = parentFrame;

      // Sizes are taken from the whole screen less 40 pixels. On a 1920 x 1080 screen this gives
      // 1880 x 1040. The split pane dividers below are placed from these values, not from the
      // smaller final dialog size.
      final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
      final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

      setLayout(new BorderLayout()); // Set up the layout of the main window


      /* create menubar and menu*/

      JMenuBar menuBar = new JMenuBar();



      fileMenu = new FindDuplicatesFileJMenu();

      editMenu = new FindDuplicatesEditJMenu();

      viewMenu = new FindDuplicatesViewJMenu();


      final FindDuplicatesJMenuItem reloadMenuItem;

      /* Reload the file*/

      reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");


      reloadMenuItem.addActionListener(new ReloadFileActionListener());


      reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ReloadSourceFile16.gif"));

      reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));

      fileMenu.add(reloadMenuItem);

      fileMenu.add(new FindDuplicatesMenuSeparator());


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

      initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Redo All");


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
   this is the reformat for the Rule File Functions Tests
   */

      tidyDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TidyDisplay16.gif"));

      tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));

      editMenu.add(tidyDisplayMenuItem);

      tidyDisplayMenuItem.addActionListener(new FormatRuleFileFunctionsDisplayActionListener());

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
      highlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);


      highlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif"));

      highlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));

      editMenu.add(highlightingOnCheckBoxMenuItem);

      // An item listener, unlike an action listener, also fires when the check state is changed in
      // code with setSelected. The box starts selected.
      highlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

      viewMenu.add(viewLeftFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Left Function Window", true));

      viewLeftFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));

      viewLeftFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewLeftFunctionWindowItemListener());

      viewLeftFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));

      // Both view function window items start checked but disabled; nothing in this constructor
      // enables them.
      viewLeftFunctionWindowsCheckBoxMenuItem.setEnabled(false);


      viewMenu.add(new FindDuplicatesMenuSeparator());

      viewMenu.add(viewRightFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Right Function Window", true));

      viewRightFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));

      viewRightFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewRightFunctionWindowItemListener());

      viewRightFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK | InputEvent.ALT_MASK));

      viewRightFunctionWindowsCheckBoxMenuItem.setEnabled(false);

      viewMenu.add(new FindDuplicatesMenuSeparator());

      viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem();

      viewMenu.add(viewToolTipsCheckBoxMenuItem);

      viewMenu.add(new FindDuplicatesMenuSeparator());


      final FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips");

      viewMenu.add(viewControlToolTipsMenuItem);

      // The control tooltips and repaint actions are given the parent frame, not this dialog.
      viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));

      viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ControlToolTips16.gif"));

      viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));

      viewMenu.add(new FindDuplicatesMenuSeparator());


      final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(parentFrame);

      viewMenu.add(viewRepaintScreenMenuItem);


      menuBar.add(fileMenu);

      menuBar.add(editMenu);

      menuBar.add(viewMenu);


      /* add menubar to frame*/

      setJMenuBar(menuBar);


      // A one-by-one grid lets the tabbed pane fill the centre panel at any dialog size.
      JPanel centerPanel = new JPanel(new GridLayout(1, 1));


      testResultsTextArea = new FindDuplicatesTextArea(testResults, 15, 15);

      tabbedPane = new FindDuplicatesJTabbedPane();

      // Tab titles use the centre panel's font family, in bold, at the user's label font size.
      tabbedPane.setFont(new Font(centerPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
      tabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

      tabbedPane.addChangeListener(new TabbedPaneChangeListener());

      FindDuplicatesJScrollPane matchResultsScrollPane = new FindDuplicatesJScrollPane(testResultsTextArea);

      tabbedPane.addTab("Internal Test Results", matchResultsScrollPane);


      testResultsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

      testResultsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

      /*
        highlight all failures in the match results
       */

      highlightFailuresInInternalTestArea();

      testResultsTextArea.setEditable(false);

      testResultsTextArea.setFont(new Font("Courier", Font.BOLD, SystemPreferences.getFieldFontSize()));

      // Caret at 0 so the results open at their first line.
      testResultsTextArea.setCaretPosition(0);

      centerPanel.add(tabbedPane);


      /* *******************************************************/

      /* for Rule File Functions Tab*/

      /* *******************************************************/

      final FindDuplicatesJScrollPane ruleFileFunctionsEastJListScrollPane;

      // The east list and its panel are built even when the test file is missing, but they are
      // placed in the layout only inside the block below.
      eastRuleFilePanel = new JPanel(new GridLayout(1, 1));

      ruleFileEastFunctionsJList = new FindDuplicatesRuleFileFunctionsJList(parentFrame);

      ruleFileEastFunctionsJList.setListData(RuleFileInternalFunctions.getInternalfunctionsStringArray());

      ruleFileEastFunctionsJList.addMouseListener(new RuleFileFunctionsJListMouseAdapter());

      ruleFileEastFunctionsJList.addFocusListener(new RuleFileFunctionsFocusListener());

      ListSelectionModel listSelectionModelRuleFileEastFunctionsJList = ruleFileEastFunctionsJList.getSelectionModel();

      // Selection changes are passed to a method on the dialog. The east and west lists of each
      // tab call separate methods.
      listSelectionModelRuleFileEastFunctionsJList.addListSelectionListener(new ListSelectionListener() {


         @Override
         public void valueChanged(ListSelectionEvent listSelectionEvent) {

            TestResultsFDRDialog.this.addListSelectionRuleFileFunctionsEastJListListenerAction(listSelectionEvent);

         }
      });

      // Drag is enabled so a function name can be dragged from the list into a tests text area.
      ruleFileEastFunctionsJList.setDragEnabled(true);

      ruleFileFunctionsEastJListScrollPane = new FindDuplicatesJScrollPane(ruleFileEastFunctionsJList);

      // This label is never added to the layout. It only supplies a foreground colour so every
      // titled border here matches ordinary label text.
      FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel(" ");

      ruleFileFunctionsEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
              "Rule File Functions",
              TitledBorder.LEFT,
              TitledBorder.TOP,
              new Font(ruleFileFunctionsEastJListScrollPane.getFont().getFontName(),
                      Font.BOLD,
                      SystemPreferences.getLabelFontSize()),
              labelForBorderTitleFont.getForeground()));

      eastRuleFilePanel.add(ruleFileFunctionsEastJListScrollPane);

      File testInternalRuleFileFunctionsFile = new File(parentFrame.systemInternalRuleFileInternalFunctionsFileName);

      // The rule file tab is built only when the path names an existing, readable, regular file.
      // When it is skipped, no tab is added and each later tab sits one index lower than the usual
      // order gives.
      if (testInternalRuleFileFunctionsFile.exists() && testInternalRuleFileFunctionsFile.canRead() && testInternalRuleFileFunctionsFile.isFile()) {

         String testInternalColumnRuleFileFunctions = BossCatReadFile.readWholeFileIntoString(parentFrame.systemInternalRuleFileInternalFunctionsFileName);

         ruleFileFunctionsTestsTextArea = new FindDuplicatesTextArea(testInternalColumnRuleFileFunctions, 15, 15);

         // Discarding the edits made while the file text was loaded makes that text the start of
         // the undo history, so undo stops at the loaded contents.
         ruleFileFunctionsTestsTextArea.getUndoManager().discardAllEdits();

         ruleFileFunctionsTestsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

         ruleFileFunctionsTestsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

         ruleFileFunctionsTestsTextArea.setEditable(true);

         // Drops from the drag-enabled function lists go through this handler. In Swing, replacing
         // a text component's transfer handler also replaces its default cut, copy and paste
         // handling.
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

         ruleFileFunctionsTestsTextArea.addMouseListener(new RuleFileFunctionsDisplayMouseListener());

         ruleFileFunctionsTestsTextArea.addKeyListener(new RuleFileFunctionsDisplayKeyListener());

         // The red button panel is tied to this tests area and sits to its right in its own scroll
         // pane.
         redButtonPanelRuleFile = new RedButtonPanel(ruleFileFunctionsTestsTextArea);

         FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanelRuleFile);
         /*
         set up a panel for the text area and the redbutton panel
         */

         JPanel listAndButtonPanel = new JPanel(new BorderLayout());

         listAndButtonPanel.add("Center", ruleFileFunctionsTestsTextAreaScrollPane);

         listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

         // Coverage areas start empty and read-only. They are filled by getCoverageForTab near the
         // end of the constructor.
         ruleFileFunctionsCoverageTextArea = new FindDuplicatesTextArea("", 15, 5);

         ruleFileFunctionsCoverageTextArea.setForeground(Color.orange.darker());

         ruleFileFunctionsCoverageTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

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

         // Integer division runs first, so the divider sits at half the height rounded down to an
         // even number: 1040 / 4 * 2 = 520.
         ruleFileTestsSplitPane.setDividerLocation(frameHeight / 4 * 2);

         // Nesting: the west split holds the left list and this east split. The east split holds
         // the tests split and the right list. The tests split holds the tests area with its red
         // button panel above the coverage area.
         ruleFileEastSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, ruleFileTestsSplitPane, eastRuleFilePanel);

         // Three fifths of the width, division first: 1880 / 5 * 3 = 376 * 3 = 1128. The
         // right-hand function list gets what is left of this split.
         ruleFileEastSplitPane.setDividerLocation(frameWidth / 5 * 3);

         westRuleFilePanel = new JPanel(new GridLayout(1, 1));

         // A second list instance with the same data and the same kinds of listeners. A Swing
         // component can have only one parent, so the left and right sides each need their own
         // list.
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

         ruleFileWestSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, westRuleFilePanel, ruleFileEastSplitPane);

         // One sixth of the width goes to the left function list: 1880 / 6 = 313.
         ruleFileWestSplitPane.setDividerLocation(frameWidth / 6);

         tabbedPane.addTab("Rule File Function Tests", ruleFileWestSplitPane);


      }

      /* *******************************************************/

      /* for Conversion Functions Tab*/

      /* *******************************************************/

      final FindDuplicatesJScrollPane conversionFunctionsEastJListScrollPane;

      // Built whether or not the conversion test file is readable; it is placed in the layout only
      // inside the block below.
      eastConversionPanel = new JPanel(new GridLayout(1, 1));

      conversionFunctionsEastJList = new FindDuplicatesConversionFunctionsJList(parentFrame);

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

      File testInternalConversionFunctionsFile = new File(parentFrame.systemInternalConversionFunctionsFileName);

      // Same rule as the rule file tab: the conversion tab is added only for an existing,
      // readable, regular file, and skipping it moves the match tab down one index.
      if (testInternalConversionFunctionsFile.exists() && testInternalConversionFunctionsFile.canRead() && testInternalConversionFunctionsFile.isFile()) {

         String testInternalColumnConversionFunctions = BossCatReadFile.readWholeFileIntoString(parentFrame.systemInternalConversionFunctionsFileName);

         conversionFunctionsTestsTextArea = new FindDuplicatesTextArea(testInternalColumnConversionFunctions, 15, 15);

         // As for the rule file tests, the loaded text becomes the start of the undo history.
         conversionFunctionsTestsTextArea.getUndoManager().discardAllEdits();

         conversionFunctionsTestsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

         conversionFunctionsTestsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

         conversionFunctionsTestsTextArea.setEditable(true);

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

         conversionFunctionsTestsTextArea.addKeyListener(new ConversionFunctionsDisplayKeyListener());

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

         tabbedPane.addTab("Conversion Functions Tests", conversionFunctionsWestSplitPane);

      }

      /* *******************************************************/

      /* for Match Functions Tab*/

      /* *******************************************************/

      final FindDuplicatesJScrollPane matchFunctionsEastJListScrollPane;

      // Built whether or not the match test file is readable; it is placed in the layout only
      // inside the block below.
      eastMatchPanel = new JPanel(new GridLayout(1, 1));

      matchFunctionsEastJList = new FindDuplicatesMatchingFunctionsJList(parentFrame);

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

      // Same rule again: the match tab is added only for an existing, readable, regular file.
      if (testInternalMatchingFunctionsFile.exists() && testInternalMatchingFunctionsFile.canRead() && testInternalMatchingFunctionsFile.isFile()) {

         String testInternalColumnMatchingFunctions = BossCatReadFile.readWholeFileIntoString(parentFrame.systemInternalMatchingFunctionsFileName);

         matchFunctionsTestsTextArea = new FindDuplicatesTextArea(testInternalColumnMatchingFunctions, 15, 15);

         // As for the other tabs, the loaded text becomes the start of the undo history.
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

         matchFunctionsTestsTextArea.addKeyListener(new MatchingFunctionsDisplayKeyListener());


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

      southPanel.add(new FindDuplicatesBoldJLabel("Find"));

      // The find field is 20 columns wide. The Match Case box next to it starts unchecked.
      findTextField = new FindDuplicatesTextField("", 20);

      southPanel.add(findTextField);

      /*
       add a match case check box
      */

      matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);

      southPanel.add(matchCaseCheckBox);

      matchCaseCheckBox.setToolTipText("Select to match case sensitive.");

      // The check box takes the south panel's background so it does not show as a separate block.
      matchCaseCheckBox.setBackground(southPanel.getBackground());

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

      saveButton.setEnabled(false);

      southPanel.add(saveButton);

      saveButton.setEnabled(false);

      saveAllButton = new FindDuplicatesUISaveAllButton();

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

      // BorderLayout takes the string constraints "Center" and "South": tabs above, the find and
      // save bar below.
      add("Center", centerPanel);

      add("South", southPanel);

      // A close from the window decoration does nothing by itself; the window adapter added next
      // sends that close through disposeRoutine instead. A dispose or hide close operation here
      // would shut the dialog without running that routine.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

      /* Override dispose actions*/

      addWindowListener(new TestResultsFDRDialog.WindowClosingWindowAdapter());

      // Smaller again by 80 x 60, so on a 1920 x 1080 screen the dialog is 1800 x 980.
      setSize((int) frameWidth - 80, (int) frameHeight - 60); // Set the window size from the screen size

      // Centred over the parent frame.
      setLocationRelativeTo(parentFrame); // Center window.

      /* with no test results, disable that tab and open on the next one */

      if (testResults.equals("") || testResults.startsWith("No Test Was Run")) {

         // An exact, case-sensitive test on the whole string or its start. With the results tab
         // disabled, the dialog opens on index 1, the first function tests tab.
         tabbedPane.setEnabledAt(0, false);

         tabbedPane.setSelectedIndex(1);
      }

      // The baselines are read only after each tests area holds its file contents and has had its
      // undo history discarded, so they match the files as loaded.
      originalRuleFileFunctionsText = ruleFileFunctionsTestsTextArea.getText();

      originalConversionFunctionsText = conversionFunctionsTestsTextArea.getText();

      originalMatchFunctionsText = matchFunctionsTestsTextArea.getText();

      // Tab 0 is Internal Test Results. Indices 1, 2 and 3 follow the order the function tabs are
      // added after it: rule file, then conversion, then match function tests.
      getCoverageForTab(1);

      getCoverageForTab(2);

      getCoverageForTab(3);

      highlightRuleFileFunctionsDisplay();

      highlightConversionFunctionsDisplay();

      highlightMatchFunctionsDisplay();

      // Save and Save All are created disabled. Their real state is set here, once the baseline
      // texts, coverage and highlights are all in place.
      setSaveAndSaveAsButtonEnabled();

      // Because the dialog is modal, this call does not return until the dialog is closed, so
      // nothing placed after it runs while the user is looking at the dialog.
      setVisible(true); // Show the message window.

   }

   /* class handler */

   private final class InitialiseUndoActionListener implements ActionListener {

      @Override
      public void actionPerformed(ActionEvent actionEvent) {


         // Clears only the undo history of the text area on the selected tab; its text is left
         // unchanged.
         getApplicableTextArea().getUndoManager().discardAllEdits();

         // Refresh the undo and redo items so they no longer offer the edits just discarded.
         updateEditMenuUndoRedoMenuItems();

         setSaveAndSaveAsButtonEnabled();

      }
   }

   private final class WindowClosingWindowAdapter extends WindowAdapter {

      /**
       * Reached only because the default close operation is DO_NOTHING_ON_CLOSE; this is where a
       * close from the window decoration is handled.
       */
      @Override
      public void windowClosing(WindowEvent windowEvent) {

         disposeRoutine();

      }
   }

}
