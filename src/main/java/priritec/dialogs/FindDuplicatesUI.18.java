package priritec.dialogs;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.logging.LoggingFunctions;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnConversionFunctionsTest;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMatchingFunctionsTest;
import rallevan.ProcessInProgressDialog;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableAndIndexFunctions;
import genericfunctions.TableHashMapFunctions;
import renmera.FindDuplicatesProcessObject;
import java.awt.Cursor;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

	String columnConversionAndMatchingCriteriaString;
	public FindDuplicatesPlainJTable dataPreviewJTable = null;

	private String[] columnMatchingCriteriaStringArray;
	private String[][] columnConversionCriteriaStringArray;

	private boolean isThereAnyConversionsAtAll;

	private boolean isSearchErrorOccurred;

	public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;

	public final FindDuplicatesJTabbedPane middlePanelTabbedPane;

	// Results
	//
	String[] resultsFileFilterOperandsStringArray;
	String[] resultsFileFilterValuesStringArray;
	MatchResultsPanel matchResultsPanel;
	ArrayList<String[]> unFilteredResultsArrayList;

	FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
	FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;

	FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
	FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;

	boolean[] isUnSupportedColumnTypes;
	boolean isAtLeastOneSupportedColumnType;

	private boolean isUnSupportedColumnTypesWarningAlreadyDisplayed = false;

	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes;

	public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays;
	public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;

	public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;

	int previouslySelectedMatchCriteriaIndex = -1;

	private boolean isHasReadStatisticsFile;
	private boolean isStatisticsUpToDate;
	private int bestColumnToHashOnSoFarFromStats;

	private boolean isAnyExactMatches = false;

	FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;

	/**
	 * Runs the duplicate search after a fixed series of checks. Any failed check, or a NO answer
	 * to a confirm dialog, returns without searching. Answering YES to generating match criteria
	 * or statistics runs that action instead and returns, so the search must be started again
	 * afterwards.
	 */
	private void findDuplicateRecordsAction(final FindDuplicatesJFrame parentFrame) {
		if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : New Search Initiated.");

		previouslySelectedMatchCriteriaIndex = -1;

		// Refreshes the source file's modification time. The statistics freshness checks below
		// compare the statistics file against it.
		if (!isConnectedToDatabase) setSourceFileLastModified((new File(getFileName())).lastModified());

		// Tabs 0, 1 and 2 are the basic, intermediate and advanced criteria. The search silently
		// does nothing if the controls for the selected tab have not been built. When any other
		// tab, such as Match Results, is selected, none of the tab branches in this method run.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			if (basicMainScreenMatchingFunctionEditableComboBox == null) {
				return;
			}
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			if (intermediateMainScreenColumnMatchCheckBoxArrays == null) {
				return;
			}
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			if (advancedMainScreenColumnMatchCheckBoxArrays == null) {
				return;
			}
		}

		// Closes any database resources still open from an earlier search before a new one starts.
		ExecuteDatabaseTableSearch.closeDatabaseResources();

		ColumnConversionFunctionsTest.setInTest(false);
		ColumnMatchingFunctionsTest.setInTest(false);

		// Must happen before the criteria text is tokenised below, so the parse reflects what is
		// currently on screen.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			transcribeBasicMainScreenSettingsIntoTextMode();
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			transcribeIntermediateMainScreenSettingsIntoTextMode();
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			transcribeAdvancedMainScreenSettingsIntoTextMode();
		} // end of if (middlePanelTabbedPane.getSelectedIndex() == 0) ... else

		// SELECT CHECK - At least one column selected
		boolean isAtLeastOneColumnMatched = false;
		// On the basic tab, a checked column only counts if its function can tell records apart.
		// ALWAYS_MATCH() and the don't-match alias cannot, so they don't count.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
				if (basicMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
					if (!basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("ALIAS_BASIC_MODE_DONT_MATCH" + "()")) {
						if (!basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("ALWAYS_MATCH" + "()")) {
							isAtLeastOneColumnMatched = true;
							break;
						}
					}
				}
			}
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
				if (intermediateMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
					isAtLeastOneColumnMatched = true;
					break;
				}
			}
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
				if (advancedMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
					isAtLeastOneColumnMatched = true;
					break;
				}
			}
		} // end of if (middlePanelTabbedPane.getSelectedIndex() == 0) ... else
		if (isAtLeastOneColumnMatched == false) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "At least one column must be matched." + " Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "At least one column must be matched.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		} // end of if (isAtLeastOneColumnMatched == false)

		// Source Table Check
		//
		// DATA PREVIEW TABLE CHECKS
		//
		if (dataPreviewJTable.getRowCount() == 0) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "The Data Preview table is empty, there are no records to match." + " Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "The Data Preview table is empty," + " there are no records to match.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		} // end of if (dataPreviewJTable.getRowCount() == 0)
		// A single row can never have a duplicate, so at least two rows are required.
		if (dataPreviewJTable.getRowCount() < 2) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "The Data Preview table should contain at least two rows" + " for the match to proceed." + " Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "The Data Preview table should contain at least two rows" + " for the match to proceed.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		} // end of if (dataPreviewJTable.getRowCount() < 2)

		// Initialise equivalents for each column
		//
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
			ColumnMatchingFunctions.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
		} // end of if (middlePanelTabbedPane.getSelectedIndex() == 0) ... else

		isThereAnyConversionsAtAll = false;
		StringTokenizer stringTokenizer = new StringTokenizer(convertConversionAndMatchingAliases(columnConversionAndMatchingCriteriaString).trim(), "\n", false); // Exclude delimiters
		while (stringTokenizer.hasMoreTokens()) {
			String token = stringTokenizer.nextToken().trim();
			if (token.trim().equals("")) continue;
			if (token.trim().startsWith("#")) continue;
			// Skip a leading [column alias] to reach the first function
			int indexOfFirstFunction = 0;
			for (int i = 0; i < getColumnNamesStringArray().length; i++) {
				if (token.trim().toUpperCase().startsWith("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + " ")) {
					if (token.trim().toUpperCase().startsWith("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + " ")) {
						indexOfFirstFunction = ("[" + getAliasForColumnNName(getColumnNamesStringArray()[i]) + "]").length();
					} // end of if
					break;
				} // end of if
			} // end of for (int i = 0; i < getColumnNamesStringArray().length; i++)
			String[] columnEntryElementsStringArray = getColumnConversionAndMatchingFunctionsFromToken(token.substring(indexOfFirstFunction).trim());

			// Test if any entries in column entry
			// Test functions for single column
			if (columnEntryElementsStringArray == null) {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No functions. Match Cannot Proceed");
				LoggingFunctions.showMessage(this, "The entry :\n\n" + GeneralUseFunctions.splitUpMessage(token, 120, "\n") + "\n" + "\n" + "contains no functions.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
				return;
			} // end of if (columnEntryElementsStringArray == null)
			// All function names in the entry are validated before any NEVER_MATCH() or argument
			// check runs. The first invalid name stops the search.
			for (int i = 0; i < columnEntryElementsStringArray.length; i++) {
				if (validateColumnConversionsMatchingOrMergingFunction(columnEntryElementsStringArray[i]) == false) {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Invalid function " + columnEntryElementsStringArray[i] + ". Match Cannot Proceed");
					LoggingFunctions.showMessage(this, "The entry :\n\n" + "'" + GeneralUseFunctions.splitUpMessage(token, 120, "\n") + "'" + "\n" + "\n" + "contains an invalid function :-" + "\n" + "\n" + "'" + columnEntryElementsStringArray[i] + "'", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
					return;
				} // end of if (validateColumnConversionsMatchingOrMergingFunction(columnEntryElementsStringArray[i]) == false)
			} // end of for (int i = 0; i < columnEntryElementsStringArray.length; i++)
			// NEVER_MATCH() anywhere guarantees an empty result, so the search is refused rather
			// than run.
			for (int i = 0; i < columnEntryElementsStringArray.length; i++) {
				if (columnEntryElementsStringArray[i].trim().equals("NEVER_MATCH()")) {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "The use of NEVER_MATCH() guarantees there will be no results from this search. Match Will Not Proceed");
					LoggingFunctions.showMessage(this, "The use of NEVER_MATCH()" + " guarantees there will be no results from this search.\n\n" + "Therefore the search will not proceed.", "Search Will Not Proceed", JOptionPane.INFORMATION_MESSAGE);
					return;
				} // end of if (columnEntryElementsStringArray[i].trim().equals("NEVER_MATCH()"))

				if (!isArgumentsCountAndTypeCorrect(this, columnEntryElementsStringArray[i].trim())) {
					// Equivalents-file functions get their own message, because their check also
					// fails when the named file is absent or unreadable.
					if ((columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS_FILE(")) || (columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS_FILE_WE(")) || (columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS_FILE_WSE(")) || (columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS_FILE_PSE("))) {
						if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Invalid equivalents conversion function or missing file. Match Cannot Proceed");
						MessageLogger.showMessage(this, "The conversion function '" + columnEntryElementsStringArray[i].trim() + "' in line :\n\n" + "'" + GeneralUseFunctions.splitUpMessage(token, 120, "\n") + "'" + "\n\n" + "is invalid, has an incorrect argument count or type or the\nEquivalents File does not exist or is unreadable.\n\n" + "Please correct before saving.", "Conversion Function Error", JOptionPane.INFORMATION_MESSAGE);
					} else {
						if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Invalid function " + columnEntryElementsStringArray[i] + ". Match Cannot Proceed");
						LoggingFunctions.showMessage(this, "The entry :\n\n" + "'" + GeneralUseFunctions.splitUpMessage(token, 120, "\n") + "'" + "\n" + "\n" + "contains an invalid function :-" + "\n" + "\n" + columnEntryElementsStringArray[i] + "\n" + "\n" + "The parameter count is incorrect, one of the parameters is the wrong type, the enclosing\n" + "brackets are not balanced, the function is not valid or has some other error." + "\n\n" + "Parameters should be separated by commas.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
					} // end of if ((columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS...")) ... else
					return;
				} // end of if (!isArgumentsCountAndTypeCorrect(this, columnEntryElementsStringArray[i].trim()))
			} // end of for (int i = 0; i < columnEntryElementsStringArray.length; i++)

		} // end of while (stringTokenizer.hasMoreTokens()) {

		// FIELD COUNT
		if (Integer.parseInt(getFieldCount().trim()) > 500) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Maxium number of columns exceeded. Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "Sorry, the maximum number of columns allowed in a source record" + "\n" + "for the current version of " + systemCalledByModuleName + " is " + 500 + "." + "\n" + "\n" + "Please reduce the number of fields in the source records." + "\n", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		} // end of if

		isAtLeastOneSupportedColumnType = false;
		// Starts at index 0+1, so entry 0 never makes a column count as supported. With a
		// single-entry array the search always stops below.
		for (int i = 1; i < isUnSupportedColumnTypes.length; i++) {
			if (!isUnSupportedColumnTypes[i]) {
				isAtLeastOneSupportedColumnType = true;
				break;
			}
		}

		// ALL COLUMN TYPES UNSUPPORTED
		if (!isAtLeastOneSupportedColumnType) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "All column types in the table are unsupported. Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "Sorry, all column types in the table are unsupported." + "\n\n" + "the match cannot proceed." + "\n\n", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		// MERGING RECORDS WARNING - we are defaulting to those held on the 'Advanced Match Criteria' tab
		if (otherCriteriaMergeRecordsCheckBox.isSelected() && (middlePanelTabbedPane.getSelectedIndex() == 0 || middlePanelTabbedPane.getSelectedIndex() == 1)) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Defaulting the Merging functions to those held on the Advanced Match Criteria Panel.");
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "You have selected to merge records." + "\n\n" + "On the 'Advanced Match Criteria' tab you can change the Merging functions for each column." + "\n\n" + "On this tab, the merging function will default to that shown on the 'Advanced Match Criteria' tab" + "\n" + "for each column." + "\n\n" + "Do you wish to proceed with the search ?", "Default Merge Functions", JOptionPane.YES_NO_OPTION);
			if (optionChosen == JOptionPane.NO_OPTION) return;
		} // end of if

		// Offer to generate match criteria when default functions are used and no up to date match criteria exists
		if (isFunctionsNotAtDefaultValues() || isDoesUpToDateMatchCriteriaFileExist()) {
			; // Do nothing, just proceed with search
		} else {
			int optionChosen;
			if (!isDoesMatchCriteriaFileExist()) {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No match criteria file present.");
				optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "No match criteria has yet been generated for this source file." + "\n\n" + "Match criteria can help make the search for matching records more accurate." + "\n\n" + "Do you wish to generate match criteria now ?", "Generate Match Criteria Now ?", JOptionPane.YES_NO_OPTION);
			} else {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Match criteria file present, but out of date.");
				optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "The match criteria generated for this source file is present but now out of date." + "\n\n" + "Up to date match criteria can help make the search for matching records more accurate." + "\n\n" + "Do you wish to generate new match criteria now ?", "Generate New Match Criteria Now ?", JOptionPane.YES_NO_OPTION);
			}

			if (optionChosen == JOptionPane.YES_OPTION) {
				generateMatchCriteriaButtonAction();
				return;
			}
		} // end of if (isFunctionsNotAtDefaultValues() || isDoesUpToDateMatchCriteriaFileExist()) ... else

		String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
		// Backslashes are turned into forward slashes so the same name works for the File checks
		// below.
		final String statisticsFileName = BossCatStrings.replace(formFindDuplicateRecordsStatisticsFileName(parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), localSchemaName, parentFrame.tableName, parentFrame.getFileName()), "\\", "/");

		// Statistics are offered only for file sources. Database sources skip this step and the
		// statistics read below.
		if (!isConnectedToDatabase) {
			File statisticsFile = new File(statisticsFileName);
			if (!statisticsFile.exists()) {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No statistics file present.");
				int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "No statistics have yet been generated for this source file." + "\n\n" + "Statistics can help speed up the search process." + "\n\n" + "Do you wish to generate statistics now ?", "Generate Statistics Now ?", JOptionPane.YES_NO_OPTION);
				if (optionChosen == JOptionPane.YES_OPTION) {
					generateStatisticsAction();
					return;
				} // end of if (optionChosen == JOptionPane.YES_OPTION)
			} else {
				// Statistics count as up to date when the file was modified no earlier than the
				// source file, so equal timestamps pass.
				isStatisticsUpToDate = (statisticsFile.lastModified() >= getSourceFileLastModified());
				if (!isStatisticsUpToDate) {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Statistics file present but out of date.");
					int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "The existing statistics are out of date for this source file." + "\n\n" + "Up to date statistics can help speed up the search process." + "\n\n" + "Do you wish to update these statistics now ?", "Update Statistics Now ?", JOptionPane.YES_NO_OPTION);
					if (optionChosen == JOptionPane.YES_OPTION) {
						generateStatisticsAction();
						return;
					} // end of if (optionChosen == JOptionPane.YES_OPTION)
				} // end of if (!isStatisticsUpToDate)
			} // end of if (!statisticsFile.exists()) ... else
		} // end of if (!isConnectedToDatabase)

		// UNSUPPORTED COLUMN TYPES WARNING
		for (int i = 0; i < isUnSupportedColumnTypes.length; i++) {
			if (isUnSupportedColumnTypes[i] && !isUnSupportedColumnTypesWarningAlreadyDisplayed) {
				if (otherCriteriaMergeRecordsCheckBox.isSelected()) {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Unsupported column types present.");
					int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Unsupported column types exist." + "\n\n" + "No matching will be conducted on any unsupported column." + "\n\n" + "Any records marked for deletion will be deleted without reference to the unsupported columns." + "\n\n" + "Any merged records will not contain the unsupported data." + "\n\n" + "Do you still wish to continue ?", "Unsupported Column Types Exist", JOptionPane.YES_NO_OPTION);
					if (optionChosen == JOptionPane.NO_OPTION) return;
				} else {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Unsupported column types present.");
					int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Unsupported column types exist." + "\n\n" + "No matching will be conducted on any unsupported column." + "\n\n" + "Any records marked for deletion will be deleted without reference to the unsupported columns." + "\n\n" + "Do you still wish to continue ?", "Unsupported Column Types Exist", JOptionPane.YES_NO_OPTION);
					if (optionChosen == JOptionPane.NO_OPTION) return;
				}
				isUnSupportedColumnTypesWarningAlreadyDisplayed = true;
				break;
			}
		}

		// Fills the conversion and matching arrays. The unique-index check and the statistics
		// choice below read them, so this must run first.
		initialiseConversionAndMatchingCriteriaArrays();

		// If a column with no conversion is matched exactly with "=()" and has a unique index of
		// its own, no two rows can share its value. No duplicates are then possible, so the search
		// stops here. The index list is fetched at most once, on the first such column.
		if (isConnectedToDatabase) {
			// CHECK IF UNIQUE INDEX ON NON-ANY-MATCHING COLUMN
			String[][] indexesOnTable = null;
			for (int i = 0; i < columnConversionCriteriaStringArray.length; i++) {
				if ((columnConversionCriteriaStringArray[i][0].equals("") || columnConversionCriteriaStringArray[i][0].equals("NONE()")) && (columnMatchingCriteriaStringArray[i].equals("=()"))) {
					if (indexesOnTable == null) indexesOnTable = TableAndIndexFunctions.getUniqueIndexNamesAndColumns(this, localSchemaName, tableName);
					String columnName = ((getColumnNamesStringArray()[i]).toLowerCase());
					boolean isSingleColumnUniqueIndex = false;
					// Each row of indexesOnTable is read as [index name, column name], and rows of
					// the same index must be adjacent. The loop stops at the first row with a null
					// index name. A column counts as having its own unique index only when the
					// rows on both sides belong to other indexes. For example, with rows (IX1,A),
					// (IX1,B), (IX2,C), column C qualifies but A and B do not. Column names are
					// compared case-insensitively.
					for (int j = 0; (indexesOnTable != null) && ((j < indexesOnTable.length) && (indexesOnTable[j][0] != null)); j++) {
						if (indexesOnTable[j][1].toLowerCase().equals(columnName)) {
							if (((j == 0) || ((j > 0) && (!indexesOnTable[j - 1][0].equals(indexesOnTable[j][0])))) && ((j == indexesOnTable.length - 1) || ((j < (indexesOnTable.length - 1)) && (!indexesOnTable[j + 1][0].equals(indexesOnTable[j][0]))))) isSingleColumnUniqueIndex = true;
						} // end of if (indexesOnTable[j][1].toLowerCase().equals(columnName))
					} // end of for ((j < indexesOnTable.length) && (indexesOnTable[j][0] != null))

					// Tells the user why there are no duplicates instead of running a search that
					// cannot find any.
					if (isSingleColumnUniqueIndex) {
						if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Unique index exists - there will be no duplicates found." + " Match Will Not Proceed.");
						LoggingFunctions.showMessage(this, "There are no duplicates." + "\n\n" + "Column '" + columnName + "' has its own unique index in the database" + "\n" + "and is matched with functions " + "  NONE()  " + "  and  " + "  =().", "Unique Index Present on NONE() / =() Column", JOptionPane.INFORMATION_MESSAGE);
						return;
					} // end of if (isSingleColumnUniqueIndex)
				} // end of if (columnConversionCriteriaStringArray[i][0] ... NONE() && =())
			} // end of for (int i = 0; i < columnConversionCriteriaStringArray.length; i++)
		} // end of if (isConnectedToDatabase)

		setProcessCancelledByUser(false);
		// Existing results are replaced only on YES. The old tab is removed, its rows cleared and
		// the panel reference dropped.
		if (matchResultsPanel != null) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Results screen already present - overwrite ?.");
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Overwrite the existing results ?", "Overwrite Existing Results ?", JOptionPane.YES_NO_OPTION);
			if (optionChosen == JOptionPane.NO_OPTION) return;
			middlePanelTabbedPane.remove(matchResultsPanel);
			unFilteredResultsArrayList.clear();
			matchResultsPanel = null;
		} // end of if (matchResultsPanel != null)

		// The basic and intermediate tabs treat every column as "STRING". The advanced tab takes
		// each column's selected rule-file entry.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			setColumnDataClassStringArray(new String[basicMainScreenMatchingFunctionEditableComboBox.length]);
			for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
				getColumnDataClassStringArray()[i] = "STRING";
			} // end of for
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			setColumnDataClassStringArray(new String[intermediateMainScreenColumnMatchCheckBoxArrays.length]);
			for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
				getColumnDataClassStringArray()[i] = "STRING";
			} // end of for
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			setColumnDataClassStringArray(new String[advancedMainScreenColumnMatchCheckBoxArrays.length]);
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
				getColumnDataClassStringArray()[i] = advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getSelectedItem().toString();
			} // end of for
		} // end of if (middlePanelTabbedPane.getSelectedIndex() == 0) ... else

		// These arrays are indexed by Data Preview column. The criteria arrays use the same column
		// minus one, so preview column 0 has no criteria entry. Columns with no statistics line
		// keep null, false and 0.0.
		setCurrentProcessPhase("Reading Statistics File ...");
		isHasReadStatisticsFile = false;
		String[] statisticsColumnName = new String[dataPreviewJTable.getColumnCount()];
		boolean[] statisticsIsUniqueValues = new boolean[dataPreviewJTable.getColumnCount()];
		double[] statisticsAverageCountPerValue = new double[dataPreviewJTable.getColumnCount()];

		// -1 means no column chosen yet. This stays -1 for database sources and for unreadable
		// statistics files.
		bestColumnToHashOnSoFarFromStats = -1;
		isStatisticsUpToDate = false;

		if (!isConnectedToDatabase) {
			File statisticsFile = new File(statisticsFileName);
			if ((statisticsFile.exists()) && (statisticsFile.canRead())) {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Reading statistics file.");
				String[] statisticsLines = BossCatReadFile.readWholeFileIntoStringArray(statisticsFileName);
				for (int i = 0; i < statisticsLines.length; i++) {
					if ((statisticsLines[i].trim().equals("")) || (statisticsLines[i].trim().startsWith("#"))) continue;
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + statisticsLines[i]);
					// Lines look like [COLUMN_NAME] IS_UNIQUE_VALUES(true) or [COLUMN_NAME] AVERAGE_COUNT_PER_VALUE(<n>)
					String columnNameFromStatsFile = statisticsLines[i].substring(1, statisticsLines[i].indexOf("]")).trim();
					String contentTypeFromStatsFile = statisticsLines[i].substring(statisticsLines[i].indexOf("]") + 1).trim();
					String contentValueFromStatsFile = contentTypeFromStatsFile.substring(contentTypeFromStatsFile.indexOf("(") + 1, contentTypeFromStatsFile.lastIndexOf(")")).trim();
					statisticsColumnName[getColumnIndexFromTableColumnName(columnNameFromStatsFile)] = columnNameFromStatsFile;
					if (contentTypeFromStatsFile.startsWith("IS_UNIQUE_VALUES(")) {
						statisticsIsUniqueValues[getColumnIndexFromTableColumnName(columnNameFromStatsFile)] = contentValueFromStatsFile.equals("true");
					} else if (contentTypeFromStatsFile.startsWith("AVERAGE_COUNT_PER_VALUE(")) {
						statisticsAverageCountPerValue[getColumnIndexFromTableColumnName(columnNameFromStatsFile)] = Double.parseDouble(contentValueFromStatsFile);
					}
				} // end of for
				isHasReadStatisticsFile = true;

				// Find best column
				double bestStatisticsAverageCountPerValueSoFar = Double.MAX_VALUE;
				for (int i = 0; i < statisticsColumnName.length; i++) {
					if ((statisticsIsUniqueValues[i]) && (columnMatchingCriteriaStringArray[i - 1].equals("=()"))) {
						bestColumnToHashOnSoFarFromStats = getColumnIndexFromTableColumnName(statisticsColumnName[i]) - 1;
						break;
					} else if ((statisticsAverageCountPerValue[i] > 0) && (statisticsAverageCountPerValue[i] < bestStatisticsAverageCountPerValueSoFar) && (columnMatchingCriteriaStringArray[i - 1].equals("=()"))) {
						bestStatisticsAverageCountPerValueSoFar = statisticsAverageCountPerValue[i];
						bestColumnToHashOnSoFarFromStats = getColumnIndexFromTableColumnName(statisticsColumnName[i]) - 1;
					} // end of if ((statisticsIsUniqueValues[i]) &&
				} // end of for (int i = 0; i < statisticsColumnName.length; i++)

				// Fall back to the first exactly matched column
				if (bestColumnToHashOnSoFarFromStats < 0) {
					for (int i = 0; i < columnMatchingCriteriaStringArray.length; i++) {
						if (columnMatchingCriteriaStringArray[i].equals("=()")) {
							bestColumnToHashOnSoFarFromStats = i;
							break;
						} // end of if (columnMatchingCriteriaStringArray[i].equals("=()"))
					} // end of for
				} // end of if (bestColumnToHashOnSoFarFromStats < 0)

				// Fall back to the best column from the statistics regardless of its matching function
				if (bestColumnToHashOnSoFarFromStats < 0) {
					for (int i = 0; i < statisticsColumnName.length; i++) {
						if (statisticsIsUniqueValues[i]) {
							bestColumnToHashOnSoFarFromStats = getColumnIndexFromTableColumnName(statisticsColumnName[i]);
							break;
						} else if ((statisticsAverageCountPerValue[i] > 0) && (statisticsAverageCountPerValue[i] < bestStatisticsAverageCountPerValueSoFar)) {
							bestStatisticsAverageCountPerValueSoFar = statisticsAverageCountPerValue[i];
							bestColumnToHashOnSoFarFromStats = getColumnIndexFromTableColumnName(statisticsColumnName[i]) - 1;
						} // end of if (statisticsIsUniqueValues[i]) ... else
					} // end of for (int i = 0; i < statisticsColumnName.length; i++)
				} // end of if (bestColumnToHashOnSoFarFromStats < 0)

				// Recomputed because the flag was cleared before reading. The futility prompt
				// below depends on it.
				isStatisticsUpToDate = statisticsFile.lastModified() >= getSourceFileLastModified();

				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "bestColumnToHashOnSoFarFromStats = " + bestColumnToHashOnSoFarFromStats);
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "isStatisticsUpToDate = " + isStatisticsUpToDate);
				// Defaults to column 0 when the statistics led to no choice.
				if (bestColumnToHashOnSoFarFromStats < 0) bestColumnToHashOnSoFarFromStats = 0;

			} // end of if ((statisticsFile.exists()) && (statisticsFile.canRead()))

		} // end of if (!isConnectedToDatabase)

		isAnyExactMatches = false;
		// fieldCountAsInteger is kept on the frame as well as driving this scan. The scan assumes
		// the matching array has at least that many entries.
		fieldCountAsInteger = Integer.valueOf(getFieldCount().trim());
		for (int i = 0; i < fieldCountAsInteger; i++) {
			if (columnMatchingCriteriaStringArray[i].equals("=()")) {
				isAnyExactMatches = true;
				break;
			}
		}
		if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "isAnyExactMatches = " + isAnyExactMatches);
		if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "isHasReadStatisticsFile = " + isHasReadStatisticsFile);

		if (isHasReadStatisticsFile) {
			setCurrentProcessPhase("Checking Search Futility ...");

			// Futility is only judged when statistics were read and some column is matched
			// exactly. A selected column with unique values matched with "=()" cannot yield
			// duplicates. The user may still continue, and the wording depends on whether the
			// statistics are up to date.
			if (isAnyExactMatches) {
				boolean isSearchFutile = false;

				// An exactly matched column with unique values cannot produce duplicates
				for (int j = 1; j < dataPreviewJTable.getColumnCount(); j++) {
					if (statisticsIsUniqueValues[j]) {
						if (middlePanelTabbedPane.getSelectedIndex() == 0) {
							if ((basicMainScreenColumnMatchCheckBoxArrays[j - 1].isSelected())) {
								if (columnMatchingCriteriaStringArray[j - 1].equals("=()")) {
									isSearchFutile = true;
									break;
								}
							} // end of if
						} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
							if ((intermediateMainScreenColumnMatchCheckBoxArrays[j - 1].isSelected())) {
								if (columnMatchingCriteriaStringArray[j - 1].equals("=()")) {
									isSearchFutile = true;
									break;
								}
							} // end of if
						} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
							if ((advancedMainScreenColumnMatchCheckBoxArrays[j - 1].isSelected())) {
								if (columnMatchingCriteriaStringArray[j - 1].equals("=()")) {
									isSearchFutile = true;
									break;
								}
							} // end of if
						} // end of if
						if (isConnectedToDatabase) if ((j == 1) && (((hostDatabaseType.equals("Ingres")) && (dataPreviewJTable.getColumnName(1).equals("TID"))) || ((hostDatabaseType.equals("PostgreSQL")) && (dataPreviewJTable.getColumnName(1).equals("CTID"))) || ((hostDatabaseType.equals("Oracle")) && (dataPreviewJTable.getColumnName(1).equals("ROWID")))));
					} // end of if (statisticsIsUniqueValues[j])
				} // end of for (int j = 1; j < dataPreviewJTable.getColumnCount(); j++)

				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "isSearchFutile = " + isSearchFutile);

				if (isSearchFutile) {
					if (isStatisticsUpToDate) {
						int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(FindDuplicatesUI.this, "The Statistics are up to data and assert that this search will find no duplicate records." + "\n\n" + "Do you still wish to continue anyway ?", "Statistics Show Search Is Futile", JOptionPane.YES_NO_OPTION);
						if (optionChosen == JOptionPane.NO_OPTION) return;
					} else {
						int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(FindDuplicatesUI.this, "The Statistics are not fully up to data but suggest this search might find no duplicate records." + "\n\n" + "Do you still wish to continue anyway ?", "Statistics Show Search Maybe Futile", JOptionPane.YES_NO_OPTION);
						if (optionChosen == JOptionPane.NO_OPTION) return;
					}
				} // end of if (isSearchFutile)
			} // end of if (isAnyExactMatches)

		} // end of if (isHasReadStatisticsFile)

		// A new list is created for this run, so any reference to the previous list does not see
		// the new rows.
		unFilteredResultsArrayList = new ArrayList<String[]>();
		// Cleared before the run and read once the progress dialog returns.
		isSearchErrorOccurred = false;

		setRecordsWithErrors(0);
		setMatchingRecords(0);

		// runProcess performs the match. Any exception it raises is passed to processException.
		FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
			@Override
			public void runProcess() {
				FindDuplicatesUI.this.setCurrentProcessPhase("Searching And Matching ...");
				FindDuplicatesUI.this.doLatestMatchingProcess();
			}

			@Override
			public void handleProcessException(Exception exception) {
				FindDuplicatesUI.this.processException(exception);
			}
		};

		ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(this, findDuplicatesProcessObject, true, false);

		// The code below reads the counts, flags and results produced by this run.
		processInProgressDialog.go();
		repaint();

		// Equivalents are initialised again after the run with the same sizes as before it.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
			ColumnMatchingFunctions.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
		}

		repaint();

		// After an error, the database work is rolled back and resources are closed. A rollback
		// failure is only printed.
		if (isSearchErrorOccurred) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Search error occurred.");
			if (isConnectedToDatabase) {
				try {
					parentFrame.databaseConnector.getConnection().rollback();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			} // end of if (isConnectedToDatabase)

			LoggingFunctions.showMessage(FindDuplicatesUI.this, "An error occurred during the search.", "An Error Occurred", JOptionPane.INFORMATION_MESSAGE);

			return;
		} // end of if (isSearchErrorOccurred)

		// The outcomes are checked in this order. No matching records at all commits (only when
		// auto-commit is off) and explains why. Matches that form no group within the size limits
		// also commit. A cancel rolls back. When singleton-only display is selected, both empty
		// outcomes are skipped and the results panel is still built.
		if ((!isProcessCancelledByUser()) && (getMatchingRecords() == 0) && (!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected())) {

			if (isConnectedToDatabase) {
				try {
					if (parentFrame.databaseConnector.getConnection().getAutoCommit() == false) parentFrame.databaseConnector.getConnection().commit();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			} // end of if (isConnectedToDatabase)

			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No results were found.");
			// The trailing else pairs with the outer if. When the criteria are up to date or the
			// functions are customised, customised functions get the plain message and default
			// functions get a hint about relaxing them. Otherwise the hint says whether the match
			// criteria are missing or out of date.
			if (isDoesUpToDateMatchCriteriaFileExist() || isFunctionsNotAtDefaultValues())
				if (isFunctionsNotAtDefaultValues()) {
					LoggingFunctions.showMessage(FindDuplicatesUI.this, "No duplicate/matching records were found.", "No Duplicate/Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
				} else {
					LoggingFunctions.showMessage(FindDuplicatesUI.this, "No duplicate/matching records were found.\n\nUsing the existing generated match criteria\nor relaxing some of the matching functions\nmay result in some matches being identified.", "No Duplicate/Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
				} else {
				if (!isDoesMatchCriteriaFileExist()) {
					LoggingFunctions.showMessage(FindDuplicatesUI.this, "No duplicate/matching records were found.\n\nHowever, no match criteria has yet been generated.\n\nGenerating match criteria or relaxing some of the matching functions\nmay result in some matches being identified.", "No Duplicate/Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
				} else {
					LoggingFunctions.showMessage(FindDuplicatesUI.this, "No duplicate/matching records were found.\n\nHowever, the match criteria for this source file is out of date.\n\nGenerating up to date match criteria or relaxing some of the matching functions\nmay result in some matches being identified.", "No Duplicate/Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
				}
			} // end of if
			return;
		} else if ((!isProcessCancelledByUser()) && (unFilteredResultsArrayList.size() == 0) && (!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected())) {

			if (isConnectedToDatabase) {
				try {
					if (parentFrame.databaseConnector.getConnection().getAutoCommit() == false) parentFrame.databaseConnector.getConnection().commit();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			} // end of if (isConnectedToDatabase)

			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No matching groups were found, though matching records were found.");
			LoggingFunctions.showMessage(FindDuplicatesUI.this, "Duplicate/matching records were found." + "\n\n" + "However, none were found in matching groups of between the minimum and maximum size limits (" + (Integer) otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue() + " and " + (Integer) otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue() + ")." + "\n\n" + "Reducing the minimum size or increasing the maximum matching group size on the 'Other Criteria' panel" + "\n" + "may result in some matches being identified.", "Duplicate/Matching Records Found. No Matching Groups Exist", JOptionPane.INFORMATION_MESSAGE);
			return;
		} else if (isProcessCancelledByUser()) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Search cancelled.");

			if (isConnectedToDatabase) {
				try {
					parentFrame.databaseConnector.getConnection().rollback();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			} // end of if (isConnectedToDatabase)

			return;
		} // end of if ((!isProcessCancelledByUser()) && (getMatchingRecords() == 0)) ... else

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		this.repaint();

		// There is one filter operand and one value per column alias. They start as empty strings
		// rather than null.
		resultsFileFilterOperandsStringArray = new String[getColumnNameAliasesStringArray().length];
		resultsFileFilterValuesStringArray = new String[getColumnNameAliasesStringArray().length];

		Arrays.fill(resultsFileFilterOperandsStringArray, "");
		Arrays.fill(resultsFileFilterValuesStringArray, "");

		// Records which criteria tab produced these results. It stays -1 for any search that ends
		// before this point.
		previouslySelectedMatchCriteriaIndex = middlePanelTabbedPane.getSelectedIndex();

		// Display Results
		if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Results found now being displayed.");
		matchResultsPanel = new MatchResultsPanel(FindDuplicatesUI.this, previouslySelectedMatchCriteriaIndex);
		// The results go in a new tab after the criteria tabs, and that tab is selected.
		middlePanelTabbedPane.addTab("Match Results", matchResultsPanel);
		middlePanelTabbedPane.setSelectedComponent(matchResultsPanel);
		repaint();

		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// Runs once the results panel exists.
		setDependentTablesDependingOnFilters();
	}

}
