/*
 * Renders cells of unsupported column types in an inverted scheme: white text on dark grey, or
 * dark grey on white when selected. The base renderer fills in the text first, and this class then
 * overrides its colours and sets a fixed explanatory tooltip.
 */
package com.cydario.ui.primitives.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * This class is responsible for displaying unsupported column value types
 * on the JTables used in this file.
 * 
 */
public final class ColumnTypeNotSupportedTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
{
	private final static Color UNSELECTED_BACKGROUND_COLOUR = Color.DARK_GRAY;
	private final static Color SELECTED_BACKGROUND_COLOUR   = Color.white;

	private final static Color UNSELECTED_FOREGROUND_COLOUR = Color.white;
	private final static Color SELECTED_FOREGROUND_COLOUR   = Color.DARK_GRAY;

	public ColumnTypeNotSupportedTableCellRenderer(JTable findDuplicatesBasicTable)
	{
		super();

		// Opaque, so the background chosen for each cell is actually painted.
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
		// The base call sets the text and its own selection colours, so the colours below must
		// come after it or they would be overwritten.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

		if (isSelected)
		{
			setBackground(SELECTED_BACKGROUND_COLOUR);
			setForeground(SELECTED_FOREGROUND_COLOUR);
		}
		else
		{
			setBackground(UNSELECTED_BACKGROUND_COLOUR);
			setForeground(UNSELECTED_FOREGROUND_COLOUR);
		}

		// The same tooltip is used for every cell, whatever the value.
		setToolTipText("This column type is not supported.");
		return this;
	}
}
