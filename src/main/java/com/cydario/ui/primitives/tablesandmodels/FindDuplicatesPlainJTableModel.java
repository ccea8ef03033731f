package com.cydario.ui.primitives.tablesandmodels;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only DefaultTableModel that keeps references to the arrays it was built from.
 */
public class FindDuplicatesPlainJTableModel extends DefaultTableModel
{
	private final Object [] [] tableDataObjectArray;
	private final String [] columnNamesStringArray;
	
	public FindDuplicatesPlainJTableModel (	final Object [] [] tableDataObjectArray,
																					final String [] columnNamesStringArray)
	{
		super (tableDataObjectArray, columnNamesStringArray);
		
		this.tableDataObjectArray = tableDataObjectArray;
		this.columnNamesStringArray = columnNamesStringArray;
	}
	
  /**
   * Notifies listeners that the table data has changed.
   */
  public final void setColumnNames ()
	{
    
      fireTableDataChanged();
  }

  /**
   * Is the specified cell editable?  We
   * return false
   * all the time.
   */
  @Override
  public boolean isCellEditable( int row, int column )
	{
		return false;
  }
	
	/**
   * Replaces all current data with the specified data.
   */
  public final void setData( Object [] [] searchResults )
	{
    // Reuses the constructor's column names, so replacing the data never changes the titles.
    setDataVector( searchResults, columnNamesStringArray );
    fireTableDataChanged();  // new data
  }
	
	/**
	 * Returns the constructor's array; rows set later by setData are not in it.
	 */
	public final Object [] [] getData ()
	{
		return tableDataObjectArray;
	}

}
