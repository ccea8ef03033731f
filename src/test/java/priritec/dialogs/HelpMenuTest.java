/*
 * Tests the Help menu through GuiDriver. Each test starts a fresh main window, opens a Help item
 * by its exact menu text, waits for the dialog by its title, and checks what it shows against the
 * help and tip files in the data folder. The @AfterEach disposes of every window so that the next
 * start() begins with none open.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/** The Help menu, from the start of the program. */
class HelpMenuTest {

    private static final String HELP_FILES = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "HelpFiles/";

    /**
     * Runs even when a test fails, so a dialog left open cannot be found by the next test's title
     * search.
     */
    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    @Test
    void eachHelpItemOpensItsPageInTheHelpViewer() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        // Map.of has no fixed iteration order, so each page opens and closes its own viewer and
        // none relies on the one before.
        Map<String, String> pages = Map.of("Help", "FindDuplicateRecords.html",
            "Help - A Typical Session", "SettingUpASearchForDuplicateRecords.html",
            "Help - Release Notes", "ReleaseNotes.html",
            "Help - Change Log", "ChangeLog.html");
        for (Map.Entry<String, String> page : pages.entrySet()) {
            GuiDriver.menu(frame, "Help", page.getKey());
            // dialog("Help") matches any title containing "Help", so the viewer is closed and
            // waited out at the end of each pass; otherwise the next pass could find the old
            // viewer.
            JDialog viewer = GuiDriver.dialog("Help");
            JEditorPane pane = GuiDriver.find(viewer, JEditorPane.class, p -> p.getPage() != null);
            assertTrue(pane.getPage().getPath().endsWith("/HelpFiles/" + page.getValue()), pane.getPage().toString());
            // The page URL can be set before its document has loaded, so the test waits until more
            // than 20 characters of text show.
            GuiDriver.waitUntil(page.getValue() + " to show", () -> text(pane).length() > 20);
            GuiDriver.click(viewer, "Close");
            GuiDriver.waitUntil("the viewer to close", () -> !viewer.isShowing());
        }
    }

    @Test
    void functionsHelpShowsTheHelpTextOfConversionMatchingAndMergingFunctions() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.menu(frame, "Help", "Functions Help");
        JDialog dialog = GuiDriver.dialog("Functions Help");
        JEditorPane pane = GuiDriver.find(dialog, JEditorPane.class, p -> true);
        // The shown help must contain the description from the conversions help file, taken after
        // " - " on the APPEND_IF_NOT_PRESENT( line.
        assertTrue(text(pane).contains(description("ConversionsFunctionsHelp.txt", "APPEND_IF_NOT_PRESENT(")), text(pane));

        JTabbedPane tabs = GuiDriver.find(dialog, JTabbedPane.class, t -> t.getTabCount() == 3);
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
        JList<?> matching = GuiDriver.find(dialog, JList.class, JList::isShowing);
        // The pane may update only after the selection event is handled, so the check below polls
        // rather than reading at once.
        SwingUtilities.invokeAndWait(() -> matching.setSelectedValue("SOUNDEX_MATCH()", true));
        GuiDriver.waitUntil("the help of SOUNDEX_MATCH()",
            () -> text(pane).contains(description("MatchingFunctionsHelp.txt", "SOUNDEX_MATCH(")));

        // No file is compared for the third tab; the test only requires that the text changes from
        // this matching help and is not blank.
        String matchingHelp = text(pane);
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(2));
        GuiDriver.waitUntil("the help of a merging function", () -> !text(pane).equals(matchingHelp) && !text(pane).isBlank());
    }

    @Test
    void helpAboutTipOfTheDayAndOtherProgramsOpen() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        // item() compares menu texts with equals, so the trailing space is part of the match.
        GuiDriver.menu(frame, "Help", "Help About ");
        JDialog about = GuiDriver.dialog("Help About");
        // String.valueOf turns a null label text into "null", so trim() never fails.
        List<String> labels = GuiDriver.all(about, JLabel.class, l -> true).stream().map(l -> String.valueOf(l.getText()).trim()).toList();
        assertTrue(labels.containsAll(List.of("2.02", "Max JVM Memory (Mb)")), labels.toString());
        assertTrue(labels.contains("Delimited Files, Fixed Length Records, PostgreSQL."), labels.toString());
        GuiDriver.answer("OK");

        GuiDriver.menu(frame, "Help", "Tip Of The Day");
        JDialog tip = GuiDriver.dialog("Tip of the Day");
        JEditorPane pane = GuiDriver.find(tip, JEditorPane.class, p -> true);
        String first = text(pane).trim();
        List<String> tips = Stream.of("GenericTipsOftheDay/GenericTipsOftheDay.txt", FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "TipsOfTheDay/TipsOfTheDay.txt")
            .flatMap(file -> GuiDriver.read(Path.of(file)).lines()).filter(l -> !l.isBlank()).toList();
        // Only the second half of a tip line has to end the shown text; for a 40-character line,
        // substring(20) is its last 20 characters.
        assertTrue(tips.stream().anyMatch(t -> first.endsWith(t.substring(t.length() / 2))), first);
        // click() looks only for enabled buttons, so all() is used here to reach the disabled
        // Previous Tip button.
        assertFalse(GuiDriver.all(tip, AbstractButton.class, b -> "Previous Tip".equals(b.getText())).get(0).isEnabled());
        GuiDriver.click(tip, "Next Tip");
        GuiDriver.click(tip, "Previous Tip");
        // Both clicks are queued without waiting, so the test polls until Previous brings back the
        // first tip.
        GuiDriver.waitUntil("the first tip again", () -> text(pane).trim().equals(first));
        GuiDriver.click(tip, "Close");

        GuiDriver.menu(frame, "Help", "About Other Data Med+c Programs");
        JDialog others = GuiDriver.dialog("Other Data Medic Programs");
        List<String> programs = GuiDriver.all(others, JLabel.class, l -> true).stream().map(l -> String.valueOf(l.getText()).trim()).toList();
        assertTrue(programs.containsAll(List.of("FindDuplicateRecords", "ConvertData", "MaskData")), programs.toString());
        assertTrue(GuiDriver.all(others, AbstractButton.class, b -> "Download".equals(b.getText())).size() >= 3);
    }

    /** The plain text the pane shows. */
    private static String text(JEditorPane pane) throws BadLocationException {
        // Reading the document instead of getText() gives the text without any HTML markup.
        return pane.getDocument().getText(0, pane.getDocument().getLength());
    }

    /** The description of a function in a help file: the text after " - " on its entry line. */
    private static String description(String helpFile, String function) {
        // orElseThrow fails the test if no line starts with the function name; the +3 skips the "
        // - " separator.
        String entry = GuiDriver.read(Path.of(HELP_FILES + helpFile)).lines().filter(l -> l.startsWith(function)).findFirst().orElseThrow();
        return entry.substring(entry.indexOf(" - ") + 3).trim();
    }
}
