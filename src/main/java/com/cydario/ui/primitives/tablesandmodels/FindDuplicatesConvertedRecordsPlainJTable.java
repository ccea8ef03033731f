/*
 * Shows a table of records in two forms, converted and unconverted, taken from two parallel
 * arrays, and sorts it when the user clicks a column header. The constructor wraps a
 * FindDuplicatesPlainJTableModel holding the converted data in a TableSorterForPlainJTable and
 * installs that sorter as the table's model. Header clicks, sortAscendingOnColumn and
 * sortDescendingOnColumn therefore all sort through the sorter. Column types are inferred lazily
 * from the cell values and are used both to choose the sort comparison and in getCellRenderer,
 * which picks a renderer by column position, database kind, numeric type and whether a converted
 * cell differs from its unconverted value. setConvertedUnConverted swaps which array the model
 * holds, and column width changes are copied to an optional dependent table.
 */
package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.ColumnTypeConstants;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.renderers.ColumnTypeNotSupportedTableCellRenderer;
import com.cydario.ui.primitives.renderers.ConvertedSourceColumnIntegerTableCellRenderer;
import com.cydario.ui.primitives.renderers.ConvertedSourceColumnTableCellRenderer;
import com.cydario.ui.primitives.renderers.FindDuplicatesTableHeaderCellRendererForPlainJTable;
import com.cydario.ui.primitives.renderers.ReservedForTupleIDTableCellRenderer;
import com.cydario.ui.primitives.renderers.SourceColumnIntegerTableCellRenderer;
import com.cydario.ui.primitives.renderers.SourceColumnTableCellRenderer;
import com.cydario.ui.primitives.renderers.SourceRecordNumberTableCellRenderer;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditTableContentsActionListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class FindDuplicatesConvertedRecordsPlainJTable extends JTable
{
	/**
	 * The unsorted model that holds the displayed values; setData replaces its data, and the view
	 * reaches it only through tableSorterForPlainJTable.
	 */
	private final FindDuplicatesPlainJTableModel findDuplicatesPlainJTableModel;
	private final TableCellRenderer sourceColumnTableCellRenderer;
	private final TableCellRenderer sourceColumnIntegerTableCellRenderer;
	private final TableCellRenderer convertedSourceColumnTableCellRenderer;
	private final TableCellRenderer convertedSourceColumnIntegerTableCellRenderer;

	private final TableCellRenderer recordNumberCellRenderer;
	private final TableCellRenderer columnTypeNotSupportedTableCellRenderer;
	private final TableCellRenderer reservedForTupleIdRenderer;

	/**
	 * Optional second table whose column widths follow this one's; it stays null until
	 * setDependentTable is called.
	 */
	private FindDuplicatesConvertedRecordsPlainJTable recordFilterJTable;
	private final TableSorterForPlainJTable tableSorterForPlainJTable;

	/**
	 * Header listener: a single left click sorts on the clicked column, and a right click or
	 * platform popup trigger offers external editing.
	 */
	private final class TableHeaderMouseAdapter extends MouseAdapter
	{
		@Override
		public void mouseClicked(MouseEvent mouseEvent)
		{
			// A double click delivers a second event with click count 2, which is ignored here, so
			// a double click sorts only once.
			if(mouseEvent.getButton() == MouseEvent.BUTTON1 && mouseEvent.getClickCount() <= 1)
			{
				TableColumnModel tableColumnModel = getColumnModel();
				int viewColumn = tableColumnModel.getColumnIndexAtX(mouseEvent.getX());
				// getColumnIndexAtX returns -1 when the click lies to the right of the last
				// column, and then nothing is sorted.
				if(viewColumn < 0)
					return;

				int visibleColumnNumber = FindDuplicatesConvertedRecordsPlainJTable.this.convertColumnIndexToModel(viewColumn);

				// The types choose the comparison, so they are computed on first use or when this
				// column has no entry yet.
				if(columnTypeForTableColumn == null || columnTypeForTableColumn[visibleColumnNumber] == null)
					determineColumnTypesForEachColumnInTable();

				// Clicking the current sort column flips the order. sortColumnNumber starts at 0
				// with descending order, so the first click on column 0 sorts it ascending, just
				// as the first click on any other column does. A second click on column 2, for
				// example, then sorts it descending.
				if(sortColumnNumber == visibleColumnNumber)
				{
					isSortOrderAscending = !isSortOrderAscending;

					if(isSortOrderAscending)
						tableSorterForPlainJTable.sortByColumnValue(parentFrame, visibleColumnNumber, true, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
					else
						tableSorterForPlainJTable.sortByColumnValue(parentFrame, visibleColumnNumber, false, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
				}
				else
				{
					isSortOrderAscending = true;
					sortColumnNumber = visibleColumnNumber;
					tableSorterForPlainJTable.sortByColumnValue(parentFrame, visibleColumnNumber, true, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
				}

				// The headers are rebuilt after every sort so that their renderers get the new
				// sort column and direction.
				setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, isSortOrderAscending);
			}
		}

		@Override
		public void mouseReleased(MouseEvent mouseEvent)
		{
			// The menu is offered only when the table has rows.
			if((mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) && getRowCount() > 0)
			{
				JPopupMenu popupMenu = new JPopupMenu();

				// The external-edit item is added only when the parent frame names an external
				// editor. With no editor named the menu stays empty, and the method returns before
				// showing it.
				if(!parentFrame.definedExternalEditorName.equals(""))
				{
					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesConvertedRecordsPlainJTable.this));
					popupMenu.add(externallyEditTextMenuItem);
				}

				if(popupMenu.getComponentCount() < 1)
					return;

				JComponent component = (JComponent)mouseEvent.getSource();
				popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}

	/**
	 * Cell-area listener that offers the same popup as the header, with a separator placed before
	 * the external-edit item.
	 */
	private final class TableContentsMouseAdapter extends MouseAdapter
	{
		@Override
		public void mouseReleased(MouseEvent mouseEvent)
		{
			if((mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) && getRowCount() > 0)
			{
				JPopupMenu popupMenu = new JPopupMenu();

				if(!parentFrame.definedExternalEditorName.equals(""))
				{
					popupMenu.add(new FindDuplicatesMenuSeparator());

					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesConvertedRecordsPlainJTable.this));
					popupMenu.add(externallyEditTextMenuItem);
				}

				if(popupMenu.getComponentCount() < 1)
					return;

				JComponent component = (JComponent)mouseEvent.getSource();
				popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}

	/**
	 * The current sort column and direction. The header click handler compares against these to
	 * decide whether to toggle or to start a new ascending sort, and sortAscendingOnColumn and
	 * sortDescendingOnColumn overwrite them.
	 */
	private int sortColumnNumber = 0;
	private boolean isSortOrderAscending = false;
	/**
	 * Inferred type for each column, indexed like the data arrays. It is null until first computed
	 * and is always rebuilt whole.
	 */
	public String[] columnTypeForTableColumn;
	protected FindDuplicatesJFrame parentFrame;
	/**
	 * True while the model holds the converted array, which matches the data passed to the
	 * constructor. Changed cells get the converted renderers only while this is true.
	 */
	boolean isConverted = true;
	/**
	 * Both arrays are read at the same row and column, so they need the same shape.
	 */
	private Object[][] convertedTableDataObjectArray;
	private Object[][] unconvertedTableDataObjectArray;
	private String[] findDuplicatesPlainJTableColumnTitlesStringArray;

	public FindDuplicatesConvertedRecordsPlainJTable(final FindDuplicatesJFrame parentFrame, Object[][] unconvertedTableDataObjectArray, Object[][] convertedTableDataObjectArray, String[] findDuplicatesPlainJTableColumnTitlesStringArray)
	{
		// The super constructor builds a default model, which setModel replaces below with the
		// sorter.
		super(convertedTableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);

		this.parentFrame = parentFrame;
		this.convertedTableDataObjectArray = convertedTableDataObjectArray;
		this.unconvertedTableDataObjectArray = unconvertedTableDataObjectArray;
		this.findDuplicatesPlainJTableColumnTitlesStringArray = findDuplicatesPlainJTableColumnTitlesStringArray;

		sourceColumnTableCellRenderer = new SourceColumnTableCellRenderer(this);
		sourceColumnIntegerTableCellRenderer = new SourceColumnIntegerTableCellRenderer(this);
		
		convertedSourceColumnTableCellRenderer = new ConvertedSourceColumnTableCellRenderer(this);
		convertedSourceColumnIntegerTableCellRenderer = new ConvertedSourceColumnIntegerTableCellRenderer(this);
		columnTypeNotSupportedTableCellRenderer = new ColumnTypeNotSupportedTableCellRenderer(this);
		reservedForTupleIdRenderer = new ReservedForTupleIDTableCellRenderer(this);

		recordNumberCellRenderer = new SourceRecordNumberTableCellRenderer();

		findDuplicatesPlainJTableModel = new FindDuplicatesPlainJTableModel(convertedTableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);

		// Because the sorter is installed instead of the plain model, view row indices are sorted
		// positions, and getCellRenderer maps them back with getModelRowIndex.
		tableSorterForPlainJTable = new TableSorterForPlainJTable(findDuplicatesPlainJTableModel);
		setModel(tableSorterForPlainJTable);

		setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		setCellSelectionEnabled(true);
		setColumnSelectionAllowed(true);
		setRowSelectionAllowed(true);
		// With reordering off, a view column index stays equal to its model column index.
		// getCellRenderer and the sort code rely on this when they index the type and data arrays
		// with view columns directly.
		getTableHeader().setReorderingAllowed(false);
		setShowGrid(false);
		setIntercellSpacing(new Dimension(0, 0));

		renderJTable();

		// Columns keep their own widths instead of being stretched or shrunk to fit the viewport.
		setAutoResizeMode(AUTO_RESIZE_OFF);

		addMouseListenerToHeaderInTable();
		addMouseListenerToContentInTable();

		getTableHeader().setToolTipText("Click to sort the data in this column.");
		// -1 is not a valid column index; it is passed here because no sort has been made yet.
		setHeaderOfColumnsWithCorrectIconRenderer(-1, false);
	}

	/**
	 * Switches between the two arrays, and the casts require both of them to be String[][] at run
	 * time. The swap goes through setData, so the column types are recomputed from the values now
	 * shown.
	 */
	public void setConvertedUnConverted()
	{
		if(isConverted)
			setData((String[][])unconvertedTableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);
		else
			setData((String[][])convertedTableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);

		isConverted = !isConverted;
		repaint();
	}

	private void addMouseListenerToHeaderInTable()
	{
		MouseAdapter mouseAdapter = new TableHeaderMouseAdapter();
		getTableHeader().addMouseListener(mouseAdapter);
	}

	private void addMouseListenerToContentInTable()
	{
		MouseAdapter mouseAdapter = new TableContentsMouseAdapter();
		addMouseListener(mouseAdapter);
	}

	/**
	 * Each call makes a fresh header renderer for every column, carrying the sort column and
	 * direction.
	 */
	public void setHeaderOfColumnsWithCorrectIconRenderer(int sortColumn, boolean ascending)
	{
		for(int visibleColumnNumber = 0; visibleColumnNumber < getColumnCount(); visibleColumnNumber++)
			getColumnModel().getColumn(visibleColumnNumber).setHeaderRenderer(new FindDuplicatesTableHeaderCellRendererForPlainJTable(sortColumn, ascending));

		getTableHeader().resizeAndRepaint();
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int visibleColumnNumber)
    {
		// Record numbers
		if(visibleColumnNumber == 0) 
			return recordNumberCellRenderer;
	
		// Cells holding the marker string UNSUPPORTED_COLUMN_TYPE get their own renderer before
		// any type check is made.
		if("UNSUPPORTED_COLUMN_TYPE".equals(getValueAt(row, visibleColumnNumber)))
			return columnTypeNotSupportedTableCellRenderer;

		// Special colour for the reserved tuple id column
		if(visibleColumnNumber == 1 && parentFrame.hostURL != null)
		{
			// Column 1 is compared with a reserved name only for a database source, marked by a
			// host URL. The name is TID, ORACLE_ROWID or CTID depending on the database kind, and
			// MySQL and SQL Server have none.
			if(DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
			{
				if(getColumnName(visibleColumnNumber).equals("TID"))
					return reservedForTupleIdRenderer;
			}
			else if(DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame) || DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
			{
				// No reserved column to highlight
			}
			else if(DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
			{
				if(getColumnName(visibleColumnNumber).equals("ORACLE_ROWID"))
					return reservedForTupleIdRenderer;
			}
			else if(DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
			{
				if(getColumnName(visibleColumnNumber).equals("CTID"))
					return reservedForTupleIdRenderer;
			}
		}

		if(columnTypeForTableColumn == null || columnTypeForTableColumn[visibleColumnNumber] == null)
			determineColumnTypesForEachColumnInTable();

		// The arrays keep the unsorted order, so the view row is mapped through the sorter.
		int modelRow = tableSorterForPlainJTable.getModelRowIndex(row);

		// Converted renderers are used only while the converted array is shown and the cell
		// differs from its unconverted value, and Objects.equals treats two nulls as equal. For
		// example, a cell holding " abc" unconverted and "abc" converted gets
		// convertedSourceColumnTableCellRenderer.
		if(!ColumnTypeConstants.isANumericColumn(columnTypeForTableColumn[visibleColumnNumber]))
		{
			if(isConverted && ! Objects.equals(convertedTableDataObjectArray[modelRow][visibleColumnNumber], unconvertedTableDataObjectArray[modelRow][visibleColumnNumber]))
				return convertedSourceColumnTableCellRenderer;
			else
				return sourceColumnTableCellRenderer;
		}
		else
		{
			if(isConverted && ! Objects.equals(convertedTableDataObjectArray[modelRow][visibleColumnNumber], unconvertedTableDataObjectArray[modelRow][visibleColumnNumber]))
				return convertedSourceColumnIntegerTableCellRenderer;
			else
				return sourceColumnIntegerTableCellRenderer;
		}
    }

	/**
	 * Replaces the model's data and then recomputes every column type from the new values.
	 */
	public void setData(String[][] data, String[] columnTitles)
	{
		findDuplicatesPlainJTableModel.setData(data);
		determineColumnTypesForEachColumnInTable();
	}

	public String[] getColumnTitles()
	{
		String[] columnTitles = new String[getColumnCount()];

		for(int i = 0; i < getColumnCount(); i++)
			columnTitles[i] = getColumnName(i);

		return columnTitles;
	}

	/**
	 * The argument must be a FindDuplicatesConvertedRecordsPlainJTable, or the cast throws
	 * ClassCastException.
	 */
	public void setDependentTable(JTable recordFilterJTable)
	{
		this.recordFilterJTable = (FindDuplicatesConvertedRecordsPlainJTable)recordFilterJTable;
	}

	/**
	 * After the normal margin handling, each column's current width becomes the preferred width of
	 * the same column in the dependent table, but only while both tables are visible. The
	 * dependent table needs at least as many columns as this one.
	 */
	@Override
	public void columnMarginChanged(ChangeEvent changeEvent)
	{
		super.columnMarginChanged(changeEvent);

		if(recordFilterJTable != null && recordFilterJTable.isVisible() && isVisible())
		{
			for(int i = 0; i < getColumnCount(); i++)
			{
				recordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(getColumnModel().getColumn(i).getWidth());
				recordFilterJTable.repaint();
			}
		}
	}

	/**
	 * Every column starts as REAL_NUMBER. Column 0 holds record numbers and is never scanned. In
	 * each other column, blank and null cells are skipped. The first value
	 * that does not parse as a double settles the type: WHOLE_NUMBER if it parses as a long,
	 * otherwise STRING. For example, "3.5", " ", "x" gives STRING, and a column of only numbers or
	 * blanks stays REAL_NUMBER.
	 */
	private void determineColumnTypesForEachColumnInTable()
	{
		// Each call builds a new array, so types from before a data change are discarded. Values
		// are read through the view, and sort order does not change the result.
		columnTypeForTableColumn = new String[getColumnCount()];

		for(int i = 0; i < getColumnCount(); i++)
			columnTypeForTableColumn[i] = "REAL_NUMBER";

		for(int i = 1; i < getColumnCount(); i++)
		{
			for(int j = 0; j < getRowCount(); j++)
			{
				if(getValueAt(j, i) == null)
					continue;

				String s = getValueAt(j, i).toString().trim();
				if(s.equals(""))
					continue;

				// Whole numbers also parse as doubles, so a column holding 1, 2 and 3 stays
				// REAL_NUMBER. WHOLE_NUMBER arises only for a value that fails the double parse
				// but passes the long parse.
				if(BossCatStrings.parsesToDouble(s))
					continue;
				else // Can only possibly be long or string now
				{
					if(!BossCatStrings.parsesToLong(s))
						columnTypeForTableColumn[i] = "STRING";
					else
						columnTypeForTableColumn[i] = "WHOLE_NUMBER";

					break;
				}
			}
		}
	}

	/**
	 * Sets the sort state directly and sorts all rows. columnTypeForTableColumn must already be
	 * filled, for example by a header click, a render pass or setData, because it is not computed
	 * here. The header renderers are not updated either.
	 */
	public void sortAscendingOnColumn(int selectedColumn)
	{
		sortColumnNumber = selectedColumn;
		isSortOrderAscending = true;
		tableSorterForPlainJTable.sortByColumnValue(parentFrame, sortColumnNumber, isSortOrderAscending, 0, getRowCount(), columnTypeForTableColumn[sortColumnNumber]);
	}

	public void sortDescendingOnColumn(int selectedColumn)
	{
		sortColumnNumber = selectedColumn;
		isSortOrderAscending = false;
		tableSorterForPlainJTable.sortByColumnValue(parentFrame, sortColumnNumber, isSortOrderAscending, 0, getRowCount(), columnTypeForTableColumn[sortColumnNumber]);
	}

	/**
	 * The font size is read from the preferences on each call, so calling this again picks up a
	 * changed size.
	 */
	public void renderJTable()
	{
		setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));
	}
}
