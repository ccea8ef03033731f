package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.renderers.FindDuplicatesTableHeaderCellRendererForPlainJListJTable;
import com.cydario.ui.primitives.renderers.SourceColumnIntegerTableCellRenderer;
import com.cydario.ui.primitives.renderers.SourceColumnTableCellRenderer;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditTableContentsActionListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/** A <code>JTable</code> which provides the means to view data from a <code>DefaultTableModel</code> input source and as
 * well as provides the means to sort each column.
 */
public class FindDuplicatesPlainJListForSQLExecutionResultJTable extends JTable {
  
  public boolean isTableBeingSorted = false;
  private final FindDuplicatesPlainJListJTableModel findDuplicatesPlainJListJTableModel;
  private final TableCellRenderer sourceColumnTableCellRenderer;
  private FindDuplicatesPlainJListForSQLExecutionResultJTable recordFilterJTable;
  private final TableSorterForPlainJTable tableSorterForPlainJListJTable;
  private int sortColumnNumber = -1;
  private int sortOrderAscending = 0;
  public String[] columnTypeForTableColumn;
  private String currentlySelectedTableSchema;
  private String currentlySelectedTableTable;
  private String currentlySelectedTableColumn;
  private TableCellRenderer sourceColumnIntegerTableCellRenderer;
  
  protected FindDuplicatesJFrame parentFrame;
  

  /** Construct a new sortable <code>JTable</code>, displaying the <code>dataToBeDisplayArray</code> in a <code>JTable</code>.
   * @param findChangedRecordsInSpecificTableJFrame The parent <code>JFrame</code> to this <code>JTable</code>.
   * @param dataToBeDisplayArray The array of <code>Object</code>s to be displayed in the <code>JTable</code>
   * @param findDuplicatesPlainJTableColumnTitlesStringArray The header column names to be displayed for this table
   * @param currentlySelectedTableSchema The currently selected record for the table schema column in the table.
   * @param currentlySelectedTableTable The currently selected record for the table table column in the table.
   * @param currentlySelectedTableColumn The currently selected record for the table column column in the table.
   */
  public FindDuplicatesPlainJListForSQLExecutionResultJTable(FindDuplicatesJFrame findChangedRecordsInSpecificTableJFrame, Object[][] dataToBeDisplayArray, String[] findDuplicatesPlainJTableColumnTitlesStringArray, String currentlySelectedTableSchema, String currentlySelectedTableTable, String currentlySelectedTableColumn) {

    // The super constructor builds its own model from the arrays, which setModel below replaces
    // with the sorter. Rows are always read through the sorter, which wraps
    // findDuplicatesPlainJListJTableModel.
    super(dataToBeDisplayArray, findDuplicatesPlainJTableColumnTitlesStringArray);
    
    parentFrame = findChangedRecordsInSpecificTableJFrame;
    
    setCurrentlySelectedTableSchema(currentlySelectedTableSchema);
    setCurrentlySelectedTableTable(currentlySelectedTableTable);
    setCurrentlySelectedTableColumn(currentlySelectedTableColumn);    
    
    sourceColumnTableCellRenderer = new SourceColumnTableCellRenderer(this);
    
    sourceColumnIntegerTableCellRenderer = new SourceColumnIntegerTableCellRenderer(this);
    
    findDuplicatesPlainJListJTableModel = new FindDuplicatesPlainJListJTableModel(dataToBeDisplayArray, findDuplicatesPlainJTableColumnTitlesStringArray);

    tableSorterForPlainJListJTable = new TableSorterForPlainJTable(findDuplicatesPlainJListJTableModel);
    
    setModel(tableSorterForPlainJListJTable);
    
    // With cell selection enabled, a selection is one contiguous block of rows and columns.
    setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION); //Allows a single contiguous interval of rows to be selected.
    
    setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    
    setCellSelectionEnabled(true);
    
    setColumnSelectionAllowed(true);
    
    setRowSelectionAllowed(true);

    getTableHeader().setReorderingAllowed(false); //disallow the user to change the position of the columns in the JTable.
    
    setShowGrid(false);

    setIntercellSpacing(new Dimension(0, 0));

    renderJTable();

    setAutoResizeMode(JTable.AUTO_RESIZE_OFF); //This turns off the auto-resize mode, in which a JTable sets the width of its columns in proportion to the width and sequence of the columns in the underlying TableModel.

    addMouseListenerToHeaderInTable();
    
    addMouseListenerToContentInTable();
    
    // This must run before the table is first painted, because getCellRenderer indexes
    // columnTypeForTableColumn and the array is null until this call fills it.
    determineColumnTypesForEachColumnInTable();
    
    getTableHeader().setToolTipText("Click to sort the data in this column.");
    
    // Sort state is encoded as 0 for unsorted, 1 for ascending and 2 for descending. Column -1
    // matches no real column, so no header is drawn as sorted at start.
    setHeaderOfColumnsWithCorrectIconRenderer(-1, 0);
    
  }
  
  /** Select the row matching the currently selected schema, table and column, and 
   * move the view of the <code>JTable</code> vertically to make that row visible.
   */
  public void reSelectExistingRow() {
    
    if (getCurrentlySelectedTableSchema() == null || getCurrentlySelectedTableTable() == null || getCurrentlySelectedTableColumn() == null) {
      return;
    }
    
    // If no row matches, the table is left with nothing selected.
    clearSelection();
    
    for (int rowNumber = 0; rowNumber < getRowCount(); rowNumber++) {
      // Rows are matched on the string form of the first three columns, so the table needs at
      // least three columns. Only the first matching row is selected.
      if (((getValueAt(rowNumber, 0).toString()).equals(getCurrentlySelectedTableSchema()))) {
        if (((getValueAt(rowNumber, 1).toString()).equals(getCurrentlySelectedTableTable()))) {
          if (((getValueAt(rowNumber, 2).toString()).equals(getCurrentlySelectedTableColumn()))) {
            addRowSelectionInterval(rowNumber, rowNumber);
            Rectangle cellRectangle = getCellRect(rowNumber, 0, true);
            scrollRectToVisible(cellRectangle);
            break;
          }
        }
      }
    }
    
  }
  
  /** This method adds a special mouse listener to the table header. <br>On a 
   * mouse click in the <code>TableHeader</code> of the defined <code>JTable</code> 
   * the clicked column is sorted and the column header sort down/up icon is 
   * rendered correctly for the newly sorted column. This method should be called within 
   * the instantiation of the <code>JTable</code> constructor.
   */  
  private void addMouseListenerToHeaderInTable() {

    MouseListener tableHeaderMouseAdapter = new TableHeaderMouseAdapter();

    getTableHeader().addMouseListener(tableHeaderMouseAdapter);

  }
  
  /** This method adds a special mouse listener to the contents of the table. <br>On a 
   * popup-trigger mouse event on the contents of the table, a popup-menu is shown 
   * with additional options pertaining to the contents of the table.
   */  
  private void addMouseListenerToContentInTable() {

    MouseListener tableMouseAdapter = new TableContentsMouseAdapter();

    addMouseListener(tableMouseAdapter);

  }
  
  /** A private inner class used to allow the <code>JTableHeader</code> cell 
   * column header icon to be redrawn and the text in the column to be sorted in 
   * response to a single click of the user's first mouse button e.g. the left button on a mouse. 
   * It also shows a popup-menu when the popup trigger is released over the header.
   */  
  private final class TableHeaderMouseAdapter extends MouseAdapter {

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
      
      // The first click of a double-click still arrives with a click count of 1, so a double-click
      // sorts once and its second click is ignored.
      if(mouseEvent.getButton() != MouseEvent.BUTTON1 || mouseEvent.getClickCount() > 1){ //Let's not detect right-clicks or double-clicks on the table header.  
        return;
      }
      
      // This flag is public and is true only while this handler sorts and redraws the headers.
      // sortAscendingOnColumn and sortDescendingOnColumn never set it.
      isTableBeingSorted = true;
      
      TableColumnModel tableColumnModel = getColumnModel();

      int visibleColumnNumber = tableColumnModel.getColumnIndexAtX(mouseEvent.getX()); //Gets the view index of the column corresponding to the x-coordinate position defined where the mouse was clicked.
      if (visibleColumnNumber < 0) {
        isTableBeingSorted = false;
        return;
      }

      final int visibleColumnNumberConverted = convertColumnIndexToModel(visibleColumnNumber); //Convert the JTable visible column number to its model column number.

      // Clicking the sorted column again toggles between ascending (1) and descending (2).
      // Clicking any other column always starts with ascending.
      if (sortColumnNumber == visibleColumnNumberConverted) {
        if (sortOrderAscending == 1) { //If already sorted by the same column and sort order previously was ascending, now let's change to sort descending.
          sortOrderAscending = 2;
          // The range 0 to getRowCount() covers every row. The column type picks how the sorter
          // compares values.
          tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, visibleColumnNumberConverted, false, 0, getRowCount(),columnTypeForTableColumn[visibleColumnNumberConverted]);
        } else if (sortOrderAscending == 2) { //If already sorted by the same column and sort order previously was descending, now let's change to sort ascending.
          sortOrderAscending = 1;
          tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, visibleColumnNumberConverted, true, 0, getRowCount(),columnTypeForTableColumn[visibleColumnNumberConverted]);
        }
      } else { //Not already sorted, and it's to be sorted on an entirely new column!!!!
        sortOrderAscending = 1; //Sort ascending.
        sortColumnNumber = visibleColumnNumberConverted;
        tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, visibleColumnNumberConverted, true, 0, getRowCount(),columnTypeForTableColumn[visibleColumnNumberConverted]);
      }
      
      setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, sortOrderAscending); //Redraw the header icons to show the sorted column and its sort order.

      isTableBeingSorted = false;
      
      if (getCurrentlySelectedTableSchema() == null || getCurrentlySelectedTableTable() == null || getCurrentlySelectedTableColumn() == null) {
        return;
      }
      
      // Sorting moves rows, so the previously chosen record is found again by its values rather
      // than by its old row index.
      reSelectExistingRow();

    }
    
    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
      if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
        // No menu is offered for an empty table.
        if (getRowCount() > 0) {
          ClassLoader currentClassLoader = getClass().getClassLoader();
          JComponent component;
          final JPopupMenu popupMenu = new JPopupMenu();
          // The external-edit item is offered only when the parent frame names an external editor.
          if (!parentFrame.definedExternalEditorName.equals("")) {
            FindDuplicatesExternallyEditTextJMenuItem findDuplicatesExternallyEditTextJMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
            ActionListener exportQueryResultsActionListener = new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesPlainJListForSQLExecutionResultJTable.this);
            findDuplicatesExternallyEditTextJMenuItem.addActionListener(exportQueryResultsActionListener);
            popupMenu.add(findDuplicatesExternallyEditTextJMenuItem);
          }
          // The external-edit item is the only possible entry, so without it no popup is shown.
          if (popupMenu.getComponentCount() < 1) { //No menu items to display in the JPopupMenu of this JTable.
            return;
          }
          component = (JComponent) mouseEvent.getSource();
          popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());  
        }
      }
    }

  }

  /**
   * Shows the same popup menu as the header when the popup trigger is released over the table
   * body.
   */
  private final class TableContentsMouseAdapter extends MouseAdapter {
    
    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
      if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
        if (getRowCount() > 0) {
          ClassLoader currentClassLoader = getClass().getClassLoader();
          JComponent component;
          final JPopupMenu popupMenu = new JPopupMenu();
          if (!parentFrame.definedExternalEditorName.equals("")) {
            FindDuplicatesExternallyEditTextJMenuItem findDuplicatesExternallyEditTextJMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
            ActionListener exportQueryResultsActionListener = new ExternallyEditTableContentsActionListener(parentFrame, FindDuplicatesPlainJListForSQLExecutionResultJTable.this);
            findDuplicatesExternallyEditTextJMenuItem.addActionListener(exportQueryResultsActionListener);
            popupMenu.add(findDuplicatesExternallyEditTextJMenuItem);
          }
          if (popupMenu.getComponentCount() < 1) { //No menu items to display in the JPopupMenu of this JTable.
            return;
          }
          component = (JComponent) mouseEvent.getSource();
          popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());  
        }
      }
    }
    
  }
  
  /**
   * Every column gets its own renderer that is told which column is sorted and in what order.
   */
  void setHeaderOfColumnsWithCorrectIconRenderer(int sortedColumnNumber, int sortedOrder){

    for (int i = 0; i < getColumnCount(); i++) {
      getColumnModel().getColumn(i).setHeaderRenderer(new FindDuplicatesTableHeaderCellRendererForPlainJListJTable(sortedColumnNumber, sortedOrder));
    }

    // Swapping header renderers does not by itself redraw the header.
    getTableHeader().resizeAndRepaint(); //Now redraw the table header columns to display the appropriate arrow 
      
  }
  
  /** Determine what cell renderer to be used on the given <code>JTable</code> column. These can be both <code>String</code>s or numbers.
   * @param rowValue The row number in the table
   * @param columnValue the column number in the table.
   * @return <code>TableCellRenderer</code> the table cell renderer to use for the given column value
   */
  @Override
  public TableCellRenderer getCellRenderer(int rowValue, int columnValue) {
    // Both numeric types share the integer renderer. Every other type uses the plain source-column
    // renderer.
    if(columnTypeForTableColumn[columnValue].equals("REAL_NUMBER") || columnTypeForTableColumn[columnValue].equals("WHOLE_NUMBER")){
      return sourceColumnIntegerTableCellRenderer;
    }
    return sourceColumnTableCellRenderer;
  }
  
  public void setData(Object[][] newTableData, String[] columnTitles){

    // Column types are not recomputed here. columnTypeForTableColumn keeps the types and the
    // length from construction, so new data must keep the same columns.
    findDuplicatesPlainJListJTableModel.setData(newTableData);

    setHeaderOfColumnsWithCorrectIconRenderer(sortColumnNumber, sortOrderAscending);
    
  }
  
  public String[] getColumnTitles(){
    String[] newColumnTitles = new String[getColumnCount()];
    for (int i = 0; i < getColumnCount(); i++) {
      newColumnTitles[i] = getColumnName(i);
    }    
    return newColumnTitles;
  }

  public void setDependentTable(JTable recordFilterJTable) {
    // The cast throws ClassCastException unless the argument is an instance of this class. Passing
    // null is accepted and turns off width syncing.
    this.recordFilterJTable = (FindDuplicatesPlainJListForSQLExecutionResultJTable) recordFilterJTable;
  }

  @Override
  public void columnMarginChanged(ChangeEvent changeEvent) {
    super.columnMarginChanged(changeEvent);
    // Widths are copied by column index only while both tables are visible. The dependent table
    // must have at least as many columns as this one.
    if(recordFilterJTable != null && recordFilterJTable.isVisible() && this.isVisible() ){
      for (int i = 0; i < getColumnCount(); i++) {
        // The dependent table takes each actual width from this table as its preferred width.
        recordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(getColumnModel().getColumn(i).getWidth());
        recordFilterJTable.repaint();
      }
    }
  }
  
  /** Initially determine whether the data being added and sorted into the table is either a <code>String</code>, <code>WHOLE_NUMBER</code> or <code>REAL_NUMBER</code>.
   */
  private void determineColumnTypesForEachColumnInTable(){
    columnTypeForTableColumn = new String[getColumnCount()];
    for (int i = 0; i < getColumnCount(); i++) {
      columnTypeForTableColumn[i] = "REAL_NUMBER";
    }
    // Each column starts as REAL_NUMBER and keeps that type unless a non-blank cell fails
    // parsesToDouble. The first such cell decides the column: WHOLE_NUMBER if it parses as a long,
    // otherwise STRING, and the scan of that column stops. A column whose cells are all blank
    // stays REAL_NUMBER.
    for (int i = 0; i < getColumnCount(); i++) {
      for (int j = 0; j < getRowCount(); j++) {
        if(getValueAt(j, i) == null){
          continue;
        }
        String columnContents = getValueAt(j, i).toString().trim();
        if (columnContents.equals("")){
          continue;
        }
        if(!BossCatStrings.parsesToDouble(columnContents)){
          if(!BossCatStrings.parsesToLong(columnContents)){
            columnTypeForTableColumn[i] = "STRING";
          }else{
            columnTypeForTableColumn[i] = "WHOLE_NUMBER";
          }
          break;
        }
      }
    }
  }
  
  /**
   * Unlike a header click, this leaves the header icons, the selection and isTableBeingSorted
   * untouched. Callers that want the arrow shown must call
   * setHeaderOfColumnsWithCorrectIconRenderer themselves.
   */
  public void sortAscendingOnColumn(int selectedColumn){
        
    sortColumnNumber = selectedColumn;

    sortOrderAscending = 1; //Sort ascending.

    tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, sortColumnNumber, (sortOrderAscending == 1), 0, getRowCount(),columnTypeForTableColumn[sortColumnNumber]);
    
  }
  
  public void sortDescendingOnColumn(int selectedColumn){
    
    sortColumnNumber = selectedColumn;

    sortOrderAscending = 2; //Sort descending.

    tableSorterForPlainJListJTable.sortByColumnValue(parentFrame, sortColumnNumber, (sortOrderAscending == 1), 0, getRowCount(),columnTypeForTableColumn[sortColumnNumber]);
    
  }

  public String getCurrentlySelectedTableSchema() {
    return currentlySelectedTableSchema;
  }

  public void setCurrentlySelectedTableSchema(String currentlySelectedTableSchema) {
    this.currentlySelectedTableSchema = currentlySelectedTableSchema;
  }

  public String getCurrentlySelectedTableTable() {
    return currentlySelectedTableTable;
  }

  public void setCurrentlySelectedTableTable(String currentlySelectedTableTable) {
    this.currentlySelectedTableTable = currentlySelectedTableTable;
  }

  public String getCurrentlySelectedTableColumn() {
    return currentlySelectedTableColumn;
  }

  public void setCurrentlySelectedTableColumn(String currentlySelectedTableColumn) {
    this.currentlySelectedTableColumn = currentlySelectedTableColumn;
  }  
  
  public void renderJTable(){
    // Style 1 is Font.BOLD. The size follows the user's field font preference.
    setFont(new java.awt.Font("Arial", 1, SystemPreferences.getFieldFontSize()));
  }
 
}
