/*
 * Covers the Statistics menu: generating a statistics file for the loaded source, how the basic
 * search reads it, editing it by hand, and deleting it. The source has unique Ids and a repeated
 * forename, so the generated file marks Id unique and Forename not. A search over a column marked
 * unique is reported as futile, while after a click on the first column's match check box it finds
 * records 1 and 3. Marking Forename unique by hand makes it futile again, and once the file is
 * deleted the same search finds 1 and 3.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/** Statistics › Generate, Edit and Delete Statistics, and the next search reading the statistics file. */
class StatisticsTest {

    /**
     * The tests match only the start of the result text.
     */
    private static final String FUTILE = "Statistics Show Search Is Futile: ";

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    private static void tab(FindDuplicatesUI frame) throws Exception {
        // The first tab holds the basic search controls, so it is selected before each search.
        SwingUtilities.invokeAndWait(() -> frame.middlePanelTabbedPane.setSelectedIndex(0));
    }

    @Test
    void statisticsAreGeneratedEditedReadByTheNextSearchAndDeleted() throws Exception {
        File statistics = new File(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "StatisticsFiles/statistics.csv");
        // Removing a file left by an earlier run makes the search read only what this test
        // generates.
        statistics.delete();
        String source = GuiDriver.sourceFile("statistics.csv", "Id,Forename,Surname\n1,John,Smith\n2,Mary,Jones\n3,John,Smith\n4,Helen,Green\n");
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);

        GuiDriver.menu(frame, "Statistics", "Generate Statistics");
        // Both items being enabled again is the sign the test takes that generation has finished.
        GuiDriver.waitUntil("the statistics collected", () -> frame.deleteStatisticsMenuItem.isEnabled() && frame.basicFindDuplicatesButton.isEnabled());
        String generated = Files.readString(statistics.toPath());
        // Entries are the column name in brackets, seven spaces, then IS_UNIQUE_VALUES; the edit
        // below must match this spacing exactly.
        assertTrue(generated.contains("[Id]       IS_UNIQUE_VALUES(true)") && generated.contains("[Forename]       IS_UNIQUE_VALUES(false)"), generated);

        // The unique Id, matched exactly, makes the search futile.
        String found = GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton);
        assertTrue(found.startsWith(FUTILE), found);
        GuiDriver.click(frame.basicMainScreenColumnMatchCheckBoxArrays[0]);
        // John Smith is records 1 and 3, so the only group found is "1 3".
        assertEquals("1 3", GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton));

        GuiDriver.menu(frame, "Statistics", "Edit Statistics (Care!)");
        JDialog editor = GuiDriver.dialog("Edit Statistics File");
        JTextArea area = GuiDriver.find(editor, JTextArea.class, a -> a.getText().contains("[Forename]       IS_UNIQUE_VALUES(false)"));
        SwingUtilities.invokeAndWait(() -> area.setText(area.getText().replace("[Forename]       IS_UNIQUE_VALUES(false)", "[Forename]       IS_UNIQUE_VALUES(true)")));
        GuiDriver.click(editor, "Save");
        // The dialog's static flag is polled here, so the file is read only after the save.
        GuiDriver.waitUntil("the statistics saved", () -> EditStatisticsFileDialog.isWasStatisticsSaved);
        assertTrue(Files.readString(statistics.toPath()).contains("[Forename]       IS_UNIQUE_VALUES(true)"));
        GuiDriver.click(editor, "Close");
        GuiDriver.waitUntil("the editor closed", () -> !editor.isShowing());

        tab(frame);
        found = GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton);
        // With Forename now marked unique, the next search reads the edited file and is futile,
        // even though two Johns exist.
        assertTrue(found.startsWith(FUTILE), found);

        GuiDriver.menu(frame, "Statistics", "Delete Statistics");
        GuiDriver.answer("Yes");
        // Waits until both the file is gone and the confirmation has closed before searching
        // again.
        GuiDriver.waitUntil("the statistics deleted", () -> !statistics.exists() && !GuiDriver.isAnyDialogShowing());
        tab(frame);
        assertEquals("1 3", GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton));
    }
}
