package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer used for cells within the table.
 */
public final class SourceColumnTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
{
    /**
     * The selected and unselected schemes swap the same two colours, so a selection shows as
     * inverted.
     */
    private static final Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR;

    private static final Color SELECTED_BACKGROUND_COLOUR = SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR;

    private static final Color UNSELECTED_FOREGROUND_COLOUR = SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR;

    private static final Color SELECTED_FOREGROUND_COLOUR = SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR;

    /**
     * Constructor used to initialise a column cell renderere instance.
     *
     * @param findDuplicatesBasicTable FindDuplicatesBasicTable
     */
    public SourceColumnTableCellRenderer(final JTable findDuplicatesBasicTable)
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
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        /*
         * Do not read values for a column index beyond the table's current column count.
         */
        if(visibleColumnNumber >= table.getColumnCount())
        {
            // This returns before the colours and tooltip are applied, so no cell value is read
            // for a column past the table's column count.
            return this;
        }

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

        // A null cell or a whitespace-only value clears the tooltip instead of showing empty bold
        // text.
        if(table.getValueAt(row, visibleColumnNumber) == null || table.getValueAt(row, visibleColumnNumber).toString().trim().equals(""))
        {
            setToolTipText(null);
        }
        else
        {
            String tableData = table.getValueAt(row, visibleColumnNumber).toString();

            if(tableData.length() > 160)
            {
                // Long values are capped. A 200 character value keeps its first 159 characters
                // plus " ...", which gives 163 characters. A value of exactly 160 characters is
                // kept whole.
                tableData = tableData.substring(0, 159) + " ...";
            }

            // The HTML wrapper makes the text bold. Any markup in the cell text becomes part of
            // the HTML.
            setToolTipText("<HTML><B>" + tableData + "</B></HTML>");
        }

        return this;
    }
}
