/*
 * Checks View menu items: hiding the conversion and rule-file fields, with the preferences saved
 * at exit, and viewing and editing previously exported and deleted results files, including a
 * failed save. It also checks the tooltip switch and delays, which must come back after a restart.
 * ToolTipManager is a single instance for the whole JVM, so each instance records its three delays
 * when created, and the after-each hook re-enables tooltips and restores them. load starts the
 * program on a two-record source, and editAndSave edits and saves a file in either viewer.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/** The View menu's field toggles, previous results files, tooltips and repaint. */
class ViewMenuTest {

    private static final String BASE = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;
    /**
     * JUnit creates a new instance for each test, so these are read fresh before each test runs.
     */
    private final int initialDelay = ToolTipManager.sharedInstance().getInitialDelay();
    private final int dismissDelay = ToolTipManager.sharedInstance().getDismissDelay();
    private final int reshowDelay = ToolTipManager.sharedInstance().getReshowDelay();

    /** The tooltip settings belong to the whole JVM: they are put back for the other tests. */
    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
        ToolTipManager.sharedInstance().setEnabled(true);
        ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
        ToolTipManager.sharedInstance().setDismissDelay(dismissDelay);
        ToolTipManager.sharedInstance().setReshowDelay(reshowDelay);
    }

    @Test
    void conversionAndRuleFileFieldsAreHiddenOnTheAdvancedTabAndKept() throws Exception {
        FindDuplicatesUI frame = load("view_fields.csv");
        SwingUtilities.invokeAndWait(() -> frame.middlePanelTabbedPane.setSelectedIndex(2));
        GuiDriver.menu(frame, "View", "View Conversion File Fields");
        GuiDriver.menu(frame, "View", "View Rule File Fields");
        // The matching function box on the same row must still show, so the tab stays visible and
        // only the two named fields are hidden.
        GuiDriver.waitUntil("the conversion and rule file fields hidden",
            () -> !frame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[1].isVisible()
                && !frame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[1].isVisible()
                && frame.advancedMainScreenMatchingFunctionEditableComboBox[1].isShowing());

        // Exiting writes the preferences, where each toggle is stored as FALSE after a name padded
        // to a fixed width.
        SessionTest.exit(frame);
        List<String> preferences = Files.readAllLines(SessionTest.PREFERENCES);
        assertTrue(preferences.contains("ViewConversionFields      : FALSE"), preferences.toString());
        assertTrue(preferences.contains("ViewRuleFileFields        : FALSE"), preferences.toString());
    }

    @Test
    void aPreviouslyExportedFileIsShownAndSaved() throws Exception {
        Path exported = Path.of(BASE + "ExportedFiles/view_exported.txt");
        // The test writes a file into ExportedFiles and then picks it in the chooser by its full
        // path.
        Files.writeString(exported, "ID,NAME\n1,Ann\n");
        FindDuplicatesUI frame = load("view_exported.csv");
        GuiDriver.menu(frame, "View", "View Previously Exported Results Files");
        GuiDriver.choose(exported.toString());
        JDialog dialog = GuiDriver.dialog("View Previously Exported File");
        editAndSave(dialog, "1,Ann", "2,Bob", exported);
    }

    /** A save whose write fails (here a folder stands where the text is first written) is reported and keeps the file. */
    @Test
    void aPreviouslyExportedFileWhoseSaveFailsKeepsItsText() throws Exception {
        Path exported = Path.of(BASE + "ExportedFiles/view_exported_fail.txt");
        Files.writeString(exported, "ID,NAME\n1,Ann\n");
        Files.createDirectories(Path.of(exported + ".tmp"));
        FindDuplicatesUI frame = load("view_exported_fail.csv");
        GuiDriver.menu(frame, "View", "View Previously Exported Results Files");
        GuiDriver.choose(exported.toString());
        JDialog dialog = GuiDriver.dialog("View Previously Exported File");
        JTextArea text = GuiDriver.find(dialog, JTextArea.class, JTextArea::isEditable);
        GuiDriver.waitUntil("the file shown", () -> text.getText().contains("1,Ann"));
        SwingUtilities.invokeAndWait(() -> text.append("2,Bob\n"));
        GuiDriver.click(dialog, "Save");
        // The save reports twice: first the write error, then the problem. Each message is
        // dismissed with OK, in that order.
        assertTrue(GuiDriver.answer("OK").contains("There was an error writing to file"));
        assertTrue(GuiDriver.answer("OK").contains("There was a problem writing to file"));
        // The file keeps its old text, without the added line.
        assertEquals("ID,NAME\n1,Ann\n", Files.readString(exported));
    }

    /** The deleted-records file is the one named after the loaded source. */
    @Test
    void theSourcesPreviouslyDeletedFileIsShownAndSaved() throws Exception {
        Path deleted = Path.of(BASE + "DeletedRecords/view_deleted.csv");
        // The file is named like the loaded source, so the menu opens it with no chooser step.
        Files.writeString(deleted, "3,Ann\n");
        FindDuplicatesUI frame = load("view_deleted.csv");
        GuiDriver.menu(frame, "View", "View Previously Deleted Results File");
        JDialog dialog = GuiDriver.dialog("View Previously Deleted Records File");
        editAndSave(dialog, "3,Ann", "4,Bob", deleted);
    }

    @Test
    void toolTipsAreSwitchedOffAndTheirDelaySetAndTheScreenRepainted() throws Exception {
        FindDuplicatesUI frame = load("view_tooltips.csv");
        // Tooltips start enabled, since the after-each hook re-enables them, so one use of this
        // toggle switches them off.
        GuiDriver.menu(frame, "View", "Enable ToolTips");
        GuiDriver.waitUntil("tooltips switched off", () -> !ToolTipManager.sharedInstance().isEnabled());

        GuiDriver.menu(frame, "View", "Control ToolTips");
        JDialog dialog = GuiDriver.dialog("Control ToolTips");
        // The first spinner is the initial delay; 1234 is milliseconds, the unit ToolTipManager
        // uses.
        JSpinner initial = GuiDriver.all(dialog, JSpinner.class, s -> true).get(0);
        SwingUtilities.invokeAndWait(() -> initial.setValue(1234));
        GuiDriver.click(dialog, "Save");
        GuiDriver.waitUntil("the initial delay set and the dialog closed",
            () -> ToolTipManager.sharedInstance().getInitialDelay() == 1234 && !dialog.isShowing());

        GuiDriver.menu(frame, "View", "Repaint Screen");
        SessionTest.exit(frame);
        // The off state is saved as FALSE and is still in effect after exit, because it belongs to
        // the JVM.
        assertTrue(Files.readAllLines(SessionTest.PREFERENCES).contains("EnableToolTips            : FALSE"));
        assertFalse(ToolTipManager.sharedInstance().isEnabled());
    }

    @Test
    void toolTipDelaysSetThroughControlToolTipsComeBackAfterExitAndARestart() throws Exception {
        ToolTipManager tips = ToolTipManager.sharedInstance();
        FindDuplicatesUI frame = load("view_tooltip_delays.csv");
        GuiDriver.menu(frame, "View", "Control ToolTips");
        JDialog dialog = GuiDriver.dialog("Control ToolTips");
        List<JSpinner> delays = GuiDriver.all(dialog, JSpinner.class, s -> true);
        SwingUtilities.invokeAndWait(() -> {
            delays.get(0).setValue(1234);
            delays.get(1).setValue(5678);
            delays.get(2).setValue(910);
        });
        GuiDriver.click(dialog, "Save");
        GuiDriver.waitUntil("the delays set and the dialog closed",
            () -> tips.getInitialDelay() == 1234 && tips.getDismissDelay() == 5678 && tips.getReshowDelay() == 910 && !dialog.isShowing());
        SessionTest.exit(frame);

        // A new run of the program starts with Swing's own delays.
        SwingUtilities.invokeAndWait(() -> {
            // Puts back Swing's default delays, so values seen after the restart can only come
            // from the saved preferences.
            tips.setInitialDelay(750);
            tips.setDismissDelay(4000);
            tips.setReshowDelay(500);
        });
        GuiDriver.restart();
        // The restarted program must have set the three delays saved at exit.
        assertEquals(List.of(1234, 5678, 910), List.of(tips.getInitialDelay(), tips.getDismissDelay(), tips.getReshowDelay()));
    }

    private static FindDuplicatesUI load(String name) throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile(name, "ID,NAME\n1,Ann\n2,Bob\n"));
        return frame;
    }

    /** Checks the viewer shows the file, adds a line and saves it back. */
    private static void editAndSave(JDialog dialog, String shown, String added, Path file) throws Exception {
        JTextArea text = GuiDriver.find(dialog, JTextArea.class, JTextArea::isEditable);
        GuiDriver.waitUntil("the file shown", () -> text.getText().contains(shown));
        SwingUtilities.invokeAndWait(() -> text.append(added + "\n"));
        GuiDriver.click(dialog, "Save");
        GuiDriver.saved(file.toString(), added);
        // Append put the new line right after the existing text, so the line just before it must
        // be the one first shown.
        assertEquals(shown, Files.readAllLines(file).get(Files.readAllLines(file).indexOf(added) - 1));
    }
}
