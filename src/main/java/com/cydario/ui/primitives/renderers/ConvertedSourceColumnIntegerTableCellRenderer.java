/*
 * Renders a cell right-aligned in red on the preview panel background, with the two colours
 * swapped when the row is selected. The tooltip shows the cell's value in bold, read back from the
 * table and cut short when it is long.
 */
package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * This class is responsible for displaying integer column values on the
 * JTables used in this file.
 * 
 */
public final class ConvertedSourceColumnIntegerTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
{
    /**
     * The four constants form two mirrored pairs, so selecting a row exactly inverts the
     * unselected look.
     */
    private final static Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR;
    private final static Color SELECTED_BACKGROUND_COLOUR   = Color.RED;
    
    private final static Color UNSELECTED_FOREGROUND_COLOUR = Color.RED;
    private final static Color SELECTED_FOREGROUND_COLOUR   = SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR;

    public ConvertedSourceColumnIntegerTableCellRenderer(JTable findDuplicatesBasicTable)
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
        // The base call fills in the text first, so the alignment, colours and tooltip set below
        // replace what it chose.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        // Set before the guard below, so even a column index outside the table is right-aligned.
        setHorizontalAlignment(SwingConstants.RIGHT);

        // An index at or past the column count skips the colour and tooltip steps, so getValueAt
        // is never asked for a column the table lacks.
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


        // The value is read from the table rather than taken from the value argument. A null or
        // whitespace-only value leaves the cell with no tooltip.
        if ( table.getValueAt(row, visibleColumnNumber) != null && !table.getValueAt(row, visibleColumnNumber).toString().trim().equals(""))
        {
            String displayValueND = table.getValueAt(row, visibleColumnNumber).toString();            

            // A 200-character value becomes its first 159 characters plus " ...", 163 in all; a
            // 160-character value is shown whole.
            if (displayValueND.length() > 160)
            {
                displayValueND = displayValueND.substring(0, 159) + " ...";
            }

            setToolTipText("<HTML><B>" + displayValueND + "</B></HTML>");
        }
        else
        {
            // The component is shared by every cell, so the tooltip must be cleared here or the
            // previous cell's tooltip would remain.
            setToolTipText(null);
        }
            
        return this;
    }
}
