/*
 * Renders table header cells in bold Arial at the preference field size, with light text on dark
 * green. The tooltip is the column's name, and no icon is shown.
 */
package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This class is responsible for displaying select database table column values
 * on the JTables used in this file.
 * 
 */

public class FindDuplicatesTableHeaderCellRendererForDatabaseSelectTableColumnsJTable extends FindDuplicatesDefaultTableCellRenderer implements TableCellRenderer
{
    public FindDuplicatesTableHeaderCellRendererForDatabaseSelectTableColumnsJTable()
    {
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int visibleColumnNumber)
    {
        // The base call sets the header text; the font, tooltip, icon and colours set afterwards
        // replace its choices.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        // A fixed family is used here, unlike the menus, which keep the look-and-feel family; only
        // the size comes from preferences.
        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));
        // Uses the view column index, so the name matches the header as it is currently shown.
        setToolTipText("<HTML>" + table.getColumnName(visibleColumnNumber) + "</HTML>");
        // Cleared on every call because the same component paints every header cell.
        setIcon(null);
        setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

        return this;
    }
}
