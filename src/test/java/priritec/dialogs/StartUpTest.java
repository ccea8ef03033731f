/*
 * Starts the program without loading a source and checks that its menu bar has File and Help and
 * that no dialog, such as an error report, is showing.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JMenu;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The program starts from the shipped data folder, with its menus and no error dialog. */
class StartUpTest {

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    @Test
    void startOpensTheMainWindowWithItsMenusAndNoErrorDialog() throws Exception {
        FindDuplicatesUI frame = GuiDriver.start();
        List<String> menus = new ArrayList<>();
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = frame.getJMenuBar().getMenu(i);
            // A disabled menu gets "(off)" added to its name, so a disabled File or Help fails the
            // contains check.
            menus.add(menu.getText() + (menu.isEnabled() ? "" : "(off)"));
        }
        assertTrue(menus.contains("File") && menus.contains("Help"), menus.toString());
        List<String> dialogs = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) {
                dialogs.add(((JDialog) window).getTitle());
            }
        }
        // Comparing with an empty list makes a failure print the titles of the dialogs that were
        // showing.
        assertEquals(List.of(), dialogs);
    }
}
