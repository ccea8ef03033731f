/*
 * A modal dialog that tests two typed values against every column matching function and colours
 * each function's result. The constructor builds the value fields at the top and a scrollable grid
 * of rows, each an editable function combo box beside a read-only result field. Below those it
 * adds the filter check boxes and the buttons, then runs one trial before showing the dialog.
 * trialMatchFunctionsAction runs trialMatchFunctions through a ProcessInProgressDialog. That
 * method writes a result string into each row and then calls redisplayMatchesAction, which shows
 * or hides rows by comparing those same strings with the check boxes, so the two sets of strings
 * must stay identical.
 */
package priritec.dialogs;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import priritec.functions.ColumnMatchingFunctions;
import priritec.renderers.MatchAliasFunctionComboBoxRenderer;

import rallevan.ProcessInProgressDialog;

import genericfunctions.GeneralUseFunctions;

import renmera.FindDuplicatesProcessObject;
import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class TrialMatchingFunctionsDialog extends JDialog {

    /**
     * Used as the owner of the progress dialog and passed on to ColumnMatchingFunctions and the
     * renderer.
     */
    private FindDuplicatesJFrame parentFrame; // Set in constructor

    /**
     * Parallel to trueFalseTextFields: the combo box and the result field at the same index form
     * one row of the grid.
     */
    private FindDuplicatesEditableComboBox[] editableComboBoxs;
    private FindDuplicatesTextField[] trueFalseTextFields;
    private FindDuplicatesTextField matchValue1TextField;
    private FindDuplicatesTextField matchValue2TextField;
    private FindDuplicatesCheckBox showMatchedCheckBox;
    private FindDuplicatesCheckBox showNotMatchedCheckBox;
    private FindDuplicatesCheckBox showIllegalSyntaxCheckBox;

    //
    // Listeners
    //
    private final class CloseActionListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent actionEvent) {
            disposeRoutine();
        }
    }


    private final class TrialMatchFunctionsActionListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent actionEvent) {
            trialMatchFunctionsAction();
        }
    }


    private final class CheckBoxActionListener implements ItemListener {

        @Override
        public void itemStateChanged(final ItemEvent itemEvent) {
            redisplayMatchesAction();
        }
    }


    private final class WindowClosingWindowAdapter extends WindowAdapter {

        @Override
        public void windowClosing(final WindowEvent windowEvent) {
            disposeRoutine();
        }
    }


    /**
     * The dialog is modal, so the setVisible(true) at the end blocks, and this constructor only
     * returns once the dialog is hidden or disposed.
     */
    public TrialMatchingFunctionsDialog(final FindDuplicatesJFrame parentFrame, final String matchValue1, final String matchValue2) {

        super(parentFrame, "Trial Matching Functions", true);

        this.parentFrame = parentFrame;

        setLayout(new BorderLayout());

        JPanel northPanel = new JPanel();
        northPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        matchValue1TextField = new FindDuplicatesTextField(matchValue1, 15);
        matchValue2TextField = new FindDuplicatesTextField(matchValue2, 15);

        matchValue1TextField.setToolTipText("<HTML>Enter Value 1 here.</HTML>");
        matchValue2TextField.setToolTipText("<HTML>Enter Value 2 here.</HTML>");

        northPanel.add(new FindDuplicatesBoldJLabel("Value 1 : "));
        northPanel.add(matchValue1TextField);
        northPanel.add(new FindDuplicatesBoldJLabel("Value 2 : "));
        northPanel.add(matchValue2TextField);

        northPanel.setBorder(BorderFactory.createTitledBorder("Enter Values To Trial Match"));
        northPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Enter Values To Trial Match", TitledBorder.LEFT, TitledBorder.TOP, matchValue1TextField.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));

        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new GridBagLayout());

        JScrollPane centerScrollPane = new JScrollPane(centerPanel);
        centerScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Trial Match Results", TitledBorder.LEFT, TitledBorder.TOP, matchValue1TextField.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        centerPanel.add(new FindDuplicatesBoldJLabel("Matching Function"), gridBagConstraints);
        gridBagConstraints.gridx = 1;
        centerPanel.add(new FindDuplicatesBoldJLabel("Result"), gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;

        // There is one row for each function returned here, and that same array also fills every
        // combo box's list.
        editableComboBoxs = new FindDuplicatesEditableComboBox[ColumnMatchingFunctions.getColumnMatchingFunctionsWithDefaultValuesSet().length];
        trueFalseTextFields = new FindDuplicatesTextField[editableComboBoxs.length];
        for (int count = 0; count < editableComboBoxs.length; count++) {

            gridBagConstraints.gridx = 0;
            editableComboBoxs[count] = new FindDuplicatesEditableComboBox(ColumnMatchingFunctions.getColumnMatchingFunctionsWithDefaultValuesSet());
            // Each row starts with the function at its own index in the editor, even though its
            // list offers every function.
            editableComboBoxs[count].getEditor().setItem(ColumnMatchingFunctions.getColumnMatchingFunctionsWithDefaultValuesSet()[count]);
            editableComboBoxs[count].setPreferredSize(new Dimension(380, 25));
            editableComboBoxs[count].setRenderer(new MatchAliasFunctionComboBoxRenderer(parentFrame));
            // The tooltip is built once, from the row's starting function text.
            editableComboBoxs[count].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(parentFrame, editableComboBoxs[count].getEditor().getItem().toString()));
            editableComboBoxs[count].setMaximumRowCount(30);
            centerPanel.add(editableComboBoxs[count], gridBagConstraints);

            gridBagConstraints.gridx = 1;
            // Stays empty until the first trial writes a result into it.
            trueFalseTextFields[count] = new FindDuplicatesTextField("", 10);
            trueFalseTextFields[count].setEditable(false);
            centerPanel.add(trueFalseTextFields[count], gridBagConstraints);

            gridBagConstraints.gridy++;
        }

        // Two rows: the filter check boxes on top and the buttons underneath.
        JPanel southPanel = new JPanel(new GridLayout(2, 1));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        //
        // Show checkboxes
        //
        JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));

        // All three filters start selected, so every row with a result is visible at first; any
        // change to a filter re-runs redisplayMatchesAction.
        showMatchedCheckBox = new FindDuplicatesCheckBox("Show Matched", true);
        showMatchedCheckBox.setBackground(southPanel.getBackground());
        showMatchedCheckBox.addItemListener(new CheckBoxActionListener());
        showNotMatchedCheckBox = new FindDuplicatesCheckBox("Show Not Matched", true);
        showNotMatchedCheckBox.setBackground(southPanel.getBackground());
        showNotMatchedCheckBox.addItemListener(new CheckBoxActionListener());
        showIllegalSyntaxCheckBox = new FindDuplicatesCheckBox("Show Illegal Functions", true);
        showIllegalSyntaxCheckBox.setBackground(southPanel.getBackground());
        showIllegalSyntaxCheckBox.addItemListener(new CheckBoxActionListener());

        southPanel1.add(showMatchedCheckBox);
        southPanel1.add(showNotMatchedCheckBox);
        southPanel1.add(showIllegalSyntaxCheckBox);

        //
        // Set up buttons
        //
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));

        final FindDuplicatesUIButton trialMatchFunctionsButton = new FindDuplicatesUIButton("Trial Match Functions");

        trialMatchFunctionsButton.setMnemonic('T');
        trialMatchFunctionsButton.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/TrialMatchingFunctions16.gif"));
        trialMatchFunctionsButton.addActionListener(new TrialMatchFunctionsActionListener());

        southPanel2.add(trialMatchFunctionsButton);


        final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic('C');
        closeButton.addActionListener(new CloseActionListener());

        southPanel2.add(closeButton);

        southPanel.add(southPanel1);
        southPanel.add(southPanel2);

        add(BorderLayout.NORTH, northPanel);
        add(BorderLayout.CENTER, centerScrollPane);
        add(BorderLayout.SOUTH, southPanel);

        // With the default close disabled, the window's close control goes through disposeRoutine,
        // the same path as the Close button.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());

        // For example, a 1200 by 800 parent gives a 400 by 400 dialog.
        setSize(parentFrame.getWidth() / 3, parentFrame.getHeight() / 2);
        setLocationRelativeTo(parentFrame);

        // The trial must run before setVisible, which blocks for this modal dialog, so the results
        // are already filled in when the dialog first appears.
        trialMatchFunctionsAction();

        setVisible(true);
    }

    /**
     * A row is visible if any selected filter matches its result text. Text matching no filter,
     * such as "NOT TESTED" or an empty field, always hides the row. For example, with only "Show
     * Matched" ticked, a "NOT MATCHED" row and a "FUNCTION NOT LEGAL" row are both hidden.
     */
    public void redisplayMatchesAction() {

        for (int count = 0; count < editableComboBoxs.length; count++) {

            boolean isVisible = false;

            if (showMatchedCheckBox.isSelected()
                    && trueFalseTextFields[count].getText().equals("MATCHED")) {
                isVisible = true;
            }

            if (showNotMatchedCheckBox.isSelected()
                    && trueFalseTextFields[count].getText().equals("NOT MATCHED")) {
                isVisible = true;
            }

            if (showIllegalSyntaxCheckBox.isSelected()
                    && trueFalseTextFields[count].getText().equals("FUNCTION NOT LEGAL")) {
                isVisible = true;
            }

            editableComboBoxs[count].setVisible(isVisible);
            trueFalseTextFields[count].setVisible(isVisible);
        }

    }

    /**
     * Wraps trialMatchFunctions in a process object and hands it to the progress dialog to run; an
     * exception passed to handleProcessException is only printed.
     */
    private void trialMatchFunctionsAction() {

        final FindDuplicatesProcessObject findDuplicatesProcessObject
                = new FindDuplicatesProcessObject() {

            @Override
            public void runProcess() {

                trialMatchFunctions();
            }

            @Override
            public void handleProcessException(final Exception exception) {

                processException(exception);

            }

            private void processException(final Exception exception) {

                exception.printStackTrace();
            }
        };

        final ProcessInProgressDialog processInProgressDialog
                = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, false, false);

        processInProgressDialog.go();
    }

    public void disposeRoutine() {
        this.dispose();
    }

    private void trialMatchFunctions() {

        // Runs once, before any function in the loop is checked or matched.
        ColumnMatchingFunctions.initialiseEquivalents(1);

        for (int count = 0; count < editableComboBoxs.length; count++) {

            // Each row is first reset to "NOT TESTED" with neutral colours, so if a call below
            // throws, the loop stops and this row keeps that text instead of an earlier result.
            trueFalseTextFields[count].setText("NOT TESTED");
            trueFalseTextFields[count].setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            trueFalseTextFields[count].setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

            // The editor text is read, so a function the user has typed or edited is what gets
            // tested, not just a list item.
            final String matchingFunction = editableComboBoxs[count].getEditor().getItem().toString();

            // The syntax check comes first, so isColumnMatch is only called for legal functions.
            // Each row ends in one of three states: grey "FUNCTION NOT LEGAL", green "MATCHED" or
            // red "NOT MATCHED".
            if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(parentFrame, matchingFunction, false)) {
                trueFalseTextFields[count].setText("FUNCTION NOT LEGAL");
                trueFalseTextFields[count].setBackground(Color.LIGHT_GRAY);
            } else if (ColumnMatchingFunctions.isColumnMatch(parentFrame, matchValue1TextField.getText(), matchValue2TextField.getText(), matchingFunction, true)) {
                trueFalseTextFields[count].setText("MATCHED");
                trueFalseTextFields[count].setBackground(Color.GREEN);
                trueFalseTextFields[count].setForeground(Color.BLACK);
            } else {
                trueFalseTextFields[count].setText("NOT MATCHED");
                trueFalseTextFields[count].setBackground(Color.RED);
                trueFalseTextFields[count].setForeground(Color.WHITE);
            }
        }

        // Re-applies the current filters to the new results.
        redisplayMatchesAction();
    }

}
