/*
 * Drives the running program's data preview table through its right-click popup and a plain cell
 * click. It checks three things: that the column auto-resize mode changes, that clicking a CITY
 * cell marks the matching criteria row, and that exporting the selection hands a file to the
 * configured external editor. A second test checks the row count for a file with a title line.
 * Each test opens the program through GuiDriver, and the after-each step closes every window so
 * that no test inherits another's windows.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The data preview's popup (Resize Table, Export Selection To External Editor) and a column click. */
class DataPreviewPopupTest {

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    @Test
    void resizeColumnClickAndExportOfTheSelectionToTheExternalEditor() throws Exception {
        // The external editor is a script that copies the file it is given, kept in the preferences as after Edit › Define External Editor.
        Path sent = Path.of("preview_sent.txt").toAbsolutePath();
        // An earlier copy must go, because the export is detected only by this file appearing, and
        // a leftover file would end the wait before anything was exported.
        Files.deleteIfExists(sent);
        // The script copies its first argument to the sent path, so the sent file ends up with
        // exactly the text the program exported.
        Path editor = Files.writeString(Path.of("preview_editor.sh").toAbsolutePath(), "#!/bin/sh\ncp \"$1\" " + sent + "\n");
        editor.toFile().setExecutable(true);
        // The preferences are written before the program is restarted just below, so the restarted
        // program reads the editor name from them.
        Files.writeString(SessionTest.PREFERENCES, "DefinedExternalEditorName : " + editor + "\n");
        FindDuplicatesUI frame = GuiDriver.restart();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("preview.csv", "ID,NAME,CITY\n1,Ann,Leeds\n2,Bob,York\n"));
        JTable preview = frame.dataPreviewJTable;

        // The mode is captured first so the wait can notice any change, whatever mode the table
        // started in.
        int resizeMode = preview.getAutoResizeMode();
        GuiDriver.popup(preview, 0, 1, "Resize Table");
        GuiDriver.waitUntil("the columns resized", () -> preview.getAutoResizeMode() != resizeMode);

        SwingUtilities.invokeAndWait(() -> frame.middlePanelTabbedPane.setSelectedIndex(2));
        // Column 3 is CITY and row 1 is the York record: the other test reads NAME from column 2,
        // which puts ID in column 1 and CITY in column 3. The click lands 2 pixels inside the
        // cell's corner, past its border.
        Rectangle city = preview.getCellRect(1, 3, true);
        GuiDriver.clickAt(preview, city.x + 2, city.y + 2, MouseEvent.BUTTON1);
        GuiDriver.waitUntil("the CITY criteria row marked", () -> isOnOneRow(frame, ">>", "COLUMN_3"));

        GuiDriver.popup(preview, 1, 3, "Export Selection To External Editor");
        GuiDriver.waitUntil("the editor to receive the file", () -> Files.exists(sent));
        List<String> lines = Files.readAllLines(sent);
        assertTrue(lines.get(0).startsWith("CITY") && lines.get(2).startsWith("York"), lines.toString());
    }

    /** A file with a title line and 4 records shows 4 rows, no blank row after them. */
    @Test
    void aFileWithTitlesShowsOneRowPerRecord() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("preview_rows.csv", "ID,NAME\n1,Ann\n2,Bob\n3,Cy\n4,Di\n"));
        // The read has finished once no dialog is showing; counting rows earlier could see a
        // partly filled table.
        GuiDriver.waitUntil("the source read", () -> !GuiDriver.isAnyDialogShowing());
        assertEquals(4, frame.dataPreviewJTable.getRowCount());
        assertEquals("Di", frame.dataPreviewJTable.getValueAt(3, 2));
    }

    /** Whether showing labels with these texts stand on one row of the window. */
    private static boolean isOnOneRow(FindDuplicatesUI frame, String marker, String column) {
        for (JLabel left : GuiDriver.all(frame, JLabel.class, l -> l.isShowing() && marker.equals(l.getText()))) {
            for (JLabel name : GuiDriver.all(frame, JLabel.class, l -> l.isShowing() && column.equals(l.getText().trim()))) {
                // Two labels count as one row when their vertical centres differ by fewer than 5
                // pixels; centres at 120 and 123 match, centres at 120 and 125 do not.
                if (Math.abs(centreY(left) - centreY(name)) < 5) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int centreY(Component component) {
        // Maps the label's mid-height point into its window's coordinates, so labels inside
        // different panels can be compared.
        return SwingUtilities.convertPoint(component, 0, component.getHeight() / 2, SwingUtilities.getWindowAncestor(component)).y;
    }
}
