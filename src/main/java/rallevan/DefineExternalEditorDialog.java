package rallevan;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A simple class which When instantiated pops a dialog box to
 * define the fully qualified name of an external text editor.
 */
@SuppressWarnings("serial")
public class DefineExternalEditorDialog extends JDialog {

    // ===========================================
    // Private instance variable(s) ...
    // ===========================================
    private final FindDuplicatesJFrame    parentFrame;
    private final FindDuplicatesTextField externalEditorFileNameTextField;

    /**
     * A generic WindowClosing override to dispose of any system resources on
     * quit.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter {

        @Override
        public void windowClosing(WindowEvent windowEvent) {

            disposeRoutine();
        } // of windowClosing
    } // of WindowClosingWindowAdapter

    /**
     * A simple ActionListener to store the editor name and dispose of the dialog.
     */
    private final class OkActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent actionEvent) {

            // Only OK writes back to the parent frame, and it stores the text exactly as typed,
            // including an empty string. Cancel and the close button leave the parent's value
            // unchanged.
            parentFrame.definedExternalEditorName = externalEditorFileNameTextField.getText();

            disposeRoutine();
        } // of actionPerformed
    } // of OkActionListener

    /**
     * A simple ActionListener to dispose of the dialog.
     */
    private final class CancelActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent actionEvent) {

            disposeRoutine();
        } // of actionPerformed
    } // of CancelActionListener

    /**
     * A simple ActionListener which opens a browser dialog and allows the user to browse to a file.
     */
    private final class BrowseFileSystemActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {

            browseFileSystemAction();
        } // of actionPerformed
    } // of BrowseFileSystemActionListener

    /**
     * A simple ActionListener which launches a new external editor with the name provided in externalEditorFileNameTextField.
     */
    private final class LaunchEditorActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {

            Runtime runTime = Runtime.getRuntime();

            try {
                // The timed message is shown before the process starts, so it appears even when
                // exec then fails.
                MessageLogger.showTimedMessage(parentFrame, "Launching external editor ...\n\n", "Launching External Editor ...");
                // Runs whatever the field currently holds without storing it in the parent frame.
                // The whole text is passed as a single command, so a path containing spaces
                // is kept intact.
                runTime.exec(new String[] { externalEditorFileNameTextField.getText() });
            } catch (IOException | IllegalArgumentException ioe) {
                ioe.printStackTrace();
                // The dialog is the parent here, so the error appears over this modal dialog
                // rather than behind it.
                MessageLogger.showMessage(DefineExternalEditorDialog.this,
                                          "Problem launching external editor.",
                                          "Problem Launching External Editor",
                                          1);
            } // of try ...
        } // of actionPerformed
    } // of LaunchEditorActionListener

    /**
     * Constructor. Sets up the UI for the dialog and shows it.
     *
     * @param parentFrame The parent frame from which this dialog was launched.
     */
    public DefineExternalEditorDialog(FindDuplicatesJFrame parentFrame) {

        // Passing true makes the dialog modal, so the final setVisible(true) blocks and the
        // constructor returns only after the dialog has been disposed.
        super(parentFrame, "Define External Editor", true);

        this.parentFrame = parentFrame;

        setLayout( new BorderLayout());

        // Center Panel to hold the entry form ...
        JPanel centerPanel = new JPanel(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        centerPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                "Define Path To External Editor",
                TitledBorder.LEFT,
                TitledBorder.TOP,
                new Font(centerPanel.getFont().getFontName(),
                        Font.BOLD,
                        SystemPreferences.getLabelFontSize()),
                        new FindDuplicatesJLabel(" ").getForeground()));

        // Text field for the name of the external editor ...
        externalEditorFileNameTextField = new FindDuplicatesTextField(parentFrame.definedExternalEditorName, 40);
        centerPanel.add(externalEditorFileNameTextField, gridBagConstraints);
        // The fixed 300 by 25 pixel preferred size takes precedence over the 40-column width given
        // to the constructor when the dialog is packed.
        externalEditorFileNameTextField.setPreferredSize(new Dimension(300, 25));

        externalEditorFileNameTextField.setToolTipText("Enter or browse for the filename of an external editor. Eg notepad.exe.");

        centerPanel.add(externalEditorFileNameTextField, gridBagConstraints);

        externalEditorFileNameTextField.setText(parentFrame.definedExternalEditorName);

        // Moves to column 1 of the same row, so the browse button sits to the right of the text
        // field.
        gridBagConstraints.gridx++;

        // Add the browseFileSystemButton to the center panel ...
        FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();
        centerPanel.add(browseFileSystemButton, gridBagConstraints);
        browseFileSystemButton.setToolTipText("Browse the file system and select the source file to load.");
        browseFileSystemButton.setMnemonic(KeyEvent.VK_B);
        browseFileSystemButton.addActionListener(new BrowseFileSystemActionListener());

        // Now for a panel for the buttons ...
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        FindDuplicatesUIOKButton okButton = new FindDuplicatesUIOKButton();
        okButton.setMnemonic(KeyEvent.VK_O);

        okButton.addActionListener(new OkActionListener());
        southPanel.add(okButton);
        // Pressing Enter anywhere in the dialog triggers OK and saves the field.
        this.getRootPane().setDefaultButton(okButton);

        FindDuplicatesUIButton  launchEditorButton = new FindDuplicatesUIButton("Launch External Editor");
        launchEditorButton.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(),
                                                               "com/cydario/ui/icons/LaunchExternalEditor16.gif"));
        launchEditorButton.setMnemonic(KeyEvent.VK_L);
        launchEditorButton.addActionListener(new LaunchEditorActionListener());
        southPanel.add(launchEditorButton);

        FindDuplicatesUICancelButton  cancelButton = new FindDuplicatesUICancelButton();
        cancelButton.setMnemonic(KeyEvent.VK_C);
        cancelButton.addActionListener(new CancelActionListener());
        southPanel.add(cancelButton);

        // Add the two panels to the dialog box and display it ...
        this.add(BorderLayout.CENTER, centerPanel);
        this.add(BorderLayout.SOUTH, southPanel);

        // The default close is turned off so that the window-close button goes through
        // WindowClosingWindowAdapter and disposeRoutine, the same path as OK and Cancel.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        this.addWindowListener(new WindowClosingWindowAdapter());

        // Display the dialog box ...
        pack();
        setLocationRelativeTo(parentFrame);
        // This must stay the last step: on a modal dialog it blocks until disposal, so anything
        // placed after it runs only once the dialog has closed.
        setVisible(true);
    } // of Constructor

    /**
     * Opens up a file chooser to browse the File System.
     */
    void browseFileSystemAction() {

        JFileChooser chooser = new JFileChooser();

        LenientFileFilter lenientFileFilter = new LenientFileFilter();

        chooser.setFileFilter(lenientFileFilter);

        int returnVal = chooser.showOpenDialog(this);
        if(returnVal ==  JFileChooser.APPROVE_OPTION) {
            // Backslashes are turned into forward slashes, so C:\Tools\ed.exe is stored as
            // C:/Tools/ed.exe. If the chooser is cancelled, the field keeps its previous text.
            externalEditorFileNameTextField.setText(BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(),
                                                                           "\\",
                                                                           "/"));
        } // of if
    } // of browseFileSystemAction

    /**
     * This method performs various tasks that are necessary to cleanly
     * dispose of any resources held by an open DefineExternalEditorDialog.
     */
    void disposeRoutine() {

        // This is the single exit point shared by OK, Cancel and the window-close button.
        dispose();

    } // of disposeRoutine
} // of DefineExternalEditorDialog
