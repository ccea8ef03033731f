/*
 * Renders each JTable header cell in bold on a dark green background with a tooltip, and puts a
 * sort arrow on one column fixed at construction. The arrow is chosen by a three-state int sort
 * code rather than a boolean. The tooltip also depends on the owning frame: when its module name
 * is "Data Profiler", the header says the column is not sortable. The frame, sort column and sort
 * code are set only in the constructor.
 */
package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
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
public class FindDuplicatesTableHeaderCellRendererForPlainModellerJTable extends FindDuplicatesDefaultTableCellRenderer implements TableCellRenderer
{
    /**
     * Despite the name this is a code, not a flag: 0 gives no icon, 1 gives the up arrow, and any
     * other value, such as 2 or -1, gives the down arrow.
     */
    private int isSortOrderAscending2;

    private int sortColumnNumber2;

    /**
     * Dereferenced on every render call to read systemCalledByModuleName, so it must be non-null.
     */
    private FindDuplicatesJFrame parentFrame;

    public FindDuplicatesTableHeaderCellRendererForPlainModellerJTable(final FindDuplicatesJFrame parentFrame,
                                                                       final int sortColumnNumber2,
                                                                       final int isSortOrderAscending2)
    {
        this.parentFrame = parentFrame;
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

        setToolTipText("<HTML>" + table.getColumnName(visibleColumnNumber) + " - Left click to sort by this column." + "</HTML>");

        // Runs after the default tooltip is set, so for the Data Profiler module it replaces the
        // click-to-sort hint.
        if(parentFrame.systemCalledByModuleName.equals("Data Profiler"))
        {
            setToolTipText("<HTML>" + table.getColumnName(visibleColumnNumber) + " - Non sortable." + "</HTML>");
        }

        if(visibleColumnNumber == sortColumnNumber2)
        {
            String icon = "";

            ClassLoader classLoader = this.getClass().getClassLoader();

            if(isSortOrderAscending2 == 0)
            {
                // With code 0, even the sort column is drawn without an arrow.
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
            // Cleared for every other column because the one returned component is reused across
            // all header cells and would otherwise keep the last arrow.
            setIcon(null);
        }

        setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setForeground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

        return this;
    }
}
