package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveCurrentMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import genericfunctions.MessageLogger;

import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class FindDuplicatesUI extends FindDuplicatesJFrame
{

  /**
   * Parsed by transcribeTextSettingsToBasicMainScreen, so it must be set before that runs.
   */
  String columnConversionAndMatchingCriteriaString = null;

  private FindDuplicatesPlainJTable sourceRecordFilterJTable = null;
  public FindDuplicatesPlainJTable dataPreviewJTable = null;
  private final FindDuplicatesSaveCurrentMatchCriteriaJMenuItem saveCurrentMatchCriteriaMenuItem;
  private final FindDuplicatesDeleteMatchCriteriaJMenuItem deleteMatchCriteriaMenuItem;
  private final FindDuplicatesLoadPreviousMatchCriteriaJMenuItem loadPreviousMatchCriteriaMenuItem;
  private final FindDuplicatesJScrollPane dataPreviewScrollPane;
  private final FindDuplicatesJScrollPane sourceRecordFilterScrollPane;
  private FindDuplicatesBoldJLabel[] advancedMainScreenColumnMatchJLabelLeftArrays;
  private FindDuplicatesBoldJLabel[] advancedMainScreenColumnMatchJLabelRightArrays;
  public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
  private final JSplitPane splitPane;
  MatchResultsPanel matchResultsPanel;
  private final JPanel sourceFileFilterAndPreviewPanel;
  FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
  FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;
  FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
  FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
  FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
  FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;
  FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;
  FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;
  FindDuplicatesJRadioButton otherCriteriaMergeAllColumnsRadioButton;
  /**
   * Indexed by 1-based column number; index 0 is not read here.
   */
  boolean[] isUnSupportedColumnTypes;
  private final FindDuplicatesReloadSourceDataJMenuItem reloadSourceFileMenuItem;
  final FindDuplicatesJMenuItem filterSourceRecordsMenuItem;
  final FindDuplicatesJMenuItem removeSourceRecordsFiltersMenuItem;
  private FindDuplicatesGenerateMatchCriteriaJMenuItem generateMatchCriteriaMenuItem;
  private FindDuplicatesEditMatchCriteriaJMenuItem editMatchCriteriaMenuItem;
  public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays;
  public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;
  private FindDuplicatesComboBox[] basicMainScreenMergeFunctionComboBoxArrays;
  private FindDuplicatesGenerateStatisticsJMenuItem generateStatisticsDataMenuItem;
  public FindDuplicatesDeleteStatisticsJMenuItem deleteStatisticsMenuItem;
  public FindDuplicatesEditStatisticsJMenuItem editStatisticsMenuItem;

  private void reloadSourceFileAction(boolean isReloadingFileAfterFilterLoad)
  {
    if (isConnectedToDatabase)
    readTable(isReloadingFileAfterFilterLoad);
    else
    readFile(isReloadingFileAfterFilterLoad);

    dataPreviewJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);

    // Zero rows and exactly one row get separate messages. Both mean a match cannot proceed.
    if (dataPreviewJTable.getRowCount() == 0)
    {
      MessageLogger.showTimedMessage(this, "The Data Preview table is empty, there are no records to match.\n\n", "Data Preview Table Empty");
    }
    else if (dataPreviewJTable.getRowCount() < 2)
    {
      MessageLogger.showTimedMessage(this, "The Data Preview table should contain at least two rows for a match to proceed.\n\n", "Match Cannot Proceed");
    }
  }

  private void filterSourceRecordsActionUponEntry()
  {
    // The panel is rebuilt from scratch each time. When filters exist, the filter table sits above
    // the preview.
    sourceFileFilterAndPreviewPanel.removeAll();
    sourceFileFilterAndPreviewPanel.setLayout(new BorderLayout());

    if (isSourceRecordFiltersExist())
    {
      removeSourceRecordsFiltersMenuItem.setEnabled(true);
      sourceRecordFilterScrollPane.setVisible(true);
      sourceFileFilterAndPreviewPanel.add("North", sourceRecordFilterScrollPane);

      // Column 0 of the filter table is skipped, so column i shows filter i - 1 in row 0. The "="
      // operand is shown here, unlike in the results filter table.
      for (int i = 1; i < sourceRecordFilterJTable.getColumnCount(); i++)
      {
        sourceRecordFilterJTable.setValueAt(getSourceFileFilterOperandsStringArray()[i - 1].trim() + " " + getSourceFileFilterValuesStringArray()[i - 1], 0, i);
      }
      sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
      sourceRecordFilterJTable.setVisible(true);

    }
    else
    {
      removeSourceRecordsFiltersMenuItem.setEnabled(false);
      sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
      sourceRecordFilterScrollPane.setVisible(false);
      sourceRecordFilterJTable.setVisible(false);

    }

    // The current criteria are saved before the reload and restored after it, so the user's
    // settings are put back once the data is re-read.
    saveMatchCriteriaTemporarilyAction();
    reloadSourceFileAction(true);
    loadTemporaryMatchCriteriaAction();

    SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
    splitPane.setDividerLocation(300);
    setDependentTablesDependingOnFilters();
  }

  void removeResultsRecordsFiltersAction()
  {
    for (int i = 1; i < matchResultsPanel.matchResultsFilterJTable.getColumnCount(); i++)
    {
      getResultsFileFilterOperandsStringArray()[i - 1] = "";
      getResultsFileFilterValuesStringArray()[i - 1] = "";
      // Both arrays were just cleared, so the operand is "" rather than "=", and each cell ends up
      // as a single space (" " + "").
      matchResultsPanel.matchResultsFilterJTable.setValueAt(
      ((getResultsFileFilterOperandsStringArray()[i - 1].trim().equals("=")
      ? "" : (getResultsFileFilterOperandsStringArray()[i - 1].trim() + " "))
      + getResultsFileFilterValuesStringArray()[i - 1]), 0, i);
    }
    matchResultsPanel.setFilter(false);
  }

  void filterResultsRecordsAction()
  {
    new FilterResultsRecordsDialog(this, getColumnNameAliasesStringArray());
    // The arrays are read after the dialog is constructed, so the table shows what the dialog left
    // in them.
    final boolean isResultsRecordsFiltersExist = isResultsRecordFiltersExist();
    for (int i = 1; i < matchResultsPanel.matchResultsFilterJTable.getColumnCount(); i++)
    {
      // An "=" operand is hidden: "=" with "5" shows "5", while ">" with "5" shows "> 5". Column 0
      // is skipped, so column i shows filter i - 1 in row 0.
      matchResultsPanel.matchResultsFilterJTable.setValueAt(((getResultsFileFilterOperandsStringArray()[i - 1].trim().equals("=")
      ? "" : (getResultsFileFilterOperandsStringArray()[i - 1].trim() + " "))
      + getResultsFileFilterValuesStringArray()[i - 1]), 0, i);
    }

    matchResultsPanel.setFilter(isResultsRecordsFiltersExist);
    matchResultsPanel.matchResultsJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);

    setDependentTablesDependingOnFilters();
  }

  void setDependentTablesDependingOnFilters()
  {
    final boolean isSourceRecordsFiltersExist = isSourceRecordFiltersExist();
    final boolean isResultsRecordsFiltersExist = isResultsRecordFiltersExist();

    // Five or more tabs with a results panel is taken to mean match results are on screen. From
    // then on, source filters can no longer be added or removed.
    if (matchResultsPanel != null &&
      middlePanelTabbedPane.getTabCount() >= 5)
    {
      // With any filter, each table is linked both ways to its own filter table. Without filters,
      // the preview and results tables are linked to each other.
      if (isSourceRecordsFiltersExist || isResultsRecordsFiltersExist)
      {
        matchResultsPanel.matchResultsJTable.setDependentTable(matchResultsPanel.matchResultsFilterJTable);
        matchResultsPanel.matchResultsFilterJTable.setDependentTable(matchResultsPanel.matchResultsJTable);

        dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
        sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
      }
      else
      {
        dataPreviewJTable.setDependentTable(matchResultsPanel.matchResultsJTable);
        matchResultsPanel.matchResultsJTable.setDependentTable(dataPreviewJTable);
      }

      filterSourceRecordsMenuItem.setEnabled(false);
      removeSourceRecordsFiltersMenuItem.setEnabled(false);
    }
    else
    {
      dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
      sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
      filterSourceRecordsMenuItem.setEnabled(true);
      removeSourceRecordsFiltersMenuItem.setEnabled(isSourceRecordsFiltersExist);
    }
  }

  /**
   * Only operands are checked; a filter with a blank operand does not count, whatever its value. A
   * null array gives false, and no element may be null.
   */
  boolean isSourceRecordFiltersExist()
  {
    if (getSourceFileFilterOperandsStringArray() == null)
      return false;

    for (int i = 0; i < getSourceFileFilterOperandsStringArray().length; i++)
    {
      if (getSourceFileFilterOperandsStringArray()[i].trim().equals(""))
        continue;

      return true;
    }
    return false;
  }

  boolean isResultsRecordFiltersExist()
  {
    if (getResultsFileFilterOperandsStringArray() == null)
      return false;

    for (int i = 0; i < getResultsFileFilterOperandsStringArray().length; i++)
    {
      if (getResultsFileFilterOperandsStringArray()[i].trim().equals(""))
        continue;

      return true;
    }
    return false;
  }

  void highlightRowsInMainScreenPanel(final int columnNo)
  {
    highlightMainScreenRow(columnNo);
  }

  /**
   * Does nothing until the label arrays exist. The right array must be at least as long as the
   * left, and columnNo is a 0-based index into both.
   */
  private void highlightMainScreenRow(final int columnNo)
  {
    if (advancedMainScreenColumnMatchJLabelLeftArrays == null)
      return;

    // Every row is blanked before the chosen row gets the markers, so only one row is marked at a
    // time.
    for (int i = 0; i < advancedMainScreenColumnMatchJLabelLeftArrays.length; i++)
    {
      advancedMainScreenColumnMatchJLabelLeftArrays[i].setText("       ");
      advancedMainScreenColumnMatchJLabelRightArrays[i].setText("       ");
    }
    advancedMainScreenColumnMatchJLabelLeftArrays[columnNo].setText(">>");
    advancedMainScreenColumnMatchJLabelRightArrays[columnNo].setText("<< ");
  }

  private void mainScreenAction()
  {
    reloadSourceFileMenuItem.setEnabled(true);
    generateMatchCriteriaMenuItem.setEnabled(true);
    generateStatisticsDataMenuItem.setEnabled(true);
    loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
    // Deleting criteria or statistics is offered only on the first three tabs, and only when the
    // matching file exists.
    deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    editMatchCriteriaMenuItem.setEnabled(true);
    editStatisticsMenuItem.setEnabled(true);
    saveCurrentMatchCriteriaMenuItem.setEnabled(true);
    updateFontsOfAllBorders();
    validate();
    repaint();
  }

  /**
   * This function uses the text in
   * columnConversionAndMatchingCriteriaString
   * to tick the checkboxes for the matched Column Names, select
   * the matching function and the merge function for each of them,
   * and set the values of the other criteria controls
   * (MinimumSizeOfMatchingGroup, MaximumSizeOfMatchingGroup,
   * MaximumNumberOfMatchingGroups, MaximumNumberOfMatchingRecords,
   * MergeRecords, MergeMatchedColumnsOnly, MergeAllColumns,
   * ShowSingletonRecords, AlwaysSortSourceFileIfPossible)
   */
  private void transcribeTextSettingsToBasicMainScreen()
  {

    // Lines are split on the newline and carriage-return characters, and blank lines and lines
    // starting with "#" are skipped. Keys are tested against the untrimmed line, so an indented
    // key is not recognised.
    final String criteriaText = columnConversionAndMatchingCriteriaString;

    final String[] linesArray = BossCatStrings.getAllFields(criteriaText, "\n\r");

    for (int i = 0; i < linesArray.length; i++)
    {
      if ((linesArray[i].trim().equals("")) || (linesArray[i].trim().startsWith("#")))
        continue;

      // The other-criteria keys are tested inside this column loop. A matching line is applied
      // once per column, and with no columns none of those lines take effect.
      for (int j = 0; j < basicMainScreenMatchingFunctionEditableComboBox.length; j++)
      {
        // Column prefixes are built from 1-based names, so combo box j matches "COLUMN_" + (j +
        // 1). For example, j = 0 looks for the alias of COLUMN_1.
        if (linesArray[i].startsWith("[" + getAliasForColumnNName("COLUMN_" + (j + 1)) + "] "))
        {
          
          basicMainScreenColumnMatchCheckBoxArrays[j].setSelected(true);
         

          // Only a line holding "()" has its functions read. Without it the column is just ticked
          // and its combo boxes keep their values.
          if (linesArray[i].indexOf("()") > 0)
          {

            final String[] conversionAndMatchingFunctions = getColumnConversionAndMatchingFunctionsFromToken(linesArray[i].substring(("[" + getAliasForColumnNName(getColumnNamesStringArray()[j]) + "]").length()).trim());

            for (int k = 0; k < conversionAndMatchingFunctions.length; k++)
            {
              // Earlier (conversion) elements are ignored here. With a single element, length - 2
              // is -1, so that element is taken only as the merge function.
              if (k == (conversionAndMatchingFunctions.length - 2)) // Second to last element
              {
                final String matchingFunction = conversionAndMatchingFunctions[k].trim();
                
                basicMainScreenMatchingFunctionEditableComboBox[j].setSelectedItem(matchingFunction);
                basicMainScreenMatchingFunctionEditableComboBox[j].getEditor().setItem(matchingFunction);
              }
              else if (k == (conversionAndMatchingFunctions.length - 1)) // Last element
              {
                // The merge function is upper-cased before selection, while the matching function
                // keeps its case.
                final String mergingFunction = conversionAndMatchingFunctions[k].toUpperCase().trim();
                basicMainScreenMergeFunctionComboBoxArrays[j].setSelectedItem(mergingFunction);
              }
            }
          }
          break;
        }
        else if (linesArray[i].startsWith("MINIMUM_" + "SIZE_OF_MATCHING_GROUP("))
        {
          // The value is the text between the first "(" and the last ")". A non-integer value
          // makes Integer.parseInt throw NumberFormatException.
          otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")"))));
        }
        else if (linesArray[i].startsWith("MAXIMUM_" + "SIZE_OF_MATCHING_GROUP("))
        {
          otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")"))));
        }
        else if (linesArray[i].startsWith("MAXIMUM_" + "NUMBER_OF_MATCHING_GROUPS("))
        {
          otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(Integer.parseInt(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")"))));
        }
        else if (linesArray[i].startsWith("MAXIMUM_" + "NUMBER_OF_MATCHING_RECORDS("))
        {
          otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(Integer.parseInt(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")"))));
        }
        else if (linesArray[i].startsWith("MERGE_RECORDS("))
        {
          // Only the exact text "TRUE" selects. "true" or any other value deselects.
          otherCriteriaMergeRecordsCheckBox.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
        else if (linesArray[i].startsWith("MERGE_MATCHED_COLUMNS_ONLY("))
        {
          otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
        else if (linesArray[i].startsWith("MERGE_ALL_COLUMNS("))
        {
          otherCriteriaMergeAllColumnsRadioButton.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
        else if (linesArray[i].startsWith("SHOW_" + "SINGLETON_RECORDS("))
        {
          otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
        else if (linesArray[i].startsWith("ALWAYS_SORT_"
        + "SOURCE_"
        + "FILE_"
        + "IF_"
        + "POSSIBLE("))
        {
          otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
      }
    }

    // isUnSupportedColumnTypes and isPassSpecificDBMSChecks take 1-based column numbers, so the
    // array must be longer than the number of combo boxes.
    for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++)
    basicMainScreenMatchingFunctionEditableComboBox[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
  }

}
