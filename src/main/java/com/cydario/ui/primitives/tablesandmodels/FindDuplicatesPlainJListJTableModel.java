package com.cydario.ui.primitives.tablesandmodels;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only model that keeps its original column names, so setData can replace rows without
 * changing the columns.
 */
class FindDuplicatesPlainJListJTableModel extends DefaultTableModel {
    private final String[] columnNamesStringArray;

    /**
     * Constructs a default {@code FindDuplicatesPlainJListJTableModel} with the specified data object array and column names StringArrays.
     *
     * @param tableDataObjectArray              JTable data Object Array
     * @param columnNamesStringArray Column names StringArray
     */
    FindDuplicatesPlainJListJTableModel(Object[][] tableDataObjectArray, String[] columnNamesStringArray) {
        super(tableDataObjectArray, columnNamesStringArray);
        // The names array is kept by reference and reused on every setData call.
        this.columnNamesStringArray = columnNamesStringArray;
    }

    /**
     * This method informs the tablemodel that one or more data have changed.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final void setColumnNames() {
        // No names change here; the table is only told to re-read its data.
        fireTableDataChanged();
    }

    /**
     * Used to render the JTable uneditable.
     *
     * @param row    the row whose value is to be queried
     * @param visibleColumnNumber the column whose value is to be queried
     *
     * @return always <code>false</code>
     */
    @Override
    public boolean isCellEditable(int row, int visibleColumnNumber) {
        return false;
    }

    public final void setData(final Object[][] dataObjectArray) {
        // setDataVector already fires a structure change, and the data-changed event follows it.
        setDataVector(dataObjectArray, columnNamesStringArray);
        fireTableDataChanged();
    }
}
