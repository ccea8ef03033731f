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
import javax.swing.border.TitledBorder;

/**
 * The FindAndTrialMatchingFunctionsDialog class is the dialog that checks 
 * all approximate matching functions against two entered values and shows, 
 * for each function, whether it can match the two values and the minimum 
 * parameter value (from 0 to 100) with which it does so.
 */
public class FindAndTrialMatchingFunctionsDialog extends JDialog
    {
    private FindDuplicatesJFrame parentFrame;
    private FindDuplicatesEditableComboBox [] editableComboBoxs;
    private FindDuplicatesTextField [] parameterTextFields;
    private FindDuplicatesTextField [] trueFalseTextFields;
    private FindDuplicatesTextField matchValue1TextField;
    private FindDuplicatesTextField matchValue2TextField;
    private FindDuplicatesCheckBox showMatchedCheckBox;
    private FindDuplicatesCheckBox showNotMatchedCheckBox;
    private FindDuplicatesCheckBox showIllegalSyntaxCheckBox;

    /**
     * Listener for the close button.
     */
    private final class CloseActionListener implements ActionListener
        {
        @Override
        public void actionPerformed(ActionEvent actionEvent)
            {
            disposeRoutine();
            }
        }

    /**
     * Listener for the trial match functions button.
     */
    private final class TrialMatchFunctionsActionListener implements ActionListener
        {
        @Override
        public void actionPerformed(ActionEvent actionEvent)
            {
            findAndTrialMatchFunctionsAction();
            }
        }

    /**
     * Item listener for the check boxes that choose which results are shown.
     */
    private final class CheckBoxActionListener implements ItemListener
        {
        @Override
        public void itemStateChanged(ItemEvent itemEvent) 
            {
            // Any check box change recomputes the visibility of every row from its current result
            // text. No matching is rerun.
            redisplayMatchesAction();
            }
        }

    /**
     * Listener for when the close(X) button in the top corner is pressed.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter
        {
        @Override
        public void windowClosing(WindowEvent windowEvent)
            {
            disposeRoutine();
            }
        }

    /**
     * This is the main constructor of the dialog class.
     * 
     * It displays three panels in a Border Layout: text fields for the two 
     * values to match at the top, the approximate matching functions with 
     * their minimum parameters and match results in the center, and the 
     * check boxes for which results to show together with the Find Minimum 
     * Matching Function Parameters and Close buttons at the south of the 
     * dialog. The trial matching is run once before the dialog is shown.
     * @param parentFrame the parent frame from which this dialog is called. 
     * This is used for centering the dialog on the screen when it is displayed
     * to the user.
     * @param matchValue1 the first value to test for a matching functions ability
     * to correctly match this value if and where appropriate.
     * @param matchValue2 the second value to test for a matching functions ability
     * to correctly match this value if and where appropriate.
     */
    public FindAndTrialMatchingFunctionsDialog(FindDuplicatesJFrame parentFrame,
            String matchValue1, String matchValue2)
        {
        super(parentFrame, "Find Minimum Values For Approximate Matching "
                + "Function Parameters", true);

        this.parentFrame = parentFrame;
        setLayout(new BorderLayout());

        // North panel with values to match in text fields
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
        northPanel.setBorder(BorderFactory.
                createTitledBorder("Enter Values To Find Matching Functions For"));
        northPanel.setBorder(BorderFactory.createTitledBorder(
                new TitledBorder(""),
                "Enter Values To Find Minimum Matching Function Parameters For",
                TitledBorder.LEFT, TitledBorder.TOP,
                matchValue1TextField.getFont(),
                SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));

        // Panel with the matching functions, their parameters and results
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new GridBagLayout());

        // Display in a scollpane
        JScrollPane centerScrollPane = new JScrollPane(centerPanel);
        centerScrollPane.setBorder(BorderFactory.createTitledBorder(
                new TitledBorder(""), "Match Results",
                TitledBorder.LEFT, TitledBorder.TOP,
                matchValue1TextField.getFont(),
                SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        centerPanel.add(
                new FindDuplicatesBoldJLabel("Approximate Matching Function"),
                gridBagConstraints);
        gridBagConstraints.gridx = 1;
        centerPanel.add(new FindDuplicatesBoldJLabel("Parameter"),
                gridBagConstraints);
        gridBagConstraints.gridx = 2;
        centerPanel.add(new FindDuplicatesBoldJLabel("Result"),
                gridBagConstraints);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // There is one row per approximate matching function. All three arrays share this length,
        // so index i refers to the same function in each array.
        editableComboBoxs = new FindDuplicatesEditableComboBox
                [ColumnMatchingFunctions
                .getApproximateColumnMatchingFunctionsWithDefaultValuesSet()
                .length];
        parameterTextFields =
                new FindDuplicatesTextField[editableComboBoxs.length];
        trueFalseTextFields =
                new FindDuplicatesTextField[editableComboBoxs.length];
        for (int i = 0; i < editableComboBoxs.length; i++)
            {
            gridBagConstraints.gridx = 0;
            editableComboBoxs[i] = new FindDuplicatesEditableComboBox(
                        ColumnMatchingFunctions
                        .getApproximateColumnMatchingFunctionsWithDefaultValuesSet());
            // Every combo box lists all the functions, but row i starts with function i in its
            // editor. That editor text, not the selected item, is what the trial reads.
            editableComboBoxs[i].getEditor().setItem(
                    ColumnMatchingFunctions
                    .getApproximateColumnMatchingFunctionsWithDefaultValuesSet()[i]);
            editableComboBoxs[i].setPreferredSize(new Dimension(380, 25));
            editableComboBoxs[i].setRenderer(
                    new MatchAliasFunctionComboBoxRenderer(parentFrame));
            editableComboBoxs[i].setToolTipText(MatchAliasFunctionComboBoxRenderer
                        .getHelpTextForColumnMatchFunction(parentFrame,
                        editableComboBoxs[i].getEditor().getItem().toString()));
            editableComboBoxs[i].setMaximumRowCount(30);
            // The combo boxes and parameter fields are for display only. The trial writes into
            // them, and user edits would be overwritten on the next run.
            editableComboBoxs[i].setEnabled(false);
            centerPanel.add(editableComboBoxs[i], gridBagConstraints);
            gridBagConstraints.gridx = 1;
            parameterTextFields[i] =
                    new FindDuplicatesTextField("", 4);
            parameterTextFields[i].setEnabled(false);
            // The tooltip shows the function with its arguments removed. For example, "F(70)"
            // becomes "F()".
            String s = editableComboBoxs[i].getEditor().getItem().toString();
            // Without a "(", indexOf gives -1, so the tooltip name becomes just ")".
            s = s.substring(0, s.indexOf("(") + 1) + ")";
            parameterTextFields[i].setToolTipText(
                    "<HTML>This is the minimum value for the function <B>"
                    + s + "</B><BR>parameter in order "
                    + "to match the two values above.</HTML>");
            centerPanel.add(parameterTextFields[i], gridBagConstraints);
            gridBagConstraints.gridx = 2;
            trueFalseTextFields[i] = new FindDuplicatesTextField("", 10);
            trueFalseTextFields[i].setEditable(false);
            centerPanel.add(trueFalseTextFields[i], gridBagConstraints);
            // Row 0 holds the column headings, so function rows start at gridy 1.
            gridBagConstraints.gridy++;
            }

        // Button panel with checkboxes for which matches to re-display
        JPanel southPanel = new JPanel(new GridLayout(2, 1));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));
        JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        // All three filters start selected, so every result is shown after the first run.
        showMatchedCheckBox = new FindDuplicatesCheckBox("Show Matched", true);
        showMatchedCheckBox.setBackground(southPanel.getBackground());
        showMatchedCheckBox.addItemListener(new CheckBoxActionListener());
        showNotMatchedCheckBox =
                new FindDuplicatesCheckBox("Show Not Matched", true);
        showNotMatchedCheckBox.setBackground(southPanel.getBackground());
        showNotMatchedCheckBox.addItemListener(new CheckBoxActionListener());
        showIllegalSyntaxCheckBox =
                new FindDuplicatesCheckBox("Show Illegal Functions", true);
        showIllegalSyntaxCheckBox.setBackground(southPanel.getBackground());
        showIllegalSyntaxCheckBox.addItemListener(new CheckBoxActionListener());
        southPanel1.add(showMatchedCheckBox);
        southPanel1.add(showNotMatchedCheckBox);
        southPanel1.add(showIllegalSyntaxCheckBox);

        // Buttons for Find Minimum Matching Function Parameters and Close
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        FindDuplicatesUIButton trialMatchFunctionsButton = new FindDuplicatesUIButton(
                                "Find Minimum Matching Function Parameters");
        trialMatchFunctionsButton.setMnemonic('F');
        trialMatchFunctionsButton.setIcon(GeneralUseFunctions.getIcon(
                this.getClass().getClassLoader(),
                "com/cydario/ui/icons/TrialMatchingFunctions16.gif"));
        trialMatchFunctionsButton.addActionListener(
                new TrialMatchFunctionsActionListener());
        southPanel2.add(trialMatchFunctionsButton);

        FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic('C');
        closeButton.addActionListener(new CloseActionListener());
        southPanel2.add(closeButton);

        southPanel.add(southPanel1);
        southPanel.add(southPanel2);

        // Add panels
        add("North", northPanel);
        add("Center", centerScrollPane);
        add("South", southPanel);

        // Set closing layout
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());
        pack();
        setLocationRelativeTo(parentFrame);
        // The first trial runs before setVisible because the dialog is modal. setVisible(true)
        // does not return until the dialog is closed, so anything placed after it would run too
        // late to be seen.
        findAndTrialMatchFunctionsAction();
        setVisible(true);
        }

    /**
     * Method to re-display all the matchings after a user-selected re-display 
     * option is changed (that is, a request is made to show only those matches 
     * that match, only those that do not match, only those that are illegal 
     * syntax, and various combinations of these).
     */
    public void redisplayMatchesAction()
        {
        for (int i = 0; i < editableComboBoxs.length; i++)
            {
            boolean isVisible = false;
            // These strings must equal exactly the texts set in findAndTrialMatchFunctions. A row
            // whose text equals none of them is hidden whatever the check boxes say.
            if (showMatchedCheckBox.isSelected()
                    && trueFalseTextFields[i].getText().equals("MATCHED"))
                {
                isVisible = true;
                }
            if (showNotMatchedCheckBox.isSelected()
                    && trueFalseTextFields[i].getText().equals("NOT MATCHED"))
                {
                isVisible = true;
                }
            if (showIllegalSyntaxCheckBox.isSelected()
                    && trueFalseTextFields[i].getText().equals("FUNCTION NOT LEGAL"))
                {
                isVisible = true;
                }
            // All three components of a row are hidden together so the columns stay aligned.
            // GridBagLayout skips invisible components, so hidden rows collapse rather than
            // leaving gaps.
            editableComboBoxs[i].setVisible(isVisible);
            parameterTextFields[i].setVisible(isVisible);
            trueFalseTextFields[i].setVisible(isVisible);
            }
        }

    /**
     * Method to run the process in a Process in Progress Dialog that displays
     * if it has completed or not.
     */
    private void findAndTrialMatchFunctionsAction()
        {
        FindDuplicatesProcessObject findDuplicatesProcessObject = 
                new FindDuplicatesProcessObject()
            {
            @Override
            public void runProcess()
                {
                findAndTrialMatchFunctions();
                }

            @Override
            public void handleProcessException(Exception exception)
                {
                processException(exception);
                }

            private void processException(Exception exception)
                {
                exception.printStackTrace();
                }
            };

        // The trial runs through the progress dialog. Exceptions reach handleProcessException,
        // which only prints the stack trace, so rows can be left with partial results.
        ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog
                .createInstance(parentFrame, findDuplicatesProcessObject, false, false);
        processInProgressDialog.go();
        }

    /**
     * Method to dispose of this dialog.
     */
    public void disposeRoutine()
        {
        dispose();
        }

    /**
     * Method to find and test match all approximate matching functions on the 
     * entered values to return the minimum parameter value for each function if 
     * it can be used in a match on these values.
     */
    private void findAndTrialMatchFunctions()
        {
        // This is called once before any function is trialled, so it applies to every
        // isColumnMatch call below.
        ColumnMatchingFunctions.initialiseEquivalents(1);
        for (int i = 0; i < editableComboBoxs.length; i++)
            {
            // "NOT TESTED" is always replaced by one of the two branches below. Only the three
            // result strings are recognised when the rows are redisplayed.
            trueFalseTextFields[i].setText("NOT TESTED");
            trueFalseTextFields[i].setBackground(
                    SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            trueFalseTextFields[i].setForeground(
                    SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
                
            String matchingFunction =
                    editableComboBoxs[i].getEditor().getItem().toString();
            if (ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(
                    parentFrame, matchingFunction, false)) 
                {
                // This is set before the search so that a function legal for its arguments but
                // matched by no value from 0 to 100 is left red and "NOT MATCHED".
                trueFalseTextFields[i].setText("NOT MATCHED");
                trueFalseTextFields[i].setBackground(Color.RED);
                trueFalseTextFields[i].setForeground(Color.WHITE);
                parameterTextFields[i].setText("");
                // Tries every whole-number parameter from 0 to 100 in rising order and stops at
                // the first that matches, so the value recorded is the minimum. For example, with
                // "F(70)", the calls try "F(0)", "F(1)" and so on until one matches. When none
                // matches, the loop ends after "F(100)".
                for (int j = 0; j <= 100; j++)
                    {
                    // Keeps the text up to and including the first "(" and replaces everything
                    // after it with the trial number and ")". Any further arguments are dropped.
                    // If there is no "(", indexOf gives -1 and the result is just the number
                    // followed by ")".
                    matchingFunction = matchingFunction.substring(0, 
                            matchingFunction.indexOf("(") + 1) 
                            + Integer.toString(j) + ")";
                    // The editor is overwritten with each trial value, so after a run it holds the
                    // matched value, or the "(100)" form when nothing matched. A rerun reads this
                    // text back, but only the part before "(" affects the result.
                    editableComboBoxs[i].getEditor().setItem(matchingFunction);
                    if (ColumnMatchingFunctions.isColumnMatch(
                            parentFrame, 
                            matchValue1TextField.getText(),
                            matchValue2TextField.getText(),
                            matchingFunction, true)) 
                        {
                        parameterTextFields[i].setText(Integer.toString(j));    
                        trueFalseTextFields[i].setText("MATCHED");
                        trueFalseTextFields[i].setBackground(Color.GREEN);
                        trueFalseTextFields[i].setForeground(Color.BLACK);
                        break;
                        }
                    }
                }
            else
                {
                trueFalseTextFields[i].setText("FUNCTION NOT LEGAL");
                trueFalseTextFields[i].setBackground(Color.LIGHT_GRAY);  
                }
            }
        // The filters are reapplied after every run because each row's result text may have
        // changed.
        redisplayMatchesAction();
        }
    }
