/*
 * Drives the Test menu on a three-record source. It covers the internal test suite, editing and
 * sorting the test files, the interactive trials of conversion and matching functions, the
 * minimum-parameter search and the console debug switch. Each instance reads the conversion and
 * matching test files when it is created, and the after-each hook writes them back. This leaves
 * them as found after a test appends to, sorts or deletes one. Order runs the conversion trial
 * first, the suite second and debug third; JUnit runs the methods without Order after these.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import priritec.constants.FindDuplicateRecordsConstants;

/**
 * The Test menu, on a small source file. Run Test Suite leaves the program in test mode
 * until the next search, and in test mode a trial reports no unknown function: hence the order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TestMenuTest {

    /**
     * Folder of the program's internal test files, under its base data directory.
     */
    private static final Path TESTS = Path.of(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "InternalTests");
    private static final Path CONVERSION_TESTS = TESTS.resolve("ConversionFunctionsTests.txt");
    private static final Path MATCHING_TESTS = TESTS.resolve("MatchingFunctionsTests.txt");
    /**
     * JUnit creates a new instance for each test method, so these fields hold each file as it
     * stood before that test ran.
     */
    private final String conversionTests = GuiDriver.read(CONVERSION_TESTS);
    private final String matchingTests = GuiDriver.read(MATCHING_TESTS);

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
        // Writing back also recreates the matching file after the test that deletes it.
        Files.writeString(CONVERSION_TESTS, conversionTests);
        Files.writeString(MATCHING_TESTS, matchingTests);
    }

    /** Starts the program and opens a source whose first value, William, the trial dialogs start with; William is in it twice. */
    private static FindDuplicatesUI start(String name) throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        // William appears twice, so a search on FORENAME has a group to find, and Bill is the
        // second value the minimum-parameter test compares with William.
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile(name, "FORENAME,TOWN\nWilliam,York\nWilliam,Leeds\nBill,Leeds\n"));
        return frame;
    }

    @Test
    @Order(2)
    void runTestSuiteSummarisesEachSuiteAndReportsAWrongExpectationAsAFailure() throws Exception {
        // The added case claims that =() of Smith and Smith is false. The trial gives true, so
        // this case is the one failure in the Column Matching line.
        Files.writeString(MATCHING_TESTS, matchingTests + "\n=()  | Smith | Smith | false\n");
        FindDuplicatesUI frame = start("testmenu_suite.csv");
        GuiDriver.menu(frame, "Test", "Run Test Suite ...");
        GuiDriver.click(GuiDriver.dialog("Internal Test Suite Options"), "Save");
        JTextArea results = GuiDriver.find(GuiDriver.dialog("Internal Test Results"), JTextArea.class,
            a -> a.getText().startsWith("Internal Test Results Summary"));
        String text = results.getText();

        for (String suite : List.of("Internal Parsing Functions", "Rule File Functions", "Column Conversion Functions")) {
            // The pattern needs a total and a pass count of at least 1 and Fail : 0, followed by
            // spaces and a full stop.
            assertTrue(line(text, suite).matches(".*Total Tests  : [1-9]\\d*   Pass : [1-9]\\d* +Fail : 0 +\\."), text);
        }
        assertTrue(line(text, "Column Matching Functions").matches(".*Total Tests  : [1-9]\\d*   Pass : [1-9]\\d* +Fail : 1 +\\."), text);
        // Expected report of the added case: the argument check passes, but the output true
        // differs from the expected false, so it fails on output.
        assertTrue(text.contains("=() : \nField1           : Smith\nField2           : Smith\nExpected Output  : false"
            + "\nArgs Type & Count: Pass.\nActual   Output  : true\nResult           : Fail. (Output)."), text);
    }

    @Test
    void editTestsShowsTheThreeFilesSavesAnAddedCaseAndListsFunctionsWithoutACase() throws Exception {
        FindDuplicatesUI frame = start("testmenu_edit.csv");
        GuiDriver.menu(frame, "Test", "Edit Tests");
        JDialog dialog = GuiDriver.dialog("Internal Test Results");
        // Waiting for four tabs; titles 1 to 3 are the three test files, and tab 0 is not checked.
        JTabbedPane tabs = GuiDriver.find(dialog, JTabbedPane.class, t -> t.getTabCount() == 4);
        assertEquals(List.of("Rule File Function Tests", "Conversion Functions Tests", "Match Functions Tests"),
            List.of(tabs.getTitleAt(1), tabs.getTitleAt(2), tabs.getTitleAt(3)));
        Rectangle conversionTab = tabs.getBoundsAt(2);
        // A mouse press inside the Conversion tab's bounds selects it, as a user's click does.
        GuiDriver.clickAt(tabs, conversionTab.x + 5, conversionTab.y + 5, MouseEvent.BUTTON1);
        // On the shown tab, the editable area holds the file and the read-only one the coverage
        // report.
        JTextArea tests = GuiDriver.find(dialog, JTextArea.class, a -> a.isShowing() && a.isEditable());
        JTextArea coverage = GuiDriver.find(dialog, JTextArea.class, a -> a.isShowing() && !a.isEditable());
        assertTrue(tests.getText().startsWith(conversionTests.substring(0, 40)), tests.getText());
        assertTrue(coverage.getText().contains("() : Function has no tests defined, whereas 5 are suggested."), coverage.getText());

        String added = "CASE_LOWER()  | John SMITH | john smith";
        SwingUtilities.invokeAndWait(() -> {
            tests.setCaretPosition(tests.getDocument().getLength());
            tests.replaceSelection("\n" + added);
            // Setting the text raises no key event, so a key release is sent as typing would send
            // one.
            tests.dispatchEvent(new KeyEvent(tests, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_H, 'h'));
        });
        GuiDriver.click(dialog, "Save");
        GuiDriver.waitUntil("the added case to be saved", () -> GuiDriver.read(CONVERSION_TESTS).contains("\n" + added));
        // The count includes the added case, so the coverage line must name the new total.
        long cases = GuiDriver.read(CONVERSION_TESTS).lines().filter(l -> l.startsWith("CASE_LOWER(")).count();
        GuiDriver.waitUntil("the coverage to count the added case", () -> coverage.getText().contains("CASE_LOWER() : Function only has " + cases + " tests"));
    }

    /** With the match function tests file missing, Edit Tests still opens, on the tabs of the other two files. */
    @Test
    void editTestsOpensWhenATestsFileIsMissing() throws Exception {
        FindDuplicatesUI frame = start("testmenu_missing.csv");
        // Deleting after start means the file is missing only when Edit Tests opens; the
        // after-each hook writes it back.
        Files.delete(MATCHING_TESTS);
        GuiDriver.menu(frame, "Test", "Edit Tests");
        JDialog dialog = GuiDriver.dialog("Internal Test Results");
        // Three tabs: the missing file gets none.
        JTabbedPane tabs = GuiDriver.find(dialog, JTabbedPane.class, t -> t.getTabCount() == 3);
        assertEquals(List.of("Rule File Function Tests", "Conversion Functions Tests"), List.of(tabs.getTitleAt(1), tabs.getTitleAt(2)));
    }

    /** Sorting the selected entries only sorts the selected lines in their place; the comment lines above stay where they are. */
    @Test
    void sortEntriesSortsOnlyTheSelectedLines() throws Exception {
        FindDuplicatesUI frame = start("testmenu_sort.csv");
        GuiDriver.menu(frame, "Test", "Edit Tests");
        JDialog dialog = GuiDriver.dialog("Internal Test Results");
        JTabbedPane tabs = GuiDriver.find(dialog, JTabbedPane.class, t -> t.getTabCount() == 4);
        Rectangle conversionTab = tabs.getBoundsAt(2);
        GuiDriver.clickAt(tabs, conversionTab.x + 5, conversionTab.y + 5, MouseEvent.BUTTON1);
        // Waiting for the area to equal the file exactly ensures the file is loaded before the
        // selection is made.
        JTextArea tests = GuiDriver.find(dialog, JTextArea.class, a -> a.isShowing() && a.isEditable() && a.getText().equals(conversionTests));
        List<String> lines = new ArrayList<>(conversionTests.lines().toList());
        // Adding 1 skips the newline, so the selection starts at the first character of the
        // REPLACE(St line and ends at the newline before TO_SOUNDEX(.
        int start = conversionTests.indexOf("\nREPLACE(St") + 1;
        int end = conversionTests.indexOf("\nTO_SOUNDEX(");
        SwingUtilities.invokeAndWait(() -> tests.select(start, end));
        GuiDriver.menu(dialog, "Edit", "Sort Entries");
        GuiDriver.answer("Selected Entries Only");

        // The text before start ends with a newline, and split drops trailing empty strings; so
        // for "a\nb\n" it gives 2, the index of the first selected line.
        int first = conversionTests.substring(0, start).split("\n").length;
        // The bound size - 1 leaves the last line unsorted, so the expected text takes the
        // TO_SOUNDEX( line that follows the selection to be the file's last.
        Collections.sort(lines.subList(first, lines.size() - 1));
        // Lines are joined with newlines, and one more is added at the end, to match the editor's
        // text.
        GuiDriver.waitUntil("the sorted lines", () -> tests.getText().equals(String.join("\n", lines) + "\n"));
    }

    /** The trial runs the functions typed in; a function that does not exist is reported and marked, not run. */
    @Test
    @Order(1)
    void trialConversionConvertsTheTypedValueAndMarksAFunctionThatDoesNotExist() throws Exception {
        FindDuplicatesUI frame = start("testmenu_conversion.csv");
        GuiDriver.menu(frame, "Test", "Interactively Trial Conversion Functions");
        JDialog dialog = GuiDriver.dialog("Trial Conversion Functions");
        // The tooltip text is what tells this value field apart from the dialog's other text
        // fields.
        JTextField value = GuiDriver.find(dialog, JTextField.class, f -> "<HTML>Enter Value To Convert here.</HTML>".equals(f.getToolTipText()));
        // The combo boxes are taken in row order: index 0 is the first function row.
        List<JComboBox> functions = GuiDriver.all(dialog, JComboBox.class, c -> true);
        SwingUtilities.invokeAndWait(() -> {
            value.setText("mcdonald");
            type(functions.get(0), "CASE_UPPER()");
            type(functions.get(1), "NO_SUCH_FUNCTION()");
        });
        GuiDriver.click(dialog, "Trial Conversion Functions");
        assertEquals("Unknown or invalid function encountered processing the entry containing : \n\n 'NO_SUCH_FUNCTION()'.\n\n",
            GuiDriver.answer("OK"));
        // The field two places after a combo box shows the row's status, and the one right after
        // it shows the output. The unknown function gets FUNCTION NOT LEGAL while the first row
        // still converts.
        GuiDriver.waitUntil("the trial", () -> field(functions.get(1), 2).getText().equals("FUNCTION NOT LEGAL"));
        assertEquals("MCDONALD", field(functions.get(0), 1).getText());
        assertEquals("CONVERTED", field(functions.get(0), 2).getText());
    }

    @Test
    void trialMatchingShowsWhichFunctionsMatchTheTypedValues() throws Exception {
        FindDuplicatesUI frame = start("testmenu_matching.csv");
        GuiDriver.menu(frame, "Test", "Interactively Trial Matching Functions");
        JDialog dialog = GuiDriver.dialog("Trial Matching Functions");
        JTextField value2 = GuiDriver.find(dialog, JTextField.class, f -> "<HTML>Enter Value 2 here.</HTML>".equals(f.getToolTipText()));
        List<JComboBox> functions = GuiDriver.all(dialog, JComboBox.class, c -> true);
        SwingUtilities.invokeAndWait(() -> {
            // Willaim differs from William by one swap of adjacent letters, so DAMERAU_MATCH(1)
            // matches while the exact =() does not.
            value2.setText("Willaim");
            type(functions.get(0), "=()");
            type(functions.get(1), "DAMERAU_MATCH(1)");
        });
        GuiDriver.click(dialog, "Trial Match Functions");
        GuiDriver.waitUntil("the trial", () -> field(functions.get(1), 1).getText().equals("MATCHED"));
        assertEquals("NOT MATCHED", field(functions.get(0), 1).getText());
    }

    /** Jaro similarity of William and Bill is (3/7 + 3/4 + 3/3) / 3 = 0.726, so 28 (%) is the least difference that matches. */
    @Test
    void findMinimumParametersGivesTheLeastParameterThatMatchesTheTypedValues() throws Exception {
        FindDuplicatesUI frame = start("testmenu_minimum.csv");
        GuiDriver.menu(frame, "Test", "Interactively Find Minimum Matching Function Parameters");
        JDialog dialog = GuiDriver.dialog("Find Minimum Values For Approximate Matching Function Parameters");
        JTextField value2 = GuiDriver.find(dialog, JTextField.class, f -> "<HTML>Enter Value 2 here.</HTML>".equals(f.getToolTipText()));
        // Value 1 starts as William, so only the second value needs typing.
        SwingUtilities.invokeAndWait(() -> value2.setText("Bill"));
        GuiDriver.click(dialog, "Find Minimum Matching Function Parameters");
        // The row found must show JARO_MATCH(28) with 28 as its parameter and MATCHED as its
        // status.
        GuiDriver.find(dialog, JComboBox.class, c -> c.getEditor().getItem().toString().equals("JARO_MATCH(28)")
            && field(c, 1).getText().equals("28") && field(c, 2).getText().equals("MATCHED"));
    }

    @Test
    @Order(3)
    void debugInformationToConsoleTracesTheSearch() throws Exception {
        // System.out is shared by the whole JVM, so the original is kept and put back in finally,
        // even when a step throws.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        try {
            // With autoflush on, each println reaches the byte buffer at once, where the wait can
            // see it.
            System.setOut(new PrintStream(console, true));
            FindDuplicatesUI frame = start("testmenu_debug.csv");
            GuiDriver.menu(frame, "Test", "Debug Information To Console");
            GuiDriver.waitUntil("the debug option", () -> console.toString().contains(" : Debug option is ON."));
            // Runs a search while the output is still captured, so its trace lines are recorded.
            GuiDriver.findDuplicates(frame, 1);
        } finally {
            System.setOut(out);
        }
        // Checked after restoring the console, so a failure's message goes to the real output.
        assertTrue(console.toString().contains(" : New Search Initiated."), console.toString());
    }

    /** Types the text into the editor of an editable combo box, as a user does. */
    private static void type(JComboBox<?> combo, String text) {
        ((JTextField) combo.getEditor().getEditorComponent()).setText(text);
    }

    /** The text field that follows the combo box by the given number of places on its row. */
    private static JTextField field(JComboBox<?> combo, int places) {
        // The parent's components are taken in order as one row: the first place after a combo box
        // is its output, the second its status.
        List<Component> row = List.of(combo.getParent().getComponents());
        // Throws if the index runs past the row or the component there is not a text field.
        return (JTextField) row.get(row.indexOf(combo) + places);
    }

    private static String line(String text, String start) {
        // A missing line gives a placeholder instead of throwing, so the regex check fails with
        // the whole report as its message.
        return text.lines().filter(l -> l.startsWith(start)).findFirst().orElse("no line " + start);
    }
}
