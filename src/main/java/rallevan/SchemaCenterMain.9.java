package rallevan;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.system.TableRelationshipsConstants;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import renmera.FindDuplicatesProcessObject;

import cyvotia.DSBObjectFiltersPanel;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JOptionPane;

/**
 * Dialog listing the filtered tables and columns with key position, data class and bounds taken
 * from saved analysis files.
 */
public class SchemaCenterMain extends FindDuplicatesJDialog
	{
	private HashMap<String, String> primaryKeyHashMap = new HashMap<String, String>();
	private HashMap<String, ArrayList<String>> databaseModelSummaryHashMap = new HashMap<String, ArrayList<String>>();

	private FindDuplicatesBoldJLabel matchingTablesAndColumnsLabel = new FindDuplicatesBoldJLabel("");
	private String[][] currentListOfTablesAndColumns = null;
	private ArrayList<String[]> currentListOfTablesAndColumnsArrayList = new ArrayList<String[]>();
	private String[][] tPopGlobals;
	private DSBObjectFiltersPanel dsbFiltersPanel;
	private FindDuplicatesJFrame parentFrame;
	private boolean isAnyAnalysIsAvailable;

	private String[][] getTableOtherInfoStringArray(String schema, String table)
		{
		ArrayList<String[]> arrayList = new ArrayList<>();
		String sql = "";
		String[][] tableInfoStringArray = null;
		// quote literals safely inside the SQL text ...
		String schemaLiteral = schema == null ? null : schema.replace("'", "''");
		// Single quotes are doubled so a name cannot end the SQL literal. A null argument ends up
		// as the text null inside the quotes.
		String tableLiteral = table == null ? null : table.replace("'", "''");
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
			{
			sql = "SELECT * FROM iitables WHERE table_owner = '" + schemaLiteral + "' AND ";
			sql += "table_name = '" + tableLiteral + "'";
			tableInfoStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForTable(parentFrame, sql);
			// Only a result of exactly two rows is turned into name/value pairs, pairing row 0
			// with row 1 by position. Any other shape gives an empty array.
			for (int i = 0; tableInfoStringArray != null && tableInfoStringArray.length == 2 && i < tableInfoStringArray[0].length; i++)
				{
				arrayList.add(new String[] { tableInfoStringArray[0][i], tableInfoStringArray[1][i] });
				}
			}
		else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
			{
			sql = "SELECT * FROM information_schema.tables WHERE table_schema = '" + schemaLiteral + "'";
			sql += " AND ";
			sql += "table_name = '" + tableLiteral + "'";
			tableInfoStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForTable(parentFrame, sql);
			for (int i = 0; tableInfoStringArray != null && tableInfoStringArray.length == 2 && i < tableInfoStringArray[0].length; i++)
				{
				arrayList.add(new String[] { tableInfoStringArray[0][i], tableInfoStringArray[1][i] });
				}
			}
		else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
			{
			sql = "SELECT * FROM [sys].[tables] WHERE table_name = '" + tableLiteral + "'";
			tableInfoStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForTable(parentFrame, sql);
			for (int i = 0; tableInfoStringArray != null && tableInfoStringArray.length == 2 && i < tableInfoStringArray[0].length; i++)
				{
				arrayList.add(new String[] { tableInfoStringArray[0][i], tableInfoStringArray[1][i] });
				}
			}
		else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
			{
			sql = "SELECT * FROM sys.all_tables WHERE table_name = '" + tableLiteral + "'";
			sql += " AND ";
			sql += "owner = '" + schemaLiteral + "'";
			}
		else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
			{
			sql = "SELECT t1.relname FROM pg_class t1, pg_roles t2 WHERE t1.relname = '" + tableLiteral + "' ";
			sql += "AND t1.relkind = 'r' AND t1.relowner = t2.oid AND t2.rolname = '";
			// The owner role is compared with the database name taken from the host URL, not with
			// the schema argument.
			sql += DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + "'";
			tableInfoStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForTable(parentFrame, sql);
			for (int i = 0; tableInfoStringArray != null && tableInfoStringArray.length == 2 && i < tableInfoStringArray[0].length; i++)
				{
				arrayList.add(new String[] { tableInfoStringArray[0][i], tableInfoStringArray[1][i] });
				}
			}
		return BossCatArrays.toTwoDimensionalStringArray(arrayList);
		}

	private boolean isDatabaseModelFileExistAndWritable()
		{
		// With no host URL or no connection there is no model file to look for.
		if (parentFrame.hostURL == null || parentFrame.hostURL.equals("") || !parentFrame.isConnectedToDatabase)
			{
			return false;
			}
		String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
		File databaseModelFile = new File(modelFileName);
		// The model file must be readable and writable; otherwise this answers false.
		if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite())
			{
			return false;
			}
		return true;
		}

	private String[] getAbbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray(String schema, String table)
		{
		if (isDatabaseModelFileExistAndWritable())
			{
			String[] entries = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, schema + "." + table, null);
			// Each entry is rewritten in place as "parent  relationship  child", with two spaces
			// between the parts.
			for (int i = 0; entries != null && entries.length > 0 && i < entries.length; i++)
				{
				String parentTable = getParentTableFromEntry(entries[i]);
				String childTable = getChildTableFromEntry(entries[i]);
				String relationship = getRelationshipTypeFromModelEntry(entries[i]);
				entries[i] = parentTable + "  " + relationship + "  " + childTable;
				}
			return entries;
			}
		return null;
		}

	private String getRelationshipTypeFromModelEntry(String entry)
		{
		int j;
		for (j = 0; j < TableRelationshipsConstants.getTableRelationshipTypes().length; j++)
			{
			// The entry is uppercased, so the match ignores case. The first type in the constants'
			// order that appears between spaces wins, and "" is returned when none does.
			if (entry.toUpperCase().indexOf(" " + TableRelationshipsConstants.getTableRelationshipTypes()[j] + " ") > 0)
				{
				return TableRelationshipsConstants.getTableRelationshipTypes()[j];
				}
			}
		return "";
		}

	public String getChildTableFromEntry(String entry)
		{
		String childTable = "";
		for (int i = 0; i < TableRelationshipsConstants.getTableRelationshipTypes().length; i++)
			{
			// Unlike getRelationshipTypeFromModelEntry, this match is case-sensitive.
			if (entry.indexOf(" " + TableRelationshipsConstants.getTableRelationshipTypes()[i] + " ") > 0)
				{
				// The child starts two characters past the match, skipping both spaces around the
				// type. For "a.p REL a.c k" with type REL, the match is at 3, so the cut starts at
				// 3+3+2=8, giving "a.c k" and then "a.c". A child with no following space makes
				// substring throw.
				childTable = entry.substring(entry.indexOf(" " + TableRelationshipsConstants.getTableRelationshipTypes()[i] + " ")
						+ TableRelationshipsConstants.getTableRelationshipTypes()[i].length() + 2).trim();
				childTable = childTable.substring(0, childTable.indexOf(" "));
				break;
				}
			}
		return childTable;
		}

	public String getParentTableFromEntry(String entry)
		{
		// The parent is the text before the first space; an entry with no space makes substring
		// throw.
		return entry.substring(0, entry.indexOf(" "));
		}

	private String[] getDatabaseModelSummaryStringArray(String schema, String table)
		{
		// Only the relationships-bugs module gets a summary; every other caller gets null.
		if (!parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
			{
			return null;
			}
		// Once built, the summary is cached under "Fixed" and returned for every later call,
		// whatever schema or table is passed and whatever the file now holds.
		if (databaseModelSummaryHashMap.containsKey("Fixed"))
			{
			ArrayList<String> arrayList = databaseModelSummaryHashMap.get("Fixed");
			if (arrayList == null)
				{
				return null;
				}
			String[] summaryLines = new String[arrayList.size()];
			for (int i = 0; i < arrayList.size(); i++)
				{
				summaryLines[i] = arrayList.get(i);
				}
			return summaryLines;
			}
		String[] allModelLinesForDatabases = null;
		String currentDatabaseModelFileName = null;
		currentDatabaseModelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
		File currentDatabaseModelFile = new File(currentDatabaseModelFileName);
		if (currentDatabaseModelFile.exists() && currentDatabaseModelFile.canRead())
			{
			allModelLinesForDatabases = BossCatReadFile.readWholeFileIntoStringArray(currentDatabaseModelFileName);
			TreeMap<String, Integer> treeMap = new TreeMap<String, Integer>();
			for (int i = 0; allModelLinesForDatabases != null && i < allModelLinesForDatabases.length; i++)
				{
				// Only lines starting with "#" in the first column count as comments.
				if (allModelLinesForDatabases[i].trim().equals("") || allModelLinesForDatabases[i].startsWith("#"))
					{
					continue;
					}
				String parentTable = getParentTableFromEntry(allModelLinesForDatabases[i]);
				// TreeMap keeps the parents sorted, so the summary lists them alphabetically, as
				// "a.p  (3)".
				if (treeMap.containsKey(parentTable))
					{
					int count = treeMap.get(parentTable).intValue();
					treeMap.remove(parentTable);
					treeMap.put(parentTable, count + 1);
					}
				else
					{
					treeMap.put(parentTable, 1);
					}
				}
			ArrayList<String> arrayList = new ArrayList<String>();
			Iterator<?> iterator = treeMap.entrySet().iterator();
			while (iterator.hasNext())
				{
				@SuppressWarnings("rawtypes")
				Map.Entry entry = (Map.Entry) iterator.next();
				String key = (String) entry.getKey();
				int value = ((Integer) entry.getValue()).intValue();
				arrayList.add(key.trim() + "  (" + Integer.toString(value) + ")");
				}
			databaseModelSummaryHashMap.put("Fixed", arrayList);
			String[] summaryLines = new String[arrayList.size()];
			for (int i = 0; i < arrayList.size(); i++)
				{
				summaryLines[i] = arrayList.get(i);
				}
			return summaryLines;
			}
		// A missing or unreadable file caches nothing, so the next call tries again.
		return null;
		}

	private String[][] populateColumnsJListJTable(boolean isLaunchingScreen)
		{
		ArrayList<String[]> arrayList = new ArrayList<String[]>();
		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(100);
		parentFrame.setCurrentProcessPhase("Scanning For Database Tables ...");
		isAnyAnalysIsAvailable = false;
		// On launch the scan runs on the calling thread; otherwise it runs under a progress
		// dialog, and a user cancel returns null.
		if (isLaunchingScreen)
			{
			populateTable();
			}
		else
			{
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
				{
				@Override
				public void runProcess()
					{
					SchemaCenterMain.this.populateTable();
					}
				@Override
				public void handleProcessException(Exception exception)
					{
					SchemaCenterMain.this.processException(exception);
					}
				};
			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true,
					true);
			processInProgressDialog.go();
			if (parentFrame.isProcessCancelledByUser())
				{
				return null;
				}
			}
		if (currentListOfTablesAndColumnsArrayList.size() == 0)
			{
			MessageLogger.showMessage(this, "No tables or columns matched the supplied filter(s).", "No Results Returned", JOptionPane.INFORMATION_MESSAGE);
			return null;
			}
		// The width only sizes placeholder rows. Each one is replaced by the filtered row itself,
		// so rows keep their own length. This relies on populateTable having filled the array
		// first.
		int size = currentListOfTablesAndColumns[0].length;
		currentListOfTablesAndColumns = new String[currentListOfTablesAndColumnsArrayList.size()][size];
		for (int i = 0; i < currentListOfTablesAndColumnsArrayList.size(); i++)
			{
			currentListOfTablesAndColumns[i] = currentListOfTablesAndColumnsArrayList.get(i);
			}
		// The list is emptied so the next scan starts fresh; the array now holds only the filtered
		// rows.
		currentListOfTablesAndColumnsArrayList.clear();
		HashSet<String> schemaListHashSet = new HashSet<String>();
		HashSet<String> tableListHashSet = new HashSet<String>();
		for (int i = 0; i < currentListOfTablesAndColumns.length; i++)
			{
			String schema = currentListOfTablesAndColumns[i][2];
			String table = currentListOfTablesAndColumns[i][3];
			String columns = currentListOfTablesAndColumns[i][4];
			String types = currentListOfTablesAndColumns[i][6].toLowerCase();
			String lengths = currentListOfTablesAndColumns[i][7].toLowerCase();
			// A decimal count of "0" is shown blank, and a blank nullable flag shows as "unknown".
			String decPlaces = currentListOfTablesAndColumns[i][9].equals("0") ? "" : currentListOfTablesAndColumns[i][9];
			String nullable = currentListOfTablesAndColumns[i][18].toLowerCase().trim().equals("") ? "unknown" : currentListOfTablesAndColumns[i][18].toLowerCase().trim();
			String defaultValue = currentListOfTablesAndColumns[i][13];
			String pkNumber = "";
			String dataClass = "";
			String dataMinValue = "";
			String dataMaxValue = "";
			// Primary keys are fetched once per "schema|table" and kept for the life of the
			// dialog. pkNumber is the 1-based position of the column in the "|" separated key.
			// With key "id|seq", column seq gives "2". The comparison is case-sensitive.
			if (!primaryKeyHashMap.containsKey(schema + "|" + table))
				{
				primaryKeyHashMap.put(schema + "|" + table, getPrimaryKeyForTable(schema, table));
				}
			String[] allColumnsInPrimaryKey = BossCatStrings.getAllFields(primaryKeyHashMap.get(schema + "|" + table), "|");
			for (int j = 0; j < allColumnsInPrimaryKey.length; j++)
				{
				if (columns.equals(allColumnsInPrimaryKey[j]))
					{
					pkNumber = Integer.toString(j + 1);
					break;
					}
				}
			String ordinalPosition = currentListOfTablesAndColumns[i][17];
			String remarks = currentListOfTablesAndColumns[i][12];
			// Rows shorter than 24 fields have no auto-increment value and show "".
			String autoIncrement = currentListOfTablesAndColumns[i].length >= 24 ? currentListOfTablesAndColumns[i][23] : "";
			schemaListHashSet.add(schema);
			tableListHashSet.add(table);
			String analysisResultsFileName = formAnalysisFileName(parentFrame, parentFrame.hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), table, parentFrame.getFileName());
			File analysisResultsFile = new File(analysisResultsFileName);
			if (analysisResultsFile.exists() && analysisResultsFile.canRead())
				{
				String[] linesFromAnalysisFile = BossCatReadFile.readListFileIntoStringArray(analysisResultsFileName);
				for (int j = 0; j < linesFromAnalysisFile.length; j++)
					{
					// Analysis lines start with "[COLUMN] " in any case.
					if (linesFromAnalysisFile[j].toUpperCase().startsWith("[" + columns.toUpperCase() + "] ") && linesFromAnalysisFile[j].toUpperCase().indexOf("DATA_CLASS1(") > 0)
						{
						String classText = linesFromAnalysisFile[j].substring(linesFromAnalysisFile[j].indexOf("DATA_CLASS1("));
						classText = classText.substring(classText.indexOf("(") + 1, classText.lastIndexOf(")")).trim();
						// remove the single quote marks if present ...
						if (classText.startsWith("'") && classText.endsWith("'"))
							{
							classText = classText.substring(1, classText.length() - 1);
							}
						dataClass = classText;
						}
					else if (linesFromAnalysisFile[j].toUpperCase().startsWith("[" + columns.toUpperCase() + "] ")
							&& linesFromAnalysisFile[j].toUpperCase().indexOf(" BOUNDARIES(") > 0)
						{
						String boundsText = linesFromAnalysisFile[j].substring(linesFromAnalysisFile[j].indexOf(" BOUNDARIES("));
						boundsText = boundsText.substring(boundsText.indexOf("(") + 1, boundsText.lastIndexOf(")")).trim();
						// Text between the first "(" and the last ")" is split at "', '". For
						// BOUNDARIES('1', '99') the separator sits at index 2, so min is "'1'" and
						// max starts at index 5 as "'99'", and both lose their quotes below.
						// Without the separator, min comes out empty.
						String minText = boundsText.substring(0, boundsText.indexOf("', '") + 1).trim();
						String maxText = boundsText.substring(boundsText.indexOf("', '") + "', ".length()).trim();
						// remove the single quote marks if present ...
						if (minText.startsWith("'") && minText.endsWith("'"))
							{
							minText = minText.substring(1, minText.length() - 1);
							}
						if (maxText.startsWith("'") && maxText.endsWith("'"))
							{
							maxText = maxText.substring(1, maxText.length() - 1);
							}
						dataMinValue = minText;
						dataMaxValue = maxText;
						// Only a BOUNDARIES line marks analysis as available; a DATA_CLASS1 line
						// alone does not.
						isAnyAnalysIsAvailable = true;
						}
					}
				}
			// Fifteen display fields, in the column order the table expects.
			String[] row = { schema, table, columns, types, lengths, decPlaces, nullable, defaultValue, autoIncrement, pkNumber, remarks, ordinalPosition,
					dataClass, dataMinValue, dataMaxValue };
			arrayList.add(row);
			}
		matchingTablesAndColumnsLabel.setText("Schemas : " + Integer.toString(schemaListHashSet.size()) + "      Tables : " + Integer.toString(tableListHashSet.size())
				+ "      Columns : " + Integer.toString(arrayList.size()));
		parentFrame.setCurrentProcessNumber(currentListOfTablesAndColumns.length);
		repaint();
		tPopGlobals = new String[arrayList.size()][];
		parentFrame.setCurrentProcessTotal(arrayList.size());
		for (int i = 0; i < arrayList.size(); i++)
			{
			parentFrame.setCurrentProcessNumber(i + 1);
			tPopGlobals[i] = arrayList.get(i);
			}
		return tPopGlobals;
		}

	protected void populateTable()
		{
		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(100);
		parentFrame.setCurrentProcessPhase("Scanning For Database Tables ...");
		// Every schema, table and column is fetched with "%" patterns, and the filters are applied
		// locally afterwards.
		currentListOfTablesAndColumns = parentFrame.databaseConnector.getDatabaseTableAndColumnDetails(parentFrame,
				DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL).toLowerCase(), "%", "%", "%", "%");
		currentListOfTablesAndColumnsArrayList.clear();
		parentFrame.setCurrentProcessTotal(currentListOfTablesAndColumns.length);
		for (int i = 0; i < currentListOfTablesAndColumns.length; i++)
			{
			// allow cancel to break out ...
			if (parentFrame.isProcessCancelledByUser())
				{
				return;
				}
			parentFrame.setCurrentProcessNumber(i);

			// IF MYSQL, MAKE SURE SCHEMA_NAME IS POPULATED AS DATABASE ...
			if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				{
				// A blank MySQL schema is filled in with the database name before filtering, so
				// schema filters and primary key lookups see a real name.
				if (currentListOfTablesAndColumns[i][2].trim().equals(""))
					{
					currentListOfTablesAndColumns[i][2] = DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL).trim();
					}
				}
			}
		String[] schemaNamePatterns = null;
		String[] tableNamePatterns = null;
		String[] columnNamePatterns = null;

		if (!dsbFiltersPanel.schemaNameFilterTextField.getText().trim().equals(""))
			{
			schemaNamePatterns = BossCatStrings.getAllFields(dsbFiltersPanel.schemaNameFilterTextField.getText().trim(), ",");
			for (int j = 0; j < schemaNamePatterns.length; j++)
				{
				schemaNamePatterns[j] = schemaNamePatterns[j].trim();
				}
			}
		if (!dsbFiltersPanel.tableNameFilterTextField.getText().trim().equals(""))
			{
			tableNamePatterns = BossCatStrings.getAllFields(dsbFiltersPanel.tableNameFilterTextField.getText().trim(), ",");
			for (int j = 0; j < tableNamePatterns.length; j++)
				{
				tableNamePatterns[j] = tableNamePatterns[j].trim();
				}
			}
		if (!dsbFiltersPanel.columnNameFilterTextField.getText().trim().equals(""))
			{
			columnNamePatterns = BossCatStrings.getAllFields(dsbFiltersPanel.columnNameFilterTextField.getText().trim(), ",");
			for (int j = 0; j < columnNamePatterns.length; j++)
				{
				columnNamePatterns[j] = columnNamePatterns[j].trim();
				}
			}
		// The filter pass starts at row 1, so row 0 never reaches the filtered list.
		for (int i = 1; i < currentListOfTablesAndColumns.length; i++)
			{
			// allow cancel to break out ...
			if (parentFrame.isProcessCancelledByUser())
				{
				return;
				}
			parentFrame.setCurrentProcessNumber(i);

			// keep only rows that are not excluded and match every supplied filter ...
			if (!DatabaseUtilityFunctions.isTableExludedCheck(parentFrame, dsbFiltersPanel.excludeSystemTablesCheckBox, currentListOfTablesAndColumns, i, 2))
				{
				if (!dsbFiltersPanel.schemaNameFilterTextField.getText().trim().equals(""))
					{
					boolean isAllowable = false;
					for (int j = 0; j < schemaNamePatterns.length; j++)
						{
						// Patterns are Java regular expressions matched against the whole
						// lowercased name, so "%" is not a wildcard and "cust.*" matches
						// "customer". Any one pattern in a field is enough, but every non-empty
						// field must match.
						if (currentListOfTablesAndColumns[i][2].toLowerCase().matches(schemaNamePatterns[j].toLowerCase()))
							{
							isAllowable = true;
							break;
							}
						}
					if (!isAllowable)
						{
						continue;
						}
					}
				if (!dsbFiltersPanel.tableNameFilterTextField.getText().trim().equals(""))
					{
					boolean isAllowable = false;
					for (int j = 0; j < tableNamePatterns.length; j++)
						{
						if (currentListOfTablesAndColumns[i][3].toLowerCase().matches(tableNamePatterns[j].toLowerCase()))
							{
							isAllowable = true;
							break;
							}
						}
					if (!isAllowable)
						{
						continue;
						}
					}
				if (!dsbFiltersPanel.columnNameFilterTextField.getText().trim().equals(""))
					{
					boolean isAllowable = false;
					for (int j = 0; j < columnNamePatterns.length; j++)
						{
						if (currentListOfTablesAndColumns[i][4].toLowerCase().matches(columnNamePatterns[j].toLowerCase()))
							{
							isAllowable = true;
							break;
							}
						}
					if (!isAllowable)
						{
						continue;
						}
					}
				currentListOfTablesAndColumnsArrayList.add(currentListOfTablesAndColumns[i]);
				}
			}
		}

	String formAnalysisFileName(FindDuplicatesJFrame parentFrame, String hostDatabaseType, String databaseName, String tableName, String textFileName)
		{
		if (parentFrame.isConnectedToDatabase)
			{
			String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
			// Gives directory/RDBMS.<type>.<database>.<local schema>.<table>.txt, so the schema of
			// the row itself plays no part.
			File analysisFile = new File(parentFrame.systemMatchCriteriaFilesDirectory + "/" + "RDBMS." + hostDatabaseType + "." + databaseName + "." + localSchemaName + "."
					+ tableName + ".txt");
			return analysisFile.getAbsolutePath();
			}
		else
			{
			File analysisFile = new File(parentFrame.systemMatchCriteriaFilesDirectory + "/" + "FILE."
					+ (textFileName.contains("/") ? textFileName.substring(textFileName.lastIndexOf("/") + 1) : textFileName) + ".txt");
			return analysisFile.getAbsolutePath();
			}
		}

	private void processException(Exception exception)
		{
		// Errors from the background scan are only printed, and no message reaches the user.
		exception.printStackTrace();
		}
	}
