package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer used for cells within the table.
 */
public final class SourceRecordNumberTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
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
     * Constructor used to initialise a column cell renderer instance.
     */
    public SourceRecordNumberTableCellRenderer()
    {
        // Opaque so that the background colours set in the renderer are actually painted.
        setOpaque(true);
    }

    /**
     * Decides what colour to render the cell class returned colour of if selected or not selected.
     * Sets the specific tool tip for the cell defined by the rendered column.
     *
     * @param table JTable to which this cell renderer is registered.
     * @param value Object represented by the cell data.
     * @param isSelected Boolean to indicate on current selection status of the cell in the JTable.
     * @param hasFocus Boolean to indicate if the cell is the active cell of the JTable.
     * @param row Integer selected row.
     * @param visibleColumnNumber Integer displayed column number.
     *
     * @return Component Component to be rendered,
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int visibleColumnNumber)
    {
        // The base renderer runs first so its selection colours are replaced by the pair below.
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

        // A tooltip is always set, even for a blank cell. Cell values must be non-null, or
        // toString throws here.
        setToolTipText("Source Record Number : " + table.getValueAt(row, visibleColumnNumber).toString());

        return this;
    }
}
