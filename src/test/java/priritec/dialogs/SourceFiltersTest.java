/*
 * Tests Edit › Filter Source Records, which gives each source column an operand and a value, so
 * the preview shows only the records that pass. The filters are saved to a file named after the
 * source in the Filters folder. The main test saves filters and reads the file, then reopens the
 * same source through File › New to see them applied again. It then removes them, checks that the
 * file is gone, and tries a range filter. The static helpers filter, waitForRecords and ids fill
 * in the dialog and compare the preview's ID column with the expected list.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/** Edit › Filter Source Records and Remove Source Records Filters; the filter file is kept for the next open. */
class SourceFiltersTest {

    /**
     * One filter file per source lives here, named like the source file.
     */
    static final String FILTERS = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "Filters/";

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    @Test
    void filtersAreAppliedSavedReappliedOnReopenAndRemoved() throws Exception {
        // IDs 1 and 11 pass all three filters: 2 lacks a 1, 12's Jane Doe does not sound like John
        // Smith, and 13 is in Leeds. Jon Smyth shares John Smith's Soundex code.
        String source = GuiDriver.sourceFile("filters.csv",
            "ID,NAME,CITY\n1,John Smith,London\n2,Jon Smyth,London\n11,Jon Smyth,London\n12,Jane Doe,London\n13,John Smith,Leeds\n");
        File filterFile = new File(FILTERS + "filters.csv");
        // Deleting a file left by an earlier run makes the load start unfiltered; if no file
        // exists, delete just returns false.
        filterFile.delete();
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);

        filter(frame, "Contains", "1", "Sounds Like (Soundex)", "John Smith", "=", "London");
        waitForRecords(frame, "1", "11");
        // The saved file holds three lines per column, in column order: the column name, the
        // operand, then the value.
        assertEquals("COLUMN_1\nContains\n1\nCOLUMN_2\nSounds Like (Soundex)\nJohn Smith\nCOLUMN_3\n=\nLondon",
            Files.readString(filterFile.toPath()).strip());

        GuiDriver.menu(frame, "File", "New");
        // Answers the confirmation that File › New raises; the two Ok clicks then accept the
        // dialogs as they stand, and the source reopens with its saved filters applied.
        GuiDriver.answer("Yes");
        GuiDriver.click(GuiDriver.dialog("Select Connection Type"), "Ok");
        GuiDriver.click(GuiDriver.dialog("Select File To Connect To"), "Ok");
        waitForRecords(frame, "1", "11");
        // The filter row is a separate table whose first cell reads "Filter". Its column 3 is
        // CITY, shown as the operand and value joined by a space.
        JTable filterRow = GuiDriver.find(frame, JTable.class, t -> t.isShowing() && "Filter".equals(t.getValueAt(0, 0)));
        assertEquals("= London", filterRow.getValueAt(0, 3));

        GuiDriver.menu(frame, "Edit", "Remove Source Records Filters");
        waitForRecords(frame, "1", "2", "11", "12", "13");
        // Removing the filters also deletes their file, so the next open of this source starts
        // unfiltered.
        assertFalse(filterFile.exists());

        // A record passes "In Ranges" when any one of the ranges holds it.
        filter(frame, "In Ranges", "1-2,11-12");
        // The ranges 1-2 and 11-12 admit four IDs; 13 lies outside both.
        waitForRecords(frame, "1", "2", "11", "12");
    }

    /** The filtered preview keeps the title line's headings, not those of the first record that passes. */
    @Test
    void theFilteredPreviewKeepsTheTitlesOfTheTitleLine() throws Exception {
        String source = GuiDriver.sourceFile("filters_titles.csv", "ID,NAME,CITY\n1,John Smith,Leeds\n2,Jane Doe,York\n3,Ann Lee,Leeds\n");
        new File(FILTERS + "filters_titles.csv").delete();
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);

        // Empty operands and values leave ID and NAME unfiltered. Only CITY = Leeds applies, and
        // the first record that passes is 1,John Smith,Leeds.
        filter(frame, "", "", "", "", "=", "Leeds");
        waitForRecords(frame, "1", "3");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < frame.dataPreviewJTable.getColumnCount(); i++) {
            titles.add(frame.dataPreviewJTable.getColumnName(i));
        }
        // RECORD_NO is the column the preview puts before the source's own columns.
        assertEquals(List.of("RECORD_NO", "ID", "NAME", "CITY"), titles);
    }

    /** Sets each column's filter operand and value in Edit › Filter Source Records and saves them. */
    static void filter(FindDuplicatesUI frame, String... operandsAndValues) throws Exception {
        GuiDriver.menu(frame, "Edit", "Filter Source Records");
        JDialog dialog = GuiDriver.dialog("Filter Source Records");
        // Non-editable combo boxes are the operands and editable ones the values. Index i of each
        // list is treated as the same column.
        List<JComboBox> operands = GuiDriver.all(dialog, JComboBox.class, c -> !c.isEditable());
        List<JComboBox> values = GuiDriver.all(dialog, JComboBox.class, JComboBox::isEditable);
        SwingUtilities.invokeAndWait(() -> {
            // Arguments come in operand and value pairs, so six arguments set three columns;
            // integer division ignores an odd last one.
            for (int i = 0; i < operandsAndValues.length / 2; i++) {
                operands.get(i).setSelectedItem(operandsAndValues[2 * i]);
                // The value is put into the editor's text, as typing would, whether or not the
                // list holds it.
                values.get(i).getEditor().setItem(operandsAndValues[2 * i + 1]);
            }
        });
        GuiDriver.click(dialog, "Save");
        // The dialog closing after Save is the sign the test waits for before reading the preview.
        GuiDriver.waitUntil("the filters to be saved", () -> !dialog.isShowing());
    }

    /** Waits until the program has done reading the source and its preview shows the records with these IDs. */
    static void waitForRecords(FindDuplicatesUI frame, String... ids) throws Exception {
        // Requiring that no dialog is showing keeps a preview read mid-load from passing. The list
        // comparison is order-sensitive, so the IDs must be given in preview row order.
        GuiDriver.waitUntil("the records " + List.of(ids), () -> !GuiDriver.isAnyDialogShowing() && ids(frame).equals(List.of(ids)));
    }

    /** The ID column of the rows the preview shows. */
    private static List<String> ids(FindDuplicatesUI frame) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < frame.dataPreviewJTable.getRowCount(); i++) {
            // Column 1 is ID, because column 0 is the record number; trimming drops any spaces
            // around the value.
            ids.add(frame.dataPreviewJTable.getValueAt(i, 1).toString().trim());
        }
        return ids;
    }
}
