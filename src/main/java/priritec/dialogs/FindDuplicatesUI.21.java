package priritec.dialogs;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import priritec.constants.FindDuplicateRecordsConstants;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;
import genericfunctions.TextFileQueryHandler;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import javax.swing.JOptionPane;

public class FindDuplicatesUI extends FindDuplicatesJFrame
{
	private String[] columnMatchingCriteriaStringArray;
	private String[][] columnConversionCriteriaStringArray;

	private TextFileQueryHandler textFileQueryHandler = null;

	public int estimatedTotalRecords = 0;

	FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;

	/**
	 * Stays -1 when the data arrives in no known order; otherwise it holds the column index that
	 * the rows come grouped on.
	 */
	private int databaseOrFileOrderByColumn = -1;

	FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;

	/*
	 * Opens the source data for checking: a delimited or fixed length text file (offering to sort a large file on the
	 * chosen column first), or a database table (ordered on the chosen column where it is compared exactly).
	 */
private boolean doQuery(int bestColumnToHashOnSoFar)
{
    if (((!(isConnectedToDatabase)) && ((getDataSourceType().equals("Text File With Delimited Fields")) || (getDataSourceType().equals("Text File With Fixed Length Fields")))))
    {
        databaseOrFileOrderByColumn = -1;

        // Ordering helps only when the column has no conversion and is matched exactly with "=()".
        // Otherwise values that count as equal need not sort next to each other.
        if (((columnConversionCriteriaStringArray[bestColumnToHashOnSoFar][0].equals("")) || (columnConversionCriteriaStringArray[bestColumnToHashOnSoFar][0].equals("NONE()"))) && (columnMatchingCriteriaStringArray[bestColumnToHashOnSoFar].equals("=()")))
        {
            // Sorting is offered when the file is over 128,000,000 bytes, when more than 50,000
            // records are estimated, or when always-sort is ticked.
            if (((new File(getFileName())).length() > 128000000L) || (estimatedTotalRecords > 50000) || (otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected()))
            {
                if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "File needs to be sorted.");

                String fileName = getFileName();

                // Keep the sort information apart from the source file itself.
                fileName = new File(fileName).getName();
                // Only the bare file name is kept, so source files with the same name in different
                // directories share one sort information file.
                fileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SORT_INFORMATION_DIRECTORY + "/"
                        + fileName;

                File sortInfoFile = new File(fileName);

                int previouslySortedColumn = -1;

                // previouslySortedColumn stays -1 unless the file exists, can be read and written,
                // and holds a single integer.
                if ((sortInfoFile.exists()) && (sortInfoFile.canRead()) && (sortInfoFile.canWrite()))
                {
                    String contents = BossCatReadFile.readWholeFileIntoString(fileName);

                    contents = contents.trim();

                    if (BossCatStrings.parsesToInteger(contents))
                        previouslySortedColumn = Integer.parseInt(contents);
                }

                // This reads the whole source once. If it passes, the column is recorded so a
                // later run can skip the sort.
                if (isSourceFileAlreadyUniquelyOrdered(bestColumnToHashOnSoFar))
                {
                    if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "File already sorted.");

                    databaseOrFileOrderByColumn = bestColumnToHashOnSoFar;
                    BossCatWriteFile.writeTextToFile(fileName, Integer.toString(bestColumnToHashOnSoFar));
                }

                else
                {
                    // The sort is skipped only if the recorded sort is no older than the source
                    // and names the same column.
                    if ((sortInfoFile.exists()) && (sortInfoFile.canRead()) && (sortInfoFile.canWrite()) && (sortInfoFile.lastModified() >= getSourceFileLastModified()) && (previouslySortedColumn == bestColumnToHashOnSoFar))
                    {
                        // Do nothing - it's already sorted.
                    }

                    else
                    {
                        int returnValue = -1;

                        // The progress display is hidden while the modal dialog is up and shown
                        // again after an answer.
                        setProcessInProgressVisible(false);

                        if (!otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected())
                        {
                            // The column is shown counting from one, so index 0 appears as column
                            // 1.
                            returnValue = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "The source file is large and could be checked more quickly if it was sorted (on column " + (bestColumnToHashOnSoFar + 1) + ").\n\nVery large unsorted source files can sometimes cause an out of memory condition.\n\nDo you want the source file sorted first ?", "Sort Large Source File ?", JOptionPane.YES_NO_CANCEL_OPTION);
                            setProcessInProgressVisible(true);

                            if (returnValue == JOptionPane.YES_OPTION)
                            {
                                // If the sort fails, the order column stays -1 and the file is
                                // read unsorted.
                                if ((sortLargeSourceFileOnColumn(bestColumnToHashOnSoFar, fileName)))
                                {
                                    if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "File now sorted.");

                                    databaseOrFileOrderByColumn = bestColumnToHashOnSoFar;
                                }
                            }

                            else if (returnValue == JOptionPane.NO_OPTION)
                            {
                                // Do nothing - user just elected to process the file without sorting.
                            }

                            else // User must have selected CANCEL or closed the dialog.
                            {
                                // On cancel or close, the source file is never opened.
                                return false;
                            }
                        }

                        else
                        {
                            setProcessInProgressVisible(true);

                            if ((sortLargeSourceFileOnColumn(bestColumnToHashOnSoFar, fileName)))
                                databaseOrFileOrderByColumn = bestColumnToHashOnSoFar;
                        }
                    }
                }
            }
        }

        // The same name is opened whether or not a sort ran.
        textFileQueryHandler = new TextFileQueryHandler(getFileName());
        return textFileQueryHandler.doOpenFile();
    }

    else if (isConnectedToDatabase)
    {
        // Resources from any earlier query are closed before the new one starts.
        ExecuteDatabaseTableSearch.closeDatabaseResources();

        String orderByString = "";
        databaseOrFileOrderByColumn = -1;

        if (((columnConversionCriteriaStringArray[bestColumnToHashOnSoFar][0].equals(""))
                || (columnConversionCriteriaStringArray[bestColumnToHashOnSoFar][0].equals("NONE()")))
                && (columnMatchingCriteriaStringArray[bestColumnToHashOnSoFar]
                        .equals("=()")))
        {
            orderByString = " ORDER BY " + columnNamesStringArray[bestColumnToHashOnSoFar].toLowerCase();

            if ((columnNamesStringArray[bestColumnToHashOnSoFar].toLowerCase().contains(" "))
                    && (!DatabaseUtilityFunctions.isAnIngresDatabase(this))
                    && (!DatabaseUtilityFunctions.isAMySQLDatabase(this)))
            {
                // SQL Server needs a column name that contains a space to be wrapped in brackets.
                if (DatabaseUtilityFunctions.isASQLServerDatabase(this))
                    orderByString = " ORDER BY [" + columnNamesStringArray[bestColumnToHashOnSoFar].toLowerCase() + "]";

                else if (!DatabaseUtilityFunctions.isAnOracleDatabase(this))
                    DatabaseUtilityFunctions.isAPostgreSQLDatabase(this);
            }

            // Set for every database type whenever the column is compared exactly.
            databaseOrFileOrderByColumn = bestColumnToHashOnSoFar;
        }

        String sql = "";

        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);

        // Ingres, Oracle and PostgreSQL put a row identifier in front of the table columns. MySQL
        // and SQL Server add none. An unmatched database type leaves sql empty.
        if (DatabaseUtilityFunctions.isAnIngresDatabase(this))
            sql = "SELECT TID, * FROM " + localSchemaName + "." + tableName;

        else if (DatabaseUtilityFunctions.isAMySQLDatabase(this))
            sql = "SELECT * FROM " + localSchemaName + "." + tableName;

        else if (DatabaseUtilityFunctions.isASQLServerDatabase(this))
            sql = "SELECT * FROM [" + localSchemaName + "].[" + tableName
                    + "]";

        else if (DatabaseUtilityFunctions.isAnOracleDatabase(this))
        {
            sql = "SELECT ROWIDTOCHAR(ROWID) ORACLE_ROWID, \""
                    + localSchemaName + "\".\"" + tableName + "\"" + ".* FROM " + "\"" + localSchemaName + "\".\""
                    + tableName + "\"";
        }

        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(this))
            sql = "SELECT " + "CAST(CTID AS CHARACTER VARYING)"
                    + ", " + "*" + " FROM " + "\""
                    + localSchemaName + "\"." + "\"" + tableName + "\"";

        if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "sql = " + sql);

        // The count uses the query without ORDER BY, because order does not change the total.
        setCurrentProcessTotal(ExecuteDatabaseTableSearch.doCheckCountOnly(this, sql));

        ExecuteDatabaseTableSearch.doQuery(this, sql + orderByString);
        return true;
    }

    else
        return false;
}

/*
	 * Reads the source text file and checks that equal values in the given column only ever appear next to each other,
	 * i.e. that the file is already grouped on that column.
	 */
private boolean isSourceFileAlreadyUniquelyOrdered(int bestColumnToHashOnSoFar)
{
    setCurrentProcessPhase("Checking if source file is already sorted ...");
    setCurrentProcessTotal(estimatedTotalRecords);
    setCurrentProcessNumber(0);

    // For storing each row read from the source file.
    String importedTransactionRowStringTemp = "";

    String[] fieldsFromStringArray = null;

    String lastKeyField = null;
    HashSet<Integer> sourceIdHashSet = new HashSet<Integer>();

    BufferedReader bufferedReader = null;
    FileReader fileReader = null;

    try
    {
        // This reads the file named by the fileName field.
        File sourceFile = new File(fileName);

        // A missing, unreadable or directory path counts as not ordered.
        if ((sourceFile.exists()) && (sourceFile.canRead()) && (!sourceFile.isDirectory()))
        {
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);

            while ((importedTransactionRowStringTemp = bufferedReader.readLine()) != null)
            {
                // Blank lines are skipped and not counted toward progress.
                if ((importedTransactionRowStringTemp.trim().equals("")))
                    continue;

                // Split the row into its fields.
                if (getDataSourceType().equals("Text File With Delimited Fields"))
                {
                    fieldsFromStringArray = BossCatStrings
                            .getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(
                                    importedTransactionRowStringTemp, getCalculatedDelimiter());
                }

                else if (getDataSourceType()
                        .equals("Text File With Fixed Length Fields"))
                {
                    fieldsFromStringArray = BossCatStrings.getAllFixedLengthFieldsFromString(
                            importedTransactionRowStringTemp, getFixedFieldStartPositionsIntArray());
                }

                else
                {
                    System.err.println("Error - unknown file type.");

                    // The readers are closed before each early return.
                    fileReader.close();
                    bufferedReader.close();

                    return false;
                }

                // A key may repeat only on the row right after its last one. With keys A, A, B, B
                // the check passes; with A, A, B, A it fails at the fourth row. Only hash codes
                // are stored, so two different keys with the same hash can cause a false result
                // but never a wrong true.
                if ((lastKeyField == null) || (fieldsFromStringArray[bestColumnToHashOnSoFar].equals(lastKeyField))
                        || (!sourceIdHashSet.contains(fieldsFromStringArray[bestColumnToHashOnSoFar].hashCode())))
                {
                    // Do nothing - it seems the file really is uniquely ordered so far, or it's the first value checked against.
                }

                else
                {
                    fileReader.close();
                    bufferedReader.close();

                    return false;
                }

                sourceIdHashSet.add(fieldsFromStringArray[bestColumnToHashOnSoFar].hashCode());
                lastKeyField = fieldsFromStringArray[bestColumnToHashOnSoFar];
                setCurrentProcessNumber(getCurrentProcessNumber() + 1);
            }

            fileReader.close();
            bufferedReader.close();

            return true;
        }

        else
            return false;
    }

    catch (IOException excep)
    {
        excep.printStackTrace();
        return false;
    }
}


}
