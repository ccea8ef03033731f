package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** View › Show Records After Data Conversion on the Advanced tab. */
class ShowConvertedRecordsTest {

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    @Test
    void theConvertedRecordsAreShownAndFlippedToTheRawValues() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("converted.csv", "ID,NAME\n1, ann lee \n2,Bob Ray\n"));
        SwingUtilities.invokeAndWait(() -> {
            frame.middlePanelTabbedPane.setSelectedIndex(2);
            frame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[1].setSelectedItem("TRIM()");
            frame.advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[1].setSelectedItem("CASE_UPPER()");
        });
        GuiDriver.menu(frame, "View", "Show Records After Data Conversion");
        JDialog dialog = GuiDriver.dialog("Show Records After Data Conversion");
        JTable records = GuiDriver.find(dialog, JTable.class, t -> t.getRowCount() > 0);
        assertEquals("ANN LEE", records.getValueAt(0, 2));
        assertEquals("BOB RAY", records.getValueAt(1, 2));

        GuiDriver.click(dialog, "Flip");
        GuiDriver.waitUntil("the values as the preview shows them", () -> "ann lee".equals(records.getValueAt(0, 2).toString().trim())
            && records.getValueAt(0, 2).equals(frame.dataPreviewJTable.getValueAt(0, 2)));
    }
}
