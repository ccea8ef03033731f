/*
 * A Swing table that shows rows through a sorter model wrapping its own table model, and works out
 * a column type (REAL_NUMBER, WHOLE_NUMBER or STRING) from each column's values. A single left
 * click on a header sorts that column, flipping between ascending and descending on repeat clicks.
 * It then redraws every header renderer with the new sort state and reselects the row whose first
 * three cells match the stored schema, table and column strings. A right click opens a popup that
 * offers external editing only when the parent frame names an external editor. Column widths are
 * copied to an optional dependent table whenever this table's margins change.
 */
package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.renderers.FindDuplicatesTableHeaderCellRendererForPlainJListJTable;
import com.cydario.ui.primitives.renderers.SourceColumnTableCellRenderer;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternalEditor;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

@SuppressWarnings({"MethodParameterNamingConvention", "MethodOnlyUsedFromInnerClass", "FeatureEnvy"}) public class FindDuplicatesPlainJListJTable extends JTable {
    // Set true while a header click sorts the rows and back to false once the header renderers are
    // reset, before the row is reselected.
    public boolean        isTableBeingSorted = false;
    private final FindDuplicatesPlainJListJTableModel findDuplicatesPlainJListJTableModel;
    private final TableCellRenderer sourceColumnTableCellRenderer;
    // Table whose column widths follow this one, set through setDependentTable; while it is null
    // no widths are copied.
    private FindDuplicatesPlainJListJTable  recordFilterJTable;
    private final TableSorterForPlainJTable tableSorterForPlainJListJTable;
    // Model index of the sorted column, or -1 before any sort; passed together with
    // sortOrderAscending to every header renderer.
    private int     sortColumnNumber  = -1;
    // 0 means no sort yet, 1 means ascending and 2 means descending.
    private int     sortOrderAscending = 0;
    // One type name per model column, rebuilt by determineColumnTypesForEachColumnInTable and
    // handed to the sorter so it knows how to compare values.
    public String[] columnTypeForTableColumn;
    // These three strings identify the row to reselect after a sort; they are compared with the
    // text of columns 0, 1 and 2 respectively.
    private String currentlySelectedTableSchema;
    private String currentlySelectedTableTable;
    private String currentlySelectedTableColumn;
    protected FindDuplicatesJFrame parentFrame;

    public FindDuplicatesPlainJListJTable(final FindDuplicatesJFrame newParentFrame, final Object[][] tableDataObjectArray, final String[] findDuplicatesPlainJTableColumnTitlesStringArray, final String newCurrentlySelectedTableSchema, final String newCurrentlySelectedTableTable, final String newCurrentlySelectedTableColumn) {
        // The model that super builds here is replaced by the sorter at setModel below.
        super(tableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);
        parentFrame = newParentFrame;
        setCurrentlySelectedTableSchema(newCurrentlySelectedTableSchema);
        setCurrentlySelectedTableTable(newCurrentlySelectedTableTable);
        setCurrentlySelectedTableColumn(newCurrentlySelectedTableColumn);

        sourceColumnTableCellRenderer = new SourceColumnTableCellRenderer(this);

        findDuplicatesPlainJListJTableModel = new FindDuplicatesPlainJListJTableModel(tableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);

        // The sorter wraps the inner model, and all later getValueAt and getRowCount calls go
        // through it, so they see rows in sorted order.
        tableSorterForPlainJListJTable = new TableSorterForPlainJTable(findDuplicatesPlainJListJTableModel);
        setModel(tableSorterForPlainJListJTable);
        setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);

        // So the user cannot re-order columns.
        getTableHeader().setReorderingAllowed(false);

        // Set up JTable appearance.
        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));
        renderJTable();

        // Columns keep their own widths instead of being squeezed to fit the viewport.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        addMouseListenerToHeaderInTable();
        addMouseListenerToContentInTable();

        // This must run after setModel, because it reads cell values through the sorter.
        determineColumnTypesForEachColumnInTable();

        // Add tool tip to table header.
        getTableHeader().setToolTipText("Click to sort the data in this column.");

        // Called with -1 and 0, so the headers are first drawn with no sort indicator.
        setHeaderOfColumnsWithCorrectIconRenderer(-1, 0);
    }

    // Builds a fresh popup on every call and shows it at the click point on whichever component
    // raised the event.
    public void mouseReleasedmenu(final MouseEvent mouseEvent) {
        final JPopupMenu popupMenu = new JPopupMenu();

        if (!parentFrame.definedExternalEditorName.equals("")) {
            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
            externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener());
            popupMenu.add(externallyEditTextMenuItem);
        }

        // With no external editor named, the menu stays empty and nothing is shown.
        if (popupMenu.getComponentCount() < 1) return;

        final JComponent component = (JComponent)mouseEvent.getSource();

        popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
    }

    // Does nothing if any of the three stored strings is null. Otherwise it clears the selection,
    // selects only the first row whose first three cells match, and scrolls that row into view.
    public void reSelectExistingRow() {
        if (getCurrentlySelectedTableSchema() != null && getCurrentlySelectedTableTable() != null && getCurrentlySelectedTableColumn() != null) {
            clearSelection();
            for (int i = 0; i < getRowCount(); i++) {
                if (getValueAt(i, 0).toString().equals(getCurrentlySelectedTableSchema()) && getValueAt(i, 1).toString().equals(getCurrentlySelectedTableTable()) && getValueAt(i, 2).toString().equals(getCurrentlySelectedTableColumn())) {
                    addRowSelectionInterval(i, i);

                    // Passing true includes intercell spacing in the rectangle, so the whole row
                    // area becomes visible.
                    final Rectangle rectangle = getCellRect(i, 0, true);
                    scrollRectToVisible(rectangle);

                    break;
                }
            }
        }
    }

    @SuppressWarnings("AnonymousInnerClassMayBeStatic")
    private final class ExternallyEditTableContentsActionListener implements ActionListener {
        @Override public void actionPerformed(final ActionEvent actionEvent) {
            // Hands the frame and this table to the external editor helper.
            ExternalEditor.editTableContents(parentFrame, FindDuplicatesPlainJListJTable.this);
        }
    }

    private void addMouseListenerToHeaderInTable() {
        final MouseAdapter mouseAdapter = new TableHeaderMouseAdapter();
        getTableHeader().addMouseListener(mouseAdapter);
    }

    private void addMouseListenerToContentInTable() {
        final MouseAdapter mouseAdapter = new TableContentsMouseAdapter();
        this.addMouseListener(mouseAdapter);
    }

    @SuppressWarnings("AnonymousInnerClassMayBeStatic")
    private final class TableHeaderMouseAdapter extends MouseAdapter {
        @Override public void mouseClicked(final MouseEvent mouseEvent) {
            // Only single left clicks sort; clicks with a count above one are ignored.
            if (mouseEvent.getButton() == MouseEvent.BUTTON1 && mouseEvent.getClickCount() <= 1) {
                isTableBeingSorted = true;

                final TableColumnModel tableColumnModel = getColumnModel();
                final int viewColumn = tableColumnModel.getColumnIndexAtX(mouseEvent.getX());
                // getColumnIndexAtX gives -1 when the click lies past the last column, so the flag
                // is cleared before returning.
                if (viewColumn < 0) {
                    isTableBeingSorted = false;
                    return;
                }
                // Sort state and column types are held by model index, so the view index is
                // converted first.
                final int visibleColumnNumber = convertColumnIndexToModel(viewColumn);

                /* 1 if the sort is in ascending order. 2 if the sort is in descending order.
                 * If they sort on the same column then sort in the opposite manner.
                 * If they sort on a different column then set order to ascending.
                 */
                if (sortColumnNumber == visibleColumnNumber) {
                    // Example: the first click on column 2 sets column 2 and order 1, sorting
                    // ascending. A second click gives order 2 and sorts descending, and a third
                    // gives order 1 again. A click on column 3 restarts at ascending on column 3.
                    if (sortOrderAscending == 1) {
                        // Was ascending, now descending.
                        sortOrderAscending = 2;
                        // Sorts rows 0 to getRowCount() with the type inferred for that column.
                        tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, visibleColumnNumber, false, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
                    }
                    else if (sortOrderAscending == 2) {
                        // Was descending, now ascending.
                        sortOrderAscending = 1;
                        tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, visibleColumnNumber, true, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
                    }
                }
                else {
                    // First sort.
                    sortOrderAscending = 1;
                    sortColumnNumber = visibleColumnNumber;
                    tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, visibleColumnNumber, true, 0, getRowCount(), columnTypeForTableColumn[visibleColumnNumber]);
                }

                // Renderers are rebuilt so the header shows the new sort column and direction.
                setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, sortOrderAscending);

                isTableBeingSorted = false;

                // Rows have moved, so the remembered row is found and selected again.
                if (getCurrentlySelectedTableSchema() != null && getCurrentlySelectedTableTable() != null && getCurrentlySelectedTableColumn() != null) reSelectExistingRow();
            }
        }

        @Override public void mouseReleased(final MouseEvent mouseEvent) {
            // Both checks are made because the popup trigger flag is set on press on some
            // platforms and on release on others.
            if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
                // Don't bother if there's nothing in the table.
                if (getRowCount() <= 0) return;

                mouseReleasedmenu(mouseEvent);
            }
        }
    }

    @SuppressWarnings("AnonymousInnerClassMayBeStatic")
    private final class TableContentsMouseAdapter extends MouseAdapter {
        @Override public void mouseReleased(final MouseEvent mouseEvent) {
            if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
                // Don't bother if there's nothing in the table.
                if (getRowCount() <= 0) return;

                mouseReleasedmenu(mouseEvent);
            }
        }
    }

    // Gives every column its own new renderer carrying the same sort column and order, then
    // resizes and repaints the header so the change appears.
    void setHeaderOfColumnsWithCorrectIconRenderer(final int newSortColumnNumber, final int newSortOrderAscending) {
        for (int visibleColumnNumber = 0; visibleColumnNumber < getColumnCount(); visibleColumnNumber++) {
            getColumnModel().getColumn(visibleColumnNumber).setHeaderRenderer(new FindDuplicatesTableHeaderCellRendererForPlainJListJTable(newSortColumnNumber, newSortOrderAscending));
        }

        getTableHeader().resizeAndRepaint();
    }

    // One shared renderer draws every cell, whatever its row and column.
    @Override public TableCellRenderer getCellRenderer(final int row, final int visibleColumnNumber) {
        return sourceColumnTableCellRenderer;
    }

    // Replaces the inner model's rows under its existing column names. It then infers the column
    // types again and reinstalls the header renderers with the current sort state.
    public void setData(final Object[][] columnsArray, final String[] columnTitles) {
        findDuplicatesPlainJListJTableModel.setData(columnsArray);
        determineColumnTypesForEachColumnInTable();
        setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, sortOrderAscending);
    }

    // Copies the values in the order the table shows them into a new array; an empty table gives a
    // zero-row array.
    public Object[][] getData() {
        final Object[][] objectData = new Object[getRowCount()][getColumnCount()];

        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                objectData[i][j] = getValueAt(i, j);
            }
        }

        return objectData;
    }

    // Titles are read from the table's current view columns.
    public String[] getColumnTitles() {
        final String[] columnTitles = new String[getColumnCount()];

        for (int i = 0; i < getColumnCount(); i++) columnTitles[i] = getColumnName(i);

        return columnTitles;
    }

    public void setDependentTable(final JTable recordFilterJTable) {
        // The argument must be an instance of this class, or the cast throws ClassCastException.
        this.recordFilterJTable = (FindDuplicatesPlainJListJTable)recordFilterJTable;
    }

    // Runs whenever a column is resized or moved. When both tables are visible, each column's
    // current width becomes the preferred width of the dependent table's column at the same
    // position.
    @Override public void columnMarginChanged(final ChangeEvent e) {
        super.columnMarginChanged(e);

        if (recordFilterJTable != null && recordFilterJTable.isVisible() && isVisible()) {
            // Match the other table's column widths to this table's widths.
            for (int i = 0; i < getColumnCount(); i++) {
                recordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(this.getColumnModel().getColumn(i).getWidth());
                recordFilterJTable.repaint();
            }
        }
    }

    // Every column starts as REAL_NUMBER. In each column,
    // the first non-blank value that fails to parse as a double decides the type. For example
    // "1.5", "", "abc" gives STRING, while "3", "7" stays REAL_NUMBER.
    private void determineColumnTypesForEachColumnInTable() {
        // A new array sized to the current column count is built on every call, so it tracks
        // column changes made by setData.
        columnTypeForTableColumn = new String[getColumnCount()];

        columnTypeForTableColumn[0] = "REAL_NUMBER";
        for (int i = 1; i < getColumnCount(); i++) {
            columnTypeForTableColumn[i] = "REAL_NUMBER";
        }

        for (int i = 0; i < getColumnCount(); i++) {
            int j = 0;
            while (j < getRowCount()) {
                // Null cells are read as blank and skipped, so a column holding only blanks or
                // nulls stays REAL_NUMBER.
                final String s = (getValueAt(j, i) == null) ? "" : getValueAt(j, i).toString().trim();

                // If this is blank then continue.
                if (s.equals("")) {
                    ++j;
                    continue;
                }

                // On the deciding value, parsesToLong chooses between WHOLE_NUMBER and STRING, and
                // the break means later rows in the column are not examined.
                if (!BossCatStrings.parsesToDouble(s)) {
                    if (!BossCatStrings.parsesToLong(s)) columnTypeForTableColumn[i] = "STRING";
                    else columnTypeForTableColumn[i] = "WHOLE_NUMBER";

                    break;
                }

                ++j;
            }
        }
    }

    // Sets the same state as a first header click and sorts ascending, but it neither rebuilds the
    // header renderers nor reselects the stored row.
    public void sortAscendingOnColumn(final int selectedColumn) {
        sortColumnNumber = selectedColumn;
        sortOrderAscending = 1;
        tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, sortColumnNumber, (sortOrderAscending == 1), 0, getRowCount(), columnTypeForTableColumn[sortColumnNumber]);
    }

    public void sortDescendingOnColumn(final int selectedColumn) {
        sortColumnNumber = selectedColumn;
        sortOrderAscending = 2;
        // Since sortOrderAscending is 2, the ascending flag passed to the sorter is false.
        tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, sortColumnNumber, (sortOrderAscending == 1), 0, getRowCount(), columnTypeForTableColumn[sortColumnNumber]);
    }

    public String getCurrentlySelectedTableSchema() {
        return currentlySelectedTableSchema;
    }

    public void setCurrentlySelectedTableSchema(final String currentlySelectedTableSchema) {
        this.currentlySelectedTableSchema = currentlySelectedTableSchema;
    }

    public String getCurrentlySelectedTableTable() {
        return currentlySelectedTableTable;
    }

    public void setCurrentlySelectedTableTable(final String currentlySelectedTableTable) {
        this.currentlySelectedTableTable = currentlySelectedTableTable;
    }

    public String getCurrentlySelectedTableColumn() {
        return currentlySelectedTableColumn;
    }

    public void setCurrentlySelectedTableColumn(final String currentlySelectedTableColumn) {
        this.currentlySelectedTableColumn = currentlySelectedTableColumn;
    }

    public void renderJTable() {
        // A new bold Arial font is built on each call, sized from the field font size preference.
        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));
    }
}
