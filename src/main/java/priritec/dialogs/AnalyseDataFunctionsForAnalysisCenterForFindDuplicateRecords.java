package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.logging.LoggingFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import priritec.constants.FindDuplicateRecordsConstants;
import priritec.functions.GenerateMatchCriteriaFunctionsForFindDuplicateRecords;

import genericfunctions.IdentifyAndExplainDataUtilityFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/*
 * This class represents the functions used in the analysis centre of the product; these functions allow the identification
 * of data class values for a preview string array representation of the source data.
 */
class AnalyseDataFunctionsForAnalysisCenterForFindDuplicateRecords
	{

	/**
	 * This holds the column count of the most recent analysis and stays 0 until
	 * analyseDataActionForAnalysisCenterForFindDuplicateRecords sets it. It also sizes the
	 * candidate list when getDataClassOf has to create it.
	 */
	private static int fieldCount  = 0;

	//listing of all candidate classes (rules) for the columns used for this load analysis
	private static ArrayList<String>[] candidateRuleFilesArrayList = null;

	//these are definition arrays
	private static String[]            columnNamesStringArray         = null;
	private static String[]            columnTypesStringArray         = null;
	private static String[]            columnVendorTypesStringArray   = null;
	private static int[]               columnLengthIntArray           = null;
	private static int[]               columnScaleIntArray            = null;
	private static boolean[]           isNullsAllowedBooleanArray     = null;
	private static boolean[]           isNumberSignedBooleanArray     = null;

	private static String[]            columnDataClassStringArray     = null;
	private static String[]            columnDataClass2StringArray    = null;
	private static String[]            columnDataClass3StringArray    = null;
	private static String[]            columnDataClassAndOrStringArray= null;

	//the above structures are used to control the analysis, each template column will have values contained in each array
	// -- e.g. columnNamesStringArray[0] = 'CLIENT_ID'

	/**
	 * Identify the data class by firing up the inquire rule files and filtering the results, returning the most likely data class.
	 * <br>For example, a column of personal names would likely be given
	 * 'DATA_CLASS1('FIRST_NAME%LAST_NAME') or 'DATA_CLASS1('DEFAULT')'; readers should refer to the documentation in regards
	 * to data class discovery.
	 * @param parentFrame the top level frame for this process
	 * @param columnNumber the index of the column currently undergoing analysis of its data class
	 * @param columnType the type of the column, used when no rule file matches enough of the values
	 * @param isPopulatingDataClassForColumnOnly if true, only the candidate list is filled and "" is returned
	 * @param schemaName the schema of the table being analysed
	 * @param tableName the table being analysed
	 * @return the data class returned by the data class discovery functions utilising the inquire rule files
	 */
	private static String getDataClassOf(FindDuplicatesJFrame parentFrame, int columnNumber, String columnType, boolean isPopulatingDataClassForColumnOnly, String schemaName, String tableName)
		{

		//get the cell values for the current column, sample a 'reasonable' size for further analysis

		String [] dataValuesStringArray = getDataForColumnNFromStringArrayPreview(parentFrame, columnNumber, schemaName, tableName);

		//we get all the possible classes for this column of data

		HashMap<String,Integer> possibleRuleFilesHashMap = new HashMap<String,Integer>();

		String sourceDataToProcessString = "";

		// The cache is keyed by the exact value, so repeated values skip the identify call; it
		// lives only for the current column.
		HashMap<String,String[][]> valuesAlreadyLearnedHashMap = new HashMap<String,String[][]>();
		String[][] tableDataStringArray = null;

		//only the first 500 values of the column are processed
		for (int dataValuesArrayIndex = 0; dataValuesArrayIndex < dataValuesStringArray.length && dataValuesArrayIndex < 500; dataValuesArrayIndex++)
			{
			// Only the first 500 sampled values are examined, which matches the sample size used
			// for the percentages below.
			sourceDataToProcessString = dataValuesStringArray[dataValuesArrayIndex];

			if (sourceDataToProcessString.trim().equals(""))
				{
				//further analysis is no point in this case, the line is blank
				}
			else
				{
				if (valuesAlreadyLearnedHashMap.containsKey(sourceDataToProcessString)) //the data value has been worked out before, so quick lookup will be used
					{
					tableDataStringArray = valuesAlreadyLearnedHashMap.get(sourceDataToProcessString);
					}
				else
					{
				 	tableDataStringArray = IdentifyAndExplainDataUtilityFunctions.getDataItemsAndExplanationsFromValue(parentFrame, sourceDataToProcessString, columnNumber);
					valuesAlreadyLearnedHashMap.put(sourceDataToProcessString, tableDataStringArray);
					}

				//for each cell value, I need to keep a record of how many 'matches' for particular classes (rule files) were discovered
				//records of these 'matches' as not retroactively applied - e.g. if the field '1997' is explained by the class 'RULE_FILE1' and 'RULE_FILE2'
				// then the class with the most class explanations wins at that level


				HashSet<String> ruleFilesUsedHashSet = new HashSet<String>(); //used to filter multiple 'occurrences' of the same rule file matching all cells

				// The set is created afresh for each cell value, so each rule file is counted at
				// most once per cell even when several explanation rows name it.
				for (int i = 0; i < tableDataStringArray.length;i++) //row iteration
					{
					// Only explanation rows whose first column equals the whole trimmed cell value
					// are counted; rows holding any other text are ignored.
					if (tableDataStringArray[i][0].trim().equals(sourceDataToProcessString.trim()))
						{
						//we will use each column to merely form the frequency count in regards to the value

						//herein identified the class of the data, i.e. 'WS13 4XA' => 'POST_CODE_VALIDATOR'

						String ruleFile = tableDataStringArray[i][1].trim();
						if (!ruleFilesUsedHashSet.contains(ruleFile))
							{
							// Counts are per occurrence, not per distinct value. A value seen
							// three times in the sample adds 3 to each rule file that explains it,
							// because the cache only skips the lookup, not the counting.
							int count = 1; //needs to count the cell value once
							if (possibleRuleFilesHashMap.containsKey(ruleFile))
								{
								count = possibleRuleFilesHashMap.get(ruleFile); //num cell values matching this rule

								count++;
								possibleRuleFilesHashMap.remove(ruleFile);
								}
							possibleRuleFilesHashMap.put(ruleFile, count);
							ruleFilesUsedHashSet.add(ruleFile);
							}
						}
					}
				}
			}

		//we now know the most likely candidates by virtue of field matching
		//order the values by rule file frequency
		Iterator<?> iterator = possibleRuleFilesHashMap.entrySet().iterator();


		// The five rule files with the highest counts are kept in descending order by insertion. A
		// newcomer takes the first slot whose count it strictly exceeds and pushes the rest down,
		// dropping the fifth. Equal counts keep the entry seen first, and HashMap iteration order
		// is unspecified, so ties may order differently between runs. Slots never filled stay ""
		// with count 0.
		final int NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN = 5;

		String[] ruleFileInOrderArray = new String[NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN];
		int[] cellValueMatchingRuleFileInOrderArray = new int[NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN];
		Arrays.fill(ruleFileInOrderArray,"");
		Arrays.fill(cellValueMatchingRuleFileInOrderArray,0);

		while (iterator.hasNext())
			{
		    @SuppressWarnings("rawtypes")
			Map.Entry entry = (Map.Entry) iterator.next();
		    String ruleFile = entry.getKey().toString();
		    int cellValuesMatchingRuleFile = (Integer) entry.getValue();
		    for (int x = 0; x < NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN; x++) //see which position the current rule file falls within
			    {
		    	// Counts are always at least 1, so 0 marks the first unused slot, and every slot
		    	// after it is also unused.
		    	if (cellValueMatchingRuleFileInOrderArray[x] == 0) //not assigned yet
		    		{
		    		ruleFileInOrderArray[x] = ruleFile;
		    		cellValueMatchingRuleFileInOrderArray[x] = cellValuesMatchingRuleFile;
			    	break;
			    	}
		    	if (cellValuesMatchingRuleFile >  cellValueMatchingRuleFileInOrderArray[x]) //rule file has a greater cell value match, so the position has been found
		    		{
		    		//shift all the other values down one slot
		    		for (int y = NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN-1; y > x; y--)
		    			{
		    			ruleFileInOrderArray[y] = ruleFileInOrderArray[y-1];
		    			cellValueMatchingRuleFileInOrderArray[y] = cellValueMatchingRuleFileInOrderArray[y-1];
		    			}
		    		ruleFileInOrderArray[x] = ruleFile;
		    		cellValueMatchingRuleFileInOrderArray[x] = cellValuesMatchingRuleFile;
			    	break;
		    		}
			    }
			}

		if (candidateRuleFilesArrayList == null)
			{
			candidateRuleFilesArrayList = new ArrayList[fieldCount];
			}
		candidateRuleFilesArrayList[columnNumber] = new ArrayList<String>();

		String ruleFile1 = "";
		// Starting from the smallest int guarantees the first name's length is taken; empty slots
		// then contribute 0.
		int maximumlengthOfMatchingRuleFile = Integer.MIN_VALUE;
		double percent = 0;

		// This is the width of the longest of the five names, so the padded names line up before
		// the " : " separator; empty slots contribute 0.
		for (int x = 0; x < NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN; x++) //CHECK FOR LONGEST RULE FILE NAME
			{
			maximumlengthOfMatchingRuleFile = Math.max(maximumlengthOfMatchingRuleFile,ruleFileInOrderArray[x].length());
			}

		for (int x = 0; x < NUMBER_OF_CANDIDATE_RULE_FILES_FOR_COLUMN; x++)
			{
			//get the respective rule file name
			ruleFile1 = BossCatStrings.setLength(ruleFileInOrderArray[x], maximumlengthOfMatchingRuleFile, ' ');
			//given a rule file, how many of the cell values matched it?
			percent = ((double)cellValueMatchingRuleFileInOrderArray[x] / (double)Math.min(dataValuesStringArray.length, 500))*100;
			// The percentage divides by the sample size, min(rows, 500), and blank values are
			// included in it even though they were never counted. For example, 300 matches in a
			// 500-row sample give 60%, and 120 matches in 200 rows also give 60%. With no rows the
			// division is 0.0/0.0, which is NaN, and NaN >= 50 is false, so nothing is added.
			if (percent >= 50)
				{
				//if less than 50% of the cell values are represented by the rule file, don't add it
				candidateRuleFilesArrayList[columnNumber].add(ruleFile1 + " : " + cellValueMatchingRuleFileInOrderArray[x] + "/" + Math.min(dataValuesStringArray.length, 500) + " " + BossCatNumbers.roundToNDecimalPlaces(percent, 2) + "%");
				}
			}

		// In this mode the data class arrays and the options file are left untouched. The column
		// type is only recorded as the candidate when no rule file reached 50%.
		if (isPopulatingDataClassForColumnOnly)
			{
			//set the data class for the column
			if (candidateRuleFilesArrayList[columnNumber].size() == 0)
				{
				candidateRuleFilesArrayList[columnNumber].add(columnType);
				}
			return "";
			}
		else
			{
			//shall we just filter the winning rule file only?
			if (candidateRuleFilesArrayList[columnNumber].size() == 0)
				{
				// For these five types the matching system rule file is used when it exists and is
				// readable; otherwise control falls through to the column-type fallback below. The
				// list ends up as [rule file, column type], and only position 0 is read when the
				// criteria file is written.
				if (columnType.equals("BOOLEAN"))
					{
					ruleFile1 = "RuleFileDefines_Booleans.txt";
					File ruleFile = new File(parentFrame.systemRuleFilesDirectory + ruleFile1); //does the rule file exist?
					if (ruleFile.exists() && ruleFile.canRead())
						{
						candidateRuleFilesArrayList[columnNumber].add("RuleFileDefines_Booleans.txt");
						columnDataClassStringArray[columnNumber] = "RuleFileDefines_Booleans.txt";
						columnDataClass2StringArray[columnNumber] = "";
						columnDataClass3StringArray[columnNumber] = "";
						columnDataClassAndOrStringArray[columnNumber] = "";
						candidateRuleFilesArrayList[columnNumber].add(columnType);


						String analysisOptionsFileName = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.getMatchCriteriaOptionsFileName(parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName, parentFrame.getFileName());
						// This appends, so every analysis adds another line for the column rather
						// than replacing an earlier one.
						BossCatWriteFile.appendTextToFile(analysisOptionsFileName, "[" + parentFrame.columnNamesStringArray[columnNumber] + "]          " + ruleFile1);


						return "DATA_CLASS1('" + ruleFile1 + "')";
						}
					}
				else if (columnType.equals("WHOLE_NUMBER"))
					{
					ruleFile1 = "RuleFileDefines_WholeNumbers.txt";
					File ruleFile = new File(parentFrame.systemRuleFilesDirectory + ruleFile1); //does the rule file exist?
					if (ruleFile.exists() && ruleFile.canRead())
						{
						candidateRuleFilesArrayList[columnNumber].add("RuleFileDefines_WholeNumbers.txt");
						columnDataClassStringArray[columnNumber] = "RuleFileDefines_WholeNumbers.txt";
						columnDataClass2StringArray[columnNumber] = "";
						columnDataClass3StringArray[columnNumber] = "";
						columnDataClassAndOrStringArray[columnNumber] = "";
						candidateRuleFilesArrayList[columnNumber].add(columnType);


						String analysisOptionsFileName = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.getMatchCriteriaOptionsFileName(parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName, parentFrame.getFileName());
						BossCatWriteFile.appendTextToFile(analysisOptionsFileName, "[" + parentFrame.columnNamesStringArray[columnNumber] + "]          " + ruleFile1);


						return "DATA_CLASS1('" + ruleFile1 + "')";
						}
					}
				else if (columnType.equals("SIGNED_WHOLE_NUMBER"))
					{
					ruleFile1 = "RuleFileDefines_SignedWholeNumbers.txt";
					File ruleFile = new File(parentFrame.systemRuleFilesDirectory + ruleFile1); //does the rule file exist?
					if (ruleFile.exists() && ruleFile.canRead())
						{
						candidateRuleFilesArrayList[columnNumber].add("RuleFileDefines_SignedWholeNumbers.txt");
						columnDataClassStringArray[columnNumber] = "RuleFileDefines_SignedWholeNumbers.txt";
						columnDataClass2StringArray[columnNumber] = "";
						columnDataClass3StringArray[columnNumber] = "";
						columnDataClassAndOrStringArray[columnNumber] = "";
						candidateRuleFilesArrayList[columnNumber].add(columnType);


						String analysisOptionsFileName = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.getMatchCriteriaOptionsFileName(parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName, parentFrame.getFileName());
						BossCatWriteFile.appendTextToFile(analysisOptionsFileName, "[" + parentFrame.columnNamesStringArray[columnNumber] + "]          " + ruleFile1);


						return "DATA_CLASS1('" + ruleFile1 + "')";
						}
					}
				else if (columnType.equals("REAL_NUMBER"))
					{
					ruleFile1 = "RuleFileDefines_RealNumbers.txt";
					File ruleFile = new File(parentFrame.systemRuleFilesDirectory + ruleFile1); //does the rule file exist?
					if (ruleFile.exists() && ruleFile.canRead())
						{
						candidateRuleFilesArrayList[columnNumber].add("RuleFileDefines_RealNumbers.txt");
						columnDataClassStringArray[columnNumber] = "RuleFileDefines_RealNumbers.txt";
						columnDataClass2StringArray[columnNumber] = "";
						columnDataClass3StringArray[columnNumber] = "";
						columnDataClassAndOrStringArray[columnNumber] = "";
						candidateRuleFilesArrayList[columnNumber].add(columnType);


						String analysisOptionsFileName = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.getMatchCriteriaOptionsFileName(parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName, parentFrame.getFileName());
						BossCatWriteFile.appendTextToFile(analysisOptionsFileName, "[" + parentFrame.columnNamesStringArray[columnNumber] + "]          " + ruleFile1);


						return "DATA_CLASS1('" + ruleFile1 + "')";
						}
					}
				else if (columnType.equals("SIGNED_REAL_NUMBER"))
					{
					ruleFile1 = "RuleFileDefines_SignedRealNumbers.txt";
					File ruleFile = new File(parentFrame.systemRuleFilesDirectory + ruleFile1); //does the rule file exist?
					if (ruleFile.exists() && ruleFile.canRead())
						{
						candidateRuleFilesArrayList[columnNumber].add("RuleFileDefines_SignedRealNumbers.txt");
						columnDataClassStringArray[columnNumber] = "RuleFileDefines_SignedRealNumbers.txt";
						columnDataClass2StringArray[columnNumber] = "";
						columnDataClass3StringArray[columnNumber] = "";
						columnDataClassAndOrStringArray[columnNumber] = "";
						candidateRuleFilesArrayList[columnNumber].add(columnType);


						String analysisOptionsFileName = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.getMatchCriteriaOptionsFileName(parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName, parentFrame.getFileName());
						BossCatWriteFile.appendTextToFile(analysisOptionsFileName, "[" + parentFrame.columnNamesStringArray[columnNumber] + "]          " + ruleFile1);


						return "DATA_CLASS1('" + ruleFile1 + "')";
						}
					}

				//for the other column types, the class of the data will be the same as the type
				candidateRuleFilesArrayList[columnNumber].add(columnType);

				columnDataClassStringArray[columnNumber] = columnType;
				columnDataClass2StringArray[columnNumber] = "";
				columnDataClass3StringArray[columnNumber] = "";
				columnDataClassAndOrStringArray[columnNumber] = "";


				String analysisOptionsFileName = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.getMatchCriteriaOptionsFileName(parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName, parentFrame.getFileName());
				BossCatWriteFile.appendTextToFile(analysisOptionsFileName, "[" + parentFrame.columnNamesStringArray[columnNumber] + "]          " + columnType);


				return "DATA_CLASS1('" + columnType + "')";
				}
			else
				{
				//filter the most likely rule file
				String mostLikelyRuleFile = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.filterMostLikelyRuleFile(parentFrame, candidateRuleFilesArrayList[columnNumber], columnNumber, schemaName, tableName);

				columnDataClassStringArray[columnNumber] = mostLikelyRuleFile;
				columnDataClass2StringArray[columnNumber] = "";
				columnDataClass3StringArray[columnNumber] = "";
				columnDataClassAndOrStringArray[columnNumber]= "";

				return "DATA_CLASS1('" + mostLikelyRuleFile + "')";
				}
			}
		}

		/**
		 * Is used to return an array containing the sampled values of the column, each value trimmed.
		 * @return String[] - an array containing the column's sampled values
		 */
		private static String[] getDataForColumnNFromStringArrayPreview(FindDuplicatesJFrame parentFrame, int columnNumber, String schemaName, String tableName)
			{
			//not sure if I want to do this - would be quicker to cache all the data values for specific columns as requested

			ArrayList<String> dataValuesForColumnNArrayList = new ArrayList<String>();

			String[][] dataRecordsFromTable = null;

			// Database resources are closed before and after the sample query, so this read starts
			// and ends with nothing left open by it.
			ExecuteSQLRunner.closeDatabaseResources();

			// Each vendor gets its own identifier quoting: brackets for SQL Server, and double
			// quotes for Oracle and PostgreSQL, where quoted names keep their exact case. Ingres
			// and MySQL names are left unquoted. An unrecognised database leaves the result null,
			// so an empty array is returned and the column falls back to its type.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
			 	{
				dataRecordsFromTable = ExecuteSQLRunner.runSampleSelectReturnStringArrayForAnalysisCenter(parentFrame, "SELECT * FROM " + schemaName + "." + tableName, schemaName, tableName, columnNamesStringArray);

			 	}
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
			 	{
				dataRecordsFromTable = ExecuteSQLRunner.runSampleSelectReturnStringArrayForAnalysisCenter(parentFrame, "SELECT * FROM "+schemaName+"."+tableName, schemaName, tableName, columnNamesStringArray);
			 	}
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
			 	{
				dataRecordsFromTable = ExecuteSQLRunner.runSampleSelectReturnStringArrayForAnalysisCenter(parentFrame, "SELECT * FROM ["+schemaName+"].["+tableName+"]", schemaName, tableName, columnNamesStringArray);
			 	}
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
			 	{
				dataRecordsFromTable = ExecuteSQLRunner.runSampleSelectReturnStringArrayForAnalysisCenter(parentFrame, "SELECT * FROM \""+schemaName+"\".\""+tableName+"\"", schemaName, tableName, columnNamesStringArray);
			 	}
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
			 	{
				dataRecordsFromTable = ExecuteSQLRunner.runSampleSelectReturnStringArrayForAnalysisCenter(parentFrame, "SELECT * FROM \""+schemaName+"\".\""+tableName+"\"", schemaName, tableName, columnNamesStringArray);
			 	}

			for (int i = 0; dataRecordsFromTable!=null && i < dataRecordsFromTable.length; i++)
			 	{
			 	String[] data=dataRecordsFromTable[i];
			 	// Values are trimmed here, so the blank check and the cache key in getDataClassOf
			 	// work on trimmed text. The column index must match the column order of the
			 	// returned rows.
			 	dataValuesForColumnNArrayList.add(data[columnNumber].trim()); //IS TRIMMED
			 	}

			ExecuteSQLRunner.closeDatabaseResources();
			return BossCatArrays.toStringArray(dataValuesForColumnNArrayList);
			}

		//-----------------------------------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------------------------
		//---------------------------consider NULL, BOOLEAN types etc.
		//-----------------------------------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------------------------

		//this is mainly used because a table might exhibit the built-in 'TID' column - we don't need it in the analysis, though

		private static boolean isAReservedDatabaseColumn(FindDuplicatesJFrame parentFrame)
			{
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				{
				// Only column 0 is examined, and the caller only asks about column 0, so a pseudo
				// column anywhere else is analysed like any other column.
				if (columnNamesStringArray[0].equals("TID"))
					{
					return true;
					}
				}
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame) || DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				{
				//nothing yet
				}
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				{
				if (columnNamesStringArray[0].equals("ORACLE_ROWID"))
					{
					//reserved pseudo column
					return true;
					}
				}
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				{
				if (columnNamesStringArray[0].equals("CTID"))
					{
					//reserved pseudo column
					return true;
					}
				}
			return false;
			}

		/**
		 * This method analyses the given table and writes the matching criteria file for it.
		 * @param parentFrame the top-level frame for processing
		 * @param schema the schema of the table to analyse
		 * @param table the table to analyse
		 * @param findDuplicateRecordsMatchingCriteriaFileName the file the matching criteria are written to
		 * @return true if the matching criteria file was written, false if the user cancelled the process or the column details could not be read
		 */
		public static boolean analyseDataActionForAnalysisCenterForFindDuplicateRecords(FindDuplicatesJFrame parentFrame, String schema, String table, String findDuplicateRecordsMatchingCriteriaFileName)
			{
			// This first call still uses the column count of the previous analysis, which is 0 on
			// the first run. The arrays are sized properly at the second call, once the frame's
			// column names are known.
			initialiseAllColumnDefinitionVariables(fieldCount);

			ExecuteSQLRunner.closeDatabaseResources();

			if (!ExecuteSQLRunner.getTableColumnDetailsForAnalysisCenter(parentFrame, schema, table))
				{
				LoggingFunctions.showMessage(parentFrame, "The analysis could not begin for schema '" + schema + "' table '" + table + "'.","Analysis Error",1);
				ExecuteSQLRunner.closeDatabaseResources();
				return false;
				}

			ExecuteSQLRunner.closeDatabaseResources();

			columnNamesStringArray = parentFrame.columnNamesStringArray;
			fieldCount = columnNamesStringArray.length;

			// Seven of these arrays are replaced by the frame's arrays straight after, so this
			// call only leaves its reset values in the four data class arrays.
			initialiseAllColumnDefinitionVariables(fieldCount);

			columnNamesStringArray = parentFrame.columnNamesStringArray;
			columnTypesStringArray = parentFrame.columnTypesStringArray;
			columnVendorTypesStringArray = parentFrame.columnVendorTypesStringArray;
			columnLengthIntArray = parentFrame.columnLengthIntArray;
			columnScaleIntArray = parentFrame.columnScaleIntArray;
			isNullsAllowedBooleanArray = parentFrame.isNullsAllowedBooleanArray;
			isNumberSignedBooleanArray = parentFrame.isNumberSignedBooleanArray;

			for (int i = 0; i < fieldCount; i++)
				{
				}


			// A fresh list per analysis means candidates from a previously analysed table are
			// never reused; getDataClassOf fills slot i for column i.
			candidateRuleFilesArrayList = new ArrayList[fieldCount];

			for (int i = 0; i < columnNamesStringArray.length; i++)
				{
				//will determine/set the data class here
				getDataClassOf(parentFrame, i, columnTypesStringArray[i], false, schema, table);
				// The criteria file is only written at the end, so cancelling here or in the loop
				// below leaves any existing file unchanged.
				if (parentFrame.isProcessCancelledByUser())
					{
					return false;
					}
				}

			StringBuilder analysisStringBuffer = new StringBuilder("");
			analysisStringBuffer.append("# ------------------------------------------------------------------------------------" 	+ "\n");
			analysisStringBuffer.append("# FindDuplicateRecords : " + "2.02" 							+ "\n");
			analysisStringBuffer.append("# ------------------------------------------------------------------------------------"    	+ "\n\n\n");
			analysisStringBuffer.append("# ------------------------------------------------------------------------------------"    	+ "\n");
			analysisStringBuffer.append("# DatabaseName : " + parentFrame.hostURL 													+ "\n");
			analysisStringBuffer.append("# SchemaName   : " + schema 																+ "\n");
			analysisStringBuffer.append("# TableName    : " + table 																+ "\n");
			analysisStringBuffer.append("# UserName     : " + parentFrame.userName 													+ "\n");
			analysisStringBuffer.append("# Generated    : " + BossCatDatesAndTimes.getDateInSpecifiedFormat(new Date(),"yyyy-MM-dd :HH:mm:ss") 	+ "." 	+ "\n");
			analysisStringBuffer.append("# ------------------------------------------------------------------------------------"    	+ "\n\n\n");

			//set the matching criteria schedule to the rule file schedule, if necessary
			//this enables the user to change the matching with respect to the data classes
			String[] ruleFilesToMatchFunctionsStringArray = BossCatReadFile.readWholeFileIntoStringArray(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE);

			for (int i = 0; i < columnNamesStringArray.length; i++)
				{
				if (parentFrame.isProcessCancelledByUser())
					{
					return false;
					}

				//we need to check for the ROW_IDENTIFIER column (e.g. TID)
				if (!(i == 0 && isAReservedDatabaseColumn(parentFrame))) //we exclude data of this type from analysis
					{
					String columnStub = "\n" + BossCatStrings.setLength("[" + columnNamesStringArray[i] + "]", 34, ' ') + "  ";
					//get the dataclass assignment for the current column
					String dataClass = "";
					String matchingFunction = "=()";
					String mergingFunction =  "    MASTER()";
					String conversionFunctions = "  NONE()  NONE()  NONE()  NONE()  NONE()  ";
					// Position 0 of the candidate list is the entry compared with the rule files
					// listed in the mapping file.
					dataClass = candidateRuleFilesArrayList[i].get(0);
					// As in the main window's rule file box, "RuleFileDefines_X : 6/6 100.00%"
					// gives the rule file "RuleFileDefines_X.txt".
					if (dataClass.indexOf(" ") >= 0)
						{
						dataClass = dataClass.substring(0, dataClass.indexOf(" ")).trim() + ".txt";
						}

					for (int j = 0; j < ruleFilesToMatchFunctionsStringArray.length; j++) //check to see if the current rule file is listed
						{
						// Each non-blank line not starting with '#' must read "RULE_FILE
						// matchFunction". The text before the first space is the rule file and the
						// rest is the match function, and a line with no space throws
						// StringIndexOutOfBoundsException. The first matching line wins; with no
						// match the column keeps "=()".
						if (!ruleFilesToMatchFunctionsStringArray[j].trim().equals("") && !ruleFilesToMatchFunctionsStringArray[j].trim().startsWith("#"))
							{
							String ruleFile = ruleFilesToMatchFunctionsStringArray[j].trim();
							ruleFile = ruleFile.substring(0, ruleFile.indexOf(" ")).trim();
							String ruleFileMatchFunction = ruleFilesToMatchFunctionsStringArray[j].trim();
							ruleFileMatchFunction = ruleFileMatchFunction.substring(ruleFileMatchFunction.indexOf(" ")).trim();
							if (dataClass.equals(ruleFile))
								{
								matchingFunction = ruleFileMatchFunction;
								break;
								}
							}
						}
					// Each column line is the bracketed name padded to 34 characters, then two
					// spaces, then five NONE() conversion slots, then the rule file, then the match
					// function padded to at least 20, then the merging function, as the Advanced tab
					// reads it.
					analysisStringBuffer.append(columnStub + conversionFunctions + "RULE_FILE_NAME('" + dataClass + "')  " + BossCatStrings.setLength(matchingFunction, Math.max(20, matchingFunction.length()), ' ') + mergingFunction);
					}
				}

			analysisStringBuffer.append("\n\n");
			analysisStringBuffer.append("MINIMUM_SIZE_OF_MATCHING_GROUP(2)"+"\n");
			analysisStringBuffer.append("MAXIMUM_SIZE_OF_MATCHING_GROUP(99999)"+"\n");
			analysisStringBuffer.append("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(99999)"+"\n");
			analysisStringBuffer.append("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(99999)"+"\n");
			analysisStringBuffer.append("MERGE_RECORDS(FALSE)"+"\n");
			analysisStringBuffer.append("MERGE_MATCHED_COLUMNS_ONLY(TRUE)"+"\n");
			analysisStringBuffer.append("MERGE_ALL_COLUMNS(FALSE)"+"\n");
			analysisStringBuffer.append("SHOW_SINGLETON_RECORDS(FALSE)"+"\n");
			analysisStringBuffer.append("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(FALSE)"+"\n");
			BossCatWriteFile.writeTextToFile(findDuplicateRecordsMatchingCriteriaFileName, analysisStringBuffer.toString());

			return true;
			}

		/**
		 * This method initialises the column definition structures used by the analysis.
		 * @param fieldCount the number of columns in the table
		 */
		private static void initialiseAllColumnDefinitionVariables(int fieldCount)
			{
			// A value of -1 marks an unknown length or scale. Nulls start as allowed and numbers
			// as unsigned until the frame's arrays replace these.
			columnTypesStringArray  			= new String[fieldCount];
			columnVendorTypesStringArray		= new String[fieldCount];
			columnLengthIntArray				= new int[fieldCount];
			columnDataClassStringArray			= new String[fieldCount];
			columnDataClass2StringArray			= new String[fieldCount];
			columnDataClass3StringArray			= new String[fieldCount];
			columnDataClassAndOrStringArray		= new String[fieldCount];
			columnScaleIntArray					= new int[fieldCount];
			isNullsAllowedBooleanArray			= new boolean[fieldCount];
			isNumberSignedBooleanArray			= new boolean[fieldCount];


			Arrays.fill(columnTypesStringArray, "");
			Arrays.fill(columnVendorTypesStringArray,"");
			Arrays.fill(columnLengthIntArray, -1);
			Arrays.fill(columnDataClassStringArray, "");
			Arrays.fill(columnDataClass2StringArray, "");
			Arrays.fill(columnDataClass3StringArray, "");
			Arrays.fill(columnDataClassAndOrStringArray, "");
			Arrays.fill(columnScaleIntArray, -1);
			Arrays.fill(isNullsAllowedBooleanArray, true);
			Arrays.fill(isNumberSignedBooleanArray, false);
			}

	}
