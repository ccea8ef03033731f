package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Renderer used for the character columns that do not start a field on the fixed length fields
 * definition screen.
 */
public final class ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
{
    private static final Color BACKGROUND_COLOUR = SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR;

    private static final Color FOREGROUND_COLOUR = SystemColours.FILE_PREVIEW_FOREGROUND_COLOUR;

    /**
     * Opaque so that the background colour set in the renderer is actually painted.
     */
    public ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer()
    {
        setOpaque(true);
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * The same colours whether selected or not, since the selection is cleared after each click.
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

        setBackground(BACKGROUND_COLOUR);
        setForeground(FOREGROUND_COLOUR);

        return this;
    }
}
