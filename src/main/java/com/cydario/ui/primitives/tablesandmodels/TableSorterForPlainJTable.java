package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.ColumnTypeConstants;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * Simple sorter for the plain JTable, which does not have the keyboard controls or tool tips or colours involved in sorting the FindDuplicatesJTable.
 *    
 */

public class TableSorterForPlainJTable extends TableMap {

    /**
     * Maps each displayed row to a row of the wrapped model. It is reset to the identity order
     * whenever the wrapped model changes.
     */
    private int[] indexesIntArray; // table model row numbers

    private int sortingColumn = -1;

    private boolean isAscending = true;

    public TableSorterForPlainJTable(TableModel tableModel) {
        setModel(tableModel);
    }

    @Override
    void setModel(TableModel tableModel) {
        super.setModel(tableModel);
        // The mapping must match the new model's row count before any getValueAt call arrives.
        reallocateIndexes();
    }

    private int compareRowsByColumnValue(int row1, int row2, int visibleColumnNumber, int columnTypeAsNumber) {
        Object o1 = tableModel.getValueAt(row1, visibleColumnNumber);
        Object o2 = tableModel.getValueAt(row2, visibleColumnNumber);

        // Nulls sort before any value
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            // Nulls sort before any value when ascending; compareByValue negates this, so they
            // come last when descending.
            return -1;
        } else if (o2 == null) {
            return 1;
        }
        return doCompareByValue(o1.toString(), o2.toString(), columnTypeAsNumber);

    }

    private int compareByValue(int row1, int row2, int columnTypeAsNumber) {
        int result = compareRowsByColumnValue(row1, row2, sortingColumn, columnTypeAsNumber);

        // Negating keeps ties at 0, so equal rows keep their order in both directions.
        return isAscending ? result : -result;

    }

    private void reallocateIndexes() {
        int rowCount = tableModel.getRowCount();
        // Set up a new array of indexesIntArray with the right number of elements
        // for the new data model.
        indexesIntArray = new int[rowCount];
        // Initialise with the identity mapping.
        for (int row = 0; row < rowCount; row++) {
            indexesIntArray[row] = row;
        }
    }

    @Override
    public void tableChanged(TableModelEvent tableModelEvent) {
        // Any change to the wrapped model discards the current sort and shows rows in model order
        // again.
        reallocateIndexes();
        super.tableChanged(tableModelEvent);
    }

    private void sortByValue(FindDuplicatesJFrame findDuplicatesJFrame, int columnTypeAsNumber, int startRow, int endRow) {
        // The progress total is the whole row count, even when only startRow to endRow is sorted.
        findDuplicatesJFrame.setCurrentProcessTotal(tableModel.getRowCount());

        // Both arrays must start equal. Ranges shorter than 2 are never copied, so each merge may
        // read their values from either array.
        shuttleSortByValue(findDuplicatesJFrame, indexesIntArray.clone(), indexesIntArray, startRow, endRow, columnTypeAsNumber);

    }

    private void shuttleSortByValue(FindDuplicatesJFrame findDuplicatesJFrame, int[] fromIntegerArray, int[] toIntegerArray, int low, int high, int columnTypeAsNumber) {
        // Ranges are half-open [low, high); a range of 0 or 1 rows is already in order.
        if (high - low < 2) {
            return;
        }
        // For example, low 0 and high 5 give left [0, 2) and right [2, 5).
        int middle = (low + high) / 2;
        // The arrays swap roles at each level, so the halves are sorted into fromIntegerArray
        // ready for this merge.
        shuttleSortByValue(findDuplicatesJFrame, toIntegerArray, fromIntegerArray, low, middle, columnTypeAsNumber);
        shuttleSortByValue(findDuplicatesJFrame, toIntegerArray, fromIntegerArray, middle, high, columnTypeAsNumber);

        int p = low;
        int q = middle;

        // A normal merge.

        // Track what part of the table we are sorting and update the progress accordingly.
        findDuplicatesJFrame.setCurrentProcessNumber(low);

        for (int i = low; i < high; i++) {
            // Using <= takes ties from the left half first, which keeps the merge stable.
            if (q >= high || (p < middle && compareByValue(fromIntegerArray[p], fromIntegerArray[q], columnTypeAsNumber) <= 0)) {
                toIntegerArray[i] = fromIntegerArray[p++];
            } else {
                toIntegerArray[i] = fromIntegerArray[q++];
            }
        }

    }

    // * The mapping only affects the contents of the data rows. Pass all requests to these rows through the mapping array: "indexesIntArray" [] so that the relationship between rows and data stays intact.

    public Object getValueAt(int aRow, int aColumn) {
        // Rows or columns past the end yield "" rather than an exception, for example while a
        // table still shows an older row count.
        if (aRow >= indexesIntArray.length || indexesIntArray[aRow] >= tableModel.getRowCount() || aColumn >= tableModel.getColumnCount()) {
            return "";
        }

        return tableModel.getValueAt(indexesIntArray[aRow], aColumn);
    }

    int getModelRowIndex(int aRow) {
        return indexesIntArray[aRow];
    }

    public void setValueAt(Object aValue, int aRow, int aColumn) {
        if (aRow >= indexesIntArray.length || indexesIntArray[aRow] >= tableModel.getRowCount() || aColumn >= tableModel.getColumnCount()) {
            return;
        }

        tableModel.setValueAt(aValue, indexesIntArray[aRow], aColumn);
    }

    public void sortByColumnValue(FindDuplicatesJFrame findDuplicatesJFrame, int visibleColumnNumber, boolean isAscending, int startRow, int endRow, String columnType) {

        // endRow is exclusive, so equal bounds mean an empty range.
        if (endRow - startRow == 0) {
            return; // nothing to sort
        }

        this.isAscending = isAscending;

        sortingColumn = visibleColumnNumber;

        int columnTypeAsNumber = ColumnTypeConstants.translateColumnTypeAsStringToColumnTypeAsNumber(columnType);

        sortByValue(findDuplicatesJFrame, columnTypeAsNumber, startRow, endRow);

        // Calls TableMap.tableChanged directly because this class's override would reset the
        // mapping and undo the sort.
        super.tableChanged(new TableModelEvent(this));
    }

    private int doCompareByValue(String computedExpression1, String computedExpression2, int columnTypeAsNumber) {

        /** COMPARE BY STRING VALUE **/
        if (columnTypeAsNumber == 0) {
            return computedExpression1.compareTo(computedExpression2);
        }

        /** COMPARE BY LONG VALUE **/
        else if (columnTypeAsNumber == 1) {
            // If either value fails to parse, the comparison falls back to text, where "10" sorts
            // before "9".
            if (BossCatStrings.parsesToLong(computedExpression1) && BossCatStrings.parsesToLong(computedExpression2)) {
                return Long.valueOf(computedExpression1).compareTo(Long.valueOf(computedExpression2));
            } else {
                // Revert back to string comparison if one of the String expressions cannot be parsed to a long.
                return computedExpression1.compareTo(computedExpression2);
            }
        }

        /** COMPARE BY DOUBLE VALUE **/
        else if (columnTypeAsNumber == 2) {
            // The percent branches are only reached when both strings pass parsesToDouble.
            if (BossCatStrings.parsesToDouble(computedExpression1) && BossCatStrings.parsesToDouble(computedExpression2)) {
                //25%,50%
                if (computedExpression1.trim().endsWith("%") && computedExpression2.trim().endsWith("%")) {
                    return Double.valueOf(computedExpression1.substring(0, computedExpression1.indexOf("%")).trim()).compareTo(Double.valueOf(computedExpression2.substring(0, computedExpression2.indexOf("%")).trim()));
                }
                //25%,2.50
                else if (computedExpression1.trim().endsWith("%")) {
                    // The percent sign is dropped and plain numbers are compared as they stand, so
                    // "25%" (25.0) sorts after "2.50" (2.5).
                    return Double.valueOf(computedExpression1.substring(0, computedExpression1.indexOf("%")).trim()).compareTo(Double.valueOf(computedExpression2));
                }
                //1.00,50%
                else if (computedExpression2.trim().endsWith("%")) {
                    return Double.valueOf(computedExpression1).compareTo(Double.valueOf(computedExpression2.substring(0, computedExpression2.indexOf("%")).trim()));
                } else {
                    return Double.valueOf(computedExpression1).compareTo(Double.valueOf(computedExpression2));
                }
            } else {
                // Revert back to string comparison if one of the String expressions cannot be parsed to a double.
                return computedExpression1.compareTo(computedExpression2);
            }
        }

        // Remaining known column types compare by string value.
        else if (columnTypeAsNumber == 4) {
            return computedExpression1.compareTo(computedExpression2);
        } else if (columnTypeAsNumber == 8) {
            return computedExpression1.compareTo(computedExpression2);
        }

        // Any other type counts every pair as equal, so the merge leaves those rows in their
        // current order.
        return 0;
    }
}
