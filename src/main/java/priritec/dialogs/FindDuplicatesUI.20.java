package priritec.dialogs;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FindDuplicatesUI extends FindDuplicatesJFrame {
    /**
     * An array of date and timestamp formats which, in a database table, correspond to
     * columns that contain dates or timestamps.
     */
    private String[] columnDateAndTimeStampFormats;

    /**
     * Works out the merged value for one column of a group of duplicate records, according
     * to the merging function chosen for that column.
     */
    private String assignMergedColumnValueForColumn(int columnNumber, String mergingFunctionForCurrentColumn,
                                                    ArrayList<String[]> arrayList) {
        String assignedMergedColumnValue;
        // Column formats are worked out lazily, on the first call or whenever the first entry is
        // still unset, so that every later lookup can index the array directly.
        if (columnDateAndTimeStampFormats == null || columnDateAndTimeStampFormats[0] == null) {
            if (isConnectedToDatabase) {
                // The open search resources are closed before the column types are determined from
                // the pre-table data.
                ExecuteDatabaseTableSearch.closeDatabaseResources();
            }
            determineLikelyColumnTypesFromPreTableData();
            for (int i = 0; i < columnDateAndTimeStampFormats.length; i++) {
            }
        }
        // The format array is offset from the record's column numbers by one, or by two for
        // Ingres, Oracle and PostgreSQL. For example, column 3 reads format index 2 normally, but
        // index 1 on those three databases.
        int adjuster = 1;
        if (DatabaseUtilityFunctions.isAnIngresDatabase(this)) {
            adjuster = 2;
        } else if (DatabaseUtilityFunctions.isAnOracleDatabase(this)) {
            adjuster = 2;
        } else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(this)) {
            adjuster = 2;
        }
        String dateFormat = columnDateAndTimeStampFormats[columnNumber - adjuster];

        // The first record of the group is the default result, so the group must hold at least one
        // record. Any merging function not matched below, including "MASTER()", returns this value
        // unchanged.
        assignedMergedColumnValue = arrayList.get(0)[columnNumber];
        if (!mergingFunctionForCurrentColumn.equals("MASTER()")) {
            if (mergingFunctionForCurrentColumn.equals("FIRST_SLAVE()")) {
                // This needs at least two records in the group, or the index is out of range.
                assignedMergedColumnValue = arrayList.get(1)[columnNumber];
            } else if (mergingFunctionForCurrentColumn.equals("LAST_SLAVE()")) {
                assignedMergedColumnValue = arrayList.get(arrayList.size() - 1)[columnNumber];
            } else if (mergingFunctionForCurrentColumn.equals("CONTENT()")) {
                // This keeps the first non-empty value in record order, starting with the first
                // record. It stays empty only if every record is empty in this column.
                for (int j = 0; j < arrayList.size(); j++) {
                    if (assignedMergedColumnValue.equals("") && !arrayList.get(j)[columnNumber].equals("")) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("NULL()")) {
                // If any record is empty in this column, the result becomes empty. Otherwise the
                // first record's value is kept.
                for (int j = 0; j < arrayList.size(); j++) {
                    if (!assignedMergedColumnValue.equals("") && arrayList.get(j)[columnNumber].equals("")) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("SHORTEST()")) {
                // The strict comparison means that, among equally short values, the earliest
                // record wins. LONGEST below breaks ties the same way.
                for (int j = 0; j < arrayList.size(); j++) {
                    if (arrayList.get(j)[columnNumber].length() < assignedMergedColumnValue.length()) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("LONGEST()")) {
                for (int j = 0; j < arrayList.size(); j++) {
                    if (arrayList.get(j)[columnNumber].length() > assignedMergedColumnValue.length()) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("LOWEST()")) {
                // Each value is classified before any comparison. A numeric comparison needs every
                // value to parse as a double. A date comparison needs every value to parse as a
                // date or timestamp and none to parse as a number. Any mix, or any other value,
                // falls back to text.
                boolean isAllParseToNumbers = true;
                boolean isAllParseToDates = true;
                for (int j = 0; j < arrayList.size(); j++) {
                    if (BossCatStrings.
                            parsesToDouble(arrayList.get(j)[columnNumber])) {
                        // A number rules out the date path but keeps the numeric path open.
                        isAllParseToDates = false;
                    } else if (BossCatDatesAndTimes.
                            parsesToDate(arrayList.get(j)[columnNumber], dateFormat)) {
                        isAllParseToNumbers = false;
                    } else if (BossCatDatesAndTimes.
                            parsesToTimeStamp(arrayList.get(j)[columnNumber], dateFormat)) {
                        isAllParseToNumbers = false;
                    } else {
                        // neither a number nor a date: compare as text
                        isAllParseToNumbers = false;
                        isAllParseToDates = false;
                    }
                }
                // In the text fallback, comparison is by character, not by magnitude. For example,
                // "10" sorts below "9", and an empty string sorts below everything. Strict
                // comparison keeps the earliest record among equal values.
                for (int j = 0; j < arrayList.size(); j++) {
                    if (isAllParseToNumbers) {
                        if (Double.parseDouble(arrayList.get(j)[columnNumber]) <
                                Double.parseDouble(assignedMergedColumnValue)) {
                            assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                        }
                    } else if (isAllParseToDates) {
                        // Values that passed only as timestamps are still converted with toDate
                        // using the same column format.
                        if (BossCatDatesAndTimes.
                                toDate(arrayList.get(j)[columnNumber], dateFormat).
                                compareTo(BossCatDatesAndTimes.
                                        toDate(assignedMergedColumnValue, dateFormat)) < 0) {
                            assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                        }
                    } else if (arrayList.get(j)[columnNumber].
                            compareTo(assignedMergedColumnValue) < 0) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("HIGHEST()")) {
                // The classification rules are the same as for LOWEST(), applied for the largest
                // value instead.
                boolean isAllParseToNumbers = true;
                boolean isAllParseToDates = true;
                for (int j = 0; j < arrayList.size(); j++) {
                    if (BossCatStrings.
                            parsesToDouble(arrayList.get(j)[columnNumber])) {
                        isAllParseToDates = false;
                    } else if (BossCatDatesAndTimes.
                            parsesToDate(arrayList.get(j)[columnNumber], dateFormat)) {
                        isAllParseToNumbers = false;
                    } else if (BossCatDatesAndTimes.
                            parsesToTimeStamp(arrayList.get(j)[columnNumber], dateFormat)) {
                        isAllParseToNumbers = false;
                    } else {
                        // neither a number nor a date: compare as text
                        isAllParseToNumbers = false;
                        isAllParseToDates = false;
                    }
                }
                for (int j = 0; j < arrayList.size(); j++) {
                    if (isAllParseToNumbers) {
                        if (Double.parseDouble(arrayList.get(j)[columnNumber]) >
                                Double.parseDouble(assignedMergedColumnValue)) {
                            assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                        }
                    } else if (isAllParseToDates) {
                        if (BossCatDatesAndTimes.
                                toDate(arrayList.get(j)[columnNumber], dateFormat).
                                compareTo(BossCatDatesAndTimes.
                                        toDate(assignedMergedColumnValue, dateFormat)) > 0) {
                            assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                        }
                    } else if (arrayList.get(j)[columnNumber].
                            compareTo(assignedMergedColumnValue) > 0) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("COMMONEST()")) {
                // Each distinct raw value maps to the number of records holding it. For example,
                // values "a", "b", "a" give {a=2, b=1}, so the result is "a".
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    int count = 0;
                    if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                        count =
                                commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                        commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                    } else {
                        count++;
                    }
                    commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                }
                String maxKey = "";
                int maxCount = 0;
                // Only a strictly higher count replaces the current choice. Among tied values, the
                // winner depends on HashMap iteration order, not on record order.
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count > maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                // With no counted values, the result is the empty string rather than the first
                // record's value.
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("COMMONEST_NOT_NULL()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // The blank test trims the value, but the untrimmed value is what gets
                    // counted. So "x" and "x " are tallied separately.
                    if (!arrayList.get(j)[columnNumber].trim().equals("")) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = 0;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count > maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("COMMONEST_NOT_ZERO()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // Only the exact trimmed strings "0" and "0.0" count as zero. Values such as
                    // "0.00" or "-0" are still counted.
                    if (!(arrayList.get(j)[columnNumber].trim().equals("0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals("0.0"))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                // If every record is zero, the map is empty and the result is "".
                String maxKey = "";
                int maxCount = 0;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count > maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.
                    equals("COMMONEST_NOT_NULL_NOT_ZERO()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // Values that are blank, "0" or "0.0" after trimming are all skipped. If
                    // nothing is left, the result is "".
                    if (!(arrayList.get(j)[columnNumber].trim().equals("0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals("0.0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals(""))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = 0;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count > maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("LEAST_COMMONEST()")) {
                // Counting works as in COMMONEST(), but the value with the smallest count is
                // chosen. For example, "a", "b", "a" gives "b".
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    int count = 0;
                    if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                        count =
                                commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                        commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                    } else {
                        count++;
                    }
                    commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                }
                String maxKey = "";
                // The search starts at Integer.MAX_VALUE so that the first entry always replaces
                // it. Ties among the rarest values again follow HashMap iteration order.
                int maxCount = Integer.MAX_VALUE;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count < maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("LEAST_COMMONEST_NOT_NULL()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // Blank values are left out of the count, so an all-blank column yields "".
                    if (!(arrayList.get(j)[columnNumber].trim().equals(""))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = Integer.MAX_VALUE;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count < maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("LEAST_COMMONEST_NOT_ZERO()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // Only the exact trimmed strings "0" and "0.0" are skipped. An all-zero column
                    // yields "".
                    if (!(arrayList.get(j)[columnNumber].trim().equals("0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals("0.0"))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = Integer.MAX_VALUE;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count < maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.
                    equals("LEAST_COMMONEST_NOT_NULL_NOT_ZERO()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // The rarest value that is neither blank, "0" nor "0.0" is chosen. If there
                    // are none, the result is "".
                    if (!(arrayList.get(j)[columnNumber].trim().equals("0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals("0.0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals(""))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = Integer.MAX_VALUE;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count < maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            }
        }
        return assignedMergedColumnValue;
    }
}
