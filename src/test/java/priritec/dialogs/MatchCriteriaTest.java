/*
 * Exercises the duplicate-finding criteria through the live GUI. Each test starts the program on a
 * fresh CSV and sets combo boxes, match checkboxes and spinners on the tabs of
 * middlePanelTabbedPane. It then presses a Find Duplicates button and compares the string
 * GuiDriver.groupsFound returns, where the record numbers of one group are separated by spaces and
 * groups by ' | '. A match checkbox starts ticked and a click removes its column from the match,
 * as the saved-criteria test shows.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;

import priritec.constants.FindDuplicateRecordsConstants;

/**
 * The criteria tabs, the Match Criteria menu and the Find Duplicates button, on a file whose
 * duplicates are known: record 6 repeats record 1, record 7 is record 2 in capitals, record 8 sounds like
 * record 3 (Stephen, Steven) and record 9 has a typo of record 4's surname (Wrigth).
 */
class MatchCriteriaTest {

    /**
     * Ten records, numbered 1 to 10 in file order after the titles; in the unsorted file 5 and 10
     * match nothing, so they never appear in a group.
     */
    private static final String PEOPLE = "Forename,Surname,Postcode,Email\n"
        + "John,Smith,SW1A 1AA,john@a.com\n"
        + "Mary,Jones,EC1A 1BB,mary@b.com\n"
        + "Stephen,Taylor,W1A 0AX,st@c.com\n"
        + "Susan,Wright,N1 9GU,susan@d.com\n"
        + "David,Brown,M1 1AE,david@e.com\n"
        + "John,Smith,SW1A 1AA,john@a.com\n"
        + "MARY,JONES,EC1A 1BB,mary@b.com\n"
        + "Steven,Taylor,W1A 0AX,st@c.com\n"
        + "Susan,Wrigth,N1 9GU,susan@d.com\n"
        + "Helen,Green,B1 1BB,helen@f.com\n";

    private static final String BASE = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;

    private FindDuplicatesUI frame;

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    /** Starts the program and opens the text as a new file, with no criteria, options or statistics of an earlier run. */
    private String open(String name, String text) throws Exception {
        // Removes any criteria, options, statistics and sort files kept under this file name, so a
        // run does not pick up what an earlier test saved; delete just returns false when a file
        // is absent.
        for (String folder : List.of("MatchCriteria/", "MatchCriteriaOptions/", "StatisticsFiles/", "SortInformation/")) {
            new File(BASE + folder + name).delete();
        }
        String source = GuiDriver.sourceFile(name, text);
        frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source);
        return source;
    }

    private void tab(int index) throws Exception {
        // Runs on the event thread and waits, so the tab is switched before the caller presses its
        // button; the tests use index 0 for the basic fields, 1 intermediate, 2 advanced and 3
        // other criteria.
        SwingUtilities.invokeAndWait(() -> frame.middlePanelTabbedPane.setSelectedIndex(index));
    }

    /** Types the text into the combo box's editor, as keys released there. */
    private static void type(JComboBox<?> box, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Setting the editor item alone fires no key event, so an End-key release is
            // dispatched below to make the editor's key listeners check the text; that check is
            // what colours an unknown function red.
            box.getEditor().setItem(text);
            Component editor = box.getEditor().getEditorComponent();
            editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
        });
    }

    /** Picks the item from the combo box's list. */
    private static void choose(JComboBox<?> box, String item) throws Exception {
        SwingUtilities.invokeAndWait(() -> box.setSelectedItem(item));
    }

    /**
     * Reads the editor's item rather than the selected item, so both typed text and a filled-in
     * template such as DAMERAU_MATCH(1) are seen.
     */
    private static String text(JComboBox<?> box) {
        return String.valueOf(box.getEditor().getItem());
    }

    @Test
    void eachTabFindsTheGroupsItsCriteriaImplyAlsoAfterAlwaysSort() throws Exception {
        String source = open("criteria_each_tab.csv", PEOPLE);

        JComboBox<?>[] basic = frame.basicMainScreenMatchingFunctionEditableComboBox;
        type(basic[0], "NO_SUCH_MATCH()");
        // An unknown function name turns the editor text red; a known one such as =IC() takes the
        // red away again.
        assertEquals(Color.red, basic[0].getEditor().getEditorComponent().getForeground());
        type(basic[0], "=IC()");
        assertFalse(Color.red.equals(basic[0].getEditor().getEditorComponent().getForeground()));
        // Forename and surname both compare ignoring case, and unticking postcode and email leaves
        // only those two, so 1/6 and 2/7 pair while 3/8 differ in forename and 4/9 in surname.
        choose(basic[1], "=IC()");
        GuiDriver.click(frame.basicMainScreenColumnMatchCheckBoxArrays[2]);
        GuiDriver.click(frame.basicMainScreenColumnMatchCheckBoxArrays[3]);
        assertEquals("1 6 | 2 7", GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton));

        tab(1);
        choose(frame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[0], "CASE_UPPER()");
        choose(frame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[1], "CASE_UPPER()");
        choose(frame.intermediateMainScreenMatchingFunctionEditableComboBox[1], "DAMERAU_MATCH(N)");
        // Picking the template item fills in N, here as 1, which is enough for Wright and Wrigth,
        // one transposition apart.
        assertEquals("DAMERAU_MATCH(1)", text(frame.intermediateMainScreenMatchingFunctionEditableComboBox[1]));
        GuiDriver.click(frame.intermediateMainScreenColumnMatchCheckBoxArrays[2]);
        GuiDriver.click(frame.intermediateMainScreenColumnMatchCheckBoxArrays[3]);
        // Upper-casing both names still catches 7, and the edit-distance match on surname adds
        // 4/9; 3/8 still differ in forename.
        assertEquals("1 6 | 2 7 | 4 9", GuiDriver.groupsFound(frame, frame.intermediateFindDuplicatesButton));

        tab(2);
        // The sound-alike forename match joins Stephen and Steven, giving 3/8; the second
        // conversion combo of a column is shown only once its first is set.
        choose(frame.advancedMainScreenMatchingFunctionEditableComboBox[0], "DOUBLE_METAPHONE_MATCH()");
        choose(frame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[1], "TRIM()");
        assertTrue(frame.advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[1].isVisible());
        choose(frame.advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[1], "CASE_UPPER()");
        choose(frame.advancedMainScreenMatchingFunctionEditableComboBox[1], "DAMERAU_MATCH(N)");
        choose(frame.advancedMainScreenMatchingFunctionEditableComboBox[2], "SOUNDEX_MATCH()");
        // Choosing STRING as the postcode's rule file resets its matching function to =(), so the
        // SOUNDEX choice does not stay; with email unticked all four pairs are found.
        choose(frame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[2], "STRING");
        assertEquals("=()", text(frame.advancedMainScreenMatchingFunctionEditableComboBox[2]));
        GuiDriver.click(frame.advancedMainScreenColumnMatchCheckBoxArrays[3]);
        assertEquals("1 6 | 2 7 | 3 8 | 4 9", GuiDriver.groupsFound(frame, frame.advancedFindDuplicatesButton));

        // The exactly matched postcode is the column sorted on; the title line stays first.
        GuiDriver.click(frame.otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox);
        tab(2);
        // Sorting on postcode renumbers the file: B1 1BB becomes 1, the EC1A pair 2 and 3, M1 4,
        // the N1 pair 5 and 6, the SW1A pair 7 and 8 and the W1A pair 9 and 10.
        assertEquals("2 3 | 5 6 | 7 8 | 9 10", GuiDriver.groupsFound(frame, frame.advancedFindDuplicatesButton));
        // The sort rewrites the source file itself, so its first lines show the new order.
        List<String> sorted = Files.readAllLines(Path.of(source));
        assertEquals(List.of("Forename,Surname,Postcode,Email", "Helen,Green,B1 1BB,helen@f.com", "Mary,Jones,EC1A 1BB,mary@b.com",
            "MARY,JONES,EC1A 1BB,mary@b.com", "David,Brown,M1 1AE,david@e.com"), sorted.subList(0, 5));
    }

    @Test
    void advancedSetAllButtonsResetTheTabAndASearchOnNoColumnIsRefused() throws Exception {
        open("criteria_set_all.csv", PEOPLE);
        tab(2);
        JComboBox<?>[] conversions = frame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
        JComboBox<?>[] matching = frame.advancedMainScreenMatchingFunctionEditableComboBox;
        FindDuplicatesCheckBox[] match = frame.advancedMainScreenColumnMatchCheckBoxArrays;
        // These two choices give the reset buttons something to undo.
        choose(conversions[0], "TRIM()");
        choose(matching[1], "SOUNDEX_MATCH()");

        GuiDriver.click(frame, "Set all conversion functions to 'NONE()'.");
        GuiDriver.click(frame, "Set all matching functions to '=()'.");
        GuiDriver.click(frame, "UnSelect all entries on this screen.");
        // Polls for the first and last checkboxes to be cleared before the combo values are read.
        GuiDriver.waitUntil("the tab reset", () -> !match[0].isSelected() && !match[3].isSelected());
        for (int i = 0; i < 4; i++) {
            assertEquals("NONE()", text(conversions[i]));
            assertEquals("=()", text(matching[i]));
            assertEquals("STRING", text(frame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[i]));
        }
        // With no column ticked the button yields this message in place of a list of groups.
        assertEquals("Match Cannot Proceed: At least one column must be matched.", GuiDriver.groupsFound(frame, frame.advancedFindDuplicatesButton));

        // Ticks every column again and turns on merging, which shows a merge combo per column on
        // tab 2.
        GuiDriver.click(frame, "Select all entries in this screen column.");
        GuiDriver.click(frame.otherCriteriaMergeRecordsCheckBox);
        tab(2);
        List<FindDuplicatesComboBox> merges = new ArrayList<>();
        // addAll returns true only when it adds something, so the wait ends on the first lookup
        // that finds showing merge combos and the list never holds duplicates; indexes follow the
        // component search order.
        GuiDriver.waitUntil("the merge functions", () -> merges.addAll(GuiDriver.all(frame.middlePanelTabbedPane, FindDuplicatesComboBox.class, JComboBox::isShowing)));
        choose(merges.get(3), "LONGEST()");
        GuiDriver.click(frame, "Set all merging functions to 'MASTER()'.");
        GuiDriver.waitUntil("every merge function MASTER()", () -> merges.stream().allMatch(m -> "MASTER()".equals(m.getSelectedItem())));
        // With every column ticked and every function reset to =(), only the exact repeat 1/6
        // groups, reported as merged; the LONGEST() choice was overwritten by the set-all button.
        assertEquals("1 6 Merged", GuiDriver.groupsFound(frame, frame.advancedFindDuplicatesButton));
    }

    @Test
    void otherCriteriaLimitTheGroupsShowSingletonsAndMergeRecords() throws Exception {
        // Smith holds records 1, 3 and 6, Jones 2 and 5, while 4 and 7 stand alone.
        open("criteria_other.csv", "Name,Town\nSmith,Leeds\nJones,York\nSmith,Hull\nBrown,Bath\nJones,York\nSmith,Leeds\nGreen,Ely\n");
        // Unticks Town, so only Name is matched.
        GuiDriver.click(frame.basicMainScreenColumnMatchCheckBoxArrays[1]);
        choose(frame.basicMainScreenMatchingFunctionEditableComboBox[0], "=IC()");
        assertEquals("1 3 6 | 2 5", GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton));

        String[] found = new String[6];
        // Spinner order is minimum group size, maximum group size, maximum number of groups and
        // maximum number of records; each row of settings lists its values in that order.
        JSpinner[] limits = {frame.otherCriteriaMinimumSizeOfMatchingGroupSpinner, frame.otherCriteriaMaximumSizeOfMatchingGroupSpinner,
            frame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner, frame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner};
        // Runs 0 and 1 raise the minimum size to 3 and 4; runs 2 to 4 keep minimum 2 and lower one
        // of the other three limits to 2.
        int[][] settings = {{3, 99999, 99999, 99999}, {4, 99999, 99999, 99999}, {2, 2, 99999, 99999}, {2, 99999, 2, 99999}, {2, 99999, 99999, 2}};
        for (int run = 0; run < settings.length; run++) {
            int[] values = settings[run];
            // All four values and the switch to tab 0 are applied in one event-thread task, so the
            // search sees them together.
            SwingUtilities.invokeAndWait(() -> {
                for (int i = 0; i < limits.length; i++) {
                    limits[i].setValue(values[i]);
                }
                frame.middlePanelTabbedPane.setSelectedIndex(0);
            });
            found[run] = GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton);
        }
        // The record limit is still 2 from the last run, so it is raised again before the
        // singleton search.
        GuiDriver.click(frame.otherCriteriaShowSingletonRecordsOnlyCheckBox);
        SwingUtilities.invokeAndWait(() -> {
            limits[3].setValue(99999);
            frame.middlePanelTabbedPane.setSelectedIndex(0);
        });
        found[5] = GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton);
        // Minimum 3 keeps only Smith and minimum 4 finds none; maximum size 2 cuts Smith to 1 3;
        // the group and record limits of 2 each leave 1 3; singletons only lists 4 and 7.
        assertEquals("1 3 6", found[0]);
        assertTrue(found[1].startsWith("Duplicate/Matching Records Found. No Matching Groups Exist: "), found[1]);
        assertEquals(List.of("1 3 | 2 5", "1 3", "1 3", "4 | 7"), List.of(found).subList(2, 6));

        // Merging is offered once singletons are no longer shown alone; here all columns merge, the town from the first slave.
        GuiDriver.click(frame.otherCriteriaShowSingletonRecordsOnlyCheckBox);
        GuiDriver.click(frame.otherCriteriaMergeRecordsCheckBox);
        GuiDriver.click(frame.otherCriteriaMergeAllColumnsRadioButton);
        tab(2);
        // On tab 2 the Town column is unticked, leaving Name as the match.
        GuiDriver.click(frame.advancedMainScreenColumnMatchCheckBoxArrays[1]);
        List<FindDuplicatesComboBox> merges = new ArrayList<>();
        GuiDriver.waitUntil("the merge functions", () -> merges.addAll(GuiDriver.all(frame.middlePanelTabbedPane, FindDuplicatesComboBox.class, JComboBox::isShowing)));
        // The second merge combo belongs to Town; FIRST_SLAVE takes the town of the group's first
        // slave.
        choose(merges.get(1), "FIRST_SLAVE()");
        assertEquals("1 3 6 Merged | 2 5 Merged", GuiDriver.groupsFound(frame, frame.advancedFindDuplicatesButton));
        // Rows 0 to 2 show records 1, 3 and 6 and row 3 their merged row, whose town comes from
        // slave record 3 (Hull); row 7 is the Jones merged row, York from record 5.
        assertEquals("Hull", frame.matchResultsPanel.matchResultsJTable.getValueAt(3, 2));
        assertEquals("York", frame.matchResultsPanel.matchResultsJTable.getValueAt(7, 2));
    }

    // The group limits are the same whether the city is looked up by its exact value (=()) or compared (=IC())

    @Test
    void groupLimitsGiveTheSameGroupsWithExactLookUpAsWithComparison() throws Exception {
        // Leeds holds records 1, 3, 5 and 7 and York 2, 6 and 9; column 0 is unticked below so
        // only City is matched.
        open("criteria_limits.csv", "Name,City\nA,Leeds\nB,York\nC,Leeds\nD,Hull\nE,Leeds\nF,York\nG,Leeds\nH,Bath\nI,York\n");
        GuiDriver.click(frame.basicMainScreenColumnMatchCheckBoxArrays[0]);
        List<String> found = new ArrayList<>();
        // Each pair is maximum group size then maximum number of groups, and each pair runs once
        // with each function, so neighbouring entries in the list must be equal.
        for (int[] limits : new int[][] {{2, 99999}, {99999, 3}, {2, 2}}) {
            for (String matching : List.of("=()", "=IC()")) {
                SwingUtilities.invokeAndWait(() -> {
                    frame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(limits[0]);
                    frame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(limits[1]);
                    frame.middlePanelTabbedPane.setSelectedIndex(0);
                });
                choose(frame.basicMainScreenMatchingFunctionEditableComboBox[1], matching);
                found.add(GuiDriver.groupsFound(frame, frame.basicFindDuplicatesButton));
            }
        }
        // A full group sends later records of its city to groups of their own; the search stops at the first record
        // that needs a group beyond the limit.
        assertEquals(List.of("1 3 | 2 6", "1 3 | 2 6", "1 3 5 7 | 2 6", "1 3 5 7 | 2 6", "1 3", "1 3"), found);
    }

    @Test
    void otherCriteriaTabTurnsOrangeWhenOnlyTheMaximumGroupSizeChanges() throws Exception {
        open("criteria_tab_colour.csv", "Name,Town\nSmith,Leeds\nJones,York\n");
        tab(3);
        Color[] colour = new Color[2];
        // Both colours are read in the same event-thread task as setValue, so the second read sees
        // whatever the spinner's listeners changed at once.
        SwingUtilities.invokeAndWait(() -> {
            colour[0] = frame.middlePanelTabbedPane.getForegroundAt(3);
            frame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(10);
            colour[1] = frame.middlePanelTabbedPane.getForegroundAt(3);
        });
        assertFalse(Color.ORANGE.equals(colour[0]));
        assertEquals(Color.ORANGE, colour[1]);
    }

    @Test
    void generateGivesEachColumnItsDataClassAndMatchingFunctionAndAColumnIsRegenerated() throws Exception {
        open("criteria_generate.csv", PEOPLE);
        tab(2);
        JComboBox<?>[] ruleFiles = frame.advancedMainScreenMatchingRuleFilesEditableComboBoxes;
        JComboBox<?>[] matching = frame.advancedMainScreenMatchingFunctionEditableComboBox;
        GuiDriver.menu(frame, "MatchCriteria", "Generate Match Criteria");
        // Generation is taken as finished once the fourth rule-file combo holds more than two
        // items and no dialog is open.
        GuiDriver.waitUntil("the generated criteria", () -> ruleFiles[3].getItemCount() > 2 && !GuiDriver.isAnyDialogShowing());

        List<String> classes = new ArrayList<>();
        List<String> functions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            classes.add(text(ruleFiles[i]));
            functions.add(text(matching[i]));
        }
        // Each column gets a data class file and a matching function, and the options file kept
        // for this source records the class chosen for column 2.
        assertEquals(List.of("RuleFileDefines_PersonForenames.txt", "RuleFileDefines_PersonSurnames.txt", "RuleFileDefines_Postcode.txt",
            "RuleFileDefines_EmailAddress.txt"), classes);
        assertEquals(List.of("DOUBLE_METAPHONE_MATCH()", "SOUNDEX_MATCH()", "SQUEEZED_MATCH_IC()", "=IC()"), functions);
        // The third item of the postcode combo carries the class name followed by ' : '.
        assertTrue(String.valueOf(ruleFiles[2].getItemAt(2)).startsWith("RuleFileDefines_Postcode : "), String.valueOf(ruleFiles[2].getItemAt(2)));
        assertTrue(Files.readString(Path.of(BASE + "MatchCriteriaOptions/criteria_generate.csv")).contains("[COLUMN_2]          RuleFileDefines_PersonSurnames : "));

        // Changing the surname function and pressing column 2's re-generate button, the second
        // with that tooltip, must bring SOUNDEX_MATCH() back.
        choose(matching[1], "=()");
        GuiDriver.click(GuiDriver.all(frame, AbstractButton.class, b -> "Re-generate match criteria for this column.".equals(b.getToolTipText())).get(1));
        GuiDriver.waitUntil("column 2 regenerated", () -> "SOUNDEX_MATCH()".equals(text(matching[1])) && !GuiDriver.isAnyDialogShowing());
    }

    @Test
    void criteriaAreSavedClearedLoadedEditedAndDeleted() throws Exception {
        open("criteria_file.csv", PEOPLE);
        // Saved criteria are kept under MatchCriteria with the source file's own name.
        File criteria = new File(BASE + "MatchCriteria/criteria_file.csv");
        JComboBox<?> forename = frame.basicMainScreenMatchingFunctionEditableComboBox[0];
        FindDuplicatesCheckBox email = frame.basicMainScreenColumnMatchCheckBoxArrays[3];
        // This sets the forename function to =IC() and unticks email, so the saved file lists
        // column 1 with =IC() and MASTER() and has no column 4 line.
        type(forename, "=IC()");
        GuiDriver.click(email);

        GuiDriver.menu(frame, "MatchCriteria", "Save Match Criteria");
        GuiDriver.saved(criteria.getPath(), "# Mode         : BASIC");
        List<String> lines = Files.readAllLines(criteria.toPath());
        assertTrue(lines.contains("[COLUMN_1]  =IC()  MASTER()"), lines.toString());
        assertFalse(lines.stream().anyMatch(line -> line.startsWith("[COLUMN_4]")), lines.toString());

        // Clearing asks for confirmation, puts =() back with every column ticked, and leaves the
        // saved file on disk.
        GuiDriver.menu(frame, "MatchCriteria", "Clear Match Criteria");
        GuiDriver.answer("Yes");
        GuiDriver.waitUntil("the tab cleared", () -> "=()".equals(text(forename)) && email.isSelected());
        assertTrue(criteria.exists());

        GuiDriver.menu(frame, "MatchCriteria", "Load Match Criteria");
        GuiDriver.waitUntil("the criteria loaded", () -> "=IC()".equals(text(forename)) && !email.isSelected() && !GuiDriver.isAnyDialogShowing());

        // The edited text is saved from the dialog; the test waits on the dialog's static saved
        // flag before reading the file, and closing the dialog reloads the edited criteria into
        // the tab.
        GuiDriver.menu(frame, "MatchCriteria", "Edit Match Criteria");
        JDialog editor = GuiDriver.dialog("Edit MatchCriteria File");
        JTextArea area = GuiDriver.find(editor, JTextArea.class, a -> a.getText().contains("=IC()"));
        SwingUtilities.invokeAndWait(() -> area.setText(area.getText().replace("=IC()", "SOUNDEX_MATCH()")));
        GuiDriver.click(editor, "Save");
        GuiDriver.waitUntil("the criteria saved", () -> EditMatchCriteriaFileDialog.isWasMatchCriteriaSaved);
        assertTrue(Files.readString(criteria.toPath()).contains("SOUNDEX_MATCH()"));
        GuiDriver.click(editor, "Close");
        GuiDriver.waitUntil("the edited criteria loaded", () -> "SOUNDEX_MATCH()".equals(text(forename)) && !GuiDriver.isAnyDialogShowing());

        // The first delete is confirmed, then its second prompt is closed by its window button,
        // which must keep the file.
        GuiDriver.menu(frame, "MatchCriteria", "Delete Match Criteria");
        GuiDriver.answer("Yes");
        JDialog filePrompt = GuiDriver.dialog("Delete Current Match Criteria File");
        SwingUtilities.invokeLater(() -> filePrompt.dispatchEvent(new WindowEvent(filePrompt, WindowEvent.WINDOW_CLOSING)));
        GuiDriver.waitUntil("the file prompt closed", () -> !GuiDriver.isAnyDialogShowing());
        assertTrue(criteria.exists(), "closing the prompt with its close button keeps the file");

        // Answering Yes to both prompts deletes the file and resets the tab as Clear does.
        GuiDriver.menu(frame, "MatchCriteria", "Delete Match Criteria");
        GuiDriver.answer("Yes");
        GuiDriver.answer("Yes");
        GuiDriver.waitUntil("the criteria deleted", () -> !criteria.exists() && "=()".equals(text(forename)) && email.isSelected());
    }
}
