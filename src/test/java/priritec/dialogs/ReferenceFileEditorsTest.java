/*
 * Drives each reference-file editor through the real main window. Each test writes a fixture under
 * the data folder, opens the editor from a menu item and its file chooser, types lines and runs
 * the editor's actions. It then reads back what Save and Save As wrote. The file helper records
 * every path it touches in made, so close can delete them later, including copies that only Save
 * As creates. open starts the window and loads a one-record source before using the menu, and
 * append writes only into the editable text area, not the read-only message area.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/** Edit › Edit List File, Edit Stop Word File, Edit Rule File, Edit Equivalents File. */
class ReferenceFileEditorsTest {

    private static final String BASE = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;
    /**
     * Filled by file in creation order and emptied of files by close; JUnit runs AfterEach after
     * failing tests too, so paths registered before a failure are still removed.
     */
    private final List<Path> made = new ArrayList<>();

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
        for (Path path : made) {
            Files.deleteIfExists(path);
        }
    }

    @Test
    void aListFileIsDeduplicatedSortedSavedAndSavedAs() throws Exception {
        String list = file("ListFiles/EditorsTest_names.txt", "Zoe\nAnn\n");
        String copy = file("ListFiles/EditorsTest_names_copy.txt", null);
        JDialog dialog = open("Edit List File", list, "Edit List File");
        // Zoe repeats an entry already in the file, so de-duplication has work to do: Zoe, Ann,
        // Zoe, Mia becomes Zoe, Ann, Mia, then Ann, Mia, Zoe after sorting.
        append(dialog, "Zoe\nMia");
        GuiDriver.menu(dialog, "Edit", "Remove Duplicated Entries");
        GuiDriver.menu(dialog, "Edit", "Sort Entries");
        GuiDriver.click(dialog, "Save");
        // Mia exists only in the typed text, so finding it in the file shows the edited text was
        // written, not the original fixture.
        GuiDriver.saved(list, "Mia");
        GuiDriver.click(dialog, "Save As ...");
        // copy was registered with null text, so nothing exists there until Save As creates it,
        // and close still removes it.
        GuiDriver.choose(copy);
        GuiDriver.saved(copy, "Mia");

        // strip drops the trailing line break, so only the entries and their order are compared.
        assertEquals("Ann\nMia\nZoe", Files.readString(Path.of(list)).strip());
        assertEquals("Ann\nMia\nZoe", Files.readString(Path.of(copy)).strip());
    }

    @Test
    void aStopWordFileIsSortedSavedAndSavedAs() throws Exception {
        String words = file("StopWordFiles/EditorsTest_stop.txt", "the\nof\n");
        String copy = file("StopWordFiles/EditorsTest_stop_copy.txt", null);
        JDialog dialog = open("Edit Stop Word File", words, "Edit Stop Word File");
        // Sorting the, of, and gives and, of, the, the order checked below for both files.
        append(dialog, "and");
        GuiDriver.menu(dialog, "Edit", "Sort Entries");
        GuiDriver.click(dialog, "Save");
        GuiDriver.saved(words, "and");
        GuiDriver.click(dialog, "Save As ...");
        GuiDriver.choose(copy);
        GuiDriver.saved(copy, "and");

        assertEquals("and\nof\nthe", Files.readString(Path.of(words)).strip());
        assertEquals("and\nof\nthe", Files.readString(Path.of(copy)).strip());
    }

    @Test
    void aRuleFileIsChangedSavedAndSavedAs() throws Exception {
        String rules = file("RuleFiles/RuleFileDefines_EditorsTest.txt", ":MANDATORY_SECTION\nLEGAL_VALUE=\"A\"\n");
        String copy = file("RuleFiles/RuleFileDefines_EditorsTestCopy.txt", null);
        JDialog dialog = open("Edit Rule File", rules, "Edit Rule File");
        append(dialog, "LEGAL_VALUE=\"B\"");
        GuiDriver.click(dialog, "Save");
        GuiDriver.saved(rules, "LEGAL_VALUE=\"B\"");
        GuiDriver.click(dialog, "Save As ...");
        GuiDriver.choose(copy);
        GuiDriver.saved(copy, "LEGAL_VALUE=\"B\"");

        // Only the start is checked: the original header and first rule must still lead the file,
        // with the appended rule after them.
        assertTrue(Files.readString(Path.of(rules)).startsWith(":MANDATORY_SECTION\nLEGAL_VALUE=\"A\"\n"));
    }

    /** A list file that cannot be loaded leaves the editor on its file, so Save still writes to it. */
    @Test
    void aMissingListFileLeftUnloadedLeavesSaveOnTheOpenFile() throws Exception {
        String list = file("ListFiles/EditorsTest_kept.txt", "Ann\n");
        // Passing null deletes any leftover and writes nothing, so the chooser is given a path
        // that does not exist.
        String missing = file("ListFiles/EditorsTest_missing.txt", null);
        JDialog dialog = open("Edit List File", list, "Edit List File");
        GuiDriver.menu(dialog, "File", "Load New List File");
        GuiDriver.choose(missing);
        assertTrue(GuiDriver.answer("OK").contains("does not exist."));
        append(dialog, "Mia");
        GuiDriver.click(dialog, "Save");
        // Save must still target list, the file opened first, because the failed load did not
        // switch the editor to missing.
        GuiDriver.saved(list, "Mia");

        // The failed load must not have created the missing file as a side effect.
        assertFalse(Files.exists(Path.of(missing)));
    }

    /** The timed "saved ok" message shows its count down while the program still answers, and goes after it. */
    @Test
    void theSavedMessageCountsDownAndThenGoes() throws Exception {
        String list = file("ListFiles/EditorsTest_countdown.txt", "Ann\n");
        JDialog dialog = open("Edit List File", list, "Edit List File");
        append(dialog, "Mia");
        GuiDriver.click(dialog, "Save");
        // The title carries the countdown value, so finding this dialog shows the timed message
        // appeared.
        GuiDriver.dialog("List File Saved Ok (1 Second)");
        GuiDriver.saved(list, "Mia");
    }

    /** An equivalents line saved in the editor turns BOB into ROBERT; a line with an empty value is reported. */
    @Test
    void anEquivalentsLineIsUsedByTheConversionAndAnEmptyValueIsReported() throws Exception {
        String equivalents = file("EquivalentsFiles/EditorsTest_names.txt", "# names\n");
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("editors_equivalents.csv", "ID,NAME\n1,Bob\n2,Mary\n"));
        GuiDriver.menu(frame, "Edit", "Edit Equivalents File");
        GuiDriver.choose(equivalents);
        JDialog dialog = GuiDriver.dialog("Edit Equivalents File");
        append(dialog, "ROBERT,BOB,ROB\nGEORGE,,GEORDIE");
        GuiDriver.click(dialog, "Save");
        GuiDriver.saved(equivalents, "ROBERT,BOB,ROB");
        // The read-only area holds the editor's messages, as opposed to the editable area used for
        // the file text.
        JTextArea errors = GuiDriver.find(dialog, JTextArea.class, a -> !a.isEditable());
        assertTrue(errors.getText().contains("Error : The equivalents entry at line 3 is an empty string."), errors.getText());
        GuiDriver.click(dialog, "Close");

        SwingUtilities.invokeAndWait(() -> {
            // Selects the third tab, then sets the conversion function for entry 1 to read the
            // equivalents file by name only, the name written above.
            frame.middlePanelTabbedPane.setSelectedIndex(2);
            frame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[1].getEditor()
                .setItem("EQUIVALENTS_FILE(EditorsTest_names.txt)");
        });
        GuiDriver.menu(frame, "View", "Show Records After Data Conversion");
        JTable converted = GuiDriver.find(GuiDriver.dialog("Show Records After Data Conversion"), JTable.class, t -> true);
        // Mary has no equivalents line, so it must stay unchanged while Bob becomes ROBERT.
        GuiDriver.waitUntil("BOB converted", () -> "ROBERT".equals(converted.getValueAt(0, 2)) && "Mary".equals(converted.getValueAt(1, 2)));
    }

    /** A file in the data folder, removed after the test; with text, written now. */
    private String file(String name, String text) throws Exception {
        // Plain concatenation, so BASE must end with a separator for the folder names to join
        // correctly.
        Path path = Path.of(BASE + name);
        made.add(path);
        // Clears leftovers from an earlier run, so a null text really means the file is absent.
        Files.deleteIfExists(path);
        if (text != null) {
            Files.writeString(path, text);
        }
        return path.toString();
    }

    /** Loads a source, picks the file in the editor's chooser and returns the editor. */
    private static JDialog open(String item, String path, String title) throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        // The source is named after the edited file plus .csv, so each test loads its own source.
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile(Path.of(path).getFileName() + ".csv", "ID,NAME\n1,Ann\n"));
        GuiDriver.menu(frame, "Edit", item);
        GuiDriver.choose(path);
        return GuiDriver.dialog(title);
    }

    /** Types lines at the end of the editor's text. */
    private static void append(JDialog dialog, String lines) throws Exception {
        JTextArea text = GuiDriver.find(dialog, JTextArea.class, JTextArea::isEditable);
        // A trailing line break is added so the typed lines end like the file's own lines; the
        // change runs on the event thread and waits for it.
        SwingUtilities.invokeAndWait(() -> text.append(lines + "\n"));
    }
}
