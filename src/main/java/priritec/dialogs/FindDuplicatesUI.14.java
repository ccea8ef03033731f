package priritec.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.supported.SupportedDatabaseFormats;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesHelpAboutOtherDataMedicProgramsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDefineExternalEditorJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditActiveRuleFileListJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditApplicationStartUpParametersJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditEquivalentsFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditGeneratedSQLFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditListFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditRuleFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStopWordFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditTestGUIJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditTestsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesFilterSourceRecordsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesFunctionsHelpJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpATypicalSessionJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpAboutJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpChangeLogJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpReleaseNotesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpTipOfTheDayJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesNewJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesPrioritiseActiveRuleFilesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveCurrentMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesTestJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewRelationshipsAsDiagramJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewToolTipsJCheckBoxMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesHelpJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMatchCriteriaJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.menus.FindDuplicatesStatisticsJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesTestJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import priritec.constants.FindDuplicateRecordsConstants;
import priritec.menuitems.FindDuplicatesActiveRulesToMatchFunctionsJMenuItem;
import priritec.menuitems.FindDuplicatesClearAllTabsJMenuItem;
import priritec.menuitems.FindDuplicatesConversionAliasesJMenuItem;
import priritec.menuitems.FindDuplicatesMatchAliasesJMenuItem;
import priritec.menuitems.FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem;
import priritec.menuitems.FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem;

import genericfunctions.ClearOldExternalEditorFilesArea;
import genericfunctions.ClearOldSortFilesArea;
import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.DefaultExternalEditorFunctions;
import genericfunctions.FileUtilityFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.SystemUtilities;
import genericfunctions.TableHashMapFunctions;
import genericfunctions.TipOfTheDayActionListener;
import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

/**
 * Main window of the application. The constructor sets the system paths, builds seven menus, and
 * lays out a data preview table linked to a hidden source record filter table. It then creates
 * four criteria tabs inside a vertical split, sizes the frame to the screen, and shows it only as
 * its last step.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {


  
  /*
   * declare instance variables
   */
  String columnConversionAndMatchingCriteriaString;

  private FindDuplicatesPlainJTable sourceRecordFilterJTable = null;

  public FindDuplicatesPlainJTable dataPreviewJTable = null;

  private final JPanel centerPanel;

  public final FindDuplicatesUIFindDuplicatesButton advancedFindDuplicatesButton;

  private final FindDuplicatesSaveCurrentMatchCriteriaJMenuItem saveCurrentMatchCriteriaMenuItem;
  
  private final FindDuplicatesDeleteMatchCriteriaJMenuItem deleteMatchCriteriaMenuItem;
  
  private final FindDuplicatesLoadPreviousMatchCriteriaJMenuItem loadPreviousMatchCriteriaMenuItem;

  private final FindDuplicatesJScrollPane dataPreviewScrollPane;

  private final FindDuplicatesJScrollPane sourceRecordFilterScrollPane;

  private final FindDuplicatesJScrollPane advancedMainScreenMatchCriteriaScrollPane;

  private final FindDuplicatesJScrollPane mainScreenOtherCriteriaScrollPane;

  private final JPanel advancedMainScreenMatchCriteriaPanel;

  private final JPanel mainScreenOtherCriteriaPanel;

  public final FindDuplicatesJTabbedPane middlePanelTabbedPane;

  private final FindDuplicatesMatchAliasesJMenuItem editMatchAliasesMenuItem;

  private FindDuplicatesEditListFileJMenuItem editListFileMenuItem;

  private FindDuplicatesEditRuleFileJMenuItem editRuleMenuItem;

  private final JSplitPane splitPane;
  
  private final JPanel sourceFileFilterAndPreviewPanel;
      
  private final FindDuplicatesReloadSourceDataJMenuItem reloadSourceFileMenuItem;
  
  final FindDuplicatesJMenuItem filterSourceRecordsMenuItem;
  
  private final FindDuplicatesFileJMenu fileMenu;
    
  private final FindDuplicatesEditJMenu editMenu;
    
  private final FindDuplicatesMatchCriteriaJMenu matchCriteriaMenu;
    

  private final FindDuplicatesStatisticsJMenu statisticsMenu;
  

  private final FindDuplicatesTestJMenu testMenu;
    

  private final FindDuplicatesHelpJMenu helpMenu;

  
  private final FindDuplicatesJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
  
  private final FindDuplicatesViewJMenu viewMenu;
  
  private final FindDuplicatesEditGeneratedSQLFileJMenuItem editGeneratedSQLFileMenuItem;
  
  final FindDuplicatesJMenuItem removeSourceRecordsFiltersMenuItem;
   
  private final FindDuplicatesViewRelationshipsAsDiagramJMenuItem viewDataModelAsDiagramMenuItem;

  private JPanel dataPreviewTabbedPane;
  

  /*
   * private declare instance variables
   */

  private FindDuplicatesEditActiveRuleFileListJMenuItem editRuleFileActiveListMenuItem;

  private FindDuplicatesJMenuItem callUpMatchCriteriaCenterMenuItem;
  
  private FindDuplicatesActiveRulesToMatchFunctionsJMenuItem editActiveRulesToMatchFunctionsMenuItem;

  private FindDuplicatesPrioritiseActiveRuleFilesJMenuItem editPrioritiseActiveRuleFilesMenuItem;

  private FindDuplicatesGenerateMatchCriteriaJMenuItem generateMatchCriteriaMenuItem;

  private FindDuplicatesJMenuItem editDefineExternalEditorMenuItem;
  
  private FindDuplicatesEditMatchCriteriaJMenuItem editMatchCriteriaMenuItem;
      
  private FindDuplicatesJMenuItem viewPreviouslyExportedResultsFileMenuItem;
  
  private FindDuplicatesJMenuItem viewPreviouslyDeletedResultsFileMenuItem;
  
  private FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem viewConversionFieldsCheckBoxMenuItem;
    
  private FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem viewRuleFileFieldsCheckBoxMenuItem;
  
  private FindDuplicatesConversionAliasesJMenuItem editConversionAliasesMenuItem;
  
  private FindDuplicatesEditStopWordFileJMenuItem editStopWordMenuItem;

  private JPanel basicMainScreenMatchCriteriaPanel;

  private FindDuplicatesJScrollPane basicMainScreenMatchCriteriaScrollPane;

  private JPanel intermediateMainScreenMatchCriteriaPanel;

  private JComponent intermediateMainScreenMatchCriteriaScrollPane;
  
  public FindDuplicatesUIFindDuplicatesButton basicFindDuplicatesButton;

  public FindDuplicatesUIFindDuplicatesButton intermediateFindDuplicatesButton;

  private FindDuplicatesClearAllTabsJMenuItem clearMatchCriteriaMenuItem;

  private FindDuplicatesJMenuItem callUpStatisticsCenterMenuItem;
  
  private FindDuplicatesGenerateStatisticsJMenuItem generateStatisticsDataMenuItem;
   
  /**
   * construct the FindDuplicatesUI object
   * 
   *          runs when the FindDuplicateRecords - FindDuplicatesUI class is instantiated
   */
  public FindDuplicatesUI(final boolean isIntendingToConnectToDatabase) {

    /*
     * set the title bar to the name of the module
     */
    super("FindDuplicateRecords 2.02");

    /*
     * Initialise System File Names
     */
    // .FindDuplicatesApplicationPreferences File Name
    systemApplicationPreferencesFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_APPLICATION_PREFERENCES_FILE;
    
    // Start Up Parameters Directory
    systemStartupParametersDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_APPLICATION_STARTUP_PARAMETERS_DIRECTORY;

    // Source Files Directory
    systemSourceFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SOURCE_FILES_DIRECTORY;

    // Source Files Configuration File Name
    systemSupportedDatabaseFormatsFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SUPPORTED_DATABASE_FORMATS_FILE;

    // The directory and file names above and below are all set before any call that is handed this
    // frame. Those calls run after them and therefore see every field assigned. Keep new system
    // fields above SupportedDatabaseFormats.initialise.
    systemWwwAddressSuffix = "FindDuplicateRe";

    systemPurpose = "To Help Find And Fix Duplicate And Matching Records";


    systemHelpFilesContentFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_HELP_FILES_CONTENT_FILE;

    systemHelpFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_HELP_FILES_DIRECTORY;

    systemExternalEditorFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_EXTERNAL_EDITOR_FILES_DIRECTORY;
    
    systemVersionNumber = "2.02";

    // setTitle further down joins this name and the version number with a space, giving
    // "FindDuplicateRecords 2.02". That is the same text already passed to the superclass
    // constructor; changing either field changes the title bar.
    systemCalledByModuleName = "FindDuplicateRecords";

    systemSourceFileDefinitionsDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SOURCE_FILE_DEFINITIONS_DIRECTORY;

    systemMainHelpFrame = "FindDuplicateRecords.html";
    systemATypicalSessionHelpFrame = "SettingUpASearchForDuplicateRecords.html";
    systemChangeLogHelpFrame = "ChangeLog.html";
    systemReleaseNotesHelpFrame = "ReleaseNotes.html";
    systemSortArea = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SORT_AREA_DIRECTORY;
    systemEquivalentsFileDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_EQUIVALENTS_FILES_DIRECTORY;
    systemStopWordFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_STOP_WORD_FILES_DIRECTORY;
    systemRuleFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULE_FILES_DIRECTORY;
    systemRuleFilesActiveListFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULE_FILES_ACTIVE_LIST_FILE;
    systemPrioritiseRuleFilesFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_PRIORITISE_RULE_FILES_FILE;
    systemListFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_LIST_FILES_DIRECTORY;
    systemRowCountsDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_ROW_COUNTS_DIRECTORY;
    systemBugCountsDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BUG_COUNTS_DIRECTORY;
    systemMatchCriteriaFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCH_CRITERIA_FILES_DIRECTORY;
    systemStatisticsFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_STATISTICS_FILES_DIRECTORY;
    systemMatchCriteriaOptionsFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCH_CRITERIA_OPTIONS_FILES_DIRECTORY;
    systemExportedFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_EXPORTED_FILES_DIRECTORY;
    systemFilterFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_FILTER_FILES_DIRECTORY;
    systemAdditionalSQLDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_ADDITIONAL_SQL_DIRECTORY;
    systemTipsOfTheDayFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_TIPS_OF_THE_DAY_FILE;
    systemBaseDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;
    systemSchemaCenterFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SCHEMA_CENTER_FILES_DIRECTORY;
    systemConnectionCenterFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONNECTION_CENTER_FILES_DIRECTORY;
    systemDatabaseModelFilesFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_DATABASE_MODEL_FILES_DIRECTORY;
    systemGeneratedSQLFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_GENERATED_SQL_FILES_DIRECTORY;
    systemInternalRuleFileInternalFunctionsFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULE_FILE_FUNCTIONS_FILE_NAME;
    systemInternalConversionFunctionsFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONVERSION_FUNCTIONS_FILE_NAME;
    systemInternalMatchingFunctionsFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCHING_FUNCTIONS_FILE_NAME;
    systemMatchingFunctionsIndexHelpFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCHING_FUNCTIONS_INDEX_HELP_FILE_NAME;
    systemConversionFunctionsIndexHelpFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONVERSION_FUNCTIONS_INDEX_HELP_FILE_NAME;

    // Runs before the four isADatabaseConnectionFeasible checks further down, which also receive
    // this frame and decide which database items are placed in the menus.
    SupportedDatabaseFormats.initialise(this);
    
    // The SystemPreferences construction that follows keeps no reference; building it is the step
    // that matters. It precedes every SystemPreferences.getLabelFontSize call in the constructor.
    FileUtilityFunctions.initialise();

    /*
     * Initialise System Preferences
     */
    new SystemPreferences(this);

    // Set Up Main Layout Grid
    setLayout(new GridLayout(1, 1));

    /*
     * update the system conversion Aliases and Match Aliases
     */
    updateConversionAliases();
    
    // Conversion and match aliases are refreshed before any menu or tab is built.
    updateMatchAliases();
   
    /*
     * set the title bar of the JFrame
     */
    setTitle(systemCalledByModuleName + " " + systemVersionNumber);

    /*
     * declare and initialise JMenu Classes
     */
    fileMenu = new FindDuplicatesFileJMenu();
    editMenu = new FindDuplicatesEditJMenu();
    matchCriteriaMenu = new FindDuplicatesMatchCriteriaJMenu();
    statisticsMenu = new FindDuplicatesStatisticsJMenu();
    viewMenu = new FindDuplicatesViewJMenu();
    testMenu = new FindDuplicatesTestJMenu();
    helpMenu = new FindDuplicatesHelpJMenu();
    

    /*
     * declare and initialise JMenuBar menu
     */
    final JMenuBar menuBar = new JMenuBar();

    /*
     * add JMenuItems to file menu, add action listeners and add file menu to menubar
     */
    final FindDuplicatesNewJMenuItem newMenuItem;

    fileMenu.add(newMenuItem = new FindDuplicatesNewJMenuItem());
    newMenuItem.addActionListener(new NewActionListener());
    newMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));

    // ---------------
    // Add Separator
    // ---------------
    fileMenu.add(new FindDuplicatesMenuSeparator());

    reloadSourceFileMenuItem = new FindDuplicatesReloadSourceDataJMenuItem();
    fileMenu.add(reloadSourceFileMenuItem);
    reloadSourceFileMenuItem.addActionListener(new ReloadSourceDataActionListener());
    reloadSourceFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
    // Reload starts disabled and is disabled again near the end of the constructor.
    reloadSourceFileMenuItem.setEnabled(false);

    // ---------------
    // Add Separator
    // ---------------
    fileMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesJMenuItem exitMenuItem;

    fileMenu.add(exitMenuItem = new FindDuplicatesJMenuItem("Exit"));
    exitMenuItem.addActionListener(new ExitActionListener());

    // Icons below are loaded through this class's loader. Their paths start at the classpath root
    // with no leading slash, the form class loader resource names take.
    final ClassLoader classLoader = this.getClass().getClassLoader();

    exitMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExitApplication16.gif"));

    exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));

    // Add Look And Feel Menu Items
    setUpLookAndFeelMenuAndMenuItems(editMenu);

    /*
     * add JMenuItems to edit menu and add action listeners
     */
    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    filterSourceRecordsMenuItem = new FindDuplicatesFilterSourceRecordsJMenuItem();
    filterSourceRecordsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
    editMenu.add(filterSourceRecordsMenuItem);
    filterSourceRecordsMenuItem.setEnabled(false);
    filterSourceRecordsMenuItem.addActionListener(new FilterSourceRecordsActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    removeSourceRecordsFiltersMenuItem = new FindDuplicatesJMenuItem("Remove Source Records Filters");
    removeSourceRecordsFiltersMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveSourceRecordsFilters16.gif"));
    // Ctrl+O removes source record filters, and Ctrl+Shift+O opens the other programs item in
    // Help.
    removeSourceRecordsFiltersMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
    editMenu.add(removeSourceRecordsFiltersMenuItem);
    removeSourceRecordsFiltersMenuItem.setEnabled(false);
    removeSourceRecordsFiltersMenuItem.addActionListener(new RemoveSourceRecordsFiltersActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editGeneratedSQLFileMenuItem = new FindDuplicatesEditGeneratedSQLFileJMenuItem();
    // The item is always created, wired and configured below, even when it is not placed in the
    // menu. That keeps the field non-null for the later setEnabled calls. When it is left out, its
    // Ctrl+G accelerator does nothing, because only items reachable from the menu bar receive
    // accelerators.
    if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(this)) {
      editMenu.add(editGeneratedSQLFileMenuItem);
      // ---------------
      // Add Separator
      // ---------------
      editMenu.add(new FindDuplicatesMenuSeparator());
    }
    editGeneratedSQLFileMenuItem.addActionListener(new EditGeneratedSQLFileActionListener());
    editGeneratedSQLFileMenuItem.setEnabled(false);
    editGeneratedSQLFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK));

    editMenu.add(editConversionAliasesMenuItem = new FindDuplicatesConversionAliasesJMenuItem());
    editConversionAliasesMenuItem.addActionListener(new ConversionAliasesActionListener());
    // Modifier masks are added rather than OR-ed. That gives the same result only because
    // CTRL_MASK and SHIFT_MASK are distinct single bits. Adding the same mask twice would produce
    // a different bit, so each mask must appear once.
    editConversionAliasesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editMatchAliasesMenuItem = new FindDuplicatesMatchAliasesJMenuItem());
    editMatchAliasesMenuItem.addActionListener(new MatchAliasesActionListener());
    // Ctrl+A edits match aliases, while Ctrl+Shift+A generates match criteria.
    editMatchAliasesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editListFileMenuItem = new FindDuplicatesEditListFileJMenuItem());
    editListFileMenuItem.addActionListener(new EditListFileActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editStopWordMenuItem = new FindDuplicatesEditStopWordFileJMenuItem());
    editStopWordMenuItem.addActionListener(new EditStopWordFileActionListener());
    editStopWordMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    // add JMenuItems to edit menu and add action listeners
    editMenu.add(editRuleMenuItem = new FindDuplicatesEditRuleFileJMenuItem());
    editRuleMenuItem.addActionListener(new EditRuleFileActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    // add JMenuItems to edit menu and add action listeners
    editMenu.add(editRuleFileActiveListMenuItem = new FindDuplicatesEditActiveRuleFileListJMenuItem());
    editRuleFileActiveListMenuItem.addActionListener(new EditRuleFileActiveListActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editPrioritiseActiveRuleFilesMenuItem = new FindDuplicatesPrioritiseActiveRuleFilesJMenuItem());
    editPrioritiseActiveRuleFilesMenuItem.addActionListener(new PrioritiseActiveRuleFilesActionListener());
    // Ctrl+F3 prioritises active rule files and Ctrl+F4, two items below, maps active rules to
    // match functions.
    editPrioritiseActiveRuleFilesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.CTRL_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editActiveRulesToMatchFunctionsMenuItem = new FindDuplicatesActiveRulesToMatchFunctionsJMenuItem());
    editActiveRulesToMatchFunctionsMenuItem.addActionListener(new ActiveRulesToMatchFunctionsActionListener());
    editActiveRulesToMatchFunctionsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.CTRL_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesEditEquivalentsFileJMenuItem editEquivalentsMenuItem = new FindDuplicatesEditEquivalentsFileJMenuItem(this);
    editMenu.add(editEquivalentsMenuItem);

    editMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesEditApplicationStartUpParametersJMenuItem editApplicationStartUpParametersMenuItem = new FindDuplicatesEditApplicationStartUpParametersJMenuItem(this);
    editMenu.add(editApplicationStartUpParametersMenuItem);

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());
    
    editDefineExternalEditorMenuItem = new FindDuplicatesDefineExternalEditorJMenuItem(this);
    editMenu.add(editDefineExternalEditorMenuItem);
    
    // ----------------------------------------------------------------------------
    // Add callUpMatchCriteriaCenterMenuItem For Connecting to Database
    // ----------------------------------------------------------------------------
    callUpMatchCriteriaCenterMenuItem = new FindDuplicatesJMenuItem("Call Match Criteria Center");
    callUpMatchCriteriaCenterMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/AnalyseColumnData16.gif"));
    callUpMatchCriteriaCenterMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8, InputEvent.CTRL_MASK));
    callUpMatchCriteriaCenterMenuItem.addActionListener(new CallUpMatchCriteriaCenterActionListener());
    // Starts disabled whether or not it is added; the final state is set from
    // isConnectedToDatabase at the end of the constructor.
    callUpMatchCriteriaCenterMenuItem.setEnabled(false);

    // Same pattern as the generated SQL item: the Match Criteria Center item exists either way,
    // but only appears, with its separator, when a database connection is feasible. Its enabled
    // state is decided again near the end of the constructor from isConnectedToDatabase.
    if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(this)) {
      matchCriteriaMenu.add(callUpMatchCriteriaCenterMenuItem);
      // -------------------------------------------------
      // add Line Separator
      // -------------------------------------------------
      matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());
    }

    generateMatchCriteriaMenuItem = new FindDuplicatesGenerateMatchCriteriaJMenuItem();
    generateMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
    matchCriteriaMenu.add(generateMatchCriteriaMenuItem);
    generateMatchCriteriaMenuItem.addActionListener(new GenerateMatchCriteriaButtonActionListener());
    generateMatchCriteriaMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());
    
    loadPreviousMatchCriteriaMenuItem = new FindDuplicatesLoadPreviousMatchCriteriaJMenuItem();
    // Ctrl+L is taken here. Ctrl+Shift+L belongs to Clear Match Criteria, so Shift alone separates
    // loading from clearing.
    loadPreviousMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
    matchCriteriaMenu.add(loadPreviousMatchCriteriaMenuItem);
    loadPreviousMatchCriteriaMenuItem.addActionListener(new LoadPreviousMatchCriteriaActionListener());
    loadPreviousMatchCriteriaMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());

    saveCurrentMatchCriteriaMenuItem = new FindDuplicatesSaveCurrentMatchCriteriaJMenuItem();
    matchCriteriaMenu.add(saveCurrentMatchCriteriaMenuItem);
    saveCurrentMatchCriteriaMenuItem.addActionListener(new SaveCurrentMatchCriteriaActionListener());
    saveCurrentMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
    saveCurrentMatchCriteriaMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());
    
    clearMatchCriteriaMenuItem = new FindDuplicatesClearAllTabsJMenuItem();
    clearMatchCriteriaMenuItem.setText("Clear Match Criteria");
    matchCriteriaMenu.add(clearMatchCriteriaMenuItem);
    clearMatchCriteriaMenuItem.addActionListener(new ClearMatchCriteriaActionListener());
    // Ctrl+L loads previous criteria and Ctrl+Shift+L clears them; the two differ only by Shift.
    // Check both when rebinding either one, since two items with the same key stroke conflict.
    clearMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
    // Clear Match Criteria is the one Match Criteria item that starts enabled. It can still be
    // used only once the Match Criteria menu itself is enabled.
    clearMatchCriteriaMenuItem.setEnabled(true);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());
    
    deleteMatchCriteriaMenuItem = new FindDuplicatesDeleteMatchCriteriaJMenuItem();
    matchCriteriaMenu.add(deleteMatchCriteriaMenuItem);
    deleteMatchCriteriaMenuItem.addActionListener(new DeleteMatchCriteriaActionListener());
    // Ctrl+D deletes match criteria, while Ctrl+Shift+D opens the previously deleted results file.
    // Rebinding one must not collide with the other.
    deleteMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
    deleteMatchCriteriaMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());

    editMatchCriteriaMenuItem = new FindDuplicatesEditMatchCriteriaJMenuItem();
    matchCriteriaMenu.add(editMatchCriteriaMenuItem);
    editMatchCriteriaMenuItem.addActionListener(new EditMatchCriteriaActionListener());
    editMatchCriteriaMenuItem.setEnabled(false);
    
    // ----------------------------------------------------------------------------
    // Add callUpStatisticsCenterMenuItem For Connecting to Database
    // ----------------------------------------------------------------------------
    callUpStatisticsCenterMenuItem = new FindDuplicatesJMenuItem("Call Statistics Center");
    callUpStatisticsCenterMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/StatisticsCenter16.gif"));
    callUpStatisticsCenterMenuItem.addActionListener(new CallUpStatisticsCenterActionListener());
    callUpStatisticsCenterMenuItem.setEnabled(false);

    // As with the Match Criteria Center, the Statistics Center item is added only when a database
    // connection is feasible. Its enabled state is reset near the end of the constructor.
    if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(this)) {
      statisticsMenu.add(callUpStatisticsCenterMenuItem);
      // -------------------------------------------------
      // add Line Separator
      // -------------------------------------------------
      statisticsMenu.add(new FindDuplicatesMenuSeparator());
    }
    
    generateStatisticsDataMenuItem = new FindDuplicatesGenerateStatisticsJMenuItem();
    statisticsMenu.add(generateStatisticsDataMenuItem);
    generateStatisticsDataMenuItem.addActionListener(new GenerateStatisticsActionListener());
    generateStatisticsDataMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    statisticsMenu.add(new FindDuplicatesMenuSeparator());
    
    deleteStatisticsMenuItem = new FindDuplicatesDeleteStatisticsJMenuItem();
    statisticsMenu.add(deleteStatisticsMenuItem);
    deleteStatisticsMenuItem.addActionListener(new DeleteStatisticsActionListener());
    deleteStatisticsMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    statisticsMenu.add(new FindDuplicatesMenuSeparator());

    editStatisticsMenuItem = new FindDuplicatesEditStatisticsJMenuItem();
    statisticsMenu.add(editStatisticsMenuItem);
    editStatisticsMenuItem.addActionListener(new EditStatisticsActionListener());
    editStatisticsMenuItem.setEnabled(false);
    
    /*
     * add view menu items
     */
    viewDataModelAsDiagramMenuItem = new FindDuplicatesViewRelationshipsAsDiagramJMenuItem();
    viewDataModelAsDiagramMenuItem.addActionListener(new ViewDataModelAsDiagramMenuItemActionListener());
    // Zero insets remove the item's inner margin; the two check box items in this menu get the
    // same.
    viewDataModelAsDiagramMenuItem.setMargin(InsetsStaticObjects.zeroZeroZeroZeroInsets);
    viewDataModelAsDiagramMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));
    viewDataModelAsDiagramMenuItem.setEnabled(false);
    
    showConvertedRecordsMenuItem = new FindDuplicatesJMenuItem("Show Records After Data Conversion");
    showConvertedRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    showConvertedRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ShowConvertedRecords16.gif"));
    viewMenu.add(showConvertedRecordsMenuItem);
    showConvertedRecordsMenuItem.addActionListener(new ViewConvertedFieldsActionListener());
    showConvertedRecordsMenuItem.setEnabled(true);

    // ---------------
    // Add Separator
    // ---------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    // The data model diagram item appears only when a database connection is feasible. Its enabled
    // state is decided at the end of the constructor from three conditions.
    if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(this)) {
      viewMenu.add(viewDataModelAsDiagramMenuItem);

      // ---------------------------------------------------------------------------------------------
      // Add Separator.
      // ---------------------------------------------------------------------------------------------
      viewMenu.add(new FindDuplicatesMenuSeparator());
    }
   
    viewConversionFieldsCheckBoxMenuItem = new FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem();
    viewConversionFieldsCheckBoxMenuItem.addItemListener(new ViewConversionFileFieldsMenuItemItemListener());
    viewConversionFieldsCheckBoxMenuItem.setMargin(InsetsStaticObjects.zeroZeroZeroZeroInsets);
    viewMenu.add(viewConversionFieldsCheckBoxMenuItem);

    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    viewRuleFileFieldsCheckBoxMenuItem = new FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem();
    viewRuleFileFieldsCheckBoxMenuItem.addItemListener(new ViewRuleFileFieldsMenuItemItemListener());
    viewRuleFileFieldsCheckBoxMenuItem.setMargin(InsetsStaticObjects.zeroZeroZeroZeroInsets);
    viewMenu.add(viewRuleFileFieldsCheckBoxMenuItem);
    
    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
   
    viewMenu.add(viewPreviouslyExportedResultsFileMenuItem = new FindDuplicatesJMenuItem("View Previously Exported Results Files"));
    viewPreviouslyExportedResultsFileMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ViewPreviouslyExportedResultsFile16.gif"));
    viewPreviouslyExportedResultsFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
    viewPreviouslyExportedResultsFileMenuItem.addActionListener(new ViewPreviouslyExportedResultsFileActionListener());
    
    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
   
    viewMenu.add(viewPreviouslyDeletedResultsFileMenuItem = new FindDuplicatesJMenuItem("View Previously Deleted Results File"));
    viewPreviouslyDeletedResultsFileMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ViewPreviouslyDeletedResultsFile16.gif"));
    // Ctrl+Shift+D here versus Ctrl+D for Delete Match Criteria; only Shift distinguishes them.
    viewPreviouslyDeletedResultsFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK +  InputEvent.SHIFT_MASK));   
    viewPreviouslyDeletedResultsFileMenuItem.addActionListener(new ViewPreviouslyDeletedResultsFileActionListener());

    // ---------------------------
    // Add separator
    // ---------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    viewMenu.add(viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem());

    // ---------------------------
    // Add separator
    // ---------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    final FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips");
    viewMenu.add(viewControlToolTipsMenuItem);
    viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(this));
    viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ControlToolTips16.gif"));
    viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK +  InputEvent.SHIFT_MASK));
    
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(this);
    viewMenu.add(viewRepaintScreenMenuItem);
   
    /*
     * add menu items to test menu
     */
    // ---------------
    // Add Tests Menu
    // ---------------
    final FindDuplicatesTestJMenuItem testMenuItem = new FindDuplicatesTestJMenuItem();
    testMenu.add(testMenuItem);
    testMenuItem.addActionListener(new TestActionListener());
    testMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));

    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesEditTestsJMenuItem editTestsMenuItem = new FindDuplicatesEditTestsJMenuItem();
    // The T key carries three bindings in this menu: Ctrl+Shift+T runs tests, Shift+Alt+T edits
    // tests, and Ctrl+Shift+Alt+T edits the test GUI. Each modifier set must stay unique.
    editTestsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.SHIFT_MASK + InputEvent.ALT_MASK));
    testMenu.add(editTestsMenuItem);
    editTestsMenuItem.addActionListener(new EditTestsActionListener());
    
    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesJMenuItem trialConversionFunctionsMenuItem = new FindDuplicatesJMenuItem("Interactively Trial Conversion Functions");
    trialConversionFunctionsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    trialConversionFunctionsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TrialConversionFunctions16.gif"));
    testMenu.add(trialConversionFunctionsMenuItem);
    trialConversionFunctionsMenuItem.addActionListener(new TrialConversionFunctionsActionListener());

    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesJMenuItem trialMatchingFunctionsMenuItem = new FindDuplicatesJMenuItem("Interactively Trial Matching Functions");
    trialMatchingFunctionsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    trialMatchingFunctionsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TrialMatchingFunctions16.gif"));
    testMenu.add(trialMatchingFunctionsMenuItem);
    trialMatchingFunctionsMenuItem.addActionListener(new TrialMatchingFunctionsActionListener());

    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesJMenuItem findAndTrialMatchingFunctionsMenuItem = new FindDuplicatesJMenuItem("Interactively Find Minimum Matching Function Parameters");
    findAndTrialMatchingFunctionsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    findAndTrialMatchingFunctionsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TrialMatchingFunctionParameters16.gif"));
    testMenu.add(findAndTrialMatchingFunctionsMenuItem);
    findAndTrialMatchingFunctionsMenuItem.addActionListener(new FindAndTrialMatchingFunctionsActionListener());

    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesEditTestGUIJMenuItem editTestGUIMenuItem = new FindDuplicatesEditTestGUIJMenuItem();
    // Ctrl+Shift+Alt+T adds Alt to the Ctrl+Shift+T used by the Test item. Dropping any modifier
    // here would clash with one of the other two T bindings.
    editTestGUIMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK + InputEvent.ALT_MASK));
    testMenu.add(editTestGUIMenuItem);
    editTestGUIMenuItem.addActionListener(new EditTestGUIActionListener());

    // ----------------------------------------------------------------------------
    // Add Debug Information To Console CheckBox.
    // ----------------------------------------------------------------------------
    // ----------------------------------------------------------------------------
    // Add Separator.
    // ----------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());
    // Debug output to the console starts switched off each time the frame is built.
    debugInformationToConsoleCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Debug Information To Console", false);
    debugInformationToConsoleCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DebugInformationToConsole16.gif"));
    debugInformationToConsoleCheckBoxMenuItem.addItemListener(new DebugInformationToConsoleCheckBoxMenuItemListener());
    testMenu.add(debugInformationToConsoleCheckBoxMenuItem);

    /*
     * add menu items to help menu
     */
    final FindDuplicatesHelpJMenuItem helpMenuItem = new FindDuplicatesHelpJMenuItem(this);
    helpMenu.add(helpMenuItem);

    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesFunctionsHelpJMenuItem functionsHelpMenuItem = new FindDuplicatesFunctionsHelpJMenuItem();
    // Functions help is bound to Alt+F1.
    functionsHelpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.ALT_MASK));
    functionsHelpMenuItem.addActionListener(new FunctionsHelpButtonActionListener());
    helpMenu.add(functionsHelpMenuItem);
    
    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesHelpAboutJMenuItem helpAboutMenuItem = new FindDuplicatesHelpAboutJMenuItem(this);
    helpMenu.add(helpAboutMenuItem);

    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesHelpATypicalSessionJMenuItem helpATypicalSessionMenuItem = new FindDuplicatesHelpATypicalSessionJMenuItem(this);
    helpMenu.add(helpATypicalSessionMenuItem);

    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesHelpReleaseNotesJMenuItem helpReleaseNotesMenuItem = new FindDuplicatesHelpReleaseNotesJMenuItem(this);
    helpMenu.add(helpReleaseNotesMenuItem);

    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesHelpChangeLogJMenuItem helpChangeLogMenuItem = new FindDuplicatesHelpChangeLogJMenuItem(this);
    helpMenu.add(helpChangeLogMenuItem);

    /*
     * Add Tips Of The Day
     */
    final String[] tipsOfTheDayArray = BossCatReadFile.readWholeFileIntoTipsOfTheDayStringArray(this, globalTipsOfTheDayFile);

    final String[] systemTipsOfTheDayArray = BossCatReadFile.readWholeFileIntoTipsOfTheDayStringArray(this, systemTipsOfTheDayFile);

    // The Tip Of The Day item and its separator appear only when the global and system tip files
    // together yield at least one tip. With 0 and 0 nothing is added; with 0 and 3 the item
    // appears. Both reads must return an array, empty when no tips exist, because .length is taken
    // on each.
    if (tipsOfTheDayArray.length + systemTipsOfTheDayArray.length > 0) {
      helpMenu.add(new FindDuplicatesMenuSeparator());
      final FindDuplicatesHelpTipOfTheDayJMenuItem helpTipOfTheDayMenuItem = new FindDuplicatesHelpTipOfTheDayJMenuItem();
      helpTipOfTheDayMenuItem.addActionListener(new TipOfTheDayActionListener(this));
      helpMenu.add(helpTipOfTheDayMenuItem);
    }
    
    // This separator is added whether or not the tip item was, so it always precedes the other
    // programs item.
    helpMenu.add(new FindDuplicatesMenuSeparator());
    
    final FindDuplicatesHelpAboutOtherDataMedicProgramsJMenuItem helpAboutOtherDataMedicProgramsMenuItem = new FindDuplicatesHelpAboutOtherDataMedicProgramsJMenuItem();
    helpAboutOtherDataMedicProgramsMenuItem.addActionListener(new OtherDataMedicProgramsActionListener());
    helpAboutOtherDataMedicProgramsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
    helpMenu.add(helpAboutOtherDataMedicProgramsMenuItem);

    /*
     * add menus to menuBar
     */
    menuBar.add(fileMenu);

    menuBar.add(editMenu);

    menuBar.add(matchCriteriaMenu);
    
    menuBar.add(statisticsMenu);

    menuBar.add(viewMenu);

    menuBar.add(testMenu);

    // Help is added last, so it sits rightmost on the bar. Directly after this, Edit, View, Test,
    // Match Criteria and Statistics are disabled, leaving only File and Help usable at start-up.
    // Disabling a whole menu also stops its items' accelerators from firing, because the menu bar
    // skips disabled menus when dispatching key strokes. An item enabled inside a disabled menu,
    // such as Clear Match Criteria, stays unreachable until its menu is enabled.
    menuBar.add(helpMenu);

    // disable Edit Menu
    editMenu.setEnabled(false);

    // disable View Menu
    viewMenu.setEnabled(false);
    
    // disable Test Menu
    testMenu.setEnabled(false);
    
    // disable Match Criteria Menu
    matchCriteriaMenu.setEnabled(false);

    // disable Statistics Menu
    statisticsMenu.setEnabled(false);

    // add menuBar to the JFrame
    setJMenuBar(menuBar);

    /*
     * declare and initialise GridBagConstraints
     */
    final GridBagConstraints gridBagConstraints = new GridBagConstraints();

    // --------------------------------------------------------------------------
    // Declare Other Grid Bag Items
    // --------------------------------------------------------------------------
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    // The insets object is shared, not a fresh copy; every button added with these constraints
    // gets the same one-pixel gap.
    gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

    // --------------------------------------------------------------------------
    // Declare The Data Preview Table, Its Scroll Pane And Its Mouse Listener
    // --------------------------------------------------------------------------
    dataPreviewJTable = new FindDuplicatesPlainJTable(this, new String[][] { { "" } }, new String[] { "" });

    
    dataPreviewJTable.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

    dataPreviewScrollPane = new FindDuplicatesJScrollPane(dataPreviewJTable);

    // The preview table does not take keyboard focus.
    dataPreviewJTable.setFocusable(false);

    dataPreviewJTable.addMouseListener(new DataPreviewMouseListener());

    /*
     * instantiate sourceRecordFilterJTable
     */
    sourceRecordFilterJTable = new FindDuplicatesPlainJTable(this, new String[][] { { "" } }, new String[] { "" });
    // Both tables get their own mouse listener and are linked to each other as dependents in both
    // directions just below.
    sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());

    /*
     * instantiate sourceRecordFilterScrollPane
     */
    sourceRecordFilterScrollPane = new FindDuplicatesJScrollPane(sourceRecordFilterJTable);

    // make sourceRecordFilterJTable not visible
    sourceRecordFilterJTable.setVisible(false);
    // The filter table starts hidden. The visibility of its scroll pane is decided separately
    // below from whether source record filters exist, which is evaluated once, here at
    // construction.
    sourceRecordFilterJTable.setFocusable(false);

    // link the Data Preview JTable to the Source Record Filter JTable
    dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);

    // link the Source Record Filter JTable to the Data Preview JTable
    sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);

    /*
     * add adjustment listeners to dataPreview and sourceFileFilter scrollPanes so that one always moves when the other moves
     */
    dataPreviewScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      @Override
      public void adjustmentValueChanged(final AdjustmentEvent adjustmentEvent) {
        // Each scroll bar copies its value to the other, which would loop if every set raised a
        // new event. It stops because a scroll bar model fires nothing when the value does not
        // change. Dragging the preview to 240 sets the filter bar to 240; the filter bar's
        // listener then sets the preview to 240 again, which is no change, so no further event
        // follows.
        sourceRecordFilterScrollPane.getHorizontalScrollBar().setValue(dataPreviewScrollPane.getHorizontalScrollBar().getValue());
      }
    });

    sourceRecordFilterScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      @Override
      public void adjustmentValueChanged(final AdjustmentEvent adjustmentEvent) {
        // Mirror of the listener above; the two must stay symmetric so that scrolling either table
        // keeps the columns of both aligned.
        dataPreviewScrollPane.getHorizontalScrollBar().setValue(sourceRecordFilterScrollPane.getHorizontalScrollBar().getValue());
      }
    });

    // -----------------------------------------------
    // show the source record filter only if source record filters exist
    // ------------------------------------------------
    sourceRecordFilterScrollPane.setVisible(isSourceRecordFiltersExist());

    // link the Data Preview JTable to the Source Record Filter JTable
    dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);

    // link the Source Record Filter JTable to the Data Preview JTable
    sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);

    /*
     * instantiate the center panel
     */
    centerPanel = new JPanel(new BorderLayout());

    /*
     * declare and initialise the panels needed for the JScrollPanes
     */
    final JPanel centerConversionTextAndButtonsPanel = new JPanel(new BorderLayout());

    // Starts empty for each new frame.
    columnConversionAndMatchingCriteriaString = "";

    /*
     * instantiate the general screenAndPreviewScreenPanel and set Layout
     */
    final JPanel screenAndPreviewScreenPanel = new JPanel(new GridLayout(1, 1));

    /*
     * declare Basic Match Criteria extra panels needed here to center the panels above them correctly, add extraPanel border titles
     */
    final JPanel basicMatchCriteriaPanel = new JPanel(new BorderLayout());

    basicMainScreenMatchCriteriaPanel = new JPanel(new GridBagLayout());

    // createTitledBorder with no text still draws the titled border's line. The same empty-titled
    // border is used on each criteria panel, scroll pane and south panel.
    basicMatchCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));

    // set ScrollPane to scroll about
    basicMainScreenMatchCriteriaScrollPane = new FindDuplicatesJScrollPane(basicMainScreenMatchCriteriaPanel);
    basicMainScreenMatchCriteriaScrollPane.setBorder(BorderFactory.createTitledBorder(""));

    // The string form of add passes the region name to BorderLayout, so "Center" and "South" here
    // act as BorderLayout.CENTER and BorderLayout.SOUTH.
    basicMatchCriteriaPanel.add("Center", basicMainScreenMatchCriteriaScrollPane);

    final JPanel basicMatchCriteriaModeSouthPanel = new JPanel(new GridBagLayout());
    basicMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    basicMatchCriteriaPanel.add("South", basicMatchCriteriaModeSouthPanel);

    /*
     * declare Intermediate Match Criteria extra panels needed here to center the panels above them correctly, add extraPanel border titles
     */
    final JPanel intermediateMatchCriteriaPanel = new JPanel(new BorderLayout());

    intermediateMainScreenMatchCriteriaPanel = new JPanel(new GridBagLayout());

    intermediateMatchCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));

    // set ScrollPane to scroll about
    intermediateMainScreenMatchCriteriaScrollPane = new FindDuplicatesJScrollPane(intermediateMainScreenMatchCriteriaPanel);
    intermediateMainScreenMatchCriteriaScrollPane.setBorder(BorderFactory.createTitledBorder(""));

    intermediateMatchCriteriaPanel.add("Center", intermediateMainScreenMatchCriteriaScrollPane);

    final JPanel intermediateMatchCriteriaModeSouthPanel = new JPanel(new GridBagLayout());
    intermediateMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    intermediateMatchCriteriaPanel.add("South", intermediateMatchCriteriaModeSouthPanel);

    /*
     * declare Advanced Match Criteria extra panels needed here to center the panels above them correctly, add extraPanel border titles
     */
    final JPanel advancedMatchCriteriaPanel = new JPanel(new BorderLayout());

    advancedMainScreenMatchCriteriaPanel = new JPanel(new GridBagLayout());
    advancedMatchCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));

    // set ScrollPane to scroll about
    advancedMainScreenMatchCriteriaScrollPane = new FindDuplicatesJScrollPane(advancedMainScreenMatchCriteriaPanel);
    advancedMainScreenMatchCriteriaScrollPane.setBorder(BorderFactory.createTitledBorder(""));

    advancedMatchCriteriaPanel.add("Center", advancedMainScreenMatchCriteriaScrollPane);

    final JPanel advancedMatchCriteriaModeSouthPanel = new JPanel(new GridBagLayout());
    advancedMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    advancedMatchCriteriaPanel.add("South", advancedMatchCriteriaModeSouthPanel);

    /*
     * declare Other Criteria extra panels needed here to center the panels above them correctly, add extraPanel border titles
     */
    final JPanel otherCriteriaPanel = new JPanel(new BorderLayout());

    mainScreenOtherCriteriaPanel = new JPanel(new GridBagLayout());

    // set ScrollPane to scroll about
    mainScreenOtherCriteriaScrollPane = new FindDuplicatesJScrollPane(mainScreenOtherCriteriaPanel);
    otherCriteriaPanel.add("Center", mainScreenOtherCriteriaScrollPane);

    mainScreenOtherCriteriaScrollPane.setBorder(BorderFactory.createTitledBorder(""));

    otherCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));

    // -------------------------------------------------
    // add tabs for Basic, Intermediate, Advanced And Other Criteria
    // -------------------------------------------------
    gridBagConstraints.gridx = 0;

    // One constraints object is reused for every button. GridBagLayout copies the constraints when
    // a component is added, so later changes to gridx do not move buttons already placed. The
    // gridx steps give Basic column 2, Intermediate column 3 and Advanced column 4. Each south
    // panel holds only its one button, so the empty columns take no space.
    gridBagConstraints.gridy = 0;

    middlePanelTabbedPane = new FindDuplicatesJTabbedPane();

    middlePanelTabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

    // Bold tab labels use the label font size from system preferences, built earlier in the
    // constructor.
    middlePanelTabbedPane.setFont(new Font(middlePanelTabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

    // The tab pane does not take keyboard focus, like the preview table.
    middlePanelTabbedPane.setFocusable(false);

    // Tab order fixes the indices that other code tests. Basic is 0, Intermediate is 1, Advanced
    // is 2 and Other Criteria is 3. The "getSelectedIndex() <= 2" checks near the end of the
    // constructor rely on this to mean "one of the three match criteria tabs". Inserting or
    // reordering a tab shifts those indices and silently changes which tabs allow deleting
    // criteria or statistics.
    middlePanelTabbedPane.addTab("Basic Match Criteria", basicMatchCriteriaPanel);

    middlePanelTabbedPane.addTab("Intermediate Match Criteria", intermediateMatchCriteriaPanel);

    middlePanelTabbedPane.addTab("Advanced Match Criteria", advancedMatchCriteriaPanel);

    middlePanelTabbedPane.addTab("Other Criteria", otherCriteriaPanel);

    // The listener is added after all four tabs on purpose. Adding the first tab selects index 0
    // and fires a change event, and that event would reach a listener registered earlier. No tab
    // change is reported during construction, so the starting tab is recorded directly through
    // setCurrentlySelectedMiddleTabbedPanePanel further down.
    middlePanelTabbedPane.addChangeListener(new MiddlePanelTabbedPaneChangeListener());

    screenAndPreviewScreenPanel.add(middlePanelTabbedPane);

    centerConversionTextAndButtonsPanel.add("Center", screenAndPreviewScreenPanel);

    centerPanel.add("Center", centerConversionTextAndButtonsPanel);

    // increment x counter
    gridBagConstraints.gridx++;

    basicMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    // The second increment here brings gridx from 1 to 2 before the Basic button is added.
    gridBagConstraints.gridx++;

    basicFindDuplicatesButton = new FindDuplicatesUIFindDuplicatesButton();

    // All three Find Duplicates buttons use Alt+R. Each sits on a different tab and only one tab
    // is displayed at a time, so only the button on the visible tab can answer the mnemonic.
    basicFindDuplicatesButton.setMnemonic('R');

    basicFindDuplicatesButton.addActionListener(new FindDuplicateRecordsActionListener(this));

    basicMatchCriteriaModeSouthPanel.add(basicFindDuplicatesButton, gridBagConstraints);

    basicFindDuplicatesButton.setEnabled(false);

    // Each setDefaultButton call replaces the previous default button. After the three calls in
    // this constructor, the Advanced button is the one the Enter key triggers. The Basic and
    // Intermediate settings here are overwritten before the frame is shown.
    getRootPane().setDefaultButton(basicFindDuplicatesButton);

    intermediateMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    // increment x counter
    gridBagConstraints.gridx++;

    intermediateFindDuplicatesButton = new FindDuplicatesUIFindDuplicatesButton();

    intermediateFindDuplicatesButton.setMnemonic('R');

    intermediateFindDuplicatesButton.addActionListener(new FindDuplicateRecordsActionListener(this));

    intermediateMatchCriteriaModeSouthPanel.add(intermediateFindDuplicatesButton, gridBagConstraints);

    intermediateFindDuplicatesButton.setEnabled(false);

    getRootPane().setDefaultButton(intermediateFindDuplicatesButton);

    advancedMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    // increment x counter
    gridBagConstraints.gridx++;

    advancedFindDuplicatesButton = new FindDuplicatesUIFindDuplicatesButton();

    advancedFindDuplicatesButton.setMnemonic('R');

    advancedFindDuplicatesButton.addActionListener(new FindDuplicateRecordsActionListener(this));

    advancedMatchCriteriaModeSouthPanel.add(advancedFindDuplicatesButton, gridBagConstraints);

    advancedFindDuplicatesButton.setEnabled(false);
    // This is the last setDefaultButton call in the constructor, so the Advanced button ends up as
    // the root pane's default button whichever tab is showing.
    getRootPane().setDefaultButton(advancedFindDuplicatesButton);

    // The preview and the criteria area both start hidden, so the split shows nothing usable until
    // data is loaded.
    dataPreviewScrollPane.setVisible(false);
    centerPanel.setVisible(false);
    
    // A single-cell panel holds the preview panel, so the preview fills the top half of the split.
    dataPreviewTabbedPane = new JPanel(new GridLayout(1, 1));
    
    dataPreviewTabbedPane.setVisible(false);
   
    dataPreviewTabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

    dataPreviewTabbedPane.setFont(new Font(dataPreviewTabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
    
    // Only the preview scroll pane is placed in this panel's centre.
    sourceFileFilterAndPreviewPanel = new JPanel(new BorderLayout());
    sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
    dataPreviewTabbedPane.add(sourceFileFilterAndPreviewPanel);
    
    // ------------------------------------------------------------------------------------
    // instantiate the SplitPane - data preview above, match criteria below
    // ------------------------------------------------------------------------------------   
    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, dataPreviewTabbedPane, centerPanel);
    
    // The divider is placed 300 pixels from the top, giving the data preview that height above the
    // match criteria. It is set again after the frame has been sized, so the final position is
    // also 300 pixels.
    splitPane.setDividerLocation(300);

    // add the splitPane to the JFrame
    add(splitPane);

    // add WindowClosingWindowAdapter to the JFrame
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    // With DO_NOTHING_ON_CLOSE set just above, the window's close button has no built-in effect.
    // Every close goes through WindowClosingWindowAdapter, so removing that adapter would leave
    // the window impossible to close from its title bar.
    addWindowListener(new WindowClosingWindowAdapter());

    /*
     * set JFrame size to the screen size
     */
    final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    // The frame fills the screen width and stops 30 pixels short of its height. On a 1920x1080
    // screen the frame is 1920x1050, placed at the top-left corner by the setLocation below.
    final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 30;
    setSize(frameWidth, frameHeight);
    setLocation(0, 0);

    // check for minimum heap status and java version
    SystemUtilities.minimumHeapCheck(systemCalledByModuleName);
    // Heap size and Java version are checked after the frame has been sized but before it is
    // shown.
    SystemUtilities.javaVersionCheck(systemCalledByModuleName);

    /*
     * set flags for screen position
     */
    // set the current position of the Tabbed Pane
    setCurrentlySelectedMiddleTabbedPanePanel(middlePanelTabbedPane.getSelectedIndex());

    /*
     * update fonts of all borders
     */
    updateFontsOfAllBorders();

    /*
     * disable the reload file item on the menu
     */
    reloadSourceFileMenuItem.setEnabled(false);

    /*
     * disable the 'Save Current Match Criteria' item on the menu
     */
    saveCurrentMatchCriteriaMenuItem.setEnabled(false);

    /*
     * set the preferred height of the source record filter scroll pane
     */
    sourceRecordFilterScrollPane.setPreferredSize(new Dimension(dataPreviewScrollPane.getWidth(), 120));

    // set the divider location again
    splitPane.setDividerLocation(300);

    /*
     * enable the database dependent menu items only when connected to a database
     */
    callUpMatchCriteriaCenterMenuItem.setEnabled(isConnectedToDatabase);
    // Enabled only when connected; if the item was never added to its menu, this setting has no
    // visible effect.
    callUpStatisticsCenterMenuItem.setEnabled(isConnectedToDatabase);
    // && short-circuits left to right. When not connected, the data model directory and file
    // checks are never evaluated. All three must be true for the diagram item to be enabled.
    viewDataModelAsDiagramMenuItem.setEnabled(isConnectedToDatabase && TableHashMapFunctions.isDataModelFileDirectoryExists(this) && isDataModelExistAndWritable());

    /*
     * Read Application Preferences File
     */
    readApplicationPreferencesFile();

    /*
     * Set Default Value For External Editor If Unset
     */
    DefaultExternalEditorFunctions.setDefaultValueForExternalEditorIfUnSet(this);

    /*
     * Update Defined External Editor Text
     */
    editDefineExternalEditorMenuItem.setText("Define External Editor" + (!definedExternalEditorName.equals("") ? ": ( " + definedExternalEditorName + " )" : " (Not Yet Defined)"));

    // Borders are updated a second time because the first call ran before the application
    // preferences file was read, and this one runs after it. The external editor label above
    // depends on the same order. The preferences are read first, then a default editor is applied
    // if none is set, then the label is built. A defined name such as myeditor gives "Define
    // External Editor: ( myeditor )"; otherwise it reads "Define External Editor (Not Yet
    // Defined)". definedExternalEditorName must be non-null when the label is built, since equals
    // is called on it.
    updateFontsOfAllBorders();
    
    /*
     * Clear Old External Editor Files
     */
    ClearOldExternalEditorFilesArea.clearOldExternalEditorFiles(systemExternalEditorFilesDirectory);
    
    /*
     * Clear Old Sort Files
     */
    ClearOldSortFilesArea.clearOldSortFiles(systemSortArea);

    // Tab colours are set after the preferences file has been read and old files have been
    // cleared.
    setColourOfMatchCriteriaTabs();

    setColourOfOtherCriteriaTab();
    
    // The same file check gates three items: Load and Edit need only the file, while Delete also
    // needs a match criteria tab to be selected.
    loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
    
    editMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
    
    // Index 2 is the Advanced tab, so deletion is offered only when an up-to-date criteria file
    // exists and one of the Basic, Intermediate or Advanced tabs is selected. On the Other
    // Criteria tab (index 3) it starts disabled.
    deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);

    // Editing statistics needs only a previous statistics file; the tab does not matter here.
    editStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist());

    // Same tab rule as the match criteria delete item: only indices 0 to 2 qualify, and a previous
    // statistics file must also exist.
    deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    
    // make the FindDuplicatesUI JFrame visible
    setVisible(true);
   
  }

}
