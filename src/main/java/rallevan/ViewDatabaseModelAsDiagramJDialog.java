/*
 * A dialog that draws a relationships diagram for one database table, chosen from a combo box,
 * inside a scroll pane, with a bottom row of checkboxes, sliders and a Close button. The
 * constructor builds the diagram panel first. When a model file name is given, it validates the
 * file and returns before `setVisible` if the checks fail, so the dialog is not shown. Each
 * listener reads one control and pushes its value into the shared
 * `TableRelationshipsDiagramPanel`; the canvas slider also resizes the panel and scrolls it again.
 * Closing through the button or the window's own control both go through `disposeRoutine`.
 */
package rallevan;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import cyvotia.TableRelationshipsDiagramPanel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public class ViewDatabaseModelAsDiagramJDialog extends FindDuplicatesJDialog {
    
    /**
     * Passes the slider value, 8 to 20, to the panel unchanged.
     */
    private final class FontSizeChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent changeEvent) {
            tableRelationshipsDiagramPanel.setFontSize(fontSizeSlider.getValue());
        }
    }
    
    
    /**
     * Sets the width to the slider value and moves the height by the same amount. For example, a
     * preferred size of 1300x1200 with the slider at 1600 gives a difference of 300, so the new
     * size is 1600x1500.
     */
    private final class CanvasSizeChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent changeEvent) {
            
            Dimension preferredSizeDimension = tableRelationshipsDiagramPanel.getPreferredSize();
            
            double preferredSizeWidth = preferredSizeDimension.getWidth();
            double preferredSizeHeight = preferredSizeDimension.getHeight();
            
            double newWidth = canvasSizeSlider.getValue();
            double difference = newWidth - preferredSizeWidth;
            
            preferredSizeWidth = preferredSizeWidth + difference;
            preferredSizeHeight = preferredSizeHeight + difference;
            
            tableRelationshipsDiagramPanel.setPreferredSize(new Dimension((int) preferredSizeWidth, (int) preferredSizeHeight));
            
            // Setting the viewport view again makes the scroll pane take up the new preferred size
            // for its scroll range.
            editDatabaseModelFileTextAreaScrollPane.setViewportView(tableRelationshipsDiagramPanel);
            
            // The scroll target uses the panel's current laid-out size, not the preferred size
            // just set: half of each dimension plus 300. A 1300x1200 panel gives the point (950,
            // 900).
            Point scrollPoint = new Point(tableRelationshipsDiagramPanel.getWidth() / 2 + 300, tableRelationshipsDiagramPanel.getHeight() / 2 + 300);
            
            tableRelationshipsDiagramPanel.scrollRectToVisible(new Rectangle(scrollPoint));
            
            repaint();
        }
    }
    
    
    /**
     * Required because the constructor sets `DO_NOTHING_ON_CLOSE`; without it, the window's close
     * control would do nothing.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter {
        public void windowClosing(WindowEvent windowEvent) {
            disposeRoutine();
        }
    }
    
    
    private final class ShowRelationshipsCheckBoxItemListener implements ItemListener {
        public void itemStateChanged(ItemEvent itemEvent) {
            tableRelationshipsDiagramPanel.setShowRelationships(showRelationshipsCheckBox.isSelected());
        }
    }
    
    
    private final class ShowColumnsCheckBoxItemListener implements ItemListener {
        public void itemStateChanged(ItemEvent itemEvent) {
            tableRelationshipsDiagramPanel.setShowJoinColumns(showColumnsCheckBox.isSelected());
        }
    }
    
    
    private final class ShowRowCountsCheckBoxItemListener implements ItemListener {
        public void itemStateChanged(ItemEvent itemEvent) {
            tableRelationshipsDiagramPanel.setRowCounts(showRowCountsCheckBox.isSelected());
        }
    }
    
    
    private final class CloseActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            disposeRoutine();
        }
    }
    
    
    /**
     * Fires on every selection change. An empty-string item is ignored, leaving the diagram on the
     * previous table.
     */
    private final class AvailableTablesComboBoxActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            if (!tablesComboBox.getSelectedItem().toString().equals("")) {
                tableRelationshipsDiagramPanel.setSchemaAndTableName(tablesComboBox.getSelectedItem().toString());
            }
        }
    }
    
    
    private FindDuplicatesJScrollPane editDatabaseModelFileTextAreaScrollPane = null;
    private final FindDuplicatesJFrame parentFrame;
    private final TableRelationshipsDiagramPanel tableRelationshipsDiagramPanel;
    private final FindDuplicatesComboBox tablesComboBox;
    private FindDuplicatesCheckBox showRelationshipsCheckBox;
    private FindDuplicatesCheckBox showColumnsCheckBox;
    private FindDuplicatesCheckBox showRowCountsCheckBox;
    private JSlider fontSizeSlider;
    private JSlider canvasSizeSlider;
    
    
    /**
     * The table and the two column indices are passed straight to the diagram panel. Only the
     * model file name is checked here, and only when it is non-empty.
     */
    public ViewDatabaseModelAsDiagramJDialog(final FindDuplicatesJFrame parentFrame, final String databaseModelFileName, final String schemaAndTableName,
            final String[] tablesAvailableToModel, final JTable table, final int columnContainingTableName, final int columnContainingRowCount) {
        super(parentFrame, "View Table Relationships Diagram", true);
        
        this.parentFrame = parentFrame;
        
        setLayout(new BorderLayout());
        
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        
        gridBagConstraints.gridx = 0;
        
        gridBagConstraints.gridy = 0;
        
        final JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        northPanel.setBorder(BorderFactory.createTitledBorder(""));
        
        northPanel.add(new FindDuplicatesJLabel("Table To Model : "));
        
        tablesComboBox = new FindDuplicatesComboBox(tablesAvailableToModel);
        
        // The selection is set before the listener is added, so this initial choice does not call
        // `setSchemaAndTableName`; the panel instead gets the table name through its constructor.
        tablesComboBox.setSelectedItem(schemaAndTableName);
        
        tablesComboBox.setPreferredSize(new Dimension(300, 25));
        
        tablesComboBox.addActionListener(new AvailableTablesComboBoxActionListener());
        
        northPanel.add(tablesComboBox);
        
        tableRelationshipsDiagramPanel = new TableRelationshipsDiagramPanel(parentFrame, databaseModelFileName, schemaAndTableName, table,
                columnContainingTableName, columnContainingRowCount, false);
        
        // Matches the canvas slider's starting value of 1300, so the first slider move computes
        // its difference from the size actually in use.
        tableRelationshipsDiagramPanel.setPreferredSize(new Dimension(1300, 1200));
        
        editDatabaseModelFileTextAreaScrollPane = new FindDuplicatesJScrollPane(tableRelationshipsDiagramPanel);
        
        editDatabaseModelFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(""));
        
        // The wait cursor covers the file checks below. The cursor is reset on the
        // missing-or-unreadable path and on success.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        
        // An empty file name skips every file check, and the dialog is built and shown directly.
        if (!databaseModelFileName.equals("")) {
            
            final File databaseModelFile = new File(databaseModelFileName);
            
            // A missing or unreadable file gets its message from the checking method; a read-only
            // file gets its message here. Each return comes before setVisible, so the dialog is
            // never shown.
            if (!databaseModelFile.exists() || !databaseModelFile.canRead()) {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                openFindDuplicatesDatabaseModelFileAction(databaseModelFileName);
                return;
            } else if (!databaseModelFile.canWrite()) {
                MessageLogger.showMessage(parentFrame, "File :-\n\n" + databaseModelFileName + "\n\n" + "exists but cannot be written.", "File Cannot Be Written",
                        1);
                return;
            }
            
            // This second call adds the directory and size checks, which the checks above do not
            // make. An oversized file only produces a warning here and still lets construction
            // continue.
            if (!openFindDuplicatesDatabaseModelFileAction(databaseModelFileName)) {
                return;
            }
        }
        
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        
        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        southPanel.setBorder(BorderFactory.createTitledBorder(""));
        
        showRelationshipsCheckBox = new FindDuplicatesCheckBox("Show Relationships", true);
        
        showRelationshipsCheckBox.addItemListener(new ShowRelationshipsCheckBoxItemListener());
        
        southPanel.add(showRelationshipsCheckBox);
        
        showRelationshipsCheckBox.setBackground(southPanel.getBackground());
        
        showColumnsCheckBox = new FindDuplicatesCheckBox("Show Join Columns", true);
        
        showColumnsCheckBox.addItemListener(new ShowColumnsCheckBoxItemListener());
        
        southPanel.add(showColumnsCheckBox);
        
        showColumnsCheckBox.setBackground(southPanel.getBackground());
        
        showRowCountsCheckBox = new FindDuplicatesCheckBox("Show Row Counts", true);
        
        showRowCountsCheckBox.addItemListener(new ShowRowCountsCheckBoxItemListener());
        
        southPanel.add(showRowCountsCheckBox);
        
        showRowCountsCheckBox.setBackground(southPanel.getBackground());
        
        // Font sizes run from 8 to 20, starting at 12.
        fontSizeSlider = new JSlider(8, 20, 12);
        
        fontSizeSlider.setPaintLabels(true);
        
        fontSizeSlider.setPaintTicks(true);
        
        fontSizeSlider.setSnapToTicks(true);
        
        fontSizeSlider.setFocusable(false);
        
        fontSizeSlider.addChangeListener(new FontSizeChangeListener());
        
        southPanel.add(new FindDuplicatesJLabel("   Font Size "));
        
        southPanel.add(fontSizeSlider);
        
        // Canvas widths run from 800 to 3000, starting at 1300 to match the panel's initial
        // preferred width.
        canvasSizeSlider = new JSlider(800, 3000, 1300);
        
        canvasSizeSlider.setPaintLabels(true);
        
        canvasSizeSlider.setPaintTicks(true);
        
        canvasSizeSlider.setSnapToTicks(true);
        
        canvasSizeSlider.addChangeListener(new CanvasSizeChangeListener());
        
        canvasSizeSlider.setFocusable(false);
        
        southPanel.add(new FindDuplicatesJLabel("   Canvas Size "));
        
        southPanel.add(canvasSizeSlider);
        
        final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        
        closeButton.setMnemonic('C');
        
        closeButton.addActionListener(new CloseActionListener());
        
        southPanel.add(closeButton);
        
        add(BorderLayout.NORTH, northPanel);
        
        add(BorderLayout.CENTER, editDatabaseModelFileTextAreaScrollPane);
        
        add(BorderLayout.SOUTH, southPanel);
        
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        
        addWindowListener(new WindowClosingWindowAdapter());
        
        // The dialog opens at the parent frame's full size, centred on it.
        setSize(parentFrame.getWidth(), parentFrame.getHeight());
        
        setLocationRelativeTo(parentFrame);
        
        // The same aim as in the canvas listener: half the panel's current width and height, plus
        // 300 in each direction.
        Point scrollPoint = new Point(tableRelationshipsDiagramPanel.getWidth() / 2 + 300, tableRelationshipsDiagramPanel.getHeight() / 2 + 300);
        
        tableRelationshipsDiagramPanel.scrollRectToVisible(new Rectangle(scrollPoint));
        
        // Runs before `setVisible`, so its result is ready before the dialog appears.
        tableRelationshipsDiagramPanel.doTooManyRelationshipsCheck();
        
        setVisible(true);
    }
    
    
    /**
     * The single exit used by both the Close button and the window adapter.
     */
    private void disposeRoutine() {
        dispose();
    }
    
    
    /**
     * Checks run in order: existence, readability, directory, size. The first failure shows a
     * message and returns false. An oversized file only warns and falls through to return true.
     */
    private boolean openFindDuplicatesDatabaseModelFileAction(final String databaseModelFileName) {
        final File databaseModelFile = new File(databaseModelFileName);
        
        if (!databaseModelFile.exists()) {
            MessageLogger.showMessage(parentFrame, "File :-\n\n" + databaseModelFileName + "\n\n" + " does not exist.",
                    BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), 1);
            return false;
        } else if (!databaseModelFile.canRead()) {
            MessageLogger.showMessage(parentFrame, "File :-\n\n" + databaseModelFileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read",
                    1);
            return false;
        } else if (databaseModelFile.isDirectory()) {
            MessageLogger.showMessage(parentFrame, "File :-\n\n" + databaseModelFileName + "\n\n" + "Is a directory, not a file.", "Directory Not File",
                    1);
            return false;
        } else if (databaseModelFile.length() > 128_000_000L) {
            MessageLogger.showMessage(parentFrame, "File :-\n\n" + databaseModelFileName + "\n\n" + " might be too big to load.\n\n"
                    + "You might wish to view / edit the file with another program, such as a file viewer,\n" + "editor or word processor.\n\n"
                    + "However, " + parentFrame.systemCalledByModuleName + " will try to load the file.\n\n", "Large Table Relationships File",
                    1);
        }
        
        return true;
    }
    
}
