/*
 * Shows a modal list of schema, table or column names taken from the parent frame's database
 * connector, and appends the user's choices to a caller's text field as a comma-separated list.
 * Each constructor builds, packs and shows the dialog itself. OK and a double-click on an entry
 * both append names, tell whichever filters panel was passed in through processThisEvent, and
 * close. Cancel and the window close button only close, and every closing path goes through
 * disposeRoutine.
 */
package rallevan;

import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import cyvotia.DSBObjectFiltersPanel;
import cyvotia.GenericObjectFiltersPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Displays a list of all currently known object types (e.g., column types, schema names, etc.) for the user to choose.
 */
public class BrowseDatabaseObjectTypesDialog extends JDialog {

    /**
     * Field the chosen names are written into; results reach the caller only through edits to this
     * field.
     */
    private final FindDuplicatesTextField sourceTextField;
    private final FindDuplicatesJList listOfObjectsJList;
    /**
     * Each constructor sets one of these two panels from its argument and the other to null; the
     * listeners test both for null, so only the panel given is notified.
     */
    private final GenericObjectFiltersPanel genericFiltersPanel;
    private final DSBObjectFiltersPanel dsbFiltersPanel;

    public BrowseDatabaseObjectTypesDialog(FindDuplicatesJFrame parentFrame, GenericObjectFiltersPanel genericFiltersPanel, FindDuplicatesTextField sourceTextField, String databaseObjectType) {
        super(parentFrame, "Browse", true);

        this.genericFiltersPanel = genericFiltersPanel;
        this.dsbFiltersPanel = null;
        this.sourceTextField = sourceTextField;

        this.setLayout(new BorderLayout());

        String[] listContents;
        // The type key picks which connector query fills the list; any other key gives a list with
        // a single empty entry.
        if (databaseObjectType.equals("SCHEMA_NAMES")) {
            listContents = parentFrame.databaseConnector.getListOfSchemas();
        } else if (databaseObjectType.equals("TABLE_NAMES")) {
            listContents = parentFrame.databaseConnector.getListOfTables();
        } else if (databaseObjectType.equals("COLUMN NAMES")) {
            listContents = parentFrame.databaseConnector.getListOfColumns();
        } else {
            listContents = new String[]{""};
        }
        this.listOfObjectsJList = new FindDuplicatesJList(listContents);

        this.listOfObjectsJList.addMouseListener(this.new ListOfObjectsJListMouseListener());

        JScrollPane centerPanelScroller = new JScrollPane(this.listOfObjectsJList);
        // Preselects the first entry so that pressing OK or Enter straight away appends it instead
        // of being ignored.
        this.listOfObjectsJList.setSelectedIndex(0);

        /* Add two buttons */
        JPanel southJPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southJPanel.setBorder(BorderFactory.createTitledBorder(""));

        FindDuplicatesUIOKButton okJButton = new FindDuplicatesUIOKButton();
        okJButton.setMnemonic('O');
        okJButton.addActionListener(this.new OkActionListener());
        southJPanel.add(okJButton);
        this.getRootPane().setDefaultButton(okJButton);

        FindDuplicatesUICancelButton cancelJButton = new FindDuplicatesUICancelButton();
        cancelJButton.setMnemonic('C');
        cancelJButton.addActionListener(this.new CancelActionListener());
        southJPanel.add(cancelJButton);

        this.add("Center", centerPanelScroller);
        this.add("South", southJPanel);

        // Closing the window does nothing by itself; the adapter added next routes it to
        // disposeRoutine, just like Cancel.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(this.new WindowClosingWindowAdapter());

        this.pack();
        this.setLocationRelativeTo(parentFrame);
        // Because the dialog is modal, this call blocks until it is disposed, so the caller's code
        // after the constructor runs only once the user has finished.
        this.setVisible(true);
    }

    /**
     * Same layout and behaviour as the other constructor, but the panel notified after a choice is
     * a DSB filters panel instead of a generic one.
     */
    public BrowseDatabaseObjectTypesDialog(FindDuplicatesJFrame parentFrame, DSBObjectFiltersPanel dsbFiltersPanel, FindDuplicatesTextField sourceTextField, String databaseObjectType) {
        super(parentFrame, "Browse", true);

        this.dsbFiltersPanel = dsbFiltersPanel;
        this.genericFiltersPanel = null;
        this.sourceTextField = sourceTextField;

        this.setLayout(new BorderLayout());

        String[] listContents;
        if (databaseObjectType.equals("SCHEMA_NAMES")) {
            listContents = parentFrame.databaseConnector.getListOfSchemas();
        } else if (databaseObjectType.equals("TABLE_NAMES")) {
            listContents = parentFrame.databaseConnector.getListOfTables();
        } else if (databaseObjectType.equals("COLUMN NAMES")) {
            listContents = parentFrame.databaseConnector.getListOfColumns();
        } else {
            listContents = new String[]{""};
        }
        this.listOfObjectsJList = new FindDuplicatesJList(listContents);

        this.listOfObjectsJList.addMouseListener(this.new ListOfObjectsJListMouseListener());

        JScrollPane centerPanelScroller = new JScrollPane(this.listOfObjectsJList);
        this.listOfObjectsJList.setSelectedIndex(0);

        /* Add two buttons */
        JPanel southJPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southJPanel.setBorder(BorderFactory.createTitledBorder(""));

        FindDuplicatesUIOKButton okJButton = new FindDuplicatesUIOKButton();
        okJButton.setMnemonic('O');
        okJButton.addActionListener(this.new OkActionListener());
        southJPanel.add(okJButton);
        this.getRootPane().setDefaultButton(okJButton);

        FindDuplicatesUICancelButton cancelJButton = new FindDuplicatesUICancelButton();
        cancelJButton.setMnemonic('C');
        cancelJButton.addActionListener(this.new CancelActionListener());
        southJPanel.add(cancelJButton);

        this.add("Center", centerPanelScroller);
        this.add("South", southJPanel);

        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(this.new WindowClosingWindowAdapter());

        this.pack();
        this.setLocationRelativeTo(parentFrame);
        this.setVisible(true);
    }

    private final class OkActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // With nothing selected the click is ignored and the dialog stays open.
            if (BrowseDatabaseObjectTypesDialog.this.listOfObjectsJList.getSelectedValues().length < 1) {
                return;
            } else {
                // Non-empty text not already ending in a comma gets ", " so the new names begin a
                // fresh entry; text that is blank or ends in a comma is left unchanged.
                if ((!BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim().equals("")) && (!BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim().endsWith(","))) {
                    BrowseDatabaseObjectTypesDialog.this.sourceTextField.setText(BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim() + ", ");
                } 
                // Each selected name is appended with a trailing comma; with text "a" and
                // selections x and y, the field goes from "a, " to "a, x,y,".
                for (int i = 0; i < BrowseDatabaseObjectTypesDialog.this.listOfObjectsJList.getSelectedValues().length; i++) {
                    BrowseDatabaseObjectTypesDialog.this.sourceTextField.setText(BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText() + BrowseDatabaseObjectTypesDialog.this.listOfObjectsJList.getSelectedValues()[i].toString() + ",");
                }
                // Removes the final comma, so the example above ends as "a, x,y"; the trim before
                // it also drops surrounding spaces from the stored text.
                if (BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim().endsWith(",")) {
                    String tmpText = BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim();
                    tmpText = tmpText.substring(0, tmpText.length() - 1);
                    BrowseDatabaseObjectTypesDialog.this.sourceTextField.setText(tmpText);
                }
                // Lets the filters panel react to the new field text before the dialog goes away.
                if (BrowseDatabaseObjectTypesDialog.this.genericFiltersPanel != null)
                    BrowseDatabaseObjectTypesDialog.this.genericFiltersPanel.processThisEvent();
                if (BrowseDatabaseObjectTypesDialog.this.dsbFiltersPanel != null)
                    BrowseDatabaseObjectTypesDialog.this.dsbFiltersPanel.processThisEvent();
                BrowseDatabaseObjectTypesDialog.this.disposeRoutine();
            }
        }
    }

    /**
     * Cancel closes without touching the text field.
     */
    private final class CancelActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            BrowseDatabaseObjectTypesDialog.this.disposeRoutine();
        }
    }

    private final class WindowClosingWindowAdapter extends WindowAdapter {

        @Override
        public void windowClosing(WindowEvent event) {
            BrowseDatabaseObjectTypesDialog.this.disposeRoutine();
        }
    }

    private final class ListOfObjectsJListMouseListener extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent mouseEvent) {
            if (mouseEvent.getClickCount() == 2) {
                // A double-click uses the same separator rule as OK but appends only
                // getSelectedValue, the first selected entry, even when several are selected.
                if ((!BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim().equals("")) && (!BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim().endsWith(",")))
                    BrowseDatabaseObjectTypesDialog.this.sourceTextField.setText(BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim() + ", ");
                BrowseDatabaseObjectTypesDialog.this.sourceTextField.setText(BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText() + BrowseDatabaseObjectTypesDialog.this.listOfObjectsJList.getSelectedValue().toString() + ",");
                // Drops the comma just added; for example, blank text plus entry x ends as "x".
                if (BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim().endsWith(",")) {
                    String tmpText = BrowseDatabaseObjectTypesDialog.this.sourceTextField.getText().trim();
                    tmpText = tmpText.substring(0, tmpText.length() - 1);
                    BrowseDatabaseObjectTypesDialog.this.sourceTextField.setText(tmpText);
                }
                if (BrowseDatabaseObjectTypesDialog.this.genericFiltersPanel != null)
                    BrowseDatabaseObjectTypesDialog.this.genericFiltersPanel.processThisEvent();
                if (BrowseDatabaseObjectTypesDialog.this.dsbFiltersPanel != null)
                    BrowseDatabaseObjectTypesDialog.this.dsbFiltersPanel.processThisEvent();
                // Closes right after the double-click, so one double-click both picks and
                // confirms.
                BrowseDatabaseObjectTypesDialog.this.disposeRoutine();
            }
        }
    }

    /**
     * Single close point for OK, Cancel, the window close button and double-click; dispose ends
     * the modal wait in the constructor and releases the dialog's window.
     */
    void disposeRoutine() {
        this.dispose();
    }
}
