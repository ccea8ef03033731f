package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer used for cells within the table.
 */
public final class ResultsRecordNumberTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
{
    /**
     * The selected and unselected schemes swap the column name label colours, so a selection shows
     * as inverted.
     */
    private static final Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.COLUMN_NAME_LABEL_BACKGROUND_COLOR;

    private static final Color SELECTED_BACKGROUND_COLOUR = SystemColours.COLUMN_NAME_LABEL_FOREGROUND_COLOR;

    private static final Color UNSELECTED_FOREGROUND_COLOUR = SystemColours.COLUMN_NAME_LABEL_FOREGROUND_COLOR;

    private static final Color SELECTED_FOREGROUND_COLOUR = SystemColours.COLUMN_NAME_LABEL_BACKGROUND_COLOR;

    /**
     * Constructor used to initialise a column cell renderere instance.
     */
    public ResultsRecordNumberTableCellRenderer()
    {
        // Opaque so that the background colours set in the renderer are actually painted.
        setOpaque(true);
    }

    /**
     * Decides what colour to render the cell class returned colour of if selected or not selected.
     *
     * @param table JTable to which this cell renderer is registered.
     * @param value Object represented by the cell data.
     * @param isSelected Boolean to indicate on current selection status of the cell in the JTable.
     * @param hasFocus Boolean to indicate if the cell is the active cell of the JTable.
     * @param row Integer selected row.
     * @param visibleColumnNumber Integer displayed column number.
     *
     * @return component Component to be rendered,
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int visibleColumnNumber)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        if(isSelected)
        {
            setBackground(SELECTED_BACKGROUND_COLOUR);
            setForeground(SELECTED_FOREGROUND_COLOUR);
        }
        else
        {
            setBackground(UNSELECTED_BACKGROUND_COLOUR);
            setForeground(UNSELECTED_FOREGROUND_COLOUR);
        }

        // The cell is read again from the table rather than from value. Cell values must be
        // non-null, or toString throws here.
        if(table.getValueAt(row, visibleColumnNumber).toString().trim().equals(""))
        {
            // Blank or whitespace-only cells get no tooltip at all, rather than a label with an
            // empty number.
            setToolTipText(null);
        }
        else
        {
            // The tooltip shows the untrimmed value.
            setToolTipText("Result Record Number : " + table.getValueAt(row, visibleColumnNumber).toString());
        }

        return this;
    }
}
