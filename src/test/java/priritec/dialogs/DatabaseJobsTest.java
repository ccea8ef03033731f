/*
 * Runs the program end to end against a local PostgreSQL database. Each test creates its tables
 * over JDBC, drives the windows through GuiDriver, and checks the outcome in the UI or by reading
 * the tables back. Each table a test makes goes into the tables list, and the after-each step
 * drops those tables once the windows are closed. Files a test writes under the program's base
 * directory are removed in its finally block. open is the shared entry (start, connect, pick the
 * table, wait for the load); schemaCenter, center and findDuplicates rely on frame, which only
 * open or a test's own start call sets.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DebugGraphics;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainAnalysisJTable;

import cyvotia.DSBObjectFiltersPanel;
import cyvotia.TableRelationshipsDiagramPanel;
import priritec.buttons.FindDuplicatesUIExportToTableButton;
import priritec.constants.FindDuplicateRecordsConstants;
import rallevan.MenuOptionsDialog;
import rallevan.ProcessInProgressDialog;
import rallevan.TimedMessageDialog;

/**
 * The database tests against the local PostgreSQL of .ci/postgres.sh, on
 * tables each test makes in the fdrtest schema: people whose records 1+2 and 3+4 share forename and
 * surname, 5 and 6 alone.
 */
class DatabaseJobsTest {

    /**
     * Every JDBC helper connects here as the fdrtest user, and the program's own connect dialog is
     * given the same credentials.
     */
    private static final String URL = "jdbc:postgresql://localhost:5432/fdrtest";
    /**
     * Completed by people: the CREATE TABLE prefix goes in front, and the single %s becomes the
     * table name in the INSERT. Records 1+2 and 3+4 are identical apart from id, while 5 and 6 are
     * unique, so a duplicate search on names should give two groups.
     */
    private static final String PEOPLE = " (id integer, forename varchar(30), surname varchar(30), town varchar(30));"
        + " INSERT INTO fdrtest.%s VALUES (1,'John','Smith','Leeds'),(2,'John','Smith','Leeds'),(3,'Mary','Jones','York'),"
        + "(4,'Mary','Jones','York'),(5,'Peter','Brown','Hull'),(6,'Anne','White','Bath');";
    /**
     * Root folder of the program's criteria, SQL, schema center and model files; every file path a
     * test builds starts from it.
     */
    private static final String BASE = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;

    /**
     * Tables to drop after the test. people fills it, and so do tests that create extra tables by
     * hand; the list order is the drop order.
     */
    private final List<String> tables = new ArrayList<>();
    /**
     * Set by open or by a test's own start call; the helpers read it, so they must run after one
     * of those.
     */
    private FindDuplicatesUI frame;

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
        for (String table : tables) {
            // IF EXISTS lets a name that was listed but never created, or listed twice, drop
            // without error.
            sql("DROP TABLE IF EXISTS fdrtest." + table);
        }
    }

    /**
     * Opens a new connection for each call and sends the whole string in one execute. The
     * PostgreSQL driver accepts several semicolon-separated statements there, which people and
     * several tests rely on.
     */
    private static void sql(String statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(URL, "fdrtest", "fdrtest");
             Statement statement = connection.createStatement()) {
            statement.execute(statements);
        }
    }

    /** The rows of the query, their columns joined by ",". */
    private static List<String> rows(String query) throws Exception {
        // Each row becomes its values joined by commas, so SELECT id, town gives lines such as
        // 1,Gone. A SQL NULL appears as the text null, because String.join writes null elements
        // that way.
        List<String> rows = new ArrayList<>();
        try (Connection connection = DriverManager.getConnection(URL, "fdrtest", "fdrtest");
             Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(query)) {
            while (result.next()) {
                List<String> row = new ArrayList<>();
                for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
                    row.add(result.getString(i));
                }
                rows.add(String.join(",", row));
            }
        }
        return rows;
    }

    /** Makes the people table under the name, analysed so that the program sees its row count. */
    private void people(String table) throws Exception {
        // The name is recorded before the SQL runs, so a table left half made by a failing
        // statement is still dropped afterwards.
        tables.add(table);
        // One multi-statement string: drop any leftover, create with the PEOPLE columns, insert
        // the six rows under the same name, then ANALYZE.
        sql("DROP TABLE IF EXISTS fdrtest." + table + "; CREATE TABLE fdrtest." + table + String.format(PEOPLE, table)
            + " ANALYZE fdrtest." + table);
    }

    /** The table names the Select Database Table dialog lists, the dialog left open. */
    private static List<String> listed(JDialog select) throws Exception {
        JTable list = GuiDriver.find(select, JTable.class, t -> t.getRowCount() > 0);
        List<String> names = new ArrayList<>();
        // The cells are read on the event dispatch thread; invokeAndWait blocks until every name
        // has been collected.
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < list.getRowCount(); row++) {
                names.add(String.valueOf(list.getValueAt(row, 0)));
            }
        });
        return names;
    }

    /** Starts the program, connects and opens the table as its source. */
    private void open(String table) throws Exception {
        frame = GuiDriver.start();
        GuiDriver.connectToDatabase(frame, "fdrtest", "fdrtest");
        JDialog select = GuiDriver.dialog("Select Database Table");
        // The row is chosen by the name's position in the listing; a missing name gives -1, and
        // the selection call then throws, failing the test at that point.
        int row = listed(select).indexOf(table);
        JTable list = GuiDriver.find(select, JTable.class, t -> true);
        SwingUtilities.invokeAndWait(() -> list.setRowSelectionInterval(row, row));
        GuiDriver.click(select, "Ok");
        // The load counts as done only when the frame's tableName is this table, the menu at index
        // 1 is enabled and no dialog is left. Later menu actions need all three.
        GuiDriver.waitUntil("the table to load", () -> table.equals(frame.tableName) && frame.getJMenuBar().getMenu(1).isEnabled()
            && !GuiDriver.isAnyDialogShowing());
    }

    /** Opens the table as the source, then Edit › Edit Schema Center File, and returns the Schema Center. */
    private JDialog schemaCenter(String table) throws Exception {
        open(table);
        GuiDriver.menu(frame, "Edit", "Edit Schema Center File");
        return GuiDriver.dialog("Database Schema Center");
    }

    /** Whether no progress dialog is showing, so the work it stood for has ended. */
    private static boolean noProgressShowing() {
        // Looks at every top-level window; a progress dialog that is hidden but still exists does
        // not count.
        return List.of(Window.getWindows()).stream().noneMatch(w -> w.isShowing() && w instanceof ProcessInProgressDialog);
    }

    /** Finds duplicate forename + surname on the Basic tab and returns the groups shown. */
    private String findDuplicates() throws Exception {
        GuiDriver.tick(frame, 3, 4);
        return GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton);
    }

    /** The Match Criteria Center of the open table, once it lists the tables. */
    private MatchCriteriaCenterForFindDuplicateRecordsMain center() throws Exception {
        GuiDriver.menu(frame, "MatchCriteria", "Call Match Criteria Center");
        // A one-element array lets the lambda hand the matched window out, since a local captured
        // by a lambda must be effectively final.
        MatchCriteriaCenterForFindDuplicateRecordsMain[] found = new MatchCriteriaCenterForFindDuplicateRecordsMain[1];
        // The assignment inside the predicate stores the match. A cast after a passing instanceof
        // check never yields null, so this clause only records the window and is always true.
        GuiDriver.waitUntil("the Match Criteria Center", () -> List.of(Window.getWindows()).stream().anyMatch(w -> w.isShowing()
            && w instanceof MatchCriteriaCenterForFindDuplicateRecordsMain && (found[0] = (MatchCriteriaCenterForFindDuplicateRecordsMain) w) != null));
        // Waiting for a plain analysis table with rows means the center has listed its tables
        // before it is returned.
        GuiDriver.find(found[0], FindDuplicatesPlainAnalysisJTable.class, t -> t.getRowCount() > 0);
        return found[0];
    }

    /** The schema.table names the center lists, read on the event thread (in GuiDriver.waitUntil). */
    private static List<String> centerListed(MatchCriteriaCenterForFindDuplicateRecordsMain center) {
        List<String> names = new ArrayList<>();
        for (int row = 0; row < center.analysisJTable.getRowCount(); row++) {
            // Column 1 holds the schema.table name that the tests compare against.
            names.add(String.valueOf(center.analysisJTable.getValueAt(row, 1)));
        }
        return names;
    }

    @Test
    void connectingListsTheTablesAndAWrongPasswordLeavesTheProgramUnconnected() throws Exception {
        people("dbt_list");
        frame = GuiDriver.start();
        // With the wrong password, the error box is answered with OK and its text is checked. The
        // connect dialog stays open afterwards, so it and the connection type dialog are closed by
        // hand.
        JDialog connect = GuiDriver.connectToDatabase(frame, "fdrtest", "wrong");
        assertTrue(GuiDriver.answer("OK").contains("Connection Could Not Be Made"));
        assertFalse(frame.isConnectedToDatabase);
        GuiDriver.click(connect, "Cancel");
        GuiDriver.click(GuiDriver.dialog("Select Connection Type"), "Close");
        GuiDriver.waitUntil("the dialogs to close", () -> !GuiDriver.isAnyDialogShowing());
        assertFalse(frame.isConnectedToDatabase);

        // A second attempt on the same frame with the right password must succeed, so a failed
        // attempt leaves nothing that blocks a retry.
        GuiDriver.connectToDatabase(frame, "fdrtest", "fdrtest");
        assertTrue(listed(GuiDriver.dialog("Select Database Table")).contains("dbt_list"));
        assertTrue(frame.isConnectedToDatabase);
    }

    /** The first click on the table-name header sorts it ascending, the second descending. */
    @Test
    void theTableNameHeaderSortsFromTheFirstClick() throws Exception {
        people("dbt_sort_a");
        people("dbt_sort_b");
        frame = GuiDriver.start();
        GuiDriver.connectToDatabase(frame, "fdrtest", "fdrtest");
        JDialog select = GuiDriver.dialog("Select Database Table");
        JTable list = GuiDriver.find(select, JTable.class, t -> t.getRowCount() > 0);
        // Two clicks at the first column's header. The wait below accepts only dbt_sort_b listed
        // before dbt_sort_a, which one ascending click alone would not give.
        GuiDriver.clickAt(list.getTableHeader(), 5, 5, MouseEvent.BUTTON1);
        GuiDriver.clickAt(list.getTableHeader(), 5, 5, MouseEvent.BUTTON1);
        GuiDriver.waitUntil("the names in descending order", () -> {
            List<String> names = new ArrayList<>();
            for (int row = 0; row < list.getRowCount(); row++) {
                names.add(String.valueOf(list.getValueAt(row, 0)));
            }
            // indexOf gives -1 for an absent name. Requiring b's index to be at least 0 and below
            // a's therefore means both names are listed and b comes first.
            return names.indexOf("dbt_sort_b") >= 0 && names.indexOf("dbt_sort_b") < names.indexOf("dbt_sort_a");
        });
    }

    @Test
    void findDuplicatesInATableShowsTheGroups() throws Exception {
        people("dbt_find");
        open("dbt_find");
        // The pairs of ids 1,2 and 3,4 come back as "2 3 | 4 5": each number is one above the id,
        // and groups are separated by " | ".
        assertEquals("2 3 | 4 5", findDuplicates());
    }

    /** The last row read fails the filter and must not stay in the preview. */
    @Test
    void aFilteredTablePreviewShowsOnlyTheRowsThatPass() throws Exception {
        people("dbt_filter");
        // The saved filter file is named after the database type, the two fdrtest names and the
        // table. It is deleted before and after so no filter from another run applies.
        File filters = new File(SourceFiltersTest.FILTERS + "PostgreSQL.fdrtest.fdrtest.dbt_filter");
        filters.delete();
        try {
            open("dbt_filter");
            // Only the last two arguments are set: an equals comparison with Leeds, the town of
            // records 1 and 2 only.
            SourceFiltersTest.filter(frame, "", "", "", "", "", "", "", "", "=", "Leeds");
            // Column 2 of the preview holds the id here; its values are trimmed in case the cells
            // are padded.
            GuiDriver.waitUntil("the Leeds rows only", () -> !GuiDriver.isAnyDialogShowing() && frame.dataPreviewJTable.getRowCount() == 2
                && "1".equals(String.valueOf(frame.dataPreviewJTable.getValueAt(0, 2)).trim())
                && "2".equals(String.valueOf(frame.dataPreviewJTable.getValueAt(1, 2)).trim()));
        } finally {
            filters.delete();
        }
    }

    @Test
    void committingAPreparedDeleteRemovesTheRowFromTheTable() throws Exception {
        people("dbt_commit");
        open("dbt_commit");
        prepareADeleteAndCommit();
        // Each answer replies to the next prompt the commit shows, in this order; if the program's
        // sequence of prompts changes, these calls answer the wrong dialog.
        GuiDriver.answer("No Thanks");
        GuiDriver.answer("Make Data Changes");
        GuiDriver.answer("Source Table");
        GuiDriver.answer("Set AutoCommit Off");
        GuiDriver.answer("Yes");
        assertTrue(GuiDriver.answer("OK").contains("was modified"));
        // Record 2, the row deleted from the first group, is gone, and every other id remains.
        assertEquals(List.of("1", "3", "4", "5", "6"), rows("SELECT id FROM fdrtest.dbt_commit ORDER BY id"));
    }

    /** Finds the duplicates, prepares the delete of the first group's slave and presses Commit. */
    private void prepareADeleteAndCommit() throws Exception {
        findDuplicates();
        JTable table = frame.matchResultsPanel.matchResultsJTable;
        // Row 1, column 1 of the results: the second row of the first group.
        MatchResultsPanelTest.select(table, 1, 1);
        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "Prepare To Delete This Record");
        // Exactly one pending change confirms the delete is queued before Commit is pressed.
        GuiDriver.waitUntil("the delete pending", () -> frame.matchResultsPanel.matchResultsJTable.pendingChangesHashMap.size() == 1);
        GuiDriver.click(frame.matchResultsPanel, "Commit Pending Data Changes");
    }

    /** A statement of the additional SQL file written over several lines runs beside the prepared delete. */
    @Test
    void additionalSqlWrittenOverSeveralLinesRunsWithTheCommit() throws Exception {
        people("dbt_additional");
        File additional = new File(BASE + "SQLFilesAdditionalDataManipulation/dbt_additional.sql");
        // Section labels mark the points of the commit run. The UPDATE under BEFORE_SLAVE spans
        // three lines and is closed by a line holding only a slash, and every other section is
        // empty.
        Files.writeString(additional.toPath(), ":BEFORE_MASTER\n:BEFORE_SLAVE\nUPDATE fdrtest.dbt_additional\nSET town = 'Gone'\nWHERE id = 1\n/\n"
            + ":BEFORE_MERGE\n:AFTER_MASTER\n:AFTER_SLAVE\n:AFTER_MERGE\n");
        try {
            open("dbt_additional");
            prepareADeleteAndCommit();
            GuiDriver.answer("Include SQL From File");
            GuiDriver.choose(additional.getAbsolutePath());
            GuiDriver.answer("Make Data Changes");
            GuiDriver.answer("Set AutoCommit Off");
            GuiDriver.answer("Yes");
            assertTrue(GuiDriver.answer("OK").contains("was modified"));
            // Record 1's town becomes Gone from the file's UPDATE while record 2 is deleted, so
            // both ran within the same commit.
            assertEquals(List.of("1,Gone", "3,York", "4,York", "5,Hull", "6,Bath"), rows("SELECT id, town FROM fdrtest.dbt_additional ORDER BY id"));
        } finally {
            additional.delete();
        }
    }

    @Test
    void exportingTheResultsMakesANewTableOfTheGroups() throws Exception {
        people("dbt_export");
        // Listed for dropping up front and cleared beforehand, since the program creates this
        // table itself.
        tables.add("dbt_export_out");
        sql("DROP TABLE IF EXISTS fdrtest.dbt_export_out");
        open("dbt_export");
        findDuplicates();
        GuiDriver.popup(frame.matchResultsPanel.matchResultsJTable, 0, 1, "Export Match Results To Table ...");
        JDialog export = GuiDriver.dialog("Export Match Results To Table");
        // The dialog's first text field takes the output table's name.
        SwingUtilities.invokeAndWait(() -> GuiDriver.all(export, JTextField.class, f -> true).get(0).setText("dbt_export_out"));
        GuiDriver.click(GuiDriver.find(export, FindDuplicatesUIExportToTableButton.class, b -> true));
        // Only rows with an id are compared. The four ids of the two groups must appear, and 5 and
        // 6 must not.
        GuiDriver.waitUntil("the exported table", () -> rows("SELECT id, forename, surname FROM fdrtest.dbt_export_out WHERE id IS NOT NULL ORDER BY id")
            .equals(List.of("1,John,Smith", "2,John,Smith", "3,Mary,Jones", "4,Mary,Jones")));
    }

    @Test
    void theMatchCriteriaCenterWritesCriteriaThatLoadMatchCriteriaReads() throws Exception {
        people("dbt_criteria");
        people("dbt_criteria_more");
        // Each table gets its own criteria file, named after the database type, the two fdrtest
        // names and the table. These are deleted first so that isFile in the wait shows they were
        // newly written.
        File criteria = new File(BASE + "MatchCriteria/RDBMS.PostgreSQL.fdrtest.fdrtest.dbt_criteria.txt");
        File moreCriteria = new File(BASE + "MatchCriteria/RDBMS.PostgreSQL.fdrtest.fdrtest.dbt_criteria_more.txt");
        File moreOptions = new File(BASE + "MatchCriteriaOptions/PostgreSQL.fdrtest.fdrtest.dbt_criteria_more");
        criteria.delete();
        moreCriteria.delete();
        moreOptions.delete();
        open("dbt_criteria");
        MatchCriteriaCenterForFindDuplicateRecordsMain center = center();
        JTable analysis = center.analysisJTable;
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < analysis.getRowCount(); row++) {
                // The prefix match ticks both dbt_criteria and dbt_criteria_more in column 0.
                if (String.valueOf(analysis.getValueAt(row, 1)).startsWith("fdrtest.dbt_criteria")) {
                    analysis.setValueAt(Boolean.TRUE, row, 0);
                }
            }
        });
        GuiDriver.click(center, "Generate Analysis");
        GuiDriver.answer("Yes");
        // Both tables are ticked; each gets its own criteria and options files.
        GuiDriver.waitUntil("the criteria files", () -> criteria.isFile() && moreCriteria.isFile() && moreOptions.isFile() && List.of(Window.getWindows()).stream()
            .noneMatch(w -> w.isShowing() && w instanceof JDialog && w != center));
        // A WINDOW_CLOSING event closes the center as the window's close button would, so its
        // closing handlers run.
        SwingUtilities.invokeAndWait(() -> center.dispatchEvent(new WindowEvent(center, WindowEvent.WINDOW_CLOSING)));

        String written = Files.readString(criteria.toPath());
        // The SURNAME criteria must name the surnames rule file with a soundex match.
        assertTrue(written.contains("[SURNAME] ") && written.contains("RULE_FILE_NAME('RuleFileDefines_PersonSurnames.txt')  SOUNDEX_MATCH()"), written);
        GuiDriver.waitUntil("the table read again", () -> !GuiDriver.isAnyDialogShowing());

        // The menu item is enabled again when a criteria tab is picked, as the user does next.
        SwingUtilities.invokeAndWait(() -> frame.middlePanelTabbedPane.setSelectedIndex(1));
        GuiDriver.menu(frame, "MatchCriteria", "Load Match Criteria");
        // Loading must move to tab index 2 and tick checkboxes 1 to 4, one for each of the table's
        // four columns.
        GuiDriver.waitUntil("the Advanced tab to tick the table's four columns", () -> frame.middlePanelTabbedPane.getSelectedIndex() == 2
            && List.of(1, 2, 3, 4).stream().allMatch(i -> frame.advancedMainScreenColumnMatchCheckBoxArrays[i].isSelected()));
        // The function for checkbox index 2 is read from the combo's editor, where the loaded text
        // is shown.
        assertEquals("DOUBLE_METAPHONE_MATCH()", frame.advancedMainScreenMatchingFunctionEditableComboBox[2].getEditor().getItem());
    }

    @Test
    void theMatchCriteriaCenterFilterAppliedNarrowsTheTableListAndClearedWidensItAgain() throws Exception {
        people("dbc_filter_one");
        people("dbc_filter_two");
        people("dbc_other");
        open("dbc_filter_one");
        MatchCriteriaCenterForFindDuplicateRecordsMain center = center();
        List<String> all = List.of("fdrtest.dbc_filter_one", "fdrtest.dbc_filter_two", "fdrtest.dbc_other");
        // containsAll rather than equals, because other tables in the schema can be listed as
        // well.
        GuiDriver.waitUntil("the three tables listed", () -> centerListed(center).containsAll(all));

        // Typed as a user types it, which turns Apply red.
        JTextField tables = center.genericFiltersPanel.tableNameFilterTextField;
        SwingUtilities.invokeAndWait(() -> {
            // The pattern dbc_filter.* covers both filter tables and not dbc_other.
            tables.setText("dbc_filter.*");
            // Setting the text fires no key event; the KEY_RELEASED event is what the field reacts
            // to.
            tables.dispatchEvent(new KeyEvent(tables, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, '*'));
        });
        GuiDriver.click(center, "Apply");
        // equals here, so the filter must remove every other table, and the filter's own dialogs
        // must have closed.
        GuiDriver.waitUntil("the filtered list", () -> centerListed(center).equals(List.of("fdrtest.dbc_filter_one", "fdrtest.dbc_filter_two"))
            && List.of(Window.getWindows()).stream().noneMatch(w -> w.isShowing() && w instanceof JDialog && w != center));

        GuiDriver.click(center, "Clear filter.");
        // Clearing must empty the field and bring all three tables back.
        GuiDriver.waitUntil("the whole list again", () -> tables.getText().isEmpty() && centerListed(center).containsAll(all));
    }

    @Test
    void editGeneratedSqlFileOpensAFileOfTheGeneratedSqlFolder() throws Exception {
        people("dbt_sql");
        File generated = new File(BASE + "SQLFilesGenerated/dbt_sql.sql");
        Files.writeString(generated.toPath(), "DELETE FROM fdrtest.dbt_sql WHERE id = 2;\n");
        try {
            open("dbt_sql");
            GuiDriver.menu(frame, "Edit", "Edit Generated SQL File");
            JFileChooser chooser = GuiDriver.find(GuiDriver.dialog("Open"), JFileChooser.class, c -> true);
            // Canonical files, so links or relative parts do not upset the comparison of the
            // chooser's folder with the generated SQL folder.
            assertEquals(generated.getParentFile().getCanonicalFile(), chooser.getCurrentDirectory().getCanonicalFile());
            GuiDriver.choose(generated.getAbsolutePath());
            JDialog editor = GuiDriver.dialog("Edit SQL File");
            GuiDriver.waitUntil("the file's SQL in the editor", () -> !GuiDriver.all(editor, JTextComponent.class,
                t -> t.getText().contains("WHERE id = 2")).isEmpty());
        } finally {
            generated.delete();
        }
    }

    /** Statistics are gathered from text files only, so a table source is told so rather than shown them as collected. */
    @Test
    void generatingStatisticsForATableSaysTheyAreForTextFilesOnly() throws Exception {
        people("dbt_statistics");
        open("dbt_statistics");
        GuiDriver.menu(frame, "Statistics", "Generate Statistics");
        String message = GuiDriver.answer("OK");
        // The message is passed with the assertion so a wrong text shows when it fails.
        assertTrue(message.contains("only be generated for a text file source"), message);
        // Delete Statistics stays disabled, since no statistics were gathered.
        assertFalse(frame.deleteStatisticsMenuItem.isEnabled());
    }

    @Test
    void theSchemaCenterOpensOnTheConnectedDatabase() throws Exception {
        people("dbt_schema");
        String title = schemaCenter("dbt_schema").getTitle();
        // The window title must carry the connection URL and the database name.
        assertTrue(title.contains(URL) && title.contains("fdrtest"), title);
    }

    /** A column type pattern written as types are shown, brackets and all, matches that type; % stays a wildcard. */
    @Test
    void aColumnTypePatternWithBracketsMatchesTheTypeAsShown() throws Exception {
        tables.add("dbt_types");
        sql("DROP TABLE IF EXISTS fdrtest.dbt_types; CREATE TABLE fdrtest.dbt_types (id integer, price numeric(6,2))");
        frame = GuiDriver.start();
        GuiDriver.connectToDatabase(frame, "fdrtest", "fdrtest");
        GuiDriver.dialog("Select Database Table");
        for (String pattern : List.of("numeric(6,2)", "numeric(6%")) {
            // The connector is called directly, with % as the column pattern and each type pattern
            // in turn. Both patterns must return two rows, the second naming price in index 4, so
            // the bracketed type matches exactly and numeric(6% works as a prefix.
            String[][] found = frame.databaseConnector.getDatabaseTableAndColumnDetails(frame, "fdrtest", "fdrtest", "dbt_types", "%", pattern);
            assertEquals(2, found.length, pattern);
            assertEquals("price", found[1][4], pattern);
        }
    }

    @Test
    void aRightClickAsX11DeliversItOpensTheSchemaCentersPopup() throws Exception {
        people("dbt_schema_popup");
        JDialog center = schemaCenter("dbt_schema_popup");
        FindDuplicatesTextArea equivalents = GuiDriver.find(center, FindDuplicatesTextArea.class, a -> a.isShowing() && a.isEditable());
        // Opens the popup at point 20,20 of the editable text area and picks the suggestions item;
        // the test passes once the generator dialog appears.
        GuiDriver.popupAt(equivalents, 20, 20, "Column Name Equivalents Suggestions");
        GuiDriver.dialog("Column Name Equivalents - Suggestions Generator");
    }

    /** Refreshing the identical column names section keeps the entries under Your Custom Entries. */
    @Test
    void refreshingTheIdenticalColumnNamesSectionKeepsTheCustomEntries() throws Exception {
        people("dbt_custom");
        String custom = "fdrtest.dbt_custom.forename, fdrtest.dbt_custom.surname";
        File file = new File(BASE + "SchemaCenterFiles/RDBMS.PostgreSQL.fdrtest.txt");
        // Three section headings: the keys section and the identical-names section are left empty,
        // and one custom line sits under Your Custom Entries.
        Files.writeString(file.toPath(), "#\n#    Imported And Exported Keys\n#    --------------------------\n\n"
            + "#\n#    Default Entries Based On Identical Column Names\n#    -----------------------------------------------\n\n"
            + "#\n#    Your Custom Entries\n#    -------------------\n\n" + custom + "\n");
        try {
            JDialog center = schemaCenter("dbt_custom");
            FindDuplicatesTextArea equivalents = GuiDriver.find(center, FindDuplicatesTextArea.class, a -> a.isShowing() && a.isEditable()
                && a.getText().contains(custom)
                && noProgressShowing());
            // The text before the refresh, so the wait can tell when the refresh has replaced it.
            String loaded = equivalents.getText();
            GuiDriver.menu(center, "Edit", "Refresh Entries Based On Identical Column Names Section");
            GuiDriver.waitUntil("the refreshed section", () -> !equivalents.getText().equals(loaded)
                && noProgressShowing());
            String text = equivalents.getText();
            // The order must be the identical-names heading, then the custom heading, then the
            // custom line.
            assertTrue(text.indexOf("#    Default Entries Based On Identical Column Names") < text.indexOf("#    Your Custom Entries")
                && text.indexOf("#    Your Custom Entries") < text.indexOf(custom), text);
            // The first and last positions match only if the custom heading appears once, so the
            // refresh must not copy it.
            assertEquals(text.indexOf("#    Your Custom Entries"), text.lastIndexOf("#    Your Custom Entries"), text);
        } finally {
            file.delete();
        }
    }

    /** The Schema Center's text as created at first open: it has Your Custom Entries but no identical column names section. */
    private static FindDuplicatesTextArea createdFileText(JDialog center) throws Exception {
        return GuiDriver.find(center, FindDuplicatesTextArea.class, a -> a.isShowing() && a.isEditable()
            && a.getText().contains("#    Your Custom Entries") && !a.getText().contains("#    Default Entries Based On Identical Column Names")
            && noProgressShowing());
    }

    /** Without an identical column names section, a refresh puts it after the last line and leaves that line whole. */
    @Test
    void refreshingWithoutTheIdenticalColumnNamesSectionKeepsTheLastLineWhole() throws Exception {
        people("dbt_last_line");
        String custom = "fdrtest.dbt_last_line.forename, fdrtest.dbt_last_line.surname";
        JDialog center = schemaCenter("dbt_last_line");
        FindDuplicatesTextArea equivalents = createdFileText(center);
        // Appended with no line end, so the custom text is the file's final, unterminated line.
        SwingUtilities.invokeAndWait(() -> equivalents.append(custom));
        GuiDriver.menu(center, "Edit", "Refresh Entries Based On Identical Column Names Section");
        GuiDriver.waitUntil("the refreshed section", () -> equivalents.getText().contains("#    Default Entries Based On Identical Column Names")
            && noProgressShowing());
        // A newline straight after the custom text shows the new section began on a following line
        // instead of being joined onto it.
        assertTrue(equivalents.getText().contains(custom + "\n"), equivalents.getText());
    }

    /** Without an identical column names section, refreshing the keys section keeps Your Custom Entries and its lines. */
    @Test
    void refreshingTheKeysSectionWithoutTheIdenticalColumnNamesSectionKeepsTheCustomEntries() throws Exception {
        people("dbt_keys_custom");
        String custom = "fdrtest.dbt_keys_custom.forename, fdrtest.dbt_keys_custom.surname";
        JDialog center = schemaCenter("dbt_keys_custom");
        FindDuplicatesTextArea equivalents = createdFileText(center);
        SwingUtilities.invokeAndWait(() -> equivalents.append(custom + "\n"));
        String edited = equivalents.getText();
        GuiDriver.menu(center, "Edit", "Refresh Imported And Exported Keys Section");
        // Compared with the edited text, so the wait ends only once the refresh has changed it.
        GuiDriver.waitUntil("the refreshed section", () -> !equivalents.getText().equals(edited) && noProgressShowing());
        String text = equivalents.getText();
        assertTrue(text.contains("#    Your Custom Entries") && text.indexOf("#    Your Custom Entries") < text.indexOf(custom), text);
    }

    /** A save that cannot write the file leaves the edits unsaved, so closing the center still asks before discarding them. */
    @Test
    void closingTheSchemaCenterAfterAFailedSaveAsksBeforeDiscardingTheEdits() throws Exception {
        people("dbt_unsaved");
        JDialog center = schemaCenter("dbt_unsaved");
        FindDuplicatesTextArea equivalents = GuiDriver.find(center, FindDuplicatesTextArea.class, a -> a.isShowing() && a.isEditable()
            && a.getText().contains("#    Your Custom Entries")
            && noProgressShowing());
        // The leading newline keeps the added line apart from whatever line the text ended on.
        SwingUtilities.invokeAndWait(() -> equivalents.append("\nfdrtest.dbt_unsaved.forename, fdrtest.dbt_unsaved.surname\n"));
        // A folder in the way of the temporary file makes the write fail.
        File temporary = new File(BASE + "SchemaCenterFiles/RDBMS.PostgreSQL.fdrtest.txt.tmp");
        // mkdir returns false if the path already exists, so the test fails at once rather than
        // running without the blocking folder.
        assertTrue(temporary.mkdir());
        try {
            GuiDriver.menu(center, "File", "Save Schema Center File");
            GuiDriver.answer("OK");
            // The second OK answers the write error; the first answers the prompt before it.
            assertTrue(GuiDriver.answer("OK").contains("There was a problem writing to file"));
            GuiDriver.menu(center, "File", "Close");
            // The discard question must still come, showing that the failed save left the edits
            // marked unsaved; No answers it.
            assertTrue(GuiDriver.answer("No").contains("Discard changes"));
        } finally {
            // The folder is empty, so delete removes it.
            temporary.delete();
        }
    }

    /**
     * A period typed with the mouse away from the Schema Center still offers the tables, and Enter on a filter that
     * matches none of them leaves the popup open, with nothing chosen.
     */
    @Test
    void enterOnAFilterMatchingNoTableKeepsTheSchemaCentersOptionsOpen() throws Exception {
        people("dbt_schema_options");
        JDialog center = schemaCenter("dbt_schema_options");
        FindDuplicatesTextArea equivalents = GuiDriver.find(center, FindDuplicatesTextArea.class, a -> a.isShowing() && a.isEditable());
        SwingUtilities.invokeAndWait(() -> center.setLocation(1, 1));
        // The center sits at 1,1 and the pointer at 0,0, just outside it, so the period arrives
        // with the mouse away from the window.
        new Robot().mouseMove(0, 0);
        SwingUtilities.invokeAndWait(() -> {
            equivalents.setText("fdrtest.");
            // 8 is the length of "fdrtest.", which puts the caret right after the period.
            equivalents.setCaretPosition(8);
        });
        // invokeLater lets the test thread go on without waiting for the handler that shows the
        // popup; the wait below watches for the popup instead.
        SwingUtilities.invokeLater(() -> equivalents.dispatchEvent(new KeyEvent(equivalents, KeyEvent.KEY_RELEASED,
            System.currentTimeMillis(), 0, KeyEvent.VK_PERIOD, '.')));
        GuiDriver.waitUntil("the options popup", () -> List.of(Window.getWindows()).stream().anyMatch(w -> w.isShowing() && w instanceof MenuOptionsDialog));
        Window popup = List.of(Window.getWindows()).stream().filter(w -> w.isShowing() && w instanceof MenuOptionsDialog).findFirst().get();
        JTextField filter = GuiDriver.find(popup, JTextField.class, f -> true);
        SwingUtilities.invokeAndWait(() -> {
            // The filter # matches no table name.
            filter.setText("#");
            filter.dispatchEvent(new KeyEvent(filter, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_NUMBER_SIGN, '#'));
        });
        SwingUtilities.invokeAndWait(() -> filter.dispatchEvent(new KeyEvent(filter, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
            KeyEvent.VK_ENTER, '\n')));
        // The popup must stay open and the text must be unchanged, so Enter chose nothing.
        assertTrue(popup.isShowing());
        assertEquals("fdrtest.", equivalents.getText());
    }

    /** Refreshing the keys section writes the keys of the last table listed once, not once per column of it. */
    @Test
    void refreshingTheKeysSectionWritesTheLastTablesKeysOnce() throws Exception {
        people("dbt_keys_a");
        // Put at index 0 so that dbt_keys_b, which references dbt_keys_a, is dropped first.
        // PostgreSQL refuses to drop a table that a foreign key still depends on.
        tables.add(0, "dbt_keys_b");
        // The primary key is added because REFERENCES needs a unique key on dbt_keys_a.id.
        sql("ALTER TABLE fdrtest.dbt_keys_a ADD PRIMARY KEY (id); DROP TABLE IF EXISTS fdrtest.dbt_keys_b;"
            + " CREATE TABLE fdrtest.dbt_keys_b (id integer, a_id integer REFERENCES fdrtest.dbt_keys_a (id), note varchar(30))");
        JDialog center = schemaCenter("dbt_keys_a");
        FindDuplicatesTextArea equivalents = GuiDriver.find(center, FindDuplicatesTextArea.class, a -> a.isShowing() && a.isEditable()
            && a.getText().contains("#    Imported And Exported Keys") && noProgressShowing());
        // Only the two tables listed, so dbt_keys_b is the last.
        DSBObjectFiltersPanel filters = GuiDriver.find(center, DSBObjectFiltersPanel.class, p -> true);
        SwingUtilities.invokeAndWait(() -> {
            filters.tableNameFilterTextField.setText("dbt_keys_.*");
            filters.tableNameFilterTextField.dispatchEvent(new KeyEvent(filters.tableNameFilterTextField, KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), 0, KeyEvent.VK_PERIOD, '.'));
        });
        GuiDriver.click(filters.applySchemaNameFilterButton);
        // Seven rows, one for each column of the two tables (four in dbt_keys_a, three in
        // dbt_keys_b), with dbt_keys_b in row 6 as the last table.
        GuiDriver.find(center, JTable.class, t -> t.getRowCount() == 7 && "dbt_keys_b".equals(t.getValueAt(6, 1)) && noProgressShowing());
        // Emptied so that any key line present afterwards comes from the refresh.
        SwingUtilities.invokeAndWait(() -> equivalents.setText(""));
        GuiDriver.menu(center, "Edit", "Refresh Imported And Exported Keys Section");
        // The foreign key pair: referencing column first, then the referenced column.
        String key = "fdrtest.dbt_keys_b.a_id, fdrtest.dbt_keys_a.id";
        GuiDriver.waitUntil("the refreshed section", () -> equivalents.getText().contains(key) && noProgressShowing());
        String text = equivalents.getText();
        assertEquals(text.indexOf(key), text.lastIndexOf(key), text);
    }

    /** In the table relationships module, the model section holds the pairs of every line of the relationships file. */
    @Test
    void refreshingTheModelSectionTakesEveryRelationshipLine() throws Exception {
        people("dbt_model");
        File model = new File(BASE + "DatabaseModelFiles/RDBMS.PostgreSQL.fdrtest.txt");
        // Two relationship lines with different kinds and actions, so the check covers more than
        // the first line.
        Files.writeString(model.toPath(), "fdrtest.dbt_model (id) ONE_TO_MORE_THAN_ONE fdrtest.dbt_order (person_id) DELETE\n"
            + "fdrtest.dbt_model (town) ONE_TO_ONE fdrtest.dbt_town (name) UPDATE\n");
        try {
            open("dbt_model");
            // Set on the frame before the Schema Center opens; its model section is refreshed
            // further on.
            frame.systemCalledByModuleName = "Database Table Relationships Bugs";
            GuiDriver.menu(frame, "Edit", "Edit Schema Center File");
            JDialog center = GuiDriver.dialog("Database Schema Center");
            FindDuplicatesTextArea equivalents = GuiDriver.find(center, FindDuplicatesTextArea.class, a -> a.isShowing() && a.isEditable()
                && a.getText().contains("#    Your Custom Entries") && noProgressShowing());
            SwingUtilities.invokeAndWait(() -> equivalents.setText(""));
            GuiDriver.menu(center, "Edit", "Refresh Entries Derived From Database Model Section");
            GuiDriver.waitUntil("the refreshed section", () -> equivalents.getText().contains("#    Entries Derived From Database Model")
                && noProgressShowing());
            // Each model line becomes a pair such as fdrtest.dbt_model.id,
            // fdrtest.dbt_order.person_id, built from the bracketed column after each table.
            assertTrue(equivalents.getText().contains("fdrtest.dbt_model.id, fdrtest.dbt_order.person_id")
                && equivalents.getText().contains("fdrtest.dbt_model.town, fdrtest.dbt_town.name"), equivalents.getText());
        } finally {
            model.delete();
            // The Schema Center file made in this module is left to no later test.
            new File(BASE + "SchemaCenterFiles/RDBMS.PostgreSQL.fdrtest.txt").delete();
        }
    }

    /** With Ignore Underscores, sur_name and surname are suggested as equivalents although another column is compared first. */
    @Test
    void ignoringUnderscoresSuggestsSurnameForSurNameAfterAnUnrelatedColumn() throws Exception {
        people("dbt_equivalents");
        tables.add("dbt_customer");
        // sur_name differs from surname only by the underscore.
        sql("DROP TABLE IF EXISTS fdrtest.dbt_customer; CREATE TABLE fdrtest.dbt_customer (sur_name varchar(30))");
        JDialog center = schemaCenter("dbt_equivalents");
        FindDuplicatesTextArea equivalents = GuiDriver.find(center, FindDuplicatesTextArea.class, a -> a.isShowing() && a.isEditable());
        GuiDriver.popupAt(equivalents, 20, 20, "Column Name Equivalents Suggestions");
        JDialog generator = GuiDriver.dialog("Column Name Equivalents - Suggestions Generator");
        FindDuplicatesTextArea suggestions = GuiDriver.find(generator, FindDuplicatesTextArea.class, a -> true);
        // Ignore Case, Ignore Numbers, Ignore Underscores.
        GuiDriver.click(GuiDriver.all(generator, FindDuplicatesCheckBox.class, b -> true).get(2));
        GuiDriver.click(generator, "Start");
        // The search ends with either suggestions or a timed message showing; either one ends the
        // wait, so the assertion can report the text.
        GuiDriver.waitUntil("the search to end", () -> noProgressShowing()
            && (!suggestions.getText().isEmpty() || List.of(Window.getWindows()).stream().anyMatch(w -> w.isShowing() && w instanceof TimedMessageDialog)));
        assertTrue(suggestions.getText().contains("fdrtest.dbt_customer.sur_name, fdrtest.dbt_equivalents.surname"), suggestions.getText());
    }

    @Test
    void theRelationshipsDiagramShowsTheRelatedTable() throws Exception {
        people("dbt_person");
        tables.add("dbt_order");
        sql("DROP TABLE IF EXISTS fdrtest.dbt_order; CREATE TABLE fdrtest.dbt_order (order_id integer, person_id integer)");
        File model = new File(BASE + "DatabaseModelFiles/RDBMS.PostgreSQL.fdrtest.txt");
        // Spaces inside the brackets, an empty second bracket pair and a closing semicolon.
        Files.writeString(model.toPath(), "fdrtest.dbt_person ( id ) ( ) ONE_TO_MORE_THAN_ONE fdrtest.dbt_order ( person_id ) DELETE;\n");
        try {
            open("dbt_person");
            GuiDriver.menu(frame, "View", "View Relationships As Diagram");
            JDialog diagram = GuiDriver.dialog("View Table Relationships Diagram");
            TableRelationshipsDiagramPanel panel = GuiDriver.find(diagram, TableRelationshipsDiagramPanel.class, p -> true);
            List<String> drawn = new ArrayList<>();
            // Paints off screen into a 1000 by 1000 image through a DebugGraphics whose drawString
            // records each text instead of drawing it; only that drawString overload is captured.
            Graphics image = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB).getGraphics();
            SwingUtilities.invokeAndWait(() -> panel.paint(new DebugGraphics(image) {
                @Override
                public void drawString(String text, int x, int y) {
                    drawn.add(text);
                }
            }));
            // Both table names and the relationship kind must have been drawn.
            assertTrue(drawn.containsAll(List.of("fdrtest.dbt_person", "fdrtest.dbt_order", "ONE_TO_MORE_THAN_ONE")), drawn.toString());
        } finally {
            model.delete();
        }
    }

    /** A model file gone after the table was opened is reported, not passed over in silence. */
    @Test
    void withNoModelFileTheRelationshipsDiagramSaysTheFileDoesNotExist() throws Exception {
        people("dbt_nomodel");
        File model = new File(BASE + "DatabaseModelFiles/RDBMS.PostgreSQL.fdrtest.txt");
        // An empty model file exists while the table opens. Deleting it afterwards leaves the
        // diagram to find it missing.
        Files.writeString(model.toPath(), "");
        try {
            open("dbt_nomodel");
            model.delete();
            GuiDriver.menu(frame, "View", "View Relationships As Diagram");
            assertTrue(GuiDriver.answer("OK").contains("does not exist"));
        } finally {
            // Deleted again in case the test failed before the earlier delete ran.
            model.delete();
        }
    }
}
