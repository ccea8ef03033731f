/*
 * Ends a session in two ways, File › Exit and a window-closing event, and checks what each writes.
 * Each must record the source in the preferences file, and Exit must also write a match criteria
 * file named after the source. The restore test sets a conversion function and a filter, exits,
 * restarts and expects both back with the filtered records. The match criteria and filter files
 * for the source are deleted first, so anything restored was written by this run. PREFERENCES and
 * exit are package-visible and reused by SettingsTest.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/** File › Exit and closing the window write the session; the next start restores it. */
class SessionTest {

    static final Path PREFERENCES = Path.of(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_APPLICATION_PREFERENCES_FILE);
    private static final String CRITERIA = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "MatchCriteria/";

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    @Test
    void exitAndClosingTheWindowWriteThePreferencesAndANewMatchCriteriaFile() throws Exception {
        String source = GuiDriver.sourceFile("session_exit.csv", "ID,NAME\n1,Ann\n2,Bob\n");
        File criteria = new File(CRITERIA + "session_exit.csv");
        // The delete result is ignored; a file that is not there already meets the need.
        criteria.delete();
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);
        exit(frame);

        // The preferences line uses a padded label followed by the absolute path of the source.
        assertTrue(Files.readString(PREFERENCES).contains("SourceFile                : " + new File(source).getAbsolutePath()), Files.readString(PREFERENCES));
        // The match criteria file is named after the source and must contain the MASTER() entry
        // the session writes.
        assertTrue(Files.readString(criteria.toPath()).contains("=()  MASTER()"), Files.readString(criteria.toPath()));

        String other = GuiDriver.sourceFile("session_close.csv", "ID,NAME\n1,Ann\n2,Bob\n");
        FindDuplicatesUI second = GuiDriver.start();
        GuiDriver.openDelimitedFile(second, other);
        // The closing event is posted on the event thread, as a user closing the window would send
        // it, then the test waits for the frame to be disposed.
        SwingUtilities.invokeLater(() -> second.dispatchEvent(new WindowEvent(second, WindowEvent.WINDOW_CLOSING)));
        GuiDriver.waitUntil("the window to close", () -> !second.isDisplayable());
        assertTrue(Files.readString(PREFERENCES).contains("SourceFile                : " + new File(other).getAbsolutePath()), Files.readString(PREFERENCES));
    }

    @Test
    void theNextStartReloadsTheLastSourceWithItsFiltersAndCriteria() throws Exception {
        String source = GuiDriver.sourceFile("session_restore.csv", "ID,NAME,CITY\n1,Ann,Leeds\n2,Bob,York\n3,Cy,Leeds\n");
        new File(CRITERIA + "session_restore.csv").delete();
        new File(SourceFiltersTest.FILTERS + "session_restore.csv").delete();
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);
        SwingUtilities.invokeAndWait(() -> {
            frame.middlePanelTabbedPane.setSelectedIndex(2);
            frame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[1].setSelectedItem("TRIM()");
        });
        // Only records 1 and 3 have Leeds as city, so the filter must leave those two.
        SourceFiltersTest.filter(frame, "", "", "", "", "=", "Leeds");
        SourceFiltersTest.waitForRecords(frame, "1", "3");
        exit(frame);

        FindDuplicatesUI again = GuiDriver.restart();
        SourceFiltersTest.waitForRecords(again, "1", "3");
        // The filter table is the visible one whose first cell reads Filter; its column 3 shows
        // the operator and value joined by a space.
        JTable filterRow = GuiDriver.find(again, JTable.class, t -> t.isShowing() && "Filter".equals(t.getValueAt(0, 0)));
        assertEquals("= Leeds", filterRow.getValueAt(0, 3));
        assertEquals("TRIM()", again.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[1].getSelectedItem());
    }

    static void exit(FindDuplicatesUI frame) throws Exception {
        GuiDriver.menu(frame, "File", "Exit");
        // isDisplayable turns false once the frame is disposed, so the wait confirms Exit finished
        // closing the window.
        GuiDriver.waitUntil("the window to close", () -> !frame.isDisplayable());
    }
}
