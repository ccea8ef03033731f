/*
 * A Swing table that lists rows under four columns, two text columns followed by two whole-number
 * columns, and sorts them through a TableSorterForPlainJTable wrapped around its own table model.
 * The constructor builds the cell renderers, wraps the model in the sorter and makes the sorter
 * the table's model, then sets selection, look and mouse listeners. Right-clicks on the header or
 * the body raise a popup whose only item opens the contents in the external editor named by the
 * parent frame. The sort methods record the column and order and pass that column's fixed type to
 * the sorter, so columnTypeForTableColumn must be filled first, which the constructor does.
 */
package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.renderers.FindDuplicatesTableHeaderCellRendererForDatabaseSelectTableColumnsJTable;
import com.cydario.ui.primitives.renderers.SourceColumnIntegerTableCellRenderer;
import com.cydario.ui.primitives.renderers.SourceColumnTableCellRenderer;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditTableContentsActionListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

public class FindDuplicatesPlainSelectDatabaseTableColumnsJTable extends JTable
{

	private final FindDuplicatesPlainSelectDatabaseTableColumnsJTableModel findDuplicatesPlainSelectDatabaseTableColumnsJTableModel; // a table model for the JTable
	
	private final TableCellRenderer 			        sourceColumnTableCellRenderer;
	private final TableCellRenderer			            sourceColumnIntegerTableCellRenderer;
	
	private final TableSorterForPlainJTable	tableSorterForPlainSelectDatabaseTableJTable;
	
	private final class TableHeaderMouseAdapter extends MouseAdapter
	{
		@Override
		public void mouseReleased (MouseEvent mouseEvent)
		{
			// The popup is offered only over a table with rows, on the release of the popup
			// trigger or of the right button.
			if ((mouseEvent.isPopupTrigger () || SwingUtilities.isRightMouseButton (mouseEvent)) &&
					(getRowCount () > 0))
			{
				final JPopupMenu popupMenu = new JPopupMenu ();
				
				// The externally-edit item is added only when the parent frame holds a non-blank
				// external editor name.
				if (! parentFrame.definedExternalEditorName.equals (""))
				{
					// name of external editor is not blank so include the externally-edit menu item
					final FindDuplicatesExternallyEditTextJMenuItem copyToExternalApplicationMenuItem = new FindDuplicatesExternallyEditTextJMenuItem ();
					copyToExternalApplicationMenuItem.addActionListener (new ExternallyEditTableContentsActionListener (parentFrame, FindDuplicatesPlainSelectDatabaseTableColumnsJTable.this));
					popupMenu.add (copyToExternalApplicationMenuItem);
				}

				// With no item added the menu stays empty, and returning here keeps an empty popup
				// from being shown.
				if (popupMenu.getComponentCount() < 1)
					return;
				
				// The popup is placed at the click point relative to the component that fired the
				// event, here the table header.
				final JComponent component = (JComponent) mouseEvent.getSource();
        		popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}
	
	private final class TableContentsMouseAdapter extends MouseAdapter
	{
		@Override
		public void mouseReleased (MouseEvent mouseEvent)
		{
			// Same rule as the header popup: only on a right-button or popup-trigger release, and
			// only when the table has rows.
			if ((mouseEvent.isPopupTrigger () || SwingUtilities.isRightMouseButton (mouseEvent)) &&
					(getRowCount () > 0))
			{
				final JPopupMenu popupMenu = new JPopupMenu ();
				
				if (! parentFrame.definedExternalEditorName.equals (""))
				{
					// name of external editor is not blank so include the externally-edit menu item
					final FindDuplicatesExternallyEditTextJMenuItem copyToExternalApplicationMenuItem = new FindDuplicatesExternallyEditTextJMenuItem ();
					copyToExternalApplicationMenuItem.addActionListener (new ExternallyEditTableContentsActionListener (parentFrame, FindDuplicatesPlainSelectDatabaseTableColumnsJTable.this));
					popupMenu.add (copyToExternalApplicationMenuItem);
				}

				if (popupMenu.getComponentCount() < 1)
					return;
				
				final JComponent component = (JComponent) mouseEvent.getSource();
        		popupMenu.show (component, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}
	
	// not final BECAUSE NEED TO BE ABLE TO CHANGE IT DURING USER SORTS
	private int sortColumnNumber = 0;
	// not final BECAUSE NEED TO BE ABLE TO CHANGE IT DURING USER SORTS
	// 0 = not sorted, 1 = ascending, 2 = descending
	private int sortOrderAscending = 0; 
	//	not final BECAUSE NEED TO BE ABLE TO CHANGE IT DURING USER SORTS
	public String [] columnTypeForTableColumn;
	
	/**
	 * Supplies the external editor name read by both popups and is passed on to every sort call.
	 */
	protected FindDuplicatesJFrame parentFrame;
	
	public FindDuplicatesPlainSelectDatabaseTableColumnsJTable (	final FindDuplicatesJFrame parentFrame,
										final Object [] [] tableDataObjectArray, 
										final String [] findDuplicatesPlainJTableColumnTitlesStringArray,
										final String currentlySelectedTableSchema,
										final String currentlySelectedTableTable,
										final String currentlySelectedTableColumn) 
	{
		// The model built by the superclass from these arrays is replaced at setModel below by the
		// sorter.
		super (tableDataObjectArray,
				 findDuplicatesPlainJTableColumnTitlesStringArray);
		
		this.parentFrame = parentFrame;
		
		this.sourceColumnTableCellRenderer = new SourceColumnTableCellRenderer (this);
		this.sourceColumnIntegerTableCellRenderer = new SourceColumnIntegerTableCellRenderer (this);
		
		// The model is given this table as well as the data and column titles.
		findDuplicatesPlainSelectDatabaseTableColumnsJTableModel = new FindDuplicatesPlainSelectDatabaseTableColumnsJTableModel (tableDataObjectArray,
														findDuplicatesPlainJTableColumnTitlesStringArray,
														this);
		
		// The table reads rows through the sorter, so a sort changes the order the rows are shown
		// in.
		tableSorterForPlainSelectDatabaseTableJTable = new TableSorterForPlainJTable (findDuplicatesPlainSelectDatabaseTableColumnsJTableModel);
		setModel (tableSorterForPlainSelectDatabaseTableJTable);

		setSelectionMode (ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		setBackground (SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		setCellSelectionEnabled (true);
		setColumnSelectionAllowed (true);
		setRowSelectionAllowed (true);
		// Column reordering is off, so a view column index always equals its model index, which
		// keeps the index-based renderer choice and column type lookups aligned.
		getTableHeader ().setReorderingAllowed (false);
		setShowGrid (false);
		setIntercellSpacing (new Dimension (0,0));
		
		renderJTable ();
		
		// Columns keep their own widths instead of being squeezed to fit the viewport.
		setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
		
		addMouseListenerToHeaderInTable ();
		addMouseListenerToContentInTable ();
		
		// Column types are set before any sort can run, so the sort methods always find an entry
		// for the chosen column.
		determineColumnTypesForEachColumnInTable ();

		// -1: no column sorted yet; 0: not sorted
		setHeaderOfColumnsWithCorrectIconRenderer (
					-1,
					0);
	}

	private void addMouseListenerToHeaderInTable()
	{
		final MouseAdapter mouseAdapter = new TableHeaderMouseAdapter();
		getTableHeader().addMouseListener (mouseAdapter);
	}
	
	private void addMouseListenerToContentInTable()
	{
		final MouseAdapter mouseAdapter = new TableContentsMouseAdapter();
		addMouseListener (mouseAdapter);
	}
	
	/**
	 * Installs a new header renderer on every column, then resizes and repaints the header so the
	 * new renderers are laid out.
	 */
	void setHeaderOfColumnsWithCorrectIconRenderer (
											final int sortColumn, 
											final int sortOrder)
	{
		for (int visibleColumnNumber = 0; visibleColumnNumber < getColumnCount (); visibleColumnNumber++)
			getColumnModel ().getColumn (visibleColumnNumber)
								.setHeaderRenderer (new FindDuplicatesTableHeaderCellRendererForDatabaseSelectTableColumnsJTable ());
		getTableHeader ().resizeAndRepaint ();
	}
	
	@Override
	public TableCellRenderer getCellRenderer (
									final int row, 
									final int visibleColumnNumber)
	{
		// Columns 2 and 3 hold whole numbers and use the integer renderer; columns 0 and 1 use the
		// text renderer. For example, column 3 gets the integer renderer.
		if (visibleColumnNumber >= 2)
			return sourceColumnIntegerTableCellRenderer;

		else
			return sourceColumnTableCellRenderer;
	}
	
	/**
	 * Replaces the rows through the model and reinstalls the header renderers with the current
	 * sort state; column types stay as they are because they are fixed.
	 */
	public void setData ( final Object [] [] searchResultsObjectArray, 
									final String [] columnTitles)
	{
		findDuplicatesPlainSelectDatabaseTableColumnsJTableModel.setData (searchResultsObjectArray);
	  	setHeaderOfColumnsWithCorrectIconRenderer (
												sortColumnNumber,
												sortOrderAscending);
	}
	
	// Column types are fixed: two string columns followed by two whole-number columns
	private void determineColumnTypesForEachColumnInTable ()
	{
		// The array is sized to the column count but entries 0 to 3 are written, so the table
		// needs at least four columns.
		columnTypeForTableColumn = new String [getColumnCount ()];
		columnTypeForTableColumn [0] =
									"STRING";
		columnTypeForTableColumn [1] =
									"STRING";
		columnTypeForTableColumn [2] =
									"WHOLE_NUMBER";
		columnTypeForTableColumn [3] =
									"WHOLE_NUMBER";
	}
	
	/**
	 * Order 1 means ascending, so the flag passed to the sorter, sortOrderAscending == 1, is true,
	 * and rows 0 up to the row count are sorted using the column's fixed type.
	 */
	public void sortAscendingOnColumn (final int selectedColumn)
	{
		sortColumnNumber = selectedColumn;
		sortOrderAscending = 1;
		
		tableSorterForPlainSelectDatabaseTableJTable.sortByColumnValue(
						parentFrame,
						sortColumnNumber,
						sortOrderAscending == 1,
						0,
						getRowCount (),
						columnTypeForTableColumn [sortColumnNumber]);

	}
	
	/**
	 * Order 2 makes sortOrderAscending == 1 false, so the sorter orders the rows descending.
	 */
	public void sortDescendingOnColumn (final int selectedColumn)
	{
		sortColumnNumber = selectedColumn;
		sortOrderAscending = 2;
		
		tableSorterForPlainSelectDatabaseTableJTable.sortByColumnValue(
						parentFrame,
						sortColumnNumber,
						sortOrderAscending == 1,
						0,
						getRowCount (),
						columnTypeForTableColumn [sortColumnNumber]);

	}
	
	public void renderJTable ()
	{
		// A bold Arial font at the field font size from the system preferences.
		setFont (new Font ("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));
	}
}
