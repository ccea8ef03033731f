package genericfunctions;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static helpers that read index and key metadata through JDBC DatabaseMetaData, or run small
 * aggregate queries, for a table on the parent frame's connection. An empty catalog or schema name
 * is always passed to the driver as null. JDBC reads null as "do not narrow by this", whereas ""
 * would match only objects that have no catalog or schema.
 */
public class TableAndIndexFunctions {
	
	/**
	 * This puts into a string array of arrays information on the indexes for a particular table.  First dimension
	 * is the table columns involved, sorted by index name and then column ordinal position in the index.
	 * The second dimension is as follows:
	 *  0: Index Name
	 *  1: Column in the Index
	 *  2: Col Ordinal Position in the Index
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public static String[][] getAllIndexNamesAndColumnsInIndexOrder(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {
		
		// Returns one row per index column, in the order the driver delivers them; JDBC orders
		// getIndexInfo by NON_UNIQUE, TYPE, INDEX_NAME and ORDINAL_POSITION. An empty result gives
		// null rather than an empty array. If an SQLException occurs mid-read, the rows gathered
		// before it are still returned.
		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		String localIndexName = "";
		int localOrdinalPosition;
		String localColumnName = "";
		
		ArrayList<String[]> arrayListIndexAndColumnNames = new ArrayList<String[]>();
		ArrayList<String> arrayListIndexNames = new ArrayList<String>();
		
		ResultSet resultSet = null;
		
		try {
			
			// Passing unique false asks for all indexes, and approximate false asks for exact
			// statistics.
			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getIndexInfo((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName, false, false);
			
			while (resultSet.next()) {
				
				// Columns 6, 8 and 9 of getIndexInfo are INDEX_NAME, ORDINAL_POSITION and
				// COLUMN_NAME.
				localIndexName = resultSet.getString(6);
				localOrdinalPosition = resultSet.getInt(8);
				localColumnName = resultSet.getString(9);
				
				// Rows of type tableIndexStatistic carry a null INDEX_NAME, so skipping null and
				// empty names keeps only real index columns.
				if (localIndexName != null && !localIndexName.equals("")) {
					
					if (!arrayListIndexNames.contains(localIndexName)) {
						
						arrayListIndexNames.add(localIndexName);
						
					}
					
					// The ordinal is stored as text in element 2, e.g. 2 becomes "2", because the
					// row is a String array.
					arrayListIndexAndColumnNames.add(new String[]{localIndexName, localColumnName, Integer.toString(localOrdinalPosition)});
					
				}
				
			}
			
		} catch (SQLException se) {
			
			se.printStackTrace();
			
		} finally {
			
			try {
				
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
				
			} catch (SQLException e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		// Now that we have the index names whittled down, build the return array
		
		if (arrayListIndexAndColumnNames.size() > 0) {
			
			String[][] indexAndColumnNames = new String[arrayListIndexAndColumnNames.size()][3];
		
			for (int loopThroughArrayListSetItemsForIndexAndColumnNames = 0;loopThroughArrayListSetItemsForIndexAndColumnNames < arrayListIndexAndColumnNames.size();loopThroughArrayListSetItemsForIndexAndColumnNames++) {
				
				indexAndColumnNames[loopThroughArrayListSetItemsForIndexAndColumnNames] = arrayListIndexAndColumnNames.get(loopThroughArrayListSetItemsForIndexAndColumnNames);
				
			}
			
			return indexAndColumnNames;
			
		} else {
			
			return null;
			
		}
		
		
	}
	
	/**
	 * Is there a primary key for the specified table?
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public static boolean isThereAPrimaryKeyForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {

		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		// Some views can be examined like tables are.
		// This code does not account for this.
		if (BossCatStrings.count(tableName, '.') >= 1){
			
			// Any table name with at least one dot takes this branch before any lookup, so it
			// always reports a primary key.
			return true; 
			
		}
		
		
		ResultSet resultSet = null;
		try {

			// A single row from getPrimaryKeys means the table has a primary key, so the loop
			// returns on the first row. Closing here and again in finally is harmless, since JDBC
			// defines close on a closed ResultSet as a no-op.
			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getPrimaryKeys((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName);
			
			while (resultSet.next()) {
				resultSet.close();
				return true;
			}
			resultSet.close();
		} catch (SQLException se) {
			se.printStackTrace();
			return false;
		} finally {
			try {
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	/**
	 * Returns the first non-empty PK_NAME (column 6 of getPrimaryKeys). It returns "" when the
	 * name has a dot, no key exists, the driver gives no name, or an SQLException occurs. It never
	 * returns null, which getNonUniqueIndexNamesAndColumns relies on when it trims the result.
	 */
	private static String getPrimaryIndexNameForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {

		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		// Some views can be examined like tables are.
		// This code does not account for this.
		if (BossCatStrings.count(tableName, '.') >= 1){
			
			return ""; 
			
		}
		
		String pkName = "";
		
		ResultSet resultSet = null;
		try {

			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getPrimaryKeys((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName);
			
			while (resultSet.next()) {
				
				pkName = resultSet.getString(6);
				
				if (pkName != null && !pkName.equals("")) {
					
					break;
					
				}
				
			}
			
			resultSet.close();
			
			return pkName == null ? "" : pkName;
			
		} catch (SQLException se) {
			
			se.printStackTrace();
			return "";
			
		} finally {
			
			try {
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	/**
	 * True when getPrimaryKeys returns any row. Otherwise it is true when getIndexInfo, with
	 * unique set to true, returns any row with an index name. A dotted table name returns true without a lookup, and
	 * an SQLException yields false.
	 */
	public static boolean isThereAUniqueKeyForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {

		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		// Some views can be examined like tables are.
		// This code does not account for this.
		if (BossCatStrings.count(tableName, '.') >= 1){
			
			return true; 
			
		}
		
		ResultSet resultSet = null;
		try {

			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getPrimaryKeys((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName);
			
			int numberOfUniqueColumns = 0;
			
			// First look for primary key constraints
			
			while (resultSet.next()) {
				
				numberOfUniqueColumns++;
				
			}

			if (numberOfUniqueColumns > 0) {
				
				resultSet.close();
				return true;
				
			} else {
				
				resultSet.close();
				
				// Only rows with an index name add to the count; statistics rows carry a null name.
				resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getIndexInfo((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName, true, false);
				
				while (resultSet.next()) {
					
					if (resultSet.getString(6) != null) {
						numberOfUniqueColumns++;
					}
					
				}
				
				resultSet.close();
				
				if (numberOfUniqueColumns > 0) {
					
					return true;
					
				} else {
					
					return false;
					
				}
				
			}
			
		} catch (SQLException se) {
			
			se.printStackTrace();
			return false;
			
		} finally {
			
			try {
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	/**
	 * Is there more than one unique key (based on distinct index names that are unique) for the specified table?
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public static boolean isThereMoreThanOneUniqueKeyForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {
		
		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		// Some views can be examined like tables are.
		// This code does not account for this.
		if (BossCatStrings.count(tableName, '.') >= 1){
			
			return false; 
			
		}
		
		ResultSet resultSet = null;
		String localPkName = "";
		
		try {

			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getPrimaryKeys((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName);
			
			int numberOfUniqueIndexes = 0;
			
			// First look for primary key constraints
			
			if (resultSet.next()) {
				
				// Only the first primary-key row is read, so the key counts once however many
				// columns it has. Its name is kept so that the same index can be skipped below.
				localPkName = resultSet.getString(6);
				// A null PK_NAME becomes "" so the trim and compare below cannot fail on it.
				if (localPkName == null) {localPkName = "";}
				numberOfUniqueIndexes++;
				
			}
			
			resultSet.close();
			
			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getIndexInfo((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName, true, false);
			
			String localIndexName = "";
			String lastLocalIndexName = "";
			
			while (resultSet.next()) {
				
				localIndexName = resultSet.getString(6);
				
				// A row is counted when its name differs from the primary key name (ignoring case
				// and surrounding spaces) and also differs from the last counted name.
				// getIndexInfo returns each index's columns together, so a multi-column index
				// counts once. Example: primary key PK_T on (a) plus unique index UX_B on (b, c)
				// gives rows PK_T, UX_B, UX_B. The count is then 1 + 1 = 2, and the result is
				// true. Rows with a null name are skipped.
				if (lastLocalIndexName != null && localIndexName != null) {
					
					if (!localIndexName.trim().toLowerCase().equals(localPkName.trim().toLowerCase()) && (lastLocalIndexName.equals("") ? true : (!localIndexName.equals(lastLocalIndexName)))) {
						
						numberOfUniqueIndexes++;
						
						lastLocalIndexName = localIndexName;
						
					}
					
				}
				
			}
			
			resultSet.close();
			
			// More than one means at least two distinct unique keys, with the primary key counting
			// as one.
			if (numberOfUniqueIndexes > 1) {
				
				return true;
				
			} else {
				
				return false;
				
			}
				
		} catch (SQLException se) {
			
			se.printStackTrace();
			return false;
			
		} finally {
			
			try {
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		}
		
		
	}
	
	//=========================
	// Table Index Functions
	//=========================
	
	/**
	 * This puts into a string array of arrays information on the non-unique indexes (except the index that is the primary index) for a particular table.  First dimension
	 * is the table columns involved, sorted by index name and then column ordinal position in the index.
	 * The second dimension is as follows:
	 *  0: Index Name
	 *  1: Column in the Index
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public static String[][] getNonUniqueIndexNamesAndColumns(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {
		
		// Each row is the index name followed by the column name. An SQLException keeps whatever
		// rows were already collected, and an empty result gives null.
		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		// Looked up first so that the primary key's own index can be left out by name, ignoring
		// case and surrounding spaces.
		String primaryKeyIndexName = getPrimaryIndexNameForTable(parentFrame, schemaName, tableName);
		
		boolean isLocalIndexUnique;
		String localIndexName = "";
		String localColumnName = "";
		
		ArrayList<String[]> arrayListIndexAndColumnNames = new ArrayList<String[]>();
		ArrayList<String> arrayListIndexNames = new ArrayList<String>();
		
		ResultSet resultSet = null;
		
		try {
			
			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getIndexInfo((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName, false, false);
			
			while (resultSet.next()) {
				
				// Column 4 of getIndexInfo is NON_UNIQUE; columns 6 and 9 are INDEX_NAME and
				// COLUMN_NAME.
				isLocalIndexUnique = !resultSet.getBoolean(4);
				localIndexName = resultSet.getString(6);
				localColumnName = resultSet.getString(9);
				
				if (localIndexName != null && !isLocalIndexUnique && !localIndexName.trim().toLowerCase().equals(primaryKeyIndexName.trim().toLowerCase())) {
					
					if (!arrayListIndexNames.contains(localIndexName)) {
						
						arrayListIndexNames.add(localIndexName);
						
					}
					
					arrayListIndexAndColumnNames.add(new String[]{localIndexName, localColumnName});
					
				}
				
			}
			
		} catch (SQLException se) {
			
			se.printStackTrace();
			
		} finally {
			
			try {
				
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
				
			} catch (SQLException e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		// Now that we have the index names whittled down, build the return array
		
		if (arrayListIndexAndColumnNames.size() > 0) {
			
			String[][] indexAndColumnNames = new String[arrayListIndexAndColumnNames.size()][2];
		
			for (int loopThroughArrayListSetItemsForIndexAndColumnNames = 0;loopThroughArrayListSetItemsForIndexAndColumnNames < arrayListIndexAndColumnNames.size();loopThroughArrayListSetItemsForIndexAndColumnNames++) {
				
				indexAndColumnNames[loopThroughArrayListSetItemsForIndexAndColumnNames] = arrayListIndexAndColumnNames.get(loopThroughArrayListSetItemsForIndexAndColumnNames);
				
			}
			
			return indexAndColumnNames;
			
		} else {
			
			return null;
			
		}
		
		
	}
	
	/**
	 * This puts into a string array of arrays information on the unique indexes for a particular table.  First dimension
	 * is the table columns involved, sorted by index name and then column ordinal position in the index.
	 * The second dimension is as follows:
	 *  0: Index Name
	 *  1: Column in the Index
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public static String[][] getUniqueIndexNamesAndColumns(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {
		
		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		boolean isLocalIndexUnique;
		String localIndexName = "";
		String localColumnName = "";
		
		ArrayList<String[]> arrayListIndexAndColumnNames = new ArrayList<String[]>();
		ArrayList<String> arrayListIndexNames = new ArrayList<String>();
		
		ResultSet resultSet = null;
		
		try {
			
			// Passing unique true limits the driver's listing to unique indexes.
			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getIndexInfo((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName, true, false);
			
			while (resultSet.next()) {
				
				isLocalIndexUnique = resultSet.getBoolean(4);
				localIndexName = resultSet.getString(6);
				localColumnName = resultSet.getString(9);
				
				if (!isLocalIndexUnique) {
					
					if (!arrayListIndexNames.contains(localIndexName)) {
						
						arrayListIndexNames.add(localIndexName);
						
					}
					
					arrayListIndexAndColumnNames.add(new String[]{localIndexName, localColumnName});
					
				}
				
			}
			
		} catch (SQLException se) {
			
			se.printStackTrace();
			
		} finally {
			
			try {
				
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
				
			} catch (SQLException e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		// Now that we have the index names whittled down, build the return array
		
		if (arrayListIndexAndColumnNames.size() > 0) {
			
			String[][] indexAndColumnNames = new String[arrayListIndexAndColumnNames.size()][2];
		
			for (int loopThroughArrayListSetItemsForIndexAndColumnNames = 0;loopThroughArrayListSetItemsForIndexAndColumnNames < arrayListIndexAndColumnNames.size();loopThroughArrayListSetItemsForIndexAndColumnNames++) {
				
				indexAndColumnNames[loopThroughArrayListSetItemsForIndexAndColumnNames] = arrayListIndexAndColumnNames.get(loopThroughArrayListSetItemsForIndexAndColumnNames);
				
			}
			
			return indexAndColumnNames;
			
		} else {
			
			return null;
			
		}
		
		
	}
	
	/**
	 * This puts into a string array of arrays information on all indexes for a particular table.  First dimension
	 * is the table columns involved, sorted by index name and then column ordinal position in the index.
	 * The second dimension is as follows:
	 *  0: Index Name
	 *  1: Column in the Index
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public static String[][] getAllIndexNamesAndColumns(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {
		
		// Every row is kept, including any with a null index name, so callers must check element 0
		// for null, as getIndexesWithTheSameColumnsForTable does.
		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		String localIndexName = "";
		String localColumnName = "";
		
		ArrayList<String[]> arrayListIndexAndColumnNames = new ArrayList<String[]>();
		ArrayList<String> arrayListIndexNames = new ArrayList<String>();
		
		ResultSet resultSet = null;
		
		try {
			
			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getIndexInfo((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName, false, false);
			
			while (resultSet.next()) {
				
				localIndexName = resultSet.getString(6);
				localColumnName = resultSet.getString(9);
				
				if (!arrayListIndexNames.contains(localIndexName)) {
					
					arrayListIndexNames.add(localIndexName);
					
				}
				
				arrayListIndexAndColumnNames.add(new String[]{localIndexName, localColumnName});
					
			}
			
		} catch (SQLException se) {
			
			se.printStackTrace();
			
		} finally {
			
			try {
				
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
				
			} catch (SQLException e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		// Now that we have the index names whittled down, build the return array
		
		if (arrayListIndexAndColumnNames.size() > 0) {
			
			String[][] indexAndColumnNames = new String[arrayListIndexAndColumnNames.size()][2];
		
			for (int loopThroughArrayListSetItemsForIndexAndColumnNames = 0;loopThroughArrayListSetItemsForIndexAndColumnNames < arrayListIndexAndColumnNames.size();loopThroughArrayListSetItemsForIndexAndColumnNames++) {
				
				indexAndColumnNames[loopThroughArrayListSetItemsForIndexAndColumnNames] = arrayListIndexAndColumnNames.get(loopThroughArrayListSetItemsForIndexAndColumnNames);
				
			}
			
			return indexAndColumnNames;
			
		} else {
			
			return null;
			
		}
		
		
	}
	
	/**
	 * Each row holds catalog, schema, table, the value in column 4 and a key or index name.
	 * Primary key rows come first (column 4 there is COLUMN_NAME), followed by the rows from
	 * getIndexInfo with unique true. Unlike the other getters, this never returns null: no rows
	 * gives an array of length 0. A dotted name is not handled separately.
	 */
	public static String[][] getUniqueKeyForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {

		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		ResultSet resultSet = null;
		
		ArrayList<String[]> arrayList = new ArrayList<String[]>();
		
		try {

			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getPrimaryKeys((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName);
			
			// First look for primary key constraints
			
			while (resultSet.next()) {
				
				String localCatalogName = resultSet.getString(1);
				String localSchemaName = resultSet.getString(2);
				String localTableName = resultSet.getString(3);
				String localColumnName = resultSet.getString(4);
				String localUniqueKeyName = resultSet.getString(6);
				
				arrayList.add(new String[]{localCatalogName, localSchemaName, localTableName, localColumnName, localUniqueKeyName});
				
			}

			resultSet.close();
			
			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getIndexInfo((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName, true, false);
			
			while (resultSet.next()) {
				
				String localCatalogName = resultSet.getString(1);
				String localSchemaName = resultSet.getString(2);
				String localTableName = resultSet.getString(3);
				String localColumnName = resultSet.getString(4);
				String localUniqueIndexName = resultSet.getString(6);
				
				arrayList.add(new String[]{localCatalogName, localSchemaName, localTableName, localColumnName, localUniqueIndexName});
				
			}
				
			resultSet.close();
			
		} catch (SQLException se) {
			
			se.printStackTrace();
			
		} finally {
			
			try {
				
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
				
			} catch (SQLException e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		String[][] returnStringArray = null;
		
		returnStringArray= new String[arrayList.size()][5];
		
		for (int loopThroughReturnStringArrayItems = 0;loopThroughReturnStringArrayItems < arrayList.size();loopThroughReturnStringArrayItems++) {
			
			returnStringArray[loopThroughReturnStringArrayItems] = arrayList.get(loopThroughReturnStringArrayItems);
			
		}
		
		return returnStringArray;
		
	}
	
	/**
	 * Each row holds catalog, schema, table, column and PK_NAME, with one row per key column.
	 * Returns null when the name has a dot, when the table has no primary key, or when an
	 * SQLException occurs before any row is read.
	 */
	public static String[][] getPrimaryKeyForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {

		ExecuteDatabaseTableSearch.closeDatabaseResources();
		
		// Some views can be examined like tables are.
		// This code does not account for this.
		if (BossCatStrings.count(tableName, '.') >= 1){
			
			return null; 
			
		}
		
		ResultSet resultSet = null;
		
		ArrayList<String[]> arrayList = new ArrayList<String[]>();
		
		try {

			resultSet = parentFrame.databaseConnector.getConnection().getMetaData().getPrimaryKeys((parentFrame.catalogName.equals("") ? null : parentFrame.catalogName), (schemaName.equals("") ? null : schemaName), tableName);
			
			// First look for primary key constraints
			
			while (resultSet.next()) {
				
				String localCatalogName = resultSet.getString(1);
				String localSchemaName = resultSet.getString(2);
				String localTableName = resultSet.getString(3);
				String localColumnName = resultSet.getString(4);
				String locakPkName = resultSet.getString(6);
				
				arrayList.add(new String[]{localCatalogName, localSchemaName, localTableName, localColumnName, locakPkName});
				
			}
			
		} catch (SQLException se) {
			
			se.printStackTrace();
			
		} finally {
			
			try {
				
				// Close the result set.
				if (resultSet != null) {resultSet.close();}
				
			} catch (SQLException e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		String[][] returnStringArray = null;
		
		if (arrayList.size() > 0) {
			
			returnStringArray = new String[arrayList.size()][5];

			for (int loopThroughReturnStringArrayItems=0;loopThroughReturnStringArrayItems<arrayList.size();loopThroughReturnStringArrayItems++) {
				
				returnStringArray[loopThroughReturnStringArrayItems] = arrayList.get(loopThroughReturnStringArrayItems);
				
			}
			
			return returnStringArray;
			
		} else {
			
			return null;
			
		}
		
	}
	
	/**
	 * Is there an index that might end up being unique? ie would it have duplicates or not?
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public static boolean isTableWithNonUniqueIndexCouldIndexBeUniqueForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName, String indexColumnNames, int actualRowCount) {
		
		// A table with zero rows, or a negative count, reports false without querying.
		if (actualRowCount > 0) {
			
			// Run SQL to see if there are any duplicates (if there are, then the index couldn't be unique because of what's currently in the table)
			
			String sql = "SELECT ";
			
			// For columns "a,b", schema "s" and table "t" this builds SELECT a,b, COUNT(*) FROM
			// s.t GROUP BY a,b HAVING COUNT(*) > 1. The column list is inserted as given, so it
			// must be a comma-separated list of SQL column names. Each returned row is one key
			// value that occurs more than once.
			sql += indexColumnNames;
			sql += ", COUNT(*) FROM ";
			
			sql += (schemaName.equals("") ? "" : schemaName + ".");
			
			sql += tableName;
			
			sql += " GROUP BY ";
			sql += indexColumnNames;
			
			sql += " HAVING COUNT(*) > 1";
			
			String[][] resultsArray = ExecuteSQLRunner.runUniqueIndexCheckSelectStatementReturnStringArray(parentFrame, sql, actualRowCount);
			
			// A null result is read the same as no rows, so the index is reported as able to be
			// unique.
			if (resultsArray == null || resultsArray.length == 0) {
				
				return true;
				
			} else {	// Duplicates found (currently in table)!  Can't be a unique index.
				
				return false;
				
			}
			
		} else {  // No rows counted
			
			return false;
			
		}
		
	}
	
	/**
	 * Returns the names of the first two indexes, in index-name order, whose column lists match
	 * after GeneralUseFunctions.sortIndexColumns, ignoring case and surrounding spaces. Returns
	 * null when there is no index data or no match. All indexes from getAllIndexNamesAndColumns
	 * are compared, including unique ones.
	 */
	public static String[] getIndexesWithTheSameColumnsForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {
		
		String[][] nonUniqueIndexAndColumnNames = getAllIndexNamesAndColumns(parentFrame, schemaName, tableName);
		
		if (nonUniqueIndexAndColumnNames != null) {
			
			// Keys are index names, so the pairs are tried in name order. Each value grows as
			// "col1,col2" in the driver's row order.
			TreeMap<String, String> treeMap = new TreeMap<>();
			
			for (int loopThroughNonUniqueIndexAndColumnNames=0; loopThroughNonUniqueIndexAndColumnNames<nonUniqueIndexAndColumnNames.length; loopThroughNonUniqueIndexAndColumnNames++) {
				
				if (nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0] != null) {  // actual index...
					
					if (!treeMap.containsKey(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0])){
						
						treeMap.put(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0], nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][1]);
						
					} else { //...append the column
						
						String s = treeMap.get(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0]);
						treeMap.remove(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0]);
						treeMap.put(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0], (s + "," + nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][1]));
						
					}
					
				}
				
			}
			
			// The two arrays are parallel: indexes[i] is the name whose column list is entries[i].
			String[] indexes = new String[treeMap.size()];
			String[] entries = new String[treeMap.size()];
			
			Iterator<Map.Entry<String, String>> iters = treeMap.entrySet().iterator();
			
			Map.Entry<String, String> entry;
			
			String nonUniqueIndexName = "";
			String indexColumnNames = "";
			
			int loopThroughTreeMapEntriesCount = 0;
			while (iters.hasNext()) {
				
				entry = iters.next();
				
				nonUniqueIndexName = entry.getKey();
				indexColumnNames = entry.getValue();
				
				indexes[loopThroughTreeMapEntriesCount] = nonUniqueIndexName;
				entries[loopThroughTreeMapEntriesCount++] = indexColumnNames;
				
			}
			
			// We now have arrays of the column names concatenated together, sort the column names within each index and then check all indexes (each against the rest)
			
			for (int loopForForEachIndex = 0; loopForForEachIndex < entries.length; loopForForEachIndex++) {
				
				String sortedColumns1 = GeneralUseFunctions.sortIndexColumns(entries[loopForForEachIndex]);
				
				// Each pair is tried once, because the inner index starts after the outer one.
				// With n indexes that is n(n-1)/2 comparisons, e.g. 4 indexes give 6.
				for (int loopForIndexAgainstTheOtherFollowingIndexes = loopForForEachIndex + 1; loopForIndexAgainstTheOtherFollowingIndexes < entries.length; loopForIndexAgainstTheOtherFollowingIndexes++) {
					
					String sortedColumns2 = GeneralUseFunctions.sortIndexColumns(entries[loopForIndexAgainstTheOtherFollowingIndexes]);
					
					if (sortedColumns1.toLowerCase().trim().equals(sortedColumns2.toLowerCase().trim())) {
						
						return new String[]{indexes[loopForForEachIndex], indexes[loopForIndexAgainstTheOtherFollowingIndexes]};
						
					}
					
				}
				
			}
			
			return null;
			
		} else {
			
			return null;
			
		}
				
	}
	
	/**
	 * Get the names of two indexes whose leading columns match, plus those sorted leading columns.
	 * Refer to the getAllIndexNamesAndColumnsInIndexOrder function for the format of the index data.
	 * 
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @return
	 */
	public static String[] getIndexesThatStartWithTheSameColumnsForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName) {
		
		// The rows carry the ordinal, so each map value alternates column and position, e.g.
		// "A,1,B,2" for an index on A then B.
		String[][] nonUniqueIndexAndColumnNames = getAllIndexNamesAndColumnsInIndexOrder(parentFrame, schemaName, tableName);
		
		if (nonUniqueIndexAndColumnNames != null) {
			
			TreeMap<String, String> treeMap = new TreeMap<>();
			
			for (int loopThroughNonUniqueIndexAndColumnNames=0; loopThroughNonUniqueIndexAndColumnNames<nonUniqueIndexAndColumnNames.length; loopThroughNonUniqueIndexAndColumnNames++) {
				
				if (nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0] != null) {  // actual index...
					
					if (!treeMap.containsKey(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0])){
						
						treeMap.put(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0], (nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][1] + "," + nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][2]));
						
					} else { //...append the column and its ordinal position
						
						String s = treeMap.get(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0]);
						treeMap.remove(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0]);
						treeMap.put(nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][0], (s + "," + nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][1] + "," + nonUniqueIndexAndColumnNames[loopThroughNonUniqueIndexAndColumnNames][2]));
						
					}
					
				}
				
			}
			
			String[] indexes = new String[treeMap.size()];
			String[] entries = new String[treeMap.size()];
			
			Iterator<Map.Entry<String, String>> iters = treeMap.entrySet().iterator();
			
			Map.Entry<String, String> entry;
			
			String nonUniqueIndexName = "";
			String indexColumnNames = "";
			
			int loopThroughTreeMapEntriesCount = 0;
			while (iters.hasNext()) {
				
				entry = iters.next();
				
				nonUniqueIndexName = entry.getKey();
				indexColumnNames = entry.getValue();
				
				indexes[loopThroughTreeMapEntriesCount] = nonUniqueIndexName;
				entries[loopThroughTreeMapEntriesCount++] = indexColumnNames;
				
			}
			
			// We now have arrays of the column names concatenated together, sort the leading columns within each index and then check all indexes (each against the rest)
			
			for (int loopForForEachIndex = 0; loopForForEachIndex < entries.length; loopForForEachIndex++) {
				
				// Both sides pass the same argument to sortFirstNIndexedColumns, so only strings
				// built the same way are compared. The match ignores case and surrounding spaces.
				String sortedColumns1 = GeneralUseFunctions.sortFirstNIndexedColumns(entries[loopForForEachIndex], 3);
				
				for (int loopForIndexAgainstTheOtherFollowingIndexes = loopForForEachIndex + 1; loopForIndexAgainstTheOtherFollowingIndexes < entries.length; loopForIndexAgainstTheOtherFollowingIndexes++) {
					
					String sortedColumns2 = GeneralUseFunctions.sortFirstNIndexedColumns(entries[loopForIndexAgainstTheOtherFollowingIndexes], 3);
					
					if (sortedColumns1.toLowerCase().trim().equals(sortedColumns2.toLowerCase().trim())) {
						
						// The sorted leading columns are returned as the third element.
						return new String[]{indexes[loopForForEachIndex], indexes[loopForIndexAgainstTheOtherFollowingIndexes], sortedColumns1};
						
					}
					
				}
				
			}
			
			return null;
			
		} else {
			
			return null;
			
		}
				
	}
	
	/**
	 *  Get how many records one might have for a particular key combo...
	 *   
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @param actualRecordCount
	 * @return
	 */
	public static int getInitialIndexColumnCountPerValue(FindDuplicatesJFrame parentFrame, String schemaName, String tableName, String indexColumns, int actualRecordCount) {
		
		// Get count of records in table...
		
		String sql = "SELECT COUNT(*) FROM ";
		
		sql += (schemaName.equals("") ? "" : schemaName + ".");
		
		sql += tableName;
		
		String[][] results = ExecuteSQLRunner.runUniqueIndexCheckSelectStatementReturnStringArray(parentFrame, sql, actualRecordCount);
		
		// Expects at least one row whose first cell holds a numeric count; otherwise the indexing
		// or parseInt throws.
		int countOfRecordsInTable = Integer.parseInt(results[0][0].trim());
		
		// Now get count of distinct index keys...
		
		sql = "SELECT DISTINCT ";
		
		sql += indexColumns;
		sql += " FROM ";

		sql += (schemaName.equals("") ? "" : schemaName + ".");
		
		sql += tableName;
		
		results = ExecuteSQLRunner.runUniqueIndexCheckSelectStatementReturnStringArray(parentFrame, sql, actualRecordCount);
		
		// The number of distinct keys is taken as the number of rows the SELECT DISTINCT returns.
		int countOfDistinctIndexKeysInTable = results.length;
		
		// Finally, divide the two and return a floor value...
		
		double averageCountPerValue = (double)countOfRecordsInTable / countOfDistinctIndexKeysInTable;
		
		// Floor of rows per distinct key, e.g. 1000 rows over 300 distinct keys is 3.33, returned
		// as 3. With no distinct rows, 0/0 gives NaN, which casts to 0. A positive count over 0
		// gives Infinity, which casts to Integer.MAX_VALUE.
		return (int)averageCountPerValue;
		
	}
	
	/**
	 *  Get how many records one might have for a particular column value...
	 *   
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @param actualRecordCount
	 * @return
	 */
	public static int getIndexComprisingAIndividuallyUnWorthyColumnForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName, String indexColumn, int actualRecordCount) {
		
		// Get count of records in table...
		
		String sql = "SELECT COUNT(*) FROM ";
		
		sql += (schemaName.equals("") ? "" : schemaName + ".");
		
		sql += tableName;
		
		String[][] results = ExecuteSQLRunner.runUniqueIndexCheckSelectStatementReturnStringArray(parentFrame, sql, actualRecordCount);
		
		int countOfRecordsInTable = Integer.parseInt(results[0][0].trim());
		
		// Now get count of distinct index keys...
		
		sql = "SELECT DISTINCT ";
		
		sql += indexColumn;
		sql += " FROM ";

		sql += (schemaName.equals("") ? "" : schemaName + ".");
		
		sql += tableName;
		
		results = ExecuteSQLRunner.runUniqueIndexCheckSelectStatementReturnStringArray(parentFrame, sql, actualRecordCount);
		
		int countOfDistinctIndexKeysInTable = results.length;
		
		// Finally, divide the two and return a floor value...
		
		double averageCountPerValue = (double)countOfRecordsInTable / countOfDistinctIndexKeysInTable;
		
		// This uses the same floor as getInitialIndexColumnCountPerValue but for one column, e.g.
		// 50 rows over 7 distinct values is 7.14, returned as 7.
		return (int)averageCountPerValue;
		
	}
	
	/**
	 *  Does the column hold only a single distinct value?
	 *   
	 * @param parentFrame
	 * @param schemaName
	 * @param tableName
	 * @param actualRecordCount
	 * @return
	 */
	public static boolean isIndexComprisingAStaticColumnForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName, String indexColumn, int actualRecordCount) {
		
		// Get distinct values for the index 
		
		String sql = "SELECT DISTINCT ";
		
		sql += indexColumn;
		sql += " FROM ";
		
		sql += (schemaName.equals("") ? "" : schemaName + ".");
		
		sql += tableName;
		
		String[][] results = ExecuteSQLRunner.runUniqueIndexCheckSelectStatementReturnStringArray(parentFrame, sql, actualRecordCount);
		
		// Exactly one distinct row means the column holds one value. SELECT DISTINCT groups NULLs
		// together, so an all-NULL column also counts as static. An empty table gives zero rows
		// and false.
		if (results.length == 1) {  // Static data in that column!
			
			return true;
			
		} else {
			
			return false;
			
		}
		
	}
	
}
