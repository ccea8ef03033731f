package priritec.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.logging.LoggingFunctions;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.functions.GenerateMatchCriteriaFunctionsForFindDuplicateRecords;
import priritec.functions.StatisticsFunctionsForFindDuplicateRecords;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.io.File;
import java.util.Arrays;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Duplicate-record frame. Match screen tab 0 is basic, 1 is intermediate and 2 is advanced, and
 * each has its own per-column widget arrays.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

    //Tables
    private FindDuplicatesPlainJTable sourceRecordFilterJTable = null;
    public FindDuplicatesPlainJTable dataPreviewJTable = null;

    //Menu Items
    private final FindDuplicatesDeleteMatchCriteriaJMenuItem deleteMatchCriteriaMenuItem;
    private final FindDuplicatesLoadPreviousMatchCriteriaJMenuItem loadPreviousMatchCriteriaMenuItem;

    private final FindDuplicatesJScrollPane dataPreviewScrollPane, sourceRecordFilterScrollPane;

    /**
     * Set to false while this class sets combo values itself, and back to true once those calls
     * are done.
     */
    boolean isFireComboBoxEvents = true;

    //Advanced Main Screen Column Match Check Box Arrays
    public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;

    //Advanced Main Screen Conversion Alias and Matching Function Editable Combo Box Arrays
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays;

    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;

    //Advanced Main Screen Merge Function Combo Box Arrays
    private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays;

    /**
     * Text form of the current match criteria. A blank value means there are none.
     */
    String columnConversionAndMatchingCriteriaString;

    public final FindDuplicatesJTabbedPane middlePanelTabbedPane;

    private final JSplitPane splitPane;
    private final JPanel sourceFileFilterAndPreviewPanel;
    boolean isSourceFilterChanged;

    final FindDuplicatesJMenuItem removeSourceRecordsFiltersMenuItem;

    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes;
    private FindDuplicatesEditMatchCriteriaJMenuItem editMatchCriteriaMenuItem;

    //Basic Main Screen Display Arrays
    public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays;

    public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;

    //Basic Main Screen Merge Function Combo Box Arrays
    private FindDuplicatesComboBox[] basicMainScreenMergeFunctionComboBoxArrays;

    //Intermediate Main Screen Display Arrays
    public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;

    public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox;
    public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays;

    private FindDuplicatesComboBox[] intermediateMainScreenMergeFunctionComboBoxArrays;

    /**
     * Set to false while rule file boxes are filled or selected from code, and back to true once
     * they are done.
     */
    public boolean isFireRuleFileEvents = true;

    public FindDuplicatesDeleteStatisticsJMenuItem deleteStatisticsMenuItem;
    public FindDuplicatesEditStatisticsJMenuItem editStatisticsMenuItem;

    /**
     * Resets the selected tab's widgets, then offers to delete the criteria file. Declining the
     * file prompt leaves the widgets reset but skips the menu refresh.
     */
    void deleteMatchCriteriaAction() {
        // A blank criteria string means there is nothing to lose, so no confirmation is asked. The
        // string must not be null here.
        if (!columnConversionAndMatchingCriteriaString.trim().equals("")) {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                    "Do you wish to delete the current match criteria ?", "Delete Current Match Criteria ?",
                    JOptionPane.YES_NO_OPTION
            );
            if (optionChosen == JOptionPane.NO_OPTION) {
                return;
            }
        }

        if (middlePanelTabbedPane.getSelectedIndex() == 0) {
            initialiseMainBasicMatchingComponents();
            transcribeBasicMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
            initialiseMainIntermediateMatchingComponents();
            transcribeIntermediateMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            initialiseMainAdvancedMatchingComponents();
            transcribeAdvancedMainScreenSettingsIntoTextMode();
        }

        selectInitialTableColumn();

        final String matchCriteriaFileName = formFindDuplicateRecordsMatchCriteriaFileName(hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL), TableHashMapFunctions.getLocalSchemaName(this), tableName, getFileName());
        final File matchCriteriaFile = new File(matchCriteriaFileName);

        // Without an existing, readable and writable file, no prompt is shown and deletion is
        // tried directly. File.delete returns false for a missing file, so the not-deleted message
        // appears.
        if (matchCriteriaFile.exists() && matchCriteriaFile.canRead() && matchCriteriaFile.canWrite()) {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                    "Do you wish to delete the Match Criteria file from disk ?",
                    "Delete Current Match Criteria File ?", JOptionPane.YES_NO_OPTION
            );
            if (optionChosen == JOptionPane.NO_OPTION) {
                return;
            }
        }

        if (matchCriteriaFile.delete()) {
            MessageLogger.showTimedMessage(this, "Match Criteria file deleted.\n\n", "Match Criteria File Deleted");
        } else {
            MessageLogger.showTimedMessage(this, "Match Criteria file could not be deleted.\n\n", "Match Criteria File Not Deleted");
        }

        loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());

        editMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
        // Indexes above 2 are tabs other than the three match screens, and the delete item stays
        // disabled there.
        deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    }

    /**
     * A missing or unwritable file is reported and the method returns before any prompt.
     */
    void deleteStatisticsAction() {
        final String statisticsFileName = formFindDuplicateRecordsStatisticsFileName(hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL), TableHashMapFunctions.getLocalSchemaName(this), tableName, getFileName());
        final File statisticsFile = new File(statisticsFileName);
        if (!statisticsFile.exists()) {
            MessageLogger.showTimedMessage(this, "Statistics file not present.\n\n", "Statistics File Not Present");
            return;
        }
        if (!statisticsFile.canWrite()) {
            MessageLogger.showTimedMessage(this, "Statistics file cannot be deleted.\n\n", "Statistics File Cannot Be Deleted");
            return;
        }

        // Only a readable file gets the confirmation prompt.
        if (statisticsFile.exists() && statisticsFile.canRead() && statisticsFile.canWrite()) {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                    "Do you wish to delete the statistics file from disk ?",
                    "Delete Current Statistics File ?", JOptionPane.YES_NO_OPTION
            );
            if (optionChosen == JOptionPane.NO_OPTION) {
                return;
            }
        }

        if (statisticsFile.delete()) {
            MessageLogger.showTimedMessage(this, "Statistics file deleted.\n\n", "Statistics File Deleted");
        } else {
            MessageLogger.showTimedMessage(this, "Statistics file could not be deleted.\n\n", "Statistics File Not Deleted");
        }

        editStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist());
        deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    }

    /**
     * Same reset as deleteMatchCriteriaAction, but the criteria file on disk is left alone.
     */
    void clearMatchCriteriaAction() {
        if (!columnConversionAndMatchingCriteriaString.trim().equals("")) {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                    "Do you wish to clear the current match criteria ?", "Clear Current Match Criteria ?",
                    JOptionPane.YES_NO_OPTION
            );
            if (optionChosen == JOptionPane.NO_OPTION) {
                return;
            }
        }

        if (middlePanelTabbedPane.getSelectedIndex() == 0) {
            initialiseMainBasicMatchingComponents();
            transcribeBasicMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
            initialiseMainIntermediateMatchingComponents();
            transcribeIntermediateMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            initialiseMainAdvancedMatchingComponents();
            transcribeAdvancedMainScreenSettingsIntoTextMode();
        }

        selectInitialTableColumn();
    }

    /**
     * The loop runs over the matching function boxes but also indexes the check box and merge
     * arrays, so all three must be the same length. The matching value is written to both the
     * selection and the editor so the editable text shows "=()".
     */
    private void initialiseMainBasicMatchingComponents() {
        for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
            basicMainScreenColumnMatchCheckBoxArrays[i].setSelected(true);

            isFireComboBoxEvents = false;
            basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
            basicMainScreenMergeFunctionComboBoxArrays[i].setSelectedItem("MASTER()");
            isFireComboBoxEvents = true;
        }
    }

    /**
     * Only the alias box is set with isFireComboBoxEvents false. The matching and merge boxes are
     * set while it is true.
     */
    private void initialiseMainIntermediateMatchingComponents() {
        for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setSelected(true);

            isFireComboBoxEvents = false;
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
            isFireComboBoxEvents = true;
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
            intermediateMainScreenMergeFunctionComboBoxArrays[i].setSelectedItem("MASTER()");
        }
    }

    /**
     * Resets every advanced-tab column to checked, all five aliases "NONE()", rule file "STRING",
     * matching "=()" and merge "MASTER()". All of these arrays must be the same length.
     */
    private void initialiseMainAdvancedMatchingComponents() {
        for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
            advancedMainScreenColumnMatchCheckBoxArrays[i].setSelected(true);
            isFireComboBoxEvents = false;
            advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
            advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].setSelectedItem("NONE()");
            advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].setSelectedItem("NONE()");
            advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].setSelectedItem("NONE()");
            advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].setSelectedItem("NONE()");

            isFireComboBoxEvents = true;

            isFireRuleFileEvents = false;

            // A non-editable JComboBox ignores setSelectedItem for a value that is not in its
            // list. The box is therefore made editable just for the assignment and locked again
            // afterwards. The same pattern is used wherever rule file boxes are set.
            advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(true);

            advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setSelectedItem("STRING");
            advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getEditor().setItem("STRING");
            advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(false);

            isFireRuleFileEvents = true;

            advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
            advancedMainScreenMergeFunctionComboBoxArrays[i].setSelectedItem("MASTER()");
        }
    }

    void generateStatisticsAction() {
        StatisticsFunctionsForFindDuplicateRecords.generateStatisticsDataAction(this, -1);
    }

    /**
     * On the basic tab a column counts only if it is checked and its typed matching function is
     * neither ALIAS_BASIC_MODE_DONT_MATCH() nor ALWAYS_MATCH(). On the other tabs any checked
     * column is enough.
     */
    void generateMatchCriteriaButtonAction() {
        boolean isAtLeastOneMatchSelected = false;
        if (middlePanelTabbedPane.getSelectedIndex() == 0) {
            for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
                // The editor text is read rather than the selected item, so a typed but
                // uncommitted value is what gets checked.
                if (basicMainScreenColumnMatchCheckBoxArrays[i].isSelected() &&
                        !basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("ALIAS_BASIC_MODE_DONT_MATCH()") &&
                        !basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("ALWAYS_MATCH()")) {
                    isAtLeastOneMatchSelected = true;
                    break;
                }
            }
        } else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
            for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
                if (intermediateMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
                    isAtLeastOneMatchSelected = true;
                    break;
                }
            }
        } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
                if (advancedMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
                    isAtLeastOneMatchSelected = true;
                    break;
                }
            }
        }
        if (!isAtLeastOneMatchSelected) {
            LoggingFunctions.showMessage(this, "At least one column must be selected for matching.", "Generate Match Criteria Action Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        GenerateMatchCriteriaFunctionsForFindDuplicateRecords.generateMatchCriteriaAction(this, -1);
        // Only the advanced tab has rule file boxes, so only that tab refreshes them from the
        // newly generated options file.
        if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            repopulateRuleFileFieldsFromMatchCriteriaOptionsFile();
        }
        repaint();
    }

    /**
     * Rebuilds each advanced-tab rule file list from the match criteria options file and keeps the
     * value each list showed before. If the file is missing or unreadable, nothing changes, but
     * isFireRuleFileEvents is still set back to true at the end.
     */
    private void repopulateRuleFileFieldsFromMatchCriteriaOptionsFile() {
        isFireRuleFileEvents = false;

        final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
        final String matchCriteriaOptionsFileName = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.getMatchCriteriaOptionsFileName(this, hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL), localSchemaName, tableName, getFileName());
        final File matchCriteriaOptionsFile = new File(matchCriteriaOptionsFileName);
        if (matchCriteriaOptionsFile.exists() && matchCriteriaOptionsFile.canRead()) {
            String[] existingRuleFilePopupValues, lines;
            boolean[] isRuleFilePopupsCleared;
            // removeAllItems drops the current selection, so every column's value is saved here
            // and put back after the lists are rebuilt. This needs at least as many rule file
            // combo boxes as column names.
            existingRuleFilePopupValues = new String[getColumnNamesStringArray().length];
            for (int i = 0; i < existingRuleFilePopupValues.length; i++) {
                existingRuleFilePopupValues[i] = advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getSelectedItem().toString();
            }

            lines = BossCatReadFile.readWholeFileIntoStringArray(matchCriteriaOptionsFileName);
            isRuleFilePopupsCleared = new boolean[getColumnNamesStringArray().length];
            Arrays.fill(isRuleFilePopupsCleared, false);
            // Each option line has the form [columnName]ruleFileName
            for (int i = 0; i < lines.length; i++) {
                // Only a '#' in the first character marks a comment. A line with spaces before '#'
                // is parsed as an option line.
                if (lines[i].trim().equals("") || lines[i].startsWith("#")) {
                    continue;
                }
                // Each line has the form [column]ruleFile, split at the last ']'. For example
                // "[City]towns" gives column "City" and rule file "towns". A ']' inside the column
                // name survives, but a rule file name cannot contain one.
                final String columnName = lines[i].substring(1, lines[i].lastIndexOf("]"));
                final int columnNumber = getColumnIndexFromColumnName(columnName);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].setEditable(true);

                // The first line for a column empties its list and seeds it with "" and "STRING".
                // Later lines for that column only append to it. Columns with no line in the file
                // keep their old lists.
                if (!isRuleFilePopupsCleared[columnNumber]) {
                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].removeAllItems();
                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].addItem("");
                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].addItem("STRING");

                    isRuleFilePopupsCleared[columnNumber] = true;
                }
                // "STRING" is already seeded, so it is not added a second time.
                if (!lines[i].substring(lines[i].lastIndexOf("]") + 1).trim().equals("STRING")) {
                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].addItem(lines[i].substring(lines[i].lastIndexOf("]") + 1).trim());
                }

                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].setEditable(false);
            }

            for (int i = 0; i < existingRuleFilePopupValues.length; i++) {
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(true);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setSelectedItem(existingRuleFilePopupValues[i]);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getEditor().setItem(existingRuleFilePopupValues[i]);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(false);
            }
        }
        isFireRuleFileEvents = true;
    }

    public void selectTableColumn(int columnNumber) {
        if (dataPreviewJTable == null) {
            return;
        }
        if (columnNumber >= dataPreviewJTable.getColumnCount()) {
            return;
        }

        // Preview and filter table column 0 is not a data column. Table column n corresponds to
        // main-screen row n - 1, so values below 1 are clamped to the first data column.
        // Out-of-range values are checked before the clamp and rejected without doing anything.
        if (columnNumber < 1) {
            columnNumber = 1;
        }
        highlightRowsInMainScreenPanel(columnNumber - 1);

        dataPreviewJTable.clearSelection();
        // An empty first cell in row 0 is taken to mean there is no preview data, so nothing is
        // selected or scrolled.
        if (dataPreviewJTable.getRowCount() > 0 && !dataPreviewJTable.getValueAt(0, 0).toString().equals("")) {
            dataPreviewJTable.setColumnSelectionInterval(columnNumber, columnNumber);
            dataPreviewJTable.setRowSelectionInterval(0, dataPreviewJTable.getRowCount() - 1);

            final Rectangle rectangle = dataPreviewJTable.getCellRect(0, columnNumber, true);
            dataPreviewJTable.scrollRectToVisible(rectangle);
        }

        sourceRecordFilterJTable.clearSelection();
        if (sourceRecordFilterJTable.isVisible() && sourceRecordFilterJTable.getRowCount() > 0) {
            sourceRecordFilterJTable.setColumnSelectionInterval(columnNumber, columnNumber);
            sourceRecordFilterJTable.setRowSelectionInterval(0, sourceRecordFilterJTable.getRowCount() - 1);

            // The scroll rectangle is taken from the preview table, with the same column index as
            // the filter table.
            final Rectangle rectangle = dataPreviewJTable.getCellRect(0, columnNumber, true);
            sourceRecordFilterJTable.scrollRectToVisible(rectangle);
        }
    }

    void removeSourceRecordsFiltersAction() {
        removeSourceRecordsFiltersMenuItem.setEnabled(false);
        // Empties every filter operand and value, so afterwards isSourceRecordFiltersExist decides
        // whether the filter row is hidden.
        for (int i = 0; i < getSourceFileFilterOperandsStringArray().length; i++) {
            getSourceFileFilterOperandsStringArray()[i] = "";
            getSourceFileFilterValuesStringArray()[i] = "";
        }

        sourceFileFilterAndPreviewPanel.removeAll();
        sourceFileFilterAndPreviewPanel.setLayout(new BorderLayout());
        sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);

        sourceRecordFilterScrollPane.setVisible(isSourceRecordFiltersExist());
        sourceRecordFilterJTable.setVisible(isSourceRecordFiltersExist());
        saveCurrentFiltersAction();
        // The match criteria are saved before reloadSourceFileAction and loaded back after it.
        // Keep this bracket around the reload.
        saveMatchCriteriaTemporarilyAction();
        reloadSourceFileAction(true);
        loadTemporaryMatchCriteriaAction();
        // The divider is put back at 300 pixels after the panel is rebuilt.
        splitPane.setDividerLocation(300);
    }

    void filterSourceRecordsAction() {
        new FilterSourceRecordsForFindDuplicateRecordsDialog(this, getColumnNameAliasesStringArray());
        // The flag is read right after the dialog is created. If it is false, the panel and the
        // data are left untouched.
        if (!isSourceFilterChanged) {
            return;
        }
        sourceFileFilterAndPreviewPanel.removeAll();
        sourceFileFilterAndPreviewPanel.setLayout(new BorderLayout());
        if (isSourceRecordFiltersExist()) {
            removeSourceRecordsFiltersMenuItem.setEnabled(true);
            sourceRecordFilterScrollPane.setVisible(true);
            sourceFileFilterAndPreviewPanel.add("North", sourceRecordFilterScrollPane);
            // Filter table column i shows the filter for data column i - 1 as "operand value". For
            // example, operand " > " and value "10" give "> 10".
            for (int i = 1; i < sourceRecordFilterJTable.getColumnCount(); i++) {
                sourceRecordFilterJTable.setValueAt(getSourceFileFilterOperandsStringArray()[i - 1].trim() + " " + getSourceFileFilterValuesStringArray()[i - 1], 0, i);
            }
            sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
            sourceRecordFilterJTable.setVisible(true);
        } else {
            removeSourceRecordsFiltersMenuItem.setEnabled(false);
            sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
            sourceRecordFilterScrollPane.setVisible(false);
            sourceRecordFilterJTable.setVisible(false);
        }
        dataPreviewJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);

        saveCurrentFiltersAction();
        // Same order as when removing filters: save the filters, save the match criteria, reload,
        // then restore the criteria.
        saveMatchCriteriaTemporarilyAction();
        reloadSourceFileAction(true);
        loadTemporaryMatchCriteriaAction();
        splitPane.setDividerLocation(300);
        setDependentTablesDependingOnFilters();
    }

}
