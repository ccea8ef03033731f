/*
 * Shows rows of data in a table with a checkbox column followed by three data columns, the middle
 * one sorted as whole numbers. Clicking a header sorts the rows, and a right click opens a menu
 * for editing the table externally. The rows live in FindDuplicatesPlainAnalysisJTableModel, which
 * is wrapped by a TableSorterForPlainJTable that becomes the JTable's model, and every sort goes
 * through the sorter's sortByColumnValue with that column's type string. The sort column and order
 * fields are shared by the header click handler, the public sort methods and setData, which
 * rebuilds the header renderers so their arrows match that state.
 */
package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.renderers.FindDuplicatesTableHeaderCellRendererForPlainAnalysisJTable;
import com.cydario.ui.primitives.renderers.SourceColumnIntegerTableCellRenderer;
import com.cydario.ui.primitives.renderers.SourceColumnTableCellRenderer;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditTableContentsActionListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * JTable listing the analysed columns, with a checkbox column and headers
 * that sort the data when clicked.
 */
public class FindDuplicatesPlainAnalysisJTable extends JTable {
    
    /**
     * Holds the row arrays; the table never shows it directly but through
     * tableSorterForPlainAnalysisJTable, which wraps it.
     */
    private final FindDuplicatesPlainAnalysisJTableModel findDuplicatesPlainAnalysisJTableModel;
    
    /**
     * Builds a fresh unlabelled JCheckBox on every call, ignoring selection and focus, so column 0
     * keeps the same background whether or not it is selected.
     */
    private static class JTableCheckBoxRenderer implements TableCellRenderer {
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            
            // The value is cast to Boolean, so column 0 must hold Boolean values. The model's
            // fallback for out-of-range cells returns false there.
            JCheckBox checkBox = new JCheckBox("", ((Boolean) value));
            
            checkBox.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            
            return checkBox;
        }
    }
    
    private final class TableHeaderMouseAdapter extends MouseAdapter {

            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                
                // Only a single left click sorts. In a double click the second event has a click
                // count of 2 and is dropped, so the order is toggled once rather than twice.
                if (mouseEvent.getButton() != MouseEvent.BUTTON1 || mouseEvent.getClickCount() > 1) {
                    return;
                }
                
                // The selected row's column-1 text is kept so the same row can be found again
                // after the sort has moved it.
                int rowNumberSelected = getSelectedRow();
                
                String schemaTableSelected = "";
                
                if (rowNumberSelected >= 0) {
                    schemaTableSelected = getValueAt(rowNumberSelected, 1).toString();
                }
                
                TableColumnModel colModel = getColumnModel();
                
                // getColumnIndexAtX returns -1 for a click to the right of the last column, and
                // that click is ignored.
                int visibleColumnNumber = colModel.getColumnIndexAtX(mouseEvent.getX());
                if (visibleColumnNumber < 0) {
                    return;
                }
                
                int realColumnNumber = convertColumnIndexToModel(visibleColumnNumber);
                
                // The order codes are 1 for ascending, 2 for descending and 0 for not yet sorted.
                // For example, with column 2 sorted ascending, clicking column 2 gives descending,
                // a further click gives ascending again, and clicking column 3 sets column 3
                // ascending.
                if (sortColumnNumber == realColumnNumber) {
                    
                    // The boolean passed to the sorter is true only for code 1. The sort covers
                    // rows 0 to getRowCount(), using the type string held for that model column.
                    if (sortOrderAscending == 1) {
                        sortOrderAscending = 2;
                        tableSorterForPlainAnalysisJTable.sortByColumnValue(parentFrame, realColumnNumber, (sortOrderAscending == 1), 0, getRowCount(), columnTypeForTableColumn[realColumnNumber]);
                        
                    } else {
                        sortOrderAscending = 1;
                        tableSorterForPlainAnalysisJTable.sortByColumnValue(parentFrame, realColumnNumber, (sortOrderAscending == 1), 0, getRowCount(), columnTypeForTableColumn[realColumnNumber]);
                    }
                    
                } else {
                    sortOrderAscending = 1;
                    sortColumnNumber = realColumnNumber;
                    tableSorterForPlainAnalysisJTable.sortByColumnValue(parentFrame, realColumnNumber, (sortOrderAscending == 1), 0, getRowCount(), columnTypeForTableColumn[realColumnNumber]);
                }
                
                /**
                 * Reset the JTable selection model so it points to the current
                 * selection, and update the display so the arrow directions in
                 * the column header are correct.
                 */
                 
                setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, sortOrderAscending);
                
                // The old selected index now points at whatever row moved into that slot, so the
                // selection is cleared before it is rebuilt.
                clearSelection();
                
                // Only the first row whose column-1 text matches is selected and scrolled into
                // view, so when that text repeats, the first such row after sorting wins.
                if (rowNumberSelected >= 0) {
                    for (int i = 0; i < getRowCount(); i++) {
                        if (getValueAt(i, 1).toString().equals(schemaTableSelected)) {
                            addRowSelectionInterval(i, i);
                            
                            Rectangle rect = getCellRect(i, 0, true);
                            scrollRectToVisible(rect);
                            
                            break;
                        }
                    }
                    
                } else {
                    
                    // With no earlier selection, the first row is selected if there is one.
                    if (getRowCount() > 0) {
                        addRowSelectionInterval(0, 0);
                    }
                    
                    Rectangle rect = getCellRect(0, 0, true);
                    scrollRectToVisible(rect);
                }
            }
            
            @Override
            public void mouseReleased(MouseEvent mouseEvent) {
                
                // The menu opens on the release of the popup trigger or of the right button (X11
                // reports the trigger on the press), and only when the table has rows.
                if (!(mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent))) {
                    return;
                }
                
                if (getRowCount() < 1) {
                    return;
                }
                
                JPopupMenu popupMenu = new JPopupMenu();
                
                // The only menu item is added when the frame's definedExternalEditorName is not
                // empty; otherwise nothing is shown.
                if (!parentFrame.definedExternalEditorName.equals("")) {
                    
                    FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                    
                    externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesPlainAnalysisJTable.this));
                    
                    popupMenu.add(externallyEditTextMenuItem);
                }
                
                if (popupMenu.getComponentCount() < 1) {
                    return;
                }
                
                // The event source here is the table header, so the menu appears at the click
                // point within the header.
                JComponent parentJComponent = (JComponent) mouseEvent.getSource();
                
                popupMenu.show(parentJComponent, mouseEvent.getX(), mouseEvent.getY());
            }
        }
    /**
     * Model index of the column currently sorted; it starts at 0, and because the order code
     * starts at 0, a first click on column 0 still sorts ascending.
     */
    private int sortColumnNumber = 0;
    /**
     * Sort order code: 1 ascending, 2 descending, 0 before any sort.
     */
    private int sortOrderAscending = 0;
    /**
     * Type string for each model column, passed to the sorter to choose how values are compared.
     * It is filled by determineColumnTypesForEachColumnInTable.
     */
    public String[] columnTypeForTableColumn;
    
    /**
     * Supplies definedExternalEditorName for the popup menus and is handed to the sorter and the
     * external-edit listener.
     */
    protected FindDuplicatesJFrame parentFrame;
    private JTableCheckBoxRenderer checkBoxRenderer;
    private final TableCellRenderer sourceColumnTableCellRenderer;
    private final TableCellRenderer sourceColumnIntegerTableCellRenderer;
    
    private final TableSorterForPlainJTable tableSorterForPlainAnalysisJTable;
    
    public FindDuplicatesPlainAnalysisJTable(FindDuplicatesJFrame parentFrame, Object[][] tableDataObjectArray, String[] findDuplicatesPlainJTableColumnTitlesStringArray, String currentlySelectedTableSchema, String currentlySelectedTableTable, String currentlySelectedTableColumn) {
        
        // The superclass builds its own model from the arrays, but setModel replaces it below with
        // the sorter. The same data array is also given to FindDuplicatesPlainAnalysisJTableModel.
        super(tableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);
        
        this.parentFrame = parentFrame;

        checkBoxRenderer = new JTableCheckBoxRenderer();
        sourceColumnTableCellRenderer = new SourceColumnTableCellRenderer(this);
        sourceColumnIntegerTableCellRenderer = new SourceColumnIntegerTableCellRenderer(this);
        
        // The model gets this table so that setValueAt can select the row whose checkbox changed.
        findDuplicatesPlainAnalysisJTableModel = new FindDuplicatesPlainAnalysisJTableModel(tableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray, this);
        
        tableSorterForPlainAnalysisJTable = new TableSorterForPlainJTable(findDuplicatesPlainAnalysisJTableModel);
        
        setModel(tableSorterForPlainAnalysisJTable);
        
        setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        // With reordering off, view and model column indices stay equal. getCellRenderer, the
        // hard-coded widths and the type array rely on this.
        getTableHeader().setReorderingAllowed(false);
        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));
        
        renderJTable();
        
        // Auto-resize is off so the preferred widths set below are kept rather than stretched to
        // fill the viewport.
        setAutoResizeMode(AUTO_RESIZE_OFF);
        
        addMouseListenerToHeaderInTable();
        addMouseListenerToContentInTable();
        // This must run after setModel, because it sizes the type array from the sorter's column
        // count.
        determineColumnTypesForEachColumnInTable();
        
        getTableHeader().setToolTipText("Click to sort the data in this column.");
        
        // No column has index -1, so no header starts with a sort marker.
        setHeaderOfColumnsWithCorrectIconRenderer(-1, 0);
        
        // The table must have at least four columns, otherwise these calls and the type
        // assignments fail.
        getColumnModel().getColumn(0).setPreferredWidth(20);
        getColumnModel().getColumn(1).setPreferredWidth(200);
        getColumnModel().getColumn(2).setPreferredWidth(80);
        getColumnModel().getColumn(3).setPreferredWidth(200);
    }
    
    /**
     * Add mouse events to header in table
     */
    private void addMouseListenerToHeaderInTable() {
        
        MouseAdapter listMouseListener = new TableHeaderMouseAdapter();
        
        getTableHeader().addMouseListener(listMouseListener);
    }
    
    /**
     * Add mouse events to content in table
     */
    private void addMouseListenerToContentInTable() {
        
        MouseAdapter listMouseListener = new TableContentsMouseAdapter();
        
        addMouseListener(listMouseListener);
    }
    
    /**
     * Set header of columns with correct icon renderer
     *
     * @param sortColumnNumber
     * @param sortOrderAscending
     */
    void setHeaderOfColumnsWithCorrectIconRenderer(int sortColumnNumber, int sortOrderAscending) {
        
        for (int i = 0; i < getColumnCount(); i++) {
            // A new renderer is made for each column carrying the current sort column and order;
            // resizeAndRepaint then redraws the header with it.
            getColumnModel().getColumn(i).setHeaderRenderer(new FindDuplicatesTableHeaderCellRendererForPlainAnalysisJTable(sortColumnNumber, sortOrderAscending));
        }
        
        getTableHeader().resizeAndRepaint();
    }
    
    /**
     * Get cell renderer which takes the column number
     *
     * @param rowNumber
     * @param visibleColumnNumber
     * @return
     */
    @Override
    public TableCellRenderer getCellRenderer(int rowNumber, int visibleColumnNumber) {
        
        // The branches test the view index, which equals the model index because reordering is
        // disabled.
        if (visibleColumnNumber == 0) {
            // Show only the checkbox
            return checkBoxRenderer;
        } else if (visibleColumnNumber == 2) {
            // Show only columns that require integer
            return sourceColumnIntegerTableCellRenderer;
        } else {
            return sourceColumnTableCellRenderer;
        }
    }
    
    /**
     * Add data to this table
     *
     * @param tableDataObjectArray
     * @param columnNamesStringArray
     */
    public void setData(Object[][] tableDataObjectArray, String[] columnNamesStringArray) {
        
        // New rows go into the wrapped model, whose setData fires a data-changed event. The header
        // renderers are then rebuilt so they keep showing the current sort state.
        findDuplicatesPlainAnalysisJTableModel.setData(tableDataObjectArray);
        
        setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, sortOrderAscending);
    }
    
    private void determineColumnTypesForEachColumnInTable() {

        // Only indices 0 to 3 are filled, so any later columns would have a null type.
        columnTypeForTableColumn = new String[getColumnCount()];
        
        // First column are checkbox
        columnTypeForTableColumn[0] = "STRING";
        columnTypeForTableColumn[1] = "STRING";
        columnTypeForTableColumn[2] = "WHOLE_NUMBER";
        columnTypeForTableColumn[3] = "STRING";
    }
    
    /**
     * Sort ascending on a column
     *
     * @param selectedColumn
     */
    public void sortAscendingOnColumn(int selectedColumn) {
        // Unlike a header click, these methods do not rebuild the header renderers, so callers
        // must call setHeaderOfColumnsWithCorrectIconRenderer to update the arrows. selectedColumn
        // must be a valid index into columnTypeForTableColumn.
        this.sortColumnNumber = selectedColumn;
        this.sortOrderAscending = 1;
        
        tableSorterForPlainAnalysisJTable.sortByColumnValue(parentFrame, sortColumnNumber, (sortOrderAscending == 1), 0, getRowCount(), columnTypeForTableColumn[sortColumnNumber]);
    }

    /**
     * Sort descending on a column
     *
     * @param selectedColumn
     */
    public void sortDescendingOnColumn(int selectedColumn) {
        this.sortColumnNumber = selectedColumn;
        this.sortOrderAscending = 2;
        
        tableSorterForPlainAnalysisJTable.sortByColumnValue(parentFrame, sortColumnNumber, (sortOrderAscending == 1), 0, getRowCount(), columnTypeForTableColumn[sortColumnNumber]);
    }

    /**
     * Set the rendering properties for the JTable
     */
    public void renderJTable() {
        // The font size is read from SystemPreferences each time this runs; the constructor calls
        // it once.
        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));
    }
    
    /**
     * Gives the table body the same release-triggered external-edit menu as the header. Here the
     * event source is the table, so the menu appears over the cells.
     */
    private final class TableContentsMouseAdapter extends MouseAdapter {

        @Override
        public void mouseReleased(MouseEvent mouseEvent) {
            
            if (!(mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent))) {
                return;
            }

            // No menu is shown for an empty table.
            if (getRowCount() < 1) {
                return;
            }

            JPopupMenu popupMenu = new JPopupMenu();

            if (!parentFrame.definedExternalEditorName.equals("")) {
                
                FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                
                externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesPlainAnalysisJTable.this));
                
                popupMenu.add(externallyEditTextMenuItem);
            }

            if (popupMenu.getComponentCount() < 1) {
                return;
            }

            JComponent parentJComponent = (JComponent) mouseEvent.getSource();

            popupMenu.show(parentJComponent, mouseEvent.getX(), mouseEvent.getY());
        }
    }

}
