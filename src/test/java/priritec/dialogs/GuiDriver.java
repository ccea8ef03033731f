package priritec.dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import priritec.constants.FindDuplicateRecordsConstants;

/**
 * Drives the real program for the tests as a user would: starts the main window as main() does
 * (without the splash screen), clicks menu items and buttons, and answers the dialogs they open.
 * Clicks are queued on the event thread without waiting, because most of them open modal dialogs.
 * The tests run in a copy of the data folder (target/run, see pom.xml).
 */
public final class GuiDriver {

    public static final long TIMEOUT_MS = 60000;

    private GuiDriver() {
    }

    /** Starts the main window afresh: no preferences from an earlier test, every other window closed. */
    public static FindDuplicatesUI start() throws Exception {
        closeAll();
        new File(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_APPLICATION_PREFERENCES_FILE).delete();
        FindDuplicatesUI[] frame = new FindDuplicatesUI[1];
        Thread starter = new Thread(() -> frame[0] = new FindDuplicatesUI(false));
        starter.start();
        starter.join(TIMEOUT_MS);
        waitUntil("the main window", () -> frame[0] != null && frame[0].isShowing());
        return frame[0];
    }

    /** Disposes every window left open, main window included, without its exit routine. */
    public static void closeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    /** A copy of text as a file in the data folder's SourceFiles folder, returned as its path. */
    public static String sourceFile(String name, String text) throws Exception {
        File file = new File(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "SourceFiles/" + name);
        Files.writeString(file.toPath(), text);
        return file.getPath().replace('\\', '/');
    }

    /** Clicks a menu item found by its text along the menu path, e.g. menu(frame, "File", "Reload Source Data"). */
    public static void menu(JFrame frame, String... path) {
        MenuElement element = frame.getJMenuBar();
        for (String text : path) {
            MenuElement next = null;
            for (MenuElement child : children(element)) {
                if (child instanceof JMenuItem && text.equals(((JMenuItem) child).getText())) {
                    next = child;
                }
            }
            if (next == null) {
                throw new AssertionError("no menu item '" + text + "' in " + String.join(" > ", path));
            }
            element = next;
        }
        click((AbstractButton) element);
    }

    private static List<MenuElement> children(MenuElement element) {
        List<MenuElement> children = new ArrayList<>();
        for (MenuElement child : element.getSubElements()) {
            if (child instanceof JPopupMenu) {
                children.addAll(List.of(child.getSubElements()));
            } else {
                children.add(child);
            }
        }
        return children;
    }

    /** Queues a click on the event thread and returns at once. */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Clicks the showing, enabled button of the container whose text or tooltip is the given text. */
    public static void click(Container container, String text) throws Exception {
        click(button(container, text));
    }

    public static AbstractButton button(Container container, String text) throws Exception {
        return find(container, AbstractButton.class, b -> b.isShowing() && b.isEnabled()
            && (text.equals(b.getText()) || text.equals(b.getToolTipText()) || text.equals(b.getActionCommand())));
    }

    /** Waits for a showing component of the type that passes the test, anywhere in the container. */
    public static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) throws Exception {
        List<T> found = new ArrayList<>();
        waitUntil("a " + type.getSimpleName() + " in " + container.getName(), () -> {
            found.clear();
            collect(container, type, test, found);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    public static <T extends Component> List<T> all(Container container, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        collect(container, type, test, found);
        return found;
    }

    private static <T extends Component> void collect(Component component, Class<T> type, Predicate<T> test, List<T> found) {
        if (type.isInstance(component) && test.test(type.cast(component))) {
            found.add(type.cast(component));
        }
        if (component instanceof JMenu) {
            for (Component child : ((JMenu) component).getMenuComponents()) {
                collect(child, type, test, found);
            }
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                collect(child, type, test, found);
            }
        }
    }

    /** Waits for a showing dialog whose title holds the given text. */
    public static JDialog dialog(String titlePart) throws Exception {
        JDialog[] found = new JDialog[1];
        waitUntil("a dialog titled '" + titlePart + "'", () -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && ((Dialog) window).getTitle() != null
                    && ((Dialog) window).getTitle().contains(titlePart)) {
                    found[0] = (JDialog) window;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a showing message or question box, returns its text and answers it with the given button. */
    public static String answer(String buttonText) throws Exception {
        JOptionPane[] pane = new JOptionPane[1];
        waitUntil("a message box", () -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    List<JOptionPane> panes = all((JDialog) window, JOptionPane.class, p -> true);
                    if (!panes.isEmpty()) {
                        pane[0] = panes.get(0);
                        return true;
                    }
                }
            }
            return false;
        });
        String text = String.valueOf(pane[0].getMessage());
        click(pane[0], buttonText);
        return text;
    }

    /** Waits for the showing file chooser and approves the given file. */
    public static void choose(String path) throws Exception {
        JFileChooser chooser = null;
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (chooser == null && System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog) {
                    List<JFileChooser> choosers = all((JDialog) window, JFileChooser.class, c -> true);
                    if (!choosers.isEmpty()) {
                        chooser = choosers.get(0);
                    }
                }
            }
            Thread.sleep(100);
        }
        if (chooser == null) {
            throw new AssertionError("no file chooser");
        }
        JFileChooser showing = chooser;
        SwingUtilities.invokeLater(() -> {
            showing.setSelectedFile(new File(path));
            showing.approveSelection();
        });
    }

    public static void waitUntil(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            Boolean[] done = new Boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    done[0] = condition.call();
                } catch (Exception e) {
                    done[0] = false;
                }
            });
            if (done[0]) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
