/*
 * Edits three shared configuration files through their dialogs and checks the effect in the main
 * window, such as a rule file reported active or the matching function Generate Match Criteria
 * picks. The original contents are read into fields when each test instance is built. close writes
 * them back and deletes the test rule file, so each test may overwrite them freely. close also
 * clears two static fields so the next test starts without the previous active list. saveText
 * replaces an editor's text, saves and closes it, and generate then waits for the function chosen
 * for entry 1 on the Basic tab.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import genericfunctions.IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions;
import priritec.constants.FindDuplicateRecordsConstants;
import priritec.jlists.FindDuplicatesRulesToMatchingFunctionsJList;

/**
 * Edit › Edit Active Rule File List, Prioritise Active Rule Files and Edit Active Rules To
 * Match Functions, each seen in what the main window then does with its file.
 */
class RuleFileListsTest {

    private static final Path ACTIVE = Path.of(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULE_FILES_ACTIVE_LIST_FILE);
    private static final Path PRIORITIES = Path.of(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_PRIORITISE_RULE_FILES_FILE);
    private static final Path FUNCTIONS = Path.of(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE);
    private static final Path RULE_FILE = Path.of(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULE_FILES_DIRECTORY,
        "RuleFileDefines_ListsTest.txt");
    /**
     * JUnit builds a new instance for each test by default, so these capture the file contents
     * just before each test changes them.
     */
    private final String active = GuiDriver.read(ACTIVE);
    private final String priorities = GuiDriver.read(PRIORITIES);
    private final String functions = GuiDriver.read(FUNCTIONS);

    /** Puts the shared files back, and lets the program list the active rule files afresh, as its own save does. */
    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
        // ToolTipManager is shared across the JVM and one test switches tooltips off, so they are
        // re-enabled for the tests that follow.
        ToolTipManager.sharedInstance().setEnabled(true);
        Files.writeString(ACTIVE, active);
        Files.writeString(PRIORITIES, priorities);
        Files.writeString(FUNCTIONS, functions);
        // Only the first test creates RULE_FILE; deleteIfExists also covers the tests that never
        // write it.
        Files.deleteIfExists(RULE_FILE);
        IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.ruleFilesThatAreActiveFilter = null;
        IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.rulesFilesThatAreActiveArray = null;
    }

    @Test
    void aRuleFileAddedToTheActiveListIsThenActive() throws Exception {
        // Written before the window starts, so the file exists when it is added to the active list
        // and later opened.
        Files.writeString(RULE_FILE, ":MANDATORY_SECTION\nLEGAL_VALUE=\"A\"\n");
        FindDuplicatesUI frame = load("lists_active.csv", "ID,NAME\n1,Ann\n");
        GuiDriver.menu(frame, "Edit", "Edit Active Rule File List");
        JDialog dialog = GuiDriver.dialog("Edit Active Rule Files List");
        JTextArea list = GuiDriver.find(dialog, JTextArea.class, JTextArea::isEditable);
        // Only the file name is listed, the same bare name the rule editor's note quotes.
        SwingUtilities.invokeAndWait(() -> list.append("RuleFileDefines_ListsTest.txt\n"));
        GuiDriver.click(dialog, "Save");
        GuiDriver.saved(ACTIVE.toString(), "RuleFileDefines_ListsTest.txt");
        GuiDriver.click(dialog, "Close");

        GuiDriver.menu(frame, "Edit", "Edit Rule File");
        GuiDriver.choose(RULE_FILE.toString());
        // The read-only area holds the editor's notes, where the active status is reported.
        JTextArea notes = GuiDriver.find(GuiDriver.dialog("Edit Rule File"), JTextArea.class, a -> !a.isEditable());
        GuiDriver.waitUntil("the rule file reported active",
            () -> notes.getText().contains("The current rule file 'RuleFileDefines_ListsTest.txt' is active."));
    }

    /** One forename and one surname tie the two data classes: the first of the group wins. */
    @Test
    void surnamesPrioritisedFirstWinATieInGenerateMatchCriteria() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("lists_priorities.csv", "1,Mary\n2,Smith\n"), false);
        GuiDriver.menu(frame, "Edit", "Prioritise Active Rule Files");
        // Surnames are listed before forenames, so with one record of each, surnames win the tie
        // and SOUNDEX_MATCH() is the function generate waits for.
        saveText(GuiDriver.dialog("Prioritise Active Rule Files"), PRIORITIES,
            "RuleFileDefines_PersonSurnames.txt\nRuleFileDefines_PersonForenames.txt\n");

        generate(frame, "SOUNDEX_MATCH()");
    }

    @Test
    void aRulesToMatchFunctionLineSetsTheFunctionGenerateMatchCriteriaGives() throws Exception {
        FindDuplicatesUI frame = load("lists_functions.csv", "ID,SURNAME\n1,Smith\n2,Jones\n");
        GuiDriver.menu(frame, "Edit", "Edit Active Rules To Match Functions");
        saveText(GuiDriver.dialog("Edit Active Rules To Match Functions"), FUNCTIONS,
            "RuleFileDefines_PersonSurnames.txt    NYSIIS_MATCH()\n");

        generate(frame, "NYSIIS_MATCH()");
    }

    /** With tooltips switched off, the functions list still draws a match alias in red. */
    @Test
    void withToolTipsOffTheRulesToMatchFunctionsListShowsAnAliasInRed() throws Exception {
        FindDuplicatesUI frame = load("lists_tips.csv", "ID,NAME\n1,Ann\n");
        GuiDriver.menu(frame, "View", "Enable ToolTips");
        // The menu item toggles the shared manager, so the test waits for it to be off before
        // opening the list.
        GuiDriver.waitUntil("tooltips switched off", () -> !ToolTipManager.sharedInstance().isEnabled());
        GuiDriver.menu(frame, "Edit", "Edit Active Rules To Match Functions");
        FindDuplicatesRulesToMatchingFunctionsJList list = GuiDriver.find(GuiDriver.dialog("Edit Active Rules To Match Functions"),
            FindDuplicatesRulesToMatchingFunctionsJList.class, l -> true);
        // A one-element array carries the colour out of the lambda, whose captured locals must be
        // effectively final.
        Color[] colour = new Color[1];
        SwingUtilities.invokeAndWait(() -> {
            int alias = 0;
            // Requires at least one element starting with ALIAS_; the scan stops at the first such
            // element.
            while (!list.getModel().getElementAt(alias).toString().startsWith("ALIAS_")) {
                alias++;
            }
            // The renderer is asked for an unselected, unfocused cell, so the foreground is the
            // normal colour, not the selection colour.
            colour[0] = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(alias), alias, false, false).getForeground();
        });
        assertEquals(Color.RED, colour[0]);
    }

    private static FindDuplicatesUI load(String name, String text) throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile(name, text));
        return frame;
    }

    /** Replaces the editor's text, saves it and closes the editor. */
    private static void saveText(JDialog dialog, Path file, String text) throws Exception {
        JTextArea area = GuiDriver.find(dialog, JTextArea.class, JTextArea::isEditable);
        SwingUtilities.invokeAndWait(() -> area.setText(text));
        GuiDriver.click(dialog, "Save");
        // trim drops the trailing line break, so the saved check uses only the entries.
        GuiDriver.saved(file.toString(), text.trim());
        GuiDriver.click(dialog, "Close");
    }

    /** Generates the match criteria and waits for the second column's matching function on the Basic tab. */
    private static void generate(FindDuplicatesUI frame, String function) throws Exception {
        GuiDriver.menu(frame, "MatchCriteria", "Generate Match Criteria");
        GuiDriver.waitUntil("the generated function " + function,
            () -> function.equals(frame.basicMainScreenMatchingFunctionEditableComboBox[1].getEditor().getItem()));
    }
}
