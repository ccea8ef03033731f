/*
 * Keeps four per-schema text files of table status lines (last checked dates, last modelled dates,
 * last row counts and last bug counts) and reads and rewrites them. Each file is named from the
 * frame's host database type, the database name taken from the host URL and the local schema. Each
 * file holds one line per table that starts with the table's name and a comma. The read methods
 * load a file once into a static list cache, sorted, and later calls return that cache; the write
 * methods merge rows from a JTable or a string array into those lines, delete the file, append the
 * lines back one by one, and only then replace the cache. The lookup methods pick one table's
 * value out of the returned arrays, the count lookups only when its timestamp is under a day old,
 * and initialise empties every cache so the next read goes to disk.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class FileUtilityFunctions {

    /**
     * Cache of bug count lines in the form name,count,timestamp. Empty means not yet loaded, so
     * readInLastBugCountsFile goes to disk only while it is empty; it is shared across frames and
     * schemas because it is not keyed by file name.
     */
    private static final ArrayList<String> classLastBugCountsArrayList = new ArrayList<>();
    /**
     * Cache of row count lines, filled by readInLastRowCountsFile and replaced by both
     * writeOutLastRowCountsFile overloads after a complete write.
     */
    private static final ArrayList<String> classLastRowCountsArrayList = new ArrayList<>();
    /**
     * Cache of last checked lines in the form name,date, filled by readInLastCheckedFile and
     * replaced by writeOutLastCheckedFile.
     */
    private static final ArrayList<String> classLastCheckedArrayList = new ArrayList<>();
    /**
     * Cache of last modelled lines in the form name,date, filled by readInLastModelledFile and
     * replaced by writeOutLastModelledFile.
     */
    private static final ArrayList<String> classLastModelledArrayList = new ArrayList<>();
    
    /**
     * Builds dir/RDBMS.<type>.<database>.<schema>.lck. Unlike the other name builders it removes
     * spaces from the host database type, so type "X Y", database "db" and schema "app" give
     * dir/RDBMS.XY.db.app.lck.
     */
    private static String getDefaultLastCheckedFileName(
        FindDuplicatesJFrame parentFrame, String parentDirectory)
    {
        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
        return parentDirectory + "/" + 
            "RDBMS." + 
            BossCatStrings.replace(parentFrame.hostDatabaseType, " ", "") + 
            "." + 
            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + 
            "." + 
            localSchemaName + 
            ".lck";
    }

    /**
     * Same pattern with extension .lmf, but the host database type is used as it stands, spaces
     * included.
     */
    private static String getDefaultLastModelledFileName(
        FindDuplicatesJFrame parentFrame, String parentDirectory)
    {
        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
        return parentDirectory + "/" + 
            "RDBMS." + 
            parentFrame.hostDatabaseType + 
            "." + 
            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + 
            "." + 
            localSchemaName + 
            ".lmf";
    }

    /**
     * Same pattern with extension .lrc, placed in the caller's row counts directory rather than
     * the parent directory.
     */
    private static String getDefaultLastRowCountsFileName(
        FindDuplicatesJFrame parentFrame, String rowCountsDirectory)
    {
        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
        return rowCountsDirectory + "/" + 
            "RDBMS." + 
            parentFrame.hostDatabaseType + 
            "." + 
            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + 
            "." + 
            localSchemaName + 
            ".lrc";
    }

    /**
     * Same pattern with extension .lbc, placed in the caller's bug counts directory.
     */
    private static String getDefaultLastBugCountsFileName(
        FindDuplicatesJFrame parentFrame, String bugCountsDirectory)
    {
        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
        return bugCountsDirectory + "/" + 
            "RDBMS." + 
            parentFrame.hostDatabaseType + 
            "." + 
            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + 
            "." + 
            localSchemaName + 
            ".lbc";
    }

    /**
     * Public builder with a .txt extension. Given the same directory and frame, it shares the
     * RDBMS.<type>.<database>.<schema> prefix with the .lmf, .lrc and .lbc names.
     */
    public static String getDefaultOutputFileName(FindDuplicatesJFrame parentFrame, String parentDirectory)
    {
        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
        return parentDirectory + "/" + 
            "RDBMS." + 
            parentFrame.hostDatabaseType + 
            "." + 
            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + 
            "." + 
            localSchemaName + 
            "." + 
            "txt";
    }

    /**
     * Returns a new array of the cached lines when the cache has entries. Otherwise it reads the
     * .lrc file, sorts its lines alphabetically (so by table name first), fills the cache and
     * returns them. It returns null when the file is missing or not both readable and writable,
     * and then leaves the cache empty so the next call tries the disk again.
     */
    public static String[] readInLastRowCountsFile(FindDuplicatesJFrame parentFrame, String rowCountsDirectory)
    {
        if (!classLastRowCountsArrayList.isEmpty()) {
            return BossCatArrays.toStringArray(classLastRowCountsArrayList);
        }
        String fileName = getDefaultLastRowCountsFileName(parentFrame,rowCountsDirectory);
        String[] returnStringArray = null;
        File file = new File(fileName);
        // A file that can be read but not written is handled like a missing one and yields null.
        if ((file.exists())&&(file.canRead())&&(file.canWrite())) {
            returnStringArray = BossCatReadFile.readWholeFileIntoStringArray(fileName);
            if (returnStringArray != null) {
                // Sorting happens only on this disk load. Lines that the writers later insert at
                // the front of the cache stay out of order until the caches are cleared and the
                // file is reread.
                Arrays.sort(returnStringArray);
                Collections.addAll(classLastRowCountsArrayList, returnStringArray);
            }
        }
        return returnStringArray;
    }
    
    /**
     * Cache-first loader for the .lbc file, with the same rules: sorted on disk load, and null
     * while the file is missing or not both readable and writable.
     */
    public static String[] readInLastBugCountsFile(FindDuplicatesJFrame parentFrame, String bugCountsDirectory)
    {
        if (!classLastBugCountsArrayList.isEmpty()) {
            return BossCatArrays.toStringArray(classLastBugCountsArrayList);
        }
        String fileName = getDefaultLastBugCountsFileName(parentFrame,bugCountsDirectory);
        String[] returnStringArray = null;
        File file = new File(fileName);
        if ((file.exists())&&(file.canRead())&&(file.canWrite())) {
            returnStringArray = BossCatReadFile.readWholeFileIntoStringArray(fileName);
            if (returnStringArray != null) {
                Arrays.sort(returnStringArray);
                Collections.addAll(classLastBugCountsArrayList, returnStringArray);
            }
        }
        return returnStringArray;
    }

    /**
     * Merges the table's current bug counts into the stored lines and rewrites the .lbc file. Each
     * row's name is compared with the text before the first comma of each stored line. A match is
     * replaced by name,count,now, and an unmatched row is inserted at index 0. Example: stored
     * "S.A,3,t1" with table rows S.A=5 and S.B=0 gives the lines "S.B,0,now" then "S.A,5,now".
     */
    public static void writeOutLastBugCountsFile(FindDuplicatesJFrame parentFrame, JTable table, int TABLE_COLUMN_TABLE_NAME, int TABLE_COLUMN_BUG_COUNT, String bugCountsDirectory)
    {
        String fileName = getDefaultLastBugCountsFileName(parentFrame,bugCountsDirectory);
        // Whichever branch runs, the cached lines are used when present, since
        // readInLastBugCountsFile also checks the cache first. The result is null only when there
        // is neither a cache nor a readable file.
        String[] lastBugCountsStringArray = (classLastBugCountsArrayList.isEmpty())?
                readInLastBugCountsFile(parentFrame, bugCountsDirectory):
                BossCatArrays.toStringArray(classLastBugCountsArrayList);
        String schemaAndTableName;
        String schemaAndTableNameFromArrayList;
        boolean isFound;
        ArrayList<String> lastBugCountsArrayList = new ArrayList<>();
        // A null array leaves the working list empty, so every table row becomes a new line.
        for (int i=0;((lastBugCountsStringArray != null)&&(i < lastBugCountsStringArray.length));i++) {
            lastBugCountsArrayList.add(lastBugCountsStringArray[i]);
        }
        
//Now add/update in the Last Bug Count Arraylist

        for (int i=0;(i < table.getRowCount());i++) {
            // Calling toString on the cell throws a NullPointerException if the cell holds null.
            schemaAndTableName = table.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
            isFound = false;
            for (int j=0;(j < lastBugCountsArrayList.size());j++) {
                schemaAndTableNameFromArrayList = lastBugCountsArrayList.get(j);
                // Every stored line must contain a comma, or indexOf returns -1 and substring
                // throws. The prefix is compared untrimmed here, while the lookup methods trim it.
                schemaAndTableNameFromArrayList = 
                    schemaAndTableNameFromArrayList.substring(0,schemaAndTableNameFromArrayList.indexOf(","));
                if (schemaAndTableName.equals(schemaAndTableNameFromArrayList)) {
                    schemaAndTableNameFromArrayList = 
                        schemaAndTableNameFromArrayList + 
                        "," + 
                        table.getValueAt(i, TABLE_COLUMN_BUG_COUNT).toString()+
                            "," + 
                            BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss");
                    lastBugCountsArrayList.set(j, schemaAndTableNameFromArrayList);
                    isFound = true;
                    // Only the first stored line with this name is replaced; any later line with
                    // the same name is left unchanged.
                    break;
                }
            }
            if (!isFound) {
                // Inserting at index 0 puts new tables ahead of the stored ones. With several new
                // rows, the last one processed ends up first.
                lastBugCountsArrayList.add(0, schemaAndTableName + 
                    "," + 
                    table.getValueAt(i, TABLE_COLUMN_BUG_COUNT).toString() + 
                        "," + 
                        BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss"));
            }
        }
        
//Now write out the Last Bug Count Arraylist to file

        File file = new File(fileName);
        // The file is removed and then rebuilt line by line with appendTextToFile. If removal
        // fails, the method stops with the file and the cache unchanged.
        if ((file.exists())&&(!file.delete())) {
            MessageLogger.showMessage(
                parentFrame,
                "Unable to remove file :-" +
                "\n\n" +
                file.getAbsolutePath(), 
                "Unable To Remove File", 
                JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        for (int i=0;(i < lastBugCountsArrayList.size());i++) {
            // A failed append stops the write partway, so the file holds only the lines written so
            // far and the cache keeps its old contents.
            if (!BossCatWriteFile.appendTextToFile(fileName,lastBugCountsArrayList.get(i))) {
                MessageLogger.showMessage(
                    parentFrame,
                    "The Last Bug Count File" + 
                        "\n\n" + 
                        fileName + 
                        "\n\n" + 
                        "cannot be written to.", 
                        "File Not Written", 
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // The cache is replaced only after every line was written, so later reads and writes use
        // the merged lines without going back to disk.
        classLastBugCountsArrayList.clear();
        classLastBugCountsArrayList.addAll(lastBugCountsArrayList);
    }

    /**
     * Performs the same merge and rewrite as the bug counts writer, storing name,actualRows,now in
     * the .lrc file, with the count taken from TABLE_COLUMN_ACTUAL_ROWS.
     */
    public static void writeOutLastRowCountsFile(FindDuplicatesJFrame parentFrame, JTable table, int TABLE_COLUMN_TABLE_NAME, int TABLE_COLUMN_ACTUAL_ROWS, String rowCountsDirectory)
    {
        String fileName = getDefaultLastRowCountsFileName(parentFrame,rowCountsDirectory);
        // Uses the cached row counts when present; otherwise it loads the file, which may give
        // null and so an empty starting list.
        String[] lastRowCountsStringArray = (classLastRowCountsArrayList.isEmpty())?
                readInLastRowCountsFile(parentFrame, rowCountsDirectory):
                BossCatArrays.toStringArray(classLastRowCountsArrayList);
        String schemaAndTableName;
        String schemaAndTableNameFromArrayList;
        boolean isFound;
        ArrayList<String> lastRowCountsArrayList = new ArrayList<>();
        for (int i=0;((lastRowCountsStringArray != null)&&(i < lastRowCountsStringArray.length));i++) {
            lastRowCountsArrayList.add(lastRowCountsStringArray[i]);
        }
        
//Now add/update in the Last Row Counts Arraylist

        for (int i=0;(i < table.getRowCount());i++) {
            schemaAndTableName = table.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
            isFound = false;
            for (int j=0;(j < lastRowCountsArrayList.size());j++) {
                schemaAndTableNameFromArrayList = lastRowCountsArrayList.get(j);
                // Each stored row count line must contain a comma for this prefix to be cut
                // without an exception.
                schemaAndTableNameFromArrayList = 
                    schemaAndTableNameFromArrayList.substring(0,schemaAndTableNameFromArrayList.indexOf(","));
                if (schemaAndTableName.equals(schemaAndTableNameFromArrayList)) {
                    schemaAndTableNameFromArrayList = 
                        schemaAndTableNameFromArrayList + 
                        "," + 
                        table.getValueAt(i,TABLE_COLUMN_ACTUAL_ROWS).toString()+
                            "," + 
                            BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss");
                    lastRowCountsArrayList.set(j, schemaAndTableNameFromArrayList);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                // New tables go to the front of the list, ahead of existing lines, and stay
                // unsorted until the next disk load.
                lastRowCountsArrayList.add(0, schemaAndTableName + 
                    "," + 
                    table.getValueAt(i, TABLE_COLUMN_ACTUAL_ROWS).toString() +
                        "," + 
                        BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss"));
            }
        }
        
//Now write out the Last Row Counts Arraylist to file

        File file = new File(fileName);
        // If an existing .lrc file cannot be removed, the method stops before writing anything.
        if ((file.exists())&&(!file.delete())) {
            MessageLogger.showMessage(
                parentFrame,
                "Unable to remove file :-" +
                "\n\n" +
                file.getAbsolutePath(), 
                "Unable To Remove File", 
                JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        for (int i=0;(i < lastRowCountsArrayList.size());i++) {
            // A failed append leaves a partial .lrc file and skips the cache update below.
            if (!BossCatWriteFile.appendTextToFile(fileName,lastRowCountsArrayList.get(i))) {
                MessageLogger.showMessage(
                    parentFrame,
                    "The Last Checked Dates File" + 
                        "\n\n" + 
                        fileName + 
                        "\n\n" + 
                        "cannot be written to.", 
                        "File Not Written", 
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // The row counts cache now mirrors the rewritten file, including the fresh timestamps.
        classLastRowCountsArrayList.clear();
        classLastRowCountsArrayList.addAll(lastRowCountsArrayList);
    }

    /**
     * Finds a line whose trimmed name matches and returns its middle field, the trimmed text
     * between the first and last commas. It does so only when the timestamp after the last comma
     * is less than 24*60*60 = 86400 seconds from now. Example: "S.A, 42 ,ts" stamped an hour ago
     * gives 3600 < 86400 and returns "42"; stamped 90000 seconds ago, the line is skipped. It
     * returns "" for a null array, no match, or only stale matches.
     */
    public static String getLastRowCountForTable(
        String[] lastRowCountLinesStringArray, 
        String schemaAndTableName
    ) {
        String listSchemaAndTable;
        String dateOfLastCheck;
        String now;
        long howOldInSeconds;
        // The null check in the loop condition makes a null array behave like an empty one.
        for (int i=0;((lastRowCountLinesStringArray != null)&&(i < lastRowCountLinesStringArray.length));i++) {
            listSchemaAndTable = 
                lastRowCountLinesStringArray[i].substring(0,lastRowCountLinesStringArray[i].indexOf(",")).trim();
            if (schemaAndTableName.equals(listSchemaAndTable)) {
                // Cutting the name at the first comma and the date at the last lets the middle
                // count field hold commas of its own.
                dateOfLastCheck = 
                    lastRowCountLinesStringArray[i].
                        substring(lastRowCountLinesStringArray[i].lastIndexOf(",")+1).
                            trim();
                now = 
                    BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss");
                // Math.abs makes a timestamp ahead of the clock count by its distance as well, so
                // it is fresh when within a day either way.
                howOldInSeconds = (Math.abs(
                    BossCatDatesAndTimes.differenceInSecondsBetween(
                    dateOfLastCheck, 
                    "yyyy-MM-dd HH:mm:ss", 
                    now, 
                    "yyyy-MM-dd HH:mm:ss")
                ));
                // A stale match does not end the search, so a later line with the same name can
                // still be returned.
                if (howOldInSeconds < 24*60*60) {
                    return lastRowCountLinesStringArray[i].substring(
                        lastRowCountLinesStringArray[i].indexOf(",")+
                            1, 
                            lastRowCountLinesStringArray[i].
                                lastIndexOf(",")).trim();
                }
            }
        }
        return "";
    }

    /**
     * Applies the same first-match and under-one-day rule to bug count lines name,count,timestamp,
     * returning the bug count or "".
     */
    public static String getLastBugCountForTable(
        String[] lastBugCountLinesStringArray, 
        String schemaAndTableName
    ) {
        String listSchemaAndTable;
        String dateOfLastCheck;
        String now;
        long howOldInSeconds;
        // A null array is treated as empty, giving "".
        for (int i=0;((lastBugCountLinesStringArray != null)&&(i < lastBugCountLinesStringArray.length));i++) {
            listSchemaAndTable = 
                lastBugCountLinesStringArray[i].substring(0,lastBugCountLinesStringArray[i].indexOf(",")).trim();
            if (schemaAndTableName.equals(listSchemaAndTable)) {
                dateOfLastCheck = 
                    lastBugCountLinesStringArray[i].
                        substring(lastBugCountLinesStringArray[i].lastIndexOf(",")+1).
                            trim();
                now = 
                    BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss");
                // The age is the absolute gap in seconds between the stored stamp and now, both in
                // yyyy-MM-dd HH:mm:ss.
                howOldInSeconds = (Math.abs(
                    BossCatDatesAndTimes.differenceInSecondsBetween(
                    dateOfLastCheck, 
                    "yyyy-MM-dd HH:mm:ss", 
                    now, 
                    "yyyy-MM-dd HH:mm:ss")
                ));
                if (howOldInSeconds < 24*60*60) {
                    return lastBugCountLinesStringArray[i].substring(
                        lastBugCountLinesStringArray[i].indexOf(",")+
                            1, 
                            lastBugCountLinesStringArray[i].
                                lastIndexOf(",")).trim();
                }
            }
        }
        return "";
    }
    
    /**
     * Merges TABLE_COLUMN_LAST_CHECKED_DATE values into the .lck lines as name,date, with no extra
     * timestamp, then rewrites the file like the count writers. The stored date is the cell's
     * toString value, which getLastCheckedDateForTable later accepts only if it holds at least two
     * underscores.
     */
    public static void writeOutLastCheckedFile(FindDuplicatesJFrame parentFrame, String parentDirectory, JTable table, int TABLE_COLUMN_TABLE_NAME, int TABLE_COLUMN_LAST_CHECKED_DATE)
    {
        String fileName = getDefaultLastCheckedFileName(parentFrame, parentDirectory);
        // Uses the cache when filled; otherwise it loads the .lck file through
        // readInLastCheckedFile.
        String[] lastCheckedLinesStringArray = (classLastCheckedArrayList.isEmpty())?
                readInLastCheckedFile(parentFrame, parentDirectory):
                BossCatArrays.toStringArray(classLastCheckedArrayList);
        String schemaAndTableName;
        String schemaAndTableNameFromArrayList;
        boolean isFound;
        ArrayList<String> lastCheckedLinesArrayList = new ArrayList<>();
        for (int i=0;((lastCheckedLinesStringArray != null)&&(i < lastCheckedLinesStringArray.length));i++) {
            lastCheckedLinesArrayList.add(lastCheckedLinesStringArray[i]);
        }
        
//Now add/update in the Last Checked Arraylist

        for (int i=0;(i < table.getRowCount());i++) {
            schemaAndTableName = table.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
            isFound = false;
            for (int j=0;(j < lastCheckedLinesArrayList.size());j++) {
                schemaAndTableNameFromArrayList = lastCheckedLinesArrayList.get(j);
                schemaAndTableNameFromArrayList = 
                    schemaAndTableNameFromArrayList.substring(0,schemaAndTableNameFromArrayList.indexOf(","));
                if (schemaAndTableName.equals(schemaAndTableNameFromArrayList)) {
                    // A match keeps the stored name prefix and replaces everything after it with
                    // the new date.
                    schemaAndTableNameFromArrayList = 
                        schemaAndTableNameFromArrayList + 
                        "," + 
                        table.getValueAt(i, TABLE_COLUMN_LAST_CHECKED_DATE).toString();
                    lastCheckedLinesArrayList.set(j, schemaAndTableNameFromArrayList);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                // Tables not yet in the file are inserted at the front as name,date.
                lastCheckedLinesArrayList.add(0, schemaAndTableName + 
                    "," + 
                    table.getValueAt(i, TABLE_COLUMN_LAST_CHECKED_DATE).toString());
            }
        }
        
//Now write out the Last Checked Arraylist to file

        File file = new File(fileName);
        // If the old .lck file cannot be removed, the method stops with the file and the cache
        // untouched.
        if ((file.exists())&&(!file.delete())) {
            MessageLogger.showMessage(
                parentFrame,
                "Unable to remove file :-" +
                "\n\n" +
                file.getAbsolutePath(), 
                "Unable To Remove File", 
                JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        for (int i=0;(i < lastCheckedLinesArrayList.size());i++) {
            // A failed append stops here, leaving a partly written .lck file and the old cache.
            if (!BossCatWriteFile.appendTextToFile(fileName,lastCheckedLinesArrayList.get(i))) {
                MessageLogger.showMessage(
                    parentFrame,
                    "The Last Checked Dates File" + 
                        "\n\n" + 
                        fileName + 
                        "\n\n" + 
                        "cannot be written to.", 
                        "File Not Written", 
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // The cache is replaced only after a full write.
        classLastCheckedArrayList.clear();
        classLastCheckedArrayList.addAll(lastCheckedLinesArrayList);
    }

    /**
     * Merges TABLE_COLUMN_LastModelledDate values into the .lmf lines as name,date, then deletes
     * and rewrites the file and refreshes the modelled cache.
     */
    public static void writeOutLastModelledFile(FindDuplicatesJFrame parentFrame, String parentDirectory, JTable table, int TABLE_COLUMN_TABLE_NAME, int TABLE_COLUMN_LastModelledDate)
    {
        String lastModelledDatesFileName = getDefaultLastModelledFileName(parentFrame,parentDirectory);
        String[] lastModelledLinesStringArray = (classLastModelledArrayList.isEmpty())?
                readInLastModelledFile(parentFrame, parentDirectory):
                BossCatArrays.toStringArray(classLastModelledArrayList);
        String schemaAndTableName;
        String schemaAndTableNameFromArrayList;
        boolean isFound;
        ArrayList<String> lastModelledLinesArrayList = new ArrayList<>();
        for (int i=0;((lastModelledLinesStringArray != null)&&(i < lastModelledLinesStringArray.length));i++) {
            lastModelledLinesArrayList.add(lastModelledLinesStringArray[i]);
        }
        
//Now add/update in the lastModelled Arraylist


        for (int i=0;(i < table.getRowCount());i++) {
            schemaAndTableName = table.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
            isFound = false;
            for (int j = 0; (j < lastModelledLinesArrayList.size());j++) {
                schemaAndTableNameFromArrayList = lastModelledLinesArrayList.get(j);
                // Each stored modelled line must contain a comma, or substring throws.
                schemaAndTableNameFromArrayList = 
                    schemaAndTableNameFromArrayList.substring(0,schemaAndTableNameFromArrayList.indexOf(","));
                if (schemaAndTableName.equals(schemaAndTableNameFromArrayList)) {
                    schemaAndTableNameFromArrayList = 
                        schemaAndTableNameFromArrayList + 
                        "," + 
                        table.getValueAt(i, TABLE_COLUMN_LastModelledDate).toString();
                    lastModelledLinesArrayList.set(j, schemaAndTableNameFromArrayList);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                // New tables are inserted at index 0, ahead of existing lines.
                lastModelledLinesArrayList.add(0,schemaAndTableName + "," +
                    table.getValueAt(i, TABLE_COLUMN_LastModelledDate).toString());
            }
        }
        
//Now write out the lastModelled Arraylist to file

        File file = new File(lastModelledDatesFileName);
        // If the old .lmf file cannot be removed, nothing is written and the cache stays as it
        // was.
        if ((file.exists())&&(!file.delete())) {
            MessageLogger.showMessage(
                parentFrame,
                "Unable to remove file :-" +
                "\n\n" +
                file.getAbsolutePath(), 
                "Unable To Remove File", 
                JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        for (int i=0;(i < lastModelledLinesArrayList.size());i++) {
            // A failed append leaves a partial .lmf file and skips the cache update.
            if (!BossCatWriteFile.appendTextToFile(lastModelledDatesFileName,lastModelledLinesArrayList.get(i))) {
                MessageLogger.showMessage(
                    parentFrame,
                    "The Last Modelled Dates File" + 
                        "\n\n" + 
                        lastModelledDatesFileName + 
                        "\n\n" + 
                        "cannot be written to.", 
                        "File Not Written", 
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // The modelled cache now matches the lines just written.
        classLastModelledArrayList.clear();
        classLastModelledArrayList.addAll(lastModelledLinesArrayList);
    }
    
    /**
     * Cache-first loader for the .lck file: it sorts lines on a disk load and returns null when
     * the file is missing or not both readable and writable.
     */
    public static String[] readInLastCheckedFile(FindDuplicatesJFrame parentFrame, String parentDirectory)
    {
        if (!classLastCheckedArrayList.isEmpty()) {
            return BossCatArrays.toStringArray(classLastCheckedArrayList);
        }
        String lastCheckDatesFileName = getDefaultLastCheckedFileName(parentFrame,parentDirectory);
        String[] returnStringArray = null;
        File file = new File(lastCheckDatesFileName);
        if ((file.exists())&&(file.canRead())&&(file.canWrite())) {
            returnStringArray = 
                BossCatReadFile.readWholeFileIntoStringArray(lastCheckDatesFileName);
            if (returnStringArray != null) {
                Arrays.sort(returnStringArray);
                Collections.addAll(classLastCheckedArrayList, returnStringArray);
            }
        }
        return returnStringArray;
    }

    /**
     * Cache-first loader for the .lmf file, following the same rules as readInLastCheckedFile.
     */
    public static String[] readInLastModelledFile(FindDuplicatesJFrame parentFrame, String parentDirectory)
    {
        if (!classLastModelledArrayList.isEmpty()) {
            return BossCatArrays.toStringArray(classLastModelledArrayList);
        }
        String lastModelledDatesFileName = getDefaultLastModelledFileName(parentFrame,parentDirectory);
        String[] returnStringArray = null;
        File file = new File(lastModelledDatesFileName);
        if ((file.exists())&&(file.canRead())&&(file.canWrite())) {
            returnStringArray = BossCatReadFile.readWholeFileIntoStringArray(lastModelledDatesFileName);
            if (returnStringArray != null) {
                Arrays.sort(returnStringArray);
                Collections.addAll(classLastModelledArrayList, returnStringArray);
            }
        }
        return returnStringArray;
    }
    
    /**
     * Returns the text after the first comma of the first line whose trimmed name matches, if that
     * text has two or more underscores, and "" otherwise. The first matching line decides even
     * when its date is rejected. Example: "S.A,x_y_z" gives "x_y_z", while "S.A,xyz" gives "". The
     * array must not be null, because the loop reads its length directly.
     */
    public static String getLastCheckedDateForTable(String[] lastCheckedLinesStringArray, String schemaAndTableName)
    {
        String listSchemaAndTable;
        String lastCheckDate;
        for (int i=0;(i < lastCheckedLinesStringArray.length);i++) {
            listSchemaAndTable = 
                lastCheckedLinesStringArray[i].substring(0, lastCheckedLinesStringArray[i].indexOf(",")).trim();
            if (schemaAndTableName.equals(listSchemaAndTable)) {
                lastCheckDate = lastCheckedLinesStringArray[i].substring(
                    lastCheckedLinesStringArray[i].indexOf(",")+1).trim();
                // Counting underscores is the only format check applied to the stored date.
                if (BossCatStrings.count(lastCheckDate,"_") >= 2) {
                    return lastCheckDate;
                }
                else {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Returns everything after the first comma of the first matching line, trimmed, with no format
     * or age check, and "" when nothing matches. A null array throws in the for-each, and a line
     * without a comma throws in substring.
     */
    public static String getLastModelledDateForTable(String[] lastModelledLinesStringArray, String schemaAndTableName)
    {
        String listSchemaAndTable;
        for (String lastModelledLinesStringArray1 : lastModelledLinesStringArray) {
            listSchemaAndTable =
                lastModelledLinesStringArray1.substring(0, lastModelledLinesStringArray1.indexOf(",")).trim();
            if (schemaAndTableName.equals(listSchemaAndTable)) {
                return lastModelledLinesStringArray1.substring(lastModelledLinesStringArray1.indexOf(",") + 1).trim();
            }
        }
        return "";
    }

    /**
     * Empties all four caches, so each read method goes back to disk on its next call and each
     * writer rereads before merging. Because the caches are not keyed by file name, skipping this
     * after changing schema or connection would make reads return the previous schema's lines.
     */
    public static void initialise()
    {
        classLastBugCountsArrayList.clear();
        classLastRowCountsArrayList.clear();
        classLastCheckedArrayList.clear();
        classLastModelledArrayList.clear();
    }
    /**
     * Overload that takes raw rows: each tableData row gives the name localSchema + "." + row[0]
     * and the count row[1], so every row needs at least two elements. The merge, rewrite and cache
     * update follow the JTable version.
     */
    public static void writeOutLastRowCountsFile(
        FindDuplicatesJFrame parentFrame, 
        String localSchema,
        String[][] tableData,
        String rowCountsDirectory) {
        String fileName = getDefaultLastRowCountsFileName(parentFrame, rowCountsDirectory);
        String[] lastRowCountsStringArray = 
                (classLastRowCountsArrayList.isEmpty())?
                readInLastRowCountsFile(parentFrame, rowCountsDirectory):
                BossCatArrays.toStringArray(classLastRowCountsArrayList);
        String schemaAndTableName;
        String schemaAndTableNameFromArrayList;
        boolean isFound;
        ArrayList<String> lastRowCountsArrayList = new ArrayList<>();
        for (int i=0;((lastRowCountsStringArray != null)&&(i < lastRowCountsStringArray.length));i++) {
            lastRowCountsArrayList.add(lastRowCountsStringArray[i]);
        }

        //Now add/update in the Last Row Counts Arraylist

        for (int i=0;(i < tableData.length);i++) {
            // For a stored line to be replaced rather than a new one inserted, this built name
            // must equal the stored prefix character for character.
            schemaAndTableName = (localSchema + "." + tableData[i][0]);
            isFound = false;
            for (int j=0;(j < lastRowCountsArrayList.size());j++) {
                schemaAndTableNameFromArrayList = lastRowCountsArrayList.get(j);
                schemaAndTableNameFromArrayList = 
                    schemaAndTableNameFromArrayList.substring(0,schemaAndTableNameFromArrayList.indexOf(","));
                if (schemaAndTableName.equals(schemaAndTableNameFromArrayList)) {
                    schemaAndTableNameFromArrayList = 
                        schemaAndTableNameFromArrayList + 
                        "," + 
                        tableData[i][1]+
                            "," + 
                            BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss");
                    lastRowCountsArrayList.set(j, schemaAndTableNameFromArrayList);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                // An unmatched name is inserted at index 0 with the current timestamp.
                lastRowCountsArrayList.add(0, schemaAndTableName + 
                    "," + 
                    tableData[i][1] +
                        "," + 
                        BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss"));
            }
        }
        //Now write out the Last Row Counts Arraylist to file

        File file = new File(fileName);
        // If the existing .lrc file cannot be removed, the method returns before any write.
        if ((file.exists())&&(!file.delete())) {
            MessageLogger.showMessage(
                parentFrame,
                "Unable to remove file :-" +
                "\n\n" +
                file.getAbsolutePath(), 
                "Unable To Remove File", 
                JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        for (int i=0;(i < lastRowCountsArrayList.size());i++) {
            // A failed append leaves a partial .lrc file and keeps the old cache.
            if (!BossCatWriteFile.appendTextToFile(fileName,lastRowCountsArrayList.get(i))) {
                MessageLogger.showMessage(
                    parentFrame,
                    "The Last Checked Dates File" + 
                        "\n\n" + 
                        fileName + 
                        "\n\n" + 
                        "cannot be written to.", 
                        "File Not Written", 
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // The shared row counts cache is replaced only after all lines were appended.
        classLastRowCountsArrayList.clear();
        classLastRowCountsArrayList.addAll(lastRowCountsArrayList);
    }
}
