/*
 * A thin DefaultTableCellRenderer that the other renderers extend, so they share one base. It
 * hands each cell to the Swing base, which sets the text from the value and picks the selection
 * and focus colours, and then returns itself.
 */
package com.cydario.ui.primitives.renderers;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * This class is the default or principle JTable renderer for this file.
 * 
 */

public class FindDuplicatesDefaultTableCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer
{
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int visibleColumnNumber)
    {
        // The same component is reused to paint every cell, so any property a subclass changes for
        // one cell stays in place until it is set again.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        return this;
    }
}
