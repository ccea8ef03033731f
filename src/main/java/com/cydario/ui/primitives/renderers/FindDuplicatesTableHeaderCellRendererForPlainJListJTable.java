/*
 * Renders list-table header cells in bold Arial at the preference field size, with light text on
 * dark green and a tooltip inviting a click to sort. The sort column and a direction code are
 * fixed at construction. An out-of-range column index stops rendering right after the font is
 * applied, and only the sorted column gets an up or down arrow icon.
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
 * This class is responsible for displaying all plain column values on the
 * JTables used in this file.
 * 
 */
public class FindDuplicatesTableHeaderCellRendererForPlainJListJTable extends FindDuplicatesDefaultTableCellRenderer implements TableCellRenderer
{
    /**
     * View index of the sorted column; it is assigned only by the constructor, so a new sort state
     * needs a new renderer.
     */
    private int sortColumnNumber2;
    /**
     * Direction code: 0 means unsorted, 1 ascending, anything else descending.
     */
    private int isSortOrderAscending2;

    public FindDuplicatesTableHeaderCellRendererForPlainJListJTable(int sortColumnNumber2, int isSortOrderAscending2)
    {
        super();

        this.sortColumnNumber2     = sortColumnNumber2;        
        this.isSortOrderAscending2 = isSortOrderAscending2;
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int visibleColumnNumber)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        // Applied before the guard, so even an out-of-range call gets the header font.
        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));

        // An index at or past the column count returns before getColumnName is called. The
        // tooltip, icon and colours then keep whatever the previous header cell left on this
        // shared component.
        if (visibleColumnNumber >= table.getColumnCount())
        {
            return this;
        }
        
		setToolTipText("<HTML>" + table.getColumnName(visibleColumnNumber) + " - Left click to sort by this column." + "</HTML>");

        // For example, with the sort column at 0 and code 1, header 0 shows the up arrow while the
        // others have their icons cleared.
        if (visibleColumnNumber == sortColumnNumber2)
        {
            String securityImage = "";

            // The loader and a classpath resource path are passed to GeneralUseFunctions.getIcon
            // to fetch the arrow image.
            ClassLoader classLoader = this.getClass().getClassLoader();

            // 0 = unsorted, 1 = ascending, anything else = descending
            if (isSortOrderAscending2 == 0)
            {
            	setIcon(null);
            }
            else
            {
                if (isSortOrderAscending2 == 1)
                {
                    securityImage = "com/cydario/ui/icons/SortColumnUp16.gif";
                    setIcon(GeneralUseFunctions.getIcon(classLoader, securityImage));
                }
                else
                {
                    securityImage = "com/cydario/ui/icons/SortColumnDown16.gif";
                    setIcon(GeneralUseFunctions.getIcon(classLoader, securityImage));
                }
            }
        }
        else
        {
            // Needed because one component paints every header, and the arrow would otherwise
            // carry over from the sorted column.
            setIcon(null);
        }

        // Set after the base call, so the header keeps these colours whatever the selection or
        // focus state.
        setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

        return this;
    }
}
