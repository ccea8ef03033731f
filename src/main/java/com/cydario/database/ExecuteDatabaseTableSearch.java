/*
 * Runs SELECT statements on the parent frame's database connection and returns the rows one at a
 * time as arrays of strings. One static statement and result set are shared by every method here.
 * A caller opens a result with doQuery or doQueryForFindDataStructureBugs, then reads it with one
 * of the getNextRow variants or jumps to a row with getRowN; doCheckCountOnly only counts rows and
 * closes its result before returning. Column type codes are matched against the SQLColumnTypes
 * table, and columns with no match are reported as UNSUPPORTED_COLUMN_TYPE instead of being read.
 * On a SQL failure the error is printed and shown in a dialog, the shared resources are closed,
 * and the frame's phase text is updated.
 */
package com.cydario.database;

import com.cydario.constants.system.SystemConstants;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * All state is held in static fields, so every caller shares one cursor, and each query method
 * replaces whatever result was open before it.
 */
public final class ExecuteDatabaseTableSearch {
	
	/**
	 * Dialog titles and message texts. Each message is joined with a colon, a blank line and the
	 * exception text, wrapped at SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE.
	 */
	private static final String DATABASE_WARNING = "Database Warning";
	private static final String THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT = "The following warning was issued when running a SELECT statement ";
	private static final String CANNOT_GET_THE_NEXT_RECORD_SEE_FOLLOWING_ERROR_MESSAGE = "Cannot get the next record.\n\nSee the following error message";
	private static final String ERROR_READING_DATA_FOR_SEARCH_AND_REPLACE = "Error reading data for search and replace";
	private static final String THE_SELECT_STATEMENT_FAILED_SEE_FOLLOWING_ERROR_MESSAGE = "The SELECT statement failed.\n\nSee the following error message";
	private static final String SELECT_STATEMENT_FAILED = "SELECT Statement Failed";
	private static final String SEARCH_WAS_CANCELLED = "Search was cancelled.";
	private static final String FINISHING_UP_4_OF_4 = "Finishing up (4 of 4)";
	
	/**
	 * Shared by every method. The two query methods set them, and the getNextRow variants, getRowN
	 * and closeDatabaseResources read or clear them.
	 */
	private static Statement statement = null;
	private static ResultSet resultSet = null;
	/**
	 * Holds one type name per column, filled by doQuery and read by getNextRow and
	 * getNextRowDontCloseResources. doQueryForFindDataStructureBugs fills a local array of the
	 * same name instead, so this one keeps the types of the last doQuery.
	 */
	private static String[] columnTypesStringArray = null;

	// used to keep track of the current record and previous record
	private static long currentSeekRecord = 0;
	/**
	 * Holds currentSeekRecord's value from before the latest increment. After k rows have been
	 * read, current is k and previous is k-1, and closeDatabaseResources sets both back to 0.
	 */
	private static long previousSeekRecord = 0;

	/**
	 * Counts rows by moving the cursor to the last row and reading its 1-based position, then
	 * closes everything, so no rows can be read from this result afterwards. It returns 0 for an
	 * empty result and on a SQLException; after a warning it still closes and returns the count
	 * reached so far.
	 */
	public static int doCheckCountOnly(FindDuplicatesJFrame parentFrame, String sqlSelectStatement) {
		closeDatabaseResources();
		
		int totalRows = 0;

		try {
			// A scroll-insensitive result set is needed because last(), beforeFirst() and
			// absolute() move the cursor freely. A forward-only cursor would not allow these
			// moves.
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			setResultSet(getStatement().executeQuery(sqlSelectStatement));

			// Resets the frame's progress counter, which getNextRow later increments for each row.
			parentFrame.setCurrentProcessNumber(0);

			// get the number of rows in the result set
			getResultSet().last();
			// With 25 rows, last() lands on row 25 and getRow() gives 25. With no rows, there is
			// no current row and getRow() gives 0.
			totalRows = getResultSet().getRow();
		} catch (SQLWarning sqlWarning) {
			sqlWarning.printStackTrace();
			MessageLogger.showMessage(null,
					THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT
							+ ":" + "\n\n"
							+ GeneralUseFunctions.splitUpMessage(sqlWarning.getMessage(),
									SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DATABASE_WARNING,
					JOptionPane.INFORMATION_MESSAGE);

		} catch (SQLException sqlException) {
			sqlException.printStackTrace();
			MessageLogger.showMessage(
					null,
					THE_SELECT_STATEMENT_FAILED_SEE_FOLLOWING_ERROR_MESSAGE
							+ ":" + "\n\n"
							+ GeneralUseFunctions.splitUpMessage(sqlException.getMessage(),
									SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), SELECT_STATEMENT_FAILED,
					JOptionPane.ERROR_MESSAGE);

			closeDatabaseResources();

			parentFrame.setCurrentProcessPhase(FINISHING_UP_4_OF_4);
			parentFrame.
					setCurrentProcessPhase(ERROR_READING_DATA_FOR_SEARCH_AND_REPLACE + ".");

			return 0;
		}

		closeDatabaseResources();
		
		return totalRows;
	}
	
	/**
	 * Opens the shared result set for plain searches and records a type name for each column in
	 * the static columnTypesStringArray. The cursor is left before the first row, so the first
	 * getNextRow call returns row 1. It returns false only after a SQLException, with everything
	 * closed.
	 */
	public static boolean doQuery(FindDuplicatesJFrame parentFrame, String sqlSelectStatement) {
		closeDatabaseResources();
		
		try {
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			setResultSet(getStatement().executeQuery(sqlSelectStatement));

			// data was successfully obtained
			// so retrieve the column info for casting data, etc.
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			// One slot per column. Index i describes JDBC column i + 1, because JDBC column
			// numbers start at 1.
			columnTypesStringArray = new String[resultSetMetaData.getColumnCount()];
			for (int i = 0; i < columnTypesStringArray.length; i++) { // for each column
				int sqlColumnType = resultSetMetaData.getColumnType(i + 1); // get the keyword for the column type
				// Does a linear search over the table rows, each read here as an Integer type code
				// followed by a name. The first row whose code equals the column's java.sql.Types
				// code supplies the name.
				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++) { // for every SQL column type
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0])
							.intValue() == sqlColumnType) { // if the column type matches one in the table
						columnTypesStringArray[i] = SQLColumnTypes
								.getSqlColumnTypesObjectArray()[j][1].toString();
						break;
					} else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1) { // we are at the end of the list without a match
						columnTypesStringArray[i] = "UNSUPPORTED_COLUMN_TYPE";
					}
				}
			}

			parentFrame.setCurrentProcessNumber(0);

			// set the result set to its beginning
			getResultSet().beforeFirst();
		} catch (SQLWarning sqlWarning) {
			sqlWarning.printStackTrace();
			MessageLogger.showMessage(null,
					THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT
							+ ":" + "\n\n"
							+ GeneralUseFunctions.splitUpMessage(sqlWarning.getMessage(),
									SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DATABASE_WARNING,
					JOptionPane.INFORMATION_MESSAGE);
			// After a warning the statement is closed and cleared here, but the method continues
			// and returns true.
			if (getStatement() != null) {
				try {
					getStatement().close();
				} catch (SQLException sqlException) {
					sqlException.printStackTrace();
				}
				setStatement(null);
			}
		} catch (SQLException sqlException) {
			sqlException.printStackTrace();
			MessageLogger.showMessage(
					null,
					THE_SELECT_STATEMENT_FAILED_SEE_FOLLOWING_ERROR_MESSAGE
							+ ":" + "\n\n"
							+ GeneralUseFunctions.splitUpMessage(sqlException.getMessage(),
									SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), SELECT_STATEMENT_FAILED,
					JOptionPane.ERROR_MESSAGE);
			if (getStatement() != null) {
				try {
					getStatement().close();
				} catch (SQLWarning sqlWarning) {
					sqlWarning.printStackTrace();
				} catch (SQLException sqlException2) {
					sqlException2.printStackTrace();
				}
				setStatement(null);
			}
			// The statement was already closed and cleared just above, so this call closes only
			// the result set and resets the seek counters.
			closeDatabaseResources();

			parentFrame.setCurrentProcessPhase(FINISHING_UP_4_OF_4);
			parentFrame.
					setCurrentProcessPhase(ERROR_READING_DATA_FOR_SEARCH_AND_REPLACE + ".");
			return false; // could not do the query
		}

		return true;

	}

	// Runs the query for the Find Data Structure Bugs command and
	// hands the column information over to the parent frame.
	public static boolean doQueryForFindDataStructureBugs(FindDuplicatesJFrame parentFrame, String sqlSelectStatement) {
		closeDatabaseResources(); // close the result set, statement, etc. just in case
		
		// Initialize arrays
		String[] columnTypesStringArray = null;
		String[] columnVendorTypesStringArray = null;
		String[] columnNamesStringArray = null;
		int[] columnLengthIntArray = null;
		boolean[] isNullsAllowedBooleanArray = null;
		
		// Execute the command to get the desired result set.
		try {
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			setResultSet(getStatement().executeQuery(sqlSelectStatement));

			// data was successfully obtained
			// so retrieve the column info for casting data, etc.
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			columnTypesStringArray = new String[resultSetMetaData.getColumnCount()];
			columnVendorTypesStringArray = new String[resultSetMetaData.getColumnCount()];
			columnNamesStringArray = new String[resultSetMetaData.getColumnCount()];
			columnLengthIntArray = new int[resultSetMetaData.getColumnCount()];
			isNullsAllowedBooleanArray = new boolean[resultSetMetaData.getColumnCount()];
			// The flag is cleared before the loop so that it ends true only if at least one column
			// matched the type table.
			parentFrame.isAtLeastOneSupportedColumnType = false;
			for (int i = 0; i < columnTypesStringArray.length; i++) { // for each column
				
				// Get the vendor-independent pseudo-type
				int sqlColumnType = resultSetMetaData.getColumnType(i + 1); // get the keyword for the column type
				
				// Get the native vendor type
				columnVendorTypesStringArray[i] = resultSetMetaData.getColumnTypeName(i +1);
				
				// Get the column length
				columnLengthIntArray[i] = resultSetMetaData.getColumnDisplaySize(i + 1);
				
				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++) { // for every SQL column type
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType) { // if the column type matches one in the table
						columnTypesStringArray[i] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();
						parentFrame.isAtLeastOneSupportedColumnType = true;
						break;
					} else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1) { // we are at the end of the list without a match
						columnTypesStringArray[i] = "UNSUPPORTED_COLUMN_TYPE";
					}
				}
				
				// Get the column name
				columnNamesStringArray[i] = resultSetMetaData.getColumnName(i + 1);
				
				// Get whether the column allows nulls
				isNullsAllowedBooleanArray[i] = resultSetMetaData.isNullable(i + 1) == ResultSetMetaData.columnNullable;
			}

			// set the result set to its beginning
			getResultSet().beforeFirst();
		} catch (SQLWarning sqlWarning) {
			sqlWarning.printStackTrace();
			MessageLogger.showMessage(null,
					THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT
							+ ":" + "\n\n"
							+ GeneralUseFunctions.splitUpMessage(sqlWarning.getMessage(),
									SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DATABASE_WARNING,
					JOptionPane.INFORMATION_MESSAGE);
			if (getStatement() != null) {
				try {
					getStatement().close();
				} catch (SQLException sqlException) {
					sqlException.printStackTrace();
				}
				setStatement(null);
			}
		} catch (SQLException sqlException) {
			sqlException.printStackTrace();
			MessageLogger.showMessage(
					null,
					THE_SELECT_STATEMENT_FAILED_SEE_FOLLOWING_ERROR_MESSAGE
							+ ":" + "\n\n"
							+ GeneralUseFunctions.splitUpMessage(sqlException.getMessage(),
									SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), SELECT_STATEMENT_FAILED,
					JOptionPane.ERROR_MESSAGE);
			if (getStatement() != null) {
				try {
					getStatement().close();
				} catch (SQLWarning sqlWarning) {
					sqlWarning.printStackTrace();
				} catch (SQLException sqlException2) {
					sqlException2.printStackTrace();
				}
				setStatement(null);
			}
			closeDatabaseResources();

			parentFrame.setCurrentProcessPhase(FINISHING_UP_4_OF_4);
			parentFrame.setCurrentProcessPhase(ERROR_READING_DATA_FOR_SEARCH_AND_REPLACE + ".");
			return false; // could not do the query
		}

		parentFrame.setColumnNamesStringArray(columnNamesStringArray);
		parentFrame.setColumnTypesStringArray(columnTypesStringArray);
		parentFrame.setColumnVendorTypesStringArray(columnVendorTypesStringArray);
		parentFrame.setColumnLengthIntArray(columnLengthIntArray);
		parentFrame.setIsNullsAllowedBooleanArray(isNullsAllowedBooleanArray);
		return true;

	}
	
	/**
	 * Reads one row out of order and then puts the cursor back where it was. absolute(n) places
	 * the cursor on row n and getNextRow then calls next(), so on a non-MySQL database n works as
	 * a zero-based index: n = 0 goes before the first row and row 1 is returned. On MySQL
	 * databases both the target and the restored position are moved one further. It returns null
	 * after a warning and an empty array after a SQLException.
	 */
	public static String[] getRowN(FindDuplicatesJFrame parentFrame, int n) {
			// MySQL row positions are shifted by one
			if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				n++;
			String[] rowValuesByNStringArray;

			try {
				// getRow() gives 0 when the cursor is before the first row or after the last.
				// absolute(0) then puts it back before the first row.
				int origRowPosition = getResultSet().getRow(); // save the row we are on
				getResultSet().absolute(n); // get desired row
				// This call also advances the progress number and the seek counters, as any normal
				// read does.
				rowValuesByNStringArray = getNextRow(parentFrame);

				// restore the original position
				if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
					origRowPosition++;
				// For example, if the cursor is on row 4, getRowN(frame, 0) reads row 1 and then
				// returns to row 4, so the next getNextRow call continues with row 5.
				getResultSet().absolute(origRowPosition);
			} catch (SQLWarning sqlWarning) {
				sqlWarning.printStackTrace();
				MessageLogger.showMessage(null,
						THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT
								+ ":" + "\n\n"
								+ GeneralUseFunctions.splitUpMessage(sqlWarning
										.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DATABASE_WARNING,
						JOptionPane.INFORMATION_MESSAGE);
				closeDatabaseResources();
				return null;
			} catch (SQLException sqlException) {
				sqlException.printStackTrace();
				MessageLogger
						.showMessage(
								null,
								CANNOT_GET_THE_NEXT_RECORD_SEE_FOLLOWING_ERROR_MESSAGE
										+ ":" + "\n\n"
										+ GeneralUseFunctions.splitUpMessage(
												sqlException.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"),
								SELECT_STATEMENT_FAILED,
								JOptionPane.ERROR_MESSAGE);

				closeDatabaseResources();
				parentFrame.setCurrentProcessPhase(FINISHING_UP_4_OF_4);
				parentFrame.setCurrentProcessPhase(ERROR_READING_DATA_FOR_SEARCH_AND_REPLACE + ".");
				return new String[0]; // an empty array rather than null
			}
			return rowValuesByNStringArray;

		}
	
	 /**
	  * Advances the shared cursor one row and turns each column into text. SQL NULLs become
	  * "<null>", unsupported columns get the marker text, and every other value passes through
	  * PostProcessingConversion. It returns null at the end of the result or on a SQLException,
	  * with everything closed in both cases. After a warning it returns whatever array was built
	  * so far.
	  */
	 public static String[] getNextRow(FindDuplicatesJFrame parentFrame) {
		 String[] allFields = null;
		    try {
		      allFields = new String[getResultSet().getMetaData()
		          .getColumnCount()];
		      if (getResultSet().next()) { // if there is another record
		        // update progress
		        parentFrame.setCurrentProcessNumber(parentFrame.getCurrentProcessNumber() + 1);
		        if (parentFrame.getCurrentProcessTotal() < parentFrame.getCurrentProcessNumber())
		          parentFrame.setCurrentProcessTotal(parentFrame.getCurrentProcessNumber());
		        // if the user has cancelled, exit...
		        if (parentFrame.isProcessCancelledByUser()) {
		          closeDatabaseResources();
		          parentFrame.setCurrentProcessPhase(SEARCH_WAS_CANCELLED);
		          return new String[0]; // cancelled: an empty array rather than null
		        }

		        for (int col = 0; col < getResultSet().getMetaData().getColumnCount(); col++) { // for every column
		          // Relies on columnTypesStringArray having been filled by doQuery for this same
		          // result set, with one entry per column.
		          if (columnTypesStringArray[col].equals("UNSUPPORTED_COLUMN_TYPE"))
		            allFields[col] = "UNSUPPORTED_COLUMN_TYPE";
		          else {
		            // wasNull() reports only on the column read most recently, so getObject must
		            // be called first. The value is then fetched again for the text. A NULL column
		            // gives "<null>" and a value of 42 gives "42".
		            getResultSet().getObject(col + 1);
		            allFields[col] = (!getResultSet().wasNull() && getResultSet().getObject(col + 1) != null ? getResultSet()
		                .getObject(col + 1).toString()
		                : "<null>");
		            allFields[col] = PostProcessingConversion.postProcessingConversion(allFields[col]);
		          }
		        }

		        // After the first row, current is 1 and previous is 0. After the second row,
		        // current is 2 and previous is 1.
		        setPreviousSeekRecord(currentSeekRecord);
		        currentSeekRecord++;

		        return allFields;
		      }

		      // we are at the end of the result set
		      closeDatabaseResources();
		      return null;
		    } catch (SQLWarning sqlWarning) {
		      sqlWarning.printStackTrace();
		      MessageLogger.showMessage(null,
		          THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT + ":" + "\n\n"
		              + GeneralUseFunctions.splitUpMessage(sqlWarning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DATABASE_WARNING,
		          JOptionPane.INFORMATION_MESSAGE);
		    } catch (SQLException sqlException) {
		      sqlException.printStackTrace();
		      MessageLogger.showMessage(null,
		          CANNOT_GET_THE_NEXT_RECORD_SEE_FOLLOWING_ERROR_MESSAGE + ":" + "\n\n"
		              + GeneralUseFunctions.splitUpMessage(sqlException.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"),
		          SELECT_STATEMENT_FAILED, JOptionPane.ERROR_MESSAGE);

		      closeDatabaseResources();
		      parentFrame.setCurrentProcessPhase(FINISHING_UP_4_OF_4);
		      parentFrame.setCurrentProcessPhase(ERROR_READING_DATA_FOR_SEARCH_AND_REPLACE + ".");
		      return null;
		    }
		    return allFields;
		  }
	 
	 /**
	  * Same conversion, progress and cancellation handling as getNextRow. The difference is that
	  * reaching the end leaves the statement and result set open, so the caller can still move the
	  * shared cursor and must close it later with closeDatabaseResources. Cancellation and SQL
	  * errors still close everything.
	  */
	 public static String[] getNextRowDontCloseResources(FindDuplicatesJFrame parentFrame) {
		    String[] allFields = null;
		    try {
		      allFields = new String[getResultSet().getMetaData()
		          .getColumnCount()];
		      if (getResultSet().next()) { // if there is another record
		        // update progress
		        parentFrame.setCurrentProcessNumber(parentFrame.getCurrentProcessNumber() + 1);
		        if (parentFrame.getCurrentProcessTotal() < parentFrame.getCurrentProcessNumber())
		          parentFrame.setCurrentProcessTotal(parentFrame.getCurrentProcessNumber());
		        // if the user has cancelled, exit...
		        if (parentFrame.isProcessCancelledByUser()) {
		          closeDatabaseResources();
		          parentFrame.setCurrentProcessPhase(SEARCH_WAS_CANCELLED);
		          return new String[0]; // cancelled: an empty array rather than null
		        }

		        for (int col = 0; col < getResultSet().getMetaData().getColumnCount(); col++) { // for every column
		          if (columnTypesStringArray[col].equals("UNSUPPORTED_COLUMN_TYPE"))
		            allFields[col] = "UNSUPPORTED_COLUMN_TYPE";
		          else {
		            getResultSet().getObject(col + 1);
		            allFields[col] = (!getResultSet().wasNull() && getResultSet().getObject(col + 1) != null ? getResultSet()
		                .getObject(col + 1).toString()
		                : "<null>");
		            allFields[col] = PostProcessingConversion.postProcessingConversion(allFields[col]);
		          }
		        }

		        setPreviousSeekRecord(currentSeekRecord);
		        currentSeekRecord++;

		        return allFields;
		      }

		      // we are at the end of the result set; resources stay open
		      return null;
		    } catch (SQLWarning sqlWarning) {
		      sqlWarning.printStackTrace();
		      MessageLogger.showMessage(null,
		          THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT + ":" + "\n\n"
		              + GeneralUseFunctions.splitUpMessage(sqlWarning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DATABASE_WARNING,
		          JOptionPane.INFORMATION_MESSAGE);
		    } catch (SQLException sqlException) {
		      sqlException.printStackTrace();
		      MessageLogger.showMessage(null,
		          CANNOT_GET_THE_NEXT_RECORD_SEE_FOLLOWING_ERROR_MESSAGE + ":" + "\n\n"
		              + GeneralUseFunctions.splitUpMessage(sqlException.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"),
		          SELECT_STATEMENT_FAILED, JOptionPane.ERROR_MESSAGE);

		      closeDatabaseResources();
		      parentFrame.setCurrentProcessPhase(FINISHING_UP_4_OF_4);
		      parentFrame.setCurrentProcessPhase(ERROR_READING_DATA_FOR_SEARCH_AND_REPLACE + ".");
		      return null;
		    }
		    return allFields;
		  }
	 
	 
	 
	    /**
	     * Same as getNextRow, except that unsupported columns are found through the frame's
	     * columnTypesStringArray rather than the static array filled by doQuery. This matches
	     * results opened by doQueryForFindDataStructureBugs, which hands its types to the frame.
	     */
	    public static String[] getNextRowForFindDataStructureBugs(FindDuplicatesJFrame parentFrame) {
		    String[] allFields = null;
		    try {
		      allFields = new String[getResultSet().getMetaData()
		          .getColumnCount()];
		      if (getResultSet().next()) { // if there is another record
		        // update progress
		        parentFrame.setCurrentProcessNumber(parentFrame.getCurrentProcessNumber() + 1);
		        if (parentFrame.getCurrentProcessTotal() < parentFrame.getCurrentProcessNumber())
		          parentFrame.setCurrentProcessTotal(parentFrame.getCurrentProcessNumber());
		        // if the user has cancelled, exit...
		        if (parentFrame.isProcessCancelledByUser()) {
		          closeDatabaseResources();
		          parentFrame.setCurrentProcessPhase(SEARCH_WAS_CANCELLED);
		          return new String[0]; // cancelled: an empty array rather than null
		        }

		        for (int col = 0; col < getResultSet().getMetaData().getColumnCount(); col++) { // for every column
		          if (parentFrame.columnTypesStringArray[col].equals("UNSUPPORTED_COLUMN_TYPE"))
		            allFields[col] = "UNSUPPORTED_COLUMN_TYPE";
		          else {
		            getResultSet().getObject(col + 1);
		            allFields[col] = (!getResultSet().wasNull() && getResultSet().getObject(col + 1) != null ? getResultSet()
		                .getObject(col + 1).toString()
		                : "<null>");
		            allFields[col] = PostProcessingConversion.postProcessingConversion(allFields[col]);
		          }
		        }

		        setPreviousSeekRecord(currentSeekRecord);
		        currentSeekRecord++;

		        return allFields;
		      }

		      // we are at the end of the result set
		      closeDatabaseResources();
		      return null;
		    } catch (SQLWarning sqlWarning) {
		      sqlWarning.printStackTrace();
		      MessageLogger.showMessage(null,
		          THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT + ":" + "\n\n"
		              + GeneralUseFunctions.splitUpMessage(sqlWarning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DATABASE_WARNING,
		          JOptionPane.INFORMATION_MESSAGE);
		    } catch (SQLException sqlException) {
		      sqlException.printStackTrace();
		      MessageLogger.showMessage(null,
		          CANNOT_GET_THE_NEXT_RECORD_SEE_FOLLOWING_ERROR_MESSAGE + ":" + "\n\n"
		              + GeneralUseFunctions.splitUpMessage(sqlException.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"),
		          SELECT_STATEMENT_FAILED, JOptionPane.ERROR_MESSAGE);

		      closeDatabaseResources();
		      parentFrame.setCurrentProcessPhase(FINISHING_UP_4_OF_4);
		      parentFrame.setCurrentProcessPhase(ERROR_READING_DATA_FOR_SEARCH_AND_REPLACE + ".");
		      return null;
		    }
		    return allFields;
		  }


		/**
		 * Resets both seek counters to 0, then closes and clears the statement and then the result
		 * set. With nothing open it only resets the counters. Exceptions are printed only; if
		 * closing the statement throws, the result set step is skipped and its field keeps its
		 * value.
		 */
		public static void closeDatabaseResources() {
		currentSeekRecord = 0;
		setPreviousSeekRecord(0);
		try {
			if (getStatement() != null) {
				getStatement().close();
				setStatement(null);
			}
			if (getResultSet() != null) {
				getResultSet().close();
				setResultSet(null);
			}
			
		} catch (SQLWarning sqlWarning) {
			sqlWarning.printStackTrace();
		} catch (SQLException sqlException) {
			sqlException.printStackTrace();
		}

	}

	private static void setResultSet(ResultSet resultSet) {
		ExecuteDatabaseTableSearch.resultSet = resultSet;
	}

	/**
	 * Exposes the shared cursor. Moving it from outside changes which row the next getNextRow call
	 * returns.
	 */
	public static ResultSet getResultSet() {
		return resultSet;
	}

	/**
	 * Gives the row count as it stood before the latest read, or 0 after closeDatabaseResources.
	 */
	public static long getPreviousSeekRecord() {
		return previousSeekRecord;
	}

	private static void setPreviousSeekRecord(long previousSeekRecord) {
		ExecuteDatabaseTableSearch.previousSeekRecord = previousSeekRecord;
	}

	public static Statement getStatement() {
		return statement;
	}

	private static void setStatement(Statement statement) {
		ExecuteDatabaseTableSearch.statement = statement;
	}

}
