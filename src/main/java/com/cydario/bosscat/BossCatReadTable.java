/*
 * Builds a SELECT for one column of a table, with an optional WHERE clause, and runs it through
 * ExecuteSQLRunner to get the rows as Strings. For a SQL Server connection the table name is put
 * in square brackets; for example, table Customers and column Name give SELECT Name FROM
 * [Customers].
 */
package com.cydario.bosscat;

import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

public class BossCatReadTable {

    public static String[][] readWholeTableIntoStringArray(FindDuplicatesJFrame parentFrame,
            String tableName, String columnName, String whereClause) {

        // An empty whereClause leaves out the WHERE keyword entirely; the clause is text appended
        // as given.
        String sql = "SELECT " + columnName + " FROM " + tableName
                + (whereClause.equals("") ? "" : " WHERE " + whereClause);

        if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
            sql = "SELECT " + columnName + " FROM "
                    + "[" + tableName + "]" + (whereClause.equals("") ? "" : " WHERE " + whereClause);
        }

        String[][] data = ExecuteSQLRunner.runSampleSelectReturnStringArrayForGenerateData(parentFrame, sql);

        return data;
    }
}
