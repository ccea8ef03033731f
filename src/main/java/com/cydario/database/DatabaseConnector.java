/*
 * Holds one JDBC Connection and reads database metadata through it, turning tables, schemas,
 * columns, column types, keys and supported types into String arrays. makeConnection opens the
 * shared connection and records the URL, the user and a database label. Every other method that
 * calls JDBC, apart from closeConnection, uses the field without a null check, so it must run
 * after a successful makeConnection and before closeConnection. Each metadata method follows one
 * path: query DatabaseMetaData, copy the chosen columns into a list with SQL NULL as "", close the
 * result set, print any SQLException and show a dialog, commit when auto-commit is off, then
 * convert the list. SQLExceptions never reach the caller; a failure shows up as an empty or
 * partial result, or as null from the methods that return null when nothing was read.
 */
package com.cydario.database;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.system.SystemConstants;
import com.cydario.logging.LoggingFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 *
 * Utility Functions that connect to and use a database.
 *
 */

public final class DatabaseConnector
{
    /**
     * Texts for the dialogs of getDatabaseTableAndColumnDetails; each is followed by the four name
     * patterns the caller passed, then by the driver message wrapped at the system width.
     */
    private static final String THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_COLUMNS_BASED_ON_THE_FOLLOWING = "The following error occurred when trying to get a list of tables and columns based on the following : ";
    private static final String THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_COLUMNS_BASED_ON_THE_FOLLOWING = "The following warning occurred when trying to get a list of tables and columns based on the following : ";
    /**
     * Dialog titles: DATABASE_WARNING goes with INFORMATION_MESSAGE dialogs raised from a caught
     * SQLWarning, and DATABASE_ERROR goes with ERROR_MESSAGE dialogs raised from any other
     * SQLException.
     */
    private static final String DATABASE_WARNING = "Database Warning";
    private static final String DATABASE_ERROR = "Database Error";
    /**
     * JDBC table type name, matched against TABLE_TYPE by getTables, so views and other object
     * types are left out of every listing that passes it.
     */
    private static final String TABLE = "TABLE";
    /**
     * The tables-and-views texts head the dialogs of most lookups here, including the column,
     * column type and supported type lookups, not only the table listings.
     */
    private static final String THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS = "The following warning occurred when trying to get a list of tables and views.";
    private static final String THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS = "The following error occurred when trying to get a list of tables and views.";
    /**
     * The imported and exported key texts are used only by getListOfImportedKeys and
     * getListOfExportedKeys respectively.
     */
    private static final String THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_IMPORTED_KEYS = "The following error occurred when trying to get a list of imported keys.";
    private static final String THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_IMPORTED_KEYS = "The following warning occurred when trying to get a list of imported keys.";
    private static final String THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_EXPORTED_KEYS = "The following error occurred when trying to get a list of exported keys.";
    private static final String THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_EXPORTED_KEYS = "The following warning occurred when trying to get a list of exported keys.";
    /**
     * These two texts are shown by both getListOfSchemas and the no-argument getListOfTables.
     */
    private static final String THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES = "The following warning occurred when trying to get a list of tables.";
    private static final String THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES = "The following error occurred when trying to get a list of tables.";
    /**
     * getTypeInfo shows this text in both its warning dialog and its error dialog.
     */
    private static final String THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_SUPPORTED_DATA_TYPES = "The following error occurred when trying to get a list of supported data types.";

    /**
     * Connection texts: CONNECTION_COULD_NOT_BE_MADE serves as both the dialog title and the first
     * line of the message, which is followed by the URL as the caller gave it.
     */
    private static final String DATABASE_CONNECTION_WARNING = "Database Connection Warning";
    private static final String THE_FOLLOWING_WARNING_WAS_GENERATED_WHILST_CONNECTING_TO_THE_DATABASE = "The following warning was generated whilst connecting to the database : ";
    private static final String DATABASE_URL = "Database URL";
    private static final String CONNECTION_COULD_NOT_BE_MADE = "Connection Could Not Be Made";

    /**
     * Property keys appended to the URL by makeConnection: the DBMS_ pair is used by its first
     * branch, USER and PASSWORD by the second and third branches.
     */
    private static final String PASSWORD = "password";
    private static final String USER = "user";
    private static final String DBMS_PASSWORD = "dbms_password";
    private static final String DBMS_USER = "dbms_user";
    /**
     * Combined with TABLE in the getTables calls that include system tables; the space is part of
     * the JDBC type name and must be kept.
     */
    private static final String SYSTEM_TABLE = "SYSTEM TABLE";

    /**
     * Shared by every method; null until makeConnection succeeds and null again after
     * closeConnection. A failed connect leaves it null, so a later makeConnection tries again.
     */
    private Connection connection = null;
    /**
     * hostURL and userName hold the arguments of the last makeConnection that found no open
     * connection; they are set before the connect attempt, so they keep those values when it
     * fails, and closeConnection leaves them unchanged.
     */
    private String hostURL;
    private String userName;
    /**
     * Set only after DriverManager has returned a connection, to a label chosen from the URL
     * prefix; it keeps its earlier value when a connect fails or the prefix is not recognised.
     */
    private String hostDatabaseType;

    /**
     * Clear Connection
     */
    private void clearConnectionInternal()
    {
        // Only the field is dropped. closeConnection calls this from its finally block, so the
        // field is null even when close() fails, which lets makeConnection open a new connection
        // later.
        this.connection = null;
    }

    /**
     * Returns The Connection Value Used To Hold The Connection
     * To The Database Being Searched.
     *
     * @return  Connection
     */
    public Connection getConnection()
    {
        // Returns the shared object itself, or null before makeConnection or after
        // closeConnection. Work done through it shares the transaction that the metadata methods
        // commit when auto-commit is off.
        return this.connection;
    }
   
    /**
     * Get List Of Table Names For A Schema
     *
     * @return (List of Tables)
     */
    public final String[] getListOfTables(String schemaName)
    {
        // Declared outside the try so that both handlers can close a result set that was opened
        // before the failure.
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);

        try
        {
            // The catalog is the connection's current one; schemaName is a JDBC pattern, and null
            // leaves the schema unfiltered. A null table pattern lists every table. Column 3 of
            // the getTables result is TABLE_NAME.
            resultSet = connection.getMetaData().getTables(connection.getCatalog(), schemaName, null, new String[]{TABLE,SYSTEM_TABLE});

            while (resultSet.next())
            {
                // A SQL NULL name becomes "", so the list never holds null; names keep the order
                // in which the driver returns rows.
                String tableName = resultSet.getObject(3) == null ? "" : resultSet.getObject(3).toString();
                arrayList.add(tableName);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            // SQLWarning extends SQLException, so this handler must stay ahead of the general one.
            // A warning gets an information dialog and any other failure an error dialog; in both
            // cases the names read before the failure are still returned.
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            // resultSet is still null when getMetaData or getTables itself failed; otherwise it
            // may be open because the failure came while rows were being read.
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            // With auto-commit off, this commit ends the transaction the metadata call ran in. It
            // also commits anything else left uncommitted on the shared connection. A failure here
            // is only printed.
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // An empty list gives a zero-length array, never null, so callers can loop over the result
        // without a null check.
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * Get List Of Table Names (Of Type TABLE Only) For A Schema
     *
     * @return (List of Tables)
     */
    public final String[] getListOfTablesForThisSchemaOnly(String schemaName)
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);

        try
        {
            // Same as getListOfTables(String) except that only the TABLE type is requested, so
            // system tables in the schema are left out.
            resultSet = connection.getMetaData().getTables(connection.getCatalog(), schemaName, null, new String[]{TABLE});

            while (resultSet.next())
            {
                String tableName = resultSet.getObject(3) == null ? "" : resultSet.getObject(3).toString();
                arrayList.add(tableName);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        return BossCatArrays.toStringArray(arrayList);
    }
    
    /**
     * Get List Of Schemas And Table Names
     *
     * @return (List of Tables)
     */
    public final String[][] getListOfSchemasAndTables(String schemaName, String tableName)
    {
        ResultSet resultSet = null;
        ArrayList<String[]>  arrayList = new ArrayList<String[]>(10);

        try
        {
            // An empty tableName becomes null, which JDBC treats as every table; any other value
            // is a pattern in which % and _ are wildcards. tableName must not be null, since
            // equals is called on it.
            resultSet = connection.getMetaData().getTables(connection.getCatalog(), schemaName, tableName.equals("") ? null : tableName, new String[]{TABLE, SYSTEM_TABLE});

            while (resultSet.next())
            {
                String[] schemaAndTable = new String[2];
                // Each row is a fresh pair {TABLE_SCHEM, TABLE_NAME} taken from columns 2 and 3,
                // for example {"app", "orders"}; a null schema becomes "".
                schemaAndTable[0] = resultSet.getObject(2) == null ? "" : resultSet.getObject(2).toString();
                schemaAndTable[1] = resultSet.getObject(3) == null ? "" : resultSet.getObject(3).toString();
                arrayList.add(schemaAndTable);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        // Ends the metadata transaction when auto-commit is off, as in the other lookups; any
        // failure is only printed.
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // No rows gives a zero-length outer array, not null.
        if (arrayList.size() == 0)
        {
            return new String[0][];
        }
        // The preallocated two-slot rows are replaced by the pairs from the list, so each returned
        // row is the very array built in the loop.
        String[][] returnString = new String[arrayList.size()][2];
        for (int i=0;i<arrayList.size();i++)
        {
            returnString[i] = arrayList.get(i);
        }
        return returnString;
    }

    /**
     * Get List Of Columns From Database For A Specific Table, In Ordinal Position Order
     *
     * @return (List of Columns)
     */
    public final String[] getListOfColumnsForTable(String schemaName, String tableName)
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);
        // Highest ORDINAL_POSITION seen. -1 means no column was read; after reading, it gives how
        // many leading slots of the list are kept.
        int maxOrdinalPosition = -1;

        try
        {
            // The 1024 empty placeholders let each column be stored at index ORDINAL_POSITION - 1,
            // whatever order the driver returns rows in. Ordinal positions must therefore lie
            // between 1 and 1024.
            for (int i=0;i<1024;i++)
            {
                arrayList.add("");
            }
            // A null column pattern returns every column of the table. Column 4 is COLUMN_NAME and
            // column 17 is ORDINAL_POSITION.
            resultSet = connection.getMetaData().getColumns(connection.getCatalog(),schemaName,tableName,null);
            int i=0;
            // next() runs before the counter test, so at most 1023 rows are stored; the 1024th row
            // is fetched but not used.
            while ( (resultSet.next()) && (++i<1024) )
            {
                String databaseColumnName = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                String ordinalPosition = resultSet.getObject(17) == null ? "" : resultSet.getObject(17).toString();
                // ORDINAL_POSITION must be a number; it is parsed once to raise the maximum and
                // again to pick the slot.
                maxOrdinalPosition = Math.max(maxOrdinalPosition, Integer.parseInt(ordinalPosition));
                arrayList.set((Integer.parseInt(ordinalPosition)-1), databaseColumnName);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // No columns found, so remove all placeholder entries
        if (maxOrdinalPosition < 0)
        {
            maxOrdinalPosition = 0;
        }
        // Removing index maxOrdinalPosition, 1024 - maxOrdinalPosition times, keeps exactly the
        // first maxOrdinalPosition slots. For ordinals 1, 2 and 4 the maximum is 4, so 1020
        // removals leave four entries, and the entry for position 3 stays "". With no columns, all
        // 1024 are removed.
        for (int i=maxOrdinalPosition;i<1024;i++)
        {
            arrayList.remove(maxOrdinalPosition);
        }
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        return BossCatArrays.toStringArray(arrayList);
    }


    /**
     * Get List Of Generic Column Types From Database For A Specific Table.
     *
     * @return (List of Columns)
     */
    public final String[] getListOfColumnTypesForTable(String schemaName, String tableName, String[] columnTitles, FindDuplicatesJFrame parentFrame)
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);

        try
        {
            // One placeholder per title, so the result lines up index for index with the caller's
            // columnTitles; a title with no matching column keeps "". An empty columnTitles gives
            // an empty result.
            for (int i=0;i<columnTitles.length;i++)
            {
                arrayList.add("");
            }
            // Every column of the table is read, whatever columnTitles holds; column 6 is
            // TYPE_NAME, the driver's own name for the type.
            resultSet = connection.getMetaData().getColumns(connection.getCatalog(), schemaName, tableName, null);
            while (resultSet.next())
            {
                String columnName = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                String columnTypeName = resultSet.getObject(6) == null ? "" : resultSet.getObject(6).toString();

                // Names are matched ignoring case and surrounding spaces. Columns absent from
                // columnTitles are skipped, and if two database names match the same title, the
                // later row overwrites the earlier one.
                int positionInColumnTitles = getPositionInColumnTitles(columnName, columnTitles);
                if (positionInColumnTitles >= 0)
                {
                    // SQLColumnTypes maps the vendor type name, with the frame passed along, to
                    // the value stored at the title's index.
                    arrayList.set(positionInColumnTitles, SQLColumnTypes.getFindDuplicatesDataType(columnTypeName, parentFrame));
                }
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * This method returns the position in the columnTitles array given a column name.
     * If no position is found, then the value -1 is returned.
     *
     * @param String columnName
     * @param String[] columnTitles
     * @return int
     */
    private int getPositionInColumnTitles(String columnName, String[] columnTitles)
    {
        // Linear scan in which the first title that is equal after lowercasing and trimming wins;
        // for example, title "Name " matches column "NAME" and its index is returned. Returns -1
        // when nothing matches and for an empty array. columnName and each title must be non-null.
        for (int i=0;i< columnTitles.length;i++)
        {
            if (columnName.toLowerCase().trim().equals(columnTitles[i].toLowerCase().trim()))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Get List Of Vendor Column Types From Database For A Specific Table
     *
     * @return (List of Columns)
     */
    public final String[] getListOfVendorColumnTypesForTable(String schemaName, String tableName, String[] columnTitles)
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);

        // The placeholders are added before any JDBC call, so a failed query still returns one ""
        // per title.
        for (int i=0;i<columnTitles.length;i++)
        {
            arrayList.add("");
        }

        try
        {
            resultSet = connection.getMetaData().getColumns(connection.getCatalog(),schemaName,tableName,null);
            while (resultSet.next())
            {
                String columnName = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                String databaseVendorColumnTypeName = resultSet.getObject(6) == null ? "" : resultSet.getObject(6).toString();
                
                int positionInColumnTitles = getPositionInColumnTitles(columnName,columnTitles);

                if (positionInColumnTitles >= 0)
                {
                    // The raw TYPE_NAME is stored as the driver reports it, without the mapping
                    // used by getListOfColumnTypesForTable.
                    arrayList.set(positionInColumnTitles, databaseVendorColumnTypeName);
                }
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * Get List Of Columns From Database For A Specific Table.
     * Only Supported Column Types WILL BE Returned.
     *
     * @return (List of Columns)
     */
    public final String[] getListOfSupportedColumnsForTable(String schemaName, String tableName)
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);
        int maxOrdinalPosition = -1;

        try
        {
            // Same placement scheme as getListOfColumnsForTable: each kept column goes to slot
            // ORDINAL_POSITION - 1, with positions limited to 1 to 1024.
            for (int i=0;i<1024;i++)
            {
                arrayList.add("");
            }
            resultSet = connection.getMetaData().getColumns(connection.getCatalog(),schemaName,tableName,null);
            int i = 0;
            while ( (resultSet.next()) && (++i<1024) )
            {
                String databaseColumnName = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                // DATA_TYPE, column 5, is a java.sql.Types code; a SQL NULL becomes -1, which is
                // passed to the mapper like any other code.
                int databaseColumnType = resultSet.getObject(5) == null ? -1 : resultSet.getInt(5);
                // Columns whose code maps to UNSUPPORTED_COLUMN_TYPE leave their slot "" and do
                // not raise the maximum. With ordinals 1 supported, 2 unsupported and 3 supported,
                // the result is {a, "", c}; if only 3 were unsupported, it would be {a, b},
                // because trailing slots are trimmed.
                if (!(SQLColumnTypes.getFindDuplicatesDataType(databaseColumnType).equals("UNSUPPORTED_COLUMN_TYPE")))
                {
                    String ordinalPosition = resultSet.getObject(17) == null ? "" : resultSet.getObject(17).toString();
                    maxOrdinalPosition = Math.max(maxOrdinalPosition, Integer.parseInt(ordinalPosition));
                    arrayList.set((Integer.parseInt(ordinalPosition)-1), databaseColumnName);
                }
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // No supported columns found, so remove all placeholder entries
        if (maxOrdinalPosition < 0)
        {
            maxOrdinalPosition = 0;
        }
        // Keeps the first maxOrdinalPosition slots, as in getListOfColumnsForTable; with no
        // supported columns, every placeholder is removed.
        for (int i=maxOrdinalPosition;i<1024;i++)
        {
            arrayList.remove(maxOrdinalPosition);
        }
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * Get List Of Distinct Column Names From Database
     *
     * @return (List of Columns)
     */
    public final String[] getListOfColumns()
    {
        ResultSet resultSet = null;
        // The TreeSet drops duplicate names, so a column name used in many tables appears once,
        // and it keeps them in natural String order, with uppercase letters before lowercase.
        TreeSet<String> treeSet = new TreeSet<String>();
        int maxOrdinalPosition = -1;

        try
        {
            // A null catalog and "%" for every other argument list all columns. At most 1023 rows
            // are read before duplicates are dropped.
            resultSet = connection.getMetaData().getColumns(null,"%","%","%");
            int i = 0;
            while ( (resultSet.next()) && (++i<1024) )
            {
                String databaseColumnName = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                String ordinalPosition = resultSet.getObject(17) == null ? "" : resultSet.getObject(17).toString();
                maxOrdinalPosition = Math.max(maxOrdinalPosition, Integer.parseInt(ordinalPosition));

                treeSet.add(databaseColumnName);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // An empty set, from no columns or a failed query, gives a zero-length array.
        if (treeSet.size() == 0)
        {
            return new String[0];
        }
        return BossCatArrays.toStringArray(treeSet);
    }

    /**
     * Get List Of Column Names And Column Sizes From Database For A Specific Table
     *
     * @return (List of Columns)
     */
    public final String[][] getListOfColumnsAndLengthsForTable(String schemaName, String tableName)
    {
        ResultSet resultSet = null;
        // Flat list with two entries per column, name then size, paired up again at the end.
        ArrayList<String> arrayList = new ArrayList<String>(10);
        try
        {
            resultSet = connection.getMetaData().getColumns(connection.getCatalog(),schemaName,tableName,null);
            while ( resultSet.next() )
            {
                String databaseColumnName = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                // Column 7 is COLUMN_SIZE, kept as text; a SQL NULL becomes "".
                String databaseColumnLength = resultSet.getObject(7) == null ? "" : resultSet.getObject(7).toString();
                arrayList.add(databaseColumnName);
                arrayList.add(databaseColumnLength);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // Unlike most lookups here, no columns or a failed query gives null rather than an empty
        // array, so callers must test for null.
        if (arrayList.size() == 0)
        {
            return null;
        }
        // Entries alternate name and size, so pair j takes entries 2j and 2j+1: [ID, 10, NAME, 50]
        // becomes {{ID, 10}, {NAME, 50}}. Pairs keep the driver's row order, not ordinal order.
        String[][] returnString = new String[arrayList.size()/2][2];
        for (int i=0,j=0;i<arrayList.size();i+=2,j++)
        {
            returnString[j][0] = arrayList.get(i);
            returnString[j][1] = arrayList.get(i+1);
        }
        return returnString;
    }

    /**
     * Make A Connection To The Database, If Not Already Connected
     *
     * @return (boolean)
     */
    public final boolean makeConnection(String databaseURL, String username, String password)
    {
        // An open connection is kept and true is returned at once; the arguments are then ignored,
        // so connecting elsewhere needs closeConnection first.
        if (this.connection == null)
        {
            // The URL and user name are recorded before the attempt, so they hold these values
            // even when the connection fails or the prefix is not recognised.
            setHostURL(databaseURL);
            setUserName(username);
            // The builder starts as the caller's URL. In the first three branches the credentials
            // are appended to it as URL properties; in the last two they are passed to
            // DriverManager as separate arguments.
            StringBuilder connectionString = new StringBuilder(databaseURL);

            try
            {
                // Prefix tests are case-sensitive and checked in this order. This branch appends
                // ";dbms_user=<user>;" and then "dbms_password=<password>" when a password is
                // given, for example URL + ";dbms_user=u;dbms_password=p". The user key is added
                // even when the user name is empty.
                if (databaseURL.startsWith("jdbc:ingres"))
                {
                    // Combine User ID & Password
                    connectionString.append(";").append(DBMS_USER).append("=").append(username);
                    connectionString.append(";");
                    if (!password.equals(""))
                    {
                        connectionString.append(DBMS_PASSWORD).append("=").append(password);
                    }
                    this.connection = DriverManager.getConnection(connectionString.toString());
                    setHostDatabaseType("Ingres");
                }
                else if (databaseURL.startsWith("jdbc:mysql"))
                {
                    // Combine User ID & Password
                    if (!username.equals(""))
                    {
                        // The user opens a query string with "?" and the password is joined with
                        // "&", giving URL + "?user=u&password=p". Each is added only when
                        // non-empty, and the URL is expected to carry no query string of its own.
                        connectionString.append("?").append(USER).append("=").append(username);
                    }
                    if (!password.equals(""))
                    {
                        connectionString.append("&").append(PASSWORD).append("=").append(password);
                    }
                    this.connection = DriverManager.getConnection(connectionString.toString());
                    setHostDatabaseType("MySQL");
                }
                else if (databaseURL.startsWith("jdbc:sqlserver"))
                {
                    // Combine User ID & Password
                    if (!username.equals(""))
                    {
                        // The pairs are appended straight after the URL, each closed with ";", so
                        // a URL ending in ";" such as "...;databaseName=d;" becomes
                        // "...;databaseName=d;user=u;password=p;".
                        connectionString.append(USER).append("=").append(username).append(";");
                    }
                    if (!password.equals(""))
                    {
                        connectionString.append(PASSWORD).append("=").append(password).append(";");
                    }
                    this.connection = DriverManager.getConnection(connectionString.toString());
                    setHostDatabaseType("Microsoft SQL Server");
                }
                else if (databaseURL.startsWith("jdbc:oracle"))
                {
                    // This branch and the next pass user and password as separate arguments, so
                    // the URL is used unchanged.
                    this.connection = DriverManager.getConnection(connectionString.toString(), username, password);
                    setHostDatabaseType("Oracle");
                }
                else if (databaseURL.startsWith("jdbc:postgresql"))
                {
                    this.connection = DriverManager.getConnection(connectionString.toString(), username, password);
                    setHostDatabaseType("PostgreSQL");
                }
                else
                {
                    // Any other prefix returns false without trying to connect and without a
                    // dialog; connection stays null.
                    return false;
                }
                // Reached only when DriverManager returned a connection, since a failure throws
                // into the handlers below.
                return true;
            }
            catch (java.sql.SQLWarning warning)
            {
                warning.printStackTrace();
                // A warning thrown while connecting still counts as a failure: connection stays
                // null and false is returned, so a later call tries again.
                LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_WAS_GENERATED_WHILST_CONNECTING_TO_THE_DATABASE + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_CONNECTION_WARNING, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            catch (java.sql.SQLException e)
            {
                e.printStackTrace();
                // The dialog shows the URL as the caller gave it, without the appended
                // credentials, followed by the driver message wrapped at the system width.
                LoggingFunctions.showMessage(null, CONNECTION_COULD_NOT_BE_MADE + ".\n" + DATABASE_URL + " = '" + databaseURL + "'" + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"),CONNECTION_COULD_NOT_BE_MADE,JOptionPane.ERROR_MESSAGE );
                return false;
            }
        }
        return true;
    }

    /**
     * Close Connection
     */
    public final void closeConnection()
    {
        // Does nothing when no connection is open, so a second call in a row has no effect.
        if (this.connection != null)
        {
            try
            {
                // A failure to close is only printed; the finally block still clears the field.
                this.connection.close();
            }
            catch (java.sql.SQLWarning warning)
            {
                warning.printStackTrace();
            }
            catch (java.sql.SQLException e)
            {
                e.printStackTrace();
            }
            finally
            {
                clearConnectionInternal();
            }
        }
    }

    /**
     * This method returns a list of available schemas.
     *
     * @return String[]
     */
    public final String[] getListOfSchemas()
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);
        try
        {
            // getSchemas lists the schemas of every catalog; column 1 is TABLE_SCHEM, and a null
            // value becomes "".
            resultSet = connection.getMetaData().getSchemas();
            while (resultSet.next())
            {
                String localSchemaName = resultSet.getObject(1) == null ? "" : resultSet.getObject(1).toString();
                arrayList.add(localSchemaName);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // No schemas or a failed query gives a zero-length array.
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * This method returns a sorted list of the names of all available tables and system tables.
     *
     * @return String[]
     */
    public final String[] getListOfTables()
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);

        try
        {
            // A null catalog and a null schema mean neither narrows the search, so tables of every
            // schema are listed, and a name found in two schemas appears twice.
            resultSet = connection.getMetaData().getTables(null, null, null, new String[]{TABLE,SYSTEM_TABLE});
            while (resultSet.next())
            {
                String localTableName = resultSet.getObject(3) == null ? "" : resultSet.getObject(3).toString();
                arrayList.add(localTableName);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        // Sorted in natural, case-sensitive String order before conversion, whereas the
        // schema-filtered listings keep driver order.
        Collections.sort(arrayList);
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * Builds one row per column of the table, placed by ordinal position, with eight entries:
     * TABLE_NAME, COLUMN_NAME, TYPE_NAME, COLUMN_SIZE, DECIMAL_DIGITS, NULLABLE, ORDINAL_POSITION
     * and COLUMN_DEF, with SQL NULL as "". Rows whose schema the frame marks as excluded are
     * skipped, positions are trimmed as in getListOfColumnsForTable, and an empty outer array is
     * returned when nothing is kept.
     */
    public String[][] getListOfColumnNamesTypesAndLengthsForTable(FindDuplicatesJFrame parentFrame, String schemaName, String tableName)
    {
        ResultSet resultSet = null;
        ArrayList<String[]> arrayList = new ArrayList<String[]>(10);
        int maxOrdinalPosition = -1;

        try
        {
            resultSet = connection.getMetaData().getColumns(connection.getCatalog(),schemaName,tableName,null);
            // The placeholders are one-element arrays, so a gap in ordinal positions yields a row
            // of length 1 rather than 8; callers reading entries beyond [0] must check the length.
            for (int i=0;i<1024;i++)
            {
                arrayList.add(new String[]{""});
            }
            int i = 0;
            while ( (resultSet.next()) && (++i<1024) )
            {
                String databaseSchemaName = resultSet.getObject(2) == null ? "" : resultSet.getObject(2).toString();
                // The exclusion key joins the frame's hostDatabaseType, not this object's field,
                // with "::" and the row's schema; for example, type T and schema s give "T::s".
                String formedSchemaName = parentFrame.hostDatabaseType + "::" + databaseSchemaName;
                if ( DatabaseUtilityFunctions.isTableExcludedBecauseItIsASystemTable(parentFrame,formedSchemaName) )
                {
                    // Skipped rows neither fill their slot nor raise the maximum, so if every
                    // column is skipped the result is empty.
                    continue;
                }
                String[] columnRow = new String[8];
                columnRow[0] = resultSet.getObject(3) == null ? "" : resultSet.getObject(3).toString();
                columnRow[1] = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                columnRow[2] = resultSet.getObject(6) == null ? "" : resultSet.getObject(6).toString();
                columnRow[3] = resultSet.getObject(7) == null ? "" : resultSet.getObject(7).toString();
                // DECIMAL_DIGITS is column 9 and NULLABLE is column 11; NULLABLE is the JDBC int
                // code converted to text.
                columnRow[4] = resultSet.getObject(9) == null ? "" : resultSet.getObject(9).toString();
                columnRow[5] = resultSet.getObject(11) == null? "" : resultSet.getObject(11).toString();
                columnRow[6] = resultSet.getObject(17) == null ? "" : resultSet.getObject(17).toString();
                columnRow[7] = resultSet.getObject(13) == null ? "" : resultSet.getObject(13).toString();
                String ordinalPosition = resultSet.getObject(17) == null ? "" : resultSet.getObject(17).toString();
                maxOrdinalPosition = Math.max(maxOrdinalPosition, Integer.parseInt(ordinalPosition));
                arrayList.set((Integer.parseInt(ordinalPosition)-1), columnRow);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // No columns found, so remove all placeholder entries
        if (maxOrdinalPosition < 0)
        {
            maxOrdinalPosition = 0;
        }
        for (int i=maxOrdinalPosition;i<1024;i++)
        {
            arrayList.remove(maxOrdinalPosition);
        }
        if (arrayList.size() == 0)
        {
            return new String[0][];
        }
        // Each slot of the outer array is replaced by the list's row, so the declared width of 6
        // has no effect; rows keep length 8, or 1 for gaps.
        String[][] result = new String[arrayList.size()][6];
        for (int i=0;i<arrayList.size();i++)
        {
            result[i] = arrayList.get(i);
        }
        return result;
    }

    /**
     * This method returns an array containing a header row followed by the matching rows,
     * each preceded by an IndexNo column, with the following database table values :-
     * <br>             
     * <br>TABLE_CAT,	
     * <br>TABLE_SCHEM,
     * <br>TABLE_NAME,
     * <br>COLUMN_NAME,	
     * <br>DATA_TYPE,// (int java.sql.Types value),
     * <br>TYPE_NAME,	
     * <br>COLUMN_SIZE,
     * <br>BUFFER_LENGTH,
     * <br>DECIMAL_DIGITS,
     * <br>NUM_PREC_RADIX,
     * <br>NULLABLE,	
     * <br>REMARKS,	
     * <br>COLUMN_DEF,	
     * <br>SQL_DATA_TYPE,
     * <br>SQL_DATETIME_SUB,
     * <br>CHAR_OCTET_LENGTH,
     * <br>ORDINAL_POSITION,
     * <br>IS_NULLABLE,((varchar containing YES, NO or an empty string)
     * <br>SCOPE_CATALOG,
     * <br>SCOPE_SCHEMA
     * <br>SCOPE_TABLE	
     * <br>SOURCE_DATA_TYPE (short,
     * <br>IS_AUTOINCREMENT),(varchar containing YES, NO or an empty string),
     * <br>IS_GENERATEDCOLUMN),	(varchar containing YES, NO or an empty string)
     * 
     * @param catalogNamePattern String
     * @param schemaNamePattern String
     * @param tableNamePattern String
     * @param columnNamePattern String
     * @return String[][]
     */
    public String[][] getDatabaseTableAndColumnDetails(FindDuplicatesJFrame parentFrame, String catalogNamePattern,
                                                       String schemaNamePattern,
                                                       String tableNamePattern,
                                                       String columnNamePattern,
                                                       String columnTypePattern)
    {
        ResultSet resultSet = null;
        ArrayList<String[]>  arrayList = new ArrayList<String[]>(10);
        // Counts every row read from the driver, matched or not; it numbers the IndexNo column and
        // decides when the header is added.
        int row = 0;
        try
        {
            // Each name pattern is trimmed. "null" in any case, "%" or an empty value becomes
            // null, which JDBC treats as no filter; other values go to the driver as patterns,
            // where % and _ are wildcards, so " APP " is sent as "APP".
            String localCatalogNamePatternParameter = ( ( (catalogNamePattern.toLowerCase().trim().equals("null") || (catalogNamePattern.toLowerCase().trim().equals("%")) || (catalogNamePattern.toLowerCase().trim().equals(""))) ) ? null : catalogNamePattern.trim() );
            String localSchemaNamePatternParameter = ( ( (schemaNamePattern.toLowerCase().trim().equals("null") || (schemaNamePattern.toLowerCase().trim().equals("%")) || (schemaNamePattern.toLowerCase().trim().equals(""))) ) ? null : schemaNamePattern.trim() );
            String localTableNamePatternParameter = ( ( (tableNamePattern.toLowerCase().trim().equals("null") || (tableNamePattern.trim().equals("%")) || (tableNamePattern.trim().equals(""))) ) ? null : tableNamePattern.trim() );
            String localColumnNamePatternParameter = ( ( (columnNamePattern.toLowerCase().trim().equals("null") || (columnNamePattern.toLowerCase().trim().equals("%")) || (columnNamePattern.toLowerCase().trim().equals(""))) ) ? null : columnNamePattern.trim() );
            // The type pattern is never passed to the driver. It is lowercased, each % becomes the
            // regex ".*", and it is matched below against a text built from each row. Other
            // characters match literally, so "numeric(6,2)" matches the type as it is shown. For
            // example, "varchar%" becomes "\Qvarchar\E.*\Q\E".
            String localColumnTypePatternParameter = Pattern.quote(columnTypePattern.toLowerCase().trim());
            localColumnTypePatternParameter = BossCatStrings.replace(localColumnTypePatternParameter, "%", "\\E.*\\Q");

            resultSet = connection.getMetaData().getColumns(localCatalogNamePatternParameter, localSchemaNamePatternParameter, localTableNamePatternParameter, localColumnNamePatternParameter);
            // The result metadata supplies the column count and names for the header, so the
            // header follows whatever columns the driver returns.
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            while (resultSet.next())
            {
                // Cancellation is checked before each row. The open result set is closed and one
                // empty row is returned, the same shape as an empty result, and the commit below
                // is skipped.
                if (parentFrame.isProcessCancelledByUser())
                {
                    resultSet.close();
                    return new String[][]{new String[0]};
                }
                // The header is added when the first row is read, before that row is tested, so a
                // search whose rows all fail the type test returns the header alone; a search with
                // no rows at all returns a single empty row instead.
                if (row==0)
                {
                    String[] headerRow = new String[resultSetMetaData.getColumnCount() + 1];// 1st column for index, or row number, like a spreadsheet.
                    headerRow[0] = "IndexNo";
                    for (int i=1;i<headerRow.length;i=i+1)
                    {
                        headerRow[i] = resultSetMetaData.getColumnName(i) == null ? "" : resultSetMetaData.getColumnName(i);
                    }
                    arrayList.add(headerRow);
                }
                // Index 0 holds the running row count, and index i holds result column i as text,
                // with SQL NULL as "".
                String[] rowValues = new String[resultSetMetaData.getColumnCount() + 1]; // 1st column for index, or row number, like a spreadsheet.
                row++;
                // row counts unmatched rows too, so the IndexNo values of kept rows can skip
                // numbers, for example 1, 4, 5.
                rowValues[0] = Integer.toString(row);
                for (int i=1;i<rowValues.length;i=i+1)
                {
                    rowValues[i] = resultSet.getObject(i) == null ? "" : resultSet.getObject(i).toString();
                }
                // test here to see if it matches what we're searching for
                // TYPE_NAME = rowValues[6]
                // COLUMN_SIZE = rowValues[7]
                // DECIMAL_DIGITS = rowValues[9]
                String columnTypeRetrieved = rowValues[6].toLowerCase() + "(" + rowValues[7] + ((rowValues[9].equals("") || (rowValues[9].trim().equals("0")) ) ? "" : "," + rowValues[9]) + ")";
                // The type text is the lowercased TYPE_NAME with the size, plus the digits unless
                // they are empty or 0: NUMERIC, 6, 2 gives "numeric(6,2)", and VARCHAR, 50, 0
                // gives "varchar(50)". matches needs the whole text to match, so "%" accepts every
                // row, while an empty pattern accepts none because the text always contains
                // parentheses.
                if (columnTypeRetrieved.matches(localColumnTypePatternParameter))
                {
                    arrayList.add(rowValues);
                }
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            // These dialogs go through MessageLogger rather than LoggingFunctions, and they list
            // the four name patterns as the caller passed them, before trimming.
            MessageLogger.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_COLUMNS_BASED_ON_THE_FOLLOWING + "\n\nCatalog : " + catalogNamePattern + "  Schema  : " + schemaNamePattern + "  Table   : " + tableNamePattern + "  Column  : " + columnNamePattern + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            MessageLogger.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_COLUMNS_BASED_ON_THE_FOLLOWING + "\n\nCatalog : " + catalogNamePattern + "  Schema  : " + schemaNamePattern + "  Table   : " + tableNamePattern + "  Column  : " + columnNamePattern + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        if (arrayList.size() == 0)
        {
            // Both no rows and a failed query give one empty row, not a zero-length outer array.
            return new String[][]{new String[0]};
        }
        return BossCatArrays.toTwoDimensionalStringArray(arrayList);
    }
    
    /**
     * This method returns a sorted array containing all the supported data types, in lower case.
     *
     * @return String[]
     */
    public String[] getListOfTypes()
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);

        try
        {
            // getTypeInfo lists the data types the database supports; column 1 is TYPE_NAME, which
            // is stored lowercased, so VARCHAR becomes varchar.
            resultSet = connection.getMetaData().getTypeInfo();
            while (resultSet.next())
            {
                String databaseColumnType = resultSet.getObject(1) == null ? "" : resultSet.getObject(1).toString();
                arrayList.add(databaseColumnType.toLowerCase());
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_TABLES_AND_VIEWS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        if (arrayList.size() == 0)
        {
            return new String[0];
        }
        // Sorting after lowercasing gives alphabetical order that case does not affect; names the
        // driver reports more than once stay repeated.
        Collections.sort(arrayList);
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * This method returns the result of a call to the getImportedKeys method of the MetaData 
     * class of the connection object.
     * <br>
     * @param schemaName String
     * @param tableName String
     * @return String[][]
     * 
     * PKTABLE_CAT - varchar - primary key table catalog being imported (may be null)
     * <br>PKTABLE_SCHEM - varchar - primary key table schema being imported (may be null)
     * <br>PKTABLE_NAME - varchar - primary key table name being imported 
     * <br>PKCOLUMN_NAME - varchar - primary key column name being imported 
     * <br>FKTABLE_CAT - varchar - foreign key table catalog (may be null) 
     * <br>FKTABLE_SCHEM - varchar - foreign key table schema (may be null) 
     * <br>FKTABLE_NAME - varchar - foreign key table name 
     * <br>FKCOLUMN_NAME - varchar - foreign key column name 
     * <br>KEY_SEQ - short - sequence number within a foreign key 
     * <br>UPDATE_RULE - short - What happens to foreign key when primary is updated:
     * <br>importedKeyNoAction - do not allow update of primary key if it has been imported
     * <br>importedKeyCascade - change imported key to agree with primary key update
     * <br>importedKeySetNull - change imported key to NULL if its primary key has been updated
     * <br>importedKeySetDefault - change imported key to default values if its primary key has been updated
     * <br>importedKeyRestrict - same as importedKeyNoAction (for ODBC 2.x compatibility)
     * <br>DELETE_RULE - short - What happens to the foreign key when primary is deleted.
     * <br>importedKeyNoAction - do not allow delete of primary key if it has been imported
     * <br>importedKeyCascade - delete rows that import a deleted key
     * <br>importedKeySetNull - change imported key to NULL if its primary key has been deleted
     * <br>importedKeyRestrict - same as importedKeyNoAction (for ODBC 2.x compatibility)
     * <br>importedKeySetDefault - change imported key to default if its primary key has been deleted
     * <br>FK_NAME - varchar - foreign key name (may be null)
     * <br>PK_NAME - varchar - primary key name (may be null)
     * <br>DEFERRABILITY - short - can the evaluation of foreign key constraints be deferred until commit
     * <br>importedKeyInitiallyDeferred - see SQL92 for definition
     * <br>importedKeyInitiallyImmediate - see SQL92 for definition
     * <br>importedKeyNotDeferrable - see SQL92 for definition
     */
    public String[][] getListOfImportedKeys(String schemaName, String tableName)
    {
        ResultSet resultSet = null;
        ArrayList<String[]>  arrayList = new ArrayList<String[]>(10);

        try
        {
            // A null catalog leaves the catalog unfiltered. The result has one row per column of
            // each foreign key in this table that refers to another table's primary key.
            resultSet = connection.getMetaData().getImportedKeys(null, schemaName, tableName);

            while (resultSet.next())
            {
                String PKTABLE_CAT = resultSet.getObject(1) == null ? "" : resultSet.getObject(1).toString();
                String PKTABLE_SCHEM = resultSet.getObject(2) == null ? "" : resultSet.getObject(2).toString();
                String PKTABLE_NAME = resultSet.getObject(3) == null ? "" : resultSet.getObject(3).toString();
                String PKCOLUMN_NAME = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                String FKTABLE_CAT = resultSet.getObject(5) == null ? "" : resultSet.getObject(5).toString();
                String FKTABLE_SCHEM = resultSet.getObject(6) == null ? "" : resultSet.getObject(6).toString();
                String FKTABLE_NAME = resultSet.getObject(7) == null ? "" : resultSet.getObject(7).toString();
                String FKCOLUMN_NAME = resultSet.getObject(8) == null ? "" : resultSet.getObject(8).toString();
                // getShort returns 0 for SQL NULL, so KEY_SEQ, UPDATE_RULE, DELETE_RULE and
                // DEFERRABILITY are never empty, and a 0 can mean either a NULL or the constant
                // whose value is 0.
                String KEY_SEQ = Short.toString(resultSet.getShort(9));
                String UPDATE_RULE = Short.toString(resultSet.getShort(10));
                String DELETE_RULE = Short.toString(resultSet.getShort(11));
                String FK_NAME = resultSet.getObject(12) == null ? "" : resultSet.getObject(12).toString();
                String PK_NAME = resultSet.getObject(13) == null ? "" : resultSet.getObject(13).toString();
                String DEFERRABILITY = Short.toString(resultSet.getShort(14));

                // The 14 entries keep the JDBC column order, so entry k of a row is result column
                // k+1.
                arrayList.add(new String[]{PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME,  PKCOLUMN_NAME, FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, FKCOLUMN_NAME, KEY_SEQ, UPDATE_RULE, DELETE_RULE, FK_NAME, PK_NAME, DEFERRABILITY});
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_IMPORTED_KEYS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_IMPORTED_KEYS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        // No keys or a failed query gives null, not an empty array, so callers must test for null.
        if (arrayList.size() == 0)
        {
            return null;
        }
        String[][] returnStringArray = new String[arrayList.size()][];
        for (int i=0;i<arrayList.size();i++)
        {
            returnStringArray[i] = arrayList.get(i);
        }
        return returnStringArray;
    }    
    
    /**
     * This method returns the result of a call to the getExportedKeys method of the MetaData 
     * class of the connection object.
     * <br>
     * @param schemaName String
     * @param tableName String
     * @return String[][]
     * 
     * PKTABLE_CAT - varchar - primary key table catalog (may be null)
     * <br>PKTABLE_SCHEM - varchar - primary key table schema (may be null)
     * <br>PKTABLE_NAME - varchar - primary key table name
     * <br>PKCOLUMN_NAME - varchar - primary key column name
     * <br>FKTABLE_CAT - varchar - foreign key table catalog being exported (may be null) 
     * <br>FKTABLE_SCHEM - varchar - foreign key table schema being exported (may be null) 
     * <br>FKTABLE_NAME - varchar - foreign key table name being exported
     * <br>FKCOLUMN_NAME - varchar - foreign key column name being exported
     * <br>KEY_SEQ - short - sequence number within a foreign key 
     * <br>UPDATE_RULE - short - What happens to foreign key when primary is updated:
     * <br>importedKeyNoAction - do not allow update of primary key if it has been imported
     * <br>importedKeyCascade - change imported key to agree with primary key update
     * <br>importedKeySetNull - change imported key to NULL if its primary key has been updated
     * <br>importedKeySetDefault - change imported key to default values if its primary key has been updated
     * <br>importedKeyRestrict - same as importedKeyNoAction (for ODBC 2.x compatibility)
     * <br>DELETE_RULE - short - What happens to the foreign key when primary is deleted.
     * <br>importedKeyNoAction - do not allow delete of primary key if it has been imported
     * <br>importedKeyCascade - delete rows that import a deleted key
     * <br>importedKeySetNull - change imported key to NULL if its primary key has been deleted
     * <br>importedKeyRestrict - same as importedKeyNoAction (for ODBC 2.x compatibility)
     * <br>importedKeySetDefault - change imported key to default if its primary key has been deleted
     * <br>FK_NAME - varchar - foreign key name (may be null)
     * <br>PK_NAME - varchar - primary key name (may be null)
     * <br>DEFERRABILITY - short - can the evaluation of foreign key constraints be deferred until commit
     * <br>importedKeyInitiallyDeferred - see SQL92 for definition
     * <br>importedKeyInitiallyImmediate - see SQL92 for definition
     * <br>importedKeyNotDeferrable - see SQL92 for definition
     */
    public String[][] getListOfExportedKeys(String schemaName, String tableName)
    {
        ResultSet resultSet = null;
        ArrayList<String[]>  arrayList = new ArrayList<String[]>(10);

        try
        {
            // Reports the foreign keys in other tables that refer to this table's primary key; the
            // rows have the same 14-entry layout and NULL handling as getListOfImportedKeys.
            resultSet = connection.getMetaData().getExportedKeys(null, schemaName, tableName);

            while (resultSet.next())
            {
                String PKTABLE_CAT = resultSet.getObject(1) == null ? "" : resultSet.getObject(1).toString();
                String PKTABLE_SCHEM = resultSet.getObject(2) == null ? "" : resultSet.getObject(2).toString();
                String PKTABLE_NAME = resultSet.getObject(3) == null ? "" : resultSet.getObject(3).toString();
                String PKCOLUMN_NAME = resultSet.getObject(4) == null ? "" : resultSet.getObject(4).toString();
                String FKTABLE_CAT = resultSet.getObject(5) == null ? "" : resultSet.getObject(5).toString();
                String FKTABLE_SCHEM = resultSet.getObject(6) == null ? "" : resultSet.getObject(6).toString();
                String FKTABLE_NAME = resultSet.getObject(7) == null ? "" : resultSet.getObject(7).toString();
                String FKCOLUMN_NAME = resultSet.getObject(8) == null ? "" : resultSet.getObject(8).toString();
                String KEY_SEQ = Short.toString(resultSet.getShort(9));
                String UPDATE_RULE = Short.toString(resultSet.getShort(10));
                String DELETE_RULE = Short.toString(resultSet.getShort(11));
                String FK_NAME = resultSet.getObject(12) == null ? "" : resultSet.getObject(12).toString();
                String PK_NAME = resultSet.getObject(13) == null ? "" : resultSet.getObject(13).toString();
                String DEFERRABILITY = Short.toString(resultSet.getShort(14));

                arrayList.add(new String[]{PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME,  PKCOLUMN_NAME, FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, FKCOLUMN_NAME, KEY_SEQ, UPDATE_RULE, DELETE_RULE, FK_NAME, PK_NAME, DEFERRABILITY});
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_WARNING_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_EXPORTED_KEYS + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_EXPORTED_KEYS + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        if (arrayList.size() == 0)
        {
            // Null on no keys or on failure, as with the imported keys.
            return null;
        }
        String[][] returnStringArray = new String[arrayList.size()][];
        for (int i=0;i<arrayList.size();i++)
        {
            returnStringArray[i] = arrayList.get(i);
        }
        return returnStringArray;
    }    

    /**
     * Commit
     */
    public void commit()
    {
        try
        {
            // Commits only when auto-commit is off, because JDBC rejects commit in auto-commit
            // mode with a SQLException; failures are printed and not reported to the caller.
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Rollback
     */
    public void rollback()
    {
        try
        {
            // Rolls back only when auto-commit is off, for the same reason as commit; in
            // auto-commit mode each statement has already been committed, so there is nothing to
            // undo.
            if ( connection.getAutoCommit() == false )
            {
                connection.rollback();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the TYPE_NAME of each type the driver reports, in driver order and original case, or
     * null when none is read; getListOfTypes reads the same names but lowercases and sorts them
     * and returns an empty array instead of null.
     */
    public String[] getTypeInfo()
    {
        ResultSet resultSet = null;
        ArrayList<String> arrayList = new ArrayList<String>(10);
        try
        {
            resultSet = connection.getMetaData().getTypeInfo();
            while (resultSet.next())
            {
                String typeName = resultSet.getObject(1) == null ? "" : resultSet.getObject(1).toString();
                arrayList.add(typeName);
            }
            resultSet.close();
        }
        catch (java.sql.SQLWarning warning)
        {
            warning.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_SUPPORTED_DATA_TYPES + "\n\n" + GeneralUseFunctions.splitUpMessage(warning.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_WARNING, JOptionPane.INFORMATION_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            e.printStackTrace();
            LoggingFunctions.showMessage(null, THE_FOLLOWING_ERROR_OCCURRED_WHEN_TRYING_TO_GET_A_LIST_OF_SUPPORTED_DATA_TYPES + "\n\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE,"\n"), DATABASE_ERROR, JOptionPane.ERROR_MESSAGE);
            if (resultSet != null)
            {
                try
                {
                    resultSet.close();
                }
                catch (java.sql.SQLException exc)
                {
                    exc.printStackTrace();
                }
            }
        }
        try
        {
            if ( connection.getAutoCommit() == false )
            {
                connection.commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        if (arrayList.size() == 0)
        {
            return null;
        }
        String[] returnStringArray = new String[arrayList.size()];
        for (int i=0;i<arrayList.size();i++)
        {
            returnStringArray[i] = arrayList.get(i);
        }
        return returnStringArray;
    }

    /**
     * Returns the URL passed to the last makeConnection that found no open connection, without
     * credentials appended; null before any such call.
     */
    public String getHostURL()
    {
        return hostURL;
    }

    /**
     * Package-private, so only code in this package, such as makeConnection, can change the
     * recorded URL.
     */
    void setHostURL(String hostURL)
    {
        this.hostURL = hostURL;
    }

    /**
     * Returns the user name recorded by the last makeConnection that found no open connection;
     * null before any such call.
     */
    public String getUserName()
    {
        return userName;
    }

    void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Returns the label chosen from the URL prefix on the last successful connect; null until
     * then, and kept after closeConnection.
     */
    public String getHostDatabaseType()
    {
        return hostDatabaseType;
    }

    void setHostDatabaseType(String hostDatabaseType)
    {
        this.hostDatabaseType = hostDatabaseType;
    }

    /**
     * If auto commit mode is turned off, then commit any outstanding transactions immediately.
     */
    public void commitAnyUnCommittedTransactions()
    {
        try
        {
            // Same check and effect as commit(), with the commit itself made through
            // getConnection().
            if ( connection.getAutoCommit() == false )
            {
                getConnection().commit();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * If auto commit mode is turned off, then rollback any outstanding transactions.
     */
    public void rollbackAnyUnCommittedTransactions()
    {
        try
        {
            // Same check and effect as rollback(), with the rollback made through getConnection();
            // uncommitted changes on the shared connection are discarded.
            if ( connection.getAutoCommit() == false )
            {
                getConnection().rollback();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }

}
