/*
 * Asks the user whether data will come from a database or from a file, and builds, configures and
 * shows the whole dialog inside its constructor. The two radio buttons start from the parent
 * frame's current table and source file names, then are overridden by what
 * SupportedDatabaseFormats says is feasible. OK writes the choice into the parent frame's
 * isConnectedToDatabase flag and opens the matching connection dialog, re-showing this one if no
 * connection results. The module name in systemCalledByModuleName decides whether closing just
 * disposes the dialog or exits the application.
 */
package rallevan;

import com.cydario.bosscat.BossCatSleep;
import com.cydario.constants.supported.SupportedDatabaseFormats;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIExitApplicationButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 *
 * SelectConnectionTypeDialog.java
 *
 * This class asks the user whether they intend to load their data
 * from a database or from a file
 *
 *
 */
public class SelectConnectionTypeDialog extends FindDuplicatesJDialog {

    /**
     * Kept as a field because okAction reads its selection. The file button needs no field: the
     * group keeps the two exclusive, so the database button's state alone decides the route.
     */
    private final FindDuplicatesJRadioButton connectToDatabaseRadioButton;
    private final FindDuplicatesJFrame parentFrame;

    private final class WindowClosingWindowAdapter extends WindowAdapter {

        @Override
        public void windowClosing(WindowEvent evt) {
            if (!parentFrame.systemCalledByModuleName.equals("FindDuplicateRecords")) {
                exitApplicationRoutine();
            } else {
                closeAction();
            }
        }
    }

    private final class ExitActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            exitApplicationRoutine();
        }
    }

    private final class CloseActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            closeAction();
        }
    }

    private final class OkActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            okAction();
        }
    }

    public SelectConnectionTypeDialog(final FindDuplicatesJFrame parentFrame) {
        super(parentFrame, "Select Connection Type", true);
        this.parentFrame = parentFrame;
        setLayout(new BorderLayout());
        final JPanel centerPanel = new JPanel(new GridBagLayout());
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        centerPanel.setBorder(BorderFactory.createTitledBorder(""));
        /*
         * Have the 'Connect To A Database' radio button selected by default
         * only if a database connection is feasible and either a table name
         * is already set or no source file name is
         */
        connectToDatabaseRadioButton = new FindDuplicatesJRadioButton("Connect To A Database", SupportedDatabaseFormats.isADatabaseConnectionFeasible(parentFrame) && (!parentFrame.tableName.equals("") || parentFrame.sourceFileName.equals("")));
        connectToDatabaseRadioButton.setToolTipText("Connect to a database, such as Oracle, MySQL, Ingres, Postgres or SQL Server");
        connectToDatabaseRadioButton.setFont(new Font(connectToDatabaseRadioButton.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        centerPanel.add(connectToDatabaseRadioButton, gridBagConstraints);
        gridBagConstraints.gridy = 1;
        // Starts as the opposite of the database button, so exactly one of the two is selected
        // before the ButtonGroup takes over.
        final FindDuplicatesJRadioButton connectToFileRadioButton = new FindDuplicatesJRadioButton("Connect To A File", !connectToDatabaseRadioButton.isSelected());
        connectToFileRadioButton.setToolTipText("Connect to a CSV file, a delimited text file, or a text file with fixed length records.");
        centerPanel.add(connectToFileRadioButton, gridBagConstraints);
        connectToFileRadioButton.setFont(new Font(connectToFileRadioButton.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        final ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(connectToDatabaseRadioButton);
        buttonGroup.add(connectToFileRadioButton);
        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));
        final FindDuplicatesUIOKButton okButton = new FindDuplicatesUIOKButton();
        okButton.setMnemonic('O');
        okButton.addActionListener(new OkActionListener());
        southPanel.add(okButton);
        // Pressing Enter anywhere in the dialog fires okAction.
        getRootPane().setDefaultButton(okButton);

        // Uses the same module test as the window adapter, so the button shown always agrees with
        // what the window's close box does.
        if (parentFrame.systemCalledByModuleName.equals("FindDuplicateRecords")) {
            final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
            closeButton.setMnemonic('C');
            closeButton.addActionListener(new CloseActionListener());
            southPanel.add(closeButton);
        } else {
            final FindDuplicatesUIExitApplicationButton exitButton = new FindDuplicatesUIExitApplicationButton();
            exitButton.setMnemonic('X');
            exitButton.addActionListener(new ExitActionListener());
            southPanel.add(exitButton);
        }
        add("Center", centerPanel);
        add("South", southPanel);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());
        final int frameWidth = 400;
        final int frameHeight = 200;
        setSize(frameWidth, frameHeight);
        setLocationRelativeTo(parentFrame);
        setResizable(false);

        // The feasibility checks run after the defaults and win over them. If neither connection
        // is feasible, both buttons end up disabled and unselected. OK then sees isSelected() as
        // false and takes the file route.
        if (!SupportedDatabaseFormats.isADatabaseConnectionFeasible(parentFrame)) {
            connectToDatabaseRadioButton.setSelected(false);
            connectToDatabaseRadioButton.setEnabled(false);
            if (SupportedDatabaseFormats.isAFileConnectionFeasible(parentFrame)) {
                connectToFileRadioButton.setSelected(true);
            }
        }
        if (!SupportedDatabaseFormats.isAFileConnectionFeasible(parentFrame)) {
            connectToFileRadioButton.setSelected(false);
            connectToFileRadioButton.setEnabled(false);
            if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(parentFrame)) {
                connectToDatabaseRadioButton.setSelected(true);
            }
        }

        // In test GUI mode, a background thread scripts the dialog. It starts before setVisible
        // below, so the first 2000 ms sleep gives the dialog time to appear. It then logs a timed
        // message, selects the file button, waits 1000 ms and clicks OK.
        if (parentFrame.inTestGUI) {
            final Thread delayThread = new Thread() {
                @Override
                public synchronized void run() {
                    // Delay while the Select Connection Type Dialog forms
                    BossCatSleep.sleep(2000L);
                    MessageLogger.showTimedMessage(parentFrame, "Connecting to file", "Connecting to file");
                    connectToFileRadioButton.setSelected(true);
                    BossCatSleep.sleep(1000L);
                    okButton.doClick();
                    BossCatSleep.sleep(20000L);
                }
            };
            delayThread.start();
        }
        setVisible(true);
    }

    public void closeAction() {
        dispose();
    }

    /**
     * The database route hides this dialog and builds a ConnectToDatabaseDialog. It then reads
     * isConnectedToDatabase again: if the flag is false, this dialog is shown again so the user
     * can choose once more. If it is true, this dialog is disposed.
     */
    public void okAction() {
        parentFrame.isConnectedToDatabase = connectToDatabaseRadioButton.isSelected();
        if (parentFrame.isConnectedToDatabase) {
            setVisible(false);
            new ConnectToDatabaseDialog(parentFrame);
            if (!parentFrame.isConnectedToDatabase) {
                setVisible(true);
            } else {
                setVisible(false);
                disposeRoutine();
            }
        } else {
            // For "GenerateData" the file choice finishes straight away. For any other module,
            // ConnectToFileDialog runs, and success means getFileName() is no longer empty. For
            // example, if getFileName() returns "" after that dialog, this dialog is shown again;
            // any other name disposes it.
            if (parentFrame.systemCalledByModuleName.equals("GenerateData")) {
                // A file is not required to generate data
                setVisible(false);
                disposeRoutine();
            } else {
                setVisible(false);
                new ConnectToFileDialog(parentFrame);
                if (!parentFrame.getFileName().equals("")) {
                    disposeRoutine();
                } else {
                    // Shows the dialog again only if it is not already showing.
                    if ((this != null) && !isVisible()) {
                        setVisible(true);
                    }
                }
            }
        }
    }

    /**
     * Disposes first and then exits with status 0, so this is reached only from the Exit button or
     * from closing the window outside the "FindDuplicateRecords" module.
     */
    void exitApplicationRoutine() {
        disposeRoutine();
        System.exit(0);
    }

    /**
     * The shared disposal step for both the OK paths and the exit path.
     */
    private void disposeRoutine() {
        dispose();
    }
}
