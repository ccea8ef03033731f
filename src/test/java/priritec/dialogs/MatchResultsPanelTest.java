/*
 * Checks the Match Results tab built after a Find Duplicates run on a six-record CSV. results()
 * writes the file, starts the program, turns on merging when asked and runs the search; each test
 * then drives the table's popup menu, buttons and dialogs. Column 0 of the table holds the record
 * number and columns 1 to 6 the fields. The groups occupy rows 0–1 and 3–4 with row 2 between
 * them, and with merging each group gains a merged row, rows 2 and 6. Prepared records are read
 * from pendingChangesHashMap, keyed by record number, and most checks poll through expect.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;
import rallevan.ProcessInProgressDialog;
import rallevan.TimedMessageDialog;

/**
 * The Match Results tab of a delimited file, after a Find Duplicates run on its Postcode
 * column (groups 1+2 and 3+4, singletons 5 and 6).
 */
class MatchResultsPanelTest {

    /**
     * Postcode is the fourth title; in the table it is column 4, after the record-number column.
     */
    private static final String TITLES = "Forename,Surname,Town,Postcode,Phone,Email";
    /**
     * Records 1 and 2 share LS1 1AA and 3 and 4 share YO1 2BB, while 5 and 6 are singletons;
     * record 1's email holds york in lower case, which the Find test depends on.
     */
    private static final List<String> RECORDS = List.of(
        "John,Smith,Leeds,LS1 1AA,0111,js@york.com",
        "Jon,Smith,Leeds,LS1 1AA,0112,js@x.com",
        "Mary,Jones,York,YO1 2BB,0222,mj@x.com",
        "Mary,Jones,York,YO1 2BB,0223,mj@y.com",
        "Peter,Brown,Hull,HU1 3CC,0333,pb@x.com",
        "Anne,White,Bath,BA1 4DD,0444,aw@x.com");
    private static final String BASE = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;

    private FindDuplicatesUI frame;
    private String source;

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    /** Starts the program, opens a fresh copy of the records as the named file and finds duplicate postcodes. */
    private MatchResultsPanel results(String name, boolean merge) throws Exception {
        source = GuiDriver.sourceFile(name, TITLES + "\n" + String.join("\n", RECORDS) + "\n");
        // Clears the deleted-records log for this name, so a test sees only entries from its own
        // commit.
        new File(BASE + "DeletedRecords/" + name).delete();
        frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);
        // Merging must be on before the search for the results to gain merged rows.
        if (merge) {
            SwingUtilities.invokeAndWait(() -> frame.otherCriteriaMergeRecordsCheckBox.doClick());
        }
        return GuiDriver.findDuplicates(frame, 4);
    }

    static void select(JTable table, int row, int column) throws Exception {
        // Clicks two pixels inside the cell's top-left corner, then waits until the table reports
        // that cell selected.
        Rectangle cell = table.getCellRect(row, column, true);
        GuiDriver.clickAt(table, cell.x + 2, cell.y + 2, MouseEvent.BUTTON1);
        GuiDriver.waitUntil("cell " + row + "," + column + " selected", () -> table.isCellSelected(row, column));
    }

    private static void expect(String what, Callable<Boolean> condition) throws Exception {
        GuiDriver.waitUntil(what, condition);
    }

    private static Set<Long> pending(MatchResultsPanel panel) {
        return panel.matchResultsJTable.pendingChangesHashMap.keySet();
    }

    private static AbstractButton commit(MatchResultsPanel panel) {
        // The commit button is found by its text, and the first match is used.
        return GuiDriver.all(panel, AbstractButton.class, b -> "Commit Pending Data Changes".equals(b.getText())).get(0);
    }

    private static List<String> lines(String path) throws Exception {
        return Files.readAllLines(Path.of(path));
    }

    /** Closes the showing box of that title by its window button instead of answering it. */
    private static void dismiss(String title) throws Exception {
        // Sends WINDOW_CLOSING so the box closes as by its title-bar button, not through any of
        // its answer buttons.
        JDialog box = GuiDriver.dialog(title);
        SwingUtilities.invokeAndWait(() -> box.dispatchEvent(new WindowEvent(box, WindowEvent.WINDOW_CLOSING)));
    }

    @Test
    void commitFromThePopupRemovesThePreparedRecordFromTheSourceAndLogsIt() throws Exception {
        MatchResultsPanel panel = results("results_commit_delete.csv", false);
        JTable table = panel.matchResultsJTable;
        // Row 1 is record 2, Jon Smith, the slave of the first group.
        select(table, 1, 1);
        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "Prepare To Delete This Record");
        expect("record 2 pending", () -> pending(panel).equals(Set.of(2L)));

        GuiDriver.popup(table, 1, 1, "Commit Pending Data Changes");
        // Commit asks where to write, then asks to confirm, then reports the outcome, whose text
        // answer returns.
        GuiDriver.answer("Source File");
        GuiDriver.answer("Yes");
        assertTrue(GuiDriver.answer("OK").contains("The existing source file was changed successfully."));

        expect("the results closed", () -> frame.matchResultsPanel == null);
        // The source loses only record 2, and the log holds a heading line and ends with that
        // record.
        assertEquals(List.of(TITLES, RECORDS.get(0), RECORDS.get(2), RECORDS.get(3), RECORDS.get(4), RECORDS.get(5)), lines(source));
        List<String> deleted = lines(BASE + "DeletedRecords/results_commit_delete.csv");
        assertTrue(deleted.contains("Deleted the following records on"), deleted.toString());
        assertEquals(RECORDS.get(1), deleted.get(deleted.size() - 1));
    }

    @Test
    void commitFromTheButtonWritesTheMergedRecordsToANewFile() throws Exception {
        MatchResultsPanel panel = results("results_commit_merge.csv", true);
        String target = BASE + "SourceFiles/results_commit_merge_new.csv";
        new File(target).delete();
        // Preparing all merges marks records 1 to 4.
        GuiDriver.popup(panel.matchResultsJTable, 0, 1, "Prepare To Merge", "Prepare To Merge All Records");
        expect("all four records pending", () -> pending(panel).size() == 4);

        GuiDriver.click(panel, "Commit Pending Data Changes");
        GuiDriver.answer("New File");
        GuiDriver.choose(target);
        assertTrue(GuiDriver.answer("OK").contains("A new file containing the changes was created successfully."));
        expect("the results closed", () -> frame.matchResultsPanel == null);

        // The new file keeps the titles and singletons 5 and 6 first, then one merged record per
        // group, here equal to masters 1 and 3; the source keeps all seven lines and the log lists
        // the four merged records.
        assertEquals(List.of(TITLES, RECORDS.get(4), RECORDS.get(5), RECORDS.get(0), RECORDS.get(2)), lines(target));
        assertEquals(RECORDS.size() + 1, lines(source).size());
        assertTrue(lines(BASE + "DeletedRecords/results_commit_merge.csv").containsAll(RECORDS.subList(0, 4)));
    }

    @Test
    void commitAfterTheSourceChangedDiscardsThePendingChanges() throws Exception {
        MatchResultsPanel panel = results("results_commit_changed.csv", false);
        JTable table = panel.matchResultsJTable;
        select(table, 1, 1);
        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "Prepare To Delete This Record");
        expect("record 2 pending", () -> pending(panel).size() == 1);
        // Moving the source's modified time a minute ahead makes it differ from when the results
        // were built; the assert checks that the filesystem accepted the time.
        assertTrue(new File(source).setLastModified(System.currentTimeMillis() + 60000));

        GuiDriver.click(panel, "Commit Pending Data Changes");
        // The commit is refused and the results close without touching the source or writing a
        // log.
        assertTrue(GuiDriver.answer("OK").contains("the pending changes cannot be committed"));

        expect("the results closed", () -> frame.matchResultsPanel == null);
        assertEquals(RECORDS.size() + 1, lines(source).size());
        assertFalse(new File(BASE + "DeletedRecords/results_commit_changed.csv").exists());
    }

    @Test
    void selectedRowsAndColumnsAreExportedAndReadBackFromTheViewMenu() throws Exception {
        MatchResultsPanel panel = results("results_export.csv", false);
        JTable table = panel.matchResultsJTable;
        String target = BASE + "ExportedFiles/results_export.txt";
        new File(target).delete();
        select(table, 3, 1);
        GuiDriver.popup(table, 3, 1, "Select/UnSelect", "Select All Records In This Matching Group");
        // A count of two with row 4 selected shows that the whole Jones group, rows 3 and 4, was
        // chosen.
        expect("the Jones group selected", () -> table.getSelectedRowCount() == 2 && table.isRowSelected(4));

        GuiDriver.popup(table, 3, 1, "Export Match Results To File ...");
        JDialog export = GuiDriver.dialog("Export Match Results To File");
        GuiDriver.click(export, "Browse the file system and select the file to export the match results to.");
        GuiDriver.choose(target);
        // Clicking Phone, Email and Write Match Criteria drops them from the output, and Selected
        // Rows/Columns Only limits it to the selection, as the expected text below shows.
        for (String option : new String[] {"Phone", "Email", "Write Match Criteria", "Selected Rows/Columns Only"}) {
            GuiDriver.click(export, option);
        }
        // The delimiter field is the text field two columns wide; ';;' is refused as more than one
        // character, then ';' is accepted.
        JTextField otherCharacter = GuiDriver.find(export, JTextField.class, f -> f.getColumns() == 2);
        SwingUtilities.invokeAndWait(() -> {
            GuiDriver.all(export, JComboBox.class, c -> true).get(0).setSelectedIndex(0);
            otherCharacter.setText(";;");
        });
        GuiDriver.click(export, "Export");
        assertTrue(GuiDriver.answer("OK").contains("Choose a single character column delimiter."));
        SwingUtilities.invokeAndWait(() -> otherCharacter.setText(";"));
        GuiDriver.click(export, "Export");
        expect("the export dialog closed", () -> !export.isShowing());

        GuiDriver.menu(frame, "View", "View Previously Exported Results Files");
        GuiDriver.choose(target);
        JDialog view = GuiDriver.dialog("View Previously Exported File");
        // Only the text from the RECORD_NO header on is compared; three empty lines stand before
        // record 3, as many as the unselected rows above it.
        String shown = GuiDriver.find(view, JTextComponent.class, t -> t.getText().contains("RECORD_NO")).getText();
        String results = shown.substring(shown.indexOf("RECORD_NO"));
        assertEquals("RECORD_NO;Forename;Surname;Town;Postcode\n\n\n\n3;Mary;Jones;York;YO1 2BB\n4;Mary;Jones;York;YO1 2BB",
            results.replace("\r", "").trim());
        assertFalse(shown.contains("Match Criteria Used"));
    }

    /** Browsing to the source file itself is refused, and leaves it as it was. */
    @Test
    void anExportOntoTheSourceFileIsRefused() throws Exception {
        MatchResultsPanel panel = results("results_export_source.csv", false);
        String before = Files.readString(Path.of(source));
        GuiDriver.popup(panel.matchResultsJTable, 0, 1, "Export Match Results To File ...");
        JDialog export = GuiDriver.dialog("Export Match Results To File");
        GuiDriver.click(export, "Browse the file system and select the file to export the match results to.");
        // The chooser is given the source file itself as the export target.
        GuiDriver.choose(source);
        GuiDriver.click(export, "Export");
        assertTrue(GuiDriver.answer("OK").contains("The export file cannot be the same as the source file."));
        assertEquals(before, Files.readString(Path.of(source)));
    }

    /** An export file that cannot be opened is reported, and the dialog stays open instead of telling of success. */
    @Test
    void anExportThatCannotBeWrittenIsReportedAndKeepsTheDialogOpen() throws Exception {
        MatchResultsPanel panel = results("results_export_fail.csv", false);
        GuiDriver.popup(panel.matchResultsJTable, 0, 1, "Export Match Results To File ...");
        JDialog export = GuiDriver.dialog("Export Match Results To File");
        GuiDriver.click(export, "Browse the file system and select the file to export the match results to.");
        // The folder does not exist, so the export file cannot be opened.
        GuiDriver.choose(BASE + "ExportedFiles/no_such_folder/results_export_fail.txt");
        GuiDriver.click(export, "Export");
        assertTrue(GuiDriver.answer("OK").contains("There was an error writing to file"));
        // Waits until no progress or timed message window is showing, so the export has ended
        // before the dialog is checked.
        expect("the export to end", () -> List.of(Window.getWindows()).stream()
            .noneMatch(w -> w.isShowing() && (w instanceof ProcessInProgressDialog || w instanceof TimedMessageDialog)));
        assertTrue(export.isShowing());
    }

    @Test
    void resultsFilterRowHoldsEveryColumnAndIsRemovedAgain() throws Exception {
        MatchResultsPanel panel = results("results_filter.csv", false);
        JTable table = panel.matchResultsJTable;
        GuiDriver.popup(table, 0, 1, "Filter Results Records");
        JDialog filter = GuiDriver.dialog("Filter Results Records");
        SwingUtilities.invokeAndWait(() -> {
            // The second combo and the second enabled field belong to the Surname row, as column 2
            // of the filter table holds Jones afterwards.
            GuiDriver.all(filter, JComboBox.class, c -> true).get(1).setSelectedItem("=");
            GuiDriver.all(filter, JTextField.class, JTextField::isEnabled).get(1).setText("Jones");
        });
        GuiDriver.click(filter, "Save");

        // Only the Jones group remains, now in rows 0 and 1, and the filter table shows the
        // record-number column plus all six fields.
        expect("only the Jones group", () -> table.getRowCount() == 2 && "3".equals(table.getValueAt(0, 0)));
        assertEquals(7, panel.matchResultsFilterJTable.getColumnCount());
        assertEquals("Jones", panel.matchResultsFilterJTable.getValueAt(0, 2));
        assertTrue(panel.matchResultsFilterJTable.isShowing());

        GuiDriver.popup(table, 0, 1, "Remove Results Records Filter(s)");
        // Removing the filter brings back five rows: two groups and the row between them.
        expect("both groups again", () -> table.getRowCount() == 5 && !panel.matchResultsFilterJTable.isShowing());
    }

    /** Clicking the Phone header where one group's master has no phone sorts the numbered group first. */
    @Test
    void aHeaderClickSortsTheGroupsWhenAGroupsFirstValueIsBlank() throws Exception {
        // Record 1, master of the Smith group, has its phone blanked.
        source = GuiDriver.sourceFile("results_sort.csv", TITLES + "\n" + RECORDS.get(0).replace("0111", "") + "\n"
            + String.join("\n", RECORDS.subList(1, RECORDS.size())) + "\n");
        frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);
        JTable table = GuiDriver.findDuplicates(frame, 4).matchResultsJTable;
        // Header column 5 is Phone, counting the record-number column.
        Rectangle phone = table.getTableHeader().getHeaderRect(5);
        GuiDriver.clickAt(table.getTableHeader(), phone.x + 2, phone.y + 2, MouseEvent.BUTTON1);
        // The Jones group now sorts first, so record 3 is in row 0 and record 1, after the
        // separating row, in row 3.
        expect("the Jones group first", () -> "3".equals(table.getValueAt(0, 0)) && "1".equals(table.getValueAt(3, 0)));
    }

    @Test
    void findGoesToTheNextCellHoldingTheTextWithOrWithoutMatchCase() throws Exception {
        MatchResultsPanel panel = results("results_find.csv", false);
        JTable table = panel.matchResultsJTable;
        // The find box is the first editable text field in the panel.
        JTextField find = GuiDriver.find(panel, JTextField.class, JTextField::isEditable);
        SwingUtilities.invokeAndWait(() -> find.setText("York"));
        GuiDriver.click(panel, "Find");
        expect("js@york.com found", () -> table.getSelectedRow() == 0 && table.getSelectedColumn() == 6);

        GuiDriver.popup(table, 0, 1, "Select/UnSelect", "UnSelect All");
        expect("nothing selected", () -> table.getSelectedRowCount() == 0);
        GuiDriver.click(panel, "Match Case");
        GuiDriver.click(panel, "Find");
        // With Match Case the lower-case email is passed over and record 3's town, row 3 column 3,
        // is found.
        expect("the town York found", () -> table.getSelectedRow() == 3 && table.getSelectedColumn() == 3);
    }

    @Test
    void selectAndUnSelectItemsSelectGroupsMastersAndSlaves() throws Exception {
        MatchResultsPanel panel = results("results_select.csv", false);
        JTable table = panel.matchResultsJTable;
        // Row 4 is record 4, the slave of master row 3; each item below replaces, adds to or
        // removes from the selection, as the expected row lists show.
        select(table, 4, 1);
        GuiDriver.popup(table, 4, 1, "Select/UnSelect", "Select The Master In This Matching Group");
        expect("master 3 only", () -> List.of(3).equals(rows(table)));
        GuiDriver.popup(table, 3, 1, "Select/UnSelect", "Select All Slaves In This Matching Group");
        expect("slave 4 only", () -> List.of(4).equals(rows(table)));
        GuiDriver.popup(table, 4, 1, "Select/UnSelect", "Select All Master Records");
        // Select All Master Records adds rows 0 and 3 to the row 4 already selected.
        expect("masters added", () -> List.of(0, 3, 4).equals(rows(table)));
        GuiDriver.popup(table, 4, 1, "Select/UnSelect", "Select All Slave Records");
        expect("slaves added", () -> List.of(0, 1, 3, 4).equals(rows(table)));
        GuiDriver.popup(table, 4, 1, "Select/UnSelect", "UnSelect All Slave Records");
        expect("masters left", () -> List.of(0, 3).equals(rows(table)));
        GuiDriver.popup(table, 4, 1, "Select/UnSelect", "UnSelect All");
        expect("nothing selected", () -> rows(table).isEmpty());
        GuiDriver.popup(table, 4, 1, "Select/UnSelect", "Select All");
        expect("everything selected", () -> rows(table).size() == 5);
    }

    /**
     * Selected view rows in ascending order, as JTable returns them.
     */
    private static List<Integer> rows(JTable table) {
        return Arrays.stream(table.getSelectedRows()).boxed().toList();
    }

    @Test
    void prepareToDeleteAndUnDeleteRecordsGroupsAndSingletonsAndSwapASlaveWithItsMaster() throws Exception {
        MatchResultsPanel panel = results("results_delete.csv", false);
        JTable table = panel.matchResultsJTable;
        select(table, 1, 1);
        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "Prepare To Delete This Record");
        // The commit button is enabled only while something is pending.
        expect("record 2 pending", () -> pending(panel).equals(Set.of(2L)) && commit(panel).isEnabled());
        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "UnDelete This Record");
        expect("nothing pending", () -> pending(panel).isEmpty() && !commit(panel).isEnabled());
        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "Prepare To Delete The Master In This Matching Group");
        expect("master 1 pending", () -> pending(panel).equals(Set.of(1L)));

        // A slave cannot become master while its master is prepared, so the swap is refused with a
        // message.
        GuiDriver.popup(table, 1, 1, "Make This Slave The Master Record");
        assertTrue(GuiDriver.answer("OK").contains("The master record has already been prepared for changing."));
        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "UnDelete All Master And Slave Records");
        expect("nothing pending", () -> pending(panel).isEmpty());
        GuiDriver.popup(table, 1, 1, "Make This Slave The Master Record");
        // After the swap record 2 is master in row 0 and record 1 slave in row 1, so deleting all
        // slaves next marks records 1 and 4.
        expect("Jon is the master", () -> "2".equals(table.getValueAt(0, 0)) && "1".equals(table.getValueAt(1, 0)));

        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "Prepare To Delete All Slave Records");
        expect("slaves 1 and 4 pending", () -> pending(panel).equals(Set.of(1L, 4L)));
        select(table, 3, 1);
        GuiDriver.popup(table, 3, 1, "Select/UnSelect", "Select All Records In This Matching Group");
        expect("the Jones group selected", () -> table.getSelectedRowCount() == 2);
        // Within the selected Jones group only its master, record 3, is added.
        GuiDriver.popup(table, 3, 1, "Prepare To Delete", "Prepare To Delete All Master Records In Selection");
        expect("master 3 added", () -> pending(panel).equals(Set.of(1L, 3L, 4L)));
        // Undeleting within the selection takes out 3 and 4 and leaves record 1.
        GuiDriver.popup(table, 3, 1, "Prepare To Delete", "UnDelete All Master And Slave Records In Selection");
        expect("slave 1 left", () -> pending(panel).equals(Set.of(1L)));

        // Closing with a change pending asks to confirm, and Yes discards it.
        GuiDriver.click(panel, "Close");
        GuiDriver.answer("Yes");
        expect("the results closed", () -> frame.matchResultsPanel == null);
        // With singletons only shown, the new results hold records 5 and 6.
        SwingUtilities.invokeAndWait(() -> frame.otherCriteriaShowSingletonRecordsOnlyCheckBox.doClick());
        MatchResultsPanel singletons = GuiDriver.findDuplicates(frame, 4);
        GuiDriver.popup(singletons.matchResultsJTable, 0, 1, "Prepare To Delete", "Prepare To Delete All Singleton Records");
        expect("singletons 5 and 6 pending", () -> pending(singletons).equals(Set.of(5L, 6L)));
        GuiDriver.popup(singletons.matchResultsJTable, 0, 1, "Prepare To Delete", "Prepare To UnDelete All Singleton Records");
        expect("nothing pending", () -> pending(singletons).isEmpty());
    }

    @Test
    void prepareToMergeAndEditTheMergedRecords() throws Exception {
        MatchResultsPanel panel = results("results_merge.csv", true);
        JTable table = panel.matchResultsJTable;
        // Row 1 is Jon's record and column 5 its phone; row 2 is the Smith merged row, which
        // starts out with the master's values.
        select(table, 1, 5);
        GuiDriver.popup(table, 1, 5, "Transfer Selected Value(s) To Merged Record");
        expect("Jon's phone merged", () -> "0112".equals(table.getValueAt(2, 5)) && "js@york.com".equals(table.getValueAt(2, 6)));
        // Transferring the whole record overwrites every merged field, email included.
        GuiDriver.popup(table, 1, 5, "Transfer All Values In This Record To Merged Record");
        expect("Jon's record merged", () -> "Jon".equals(table.getValueAt(2, 1)) && "js@x.com".equals(table.getValueAt(2, 6)));

        select(table, 6, 6);
        GuiDriver.popup(table, 6, 6, "Set This Merge Value To", "mj@y.com");
        expect("the second e-mail merged", () -> "mj@y.com".equals(table.getValueAt(6, 6)));
        select(table, 6, 1);
        GuiDriver.popup(table, 6, 1, "Manually Set Merged Column Value ...");
        JDialog edit = GuiDriver.dialog("Manually Edit Value");
        SwingUtilities.invokeAndWait(() -> GuiDriver.all(edit, JTextField.class, JTextField::isEditable).get(0).setText("Mari"));
        GuiDriver.click(edit, "Save");
        expect("the forename set by hand", () -> "Mari".equals(table.getValueAt(6, 1)));
        GuiDriver.popup(table, 6, 1, "Manually Set Merged Column Value ...");
        JDialog tooLong = GuiDriver.dialog("Manually Edit Value");
        SwingUtilities.invokeAndWait(() -> GuiDriver.all(tooLong, JTextField.class, JTextField::isEditable).get(0).setText("Marianne"));
        // Marianne is refused as too long; closing the warning by its window button leaves the
        // edit dialog open and the merged value still Mari.
        GuiDriver.click(tooLong, "Save");
        dismiss("Save Invalid Value ?");
        expect("the too long forename left unsaved", () -> tooLong.isShowing() && "Mari".equals(table.getValueAt(6, 1)));
        // Cancelling asks to confirm, and Yes closes the edit dialog.
        GuiDriver.click(tooLong, "Cancel");
        GuiDriver.answer("Yes");

        select(table, 0, 1);
        GuiDriver.popup(table, 0, 1, "Prepare To Merge", "Prepare To Merge This Record");
        // Preparing a merge marks both records of the group and puts its merged row, 2, in
        // pendingMergesHashSet; merging all adds row 6 for the Jones group.
        expect("the Smith group pending", () -> pending(panel).equals(Set.of(1L, 2L)) && panel.matchResultsJTable.pendingMergesHashSet.equals(Set.of(2)));
        GuiDriver.popup(table, 0, 1, "Prepare To Merge", "UnMerge This Record");
        expect("nothing pending", () -> pending(panel).isEmpty() && panel.matchResultsJTable.pendingMergesHashSet.isEmpty());
        GuiDriver.popup(table, 0, 1, "Prepare To Merge", "Prepare To Merge All Records");
        expect("both groups pending", () -> pending(panel).size() == 4 && panel.matchResultsJTable.pendingMergesHashSet.equals(Set.of(2, 6)));
        GuiDriver.popup(table, 0, 1, "Prepare To Merge", "UnMerge All Records");
        expect("nothing pending", () -> pending(panel).isEmpty() && panel.matchResultsJTable.pendingMergesHashSet.isEmpty());

        select(table, 0, 1);
        GuiDriver.popup(table, 0, 1, "Select/UnSelect", "Select All Merged Records");
        // Rows 2 and 6 are added to row 0, which stays selected.
        expect("both merged rows added", () -> List.of(0, 2, 6).equals(rows(table)));
    }

    @Test
    void exportToTheExternalEditorAndCloseAfterConfirming() throws Exception {
        MatchResultsPanel panel = results("results_editor.csv", false);
        JTable table = panel.matchResultsJTable;
        Path sent = Path.of(BASE + "ExternalEditorFiles/results_editor_sent.txt");
        Files.deleteIfExists(sent);
        Path editor = Path.of(BASE + "ExternalEditorFiles/results_editor.sh");
        // The script appends the file it is given to the sent file, so the test can read what the
        // panel passed to the editor; it needs a shell at /bin/sh.
        Files.writeString(editor, "#!/bin/sh\ncat \"$1\" >> '" + sent + "'\n");
        assertTrue(editor.toFile().setExecutable(true));
        SwingUtilities.invokeAndWait(() -> frame.definedExternalEditorName = editor.toString());

        GuiDriver.popup(table, 0, 1, "Export To External Editor");
        expect("the table sent to the editor", () -> Files.exists(sent) && Files.readString(sent).contains("Jones"));
        // The table text is sent with its RECORD_NO header line first.
        assertTrue(Files.readString(sent).startsWith("RECORD_NO"));

        select(table, 1, 1);
        GuiDriver.popup(table, 1, 1, "Prepare To Delete", "Prepare To Delete This Record");
        expect("record 2 pending", () -> pending(panel).size() == 1);
        GuiDriver.popup(table, 1, 1, "Close");
        // Answering No to the exit question keeps the panel and its pending change.
        assertTrue(GuiDriver.answer("No").contains("Exit results without committing changes ?"));
        assertTrue(frame.matchResultsPanel != null && pending(panel).size() == 1);
        GuiDriver.click(panel, "Close");
        // Closing the question by its window button keeps the results as well.
        dismiss("Exit Results Without Committing Changes ?");
        expect("the results kept", () -> frame.matchResultsPanel == panel && pending(panel).size() == 1);
        GuiDriver.click(panel, "Close");
        GuiDriver.answer("Yes");
        // Yes closes without committing and removes the results tab, leaving four tabs.
        expect("the results tab removed", () -> frame.matchResultsPanel == null && frame.middlePanelTabbedPane.getTabCount() == 4);
    }
}
