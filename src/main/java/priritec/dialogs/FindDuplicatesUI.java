package priritec.dialogs;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import priritec.functions.GenerateMatchCriteriaFunctionsForFindDuplicateRecords;
import rallevan.OtherDataMedicProgramsDialog;
import rallevan.ViewDatabaseModelAsDiagramJDialog;
import genericfunctions.TableHashMapFunctions;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main Find Duplicates window. The inner listeners pass button, spinner and menu events to this
 * frame's action methods or set the per-column arrays of controls in bulk. The per-column arrays
 * are indexed by the same row number.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{

	// Cleared while the conversion combo boxes are changed in bulk
	boolean isFireComboBoxEvents = true;

	public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;
	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays;
	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays;
	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays;
	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays;

	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;
	private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays;

	FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
	FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;
	FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
	FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
	FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
	FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;

	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes;

	// Cleared while the rule file combo boxes are changed in bulk
	public boolean isFireRuleFileEvents = true;

	FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;

	static final String THE_FILE_IS_NOT_WRITABLE = "The file is not writable.";
	static final String THE_FILE_IS_NOT_READABLE = "The file is not readable.";
	static final String THE_EXISTING_FILE_CANNOT_BE_OVERWRITTEN = "The existing file cannot be overwritten.";
	static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
	static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";
	static final String ERROR_WRITING_TO_FILE = "Error Writing To File";

	private ArrayList<String>[] candidateRuleFilesArrayList;
	private String[] columnDataClassStringArray;

	private final class EditGeneratedSQLFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editGeneratedSQLFileAction();
		}

	}

	private final class EditListFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editListFileAction();
		}

	}

	private final class EditRuleFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editRuleFileAction();
		}

	}

	private final class FindAndTrialMatchingFunctionsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			findAndTrialMatchingFunctionsAction();
		}
	}

	private final class DuplicateRecordsUnSelectAllOnScreenButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++)
			{
				advancedMainScreenColumnMatchCheckBoxArrays[i].setSelected(false);
			}
		}
	}

	private final class EditRuleFileActiveListActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editRuleFileActiveListAction();
		}

	}

	private final class EditStopWordFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editStopWordFileAction();
		}
	}

	private final class FunctionsHelpButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			new FunctionsHelpForFindDuplicateRecordsDialog(FindDuplicatesUI.this);
		}
	}

	private final class GenerateMatchCriteriaButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			generateMatchCriteriaButtonAction();
		}
	}

	private final class GenerateStatisticsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			generateStatisticsAction();
		}
	}


	private final class CallUpMatchCriteriaCenterActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			callUpMatchCriteriaCenterAction();
		}

	}

	private final class CallUpStatisticsCenterActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			callUpStatisticsCenterAction();
		}

	}

	private final class OtherDataMedicProgramsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			new OtherDataMedicProgramsDialog(FindDuplicatesUI.this);
		}

	}

	/**
	 * This listener and the other spinner listeners only recolour the Other Criteria tab. They do
	 * not check one limit against another.
	 */
	private final class OtherCriteriaMaximumNumberOfMatchingGroupsSpinnerChangeListener implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent changeEvent)
		{
			setColourOfOtherCriteriaTab();
		}
	}

	private final class OtherCriteriaMaximumNumberOfMatchingRecordsSpinnerChangeListener implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent changeEvent)
		{
			setColourOfOtherCriteriaTab();
		}
	}

	private final class OtherCriteriaMinimumSizeOfMatchingGroupSpinnerChangeListener implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent changeEvent)
		{
			setColourOfOtherCriteriaTab();
		}
	}

	private final class OtherCriteriaShowSingletonRecordsOnlyCheckBoxItemListener implements ItemListener
	{
		@Override
		public void itemStateChanged(ItemEvent itemEvent)
		{
			// Merge is unchecked before it is disabled, so a singleton-only run never keeps a
			// merge choice hidden behind a greyed-out box.
			if (otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected())
			{
				otherCriteriaMergeRecordsCheckBox.setSelected(false);
			}
			// Group size and count limits do not apply to singletons, so they are disabled while
			// singletons only is chosen. Clearing the box enables them again, with their earlier
			// values kept.
			otherCriteriaMinimumSizeOfMatchingGroupSpinner.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			otherCriteriaMaximumSizeOfMatchingGroupSpinner.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			otherCriteriaMergeRecordsCheckBox.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			// Runs on both checking and clearing, so the tab colour always follows the current
			// state.
			setColourOfOtherCriteriaTab();
		}
	}

	private final class OtherCriteriaMaximumSizeOfMatchingGroupSpinnerChangeListener implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent changeEvent)
		{
			setColourOfOtherCriteriaTab();
		}// end stateChanged
	}

	private final class RegenerateMatchCriteriaColumnButtonActionListener implements ActionListener
	{

		/**
		 * Each column's button gets its own listener, which holds that column's number for good.
		 */
		private final int columnNumber;

		public RegenerateMatchCriteriaColumnButtonActionListener(int columnNumber)
		{
			this.columnNumber = columnNumber;
		}

		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			GenerateMatchCriteriaFunctionsForFindDuplicateRecords.generateMatchCriteriaAction(FindDuplicatesUI.this, columnNumber);
			// Repaints the whole frame after one column's match criteria are regenerated.
			FindDuplicatesUI.this.repaint();
		}

	}

	/**
	 * Puts "MASTER()" in every merge-function box, then moves focus to the first box.
	 */
	private final class SetAllAdvancedMergingFunctionsToMasterButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{

			for (int i = 0; i < advancedMainScreenMergeFunctionComboBoxArrays.length; i++)
			{
				advancedMainScreenMergeFunctionComboBoxArrays[i].setSelectedItem("MASTER()");
			}

			// Index 0 is used, so an empty array here throws ArrayIndexOutOfBoundsException.
			advancedMainScreenMergeFunctionComboBoxArrays[0].requestFocus();

		}
	}

	private final class SetAllConversionFunctionsToNoneButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{

			// Every conversion box in a row is set before that row is refreshed. Because combo box
			// events are off, visibility and tool tips are refreshed directly for each row. The
			// flag is set back only after the whole loop.
			isFireComboBoxEvents = false;

			// The bound comes from the first conversion array, so arrays two to five must be at
			// least as long.
			for (int i = 0; i < advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
			{
				advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
				advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].setSelectedItem("NONE()");
				advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].setSelectedItem("NONE()");
				advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].setSelectedItem("NONE()");
				advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].setSelectedItem("NONE()");
				// The refresh method gets i + 1, so row 0 is refreshed as number 1.
				setConversionComboBoxVisibilityAndToolTips(i + 1);
			}

			isFireComboBoxEvents = true;

			// Index 0 is used, so an empty array here throws ArrayIndexOutOfBoundsException. Focus
			// goes to the editor component, since that is what takes keyboard input in an editable
			// box.
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].getEditor().getEditorComponent().requestFocus();

		}
	}

	/**
	 * Checks every column's match box. Each change goes through the box's own listeners.
	 */
	private final class SetAllInScreenColumnDuplicateRecordsButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++)
			{
				advancedMainScreenColumnMatchCheckBoxArrays[i].setSelected(true);
			}
		}
	}

	/**
	 * Resets every row to the "STRING" rule file and the "=()" matching function.
	 */
	private final class SetAllMatchingFunctionsToEqualsButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{

			// The loop runs to the length of the matching-function array, so the rule-file array
			// must be at least as long.
			for (int i = 0; i < advancedMainScreenMatchingFunctionEditableComboBox.length; i++)
			{

				// Rule-file events stay off only while the rule-file box changes, and are turned
				// back on before the matching-function box is set, so that box's changes still
				// fire. The rule-file box is made editable first because Swing ignores
				// setSelectedItem for a value missing from the list while the box is not editable.
				// Setting the editor item as well makes the shown text match, and the box is
				// locked again afterwards.
				isFireRuleFileEvents = false;
				advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(true);
				advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setSelectedItem("STRING");
				advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getEditor().setItem("STRING");
				advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(false);
				isFireRuleFileEvents = true;

				advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
				advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");

			}

			// Index 0 is used, so an empty array here throws ArrayIndexOutOfBoundsException.
			advancedMainScreenMatchingFunctionEditableComboBox[0].getEditor().getEditorComponent().requestFocus();

		}
	}

	private final class TrialConversionFunctionsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			trialConversionFunctionsAction();
		}
	}

	private final class TrialMatchingFunctionsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			trialMatchingFunctionsAction();
		}
	}

	private final class ViewConversionFileFieldsMenuItemItemListener implements ItemListener
	{
		@Override
		public void itemStateChanged(ItemEvent itemEvent)
		{
			setConversionFieldsVisible();
		}
	}

	private final class ViewRuleFileFieldsMenuItemItemListener implements ItemListener
	{
		@Override
		public void itemStateChanged(ItemEvent itemEvent)
		{
			setRuleFileFieldsVisible();
		}
	}

	private final class ViewConvertedFieldsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			viewConvertedFieldsAction();
		}
	}

	private final class DebugInformationToConsoleCheckBoxMenuItemListener implements ItemListener
	{
		@Override
		public void itemStateChanged(ItemEvent itemEvent)
		{
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
			{
				// Timestamp is day-first with a 24-hour clock, in the same format as the OFF
				// message.
				System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Debug option is ON.");
			}
			else
			{
				System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Debug option is OFF.");
			}
		}
	}

	private final class ViewDataModelAsDiagramMenuItemActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			// The schema name is read before database resources are closed, and the same name
			// qualifies both the main table and the one-element table list.
			String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
			ExecuteDatabaseTableSearch.closeDatabaseResources();
			new ViewDatabaseModelAsDiagramJDialog(FindDuplicatesUI.this, TableHashMapFunctions.getDatabaseTableRelationshipsFileName(FindDuplicatesUI.this), localSchemaName + "." + tableName, new String[]
			{ localSchemaName + "." + tableName }, null, -1, -1);
		}
	}

}// end class FindDuplicatesUI
