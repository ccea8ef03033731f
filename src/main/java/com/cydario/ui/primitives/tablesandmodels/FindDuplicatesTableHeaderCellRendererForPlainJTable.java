/*
 * Header renderer that draws each column title in bold on a fixed dark green background, with a
 * sort tooltip. It adds an up or down arrow icon only to the header whose view index equals the
 * sort column given at construction.
 */
package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.renderers.FindDuplicatesDefaultTableCellRenderer;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.GeneralUseFunctions;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class FindDuplicatesTableHeaderCellRendererForPlainJTable extends FindDuplicatesDefaultTableCellRenderer implements TableCellRenderer
{
	private int sortColumnNumber;
    private boolean isSortOrderAscending;


    public FindDuplicatesTableHeaderCellRendererForPlainJTable(int sortColumnNumber, boolean isSortOrderAscending)
    {
        this.sortColumnNumber = sortColumnNumber;
        this.isSortOrderAscending = isSortOrderAscending;
    }


    public Component getTableCellRendererComponent(JTable table, Object color, boolean isSelected, boolean hasFocus, int row, int visibleColumnNumber)
    {
        // The base renderer runs first, so the font, tooltip, icon and background set below are
        // the ones left on the returned component.
        super.getTableCellRendererComponent(table, color, isSelected, hasFocus, row, visibleColumnNumber);

        // Format cell
        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize() ) );          //$NON-NLS-1$

        setToolTipText("<HTML>" + table.getColumnName(visibleColumnNumber) + " - Left click to sort by this column." + "</HTML>" );

        String icon = "";                       //$NON-NLS-1$
        // With sortColumnNumber 2 and ascending true, column 2 gets the up arrow and every other
        // header gets none. A sortColumnNumber of -1 marks no column.
        if ( visibleColumnNumber == sortColumnNumber )
        {
            if ( isSortOrderAscending )
            {
                icon = "com/cydario/ui/icons/SortColumnUp16.gif";       //$NON-NLS-1$
            }
            else
            {
                icon = "com/cydario/ui/icons/SortColumnDown16.gif";     //$NON-NLS-1$
            }
            setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), icon));
        }
        else
        {
            // The same component is returned for every header cell, so the icon is cleared here;
            // otherwise an arrow set for one column would carry over to the next one painted.
            setIcon(null);
        }

        setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        return this;
    }
}
