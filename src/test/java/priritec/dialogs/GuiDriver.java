package priritec.dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.IntStream;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import priritec.constants.FindDuplicateRecordsConstants;
import rallevan.TimedMessageDialog;

/**
 * Drives the real program for the tests as a user would: starts the main window as main() does
 * (without the splash screen), clicks menu items and buttons, and answers the dialogs they open.
 * Clicks are queued on the event thread without waiting, because most of them open modal dialogs.
 * The tests run in a copy of the data folder (target/run, see pom.xml).
 */
public final class GuiDriver {

    private static final long TIMEOUT_MS = 60000;

    private GuiDriver() {
    }

    /** Starts the main window afresh: no preferences from an earlier test, every other window closed. */
    public static FindDuplicatesUI start() throws Exception {
        closeAll();
        new File(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_APPLICATION_PREFERENCES_FILE).delete();
        return restart();
    }

    /** Starts the main window again, with the preferences the last session wrote, as after File › Exit. */
    public static FindDuplicatesUI restart() throws Exception {
        closeAll();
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

    /** The text of a file, where a test cannot throw IOException (field initialisers, lambdas). */
    public static String read(Path path) {
        try {
            return Files.readString(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens a comma-delimited file whose first line holds the titles, as a user does through File › New. */
    public static void openDelimitedFile(FindDuplicatesUI frame, String path) throws Exception {
        openDelimitedFile(frame, path, true);
    }

    /** The same, for a file with or without a title line. */
    public static void openDelimitedFile(FindDuplicatesUI frame, String path, boolean titles) throws Exception {
        menu(frame, "File", "New");
        JDialog type = dialog("Select Connection Type");
        click(type, "Connect To A File");
        click(type, "Ok");
        choose(path);
        click(dialog("Select File To Connect To"), "Ok");
        JDialog define = dialog("Define File Type");
        if (titles) {
            click(define, "First Line Of File Contains Field Titles");
        }
        click(define, "Ok");
        waitUntil("the source to load", () -> frame.getJMenuBar().getMenu(1).isEnabled());
    }

    /**
     * Connects to the local test database (.ci/postgres.sh) through File › New › Connect To A Database, typing
     * the user and password, and returns the Connect To Database dialog after pressing its Ok.
     */
    public static JDialog connectToDatabase(FindDuplicatesUI frame, String user, String password) throws Exception {
        menu(frame, "File", "New");
        JDialog type = dialog("Select Connection Type");
        click(type, "Connect To A Database");
        click(type, "Ok");
        JDialog connect = dialog("Connect To Database");
        SwingUtilities.invokeAndWait(() -> {
            List<JTextField> fields = all(connect, JTextField.class, f -> !(f instanceof JPasswordField));
            fields.get(fields.size() - 2).setText("jdbc:postgresql://localhost:5432/fdrtest");
            fields.get(fields.size() - 1).setText(user);
            all(connect, JPasswordField.class, f -> true).get(0).setText(password);
        });
        click(connect, "Ok");
        return connect;
    }

    /** Clicks a menu item found by its text along the menu path, e.g. menu(frame, "File", "Reload Source Data"). */
    public static void menu(JFrame frame, String... path) {
        click(item(frame.getJMenuBar(), path));
    }

    /** The same for a dialog's own menu bar, e.g. menu(dialog, "Edit", "Sort Entries"). */
    public static void menu(JDialog dialog, String... path) {
        click(item(dialog.getJMenuBar(), path));
    }

    /**
     * Right-clicks the table cell as X11 delivers it and clicks the item found by its text along the path in
     * the popup menu that opens, e.g. popup(table, 1, 1, "Prepare To Delete", "Prepare To Delete This Record").
     */
    public static void popup(JTable table, int row, int column, String... path) throws Exception {
        Rectangle cell = table.getCellRect(row, column, true);
        popupAt(table, cell.x + 2, cell.y + 2, path);
    }

    /** The same at x, y of any component, e.g. a text area. */
    public static void popupAt(Component component, int x, int y, String... path) throws Exception {
        clickAt(component, x, y, MouseEvent.BUTTON3);
        MenuElement[] popup = new MenuElement[1];
        waitUntil("a popup menu", () -> {
            MenuElement[] selected = MenuSelectionManager.defaultManager().getSelectedPath();
            popup[0] = selected.length > 0 && ((Component) selected[0]).isShowing() ? selected[0] : null;
            return popup[0] != null;
        });
        AbstractButton item = item(popup[0], path);
        SwingUtilities.invokeAndWait(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        click(item);
    }

    /** Ticks only the given columns (1 = the first source column) on the Basic tab. */
    public static void tick(FindDuplicatesUI frame, int... columns) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < frame.basicMainScreenColumnMatchCheckBoxArrays.length; i++) {
                int column = i + 1;
                if (frame.basicMainScreenColumnMatchCheckBoxArrays[i].isSelected() != IntStream.of(columns).anyMatch(c -> c == column)) {
                    frame.basicMainScreenColumnMatchCheckBoxArrays[i].doClick();
                }
            }
        });
    }

    /**
     * Ticks only the given columns on the Basic tab, presses its Find Duplicates button, accepts the merge
     * notice when Merge Records is ticked, declines the offers to generate match criteria and statistics,
     * and returns the results panel.
     */
    public static MatchResultsPanel findDuplicates(FindDuplicatesUI frame, int... columns) throws Exception {
        tick(frame, columns);
        click(frame.basicFindDuplicatesButton);
        if (frame.otherCriteriaMergeRecordsCheckBox.isSelected()) {
            answer("Yes");
        }
        answer("No");
        answer("No");
        waitUntil("the match results", () -> frame.matchResultsPanel != null && frame.matchResultsPanel.isShowing());
        return frame.matchResultsPanel;
    }

    /**
     * Clicks a FindDuplicateRecords! button and answers what the search asks first: No to generating match criteria or
     * statistics, Yes to overwriting earlier results. Returns the record numbers the new Match Results tab shows, each
     * group's master first and groups apart by "|", or else the title and text of the message that ended the search,
     * answered No or OK.
     */
    public static String groupsFound(FindDuplicatesUI frame, AbstractButton findButton) throws Exception {
        MatchResultsPanel before = frame.matchResultsPanel;
        click(findButton);
        while (true) {
            waitUntil("a question or the match results", () -> showing(JOptionPane.class) != null
                || frame.matchResultsPanel != before && frame.matchResultsPanel != null && frame.matchResultsPanel.isShowing());
            JOptionPane box = showing(JOptionPane.class);
            if (box == null) {
                JTable table = frame.matchResultsPanel.matchResultsJTable;
                StringBuilder groups = new StringBuilder();
                for (int row = 0; row < table.getRowCount(); row++) {
                    String record = String.valueOf(table.getValueAt(row, 0));
                    groups.append(groups.length() == 0 ? "" : " ").append(record.isEmpty() ? "|" : record);
                }
                return groups.toString();
            }
            String title = ((Dialog) SwingUtilities.getWindowAncestor(box)).getTitle();
            if (title.startsWith("Generate") || title.startsWith("Update")) {
                answer("No");
            } else if (title.startsWith("Overwrite")) {
                answer("Yes");
            } else {
                return title + ": " + answer(box.getOptionType() == JOptionPane.YES_NO_OPTION ? "No" : "OK");
            }
        }
    }

    /** The first component of the type in a showing dialog, such as a message box or a file chooser; else null. */
    private static <T extends Component> T showing(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing() && !all(window, type, c -> true).isEmpty()) {
                return all(window, type, c -> true).get(0);
            }
        }
        return null;
    }

    private static AbstractButton item(MenuElement element, String... path) {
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
        return (AbstractButton) element;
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
        click(find(container, AbstractButton.class, b -> b.isShowing() && b.isEnabled()
            && (text.equals(b.getText()) || text.equals(b.getToolTipText()) || text.equals(b.getActionCommand()))));
    }

    /**
     * Clicks the component at x, y as X11 delivers a click: press, release, click, where the press of the
     * right button (MouseEvent.BUTTON3) is the popup trigger. Queued like the other clicks.
     */
    public static void clickAt(Component component, int x, int y, int button) {
        int mask = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
        SwingUtilities.invokeLater(() -> {
            long when = System.currentTimeMillis();
            component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, when, mask, x, y, 1, button == MouseEvent.BUTTON3, button));
            component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, when, 0, x, y, 1, false, button));
            component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, when, 0, x, y, 1, false, button));
        });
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

    /** Whether any dialog shows, such as the progress dialog the program shows while it reads a source. */
    public static boolean isAnyDialogShowing() {
        for (Window window : Window.getWindows()) {
            if (window instanceof Dialog && window.isShowing()) {
                return true;
            }
        }
        return false;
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
        waitUntil("a message box", () -> (pane[0] = showing(JOptionPane.class)) != null);
        String text = String.valueOf(pane[0].getMessage());
        click(pane[0], buttonText);
        return text;
    }

    /** Waits for the showing file chooser and approves the given file. */
    public static void choose(String path) throws Exception {
        JFileChooser[] chooser = new JFileChooser[1];
        waitUntil("a file chooser", () -> (chooser[0] = showing(JFileChooser.class)) != null);
        SwingUtilities.invokeLater(() -> {
            chooser[0].setSelectedFile(new File(path));
            chooser[0].approveSelection();
        });
    }

    /**
     * Waits until the file holds the text and the editor's save has finished: its timed "saved ok" message
     * (TimedMessageDialog) has gone, so a Close clicked next finds nothing left unsaved.
     */
    public static void saved(String path, String text) throws Exception {
        waitUntil(path + " to be saved", () -> new File(path).isFile() && Files.readString(new File(path).toPath()).contains(text)
            && List.of(Window.getWindows()).stream().noneMatch(w -> w instanceof TimedMessageDialog && w.isShowing()));
    }

    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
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
