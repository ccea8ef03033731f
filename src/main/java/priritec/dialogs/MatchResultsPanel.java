package priritec.dialogs;

import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JPanel;

/**
 * Panel holding the match results table, with action listeners for selecting
 * highlighted rows, columns and matching groups, deleting and undeleting records,
 * manually editing merged values and exporting the results.
 */
public class MatchResultsPanel extends JPanel {
	
	private final FindDuplicatesTextField findTextField;
	private final FindDuplicatesUI parentFrame;
	/**
	 * Rows come in groups: the first row of a group is its master and the rows below it are its
	 * slaves, up to the next row whose column 0 is empty or the end of the table. Column 0 of
	 * every non-empty row holds the record number, which the delete and undelete actions parse as
	 * a long.
	 */
	FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;
	
	private static final String SELECT_HIGHLIGHTED_ROWS = "Select Highlighted Rows";
	private static final String SELECT_UN_SELECT = "Select/UnSelect";
    private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
    private static final String ERROR_DELETING_OLD_SOURCE_FILE = "Error Deleting Old Source File";
    private static final String ERROR_RENAMING_TO_FILE = "Error Renaming File";
	private static final String ERROR_CHANGING_SOURCE_FILE = "Error Changing Source File";
	private static final String ERROR_OPENING_SOURCE_FILE = "Error Opening Source File";

    /**
     * close form
     */
    private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			disposeRoutine();
		}
	}
    
    /**
     * The row, column and old value are fixed when the menu item is built, so a later change in
     * the selection does not move the edit.
     */
    private final class ManuallyEditMergedValueMenuItemListener implements
			ActionListener {
    	
    	private int rowNumber;
		private int columnNumber;
    	private String existingValue;
    	
    	public ManuallyEditMergedValueMenuItemListener(int rowNumber, int columnNumber, String existingValue) {
			this.rowNumber = rowNumber;
			this.columnNumber = columnNumber;
			this.existingValue = existingValue;
		}

		public void actionPerformed(ActionEvent actionEvent) {
    		// The dialog receives the table column minus one, while the cell write below uses the
    		// table column unchanged.
    		new ManuallyEditValueDialog(parentFrame, columnNumber-1, existingValue);
    		// The cell is set to ManuallyEditValueDialog.savedValue as it stands when the
    		// constructor returns. That value is static and shared by every use of the dialog.
    		matchResultsJTable.setValueAt(ManuallyEditValueDialog.savedValue, rowNumber, columnNumber);
    	}
	}

        
    /**
     * find listener
     */
    private final class FindActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			findAction();
		}
	}

    /**
     * moves the focus to the find field
     */
    private final class FindFieldActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			findTextField.requestFocus();
		}
	}

    /**
     * save results table to file hit listener
     */
    private final class ExportMatchResultsToFileMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			// The outer panel is passed, not this listener, so the dialog can reach the results
			// table.
			new ExportMatchResultsToFileDialog(parentFrame, MatchResultsPanel.this);
		}
    }
    
    /**
     * save results table to table file hit listener
     */
    private final class ExportMatchResultsToTableMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			// As with the file export, the outer panel is passed to the dialog.
			new ExportMatchResultsToTableDialog(parentFrame, parentFrame, MatchResultsPanel.this);
		}
    }
    
   /**
    * ActionListener - after user chooses a candidate value for merging,
    * render value in the specified row/column (of table)
    *
    */
	private final class MergeCandidateValueActionListener implements ActionListener {
		/**
		 * The target cell and value are captured when the menu is built. Choosing the item writes
		 * exactly that value into that cell, whatever is selected at that moment.
		 */
		final int row, column;
		final String mergedValueToAssign;
		public MergeCandidateValueActionListener(int row, int column,
				String mergedValueToAssign) {
			this.row = row;
			this.column = column;
			this.mergedValueToAssign = mergedValueToAssign;
		}
		public void actionPerformed(ActionEvent e) {
			matchResultsJTable.setValueAt(mergedValueToAssign, row, column);
		}
	}
	   
    private final class SelectHighlightedColumnsMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			int selectedColumns[] = matchResultsJTable.getSelectedColumns();
			// The selection is cleared before rebuilding, so that only whole columns remain and no
			// stray cells stay selected.
			matchResultsJTable.clearSelection();
			for (int i = 0; i < selectedColumns.length; i++)
				matchResultsJTable.addColumnSelectionInterval(selectedColumns[i], selectedColumns[i]);
			// Select every row, so that each kept column is highlighted from top to bottom.
			matchResultsJTable.addRowSelectionInterval(0, matchResultsJTable.getRowCount() -1);
		}
    }
    
    private final class SelectHighlightedRowsMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			int selectedRows[] = matchResultsJTable.getSelectedRows();			
			// The selection is cleared before rebuilding, so that only whole rows remain and no
			// stray cells stay selected.
			matchResultsJTable.clearSelection();
			for (int i = 0; i < selectedRows.length; i++)
				matchResultsJTable.addRowSelectionInterval(selectedRows[i], selectedRows[i]);
			// Select every column, so that each kept row is highlighted across its full width.
			matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
		}
    }    
    
    private final class SelectHighlightedSlaveRowsMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			int selectedRows[] = matchResultsJTable.getSelectedRows();			
			matchResultsJTable.clearSelection();
			// A row is a slave if both its own column 0 and the one above it are non-empty.
			// Because of the row > 0 check, row 0 is never treated as a slave and getValueAt never
			// receives -1.
			for (int i = 0; i < selectedRows.length; i++)
				if (selectedRows[i] > 0)
				if ((matchResultsJTable.getValueAt(selectedRows[i]-1, 0)).equals("") == false)
				  if ((matchResultsJTable.getValueAt(selectedRows[i], 0)).equals("") == false)
				matchResultsJTable.addRowSelectionInterval(selectedRows[i], selectedRows[i]);
			matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
		}
    }    

    private final class SelectHighlightedMasterRowsMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			int selectedRows[] = matchResultsJTable.getSelectedRows();			
			matchResultsJTable.clearSelection();
			// A row is a master if it is row 0, or if the row above it is empty and its own column
			// 0 is not. Row 0 is accepted without looking at its value.
			for (int i = 0; i < selectedRows.length; i++)
				if (selectedRows[i] == 0)
					matchResultsJTable.addRowSelectionInterval(selectedRows[i], selectedRows[i]);
				else
				if ((matchResultsJTable.getValueAt(selectedRows[i]-1, 0)).equals(""))
				  if ((matchResultsJTable.getValueAt(selectedRows[i], 0)).equals("") == false)
				matchResultsJTable.addRowSelectionInterval(selectedRows[i], selectedRows[i]);
			matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
		}
    }
    
    private final class SelectAllSlavesInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();
			if (selectedRow < 0) return;
			// Only the clicked row is deselected first. Rows already selected in other groups stay
			// selected, and the clicked row ends up selected only if it is a slave.
			matchResultsJTable.removeRowSelectionInterval(selectedRow, selectedRow);

			// back up until separator, then down one
			int i = selectedRow;
			// Walk up from the clicked row to the row above the group's master. For example, with
			// rows 101, 102, "", 201, 202, 203, clicking row 5 walks 5, 4, 3, 2 and stops at the
			// empty row 2, so the master is row 3.
			while (i >= 0) {
				// Row 0 is checked before its content, so a group at the top of the table always
				// starts at row 0. Setting i to -1 keeps the later "+1" step the same for both
				// cases.
				if (i == 0) {
					i = -1; // this will increment up to 0
	        	    break;
				} else {
	   			if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
	        	    break;}
				}
				i = i - 1;
			}

			// skip past the master to the first slave
			i = i + 1;
			// The second step moves past the master. In a group with no slaves, this lands on a
			// separator or past the end, so nothing is selected.
			i = i + 1;

			// go down and select the slaves
			while (i < (matchResultsJTable.getRowCount())) {
				if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				    break;
        			}
	      			matchResultsJTable.addRowSelectionInterval(i, i);
        			i = i + 1;
			}

			matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
        	}
	}
	
    private final class SelectTheMasterInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();

			if (selectedRow < 0) return;
			matchResultsJTable.removeRowSelectionInterval(selectedRow, selectedRow);

			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
        				    break;
				} else {
   					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				    break;}
				}
				i = i - 1;
			}

			// select that element, columns everywhere
			i = i + 1;
			// This adds to the current selection and does not replace it, so other rows that were
			// selected stay selected.
			matchResultsJTable.addRowSelectionInterval(i,i);
			matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
        	}
	}
	
    private final class SelectAllRecordsInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();

			if (selectedRow < 0) return;
			matchResultsJTable.removeRowSelectionInterval(selectedRow, selectedRow);
			
			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
        				    break;
				} else {
   					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				    break;}
				}
				i = i - 1;
			}

			// down one to the master
			i = i + 1;
			// go down and select the master and its slaves
			while (i < (matchResultsJTable.getRowCount())) {
				// Selection stops at the first empty row, so only this group's master and slaves
				// are added.
				if (!((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				matchResultsJTable.addRowSelectionInterval(i, i);
        			} else {
        				break;
        			}
				i = i + 1;
			}

        	// column all the way across please
        	matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
        	}
	}
	
    private final class UnSelectAllSlavesInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();
			// The clicked row is not deselected up front. It is removed only if it lies within the
			// group's master or slave range.
			if (selectedRow < 0) return;
			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
        				    break;
				} else {
   					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				    break;}
				}
				i = i - 1;
			}

			// skip past the master to the first slave
			i = i + 1;
			i = i + 1;
			// go down and unselect the slaves
			while (i < (matchResultsJTable.getRowCount())) {
				// Only the slaves are deselected here. The master keeps whatever selection state
				// it had.
				if (!((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				matchResultsJTable.removeRowSelectionInterval(i, i);
        			} else {
        				break;
        			}
				i = i + 1;
			}
			
        	// column all the way across please
        	matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
		}
	}
			
    private final class UnSelectTheMasterInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();
			if (selectedRow < 0) return;

			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
				    break;
				} else {
				if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
				    break;}
				}
				i = i - 1;
			}
			
			// unselect that element, columns everywhere
		    i = i + 1;
		    // Only the master row is removed. Slave rows keep their selection state.
		    matchResultsJTable.removeRowSelectionInterval(i,i);
		    matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
		}
	}
	
    private final class UnSelectAllRecordsInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();
			if (selectedRow < 0) return;

        	// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
				      break;
				} else {
				if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
				      break;}
				}
				i = i - 1;
				}

        	// down one to the master
			 i = i + 1;
			 // go down and unselect the master and its slaves
			 while (i < (matchResultsJTable.getRowCount())) {
				 if (!((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
				                 matchResultsJTable.removeRowSelectionInterval(i, i);
				             } else {
				                 break;
				             }
				 i = i + 1;
				 }

        	// column all the way across please
			matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() -1);
        }
	}
			
   private final class DeleteAllSlavesInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();
			if (selectedRow < 0) return;

			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
        				    break;
				} else {
   					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				    break;}
				}
				i = i - 1;
			}

			// skip past the master to the first slave
			i = i + 1;
			i = i + 1;

			// go down and delete the slaves
			while (i < (matchResultsJTable.getRowCount())) {

				if (!((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				// Each slave is deleted by the record number in column 0. A value that is
        				// not numeric makes Long.parseLong throw NumberFormatException, and rows
        				// after it are left unchanged.
        				deleteRecordNumber(Long.parseLong((matchResultsJTable.getValueAt(i, 0)).toString()));
        			} else {
        				break;
        			}
				i = i + 1;
			}
			// finally repaint the entire table
			matchResultsJTable.repaint();
		}
	}
	
   private final class DeleteTheMasterInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();

			if (selectedRow < 0) return;

			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
        		    break;
				} else {
   					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
                	    break;}
				}
				i = i - 1;
			}

			// down one to the master
			i = i + 1;

			// Only the master's record is deleted. The selection is not changed.
			deleteRecordNumber(Long.parseLong((matchResultsJTable.getValueAt(i, 0)).toString()));
			// finally repaint the entire table
			matchResultsJTable.repaint();
		}
	}
   
   private final class DeleteAllRecordsInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();

			if (selectedRow < 0) return;
			
			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
                    break;
				} else {
					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
                         break;}
				}
				i = i - 1;
			}

			// down one to the master
			i = i + 1;

			// go down and delete the master and its slaves
			while (i < (matchResultsJTable.getRowCount())) {
				if (!((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				// Records are handled in table order from the master down. The loop stops
        				// at the separator, so the next group is untouched.
        				deleteRecordNumber(Long.parseLong((matchResultsJTable.getValueAt(i, 0)).toString()));
					        } else {
					            break;
					        }
					i = i + 1;
			}
			// finally repaint the entire table
			matchResultsJTable.repaint();
		}
	}
			
   private final class UnDeleteAllSlavesInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();

			if (selectedRow < 0) return;
			
			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
        				    break;
				} else {
   					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				    break;}
				}
				i = i - 1;
			}

			// skip past the master to the first slave
			i = i + 1;
			i = i + 1;

			// go down and undelete the slaves
			while (i < (matchResultsJTable.getRowCount())) {
				
				if (!((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				// Undelete follows the same group walk as delete, so the same rows are
        				// affected in the same order.
        				unDeleteRecordNumber(Long.parseLong((matchResultsJTable.getValueAt(i, 0)).toString()));
        			} else {
        				break;
        			}
				i = i + 1;
			}
			// finally repaint the entire table
			matchResultsJTable.repaint();
		}
	}
	
   private final class UnDeleteTheMasterInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();

			if (selectedRow < 0) return;
			
			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
                    break;
				} else {
					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
                         break;}
				}
				i = i - 1;
			}

			// down one to the master
			i = i + 1;

			// Only the master's record is undeleted. The selection is not changed.
			unDeleteRecordNumber(Long.parseLong((matchResultsJTable.getValueAt(i, 0)).toString()));
			// finally repaint the entire table
			matchResultsJTable.repaint();
		}
	}
   
   private final class UnDeleteAllRecordsInThisMatchingGroupMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			int selectedRow = matchResultsJTable.getSelectedRow();

			if (selectedRow < 0) return;
			
			// back up until separator, then down one
			int i = selectedRow;
			while (i >= 0) {
				if (i == 0) {
					i = -1; // this will increment up to 0
                    break;
				} else {
					if (((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
                         break;}
				}
				i = i - 1;
			}

			// down one to the master
			i = i + 1;

			// go down and undelete the master and its slaves
			while (i < (matchResultsJTable.getRowCount())) {
				if (!((matchResultsJTable.getValueAt(i, 0)).toString()).equals("")) {
        				// Records are undeleted from the master down to the last slave. A
        				// non-numeric column 0 throws before the remaining rows are processed.
        				unDeleteRecordNumber(Long.parseLong((matchResultsJTable.getValueAt(i, 0)).toString()));
					        } else {
					            break;
					        }
					i = i + 1;
			}
			// finally repaint the entire table
			matchResultsJTable.repaint();
		}
	}
			
   private final class SelectAllMenuItemListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {		
			// Clearing first resets the anchor and lead before everything is selected again.
			matchResultsJTable.clearSelection(); 
			matchResultsJTable.selectAll();			
		}
	}
    
}
