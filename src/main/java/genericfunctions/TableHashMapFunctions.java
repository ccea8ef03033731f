/*
 * Builds per-table lookup maps from the connected database's catalog and reads a plain-text table
 * relationships file kept in the frame's model-file directory. Each populate method clears the map
 * it is given, picks one catalog query by checking the database type in a fixed order (Ingres,
 * MySQL, SQL Server, Oracle, PostgreSQL), and stores one value per returned row under the key
 * "owner|table". The relationship methods find that file through
 * getDatabaseTableRelationshipsFileName, read it whole, and keep only the lines where a given
 * "schema.table" name is the master (the line starts with it) or a child (it appears later in the
 * line). populateTableLastModelledDateHashMap joins both sources: it lists tables from the catalog
 * and dates only those that have master lines in the file.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Stateless holder of static helpers; every method works only on the frame and the maps or arrays
 * passed in, so callers own the maps and may reuse them across calls.
 */
public class TableHashMapFunctions {

	/**
	 * Fills the map with each table's storage kind as the catalog reports it: the storage
	 * structure on Ingres, the engine on MySQL, type_desc on SQL Server, object_type on Oracle and
	 * relkind on PostgreSQL.
	 */
	public static void populateTableTypeHashMap(FindDuplicatesJFrame parentFrame, HashMap<String, String> tableTypeHashMap) {
		// The map is cleared first so entries from an earlier call or connection never remain; if
		// no database type matches, the caller gets an empty map.
		tableTypeHashMap.clear();
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
			String sql = "SELECT table_owner, table_name, VARCHAR(storage_structure) FROM iitables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			// The null check sits in the loop condition, so a failed or empty query adds nothing.
			// Owner and name are trimmed before joining, so for example owner "sales  " and table
			// "orders" give the key "sales|orders".
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableTypeHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
			String sql = "SELECT table_schema, table_name, engine FROM information_schema.tables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableTypeHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
			// SQL Server rows carry the literal 'dbo' as owner, so every key from this branch has
			// the form "dbo|name" whatever schema the table is actually in.
			String sql = "SELECT 'dbo', name, type_desc FROM sys.tables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableTypeHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
			// This query returns INDEX rows as well as TABLE rows, and HashMap.put keeps only the
			// last value per key, so an index and a table with the same owner and name share one
			// entry, set by whichever row comes back last.
			String sql = "SELECT owner, table_name, object_type FROM all_objects WHERE object_type IN ('TABLE', 'INDEX')";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableTypeHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
			// Only relkind 'r' rows are fetched, so each value stored here is the single letter
			// "r".
			String sql = "SELECT t2.rolname, t1.relname, t1.relkind FROM pg_class t1, pg_roles t2 WHERE t1.relkind = 'r' AND t1.relowner = t2.oid";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableTypeHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		}
	}

	/**
	 * Fills the map with a per-table size figure in text form, with the same "owner|table" keys
	 * and the same database-type dispatch as populateTableTypeHashMap.
	 */
	public static void populateRecordLengthHashMap(FindDuplicatesJFrame parentFrame, HashMap<String, String> recordLengthHashMap) {
		recordLengthHashMap.clear();
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
			String sql = "SELECT table_owner, table_name, VARCHAR(row_width) FROM iitables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				recordLengthHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
			// IFNULL turns a missing average row length into the text '0', so MySQL entries always
			// hold a number.
			String sql = "SELECT table_schema, table_name, IFNULL(CAST(avg_row_length AS CHAR), '0') FROM information_schema.tables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				recordLengthHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
			// Sums the declared max_length of all columns of each table; the GROUP BY on name
			// gives one row per table name.
			String sql = "SELECT 'dbo', t1.name, sum(t2.max_length) FROM sys.tables t1, sys.columns t2 WHERE t1.object_id = t2.object_id GROUP BY t1.name";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				recordLengthHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
			// Multiplies the average row length by the row count, so on Oracle the value scales
			// with the number of rows.
			String sql = "SELECT owner, table_name, avg_row_len * num_rows FROM sys.all_tables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				recordLengthHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
			// Estimates bytes per row as pages times 8192 divided by tuples plus one; the +1 keeps
			// an empty table (reltuples 0) from dividing by zero. Example: relpages 10 and
			// reltuples 99 give 81920 / 100 = 819.2, which round() makes 819.
			String sql = "SELECT t2.rolname, t1.relname, round((t1.relpages*8192)/(t1.reltuples+1)) FROM pg_class t1, pg_roles t2 WHERE t1.relkind = 'r' AND t1.relowner = t2.oid";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				// Cuts the value at its first dot, so a result such as "819.0" is stored as "819".
				// A dot at index 0 fails the test, and such a value is kept whole.
				if (tableRowCountsStringArray[i][2].indexOf(".") > 0) {
					tableRowCountsStringArray[i][2] = tableRowCountsStringArray[i][2].substring(0, tableRowCountsStringArray[i][2].indexOf("."));
				}
				recordLengthHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		}
	}
	
	/**
	 * Fills the map with each table's creation time as text, keyed by "owner|table". The text
	 * format comes from each database's own conversion, so values from different branches differ
	 * in format.
	 */
	public static void populateTableCreatedHashMap(FindDuplicatesJFrame parentFrame, HashMap<String, String> tableCreateDateHashMap) {
		tableCreateDateHashMap.clear();
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
			String sql = "SELECT table_owner, table_name, VARCHAR(create_date) FROM iitables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableCreateDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
			String sql = "SELECT table_schema, table_name, CAST(CREATE_TIME AS CHAR) FROM information_schema.tables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableCreateDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
			// Style 120 of CONVERT gives "yyyy-mm-dd hh:mi:ss", cut to 19 characters. REPLACE then
			// changes the dashes to underscores, so the date parts are joined by "_" rather than
			// "-".
			String sql = "SELECT 'dbo', name, REPLACE(CONVERT(VARCHAR(19), create_date,120),'-','_') FROM sys.tables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableCreateDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
			String sql = "SELECT owner, table_name, TO_CHAR(created) FROM sys.all_tables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableCreateDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
			// PostgreSQL rows get one fixed literal from the query itself, so every PostgreSQL
			// table shows the same creation time.
			String sql = "SELECT t2.rolname, t1.relname, '2000_01_01 12:00:00' FROM pg_class t1, pg_roles t2 WHERE t1.relkind = 'r' AND t1.relowner = t2.oid";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableCreateDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		}
	}
	
	/**
	 * Fills the map with each table's last-change time as text, using the same branches, formats
	 * and keys as populateTableCreatedHashMap.
	 */
	public static void populateTableAlteredHashMap(FindDuplicatesJFrame parentFrame, HashMap<String, String> tableAlterDateHashMap) {
		tableAlterDateHashMap.clear();
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
			String sql = "SELECT table_owner, table_name, VARCHAR(alter_date) FROM iitables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableAlterDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
			// On MySQL the query reads CREATE_TIME, so for this database type the values match
			// those stored by populateTableCreatedHashMap.
			String sql = "SELECT table_schema, table_name, CAST(CREATE_TIME AS CHAR) FROM information_schema.tables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableAlterDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
			// Uses modify_date with the same style-120, underscore-separated format as the
			// creation query.
			String sql = "SELECT 'dbo', name, REPLACE(CONVERT(VARCHAR(19), modify_date,120),'-','_') FROM sys.tables ";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableAlterDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
			String sql = "SELECT owner, table_name, TO_CHAR(last_ddl_time) FROM sys.all_tables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableAlterDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
			// Same fixed literal as the creation query, so every PostgreSQL table gets identical
			// created and altered values.
			String sql = "SELECT t2.rolname, t1.relname, '2000_01_01 12:00:00' FROM pg_class t1, pg_roles t2 WHERE t1.relkind = 'r' AND t1.relowner = t2.oid";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				tableAlterDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		}
	}

	/**
	 * Fills the map with a per-table logging or journalling flag as text. hostURL is used only by
	 * the SQL Server branch, to name the database whose recovery model is read.
	 */
	public static void populateTableIsLoggedOrJournalledHashMap(FindDuplicatesJFrame parentFrame, HashMap<String, String> isLoggedOrJournalledHashMap, String hostURL) {
		isLoggedOrJournalledHashMap.clear();
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
			String sql = "SELECT table_owner, table_name, VARCHAR(is_journalled) FROM iitables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				// An Ingres value of "C" is stored as "N". The replacement runs before trimming,
				// so a "C" padded with spaces is still matched, because the test trims its own
				// copy.
				if (tableRowCountsStringArray[i][2].trim().equals("C")) {
					tableRowCountsStringArray[i][2] = "N";
				}
				isLoggedOrJournalledHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
			// MySQL has no per-table flag in this query, so every table gets "N".
			String sql = "SELECT table_schema, table_name, 'N' FROM information_schema.tables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				isLoggedOrJournalledHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
			// The two tables are joined with no condition between them except the database name,
			// so each table row is paired with that one database's recovery model. Every SQL
			// Server entry therefore holds the same value, such as FULL or SIMPLE.
			String sql = "SELECT 'dbo', t1.name, t2.recovery_model_desc FROM sys.tables t1, sys.databases t2 WHERE t2.name = '" 
					+ DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL) + "'";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				isLoggedOrJournalledHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
			String sql = "SELECT table_owner, table_name, logging FROM sys.all_tables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				isLoggedOrJournalledHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		} else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
			// PostgreSQL likewise gets a constant "N" for every ordinary table.
			String sql = "SELECT t2.rolname, t1.relname, 'N' FROM pg_class t1, pg_roles t2 WHERE t1.relkind = 'r' AND t1.relowner = t2.oid";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForEstimatedRowCount(parentFrame, sql);
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				isLoggedOrJournalledHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), tableRowCountsStringArray[i][2].trim());
			}
		}
	}

	/**
	 * Returns the relationship-file lines whose first token is the given "schema.table", compared
	 * without regard to case, or null when the file is missing or unreadable, when nothing
	 * matches, or when a selection is given and none of its lines is in the file. A null
	 * selectedModelLinesArray means the whole file is searched.
	 */
	public static String[] getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(FindDuplicatesJFrame parentFrame, String schemaAndTableName, String[] selectedModelLinesArray) {
		// Re-reads the file on every call, so edits to it are seen at once, at the cost of one
		// full read per call.
		String currentDatabaseModelFileName = getDatabaseTableRelationshipsFileName(parentFrame);
		File currentDatabaseModelFile = new File(currentDatabaseModelFileName);
		if (!currentDatabaseModelFile.exists() || !currentDatabaseModelFile.canRead()) {
			return null;
		}

		String[] allDatabaseModelLinesForCurrentDatabase = BossCatReadFile.readWholeFileExceptBlankLinesAndCommentsIntoStringArray(currentDatabaseModelFileName);
		
		// With a selection, the file lines are first narrowed to those equal, after trimming both
		// sides, to some selected line. The comparison is case-sensitive, unlike the table-name
		// match below.
		if (selectedModelLinesArray != null) {
			ArrayList <String> selectedLinesArrayList = new ArrayList <String> (); 
			for (int i = 0; i < allDatabaseModelLinesForCurrentDatabase.length; i++) {
				for (int j = 0; j < selectedModelLinesArray.length; j++) {
					if (allDatabaseModelLinesForCurrentDatabase[i].trim().equals(selectedModelLinesArray[j].trim())) {
						selectedLinesArrayList.add(allDatabaseModelLinesForCurrentDatabase[i].trim());
						break;
					}
				}
			}
			// An empty narrowed list returns null here, before any table-name test is made.
			if (selectedLinesArrayList.size() == 0) {
				return null;
			}
			allDatabaseModelLinesForCurrentDatabase = BossCatArrays.toStringArray(selectedLinesArrayList);
		}

		ArrayList <String> linesForCurrentTable = new ArrayList <String> (); 
		for (int i = 0; i < allDatabaseModelLinesForCurrentDatabase.length; i++) {
			// With a selection, each remaining line is tested against it again before the name
			// test, so only selected lines reach the result.
			if (selectedModelLinesArray != null) {
				boolean isSelectedLine = false;
				for (int j = 0; j < selectedModelLinesArray.length; j++) {
					if (allDatabaseModelLinesForCurrentDatabase[i].trim().equals(selectedModelLinesArray[j].trim())) {
						isSelectedLine = true;
						break;
					}
				}
				if (!isSelectedLine) {
					continue;
				}
			}
			// The name must be followed by a space, so "sales.orders" matches "SALES.ORDERS
			// sales.items" but not "sales.orders_archive sales.items", and a line that is only the
			// name with no space after it is not matched.
			if (allDatabaseModelLinesForCurrentDatabase[i].trim().toLowerCase().startsWith(schemaAndTableName.trim().toLowerCase() + " ")) {
				linesForCurrentTable.add(allDatabaseModelLinesForCurrentDatabase[i].trim());
			}
		}
		// Returns null rather than an empty array, so callers test for null, as
		// populateTableLastModelledDateHashMap and
		// getDatabaseModelLinesForCurrentTableAsMaterAndChild do.
		if (linesForCurrentTable.size() == 0) {
			return null;
		}
		
		return BossCatArrays.toStringArray(linesForCurrentTable);
	}

	/**
	 * Returns the lines in which the given "schema.table" appears after the first token, compared
	 * without regard to case, using the same file reading, selection filter and null results as
	 * the master lookup.
	 */
	public static String[] getDatabaseModelLinesForCurrentTableAsChild(FindDuplicatesJFrame parentFrame, String schemaAndTableName, String[] selectedModelLinesArray) {
		String currentDatabaseModelFileName = getDatabaseTableRelationshipsFileName(parentFrame);
		File currentDatabaseModelFile = new File(currentDatabaseModelFileName);
		if (!currentDatabaseModelFile.exists() || !currentDatabaseModelFile.canRead()) {
			return null;
		}

		String[] allDatabaseModelLinesForCurrentDatabase = BossCatReadFile.readWholeFileExceptBlankLinesAndCommentsIntoStringArray(currentDatabaseModelFileName);
		
		if (selectedModelLinesArray != null) {
			ArrayList <String> selectedLinesArrayList = new ArrayList <String> (); 
			for (int i = 0; i < allDatabaseModelLinesForCurrentDatabase.length; i++) {
				for (int j = 0; j < selectedModelLinesArray.length; j++) {
					if (allDatabaseModelLinesForCurrentDatabase[i].trim().equals(selectedModelLinesArray[j].trim())) {
						selectedLinesArrayList.add(allDatabaseModelLinesForCurrentDatabase[i].trim());
						break;
					}
				}
			}
			if (selectedLinesArrayList.size() == 0) {
				return null;
			}
			allDatabaseModelLinesForCurrentDatabase = BossCatArrays.toStringArray(selectedLinesArrayList);
		}

		ArrayList <String> linesForCurrentTable = new ArrayList <String> (); 
		for (int i = 0; i < allDatabaseModelLinesForCurrentDatabase.length; i++) {
			if (selectedModelLinesArray != null) {
				boolean isSelectedLine = false;
				for (int j = 0; j < selectedModelLinesArray.length; j++) {
					if (allDatabaseModelLinesForCurrentDatabase[i].trim().equals(selectedModelLinesArray[j].trim())) {
						isSelectedLine = true;
						break;
					}
				}
				if (!isSelectedLine) {
					continue;
				}
			}
			// The name must have a space on each side and start past index 0. Because the line is
			// trimmed, a name at the start never matches this test, and a name that ends the line
			// is not matched either. Example: " sales.items " is found in "sales.orders
			// sales.items id".
			if (allDatabaseModelLinesForCurrentDatabase[i].trim().toLowerCase().indexOf(" " + schemaAndTableName.trim().toLowerCase() + " ") > 0) {
				linesForCurrentTable.add(allDatabaseModelLinesForCurrentDatabase[i].trim());
			}
		}
		if (linesForCurrentTable.size() == 0) {
			return null;
		}
		
		return BossCatArrays.toStringArray(linesForCurrentTable);
	}

	/**
	 * Joins the master lines and then the child lines for one table. It returns null only when
	 * both lookups return null, and returns the other array unchanged when just one does. Both
	 * lookups read the file, so the file is read twice per call.
	 */
	public static String[] getDatabaseModelLinesForCurrentTableAsMasterAndChild(FindDuplicatesJFrame parentFrame, String schemaAndTableName, String[] selectedDatabaseModelLinesArray) {
		String[] masters = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, schemaAndTableName, selectedDatabaseModelLinesArray);
		String[] slaves = TableHashMapFunctions.getDatabaseModelLinesForCurrentTableAsChild(parentFrame, schemaAndTableName, selectedDatabaseModelLinesArray);
		// When neither side has lines, null goes back to the caller, matching the convention of
		// the two lookups.
		if (masters == null && slaves == null) {
			return null;
		}
		if (masters == null) {
			return slaves;
		}
		if (slaves == null) {
			return masters;
		}
		// Masters come first in the joined array, followed by the children.
		return ((String[]) BossCatArrays.append(masters, slaves));
	}

	/**
	 * Dates each catalog table that has at least one master line in the relationship file. The
	 * date is the file's own last-modified time in "yyyy-MM-dd HH:mm:ss" form, so every stored
	 * entry carries the same timestamp.
	 */
	public static void populateTableLastModelledDateHashMap(FindDuplicatesJFrame parentFrame, HashMap<String, String> tableLastModelledDateHashMap) {
		tableLastModelledDateHashMap.clear();
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
			String sql = "SELECT TRIM(table_owner), TRIM(table_name) FROM iitables";
			// The catalog query runs before the file check, so it is executed even when the method
			// then returns with an empty map.
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForSystemTable(parentFrame, sql);
			String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
			File databaseModelFile = new File(modelFileName);
			// The file must exist and be both readable and writable. If not, the method returns,
			// and the map stays empty because it was already cleared.
			if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite()) { 
				return;
			} 
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				// The lookup is built as "owner.table" with a dot, while the map key below uses
				// "|". Each call re-reads the whole file, so the file is read once per catalog
				// table.
				String[] modelLinesForCurrentTable = 
						getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, tableRowCountsStringArray[i][0].trim() + "." + tableRowCountsStringArray[i][1].trim(), null);
				// Tables with no master lines are left out of the map, so a missing key means the
				// table is not a master in the file.
				if (modelLinesForCurrentTable == null || modelLinesForCurrentTable.length == 0) {
					continue;
				}
				// The timestamp is taken again inside the loop, so a file rewritten while the loop
				// runs can give different rows different times.
				String lastModelledDate = BossCatDatesAndTimes.getDateInSpecifiedFormat(new Date(databaseModelFile.lastModified()), "yyyy-MM-dd HH:mm:ss");
				tableLastModelledDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), lastModelledDate);
			}
		} else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
			String sql = "SELECT TRIM(table_schema), TRIM(table_name) FROM information_schema.tables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForSystemTable(parentFrame, sql);
			String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
			File databaseModelFile = new File(modelFileName);
			if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite()) { 
				return;
			} 
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				String[] modelLinesForCurrentTable = 
						getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, tableRowCountsStringArray[i][0].trim() + "." + tableRowCountsStringArray[i][1].trim(), null);
				if (modelLinesForCurrentTable == null || modelLinesForCurrentTable.length == 0) {
					continue;
				}
				String lastModelledDate = BossCatDatesAndTimes.getDateInSpecifiedFormat(new Date(databaseModelFile.lastModified()), "yyyy-MM-dd HH:mm:ss");
				tableLastModelledDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), lastModelledDate);
			}
		} else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
			// SQL Server tables come from information_schema with the literal 'dbo' as owner, so
			// the lookups use "dbo.name".
			String sql = "SELECT 'dbo', table_name FROM information_schema.tables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForSystemTable(parentFrame, sql);
			String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
			File databaseModelFile = new File(modelFileName);
			if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite()) { 
				return;
			} 
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				String[] modelLinesForCurrentTable = 
						getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, tableRowCountsStringArray[i][0].trim() + "." + tableRowCountsStringArray[i][1].trim(), null);
				if (modelLinesForCurrentTable == null || modelLinesForCurrentTable.length == 0) {
					continue;
				}
				String lastModelledDate = BossCatDatesAndTimes.getDateInSpecifiedFormat(new Date(databaseModelFile.lastModified()), "yyyy-MM-dd HH:mm:ss");
				tableLastModelledDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), lastModelledDate);
			}
		} else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
			String sql = "SELECT TRIM(owner), TRIM(table_name) FROM sys.all_tables";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForSystemTable(parentFrame, sql);
			String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
			File databaseModelFile = new File(modelFileName);
			if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite()) { 
				return;
			} 
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				String[] modelLinesForCurrentTable = 
						getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, tableRowCountsStringArray[i][0].trim() + "." + tableRowCountsStringArray[i][1].trim(), null);
				if (modelLinesForCurrentTable == null || modelLinesForCurrentTable.length == 0) {
					continue;
				}
				String lastModelledDate = BossCatDatesAndTimes.getDateInSpecifiedFormat(new Date(databaseModelFile.lastModified()), "yyyy-MM-dd HH:mm:ss");
				tableLastModelledDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), lastModelledDate);
			}
		} else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
			// PostgreSQL lists only ordinary tables (relkind 'r'), each paired with its owning
			// role's name.
			String sql = "SELECT t2.rolname, t1.relname FROM pg_class t1, pg_roles t2 WHERE t1.relkind = 'r' AND t1.relowner = t2.oid";
			String[][] tableRowCountsStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForSystemTable(parentFrame, sql);
			String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
			File databaseModelFile = new File(modelFileName);
			if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite()) { 
				return;
			} 
			for (int i = 0; tableRowCountsStringArray != null && i < tableRowCountsStringArray.length; i++) {
				String[] modelLinesForCurrentTable = 
						getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, tableRowCountsStringArray[i][0].trim() + "." + tableRowCountsStringArray[i][1].trim(), null);
				if (modelLinesForCurrentTable == null || modelLinesForCurrentTable.length == 0) {
					continue;
				}
				String lastModelledDate = BossCatDatesAndTimes.getDateInSpecifiedFormat(new Date(databaseModelFile.lastModified()), "yyyy-MM-dd HH:mm:ss");
				tableLastModelledDateHashMap.put(tableRowCountsStringArray[i][0].trim() + "|" + tableRowCountsStringArray[i][1].trim(), lastModelledDate);
			}
		}
	}

	/**
	 * True only when the configured model-file path exists and is a directory; a plain file at
	 * that path gives false.
	 */
	public static boolean isDataModelFileDirectoryExists(FindDuplicatesJFrame parentFrame) {
		File databaseModelFileDirectory = new File(parentFrame.systemDatabaseModelFilesFilesDirectory);
		if (!databaseModelFileDirectory.exists() || !databaseModelFileDirectory.isDirectory()) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Builds the relationship file path as the model directory, "/RDBMS.", the database type with
	 * all spaces removed, a dot, the database name taken from hostURL, and ".txt". Example: type
	 * "Alpha Beta" and database "shop" give ".../RDBMS.AlphaBeta.shop.txt". The path is returned
	 * in absolute form.
	 */
	public static String getDatabaseTableRelationshipsFileName(FindDuplicatesJFrame parentFrame) {
		File databaseModelFile = new File(parentFrame.systemDatabaseModelFilesFilesDirectory 
				+ "/" + "RDBMS." + BossCatStrings.replace(parentFrame.hostDatabaseType, " ", "") + "." + DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + ".txt");
		return databaseModelFile.getAbsolutePath();
	}

	/**
	 * Returns every line the reader gives for the current relationship file, with no table filter,
	 * or null when the file is missing or unreadable.
	 */
	public static String[] getAllModelLinesForCurrentDatabase(FindDuplicatesJFrame parentFrame) {
		String currentDatabaseModelFileName = getDatabaseTableRelationshipsFileName(parentFrame);
		File currentDatabaseModelFile = new File(currentDatabaseModelFileName);
		if (!currentDatabaseModelFile.exists() || !currentDatabaseModelFile.canRead()) {
			return null;
		}
		return BossCatReadFile.readWholeFileExceptBlankLinesAndCommentsIntoStringArray(currentDatabaseModelFileName);
	}

	/**
	 * Gives the schema name to use when the user left it blank, chosen per database type. It
	 * returns an empty string when the frame is not connected or no type matches.
	 */
	public static String getLocalSchemaName(FindDuplicatesJFrame parentFrame) {
		if (!parentFrame.isConnectedToDatabase) {
			return "";
		}
		String localSchemaName = "";
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
			// On Ingres and Oracle a blank schema falls back to the lower-cased user name. A
			// schema the user entered is only trimmed and keeps its case.
			localSchemaName = parentFrame.schemaName.trim().equals("") ? parentFrame.userName.toLowerCase() : parentFrame.schemaName.trim();
		} else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
			// MySQL and PostgreSQL fall back to the database name taken from hostURL.
			localSchemaName = parentFrame.schemaName.trim().equals("") ? DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) : parentFrame.schemaName.trim();
		} else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
			// SQL Server falls back to "dbo", the same owner the catalog queries above put in
			// their keys.
			localSchemaName = parentFrame.schemaName.trim().equals("") ? "dbo" : parentFrame.schemaName.trim();
		} else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
			localSchemaName = parentFrame.schemaName.trim().equals("") ? parentFrame.userName.toLowerCase() : parentFrame.schemaName.trim();
		} else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
			localSchemaName = parentFrame.schemaName.trim().equals("") ? DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) : parentFrame.schemaName.trim();
		}
		return localSchemaName;
	}

}
