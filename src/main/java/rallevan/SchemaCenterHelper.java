/*
 * Writes a text file, one per database, that lists groups of columns in different tables holding
 * the same data item. isCreateDefaultSchemaCenterFile runs the work inside a process object shown
 * by ProcessInProgressDialog. It writes a header, reads schema/table/column rows through
 * populateColumnsJListJTable, then appends sections for imported and exported keys, for lines of a
 * table-relationships model file when the calling module asks for them, for columns grouped by
 * identical name, and an empty custom section. Every step shares progress and cancellation through
 * the parent frame's process number, total, phase and cancelled flag, and most steps reset them on
 * entry. The caller gets back whether the file then exists and is readable and writable.
 */
package rallevan;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.system.TableRelationshipsConstants;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.TableHashMapFunctions;

import renmera.FindDuplicatesProcessObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SchemaCenterHelper
{
/**
 * Builds the heading block from the frame's module name, version, database type, host URL, user
 * name and today's date as dd/MM/yyyy; every line starts with "#" and the block ends with a blank
 * line, so the sections appended after it start on a fresh line.
 */
public static String getSchemaCenterFileHeader(FindDuplicatesJFrame parentFrame)
{
	String schemaCenterFileHeader = "#    Schema Center File\n"
	+ "#    ------------------\n"
	+ "#\n"
	+ "#    Produced By : " + parentFrame.systemCalledByModuleName + " " + parentFrame.systemVersionNumber +"\n"
	+ "#\n"                                	
	+ "#    Type        : " + parentFrame.hostDatabaseType + "\n"
	+ "#    Database    : " + parentFrame.hostURL + "\n"
	+ "#    User        : " + parentFrame.userName + "\n"
	+ "#\n"
	+ "#    Created     : " + BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd/MM/yyyy") + "\n"
	+ "#\n"
	+ "#    This file documents groups of columns in different tables which refer to the same data item.\n"
+ "#    --------------------------------------------------------------------------------------------\n\n";

	return schemaCenterFileHeader;
}

/**
 * Joins the directory, "RDBMS", the database type, the database name taken from the host URL and
 * ".txt"; for example directory "sc", type "MySQL" and database "shop" give
 * sc/RDBMS.MySQL.shop.txt, made absolute, so one file exists per type and database name.
 */
private static String getSchemaCenterFileFileName(String hostURL, String hostDatabaseType, String systemSchemaCenterFilesDirectory)
{
	File schemaCenterEquivalentsFile = new File( systemSchemaCenterFilesDirectory
		+ "/" + "RDBMS" + "." + hostDatabaseType + "."
		+ DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL)
		+ ".txt" );

	return schemaCenterEquivalentsFile.getAbsolutePath();
}

/**
 * Progress is reset here, before the dialog opens, so the bar starts at 0 of 1 until the table
 * list is known.
 */
public static boolean isCreateDefaultSchemaCenterFile(FindDuplicatesJFrame parentFrame)
{
	parentFrame.setProcessCancelledByUser(false);
	parentFrame.setCurrentProcessNumber(0);
	parentFrame.setCurrentProcessTotal(1);
	parentFrame.setCurrentProcessPhase("Determining Imported Keys ...");

	FindDuplicatesProcessObject	findDuplicatesProcessObject = new FindDuplicatesProcessObject()
	{
		@Override
		public void runProcess()
		{
			// Without a host URL or a live connection nothing is written, and the final check then
			// reports false.
			if (parentFrame.hostURL == null || parentFrame.hostURL.equals("") || !parentFrame.isConnectedToDatabase)
				return;

			String schemaCenterFileFileName = getSchemaCenterFileFileName(
				parentFrame.hostURL,
				parentFrame.hostDatabaseType,
				parentFrame.systemSchemaCenterFilesDirectory);

			// The header write replaces any earlier file; each later section is appended, and the
			// first write that fails ends the run, leaving the file holding only the sections
			// written so far.
			if (!BossCatWriteFile.writeTextToFile(schemaCenterFileFileName, getSchemaCenterFileHeader(parentFrame)))
				return;

			// The same table list feeds every section below, so the database is queried for
			// columns only once.
			String[][]	tableListStringArray = populateColumnsJListJTable(parentFrame);

		parentFrame.setCurrentProcessTotal(tableListStringArray.length);

			if (!BossCatWriteFile.appendTextToFile(schemaCenterFileFileName,
				generateDatabaseImportedExportedKeysSectionAction(parentFrame, tableListStringArray)))
				return;

			// The model-derived section is included only when the calling module name matches this
			// exact string.
			if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
			{
				if (!BossCatWriteFile.appendTextToFile(schemaCenterFileFileName,
				generateEntriesDerivedFromDatabaseModelSectionAction(parentFrame, tableListStringArray)))
					return;
			}

			if (!BossCatWriteFile.appendTextToFile(schemaCenterFileFileName,
				generateDefaultEntriesBasedOnIdenticalColumnNamesSectionAction(parentFrame, tableListStringArray)))
				return;

			if (!BossCatWriteFile.appendTextToFile(schemaCenterFileFileName,
				generateCustomEntriesSectionAction(parentFrame, tableListStringArray)))
				return;
		}

		@Override
		public void handleProcessException(Exception exception)
		{
			processException(exception);
		}
	};

	// The existence check below runs once go() returns, so its answer reflects whatever the
	// process managed to write.
	ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, true);
	processInProgressDialog.go();

	return isSchemaCenterFileExistAndWritable(
		parentFrame.hostURL,
		parentFrame.hostDatabaseType,
		parentFrame.userName,
		parentFrame.isConnectedToDatabase,
		parentFrame.systemSchemaCenterFilesDirectory);
}

/**
 * Returns only a heading with no entries.
 */
private static String generateCustomEntriesSectionAction(FindDuplicatesJFrame parentFrame, String[][]	tableListStringArray)
{
	String customEntriesContents = "#\n#    Your Custom Entries\n#    -------------------\n\n";

	return customEntriesContents;
}

/**
 * Prints the stack trace and does nothing else.
 */
private static void processException(Exception exception)
   {
   exception.printStackTrace();
   }

/**
 * Returns one {schema, table, column} row per column the database reports, after table exclusions.
 * On cancel, or when no rows survive, it returns the two-column sentinel {{"", ""}}, which is why
 * the identical-name step skips rows shorter than three fields.
 */
public static String[][] populateColumnsJListJTable(FindDuplicatesJFrame parentFrame)
{
	ArrayList<String[]>	tPopGlobals = new ArrayList<String[]>();

	String[] row;

	parentFrame.setProcessCancelledByUser(false);
	parentFrame.setCurrentProcessNumber(1);
	parentFrame.setCurrentProcessTotal(100);
	parentFrame.setCurrentProcessPhase("Scanning For Schema Center File Errors ...");

	String[][] currentListOfTablesAndColumns = parentFrame.databaseConnector.getDatabaseTableAndColumnDetails(
		parentFrame,
		DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL).toLowerCase(),
		"%",
		"%",
		"%",
		"%");

	ArrayList<String[]>	currentListOfTablesAndColumnsArrayList = new ArrayList<String[]>();

	parentFrame.setCurrentProcessTotal(currentListOfTablesAndColumns.length);

	String lastSchemaAndTableName = "";
	boolean isLastSchemaAndTableAnIndex = false;

	for (int i = 0; i < currentListOfTablesAndColumns.length; i++)
	{
		// For MySQL an empty schema field (index 2) is filled with the database name from the URL,
		// so grouping keys and written names always carry a schema.
		if (parentFrame.isProcessCancelledByUser()) return new String[][]{{"", ""}};
		parentFrame.setCurrentProcessNumber(i);
		if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame) &&
			currentListOfTablesAndColumns[i][2].trim().equals(""))
			currentListOfTablesAndColumns[i][2] =
				DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL).trim();
	}

	// Starts at 1, so row 0 is never kept; it is used only for its width further down.
	for (int i = 1; i < currentListOfTablesAndColumns.length; i++)
	{
		if (parentFrame.isProcessCancelledByUser()) return new String[][]{{"", ""}};
		parentFrame.setCurrentProcessNumber(i);

		String currentSchemaAndTableName = currentListOfTablesAndColumns[i][2].toLowerCase()
			+ "|" + currentListOfTablesAndColumns[i][3].toLowerCase();
		// A row of the same schema|table as the previous one is kept without another exclusion
		// check, but only if that previous table was kept; rows of an excluded table go through
		// the check again. The i > 1 guard makes the first row always go through the check.
		// Example: rows a|t1.x and a|t1.y, with t1 kept, check x only and add y directly.
		if (i > 1 && !isLastSchemaAndTableAnIndex && currentSchemaAndTableName.equals(lastSchemaAndTableName))
		{
			currentListOfTablesAndColumnsArrayList.add(currentListOfTablesAndColumns[i]);
			continue;
		}
		// An excluded table's name is remembered and the flag set, so its following rows are not
		// taken by the shortcut above.
		if (DatabaseUtilityFunctions.isTableExludedCheck(parentFrame, currentListOfTablesAndColumns, i, 2))
		{
			lastSchemaAndTableName = currentListOfTablesAndColumns[i][2].toLowerCase()
				+ "|" + currentListOfTablesAndColumns[i][3].toLowerCase();
			isLastSchemaAndTableAnIndex = true;
			continue;
		}
		else
		{
			lastSchemaAndTableName = currentListOfTablesAndColumns[i][2].toLowerCase()
				+ "|" + currentListOfTablesAndColumns[i][3].toLowerCase();
			currentListOfTablesAndColumnsArrayList.add(currentListOfTablesAndColumns[i]);
			isLastSchemaAndTableAnIndex = false;
			continue;
		}
	}

	if (parentFrame.isProcessCancelledByUser()) return new String[][]{{"", ""}};

	if (currentListOfTablesAndColumnsArrayList.size() == 0) return new String[][]{{"", ""}};

	// The inner arrays allocated with this width are replaced by the kept rows in the loop that
	// follows.
	int size = currentListOfTablesAndColumns[0].length;
	currentListOfTablesAndColumns = new String[currentListOfTablesAndColumnsArrayList.size()][size];
	for (int i = 0; i < currentListOfTablesAndColumnsArrayList.size(); i++)
		currentListOfTablesAndColumns[i] = currentListOfTablesAndColumnsArrayList.get(i);
	currentListOfTablesAndColumnsArrayList.clear();

	if (currentListOfTablesAndColumns.length == 0) return new String[][]{{"", ""}};

	// Only fields 2, 3 and 4 (schema, table, column) of each database row are passed on.
	for (int i=0; i<currentListOfTablesAndColumns.length; i++)
		{
		String schema = currentListOfTablesAndColumns[i][2];
		String table = currentListOfTablesAndColumns[i][3];
		String columns = currentListOfTablesAndColumns[i][4];
		row = new String[]{schema, table, columns};
		tPopGlobals.add(row);
		}


	String[][] tPopGlobalsStringArray = new String[tPopGlobals.size()][];
	parentFrame.setCurrentProcessTotal(tPopGlobals.size());
	// Copies the list into the returned array while moving progress from 1 to the row count.
	for (int i=0; i<tPopGlobals.size(); i++)
	{
		parentFrame.setCurrentProcessNumber(i+1);
		tPopGlobalsStringArray[i] = tPopGlobals.get(i);
	}

	return tPopGlobalsStringArray;
}

/**
 * False when there is no host URL or no connection; otherwise true only when the file at the
 * computed path exists, can be read and can be written.
 */
static boolean isSchemaCenterFileExistAndWritable(
	String hostURL,
	String hostDatabaseType,
	String userName,
	boolean isConnectedToDatabase,
	String systemSchemaCenterFilesDirectory)
{
	if (hostURL == null || hostURL.equals("") || !isConnectedToDatabase)
		return false;

	String schemaCenterFileEquivalentsFileName = getSchemaCenterFileFileName(
		hostURL, hostDatabaseType, systemSchemaCenterFilesDirectory);
	File schemaCenterEquivalentsFile = new File(schemaCenterFileEquivalentsFileName);

	if (schemaCenterEquivalentsFile.exists() && schemaCenterEquivalentsFile.canRead() && schemaCenterEquivalentsFile.canWrite())
		return true;
	return false;
}

/**
 * Wraps the model-derived pairs in a heading; when the model file cannot be used, the section
 * holds only its heading lines and a blank line.
 */
private static String generateEntriesDerivedFromDatabaseModelSectionAction(
	FindDuplicatesJFrame parentFrame, String[][]	tableListStringArray)
{
	String updateFromModel = "";

	StringBuffer modifiedTextPaneContentsStringBuffer = new StringBuffer("");

	updateFromModel = updateFromDatabaseModelAction(parentFrame);

	modifiedTextPaneContentsStringBuffer.append("#    Entries Derived From Database Model\n");
	modifiedTextPaneContentsStringBuffer.append("#    -----------------------------------\n");
	modifiedTextPaneContentsStringBuffer.append("#\n");

	modifiedTextPaneContentsStringBuffer.append(updateFromModel + "\n");

	return modifiedTextPaneContentsStringBuffer.toString();
}

/**
 * Runs two passes over the table list, one querying imported keys and one querying exported keys,
 * each querying once per table, and writes every key row as a "schema.table.column,
 * schema.table.column" pair. A cancel in either pass returns "", so none of the section, heading
 * included, is produced.
 */
private static String generateDatabaseImportedExportedKeysSectionAction(
	final FindDuplicatesJFrame parentFrame,
	String[][]	tableListStringArray)
{
	String[][]	importedKeyDetails = null;
	String[][]	exportedKeyDetails = null;
	String    schemaLines = "";
	String    lSchemaName;
	String    lTableName;

	parentFrame.setProcessCancelledByUser(false);
	parentFrame.setCurrentProcessNumber(1);
	parentFrame.setCurrentProcessTotal(tableListStringArray.length);
	parentFrame.setCurrentProcessPhase("Determining Imported Keys ...");

	schemaLines = "\n#\n#    Imported And Exported Keys\n";
	schemaLines += "#    --------------------------\n\n";

	for (int row=0; row<tableListStringArray.length; row++)
		{
		if (parentFrame.isProcessCancelledByUser()) return "";
		parentFrame.setCurrentProcessNumber(row);

		lSchemaName = tableListStringArray[row][0];
		lTableName = tableListStringArray[row][1];

		// The flag is cleared right after being checked, so a cancel is honoured only if it is set
		// after this point and before the next row's check.
		parentFrame.setProcessCancelledByUser(false);

		importedKeyDetails = parentFrame.databaseConnector.getListOfImportedKeys(lSchemaName, lTableName);

		String samePKschemaName = "";
		String samePKtableName = "";
		String samePKcolumnName = "";
		String corrPKschemaName = "";
		String corrPKtableName = "";
		String corrPKcolumnName = "";
		for (int i=0; importedKeyDetails != null && i<importedKeyDetails.length; i++)
			{
			// Imported rows are written with fields 5–7 first and fields 1–3 second.
			samePKschemaName = importedKeyDetails[i][5];
			samePKtableName = importedKeyDetails[i][6];
			samePKcolumnName = importedKeyDetails[i][7];
			corrPKschemaName = importedKeyDetails[i][1];
			corrPKtableName = importedKeyDetails[i][2];
			corrPKcolumnName = importedKeyDetails[i][3];

			schemaLines += samePKschemaName + "." + samePKtableName + "." + samePKcolumnName
				+ ", "
				+ corrPKschemaName + "." + corrPKtableName + "." + corrPKcolumnName + "\n";
			}

		// The table list has one row per column, so this moves row to the last consecutive row of
		// the same schema and table (compared case-sensitively), and the outer row++ lands on the
		// next table. Example: rows 0–2 for s.t1 and row 3 for s.t2 leave row at 2, so the next
		// query is for row 3. A table whose rows are not adjacent is queried again.
		for (int nextRow=row+1; nextRow < tableListStringArray.length; nextRow++)
			{
			if (!tableListStringArray[nextRow][0].equals(lSchemaName) || !tableListStringArray[nextRow][1].equals(lTableName))
				{
				row = nextRow - 1;
				break;
				}
			row = nextRow;
			}
		}



	parentFrame.setProcessCancelledByUser(false);
	parentFrame.setCurrentProcessNumber(1);
	parentFrame.setCurrentProcessTotal(tableListStringArray.length);
	parentFrame.setCurrentProcessPhase("Determining Exported Keys ...");
	for (int row=0; row<tableListStringArray.length; row++)
		{
		if (parentFrame.isProcessCancelledByUser()) return "";
		parentFrame.setCurrentProcessNumber(row);

		lSchemaName = tableListStringArray[row][0];
		lTableName = tableListStringArray[row][1];

		parentFrame.setProcessCancelledByUser(false);

		exportedKeyDetails = parentFrame.databaseConnector.getListOfExportedKeys(lSchemaName, lTableName);

		String corrPKschemaName = "";
		String corrPKtableName = "";
		String corrPKcolumnName = "";
		String samePKschemaName = "";
		String samePKtableName = "";
		String samePKcolumnName = "";
		for (int i=0; exportedKeyDetails != null && i<exportedKeyDetails.length; i++)
			{
			// Exported rows are written with fields 1–3 first and fields 5–7 second, the reverse
			// of the imported pass.
			corrPKschemaName = exportedKeyDetails[i][5];
			corrPKtableName = exportedKeyDetails[i][6];
			corrPKcolumnName = exportedKeyDetails[i][7];
			samePKschemaName = exportedKeyDetails[i][1];
			samePKtableName = exportedKeyDetails[i][2];
			samePKcolumnName = exportedKeyDetails[i][3];

			schemaLines += samePKschemaName + "." + samePKtableName + "." + samePKcolumnName
				+ ", "
				+ corrPKschemaName + "." + corrPKtableName + "." + corrPKcolumnName + "\n";
			}

		for (int nextRow=row+1; nextRow < tableListStringArray.length; nextRow++)
			{
			if (!tableListStringArray[nextRow][0].equals(lSchemaName) || !tableListStringArray[nextRow][1].equals(lTableName))
				{
				row = nextRow - 1;
				break;
				}
			row = nextRow;
			}
		}

	// Makes the section end in a blank line; text ending in a single "\n" gets "\n\n" more, while
	// the bare heading already ends in "\n\n" and is left alone.
	if (!schemaLines.endsWith("\n\n"))
		schemaLines += "\n\n";

	return schemaLines;
}

/**
 * Checks one model line and returns true only when it parses and passes every rule below. Blank
 * lines and "#" lines are false. Table names must be non-empty and at most 32 characters. Both
 * sides must list the same number of key columns. The relationship type must be accepted by
 * TableRelationshipsConstants. The action must be UPDATE or DELETE in any case, and neither
 * bracketed clause may start with "WHERE ". A line with leading spaces fails, since its first
 * token is cut as "".
 */
private static boolean  isParseModelPortion(String modelPortion)
{
	if (modelPortion.trim().equals("") ||  modelPortion.trim().startsWith("#")) return false;

	String  secondaryTableAction = "";
	String  relationshipType = "";
	String  primarySchemaAndTable = "";
	// Key columns go into 99 slots padded with "", so the first "" slot marks the end; a list of
	// more than 99 columns throws from arraycopy.
	String[] parentTableKeyColumns = new String[99];
	Arrays.fill(parentTableKeyColumns, "");
	String  parentTableWhereClause = "";
	String  secondarySchemaAndTable = "";
	String[] secondaryTableKeyColumns = new String[99];
	Arrays.fill(secondaryTableKeyColumns, "");
	String  secondaryTableWhereClause = "";

	String s = modelPortion;
	// Expected layout: primary (cols) [(clause)] type secondary (cols) [(clause)] action. Each
	// token is cut at the next space; the action may end the line. A line without the
	// expected spaces or parentheses throws StringIndexOutOfBoundsException instead of returning
	// false.
	primarySchemaAndTable = s.substring(0, s.indexOf(" ")).trim();
	s = s.substring(s.indexOf(" ")).trim();
	String keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
	String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");
	System.arraycopy(keyColumns, 0, parentTableKeyColumns, 0, keyColumns.length);
	s = s.substring(s.indexOf(")") + 1).trim();
	parentTableWhereClause = "";
	if (s.startsWith("("))
		{
		parentTableWhereClause = s.substring(1, s.indexOf(")"));
		s = s.substring(s.indexOf(")") + 1).trim();
		}
	relationshipType = s.substring(0, s.indexOf(" ")).trim();
	s = s.substring(s.indexOf(" ")).trim();
	secondarySchemaAndTable = s.substring(0, s.indexOf(" ")).trim();
	s = s.substring(s.indexOf(" ")).trim();
	keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
	keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");
	System.arraycopy(keyColumns, 0, secondaryTableKeyColumns, 0, keyColumns.length);
	s = s.substring(s.indexOf(")") + 1).trim();
	secondaryTableWhereClause = "";
	if (s.startsWith("("))
		{
		secondaryTableWhereClause = s.substring(1, s.indexOf(")"));
		s = s.substring(s.indexOf(")") + 1).trim();
		}
	secondaryTableAction = (s.indexOf(" ") < 0 ? s : s.substring(0, s.indexOf(" "))).trim();

	if (primarySchemaAndTable.equals("") || primarySchemaAndTable.length() > 32) return false;
	if (parentTableKeyColumns[0].equals("")) return false;
	// The index of the first empty slot is the column count, and it stays -1 only if all 99 slots
	// are filled. Example: "(a,b)" against "(x)" gives 2 and 1, so the line is rejected.
	int primaryColumn = -1;
	for (int i=0; i<parentTableKeyColumns.length; i++)
		if (parentTableKeyColumns[i].equals(""))
			{
			primaryColumn = i;
			break;
			}

	int secondaryColumn = -1;
	for (int i=0; i<secondaryTableKeyColumns.length; i++)
		if (secondaryTableKeyColumns[i].equals(""))
			{
			secondaryColumn = i;
			break;
			}

	if (primaryColumn != secondaryColumn) return false;

	if (secondarySchemaAndTable.equals("") || secondarySchemaAndTable.length() > 32)  return false;
	if (!TableRelationshipsConstants.isValidTableRelationship(relationshipType.toUpperCase())) return false;
	if (!secondaryTableAction.toUpperCase().equals("UPDATE") && !secondaryTableAction.toUpperCase().equals("DELETE")) return false;
	// A bracketed clause must hold only the condition, without the WHERE keyword.
	if (parentTableWhereClause.toUpperCase().toUpperCase().startsWith("WHERE ")) return false;
	if (secondaryTableWhereClause.toUpperCase().startsWith("WHERE ")) return false;

	for (int i=0; i<parentTableKeyColumns.length; i++)
		{
		if (parentTableKeyColumns[i].equals("")) break;
		}

	for (int i=0; i<secondaryTableKeyColumns.length; i++)
		{
		if (secondaryTableKeyColumns[i].equals("")) break;
		}

	return true;
}

/** Groups the columns listed in tableListStringArray by identical column name
 * (within each schema) and generates one schema center entry per group.
 */
private static String generateDefaultEntriesBasedOnIdenticalColumnNamesSectionAction(
	FindDuplicatesJFrame parentFrame, String[][]	tableListStringArray)
{
	// Fixed at true, so columns are grouped by "schema.column" in the second branch and the same
	// column name in two schemas forms two groups.
	boolean		isKeepDifferentSchemasSeparate = true;
	String 		key = "";
	String 		value = "";
	String 		schema = "";
	String 		table = "";
	String 		column = "";
	// TreeMap keeps keys sorted, so groups come out ordered by schema then column; each value is a
	// comma-joined list of schema.table.column names.
	TreeMap<String, String> treeMap = new TreeMap<String, String>();

	if (!isKeepDifferentSchemasSeparate)
	{
		for (int i=0; i<tableListStringArray.length; i++)
		{
			parentFrame.setCurrentProcessNumber(i);

			schema = tableListStringArray[i][0].toString().trim();
			table = tableListStringArray[i][1].toString().trim();
			column = tableListStringArray[i][2].toString().trim();

			if (treeMap.containsKey(column))
			{
				value = treeMap.get(column);
				value += ", " + schema + "." + table + "." + column;
				treeMap.remove(column);
				treeMap.put(column, value);
			}
			else
			{
				value = schema + "." + table + "." + column;
				treeMap.put(column, value);
			}
		}
	}
	else
	{
		for (int i=0; i<tableListStringArray.length; i++)
		{
			parentFrame.setCurrentProcessNumber(i);

			// Skips the two-field sentinel returned by populateColumnsJListJTable.
			if (tableListStringArray[i].length < 3) continue;
			schema = tableListStringArray[i][0].toString().trim();
			table = tableListStringArray[i][1].toString().trim();
			column = tableListStringArray[i][2].toString().trim();

			// Example: rows (s, a, id) and (s, b, id) leave key "s.id" with value "s.a.id,
			// s.b.id".
			if (treeMap.containsKey(schema + "." + column))
			{
				value = treeMap.get(schema + "." + column);
				value += ", " + schema + "." + table + "." + column;
				treeMap.remove(schema + "." + column);

				treeMap.put(schema + "." + column, value);
			}
			else
			{
				value = schema + "." + table + "." + column;
				treeMap.put(schema + "." + column, value);
			}
		}
	}

	parentFrame.setCurrentProcessNumber(
		parentFrame.getCurrentProcessTotal()-1);

	// Generate the section text.
	StringBuffer sb = new StringBuffer("");

	Iterator<Map.Entry<String, String>> iterator = treeMap.entrySet().iterator();
	String[]	  groups;
	String 		lastSchema = "";
	while (iterator.hasNext())
	{
		Map.Entry<String, String> entry = iterator.next();

		key   = entry.getKey();
		value = entry.getValue();

		if (key.indexOf(".") >= 0)
			key = key.substring(key.indexOf(".") + 1);

		// The schema is read back from the value up to its first dot, and a sub-heading with a
		// dash underline of the same length (five dashes for "sales") is written whenever it
		// differs from the previous group's.
		schema = value.substring(0, value.indexOf("."));
		if (!schema.equals(lastSchema) && isKeepDifferentSchemasSeparate)
		{
			sb.append(
				"\n\n"
				+ "#\n"
				+ "#    Schema : " + schema + "\n"
				+ "#    ------   " + BossCatStrings.rPad("", schema.length(), "-") + "\n"
				+ "\n");
		}

		// Splits the group into its member names; a column found in only one table still forms a
		// group and is written.
		groups = BossCatStrings.getAllFields(value, ",");

		// Writes three names per line and ends a line with ",\" when more names follow. Example:
		// four members give the first three names plus ",\" on one line and the fourth name alone
		// on the next.
		for (int i=0; i<groups.length; i=i+3)
		{
			String s = groups[i].trim();
			if (i + 1 < groups.length)
				s += "," + groups[i+1];
			if (i + 2 < groups.length)
				s += "," + groups[i+2];
			if (i + 3 < groups.length)
				s += ",\\";
			sb.append(s + "\n");
		}
		sb.append("\n");
		lastSchema = schema;
	}

	// Progress is set to its total once the text is built.
	parentFrame.setCurrentProcessNumber(parentFrame.getCurrentProcessTotal());

	return sb.toString();
}

/**
 * Reads the table-relationships model file named by TableHashMapFunctions and turns each valid
 * line into "primary.column, secondary.column" pairs, one per key column position. It returns ""
 * when the file is missing, unreadable or not writable. Example: primary s.orders (cust_id) with
 * secondary s.customers (id) gives "s.orders.cust_id, s.customers.id".
 */
private static String updateFromDatabaseModelAction(FindDuplicatesJFrame parentFrame)
{
	String databaseModelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
	File databaseModelFile = new File(databaseModelFileName);
	String[]    modelLines;
	if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite())
		return "";

	modelLines = BossCatReadFile.readWholeFileIntoStringArray(databaseModelFileName);
	StringBuffer allLinesStringBuffer = new StringBuffer("");

	for (int i=0; i<modelLines.length; i++)
		{

		// Lines starting with "#", "//" or "--", and blank lines, are skipped before validation.
		if (modelLines[i].trim().startsWith("#")  || modelLines[i].trim().startsWith("//")  || modelLines[i].trim().startsWith("--") ||
		modelLines[i].trim().equals("")) continue;

		// Validation comes first, so the unguarded substring calls below only see lines that have
		// already parsed once.
		boolean isParseModelPortion = isParseModelPortion(modelLines[i]);

		if (!isParseModelPortion) continue;

		String  primarySchemaAndTable = "";
		String[] parentTableKeyColumns = new String[99];
		Arrays.fill(parentTableKeyColumns, "");
		String  secondarySchemaAndTable = "";
		String[] secondaryTableKeyColumns = new String[99];
		Arrays.fill(secondaryTableKeyColumns, "");

		String s = modelLines[i].trim();

		primarySchemaAndTable = s.substring(0, s.indexOf(" ")).trim();
		s = s.substring(s.indexOf(" ")).trim();

		String keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
		String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");
		for (int j=0; j<keyColumns.length; j++)
			parentTableKeyColumns[j] = keyColumns[j];

		s = s.substring(s.indexOf(")") + 1).trim();

  		// The optional bracketed clause after the primary key columns is dropped.
  		if (s.startsWith("("))
   			{
   			s = s.substring(s.indexOf(")") + 1).trim();
   			}

		// Drops the relationship type token so the next token is the secondary table.
		s = s.substring(s.indexOf(" ")).trim();

		secondarySchemaAndTable = s.substring(0, s.indexOf(" ")).trim();
		s = s.substring(s.indexOf(" ")).trim();

		keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
		keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");
		for (int j=0; j<keyColumns.length; j++)
			secondaryTableKeyColumns[j] = keyColumns[j];
		s = s.substring(s.indexOf(")") + 1).trim();

   		// The secondary clause is dropped and the trailing action is not read.
   		if (s.startsWith("("))
   			{
   			s = s.substring(s.indexOf(")") + 1).trim();
   			}

   		StringBuffer returnStringBuffer = new StringBuffer("");

   		// Validation guarantees equal column counts, so slot j of the secondary list is filled
   		// whenever slot j of the parent list is.
   		for (int j=0; j<parentTableKeyColumns.length; j++)
   			{
   			if (parentTableKeyColumns[j].equals(""))
   				continue;

   			// A pair whose column names match ignoring case is omitted.
   			if (parentTableKeyColumns[j].trim().toLowerCase().equals(secondaryTableKeyColumns[j].trim().toLowerCase()))
   				continue;

   			returnStringBuffer.append(
   				primarySchemaAndTable + "." + parentTableKeyColumns[j] + ", " +
   				secondarySchemaAndTable + "." + secondaryTableKeyColumns[j].trim() + "\n");
   			}

		allLinesStringBuffer.append(returnStringBuffer.toString());
		}

	return allLinesStringBuffer.toString();
}

}   // class SchemaCenterHelper
