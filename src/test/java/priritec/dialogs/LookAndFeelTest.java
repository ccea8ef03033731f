/*
 * Drives the running program through GuiDriver to choose Nimbus from the Edit menu. It exits
 * through SessionTest and checks that the preferences file names Nimbus. It then sets the starting
 * look and feel back and restarts, expecting Nimbus to be in effect again with its menu item
 * selected.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Edit › Set Look And Feel, kept across a restart. */
class LookAndFeelTest {

    /**
     * Captured when JUnit builds the test instance, before any menu choice, so it holds the look
     * and feel the run began with.
     */
    private final String lookAndFeel = UIManager.getLookAndFeel().getClass().getName();

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
        // UIManager state is JVM-wide, so putting the captured one back keeps Nimbus from carrying
        // into later tests.
        UIManager.setLookAndFeel(lookAndFeel);
    }

    @Test
    void aLookAndFeelChosenIsKeptAcrossARestart() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, GuiDriver.sourceFile("look_and_feel.csv", "ID,NAME\n1,Ann\n2,Bob\n"));
        GuiDriver.menu(frame, "Edit", "Set Look And Feel", "Nimbus");
        GuiDriver.waitUntil("the Nimbus look and feel", () -> UIManager.getLookAndFeel().getName().equals("Nimbus"));
        SessionTest.exit(frame);
        assertTrue(Files.readString(SessionTest.PREFERENCES).contains("LookAndFeel               : Nimbus"), Files.readString(SessionTest.PREFERENCES));

        // A new run of the program starts in the default look and feel.
        UIManager.setLookAndFeel(lookAndFeel);
        FindDuplicatesUI again = GuiDriver.restart();
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        assertTrue(GuiDriver.find(again, JMenuItem.class, m -> "Nimbus".equals(m.getText())).isSelected());
    }
}
