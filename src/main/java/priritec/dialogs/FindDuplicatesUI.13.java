package priritec.dialogs;

import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import renmera.InsetsStaticObjects;
import java.awt.GridBagConstraints;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Frame holding the data preview table and the Other Criteria panel. This part builds that panel
 * and vets preview columns against DBMS row identifier names.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

	/**
	 * Starts null. It must be assigned before isPassSpecificDBMSChecks runs while connected to
	 * Ingres, Oracle or PostgreSQL, because those branches read its column names.
	 */
	public FindDuplicatesPlainJTable dataPreviewJTable = null;
	
    private final JPanel mainScreenOtherCriteriaPanel;

    FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;

    FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;

    private FindDuplicatesBoldJLabel otherCriteriaMergeMatchedColumnsOnlyJLabel;

    private FindDuplicatesBoldJLabel otherCriteriaMergeAllColumnsJLabel;

    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;

    FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;

    FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;

    FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;

    FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;

    FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;

    FindDuplicatesJRadioButton otherCriteriaMergeAllColumnsRadioButton;

 
    /**
     * Rejects the DBMS-specific row identifier columns (Ingres TID, Oracle ORACLE_ROWID, PostgreSQL CTID).
     */
    private boolean isPassSpecificDBMSChecks(final int columnNumber) {

        // With no database connection every column passes, since the row identifier names only
        // matter for database sources.
        if (!isConnectedToDatabase) {
            return true;
        }
        else {
            if (DatabaseUtilityFunctions.isAnIngresDatabase(this)) {
                // Exact, case-sensitive match on the column heading, so a column named "tid"
                // passes.
                if (dataPreviewJTable.getColumnName(columnNumber).equals("TID"))  {
                    return false;
                }
                else {
                    return true;
                }
            }

            else if (DatabaseUtilityFunctions.isAMySQLDatabase(this)) 
            {
                return true;
            }

            else if (DatabaseUtilityFunctions.isASQLServerDatabase(this)) {
                return true;
            }

            else if (DatabaseUtilityFunctions.isAnOracleDatabase(this)) {
                if (dataPreviewJTable.getColumnName(columnNumber).equals("ORACLE_ROWID")) {
                    return false;
                }
                else {
                    return true;
                }
            }

            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(this)) {
                if (dataPreviewJTable.getColumnName(columnNumber).equals("CTID")) {
                    return false;
                }
                else {
                    return true;
                }
            }

            // exiting routine on a true at this point - all DBMS checks have been made
            return true;
        }
    }

    /**
     * Rebuilds the Other Criteria panel from scratch with default values.
     * mainScreenOtherCriteriaPanel must already exist, since its background and contents are used
     * throughout.
     */
    private void setDefaultsForOtherCriteriaPanel() {
        final FindDuplicatesBoldJLabel otherCriteriaMinimumSizeOfMatchingGroupLabel = new FindDuplicatesBoldJLabel("Minimum Members Of Any One Matching Group");
        // SpinnerNumberModel(value, min, max, step) gives a range of 2 to 99999 with a default of
        // 2. Each model bounds only its own value, so these spinners do not keep the minimum group
        // size below the maximum.
        otherCriteriaMinimumSizeOfMatchingGroupSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(2, 2, 99999, 1));
        otherCriteriaMinimumSizeOfMatchingGroupSpinner.setToolTipText("Set the minimum number of members within a matching group.");
        otherCriteriaMinimumSizeOfMatchingGroupSpinner.addChangeListener(new OtherCriteriaMinimumSizeOfMatchingGroupSpinnerChangeListener());

        final FindDuplicatesBoldJLabel otherCriteriaMaximumSizeOfMatchingGroupLabel = new FindDuplicatesBoldJLabel("Maximum Members Of Any One Matching Group");
        // Defaults to the upper bound 99999, so group size is effectively uncapped until the user
        // lowers it.
        otherCriteriaMaximumSizeOfMatchingGroupSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(99999, 2, 99999, 1));
        otherCriteriaMaximumSizeOfMatchingGroupSpinner.setToolTipText("Set the maximum number of members within a matching group.");
        otherCriteriaMaximumSizeOfMatchingGroupSpinner.addChangeListener(new OtherCriteriaMaximumSizeOfMatchingGroupSpinnerChangeListener());

        final FindDuplicatesBoldJLabel otherCriteriaMaximumNumberOfMatchingGroupsLabel = new FindDuplicatesBoldJLabel("Maximum Number Of Matching Groups");
        // This is the only spinner here whose lower bound is 1; the others stop at 2.
        otherCriteriaMaximumNumberOfMatchingGroupsSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(99999, 1, 99999, 1));
        otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setToolTipText("Set the maximum number of matching groups.");
        otherCriteriaMaximumNumberOfMatchingGroupsSpinner.addChangeListener(new OtherCriteriaMaximumNumberOfMatchingGroupsSpinnerChangeListener());

        final FindDuplicatesBoldJLabel otherCriteriaMaximumNumberOfDuplicatesLabel = new FindDuplicatesBoldJLabel("Maximum Number Of Matching Records");
        otherCriteriaMaximumNumberOfMatchingRecordsSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(99999, 2, 99999, 1));
        otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setToolTipText("Set the maximum number of matching records to find before the search cuts off.");
        otherCriteriaMaximumNumberOfMatchingRecordsSpinner.addChangeListener(new OtherCriteriaMaximumNumberOfMatchingRecordsSpinnerChangeListener());

        final FindDuplicatesBoldJLabel otherCriteriaMergeRecordsJLabel = new FindDuplicatesBoldJLabel("Merge Records");
        otherCriteriaMergeRecordsCheckBox = new FindDuplicatesCheckBox("", false);
        // The background is copied once so the box blends into the panel. A later change to the
        // panel's background is not followed.
        otherCriteriaMergeRecordsCheckBox.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaMergeRecordsCheckBox.setToolTipText("Select if you wish to display records calculated as the result of a merge of two or more matching records.");
        otherCriteriaMergeRecordsCheckBox.addItemListener(new OtherCriteriaShowMergedRecordsCheckBoxItemListener());

        // The merge-mode labels and radio buttons start hidden, with Matched Columns Only
        // preselected.
        otherCriteriaMergeMatchedColumnsOnlyJLabel = new FindDuplicatesBoldJLabel("Merge Data In Matched Columns Only");
        otherCriteriaMergeMatchedColumnsOnlyJLabel.setVisible(false);
        otherCriteriaMergeMatchedColumnsOnlyRadioButton = new FindDuplicatesJRadioButton("", true);
        otherCriteriaMergeMatchedColumnsOnlyRadioButton.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaMergeMatchedColumnsOnlyRadioButton.setToolTipText("Select if you wish to conduct data merges within matched columns only.");
        otherCriteriaMergeMatchedColumnsOnlyRadioButton.setVisible(false);

        otherCriteriaMergeAllColumnsJLabel = new FindDuplicatesBoldJLabel("Merge Data In All Columns");
        otherCriteriaMergeAllColumnsJLabel.setVisible(false);
        otherCriteriaMergeAllColumnsRadioButton = new FindDuplicatesJRadioButton("", false);
        otherCriteriaMergeAllColumnsRadioButton.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaMergeAllColumnsRadioButton.setToolTipText("Select if you wish to conduct data merges within all columns only.");
        otherCriteriaMergeAllColumnsRadioButton.setVisible(false);

        final FindDuplicatesBoldJLabel otherCriteriaShowSingletonRecordsOnlyJLabel = new FindDuplicatesBoldJLabel("Show Only Singleton Records");
        otherCriteriaShowSingletonRecordsOnlyCheckBox = new FindDuplicatesCheckBox("", false);
        otherCriteriaShowSingletonRecordsOnlyCheckBox.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaShowSingletonRecordsOnlyCheckBox.setToolTipText("Select if you wish to display singleton, rather than matching, records.");
        otherCriteriaShowSingletonRecordsOnlyCheckBox.addItemListener(new OtherCriteriaShowSingletonRecordsOnlyCheckBoxItemListener());

        final FindDuplicatesBoldJLabel otherCriteriaAlwaysSortSourceFileIfPossibleJLabel = new FindDuplicatesBoldJLabel("Always Sort Source File If Possible");
        otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox = new FindDuplicatesCheckBox("", false);
        otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setToolTipText("Select if you want to sourt the source file if this is possible - this can speed up the search.");
        otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.addItemListener(new OtherCriteriaShowSingletonRecordsOnlyCheckBoxItemListener());

        // The group makes the two merge-mode buttons mutually exclusive. A local variable is
        // enough because each Swing button model keeps a reference to its group.
        final ButtonGroup otherCriteriaButtonGroup = new ButtonGroup();
        otherCriteriaButtonGroup.add(otherCriteriaMergeMatchedColumnsOnlyRadioButton);
        otherCriteriaButtonGroup.add(otherCriteriaMergeAllColumnsRadioButton);

        // Clearing first lets this method run again without stacking duplicate components.
        mainScreenOtherCriteriaPanel.removeAll();
        // A single constraints object is reused. GridBagLayout copies the constraints on add, so
        // changing gridx or gridy afterwards does not move components already added.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        // Labels go in column 0 and controls in column 1. Rows run: 0 to 3 spinners, 4 spacer, 5
        // merge, 6 and 7 merge modes, 8 spacer, 9 singletons, 10 spacer, 11 sort.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMinimumSizeOfMatchingGroupLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMinimumSizeOfMatchingGroupSpinner, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumSizeOfMatchingGroupLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumSizeOfMatchingGroupSpinner, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumNumberOfMatchingGroupsLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumNumberOfMatchingGroupsSpinner, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumNumberOfDuplicatesLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumNumberOfMatchingRecordsSpinner, gridBagConstraints);

        // gridx is still 1 from the previous control, so this spacer sits in column 1.
        gridBagConstraints.gridy++;
        mainScreenOtherCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeRecordsJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeRecordsCheckBox, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeMatchedColumnsOnlyJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeMatchedColumnsOnlyRadioButton, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeAllColumnsJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeAllColumnsRadioButton, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaShowSingletonRecordsOnlyJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaShowSingletonRecordsOnlyCheckBox, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaAlwaysSortSourceFileIfPossibleJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox, gridBagConstraints);

        // The panel may already be on screen, so layout and painting must be redone for the new
        // components to appear.
        mainScreenOtherCriteriaPanel.validate();
        mainScreenOtherCriteriaPanel.repaint();
    }

	/**
	 * Every change to the spinner's value recolours the Other Criteria tab and does nothing else.
	 * The other spinner listeners below behave identically.
	 */
	private final class OtherCriteriaMaximumNumberOfMatchingGroupsSpinnerChangeListener implements ChangeListener {

	    @Override
	    public void stateChanged(final ChangeEvent changeEvent) {
	        setColourOfOtherCriteriaTab();
	    }
	}

	private final class OtherCriteriaMaximumNumberOfMatchingRecordsSpinnerChangeListener implements ChangeListener {

	    @Override
	    public void stateChanged(final ChangeEvent changeEvent) {
	        setColourOfOtherCriteriaTab();
	    }
	}

	private final class OtherCriteriaMaximumSizeOfMatchingGroupSpinnerChangeListener implements ChangeListener {

	    @Override
	    public void stateChanged(final ChangeEvent changeEvent) {
	        setColourOfOtherCriteriaTab();
	    }
	}

	private final class OtherCriteriaMinimumSizeOfMatchingGroupSpinnerChangeListener
	    implements ChangeListener {

	    @Override
	    public void stateChanged(final ChangeEvent changeEvent) {
	        setColourOfOtherCriteriaTab();
	    }
	}

}
