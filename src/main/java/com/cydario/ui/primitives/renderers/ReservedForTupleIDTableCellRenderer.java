package com.cydario.ui.primitives.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer used for cells within the table.
 */
public final class ReservedForTupleIDTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
{
    /**
     * The selected and unselected schemes are the same two colours swapped. Light grey on white
     * inverts to white on light grey.
     */
    private static final Color UNSELECTED_BACKGROUND_COLOUR = Color.LIGHT_GRAY;

    private static final Color SELECTED_BACKGROUND_COLOUR = Color.white;

    private static final Color UNSELECTED_FOREGROUND_COLOUR = Color.white;

    private static final Color SELECTED_FOREGROUND_COLOUR = Color.LIGHT_GRAY;

    /**
     * Constructor used to initialise a column cell renderere instance.
     *
     * @param findDuplicatesBasicTable FindDuplicatesBasicTable
     */
    public ReservedForTupleIDTableCellRenderer(final JTable findDuplicatesBasicTable)
    {
        // Opaque so that the background colours set in the renderer are actually painted. The
        // table argument is not kept.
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
        // The base renderer runs first so its selection colours are replaced by the fixed pair
        // below.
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

        // Every cell in this column gets the same tooltip, whatever its value.
        setToolTipText("This column is reserved for the databases internal row identifer.");

        return this;
    }
}
