/*
 * Read-only table model over a caller-supplied two-dimensional array, with column titles fixed at
 * construction. Reads go through getValueAt, which fills gaps with per-column defaults, and
 * getColumnClass takes each column's type from row 0. setData swaps in a new array and setValueAt
 * writes one cell; both fire a data-changed event. A write to column 0 also reselects that row in
 * the table passed to the constructor.
 */
package com.cydario.ui.primitives.tablesandmodels;

import javax.swing.table.AbstractTableModel;

class FindDuplicatesPlainSelectDatabaseTableColumnsJTableModel extends AbstractTableModel
{

	private final String[] columnNamesStringArray;

    private Object[][] tableDataObjectArray;
    private FindDuplicatesPlainSelectDatabaseTableColumnsJTable findDuplicatesPlainSelectDatabaseTableColumnsJTable;

    FindDuplicatesPlainSelectDatabaseTableColumnsJTableModel(Object[][] tableDataObjectArray, String[] columnNamesStringArray, FindDuplicatesPlainSelectDatabaseTableColumnsJTable findDuplicatesPlainSelectDatabaseTableColumnsJTable)
    {
        this.findDuplicatesPlainSelectDatabaseTableColumnsJTable = findDuplicatesPlainSelectDatabaseTableColumnsJTable;
        this.tableDataObjectArray = tableDataObjectArray;
        this.columnNamesStringArray = columnNamesStringArray;
        fireTableDataChanged();
    }


    public Object getValueAt(int row, int col)
    {
        // The column count comes from the titles, so a row shorter than the titles, or a row index
        // past the data, falls through to the defaults.
        if (row < tableDataObjectArray.length && col < tableDataObjectArray[row].length)
        {
        	return tableDataObjectArray[row][col];
        }
        else
        {
            // Column 0 defaults to Boolean.FALSE, column 1 to an empty string, columns 2 and 3 to
            // Integer 0, and any other column to an empty string.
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
        // With no rows, row 0 takes the default branch, so an empty table reports Boolean, String,
        // Integer and Integer for columns 0 to 3.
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
        // After a column 0 write, the selection is reset to just the edited row.
        if ( col == 0 )
        {
            findDuplicatesPlainSelectDatabaseTableColumnsJTable.clearSelection();
            findDuplicatesPlainSelectDatabaseTableColumnsJTable.addRowSelectionInterval(row,row);
        }
    }


    public String getColumnName(int column)
    {
        return columnNamesStringArray[column];
    }
}
