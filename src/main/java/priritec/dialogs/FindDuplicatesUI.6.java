package priritec.dialogs;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesDarkGreenBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditActiveRuleFileListJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditGeneratedSQLFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditListFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditRuleFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStopWordFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesPrioritiseActiveRuleFilesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewRelationshipsAsDiagramJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesHelpJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMatchCriteriaJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesStatisticsJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesTestJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;

import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import priritec.buttons.FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton;
import priritec.buttons.FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton;
import priritec.constants.FindDuplicateRecordsConstants;
import priritec.menuitems.FindDuplicatesActiveRulesToMatchFunctionsJMenuItem;
import priritec.menuitems.FindDuplicatesClearAllTabsJMenuItem;
import priritec.menuitems.FindDuplicatesConversionAliasesJMenuItem;
import priritec.menuitems.FindDuplicatesMatchAliasesJMenuItem;
import priritec.menuitems.FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem;
import priritec.menuitems.FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem;
import priritec.renderers.ConversionAliasFunctionComboBoxRenderer;
import rallevan.SplashScreen;
import genericfunctions.TextFileQueryHandler;
import java.awt.Component;
import java.util.ArrayList;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Main frame of the tool. The per-column control arrays for the basic, intermediate and advanced
 * screens are indexed by column number minus one, so column 1 sits at index 0.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

  /**
   * The five advanced conversion arrays are read at the same index for a column. Every one of them
   * must be at least as long as the first array, or the visibility update below throws.
   */
  public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
  public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays;
  public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays;
  public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays;
  public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays;
  private final FindDuplicatesMatchAliasesJMenuItem editMatchAliasesMenuItem;
  private FindDuplicatesEditListFileJMenuItem editListFileMenuItem;
  private FindDuplicatesEditRuleFileJMenuItem editRuleMenuItem;
  private int filePreviewHighlightedColumn;
  private int matchingGroups;
  private String[] sourceFileFilterOperandsStringArray;
  private String[] sourceFileFilterValuesStringArray;
  String[] resultsFileFilterOperandsStringArray;
  String[] resultsFileFilterValuesStringArray;
  private final JSplitPane splitPane;
  MatchResultsPanel matchResultsPanel;
  ArrayList<String[]> unFilteredResultsArrayList;
  private TextFileQueryHandler textFileQueryHandler;
  public int estimatedTotalRecords = 0;
  private String[][] sourceRecordFilterData;
  private String[] sourceRecordFilterColumnTitles;
  private final JPanel sourceFileFilterAndPreviewPanel;
  FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
  FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;
  private FindDuplicatesBoldJLabel otherCriteriaMergeMatchedColumnsOnlyJLabel;
  private FindDuplicatesBoldJLabel otherCriteriaMergeAllColumnsJLabel;
  FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
  FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
  FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
  FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;
  FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;
  private FindDuplicatesBoldJLabel advancedMainScreenMergeFunctionLabel;
  FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;
  FindDuplicatesJRadioButton otherCriteriaMergeAllColumnsRadioButton;
  private Component advancedMainScreenMergeLabel;
  boolean[] isUnSupportedColumnTypes;
  boolean isAtLeastOneSupportedColumnType;
  private String systemPreferencesSourceFile = "";
  private String systemPreferencesDatabaseType = "";
  private String systemPreferencesHostURL = "";
  private String systemPreferencesSchemaName = "";
  private String systemPreferencesUserName = "";
  private String systemPreferencesTableName = "";
  private boolean isUnSupportedColumnTypesWarningAlreadyDisplayed = false;
  private final FindDuplicatesReloadSourceDataJMenuItem reloadSourceFileMenuItem;
  final FindDuplicatesJMenuItem filterSourceRecordsMenuItem;
  private FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton advancedSetAllMergingFunctionsToMasterInScreenColumnButton1;
  private FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton advancedSetAllMergingFunctionsToMasterInScreenColumnButton2;
  private final FindDuplicatesFileJMenu fileMenu;
  private final FindDuplicatesEditJMenu editMenu;
  private final FindDuplicatesMatchCriteriaJMenu matchCriteriaMenu;
  private final FindDuplicatesStatisticsJMenu statisticsMenu;
  private final FindDuplicatesTestJMenu testMenu;
  private final FindDuplicatesHelpJMenu helpMenu;
  /**
   * Starts at -1, which is outside any array index.
   */
  private int databaseOrFileOrderByColumn = -1;
  private String[] columnDateAndTimeStampFormats;
  private final FindDuplicatesJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
  private final FindDuplicatesViewJMenu viewMenu;
  private final FindDuplicatesEditGeneratedSQLFileJMenuItem editGeneratedSQLFileMenuItem;
  boolean isSourceFilterChanged;
  final FindDuplicatesJMenuItem removeSourceRecordsFiltersMenuItem;
  private final FindDuplicatesViewRelationshipsAsDiagramJMenuItem viewDataModelAsDiagramMenuItem;
  MatchCriteriaCenterForFindDuplicateRecordsMain matchCriteriaCenterForFindDuplicateRecordsMain;
  private JPanel dataPreviewTabbedPane;
  private FindDuplicatesJMenuItem callUpMatchCriteriaCenterMenuItem;
  private FindDuplicatesActiveRulesToMatchFunctionsJMenuItem editActiveRulesToMatchFunctionsMenuItem;
  private FindDuplicatesPrioritiseActiveRuleFilesJMenuItem editPrioritiseActiveRuleFilesMenuItem;
  public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes;
  private FindDuplicatesGenerateMatchCriteriaJMenuItem generateMatchCriteriaMenuItem;
  private FindDuplicatesJMenuItem editDefineExternalEditorMenuItem;
  private FindDuplicatesEditMatchCriteriaJMenuItem editMatchCriteriaMenuItem;
  private boolean isFocusGainedOperational = true;
  private FindDuplicatesJMenuItem viewPreviouslyExportedResultsFileMenuItem;
  private FindDuplicatesJMenuItem viewPreviouslyDeletedResultsFileMenuItem;
  private FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem viewConversionFieldsCheckBoxMenuItem;
  private FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem viewRuleFileFieldsCheckBoxMenuItem;
  private FindDuplicatesBoldJLabel advancedRuleFileRuleLabel;
  private FindDuplicatesBoldJLabel advancedRuleFileFileLabel;
  private FindDuplicatesBoldJLabel advancedConversionFileConversionLabel;
  private FindDuplicatesBoldJLabel advancedConversionFileFunctionLabel;
  private FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton advancedSetAllConversionFunctionsToNoneInScreenColumnButton1;
  private FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton advancedSetAllConversionFunctionsToNoneInScreenColumnButton2;
  private FindDuplicatesConversionAliasesJMenuItem editConversionAliasesMenuItem;
  private FindDuplicatesEditStopWordFileJMenuItem editStopWordMenuItem;
  private JPanel basicMainScreenMatchCriteriaPanel;
  private FindDuplicatesJScrollPane basicMainScreenMatchCriteriaScrollPane;
  private JPanel intermediateMainScreenMatchCriteriaPanel;
  private JComponent intermediateMainScreenMatchCriteriaScrollPane;
  public FindDuplicatesUIFindDuplicatesButton basicFindDuplicatesButton;
  public FindDuplicatesUIFindDuplicatesButton intermediateFindDuplicatesButton;
  private FindDuplicatesBoldJLabel[] basicMainScreenColumnMatchJLabelLeftArrays;
  private FindDuplicatesBoldJLabel[] basicMainScreenColumnMatchJLabelRightArrays;
  private FindDuplicatesDarkGreenBoldJLabel[] basicMainScreenColumnAliasTitleTextLabelArrays;
  public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays;
  public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;
  private FindDuplicatesComboBox[] basicMainScreenMergeFunctionComboBoxArrays;
  private FindDuplicatesBoldJLabel basicMainScreenMergeFunctionLabel;
  private FindDuplicatesBoldJLabel basicMainScreenMergeLabel;
  private FindDuplicatesBoldJLabel[] intermediateMainScreenColumnMatchJLabelLeftArrays;
  private FindDuplicatesBoldJLabel[] intermediateMainScreenColumnMatchJLabelRightArrays;
  private FindDuplicatesDarkGreenBoldJLabel[] intermediateMainScreenColumnAliasTitleTextLabelArrays;
  public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;
  public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox;
  public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays;
  private FindDuplicatesComboBox[] intermediateMainScreenMergeFunctionComboBoxArrays;
  private FindDuplicatesBoldJLabel intermediateMainScreenMergeFunctionLabel;
  private FindDuplicatesBoldJLabel intermediateMainScreenMergeLabel;
  private FindDuplicatesBoldJLabel intermediateConversionFileConversionLabel;
  private FindDuplicatesBoldJLabel intermediateConversionFileFunctionLabel;
  private FindDuplicatesClearAllTabsJMenuItem clearMatchCriteriaMenuItem;
  /**
   * Starts at -1, which is outside any array index.
   */
  int previouslySelectedMatchCriteriaIndex = -1;
  private FindDuplicatesEditActiveRuleFileListJMenuItem editRuleFileActiveListMenuItem;
  public boolean isFireRuleFileEvents = true;
  private FindDuplicatesJMenuItem callUpStatisticsCenterMenuItem;
  private FindDuplicatesGenerateStatisticsJMenuItem generateStatisticsDataMenuItem;
  public FindDuplicatesDeleteStatisticsJMenuItem deleteStatisticsMenuItem;
  public FindDuplicatesEditStatisticsJMenuItem editStatisticsMenuItem;
  private boolean isHasReadStatisticsFile;
  private boolean isStatisticsUpToDate;
  private int bestColumnToHashOnSoFarFromStats;
  private boolean isAnyExactMatches = false;
  private FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton advancedGenerateMatchCriteriaDuplicateRecordsTabButton;
  FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;
  private FindDuplicatesJMenuItem showConvertedRecordsMenuItem;
  public String sourceDefinitionFileName;

  public static void main(String[] args) {
    new SplashScreen("FindDuplicateRecords", "2.02", "FindDuplicateRe", FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SUPPORTED_DATABASE_FORMATS_FILE);
    new FindDuplicatesUI(false);
  }

  // Shows or hides the chained conversion combo boxes of one column; each further box only shows when the one before it holds a function
  public void setConversionComboBoxVisibilityAndToolTips(int columnNumber) {
    // columnNumber is 1-based, so column 1 reads index 0. Passing 0 gives index -1 and throws
    // ArrayIndexOutOfBoundsException. Every array read below must hold at least columnNumber
    // entries, including the intermediate one.
    int columnMinus1 = columnNumber - 1;
    boolean isConversionFieldsSelected = viewConversionFieldsCheckBoxMenuItem.isSelected();
    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setVisible(isConversionFieldsSelected);
    // getSelectedItem() must not be null here, since a box with no selection makes toString()
    // throw a NullPointerException. The same holds for every tooltip call further down.
    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].getSelectedItem().toString()));
    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setVisible(isConversionFieldsSelected);
    // Visibility is taken from the editor's text, not the selected item, so text typed but not yet
    // committed already decides whether the next box shows. Both "NONE()" and an empty editor
    // count as no function. Each test looks only at the previous box's text, not at whether that
    // box is itself visible. With the menu item cleared, boxes 2 to 5 are hidden whatever they
    // hold.
    advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].setVisible(!advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].getEditor().getItem().toString().equals("NONE()") && !advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].getEditor().getItem().toString().equals("") && isConversionFieldsSelected);
    advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].setVisible(!advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].getEditor().getItem().toString().equals("NONE()") && !advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].getEditor().getItem().toString().equals("") && isConversionFieldsSelected);
    advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].setVisible(!advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].getEditor().getItem().toString().equals("NONE()") &&  !advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].getEditor().getItem().toString().equals("") && isConversionFieldsSelected);
    advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].setVisible(!advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].getEditor().getItem().toString().equals("NONE()") &&  !advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].getEditor().getItem().toString().equals("") && isConversionFieldsSelected);
    // Tooltips are set only after all visibility above is decided, because the nested checks below
    // read isVisible(). Box 1 is always refreshed, shown or not. A hidden later box keeps whatever
    // tooltip it had before.
    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].getSelectedItem().toString()));
    // The nesting stops at the first hidden box. For example, while box 3 is hidden, box 4's
    // tooltip is not refreshed even if box 4 itself is visible.
    if (advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].isVisible()) {
      advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].getSelectedItem().toString()));
      if (advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].isVisible()) {
        advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].getSelectedItem().toString()));
        if (advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].isVisible()) {
          advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].getSelectedItem().toString()));
          if (advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].isVisible()) {
            advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].getSelectedItem().toString()));
          }
        }
      }
    }
  }

  /**
   * Shows or hides every advanced rule file combo box and the two rule file header labels to match
   * the view menu check box.
   */
  public void setRuleFileFieldsVisible() {
    // The null test lets this run before the advanced rule file boxes exist. In that case, and
    // when the array is empty, the two labels keep their current state, since they are only set
    // inside the loop. Setting them once per box repeats the same value.
    for (int i = 0; advancedMainScreenMatchingRuleFilesEditableComboBoxes != null && i < advancedMainScreenMatchingRuleFilesEditableComboBoxes.length; i++) {
      advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setVisible(viewRuleFileFieldsCheckBoxMenuItem.isSelected());
      advancedRuleFileRuleLabel.setVisible(viewRuleFileFieldsCheckBoxMenuItem.isSelected());
      advancedRuleFileFileLabel.setVisible(viewRuleFileFieldsCheckBoxMenuItem.isSelected());
    }
  }

  /**
   * Reapplies the conversion view setting to every column, then to the intermediate and advanced
   * headers and the two advanced set-all buttons.
   */
  public void setConversionFieldsVisible() {
    boolean isConversionFieldsSelected = viewConversionFieldsCheckBoxMenuItem.isSelected();
    // Passes i + 1 because the called method takes a 1-based column number. A null first array
    // skips every column, so this is harmless before the advanced screen exists.
    for (int i = 0; advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays != null && i < advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++) {
      setConversionComboBoxVisibilityAndToolTips(i + 1);
    }
    // The conversion label is null until its screen is built. The function label is assumed to
    // exist whenever the conversion label does, so the two must be created together.
    if (intermediateConversionFileConversionLabel != null) {
      intermediateConversionFileConversionLabel.setVisible(isConversionFieldsSelected);
      intermediateConversionFileFunctionLabel.setVisible(isConversionFieldsSelected);
    }
    // Only the conversion label is tested. The function label and both set-all buttons are assumed
    // to exist whenever it does, so all four must be created together.
    if (advancedConversionFileConversionLabel != null) {
      advancedConversionFileConversionLabel.setVisible(isConversionFieldsSelected);
      advancedConversionFileFunctionLabel.setVisible(isConversionFieldsSelected);
      advancedSetAllConversionFunctionsToNoneInScreenColumnButton1.setVisible(isConversionFieldsSelected);
      advancedSetAllConversionFunctionsToNoneInScreenColumnButton2.setVisible(isConversionFieldsSelected);
    }
  }
}
