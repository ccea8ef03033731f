/*
 * Runs SELECT and other SQL text through the JDBC connection held by a FindDuplicatesJFrame and
 * turns the answers into string grids, single values, booleans, column-name arrays or a
 * FindDuplicatesPlainJTable. Every query method shares one static Statement and ResultSet: it
 * calls closeDatabaseResources, opens a scroll-insensitive read-only statement, executes, and
 * closes again before returning, so only one query runs through this class at a time. Most grid
 * builders count rows in one pass, size the array, rewind with beforeFirst and copy cells in a
 * second pass, writing "<null>" for SQL NULL. Preview methods rewrite the statement per database
 * dialect to cap rows, map JDBC types to the names in SQLColumnTypes, and some push column
 * metadata back into the frame. One sample grid can be cached in storedResultsArray until
 * setStoredResultsArray replaces it.
 */
package com.cydario.database;

import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.system.SystemConstants;
import com.cydario.logging.LoggingFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ColumnFilterFunctions;
import genericfunctions.GeneralUseFunctions;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public final class ExecuteSQLRunner
{
	/**
	 * Dialog titles and message prefixes used by every method; titles go to
	 * LoggingFunctions.showMessage, and the warning and error prefixes are followed by the
	 * driver's message wrapped by splitUpMessage.
	 */
	private static final String DATABASE_WARNING = "Database Warning";
	private static final String ROWNUM = "ROWNUM";
	private static final String THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT = "The following warning was issued when running a SELECT statement ";
	private static final String SAMPLE_SELECT_STATEMENT = "Sample SELECT Statement";
	private static final String AN_ERROR_OCCURRED_WHILST_PERFORMING_THE_SAMPLE_SELECT_STATEMENT = "An error occurred whilst performing the sample SELECT statement";
	private static final String INVALID_OR_NOT_A_SELECT_STATEMENT = "Invalid Or Not A SELECT Statement";
	private static final String YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT = "You must specify a valid SELECT statement";

	/**
	 * The one Statement every method reuses. setStatement replaces it and closeDatabaseResources
	 * closes and clears it, so a method must not call another query method of this class while it
	 * still needs its own results, because that call closes them.
	 */
	private static Statement statement = null;
	/**
	 * Result set of the latest query on the shared statement; methods assign it directly rather
	 * than through an accessor, and closeDatabaseResources closes it along with the statement.
	 */
	private static ResultSet resultSet = null;

	/**
	 * Cache for one sample grid. runSampleSelectReturnStringArray fills it, and both that method
	 * and runAdHocSelectReturnStringArray return it at once while it is non-null, ignoring the
	 * statement passed in; setStoredResultsArray(null) makes the next call query again.
	 */
	private static String[][] storedResultsArray = null;

	/**
	 * Closes the shared statement, then the result set, nulling each reference so the next query
	 * starts clean; with both already null it does nothing, so every method can call it at start
	 * and end. A failure is only printed, so callers never see it; if the statement's close
	 * throws, its reference stays set and the result set is not reached.
	 */
	public static void closeDatabaseResources()
	{
		try
		{
			if (getStatement() != null)
			{
				getStatement().close();
				setStatement(null);
			}

			// Under JDBC closing a statement also closes its current result set, so this close may
			// act on an already-closed object, which JDBC treats as a no-op.
			if (resultSet != null)
			{
				resultSet.close();

				resultSet = null;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			//$JL-EXC$
			sqlWarning.printStackTrace();
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();
		}
	}

	/**
	 * Runs a user-supplied SELECT capped at the preview row count and returns its cells as
	 * strings, one row per record and one column per result column. While storedResultsArray is
	 * set, that cached grid is returned without touching the database. Returns null for text not
	 * starting with SELECT or, unless the user cancelled, for a database error; after a warning or
	 * a cancelled failure it returns whatever grid was built so far.
	 */
	public static String[][] runAdHocSelectReturnStringArray(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		if (storedResultsArray != null)
			return storedResultsArray;

		// The test trims and upper-cases only a copy, so the untrimmed text is what gets rewritten
		// and executed; an empty or blank string fails here and shows the error dialog.
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".", INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		// Starts as a single empty row so a caller reaching the end after a warning or a cancelled
		// failure still gets a non-null grid.
		String[][] resultsDataArray = {new String[0]};
		String[] columnTypesStringArray = null;
		boolean[] columnIsNullsAllowedBooleanArray = null;
		String[] columnDefaultValuesStringArray = null;

		// Releases whatever an earlier call left open before the shared statement is replaced.
		closeDatabaseResources();

		// Set once any column both rejects nulls and has a supported type; it alone decides
		// whether the default-value lookup after the query runs.
		boolean isAreDefaultValuesRequired = false;

		try
		{
			// Scroll-insensitive so the row-counting pass can rewind with beforeFirst and read
			// again; read-only because nothing is written back through it.
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			// Caps the rows the database returns, per dialect. Ingres and SQL Server rewrite the
			// head: with a preview count of 100, "SELECT a, b FROM t" becomes "SELECT FIRST 100 a,
			// b FROM t" or "SELECT TOP (100) a, b FROM t", keeping everything from the first space
			// on, so the text must begin with SELECT and a space. MySQL, Oracle and PostgreSQL
			// append getRecordCountLimitingClause; a connection matching no check is executed
			// unchanged.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				sampleSelectStatement = "SELECT FIRST " + SystemPreferences.getNumberOfRecordsToPreview() + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				sampleSelectStatement = "SELECT TOP (" + SystemPreferences.getNumberOfRecordsToPreview() + ")" + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);

			resultSet = getStatement().executeQuery(sampleSelectStatement);
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			// numberOfColumns fixes the width of every per-column array and of each result row.
			numberOfColumns = resultSet.getMetaData().getColumnCount();

			columnTypesStringArray = new String[numberOfColumns];

			int[] columnLengthsIntArray = new int[numberOfColumns];
			int[] columnScalesIntArray = new int[numberOfColumns];
			int[] columnPrecisionsIntArray = new int[numberOfColumns];

			columnIsNullsAllowedBooleanArray = new boolean[numberOfColumns];
			columnDefaultValuesStringArray = new String[numberOfColumns];

			// Per-column metadata pass; JDBC columns are 1-based, hence each +1. The frame's
			// catalog and schema fields are overwritten for every column, so they end up holding
			// the last column's values.
			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
			{
				parentFrame.catalogName = resultSetMetaData.getCatalogName(actualColumnNumberInObject + 1);
				parentFrame.schemaName = resultSetMetaData.getSchemaName(actualColumnNumberInObject + 1);

				int sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject + 1);

				// Maps the JDBC type code to a name through SQLColumnTypes, whose rows hold an
				// Integer code and a name. The first matching row wins; when the last row is
				// reached without a match the column becomes UNSUPPORTED_COLUMN_TYPE, and its
				// cells are later filled with that marker instead of data.
				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
				{
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
					{
						columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

						break;
					}
					else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
						columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
				}

				// Display size is the starting width, adjusted by the date, timestamp and Ingres
				// rules below.
				columnLengthsIntArray[actualColumnNumberInObject] = resultSetMetaData.getColumnDisplaySize(actualColumnNumberInObject + 1);

				String columnType = columnTypesStringArray[actualColumnNumberInObject];

				// When the frame's isConnectedToDatabase flag is false, DATE and TIMESTAMP widths
				// get floors of 19 and 26: a DATE reported 10 wide becomes 19, one reported 30
				// wide stays 30.
				if (!parentFrame.isConnectedToDatabase)
				{
					if (columnType.equals("DATE") && columnLengthsIntArray[actualColumnNumberInObject] < 19)
						columnLengthsIntArray[actualColumnNumberInObject] = 19;
					else if (columnType.equals("TIMESTAMP") && columnLengthsIntArray[actualColumnNumberInObject] < 26)
						columnLengthsIntArray[actualColumnNumberInObject] = 26;
				}

				// Scale decides whole versus real. WHOLE_NUMBER or SIGNED_WHOLE_NUMBER with scale
				// above zero becomes its REAL form; REAL_NUMBER or SIGNED_REAL_NUMBER with scale
				// zero becomes its WHOLE form except on PostgreSQL, where it stays real. So a
				// WHOLE_NUMBER with scale 2 ends as REAL_NUMBER, and a REAL_NUMBER with scale 0
				// ends WHOLE_NUMBER on Oracle but REAL_NUMBER on PostgreSQL.
				columnScalesIntArray[actualColumnNumberInObject] = resultSetMetaData.getScale(actualColumnNumberInObject + 1);

				if (columnType.equals("WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "REAL_NUMBER";
				else if (columnType.equals("SIGNED_WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";
				else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0)
				{
					if (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
						columnTypesStringArray[actualColumnNumberInObject] = "WHOLE_NUMBER";
				}
				else if ((columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0) && 
						(!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)))
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";

				columnPrecisionsIntArray[actualColumnNumberInObject] = resultSetMetaData.getPrecision(actualColumnNumberInObject + 1);

				// Only ResultSetMetaData.columnNullable (1) counts as nullable; columnNoNulls and
				// columnNullableUnknown both leave the flag false and so can trigger the default
				// lookup.
				columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] = (resultSetMetaData.isNullable(actualColumnNumberInObject + 1) == 1);

				// Unsupported columns never need a default, because their cells hold the marker
				// rather than data.
				if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
						!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
					isAreDefaultValuesRequired = true;

				// On Ingres a positive precision smaller than the display size replaces it:
				// display 30 with precision 10 gives a width of 10, while precision 0 leaves the
				// width alone.
				if ((DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && (columnPrecisionsIntArray[actualColumnNumberInObject] > 0) && 
						(columnPrecisionsIntArray[actualColumnNumberInObject] < columnLengthsIntArray[actualColumnNumberInObject]))
					columnLengthsIntArray[actualColumnNumberInObject] = columnPrecisionsIntArray[actualColumnNumberInObject];
			}

			// First pass only counts, stopping at the preview count so a large result is not
			// walked to its end: with a preview of 100, 40 rows give 40 and 250 rows give 100.
			int rowNow = 0;

			while (resultSet.next())
			{
				rowNow++;

				if (rowNow >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}

			// Keeps the array size within the preview count; the copy loop stops at the same
			// count, so rowReturned never indexes past the last row.
			rowNow = Math.min(rowNow, SystemPreferences.getNumberOfRecordsToPreview());

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			// Rewinds to before the first row for the copy pass; only a scrollable result set
			// allows this, which is why the statement was created scroll-insensitive.
			resultSet.beforeFirst();

			while (resultSet.next())
			{
				// The column count is re-read from metadata for every row; it equals
				// numberOfColumns, so col-1 indexes both the type array and the row.
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
				{
					if (columnTypesStringArray[(col - 1)].equals("UNSUPPORTED_COLUMN_TYPE"))
						resultsDataArray[rowReturned][(col - 1)] = "UNSUPPORTED_COLUMN_TYPE";
					else
					{
						// The getString result is discarded; the call is there so wasNull, which
						// always reports on the last column read, describes this column. SQL NULL
						// or a null getObject becomes "<null>"; any other value uses the driver
						// object's toString.
						resultSet.getString(col);

						resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}
				}

				rowReturned++;

				// Stops at the preview count even when the database returned more, matching the
				// array size computed above.
				if (rowReturned >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}

			// Closes before the default lookup below, which uses connection metadata instead of
			// the shared statement.
			closeDatabaseResources();
		}
		catch (SQLWarning sqlWarning)
		{
			// SQLWarning extends SQLException, so this catch must stay first to show warnings as
			// an information dialog; the method then carries on to the default lookup and returns
			// the partial grid.
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			// Resources are closed before any dialog. When the frame reports a cancellation the
			// error dialog is skipped and execution falls through to the default step and the
			// final return, giving the partial grid instead of null.
			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		// Fills one default per query column. The frame's column-name array is read by query
		// column position, so it must line up with the query's columns; a null array or name skips
		// that column.
		if (isAreDefaultValuesRequired)
		{
			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < columnIsNullsAllowedBooleanArray.length; actualColumnNumberInObject++)
				if (columnTypesStringArray[actualColumnNumberInObject] != null)
					if ((parentFrame.getColumnNamesStringArray() != null) && (parentFrame.getColumnNamesStringArray()[actualColumnNumberInObject] != null))
						if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
								!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
							try
							{
								// Clears the shared statement first; the metadata result set
								// opened here is a local and is closed on its own.
								closeDatabaseResources();

								// Looks the column up by the frame's table name and the column's
								// name with null catalog and schema, so any catalog or schema
								// matches and only the first matching row is read. Column 13 of
								// DatabaseMetaData.getColumns is COLUMN_DEF, the declared default,
								// which may itself be null.
								ResultSet defaultValueForColumnResultSet = parentFrame.databaseConnector.getConnection().getMetaData()
										.getColumns(null, null, parentFrame.tableName, parentFrame.getColumnNamesStringArray()[actualColumnNumberInObject]);

								try
								{
									if (defaultValueForColumnResultSet.next())
									{
										columnDefaultValuesStringArray[actualColumnNumberInObject] = defaultValueForColumnResultSet.getString(13);
									}
								}
								finally
								{
									// The finally closes the metadata result set even when next or
									// getString throws.
									defaultValueForColumnResultSet.close();
								}

							}
							catch (SQLException se)
							{
								//$JL-EXC$
								se.printStackTrace();

								// A failed lookup falls back on the type, starting from "": STRING
								// stays "", WHOLE_NUMBER and SIGNED_WHOLE_NUMBER get "0",
								// REAL_NUMBER and SIGNED_REAL_NUMBER get "0.00", and any other
								// type keeps "".
								columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

								if (columnDefaultValuesStringArray[actualColumnNumberInObject].equals(""))
									if (columnTypesStringArray[actualColumnNumberInObject].equals("STRING"))
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "";
									else if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
											(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
									{
										if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
												(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
											columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
									}
									else
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
							}
						else
						{
							// This else pairs with the nulls-and-supported test, not the null
							// checks above it, so it runs for columns that accept nulls or are
							// unsupported: they get "0" for WHOLE_NUMBER and SIGNED_WHOLE_NUMBER,
							// "0.00" for REAL_NUMBER and SIGNED_REAL_NUMBER, and "" for anything
							// else.
							columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

							if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
									(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
							{
								if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
										(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
									columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
							}
							else
								columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
						}
		}

		// Reached on every path that did not return null; with both references already null it
		// does nothing. The grid is returned but not stored in storedResultsArray.
		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Shows the database error as an error dialog, with the driver's message broken into lines at
	 * the default split width.
	 */
	private static void showErrorMessage(FindDuplicatesJFrame parentFrame, SQLException sqlException)
	{
		LoggingFunctions.showMessage(parentFrame, AN_ERROR_OCCURRED_WHILST_PERFORMING_THE_SAMPLE_SELECT_STATEMENT +
				".\n\n" + GeneralUseFunctions.splitUpMessage(sqlException.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), SAMPLE_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Prints the warning's stack trace and shows it as an information dialog; callers then
	 * continue with whatever they had built.
	 */
	private static void showWarningMessage(FindDuplicatesJFrame parentFrame, SQLWarning sqlWarning)
	{
		sqlWarning.printStackTrace();

		LoggingFunctions.showMessage(parentFrame, THE_FOLLOWING_WARNING_WAS_ISSUED_WHEN_RUNNING_A_SELECT_STATEMENT +
				":\n\n" + GeneralUseFunctions.splitUpMessage(sqlWarning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Runs a SELECT without dialect rewriting or type mapping and returns up to
	 * MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS rows with every column read as text and SQL
	 * NULL shown as "<null>". Returns null for non-SELECT text or an uncancelled SQL error; a
	 * warning or cancelled failure returns the grid built so far.
	 */
	public static String[][] runAdHocSelectForTableAndIndexBugsReturnStringArray(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
			resultSet = getStatement().executeQuery(sampleSelectStatement);

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			// Unlike the preview methods this count walks every row the query returns; only the
			// array size is capped afterwards. With a cap of 1000 and 5000 rows, all 5000 are
			// stepped through and a 1000-row grid is built.
			int rowNow = 0;

			while (resultSet.next())
			{
				rowNow++;
			}

			// A result shorter than the cap keeps its own size: 12 rows give a 12-row grid.
			rowNow = Math.min(rowNow, SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS);

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			// Rewinds for the copy pass, which the scroll-insensitive statement allows.
			resultSet.beforeFirst();

			while (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
				{
					// Read as a string first so wasNull applies to this column; SQL NULL becomes
					// "<null>".
					resultSet.getString(col);

					resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
				}

				rowReturned++;

				// Stops at the same cap used for the array size, so the write above always lands
				// in an existing row.
				if (rowReturned >= SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS)
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			// A warning leaves the grid as built so far; execution still reaches the close and
			// return below.
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Same flow as runAdHocSelectForTableAndIndexBugsReturnStringArray: the statement runs
	 * unchanged, rows are counted fully, the grid is capped at
	 * MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS, and every cell is read as text with SQL NULL
	 * shown as "<null>". Returns null for non-SELECT text or an uncancelled SQL error.
	 */
	public static String[][] runAdHocSelectForDataBugsResultsReturnStringArray(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
			resultSet = getStatement().executeQuery(sampleSelectStatement);

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			int rowNow = 0;

			// Counts every row; the cap is applied only to the array size on the next step.
			while (resultSet.next())
			{
				rowNow++;
			}

			rowNow = Math.min(rowNow, SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS);

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			// Rewind for the copy pass; needs the scroll-insensitive statement.
			resultSet.beforeFirst();

			while (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
				{
					// getString first so wasNull reports on this column.
					resultSet.getString(col);

					resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
				}

				rowReturned++;

				// Ends copying at the cap, matching the capped array size.
				if (rowReturned >= SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS)
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Reads exactly three columns from each row, so the query must return at least three; with
	 * fewer the read fails and the SQL error path returns null. Any further columns are sized into
	 * each row but left null. Rows are capped at MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS,
	 * and non-SELECT text returns null.
	 */
	public static String[][] runAdHocSelectReturnStringArrayForEstimatedRowCount(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
			resultSet = getStatement().executeQuery(sampleSelectStatement);

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			int rowNow = 0;

			// Full count of the result before the cap is applied to the array size.
			while (resultSet.next())
			{
				rowNow++;
			}

			rowNow = Math.min(rowNow, SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS);

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			resultSet.beforeFirst();

			while (resultSet.next())
			{
				// Only column 1 uses the getString-then-wasNull check; columns 2 and 3 rely on
				// getObject, which JDBC defines to return null for SQL NULL, so all three show
				// "<null>" for it.
				resultSet.getString(1);
				resultsDataArray[rowReturned][0] = ((resultSet.wasNull()) || (resultSet.getObject(1) == null) ? "<null>" : resultSet.getObject(1).toString());
				resultsDataArray[rowReturned][1] = ((resultSet.getObject(2) == null) ? "<null>" : resultSet.getObject(2).toString());
				resultsDataArray[rowReturned][2] = ((resultSet.getObject(3) == null) ? "<null>" : resultSet.getObject(3).toString());

				rowReturned++;

				if (rowReturned >= SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS)
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Returns a grid whose first row holds the result's column names and whose second row holds
	 * the first data row, read as text with SQL NULL shown as "<null>". The grid has room for
	 * every counted row plus the header, capped at MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS,
	 * but only those two rows are filled. An empty result gives a one-row grid of names.
	 */
	public static String[][] runAdHocSelectReturnStringArrayForTable(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			resultSet = getStatement().executeQuery(sampleSelectStatement);

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			int rowNow = 0;

			while (resultSet.next())
			{
				rowNow++;
			}

			rowNow = Math.min(rowNow, SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS);

			numberOfRows = rowNow;
			// The extra row holds the column names: 5 counted rows and 3 columns give a 6-by-3
			// grid.
			resultsDataArray = new String[numberOfRows + 1][numberOfColumns];

			resultSet.beforeFirst();

			// Header row from metadata names, filled before any data is read; beforeFirst above
			// puts the cursor back for the single data read.
			for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
			{
				resultsDataArray[0][(col - 1)] = resultSet.getMetaData().getColumnName(col);
			}

			// Only one data row is copied, into row 1 just under the header.
			if (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
				{
					resultSet.getString(col);

					resultsDataArray[1][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
				}

			}

		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Reads a SELECT without rewriting or type mapping, every cell as text with SQL NULL shown as
	 * "<null>". The array is sized after a full count and capped at
	 * MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS; the copy loop has no break of its own and
	 * runs until the result set ends. Returns null for non-SELECT text or an uncancelled SQL
	 * error.
	 */
	public static String[][] runAdHocSelectReturnStringArrayForSystemTable(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
			resultSet = getStatement().executeQuery(sampleSelectStatement);

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			int rowNow = 0;

			while (resultSet.next())
			{
				rowNow++;
			}

			rowNow = Math.min(rowNow, SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS);

			numberOfRows = rowNow;
			// One row per counted row within the cap, one column per result column.
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			resultSet.beforeFirst();

			// Copies rows in result order, one grid row each, with rowReturned advancing per row.
			while (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
				{
					resultSet.getString(col);

					resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
				}

				rowReturned++;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Runs a SELECT and returns the first column of its first row as text, as used for counts.
	 * Returns "-1" for non-SELECT text, an SQL NULL value or an uncancelled SQL error. An empty
	 * result returns null, because the single cell is never written, and after a cancelled failure
	 * the cell's current value, possibly null, is returned.
	 */
	public static String runAdHocSelectReturnRowCount(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		int numberOfColumns = 1;
		int numberOfRows = 1;

		// A one-cell grid that only holds the answer; its cell starts null.
		String[][] resultsDataArray = new String[numberOfRows][numberOfColumns];

		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return "-1";
		}

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			resultSet = getStatement().executeQuery(sampleSelectStatement);

			if (resultSet.next())
			{
				resultSet.getString(1);
				// getString first makes wasNull describe column 1, so SQL NULL maps to "-1" like
				// the error cases.
				resultsDataArray[0][0] = ((resultSet.wasNull()) || (resultSet.getObject(1) == null) ? "-1" : resultSet.getObject(1).toString());
			}

		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return "-1";
			}
		}

		closeDatabaseResources();

		return resultsDataArray[0][0];
	}

	/**
	 * Tests read access by selecting at most one row from schemaName.tableName in the connected
	 * dialect. Returns false only when the query throws an SQLException and the user has not
	 * cancelled; success, an empty table, a warning or a cancelled failure all return true. Names
	 * go in unquoted for Ingres and MySQL, in brackets for SQL Server and in double quotes for
	 * Oracle and PostgreSQL, where quoting makes their case significant.
	 */
	public static boolean isDoesUserHasReadPermissionOnTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName)
	{
		String sql = "";

		// Each dialect caps the result at one row its own way; when no dialect check matches, sql
		// stays empty.
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
			sql = "SELECT FIRST 1 * FROM " + schemaName + "." + tableName;
		else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
			sql = "SELECT * FROM " + schemaName + "." + tableName + " LIMIT 1";
		else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
			sql = "SELECT TOP 1 * FROM [" + schemaName + "].[" + tableName + "]";
		else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
			sql = "SELECT * FROM \"" + schemaName + "\".\"" + tableName + "\"" + " WHERE ROWNUM = 1";
		else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
			sql = "SELECT * FROM \"" + schemaName + "\".\"" + tableName + "\"" + " LIMIT 1";

		int numberOfColumns = 1;
		int numberOfRows = 1;

		String[][] resultsDataArray = new String[numberOfRows][numberOfColumns];

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			// Only whether execution throws decides the result; the cell copied below does not
			// reach the caller.
			resultSet = getStatement().executeQuery(sql);

			if (resultSet.next())
			{
				resultSet.getString(1);
				resultsDataArray[0][0] = ((resultSet.wasNull()) || (resultSet.getObject(1) == null) ? "-1" : resultSet.getObject(1).toString());
			}

		}
		catch (SQLWarning sqlWarning)
		{
			//$JL-EXC$
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			closeDatabaseResources();

			// This catch prints nothing and shows no dialog, so a refused read is silent to the
			// user; a cancelled failure falls through to return true.
			if (!parentFrame.isProcessCancelledByUser())
				return false;
		}

		closeDatabaseResources();

		return true;
	}

	/**
	 * Executes a SELECT and steps to its first row to see whether the database accepts it. Returns
	 * false for non-SELECT text or an uncancelled SQLException, and true otherwise, including when
	 * a warning is raised, which is only printed here, and when the user cancelled during a
	 * failure.
	 */
	public static boolean isSQLLegal(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return false;
		}

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			resultSet = getStatement().executeQuery(sampleSelectStatement);

			// The outcome of next is not checked, so an empty result still counts as legal.
			resultSet.next();

		}
		catch (SQLWarning sqlWarning)
		{
			//$JL-EXC$
			sqlWarning.printStackTrace();
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			// A cancelled failure skips this return and ends at the true below.
			if (!parentFrame.isProcessCancelledByUser())
				return false;
		}

		closeDatabaseResources();

		return true;
	}

	/**
	 * Reads a whole SELECT into a string grid with type mapping but no dialect rewriting and no
	 * width handling. The frame's cancel flag is checked after execution, per column, after
	 * counting, after rewinding and per row; a cancel at any of these closes resources and returns
	 * a single empty row, discarding what was built. Copying stops at
	 * MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS.
	 */
	public static String[][] runDatabaseModelSelectStatementReturnStringArray(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
			resultSet = getStatement().executeQuery(sampleSelectStatement);

			// Checked right after the query returns, so a long-running query that the user
			// cancelled yields an empty result without any reading.
			if (parentFrame.isProcessCancelledByUser())
			{
				closeDatabaseResources();

				return new String[][] {new String[0]};
			}

			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			String[] columnTypesStringArray = new String[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
			{
				if (parentFrame.isProcessCancelledByUser())
				{
					closeDatabaseResources();

					return new String[][] {new String[0]};
				}

				// As in the other mapping loops, the frame's catalog and schema end up holding the
				// last column's values.
				parentFrame.catalogName = resultSetMetaData.getCatalogName(actualColumnNumberInObject + 1);
				parentFrame.schemaName = resultSetMetaData.getSchemaName(actualColumnNumberInObject + 1);

				int sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject + 1);

				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
				{
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
					{
						columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

						break;
					}
					else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
						columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
				}
			}

			if (parentFrame.isProcessCancelledByUser())
			{
				closeDatabaseResources();

				return new String[][] {new String[0]};
			}

			int rowNow = 0;

			// Every row is counted and sized into the grid; the count is not capped here.
			while (resultSet.next())
			{
				rowNow++;
			}

			if (parentFrame.isProcessCancelledByUser())
			{
				closeDatabaseResources();

				return new String[][] {new String[0]};
			}

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			resultSet.beforeFirst();

			if (parentFrame.isProcessCancelledByUser())
			{
				closeDatabaseResources();

				return new String[][] {new String[0]};
			}

			// Checked per row so a long copy can stop early; the partially filled grid is dropped
			// in favour of a single empty row.
			while (resultSet.next())
			{
				if (parentFrame.isProcessCancelledByUser())
				{
					closeDatabaseResources();

					return new String[][] {new String[0]};
				}

				// Unsupported columns get the marker text in every row; the rest are read as text
				// with SQL NULL shown as "<null>".
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
					if (columnTypesStringArray[(col - 1)].equals("UNSUPPORTED_COLUMN_TYPE"))
						resultsDataArray[rowReturned][(col - 1)] = "UNSUPPORTED_COLUMN_TYPE";
					else
					{
						resultSet.getString(col);

						resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}

				rowReturned++;

				if (rowReturned >= SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS)
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Reads a whole SELECT into a string grid with type mapping, no dialect rewriting and no
	 * cancel checks during the read. The grid has a row per counted row and copying stops at
	 * MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS; columns of unmapped types hold
	 * UNSUPPORTED_COLUMN_TYPE in every row. Also records the last column's catalog and schema on
	 * the frame.
	 */
	public static String[][] runCustomSQLBugsSelectStatementReturnStringArray(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
			resultSet = getStatement().executeQuery(sampleSelectStatement);

			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			String[] columnTypesStringArray = new String[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
			{
				// Overwritten per column, so the frame keeps the last column's catalog and schema.
				parentFrame.catalogName = resultSetMetaData.getCatalogName(actualColumnNumberInObject + 1);
				parentFrame.schemaName = resultSetMetaData.getSchemaName(actualColumnNumberInObject + 1);

				int sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject + 1);

				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
				{
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
					{
						columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

						break;
					}
					else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
						columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
				}
			}

			int rowNow = 0;

			// Full count of the result; the grid gets a row for each.
			while (resultSet.next())
			{
				rowNow++;
			}

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			resultSet.beforeFirst();

			while (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
					if (columnTypesStringArray[(col - 1)].equals("UNSUPPORTED_COLUMN_TYPE"))
						resultsDataArray[rowReturned][(col - 1)] = "UNSUPPORTED_COLUMN_TYPE";
					else
					{
						resultSet.getString(col);

						resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}

				rowReturned++;

				// Copying ends at the cap even if more rows were counted.
				if (rowReturned >= SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS)
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Returns the result's column names in order, taken from metadata without reading any row.
	 * Returns null for non-SELECT text or an uncancelled SQL error; after a warning the array may
	 * be null or partly filled.
	 */
	public static String[] runCustomSQLBugsSelectStatementGetColumnNamesReturnStringArray(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		closeDatabaseResources();

		String[] columnNamesStringArray = null;

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
			resultSet = getStatement().executeQuery(sampleSelectStatement);

			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			int numberOfColumns = resultSet.getMetaData().getColumnCount();

			columnNamesStringArray = new String[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
			{
				// Uses getColumnName rather than getColumnLabel, so whether an AS alias appears
				// depends on the driver.
				columnNamesStringArray[actualColumnNumberInObject] = resultSetMetaData.getColumnName(actualColumnNumberInObject + 1);
			}

		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return columnNamesStringArray;
	}

	/**
	 * Runs the SELECT only when actualRecordCount is above zero; otherwise it returns null without
	 * touching the database or showing a dialog. The grid has a row per counted row, columns of
	 * unmapped types hold UNSUPPORTED_COLUMN_TYPE, and copying stops at
	 * MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS. Returns null for non-SELECT text or an
	 * uncancelled SQL error.
	 */
	public static String[][] runUniqueIndexCheckSelectStatementReturnStringArray(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement, int actualRecordCount)
	{
		// Zero or a negative count skips everything and reaches the final return null.
		if (actualRecordCount > 0)
		{
			if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
			{
				LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
						INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

				return null;
			}

			int numberOfColumns = 0;
			int numberOfRows = 0;

			String[][] resultsDataArray = {new String[0]};

			closeDatabaseResources();

			try
			{
				setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
				resultSet = getStatement().executeQuery(sampleSelectStatement);

				ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

				numberOfColumns = resultSet.getMetaData().getColumnCount();

				String[] columnTypesStringArray = new String[numberOfColumns];

				for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
				{
					// Unlike most mapping loops here, this one leaves the frame's catalog and
					// schema untouched.
					int sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject + 1);

					for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
					{
						if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
						{
							columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

							break;
						}
						else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
							columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
					}
				}

				int rowNow = 0;

				// Full count; the grid is not capped, only the copy loop below is.
				while (resultSet.next())
				{
					rowNow++;
				}

				numberOfRows = rowNow;
				resultsDataArray = new String[numberOfRows][numberOfColumns];

				int rowReturned = 0;

				resultSet.beforeFirst();

				while (resultSet.next())
				{
					for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
						if (columnTypesStringArray[(col - 1)].equals("UNSUPPORTED_COLUMN_TYPE"))
							resultsDataArray[rowReturned][(col - 1)] = "UNSUPPORTED_COLUMN_TYPE";
						else
						{
							resultSet.getString(col);

							resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
						}

					rowReturned++;

					if (rowReturned >= SystemConstants.MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS)
						break;
				}
			}
			catch (SQLWarning sqlWarning)
			{
				showWarningMessage(parentFrame, sqlWarning);
			}
			catch (SQLException sqlException)
			{
				//$JL-EXC$
				sqlException.printStackTrace();

				closeDatabaseResources();

				if (!parentFrame.isProcessCancelledByUser())
				{
					showErrorMessage(parentFrame, sqlException);

					return null;
				}
			}

			closeDatabaseResources();

			return resultsDataArray;
		}

		return null;
	}

	/**
	 * Same work as runAdHocSelectReturnStringArray with one addition at the end: the grid is saved
	 * in storedResultsArray, so later calls of either method return it until setStoredResultsArray
	 * changes it. A path that returns null stores nothing; a warning or cancelled failure stores
	 * the partial grid.
	 */
	public static String[][] runSampleSelectReturnStringArray(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		// Returns the cached grid even when the statement differs from the one that produced it.
		if (storedResultsArray != null)
			return storedResultsArray;

		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};
		String[] columnTypesStringArray = null;
		boolean[] columnIsNullsAllowedBooleanArray = null;
		String[] columnDefaultValuesStringArray = null;

		closeDatabaseResources();

		boolean isAreDefaultValuesRequired = false;

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			// Same per-dialect row cap as the other preview methods: FIRST or TOP in the head for
			// Ingres and SQL Server, an appended clause for the rest.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				sampleSelectStatement = "SELECT FIRST " + SystemPreferences.getNumberOfRecordsToPreview() + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				sampleSelectStatement = "SELECT TOP (" + SystemPreferences.getNumberOfRecordsToPreview() + ")" + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);

			resultSet = getStatement().executeQuery(sampleSelectStatement);
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			columnTypesStringArray = new String[numberOfColumns];

			int[] columnLengthsIntArray = new int[numberOfColumns];
			int[] columnScalesIntArray = new int[numberOfColumns];
			int[] columnPrecisionsIntArray = new int[numberOfColumns];

			columnIsNullsAllowedBooleanArray = new boolean[numberOfColumns];
			columnDefaultValuesStringArray = new String[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
			{
				parentFrame.catalogName = resultSetMetaData.getCatalogName(actualColumnNumberInObject + 1);
				parentFrame.schemaName = resultSetMetaData.getSchemaName(actualColumnNumberInObject + 1);

				int sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject + 1);

				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
				{
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
					{
						columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

						break;
					}
					else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
						columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
				}

				columnLengthsIntArray[actualColumnNumberInObject] = resultSetMetaData.getColumnDisplaySize(actualColumnNumberInObject + 1);

				String columnType = columnTypesStringArray[actualColumnNumberInObject];

				if (!parentFrame.isConnectedToDatabase)
				{
					if (columnType.equals("DATE") && columnLengthsIntArray[actualColumnNumberInObject] < 19)
						columnLengthsIntArray[actualColumnNumberInObject] = 19;
					else if (columnType.equals("TIMESTAMP") && columnLengthsIntArray[actualColumnNumberInObject] < 26)
						columnLengthsIntArray[actualColumnNumberInObject] = 26;
				}

				columnScalesIntArray[actualColumnNumberInObject] = resultSetMetaData.getScale(actualColumnNumberInObject + 1);

				if (columnType.equals("WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "REAL_NUMBER";
				else if (columnType.equals("SIGNED_WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";
				else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0)
				{
					if (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
						columnTypesStringArray[actualColumnNumberInObject] = "WHOLE_NUMBER";
				}
				else if ((columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0) && 
						(!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)))
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";

				columnPrecisionsIntArray[actualColumnNumberInObject] = resultSetMetaData.getPrecision(actualColumnNumberInObject + 1);

				// Only columnNullable counts as nullable; unknown nullability is treated as not
				// nullable.
				columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] = (resultSetMetaData.isNullable(actualColumnNumberInObject + 1) == 1);

				if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
						!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
					isAreDefaultValuesRequired = true;

				if ((DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && (columnPrecisionsIntArray[actualColumnNumberInObject] > 0) && 
						(columnPrecisionsIntArray[actualColumnNumberInObject] < columnLengthsIntArray[actualColumnNumberInObject]))
					columnLengthsIntArray[actualColumnNumberInObject] = columnPrecisionsIntArray[actualColumnNumberInObject];
			}

			int rowNow = 0;

			while (resultSet.next())
			{
				rowNow++;

				if (rowNow >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}

			rowNow = Math.min(rowNow, SystemPreferences.getNumberOfRecordsToPreview());

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			resultSet.beforeFirst();

			while (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
					if (columnTypesStringArray[(col - 1)].equals("UNSUPPORTED_COLUMN_TYPE"))
						resultsDataArray[rowReturned][(col - 1)] = "UNSUPPORTED_COLUMN_TYPE";
					else
					{
						resultSet.getString(col);

						resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}

				rowReturned++;

				if (rowReturned >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			//$JL-EXC$
			sqlWarning.printStackTrace();

			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		// Same default derivation as in runAdHocSelectReturnStringArray: a metadata lookup for
		// required columns with a type-based fallback, and type-based values for the others.
		if (isAreDefaultValuesRequired)
		{
			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < columnIsNullsAllowedBooleanArray.length; actualColumnNumberInObject++)
				if (columnTypesStringArray[actualColumnNumberInObject] != null)
					if ((parentFrame.getColumnNamesStringArray() != null) && (parentFrame.getColumnNamesStringArray()[actualColumnNumberInObject] != null))
						if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
								!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
							try
							{
								closeDatabaseResources();

								// Looks the column up by the frame's table name and the column's
								// name with any catalog and schema; position 13 of getColumns is
								// COLUMN_DEF.
								ResultSet defaultValueForColumnResultSet = parentFrame.databaseConnector.getConnection().getMetaData()
										.getColumns(null, null, parentFrame.tableName, parentFrame.getColumnNamesStringArray()[actualColumnNumberInObject]);

								if (defaultValueForColumnResultSet.next())
								{
									columnDefaultValuesStringArray[actualColumnNumberInObject] = defaultValueForColumnResultSet.getString(13);
								}

								defaultValueForColumnResultSet.close();

							}
							catch (SQLException se)
							{
								//$JL-EXC$
								se.printStackTrace();

								columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

								if (columnDefaultValuesStringArray[actualColumnNumberInObject].equals(""))
									if (columnTypesStringArray[actualColumnNumberInObject].equals("STRING"))
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "";
									else if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
											(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
									{
										if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
												(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
											columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
									}
									else
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
							}
						else
						{
							columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

							if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
									(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
							{
								if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
										(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
									columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
							}
							else
								columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
						}
		}

		closeDatabaseResources();

		// Stored before returning so later sample requests reuse this grid.
		storedResultsArray = resultsDataArray;

		return storedResultsArray;
	}

	/**
	 * Fetches a bounded sample for relationship comparisons: the cap comes from
	 * getNumberOfRecordsToSelectForRelationshipComparisons rather than the preview count, both in
	 * the dialect rewrite and in the two row loops. Type mapping and width adjustments run as in
	 * the preview methods, but no defaults are looked up. Returns null for non-SELECT text or an
	 * uncancelled SQL error.
	 */
	public static String[][] runSampleSelectToDeriveRelationshipReturnStringArray(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			// With a comparison count of 500, "SELECT id FROM t" becomes "SELECT FIRST 500 id FROM
			// t" on Ingres and "SELECT TOP (500) id FROM t" on SQL Server; the other dialects
			// append the clause from getRecordCountLimitingClauseForRelationshipComparisons.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				sampleSelectStatement = "SELECT FIRST " + SystemPreferences.getNumberOfRecordsToSelectForRelationshipComparisons() + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClauseForRelationshipComparisons(parentFrame);
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				sampleSelectStatement = "SELECT TOP (" + SystemPreferences.getNumberOfRecordsToSelectForRelationshipComparisons() + ")" + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClauseForRelationshipComparisons(parentFrame);
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClauseForRelationshipComparisons(parentFrame);

			resultSet = getStatement().executeQuery(sampleSelectStatement);
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			String[] columnTypesStringArray = new String[numberOfColumns];

			int[] columnLengthsIntArray = new int[numberOfColumns];
			int[] columnScalesIntArray = new int[numberOfColumns];
			int[] columnPrecisionsIntArray = new int[numberOfColumns];

			boolean[] columnIsNullsAllowedBooleanArray = new boolean[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
			{
				parentFrame.catalogName = resultSetMetaData.getCatalogName(actualColumnNumberInObject + 1);
				parentFrame.schemaName = resultSetMetaData.getSchemaName(actualColumnNumberInObject + 1);

				int sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject + 1);

				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
				{
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
					{
						columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

						break;
					}
					else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
						columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
				}

				columnLengthsIntArray[actualColumnNumberInObject] = resultSetMetaData.getColumnDisplaySize(actualColumnNumberInObject + 1);

				String columnType = columnTypesStringArray[actualColumnNumberInObject];

				if (!parentFrame.isConnectedToDatabase)
				{
					if (columnType.equals("DATE") && columnLengthsIntArray[actualColumnNumberInObject] < 19)
						columnLengthsIntArray[actualColumnNumberInObject] = 19;
					else if (columnType.equals("TIMESTAMP") && columnLengthsIntArray[actualColumnNumberInObject] < 26)
						columnLengthsIntArray[actualColumnNumberInObject] = 26;
				}

				columnScalesIntArray[actualColumnNumberInObject] = resultSetMetaData.getScale(actualColumnNumberInObject + 1);

				if (columnType.equals("WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "REAL_NUMBER";
				else if (columnType.equals("SIGNED_WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";
				else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0)
				{
					if (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
						columnTypesStringArray[actualColumnNumberInObject] = "WHOLE_NUMBER";
				}
				else if ((columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0) && 
						(!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)))
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";

				columnPrecisionsIntArray[actualColumnNumberInObject] = resultSetMetaData.getPrecision(actualColumnNumberInObject + 1);

				columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] = (resultSetMetaData.isNullable(actualColumnNumberInObject + 1) == 1);

				if ((columnIsNullsAllowedBooleanArray[actualColumnNumberInObject]) || 
						(columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE")));

				if ((DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && (columnPrecisionsIntArray[actualColumnNumberInObject] > 0) && 
						(columnPrecisionsIntArray[actualColumnNumberInObject] < columnLengthsIntArray[actualColumnNumberInObject]))
					columnLengthsIntArray[actualColumnNumberInObject] = columnPrecisionsIntArray[actualColumnNumberInObject];
			}

			int rowNow = 0;

			// Counts up to the comparison cap: 30 rows with a cap of 500 give a 30-row grid, 800
			// rows give 500.
			while (resultSet.next())
			{
				rowNow++;

				if (rowNow >= SystemPreferences.getNumberOfRecordsToSelectForRelationshipComparisons())
					break;
			}

			rowNow = Math.min(rowNow, SystemPreferences.getNumberOfRecordsToSelectForRelationshipComparisons());

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			resultSet.beforeFirst();

			while (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
					if (columnTypesStringArray[(col - 1)].equals("UNSUPPORTED_COLUMN_TYPE"))
						resultsDataArray[rowReturned][(col - 1)] = "UNSUPPORTED_COLUMN_TYPE";
					else
					{
						resultSet.getString(col);

						resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}

				rowReturned++;

				// Copy stops at the same cap, so the grid is never overrun.
				if (rowReturned >= SystemPreferences.getNumberOfRecordsToSelectForRelationshipComparisons())
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Preview grid for a table named by the caller: the same dialect capping, type mapping and
	 * copy loop as runAdHocSelectReturnStringArray, but the default lookup uses the given
	 * schemaName, tableName and columnNamesStringArray instead of frame fields. The cache is
	 * neither read nor written.
	 */
	public static String[][] runSampleSelectReturnStringArrayForAnalysisCenter(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement, String schemaName, String tableName, String[] columnNamesStringArray)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};
		String[] columnTypesStringArray = null;
		boolean[] columnIsNullsAllowedBooleanArray = null;
		String[] columnDefaultValuesStringArray = null;

		closeDatabaseResources();

		boolean isAreDefaultValuesRequired = false;

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			// Same per-dialect preview cap as the other preview methods.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				sampleSelectStatement = "SELECT FIRST " + SystemPreferences.getNumberOfRecordsToPreview() + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				sampleSelectStatement = "SELECT TOP (" + SystemPreferences.getNumberOfRecordsToPreview() + ")" + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);

			resultSet = getStatement().executeQuery(sampleSelectStatement);
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			columnTypesStringArray = new String[numberOfColumns];

			int[] columnLengthsIntArray = new int[numberOfColumns];
			int[] columnScalesIntArray = new int[numberOfColumns];
			int[] columnPrecisionsIntArray = new int[numberOfColumns];

			columnIsNullsAllowedBooleanArray = new boolean[numberOfColumns];
			columnDefaultValuesStringArray = new String[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
			{
				parentFrame.catalogName = resultSetMetaData.getCatalogName(actualColumnNumberInObject + 1);
				parentFrame.schemaName = resultSetMetaData.getSchemaName(actualColumnNumberInObject + 1);

				int sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject + 1);

				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
				{
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
					{
						columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

						break;
					}
					else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
						columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
				}

				columnLengthsIntArray[actualColumnNumberInObject] = resultSetMetaData.getColumnDisplaySize(actualColumnNumberInObject + 1);

				String columnType = columnTypesStringArray[actualColumnNumberInObject];

				if (!parentFrame.isConnectedToDatabase)
				{
					if (columnType.equals("DATE") && columnLengthsIntArray[actualColumnNumberInObject] < 19)
						columnLengthsIntArray[actualColumnNumberInObject] = 19;
					else if (columnType.equals("TIMESTAMP") && columnLengthsIntArray[actualColumnNumberInObject] < 26)
						columnLengthsIntArray[actualColumnNumberInObject] = 26;
				}

				columnScalesIntArray[actualColumnNumberInObject] = resultSetMetaData.getScale(actualColumnNumberInObject + 1);

				if (columnType.equals("WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "REAL_NUMBER";
				else if (columnType.equals("SIGNED_WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";
				else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0)
				{
					if (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
						columnTypesStringArray[actualColumnNumberInObject] = "WHOLE_NUMBER";
				}
				else if ((columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0) && 
						(!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)))
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";

				columnPrecisionsIntArray[actualColumnNumberInObject] = resultSetMetaData.getPrecision(actualColumnNumberInObject + 1);

				columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] = (resultSetMetaData.isNullable(actualColumnNumberInObject + 1) == 1);

				if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
						!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
					isAreDefaultValuesRequired = true;

				if ((DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && (columnPrecisionsIntArray[actualColumnNumberInObject] > 0) && 
						(columnPrecisionsIntArray[actualColumnNumberInObject] < columnLengthsIntArray[actualColumnNumberInObject]))
					columnLengthsIntArray[actualColumnNumberInObject] = columnPrecisionsIntArray[actualColumnNumberInObject];
			}

			int rowNow = 0;

			while (resultSet.next())
			{
				rowNow++;

				if (rowNow >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}

			rowNow = Math.min(rowNow, SystemPreferences.getNumberOfRecordsToPreview());

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			resultSet.beforeFirst();

			while (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
					if (columnTypesStringArray[(col - 1)].equals("UNSUPPORTED_COLUMN_TYPE"))
						resultsDataArray[rowReturned][(col - 1)] = "UNSUPPORTED_COLUMN_TYPE";
					else
					{
						resultSet.getString(col);

						resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}

				rowReturned++;

				if (rowReturned >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		if (isAreDefaultValuesRequired)
		{
			// columnNamesStringArray is read by query column position, so it needs at least as
			// many entries as the query has columns.
			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < columnIsNullsAllowedBooleanArray.length; actualColumnNumberInObject++)
				if (columnTypesStringArray[actualColumnNumberInObject] != null)
					if (columnNamesStringArray[actualColumnNumberInObject] != null)
						if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
								!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
							try
							{
								closeDatabaseResources();

								// Unlike the frame-based variants, the schema is passed to
								// getColumns, so only that schema's table is matched.
								ResultSet defaultValueForColumnResultSet = parentFrame.databaseConnector.getConnection().getMetaData()
										.getColumns(null, schemaName, tableName, columnNamesStringArray[actualColumnNumberInObject]);

								if (defaultValueForColumnResultSet.next())
								{
									columnDefaultValuesStringArray[actualColumnNumberInObject] = defaultValueForColumnResultSet.getString(13);
								}

								defaultValueForColumnResultSet.close();

							}
							catch (SQLException se)
							{
								//$JL-EXC$
								se.printStackTrace();

								columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

								if (columnDefaultValuesStringArray[actualColumnNumberInObject].equals(""))
									if (columnTypesStringArray[actualColumnNumberInObject].equals("STRING"))
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "";
									else if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
											(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
									{
										if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
												(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
											columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
									}
									else
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
							}
						else
						{
							columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

							if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
									(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
							{
								if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
										(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
									columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
							}
							else
								columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
						}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Reads a SELECT into a string grid capped at the preview count without dialect rewriting: the
	 * database may return more rows, but both the counting and the copy loop stop at the cap. Type
	 * mapping and width adjustments run, no defaults are looked up, and the frame's catalog and
	 * schema are left alone.
	 */
	public static String[][] runSampleSelectReturnStringArrayForGenerateData(FindDuplicatesJFrame parentFrame,
			String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};

		closeDatabaseResources();
		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			resultSet = getStatement().executeQuery(sampleSelectStatement);
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			numberOfColumns = resultSet.getMetaData().getColumnCount();

			String[] columnTypesStringArray = new String[numberOfColumns];

			int[] columnLengthsIntArray = new int[numberOfColumns];
			int[] columnScalesIntArray = new int[numberOfColumns];
			int[] columnPrecisionsIntArray = new int[numberOfColumns];

			boolean[] columnIsNullsAllowedBooleanArray = new boolean[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < numberOfColumns; actualColumnNumberInObject++)
			{
				int sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject + 1);

				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
				{
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
					{
						columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

						break;
					}
					else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
						columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
				}

				columnLengthsIntArray[actualColumnNumberInObject] = resultSetMetaData.getColumnDisplaySize(actualColumnNumberInObject + 1);

				String columnType = columnTypesStringArray[actualColumnNumberInObject];

				if (!parentFrame.isConnectedToDatabase)
				{
					if (columnType.equals("DATE") && columnLengthsIntArray[actualColumnNumberInObject] < 19)
						columnLengthsIntArray[actualColumnNumberInObject] = 19;
					else if (columnType.equals("TIMESTAMP") && columnLengthsIntArray[actualColumnNumberInObject] < 26)
						columnLengthsIntArray[actualColumnNumberInObject] = 26;
				}

				columnScalesIntArray[actualColumnNumberInObject] = resultSetMetaData.getScale(actualColumnNumberInObject + 1);

				if (columnType.equals("WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "REAL_NUMBER";
				else if (columnType.equals("SIGNED_WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";
				else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0)
				{
					if (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
						columnTypesStringArray[actualColumnNumberInObject] = "WHOLE_NUMBER";
				}
				else if ((columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0) && 
						(!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)))
					columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";

				columnPrecisionsIntArray[actualColumnNumberInObject] = resultSetMetaData.getPrecision(actualColumnNumberInObject + 1);

				columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] = (resultSetMetaData.isNullable(actualColumnNumberInObject + 1) == 1);

				if ((DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && (columnPrecisionsIntArray[actualColumnNumberInObject] > 0) && 
						(columnPrecisionsIntArray[actualColumnNumberInObject] < columnLengthsIntArray[actualColumnNumberInObject]))
					columnLengthsIntArray[actualColumnNumberInObject] = columnPrecisionsIntArray[actualColumnNumberInObject];
			}

			int rowNow = 0;

			// With no limiting clause the result may be far larger; this loop stops at the preview
			// count, so 10,000 rows with a preview of 100 are counted only to 100.
			while (resultSet.next())
			{
				rowNow++;

				if (rowNow >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}

			rowNow = Math.min(rowNow, SystemPreferences.getNumberOfRecordsToPreview());

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][numberOfColumns];

			int rowReturned = 0;

			resultSet.beforeFirst();

			while (resultSet.next())
			{
				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
					if (columnTypesStringArray[(col - 1)].equals("UNSUPPORTED_COLUMN_TYPE"))
						resultsDataArray[rowReturned][(col - 1)] = "UNSUPPORTED_COLUMN_TYPE";
					else
					{
						resultSet.getString(col);

						resultsDataArray[rowReturned][(col - 1)] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}

				rowReturned++;

				if (rowReturned >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		closeDatabaseResources();

		return resultsDataArray;
	}

	/**
	 * Runs the preview-capped SELECT only to read its metadata and returns the column count plus
	 * one, so a three-column query gives 4. Returns -1 for non-SELECT text, a warning, or any SQL
	 * error, cancelled or not.
	 */
	public static int runSampleSelectReturnNoOfColumns(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return -1;
		}

		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			// Same per-dialect preview cap, so the query fetches little even though only metadata
			// is used.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				sampleSelectStatement = "SELECT FIRST " + SystemPreferences.getNumberOfRecordsToPreview() + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				sampleSelectStatement = "SELECT TOP (" + SystemPreferences.getNumberOfRecordsToPreview() + ")" + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);

			resultSet = getStatement().executeQuery(sampleSelectStatement);

			// Resources are closed before this return, since it skips the close at the method's
			// end.
			int numberOfColumns = resultSet.getMetaData().getColumnCount() + 1;

			closeDatabaseResources();

			return numberOfColumns;

		}
		catch (SQLWarning sqlWarning)
		{
			// A warning closes resources before its dialog and returns -1, unlike most methods
			// here, which carry on after one.
			closeDatabaseResources();
			showWarningMessage(parentFrame, sqlWarning);

			return -1;
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return -1;
			}

			closeDatabaseResources();

		}

		return -1;
	}

	/**
	 * Builds the preview table the frame displays. It loads the connection's type list, runs the
	 * dialect-capped SELECT and derives per column a type name, vendor type and range, width,
	 * scale, nullability, writability and auto-increment, pushing each array to the frame without
	 * the leading record-number slot. Rows get a RECORD_NO value in column 0, defaults are looked
	 * up for required columns, PostgreSQL real columns of scale zero take width and scale from the
	 * data, and the grid and titles become a FindDuplicatesPlainJTable.
	 */
	public static FindDuplicatesPlainJTable runSampleSelectReturnJTable(FindDuplicatesJFrame parentFrame, String sampleSelectStatement)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};
		// Zero-length until the query runs, then replaced with one slot per query column plus one.
		String[] columnTitlesStringArray = new String[numberOfColumns];
		String[] columnTypesStringArray = null;
		String[] columnVendorTypesStringArray = null;
		String[] columnVendorTypesLowerBoundaryStringArray = null;
		String[] columnVendorTypesUpperBoundaryStringArray = null;
		boolean[] columnIsNullsAllowedBooleanArray = null;
		String[] columnDefaultValuesStringArray = null;

		closeDatabaseResources();

		// Rows of DatabaseMetaData.getTypeInfo as strings; field 0 is TYPE_NAME, matched below
		// against each column's vendor type name.
		ArrayList<String[]> dataBaseMetaDataArrayList = new ArrayList<String[]>();

		try
		{
			// A failure here is only printed; the list is then empty or partial and unmatched
			// columns get no vendor range from the type list.
			ResultSet resultSetDatabaseMetaData = parentFrame.databaseConnector.getConnection().getMetaData().getTypeInfo();

			while (resultSetDatabaseMetaData.next())
			{
				String[] records = new String[resultSetDatabaseMetaData.getMetaData().getColumnCount()];

				for (int col = 1; col <= resultSetDatabaseMetaData.getMetaData().getColumnCount(); col++)
				{
					// getObject gives null for SQL NULL, stored as "<null>" like data cells.
					records[(col - 1)] = ((resultSetDatabaseMetaData.getObject(col) == null) ? "<null>" : resultSetDatabaseMetaData.getObject(col).toString());
				}

				dataBaseMetaDataArrayList.add(records);
			}

			resultSetDatabaseMetaData.close();
		}
		catch (SQLWarning sqlWarning)
		{
			//$JL-EXC$
			sqlWarning.printStackTrace();
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();
		}

		int rowReturned = 0;

		boolean isAreDefaultValuesRequired = false;
		ResultSetMetaData resultSetMetaData;
		int sqlColumnType;
		try
		{
			// Ensures nothing from an earlier call holds the shared statement before it is
			// replaced.
			closeDatabaseResources();

			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			// Same per-dialect preview cap as the other preview methods.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				sampleSelectStatement = "SELECT FIRST " + SystemPreferences.getNumberOfRecordsToPreview() + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				sampleSelectStatement = "SELECT TOP (" + SystemPreferences.getNumberOfRecordsToPreview() + ")" + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);

			resultSet = getStatement().executeQuery(sampleSelectStatement);
			resultSetMetaData = resultSet.getMetaData();

			// One more than the query's columns: slot 0 is RECORD_NO, so slot k lines up with JDBC
			// column k and no +1 is needed below. Three query columns A, B, C give titles
			// RECORD_NO, A, B, C.
			numberOfColumns = resultSet.getMetaData().getColumnCount() + 1;

			columnTitlesStringArray = new String[numberOfColumns];
			columnTypesStringArray = new String[numberOfColumns];
			columnVendorTypesStringArray = new String[numberOfColumns];
			columnVendorTypesLowerBoundaryStringArray = new String[numberOfColumns];
			columnVendorTypesUpperBoundaryStringArray = new String[numberOfColumns];

			int[] columnLengthsIntArray = new int[numberOfColumns];
			int[] columnScalesIntArray = new int[numberOfColumns];
			int[] columnPrecisionsIntArray = new int[numberOfColumns];

			columnIsNullsAllowedBooleanArray = new boolean[numberOfColumns];
			columnDefaultValuesStringArray = new String[numberOfColumns];

			boolean[] columnisWritableBooleanArray = new boolean[numberOfColumns];
			boolean[] columnIsAutoIncrementBooleanArray = new boolean[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < columnTitlesStringArray.length; actualColumnNumberInObject++)
				if (actualColumnNumberInObject != 0)
				{
					// Titles are trimmed, upper-cased column names, and the same strings later
					// serve as column names in the default lookup.
					columnTitlesStringArray[actualColumnNumberInObject] = resultSetMetaData.getColumnName(actualColumnNumberInObject).trim().toUpperCase();

					sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject);

					columnVendorTypesStringArray[actualColumnNumberInObject] = resultSetMetaData.getColumnTypeName(actualColumnNumberInObject);

					// Looks for the vendor type name in the type list; on the first match the
					// lower and upper bounds come from SQLColumnTypes using this column's scale
					// and precision. If the last entry is reached without a match, both bounds
					// become "Unknown"; an empty list leaves them null.
					for (int i = 0; i < dataBaseMetaDataArrayList.size(); i++)
					{
						String[] fields = dataBaseMetaDataArrayList.get(i);

						if (fields[0].equals(columnVendorTypesStringArray[actualColumnNumberInObject]))
						{
							columnVendorTypesLowerBoundaryStringArray[actualColumnNumberInObject] = SQLColumnTypes.getVendorLowerBoundaryForType(parentFrame, 
									columnVendorTypesStringArray[actualColumnNumberInObject], resultSetMetaData.getScale(actualColumnNumberInObject), 
									resultSetMetaData.getPrecision(actualColumnNumberInObject));

							columnVendorTypesUpperBoundaryStringArray[actualColumnNumberInObject] = SQLColumnTypes.getVendorUpperBoundaryForType(parentFrame, 
									columnVendorTypesStringArray[actualColumnNumberInObject], resultSetMetaData.getScale(actualColumnNumberInObject), 
									resultSetMetaData.getPrecision(actualColumnNumberInObject));

							break;
						}

						if (i == dataBaseMetaDataArrayList.size() - 1)
						{
							columnVendorTypesLowerBoundaryStringArray[actualColumnNumberInObject] = "Unknown";
							columnVendorTypesUpperBoundaryStringArray[actualColumnNumberInObject] = "Unknown";
						}
					}

					// Same JDBC-code-to-name mapping as the other methods, with
					// UNSUPPORTED_COLUMN_TYPE when nothing matches.
					for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
					{
						if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
						{
							columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

							break;
						}
						else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
							columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
					}

					// Width starts at the display size and is adjusted by the date, timestamp and
					// Ingres rules.
					columnLengthsIntArray[actualColumnNumberInObject] = resultSetMetaData.getColumnDisplaySize(actualColumnNumberInObject);

					String columnType = columnTypesStringArray[actualColumnNumberInObject];

					if (!parentFrame.isConnectedToDatabase)
					{
						if (columnType.equals("DATE") && columnLengthsIntArray[actualColumnNumberInObject] < 19)
							columnLengthsIntArray[actualColumnNumberInObject] = 19;
						else if (columnType.equals("TIMESTAMP") && columnLengthsIntArray[actualColumnNumberInObject] < 26)
							columnLengthsIntArray[actualColumnNumberInObject] = 26;
					}

					columnScalesIntArray[actualColumnNumberInObject] = resultSetMetaData.getScale(actualColumnNumberInObject);

					// Signed promotion runs before the scale rules. The first two scale tests read
					// columnType, captured before promotion, while the later ones read the array.
					// A signed REAL_NUMBER with scale 0 outside PostgreSQL first becomes
					// SIGNED_REAL_NUMBER, then the last rule makes it SIGNED_WHOLE_NUMBER.
					if (columnType.equals("WHOLE_NUMBER") && resultSetMetaData.isSigned(actualColumnNumberInObject))
						columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";
					else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && resultSetMetaData.isSigned(actualColumnNumberInObject))
						columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";

					if (columnType.equals("WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
						columnTypesStringArray[actualColumnNumberInObject] = "REAL_NUMBER";
					else if (columnType.equals("SIGNED_WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
						columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";
					else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0)
					{
						if (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
							columnTypesStringArray[actualColumnNumberInObject] = "WHOLE_NUMBER";
					}
					else if ((columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0) && 
							(!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)))
						columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";

					columnPrecisionsIntArray[actualColumnNumberInObject] = resultSetMetaData.getPrecision(actualColumnNumberInObject);

					columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] = (resultSetMetaData.isNullable(actualColumnNumberInObject) == 1);

					// Writability and auto-increment flags come straight from the driver and are
					// passed to the frame.
					columnisWritableBooleanArray[actualColumnNumberInObject] = resultSetMetaData.isWritable(actualColumnNumberInObject);

					columnIsAutoIncrementBooleanArray[actualColumnNumberInObject] = resultSetMetaData.isAutoIncrement(actualColumnNumberInObject);

					if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
							!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
						isAreDefaultValuesRequired = true;

					if ((DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && 
							(columnPrecisionsIntArray[actualColumnNumberInObject] > 0) && 
							(columnPrecisionsIntArray[actualColumnNumberInObject] < columnLengthsIntArray[actualColumnNumberInObject]))
						columnLengthsIntArray[actualColumnNumberInObject] = columnPrecisionsIntArray[actualColumnNumberInObject];

				}
				else
				{
					// Slot 0 has no JDBC column, so it records catalog and schema from JDBC column
					// 1 on the frame and sets the fixed RECORD_NO title and a width of 10.
					parentFrame.catalogName = resultSetMetaData.getCatalogName(actualColumnNumberInObject + 1);
					parentFrame.schemaName = resultSetMetaData.getSchemaName(actualColumnNumberInObject + 1);

					columnTitlesStringArray[actualColumnNumberInObject] = "RECORD_NO";
					columnLengthsIntArray[actualColumnNumberInObject] = 10;
				}
			// Copies slots 1 to n into arrays of length n, dropping the RECORD_NO slot, so the
			// frame's arrays are indexed by query column from 0.
			String[] modifiedColumnTypesArray = new String[columnTypesStringArray.length - 1];
			String[] modifiedColumnVendorTypesArray = new String[columnVendorTypesStringArray.length - 1];
			String[] modifiedColumnVendorTypesLowerBoundaryArray = new String[columnVendorTypesLowerBoundaryStringArray.length - 1];
			String[] modifiedColumnVendorTypesUpperBoundaryArray = new String[columnVendorTypesUpperBoundaryStringArray.length - 1];
			int[] modifiedColumnLengthsArray = new int[columnTypesStringArray.length - 1];
			int[] modifiedColumnScaleArray = new int[columnTypesStringArray.length - 1];
			boolean[] modifiedIsNullsAllowedArray = new boolean[columnTypesStringArray.length - 1];

			boolean[] modifiedisWritableArray = new boolean[columnTypesStringArray.length - 1];
			boolean[] modifiedIsAutoIncrementArray = new boolean[columnTypesStringArray.length - 1];

			for (int i = 1; i < columnTypesStringArray.length; i++)
			{
				modifiedColumnTypesArray[(i - 1)] = columnTypesStringArray[i];

				modifiedColumnVendorTypesArray[(i - 1)] = columnVendorTypesStringArray[i];
				modifiedColumnVendorTypesLowerBoundaryArray[(i - 1)] = columnVendorTypesLowerBoundaryStringArray[i];
				modifiedColumnVendorTypesUpperBoundaryArray[(i - 1)] = columnVendorTypesUpperBoundaryStringArray[i];
				modifiedColumnLengthsArray[(i - 1)] = columnLengthsIntArray[i];
				modifiedColumnScaleArray[(i - 1)] = columnScalesIntArray[i];
				modifiedIsNullsAllowedArray[(i - 1)] = columnIsNullsAllowedBooleanArray[i];
				modifiedisWritableArray[(i - 1)] = columnisWritableBooleanArray[i];
				modifiedIsAutoIncrementArray[(i - 1)] = columnIsAutoIncrementBooleanArray[i];
			}
			// These setters run before any row is read, so the frame holds the new metadata even
			// if the row reading later fails.
			parentFrame.setColumnTypesStringArray(modifiedColumnTypesArray);
			parentFrame.setColumnVendorTypesStringArray(modifiedColumnVendorTypesArray);
			parentFrame.setColumnVendorTypesLowerBoundaryStringArray(modifiedColumnVendorTypesLowerBoundaryArray);
			parentFrame.setColumnVendorTypesUpperBoundaryStringArray(modifiedColumnVendorTypesUpperBoundaryArray);

			parentFrame.setColumnLengthIntArray(modifiedColumnLengthsArray);
			parentFrame.setColumnScaleIntArray(modifiedColumnScaleArray);
			parentFrame.setIsNullsAllowedBooleanArray(modifiedIsNullsAllowedArray);

			// The same length array goes to the frame as both column lengths and maximum widths.
			parentFrame.setMaxWidthsIntArrays(modifiedColumnLengthsArray);

			parentFrame.setIsColumnWritableBooleanArray(modifiedisWritableArray);
			parentFrame.setIsColumnAutoIncrementBooleanArray(modifiedIsAutoIncrementArray);

			int rowNow = 0;

			// Counting pass stopping at the preview count; the grid is then sized with the
			// RECORD_NO column included.
			while (resultSet.next())
			{
				rowNow++;

				if (rowNow >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}

			rowNow = Math.min(rowNow, SystemPreferences.getNumberOfRecordsToPreview());

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][columnTitlesStringArray.length];

			resultSet.beforeFirst();

			while (resultSet.next())
			{
				// RECORD_NO is the 1-based position in the grid: the third row copied gets "3".
				resultsDataArray[rowReturned][0] = Integer.toString(rowReturned + 1);

				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
					if (columnTypesStringArray[col].equals("UNSUPPORTED_COLUMN_TYPE"))
					{
						resultsDataArray[rowReturned][col] = "UNSUPPORTED_COLUMN_TYPE";
					}
					else
					{
						// Set whenever a supported cell is read; this method never clears it.
						parentFrame.isAtLeastOneSupportedColumnType = true;
						resultSet.getString(col);

						resultsDataArray[rowReturned][col] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}

				rowReturned++;

				if (rowReturned >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		// Slot 0 has a null type, so the RECORD_NO column is skipped and its default stays null
		// until the arraycopy below drops it.
		if (isAreDefaultValuesRequired)
		{
			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < columnIsNullsAllowedBooleanArray.length; actualColumnNumberInObject++)
				if (columnTypesStringArray[actualColumnNumberInObject] != null)
					if (columnTitlesStringArray[actualColumnNumberInObject] != null)
						if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
								!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
							try
							{
								closeDatabaseResources();

								// Looks each column up by the frame's table name and its
								// upper-cased title, with any catalog and schema.
								ResultSet defaultValueForColumnResultSet = parentFrame.databaseConnector.getConnection().getMetaData()
										.getColumns(null, null, parentFrame.tableName, columnTitlesStringArray[actualColumnNumberInObject]);

								if (defaultValueForColumnResultSet.next())
								{
									columnDefaultValuesStringArray[actualColumnNumberInObject] = defaultValueForColumnResultSet.getString(13);
								}

								defaultValueForColumnResultSet.close();

							}
							catch (SQLException se)
							{
								//$JL-EXC$
								se.printStackTrace();

								columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

								if (columnDefaultValuesStringArray[actualColumnNumberInObject].equals(""))
									if (columnTypesStringArray[actualColumnNumberInObject].equals("STRING"))
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "";
									else if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
											(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
									{
										if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
												(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
											columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
									}
									else
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
							}
						else
						{
							columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

							if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
									(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
							{
								if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
										(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
									columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
							}
							else
								columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
						}

			// Drops slot 0 so defaults line up with the other frame arrays; the frame receives
			// defaults only when at least one column needed one.
			String[] modifiedDefaultValuesArray = new String[columnTypesStringArray.length - 1];

			System.arraycopy(columnDefaultValuesStringArray, 1, modifiedDefaultValuesArray, 0, columnTypesStringArray.length - 1);

			parentFrame.setDefaultValuesStringArray(modifiedDefaultValuesArray);
		}

		// On PostgreSQL real columns with scale 0 keep their real type, so width and scale come
		// from the preview values: width starts at 12 and grows to the longest trimmed value that
		// parses as a double, and scale becomes the largest that getScaleOfNumber reports. A value
		// "1234567890123.5" raises the width to 15. The arrays the frame returns are changed in
		// place.
		if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
		{
			for (int i = 0; i < parentFrame.getColumnTypesStringArray().length; i++)
			{
				if ((parentFrame.getColumnTypesStringArray()[i].equals("REAL_NUMBER") || parentFrame.getColumnTypesStringArray()[i].equals("SIGNED_REAL_NUMBER")) && parentFrame.getColumnScaleIntArray()[i] == 0)
				{
					int length = 12;
					int scale = 0;

					for (int j = 0; j < resultsDataArray.length; j++)
					{
						// Bypassing the Record Column
						if (BossCatStrings.parsesToDouble(resultsDataArray[j][i + 1]))
						{
							length = Math.max(length, resultsDataArray[j][i + 1].trim().length());

							scale = Math.max(scale, BossCatNumbers.getScaleOfNumber(resultsDataArray[j][i + 1].trim()));
						}
					}

					parentFrame.getColumnLengthIntArray()[i] = length;

					parentFrame.getColumnScaleIntArray()[i] = scale;
				}
			}
		}

		closeDatabaseResources();

		// The table receives the grid including column 0 and the titles with RECORD_NO first.
		return new FindDuplicatesPlainJTable(parentFrame, resultsDataArray, columnTitlesStringArray);
	}

	/**
	 * Same as runSampleSelectReturnJTable, except that when isSourceRecordFiltersExist is true
	 * each fetched row must pass the column filters to be kept. Accepted rows fill the grid from
	 * the top and the grid is trimmed to them afterwards; since the dialect cap and counting pass
	 * size the grid before filtering, it never holds more rows than were fetched. The frame's
	 * progress number follows the accepted count.
	 */
	public static FindDuplicatesPlainJTable runSampleSelectFilteredReturnJTable(FindDuplicatesJFrame parentFrame, String sampleSelectStatement,
			boolean isSourceRecordFiltersExist, String[] sourceFileFilterOperandsStringArray,
			String[] sourceFileFilterValuesStringArray)
	{
		if (!sampleSelectStatement.trim().toUpperCase().startsWith("SELECT"))
		{
			LoggingFunctions.showMessage(parentFrame, YOU_MUST_SPECIFY_A_VALID_SELECT_STATEMENT + ".",
					INVALID_OR_NOT_A_SELECT_STATEMENT, JOptionPane.ERROR_MESSAGE);

			return null;
		}

		int numberOfColumns = 0;
		int numberOfRows = 0;

		String[][] resultsDataArray = {new String[0]};
		String[] columnTitlesStringArray = new String[numberOfColumns];
		String[] columnTypesStringArray = null;
		String[] columnVendorTypesStringArray = null;
		String[] columnVendorTypesLowerBoundaryStringArray = null;
		String[] columnVendorTypesUpperBoundaryStringArray = null;
		boolean[] columnIsNullsAllowedBooleanArray = null;
		String[] columnDefaultValuesStringArray = null;

		closeDatabaseResources();

		ArrayList<String[]> dataBaseMetaDataArrayList = new ArrayList<String[]>();

		try
		{
			// Type list load as in runSampleSelectReturnJTable; failures are only printed.
			ResultSet resultSetDatabaseMetaData = parentFrame.databaseConnector.getConnection().getMetaData().getTypeInfo();

			while (resultSetDatabaseMetaData.next())
			{
				String[] records = new String[resultSetDatabaseMetaData.getMetaData().getColumnCount()];

				for (int col = 1; col <= resultSetDatabaseMetaData.getMetaData().getColumnCount(); col++)
				{
					records[(col - 1)] = ((resultSetDatabaseMetaData.getObject(col) == null) ? "<null>" : resultSetDatabaseMetaData.getObject(col).toString());
				}

				dataBaseMetaDataArrayList.add(records);
			}

			resultSetDatabaseMetaData.close();
		}
		catch (SQLWarning sqlWarning)
		{
			//$JL-EXC$
			sqlWarning.printStackTrace();
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();
		}

		int rowReturned = 0;

		boolean isAreDefaultValuesRequired = false;
		ResultSetMetaData resultSetMetaData;
		int sqlColumnType;
		try
		{
			closeDatabaseResources();

			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				sampleSelectStatement = "SELECT FIRST " + SystemPreferences.getNumberOfRecordsToPreview() + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				sampleSelectStatement = "SELECT TOP (" + SystemPreferences.getNumberOfRecordsToPreview() + ")" + sampleSelectStatement.substring(sampleSelectStatement.indexOf(" "));
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				sampleSelectStatement = sampleSelectStatement + getRecordCountLimitingClause(parentFrame);

			resultSet = getStatement().executeQuery(sampleSelectStatement);
			resultSetMetaData = resultSet.getMetaData();

			// Slot 0 is reserved for RECORD_NO, so slot k matches JDBC column k.
			numberOfColumns = resultSet.getMetaData().getColumnCount() + 1;

			columnTitlesStringArray = new String[numberOfColumns];
			columnTypesStringArray = new String[numberOfColumns];
			columnVendorTypesStringArray = new String[numberOfColumns];
			columnVendorTypesLowerBoundaryStringArray = new String[numberOfColumns];
			columnVendorTypesUpperBoundaryStringArray = new String[numberOfColumns];

			int[] columnLengthsIntArray = new int[numberOfColumns];
			int[] columnScalesIntArray = new int[numberOfColumns];
			int[] columnPrecisionsIntArray = new int[numberOfColumns];

			columnIsNullsAllowedBooleanArray = new boolean[numberOfColumns];
			columnDefaultValuesStringArray = new String[numberOfColumns];

			boolean[] columnisWritableBooleanArray = new boolean[numberOfColumns];
			boolean[] columnIsAutoIncrementBooleanArray = new boolean[numberOfColumns];

			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < columnTitlesStringArray.length; actualColumnNumberInObject++)
				if (actualColumnNumberInObject != 0)
				{
					columnTitlesStringArray[actualColumnNumberInObject] = resultSetMetaData.getColumnName(actualColumnNumberInObject).trim().toUpperCase();

					sqlColumnType = resultSetMetaData.getColumnType(actualColumnNumberInObject);

					columnVendorTypesStringArray[actualColumnNumberInObject] = resultSetMetaData.getColumnTypeName(actualColumnNumberInObject);

					for (int i = 0; i < dataBaseMetaDataArrayList.size(); i++)
					{
						String[] fields = dataBaseMetaDataArrayList.get(i);

						if (fields[0].equals(columnVendorTypesStringArray[actualColumnNumberInObject]))
						{
							columnVendorTypesLowerBoundaryStringArray[actualColumnNumberInObject] = SQLColumnTypes.getVendorLowerBoundaryForType(parentFrame, 
									columnVendorTypesStringArray[actualColumnNumberInObject], resultSetMetaData.getScale(actualColumnNumberInObject), 
									resultSetMetaData.getPrecision(actualColumnNumberInObject));

							columnVendorTypesUpperBoundaryStringArray[actualColumnNumberInObject] = SQLColumnTypes.getVendorUpperBoundaryForType(parentFrame, 
									columnVendorTypesStringArray[actualColumnNumberInObject], resultSetMetaData.getScale(actualColumnNumberInObject), 
									resultSetMetaData.getPrecision(actualColumnNumberInObject));

							break;
						}

						if (i == dataBaseMetaDataArrayList.size() - 1)
						{
							columnVendorTypesLowerBoundaryStringArray[actualColumnNumberInObject] = "Unknown";
							columnVendorTypesUpperBoundaryStringArray[actualColumnNumberInObject] = "Unknown";
						}
					}

					for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
					{
						if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
						{
							columnTypesStringArray[actualColumnNumberInObject] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

							break;
						}
						else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
							columnTypesStringArray[actualColumnNumberInObject] = "UNSUPPORTED_COLUMN_TYPE";
					}

					columnLengthsIntArray[actualColumnNumberInObject] = resultSetMetaData.getColumnDisplaySize(actualColumnNumberInObject);

					String columnType = columnTypesStringArray[actualColumnNumberInObject];

					if (!parentFrame.isConnectedToDatabase)
					{
						if (columnType.equals("DATE") && columnLengthsIntArray[actualColumnNumberInObject] < 19)
							columnLengthsIntArray[actualColumnNumberInObject] = 19;
						else if (columnType.equals("TIMESTAMP") && columnLengthsIntArray[actualColumnNumberInObject] < 26)
							columnLengthsIntArray[actualColumnNumberInObject] = 26;
					}

					columnScalesIntArray[actualColumnNumberInObject] = resultSetMetaData.getScale(actualColumnNumberInObject);

					// Signed promotion, then the scale rules; the early scale tests use the type
					// captured before promotion, as in runSampleSelectReturnJTable.
					if (columnType.equals("WHOLE_NUMBER") && resultSetMetaData.isSigned(actualColumnNumberInObject))
						columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";
					else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && resultSetMetaData.isSigned(actualColumnNumberInObject))
						columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";

					if (columnType.equals("WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
						columnTypesStringArray[actualColumnNumberInObject] = "REAL_NUMBER";
					else if (columnType.equals("SIGNED_WHOLE_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] > 0)
						columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_REAL_NUMBER";
					else if (columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0)
					{
						if (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
							columnTypesStringArray[actualColumnNumberInObject] = "WHOLE_NUMBER";
					}
					else if ((columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER") && columnScalesIntArray[actualColumnNumberInObject] == 0) && 
							(!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)))
						columnTypesStringArray[actualColumnNumberInObject] = "SIGNED_WHOLE_NUMBER";

					columnPrecisionsIntArray[actualColumnNumberInObject] = resultSetMetaData.getPrecision(actualColumnNumberInObject);

					columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] = (resultSetMetaData.isNullable(actualColumnNumberInObject) == 1);

					columnisWritableBooleanArray[actualColumnNumberInObject] = resultSetMetaData.isWritable(actualColumnNumberInObject);

					columnIsAutoIncrementBooleanArray[actualColumnNumberInObject] = resultSetMetaData.isAutoIncrement(actualColumnNumberInObject);

					if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
							!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
						isAreDefaultValuesRequired = true;

					if ((DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && 
							(columnPrecisionsIntArray[actualColumnNumberInObject] > 0) &&
							(columnPrecisionsIntArray[actualColumnNumberInObject] < columnLengthsIntArray[actualColumnNumberInObject]))
						columnLengthsIntArray[actualColumnNumberInObject] = columnPrecisionsIntArray[actualColumnNumberInObject];
				}
				else
				{
					// Slot 0 takes catalog and schema from JDBC column 1 and gets the fixed
					// RECORD_NO title and width 10.
					parentFrame.catalogName = resultSetMetaData.getCatalogName(actualColumnNumberInObject + 1);
					parentFrame.schemaName = resultSetMetaData.getSchemaName(actualColumnNumberInObject + 1);

					columnTitlesStringArray[actualColumnNumberInObject] = "RECORD_NO";
					columnLengthsIntArray[actualColumnNumberInObject] = 10;
				}

			// Frame arrays drop the RECORD_NO slot so they are indexed by query column from 0.
			String[] modifiedColumnTypesArray = new String[columnTypesStringArray.length - 1];
			String[] modifiedColumnVendorTypesArray = new String[columnVendorTypesStringArray.length - 1];
			String[] modifiedColumnVendorTypesLowerBoundaryArray = new String[columnVendorTypesLowerBoundaryStringArray.length - 1];
			String[] modifiedColumnVendorTypesUpperBoundaryArray = new String[columnVendorTypesUpperBoundaryStringArray.length - 1];
			int[] modifiedColumnLengthsArray = new int[columnTypesStringArray.length - 1];
			int[] modifiedColumnScaleArray = new int[columnTypesStringArray.length - 1];
			boolean[] modifiedIsNullsAllowedArray = new boolean[columnTypesStringArray.length - 1];

			boolean[] modifiedIsWritableArray = new boolean[columnTypesStringArray.length - 1];
			boolean[] modifiedIsAutoIncrementArray = new boolean[columnTypesStringArray.length - 1];

			for (int i = 1; i < columnTypesStringArray.length; i++)
			{
				modifiedColumnTypesArray[(i - 1)] = columnTypesStringArray[i];
				modifiedColumnVendorTypesArray[(i - 1)] = columnVendorTypesStringArray[i];
				modifiedColumnVendorTypesLowerBoundaryArray[(i - 1)] = columnVendorTypesLowerBoundaryStringArray[i];
				modifiedColumnVendorTypesUpperBoundaryArray[(i - 1)] = columnVendorTypesUpperBoundaryStringArray[i];
				modifiedColumnLengthsArray[(i - 1)] = columnLengthsIntArray[i];
				modifiedColumnScaleArray[(i - 1)] = columnScalesIntArray[i];
				modifiedIsNullsAllowedArray[(i - 1)] = columnIsNullsAllowedBooleanArray[i];
				modifiedIsWritableArray[(i - 1)] = columnisWritableBooleanArray[i];
				modifiedIsAutoIncrementArray[(i - 1)] = columnIsAutoIncrementBooleanArray[i];
			}

			parentFrame.setColumnTypesStringArray(modifiedColumnTypesArray);
			parentFrame.setColumnVendorTypesStringArray(modifiedColumnVendorTypesArray);
			parentFrame.setColumnVendorTypesLowerBoundaryStringArray(modifiedColumnVendorTypesLowerBoundaryArray);
			parentFrame.setColumnVendorTypesUpperBoundaryStringArray(modifiedColumnVendorTypesUpperBoundaryArray);

			parentFrame.setColumnLengthIntArray(modifiedColumnLengthsArray);
			parentFrame.setColumnScaleIntArray(modifiedColumnScaleArray);
			parentFrame.setIsNullsAllowedBooleanArray(modifiedIsNullsAllowedArray);

			parentFrame.setMaxWidthsIntArrays(modifiedColumnLengthsArray);

			parentFrame.setIsColumnWritableBooleanArray(modifiedIsWritableArray);
			parentFrame.setIsColumnAutoIncrementBooleanArray(modifiedIsAutoIncrementArray);

			int rowNow = 0;

			while (resultSet.next())
			{
				rowNow++;

				if (rowNow >= SystemPreferences.getNumberOfRecordsToPreview())
					break;
			}

			rowNow = Math.min(rowNow, SystemPreferences.getNumberOfRecordsToPreview());

			numberOfRows = rowNow;
			resultsDataArray = new String[numberOfRows][columnTitlesStringArray.length];

			resultSet.beforeFirst();

			while (resultSet.next())
			{
				resultsDataArray[rowReturned][0] = Integer.toString(rowReturned + 1);

				for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++)
					if (columnTypesStringArray[col].equals("UNSUPPORTED_COLUMN_TYPE"))
					{
						resultsDataArray[rowReturned][col] = "UNSUPPORTED_COLUMN_TYPE";
					}
					else
					{
						parentFrame.isAtLeastOneSupportedColumnType = true;
						resultSet.getString(col);

						resultsDataArray[rowReturned][col] = ((resultSet.wasNull()) || (resultSet.getObject(col) == null) ? "<null>" : resultSet.getObject(col).toString());
					}

				// The filter sees the row without its RECORD_NO cell, so its operand and value
				// arrays are indexed by query column.
				String[] filterCandidateRecord = new String[resultsDataArray[rowReturned].length - 1];

				System.arraycopy(resultsDataArray[rowReturned], 1, filterCandidateRecord, 0, resultsDataArray[rowReturned].length - 1);

				// A rejected row does not advance rowReturned, so the next row overwrites its slot
				// and RECORD_NO numbers stay consecutive across accepted rows. With 40 fetched
				// rows of which 10 pass, the grid is built with 40 slots and trimmed after the
				// loop.
				if (!isSourceRecordFiltersExist ||
						ColumnFilterFunctions.isRecordPassesFilter(parentFrame, filterCandidateRecord, sourceFileFilterOperandsStringArray,
								sourceFileFilterValuesStringArray))
				{
					rowReturned++;

					// Reports the count of accepted rows to the frame after each acceptance.
					parentFrame.setCurrentProcessNumber(rowReturned);

					// Stops once the preview count of rows has been accepted.
					if (rowReturned >= SystemPreferences.getNumberOfRecordsToPreview())
						break;
				}
			}
		}
		catch (SQLWarning sqlWarning)
		{
			showWarningMessage(parentFrame, sqlWarning);
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return null;
			}
		}

		// Keeps the accepted rows from the start, stopping early at the first one whose RECORD_NO
		// cell is null, meaning a slot that was never written. A rejected row left in the next
		// slot is dropped. If every slot is kept, the original array is kept.
		ArrayList<String[]> arrayList = new ArrayList<String[]>();

		for (int i = 0; (i < rowReturned) && (i < resultsDataArray.length) && (resultsDataArray[i][0] != null); i++)
			arrayList.add(resultsDataArray[i]);

		// Rebuilds only when rows were dropped; the new grid reuses the kept row arrays rather
		// than copying cells.
		if (arrayList.size() < resultsDataArray.length)
		{
			resultsDataArray = new String[arrayList.size()][columnTitlesStringArray.length];

			for (int i = 0; i < arrayList.size(); i++)
				resultsDataArray[i] = arrayList.get(i);
		}

		// Default derivation as in runSampleSelectReturnJTable, with the frame receiving the
		// defaults without the RECORD_NO slot.
		if (isAreDefaultValuesRequired)
		{
			for (int actualColumnNumberInObject = 0; actualColumnNumberInObject < columnIsNullsAllowedBooleanArray.length; actualColumnNumberInObject++)
				if (columnTypesStringArray[actualColumnNumberInObject] != null)
					if (columnTitlesStringArray[actualColumnNumberInObject] != null)
						if (!columnIsNullsAllowedBooleanArray[actualColumnNumberInObject] && 
								!columnTypesStringArray[actualColumnNumberInObject].equals("UNSUPPORTED_COLUMN_TYPE"))
							try
							{
								closeDatabaseResources();

								ResultSet defaultValueForColumnResultSet = parentFrame.databaseConnector.getConnection().getMetaData()
										.getColumns(null, null, parentFrame.tableName, columnTitlesStringArray[actualColumnNumberInObject]);

								if (defaultValueForColumnResultSet.next())
								{
									columnDefaultValuesStringArray[actualColumnNumberInObject] = defaultValueForColumnResultSet.getString(13);
								}

								defaultValueForColumnResultSet.close();

							}
							catch (SQLException se)
							{
								//$JL-EXC$
								se.printStackTrace();

								columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

								if (columnDefaultValuesStringArray[actualColumnNumberInObject].equals(""))
									if (columnTypesStringArray[actualColumnNumberInObject].equals("STRING"))
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "";
									else if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
											(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
									{
										if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
												(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
											columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
									}
									else
										columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
							}
						else
						{
							columnDefaultValuesStringArray[actualColumnNumberInObject] = "";

							if ((!columnTypesStringArray[actualColumnNumberInObject].equals("REAL_NUMBER")) && 
									(!columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_REAL_NUMBER")))
							{
								if ((columnTypesStringArray[actualColumnNumberInObject].equals("WHOLE_NUMBER")) || 
										(columnTypesStringArray[actualColumnNumberInObject].equals("SIGNED_WHOLE_NUMBER")))
									columnDefaultValuesStringArray[actualColumnNumberInObject] = "0";
							}
							else
								columnDefaultValuesStringArray[actualColumnNumberInObject] = "0.00";
						}

			String[] modifiedDefaultValuesArray = new String[columnTypesStringArray.length - 1];

			System.arraycopy(columnDefaultValuesStringArray, 1, modifiedDefaultValuesArray, 0, columnTypesStringArray.length - 1);

			parentFrame.setDefaultValuesStringArray(modifiedDefaultValuesArray);
		}

		// Runs over the trimmed grid, so only accepted rows shape the derived widths and scales.
		if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
		{
			for (int i = 0; i < parentFrame.getColumnTypesStringArray().length; i++)
			{
				if ((parentFrame.getColumnTypesStringArray()[i].equals("REAL_NUMBER") || parentFrame.getColumnTypesStringArray()[i].equals("SIGNED_REAL_NUMBER")) && parentFrame.getColumnScaleIntArray()[i] == 0)
				{
					int length = 12;
					int scale = 0;

					for (int j = 0; j < resultsDataArray.length; j++)
					{
						// Bypassing the Record Column of the resultsDataArray through +1
						if (BossCatStrings.parsesToDouble(resultsDataArray[j][i + 1]))
						{
							length = Math.max(length, resultsDataArray[j][i + 1].trim().length());

							scale = Math.max(scale, BossCatNumbers.getScaleOfNumber(resultsDataArray[j][i + 1].trim()));
						}
					}

					parentFrame.getColumnLengthIntArray()[i] = length;

					parentFrame.getColumnScaleIntArray()[i] = scale;
				}
			}
		}

		closeDatabaseResources();

		// The table receives the trimmed grid and the titles with RECORD_NO first.
		return new FindDuplicatesPlainJTable(parentFrame, resultsDataArray, columnTitlesStringArray);
	}

	/**
	 * Executes any non-SELECT statement on the shared statement and returns "" on success or the
	 * wrapped message of any exception. When auto-commit is off it commits after success and rolls
	 * back after failure; a failed rollback is only printed. Callers tell success from failure by
	 * the empty string.
	 */
	public static String performSQLUpdateDeleteInsertOrOtherNonSelectStatement(FindDuplicatesJFrame parentFrame, String sql)
	{
		closeDatabaseResources();
		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			getStatement().executeUpdate(sql);

			// Only an explicit transaction needs the commit; with auto-commit on the update is
			// already final.
			if (!parentFrame.databaseConnector.getConnection().getAutoCommit())
				parentFrame.databaseConnector.getConnection().commit();
		}
		catch (Exception exception)
		{
			try
			{
				// The rollback keeps a failed statement's partial work out of the open
				// transaction; its own failure does not change the returned message.
				if (!parentFrame.databaseConnector.getConnection().getAutoCommit())
					parentFrame.databaseConnector.getConnection().rollback();
			}
			catch (Exception rollbackException)
			{
				//$JL-EXC$
				rollbackException.printStackTrace();
			}

			closeDatabaseResources();

			//$JL-EXC$
			exception.printStackTrace();

			// The message returned is the original exception's, wrapped to the default width with
			// line breaks.
			return GeneralUseFunctions.splitUpMessage(exception.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n");
		}
		closeDatabaseResources();

		return "";
	}

	/**
	 * Builds the suffix the preview methods append to cap rows. Ingres gets "" because it is
	 * capped with FIRST in the head. With a preview of 100, Oracle gets " WHERE ROWNUM <= 100",
	 * and SQL Server and PostgreSQL get " LIMIT 100"; a connection matching none of these checks
	 * gets "", leaving the statement as it was. As the Oracle suffix begins with WHERE, it fits a
	 * statement without its own WHERE.
	 */
	private static String getRecordCountLimitingClause(FindDuplicatesJFrame parentFrame)
	{
		if (!DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
		{
			if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				return " LIMIT " + SystemPreferences.getNumberOfRecordsToPreview();
			else if (!DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
			{
				if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
					return " WHERE ROWNUM <= " + SystemPreferences.getNumberOfRecordsToPreview();
				else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
					return " LIMIT " + SystemPreferences.getNumberOfRecordsToPreview();
			}
		}

		return "";
	}

	/**
	 * Same dialect choice as getRecordCountLimitingClause with the relationship-comparison count:
	 * with 500, Oracle gets " WHERE ROWNUM <= 500" and SQL Server and PostgreSQL " LIMIT 500".
	 */
	private static String getRecordCountLimitingClauseForRelationshipComparisons(FindDuplicatesJFrame parentFrame)
	{
		if (!DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
		{
			if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				return " LIMIT " + SystemPreferences.getNumberOfRecordsToSelectForRelationshipComparisons();
			else if (!DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
			{
				if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
					return " WHERE ROWNUM <= " + SystemPreferences.getNumberOfRecordsToSelectForRelationshipComparisons();
				else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
					return " LIMIT " + SystemPreferences.getNumberOfRecordsToSelectForRelationshipComparisons();
			}
		}

		return "";
	}

	/**
	 * Returns the statement currently shared by the class; it is null between calls once
	 * closeDatabaseResources has run.
	 */
	public static Statement getStatement()
	{
		return statement;
	}

	/**
	 * Private so only this class replaces the shared statement; a replaced statement is not closed
	 * here, which is why callers run closeDatabaseResources first.
	 */
	private static void setStatement(Statement statement)
	{
		ExecuteSQLRunner.statement = statement;
	}

	/**
	 * Replaces the sample cache; passing null makes the next runSampleSelectReturnStringArray or
	 * runAdHocSelectReturnStringArray run its query again.
	 */
	public static void setStoredResultsArray(String[][] storedResultsArray)
	{
		ExecuteSQLRunner.storedResultsArray = storedResultsArray;
	}

	/**
	 * Reads one row of schemaName.tableName in the connected dialect to fill the frame's column
	 * metadata arrays directly: names, type names, vendor type names, lengths, scales and
	 * nullability, each sized to the table's column count. Returns true on success, false on a
	 * warning or an uncancelled SQL error, and true after a cancelled failure, when the arrays may
	 * be partly filled.
	 */
	public static boolean getTableColumnDetailsForAnalysisCenter(FindDuplicatesJFrame parentFrame, String schemaName, String tableName)
	{
		closeDatabaseResources();

		try
		{
			setStatement(parentFrame.databaseConnector.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));

			String sampleSelectStatement = "";

			String localSchemaName = schemaName.equals("") ? "" : schemaName;

			// Each dialect caps the read at one row; only metadata is used, so no row is fetched.
			if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
				sampleSelectStatement = "SELECT FIRST 1 * FROM " + localSchemaName + "." + tableName;
			else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				sampleSelectStatement = "SELECT * FROM " + localSchemaName + "." + tableName + " LIMIT 1";
			else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				sampleSelectStatement = "SELECT TOP (1) * FROM [" + schemaName + "].[" + tableName + "]";
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				sampleSelectStatement = "SELECT * FROM \"" + localSchemaName + "\".\"" + tableName + "\"" + " WHERE ROWNUM = 1";
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				sampleSelectStatement = "SELECT * FROM \"" + localSchemaName + "\".\"" + tableName + "\"" + " LIMIT 1";

			resultSet = getStatement().executeQuery(sampleSelectStatement);
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			// The frame's arrays are replaced before any column is read, so a failure part way
			// leaves new arrays whose later entries hold default values.
			parentFrame.columnNamesStringArray = new String[resultSetMetaData.getColumnCount()];
			parentFrame.columnTypesStringArray = new String[resultSetMetaData.getColumnCount()];
			parentFrame.columnVendorTypesStringArray = new String[resultSetMetaData.getColumnCount()];
			parentFrame.columnVendorTypesLowerBoundaryStringArray = new String[resultSetMetaData.getColumnCount()];
			parentFrame.columnVendorTypesUpperBoundaryStringArray = new String[resultSetMetaData.getColumnCount()];

			parentFrame.columnLengthIntArray = new int[resultSetMetaData.getColumnCount()];
			parentFrame.columnScaleIntArray = new int[resultSetMetaData.getColumnCount()];

			parentFrame.isNullsAllowedBooleanArray = new boolean[resultSetMetaData.getColumnCount()];
			parentFrame.isNumberSignedBooleanArray = new boolean[resultSetMetaData.getColumnCount()];

			int[] columnPrecisionsIntArray = new int[resultSetMetaData.getColumnCount()];

			for (int i = 0; i < resultSetMetaData.getColumnCount(); i++)
			{
				// Names are trimmed and upper-cased, matching the titles the JTable builders
				// produce.
				parentFrame.columnNamesStringArray[i] = resultSetMetaData.getColumnName(i + 1).trim().toUpperCase();
				// The vendor type name is stored for display; no range is looked up for it in this
				// method.
				parentFrame.columnVendorTypesStringArray[i] = resultSetMetaData.getColumnTypeName(i + 1);

				int sqlColumnType = resultSetMetaData.getColumnType(i + 1);

				for (int j = 0; j < SQLColumnTypes.getSqlColumnTypesObjectArray().length; j++)
				{
					if (((Integer) SQLColumnTypes.getSqlColumnTypesObjectArray()[j][0]).intValue() == sqlColumnType)
					{
						parentFrame.columnTypesStringArray[i] = SQLColumnTypes.getSqlColumnTypesObjectArray()[j][1].toString();

						break;
					}
					else if (j == SQLColumnTypes.getSqlColumnTypesObjectArray().length - 1)
						parentFrame.columnTypesStringArray[i] = "UNSUPPORTED_COLUMN_TYPE";
				}

				parentFrame.columnLengthIntArray[i] = resultSetMetaData.getColumnDisplaySize(i + 1);

				String columnType = parentFrame.columnTypesStringArray[i];

				if (!parentFrame.isConnectedToDatabase)
				{
					if (columnType.equals("DATE") && parentFrame.columnLengthIntArray[i] < 19)
						parentFrame.columnLengthIntArray[i] = 19;
					else if (columnType.equals("TIMESTAMP") && parentFrame.columnLengthIntArray[i] < 26)
						parentFrame.columnLengthIntArray[i] = 26;
				}

				parentFrame.columnScaleIntArray[i] = resultSetMetaData.getScale(i + 1);

				// Three rounds of adjustment with no PostgreSQL exception, so a REAL type with
				// scale 0 becomes whole here on every database. The tests on columnType use the
				// type mapped before any change. A signed WHOLE_NUMBER with scale 0 ends as
				// SIGNED_WHOLE_NUMBER; a signed REAL_NUMBER with scale 2 ends as
				// SIGNED_REAL_NUMBER.
				if (columnType.equals("WHOLE_NUMBER") && parentFrame.columnScaleIntArray[i] > 0)
					parentFrame.columnTypesStringArray[i] = "REAL_NUMBER";
				else if (parentFrame.columnTypesStringArray[i].equals("REAL_NUMBER") && parentFrame.columnScaleIntArray[i] == 0)
					parentFrame.columnTypesStringArray[i] = "WHOLE_NUMBER";

				if (columnType.equals("WHOLE_NUMBER") && resultSetMetaData.isSigned(i + 1))
					parentFrame.columnTypesStringArray[i] = "SIGNED_WHOLE_NUMBER";
				else if (parentFrame.columnTypesStringArray[i].equals("REAL_NUMBER") && resultSetMetaData.isSigned(i + 1))
					parentFrame.columnTypesStringArray[i] = "SIGNED_REAL_NUMBER";

				if (columnType.equals("WHOLE_NUMBER") && parentFrame.columnScaleIntArray[i] > 0)
					parentFrame.columnTypesStringArray[i] = "REAL_NUMBER";
				else if (columnType.equals("SIGNED_WHOLE_NUMBER") && parentFrame.columnScaleIntArray[i] > 0)
					parentFrame.columnTypesStringArray[i] = "SIGNED_REAL_NUMBER";
				else if (parentFrame.columnTypesStringArray[i].equals("REAL_NUMBER") && parentFrame.columnScaleIntArray[i] == 0)
					parentFrame.columnTypesStringArray[i] = "WHOLE_NUMBER";
				else if (parentFrame.columnTypesStringArray[i].equals("SIGNED_REAL_NUMBER") && parentFrame.columnScaleIntArray[i] == 0)
					parentFrame.columnTypesStringArray[i] = "SIGNED_WHOLE_NUMBER";

				columnPrecisionsIntArray[i] = resultSetMetaData.getPrecision(i + 1);
				parentFrame.isNullsAllowedBooleanArray[i] = (resultSetMetaData.isNullable(i + 1) == 1);

				columnPrecisionsIntArray[i] = resultSetMetaData.getPrecision(i + 1);
				parentFrame.isNullsAllowedBooleanArray[i] = (resultSetMetaData.isNullable(i + 1) == 1);

				// On Ingres a positive precision below the display size becomes the width: display
				// 40 with precision 12 gives 12.
				if ((DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && 
						(columnPrecisionsIntArray[i] > 0) && 
						(columnPrecisionsIntArray[i] < parentFrame.columnLengthIntArray[i]))
					parentFrame.columnLengthIntArray[i] = columnPrecisionsIntArray[i];
			}

		}
		catch (SQLWarning sqlWarning)
		{
			closeDatabaseResources();

			// A warning closes resources first and returns false, unlike the preview methods,
			// which carry on after one.
			showWarningMessage(parentFrame, sqlWarning);

			return false;
		}
		catch (SQLException sqlException)
		{
			//$JL-EXC$
			sqlException.printStackTrace();

			closeDatabaseResources();

			// A cancelled failure skips the dialog and falls through to the close and the true
			// below.
			if (!parentFrame.isProcessCancelledByUser())
			{
				showErrorMessage(parentFrame, sqlException);

				return false;
			}
		}

		closeDatabaseResources();

		// Reached after success or a cancelled failure; the frame's arrays hold whatever was
		// filled.
		return true;
	}
}
