package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMergeFunctions;
import genericfunctions.TextFileQueryHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

@SuppressWarnings("resource")
public class FindDuplicatesUI extends FindDuplicatesJFrame {

	String columnConversionAndMatchingCriteriaString;

	private String[] columnConversionFunctionsStringArray;        // TODO: Do I really need this (pre-built) array? Why not read it from the complete criteria string itself?

	private String[] columnMatchingFunctionsStringArray;
	private final String[] columnMergingFunctionsStringArray = getColumnMergingFunctions();

	public FindDuplicatesPlainJTable dataPreviewJTable = null;

	// Hold the matching and conversion criteria for each column
	private String[] columnMatchingCriteriaStringArray;
	private String[][] columnConversionCriteriaStringArray;

	private boolean isThereAnyConversionsAtAll;
	private TextFileQueryHandler textFileQueryHandler;


	private void initialiseConversionAndMatchingCriteriaArrays() {
		String columnName;

		// =====Size and initialise the criteria arrays which will hold the data structure

		// Size the column match criteria string array
		columnMatchingCriteriaStringArray = new String[getColumnNamesStringArray().length];
		// Empty strings instead of nulls let every later equals("") test run without a null check.
		Arrays.fill(columnMatchingCriteriaStringArray, "");

		// Size the column criteria string array
		columnConversionCriteriaStringArray = new String[getColumnNamesStringArray().length][500];
		for (int i = 0; i < columnConversionCriteriaStringArray.length; i++) {
			Arrays.fill(columnConversionCriteriaStringArray[i], "");
		}

		// ===========Parse the criteria text

		// Each newline is one conversion command
		// If the letter [ occurs at the beginning of a line without any spaces in front of it
		// then it affects only the column whose alias is in the brackets.

		// Replace all aliases in the conversion and matching criteria string with their column names
		final String LOCAL_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_STRING = convertConversionAndMatchingAliases(columnConversionAndMatchingCriteriaString.trim());
		// StringTokenizer skips consecutive newlines, so blank lines give no token.
		// Whitespace-only lines are filtered out below.
		final StringTokenizer STRING_TOKENIZER = new StringTokenizer(LOCAL_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_STRING, "\n", false);

		String[] conversionAndMatchingFunctionsFromToken;
		while (STRING_TOKENIZER.hasMoreTokens()) {
			String token = STRING_TOKENIZER.nextToken();
			// This is reset for every line, so a line without a bracket prefix is resolved through
			// getColumnIndexFromColumnName with an empty name.
			columnName = "";

			// Ignore empty tokens and comment lines
			if ((!token.trim().equals("")) && !(token.startsWith("#"))) {
				int indexOfFirstFunction = 0;

				for (int i = 0; i < getColumnNamesStringArray().length; i++) {
					// A line targets a column only when its trimmed, upper-cased text starts with
					// "[ALIAS]" followed by a space or a tab. So "[name] TRIM()" matches
					// case-insensitively, while "[name]TRIM()" with no gap does not.
					if (token.trim().toUpperCase().startsWith(("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + " "))
							||
							(token.trim().toUpperCase().startsWith(("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + "\t")))
							) {         // TODO: Fix this to compare actual aliases

						if ((token.trim().toUpperCase().startsWith(("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + " "))
								||
								(token.trim().toUpperCase().startsWith(("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + "\t")))
								)) {

							columnName = getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase());    //TODO: Is this OK? Even if alias is not defined, it will just return the column name
							// Only the length of "[alias]" is used here, to skip the prefix. The
							// gap after the bracket is removed by the trim on the substring below.
							indexOfFirstFunction = ("[" + getAliasForColumnNName(getColumnNamesStringArray()[i]) + "]").length();
						} else {
							indexOfFirstFunction = 0;
						}
						break;
					}
				}


				// columnName can be empty

				conversionAndMatchingFunctionsFromToken = getColumnConversionAndMatchingFunctionsFromToken(token.substring(indexOfFirstFunction).trim());

				// ----Process all functions in columnConversionAndMatchingFunctionsFromToken

				// commands can be valid matching commands, merging commands or conversions
				int indexc = 0;
				// indexc is set to 0 once per line and shared by every function group on that
				// line, so conversions from one line occupy consecutive slots from 0.
				for (int i = 0; i < conversionAndMatchingFunctionsFromToken.length; i++) {
					// Create a functions array holding individual functions from the functions list string
					String[] functionsOnLineStringArray = new String[500];
					for (int j = 0; j < functionsOnLineStringArray.length; j++) {
						functionsOnLineStringArray[j] = "";
					}


					// ----Insert functions from one line into a new functions array
					int numberOfBrakets = 0;

					String function = "";
					int j;
					int index = 0;

					char c;
					// This splits the line wherever the bracket depth returns to zero, so nested
					// brackets stay inside one function. For example, "TRIM()LEFT(3)" yields
					// "TRIM()" and "LEFT(3)". Unlike
					// getColumnConversionAndMatchingFunctionsFromToken, quotes are not considered
					// here. Text after the last balanced ")" is dropped.
					for (j = 0; j < conversionAndMatchingFunctionsFromToken[i].length(); j++) {
						c = conversionAndMatchingFunctionsFromToken[i].charAt(j);
						function += c;

						if (c == '(') {
							numberOfBrakets++;
						} else if (c == ')') {
							numberOfBrakets--;
							if (numberOfBrakets == 0) {
								// Every stored entry ends with ")" and contains "(", because the
								// count only returns to zero after an opening bracket. This is why
								// the later indexOf("(") calls find a position.
								functionsOnLineStringArray[index++] = function.trim();
								function = "";
							}
						}
					}


					// This command can be used to set up a conversion for the column whose name is in "columnName"

					final int INDEX_1_OF_COLUMN_CONVERSION_CRITERIA_ARRAY = getColumnIndexFromColumnName(columnName);
					// Loop through all functions on the line
					for (j = 0; j < functionsOnLineStringArray.length; j++) {

						// Exit the loop when there are no more functions
						if (functionsOnLineStringArray[j].equals("")) {
							// Functions fill the array from slot 0 without gaps, so the first
							// empty slot marks the end of the list.
							break;
						}

						if (isConversionFunction(functionsOnLineStringArray[j])) {
							columnConversionCriteriaStringArray[INDEX_1_OF_COLUMN_CONVERSION_CRITERIA_ARRAY][indexc++] = functionsOnLineStringArray[j];
						}

						// Must be a matching command
						else if (isMatchingFunction(functionsOnLineStringArray[j])) {
							// Each column keeps a single matching function, so a later one
							// overwrites an earlier one.
							columnMatchingCriteriaStringArray[INDEX_1_OF_COLUMN_CONVERSION_CRITERIA_ARRAY] = functionsOnLineStringArray[j];
						}
					}

				} // End looping through all functions in columnConversionAndMatchingFunctionsFromToken
			}
		}

		// The flags are rebuilt from scratch on every call, so no column keeps state from earlier
		// criteria text.
		isThereAnyConversionsAtAll = false;
		// ===All commands processed into respective arrays

		// Initialise the is convert column flags to false
		setIsConvertColumnBooleanArray(new boolean[getColumnNamesStringArray().length]);
		Arrays.fill(getIsConvertColumnBooleanArray(), false);

		// Initialise the is column must match column criteria specified to false
		setIsMustMatchColumnBooleanArray(new boolean[getColumnNamesStringArray().length]);
		Arrays.fill(getIsMustMatchColumnBooleanArray(), false);

		// Make all conversion function names upper case (including brackets)
		for (int i = 0; i < columnConversionCriteriaStringArray.length; i++) {
			for (int j = 0; j < columnConversionCriteriaStringArray[i].length; j++) {
				if (columnConversionCriteriaStringArray[i][j].equals("")) {
					// Conversions are stored contiguously from slot 0, so the first empty entry
					// ends this column.
					break;
				}

				// Only the name and its "(" are upper-cased, and the arguments keep their case.
				// For example, "trim( 'a' )" becomes "TRIM('a' )".
				columnConversionCriteriaStringArray[i][j] = columnConversionCriteriaStringArray[i][j].substring(0, columnConversionCriteriaStringArray[i][j].indexOf("(") + 1).toUpperCase().trim() + columnConversionCriteriaStringArray[i][j].substring(columnConversionCriteriaStringArray[i][j].indexOf("(") + 1).trim();

				// Flag that this column has conversions
				getIsConvertColumnBooleanArray()[i] = true;

				isThereAnyConversionsAtAll = true;
			}
		}

		// Make all matching function names upper case (including brackets)
		for (int i = 0; i < columnMatchingCriteriaStringArray.length; i++) {
			if (!columnMatchingCriteriaStringArray[i].equals("")) {
				columnMatchingCriteriaStringArray[i] = columnMatchingCriteriaStringArray[i].substring(0, columnMatchingCriteriaStringArray[i].indexOf("(") + 1).toUpperCase().trim() + columnMatchingCriteriaStringArray[i].substring(columnMatchingCriteriaStringArray[i].indexOf("(") + 1).trim();
				getIsMustMatchColumnBooleanArray()[i] = true;
			}
		}
	}


	private boolean isMatchingFunction(String function) {
		return ColumnMatchingFunctions.isMatchingFunction(function);
	}


	private boolean isConversionFunction(String function) {
		return ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(function);
	}


	// Takes an array of true or false values and returns true if all values in it are true, otherwise returns false
	boolean isRecordMatch(boolean[] isFieldsMatchedArray) {
		// Loop through all fields and compare them one by one
		for (int j = 0; j < isFieldsMatchedArray.length; j++) {
			// An empty array gives true, because no field reports a mismatch.
			if (isFieldsMatchedArray[j] == false) {
				return false;
			}
		}

		// Returns true if all fields match
		return true;
	}


	// Returns the 0-based index of the column whose alias matches columnName, or -1 if none does
	private int getColumnIndexFromColumnName(String columnName) {

		for (int i = 0; i < getColumnNamesStringArray().length; i++) {
			if (columnName.toUpperCase().equals(getAliasForColumnNName(getColumnNamesStringArray()[i]).toUpperCase())) {
				return i;
			}
		}

		return -1;
	}

	private int getColumnIndexFromTableColumnName(String columnName) {
		for (int i = 0; i < dataPreviewJTable.getColumnCount(); i++) {
			// The upper-cased name is compared with the header exactly as the table returns it.
			if (columnName.toUpperCase().equals(dataPreviewJTable.getColumnName(i))) {
				return i;
			}
		}

		return -1;
	}


	// Convert the field passed to it and after finishing return it to the calling method
	private String convert(String field, int fieldIndex) {
		String convertedField = field;

		// For each conversion to apply
		for (int i = 0; i < columnConversionCriteriaStringArray[fieldIndex].length; i++) {
			// Skip empty entries
			if (columnConversionCriteriaStringArray[fieldIndex][i].equals("")) {
				continue;
			}

			convertedField = ColumnConversionFunctionsForFindDuplicateRecords.convertField(this, convertedField, columnConversionCriteriaStringArray[fieldIndex][i], fieldIndex);
		}

		return convertedField;
	}


	public void processException(Exception exception) {
		exception.printStackTrace();
	}


	// TODO: Do I really need this special check or can I just count the () pairs to do the job?
	private boolean isArgumentsCountAndTypeCorrect(FindDuplicatesJFrame parentFrame, String conversionOrMatchingFunction) {
		// The following function calls are not sent to any function to make sure that the arguments are correct
		if (conversionOrMatchingFunction.startsWith("RULE_FILE_NAME(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MINIMUM_SIZE_OF_MATCHING_GROUP(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MAXIMUM_SIZE_OF_MATCHING_GROUP(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("CREATE_OVERSPILL_MATCHING_GROUPS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MERGE_RECORDS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MERGE_MATCHED_COLUMNS_ONLY(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MERGE_ALL_COLUMNS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("SHOW_SINGLETON_RECORDS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(")) {
			return true;
		}
		String[] functionsOnLineStringArray = new String[500];
		for (int i = 0; i < functionsOnLineStringArray.length; i++) {
			functionsOnLineStringArray[i] = "";
		}
		int numberOfBrakets = 0;
		String function = "";
		int j;
		int index = 0;
		char c;
		// This uses the same bracket-depth split as the parser, so the validation sees the same
		// function boundaries.
		for (j = 0; j < conversionOrMatchingFunction.length(); j++) {
			c = conversionOrMatchingFunction.charAt(j);
			function += c;
			// When you hit a "(" , increment the brakets counter
			if (c == '(') {
				numberOfBrakets++;
			}
			// On hitting a ")", decrement the brakets counter
			else if (c == ')') {
				numberOfBrakets--;
				// if brakets counter returns to 0, you've finished one complete function and it now exists in the function buffer
				if (numberOfBrakets == 0) {
					functionsOnLineStringArray[index++] = function.trim();
					function = "";
				}
			}

		}
		for (int i = 0; i < functionsOnLineStringArray.length && !functionsOnLineStringArray[i].equals(""); i++) {
			if (ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(functionsOnLineStringArray[i])) {
				if (!ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(this, functionsOnLineStringArray[i], false)) {
					return false;
				}
			} else if (ColumnMatchingFunctions.isMatchingFunction(functionsOnLineStringArray[i])) {
				if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(parentFrame, functionsOnLineStringArray[i], false)) {
					return false;
				}
			} else if (!ColumnMergeFunctions.isMergingFunction(functionsOnLineStringArray[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The input must contain "(", because the name is taken from the text before the first "(".
	 * Only names are compared, case-insensitively, and arguments are ignored.
	 */
	private boolean validateColumnConversionsMatchingOrMergingFunction(String conversionMatchingOrMergingFunction) {

		for (int i = 0; i < columnConversionFunctionsStringArray.length; i++) {
			if (conversionMatchingOrMergingFunction.substring(0, conversionMatchingOrMergingFunction.indexOf("(")).toUpperCase().trim().equals(columnConversionFunctionsStringArray[i].substring(0, columnConversionFunctionsStringArray[i].indexOf("(")).toUpperCase().trim())) {
				return true;
			}
		}

		// Check if it is a rule filename line

		if (conversionMatchingOrMergingFunction.substring(0, conversionMatchingOrMergingFunction.indexOf("(")).toUpperCase().trim().equals("RULE_FILE_NAME")) {
			return true;
		}

		for (int i = 0; i < columnMatchingFunctionsStringArray.length; i++) {
			if (conversionMatchingOrMergingFunction.substring(0, conversionMatchingOrMergingFunction.indexOf("(")).toUpperCase().trim().equals(columnMatchingFunctionsStringArray[i].substring(0, columnMatchingFunctionsStringArray[i].indexOf("(")).toUpperCase().trim())) {
				return true;
			}
		}

		for (int i = 0; i < columnMergingFunctionsStringArray.length; i++) {
			if (conversionMatchingOrMergingFunction.substring(0, conversionMatchingOrMergingFunction.indexOf("(")).toUpperCase().trim().equals(columnMergingFunctionsStringArray[i].substring(0, columnMergingFunctionsStringArray[i].indexOf("(")).toUpperCase().trim())) {
				return true;
			}
		}

		// Unlike the lists above, these control names match only in upper case.
		if (conversionMatchingOrMergingFunction.startsWith("MINIMUM_SIZE_OF_MATCHING_GROUP(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MAXIMUM_SIZE_OF_MATCHING_GROUP(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("CREATE_OVERSPILL_MATCHING_GROUPS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MERGE_RECORDS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MERGE_MATCHED_COLUMNS_ONLY(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MERGE_ALL_COLUMNS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("SHOW_SINGLETON_RECORDS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(")) {
			return true;
		}

		return false;
	}


	// Extracts all column conversion functions within a token into a string array and returns this array
	// A ")" inside single quotes does not end a function
	private String[] getColumnConversionAndMatchingFunctionsFromToken(String allColumnConversionAndMatchingFunctionsFromToken) {
		final ArrayList<String> ARRAY_LIST_NAME = new ArrayList<>();

		final String LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN = allColumnConversionAndMatchingFunctionsFromToken.trim();
		StringBuffer sb = new StringBuffer("");

		boolean isWithinSingleQuotes = false;

		for (int i = 0; i < LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN.length(); i++) {
			if (LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN.charAt(i) == '\'') {
				isWithinSingleQuotes = !isWithinSingleQuotes;
			}

			// Append the character to the string buffer
			sb.append(LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN.charAt(i));
			if ((LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN.charAt(i) == ')') && !isWithinSingleQuotes) {
				ARRAY_LIST_NAME.add(sb.toString());
				sb = new StringBuffer("");
			}
		}

		if (ARRAY_LIST_NAME.size() > 0) {
			return BossCatArrays.toStringArray(ARRAY_LIST_NAME);
		}
		return null;
	}


	/**
	 * Resources are released before the criteria and preferences are written, and the window is
	 * disposed last.
	 */
	private void disposeRoutine() {
		// Close connection to database if there is one
		if (isConnectedToDatabase) {
			ExecuteDatabaseTableSearch.closeDatabaseResources();
			closeAnyOpenDatabaseConnection();
		}

		// If this is a file based search
		else {
			if (textFileQueryHandler != null) {
				textFileQueryHandler.doCloseFile();

				// Clearing the handler stops a second call from closing the file again.
				textFileQueryHandler = null;
			}
		}

		saveCurrentMatchCriteriaOnExitAction();

		writeApplicationPreferencesFile();

		dispose();
	}

}
