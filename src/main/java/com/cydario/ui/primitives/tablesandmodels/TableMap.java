package com.cydario.ui.primitives.tablesandmodels;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Base class for TableSorterForPlainJTable, which sorts the plain JTable without the keyboard controls or tool tips or colours involved in sorting the FindDuplicatesJTable.
 * 
 */
class TableMap extends AbstractTableModel implements TableModelListener {

    /**
     * Null until setModel runs. Only the row and column counts guard against that; every other
     * method here assumes a model is set.
     */
    TableModel tableModel;

    /**
     * Registers this object as a listener, so changes in the wrapped model reach tableChanged and
     * are passed on to this model's listeners.
     */
    void setModel(TableModel aTableModel) {

        tableModel = aTableModel;
        tableModel.addTableModelListener(this);
    }


    // * By default, implement TableModel by forwarding all messages
    // * to the model.

    public Object getValueAt(int aRow, int aColumn) {
        return tableModel.getValueAt(aRow, aColumn);
    }

    public void setValueAt(Object aValue, int aRow, int aColumn) {
        tableModel.setValueAt(aValue, aRow, aColumn);
    }

    /**
     * Returns 0 while no model is set, so a table can query the size early.
     */
    public final int getRowCount() {
        return tableModel == null ? 0 : tableModel.getRowCount();
    }

    public final int getColumnCount() {
        return tableModel == null ? 0 : tableModel.getColumnCount();
    }

    public final String getColumnName(int aColumn) {
        return tableModel.getColumnName(aColumn);
    }

    public final Class<?> getColumnClass(int aColumn) {
        return tableModel.getColumnClass(aColumn);
    }

    public final boolean isCellEditable(int row, int visibleColumnNumber) {
        return tableModel.isCellEditable(row, visibleColumnNumber);
    }


    // * Implementation of the TableModelListener interface,

    // * By default forward all events to all the listeners.
    public void tableChanged(TableModelEvent tableModelEvent) {
        // Re-fires the same event object, so its source stays the wrapped model.
        fireTableChanged(tableModelEvent);
    }

}
