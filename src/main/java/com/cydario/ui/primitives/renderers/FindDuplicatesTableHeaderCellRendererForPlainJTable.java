/*
 * Renders each JTable header cell in bold on a fixed dark green background with a click-to-sort
 * tooltip, and puts an up or down arrow on the one column chosen at construction. The sort column
 * and direction are set only by the constructor, so every render call paints the same sort state.
 */
package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.GeneralUseFunctions;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Class used to render the JTable header cells, showing the sort direction icon on the sorted column.
 */
public class FindDuplicatesTableHeaderCellRendererForPlainJTable extends FindDuplicatesDefaultTableCellRenderer implements TableCellRenderer
{
    /**
     * True shows the up arrow and false shows the down arrow.
     */
    private boolean isSortOrderAscending2;

    /**
     * Compared with the view column index passed to each render call, so the arrow follows the
     * displayed position, not the model position.
     */
    private int sortColumnNumber2;

    public FindDuplicatesTableHeaderCellRendererForPlainJTable(final int sortColumnNumber2, boolean isSortOrderAscending2)
    {
        this.sortColumnNumber2 = sortColumnNumber2;
        this.isSortOrderAscending2 = isSortOrderAscending2;
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table,
                                                   final Object value,
                                                   final boolean isSelected,
                                                   final boolean hasFocus,
                                                   final int row,
                                                   final int visibleColumnNumber)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));

        setToolTipText("<HTML>" + table.getColumnName(visibleColumnNumber)
                       + " - Left click to sort by this column." + "</HTML>");

        // For example, with sortColumnNumber2 = 2, only the third displayed header gets an arrow.
        if(visibleColumnNumber == sortColumnNumber2)
        {
            String icon = "";

            if(isSortOrderAscending2)
            {
                icon = "com/cydario/ui/icons/SortColumnUp16.gif";
            }
            else
            {
                icon = "com/cydario/ui/icons/SortColumnDown16.gif";
            }

            setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), icon));
        }
        else
        {
            // The same component is returned for every header cell, so the icon is cleared here;
            // otherwise the arrow painted for the sorted column would carry over to later cells.
            setIcon(null);
        }

        setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

        return this;
    }
}
