package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.renderers.FindDuplicatesTableHeaderCellRendererForPlainStructureBugsJTable;
import com.cydario.ui.primitives.renderers.SourceColumnIntegerTableCellRenderer;
import com.cydario.ui.primitives.renderers.SourceColumnTableCellRenderer;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditTableContentsActionListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Table that shows its rows through a sorter wrapping its own model. Header clicks sort the rows,
 * and a right-click popup offers external editing when an editor name is set.
 */
public class FindDuplicatesPlainSelectDatabaseTableJTable extends JTable
{

	private final FindDuplicatesPlainSelectDatabaseTableJTableModel findDuplicatesPlainSelectDatabaseTableJTableModel;
    private final TableCellRenderer sourceColumnTableCellRenderer;
    private final TableCellRenderer sourceColumnIntegerTableCellRenderer;

    private final TableSorterForPlainJTable tableSorterForPlainSelectDatabaseTableJTable;


    /**
     * The model column number that the table is currently sorted by.
     */
    private int sortColumnNumber = -1;

    /**
     * This identifies whether the sorting in the current column (if the column is the same) is ascending (1) or descending (2).
     */
    private int sortOrderAscending = 0;

    /**
     * This identifies the data type of each column so it can be sorted accordingly.
     */
    public String[] columnTypeForTableColumn;




    protected FindDuplicatesJFrame parentFrame;


    private final class TableHeaderMouseAdapter extends MouseAdapter
    {
        @Override
        public void mouseClicked(MouseEvent mouseEvent)
        {
            // Only the first click of a sequence counts, so a double click does not toggle the
            // order twice.
            if (mouseEvent.getButton() == MouseEvent.BUTTON1 && mouseEvent.getClickCount() <= 1 )
            {
                // Before sorting by column, get the value in column 1 of the currently selected row (before any sorting changes)
                int selectedRow = getSelectedRow();
                String schemaTableSelected = ""; //$NON-NLS-1$
                if ( selectedRow >= 0 )
                {
                    // The column 1 text is the key used to find this row again after the sorter
                    // has reordered the rows.
                    schemaTableSelected = getValueAt(selectedRow, 1).toString();
                }

                TableColumnModel tableColumnModel = getColumnModel();

                // Get column position of where mouse click has clicked
                int viewColumn = tableColumnModel.getColumnIndexAtX(mouseEvent.getX());
                if ( viewColumn < 0 )
                {
                    return;
                }
                // The click is converted to the model index because sort state and
                // columnTypeForTableColumn are kept by model column.
                int visibleColumnNumber = convertColumnIndexToModel(viewColumn);
                    // Clicking the sorted column flips order 1 to 2 and 2 to 1. A different column
                    // always starts ascending.
                    if ( sortColumnNumber == visibleColumnNumber )
                    {
                        if (sortOrderAscending == 1)
                        {
                            sortOrderAscending = 2;
                            tableSorterForPlainSelectDatabaseTableJTable.sortByColumnValue(parentFrame, visibleColumnNumber, false, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
                        }
                        else if (sortOrderAscending == 2)
                        {
                            sortOrderAscending = 1;
                            tableSorterForPlainSelectDatabaseTableJTable.sortByColumnValue(parentFrame, visibleColumnNumber, true, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
                        }
                    }
                    else
                    {
                        sortOrderAscending = 1;
                        sortColumnNumber = visibleColumnNumber;
                        tableSorterForPlainSelectDatabaseTableJTable.sortByColumnValue(parentFrame, visibleColumnNumber, true, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
                    }
                    // Every header is redrawn with the current sort column and order.
                    setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, sortOrderAscending);

                // After sorting any selected tables in the table are now de-selected so we have to de-select them all now
                clearSelection();

                // The first row whose column 1 text matches wins, so equal values in column 1 can
                // re-select a different row than before.
                if ( selectedRow >= 0 )
                {
                    // Row selected prior to sorting, so re-select this row after sorting occurred
                    for ( int i=0; i<getRowCount(); i++ )
                    {
                        // Match on the value in column 1
                        if ( getValueAt(i, 1).toString().equals(schemaTableSelected) )
                        {
                            // This is the previously selected row, so re-select it
                            addRowSelectionInterval(i,i);
                            Rectangle rectangle = getCellRect(i, 0, true);            // Scroll down to show the selected row
                            scrollRectToVisible(rectangle);
                            break;
                        }
                    }
                }
                else
                {
                    // No row previously selected, but there are rows so select the first row
                    if ( getRowCount() > 0 )
                    {
                        addRowSelectionInterval(0,0);
                    }

                    // This scrolls to the top even when the table has no rows.
                    Rectangle rectangle = getCellRect(0, 0, true);         // Scroll down to show the selected row
                    scrollRectToVisible(rectangle);
                }
            }
        }

        @Override
        public void mouseReleased(MouseEvent mouseEvent)
        {
            // X11 reports the popup trigger on the press, not the release, so the right button is
            // accepted here as well.
            if ( ( mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton( mouseEvent ) ) && getRowCount() > 0 )
            {
                JPopupMenu popupMenu = new JPopupMenu();

                // Only add this Menu if an External Editor has been selected
                if ( !parentFrame.definedExternalEditorName.equals("") )                          //$NON-NLS-1$
                {
                    FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                    externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesPlainSelectDatabaseTableJTable.this));
                    popupMenu.add(externallyEditTextMenuItem);
                }

                // Without an external editor name the menu stays empty and nothing is shown.
                if ( popupMenu.getComponentCount() < 1 )
                    return;                             // No menu choices so do nothing

                // Show the popup menu where the user clicked
                JComponent component = (JComponent)mouseEvent.getSource();
                popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
            }
        }
    }


    /**
     * Same popup as on the header, for clicks on the cell area.
     */
    private final class TableContentsMouseAdapter extends MouseAdapter
    {
        @Override
        public void mouseReleased(MouseEvent mouseEvent)
        {
            if ( ( mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton( mouseEvent ) ) && getRowCount() > 0 )
            {
                JPopupMenu popupMenu = new JPopupMenu();

                // Only add this Menu if an External Editor has been selected
                if ( !parentFrame.definedExternalEditorName.equals("") )            //$NON-NLS-1$
                {
                    FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();

                    externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesPlainSelectDatabaseTableJTable.this));
                    popupMenu.add(externallyEditTextMenuItem);
                }

                if ( popupMenu.getComponentCount() < 1 )
                    return;                             // No menu choices so do nothing

                // Show the popup menu where the user clicked
                JComponent component = (JComponent)mouseEvent.getSource();

                popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
            }
        }
    }




    public FindDuplicatesPlainSelectDatabaseTableJTable(FindDuplicatesJFrame parent, Object[][] tableDataObjectArray, String[] findDuplicatesPlainJTableColumnTitlesStringArray, String currentlySelectedTableSchema, String currentlySelectedTableTable, String currentlySelectedTableColumn)
    {
        // The default model built here is replaced below by the sorter, and all later column setup
        // works on the sorter's columns.
        super(tableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);
        this.parentFrame = parent;

        sourceColumnTableCellRenderer = new SourceColumnTableCellRenderer(this);
        sourceColumnIntegerTableCellRenderer = new SourceColumnIntegerTableCellRenderer(this);

        findDuplicatesPlainSelectDatabaseTableJTableModel = new FindDuplicatesPlainSelectDatabaseTableJTableModel(tableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray, this);

        tableSorterForPlainSelectDatabaseTableJTable = new TableSorterForPlainJTable(findDuplicatesPlainSelectDatabaseTableJTableModel);
        // setModel rebuilds the columns from the new model, so widths and header renderers are set
        // only after this call.
        setModel(tableSorterForPlainSelectDatabaseTableJTable);

        setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        // Reordering is disabled, which keeps view and model column indices equal. getCellRenderer
        // and the column types rely on that.
        getTableHeader().setReorderingAllowed(false);

        setShowGrid(false);
        setIntercellSpacing(new Dimension(0,0));       // Remove the minimum spacing between table cols

        renderJTable();

        // With resizing off, the preferred widths set below are kept instead of being squeezed to
        // the viewport width.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        addMouseListenerToHeaderInTable();
        addMouseListenerToContentInTable();

        // For each column in table, identify whether it is a String column or an Integer column
        determineColumnTypesForEachColumnInTable();

        // Add label to table header
        getTableHeader().setToolTipText("Click to sort the data in this column.");         //$NON-NLS-1$

        // -1 matches no column index and order 0 is neither ascending nor descending, so at first
        // no column is marked as sorted.
        setHeaderOfColumnsWithCorrectIconRenderer(-1, 0);

        // The table needs at least two columns, because columns 0 and 1 are addressed directly
        // here and in the column types.
        getColumnModel().getColumn(0).setPreferredWidth(200);
        getColumnModel().getColumn(1).setPreferredWidth(80);
    }


    /**
     * Adds a Mouse Listener to the table header, so that
     * for each left click of the mouse a sort can occur based on the clicked column.
     */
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


    void setHeaderOfColumnsWithCorrectIconRenderer(int sortColumnNumber, int sortOrderAscending)
    {
        for (int visibleColumnNumber=0; visibleColumnNumber<getColumnCount(); visibleColumnNumber++)
        {
            // A new renderer per column carries the sort state, and resizeAndRepaint makes the
            // header pick it up.
            getColumnModel().getColumn(visibleColumnNumber).setHeaderRenderer(new FindDuplicatesTableHeaderCellRendererForPlainStructureBugsJTable(sortColumnNumber, sortOrderAscending));
        }
        getTableHeader().resizeAndRepaint();
    }


    /**
     * Returns the integer renderer for the whole number column and the plain renderer for all others.
     */
    public TableCellRenderer getCellRenderer(int row, int visibleColumnNumber)
    {
        // This is indexed by view column, which equals the model column because reordering is off.
        if ( visibleColumnNumber == 1 )
        {
            // Only column with whole numbers is column 2
            return sourceColumnIntegerTableCellRenderer;
        }
        else
        {
            return sourceColumnTableCellRenderer;
        }
    }




    /**
     * Set the data shown in the table by supplied Object[][].
     *
     * @param tableDataObjectArray - the data to show in the table.
     */
    public void setData(Object[][] tableDataObjectArray, String findDuplicatesPlainJTableColumnTitlesStringArray[])
    {
        findDuplicatesPlainSelectDatabaseTableJTableModel.setData(tableDataObjectArray);
        // Only the header renderers are refreshed with the current sort state; the sorter is not
        // called here.
        setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, sortOrderAscending);
    }


    /**
     * This identifies the data type of each column so it can be sorted accordingly.
     */
    private void determineColumnTypesForEachColumnInTable()
    {
        // Only columns 0 and 1 get a type. Any further entries stay null and are passed on to the
        // sorter as null.
        columnTypeForTableColumn = new String[this.getColumnCount()];
        columnTypeForTableColumn[0] = "STRING";
        columnTypeForTableColumn[1] = "WHOLE_NUMBER";
    }




    public void sortAscendingOnColumn(int selectedColumn)
    {
        // This shares state with header clicks, so a following click on this column switches to
        // descending. Header icons are not updated here.
        sortColumnNumber = selectedColumn;
        sortOrderAscending = 1;
        tableSorterForPlainSelectDatabaseTableJTable.sortByColumnValue(parentFrame, sortColumnNumber, (sortOrderAscending == 1?true:false), 0, getRowCount(), columnTypeForTableColumn[sortColumnNumber]);
    }




    public void sortDescendingOnColumn(int selectedColumn)
    {
        sortColumnNumber = selectedColumn;
        sortOrderAscending = 2;
        tableSorterForPlainSelectDatabaseTableJTable.sortByColumnValue(parentFrame, sortColumnNumber, (sortOrderAscending == 1?true:false), 0, getRowCount(), columnTypeForTableColumn[sortColumnNumber]);
    }




    public void renderJTable()
    {
        // This uses the same font as the header renderer, so cells and headers match in size.
        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize() ) );          //$NON-NLS-1$
    }
}
