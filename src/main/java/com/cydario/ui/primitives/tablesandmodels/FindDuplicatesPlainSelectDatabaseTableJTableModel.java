/*
 * Table model that serves rows from an array it keeps by reference, with column titles set once at
 * construction. A cell lookup falls back to a typed default when its index lies outside the data,
 * and column types are read off the first row. Replacing the data or a cell fires a data-changed
 * event, and a column 0 write also makes the linked table select that row.
 */
package com.cydario.ui.primitives.tablesandmodels;

import javax.swing.table.AbstractTableModel;

class FindDuplicatesPlainSelectDatabaseTableJTableModel extends AbstractTableModel
{

	private final String[] columnNamesStringArray;

    private Object[][] tableDataObjectArray;
    private FindDuplicatesPlainSelectDatabaseTableJTable findDuplicatesPlainSelectDatabaseTableJTable;

    FindDuplicatesPlainSelectDatabaseTableJTableModel(Object[][] tableDataObjectArray, String[] columnNamesStringArray, FindDuplicatesPlainSelectDatabaseTableJTable findDuplicatesPlainSelectDatabaseTableJTable)
    {
        this.findDuplicatesPlainSelectDatabaseTableJTable = findDuplicatesPlainSelectDatabaseTableJTable;
        this.tableDataObjectArray = tableDataObjectArray;
        this.columnNamesStringArray = columnNamesStringArray;
        fireTableDataChanged();
    }


    public Object getValueAt(int row, int col)
    {
        // A row index at or past the array length, or a column beyond that row's own length, takes
        // the default branch.
        if (row < tableDataObjectArray.length && col < tableDataObjectArray[row].length)
        {
        	return tableDataObjectArray[row][col];
        }
        else
        {
            if ( col == 0 )
            	return Boolean.FALSE;
            else if ( col == 1 )
            	return "";          
            else if ( col == 2 || col == 3 )
                return 0;
            return "";
        }
    }


    public Class<? extends Object> getColumnClass(int column)
    {
        // With an empty array, column 0 reports Boolean and column 2 reports Integer, both taken
        // from the defaults above.
        return getValueAt(0,column).getClass();
    }


    public final void setColumnNames()
    {
        fireTableDataChanged();
    }


    public boolean isCellEditable(int row, int visibleColumnNumber)
    {
            return false;
    }


    /**
     * The array is kept as given, not copied, so later changes the caller makes to it are read by
     * this model too.
     */
    public final void setData(Object[][] dataObjectArray)
    {
        this.tableDataObjectArray = dataObjectArray;
        fireTableDataChanged();
    }


    public int getRowCount()
    {
        return tableDataObjectArray.length;
    }


    public int getColumnCount()
    {
        return columnNamesStringArray.length;
    }


    public void setValueAt(Object aValue, int row, int col)
    {
        tableDataObjectArray[row][col] = aValue;
        fireTableDataChanged();
        if ( col == 0 )
        {
            findDuplicatesPlainSelectDatabaseTableJTable.clearSelection();
            findDuplicatesPlainSelectDatabaseTableJTable.addRowSelectionInterval(row,row);
        }
    }


    public String getColumnName(int column)
    {
        return columnNamesStringArray[column];
    }
}
