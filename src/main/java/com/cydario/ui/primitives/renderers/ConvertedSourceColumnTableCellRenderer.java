/*
 * Renders a cell in red on the preview panel background, with the two colours swapped when the row
 * is selected. Its alignment is whatever the base renderer leaves. The tooltip shows the cell's
 * value in bold, read back from the table and cut short when it is long.
 */
package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * This class is responsible for displaying all column values on the
 * JTables used in this file.
 * 
 */
public final class ConvertedSourceColumnTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
{
    /**
     * Two mirrored colour pairs, so a selected row is the exact inverse of an unselected one.
     */
    private final static Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR;
    private final static Color SELECTED_BACKGROUND_COLOUR   = Color.RED;
    
    private final static Color UNSELECTED_FOREGROUND_COLOUR = Color.RED;
    private final static Color SELECTED_FOREGROUND_COLOUR   = SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR;

    public ConvertedSourceColumnTableCellRenderer(JTable findDuplicatesBasicTable)
    {
        super();

        setOpaque(true);
    }    
    
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int visibleColumnNumber)
    {
        // The base call sets the text and default colours first; everything below overrides it.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        // An index at or past the column count returns after base rendering only, before
        // getValueAt could be given a column the table does not have.
        if (visibleColumnNumber >= table.getColumnCount())
        {
            return this;
        }

        if (isSelected)
        {
            setBackground(SELECTED_BACKGROUND_COLOUR);
            setForeground(  SELECTED_FOREGROUND_COLOUR);
        }
        else
        {
            setBackground(UNSELECTED_BACKGROUND_COLOUR);
            setForeground(  UNSELECTED_FOREGROUND_COLOUR);
        }


        // A null or whitespace-only value gives no tooltip. Otherwise the text comes from
        // table.getValueAt, not from the value argument.
        if ( table.getValueAt(row, visibleColumnNumber) != null && !table.getValueAt(row, visibleColumnNumber).toString().trim().equals(""))
        {
            String displayValueND = table.getValueAt(row, visibleColumnNumber).toString();            

            // For example, a 300-character value is cut to its first 159 characters followed by "
            // ...".
            if (displayValueND.length() > 160)
            {
                displayValueND = displayValueND.substring(0, 159) + " ...";
            }

            setToolTipText("<HTML><B>" + displayValueND + "</B></HTML>");
        }
        else
        {
            // Clearing is needed because one component renders every cell, and an earlier cell's
            // tooltip would otherwise carry over.
            setToolTipText(null);
        }
            
        return this;
    }
}
