package priritec.dialogs;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.logging.LoggingFunctions;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import genericfunctions.ColumnFilterFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TextFileQueryHandler;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import javax.swing.JOptionPane;

/**
 * Search window for duplicate records; this method fills unFilteredResultsArrayList from the
 * current data source, and the fields below carry settings and state between runs.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{
	public FindDuplicatesPlainJTable dataPreviewJTable = null;
	private String[] columnMatchingCriteriaStringArray;

	private boolean isThereAnyConversionsAtAll;

	private boolean isSearchErrorOccurred;

	public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;
	private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays;

	public final FindDuplicatesJTabbedPane middlePanelTabbedPane;

	private int matchingGroups;
	private String[] sourceFileFilterOperandsStringArray;
	private String[] sourceFileFilterValuesStringArray;
	ArrayList<String[]> unFilteredResultsArrayList;
	private TextFileQueryHandler textFileQueryHandler;
	public int estimatedTotalRecords = 0;
	FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
	FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;
	FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
	FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
	FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
	FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;
	FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;

	private int databaseOrFileOrderByColumn = -1;
	public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays;
	public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;

	public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;

	private boolean isHasReadStatisticsFile;
	private boolean isStatisticsUpToDate;
	private int bestColumnToHashOnSoFarFromStats;
	private boolean isAnyExactMatches = false;

	FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;

	/**
	 * Reads every source record, gathers matching records into groups, then keeps the groups that
	 * pass the size rules. Each kept group is optionally followed by a merged row and then by a
	 * blank separator row.
	 */
	private void doLatestMatchingProcess()
	{
		try
		{
			setCurrentProcessPhase("Checking For Exact Matches ...");
			setCurrentProcessPhase("Selecting Hashing Column ...");
			setCurrentProcessTotal(dataPreviewJTable.getRowCount());

			// One set per preview table column. Table column j holds field j - 1, so set 0 is
			// never filled.
			HashSet[] columnUniqueValueHashSet = new HashSet[dataPreviewJTable.getColumnCount()];
			for (int j = 0; j < columnUniqueValueHashSet.length; j = j + 1)
			{
				columnUniqueValueHashSet[j] = new HashSet();
			}
			// Determine the number of unique values in each column (on the content of the preview results table)
			for (int j = 1; j < dataPreviewJTable.getColumnCount(); j = j + 1)
			{
				// If the column is selected for exact matching and its exact matching only then fill the unique value count
				if ((this.getIsMustMatchColumnBooleanArray()[j - 1] == true) && (this.columnMatchingCriteriaStringArray[j
						- 1].equals("=()") || this.columnMatchingCriteriaStringArray[j - 1].equals("ALWAYS_MATCH()"))
						&& !(isConnectedToDatabase && j == 1 && ((hostDatabaseType.equals("Ingres")
								&& dataPreviewJTable.getColumnName(1).equals("TID"))
								|| (hostDatabaseType.equals("PostgreSQL")
										&& dataPreviewJTable.getColumnName(1).equals("CTID"))
								|| (hostDatabaseType.equals("Oracle")
										&& dataPreviewJTable.getColumnName(1).equals("ROWID")))))
				{
					// Only must-match columns compared with "=()" or "ALWAYS_MATCH()" are counted.
					// A database row identifier in column 1 (TID, CTID or ROWID) is left out.
					for (int i = 0; i < dataPreviewJTable.getRowCount(); i = i + 1)
					{
						columnUniqueValueHashSet[j].add(dataPreviewJTable.getValueAt(i, j).toString());
					}
				}
			}

			int highestUniqueColumnCountSoFar = 0;
			int bestColumnToHashOnSoFar = -1;
			boolean is_MATCH_IC_FunctionPresent = false;

			// If there is no statistics file or statistics file is not up to date in terms of the selected columns then ...
			if (isHasReadStatisticsFile == false || isStatisticsUpToDate == false)
			{
				for (int i = 1; i < dataPreviewJTable.getColumnCount(); i = i + 1)
				{
					// Strict ">" keeps the earlier column on a tie. Only "=()" columns can win
					// here.
					if ((columnUniqueValueHashSet[i].size() > highestUniqueColumnCountSoFar)
							&& this.columnMatchingCriteriaStringArray[i - 1].equals("=()"))
					{
						highestUniqueColumnCountSoFar = columnUniqueValueHashSet[i].size();
						bestColumnToHashOnSoFar = i;
					}
				}
				// Step back from the table column to the field index; if no "exact" column was found allow other columns to be included
				bestColumnToHashOnSoFar = bestColumnToHashOnSoFar - 1;
				// No "=()" column won, so the value is now -2. Any filled set may win, and the
				// index kept here is the table column index i.
				if (bestColumnToHashOnSoFar < 0)
				{
					for (int i = 1; i < dataPreviewJTable.getColumnCount(); i = i + 1)
					{
						if (columnUniqueValueHashSet[i].size() > highestUniqueColumnCountSoFar)
						{
							highestUniqueColumnCountSoFar = columnUniqueValueHashSet[i].size();
							bestColumnToHashOnSoFar = i;
						}
					}
				}
				// Every set was empty, so hash on field 0.
				if (bestColumnToHashOnSoFar < 0)
				{
					bestColumnToHashOnSoFar = 0;
				}
			}
			else
			{
				bestColumnToHashOnSoFar = bestColumnToHashOnSoFarFromStats;
			}

			if (isHasReadStatisticsFile == false || isStatisticsUpToDate == false)
			{
				if (this.debugInformationToConsoleCheckBoxMenuItem.isSelected())
				{
					System.out
							.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
									+ "Best column to hash on (based on preview)= " + bestColumnToHashOnSoFar);
				}
			}
			else
			{
				if (this.debugInformationToConsoleCheckBoxMenuItem.isSelected())
				{
					System.out
							.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
									+ "Best column to hash on (based on statistics)= " + bestColumnToHashOnSoFar);
				}
			}

			// Release the unique value sets that are larger than the highest count so they can be gc

			for (int i = 0; i < dataPreviewJTable.getColumnCount(); i = i + 1)
			{
				// Sets with more entries than the winning count are dropped. The sets are not read
				// again after this loop.
				if (columnUniqueValueHashSet[i].size() > highestUniqueColumnCountSoFar)
				{
					columnUniqueValueHashSet[i].clear();
					columnUniqueValueHashSet[i] = null;
				}
			}

			for (int j = 0; j < this.columnMatchingCriteriaStringArray.length; j = j + 1)
			{
				// This flag is passed unchanged to every isColumnMatch call below.
				if (this.columnMatchingCriteriaStringArray[j].endsWith("_MATCH_IC()"))
				{
					is_MATCH_IC_FunctionPresent = true;
					break;
				}
			}

			if (this.debugInformationToConsoleCheckBoxMenuItem.isSelected())
			{
				System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
						+ "is_MATCH_IC_FunctionPresent = " + is_MATCH_IC_FunctionPresent);
			}
			matchingGroups = 0;

			// The estimate is only the starting progress total. It grows while reading and is
			// replaced by the real count at the end.
			setCurrentProcessTotal(estimatedTotalRecords);
			setCurrentProcessPhase("Searching And Matching ...");
			int maximumSizeOfMatchingGroup = ((Integer) this.otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue())
					.intValue();
			boolean isSourceRecordFiltersExist = isSourceRecordFiltersExist();
			String[] allFields1;
			// If we are dealing with a delimited text file then setup the delimit correctly
			if (this.getDataSourceType().equals("Text File With Delimited Fields"))
			{
				this.setCalculatedDelimiter(this.getFieldDelimiter().length() > 0 ? this.getFieldDelimiter() : "");
			}
			else if (this.getDataSourceType().equals("Text File With Fixed Length Fields"))
			{
				this.setCalculatedDelimiter("");
			}
			else if (this.getDataSourceType().equals("DATABASE"))
			{
				this.setCalculatedDelimiter("");
			}

			// One map per field, from a converted value to an index into
			// separateMatchingGroupsArrayList. A later put overwrites an earlier one, so a value
			// points at the newest group that stored it.
			HashMap[] convertedValuesHashMap = new HashMap[this.fieldCountAsInteger];
			for (int i = 0; i < convertedValuesHashMap.length; i = i + 1)
			{
				convertedValuesHashMap[i] = new HashMap<String, Object>();
			}
			ArrayList<ArrayList<String[]>> separateMatchingGroupsArrayList = new ArrayList<ArrayList<String[]>>();
			// A failed query marks the run as cancelled and returns before any record is read. The
			// commit and close code after the catch block does not run.
			if (doQuery(bestColumnToHashOnSoFar) == false)
			{
				setProcessCancelledByUser(true);
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
				{
					System.out.println(
							BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
									+ "The search did not proceed.");
				}
				LoggingFunctions.showMessage(this, "The search did not proceed.", "Search Did Not Proceed",
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			// There are three possible ways of finding potential matches, by accessing an ordered view of the data, by accessing a hashed unordered view of the data or by accessing an
			// unordered view with no "exact" matching criteria.
			// we can use an optimised procedure based on exact match criteria instead of the much slower approach of actually explicitly comparing values
			boolean[] isExactMatchInColumn = new boolean[this.basicMainScreenMatchingFunctionEditableComboBox.length];
			Arrays.fill(isExactMatchInColumn, false);
			// Index k is a field index, the same as in columnMatchingCriteriaStringArray.
			for (int k = 0; k < this.columnMatchingCriteriaStringArray.length; k = k + 1)
			{
				if (this.columnMatchingCriteriaStringArray[k].equals("=()"))
				{
					isExactMatchInColumn[k] = true;
				}
			}

			setCurrentProcessPhase("Searching And Matching ...");
			setCurrentProcessTotal(estimatedTotalRecords);
			int recordsProcessed = 0;
			boolean isSkippedFirstLine = false;
			String lastOrderByColumnValue = "";
			int countOfCurrentKey = 0;
			String[] allFields1LastTime = null;
			boolean optimizedIf = false;

			// Reading stops on cancel, at end of input, once the matching record count reaches its
			// spinner limit, or when the group limit is hit further down.
			while (isProcessCancelledByUser() == false && getMatchingRecords() < (Integer) this.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue())
			{
				allFields1 = this.readNextRecordAndSplitIntoFields();
				if (allFields1 == null)
				{
					break;
				}
				// The title line is skipped only for file sources and is not counted in
				// recordsProcessed.
				if (isConnectedToDatabase == false && isFirstLineOfFileContainsColumnTitles() == true && isSkippedFirstLine == false)
				{
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
					{
						System.out.println(
								BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
										+ "Skipping first line in source file.");
					}
					isSkippedFirstLine = true;
					continue;
				}
				// Records rejected further down by column count or filter are still counted.
				// Numbers therefore follow source position, not result position.
				recordsProcessed = recordsProcessed + 1;
				setCurrentProcessNumber(recordsProcessed);
				// Raises the total when the estimate was too low, so progress never passes 100%.
				if (recordsProcessed > getCurrentProcessTotal())
				{
					setCurrentProcessTotal(recordsProcessed);
				}

				// At this point the record has been read
				// Apply source record filters if defined
				if (allFields1.length != this.fieldCountAsInteger)
				{
					// the column count is wrong
					continue;
				}
				if (isSourceRecordFiltersExist == true)
				{
					if (ColumnFilterFunctions.isRecordPassesFilter(this, allFields1,
							this.sourceFileFilterOperandsStringArray,
							this.sourceFileFilterValuesStringArray) == false)
					{
						continue;
					}
				}
				// Copy taken before conversion. Element 0 holds the record number and the fields
				// shift right by one, which is why stored rows are read at j + 1. Example: record
				// 7 with fields {"A","B"} becomes {"7","A","B"}.
				String[] allFields1UnAltered = new String[allFields1.length + 1];
				allFields1UnAltered[0] = Integer.toString(recordsProcessed);
				System.arraycopy(allFields1, 0, allFields1UnAltered, 1, allFields1UnAltered.length - 1);
				// Conversion changes allFields1 in place. Matching and map keys use converted
				// values, while the stored row keeps the source values.
				if (isThereAnyConversionsAtAll == true)
				{
					for (int k = 0; k < allFields1.length; k = k + 1)
					{
						if (getIsConvertColumnBooleanArray()[k] == true)
						{
							allFields1[k] = this.convert(allFields1[k], k);
						}
					}
				}
				// Ordered search: the input is taken as sorted on this column, and each change of
				// its value starts a new group.
				if (databaseOrFileOrderByColumn >= 0)
				{
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected() && separateMatchingGroupsArrayList.size() == 0)
					{
						System.out.println(
								BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
										+ "Ordered search commencing.");
					}
					String currentOrderByColumnValue = allFields1[databaseOrFileOrderByColumn];
					// The recordsProcessed == 1 test starts a group for the first record even when
					// its value equals the initial "".
					if (recordsProcessed == 1 || !currentOrderByColumnValue.equals(lastOrderByColumnValue))
					{
						// The previous key had only one record. Its group, and its map entries
						// keyed by that record's values, are removed unless singleton-only results
						// were asked for.
						if (countOfCurrentKey == 1 && allFields1LastTime != null && !otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected())
						{
							if (isAnyExactMatches)
							{
								for (int k = 0; k < allFields1.length; k = k + 1)
								{
									if (isExactMatchInColumn[k] == true)
									{
										convertedValuesHashMap[k].remove(allFields1LastTime[k]);
									}
								}
							}
							separateMatchingGroupsArrayList.remove(separateMatchingGroupsArrayList.size() - 1);
						}
						countOfCurrentKey = 1;
						ArrayList<String[]> newMatchingGroupArrayList = new ArrayList<String[]>();
						newMatchingGroupArrayList.add(allFields1UnAltered);
						separateMatchingGroupsArrayList.add(newMatchingGroupArrayList);
						if (isAnyExactMatches)
						{
							for (int k = 0; k < allFields1.length; k = k + 1)
							{
								if (isExactMatchInColumn[k] == true)
								{
									convertedValuesHashMap[k].put(allFields1[k], separateMatchingGroupsArrayList.size()
											- 1);
								}
							}
						}

						lastOrderByColumnValue = currentOrderByColumnValue;
						if (allFields1LastTime == null)
						{
							allFields1LastTime = new String[allFields1.length];
						}
						for (int k = 0; k < allFields1.length; k = k + 1)
						{
							allFields1LastTime[k] = allFields1[k];
						}

						// The first record of a new key skips matching, since its group holds only
						// itself.
						continue;
					}
					else if (currentOrderByColumnValue.equals(lastOrderByColumnValue))
					{
						// A repeat of the same key is not added here. It goes through the matching
						// below like any other record.
						countOfCurrentKey = countOfCurrentKey + 1;
					}

					lastOrderByColumnValue = currentOrderByColumnValue;
					if (allFields1LastTime == null)
					{
						allFields1LastTime = new String[allFields1.length];
					}
					for (int k = 0; k < allFields1.length; k = k + 1)
					{
						allFields1LastTime[k] = allFields1[k];
					}
				}
				else if (debugInformationToConsoleCheckBoxMenuItem.isSelected() && separateMatchingGroupsArrayList.size() == 0)
				{
					// This is the hashed search
					System.out.println(
							BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
									+ "UnOrdered search commencing.");
				}

				if (isAnyExactMatches)
				{
					// there are exact matches so try a fast match
					int matchingGroupIndex = -1;
					// Once optimizedIf is set it stays set for the rest of the run. The lookup is
					// used only when the hash column is must-match with "=()".
					if (optimizedIf || (this.getIsMustMatchColumnBooleanArray()[bestColumnToHashOnSoFar]
							&& this.columnMatchingCriteriaStringArray[bestColumnToHashOnSoFar].equals("=()")))
					{

						optimizedIf = true;
						if (convertedValuesHashMap[bestColumnToHashOnSoFar].containsKey(allFields1[bestColumnToHashOnSoFar]))
						{
							// The candidate is the newest group holding this converted value.
							matchingGroupIndex = (Integer) convertedValuesHashMap[bestColumnToHashOnSoFar].get(allFields1[bestColumnToHashOnSoFar]);
						}
					}
					if (matchingGroupIndex >= 0)
					{
						boolean isOverallMatch = false;
						boolean isMatch = true;
						ArrayList<String[]> arrayList = (ArrayList<String[]>) separateMatchingGroupsArrayList.get(matchingGroupIndex);
						String[] allFields2UnAltered = (String[]) arrayList.get(0);

						// Only the group's first record is compared. It is cloned and converted
						// again each time because stored rows keep the source values.
						String[] allFields2 = allFields2UnAltered.clone();
						for (int j = 0; j < allFields1.length; j = j + 1)
						{
							if (this.getIsMustMatchColumnBooleanArray()[j] == true)
							{
								if (this.getIsConvertColumnBooleanArray()[j] == true)
								{
									allFields2[j + 1] = this.convert(allFields2UnAltered[j + 1], j);
								}
								if (ColumnMatchingFunctions.isColumnMatch(this, allFields1[j], allFields2[j + 1],
										this.columnMatchingCriteriaStringArray[j],
										is_MATCH_IC_FunctionPresent) == false)
								{
									isMatch = false;
									break;
								}
							}
						}

						if (isMatch == true)
						{
							arrayList.add(allFields1UnAltered);
							// When a group reaches two records, both are counted and the group
							// counts as matching. Each later record adds one. Example: group sizes
							// 1, 2, 3 add 2 and then 1, giving 3 matching records and 1 group.
							if (arrayList.size() != 2)
							{
								setMatchingRecords(getMatchingRecords() + 1);
							}
							else
							{
								// we are at record number 2 !!
								setMatchingRecords(getMatchingRecords() + 2);
								matchingGroups = matchingGroups + 1;
							}

							isOverallMatch = true;
							for (int k = 0; k < allFields1.length; k = k + 1)
							{
								if (this.getIsMustMatchColumnBooleanArray()[k] == true && isExactMatchInColumn[k] == true)
								{
									convertedValuesHashMap[k].put(allFields1[k], matchingGroupIndex);
								}
							}
						}
						// The candidate failed on some other must-match column, so the record
						// starts its own group. The map entries now point at the new group. This
						// path checks neither the group size limit nor the group count limit.
						if (isOverallMatch == false)
						{
							ArrayList<String[]> newMatchingGroupArrayList = new ArrayList<String[]>();
							newMatchingGroupArrayList.add(allFields1UnAltered);
							separateMatchingGroupsArrayList.add(newMatchingGroupArrayList);
							for (int k = 0; k < allFields1.length; k = k + 1)
							{
								if (isExactMatchInColumn[k] == true)
								{
									convertedValuesHashMap[k].put(allFields1[k], separateMatchingGroupsArrayList.size()
											- 1);
								}
							}
						}
						if (debugInformationToConsoleCheckBoxMenuItem.isSelected() && separateMatchingGroupsArrayList.size() == 0)
						{
							System.out.println(
									BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
											+ "Fast Match.");
						}
						continue;
					}
					else
					{
						// No group holds this value, so a new group is started without scanning
						// the others.
						ArrayList<String[]> newMatchingGroupArrayList = new ArrayList<String[]>();

						newMatchingGroupArrayList.add(allFields1UnAltered);
						separateMatchingGroupsArrayList.add(newMatchingGroupArrayList);
						for (int k = 0; k < allFields1.length; k = k + 1)
						{
							if (isExactMatchInColumn[k] == true)
							{
								convertedValuesHashMap[k].put(allFields1[k], separateMatchingGroupsArrayList.size()
										- 1);
							}
						}

						if (debugInformationToConsoleCheckBoxMenuItem.isSelected() && separateMatchingGroupsArrayList.size() == 0)
						{
							System.out.println(
									BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
											+ "Fast Match.");
						}
						continue;
					}
				}
				else
				{
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()
							&& separateMatchingGroupsArrayList.size() == 0)
					{
						System.out.println(
								BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
										+ "There are no exact matches. The search will be slow.");
					}
				}
				boolean isOverallMatch = false;
				// Slow path: groups are tried in creation order and the first match wins. Cost
				// grows with records times groups.
				for (int i = 0; i < separateMatchingGroupsArrayList.size(); i = i + 1)
				{
					boolean isMatch = true;
					ArrayList<String[]> arrayList = (ArrayList<String[]>) separateMatchingGroupsArrayList.get(i);
					String[] allFields2UnAltered = (String[]) arrayList.get(0);
					String[] allFields2 = allFields2UnAltered.clone();
					for (int j = 0; j < allFields1.length; j = j + 1)
					{
						if (this.getIsMustMatchColumnBooleanArray()[j] == true)
						{
							if (this.getIsConvertColumnBooleanArray()[j] == true)
							{
								allFields2[j + 1] = this.convert(allFields2UnAltered[j + 1], j);
							}
							if (ColumnMatchingFunctions.isColumnMatch(this, allFields1[j], allFields2[j + 1],
									this.columnMatchingCriteriaStringArray[j],
									is_MATCH_IC_FunctionPresent) == false)
							{
								isMatch = false;
								break;
							}
						}
					}

					if (isMatch == true)
					{
						// A match with a full group ends the scan. The record then starts a new
						// group below.
						if (arrayList.size() >= maximumSizeOfMatchingGroup)
						{
							isOverallMatch = false;
							break;
						}
						arrayList.add(allFields1UnAltered);
						if (arrayList.size() != 2)
						{
							setMatchingRecords(getMatchingRecords() + 1);
						}
						else
						{
							setMatchingRecords(getMatchingRecords() + 2);
							matchingGroups = matchingGroups + 1;
						}
						isOverallMatch = true;
						if (isAnyExactMatches)
						{
							for (int k = 0; k < allFields1.length; k = k + 1)
							{
								if (this.getIsMustMatchColumnBooleanArray()[k] == true && isExactMatchInColumn[k] == true)
								{
									convertedValuesHashMap[k].put(allFields1[k], i);
								}
							}
						}
						break;
					}
				}

				if (isOverallMatch == false)
				{
					// Hitting the group limit stops reading the whole input, not just this record.
					if (separateMatchingGroupsArrayList.size() >= ((Integer) this.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()))
					{
						break;
					}
					ArrayList<String[]> newMatchingGroupArrayList = new ArrayList<String[]>();

					newMatchingGroupArrayList.add(allFields1UnAltered);
					separateMatchingGroupsArrayList.add(newMatchingGroupArrayList);
					if (isAnyExactMatches)
					{
						for (int k = 0; k < allFields1.length; k = k + 1)
						{
							if (isExactMatchInColumn[k] == true)
							{
								convertedValuesHashMap[k].put(allFields1[k], separateMatchingGroupsArrayList.size() - 1);
							}
						}
					}
				}
			}

			for (int i = 0; i < convertedValuesHashMap.length; i = i + 1)
			{
				convertedValuesHashMap[i].clear();
				convertedValuesHashMap[i] = null;
			}
			if (this.isConnectedToDatabase == false)
			{
				if (this.textFileQueryHandler != null)
				{
					this.textFileQueryHandler.doCloseFile();
					this.textFileQueryHandler = null;
				}
			}
			// Returns before unFilteredResultsArrayList is replaced, so results from the previous
			// run stay in place.
			if (isProcessCancelledByUser())
			{
				separateMatchingGroupsArrayList.clear();
				return;
			}
			setCurrentProcessTotal(recordsProcessed);
			// The real count becomes the estimate used by the next run.
			estimatedTotalRecords = recordsProcessed;

			if (this.unFilteredResultsArrayList != null)
			{
				this.unFilteredResultsArrayList.clear();
			}
			unFilteredResultsArrayList = new ArrayList<String[]>();
			if (this.debugInformationToConsoleCheckBoxMenuItem.isSelected())
			{
				System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
						+ "Search complete. Initial results generated.");
			}

			// One shared blank row is appended after every kept group as a separator. Every
			// position refers to the same array.
			String[] padderStringArray = new String[fieldCountAsInteger + 1];
			Arrays.fill(padderStringArray, "");
			setCurrentProcessPhase("Filtering Results ...");
			setCurrentProcessTotal(separateMatchingGroupsArrayList.size());
			int minimumSizeOfMatchingGroup = (Integer) this.otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue();
			for (int j = 0; j < separateMatchingGroupsArrayList.size(); j = j + 1)
			{
				if (isProcessCancelledByUser())
				{
					separateMatchingGroupsArrayList.clear();
					unFilteredResultsArrayList.clear();
					return;
				}
				setCurrentProcessNumber(separateMatchingGroupsArrayList.size());
				// Singleton-only mode keeps groups of one record. Otherwise a group must reach the
				// minimum size.
				if ((otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()) ? separateMatchingGroupsArrayList.get(j).size() <= 1 : separateMatchingGroupsArrayList.get(j).size() >= minimumSizeOfMatchingGroup)
				{
					unFilteredResultsArrayList.addAll(separateMatchingGroupsArrayList.get(j));
					if (otherCriteriaMergeRecordsCheckBox.isSelected() == true)
					{

						// Column 0 reads "Merged". Other columns start as a copy of the group's
						// first record and are then replaced column by column.
						String[] calculatedMergeStringArray = new String[this.fieldCountAsInteger + 1];
						calculatedMergeStringArray[0] = "Merged";
						for (int i = 1; i < calculatedMergeStringArray.length; i = i + 1)
						{
							calculatedMergeStringArray[i] = separateMatchingGroupsArrayList.get(j).get(0)[i];
						}
						for (int i = 1; i < calculatedMergeStringArray.length; i = i + 1)
						{
							// The database row identifier is blanked, because no merged row has
							// its own.
							if (isConnectedToDatabase && i == 1 && ((hostDatabaseType.equals("Ingres") && dataPreviewJTable.getColumnName(1).equals("TID")) || (hostDatabaseType.equals("PostgreSQL") && dataPreviewJTable.getColumnName(1).equals("CTID")) || (hostDatabaseType.equals("Oracle") && dataPreviewJTable.getColumnName(1).equals("ROWID"))))
							{
								calculatedMergeStringArray[i] = "";
							}
							else
							{
								String mergingFunctionForCurrentColumn = "";

								mergingFunctionForCurrentColumn = this.advancedMainScreenMergeFunctionComboBoxArrays[i - 1].getSelectedItem().toString();

								// Only columns ticked on the selected tab (0 basic, 1
								// intermediate, 2 advanced) are merged. The others keep the first
								// record's value.
								if (otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected())
								{
									if (this.middlePanelTabbedPane.getSelectedIndex() == 0)
									{
										if (this.basicMainScreenColumnMatchCheckBoxArrays[i - 1].isSelected() == true)
										{
											calculatedMergeStringArray[i] =
													this.assignMergedColumnValueForColumn(i,
															mergingFunctionForCurrentColumn,
															separateMatchingGroupsArrayList.get(j));
										}
									}
									else if (this.middlePanelTabbedPane.getSelectedIndex() == 1)
									{
										if (this.intermediateMainScreenColumnMatchCheckBoxArrays[i - 1].isSelected() == true)
										{
											calculatedMergeStringArray[i] =
													this.assignMergedColumnValueForColumn(i,
															mergingFunctionForCurrentColumn,
															separateMatchingGroupsArrayList.get(j));
										}
									}
									else if (this.middlePanelTabbedPane.getSelectedIndex() == 2)
									{
										if (this.advancedMainScreenColumnMatchCheckBoxArrays[i - 1].isSelected() == true)
										{
											calculatedMergeStringArray[i] =
													this.assignMergedColumnValueForColumn(i,
															mergingFunctionForCurrentColumn,
															separateMatchingGroupsArrayList.get(j));
										}
									}
								}
								else
								{
									calculatedMergeStringArray[i] = this.assignMergedColumnValueForColumn(i,
											mergingFunctionForCurrentColumn,
											separateMatchingGroupsArrayList.get(j));
								}
							}
						}
						unFilteredResultsArrayList.add(calculatedMergeStringArray);
					}
					unFilteredResultsArrayList.add(padderStringArray);

				}

			}
			separateMatchingGroupsArrayList.clear();
			// Drops the separator after the last group. The check avoids a remove on an empty
			// list.
			if (unFilteredResultsArrayList.size() - 1 >= 0)
			{
				unFilteredResultsArrayList.remove(unFilteredResultsArrayList.size() - 1);
			}

		}
		catch (OutOfMemoryError outOfMemory)
		{
			// Closes the source and resets the equivalents sized for the active tab. Control then
			// falls through to the database commit and close below.
			outOfMemory.printStackTrace();
			if (isConnectedToDatabase == false)
			{
				if (this.textFileQueryHandler != null)
				{
					this.textFileQueryHandler.doCloseFile();
					this.textFileQueryHandler = null;
				}
			}
			else
			{
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			}
			MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n",
					"Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
			if (this.middlePanelTabbedPane.getSelectedIndex() == 0)
			{
				ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
				ColumnMatchingFunctions.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
			}
			else if (this.middlePanelTabbedPane.getSelectedIndex() == 1)
			{
				ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
				ColumnMatchingFunctions.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
			}
			else if (this.middlePanelTabbedPane.getSelectedIndex() == 2)
			{
				ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
				ColumnMatchingFunctions.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
			}
			this.isSearchErrorOccurred = true;
		}
		// Runs after a normal finish or after running out of memory, but not after the early
		// returns above.
		if (isConnectedToDatabase)
		{
			try
			{
				// An explicit commit is needed only when auto-commit is off.
				if (databaseConnector.getConnection().getAutoCommit() == false)
				{
					databaseConnector.getConnection().commit();
				}
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
			ExecuteDatabaseTableSearch.closeDatabaseResources();
		}
		return;
	}

}
