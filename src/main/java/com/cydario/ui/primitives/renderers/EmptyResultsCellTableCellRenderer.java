package com.cydario.ui.primitives.renderers;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * This class is responsible for displaying empty results on the
 * JTables used in this file. i.e. when no data or records can be
 * populated on screen.
 * 
 */
public final class EmptyResultsCellTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer
{
	private final static Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR;
	private final static Color UNSELECTED_FOREGROUND_COLOUR = SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR;

	/**
	 * The JTable argument is not stored. Opaque is required so the fixed background is painted.
	 */
	public EmptyResultsCellTableCellRenderer(JTable findDuplicatesBasicTable)
	{
		super();

		setOpaque(true);
	}

	/**
	 * Selection and focus are ignored, so an empty-results cell looks the same whether or not it
	 * is selected.
	 */
	@Override
	public Component getTableCellRendererComponent
	(
		JTable 	table,
		Object 	value,
		boolean isSelected,
		boolean hasFocus,
		int 	row,
		int 	visibleColumnNumber
	)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

		setBackground(UNSELECTED_BACKGROUND_COLOUR);
		setForeground(UNSELECTED_FOREGROUND_COLOUR);
		// Cleared on every call because the shared renderer component may still hold a tooltip
		// from an earlier cell.
		setToolTipText(null);

		return this;
	}
    
}
