/*
 * Lets the user choose which of four internal test groups to run, using four checkboxes whose
 * starting states come from public static flags. Save copies the box states into those flags and
 * clears isTestRunCancelled, but only if at least one box is ticked. Otherwise it shows a message
 * and keeps the dialog open. Cancel and the close box set isTestRunCancelled and dispose without
 * changing the test flags. Select All and Unselect All change only the boxes, so nothing is stored
 * until Save.
 */
package priritec.dialogs;

import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISelectAllButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIUnSelectAllButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;

import genericfunctions.MessageLogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ChooseWhichFDRTestsToRunDialog extends FindDuplicatesJDialog {
    // defaults
    public static boolean isTestInternalParsingFunctions = true;
    public static boolean isTestRuleFileFunctions = true;
    public static boolean isTestConversionFunctions = true;
    public static boolean isTestColumnMatchingFunctions = true;
    /**
     * Set true by Cancel and by the close box, and set false only by a successful Save.
     */
    public static boolean isTestRunCancelled = false;

    /**
     * Assigned once in the constructor. They are read only in saveAction and changed by the select
     * and unselect listeners.
     */
    private FindDuplicatesCheckBox runInternalParsingFunctionsTestsCheckBox;
    private FindDuplicatesCheckBox runRuleFileFunctionsTestsCheckBox;
    private FindDuplicatesCheckBox runConversionFunctionsTestsCheckBox;
    private FindDuplicatesCheckBox runMatchFunctionsTestsCheckBox;


    private final class WindowClosingWindowAdapter extends WindowAdapter {
        @Override
        public void windowClosing(WindowEvent windowEvent) {
            // Closing the window counts the same as pressing Cancel.
            isTestRunCancelled = true;

            disposeRoutine();
        }
    }


    private final class SaveActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            saveAction();
        }
    }


    private final class CancelActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            isTestRunCancelled = true;

            disposeRoutine();
        }
    }


    private final class SelectAllActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            runInternalParsingFunctionsTestsCheckBox.setSelected(true);
            runRuleFileFunctionsTestsCheckBox.setSelected(true);
            runConversionFunctionsTestsCheckBox.setSelected(true);
            runMatchFunctionsTestsCheckBox.setSelected(true);
        }
    }


    private final class UnSelectAllActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            runInternalParsingFunctionsTestsCheckBox.setSelected(false);
            runRuleFileFunctionsTestsCheckBox.setSelected(false);
            runConversionFunctionsTestsCheckBox.setSelected(false);
            runMatchFunctionsTestsCheckBox.setSelected(false);
        }
    }


    /**
     * The checkboxes reflect the static flags at the moment of construction, not the defaults.
     */
    public ChooseWhichFDRTestsToRunDialog(FindDuplicatesUI parentFrame) {

        // call superclass
        super(parentFrame, "Internal Test Suite Options", true);

        JPanel centerPanel;
        JPanel labelPanel;
        JScrollPane centerPanelScrollPane;
        JPanel southPanel;
        FindDuplicatesUISaveButton saveButton;
        FindDuplicatesUICancelButton cancelButton;
        FindDuplicatesUISelectAllButton selectAllButton;
        FindDuplicatesUIUnSelectAllButton unSelectAllButton;

        setLayout(new BorderLayout());

        runInternalParsingFunctionsTestsCheckBox = new FindDuplicatesCheckBox("Run Internal Parsing Functions Tests",
                isTestInternalParsingFunctions);
        runRuleFileFunctionsTestsCheckBox = new FindDuplicatesCheckBox("Run Rule File Functions Tests",
                isTestRuleFileFunctions);
        runConversionFunctionsTestsCheckBox = new FindDuplicatesCheckBox("Run Conversion Functions Test",
                isTestConversionFunctions);
        runMatchFunctionsTestsCheckBox = new FindDuplicatesCheckBox("Run Matching Functions Test",
                isTestColumnMatchingFunctions);

        // Eight rows match the eight components added below: a spacer, the heading, a spacer, four
        // checkboxes, and a closing spacer.
        centerPanel = new JPanel(new GridLayout(8, 1));
        labelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        centerPanel.add(new FindDuplicatesBoldJLabel(" "));
        labelPanel.add(new FindDuplicatesBoldJLabel("Choose Which Tests To Run"));
        centerPanel.add(labelPanel);

        centerPanel.add(new FindDuplicatesBoldJLabel(" "));
        centerPanel.add(runInternalParsingFunctionsTestsCheckBox);
        centerPanel.add(runRuleFileFunctionsTestsCheckBox);
        centerPanel.add(runConversionFunctionsTestsCheckBox);
        centerPanel.add(runMatchFunctionsTestsCheckBox);
        runInternalParsingFunctionsTestsCheckBox.setFocusable(false);
        runRuleFileFunctionsTestsCheckBox.setFocusable(false);
        runConversionFunctionsTestsCheckBox.setFocusable(false);
        runMatchFunctionsTestsCheckBox.setFocusable(false);
        centerPanel.add(new FindDuplicatesBoldJLabel(" "));

        // Gives the boxes the panel's background so they blend into it.
        runInternalParsingFunctionsTestsCheckBox.setBackground(centerPanel.getBackground());
        runRuleFileFunctionsTestsCheckBox.setBackground(centerPanel.getBackground());
        runConversionFunctionsTestsCheckBox.setBackground(centerPanel.getBackground());
        runMatchFunctionsTestsCheckBox.setBackground(centerPanel.getBackground());

        centerPanelScrollPane = new JScrollPane(centerPanel);

        southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        selectAllButton = new FindDuplicatesUISelectAllButton();
        selectAllButton.setMnemonic('A');
        selectAllButton.addActionListener(new SelectAllActionListener());
        southPanel.add(selectAllButton);

        saveButton = new FindDuplicatesUISaveButton();
        saveButton.setMnemonic('S');
        saveButton.addActionListener(new SaveActionListener());
        southPanel.add(saveButton);

        cancelButton = new FindDuplicatesUICancelButton();
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(new CancelActionListener());
        southPanel.add(cancelButton);

        unSelectAllButton = new FindDuplicatesUIUnSelectAllButton();
        unSelectAllButton.setMnemonic('U');
        unSelectAllButton.addActionListener(new UnSelectAllActionListener());
        southPanel.add(unSelectAllButton);

        add(BorderLayout.CENTER, centerPanelScrollPane);
        add(BorderLayout.SOUTH, southPanel);

        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Pressing Enter runs Save, including its empty-selection check.
        getRootPane().setDefaultButton(saveButton);
        addWindowListener(new WindowClosingWindowAdapter());

        // pack sizes the window to its contents, and only then is it centred on the parent, so
        // centring uses the final size.
        pack();
        setLocationRelativeTo(parentFrame);

        setVisible(true);
    } // ChooseWhichFDRTestsToRunDialog


    /**
     * The single exit point shared by Save, Cancel and the close box.
     */
    private void disposeRoutine() {

        dispose();
    } // disposeRoutine


    public void saveAction() {

        // With all four boxes clear, the method returns before any flag is written, and the dialog
        // stays open for another try.
        if (!runInternalParsingFunctionsTestsCheckBox.isSelected() &&
                !runRuleFileFunctionsTestsCheckBox.isSelected() && !runConversionFunctionsTestsCheckBox.isSelected() &&
                !runMatchFunctionsTestsCheckBox.isSelected()) {
            // no columns selected
            MessageLogger.showMessage(null, "At least one column needs to be selected.",
                    "No Columns Are Selected", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        isTestInternalParsingFunctions = runInternalParsingFunctionsTestsCheckBox.isSelected();
        isTestRuleFileFunctions = runRuleFileFunctionsTestsCheckBox.isSelected();
        isTestConversionFunctions = runConversionFunctionsTestsCheckBox.isSelected();
        isTestColumnMatchingFunctions = runMatchFunctionsTestsCheckBox.isSelected();
        // Reset here so a cancel from an earlier dialog does not survive a later Save. For
        // example, Cancel then reopen and Save leaves this false.
        isTestRunCancelled = false;

        disposeRoutine();
    } // saveAction

} // ChooseWhichFDRTestsToRunDialog
