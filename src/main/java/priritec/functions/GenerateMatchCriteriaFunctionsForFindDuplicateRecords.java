package priritec.functions;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;

import priritec.constants.FindDuplicateRecordsConstants;
import priritec.dialogs.FindDuplicatesUI;

import rallevan.ProcessInProgressDialog;

import genericfunctions.IdentifyAndExplainDataUtilityFunctions;
import genericfunctions.IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import renmera.FindDuplicatesProcessObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
* Contain the functions used to generate match criteria for the BASIC, INTERMEDIATE and ADVANCED screens.
*/
public class GenerateMatchCriteriaFunctionsForFindDuplicateRecords
{
	/**
	* The parent frame. NOTE for FRAGILE code: Set during the generateMatchCriteriaAction() process.
	*/
	private static FindDuplicatesUI parentFrame = null;

	/**
	* Store the original array contents - for use if the match criteria generation is cancelled.
	*/
	private static                                     String[]
	originalAdvancedConversionAliasFunctionComboBox1Arrays,
	originalAdvancedConversionAliasFunctionComboBox2Arrays,
	originalAdvancedConversionAliasFunctionComboBox3Arrays,
	originalAdvancedConversionAliasFunctionComboBox4Arrays,
	originalAdvancedConversionAliasFunctionComboBox5Arrays,
	originalAdvancedMatchingFunctionComboBoxArrays,
	originalBasicMatchingFunctionComboBoxArrays,
	originalIntermediateConversionAliasFunctionComboBox1Arrays,
	originalIntermediateMatchingFunctionComboBoxArrays;


	/**
	* Generate the data class (rules file name) for a specified column number. If no rule files are a suitable match, "STRING" is used by default.
	* 
	* @param columnNumber The column number to generate the data class for.
	* @return The data class (rules file name), wrapped as DATA_CLASS1('...').
	*/
	private static String getDataClassOf(FindDuplicatesUI parentFrame, final int columnNumber)
	{
		final String dataValuesStringArray[] = getDataForColumnNFromPreview(parentFrame, columnNumber);
		final HashMap<String, Integer> possibleRuleFilesHashMap = new HashMap<String, Integer>();
		final HashMap<String, String[][]> valuesAlreadyLearnedHashMap = new HashMap<String, String[][]>(); // Performance improvement.

		String[][] tableDataStringArray;

		for (int x = 0; x < dataValuesStringArray.length && x < 500; x++) // Limit scanned data items to 500.
		{
			final String cellValue = dataValuesStringArray[x];

			if (!cellValue.trim().equals(""))
			{
				// A repeated value reuses its earlier explanations but still adds to the counts
				// each time it occurs.
				if (valuesAlreadyLearnedHashMap.containsKey(cellValue)) // Performance improvement.
				{
					tableDataStringArray = valuesAlreadyLearnedHashMap.get(cellValue);
				}
				else
				{
					tableDataStringArray = IdentifyAndExplainDataUtilityFunctions.getDataItemsAndExplanationsFromValue(parentFrame, cellValue, columnNumber);
					valuesAlreadyLearnedHashMap.put(cellValue, tableDataStringArray);
				}

				// A rule file is counted at most once per cell, however many explanations of that
				// cell name it.
				final HashSet<String> ruleFilesUsedHashSet = new HashSet<String>();

				for (int y = 0; y < tableDataStringArray.length; y++)
				{
					// Only explanations whose data item is the whole trimmed cell value count;
					// partial matches are ignored.
					if (tableDataStringArray[y][0].trim().equals(cellValue.trim())) // Identical match.
					{
						final String ruleFile = tableDataStringArray[y][1].trim();

						if (!ruleFilesUsedHashSet.contains(ruleFile))
						{
							int count = 1;

							if (possibleRuleFilesHashMap.containsKey(ruleFile))
							{
								count = possibleRuleFilesHashMap.get(ruleFile) + 1;
								possibleRuleFilesHashMap.remove(ruleFile);
							}

							possibleRuleFilesHashMap.put(ruleFile, count);	
							ruleFilesUsedHashSet.add(ruleFile);
						}						
					}
				}
			}
		}

		final Iterator<?> iterator = possibleRuleFilesHashMap.entrySet().iterator();
		final int NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN = 5;
		final String[] ruleFileInOrderArray = new String[NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN];
		final int[] cellValueMatchingRuleFileInOrderArray = new int[NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN];
		Arrays.fill(ruleFileInOrderArray, "");
		Arrays.fill(cellValueMatchingRuleFileInOrderArray, 0);

		// Sort candidate rule files in descending score order, and determine the top 5 for the column.
		while (iterator.hasNext())
		{
			final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
			final String ruleFile = entry.getKey().toString();
			final int cellValuesMatchingRuleFile = (Integer) entry.getValue();

			// A zero count marks an empty slot, since every stored count is at least 1. The test
			// is strictly greater, so an equal count lands after the earlier entry, and HashMap
			// iteration order is unspecified, so ties come out in no fixed order. Example: 9, 7
			// and a new 8 give 9, 8, 7; once all five slots are full, a larger count pushes the
			// lowest off the end.
			for (int x = 0; x < NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN; x++)
			{
				if (cellValueMatchingRuleFileInOrderArray[x] == 0)
				{
					ruleFileInOrderArray[x] = ruleFile;
					cellValueMatchingRuleFileInOrderArray[x] = cellValuesMatchingRuleFile;
					break;
				}
				else if (cellValuesMatchingRuleFile > cellValueMatchingRuleFileInOrderArray[x])
				{
					for (int y = NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN - 1; y > x; y--)
					{
						ruleFileInOrderArray[y] = ruleFileInOrderArray[y - 1];
						cellValueMatchingRuleFileInOrderArray[y] = cellValueMatchingRuleFileInOrderArray[y - 1];
					}

					ruleFileInOrderArray[x] = ruleFile;
					cellValueMatchingRuleFileInOrderArray[x] = cellValuesMatchingRuleFile;
					break;
				}
			}
		}

		// Replaces any candidate list left from an earlier run for this column.
		parentFrame.getCandidateRuleFilesArrayList()[columnNumber] = new ArrayList<String>();

		// Empty slots hold "", so the widest name sets the pad length and the ":" separators line
		// up in the candidate list.
		int maximumlengthOfMatchingRuleFile = Integer.MIN_VALUE;

		for (int x = 0; x < NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN; x++)
		{
			maximumlengthOfMatchingRuleFile = Math.max(maximumlengthOfMatchingRuleFile, ruleFileInOrderArray[x].length());
		}		

		for (int x = 0; x < NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN; x++)
		{
			final String s = BossCatStrings.setLength(ruleFileInOrderArray[x], maximumlengthOfMatchingRuleFile, ' ');
			// Blank cells are skipped when counting but still sit in the denominator. Example: 300
			// matching cells out of 400 values gives 75.0%; with 800 values the denominator is
			// capped at 500, giving 60.0%. With no values at all this is 0.0/0.0, which is NaN and
			// fails the 50% test, so the column falls back to STRING.
			double percent = ((double) cellValueMatchingRuleFileInOrderArray[x] / (double) Math.min(dataValuesStringArray.length, 500)) * 100.0;

			// Only candidates matching at least half the sampled values are offered; empty slots
			// have a count of 0 and always fail.
			if (percent >= 50.0)
			{
				parentFrame.getCandidateRuleFilesArrayList()[columnNumber].add(s + " : " + cellValueMatchingRuleFileInOrderArray[x] + "/" + Math.min(dataValuesStringArray.length, 500) + " " + BossCatNumbers.roundToNDecimalPlaces(percent, 2) + "%");
			}
		}

		// The chosen rule file is stored unwrapped for the column and returned wrapped; callers
		// strip the wrapper again.
		final String mostLikelyRuleFile = filterMostLikelyRuleFile(parentFrame, parentFrame.getCandidateRuleFilesArrayList()[columnNumber], columnNumber, TableHashMapFunctions.getLocalSchemaName(parentFrame), parentFrame.tableName);

		parentFrame.getColumnDataClassStringArray()[columnNumber] = mostLikelyRuleFile;
		return "DATA_CLASS1('" + mostLikelyRuleFile + "')";
	}


	/**
	* Filter out the most likely rule file from the list of candidates. Candidates ranked below the highest count are removed. If more than one candidate remains, the groups in the prioritise rule files file decide which one is used; if none applies, the candidates are appended to that file and the first candidate is returned.
	*
	* @param candidateRuleFilesArrayList The list of candidate rule files, one of which will be selected as the most likely.
	* @param schemaName The schema of the table whose options file the candidates are written to.
	* @param tableName The table whose options file the candidates are written to.
	* @return The most likely rule file.
	*/
	public static String filterMostLikelyRuleFile(final FindDuplicatesJFrame parentFrame, final ArrayList<String> candidateRuleFilesArrayList, final int columnNumber, final String schemaName, final String tableName)
	{
		int bestCount = 0;
		final String analysisOptionsFileName = getMatchCriteriaOptionsFileName(parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName, parentFrame.getFileName());

		for (int i = 0; i < candidateRuleFilesArrayList.size(); i++)
		{
			final String s = candidateRuleFilesArrayList.get(i).toString();

			BossCatWriteFile.appendTextToFile(analysisOptionsFileName, "[" + parentFrame.columnNamesStringArray[columnNumber] + "]          " + s);

			// Parses the count from the "name : count/total pct%" text built in getDataClassOf.
			// Changing that format breaks this line and the name parsing below.
			final int count = Integer.parseInt(s.substring(s.indexOf(":") + 1, s.lastIndexOf("/")).trim());

			// The list arrives in descending count order, so bestCount is set by the first entry.
			// Every later entry with a lower count is removed, leaving only the tied best
			// candidates. Every candidate, kept or not, has already been written to the options
			// file above.
			bestCount = Math.max(bestCount, count);

			if (count < bestCount)
			{
				candidateRuleFilesArrayList.remove(i);
				i--; // Try again with the same (i.e. actually the next) index.
			}
		}

		// No candidate reached 50%. STRING is logged and returned without the ".txt" suffix the
		// other branches add.
		if (candidateRuleFilesArrayList.size() == 0)
		{
			BossCatWriteFile.appendTextToFile(analysisOptionsFileName, "[" + parentFrame.columnNamesStringArray[columnNumber] + "]          " + "STRING");
			return "STRING";
		}
		else if (candidateRuleFilesArrayList.size() == 1)
		{
			final String r = candidateRuleFilesArrayList.get(0);

			// A single best candidate needs no prioritising; the name before ":" plus ".txt" gives
			// the rule file name.
			return r.substring(0, r.indexOf(":")).trim() + ".txt";
		}
		else
		{
			// Lookup and filter out rule files too if inactive.
			final String[] s = BossCatReadFile.readWholeFileAsIsIntoStringArray(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_PRIORITISE_RULE_FILES_FILE);

			// Lines of the prioritise file form groups separated by blank or '#' lines. Each group
			// lists rule files in priority order, and earlier groups are tried first.
			for (int i = 0; i < s.length; i++)
			{
				if (!s[i].trim().equals("") && !s[i].trim().startsWith("#"))
				{
					// Check if the rule file is not active. If so, remove it from list.
					final String ruleFileName = s[i];

					if (!BossCatArrays.contains(IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.rulesFilesThatAreActiveArray, ruleFileName, true))
					{
						// Inactive rule files are dropped by shifting every later line up one
						// place and blanking the last line. i is stepped back so the line moved
						// into this index is checked too, and the blank left at the end closes the
						// final group.
						if (i != s.length - 1) { for (int j = i + 1; j < s.length; j++) { s[j - 1] = s[j]; } i--; } // Re-check the entry moved into this index.
						s[s.length - 1] = "";
					}
				}
			}

			final ArrayList<String> arrayList = new ArrayList<String>();

			for (int i = 0; i < s.length; i++)
			{
				if (!s[i].trim().equals("") && !s[i].trim().startsWith("#"))
				{
					arrayList.add(s[i].trim());
				}
				else
				{
					// STEP 1. Look for a group of prioritised rule files containing at least two of the candidates.
					if (arrayList.size() >= 2)
					{
						int noRules = 0;

						for (int j = 0; j < candidateRuleFilesArrayList.size(); j++)
						{
							final String r = candidateRuleFilesArrayList.get(j);

							if (arrayList.contains(r.substring(0, r.indexOf(":")).trim() + ".txt"))
							{
								noRules++;
								// All remaining candidates share the best count. The winner is the
								// earliest member of this group, in file order, that is also a
								// candidate, so the file's order, not the counts, decides between
								// them.
								if (noRules >= 2) { for (int k = 0; k < arrayList.size(); k++ ) { final String candidateInPriorityList = arrayList.get(k); for (int l = 0; l < candidateRuleFilesArrayList.size(); l++) { String rankedRuleFile = candidateRuleFilesArrayList.get(l); rankedRuleFile = rankedRuleFile.substring(0, rankedRuleFile.indexOf(":")).trim() + ".txt"; if (rankedRuleFile.equals(candidateInPriorityList)) { return arrayList.get(k); } } } return arrayList.get(0); }
							}
						}
					}

					arrayList.clear();
				}
			}

			// STEP 2. Same check for the last group (not followed by a blank or comment line).
			if (arrayList.size() >= 2)
			{
				int noRules = 0;

				for (int j = 0; j < candidateRuleFilesArrayList.size(); j++)
				{
					final String r = candidateRuleFilesArrayList.get(j);

					if (arrayList.contains(r.substring(0, r.indexOf(":")).trim() + ".txt"))
					{
						noRules++;
						if (noRules >= 2) { for (int k = 0; k < arrayList.size(); k++ ) { final String candidateInPriorityList = arrayList.get(k); for (int l = 0; l < candidateRuleFilesArrayList.size(); l++) { String rankedRuleFile = candidateRuleFilesArrayList.get(l); rankedRuleFile = rankedRuleFile.substring(0, rankedRuleFile.indexOf(":")).trim() + ".txt"; if (rankedRuleFile.equals(candidateInPriorityList)) { return arrayList.get(k); } } } return arrayList.get(0); }
					}
				}
			}

			arrayList.clear();

			for (int i = 0; i < s.length; i++)
			{
				if (!s[i].trim().equals("") && !s[i].trim().startsWith("#"))
				{
					arrayList.add(s[i].trim());
				}
				else
				{
					// STEP 3. Look for a group of prioritised rule files containing any one of the candidates.
					if (arrayList.size() >= 2)
					{
						for (int j = 0; j < candidateRuleFilesArrayList.size(); j++)
						{
							final String r = candidateRuleFilesArrayList.get(j);

							if (arrayList.contains(r.substring(0, r.indexOf(":")).trim() + ".txt"))
							{
								// Here a single shared candidate is enough; the earliest member of
								// the group that is a candidate wins.
								for (int k = 0; k < arrayList.size(); k++ ) { final String candidateInPriorityList = arrayList.get(k); for (int l = 0; l < candidateRuleFilesArrayList.size(); l++) { String rankedRuleFile = candidateRuleFilesArrayList.get(l); rankedRuleFile = rankedRuleFile.substring(0, rankedRuleFile.indexOf(":")).trim() + ".txt"; if (rankedRuleFile.equals(candidateInPriorityList)) { return arrayList.get(k); } } } return arrayList.get(0);
							}
						}
					}

					arrayList.clear();
				}
			}

			// STEP 4. Same check for the last group (not followed by a blank or comment line).
			if (arrayList.size() >= 2)
			{
				for (int j = 0; j < candidateRuleFilesArrayList.size(); j++)
				{
					final String r = candidateRuleFilesArrayList.get(j);

					if (arrayList.contains(r.substring(0, r.indexOf(":")).trim() + ".txt"))
					{
						for (int k = 0; k < arrayList.size(); k++ ) { final String candidateInPriorityList = arrayList.get(k); for (int l = 0; l < candidateRuleFilesArrayList.size(); l++) { String rankedRuleFile = candidateRuleFilesArrayList.get(l); rankedRuleFile = rankedRuleFile.substring(0, rankedRuleFile.indexOf(":")).trim() + ".txt"; if (rankedRuleFile.equals(candidateInPriorityList)) { return arrayList.get(k); } } } return arrayList.get(0);
					}
				}
			}

			// STEP 5. Last resort. Record the candidates as a new group in the prioritise rule files file and use the first one.
			BossCatWriteFile.appendTextToFile(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_PRIORITISE_RULE_FILES_FILE, "");
			BossCatWriteFile.appendTextToFile(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_PRIORITISE_RULE_FILES_FILE, "");

			// The two blank lines above keep the new group apart from the previous one. On a later
			// run with the same tied candidates, STEP 1 finds this group, as long as at least two
			// of them are still active.
			for (int i = 0; i < candidateRuleFilesArrayList.size(); i++)
			{
				String s1 = candidateRuleFilesArrayList.get(i);
				s1 = s1.substring(0, s1.indexOf(":")).trim() + ".txt";
				BossCatWriteFile.appendTextToFile(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_PRIORITISE_RULE_FILES_FILE, s1);
			}

			// This is the candidate that HashMap iteration placed first among the ties.
			final String r = candidateRuleFilesArrayList.get(0);
			return r.substring(0, r.indexOf(":")).trim() + ".txt";
		}
	}


	/**
	* Get the absolute system match criteria options file name (or text file name excl. path if not connected to a database).
	*
	* @param parentFrame The parent frame.
	* @param hostDatabaseType The host database type.
	* @param databaseName The database name.
	* @param schemaName The currently selected schema name.
	* @param tableName The currently selected table name.
	* @param textFileName The text file name, used if not connected to a database.
	* @return The absolute system match criteria options file name (or text file name excl. path if not connected to a database).
	*/
	public static String getMatchCriteriaOptionsFileName(final FindDuplicatesJFrame parentFrame, final String hostDatabaseType, final String databaseName, final String schemaName, final String tableName, final String textFileName)
	{
		final File previousMatchCriteriaOptionsFileName;

		if (parentFrame.isConnectedToDatabase)
		{
			// The file is named type.database.schema.table inside the options directory and
			// returned as an absolute path.
			previousMatchCriteriaOptionsFileName = new File(parentFrame.systemMatchCriteriaOptionsFilesDirectory + "/" + hostDatabaseType + "." + databaseName + "." + schemaName + "." + tableName);
		}
		else
		{
			// Only "/" is treated as a path separator. Example: "/data/people.csv" gives
			// "<directory>/people.csv". A name with no "/" uses the last element of its path, as
			// given by File.getName().
			previousMatchCriteriaOptionsFileName = new File(parentFrame.systemMatchCriteriaOptionsFilesDirectory + "/" + (textFileName.contains("/") ? textFileName.substring(textFileName.lastIndexOf("/") + 1) : new File(textFileName).getName()));
		}

		return previousMatchCriteriaOptionsFileName.getAbsolutePath();
	}


	/**
	* Gets the values for a data column number from the text file, or from a sample select on the database table.
	* 
	* @param columnNumber The column number whose data will be retrieved.
	* @return The values for a data column number.
	*/
	private static String[] getDataForColumnNFromPreview(final FindDuplicatesJFrame parentFrame, final int columnNumber)
	{
		final ArrayList<String> dataValuesForColumnNArrayList = new ArrayList<String>();

		// If the data comes from a file, use the first 500 lines of that file.
		if (!parentFrame.isConnectedToDatabase)
		{
			final String results = BossCatReadFile.readFirstNLinesIntoString(parentFrame.getFileName().trim(), 500);
			final StringTokenizer stringTokenizer = new StringTokenizer(results, "\n\r", false);
			int linesReadSoFar = 0;

			while (stringTokenizer.hasMoreTokens())
			{
				final String s = stringTokenizer.nextToken();

				// A header is recognised only on the first counted non-blank line, and only when
				// it starts with the first column name followed by a space.
				if (!s.trim().equals("")) // Ignore the 'header row' (if any).
				{
					if (!(s.startsWith(parentFrame.getColumnNamesStringArray()[0] + " ") && linesReadSoFar == 0))
					{
						// linesReadSoFar is incremented before the field count check, so a
						// malformed first line still ends header detection.
						linesReadSoFar++;
						final String data[] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(s, parentFrame.getFieldDelimiter(), parentFrame.getFieldEnclosingCharacters(), false, null);

						// Rows whose field count differs from getFieldCount() are skipped rather
						// than added.
						if (data.length != Integer.parseInt(parentFrame.getFieldCount().trim())) { continue; }
						dataValuesForColumnNArrayList.add(data[columnNumber].trim());
					}
				}
			}
		}
		else
		{
			String dataRecordsFromTableArray[][] = null;
			String sql = "";
			final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);

			// Ingres, Oracle and PostgreSQL also select the row identifier as the first column, so
			// each returned row holds it ahead of the table's columns. SQL Server names are
			// bracket-quoted, Oracle and PostgreSQL names double-quoted, and Ingres and MySQL
			// names unquoted.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
			{
				sql = "SELECT TID, * FROM " + localSchemaName + "." + parentFrame.tableName;
			}
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
			{
				sql = "SELECT * FROM " + localSchemaName + "." + parentFrame.tableName;
			}
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
			{
				sql = "SELECT * FROM [" + localSchemaName + "].[" + parentFrame.tableName + "]";
			}
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
			{
				sql = "SELECT ROWIDTOCHAR(ROWID) ORACLE_ROWID, \"" + localSchemaName + "\".\"" + parentFrame.tableName + "\"" + ".* FROM " + "\"" + localSchemaName + "\".\"" + parentFrame.tableName + "\"";
			}
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
			{
				sql = "SELECT CAST(CTID AS CHARACTER VARYING), * FROM \"" + localSchemaName + "\".\"" + parentFrame.tableName + "\"";
			}

			dataRecordsFromTableArray = ExecuteSQLRunner.runSampleSelectReturnStringArray(parentFrame, sql);

			for (int i = 0; i < dataRecordsFromTableArray.length; i++)
			{
				final String data[] = dataRecordsFromTableArray[i];
				dataValuesForColumnNArrayList.add(data[columnNumber].trim());
			}
		}

		return BossCatArrays.toStringArray(dataValuesForColumnNArrayList);
	}


	/**
	* Reads the data rows from the first 500 lines of the text file, skipping a header row and rows with the wrong field count.
	*
	* @return the data rows read from the text file.
	*/
	public static String[][] getDataFromPreview(final FindDuplicatesJFrame parentFrame)
	{
		final String results = BossCatReadFile.readFirstNLinesIntoString(parentFrame.getFileName().trim(), 500);
		final ArrayList<String[]> dataValuesArrayList = new ArrayList<String[]>();
		final StringTokenizer stringTokenizer = new StringTokenizer(results, "\n\r", false);
		int linesReadSoFar = 0;

		while (stringTokenizer.hasMoreTokens())
		{
			final String s = stringTokenizer.nextToken();

			if (!s.trim().equals("")) // Ignore the 'header row' (if any).
			{
				// Here the header is recognised by the literal "COLUMN_1 " prefix. linesReadSoFar
				// counts only accepted rows, so the header test stays live until the first row is
				// accepted.
				if (!(s.startsWith("COLUMN_1 ") && linesReadSoFar == 0))
				{
					final String data[] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(s, parentFrame.getFieldDelimiter(), parentFrame.getFieldEnclosingCharacters(), false, null);

					if (data.length != Integer.parseInt(parentFrame.getFieldCount())) { continue; }
					dataValuesArrayList.add(data);
					linesReadSoFar++;
				}
			}
		}

		// Each row is replaced below by its parsed array, which has exactly getFieldCount()
		// entries because of the check above.
		final String returnStringArray[][] = new String[dataValuesArrayList.size()][Integer.parseInt(parentFrame.getFieldCount())];

		for (int i = 0; i < dataValuesArrayList.size(); i++)
		{
			returnStringArray[i] = dataValuesArrayList.get(i);
		}

		return returnStringArray;
	}


	/**
	* Generate the match criteria for all columns, or for one column. The identified data types (data classes) are used to fill in the matching functions, using the first matching entry in the rule files to matching functions file.
	*
	* @param columnNumberToGenerateMatchCriteriaFor The column number to generate match criteria for. Specify -1 to generate for all columns.
	* @return false if the user chose not to discard the existing functions, true otherwise.
	*/
	public static boolean generateMatchCriteriaAction(final FindDuplicatesUI parentFrame, final int columnNumberToGenerateMatchCriteriaFor)
	{
		// Only a full run deletes the options file. getDataClassOf and filterMostLikelyRuleFile
		// append to it, so a single-column run adds to the existing file.
		if (columnNumberToGenerateMatchCriteriaFor < 0)
		{
			final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
			final String analysisOptionsFileName = getMatchCriteriaOptionsFileName(parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), localSchemaName, parentFrame.tableName, parentFrame.getFileName());

			// Delete any existing match criteria options file for this table.
			if ((new File(analysisOptionsFileName)).exists()) { (new File(analysisOptionsFileName)).delete(); }
		}

		// This must be set before isFunctionsNotAtDefaultValues, saveCurrentState and the process
		// below, all of which read this static field.
		GenerateMatchCriteriaFunctionsForFindDuplicateRecords.parentFrame = parentFrame;

		if (columnNumberToGenerateMatchCriteriaFor < 0 && isFunctionsNotAtDefaultValues() && !parentFrame.inTestGUI)
		{
			final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(null,
				"Discard existing conversion and matching/merging functions ?",
				"Discard Existing Functions ?",
				JOptionPane.YES_NO_OPTION);

			// Only an explicit Yes goes ahead; closing the dialog returns another value, and
			// generation aborts.
			if (optionChosen != JOptionPane.YES_OPTION)
			{
				return false;
			}
		}

		// The current screen's values are saved before any combo box changes, so a cancel can
		// restore them.
		saveCurrentState();
		// Candidate lists are sized by the field count and data classes by the column name count;
		// both are indexed by column number.
		parentFrame.setCandidateRuleFilesArrayList(new ArrayList[Integer.parseInt(parentFrame.getFieldCount())]);
		parentFrame.setColumnDataClassStringArray(new String[parentFrame.getColumnNamesStringArray().length]);

		// Disable Find Duplicates buttons while generating match criteria.
		parentFrame.basicFindDuplicatesButton.setEnabled(false);
		parentFrame.intermediateFindDuplicatesButton.setEnabled(false);
		parentFrame.advancedFindDuplicatesButton.setEnabled(false);

		final FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
		{
			public void runProcess()
			{
				parentFrame.setCurrentProcessPhase("Analysing Column Data Types ...");
				parentFrame.setCurrentProcessTotal(parentFrame.getColumnNamesStringArray().length);

				final String[] ruleFilesToMatchFunctionsStringArray = BossCatReadFile.readWholeFileIntoStringArray
				(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE);

				for (int i = 0; i < parentFrame.getColumnNamesStringArray().length; i++)
				{
					// Cancellation is checked once per column, so a column already being analysed
					// runs to completion.
					if (parentFrame.isProcessCancelledByUser()) { return; }

					if (columnNumberToGenerateMatchCriteriaFor < 0
					|| i == columnNumberToGenerateMatchCriteriaFor)
					{
						parentFrame.setCurrentProcessNumber(i + 1);

						// Tab 0 is the BASIC screen and processes every column. Tabs 1 and 2
						// (INTERMEDIATE, ADVANCED) process only columns whose match check box is
						// selected.
						if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 0)
						{
							parentFrame.setCurrentProcessPhase("Analysing : " + parentFrame.getColumnNamesStringArray()[i] + " ...");
							parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("Calculating ...");

							int tableColumnForTitle = getTableColumnWithTitle(parentFrame.dataPreviewJTable, parentFrame.getColumnNamesStringArray()[i]);
							parentFrame.selectTableColumn(tableColumnForTitle);
							String dataClass = getDataClassOf(parentFrame, i);
							// Strips the wrapper returned by getDataClassOf, so
							// "DATA_CLASS1('NAME.txt')" becomes "NAME.txt".
							dataClass = dataClass.substring(dataClass.indexOf("'") + 1, dataClass.lastIndexOf("'")).trim();

							// Automatically set the corresponding matching function based upon the first matching rule file found from the list.
							// Default to no matching function.
							parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
							parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");

							for (int j = 0; j < ruleFilesToMatchFunctionsStringArray.length; j++)
							{
								if (ruleFilesToMatchFunctionsStringArray[j].trim().equals("")
								|| ruleFilesToMatchFunctionsStringArray[j].trim().startsWith("#")) { continue; }

								// Each non-blank, non-comment line must contain a space: the text
								// before the first space is the rule file, the rest is the
								// matching function. The first line naming the data class wins. A
								// line with no space makes indexOf return -1 and substring throw.
								String ruleFile = ruleFilesToMatchFunctionsStringArray[j].trim();
								ruleFile = ruleFile.substring(0, ruleFile.indexOf(" ")).trim();

								String ruleFileMatchFunction = ruleFilesToMatchFunctionsStringArray[j].trim();
								ruleFileMatchFunction = ruleFileMatchFunction.substring(ruleFileMatchFunction.indexOf(" ")).trim();

								if (dataClass.equals(ruleFile))
								{
									parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(ruleFileMatchFunction);
									parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(ruleFileMatchFunction);
									break;
								}
							}
						}
						else if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 1)
						{
							if (parentFrame.intermediateMainScreenColumnMatchCheckBoxArrays[i].isSelected())
							{
								parentFrame.setCurrentProcessPhase("Analysing : " + parentFrame.getColumnNamesStringArray()[i] + " ...");
								parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("Calculating ...");

								int tableColumnForTitle = getTableColumnWithTitle(parentFrame.dataPreviewJTable, parentFrame.getColumnNamesStringArray()[i]);
								parentFrame.selectTableColumn(tableColumnForTitle);
								String dataClass = getDataClassOf(parentFrame, i);
								dataClass = dataClass.substring(dataClass.indexOf("'") + 1, dataClass.lastIndexOf("'")).trim();

								// Automatically set the corresponding matching function based upon the first matching rule file found from the list.
								parentFrame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().setItem("NONE()"); // Default to no conversion alias function.
								parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()"); // Default to no matching function.
								parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");

								for (int j = 0; j < ruleFilesToMatchFunctionsStringArray.length; j++)
								{
									if (ruleFilesToMatchFunctionsStringArray[j].trim().equals("")
									|| ruleFilesToMatchFunctionsStringArray[j].trim().startsWith("#")) { continue; }

									String ruleFile = ruleFilesToMatchFunctionsStringArray[j].trim();
									ruleFile = ruleFile.substring(0, ruleFile.indexOf(" ")).trim();

									String ruleFileMatchFunction = ruleFilesToMatchFunctionsStringArray[j].trim();
									ruleFileMatchFunction = ruleFileMatchFunction.substring(ruleFileMatchFunction.indexOf(" ")).trim();

									if (dataClass.equals(ruleFile))
									{
										parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(ruleFileMatchFunction);
										parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(ruleFileMatchFunction);
										break;
									}
								}
							}
						}
						else if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 2)
						{
							if (parentFrame.advancedMainScreenColumnMatchCheckBoxArrays[i].isSelected())
							{
								parentFrame.setCurrentProcessPhase("Analysing : " + parentFrame.getColumnNamesStringArray()[i] + " ...");
								int tableColumnForTitle = getTableColumnWithTitle(parentFrame.dataPreviewJTable, parentFrame.getColumnNamesStringArray()[i]);
								parentFrame.selectTableColumn(tableColumnForTitle);

								// The combo box is made editable so setSelectedItem accepts
								// "Calculating ..." and the data class even when they are not in
								// its list, because a non-editable JComboBox ignores items outside
								// its model. Rule file events are suppressed meanwhile, and both
								// settings are undone once the data class is set.
								parentFrame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(true);
								parentFrame.isFireRuleFileEvents = false; // Do not cause problems with event listeners.
								parentFrame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setSelectedItem("Calculating ...");
								parentFrame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getEditor().setItem("Calculating ...");
								parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("Calculating ...");
								String dataClass = getDataClassOf(parentFrame, i);
								dataClass = dataClass.substring(dataClass.indexOf("'") + 1, dataClass.lastIndexOf("'")).trim();

								// Automatically set the corresponding matching function based upon the first matching rule file found from the list.
								parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().setItem("NONE()"); // Default to no conversion alias function.
								parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].getEditor().setItem("NONE()");
								parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].getEditor().setItem("NONE()");
								parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].getEditor().setItem("NONE()");
								parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].getEditor().setItem("NONE()");
								parentFrame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setSelectedItem(dataClass);
								parentFrame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getEditor().setItem(dataClass);
								parentFrame.advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(false);
								parentFrame.isFireRuleFileEvents = true; // Re-enable rule file events.

								parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()"); // Default to no matching function.
								parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");

								for (int j = 0; j < ruleFilesToMatchFunctionsStringArray.length; j++)
								{
									if (ruleFilesToMatchFunctionsStringArray[j].trim().equals("")
									|| ruleFilesToMatchFunctionsStringArray[j].trim().startsWith("#")) { continue; }

									String ruleFile = ruleFilesToMatchFunctionsStringArray[j].trim();
									ruleFile = ruleFile.substring(0, ruleFile.indexOf(" ")).trim();

									String ruleFileMatchFunction = ruleFilesToMatchFunctionsStringArray[j].trim();
									ruleFileMatchFunction = ruleFileMatchFunction.substring(ruleFileMatchFunction.indexOf(" ")).trim();

									if (dataClass.equals(ruleFile))
									{
										parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(ruleFileMatchFunction);
										parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(ruleFileMatchFunction);
										break;
									}
								}
							}
						}
					}
				}

				if (parentFrame.isProcessCancelledByUser()) { return; }
			} // End runProcess().

			public void handleProcessException(Exception realTimeDatabaseMetaDataProcessInstantFindDuplicateRecordsException)
			{
				parentFrame.processException(realTimeDatabaseMetaDataProcessInstantFindDuplicateRecordsException);
			}
		};

		// Now display process in progress dialog and wait for valid event (for match criteria generation).
		final ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance
		(parentFrame, findDuplicatesProcessObject, false, false);
		// The steps below read the cancel flag and then save or restore state, so they rely on
		// go() returning only after runProcess has ended.
		processInProgressDialog.go();

		if (!parentFrame.isProcessCancelledByUser())
		{
			// Only show if ALL column match criteria are being generated.
			if (columnNumberToGenerateMatchCriteriaFor < 0)
			{
				parentFrame.selectInitialTableColumn();
				MessageLogger.showTimedMessage(parentFrame,
					"Amend the match criteria as necessary, then click 'FindDuplicateRecords!' to search for matching records.",
					"Match Criteria Generation Complete",
					6);
			}

			// Only an uncancelled run is saved; a cancelled one restores the values kept by
			// saveCurrentState instead.
			parentFrame.saveCurrentMatchCriteriaAction();
		}
		else
		{
			tidyUpAfterMatchCriteriaGenerationCancelled();
		}

		// Re-enable Find Duplicates buttons.
		parentFrame.basicFindDuplicatesButton.setEnabled(true);
		parentFrame.intermediateFindDuplicatesButton.setEnabled(true);
		parentFrame.advancedFindDuplicatesButton.setEnabled(true);
		parentFrame.selectInitialTableColumn();
		// true is returned even when the user cancelled; false means only that the discard prompt
		// was declined.
		return true;
	}


	/**
	 * Column titles are compared case-insensitively. When no title matches, column 0 is returned
	 * and so gets selected.
	 */
	private static int getTableColumnWithTitle(FindDuplicatesPlainJTable dataPreviewJTable, String columnTitle)
	{
		for (int i = 0; i < dataPreviewJTable.getColumnCount(); i++)
		{
			if (columnTitle.toUpperCase().equals(dataPreviewJTable.getColumnName(i).toUpperCase()))
			{
				return i;
			}
		}

		return 0;
	}


	// Whether any conversion or matching function on the current screen differs from its default.
	private static boolean isFunctionsNotAtDefaultValues()
	{
		if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			for (int i = 0; i < parentFrame.basicMainScreenMatchingFunctionEditableComboBox.length; i++)
			{
				if (!parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("=()")) { return true; }
			}

			return false;
		}
		else if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			// On the INTERMEDIATE and ADVANCED screens only conversion box 1 and the matching
			// function are compared; ADVANCED conversion boxes 2 to 5 are not checked.
			for (int i = 0; i < parentFrame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
			{
				if (!parentFrame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString().equals("NONE()")) { return true; }
				if (!parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("=()")) { return true; }
			}

			return false;
		}
		else if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			for (int i = 0; i < parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
			{
				if (!parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString().equals("NONE()")) { return true; }
				if (!parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("=()")) { return true; }
			}

			return false;
		}

		return false;
	}


	/**
	 * Saves only the arrays for the screen currently selected; arrays for other screens keep
	 * whatever they held before. tidyUpAfterMatchCriteriaGenerationCancelled reads the arrays for
	 * the screen selected when it runs, so the screen must not change between the two calls.
	 */
	private static void saveCurrentState()
	{
		if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			originalBasicMatchingFunctionComboBoxArrays = new String[parentFrame.basicMainScreenMatchingFunctionEditableComboBox.length];

			// The loop runs to the column count, so each combo box array must have at least that
			// many entries.
			for (int i = 0; i < parentFrame.getColumnNamesStringArray().length; i++)
			{
				originalBasicMatchingFunctionComboBoxArrays[i] = parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
			}
		}
		else if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			originalIntermediateConversionAliasFunctionComboBox1Arrays = new String[parentFrame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays.length];
			originalIntermediateMatchingFunctionComboBoxArrays = new String[parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox.length];

			for (int i = 0; i < parentFrame.getColumnNamesStringArray().length; i++)
			{
				originalIntermediateConversionAliasFunctionComboBox1Arrays[i] = parentFrame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString();
				originalIntermediateMatchingFunctionComboBoxArrays[i] = parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
			}
		}
		else if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			originalAdvancedConversionAliasFunctionComboBox1Arrays = new String[parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length];
			originalAdvancedConversionAliasFunctionComboBox2Arrays = new String[parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays.length];
			originalAdvancedConversionAliasFunctionComboBox3Arrays = new String[parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays.length];
			originalAdvancedConversionAliasFunctionComboBox4Arrays = new String[parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays.length];
			originalAdvancedConversionAliasFunctionComboBox5Arrays = new String[parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays.length];
			originalAdvancedMatchingFunctionComboBoxArrays = new String[parentFrame.advancedMainScreenMatchingFunctionEditableComboBox.length];

			for (int i = 0; i < parentFrame.getColumnNamesStringArray().length; i++)
			{
				originalAdvancedConversionAliasFunctionComboBox1Arrays[i] = parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString();
				originalAdvancedConversionAliasFunctionComboBox2Arrays[i] = parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].getEditor().getItem().toString();
				originalAdvancedConversionAliasFunctionComboBox3Arrays[i] = parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].getEditor().getItem().toString();
				originalAdvancedConversionAliasFunctionComboBox4Arrays[i] = parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].getEditor().getItem().toString();
				originalAdvancedConversionAliasFunctionComboBox5Arrays[i] = parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].getEditor().getItem().toString();
				originalAdvancedMatchingFunctionComboBoxArrays[i] = parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
			}
		}
	}


	public void processException(Exception matchMergeProcessInstantFindDuplicateRecordsException) {}


	/**
	 * Restores the values saved by saveCurrentState for the current screen, for every column, even
	 * when only one column was regenerated.
	 */
	public static void tidyUpAfterMatchCriteriaGenerationCancelled()
	{
		if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			for (int i = 0; i < parentFrame.getColumnNamesStringArray().length; i++)
			{
				parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(originalBasicMatchingFunctionComboBoxArrays[i]);
				parentFrame.basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(originalBasicMatchingFunctionComboBoxArrays[i]);
			}
		}
		else if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			for (int i = 0; i < parentFrame.getColumnNamesStringArray().length; i++)
			{
				parentFrame.intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().setItem(originalIntermediateConversionAliasFunctionComboBox1Arrays[i]);
				parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(originalIntermediateMatchingFunctionComboBoxArrays[i]);
				parentFrame.intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(originalIntermediateMatchingFunctionComboBoxArrays[i]);
			}
		}
		else if (parentFrame.middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			for (int i = 0; i < parentFrame.getColumnNamesStringArray().length; i++)
			{
				parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().setItem(originalAdvancedConversionAliasFunctionComboBox1Arrays[i]);
				parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].getEditor().setItem(originalAdvancedConversionAliasFunctionComboBox2Arrays[i]);
				parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].getEditor().setItem(originalAdvancedConversionAliasFunctionComboBox3Arrays[i]);
				parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].getEditor().setItem(originalAdvancedConversionAliasFunctionComboBox4Arrays[i]);
				parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].getEditor().setItem(originalAdvancedConversionAliasFunctionComboBox5Arrays[i]);
				parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(originalAdvancedMatchingFunctionComboBoxArrays[i]);
				parentFrame.advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(originalAdvancedMatchingFunctionComboBoxArrays[i]);			
			}
		}
	}
}
