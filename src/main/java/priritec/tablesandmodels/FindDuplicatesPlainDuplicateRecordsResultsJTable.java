package priritec.tablesandmodels;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.ColumnTypeConstants;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.renderers.ColumnTypeNotSupportedTableCellRenderer;
import com.cydario.ui.primitives.renderers.EmptyResultsCellTableCellRenderer;
import com.cydario.ui.primitives.renderers.FindDuplicatesTableHeaderCellRendererForPlainJTable;
import com.cydario.ui.primitives.renderers.ReservedForTupleIDTableCellRenderer;
import com.cydario.ui.primitives.renderers.ResultsRecordNumberTableCellRenderer;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTableModel;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.renderers.DeletedMasterColouredTableCellIntRenderer;
import priritec.renderers.DeletedMasterColouredTableCellRenderer;
import priritec.renderers.DeletedSlaveColouredTableCellIntRenderer;
import priritec.renderers.DeletedSlaveColouredTableCellRenderer;
import priritec.renderers.MasterColouredTableCellIntRenderer;
import priritec.renderers.MasterColouredTableCellRenderer;
import priritec.renderers.MergeColouredTableCellIntRenderer;
import priritec.renderers.MergeColouredTableCellRenderer;
import priritec.renderers.ResultsRecordNumberDeletedMasterTableCellRenderer;
import priritec.renderers.ResultsRecordNumberDeletedSlaveTableCellRenderer;
import priritec.renderers.ResultsRecordNumberMasterTableCellRenderer;
import priritec.renderers.ResultsRecordNumberMergedTableCellRenderer;
import priritec.renderers.ResultsRecordNumberSlaveTableCellRenderer;
import priritec.renderers.SlaveColouredTableCellIntRenderer;
import priritec.renderers.SlaveColouredTableCellRenderer;

import genericfunctions.ExternallyEditTableContentsActionListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/** 
 * A JTable for displaying groups of duplicate records' data in individual columns. <br /><br />
 * 
 * The <b>final HashMap<Long, String> pendingChangesHashMap</b> HashMap stores the pending 
 * changes made in the duplicates table, keyed by record number.   <br /><br />
 * 
 * The correct cell renderers are chosen based on (1) which row and column the cell is in, and 
 * (2) which rows have either been merged or deleted.
 * 
 * @see java.util.HashSet#HashSet()
 * @see javax.swing.JTable#JTable()
 * @see javax.swing.table.TableCellRenderer
 * */

public class FindDuplicatesPlainDuplicateRecordsResultsJTable extends FindDuplicatesPlainJTable {
    
    private final class TableHeaderMouseAdapter extends MouseAdapter {
    
        @Override
        public void mouseClicked(final MouseEvent mouseEvent) {
            
            // Only single left clicks sort. For a double click the first click sorts and the
            // second returns, so the order just set is not reversed.
            if(mouseEvent.getButton() == MouseEvent.BUTTON1) {                              // only treat left mouse button clicks on the table header
                if(mouseEvent.getClickCount() > 1) {                                        // only treat single left mouse button clicks
                    return;
                }
            }
            else {
                return;
            }
            
            final TableColumnModel tableColumnModel = getColumnModel();
            // The x-position gives the view column. It is converted to the model index that the
            // sorts and columnTypeForTableColumn use.
            final int viewColumn = tableColumnModel.getColumnIndexAtX(mouseEvent.getX());
            if (viewColumn < 0) {
                return;
            }
            final int visibleColumnNumber = convertColumnIndexToModel(viewColumn);
            
            // reverse the sort ordering if the user clicked on this column header again
            if(sortColumnNumber == visibleColumnNumber) {
                isSortOrderAscending = ! isSortOrderAscending;
                
                if(isSortOrderAscending) {
                    sortAscendingOnColumn(sortColumnNumber);
                }
                else {
                    sortDescendingOnColumn(sortColumnNumber);
                }
            }
            else { // if the user selected a different column, update the column number and default to ascending order
                isSortOrderAscending = true;
                sortColumnNumber = visibleColumnNumber;
                
                sortAscendingOnColumn(visibleColumnNumber);
            }
            
            // display arrow icons on the column headers for the sorted column
            setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, isSortOrderAscending);
    } // end of mouseClicked() method
    
    @Override
        public void mouseReleased(final MouseEvent mouseEvent) {
            
            // The popup trigger is only checked on release, and an empty table shows no menu.
            if((mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) && getRowCount() > 0) {                      // popup trigger on nonempty table
                
                final JPopupMenu popupMenu = new JPopupMenu();

                // The menu only gets entries when an external editor name is set. With an empty
                // name the menu stays empty and is not shown.
                if(! parentFrame.definedExternalEditorName.equals("")) {    // an external text editor is defined
                    popupMenu.add(new FindDuplicatesMenuSeparator());
                    final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                    externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesPlainDuplicateRecordsResultsJTable.this));
                    popupMenu.add(externallyEditTextMenuItem);
                }

                // The separator counts as a component, so this is true only when no editor item
                // was added.
                if(popupMenu.getComponentCount() < 1) {                                 // no real menu choices
                    return;
                }

                else {                                                                  // display user menu
                    final JComponent component = (JComponent)mouseEvent.getSource();
                    popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
                }
            }
        }
    } // end of TableHeaderMouseAdapter inner class
    
    private final class TableContentsMouseAdapter extends MouseAdapter {
        
        @Override
        public void mouseReleased(final MouseEvent mouseEvent) {
            
            // The same rules as the header popup: checked on release, and skipped on an empty
            // table.
            if((mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) && getRowCount() > 0) {                      // popup trigger on nonempty table
                
                final JPopupMenu popupMenu = new JPopupMenu();

                // Entries are only added when an external editor name is set.
                if(! parentFrame.definedExternalEditorName.equals("")) {    // an external text editor is defined
                    popupMenu.add(new FindDuplicatesMenuSeparator());
                    final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                    externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesPlainDuplicateRecordsResultsJTable.this));
                    popupMenu.add(externallyEditTextMenuItem);
                }

                // The separator counts as a component, so this is true only when no editor item
                // was added.
                if(popupMenu.getComponentCount() < 1) {                                 // no real menu choices
                    return;
                }

                else {                                                                  // display user menu
                    final JComponent component = (JComponent)mouseEvent.getSource();
                    popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
                }
            }
        }
    } // end of TableContentsMouseAdapter inner class
    
    private final FindDuplicatesPlainJTableModel findDuplicatesPlainJTableModel;

    private final TableCellRenderer resultsRecordNumberCellRenderer, recordNumberMergedCellRenderer, recordNumberDeletedMasterCellRenderer, 
                                     recordNumberDeletedSlaveCellRenderer, recordNumberMasterCellRenderer, recordNumberSlaveCellRenderer, 
                                     masterColouredCellRenderer, masterColouredCellIntRenderer, slaveColouredCellRenderer, 
                                     slaveColouredCellIntRenderer, mergeColouredCellRenderer, mergeColouredCellIntRenderer, 
                                     deletedMasterColouredCellRenderer, deletedMasterColouredCellIntRenderer, deletedSlaveColouredCellRenderer, 
                                     deletedSlaveColouredCellIntRenderer, columnTypeNotSupportedTableCellRenderer, reservedForTupleIdRenderer, 
                                     emptyResultsTableCellRenderer;
    
    /**
     * Record numbers are stored as Long. A row whose number is a key here is drawn with the
     * deleted renderers, and this class only reads the map.
     */
    public final HashMap<Long, String> pendingChangesHashMap = new HashMap<>();
    public final HashSet<Integer> pendingMergesHashSet = new HashSet<>();
    
    // current sort column and sort order
    private int sortColumnNumber = 0;
    private boolean isSortOrderAscending = false;
    
    /** 
     * Class constructor creating the table model from the supplied data and setting this 
     * new table's appearance properties, cell renderers and mouse listeners.
     * 
     * @see com.cydario.ui.systempreferences.SystemPreferences#getFieldFontSize()
     * @see com.cydario.constants.column.SystemColours#DATA_MEDIC_FAMILY_GREEN_COLOUR
     * @see javax.swing.JTable#getColumnModel()
     * @see javax.swing.JTable#setAutoResizeMode(int)
     * @see javax.swing.JTable#setCellSelectionEnabled(boolean)
     * @see javax.swing.JTable#setColumnSelectionAllowed(boolean)
     * @see javax.swing.JTable#setForeground(java.awt.Color)
     * @see javax.swing.JTable#setIntercellSpacing(java.awt.Dimension)
     * @see javax.swing.JTable#setRowSelectionAllowed(boolean)
     * @see javax.swing.JTable#setSelectionMode(int)
     * @see javax.swing.JTable#setShowGrid(boolean)
     * @see javax.swing.JTable#setModel(javax.swing.table.TableModel)
     * @see javax.swing.JTable#getTableHeader()
     * @see javax.swing.table.JTableHeader#setReorderingAllowed(boolean)
     * @param parentFrame The <i>FindDuplicatesJFrame</i> frame used for editing or viewing 
     * the content in an external plain text editor.
     * @param tableDataObjectArray The <i>Object[][]</i> array of data to display in 
     * the new table.
     * @param findDuplicatesPlainJTableColumnTitlesStringArray The <i>String</i>[] array of 
     * column names for the new table.
     * @param externalDirectoryTempName Not used by this table.
     * @param isSingletonSearch Passed to the master row renderers.
     * */
    public FindDuplicatesPlainDuplicateRecordsResultsJTable(final FindDuplicatesJFrame parentFrame, final Object[][] tableDataObjectArray, final String[] findDuplicatesPlainJTableColumnTitlesStringArray, final String externalDirectoryTempName, final boolean isSingletonSearch) {
        
        super(parentFrame, tableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);
        
        emptyResultsTableCellRenderer = new EmptyResultsCellTableCellRenderer(this);
        columnTypeNotSupportedTableCellRenderer = new ColumnTypeNotSupportedTableCellRenderer(this);
        reservedForTupleIdRenderer = new ReservedForTupleIDTableCellRenderer(this);
        resultsRecordNumberCellRenderer = new ResultsRecordNumberTableCellRenderer();
        recordNumberMergedCellRenderer = new ResultsRecordNumberMergedTableCellRenderer();
        recordNumberDeletedMasterCellRenderer = new ResultsRecordNumberDeletedMasterTableCellRenderer();
        recordNumberDeletedSlaveCellRenderer = new ResultsRecordNumberDeletedSlaveTableCellRenderer();
        recordNumberMasterCellRenderer = new ResultsRecordNumberMasterTableCellRenderer();
        recordNumberSlaveCellRenderer = new ResultsRecordNumberSlaveTableCellRenderer();
        deletedMasterColouredCellRenderer = new DeletedMasterColouredTableCellRenderer();
        deletedMasterColouredCellIntRenderer = new DeletedMasterColouredTableCellIntRenderer();
        deletedSlaveColouredCellRenderer = new DeletedSlaveColouredTableCellRenderer();
        deletedSlaveColouredCellIntRenderer = new DeletedSlaveColouredTableCellIntRenderer();
        // isSingletonSearch only affects the master row renderers.
        masterColouredCellRenderer = new MasterColouredTableCellRenderer(isSingletonSearch);
        masterColouredCellIntRenderer = new MasterColouredTableCellIntRenderer(isSingletonSearch);
        slaveColouredCellRenderer = new SlaveColouredTableCellRenderer();
        slaveColouredCellIntRenderer = new SlaveColouredTableCellIntRenderer();
        mergeColouredCellRenderer = new MergeColouredTableCellRenderer();
        mergeColouredCellIntRenderer = new MergeColouredTableCellIntRenderer();

        // The model is built from the same arrays passed to the superclass. setData later replaces
        // its data in place.
        findDuplicatesPlainJTableModel = new FindDuplicatesPlainJTableModel(tableDataObjectArray, findDuplicatesPlainJTableColumnTitlesStringArray);
        setModel(findDuplicatesPlainJTableModel);

        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        // Reordering is disabled so view and model column indexes stay equal. Column 0 must remain
        // the record number column that grouping and rendering read.
        getTableHeader().setReorderingAllowed(false);
        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));              // set no intercell spacing

        renderJTable();

        setAutoResizeMode(AUTO_RESIZE_OFF);
        setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        
        // This runs after setModel so the type array matches the model's column count.
        determineColumnTypesForEachColumnInTable();
        
        addMouseListenerToHeaderInTable();
        addMouseListenerToContentInTable();

        getTableHeader().setToolTipText("Click to sort the data in this column.");

        // -1 is passed because no sort has been applied yet.
        setHeaderOfColumnsWithCorrectIconRenderer(-1, false);
    }
    
    /**
     * Method called once in the class constructor to add a MouseListener to the JTableHeader 
     * of the newly created JTable, used for sorting on a clicked column and for showing 
     * right-click popup menus.
     * */
    private void addMouseListenerToHeaderInTable() {
        final MouseAdapter mouseAdapter = new TableHeaderMouseAdapter();
        getTableHeader().addMouseListener(mouseAdapter);
    }
    
    /**
     * Method called once in the class constructor to add a MouseListener to the contents 
     * of the newly created JTable, used for showing right-click popup menus.
     * */
    private void addMouseListenerToContentInTable() {
        final MouseAdapter mouseAdapter = new TableContentsMouseAdapter();
        addMouseListener(mouseAdapter);
    }

    @Override
    public void setHeaderOfColumnsWithCorrectIconRenderer(final int sortColumn, final boolean isAscending) {           // use the column header renderer to display ASC/DESC icons for the sorted column
        for(int visibleColumnNumber = 0; visibleColumnNumber < getColumnCount(); visibleColumnNumber++) {      // re-render all the column headers
            // Each column gets a new header renderer that carries the sort column and direction.
            // resizeAndRepaint makes the headers show the change at once.
            getColumnModel().getColumn(visibleColumnNumber).setHeaderRenderer(new FindDuplicatesTableHeaderCellRendererForPlainJTable(sortColumn, isAscending));
        }
        
        getTableHeader().resizeAndRepaint();
    }
    
    @Override
    public final TableCellRenderer getCellRenderer(final int row, final int columnNumber) {        // row and column numbers of the cell being rendered
        
        // Column 0 of a row decides the renderer for every cell in it. A blank separates groups,
        // "Merged" marks a merged row, and a record number found in pendingChangesHashMap marks a
        // deleted row.
        final String recordNumberString = getValueAt(row, 0).toString();                              // get the value in the first column of the current row

        if(columnNumber == 0) {                                                                                     // at the first column of the row
                
            if(recordNumberString.equals("")) {
                return resultsRecordNumberCellRenderer;                           // blank row separating groups of duplicates
            }

            else if(getValueAt(row, 0).toString().equals("Merged")) {                               // the current row of cells has been merged in our results table with another row of cells

                return recordNumberMergedCellRenderer;
            }

            else if(BossCatStrings.parsesToLong(recordNumberString) && pendingChangesHashMap.containsKey(Long.valueOf(recordNumberString.trim()))) {
                
                // The master row of a group is row 0 or the row right after a blank separator.
                // Every later row in the group is a slave row.
                if(row == 0 || (row > 0 && getValueAt(row - 1, 0).toString().equals(""))) {         // first row, or first row immediately following a blank first column space in the preceding row
                    return recordNumberDeletedMasterCellRenderer;  
                }                                
                else {                                                                              // further down the table
                    return recordNumberDeletedSlaveCellRenderer;
                }
            }

            else {
                
                if(row == 0 || (row > 0 && getValueAt(row - 1, 0).toString().equals(""))) {         // first row, or first row immediately following a blank first column space in the preceding row
                    return recordNumberMasterCellRenderer;  
                }                                
                else {                                                                              // further down the table
                    return recordNumberSlaveCellRenderer;
                }
            }
        }
    
        else {                                                                                                      // at one of the other non-record-number columns
            
            // The UNSUPPORTED_COLUMN_TYPE marker in a cell takes precedence over every row state.
            if("UNSUPPORTED_COLUMN_TYPE".equals(getValueAt(row, columnNumber))) {         // current column is of an unsupported column type
                return columnTypeNotSupportedTableCellRenderer; 
            }
        
            else if(getValueAt(row, 0) == null || getValueAt(row, 0).equals("")) {                                          // no results in this cell
                return emptyResultsTableCellRenderer;
            }
            
            else if(columnNumber == 1 && parentFrame.hostURL != null) {
                
                if(DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
                    if(getColumnName(columnNumber).equals("TID")) {
                        return reservedForTupleIdRenderer;
                    }
                }
                else if(DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame) || DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
                    // no reserved row identifier column for these databases
                }
                else if(DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
                    if(getColumnName(columnNumber).equals("ORACLE_ROWID")) {
                        return reservedForTupleIdRenderer;
                    }
                }
                else if(DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
                    if(getColumnName(columnNumber).equals("CTID")) {
                        return reservedForTupleIdRenderer;
                    }
                }
            }
                
            // Merged rows use the merge colours whether they are the master row or not.
            if(getValueAt(row, 0).toString().equals("Merged")) {              // the current row of cells has been merged in our results table with another row of cells
                // The choice between numeric and text renderers reads columnTypeForTableColumn,
                // which must match the current data's columns.
                if(! ColumnTypeConstants.isANumericColumn(columnTypeForTableColumn[columnNumber]))     // non-numeric column
                    return mergeColouredCellRenderer;
                else
                    return mergeColouredCellIntRenderer;
            }

            else if(recordNumberString.equals("")) {
                return emptyResultsTableCellRenderer;
            }

            else if(BossCatStrings.parsesToLong(recordNumberString) && pendingChangesHashMap.containsKey(Long.valueOf(recordNumberString.trim()))) {

                // A deleted master row is row 0 or the row after a blank separator; any other
                // deleted row is a deleted slave row.
                if(row == 0 || (row > 0 && this.getValueAt(row - 1, 0).toString().equals(""))) {  // first row, or first row immediately following a blank first column space in the preceding row

                    if(! ColumnTypeConstants.isANumericColumn(columnTypeForTableColumn[columnNumber]))     // non-numeric column
                        return deletedMasterColouredCellRenderer;
                    else
                        return deletedMasterColouredCellIntRenderer;
                }

                else {                                                                      // further down the table                    

                    if(! ColumnTypeConstants.isANumericColumn(columnTypeForTableColumn[columnNumber]))     // non-numeric column
                        return deletedSlaveColouredCellRenderer;
                    else
                        return deletedSlaveColouredCellIntRenderer;
                }
            }

            else {
            
                // The same master/slave rule for rows with no pending change.
                if(row == 0 || (row > 0 && this.getValueAt(row - 1, 0).toString().equals(""))) {  // first row, or first row immediately following a blank first column space in the preceding row

                    if(! ColumnTypeConstants.isANumericColumn(columnTypeForTableColumn[columnNumber]))     // non-numeric column
                        return masterColouredCellRenderer;
                    else
                        return masterColouredCellIntRenderer;
                }

                else {                                                                      // further down the table                    

                    if(! ColumnTypeConstants.isANumericColumn(columnTypeForTableColumn[columnNumber]))     // non-numeric column
                        return slaveColouredCellRenderer;
                    else
                        return slaveColouredCellIntRenderer;
                }
            }
        }
        
    } // end of getCellRenderer() method
    
    /** 
     * Replaces the data in the table model while keeping the current column widths, 
     * then determines the column types again.
     * 
     * @param data The new <i>String[][]</i> array of data to display in the table.
     * */
    public void setData(final String[][] data) {
        
        // Widths are read before the model is replaced. They are put back as preferred widths,
        // which with AUTO_RESIZE_OFF are the widths shown.
        final int[] preferredWidths = new int[getColumnCount()];
        for(int i = 0; i < getColumnCount(); i++) {                 // store current column widths
            preferredWidths[i] = getColumnModel().getColumn(i).getWidth();
        }
        
        findDuplicatesPlainJTableModel.setData(data);
        
        for(int i = 0; i < getColumnCount(); i++) {
            getColumnModel().getColumn(i).setPreferredWidth(preferredWidths[i]);
        }
        
        // Types are worked out again because the new data can change them, and renderers and sorts
        // index this array by column.
        determineColumnTypesForEachColumnInTable();
    }

    /**
     * Determines the data types for each column in the currently loaded results table.
     * Used when sorting columns to determine which type of number or string the data 
     * within each column is.
     * */
    private void determineColumnTypesForEachColumnInTable() {

        // Column 0 is never scanned, so it always stays REAL_NUMBER.
        columnTypeForTableColumn = new String[getColumnCount()];     // set the length of the columnTypeForTableColumn String[] array

        for(int i = 0; i < getColumnCount(); i++) {
            columnTypeForTableColumn[i] = "REAL_NUMBER";        // set each column to "REAL_NUMBER" at first
        }


        for(int i = 1; i < getColumnCount(); i++) {                         // only evaluate from the second column onwards
            for(int j = 0; j < getRowCount(); j++) {

                // A null cell ends the scan of this column and keeps whatever type is already set.
                if(getValueAt(j, i) == null) {                              // no more values in current column - move to the next column
                    break;
                }

                String value = getValueAt(j, i).toString().trim();

                // Blank values and values that parse as doubles leave the type unchanged, and
                // scanning goes on. The first value that fails to parse as a double settles the
                // type. A column holding only such values and blanks stays REAL_NUMBER.
                if(value.equals("") || BossCatStrings.parsesToDouble(value))          // blank or floating-point values keep the current type
                    continue;

                else if(! BossCatStrings.parsesToLong(value)) {     // not a number .......

                    // One text value is enough to make the whole column STRING.
                    columnTypeForTableColumn[i] = "STRING";
                    break;
                }        

                else              // a whole number .......
                    columnTypeForTableColumn[i] = "WHOLE_NUMBER";
                
                    // This break runs after the WHOLE_NUMBER assignment and is not part of the
                    // else branch, so either outcome ends this column's scan.
                    break;
            }
        }
    }
    
    /**
     * Sorts the current column in the JTable descending within its respective types, that is,
     * within alphabetical characters, numeric values, etc., rows are kept together in the 
     * groups that they are in.  <br /><br />
     * 
     * The column header arrows are not updated here.
     * 
     * @see #getValueAt(int, int)
     * @see #getRowCount() 
     * @see javax.swing.JTable#getColumnCount() 
     * @param selectedColumn The column number of the JTable to be sorted.
     * */
    @Override
    public void sortDescendingOnColumn(final int selectedColumn) {
        
        // This method records the sort state itself, while sortAscendingOnColumn does not. A
        // header click sets the state before calling either.
        sortColumnNumber = selectedColumn;
        isSortOrderAscending = false;
        
        final TreeMap<Comparable<?>, ArrayList<Integer>> sortingTreeMap = new TreeMap<>(FindDuplicatesPlainDuplicateRecordsResultsJTable::compareSortKeys);
        boolean isFirstInMatchingGroup = true;

        // HashMap< first row index of a group, starting row number >
        final HashMap<String, Integer> startingRowHashMap = new HashMap<>();        // store the first row index of each group of cells

        for(int i = 0; i < getRowCount(); i++) {

            final String recordNumberAsString = getValueAt(i, 0).toString();        // get the String value in the first column of the 'i'th row

            if(recordNumberAsString.equals("")) {       // no record number found, will be blank sometimes

                isFirstInMatchingGroup = true;      // a blank row ends a group, the next row starts a new one
            }

            else if(isFirstInMatchingGroup) {

                // Only the first row of a group is read here. Its row index names the group in
                // startingRowHashMap, and its value in the selected column is the sort key for the
                // whole group.
                startingRowHashMap.put(Integer.toString(i), i);  // save the starting row of each group of cells
                final String value = getValueAt(i, selectedColumn).toString();

                // The key is a Double when the column is typed REAL_NUMBER and the value parses,
                // so 9 sorts before 10. Otherwise the key is the uppercased text, so case is
                // ignored and "10" sorts before "9".
                if(columnTypeForTableColumn[selectedColumn].equals("REAL_NUMBER") && BossCatStrings.parsesToDouble(value.trim())) {
                    // Groups with equal keys share one list in table order. Only the key order is
                    // reversed for a descending sort, so tied groups keep their table order both
                    // ways.
                    if(! sortingTreeMap.containsKey(Double.valueOf(value.trim()))) {
                        final ArrayList<Integer> arrayList = new ArrayList<>();
                        arrayList.add(i);
                        sortingTreeMap.put(Double.valueOf(value.trim()), arrayList);
                    }
                    else {
                        final ArrayList<Integer> arrayList = sortingTreeMap.get(Double.valueOf(value.trim()));
                        arrayList.add(i);
                        sortingTreeMap.put(Double.valueOf(value.trim()), arrayList);
                    }
                }

                else {
                    if(! sortingTreeMap.containsKey(value.toUpperCase())) {
                        final ArrayList<Integer> arrayList = new ArrayList<>();
                        arrayList.add(i);
                        sortingTreeMap.put(value.toUpperCase(), arrayList);
                    }
                    else {
                        final ArrayList<Integer> arrayList = sortingTreeMap.get(value.toUpperCase());
                        arrayList.add(i);
                        sortingTreeMap.put(value.toUpperCase(), arrayList);
                    }
                }

                isFirstInMatchingGroup = false;     // ignore the next rows until the group ends, only the first row is used for the group
            }
        }

        // reverse the sorted ordering of the TreeMap
        final Object[][] reverseSortingObjectMap = new Object[sortingTreeMap.size()][2];
        // Entries are written from the last slot backwards, which turns the ascending TreeMap
        // order into descending order.
        int indexOfReverseMapObject = reverseSortingObjectMap.length - 1;

        final Iterator<Map.Entry<Comparable<?>, ArrayList<Integer>>> iterator = sortingTreeMap.entrySet().iterator();

        while(iterator.hasNext()) {         // add the data in sorted ordering
            final Map.Entry<Comparable<?>, ArrayList<Integer>> mapEntry = iterator.next();
            final String rowNumber = mapEntry.getKey().toString();
            final ArrayList<Integer> arrayListOfInitialRecordNumbers = mapEntry.getValue();
            reverseSortingObjectMap[indexOfReverseMapObject][0] = rowNumber;
            reverseSortingObjectMap[indexOfReverseMapObject][1] = arrayListOfInitialRecordNumbers;
            indexOfReverseMapObject--;
        }

        sortingTreeMap.clear();

        // add the data to a new two-dimensional String[][] array called newDataStructure to sort the data in descending order
        final String[][] newDataStructure = new String[getRowCount()][getColumnCount()];

        int nextIndexInNewDataStructure = 0;
        for(int i = 0; i < reverseSortingObjectMap.length; i++) {                                               // cycle through each entry in the reversed array
            final ArrayList<?> arrayListOfInitialRecordNumbers = (ArrayList<?>)reverseSortingObjectMap[i][1];
            for(int x = 0; x < arrayListOfInitialRecordNumbers.size(); x++) {
                final String rowValue = arrayListOfInitialRecordNumbers.get(x).toString();
                int startingRow = startingRowHashMap.get(rowValue);

                // This copies a group row by row up to and including the blank row that ends it.
                // The bound on the new array's length drops the separator of whichever group lands
                // last. Example: rows A1, A2, blank, B1 (four rows) with B sorted first become B1,
                // blank, A1, A2, and A's own blank no longer fits.
                while(nextIndexInNewDataStructure < newDataStructure.length) {
                    
                    for(int j = 0; j < getColumnCount(); j++) {
                        newDataStructure[nextIndexInNewDataStructure][j] = getValueAt(startingRow, j).toString();
                    }

                    nextIndexInNewDataStructure++;

                    if(! getValueAt(startingRow, 0).toString().equals("")) {       // not yet at the blank row ending this group
                        startingRow++;

                        // The last group in the table has no blank row after it, so one is written
                        // here when that group is moved up. The check against length minus one
                        // keeps a blank out of the final slot.
                        if(startingRow >= getRowCount()) {    // end of table reached, add a blank separator row if there is room
                            if(nextIndexInNewDataStructure < (newDataStructure.length - 1)) {
                                for(int j = 0; j < getColumnCount(); j++) {
                                    newDataStructure[nextIndexInNewDataStructure][j] = "";
                                }
                                nextIndexInNewDataStructure++;
                            }
                            break;
                        }
                    }

                    else {      // the blank row ending this group has been copied, carry on with the next group
                        break;
                    }
                }
            }
        }

        // setData keeps the column widths and rebuilds the column types for the reordered rows.
        setData(newDataStructure);
    }
    
    /**
     * Sorts the current column in the JTable ascending within its respective types, that is,
     * within alphabetical characters, numeric values, etc., rows are kept together in the 
     * groups that they are in.
     * 
     * @see #getValueAt(int, int)
     * @see #getRowCount() 
     * @see javax.swing.JTable#getColumnCount() 
     * @param selectedColumn The column number of the JTable to be sorted.
     * */
    @Override
    public void sortAscendingOnColumn(final int selectedColumn) {

        final TreeMap<Comparable<?>, ArrayList<Integer>> sortingTreeMap = new TreeMap<>(FindDuplicatesPlainDuplicateRecordsResultsJTable::compareSortKeys);
        
        boolean isFirstInMatchingGroup = true;

        // HashMap< first row index of a group, starting row number >
        final HashMap<String, Integer> startingRowHashMap = new HashMap<>();        // store the first row index of each group of cells

        for(int i = 0; i < getRowCount(); i++) {
            
            final String recordNumberAsString = getValueAt(i, 0).toString();        // get the String value in the first column of the 'i'th row

            if(recordNumberAsString.equals("")) {       // no record number found, will be blank sometimes

                isFirstInMatchingGroup = true;      // a blank row ends a group, the next row starts a new one
            }

            else if(isFirstInMatchingGroup) {

                // Only the group's first row is read. Its row index names the group, and its
                // value in the selected column is the sort key.
                startingRowHashMap.put(Integer.toString(i), i);  // save the starting row of each group of cells
                final String value = getValueAt(i, selectedColumn).toString();

                // A Double key when the column is REAL_NUMBER and the value parses, so numbers
                // sort by value. Otherwise the uppercased text is the key, so case is ignored.
                if(columnTypeForTableColumn[selectedColumn].equals("REAL_NUMBER") && BossCatStrings.parsesToDouble(value.trim())) {
                    // Groups with equal keys are kept in one list in the order they appear in the
                    // table.
                    if(! sortingTreeMap.containsKey(Double.valueOf(value.trim()))) {
                        final ArrayList<Integer> arrayList = new ArrayList<>();
                        arrayList.add(i);
                        sortingTreeMap.put(Double.valueOf(value.trim()), arrayList);
                    }
                    else {
                        final ArrayList<Integer> arrayList = sortingTreeMap.get(Double.valueOf(value.trim()));
                        arrayList.add(i);
                        sortingTreeMap.put(Double.valueOf(value.trim()), arrayList);
                    }
                }

                else {
                    if(! sortingTreeMap.containsKey(value.toUpperCase())) {
                        final ArrayList<Integer> arrayList = new ArrayList<>();
                        arrayList.add(i);
                        sortingTreeMap.put(value.toUpperCase(), arrayList);
                    }
                    else {
                        final ArrayList<Integer> arrayList = sortingTreeMap.get(value.toUpperCase());
                        arrayList.add(i);
                        sortingTreeMap.put(value.toUpperCase(), arrayList);
                    }
                }

                isFirstInMatchingGroup = false;     // ignore the next rows until the group ends, only the first row is used for the group
            }
        }

        // add the data to a new two-dimensional String[][] array called newDataStructure
        final String[][] newDataStructure = new String[getRowCount()][getColumnCount()];
        int nextIndexInNewDataStructure = 0;

        final Iterator<Map.Entry<Comparable<?>, ArrayList<Integer>>> iterator = sortingTreeMap.entrySet().iterator();

        while(iterator.hasNext()) {         // add the data in sorted ordering
            
            final Map.Entry<Comparable<?>, ArrayList<Integer>> mapEntry = iterator.next();
            final ArrayList<Integer> arrayListOfInitialRecordNumbers = mapEntry.getValue();

            for(int x = 0; x < arrayListOfInitialRecordNumbers.size(); x++) {
                final String rowValue = arrayListOfInitialRecordNumbers.get(x).toString();
                int startingRow = startingRowHashMap.get(rowValue);

                // Same copying rules as the descending sort: whole groups move together with their
                // blank separator, and the array length cuts off the last one.
                while(nextIndexInNewDataStructure < newDataStructure.length) {
                    
                    for(int j = 0; j < getColumnCount(); j++) {
                        newDataStructure[nextIndexInNewDataStructure][j] = getValueAt(startingRow, j).toString();
                    }

                    nextIndexInNewDataStructure++;

                    if(! getValueAt(startingRow, 0).toString().equals("")) {       // not yet at the blank row ending this group
                        startingRow++;

                        // The table's last group ends at the table end rather than at a blank row,
                        // so a separator is added unless this is the final slot.
                        if(startingRow >= getRowCount()) {    // end of table reached, add a blank separator row if there is room
                            if(nextIndexInNewDataStructure < (newDataStructure.length - 1)) {
                                for(int j = 0; j < getColumnCount(); j++) {
                                    newDataStructure[nextIndexInNewDataStructure][j] = "";
                                }
                                nextIndexInNewDataStructure++;
                            }
                            break;
                        }
                    }

                    else {      // the blank row ending this group has been copied, carry on with the next group
                        break;
                    }
                }
            }
        }
        
        // setData keeps the column widths and rebuilds the column types for the reordered rows.
        setData(newDataStructure);
    }

    private static int compareSortKeys(final Comparable<?> first, final Comparable<?> second) {
        if(first instanceof Double && second instanceof Double) {
            return ((Double)first).compareTo((Double)second);
        }
        if(first instanceof String && second instanceof String) {
            return ((String)first).compareTo((String)second);
        }
        return (first instanceof Double) ? -1 : 1;      // numbers sort before text
    }

    @Override
    public void renderJTable() {
        setFont(new Font("Arial",Font.BOLD, SystemPreferences.getFieldFontSize()));
    }
}
