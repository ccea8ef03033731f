package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.IntStream;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/** Edit › Edit Conversion Aliases and Edit Match Aliases. */
class AliasesTest {

    private static final Path CONVERSION = Path.of(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONVERSION_ALIAS_FILE);
    private static final Path MATCH = Path.of(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCH_ALIAS_FILE);
    private final String conversionText = GuiDriver.read(CONVERSION);
    private final String matchText = GuiDriver.read(MATCH);

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
        Files.writeString(CONVERSION, conversionText);
        Files.writeString(MATCH, matchText);
    }

    @Test
    void aConversionAliasSavedIsOfferedInTheConversionComboBoxes() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("aliases_conversion.csv", "ID,NAME\n1,Robert\n2,Bob\n"));
        GuiDriver.menu(frame, "Edit", "Edit Conversion Aliases");
        saveAppended(GuiDriver.dialog("Conversion Alias Definitions"), "ALIAS_TRIM_LOWER()   TRIM() CASE_LOWER()");

        assertTrue(GuiDriver.read(CONVERSION).contains("ALIAS_TRIM_LOWER()   TRIM() CASE_LOWER()"), GuiDriver.read(CONVERSION));
        waitForComboOffering(frame, "ALIAS_TRIM_LOWER()");
    }

    /** Picking a conversion alias from a criteria combo's list is no unknown function, and the search converts through it. */
    @Test
    void aConversionAliasPickedFromTheListRaisesNoErrorAndIsUsedByTheSearch() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("aliases_picked.csv", "ID,NAME\n1,Ann Lee\n2,Bob\n3,ann lee\n4,AnnLee\n"));
        GuiDriver.menu(frame, "Edit", "Edit Conversion Aliases");
        saveAppended(GuiDriver.dialog("Conversion Alias Definitions"), "ALIAS_SQUEEZE_UP()   REMOVE_WHITESPACE() CASE_UPPER()");
        waitForComboOffering(frame, "ALIAS_SQUEEZE_UP()");

        SwingUtilities.invokeAndWait(() -> frame.middlePanelTabbedPane.setSelectedIndex(1));
        GuiDriver.click(frame.intermediateMainScreenColumnMatchCheckBoxArrays[0]);
        JComboBox<?> name = frame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[1];
        // Picked later on the event thread, as a click would be, so an error box cannot hold the test up.
        SwingUtilities.invokeLater(() -> name.setSelectedItem("ALIAS_SQUEEZE_UP()"));
        GuiDriver.waitUntil("the alias picked", () -> "ALIAS_SQUEEZE_UP()".equals(name.getSelectedItem()));
        assertFalse(GuiDriver.isAnyDialogShowing(), "a message box came up when the alias was picked");

        assertEquals("1 3 4", GuiDriver.groupsFound(frame, frame.intermediateFindDuplicatesButton));
    }

    /** The editor saves a definition with an unknown function too, but reports it as an error. */
    @Test
    void aMatchAliasSavedIsOfferedAndAnUnknownFunctionIsReported() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("aliases_match.csv", "ID,NAME\n1,Robert\n2,Bob\n"));
        GuiDriver.menu(frame, "Edit", "Edit Match Aliases");
        JDialog dialog = GuiDriver.dialog("Match Alias Definitions");
        JTextArea errors = GuiDriver.find(dialog, JTextArea.class, a -> !a.isEditable());
        saveAppended(dialog, "ALIAS_NAME_SOUNDEX()   TRIM() SOUNDEX_MATCH()\nALIAS_BAD()   TRIM() NO_SUCH_MATCH()");

        assertTrue(errors.getText().contains("The function 'NO_SUCH_MATCH()' in line"), errors.getText());
        waitForComboOffering(frame, "ALIAS_NAME_SOUNDEX()");
    }

    /** Appends lines to the dialog's definitions, saves, and closes the dialog once the save is done. */
    private static void saveAppended(JDialog dialog, String lines) throws Exception {
        JTextArea definitions = GuiDriver.find(dialog, JTextArea.class, JTextArea::isEditable);
        SwingUtilities.invokeAndWait(() -> definitions.append("\n" + lines + "\n"));
        GuiDriver.click(dialog, "Save");
        GuiDriver.waitUntil("the aliases to be saved", () -> !EditMatchAliasesDialog.isCancelled);
        GuiDriver.click(dialog, "Close");
    }

    private static void waitForComboOffering(FindDuplicatesUI frame, String alias) throws Exception {
        // The reload runs behind a progress dialog, and the saved message counts down: both are gone first.
        GuiDriver.waitUntil("a criteria combo box offering " + alias,
            () -> !GuiDriver.all(frame, JComboBox.class, c -> IntStream.range(0, c.getItemCount())
                .anyMatch(i -> alias.equals(c.getItemAt(i)))).isEmpty() && !GuiDriver.isAnyDialogShowing());
    }
}
