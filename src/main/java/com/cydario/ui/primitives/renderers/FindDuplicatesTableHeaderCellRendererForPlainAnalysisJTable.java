/*
 * Renders analysis-table header cells in bold Arial at the preference field size, with light text
 * on dark green and a tooltip asking the user to click to sort. The sort column and a direction
 * code are fixed when the renderer is built, so showing a new sort state needs a new instance.
 * Only that column gets an up or down arrow icon loaded from the classpath.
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
 * This class is responsible for displaying all plain analysis column values on
 * the JTables used in this file.
 * 
 */
public class FindDuplicatesTableHeaderCellRendererForPlainAnalysisJTable extends FindDuplicatesDefaultTableCellRenderer implements TableCellRenderer
{
    /**
     * View index of the sorted column; it is set only in the constructor.
     */
    private int sortColumnNumber2;
    /**
     * Direction code: 0 means unsorted, 1 ascending, any other value descending.
     */
    private int isSortOrderAscending2;
    
    public FindDuplicatesTableHeaderCellRendererForPlainAnalysisJTable(int sortColumnNumber2, int isSortOrderAscending2)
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

        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));
		// Built from the view column name, so it follows the headers as they appear after columns
		// are moved.
		setToolTipText("<HTML>" + table.getColumnName(visibleColumnNumber) + " - Left click to sort by this column." + "</HTML>");

        // With sortColumnNumber2 = 2 and code -1, header 2 shows the down arrow and every other
        // header has its icon cleared.
        if (visibleColumnNumber == sortColumnNumber2)
        {
            String securityImage = "";

            // The class loader and a classpath resource path are handed to
            // GeneralUseFunctions.getIcon to load the arrow image.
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
            // The component is reused across headers, so the arrow drawn for the sorted column
            // must be removed from the others.
            setIcon(null);
        }
        
        // Set last, so these colours override whatever the base renderer chose.
        setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        
        return this;
    }
}
