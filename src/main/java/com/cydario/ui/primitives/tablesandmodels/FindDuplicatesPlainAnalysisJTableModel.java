package com.cydario.ui.primitives.tablesandmodels;

import javax.swing.table.AbstractTableModel;

/**
 * Holds the caller's array by reference, so setValueAt writes straight into the array that was
 * passed in.
 */
class FindDuplicatesPlainAnalysisJTableModel extends AbstractTableModel {

    private final String[] columnNamesStringArray;
    private Object[][] tableDataObjectArray;
    private FindDuplicatesPlainAnalysisJTable findDuplicatesPlainModellerJTable;

    /**
     * Construct the model over the given data and column names.
     */
    FindDuplicatesPlainAnalysisJTableModel(Object[][] tableDataObjectArray, String[] columnNamesStringArray, FindDuplicatesPlainAnalysisJTable FindDuplicatesPlainModellerJTable) {
        
        this.findDuplicatesPlainModellerJTable = FindDuplicatesPlainModellerJTable;
        
        this.tableDataObjectArray = tableDataObjectArray;
        this.columnNamesStringArray = columnNamesStringArray;
        
        fireTableDataChanged();
    }
    
    @Override
    public Object getValueAt(int iRow, int iCol) {
        
        // Rows past the end, or cells beyond a short row, return a per-column default (false, ""
        // or 0) instead of throwing.
        if (iRow >= tableDataObjectArray.length || iCol >= tableDataObjectArray[iRow].length) {
            
            if (iCol == 0) {
                return (Boolean) false;
                
            } else if (iCol == 1) {
                return "";
                
            } else if (iCol == 2 || iCol == 3) {
                return 0;
                
            } else {
                return "";
            }
            
        }
        
        return tableDataObjectArray[iRow][iCol];
    }
    
    /**
     * Get column class
     *
     * @param iCol
     * @return
     */
    @Override
    public Class<? extends Object> getColumnClass(int iCol) {
        
        // The class comes from row 0. On an empty table the defaults above make this Boolean,
        // String, Integer, Integer for columns 0 to 3.
        return getValueAt(0, iCol).getClass();
    }
    
    /**
     * Notify listeners that the table data has changed.
     */
    public final void setColumnNames() {
        
        fireTableDataChanged();
    }
    
    /**
     * Only the checkbox column is editable.
     */
    @Override
    public boolean isCellEditable(int rowIndex, int visibleColumnNumber) {
        
        // The index received here is a model column, so only the checkbox column can be edited.
        if (visibleColumnNumber == 0) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Set data
     *
     * @param tableDataObjectArray
     */
    public final void setData(Object[][] tableDataObjectArray) {
        this.tableDataObjectArray = tableDataObjectArray;
        
        fireTableDataChanged();
    }
    
    /**
     * Returns the number of records being held by this model
     */
    @Override
    public int getRowCount() {
        
        return tableDataObjectArray.length;
    }
    
    /**
     * Get column count
     *
     * @return
     */
    @Override
    public int getColumnCount() {
        return columnNamesStringArray.length;
    }
    
    /**
     * Store a new value; a change in the checkbox column also selects that row
     *
     * @param value
     * @param row
     * @param col
     */
    @Override
    public void setValueAt(Object value, int row, int col) {
        
        tableDataObjectArray[row][col] = value;
        // After a checkbox change, the table's selection collapses to that single row.
        fireTableDataChanged();
        
        // Handle checkbox event only
        if (col == 0) {
            
            findDuplicatesPlainModellerJTable.clearSelection();
            findDuplicatesPlainModellerJTable.addRowSelectionInterval(row, row);
        }
    }
    
    /**
     * Get the name of the column.
     *
     * @param column
     * @return
     */
    @Override
    public String getColumnName(int column) {
        
        return columnNamesStringArray[column];
    }
}
