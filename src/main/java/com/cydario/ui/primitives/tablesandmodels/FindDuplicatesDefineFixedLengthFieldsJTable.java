/*
 * Shows rows of text in a monospaced font so the user can select columns to mark where each
 * fixed-length field starts. Only whole columns can be selected, never single cells or rows. One
 * boolean per column, supplied through setSelectedColumnArray, decides in getCellRenderer whether
 * the column is drawn with the renderer for a column that starts a field or the one for a column
 * that does not.
 */
package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.renderers.ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer;
import com.cydario.ui.primitives.renderers.ColumnStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

public class FindDuplicatesDefineFixedLengthFieldsJTable extends JTable
{
	private boolean[] isColumnSelectedArray;
	private final ColumnStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer columnStartsAFieldRenderer = new ColumnStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer();
	private final ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer columnNotStartsAFieldRenderer = new ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer();

	private final FindDuplicatesPlainJTableModel findDuplicatesFixedFieldsJTableModel;

	public FindDuplicatesDefineFixedLengthFieldsJTable(Object[][] tableDataObjectArray, String[] findDuplicatesFixedFieldsJTableColumnTitlesStringArray)
	{
		super(tableDataObjectArray, findDuplicatesFixedFieldsJTableColumnTitlesStringArray);

		findDuplicatesFixedFieldsJTableModel = new FindDuplicatesPlainJTableModel(tableDataObjectArray, findDuplicatesFixedFieldsJTableColumnTitlesStringArray);
		// The default model from the super constructor is replaced by a
		// FindDuplicatesPlainJTableModel over the same data.
		setModel(findDuplicatesFixedFieldsJTableModel);

		setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		setCellSelectionEnabled(false);
		setColumnSelectionAllowed(true);
		setRowSelectionAllowed(false);
		getTableHeader().setReorderingAllowed(false);
		setShowGrid(false);
		setIntercellSpacing(new Dimension(0, 0));

		// Every flag starts false, so every column at first uses the renderer for a column that
		// does not start a field.
		isColumnSelectedArray = new boolean[getColumnCount()];

		renderJTable();
	}

	/**
	 * Sets each column's header value from the given names, so the array must not have more
	 * entries than the table has columns.
	 */
	public final void setColumnNames(String[] columnNamesStringArray)
	{
		if(findDuplicatesFixedFieldsJTableModel != null)
		{
			findDuplicatesFixedFieldsJTableModel.setColumnNames();

			for(int i = 0; i < columnNamesStringArray.length; i++)
				getColumnModel().getColumn(i).setHeaderValue(columnNamesStringArray[i]);
		}

		getTableHeader().resizeAndRepaint();
	}

	/**
	 * The flags are copied, so later changes to the caller's array have no effect until this is
	 * called again. The stored array is reallocated only when the length differs.
	 */
	public final void setSelectedColumnArray(boolean[] columnsArray)
	{
		if(isColumnSelectedArray.length != columnsArray.length)
			isColumnSelectedArray = new boolean[columnsArray.length];

		System.arraycopy(columnsArray, 0, isColumnSelectedArray, 0, columnsArray.length);
	}

	@Override
	public final TableCellRenderer getCellRenderer(int row, int columnNumber)
	{
		TableCellRenderer tableCellRenderer = getTableCellRenderer(columnNumber);

		if(tableCellRenderer == null)
			return super.getCellRenderer(row, columnNumber);

		return tableCellRenderer;
	}

	/**
	 * columnNumber must be below the length of the last flag array set, or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private TableCellRenderer getTableCellRenderer(int columnNumber)
	{
		if(isColumnSelectedArray[columnNumber])
			return columnStartsAFieldRenderer;
		else
			return columnNotStartsAFieldRenderer;
	}
	/**
	 * Courier New is monospaced, so characters at the same position line up across rows.
	 */
	public void renderJTable()
	{
		setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
	}
}
