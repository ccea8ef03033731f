/*
 * Renders each JTable header cell in bold on a dark green background with a click-to-sort tooltip,
 * and puts an arrow on the one column given at construction. The direction is a three-state int
 * code rather than a boolean. Both sort values are set only by the constructor, so each render
 * call shows the same sort state.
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
 * Sort order: 0 = none, 1 = ascending, anything else = descending.
 */
public class FindDuplicatesTableHeaderCellRendererForPlainStructureBugsJTable extends FindDuplicatesDefaultTableCellRenderer implements TableCellRenderer
{
    /**
     * Sort code: 0 means no arrow, 1 means the up arrow, and any other value means the down arrow;
     * for example, 2 shows the down arrow.
     */
    private int isSortOrderAscending2;

    /**
     * Matched against the view column index passed to each render call.
     */
    private int sortColumnNumber2;

    public FindDuplicatesTableHeaderCellRendererForPlainStructureBugsJTable(final int sortColumnNumber2, final int isSortOrderAscending2)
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
        // The superclass call runs first so that the font, tooltip and colours set below take
        // precedence over its settings.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));

        setToolTipText("<HTML>" + table.getColumnName(visibleColumnNumber) + " - Left click to sort by this column." + "</HTML>");

        if(visibleColumnNumber == sortColumnNumber2)
        {
            String icon = "";

            ClassLoader classLoader = this.getClass().getClassLoader();

            if(isSortOrderAscending2 == 0)
            {
                setIcon(null);
            }
            else if(isSortOrderAscending2 == 1)
            {
                icon = "com/cydario/ui/icons/SortColumnUp16.gif";

                setIcon(GeneralUseFunctions.getIcon(classLoader, icon));
            }
            else
            {
                icon = "com/cydario/ui/icons/SortColumnDown16.gif";

                setIcon(GeneralUseFunctions.getIcon(classLoader, icon));
            }
        }
        else
        {
            // Cleared because the same returned component paints every header cell and would
            // otherwise keep the previous cell's arrow.
            setIcon(null);
        }

        setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

        setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        return this;
    }
}
