package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import priritec.constants.FindDuplicateRecordsConstants;

/**
 * Test › Test GUI, the program's scripted run, from a fresh data folder. Its pauses are fixed in
 * the code (about five minutes); the test only answers its questions as a user does and waits for the end.
 */
class TestGuiTest {

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    @Test
    void theScriptedRunFindsTheThreeDuplicatesOfTheExampleFileInEachModeFromAFreshDataFolder() throws Exception {
        String base = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;
        // As in a fresh data folder, the program has written nothing about the example file, so the run meets
        // Define File Type.
        for (String folder : List.of("SourceFileDefinitions", "MatchCriteria", "MatchCriteriaOptions")) {
            new File(base + folder + "/ExampleSourceFile6_500_Records_3_Duplicates.txt").delete();
        }
        FindDuplicatesUI frame = GuiDriver.start();
        // The Test menu is enabled once a source is loaded; this one leaves the example file undefined.
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("testgui_first.csv", "FORENAME,TOWN\nWilliam,York\nBill,Leeds\n"));
        GuiDriver.menu(frame, "Test", "Test GUI");
        GuiDriver.answer("Yes");

        List<MatchResultsPanel> panels = new ArrayList<>();
        List<Integer> groups = new ArrayList<>();
        long end = System.currentTimeMillis() + 10 * 60000;
        boolean[] running = {true};
        JDialog[] question = new JDialog[1];
        while (running[0] && System.currentTimeMillis() < end) {
            SwingUtilities.invokeAndWait(() -> {
                running[0] = frame.inTestGUI;
                if (frame.matchResultsPanel != null && frame.matchResultsPanel.isShowing() && !panels.contains(frame.matchResultsPanel)) {
                    panels.add(frame.matchResultsPanel);
                    groups.add(frame.getMatchingGroups());
                }
                question[0] = null;
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && "Generate Statistics Now ?".equals(((JDialog) window).getTitle())) {
                        question[0] = (JDialog) window;
                    }
                }
            });
            // Each search asks whether to generate statistics first; the user declines.
            if (question[0] != null) {
                GuiDriver.click(question[0], "No");
            }
            Thread.sleep(500);
        }
        assertEquals(List.of(3, 3, 3), groups);
    }
}
