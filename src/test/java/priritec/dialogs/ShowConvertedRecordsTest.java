/*
 * Checks the dialog that View › Show Records After Data Conversion opens, which lists the loaded
 * records with the Advanced tab's conversion functions applied. Each test writes a small delimited
 * source, loads it, sets functions for the NAME column and opens the dialog. It then reads the
 * dialog's table: the first test checks the converted values and that Flip brings back the
 * preview's raw values. The second sorts by a header click and checks which rows keep the
 * converted-cell renderer. Changes to Swing components are made inside invokeAndWait, so they run
 * on the event thread.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.cydario.ui.primitives.renderers.ConvertedSourceColumnTableCellRenderer;

/** View › Show Records After Data Conversion on the Advanced tab. */
class ShowConvertedRecordsTest {

    @AfterEach
    void close() throws Exception {
        // Runs after every test, whether it passed or failed, so the next test starts without this
        // one's windows.
        GuiDriver.closeAll();
    }

    @Test
    void theConvertedRecordsAreShownAndFlippedToTheRawValues() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        // The first NAME value has spaces around it, so TRIM() has something to remove before
        // CASE_UPPER() turns it into "ANN LEE".
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("converted.csv", "ID,NAME\n1, ann lee \n2,Bob Ray\n"));
        SwingUtilities.invokeAndWait(() -> {
            // Index 2 of the middle tabbed pane is the Advanced tab that holds the conversion
            // combo boxes.
            frame.middlePanelTabbedPane.setSelectedIndex(2);
            // The arrays count source columns from 0, so index 1 is NAME, the column after ID.
            frame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[1].setSelectedItem("TRIM()");
            frame.advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[1].setSelectedItem("CASE_UPPER()");
        });
        GuiDriver.menu(frame, "View", "Show Records After Data Conversion");
        JDialog dialog = GuiDriver.dialog("Show Records After Data Conversion");
        JTable records = GuiDriver.find(dialog, JTable.class, t -> t.getRowCount() > 0);
        // Table column 2 is NAME, because column 0 holds the record number and column 1 the ID.
        assertEquals("ANN LEE", records.getValueAt(0, 2));
        assertEquals("BOB RAY", records.getValueAt(1, 2));

        GuiDriver.click(dialog, "Flip");
        // The raw value still carries its spaces, so the first check trims it. The second check
        // needs the dialog cell to equal the preview cell exactly, spaces included.
        GuiDriver.waitUntil("the values as the preview shows them", () -> "ann lee".equals(records.getValueAt(0, 2).toString().trim())
            && records.getValueAt(0, 2).equals(frame.dataPreviewJTable.getValueAt(0, 2)));
    }

    /** After a header click sorts the rows, the converted mark stays with the value that was converted. */
    @Test
    void aSortedTableMarksTheRowsThatWereConverted() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        // Only "bob" changes under CASE_UPPER(), because "ANN" is already upper case; a sort by
        // NAME then moves ANN to row 0.
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("converted_sorted.csv", "ID,NAME\n1,bob\n2,ANN\n"));
        SwingUtilities.invokeAndWait(() -> {
            frame.middlePanelTabbedPane.setSelectedIndex(2);
            frame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[1].setSelectedItem("CASE_UPPER()");
        });
        GuiDriver.menu(frame, "View", "Show Records After Data Conversion");
        JDialog dialog = GuiDriver.dialog("Show Records After Data Conversion");
        JTable records = GuiDriver.find(dialog, JTable.class, t -> t.getRowCount() > 0);
        Rectangle name = records.getTableHeader().getHeaderRect(2);
        // Pressing two pixels inside the NAME header's rectangle sorts the table on that column,
        // as a user's click would.
        GuiDriver.clickAt(records.getTableHeader(), name.x + 2, name.y + 2, MouseEvent.BUTTON1);
        GuiDriver.waitUntil("ANN sorted first", () -> "ANN".equals(records.getValueAt(0, 2)) && "BOB".equals(records.getValueAt(1, 2)));
        // Lambdas may only capture effectively final locals, so the event-thread results are
        // written into this array.
        boolean[] converted = new boolean[2];
        SwingUtilities.invokeAndWait(() -> {
            // The renderer is asked for view rows: after the sort, view row 0 holds ANN, which
            // came from source row 2 and was not converted.
            converted[0] = records.getCellRenderer(0, 2) instanceof ConvertedSourceColumnTableCellRenderer;
            converted[1] = records.getCellRenderer(1, 2) instanceof ConvertedSourceColumnTableCellRenderer;
        });
        assertFalse(converted[0], "ANN was not converted");
        assertTrue(converted[1], "bob was converted to BOB");
    }
}
