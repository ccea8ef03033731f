/*
 * Covers two settings editors. The first test writes a batch start-up file whose run200.bat line
 * carries three numbers, changes 512 to 1024 in the StartUp Parameters dialog and checks that only
 * that number changed. The second writes a shell script that copies its first argument into sent
 * and defines it as the external editor. It exports match results from a popup through that
 * script, then exits and checks that the editor's path was kept in the preferences file.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/** Edit › Edit Application StartUp Parameters and Define External Editor. */
class SettingsTest {

    private static final String BASE = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;
    private static final Path START_UP = Path.of(BASE + "RunSettingsTest.bat");

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
        Files.deleteIfExists(START_UP);
    }

    @Test
    void theMaximumHeapSizeIsChangedInAStartUpFile() throws Exception {
        Files.writeString(START_UP, "@echo off\ncall run200.bat FindDuplicateRecords 64 512 32\n");
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("settings_start_up.csv", "ID,NAME\n1,Ann\n"));
        GuiDriver.menu(frame, "Edit", "Edit Application StartUp Parameters");
        GuiDriver.choose(START_UP.toString());
        JDialog dialog = GuiDriver.dialog("StartUp Parameters");
        // The spinner is found by its current value, 512, the middle one of the three numbers in
        // the run200.bat line.
        JSpinner maximum = GuiDriver.find(dialog, JSpinner.class, s -> Integer.valueOf(512).equals(s.getValue()));
        SwingUtilities.invokeAndWait(() -> maximum.setValue(1024));
        GuiDriver.click(dialog, "Save");
        GuiDriver.saved(START_UP.toString(), "call run200.bat FindDuplicateRecords 64 1024 32");

        // The first line of the file must survive the rewrite of the call line.
        assertEquals("@echo off", Files.readAllLines(START_UP).get(0));
    }

    /** The editor is a script that keeps what it is given; the results' Export To External Editor runs it. */
    @Test
    void aDefinedExternalEditorIsUsedByExportAndKeptInThePreferences() throws Exception {
        Path sent = Path.of(BASE + "ExternalEditorFiles/settings_sent.txt");
        Path editor = Path.of(BASE + "ExternalEditorFiles/settings_editor.sh");
        Files.deleteIfExists(sent);
        // The script copies the file it is given into sent, so the exported content can be read
        // back; it needs a shell at /bin/sh and the executable bit set below.
        Files.writeString(editor, "#!/bin/sh\ncat \"$1\" > '" + sent + "'\n");
        assertTrue(editor.toFile().setExecutable(true));
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("settings_editor.csv", "ID,NAME\n1,Ann\n2,Ann\n3,Bob\n"));

        // Matched by prefix because the item's text grows to include the editor's path once
        // defined, as the wait below checks.
        JMenuItem define = GuiDriver.find(frame.getJMenuBar(), JMenuItem.class, m -> m.getText().startsWith("Define External Editor"));
        GuiDriver.click(define);
        JDialog dialog = GuiDriver.dialog("Define External Editor");
        JTextField name = GuiDriver.find(dialog, JTextField.class, f -> true);
        SwingUtilities.invokeAndWait(() -> name.setText(editor.toString()));
        GuiDriver.click(dialog, "Ok");
        GuiDriver.waitUntil("the editor named in the menu", () -> define.getText().equals("Define External Editor: ( " + editor + " )"));

        GuiDriver.popup(GuiDriver.findDuplicates(frame, 2).matchResultsJTable, 0, 1, "Export To External Editor");
        // Ann is the name on two records, so it appears among the exported results.
        GuiDriver.waitUntil("the results sent to the editor", () -> Files.exists(sent) && Files.readString(sent).contains("Ann"));

        SessionTest.exit(frame);
        // The preference line starts with the key and ends with a colon, a space and the script's
        // path.
        assertTrue(Files.readAllLines(SessionTest.PREFERENCES).stream().anyMatch(line -> line.startsWith("DefinedExternalEditorName") && line.endsWith(": " + editor)));
    }
}
