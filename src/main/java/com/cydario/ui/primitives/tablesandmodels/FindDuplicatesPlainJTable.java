package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.ColumnTypeConstants;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.renderers.ColumnTypeNotSupportedTableCellRenderer;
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

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * JTable over a read-only model wrapped by TableSorterForPlainJTable. A single left click on a
 * header sorts that column, and column widths can be copied onto a dependent table.
 */
public class FindDuplicatesPlainJTable extends JTable
{

	private final FindDuplicatesPlainJTableModel findDuplicatesPlainJTableModel; // a table model for the JTable
	
	private final TableCellRenderer 			        sourceColumnTableCellRenderer;
	private final TableCellRenderer			            sourceColumnIntegerTableCellRenderer;
	private final TableCellRenderer			            recordNumberCellRenderer;
	private final TableCellRenderer			            columnTypeNotSupportedTableCellRenderer;
	private final TableCellRenderer			            reservedForTupleIdRenderer;
	
	/**
	 * Dependent table whose preferred column widths follow this table's widths in
	 * columnMarginChanged. It stays null until setDependentTable is called.
	 */
	private FindDuplicatesPlainJTable	recordFilterJTable;
	
	private final TableSorterForPlainJTable	tableSorterForPlainJTable;
	
	/**
	 * A single left click on a header sorts by that column. Clicking the same column again
	 * reverses the order, and a new column always starts ascending.
	 */
	private final class TableHeaderMouseAdapter extends MouseAdapter
	{
		@Override
		public void mouseClicked(MouseEvent mouseEvent) 
		{
			// If it wasn't a left mouse button click or if it was a double click, then ignore it
			if ((mouseEvent.getButton() != MouseEvent.BUTTON1) || (mouseEvent.getClickCount() > 1))
				return;
			
			final TableColumnModel tableColumnModel = 
							getColumnModel ();
			final int viewColumn = tableColumnModel.getColumnIndexAtX (mouseEvent.getX());
			if (viewColumn < 0)
				return;
			// Header reordering is disabled, so view and model indices are equal and this index
			// also fits columnTypeForTableColumn.
			final int visibleColumnNumber = convertColumnIndexToModel (viewColumn);
			
			// Column types are built lazily, on the first sort or render that needs them.
			if ((columnTypeForTableColumn == null)
						||
				(columnTypeForTableColumn [visibleColumnNumber] == null))
				determineColumnTypesForEachColumnInTable ();
			
			// The starting state (column 0, descending) makes a first click on column 0 flip to
			// ascending. That matches the result of a first click on any other column.
			if (sortColumnNumber == visibleColumnNumber)
			{
				// User has clicked on the same column header as before so need to REVERSE THE SORTING ORDER 
				isSortOrderAscending = (! isSortOrderAscending);
				if (isSortOrderAscending)
				{
					tableSorterForPlainJTable.sortByColumnValue(
												parentFrame,
												visibleColumnNumber,
												true,
												0,
												getRowCount (),
												columnTypeForTableColumn [visibleColumnNumber]);
				}
				else
					tableSorterForPlainJTable.sortByColumnValue(
												parentFrame,
												visibleColumnNumber,
												false,
												0,
												getRowCount (),
												columnTypeForTableColumn [visibleColumnNumber]);
			}  // else user has clicked on a different column header to last time
			else
			{
			    // If sorting on a different column to that the data is currently sorted on, then sort data in ascending order on the newly clicked column
				isSortOrderAscending = true;
				sortColumnNumber = visibleColumnNumber;
				tableSorterForPlainJTable.sortByColumnValue(
											parentFrame,
											visibleColumnNumber,
											true,
											0,
											getRowCount (),
											columnTypeForTableColumn [visibleColumnNumber]);
			}
			
			// Header renderers are rebuilt so that each header shows the current sort column and
			// direction.
			setHeaderOfColumnsWithCorrectIconRenderer (
										sortColumnNumber,
										isSortOrderAscending);
		}
		
		@Override
		public void mouseReleased (MouseEvent mouseEvent)
		{
			// The popup is offered only over a non-empty table, on the release of the popup trigger
			// or of the right button (X11 reports the trigger on the press).
			if ((mouseEvent.isPopupTrigger () || SwingUtilities.isRightMouseButton (mouseEvent)) &&
					(getRowCount () > 0))
			{
				final JPopupMenu popupMenu = new JPopupMenu ();
				
				if (! parentFrame.definedExternalEditorName.equals (""))
				{
					// name of external editor is not blank so include the externally-edit menu item
					final FindDuplicatesExternallyEditTextJMenuItem copyToExternalApplicationMenuItem = new FindDuplicatesExternallyEditTextJMenuItem ();
					copyToExternalApplicationMenuItem.addActionListener (new ExternallyEditTableContentsActionListener (parentFrame, FindDuplicatesPlainJTable.this));
					popupMenu.add (copyToExternalApplicationMenuItem);
				}

				// An empty popup is never shown; this happens when no external editor name is set.
				if (popupMenu.getComponentCount() < 1)
					return;
				
				final JComponent component = (JComponent) mouseEvent.getSource();
        		popupMenu.show (component, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}
	
	private final class TableContentsMouseAdapter extends MouseAdapter
	{
		@Override
		public void mouseReleased (MouseEvent mouseEvent)
		{
			if ((mouseEvent.isPopupTrigger () || SwingUtilities.isRightMouseButton (mouseEvent)) &&
					(getRowCount () > 0))
			{
				final JPopupMenu popupMenu = new JPopupMenu ();
				
				if (! parentFrame.definedExternalEditorName.equals (""))
				{
					// name of external editor is not blank so include a separator line and the externally-edit menu item
					popupMenu.add (new FindDuplicatesMenuSeparator ());

					final FindDuplicatesExternallyEditTextJMenuItem copyToExternalApplicationMenuItem = new FindDuplicatesExternallyEditTextJMenuItem ();
					copyToExternalApplicationMenuItem.addActionListener (new ExternallyEditTableContentsActionListener (parentFrame, FindDuplicatesPlainJTable.this));
					popupMenu.add (copyToExternalApplicationMenuItem);
				}

				if (popupMenu.getComponentCount() < 1)
					return;
				
				final JComponent component = (JComponent) mouseEvent.getSource();
        		popupMenu.show (component, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}
	
	private int sortColumnNumber = 0;
	private boolean isSortOrderAscending = false;
	
	/**
	 * Holds "REAL_NUMBER", "WHOLE_NUMBER" or "STRING" for each column, set by
	 * determineColumnTypesForEachColumnInTable. It is null until first needed.
	 */
	public String [] columnTypeForTableColumn;  
	
	protected FindDuplicatesJFrame parentFrame;
	
	public FindDuplicatesPlainJTable (	final FindDuplicatesJFrame parentFrame,
										final Object [] [] tableDataObjectArray, 
										final String [] findDuplicatesPlainJTableColumnTitlesStringArray) 
	{
		// The superclass builds its own model from the same arrays; setModel below replaces it
		// with the sorter.
		super (tableDataObjectArray,
				 findDuplicatesPlainJTableColumnTitlesStringArray);
		
		this.parentFrame = parentFrame;
		
		this.sourceColumnTableCellRenderer = new SourceColumnTableCellRenderer (this);
		this.sourceColumnIntegerTableCellRenderer = new SourceColumnIntegerTableCellRenderer (this);
		this.columnTypeNotSupportedTableCellRenderer = new ColumnTypeNotSupportedTableCellRenderer (this);
		this.reservedForTupleIdRenderer = new ReservedForTupleIDTableCellRenderer (this);
		this.recordNumberCellRenderer = new SourceRecordNumberTableCellRenderer ();
		
		findDuplicatesPlainJTableModel = new FindDuplicatesPlainJTableModel (tableDataObjectArray,
														findDuplicatesPlainJTableColumnTitlesStringArray);
		
		tableSorterForPlainJTable = new TableSorterForPlainJTable (findDuplicatesPlainJTableModel);
		// The JTable's model is the sorter, not the plain model; setData sends new rows to the
		// plain model.
		setModel (tableSorterForPlainJTable);

		setSelectionMode (ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		setBackground (SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		setCellSelectionEnabled (true);
		setColumnSelectionAllowed (true);
		setRowSelectionAllowed (true);
		// Reordering must stay off, because header clicks, getCellRenderer and columnMarginChanged
		// mix view and model column indices and rely on them being equal.
		getTableHeader ().setReorderingAllowed (false);
		setShowGrid (false);
		setIntercellSpacing (new Dimension (0,0));
		
		renderJTable ();
		
		// Columns keep their own widths instead of being squeezed to fit the viewport.
		setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
		
		addMouseListenerToHeaderInTable ();
		addMouseListenerToContentInTable ();
		
		getTableHeader ().setToolTipText ("Click to sort the data in this column.");
		
		// -1: no column sorted yet
		setHeaderOfColumnsWithCorrectIconRenderer (
					-1,
					false);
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
	 * Installs a new header renderer on every column. A sortColumn of -1 marks no column as
	 * sorted.
	 */
	public void setHeaderOfColumnsWithCorrectIconRenderer (
											final int sortColumn, 
											final boolean isSortAscending)
	{
		for (int visibleColumnNumber = 0; visibleColumnNumber < getColumnCount (); visibleColumnNumber++)
			getColumnModel ().getColumn (visibleColumnNumber)
								.setHeaderRenderer (new FindDuplicatesTableHeaderCellRendererForPlainJTable (
								// Set the 'Column Title' heading to its column renderer
																sortColumn,
																isSortAscending));

		// Forces the header to lay out and repaint so the new renderers show at once.
		getTableHeader ().resizeAndRepaint ();
	}
	
	/**
	 * The order of checks matters: record-number column 0 first, then the per-cell placeholder,
	 * then the reserved row-identifier column, and the column type last.
	 */
	@Override
	public TableCellRenderer getCellRenderer (
									final int row, 
									final int visibleColumnNumber)
	{
		if (visibleColumnNumber == 0)
			return recordNumberCellRenderer;
		
		// if the column data value is the placeholder string then the column type is NOT supported.
		if ("UNSUPPORTED_COLUMN_TYPE".equals (getValueAt (row, visibleColumnNumber)))
		{
			return columnTypeNotSupportedTableCellRenderer;
		}

		// Column 1 may hold the database's reserved row identifier
		if ((visibleColumnNumber == 1) &&
			(parentFrame.hostURL != null))
		{
			// Only Ingres (TID), Oracle (ORACLE_ROWID) and PostgreSQL (CTID) reserved names are
			// matched. MySQL, SQL Server and any other database fall through to the type-based
			// choice below.
			if (DatabaseUtilityFunctions.isAnIngresDatabase (parentFrame))
			{
				// reserved TID column
				if (getColumnName (visibleColumnNumber).equals ("TID"))
				{
					return reservedForTupleIdRenderer;
				}
			}
			else if (DatabaseUtilityFunctions.isAMySQLDatabase (parentFrame))
			{
			}
			else if (DatabaseUtilityFunctions.isASQLServerDatabase (parentFrame))
			{
			}
			else if (DatabaseUtilityFunctions.isAnOracleDatabase (parentFrame))
			{
				// reserved ORACLE_ROWID column
				if (getColumnName (visibleColumnNumber).equals ("ORACLE_ROWID"))
				{
					return reservedForTupleIdRenderer;
				}
			}
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase (parentFrame))
			{
				// reserved CTID column
				if (getColumnName (visibleColumnNumber).equals ("CTID"))
				{
					return reservedForTupleIdRenderer;
				}
			}
		}
		
		// Types may not be built yet, so they are built here before indexing.
		if ((columnTypeForTableColumn == null) ||
		(columnTypeForTableColumn [visibleColumnNumber] == null))
			determineColumnTypesForEachColumnInTable ();
		
		// Numeric types, as judged by ColumnTypeConstants, get the integer renderer; all other
		// types get the plain one.
		if (! ColumnTypeConstants.isANumericColumn (columnTypeForTableColumn [visibleColumnNumber]))
			return sourceColumnTableCellRenderer;

		return sourceColumnIntegerTableCellRenderer;	
	}
	
	/**
	 * Replaces the rows in the plain model, then infers the column types again because they depend
	 * on the values. Titles stay those of the model.
	 */
	public void setData (final String [] [] data, 
									final String [] columnTitles)
	{
		findDuplicatesPlainJTableModel.setData (data);
		determineColumnTypesForEachColumnInTable ();
	}
	
	/**
	 * Titles come in view order, which equals model order while reordering is off.
	 */
	public String [] getColumnTitles()
	{
		final String [] columnTitles = new String[getColumnCount()];
		
		for (int i=0; i<getColumnCount(); i++)
			columnTitles [i] = getColumnName (i);
		
		return columnTitles;
	}
	
	/**
	 * The argument must be a FindDuplicatesPlainJTable; any other JTable throws ClassCastException
	 * here.
	 */
	public void setDependentTable (final JTable recordFilterJTable)
	{
		this.recordFilterJTable =
			(FindDuplicatesPlainJTable) recordFilterJTable;
	}
	
	/**
	 * After a width change, each column's width is copied to the dependent table as its preferred
	 * width, but only when both tables are visible. The dependent table must have at least as many
	 * columns as this one.
	 */
	@Override
	public void columnMarginChanged (final ChangeEvent e) 
	{
		super.columnMarginChanged(e);

		if ((recordFilterJTable == null) ||
				(! recordFilterJTable.isVisible ()))
			// if there is no dependent table set, or, its not visible, then return from the method.
			return;
		
		if (! isVisible ())
			// If the JTable in which the margins were changed is not visible then return without
			// updating the dependent table's column widths
			return;
		
		for (int i = 0; i < getColumnCount (); i ++)
		{
			recordFilterJTable.getColumnModel ().getColumn (i).
								setPreferredWidth (
											getColumnModel().getColumn (i).getWidth ());
			recordFilterJTable.repaint ();
		}
    }
	
	// If the plain JTable's contents are modified in any way, the determination of the column is lost
	// and a new determination has to be run
	private void determineColumnTypesForEachColumnInTable ()
	{
		// Every column starts as REAL_NUMBER. Column 0 is never scanned below, so it always stays
		// REAL_NUMBER.
		columnTypeForTableColumn = new String [getColumnCount ()];
		
		// first set all columns to be real
		for (int i = 0; i < getColumnCount (); i ++)
			columnTypeForTableColumn [i] =
				"REAL_NUMBER";
		
		for (int i = 1; i < getColumnCount (); i ++)
			
			for (int row = 0; row < getRowCount (); row ++)
			{
				final String valueString = (getValueAt(row, i) == null) ? "" : getValueAt(row, i)
													.toString()
													.trim();
					if (! valueString.equals (""))
					{
						// The first value that does not parse as a double decides the type:
						// WHOLE_NUMBER if it parses as a long, otherwise STRING. For example,
						// "1.5", "", "abc" gives STRING, provided "abc" fails both parses.
						if (! BossCatStrings.parsesToDouble (valueString))
						{
							
							if (! BossCatStrings.parsesToLong (valueString))
								columnTypeForTableColumn [i] =
									"STRING";
							else
								columnTypeForTableColumn [i] =
									"WHOLE_NUMBER";
							// Once a type is decided, later rows of the column are not checked.
							break;
						}
						// The value parsed into a double in the above IF statement, so continue
						// running through the column searching until a value that doesn't parse to a double
						// is encountered
					}
			}
	}
	
	/**
	 * Sets the same sort state a header click would, so a later click on this column reverses the
	 * order. Column types must already be built; this method does not build them.
	 */
	public void sortAscendingOnColumn (final int selectedColumn)
	{
		sortColumnNumber = selectedColumn;
		isSortOrderAscending = true;

		tableSorterForPlainJTable.sortByColumnValue(
						parentFrame,
						sortColumnNumber,
						isSortOrderAscending,
						0,
						getRowCount (),
						columnTypeForTableColumn [sortColumnNumber]);
	}
	
	/**
	 * Works like sortAscendingOnColumn but descending; a later header click on this column then
	 * sorts ascending.
	 */
	public void sortDescendingOnColumn (final int selectedColumn)
	{
		sortColumnNumber = selectedColumn;
		isSortOrderAscending = false;

		tableSorterForPlainJTable.sortByColumnValue(
						parentFrame,
						sortColumnNumber,
						isSortOrderAscending,
						0,
						getRowCount (),
						columnTypeForTableColumn [sortColumnNumber]);
	}
	
	/**
	 * The font size is read from SystemPreferences on each call, so calling this again picks up a
	 * changed preference.
	 */
	public void renderJTable ()
	{
		setFont (
			new Font (
					"Arial", 
					Font.BOLD, 
					SystemPreferences.getFieldFontSize()));
	}
}
