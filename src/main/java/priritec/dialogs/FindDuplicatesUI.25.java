package priritec.dialogs;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditGeneratedSQLFileJMenuItem;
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

import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;
import java.io.File;
import java.sql.SQLException;
import java.util.Arrays;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Main screen for finding duplicate records. It previews a sample of a database table or source
 * file and holds the match criteria panels and menu actions.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

    /**
     * Reset to an empty string each time a table is opened.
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
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
    public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
    /**
     * Passed with the values array to the sample SELECT when source record filters exist.
     */
    private String[] sourceFileFilterOperandsStringArray;
    private String[] sourceFileFilterValuesStringArray;
    private final JSplitPane splitPane;
    private String[][] sourceRecordFilterData;
    private String[] sourceRecordFilterColumnTitles;
    private final FindDuplicatesReloadSourceDataJMenuItem reloadSourceFileMenuItem;
    final FindDuplicatesJMenuItem filterSourceRecordsMenuItem;
    private final FindDuplicatesEditGeneratedSQLFileJMenuItem editGeneratedSQLFileMenuItem;
    private JPanel dataPreviewTabbedPane;
    private FindDuplicatesGenerateMatchCriteriaJMenuItem generateMatchCriteriaMenuItem;
    private FindDuplicatesEditMatchCriteriaJMenuItem editMatchCriteriaMenuItem;
    public FindDuplicatesUIFindDuplicatesButton basicFindDuplicatesButton;
    public FindDuplicatesUIFindDuplicatesButton intermediateFindDuplicatesButton;
    private FindDuplicatesGenerateStatisticsJMenuItem generateStatisticsDataMenuItem;
    public FindDuplicatesDeleteStatisticsJMenuItem deleteStatisticsMenuItem;
    public FindDuplicatesEditStatisticsJMenuItem editStatisticsMenuItem;

    /**
     * Inspect the databaseTableName and see which database is being processed,
     * namely Ingres, MySQL, SQL Server, Oracle, or PostgreSQL. Actions depend
     * upon which database is being processed.
     *
     */
    public void openDatabaseTableAction() {
        //**************************************************************************************
        //**** SELECT a filtered sample from the specified database table into
        //**** the data preview JTable.
        //**************************************************************************************

        //** GET SCHEMA FOR THE TABLE
        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);

        //**================================
        //** TABLE PROCESSING FOR INGRES **
        //**===============================
        if (DatabaseUtilityFunctions.isAnIngresDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT TID, * FROM " + localSchemaName + "."
                    + tableName,
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        } //**===============================
        //** TABLE PROCESSING FOR MySQL **
        //**==============================
        else if (DatabaseUtilityFunctions.isAMySQLDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT * FROM " + localSchemaName + "."
                    + tableName,
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        } //**===============================
        //** TABLE PROCESSING FOR MS SQL SERVER **
        //**==============================
        else if (DatabaseUtilityFunctions.isASQLServerDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT * FROM [" + localSchemaName + "].[" + tableName + "]",
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        } //**===================================
        //** TABLE PROCESSING FOR ORACLE **
        //**===================================
        else if (DatabaseUtilityFunctions.isAnOracleDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT ROWIDTOCHAR(ROWID) ORACLE_ROWID, "
                    + tableName + ".* FROM " + "\"" + localSchemaName
                    + "\".\"" + tableName + "\"",
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        } //**===================================
        //** TABLE PROCESSING FOR PostgreSQL **
        //**===================================
        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT CAST(CTID AS CHARACTER VARYING), * FROM \""
                    + localSchemaName + "\".\"" + tableName + "\"",
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        }

        // If none of the five database checks matched, dataPreviewJTable still holds whatever it
        // held before this call. With auto-commit off, the sample SELECT's transaction is ended
        // here. A failed commit is only printed, and the preview still loads.
        try {
            if (databaseConnector.getConnection().getAutoCommit() == false) {
                databaseConnector.getConnection().commit();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Search resources are closed before the preview table is used.
        ExecuteDatabaseTableSearch.closeDatabaseResources();

        // SETTING TABLE FOREGROUND COLOUR
        dataPreviewJTable.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        // SETTING DATA IN JTABLE FOR DATA PREVIEW purposes
        dataPreviewScrollPane.setViewportView(dataPreviewJTable);
        dataPreviewJTable.setFocusable(false);
        dataPreviewJTable.addMouseListener(new DataPreviewMouseListener());

        splitPane.setDividerLocation(300);
        // The first preview column is not counted as a field, so a preview with 6 columns sets the
        // field count to "5". The filter table likewise keeps column 0 for its "Filter" label.
        setFieldCount(Integer.toString(dataPreviewJTable.getColumnCount() - 1));

        // ** SOURCE RECORD FILTERS JTABLE **
        if (isSourceRecordFiltersExist() == false) {
            // The filter table mirrors the preview's columns, with a blank title over the label
            // column.
            sourceRecordFilterColumnTitles = new String[dataPreviewJTable.getColumnCount()];
            sourceRecordFilterColumnTitles[0] = "";

            for (int i = 1; i < dataPreviewJTable.getColumnCount(); i++) {
                sourceRecordFilterColumnTitles[i] = dataPreviewJTable.getColumnName(i);
            }

            sourceRecordFilterData = new String[1][dataPreviewJTable.getColumnCount()];
            // Every filter cell starts as an empty string rather than null, and the label cell
            // reads "Filter".
            Arrays.fill(sourceRecordFilterData[0], "");
            sourceRecordFilterData[0][0] = "Filter";

            sourceRecordFilterJTable = new FindDuplicatesPlainJTable(
                    FindDuplicatesUI.this,
                    sourceRecordFilterData,
                    sourceRecordFilterColumnTitles);

            // FILTER TABLE DATA
            sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());
            // The filter table and its scroll pane are created hidden.
            sourceRecordFilterJTable.setVisible(false);
            sourceRecordFilterJTable.setFocusable(false);
            dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
            sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);

            // FILTER TABLE SCROLL PANE
            sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
            sourceRecordFilterScrollPane.setVisible(false);
        }
        // This runs on every call because dataPreviewJTable is replaced each time. When filters
        // already exist, the filter table built on an earlier call is linked to the new preview
        // here.
        dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
        sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
        // Match criteria text from any earlier table is discarded on each open.
        columnConversionAndMatchingCriteriaString = "";
        // Every control is first reset to hidden or disabled. Each one then ends in the state set
        // below, whatever it was before.
        dataPreviewScrollPane.setVisible(false);
        dataPreviewTabbedPane.setVisible(false);
        centerPanel.setVisible(false);
        basicFindDuplicatesButton.setEnabled(false);
        intermediateFindDuplicatesButton.setEnabled(false);
        advancedFindDuplicatesButton.setEnabled(false);
        filterSourceRecordsMenuItem.setEnabled(false);
        editGeneratedSQLFileMenuItem.setEnabled(false);
        reloadSourceFileMenuItem.setEnabled(false);
        generateMatchCriteriaMenuItem.setEnabled(false);
        generateStatisticsDataMenuItem.setEnabled(false);
        loadPreviousMatchCriteriaMenuItem.setEnabled(false);
        deleteMatchCriteriaMenuItem.setEnabled(false);
        deleteStatisticsMenuItem.setEnabled(false);
        editMatchCriteriaMenuItem.setEnabled(false);
        editStatisticsMenuItem.setEnabled(false);
        saveCurrentMatchCriteriaMenuItem.setEnabled(false);
        dataPreviewScrollPane.setVisible(true);
        dataPreviewTabbedPane.setVisible(true);
        centerPanel.setVisible(true);
        basicFindDuplicatesButton.setEnabled(true);
        intermediateFindDuplicatesButton.setEnabled(true);
        advancedFindDuplicatesButton.setEnabled(true);
        filterSourceRecordsMenuItem.setEnabled(true);
        // Editing the generated SQL file is offered only when connected to a database.
        editGeneratedSQLFileMenuItem.setEnabled(isConnectedToDatabase);
        reloadSourceFileMenuItem.setEnabled(true);
        generateMatchCriteriaMenuItem.setEnabled(true);
        generateStatisticsDataMenuItem.setEnabled(true);
        loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
        // Deleting is offered only when a saved file exists and one of the first three tabs (index
        // 0 to 2) is selected.
        deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist()
                && middlePanelTabbedPane.getSelectedIndex() <= 2);
        deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist()
                && middlePanelTabbedPane.getSelectedIndex() <= 2);
        editMatchCriteriaMenuItem.setEnabled(true);
        editStatisticsMenuItem.setEnabled(true);
        saveCurrentMatchCriteriaMenuItem.setEnabled(true);

        // This parses the count back from the field count string, so it equals the preview column
        // count minus one.
        setColumnCount(Integer.valueOf(getFieldCount()));
        updateColumnsJList(isSourceRecordFiltersExist());
        SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
        // Widths are copied column by column from the preview, so the filter table needs at least
        // as many columns as the preview.
        for (int i = 0; i < dataPreviewJTable.getColumnCount(); i++) {
            sourceRecordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(dataPreviewJTable.getColumnModel().getColumn(i).getPreferredWidth());
        }
        setDefaultsForBasicMatchCriteriaPanel();
        setDefaultsForIntermediateMatchCriteriaPanel();
        setDefaultsForAdvancedMatchCriteriaPanel();
        setDefaultsForOtherCriteriaPanel();

        // Only the first three tabs are transcribed into text mode; any other selected tab leaves
        // it as it was.
        if (middlePanelTabbedPane.getSelectedIndex() == 0) {
            transcribeBasicMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
            transcribeIntermediateMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            transcribeAdvancedMainScreenSettingsIntoTextMode();
        }
        setDefaultValueForColumnConversionCriteriaTextArea();
        highlightRowsInMainScreenPanel(0);
        // The divider is set again because the panels were rebuilt after the first setting.
        splitPane.setDividerLocation(300);

        // VALIDATION
        if (dataPreviewJTable.getRowCount() == 0) {
            MessageLogger.showMessage(FindDuplicatesUI.this,
                    "The table '" + schemaName + "."
                    + tableName + "' contains no rows.",
                    "Table Contains No Rows", JOptionPane.INFORMATION_MESSAGE);
            basicFindDuplicatesButton.setEnabled(false);
            intermediateFindDuplicatesButton.setEnabled(false);
            advancedFindDuplicatesButton.setEnabled(false);
        }

        // The conversion combo box array must hold at least one element, or this line fails.
        advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].requestFocus();
    }

    /**
     * Reports whether a saved match criteria file exists for the current table or source file and
     * is not older than the source.
     */
    private boolean isDoesUpToDateMatchCriteriaFileExist() {
        String previousMatchCriteriaFileName;

        if (isConnectedToDatabase) {
            String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
            previousMatchCriteriaFileName
                    = formFindDuplicateRecordsMatchCriteriaFileName(
                            hostDatabaseType,
                            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                            localSchemaName,
                            tableName, "");
        } else {
            // Without a database connection, the name is formed from the source file name alone,
            // with the other four parts empty.
            previousMatchCriteriaFileName
                    = formFindDuplicateRecordsMatchCriteriaFileName(
                            "", "", "", "", getFileName());
        }
        File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);

        // The file must exist, be a regular file, and be both readable and writable. A directory
        // with that name does not count.
        if (previousMatchCriteriaFile.exists()
                && previousMatchCriteriaFile.canRead()
                && previousMatchCriteriaFile.canWrite()
                && previousMatchCriteriaFile.isFile()) {
            // Connected to a database, any readable, writable match criteria file counts as up to
            // date. From a source file, the criteria file must be no older than the source. For
            // example, criteria saved at 1000 ms and a source modified at 2000 ms is stale; equal
            // times count as current.
            if ((isConnectedToDatabase == false
                    && previousMatchCriteriaFile.lastModified() >= getSourceFileLastModified())
                    || isConnectedToDatabase) {
                return (true);
            }
        }

        return (false);
    }

    /**
     * Same lookup as isDoesUpToDateMatchCriteriaFileExist, but with no check of the file's age.
     */
    private boolean isDoesMatchCriteriaFileExist() {
        String previousMatchCriteriaFileName;

        if (isConnectedToDatabase) {
            String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
            previousMatchCriteriaFileName
                    = formFindDuplicateRecordsMatchCriteriaFileName(
                            hostDatabaseType,
                            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                            localSchemaName,
                            tableName, "");
        } else {
            previousMatchCriteriaFileName
                    = formFindDuplicateRecordsMatchCriteriaFileName(
                            "", "", "", "", getFileName());
        }
        File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);

        if (previousMatchCriteriaFile.exists()
                && previousMatchCriteriaFile.canRead()
                && previousMatchCriteriaFile.canWrite()
                && previousMatchCriteriaFile.isFile()) {
            return (true);
        }

        return (false);
    }

    /**
     * Statistics files follow the same rule as match criteria: any file counts when connected, and
     * from a source file it must be no older than the source.
     */
    private boolean isDoesPreviousStatisticsFileExist() {
        String previousStatisticsFileName;

        if (isConnectedToDatabase) {
            String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
            previousStatisticsFileName
                    = formFindDuplicateRecordsStatisticsFileName(
                            hostDatabaseType,
                            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                            localSchemaName,
                            tableName, "");
        } else {
            previousStatisticsFileName
                    = formFindDuplicateRecordsStatisticsFileName(
                            "", "", "", "", getFileName());
        }
        File previousStatisticsFile = new File(previousStatisticsFileName);

        if (previousStatisticsFile.exists()
                && previousStatisticsFile.canRead()
                && previousStatisticsFile.canWrite()
                && previousStatisticsFile.isFile()) {
            if ((isConnectedToDatabase == false
                    && previousStatisticsFile.lastModified() >= getSourceFileLastModified())
                    || isConnectedToDatabase) {
                return (true);
            }
        }

        return (false);
    }

    /**
     * Reports whether a saved filters file exists and is no older than the source.
     */
    private boolean isDoesPreviousFilterFileExist() {
        String previousFilterFileName;

        if (isConnectedToDatabase) {
            String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
            previousFilterFileName
                    = formFindDuplicateRecordsFiltersFileName(
                            hostDatabaseType,
                            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                            localSchemaName,
                            tableName, "");
        } else {
            previousFilterFileName
                    = formFindDuplicateRecordsFiltersFileName(
                            "", "", "", "", getFileName());
        }
        File previousFiltersFile = new File(previousFilterFileName);

        if (previousFiltersFile.exists()
                && previousFiltersFile.canRead()
                && previousFiltersFile.canWrite()
                && previousFiltersFile.isFile()) {
            // Unlike the match criteria and statistics checks, this timestamp comparison applies
            // whether or not a database is connected.
            if (previousFiltersFile.lastModified() >= getSourceFileLastModified()) {
                return (true);
            }
        }

        return (false);
    }
}
