/*
 * Drives the running application through GuiDriver to open a source file, then checks the preview
 * table's titles and cells and the source definition file written under SourceFileDefinitions.
 * Each test deletes its file's definition first, so the first open must go through the file type
 * screen and write it. The second open, with isSourceLoaded true, must load the source without
 * that screen. A source counts as loaded once the menu bar's second menu is enabled, and closeAll
 * after each test closes the windows.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesDefineFixedLengthFieldsJTable;

import priritec.constants.FindDuplicateRecordsConstants;

/** File › New › Connect To A File; the source definition written on the first open is reused on the next. */
class ConnectToFileTest {

    /**
     * Each source's definition file takes the source file's name, so a test reads DEFINITIONS plus
     * that same name.
     */
    private static final String DEFINITIONS = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "SourceFileDefinitions/";

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    @Test
    void aDelimitedFileWithTitlesIsDefinedOnceAndReusedOnTheNextOpen() throws Exception {
        String source = GuiDriver.sourceFile("connect_delimited.csv", "ID,NAME,CITY\n1,Ann,Leeds\n2,Bob,York\n");
        // Removing a definition left by an earlier run makes this open a first open, which writes
        // the definition again.
        new File(DEFINITIONS + "connect_delimited.csv").delete();
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);

        // The preview puts RECORD_NO before the file's own titles, and the title line becomes
        // column names, not a row.
        assertEquals(List.of("RECORD_NO", "ID", "NAME", "CITY"), titles(frame.dataPreviewJTable));
        String definition = Files.readString(Path.of(DEFINITIONS + "connect_delimited.csv"));
        assertTrue(definition.contains("Text File With Delimited Fields") && definition.contains("Column Titles          : YES"), definition);

        reopenWithoutDefining(frame, source);
        assertEquals(List.of("RECORD_NO", "ID", "NAME", "CITY"), titles(frame.dataPreviewJTable));
        // Row 1 is the second data line and column 2 is NAME, after RECORD_NO and ID, so the cell
        // is Bob.
        assertEquals("Bob", frame.dataPreviewJTable.getValueAt(1, 2));
    }

    @Test
    void fixedLengthFieldStartsAreChosenOnTheFixedFieldsScreen() throws Exception {
        // The 1-based layout puts ID at 1, NAME at 5 and CITY at 15, and these are the starts the
        // grid clicks below must produce.
        String source = GuiDriver.sourceFile("connect_fixed.txt", "ID  NAME      CITY\n1   Ann Lee   Leeds\n2   Bob Ray   York\n");
        new File(DEFINITIONS + "connect_fixed.txt").delete();
        FindDuplicatesUI frame = GuiDriver.start();
        JDialog define = connect(frame, source, false);
        GuiDriver.click(define, "First Line Of File Contains Field Titles");
        // The file type screen has two tabs; the second is clicked at its own bounds, as a user
        // would.
        JTabbedPane tabs = GuiDriver.find(define, JTabbedPane.class, t -> t.getTabCount() == 2);
        Rectangle fixedTab = tabs.getBoundsAt(1);
        GuiDriver.clickAt(tabs, fixedTab.x + 5, fixedTab.y + 5, MouseEvent.BUTTON1);
        FindDuplicatesDefineFixedLengthFieldsJTable grid = GuiDriver.find(define, FindDuplicatesDefineFixedLengthFieldsJTable.class, JTable::isShowing);
        // Zero-based grid columns 4 and 14 are positions 5 and 15, which together with the first
        // field at 1 give 1,5,15.
        for (int column : new int[] {4, 14}) {
            Rectangle cell = grid.getCellRect(1, column, true);
            GuiDriver.clickAt(grid, cell.x + 2, cell.y + 2, MouseEvent.BUTTON1);
        }
        // Finding a text field showing 1,5,15, confirms both clicks registered as field starts.
        GuiDriver.find(define, JTextField.class, f -> f.getText().equals("1,5,15,"));
        // Column 4 is a field start and column 5 is not, so their rendered backgrounds must
        // differ.
        assertNotEquals(cellColour(grid, 5), cellColour(grid, 4), "a field start is drawn apart from the other columns");
        GuiDriver.click(define, "Ok");
        waitForSource(frame);

        assertEquals(List.of("RECORD_NO", "ID", "NAME", "CITY"), titles(frame.dataPreviewJTable));
        // Values are trimmed because a fixed-length field keeps its padding up to the next start:
        // NAME spans 5 to 14, giving "Ann Lee" plus three spaces.
        assertEquals("Ann Lee", frame.dataPreviewJTable.getValueAt(0, 2).toString().trim());
        String definition = Files.readString(Path.of(DEFINITIONS + "connect_fixed.txt"));
        assertTrue(definition.contains("Text File With Fixed Length Fields") && definition.contains("Start Positions : 1,5,15"), definition);

        reopenWithoutDefining(frame, source);
        // Column 3 is CITY of the second record, read from the reused definition.
        assertEquals("York", frame.dataPreviewJTable.getValueAt(1, 3).toString().trim());
    }

    /**
     * File › New › Connect To A File up to the file type screen, which is returned, or null once the source loads
     * without it. Over a loaded source, File › New first asks to discard its settings and offers that source again.
     */
    private static JDialog connect(FindDuplicatesUI frame, String source, boolean isSourceLoaded) throws Exception {
        GuiDriver.menu(frame, "File", "New");
        if (isSourceLoaded) {
            assertEquals("Discard current settings ?", GuiDriver.answer("Yes"));
        }
        JDialog type = GuiDriver.dialog("Select Connection Type");
        GuiDriver.click(type, "Connect To A File");
        GuiDriver.click(type, "Ok");
        if (!isSourceLoaded) {
            GuiDriver.choose(source);
        }
        GuiDriver.click(GuiDriver.dialog("Select File To Connect To"), "Ok");
        // The one-element array lets the lambda hand back the dialog it found, since a captured
        // local must be effectively final.
        JDialog[] define = new JDialog[1];
        GuiDriver.waitUntil("the file type screen or the source", () -> {
            define[0] = showing("Define File Type");
            // Either outcome ends the wait: the file type screen appears, or the source loads
            // without it.
            return define[0] != null || frame.getJMenuBar().getMenu(1).isEnabled();
        });
        return define[0];
    }

    private static void reopenWithoutDefining(FindDuplicatesUI frame, String source) throws Exception {
        assertNull(connect(frame, source, true), "the file type screen is not shown again");
        waitForSource(frame);
    }

    private static JDialog showing(String title) {
        // Window.getWindows also returns hidden windows, so only a showing dialog with the exact
        // title matches; the first match wins, and none gives null.
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
                return (JDialog) window;
            }
        }
        return null;
    }

    private static void waitForSource(FindDuplicatesUI frame) throws Exception {
        GuiDriver.waitUntil("the source to load", () -> frame.getJMenuBar().getMenu(1).isEnabled());
    }

    private static Color cellColour(JTable grid, int column) {
        // Row 0's cell is prepared through the table's own renderer, so the colour is the
        // background it would paint.
        return grid.prepareRenderer(grid.getCellRenderer(0, column), 0, column).getBackground();
    }

    private static List<String> titles(JTable table) {
        List<String> titles = new ArrayList<>();
        // Every column name is taken, RECORD_NO included.
        for (int i = 0; i < table.getColumnCount(); i++) {
            titles.add(table.getColumnName(i));
        }
        return titles;
    }
}
