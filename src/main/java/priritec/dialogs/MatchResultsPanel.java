package priritec.dialogs;

import com.cydario.constants.system.SystemConstants;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.SwingUtilities;
import javax.swing.JPanel;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.filefilters.LenientFileFilter;
import priritec.constants.FindDuplicateRecordsConstants;
import rallevan.EditGeneratedSQLFileDialog;
import rallevan.ProcessInProgressDialog;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;
import renmera.FindDuplicatesProcessObject;
import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.sql.SQLException;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import com.cydario.bosscat.BossCatArrays;
import com.cydario.ui.primitives.renderers.ColumnTypeNotSupportedTableCellRenderer;
import priritec.renderers.DeletedMasterColouredTableCellIntRenderer;
import priritec.renderers.DeletedMasterColouredTableCellRenderer;
import priritec.renderers.DeletedSlaveColouredTableCellIntRenderer;
import priritec.renderers.DeletedSlaveColouredTableCellRenderer;
import java.util.ArrayList;
import java.util.StringTokenizer;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICommitPendingDataChangesButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.systempreferences.SystemPreferences;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import com.cydario.bosscat.BossCatReadFile;
import java.awt.Rectangle;
import java.util.Arrays;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.renderers.ReservedForTupleIDTableCellRenderer;
import com.cydario.ui.primitives.renderers.ResultsRecordNumberTableCellRenderer;
import priritec.renderers.MergeColouredTableCellIntRenderer;
import priritec.renderers.MergeColouredTableCellRenderer;
import priritec.renderers.ResultsRecordNumberMergedTableCellRenderer;
import genericfunctions.ExternallyEditSelectedTableContentsActionListener;
import genericfunctions.ExternallyEditTableContentsActionListener;
import java.util.Iterator;
import java.util.TreeSet;
import genericfunctions.ColumnFilterFunctions;

/**
 * Panel holding the match results table, with action listeners for selecting
 * highlighted rows, columns and matching groups, deleting and undeleting records,
 * manually editing merged values and exporting the results.
 */
public class MatchResultsPanel extends JPanel {
	
	private final FindDuplicatesTextField findTextField;

	/**
	 * Reference to the parent frame
	 */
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
	 * Action listener for the {@link #formOptionsPopupMenu()} 'Close' menu item.
	 */
	private final class CloseActionListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// Hands off to the panel's dispose routine.
			disposeRoutine();
		}
	}
	/**
	 * Action listener for the {@link #formOptionsPopupMenu()} 'Manually Set Merged Column Value' menu item.
	 */
	private final class ManuallyEditMergedValueMenuItemListener implements ActionListener{
		/**
		 * Captured when the menu is built, so the edit applies to the cell that was selected at
		 * that moment.
		 */
		private int rowNumber, columnNumber;
		private String existingValue;
		public ManuallyEditMergedValueMenuItemListener(int rowNumber, int columnNumber, String existingValue){
			this.rowNumber = rowNumber;
			this.columnNumber = columnNumber;
			this.existingValue = existingValue;
		}
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// The dialog is given the table column less one, which drops the leading column 0. The
			// static savedValue is read as soon as the constructor returns, and whatever it holds
			// at that moment is written into the cell.
			new ManuallyEditValueDialog(parentFrame, (columnNumber-1), existingValue);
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
	 * Action listener for the {@link #formOptionsPopupMenu()} 'Find' menu item.
	 */
	private final class FindFieldActionListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// Focus moves to the find field so the user can type straight away.
			findTextField.requestFocus();
		}
	}
	/**
	 * Action listener for the {@link #formOptionsPopupMenu()} 'Export Match Results To File' menu item.
	 */
	private final class ExportMatchResultsToFileMenuItemListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// The dialog is given this panel, as well as the frame, as its data source.
			new ExportMatchResultsToFileDialog(parentFrame, MatchResultsPanel.this);
		}
	}
	/**
	 * Action listener for the {@link #formOptionsPopupMenu()} 'Export Match Results To Table' menu item.
	 */
	private final class ExportMatchResultsToTableMenuItemListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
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
	/**
	 * Action listener for the {@link #formOptionsPopupMenu()} 'Select Highlighted Columns' menu item.
	 */
	private final class SelectHighlightedColumnsMenuItemListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// The highlighted columns are stored before clearSelection, which would otherwise
			// empty them.
			int[] selectedColumns = matchResultsJTable.getSelectedColumns();
			matchResultsJTable.clearSelection();
			for (int i=0; i<selectedColumns.length; i++){
				matchResultsJTable.addColumnSelectionInterval(selectedColumns[i], selectedColumns[i]);
			}
			// Every row is then selected for those columns. The item is offered only with more
			// than one row, so the range 0 to count-1 is valid.
			matchResultsJTable.addRowSelectionInterval(0, matchResultsJTable.getRowCount()-1);
		}
	}
	/**
	 * Action listener for the {@link #formOptionsPopupMenu()} 'Select Highlighted Rows' menu item.
	 */
	private final class SelectHighlightedRowsMenuItemListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// The highlighted rows are stored before the selection is cleared.
			int[] selectedRows = matchResultsJTable.getSelectedRows();
			matchResultsJTable.clearSelection();
			for (int i=0; i<selectedRows.length; i++){
				matchResultsJTable.addRowSelectionInterval(selectedRows[i], selectedRows[i]);
			}
			// Every column is selected for the stored rows, so whole rows end up highlighted.
			matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount()-1);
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
	/**
	 * Action listener for the {@link #formOptionsPopupMenu()} 'Prepare to delete the master in this matching group' menu option.
	 */
	private final class DeleteTheMasterInThisMatchingGroupMenuItemListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// A negative selected row means nothing is selected, and nothing is deleted.
			int selectedRow = matchResultsJTable.getSelectedRow();
			if (selectedRow >= 0){
				int i=selectedRow;
				while (i >= 0) {
					if (i==0){
						i=-1;
						break;
					}
					if (matchResultsJTable.getValueAt(i, 0).toString().equals("")) {
						break;
					}
					i--;
				}
				// The group's master is the first row after the blank separator row, so the walk
				// goes up from the selection until column 0 is empty or row 0 is reached. Reaching
				// row 0 sets i to -1, so row 0 is taken as the master. Example: rows 0:"101",
				// 1:"102", 2:"", 3:"205", 4:"206". Selecting row 4 stops at row 2, so the master
				// is row 3, record 205. Selecting row 1 runs to row 0, so the master is row 0,
				// record 101. The master cell must hold a plain long, otherwise parseLong throws
				// NumberFormatException.
				long recordNumber = Long.parseLong(matchResultsJTable.getValueAt(i+1, 0).toString());
				// The table is repainted so its renderers show the new pending state.
				deleteRecordNumber(recordNumber);
				matchResultsJTable.repaint();
			}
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

  private final class SelectAllMasterRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // select all the master rows
      for (int i = 0; i < matchResultsJTable.getRowCount(); i++) {
        // A row is a master when it is row 0 or comes right after a blank separator row.
        if (i == 0 || (i > 0 && matchResultsJTable.getValueAt(i - 1, 0).toString().equals(""))) {
          matchResultsJTable.addRowSelectionInterval(i, i);
        }
      }
      // Selects every column too, so that whole rows show as selected.
      matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() - 1);
    }
  }

  private final class SelectAllSlaveRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // select all the slave rows
      for (int i = 1; i < matchResultsJTable.getRowCount(); i++) {
        // A slave row follows a non-blank row, so it is not a master, and is neither the "Merged"
        // row nor a separator. The loop starts at 1 because row 0 is always a master.
        if (!matchResultsJTable.getValueAt(i - 1, 0).toString().equals("") &&
                !(matchResultsJTable.getValueAt(i, 0).toString().equals("Merged") ||
                        matchResultsJTable.getValueAt(i, 0).toString().equals(""))) {
          matchResultsJTable.addRowSelectionInterval(i, i);
        }
      }
      matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() - 1);
    }
  }

  private final class SelectAllMergedRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // select all the merged rows
      for (int i = 2; i < matchResultsJTable.getRowCount(); i++) {
        // A merged row is the one right before a blank separator, or the "Merged" row that ends
        // the table. The loop starts at 2 so that a master and a slave come before it. The last
        // row is tested on its own value so that i + 1 stays in range.
        if ((i + 1 == matchResultsJTable.getRowCount()) ? matchResultsJTable.getValueAt(i, 0).toString().equals("Merged") : (matchResultsJTable.getValueAt(i + 1, 0).toString()).equals("")) {
          matchResultsJTable.addRowSelectionInterval(i, i);
        }
      }
      matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() - 1);
    }
  }

  private final class UnSelectAllMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // unselect all the rows
      matchResultsJTable.clearSelection();

    }
  }

  private final class UnSelectAllMasterRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // unselect all the master, group rows
      for (int i = 0; i < matchResultsJTable.getRowCount(); i++) {
        // Keep this test the same as the one in the select-masters listener.
        if (i == 0 || (i > 0 && matchResultsJTable.getValueAt(i - 1, 0).toString().equals(""))) {
          matchResultsJTable.removeRowSelectionInterval(i, i);
        }
      }
    }
  }

  private final class UnSelectAllSlaveRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // unselect all the slave rows
      for (int i = 1; i < matchResultsJTable.getRowCount(); i++) {
        // Keep this test the same as the one in the select-slaves listener.
        if (!matchResultsJTable.getValueAt(i - 1, 0).toString().equals("") &&
                !(matchResultsJTable.getValueAt(i, 0).toString().equals("Merged") ||
                        matchResultsJTable.getValueAt(i, 0).toString().equals(""))) {
          matchResultsJTable.removeRowSelectionInterval(i, i);
        }
      }
    }
  }

  private final class UnSelectAllMergedRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // unselect all the merged rows
      for (int i = 2; i < matchResultsJTable.getRowCount(); i++) {
        if ((i + 1 == matchResultsJTable.getRowCount()) ? matchResultsJTable.getValueAt(i, 0).toString().equals("Merged") : (matchResultsJTable.getValueAt(i + 1, 0).toString()).equals("")) {
          matchResultsJTable.removeRowSelectionInterval(i, i);
        }
      }
    }
  }

    /**
     * Set to true when a flat-file commit starts, and to false once pending changes are cleared.
     */
    private boolean isResultsPossiblyChanged = false;

    /**
     * Written inside the background process and read after the progress dialog returns.
     */
    private boolean isWasChangesSuccessfull;

    /**
     * Message and title for the flat-file failure dialog, filled in by the background process.
     */
    private String errorText;
    private String errorTitle;

    /**
     * Output path: <source>.tmp, a new file, or the .sql file.
     */
    private String targetFileName = "";
    /**
     * Public so the target-name dialog can set it. An empty value after that dialog means
     * cancelled.
     */
    public String targetTableName = "";
    /**
     * Empty means success; otherwise it holds the error text from the failing statement.
     */
    private String returnSQLString = "";

    /**
     * The record count after removal, used to reset the totals after a successful flat-file
     * commit.
     */
    private int revisedRecordTotal = 0;

    /**
     * True only in "Create File Of SQL" mode. Statements are then written to targetFileName
     * instead of being run.
     */
    private boolean isWriteSQLToFile;

    /**
     * User-supplied SQL sections that run around each row's change. All are cleared at the start
     * of a database commit, and an empty section is skipped.
     */
    private String beforeMasterSQL = "";
    private String beforeSlaveSQL = "";
    private String beforeMergeSQL = "";
    private String afterMasterSQL = "";
    private String afterSlaveSQL = "";
    private String afterMergeSQL = "";

  /**
   * After loading, this holds only the model lines for this table, in file order. It is parallel
   * to the pre- and post-action arrays.
   */
  private String[] databaseModelDefinitions;

    /**
     * Model SQL run after and before each row's change. Index j of either array pairs with
     * secondaryTableKeyColumns[j], whose entries fill ${OLD_COLUMN_n} and ${NEW_COLUMN_n}.
     */
    private String[] postActionSQLFromModels;
    private String[] preActionSQLFromModels;

  /**
   * One row of 99 slots per model line, with "" after the last key column.
   */
  private String[][] secondaryTableKeyColumns;

    /**
     * Schema used to qualify every generated table name.
     */
    private final String localSchemaName;
    /**
     * This is the total shown in every border title, and singletons are derived from it.
     */
    int numberOfRecordsSearched;
    /**
     * Commits the pending changes. It asks where and how, runs the work in a progress dialog and
     * reloads on success.
     */
    private final class CommitPendingDataChangesActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent actionEvent)
        {
            // Used to load the dialog icon.
            ClassLoader classLoader = getClass().getClassLoader();

            // Flat files and databases follow separate prompts here and separate commit paths
            // below.
            if (!parentFrame.isConnectedToDatabase)
            {

                if (parentFrame.isSourceModifiedTimeChanged()) {

                    MessageLogger.showMessage(parentFrame,
                                              "The source file has been changed since these results were generated.\n\n" +

                                                      "Because of this, the pending changes cannot be committed.\n\n" +

                                                      "Click 'Ok' to clear the pending changes and exit the results screen.\n\n" +

                                                      "To process the source file again, reload it and re-analyse it.\n\n",

                                              "Source File Changed Externally",

                                              JOptionPane.INFORMATION_MESSAGE);

                    // Pending changes are keyed by line position in the old file. Once the file
                    // has changed outside this program, those positions no longer point at the
                    // intended lines, so every pending change and merge is discarded.
                    isResultsPossiblyChanged = false;

                    matchResultsJTable.pendingChangesHashMap.clear();

                    matchResultsJTable.pendingMergesHashSet.clear();

                    disposeRoutine();

                    return;

                }

                // flat file

                targetFileName = "";

                // Option positions map to return values 0, 1 and 2. Closing the dialog returns
                // another value, which falls into the cancel branch.
                Object[] optionsObjectArray = {"Source File", "New File", "Cancel"};

                int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                                 "Where do you wish to make the prepared changes ?\n\n\n" +

                                                                         "Select 'Source File' to make the prepared changes in the original source file.\n\n" +
                                                                         "Select 'New File' to make the prepared changes and write results into a new file.\n\n" +
                                                                         "Select 'Cancel' to return to the results screen without committing any changes.\n\n\n" +

                                                                 "Choose an option ...",

                                                                 "Where To Make The Prepared Changes",

                                                                 JOptionPane.YES_NO_CANCEL_OPTION,

                                                                 JOptionPane.QUESTION_MESSAGE,

                                                                 GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                                 optionsObjectArray,

                                                                 optionsObjectArray[1]);

                if (optionChosen == 0)
                {

                    optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                               "You are about to commit all data changes made so far.\n\n" +

                                                       "!! This will result in your existing source records being changed !!\n\n" +

                                                       "For security reasons and good practice, you should already have made a backup copy of your\n" +
                                                       "source records and safely stored it elsewhere.\n\n" +

                                                       "However, if you haven't, then this is your last opportunity to do it before your source records are\n" +
                                                       "overwritten with the changes you have prepared.\n\n\n" +

                                               "Are you sure you wish to proceed to make the data changes now ?",

                                               " Source Records",

                                               JOptionPane.YES_NO_OPTION);

                    // OK_OPTION and YES_OPTION share the value 0, so this accepts "Yes". "No" or
                    // closing the dialog returns.
                    if (optionChosen != JOptionPane.OK_OPTION)
                    {
                        return;
                    }


                    // Changes are first written beside the source as <source>.tmp, which later
                    // replaces the original.
                    targetFileName = parentFrame.getFileName().trim() + ".tmp";

                }
                else if (optionChosen == 1)
                {

                    // The chooser starts in the source-files directory with the source name
                    // preselected. That name is refused below, so the user must choose another.
                    JFileChooser chooser = new JFileChooser(parentFrame.systemSourceFilesDirectory);

                    chooser.setSelectedFile(new File(parentFrame.getFileName()));

                    int returnVal = chooser.showSaveDialog(parentFrame);

                    if (returnVal != JFileChooser.APPROVE_OPTION)
                    {
                        return;
                    }


                    // Both paths are upper-cased with backslashes turned into slashes, so
                    // c:\data\a.txt matches a source name of C:/DATA/A.TXT or C:\DATA\A.TXT.
                    if (BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath().toUpperCase(), "\\", "/").equals(BossCatStrings.replace(parentFrame.getFileName().trim().toUpperCase(), "\\", "/")))
                    {

                        MessageLogger.showMessage(parentFrame,

                                              "The new file cannot be the same as the source file.\n\n" +

                                                      chooser.getSelectedFile().getAbsolutePath() + "\n\n",

                                              "New File Is Same As Source File",

                                              JOptionPane.ERROR_MESSAGE);

                        return;

                    }

                    // An existing file must be confirmed, writable, readable and deletable. Each
                    // check returns on its own failure before anything is written.
                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {

                        optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                   "Are you sure you wish to overwrite an existing file?",

                                                   "Overwrite Existing File?",

                                                   JOptionPane.YES_NO_OPTION);

                        if (optionChosen != JOptionPane.OK_OPTION)
                        {
                            return;
                        }

                    }

                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).canWrite())
                        {

                            MessageLogger.showMessage(parentFrame,

                                                  "There was a problem writing to file\n\n" +
                                                          "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                          "The file is not writable.",

                                                  "Error Writing To File",

                                                  JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).canRead())
                        {

                            MessageLogger.showMessage(parentFrame,

                                                  "There was a problem writing to file\n\n" +
                                                          "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                          "The file is not readable.",

                                                  "Error Writing To File",

                                                  JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    // The old file is removed now, before any changes are written. A later failure
                    // therefore leaves nothing at that path.
                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).delete())
                        {

                            MessageLogger.showMessage(parentFrame,

                                              "There was a problem writing to file\n\n" +
                                                      "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                      "The existing file cannot be overwritten.",

                                              "Error Writing To File",

                                              JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    targetFileName = chooser.getSelectedFile().getAbsolutePath();

                }
                else
                {
                    return;
                }

            }
            else
            {

                // Per-commit state is reset so that values from an earlier cancelled or failed
                // attempt do not carry over.
                isWriteSQLToFile = false;

                boolean generateAdditionalSQLFromModel = false;
                boolean includeAdditionalSQL = false;

                beforeMasterSQL = "";
                beforeSlaveSQL = "";
                beforeMergeSQL = "";
                afterMasterSQL = "";
                afterSlaveSQL = "";
                afterMergeSQL = "";

                databaseModelDefinitions = null;
                preActionSQLFromModels = null;
                postActionSQLFromModels = null;

                // Rdbms

                if (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected() && parentFrame.isAtLeastOneSupportedColumnType)
                {

                    int optionChosen0 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                               "At least one column type in the current data set is unsupported.\n\n" +

                                                       "Unsupported column types are not read, kept or preserved during merges.\n\n" +

                                                       "Therefore if you continue the merging process, you may lose data.\n\n" +

                                               "Are you sure you wish to proceed to merge records ?\n\n",

                                               "Merge Records With Unsupported Data Types",

                                               JOptionPane.YES_NO_OPTION);

                    if (optionChosen0 != JOptionPane.OK_OPTION)
                    {
                        return;
                    }

                }

                // The model-based option is offered only when the model directory exists and the
                // model is writable. Otherwise the three-option dialog below is used.
                if (TableHashMapFunctions.isDataModelFileDirectoryExists(parentFrame) && isDataModelExistAndWritable())
                {

                    Object[] optionsRDBMS0ObjectArray = {"Generate SQL From Model", "Include SQL From File", "No Thanks", "Cancel"};

                    int optionRDBMS0Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                 "Do you wish to run any additional SQL as each record is amended in the database ?\n\n\n" +

                                                         "Click 'Generate SQL From Model' to Generate SQL to run alongside the prepared changes from a table relationships file.\n\n" +
                                                         "Click 'Include SQL From File' to Select the SQL File to run alongside the prepared changes.\n\n" +
                                                         "Click 'No Thanks' to save the prepared changes as they are.\n\n" +
                                                         "Click 'Cancel' to return to the results screen without making any changes.\n\n\n" +

                                                 "Choose an option ...\n\n",

                                                 "Run Additonal SQL ?",

                                                 JOptionPane.YES_NO_CANCEL_OPTION,

                                                 JOptionPane.QUESTION_MESSAGE,

                                                 GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                 optionsRDBMS0ObjectArray,

                                                 optionsRDBMS0ObjectArray[0]);

                    // Index 0 generates SQL from the relationships file. A false return stops the
                    // commit, and the wait cursor is restored on both paths.
                    if (optionRDBMS0Chosen == 0)
                    {

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        if (!generateAdditionalSQLFromDatabaseModel(TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame)))
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            return;

                        }
                        else
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            generateAdditionalSQLFromModel = true;

                        }

                    }
                    else if (optionRDBMS0Chosen == 1)
                    {

                        JFileChooser chooser = new JFileChooser(parentFrame.systemAdditionalSQLDirectory);

                        LenientFileFilter lenientFileFilter = new LenientFileFilter();

                        chooser.setFileFilter(lenientFileFilter);

                        int returnVal = chooser.showOpenDialog(parentFrame);

                        if (returnVal != JFileChooser.APPROVE_OPTION)
                        {
                            return;
                        }


                        String fileName = chooser.getSelectedFile().getAbsolutePath();

                        fileName = BossCatStrings.replace(fileName, "\\", "/");

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        // A false return stops the commit, and the wait cursor is restored on both
                        // paths.
                        if (!openAdditionalSQLFileAction(fileName))
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            return;

                        }
                        else
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            includeAdditionalSQL = true;

                        }

                    }
                    else if (optionRDBMS0Chosen != 2)
                    {
                        return;
                    }

                }
                else
                {

                    Object[] optionsRDBMS0ObjectArray = {"Include SQL From File", "No Thanks", "Cancel"};

                    int optionRDBMS0Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                 "Do you wish to run any additional SQL as each record is amended in the database ?\n\n\n" +

                                                         "Click 'Include SQL From File' to Select the SQL File to run alongside the prepared changes.\n\n" +
                                                         "Click 'No Thanks' to save the prepared changes as they are.\n\n" +
                                                         "Click 'Cancel' to return to the results screen without making any changes.\n\n\n" +

                                                 "Choose an option ...\n\n",

                                                 "Run Additonal SQL ?",

                                                 JOptionPane.YES_NO_CANCEL_OPTION,

                                                 JOptionPane.QUESTION_MESSAGE,

                                                 GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                 optionsRDBMS0ObjectArray,

                                                 optionsRDBMS0ObjectArray[0]);

                    if (optionRDBMS0Chosen == 0)
                    {

                        JFileChooser chooser = new JFileChooser(parentFrame.systemAdditionalSQLDirectory);

                        LenientFileFilter lenientFileFilter = new LenientFileFilter();

                        chooser.setFileFilter(lenientFileFilter);

                        int returnVal = chooser.showOpenDialog(parentFrame);

                        if (returnVal != JFileChooser.APPROVE_OPTION)
                        {
                            return;
                        }


                        String fileName = chooser.getSelectedFile().getAbsolutePath();

                        fileName = BossCatStrings.replace(fileName, "\\", "/");

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        if (!openAdditionalSQLFileAction(fileName))
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            return;

                        }
                        else
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            includeAdditionalSQL = true;

                        }

                    }
                    else if (optionRDBMS0Chosen != 1)
                    {
                        return;
                    }

                }


                Object[] optionsRDBMS1ObjectArray = {"Make Data Changes", "Create File Of SQL to Make Data Changes", "Cancel"};

                int optionRDBMS1Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                    "How do you wish to make the prepared changes ?\n\n\n" +

                                                            "Click 'Make Data Changes' to make the prepared changes directly to a named table.\n\n" +
                                                            "Click 'Create File of SQL to Make Data Changes' to create a file of SQL to make the prepared changes.\n" +
                                                            "(The .sql file is only created, not run).\n\n" +
                                                            "Click 'Cancel' to return to the results screen without making any changes.\n\n\n" +

                                                    "Choose an option ...\n\n",

                                                    "How To Make The Prepared Changes",

                                                    JOptionPane.YES_NO_CANCEL_OPTION,

                                                    JOptionPane.QUESTION_MESSAGE,

                                                    GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                    optionsRDBMS1ObjectArray,

                                                    optionsRDBMS1ObjectArray[0]);

                // The target defaults to the source table. It stays that way in SQL-file mode, so
                // the copy-table step is never reached there.
                targetTableName = parentFrame.tableName;

                if (optionRDBMS1Chosen == 0)
                {

                    isWriteSQLToFile = false;

                    Object[] optionsRDBMS2ObjectArray = {"Source Table", "New Table", "Cancel"};

                    int optionRDBMS2Chosen = 0;

                    // When additional SQL is in use, the destination question is skipped and
                    // optionRDBMS2Chosen stays 0, so changes always go to the source table.
                    if ((!generateAdditionalSQLFromModel) && (!includeAdditionalSQL))
                    {

                        optionRDBMS2Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                         "Where do you wish to make the prepared changes ?\n\n\n" +

                                                                 "Click 'Source Table' to make the prepared changes in the original table.\n\n" +
                                                                 "Click 'New table' to make the prepared changes and write results into a new table.\n\n" +
                                                                 "Click 'Cancel' to return to the results screen without committing any changes.\n\n\n" +

                                                         "Choose an option ...\n\n",

                                                         "Where To Make The Prepared Changes",

                                                         JOptionPane.YES_NO_CANCEL_OPTION,

                                                         JOptionPane.QUESTION_MESSAGE,

                                                         GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                         optionsRDBMS2ObjectArray,

                                                         optionsRDBMS2ObjectArray[0]);

                    }

                    if (optionRDBMS2Chosen == 0)
                    {

                        // This defaults to false when the connection cannot report its mode. The
                        // value only preselects a button in the next dialog.
                        parentFrame.autoCommit = false;

                        try
                        {
                            parentFrame.autoCommit = parentFrame.databaseConnector.getConnection().getAutoCommit();
                        }
                        catch (Exception anyException)
                        {
                            anyException.printStackTrace();
                        }


                        Object[] optionsRDBMS3ObjectArray = {"Set AutoCommit On", "Set AutoCommit Off", "Cancel"};

                        int optionRDBMS3Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                         "How do you wish to commit data records ?\n\n\n" +

                                                                 "Click 'Set AutoCommit On' to commit each database change as it is made.\n\n" +
                                                                 "Click 'Set AutoCommit Off' to commit all changes as a single atomic transaction.\n\n" +
                                                                 "Click 'Cancel' to return to the results screen without committing any changes.\n\n\n" +

                                                         "Choose an option ...\n\n",

                                                         "How To Commit The Prepared Changes",

                                                         JOptionPane.YES_NO_CANCEL_OPTION,

                                                         JOptionPane.QUESTION_MESSAGE,

                                                         GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                         optionsRDBMS3ObjectArray,

                                                         (parentFrame.autoCommit) ? optionsRDBMS3ObjectArray[0] : optionsRDBMS3ObjectArray[1]);

                        // The chosen mode is set on the shared connection and stays in effect
                        // after this commit.
                        if (optionRDBMS3Chosen == 0)
                        {

                            try
                            {
                                parentFrame.databaseConnector.getConnection().setAutoCommit(true);
                                // The mode is read back from the connection, so autoCommit
                                // reflects what the driver actually applied.
                                parentFrame.autoCommit = parentFrame.databaseConnector.getConnection().getAutoCommit();
                            }
                            catch (Exception anyException)
                            {
                                anyException.printStackTrace();
                            }

                        }
                        else if (optionRDBMS3Chosen == 1)
                        {

                            try
                            {
                                parentFrame.databaseConnector.getConnection().setAutoCommit(false);
                                parentFrame.autoCommit = parentFrame.databaseConnector.getConnection().getAutoCommit();
                            }
                            catch (Exception anyException)
                            {
                                anyException.printStackTrace();
                            }

                        }
                        else
                        {
                            return;
                        }


                        int optionChosen2 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                   "You are about to commit all data changes made so far.\n\n" +

                                                           "!! This will result in your existing source data being changed !!\n\n" +

                                                           "For security reasons and good practice, you should already have made a backup copy of your\n" +
                                                           "source data and safely stored it elsewhere.\n\n" +

                                                           "However, if you haven't, then this is your last opportunity to do it before your source data is\n" +
                                                           "overwritten with the changes you have prepared.\n\n\n" +

                                                   "Are you sure you wish to proceed to make the data changes now ?\n\n",

                                                   "Update Source Records",

                                                   JOptionPane.YES_NO_OPTION);

                        if (optionChosen2 != JOptionPane.OK_OPTION)
                        {
                            return;
                        }


                        targetTableName = parentFrame.tableName.trim();


                    }
                    else if (optionRDBMS2Chosen == 1)
                    {

                        // This is the preset name for the dialog, which receives this panel. An
                        // empty targetTableName afterwards means cancelled.
                        targetTableName = "NEW_" + parentFrame.tableName.trim();

                        new GetTargetTableNameForFindDuplicateRecordsDialog(parentFrame, MatchResultsPanel.this);

                        if (targetTableName.equals(""))
                        {
                            return;
                        }

                        // Entering the source name means the source table will change, so the
                        // overwrite warning is shown instead of the new-table one.
                        if (targetTableName.equals(parentFrame.tableName.trim()))
                        {

                            int optionChosen3 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                       "You are about to commit all data changes made so far.\n\n" +

                                                               "!! This will result in your existing source data being changed !!\n\n" +

                                                               "For security reasons and good practice, you should already have made a backup copy of your\n" +
                                                               "source data and safely stored it elsewhere.\n\n" +

                                                               "However, if you haven't, then this is your last opportunity to do it before your source data is\n" +
                                                               "overwritten with the changes you have prepared.\n\n\n" +

                                                       "Are you sure you wish to proceed to make the data changes now ?\n\n",

                                                       "Update Source Records",

                                                       JOptionPane.YES_NO_OPTION);

                            if (optionChosen3 != JOptionPane.OK_OPTION)
                            {
                                return;
                            }

                        }
                        else
                        {

                            int optionChosen3 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                       "You are about to commit all data changes made so far.\n\n" +

                                                               "This will result in a new table being created containing a copy of the data\n" +
                                                               "in the source table, amended as per the prepared changes you have made.\n\n" +

                                                               "The source table itself will not be changed.\n\n\n" +

                                                       "Are you sure you wish to proceed to make the new table now ?\n\n",

                                                       "Update Source Records",

                                                       JOptionPane.YES_NO_OPTION);

                            if (optionChosen3 != JOptionPane.OK_OPTION)
                            {
                                return;
                            }

                        }

                    }
                    else
                    {
                        return;
                    }

                }
                else if (optionRDBMS1Chosen == 1)
                {

                    targetFileName = parentFrame.tableName.trim() + ".sql";


                    // The chooser opens in the generated-SQL directory, and the chosen path
                    // replaces targetFileName below.
                    JFileChooser chooser = new JFileChooser(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_GENERATED_SQL_FILES_DIRECTORY);

                    int returnVal = chooser.showSaveDialog(parentFrame);

                    if (returnVal != JFileChooser.APPROVE_OPTION)
                    {
                        return;
                    }


                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {

                        int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                   "Are you sure you wish to overwrite an existing file?",

                                                   "Overwrite Existing File?",

                                                   JOptionPane.YES_NO_OPTION);

                        if (optionChosen != JOptionPane.OK_OPTION)
                        {
                            return;
                        }

                    }

                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).canWrite())
                        {

                            MessageLogger.showMessage(parentFrame,

                                                  "There was a problem writing to file\n\n" +
                                                          "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                          "The file is not writable.",

                                                  "Error Writing To File",

                                                  JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).canRead())
                        {

                            MessageLogger.showMessage(parentFrame,

                                                  "There was a problem writing to file\n\n" +
                                                          "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                          "The file is not readable.",

                                                  "Error Writing To File",

                                                  JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    // The file is deleted because statements are added one at a time through
                    // appendTextToFile. An existing file would otherwise keep its old text ahead
                    // of the new statements.
                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).delete())
                        {

                            MessageLogger.showMessage(parentFrame,

                                              "There was a problem writing to file\n\n" +
                                                      "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                      "The existing file cannot be overwritten.",

                                              "Error Writing To File",

                                              JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    targetFileName = chooser.getSelectedFile().getAbsolutePath();


                    int optionChosen3 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                               "You are about to create an sql file describing the prepared changes made so far.\n\n" +

                                                       "The .sql file will not be run, it is just created. Your source data will not be changed.\n\n" +

                                               "Are you sure you wish to proceed to create the .sql file now ?",

                                               "Create SQL File",

                                               JOptionPane.YES_NO_OPTION);

                    if (optionChosen3 != JOptionPane.OK_OPTION)
                    {
                        return;
                    }


                    // This is set only after every check and confirmation has passed. The process
                    // below then writes to targetFileName instead of running SQL.
                    isWriteSQLToFile = true;

                }
                else
                {

                    isWriteSQLToFile = false;

                    return;

                }

            }


            // now perform deletes and merges according to results returned


            if (!parentFrame.isConnectedToDatabase)
            {

                // flat file


                isResultsPossiblyChanged = true;


                FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
                {
                    public void runProcess()
                    {

                        // A title line is not a record: it is numbered 0, matches no key and is
                        // copied unchanged.
                        int recordsProcessed = parentFrame.isFirstLineOfFileContainsColumnTitles() ? -1 : 0;

                        // Success is assumed until a check or an exception sets this to false.
                        isWasChangesSuccessfull = true;

                        String tempNewFileName = targetFileName;

                        try
                        {
                            // append=false truncates the output. For Source File this is
                            // <source>.tmp, never the source itself.
                            FileOutputStream fileOutputStream = new FileOutputStream(tempNewFileName, false);
                            PrintWriter printWriter = new PrintWriter(fileOutputStream);

                            FileReader fileReader = new FileReader(parentFrame.getFileName().trim());
                            BufferedReader bufferedReader = new BufferedReader(fileReader);

                            // This is computed before the loop empties the map. For example, 1000
                            // records searched with 30 pending gives 970, which becomes the
                            // reloaded total.
                            revisedRecordTotal = numberOfRecordsSearched - matchResultsJTable.pendingChangesHashMap.size();

                            parentFrame.setCurrentProcessPhase("Making Changes ...");
                            parentFrame.setCurrentProcessTotal(matchResultsJTable.pendingChangesHashMap.size());

                            String record;

                            String deleteRecordsFileName = BossCatStrings.replace(parentFrame.getFileName(), "\\", "/");

                            boolean isHaveWrittenToDeletedRecordsFile = false;

                            if (deleteRecordsFileName.indexOf("/") >= 0)
                            {
                                // Only the base name is kept. C:\data\people.csv becomes
                                // C:/data/people.csv and then people.csv, which is placed under
                                // the deleted-records directory.
                                deleteRecordsFileName = deleteRecordsFileName.substring(deleteRecordsFileName.lastIndexOf("/") + 1);
                            }

                            deleteRecordsFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_DELETED_RECORDS_DIRECTORY + "/" + deleteRecordsFileName;


                            // The loop also stops when the user cancels the process.
                            while (((record = bufferedReader.readLine()) != null) && (!parentFrame.isProcessCancelledByUser()))
                            {
                                recordsProcessed++;

                                // Record numbers are 1-based positions of the records after any
                                // title line, so record 1 matches key 1. The key is boxed as a
                                // Long; an Integer key would never match.
                                if (matchResultsJTable.pendingChangesHashMap.containsKey((long) recordsProcessed))
                                {

                                    // Entries are removed as each line is consumed, so the map
                                    // shrinks during the run and the commit button is re-evaluated
                                    // against what is left. After a failed run, the records
                                    // already processed are no longer pending.
                                    matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(recordsProcessed));

                                    setCommitButtonEnabledOrDisabled();

                                    parentFrame.setCurrentProcessNumber(numberOfRecordsSearched - matchResultsJTable.pendingChangesHashMap.size());

                                    // The dated header is written once per run, before the first
                                    // removed line, so each commit forms one block in the log
                                    // file.
                                    if (!isHaveWrittenToDeletedRecordsFile)
                                    {

                                        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                        {
                                            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Deleted/Merged Record : " + record + ".");
                                        }

                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, "\n-------------------------------------------------------");
                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, "FindDuplicateRecords 2.02");
                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, ((parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected()) ? "Merged" : "Deleted") + " the following records on");
                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy.MM.dd HH:mm:ss"));
                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, "-------------------------------------------------------\n");

                                        isHaveWrittenToDeletedRecordsFile = true;

                                    }

                                    BossCatWriteFile.appendTextToFile(deleteRecordsFileName, record);

                                }

                                else
                                {

                                    // Lines that are not pending are copied unchanged and in their
                                    // original order.
                                    printWriter.println(record);

                                }
                            }

                            // Merged rows come from the results table rather than the source. They
                            // are appended in table order after all copied lines.
                            if (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected())
                            {

                                int lengthOfLastFixedLengthColumn = 0;

                                if (parentFrame.getDataSourceType().equals("Text File With Fixed Length Fields"))
                                {

                                    // The last fixed-length column has no following start
                                    // position. Its width is therefore the longest last-column
                                    // value among all table rows.
                                    for (int i = 0; i < matchResultsJTable.getRowCount(); i++)
                                    {
                                        lengthOfLastFixedLengthColumn = Math.max(lengthOfLastFixedLengthColumn, matchResultsJTable.getValueAt(i, (matchResultsJTable.getColumnCount() - 1)).toString().length());

                                    }

                                }

                                for (int i = 0; i < matchResultsJTable.getRowCount(); i++)
                                {
                                    // Only rows marked Merged that are still in the pending merge
                                    // set are written. pendingMergesHashSet holds table row
                                    // indices, not record numbers.
                                    if (matchResultsJTable.getValueAt(i, 0).toString().equals("Merged") && matchResultsJTable.pendingMergesHashSet.contains(i))
                                    {

                                        StringBuilder sb = new StringBuilder("");

                                        if (parentFrame.getDataSourceType().equals("Text File With Fixed Length Fields"))
                                        {

                                            // Field widths are the differences between consecutive
                                            // start positions. Starts {0, 10, 25} give widths 10
                                            // and 15 for table columns 1 and 2, and the last
                                            // column is sized separately below.
                                            for (int j = 0; j < parentFrame.getFixedFieldStartPositionsIntArray().length - 1; j++)
                                            {
                                                int fieldLength = parentFrame.getFixedFieldStartPositionsIntArray()[j + 1] - parentFrame.getFixedFieldStartPositionsIntArray()[j];
                                                String s = matchResultsJTable.getValueAt(i, j + 1).toString();
                                                s = BossCatStrings.setLength(s, fieldLength, ' ');
                                                sb.append(s);
                                            }

                                            String lastColumnValue = matchResultsJTable.getValueAt(i, (matchResultsJTable.getColumnCount() - 1)).toString();
                                            lastColumnValue = BossCatStrings.setLength(lastColumnValue, lengthOfLastFixedLengthColumn, ' ');
                                            sb.append(lastColumnValue);

                                        }
                                        else
                                        {

                                            // Column 0 holds the status or record number and is
                                            // never written. Columns 1 to n-2 each get a trailing
                                            // delimiter and the last column gets none, so three
                                            // fields come out as a,b,c.
                                            for (int j = 1; j < matchResultsJTable.getColumnCount() - 1; j++)
                                            {

                                                sb.append(matchResultsJTable.getValueAt(i, j)).append(parentFrame.getCalculatedDelimiter());

                                            }

                                            sb.append(matchResultsJTable.getValueAt(i, (matchResultsJTable.getColumnCount() - 1)));

                                        }

                                        printWriter.println(sb.toString());

                                    }
                                }

                            }

                            // The files are closed before the delete and rename below, because an
                            // open handle can block either on Windows.
                            bufferedReader.close();
                            fileReader.close();

                            printWriter.close();
                            fileOutputStream.close();


                            File oldSourceFile = new File(parentFrame.getFileName().trim());
                            File newSourceFile = new File(targetFileName);

                            errorText = "";
                            errorTitle = "";

                            // This check runs after writing and applies in New File mode too. When
                            // it fails, the written output is kept and its path is reported.
                            if (!oldSourceFile.exists() || !oldSourceFile.canRead() || !oldSourceFile.canWrite())
                            {

                                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                {
                                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source file either does not exist or cannot be written to.");
                                }

                                errorText = "The existing source file either does not exist or cannot be written to.\n\n" +

                                                     "However, a copy of the changed source data can be found in file :-\n\n" + newSourceFile.getAbsolutePath() + "\n\n";

                                errorTitle = "Error Writing To File";

                                isWasChangesSuccessfull = false;

                                return;
                            }

                            // Only the Source File choice writes to <source>.tmp, which must then
                            // replace the original. A New File target is left where it was
                            // written.
                            if (targetFileName.equals(parentFrame.getFileName().trim() + ".tmp"))
                            {

                                // The original is deleted before the rename. If renameTo then
                                // fails, the changed data exists only in the .tmp file, and the
                                // message names that file.
                                if (!oldSourceFile.delete())
                                {

                                    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                    {
                                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source file could not be deleted.");
                                    }

                                    errorText = "The existing source file :-\n\n" + oldSourceFile.getAbsolutePath() + "\n\n" +

                                                     "could not be deleted.\n\n" +

                                                         "However, a copy of the changed source data can be found in file :-\n\n" + newSourceFile.getAbsolutePath() + "\n\n";

                                    errorTitle = "Error Deleting Old Source File";

                                    isWasChangesSuccessfull = false;

                                    return;

                                }
                                else if (!newSourceFile.renameTo(oldSourceFile))
                                {

                                    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                    {
                                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The changed source file could not be renamed.");
                                    }

                                    errorText = "The changed source file could not be renamed.\n\n" +

                                                         "However, a copy of the changed source data can be found in file :-\n\n" + newSourceFile.getAbsolutePath() + "\n\n";

                                    errorTitle = "Error Renaming File";

                                    isWasChangesSuccessfull = false;

                                    return;

                                }
                                else
                                {

                                    isWasChangesSuccessfull = true;

                                    // The new timestamp is recorded so that the external-change
                                    // check at the start of this listener does not mistake this
                                    // write for a change made elsewhere.
                                    parentFrame.setSourceFileLastModified(oldSourceFile.lastModified());

                                }

                            }

                        }
                        catch (FileNotFoundException fileNotFoundException)
                        {

                            // Raised when the source or output file cannot be opened. The source
                            // has not been replaced at that point.
                            if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                            {
                                System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source file either does not exist or cannot be accessed.");
                            }

                            errorText = "The existing source file either does not exist or cannot be accessed.\n\n";

                            errorTitle = "Error Opening Source File";

                            fileNotFoundException.printStackTrace();

                            isWasChangesSuccessfull = false;

                        }
                        catch (Exception anyException)
                        {

                            if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                            {
                                System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : An error occurred whilst preparing or executing source file changes.");
                            }

                            errorText = "An error occurred whilst preparing or executing source file changes.\n\n" +

                                                 "The old source file has not been changed.";

                            errorTitle = "Error Changing Source File";

                            anyException.printStackTrace();

                            isWasChangesSuccessfull = false;

                        }
                    }

                    public void handleProcessException(Exception exception)
                    {
                        processException(exception);
                    }
                };


                // Results come back only through isWasChangesSuccessfull, errorText and
                // revisedRecordTotal. These are read as soon as go() returns.
                ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, false);

                processInProgressDialog.go();


                if (isWasChangesSuccessfull)
                {

                    parentFrame.setCurrentProcessTotal(revisedRecordTotal);

                    parentFrame.estimatedTotalRecords = revisedRecordTotal;


                    // A case-insensitive match on the .tmp name tells the Source File choice apart
                    // from New File. Only Source File touches the definition and match-criteria
                    // files.
                    if (!targetFileName.trim().toUpperCase().equals(parentFrame.getFileName().trim().toUpperCase() + ".TMP"))
                    {

                        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                        {
                            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : A new file containing the changes was created successfully.");
                        }

                        MessageLogger.showMessage(parentFrame,

                                              "A new file containing the changes was created successfully.\n\n" +

                                               "Click 'Ok' to close the Match Results Panel",

                                              "A New File Was Created",

                                              JOptionPane.INFORMATION_MESSAGE);

                    }
                    else
                    {

                        // When no definition file name is recorded, one is formed from the
                        // source's base name in the definitions directory. No separator is added,
                        // so the directory value must end with one.
                        if ((parentFrame.sourceDefinitionFileName == null) || (parentFrame.sourceDefinitionFileName.equals("")))
                        {

                            String shortenedFileName = parentFrame.getFileName().trim();

                            // The name is split only on "/", so a name containing only backslashes
                            // is kept whole.
                            if (shortenedFileName.indexOf("/") >= 0)
                            {
                                shortenedFileName = shortenedFileName.substring(shortenedFileName.lastIndexOf("/") + 1).trim();
                            }

                            parentFrame.sourceDefinitionFileName = parentFrame.systemSourceFileDefinitionsDirectory + shortenedFileName;

                        }


                        File sourceDefinitionFile = new File(parentFrame.sourceDefinitionFileName);

                        if (sourceDefinitionFile.exists() && sourceDefinitionFile.canWrite())
                        {

                            // The file is touched so that its modification time is not older than
                            // the rewritten source.
                            sourceDefinitionFile.setLastModified(System.currentTimeMillis());

                            if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                            {
                                System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source definition file was touched successfully.");
                            }

                        }

                        // This local shadows the field of the same name while the criteria file
                        // name is formed.
                        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);

                        String previousMatchCriteriaFileName = parentFrame.formFindDuplicateRecordsMatchCriteriaFileName(
                                parentFrame.hostDatabaseType,
                                DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL),
                                localSchemaName,
                                parentFrame.tableName,
                                parentFrame.getFileName());

                        File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);

                        if (previousMatchCriteriaFile.exists() && previousMatchCriteriaFile.canWrite())
                        {

                            // As with the definition file, the criteria file's time is moved past
                            // the rewritten source.
                            previousMatchCriteriaFile.setLastModified(System.currentTimeMillis());

                            if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                            {
                                System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing match criteria file was touched successfully.");
                            }

                        }


                        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                        {
                            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source file was changed successfully.");
                        }

                        MessageLogger.showMessage(parentFrame,

                                              "The existing source file was changed successfully.\n\n" +

                                               "Click 'Ok' to close the Match Results Panel",

                                              "Source File Was Changed",

                                              JOptionPane.INFORMATION_MESSAGE);

                    }


                    isResultsPossiblyChanged = false;


                    matchResultsJTable.pendingChangesHashMap.clear();
                    matchResultsJTable.pendingMergesHashSet.clear();


                    // The criteria controls are saved before the reload and restored after it, so
                    // the user's settings survive the re-read.
                    int minMembersOfOneMatchingGroup = (Integer) parentFrame.otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue();
                    int maxMembersOfOneMatchingGroup = (Integer) parentFrame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue();
                    int maximumNumberOfMatchingGroups = (Integer) parentFrame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue();
                    int maximumNumberOfMatchingRecords = (Integer) parentFrame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue();

                    boolean isMergeRecords = parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected();
                    boolean isMergeDataInMatchedColumnsOnly = parentFrame.otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected();
                    boolean isMergeDataInAllColumns = parentFrame.otherCriteriaMergeAllColumnsRadioButton.isSelected();
                    boolean isShowSingletonRecordsOnly = parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected();


                    parentFrame.readFile(false);


                    for (int i = 0; i < parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
                    {
                        parentFrame.setConversionComboBoxVisibilityAndToolTips(i + 1);
                    }

                    parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].getEditor().getEditorComponent().requestFocus();


                    parentFrame.otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(minMembersOfOneMatchingGroup);
                    parentFrame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(maxMembersOfOneMatchingGroup);
                    parentFrame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(maximumNumberOfMatchingGroups);
                    parentFrame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(maximumNumberOfMatchingRecords);

                    parentFrame.otherCriteriaMergeRecordsCheckBox.setSelected(isMergeRecords);
                    parentFrame.otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(isMergeDataInMatchedColumnsOnly);
                    parentFrame.otherCriteriaMergeAllColumnsRadioButton.setSelected(isMergeDataInAllColumns);
                    parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(isShowSingletonRecordsOnly);


                    // This is reached only on success. On failure the panel stays open.
                    disposeRoutine();

                }
                else
                {
                    // Failure leaves the panel open. Pending entries already consumed by the run
                    // are no longer in the map.
                    MessageLogger.showMessage(parentFrame, errorText, errorTitle, JOptionPane.INFORMATION_MESSAGE);
                }

            }
            else
            {

                // database


                FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
                {

                    // Row index of the most recent pending master row. Merged rows that follow use
                    // it as the row to update. It is set only by a pending master and keeps its
                    // value across loop iterations.
                    private int lastMasterRow;

                    public void runProcess()
                    {

                        // Shared result: an empty string means every statement so far succeeded.
                        // It is read after the dialog closes to choose between commit and
                        // rollback.
                        returnSQLString = "";


                        // Create new table, or use existing table


                        if (isWriteSQLToFile)
                        {
                            parentFrame.setCurrentProcessPhase("Writing .SQL File ...");
                        }
                        else
                        {
                            parentFrame.setCurrentProcessPhase("Making Changes ...");
                        }

                        // Progress counts table rows, not pending changes.
                        parentFrame.setCurrentProcessTotal(matchResultsJTable.getRowCount());

                        // A target name different from the source means a new table. It is created
                        // as a full copy of the source before any deletes or merges are applied to
                        // it.
                        if (!targetTableName.equals(parentFrame.tableName))
                        {

                            String sql = "";

                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                            {

                                // The copy statement differs per database. MySQL and Oracle commit
                                // DDL implicitly, so a later rollback does not remove the copied
                                // table.
                                sql = "CREATE TABLE " + localSchemaName + "." + targetTableName + " AS SELECT * FROM " + localSchemaName + "." + parentFrame.tableName;

                            }
                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                            {

                                sql = "CREATE TABLE " + localSchemaName + "." + targetTableName + " AS SELECT * FROM " + localSchemaName + "." + parentFrame.tableName;

                            }
                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                            {

                                // SELECT INTO creates and fills the target table in one statement.
                                sql = "SELECT * INTO" +
                                      "[" +
                                      localSchemaName +
                                      "]." +
                                      "[" +
                                      targetTableName +
                                      "]" +
                                      " FROM ";

                                sql += "[" + localSchemaName + "].[" + parentFrame.tableName + "]";

                            }
                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                            {

                                // Oracle and PostgreSQL names are double-quoted, so they are
                                // matched case-sensitively.
                                sql = "CREATE TABLE " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " AS SELECT * FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + parentFrame.tableName + "\"";

                            }
                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                            {

                                sql = "CREATE TABLE " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " AS SELECT * FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + parentFrame.tableName + "\"";

                            }

                            // This runs directly rather than through the file writer. Only a
                            // new-table target reaches it, and that target never occurs in
                            // SQL-file mode.
                            returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, sql);

                            if (!returnSQLString.equals(""))
                            {

                                MessageLogger.showMessage(parentFrame,
                                                          "An Error Occurred :\n\n" + returnSQLString,
                                                          "An Error Occurred",
                                                          JOptionPane.INFORMATION_MESSAGE);

                                return;

                            }

                        }


                        // Run deletes


                        returnSQLString = "";

                        // Each table row is either a source record, whose column 0 parses as a
                        // long, or a Merged row produced by the match. Only pending source records
                        // and pending Merged rows cause SQL.
                        for (int i = 0; i < matchResultsJTable.getRowCount(); i++)
                        {

                            parentFrame.setCurrentProcessNumber(i);

                            // Without the merge option, every pending record is deleted. With it,
                            // masters are kept and updated from the Merged row instead.
                            if (!parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected())
                            {

                                // Both ifs must hold: column 0 is a record number and that record
                                // is pending. Merged rows fail the first test and are skipped
                                // here.
                                if (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()))
                                    if (matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))
                                {

                                    // Model SQL entries pair by index with
                                    // secondaryTableKeyColumns. An entry runs only when at least
                                    // one of its key columns differs between this row and its
                                    // master or merged row, because otherwise there is nothing to
                                    // repoint.
                                    for (int j = 0; ((preActionSQLFromModels != null) && (j < preActionSQLFromModels.length)); j++)
                                    {

                                        String sql = preActionSQLFromModels[j];

                                        if (!sql.trim().equals(""))
                                        {

                                            boolean isUpdateRequired = false;

                                            for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                            {

                                                if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                {

                                                    isUpdateRequired = true;

                                                    break;

                                                }

                                            }

                                            if (!isUpdateRequired)
                                            {

                                                // This is reset on each skipped entry so that only a
                                                // real failure breaks out of the loop and reaches
                                                // the check after it.
                                                returnSQLString = "";

                                                continue;

                                            }


                                            // Placeholders are numbered from 1 and filled in order
                                            // from this entry's key columns, stopping at the first
                                            // number not present in the text. Every numbered
                                            // placeholder must have a key column, or the array
                                            // index runs past its end. Example: with key columns
                                            // {CUST_ID}, old value 17 and new value 4, "UPDATE
                                            // ORDERS SET CUST_ID = ${NEW_COLUMN_1} WHERE CUST_ID =
                                            // ${OLD_COLUMN_1}" becomes "... = 4 WHERE CUST_ID =
                                            // 17". Values are inserted exactly as returned.
                                            for (int x = 0; sql.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                            {

                                                sql = BossCatStrings.replace(sql, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                x++;

                                            }

                                            for (int x = 0; sql.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                            {

                                                sql = BossCatStrings.replace(sql, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                x++;

                                            }

                                            // The statement is run or written depending on
                                            // isWriteSQLToFile. A non-empty result is an error
                                            // text.
                                            returnSQLString = runOrWriteAdditionalSQL(new String[]{sql});

                                            if (!returnSQLString.equals(""))
                                            {
                                                break;
                                            }

                                        }
                                        else
                                        {
                                            returnSQLString = "";
                                        }

                                    }

                                    // A failed model statement stops the whole run. The caller
                                    // then rolls back instead of committing.
                                    if (!returnSQLString.equals(""))
                                    {
                                        return;
                                    }


                                    // Master and slave sections are exclusive for a row, and
                                    // master is tested first. Both run before the row's delete.
                                    if ((!beforeMasterSQL.equals("")) && isCurrentRowAMaster(i))
                                    {

                                        String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeMasterSQL, i);

                                        // A null result stops the run for this row and every later
                                        // row.
                                        if (additionalSQLStringArray == null)
                                        {
                                            return;
                                        }

                                        returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                        if (!returnSQLString.equals(""))
                                        {
                                            return;
                                        }

                                    }
                                    else if ((!beforeSlaveSQL.equals("")) && isCurrentRowASlave(i))
                                    {

                                        String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeSlaveSQL, i);

                                        if (additionalSQLStringArray == null)
                                        {
                                            return;
                                        }

                                        returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                        if (!returnSQLString.equals(""))
                                        {
                                            return;
                                        }

                                    }


                                    // now do the delete sql for the pending row


                                    long recordNo = Long.parseLong(matchResultsJTable.getValueAt(i, 0).toString());

                                    if (matchResultsJTable.pendingChangesHashMap.containsKey(recordNo))
                                    {

                                        String sql = "";


                                        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                        {

                                            sql = "DELETE FROM " + localSchemaName + "." + targetTableName + " WHERE ";

                                        }
                                        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                        {

                                            sql = "DELETE FROM " + localSchemaName + "." + targetTableName + " WHERE ";

                                        }
                                        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                        {

                                            // TOP (1) removes just one row when several rows hold
                                            // identical values, so the other duplicates stay in
                                            // place.
                                            sql = "DELETE TOP (1) FROM " +
                                                  "[" +
                                                  localSchemaName +
                                                  "]." +
                                                  "[" +
                                                  targetTableName +
                                                  "]" +
                                                  " WHERE ";

                                        }
                                        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                        {

                                            sql = "DELETE FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " WHERE ";

                                        }
                                        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                        {

                                            sql = "DELETE FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " WHERE ";

                                        }


                                        // Columns whose cell reads UNSUPPORTED_COLUMN_TYPE are
                                        // left out of the match because their values were never
                                        // read.
                                        for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                        {

                                            if (!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE"))
                                            {

                                                // The first condition follows WHERE directly, and
                                                // later ones are joined with AND.
                                                if (!sql.endsWith(" WHERE "))
                                                {
                                                    sql += " AND ";
                                                }


                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        sql += matchResultsJTable.getColumnName(j) + " = ";
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {

                                                    sql += matchResultsJTable.getColumnName(j) + " = ";

                                                }
                                                else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                {

                                                    sql += "[" + matchResultsJTable.getColumnName(j) + "] = ";

                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        sql += matchResultsJTable.getColumnName(j) + " = ";
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        sql += matchResultsJTable.getColumnName(j) + " = ";
                                                    }

                                                }


                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        // The <null> marker becomes SQL NULL. Other values
                                                        // of STRING or DATE columns are quoted, numbers are
                                                        // not, and single quotes are doubled, so it's
                                                        // becomes 'it''s'.
                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {

                                                    if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                    {
                                                        sql += "NULL";
                                                    }
                                                    else
                                                    {
                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }
                                                        sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }
                                                    }

                                                }
                                                else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                {

                                                    if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                    {
                                                        sql += "NULL";
                                                    }
                                                    else
                                                    {
                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }
                                                        sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }
                                                    }

                                                }

                                            }

                                        }

                                        // This guarantees a space before the row-id or LIMIT
                                        // clause appended next.
                                        if (!sql.endsWith(" "))
                                        {
                                            sql += " ";
                                        }


                                        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                        {

                                            if (targetTableName.equals(parentFrame.tableName))
                                            {
                                                // On the source table the row is addressed by the
                                                // TID held in column 1, so exactly one row is
                                                // deleted.
                                                sql += "TID = " + matchResultsJTable.getValueAt(i, 1).toString();
                                            }
                                            else
                                            {

                                                // A copied table does not share the source's TIDs,
                                                // so the source TID is removed from the condition
                                                // and one matching row is chosen with MIN(TID).
                                                // Example: "DELETE FROM s.t WHERE TID = 5 AND NAME =
                                                // 'A' " gains " AND TID IN (SELECT MIN(TID) FROM s.t
                                                // WHERE TID = 5 AND NAME = 'A')". The two passes
                                                // below then cut each "TID = 5 AND", which gives
                                                // "DELETE FROM s.t WHERE NAME = 'A'  AND TID IN
                                                // (SELECT MIN(TID) FROM s.t WHERE NAME = 'A')".
                                                String whereClause = sql.substring(sql.indexOf(" WHERE ") + " WHERE ".length()).trim();
                                                sql = sql + " AND TID IN (SELECT MIN(TID) FROM " + localSchemaName + "." + targetTableName + " WHERE ";
                                                sql += whereClause;
                                                sql += ")";

                                                // Each pass needs " TID = " to be present, followed
                                                // by a single-token value and then at least one more
                                                // condition. So column 1 must be named TID and be
                                                // followed by another supported column. The first
                                                // pass strips the outer clause and the second strips
                                                // the one inside the subquery. " TID IN" never
                                                // matches " TID = ".
                                                int indexToTid = sql.indexOf(" TID = ");
                                                String revisedSQL = sql.substring(0, indexToTid);
                                                sql = sql.substring(indexToTid + " TID = ".length()).trim();
                                                sql = sql.substring(sql.indexOf(" ")).trim();
                                                sql = sql.substring(sql.indexOf(" "));
                                                revisedSQL += sql;
                                                sql = revisedSQL;

                                                indexToTid = sql.indexOf(" TID = ");
                                                revisedSQL = sql.substring(0, indexToTid);
                                                sql = sql.substring(indexToTid + " TID = ".length()).trim();
                                                sql = sql.substring(sql.indexOf(" ")).trim();
                                                sql = sql.substring(sql.indexOf(" "));
                                                revisedSQL += sql;
                                                sql = revisedSQL;

                                            }

                                        }
                                        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                        {

                                            if (targetTableName.equals(parentFrame.tableName))
                                            {
                                                // LIMIT 1 removes only one row when several match
                                                // every column, keeping the other identical rows.
                                                sql += "LIMIT 1";
                                            }

                                        }
                                        else if (!DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                        {

                                            if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {

                                                if (targetTableName.equals(parentFrame.tableName))
                                                {
                                                    // Oracle rows are addressed by the ROWID text in
                                                    // column 1, converted back with CHARTOROWID.
                                                    sql += "ROWID = CHARTOROWID(" + "'" + matchResultsJTable.getValueAt(i, 1).toString() + "')";
                                                }
                                                else
                                                {
                                                    // A copied table does not share the source's ROWIDs,
                                                    // so one value-matched row is picked with ROWNUM =
                                                    // 1.
                                                    sql += " AND ROWNUM = 1";
                                                }

                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {

                                                if (targetTableName.equals(parentFrame.tableName))
                                                {
                                                    // PostgreSQL rows are addressed by the CTID text in
                                                    // column 1, for example '(0,5)', cast back to tid.
                                                    sql += "CTID = CAST(" + "'" + matchResultsJTable.getValueAt(i, 1).toString() + "'" + " AS TID)";
                                                }
                                                else
                                                {

                                                    // The PostgreSQL copy-table case uses the same
                                                    // stripping as the Ingres one, keyed on " CTID = ".
                                                    // The CTID text, for example (0,5), contains no
                                                    // space, so it is removed as one token.
                                                    String whereClause = sql.substring(sql.indexOf(" WHERE ") + " WHERE ".length());
                                                    sql = sql + " AND CTID IN (SELECT MIN(CTID) FROM " + "\"" + localSchemaName + "\".\"" + targetTableName + "\"" + " WHERE ";
                                                    sql += whereClause;
                                                    sql += ")";

                                                    // As with Ingres, two passes remove the CTID
                                                    // condition first from the outer WHERE and then from
                                                    // the subquery. This needs column 1 named CTID with
                                                    // at least one further supported column after it.
                                                    int indexToTid = sql.indexOf(" CTID = ");
                                                    String revisedSQL = sql.substring(0, indexToTid);
                                                    sql = sql.substring(indexToTid + " CTID = ".length()).trim();
                                                    sql = sql.substring(sql.indexOf(" ")).trim();
                                                    sql = sql.substring(sql.indexOf(" "));
                                                    revisedSQL += sql;
                                                    sql = revisedSQL;

                                                    indexToTid = sql.indexOf(" CTID = ");
                                                    revisedSQL = sql.substring(0, indexToTid);
                                                    sql = sql.substring(indexToTid + " CTID = ".length()).trim();
                                                    sql = sql.substring(sql.indexOf(" ")).trim();
                                                    sql = sql.substring(sql.indexOf(" "));
                                                    revisedSQL += sql;
                                                    sql = revisedSQL;

                                                }

                                            }

                                        }


                                        if (isWriteSQLToFile)
                                        {

                                            // Each statement is closed with the terminator that
                                            // its database's command-line client expects: \p\g for
                                            // Ingres and MySQL, GO for SQL Server, / for Oracle
                                            // and ; for PostgreSQL.
                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {
                                                sql += "\n\\p\\g" + "\n";
                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {
                                                sql += "\n\\p\\g" + "\n";
                                            }
                                            else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                            {
                                                sql += "\n" + "GO" + "\n";
                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {
                                                sql += "\n" + "/";
                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {
                                                sql += ";" + "\n";
                                            }

                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                            }
                                            else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                            {
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {
                                                // Oracle and PostgreSQL delete statements get no
                                                // trailing blank lines, while the others get two.
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql);
                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql);
                                            }

                                        }
                                        else
                                        {

                                            // The statement executes on the shared connection.
                                            // With autocommit off, it stays pending until the
                                            // commit that follows the dialog.
                                            returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, sql);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }


                                        // This is cleared so that a value from the delete step
                                        // cannot stop the check after the post-action loop.
                                        returnSQLString = "";

                                        // Post-action model SQL runs after the row has been
                                        // deleted. It uses the same key comparison and
                                        // placeholders as the pre-action pass.
                                        for (int j = 0; ((postActionSQLFromModels != null) && (j < postActionSQLFromModels.length)); j++)
                                        {

                                            String sql1 = postActionSQLFromModels[j];

                                            if (!sql1.trim().equals(""))
                                            {

                                                boolean isUpdateRequired = false;

                                                for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                {

                                                    if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                    {

                                                        isUpdateRequired = true;

                                                        break;

                                                    }

                                                }

                                                if (!isUpdateRequired)
                                                {

                                                    returnSQLString = "";

                                                    continue;

                                                }


                                                for (int x = 0; sql1.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                {

                                                    sql1 = BossCatStrings.replace(sql1, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                    x++;

                                                }

                                                for (int x = 0; sql1.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                {

                                                    sql1 = BossCatStrings.replace(sql1, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                    x++;

                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(new String[]{sql1});

                                                if (!returnSQLString.equals(""))
                                                {
                                                    break;
                                                }

                                            }
                                            else
                                            {
                                                returnSQLString = "";
                                            }

                                        }

                                        if (!returnSQLString.equals(""))
                                        {
                                            return;
                                        }


                                        // The after-sections follow the same master-before-slave
                                        // rule as the before-sections, but run once the delete is
                                        // done.
                                        if ((!afterMasterSQL.equals("")) && isCurrentRowAMaster(i))
                                        {

                                            String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterMasterSQL, i);

                                            if (additionalSQLStringArray == null)
                                            {
                                                return;
                                            }

                                            returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }
                                        else if ((!afterSlaveSQL.equals("")) && isCurrentRowASlave(i))
                                        {

                                            String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterSlaveSQL, i);

                                            if (additionalSQLStringArray == null)
                                            {
                                                return;
                                            }

                                            returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }

                                    }

                                }

                            }
                            else
                            {

                                // Run merges


                                if (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString())
                                        && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))
                                {

                                    // Masters are never deleted in merge mode; only their index is
                                    // recorded.
                                    if (!isCurrentRowAMaster(i))
                                    {

                                        // In merge mode, model pre-action SQL runs only for rows
                                        // being deleted, never for masters.
                                        for (int j = 0; ((preActionSQLFromModels != null) && (j < preActionSQLFromModels.length)); j++)
                                        {

                                            String sql = preActionSQLFromModels[j];

                                            if (!sql.trim().equals(""))
                                            {

                                                boolean isUpdateRequired = false;

                                                for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                {

                                                    if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                    {

                                                        isUpdateRequired = true;

                                                        break;

                                                    }

                                                }

                                                if (!isUpdateRequired)
                                                {

                                                    returnSQLString = "";

                                                    continue;

                                                }


                                                for (int x = 0; sql.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                {

                                                    sql = BossCatStrings.replace(sql, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                    x++;

                                                }

                                                for (int x = 0; sql.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                {

                                                    sql = BossCatStrings.replace(sql, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                    x++;

                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(new String[]{sql});

                                                if (!returnSQLString.equals(""))
                                                {
                                                    break;
                                                }

                                            }
                                            else
                                            {
                                                returnSQLString = "";
                                            }

                                        }

                                        if (!returnSQLString.equals(""))
                                        {
                                            return;
                                        }


                                        // As in the delete path, before-sections run ahead of the
                                        // delete, master or slave but not both.
                                        if ((!beforeMasterSQL.equals("")) && isCurrentRowAMaster(i))
                                        {

                                            String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeMasterSQL, i);

                                            if (additionalSQLStringArray == null)
                                            {
                                                return;
                                            }

                                            returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }
                                        else if ((!beforeSlaveSQL.equals("")) && isCurrentRowASlave(i))
                                        {

                                            String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeSlaveSQL, i);

                                            if (additionalSQLStringArray == null)
                                            {
                                                return;
                                            }

                                            returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }


                                        // now do the delete sql for the pending row


                                        long recordNo = Long.parseLong(matchResultsJTable.getValueAt(i, 0).toString());

                                        if (matchResultsJTable.pendingChangesHashMap.containsKey(recordNo))
                                        {

                                            String sql = "";


                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {

                                                sql = "DELETE FROM " + localSchemaName + "." + targetTableName + " WHERE ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {

                                                sql = "DELETE FROM " + localSchemaName + "." + targetTableName + " WHERE ";

                                            }
                                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                            {

                                                sql = "DELETE TOP (1) FROM " +
                                                      "[" +
                                                      localSchemaName +
                                                      "]." +
                                                      "[" +
                                                      targetTableName +
                                                      "]" +
                                                      " WHERE ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {

                                                sql = "DELETE FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " WHERE ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {

                                                sql = "DELETE FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " WHERE ";

                                            }


                                            // Ingres, Oracle and PostgreSQL rows are identified by their row id only
                                            for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                            {

                                                if (!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE"))
                                                {

                                                    if (!sql.endsWith(" WHERE "))
                                                    {
                                                        sql += " AND ";
                                                    }


                                                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                    {
                                                        continue;
                                                    }
                                                    else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }
                                                    else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                    {

                                                        sql += "[" + matchResultsJTable.getColumnName(j) + "] = ";

                                                    }
                                                    else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame) || DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                    {
                                                        continue;
                                                    }


                                                    if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                    {

                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }

                                                    }
                                                    else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                    {

                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }

                                                    }

                                                }

                                            }

                                            if (!sql.endsWith(" "))
                                            {
                                                sql += " ";
                                            }


                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {

                                                sql += "TID = " + matchResultsJTable.getValueAt(i, 1).toString();

                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {

                                                sql += "LIMIT 1";

                                            }
                                            else if (!DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                            {

                                                if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {

                                                    sql += "ROWID = CHARTOROWID(" + "'" + matchResultsJTable.getValueAt(i, 1).toString() + "')";

                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {

                                                    sql += "CTID = CAST(" + "'" + matchResultsJTable.getValueAt(i, 1).toString() + "'" + " AS TID)";

                                                }

                                            }


                                            if (isWriteSQLToFile)
                                            {

                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {
                                                    sql += "\n\\p\\g" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {
                                                    sql += "\n\\p\\g" + "\n";
                                                }
                                                else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                {
                                                    sql += "\n" + "GO" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {
                                                    sql += "\n" + "/";
                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {
                                                    sql += ";" + "\n";
                                                }

                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                                }
                                                else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql);
                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql);
                                                }

                                            }
                                            else
                                            {

                                                returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, sql);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }


                                            returnSQLString = "";

                                            for (int j = 0; ((postActionSQLFromModels != null) && (j < postActionSQLFromModels.length)); j++)
                                            {

                                                String sql1 = postActionSQLFromModels[j];

                                                if (!sql1.trim().equals(""))
                                                {

                                                    boolean isUpdateRequired = false;

                                                    for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                    {

                                                        if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                        {

                                                            isUpdateRequired = true;

                                                            break;

                                                        }

                                                    }

                                                    if (!isUpdateRequired)
                                                    {

                                                        returnSQLString = "";

                                                        continue;

                                                    }


                                                    for (int x = 0; sql1.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql1 = BossCatStrings.replace(sql1, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    for (int x = 0; sql1.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql1 = BossCatStrings.replace(sql1, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    returnSQLString = runOrWriteAdditionalSQL(new String[]{sql1});

                                                    if (!returnSQLString.equals(""))
                                                    {
                                                        break;
                                                    }

                                                }
                                                else
                                                {
                                                    returnSQLString = "";
                                                }

                                            }

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }


                                            if ((!afterMasterSQL.equals("")) && isCurrentRowAMaster(i))
                                            {

                                                String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterMasterSQL, i);

                                                if (additionalSQLStringArray == null)
                                                {
                                                    return;
                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }
                                            else if ((!afterSlaveSQL.equals("")) && isCurrentRowASlave(i))
                                            {

                                                String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterSlaveSQL, i);

                                                if (additionalSQLStringArray == null)
                                                {
                                                    return;
                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }

                                        }

                                    }
                                    else
                                    {

                                        // The index is recorded so that the Merged row that
                                        // follows knows which row to update.
                                        lastMasterRow = i;

                                    }

                                }
                                else if (matchResultsJTable.getValueAt(i, 0).toString().equals("Merged"))
                                {
                                    // pendingMergesHashSet is keyed by the table row index i.
                                    if (matchResultsJTable.pendingMergesHashSet.contains(i))
                                    {
                                        // The Merged row is applied only when the row directly
                                        // above it is still pending. That row's column 0 must
                                        // parse as a long, or parseLong throws.
                                        if (matchResultsJTable.pendingChangesHashMap.containsKey(Long.parseLong(matchResultsJTable.getValueAt(i - 1, 0).toString())))
                                        {

                                            // now do the update sql for the pending row


                                            boolean isMasterToBeUpdated = false;


                                            // This if has no braces, so it guards the block below.
                                            // On Ingres, Oracle and PostgreSQL, column 1 holds the
                                            // row id and is left out of the comparison with the
                                            // master.
                                            for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                                if ((j != 1) || ((!DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && (!DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) && (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))))
                                            {
                                                if ((!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE")) && (!matchResultsJTable.getValueAt(i, j).toString().equals(matchResultsJTable.getValueAt(lastMasterRow, j).toString())))
                                                {

                                                    isMasterToBeUpdated = true;

                                                    break;

                                                }
                                            }


                                            // Nothing differs from the master, so no model SQL,
                                            // merge sections or update are run for this row.
                                            if (!isMasterToBeUpdated)
                                            {

                                                continue;

                                            }


                                            for (int j = 0; ((preActionSQLFromModels != null) && (j < preActionSQLFromModels.length)); j++)
                                            {

                                                String sql = preActionSQLFromModels[j];

                                                if (!sql.trim().equals(""))
                                                {

                                                    boolean isUpdateRequired = false;

                                                    for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                    {

                                                        if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                        {

                                                            isUpdateRequired = true;

                                                            break;

                                                        }

                                                    }

                                                    if (!isUpdateRequired)
                                                    {

                                                        returnSQLString = "";

                                                        continue;

                                                    }


                                                    for (int x = 0; sql.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql = BossCatStrings.replace(sql, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    for (int x = 0; sql.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql = BossCatStrings.replace(sql, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    returnSQLString = runOrWriteAdditionalSQL(new String[]{sql});

                                                    if (!returnSQLString.equals(""))
                                                    {
                                                        break;
                                                    }

                                                }
                                                else
                                                {
                                                    returnSQLString = "";
                                                }

                                            }

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }


                                            // beforeMergeSQL runs for every Merged row that
                                            // changes its master, with no master or slave test.
                                            if (!beforeMergeSQL.equals(""))
                                            {

                                                String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeMergeSQL, i);

                                                if (additionalSQLStringArray == null)
                                                {
                                                    return;
                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }


                                            String sql = "";


                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " + localSchemaName + "." + targetTableName + " SET ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " + localSchemaName + "." + targetTableName + " SET ";

                                            }
                                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " +
                                                      "[" +
                                                      localSchemaName +
                                                      "]." +
                                                      "[" +
                                                      targetTableName +
                                                      "]" +
                                                      " SET ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " SET ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " SET ";

                                            }


                                            // This if has no braces and is the loop body. Only
                                            // columns whose value differs from the master are set.
                                            for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                                if (((j != 1) || ((!DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && (!DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) && (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)))) && (!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE")) && (!matchResultsJTable.getValueAt(i, j).toString().equals(matchResultsJTable.getValueAt(lastMasterRow, j).toString())))
                                                {

                                                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }
                                                    else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }
                                                    else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                    {

                                                        sql += "[" + matchResultsJTable.getColumnName(j) + "]" + " = ";

                                                    }
                                                    else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }
                                                    else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }


                                                    if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                    {
                                                        sql += "'";
                                                    }


                                                    String s = matchResultsJTable.getValueAt(i, j).toString();


                                                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }
                                                    else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }
                                                    else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }
                                                    else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }
                                                    else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }


                                                    sql += s;


                                                    if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                    {
                                                        sql += "'";
                                                    }


                                                    // A comma follows every column except the table's
                                                    // last, so a trailing one can remain. With four
                                                    // columns and changes in 2 and 3, the clause reads
                                                    // "C2 = 'a', C3 = 'b', " and is trimmed below.
                                                    if (j < matchResultsJTable.getColumnCount() - 1)
                                                    {
                                                        sql += ", ";
                                                    }

                                                }


                                            if (sql.endsWith(", "))
                                            {
                                                sql = sql.substring(0, sql.length() - 2);
                                            }


                                            // The master row is the row being changed. It is found
                                            // by row id on Ingres, Oracle and PostgreSQL, and by
                                            // its full set of supported column values on MySQL and
                                            // SQL Server.
                                            sql += " WHERE ";


                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {

                                                sql += "TID = " + matchResultsJTable.getValueAt(lastMasterRow, 1).toString();

                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {

                                                sql += "ROWID = CHARTOROWID(" + "'" + matchResultsJTable.getValueAt(lastMasterRow, 1).toString() + "')";

                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {

                                                sql += "CTID = CAST(" + "'" + matchResultsJTable.getValueAt(lastMasterRow, 1).toString() + "'" + " AS TID)";

                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame) || DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                            {

                                                for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                                {
                                                    if (!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE"))
                                                    {

                                                        if (!sql.endsWith(" WHERE "))
                                                        {
                                                            sql += " AND ";
                                                        }


                                                        if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                        {

                                                            sql += matchResultsJTable.getColumnName(j) + " = ";

                                                        }
                                                        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                                        {

                                                            sql += "[" + matchResultsJTable.getColumnName(j) + "]" + " = ";

                                                        }


                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }


                                                        // The values come from the master row, not the
                                                        // merged row, because the master is the row being
                                                        // located.
                                                        String s = matchResultsJTable.getValueAt(lastMasterRow, j).toString();


                                                        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }
                                                        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }
                                                        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }
                                                        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }
                                                        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }


                                                        sql += s;


                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }

                                                    }
                                                }

                                            }


                                            if (isWriteSQLToFile)
                                            {

                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {
                                                    sql += "\n\\p\\g" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {
                                                    sql += "\n\\p\\g" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                                {
                                                    sql += "\n" + "GO" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {
                                                    sql += "\n" + "/";
                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {
                                                    sql += ";" + "\n";
                                                }

                                                // Here every database gets two trailing newlines,
                                                // unlike the delete statements.
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");

                                            }
                                            else
                                            {

                                                returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, sql);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }


                                            for (int j = 0; ((postActionSQLFromModels != null) && (j < postActionSQLFromModels.length)); j++)
                                            {

                                                String sql1 = postActionSQLFromModels[j];

                                                if (!sql1.trim().equals(""))
                                                {

                                                    boolean isUpdateRequired = false;

                                                    for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                    {

                                                        if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                        {

                                                            isUpdateRequired = true;

                                                            break;

                                                        }

                                                    }

                                                    if (!isUpdateRequired)
                                                    {

                                                        returnSQLString = "";

                                                        continue;

                                                    }


                                                    for (int x = 0; sql1.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql1 = BossCatStrings.replace(sql1, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    for (int x = 0; sql1.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql1 = BossCatStrings.replace(sql1, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    returnSQLString = runOrWriteAdditionalSQL(new String[]{sql1});

                                                    if (!returnSQLString.equals(""))
                                                    {
                                                        break;
                                                    }

                                                }
                                                else
                                                {
                                                    returnSQLString = "";
                                                }

                                            }

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }


                                            // afterMergeSQL runs once the master has been updated.
                                            if (!afterMergeSQL.equals(""))
                                            {

                                                String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterMergeSQL, i);

                                                if (additionalSQLStringArray == null)
                                                {
                                                    return;
                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                    public void handleProcessException(Exception exception)
                    {
                        processException(exception);
                    }
                };


                ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, false);

                processInProgressDialog.go();


                // No commit or rollback is attempted in SQL-file mode.
                if (isWriteSQLToFile)
                {

                    int optionChosen0 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                               "File : \n\n" + targetFileName + "\n\n" +  "has been created.\n\n" +

                                                       "Do you wish to view it now ?\n\n",

                                               "SQL File Created - Open It ?",

                                               JOptionPane.YES_NO_OPTION);

                    // The generated file is opened in the editor dialog only when the user
                    // confirms.
                    if (optionChosen0 == JOptionPane.OK_OPTION)
                    {

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        new EditGeneratedSQLFileDialog(parentFrame, targetFileName, "FindDuplicateRecords");

                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    }

                }
                else
                {

                    if (returnSQLString.equals(""))
                    {

                        try
                        {
                            // This commits only when autocommit is off. With autocommit on, each
                            // statement was committed as it ran.
                            if (!parentFrame.databaseConnector.getConnection().getAutoCommit())
                            {
                                parentFrame.databaseConnector.getConnection().commit();
                            }
                        }
                        catch (SQLException sqlException)
                        {
                            sqlException.printStackTrace();

                            MessageLogger.showMessage(parentFrame,

                                                  "An Error Occurred :\n\n" + sqlException.getMessage(),

                                                  "An Error Occurred",

                                                  JOptionPane.INFORMATION_MESSAGE);

                            return;
                        }


                        // close all database resources


                        ExecuteDatabaseTableSearch.closeDatabaseResources();


                        MessageLogger.showMessage(parentFrame,

                                              "Table : \n\n" + targetTableName + "\n\n" + "was modified.",

                                              "Table Modified",

                                              JOptionPane.INFORMATION_MESSAGE);


                        // The pending changes are cleared only after success, because the reload
                        // below replaces the results.
                        matchResultsJTable.pendingChangesHashMap.clear();
                        matchResultsJTable.pendingMergesHashSet.clear();


                        // As in the flat-file path, the criteria are saved before readTable and
                        // restored after it so they survive the reload.
                        int minMembersOfOneMatchingGroup = (Integer) parentFrame.otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue();
                        int maxMembersOfOneMatchingGroup = (Integer) parentFrame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue();
                        int maximumNumberOfMatchingGroups = (Integer) parentFrame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue();
                        int maximumNumberOfMatchingRecords = (Integer) parentFrame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue();

                        boolean isMergeRecords = parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected();
                        boolean isMergeDataInMatchedColumnsOnly = parentFrame.otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected();
                        boolean isMergeDataInAllColumns = parentFrame.otherCriteriaMergeAllColumnsRadioButton.isSelected();
                        boolean isShowSingletonRecordsOnly = parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected();


                        parentFrame.readTable(false);


                        for (int i = 0; i < parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
                        {
                            parentFrame.setConversionComboBoxVisibilityAndToolTips(i + 1);
                        }

                        parentFrame.otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(minMembersOfOneMatchingGroup);
                        parentFrame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(maxMembersOfOneMatchingGroup);
                        parentFrame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(maximumNumberOfMatchingGroups);
                        parentFrame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(maximumNumberOfMatchingRecords);

                        parentFrame.otherCriteriaMergeRecordsCheckBox.setSelected(isMergeRecords);
                        parentFrame.otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(isMergeDataInMatchedColumnsOnly);
                        parentFrame.otherCriteriaMergeAllColumnsRadioButton.setSelected(isMergeDataInAllColumns);
                        parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(isShowSingletonRecordsOnly);


                        parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].getEditor().getEditorComponent().requestFocus();


                        disposeRoutine();

                    }
                    else
                    {

                        try
                        {
                            // This undoes only statements that are not yet committed. With
                            // autocommit on, JDBC raises an SQLException here, which is printed,
                            // and every change already made stays in the table.
                            parentFrame.databaseConnector.getConnection().rollback();
                        }
                        catch (SQLException sqlException)
                        {
                            sqlException.printStackTrace();
                        }


                        MessageLogger.showMessage(parentFrame,

                                              "An Error Occurred :\n\n" + returnSQLString,

                                              "An Error Occurred",

                                              JOptionPane.INFORMATION_MESSAGE);

                    }

                }

            }

        }

        private String getColumnValueFromColumnForMergedOrMasterRow(int currentRow, String columnName) {
            //find the merged or master row whose values are to be used
            int mergedOrMasterRow = currentRow;

            if (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected()) {
                // In merge mode the value comes from the group's "Merged" row, the first row at or
                // after currentRow whose first column is "Merged".
                while (mergedOrMasterRow < matchResultsJTable.getRowCount() && !matchResultsJTable.getValueAt(mergedOrMasterRow, 0).equals("Merged")) {
                    mergedOrMasterRow++;
                }
            } else {
                // Otherwise, walk back to the group's master, then forward to the first row whose
                // column-0 id is not a key in pendingChangesHashMap, the record that is kept. When
                // every record of the group is pending, the current row itself is used.
                while (mergedOrMasterRow >= 0 && !isCurrentRowAMaster(mergedOrMasterRow)) {
                    mergedOrMasterRow--;
                }
                while (mergedOrMasterRow < matchResultsJTable.getRowCount() && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(mergedOrMasterRow, 0).toString()) && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(mergedOrMasterRow, 0).toString()))) {
                    mergedOrMasterRow++;
                }
                if (mergedOrMasterRow >= matchResultsJTable.getRowCount() || !BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(mergedOrMasterRow, 0).toString())) {
                    mergedOrMasterRow = currentRow;
                }
            }

            //now search the relevant record and retrieve the new
            //value for the given column name
            for (int loop = 1; loop < matchResultsJTable.getColumnCount(); loop++) {
                // Column names are matched ignoring case and surrounding spaces. Column 0 is never
                // matched.
                if (matchResultsJTable.getColumnName(loop).toUpperCase().trim().equals(columnName.toUpperCase().trim())) {
                    String returnValue = matchResultsJTable.getValueAt(mergedOrMasterRow, loop).toString();
                    // Every supported dialect doubles single quotes, so it's becomes it''s. Other
                    // databases get the value unchanged.
                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
                        //replace all single quotes in return value
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    } else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
                        //replace all single quotes in return value
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    } else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
                        //replace all single quotes in return value
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    } else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    } else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
                        //replace all single quotes in return value
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    }

                    // The type array is indexed by the results-table column, so both tables must
                    // share column order. Only STRING and DATE values are wrapped, giving 'it''s'.
                    // Other types are returned bare.
                    if (parentFrame.dataPreviewJTable.columnTypeForTableColumn[loop].equals("STRING") || parentFrame.dataPreviewJTable.columnTypeForTableColumn[loop].equals("DATE")) {
                        returnValue = "'" + returnValue + "'";
                    }
                    return returnValue;
                }
            }//end of for loop on columns
            // No exception is thrown. This message is returned in place of a value.
            return "Error - No Column Called '" + columnName.toUpperCase().trim() + "' Found";
        }

        /**
         * Same lookup, escaping and quoting as above, but reads the given row itself instead of
         * its merged or master row.
         */
        private String getColumnValueFromColumnForCurrentRow(int currentRow, String columnName) {
            //now search the relevant record and retrieve the new
            //value for the given column name
            for (int loop = 1; loop < matchResultsJTable.getColumnCount(); loop++) {
                if (matchResultsJTable.getColumnName(loop).toUpperCase().trim().equals(columnName.toUpperCase().trim())) {
                    String returnValue = matchResultsJTable.getValueAt(currentRow, loop).toString();
                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
                        //replace all single quotes in return value
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    } else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
                        //replace all single quotes in return value
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    } else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
                        //replace all single quotes in return value
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    } else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    } else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
                        //replace all single quotes in return value
                        returnValue = BossCatStrings.replace(returnValue, "'", "''");
                    }

                    if (parentFrame.dataPreviewJTable.columnTypeForTableColumn[loop].equals("STRING") || parentFrame.dataPreviewJTable.columnTypeForTableColumn[loop].equals("DATE")) {
                        returnValue = "'" + returnValue + "'";
                    }
                    return returnValue;
                }
            }//end of for loop on columns
            return "Error - No Column Called '" + columnName.toUpperCase().trim() + "' Found";
        }

        /**
         * In file mode each statement gets its dialect terminator appended in place in the
         * caller's array, and "" is always returned. In run mode execution stops at the first
         * statement whose runner result is non-empty, and that result is returned.
         */
        private String runOrWriteAdditionalSQL(String additionalSQLString[]) {
            String additionalLogging = "";
            for (int loop = 0; loop < additionalSQLString.length; loop++) {
                if (isWriteSQLToFile) {
                    //append text to the relevant file
                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
                        // Terminators: Ingres and MySQL use \p\g, SQL Server uses GO, Oracle uses
                        // a trailing /, PostgreSQL uses ;.
                        additionalSQLString[loop] += "\n" + "\\p\\g" + "\n";
                    } else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
                        additionalSQLString[loop] += "\n" + "\\p\\g" + "\n";
                    } else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
                        additionalSQLString[loop] += "\n" + "GO" + "\n";
                    } else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
                        additionalSQLString[loop] += "\n" + "/";
                    } else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
                        additionalSQLString[loop] += ";" + "\n";
                    }
                    BossCatWriteFile.appendTextToFile(targetFileName, additionalSQLString[loop] + "\n\n");
                } else {
                    additionalLogging = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, additionalSQLString[loop]);
                    if (!additionalLogging.equals("")) {
                        return additionalLogging;
                    }
                }
            }
            return additionalLogging;
        }

        private String[] splitSQLIntoIndividualSQLStatements(String additionalSQL, int slaveRow) {
            ArrayList returnArray = new ArrayList();
            StringTokenizer st;
            // Delimiters are returned as tokens, but each "\n" trims to empty and is skipped.
            // Lines are trimmed and joined with a line break between them, so SELECT a and FROM t
            // stay separate words.
            st = new StringTokenizer(additionalSQL, "\n", true);
            String sqlElementSoFar = "";
            while (st.hasMoreTokens()) {
                String nextToken = st.nextToken();
                if (nextToken.trim().startsWith("--") || nextToken.trim().equals("")) {
                    //skip comment lines and blank lines
                } else if (nextToken.trim().equals("/")) {
                    //finished with current sql element
                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
                        sqlElementSoFar += "\n\\p\\g\n";
                    } else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
                        sqlElementSoFar += "\nGO\n";
                    } else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
                        sqlElementSoFar += "\n\\p\\g\n";
                    } else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
                        sqlElementSoFar += "\n/" + "\n";
                    } else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
                        sqlElementSoFar += ";" + "\n";
                    }

                    //dereference
                    sqlElementSoFar = deReferencetThisSQLElement(sqlElementSoFar, slaveRow);

                    //add to return array
                    returnArray.add(sqlElementSoFar);
                    // Text after the last / line is never added to the result.
                    sqlElementSoFar = "";
                } else {
                    sqlElementSoFar += (sqlElementSoFar.equals("") ? "" : "\n") + nextToken.trim();
                }
            }
            // With no / line at all, null is returned rather than an empty array.
            if (returnArray.size() > 0) {
                return BossCatArrays.toStringArray(returnArray);
            } else {
                returnSQLString = "An additional SQL section contains no statement ending with a '/' line.";
                return null;
            }
        }

        /**
         * Returns the row itself if it is a master, else the nearest master above it, or -1 if
         * none exists.
         */
        private int getLastMasterRowNumber(int slaveRow) {
            if (isCurrentRowAMaster(slaveRow)) {
                return slaveRow;
            } else {
                for (int loop = slaveRow - 1; loop >= 0; loop--) {
                    if (isCurrentRowAMaster(loop)) {
                        return loop;
                    }
                }
            }
            return -1;
        }

        /**
         * The slave for a row is the row itself, the row above a merged row, or the row below a
         * master. Any other row gives -1.
         */
        private int getNextSlaveRowNumber(int slaveRow) {
            if (isCurrentRowASlave(slaveRow)) {
                return slaveRow;
            } else if (isCurrentRowAMergedRecord(slaveRow)) {
                return slaveRow - 1;
            } else if (isCurrentRowAMaster(slaveRow)) {
                return slaveRow + 1;
            }
            return -1;
        }

        private boolean isCurrentRowAMergedRecord(int slaveRow) {
            return matchResultsJTable.getValueAt(slaveRow, 0).toString().equals("Merged");
        }

        /**
         * Returns the row itself if merged, else the first merged row below it, or -1.
         */
        private int getNextMergedRowNumber(int slaveRow) {
            if (isCurrentRowAMergedRecord(slaveRow)) {
                return slaveRow;
            } else {
                for (int loop = slaveRow + 1; loop < matchResultsJTable.getRowCount(); loop++) {
                    if (isCurrentRowAMergedRecord(loop)) {
                        return loop;
                    }
                }
            }
            return -1;
        }

        /**
         * Substitutes ${MASTER_VALUE.col}, ${SLAVE_VALUE.col} and ${MERGED_VALUE.col} for every
         * column from 1 up, using the column name as shown in the table. Values have their quotes
         * doubled but are not wrapped, so the template must supply the surrounding quotes.
         */
        private String deReferencetThisSQLElement(String sqlElementSoFar, int slaveRow) {
            String returnString = sqlElementSoFar;

            int masterRowNo = getLastMasterRowNumber(slaveRow);
            int slaveRowNo = getNextSlaveRowNumber(slaveRow);
            int mergeRowNo = getNextMergedRowNumber(slaveRow);

            for (int loop = 1; loop < matchResultsJTable.getColumnCount(); loop++) {
                returnString = BossCatStrings.replace(returnString, "${MASTER_VALUE." + matchResultsJTable.getColumnName(loop) + "}", escapeSingleQuotes(matchResultsJTable.getValueAt(masterRowNo, loop).toString()), false);
                // Slave values are substituted only when slaveRow is above 0. Otherwise those
                // placeholders stay in the text.
                if (slaveRow > 0) {
                    returnString = BossCatStrings.replace(returnString, "${SLAVE_VALUE." + matchResultsJTable.getColumnName(loop) + "}", escapeSingleQuotes(matchResultsJTable.getValueAt(slaveRowNo, loop).toString()), false);
                }
                // Merged values need both slaveRow above 0 and the merge checkbox selected.
                if ((slaveRow > 0) && (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected())) {
                    returnString = BossCatStrings.replace(returnString, "${MERGED_VALUE." + matchResultsJTable.getColumnName(loop) + "}", escapeSingleQuotes(matchResultsJTable.getValueAt(mergeRowNo, loop).toString()), false);
                }
            }
            return returnString;
        }

        private String escapeSingleQuotes(String value) {
            //replace all single quotes in the value
            return BossCatStrings.replace(value, "'", "''");
        }
    }

    /**
     * Swaps the selected slave row with its group's master. This is only allowed when neither row
     * already shows a pending delete or change.
     */
    final private class SwapSlaveWithMasterMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            //need to find the relevant master row
            String swap[] = new String[matchResultsJTable.getColumnCount()];
            int slaveRow = matchResultsJTable.getSelectedRow();
            int masterRow = 0;
            // A blank first column marks the gap between groups, so the master is the row just
            // after the nearest blank row above the selection. Reaching row 0 (or selecting row 0)
            // makes row 0 the master.
            for (int loop = slaveRow - 1; loop >= 0; loop--) {
                if (loop == 0) {
                    masterRow = 0;
                    break;
                } else {
                    if ((matchResultsJTable.getValueAt(loop, 0).toString()).equals("")) {
                        masterRow = loop + 1;
                        break;
                    }
                }
            }

            //check that none of the columns have pending items
            int columnToMatch = matchResultsJTable.getColumnCount() - 1;
            // Picks the rightmost column above index 1 whose renderer is not
            // ColumnTypeNotSupported, falling back to the last column. Columns 0 and 1 are never
            // checked.
            for (int loop = matchResultsJTable.getColumnCount() - 1; loop > 1; loop--) {
                if (!((matchResultsJTable.getCellRenderer(masterRow, loop) instanceof ColumnTypeNotSupportedTableCellRenderer))) {
                    columnToMatch = loop;
                    break;
                }
            }
            // Any of the four Deleted renderers on that cell means a change is already pending for
            // the master row, and the swap is refused before any value moves.
            if ((matchResultsJTable.getCellRenderer(masterRow, columnToMatch) instanceof DeletedMasterColouredTableCellRenderer)
                    || (matchResultsJTable.getCellRenderer(masterRow, columnToMatch) instanceof DeletedMasterColouredTableCellIntRenderer)
                    || (matchResultsJTable.getCellRenderer(masterRow, columnToMatch) instanceof DeletedSlaveColouredTableCellRenderer)
                    || (matchResultsJTable.getCellRenderer(masterRow, columnToMatch) instanceof DeletedSlaveColouredTableCellIntRenderer)) {
                MessageLogger.showMessage(parentFrame, "The master record has already been prepared for changing.\n\n"
                        + "Because of this, it cannot be swapped with a slave record.\n\n", "Invalid Swap", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Reset before running the same check on the slave row, which may have different
            // renderers.
            columnToMatch = matchResultsJTable.getColumnCount() - 1;
            for (int loop = matchResultsJTable.getColumnCount() - 1; loop > 1; loop--) {
                if (!((matchResultsJTable.getCellRenderer(slaveRow, loop) instanceof ColumnTypeNotSupportedTableCellRenderer))) {
                    columnToMatch = loop;
                    break;
                }
            }
            if ((matchResultsJTable.getCellRenderer(slaveRow, columnToMatch) instanceof DeletedMasterColouredTableCellRenderer)
                    || (matchResultsJTable.getCellRenderer(slaveRow, columnToMatch) instanceof DeletedMasterColouredTableCellIntRenderer)
                    || (matchResultsJTable.getCellRenderer(slaveRow, columnToMatch) instanceof DeletedSlaveColouredTableCellRenderer)
                    || (matchResultsJTable.getCellRenderer(slaveRow, columnToMatch) instanceof DeletedSlaveColouredTableCellIntRenderer)) {
                MessageLogger.showMessage(parentFrame, "The slave record has already been prepared for changing.\n\n"
                        + "Because of this, it cannot be swapped with a master record.\n\n", "Invalid Swap", JOptionPane.INFORMATION_MESSAGE);
                return;
            }


            //swap the data
            for (int loop = 0; loop < matchResultsJTable.getColumnCount(); loop++) {
                swap[loop] = matchResultsJTable.getValueAt(masterRow, loop).toString();
                matchResultsJTable.setValueAt(matchResultsJTable.getValueAt(slaveRow, loop).toString(), masterRow, loop);
                matchResultsJTable.setValueAt(swap[loop], slaveRow, loop);
            }

            MessageLogger.showTimedMessage(parentFrame, "The slave has been swapped with the master.", "The slave has been swapped with the master");
            matchResultsJTable.repaint();
        }
    };

    /**
     * Each menu listener below delegates to a panel method and then repaints, so renderer changes
     * made by that method become visible.
     */
    private final class DeleteThisRecordMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            deleteRecordNumber(getCurrentRecordNumber());
            matchResultsJTable.repaint();
        }
    };

    private final class MergeThisRecordMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            mergeRecordNumber();
            matchResultsJTable.repaint();
        }
    };

    private final class UnMergeThisRecordMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            unMergeRecordNumber();
            matchResultsJTable.repaint();
        }
    };

    private final class DeleteAllSingletonRecordsMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            deleteAllSingletonRecords();
            matchResultsJTable.repaint();
        }
    };

    private final class DeleteAllSingletonRecordsInSelectionMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            deleteAllSingletonRecordsInSelection();
            matchResultsJTable.repaint();
        }
    };

    private final class UnDeleteAllSingletonRecordsInSelectionMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            unDeleteAllSingletonRecordsInSelection();
            matchResultsJTable.repaint();
        }
    };

    private final class UnDeleteAllSingletonRecordsMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            unDeleteAllSingletonRecords();
            matchResultsJTable.repaint();
        }
    };

    private final class UnDeleteThisRecordMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            unDeleteRecordNumber(getCurrentRecordNumber());
            matchResultsJTable.repaint();
        }
    };

    private final class DeleteAllSlaveRecordsInSelectionMenuItemListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            deleteSlaveRecordsInSelection();
            matchResultsJTable.repaint();
        }
    };

  /**
   * Like the other menu listeners here, this runs one panel action and then repaints the results
   * table. Keep the repaint after the action so the table is redrawn once the action has run.
   */
  private final class DeleteAllMasterRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteMasterRecordsInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllSlaveRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteSlaveRecordsInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllMasterRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteMasterRecordsInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class DeleteAllDuplicateRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteDuplicatesInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class MergeAllDuplicateRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.mergeDuplicatesInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllDuplicateRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteDuplicatesInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnMergeAllDuplicateRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unMergeDuplicatesInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class DeleteAllSlaveRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteAllSlaveRecordsInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class DeleteAllMasterRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteAllMasterRecordsInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllSlaveRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteAllSlaveRecordsInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllMasterRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteAllMasterRecordsInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class DeleteAllDuplicateRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteAllDuplicatesInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllDuplicateRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteAllDuplicatesInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class MergeAllDuplicateRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.mergeAllDuplicatesInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnMergeAllDuplicateRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unMergeAllDuplicatesInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class TransferSelectedValuesToMergedRecordMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.transferSelectedValuesToMergedRecord();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class TransferAllValuesInRowToMergedRecordMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.transferAllValuesToMergedRecord();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class MatchedDuplicatesResultsTableMouseListener extends MouseAdapter
  {
    @Override
    public void mouseClicked(final MouseEvent e)
    {
      // Recorded on every click so that a later menu action uses the row the user last clicked.
      MatchResultsPanel.this.currentRecordRowAddress = MatchResultsPanel.this
          .gatherDetailsAboutCurrentRow();
    }

    @Override
    public void mouseReleased(final MouseEvent e)
    {
      // Refreshed again before the popup is built, so the menu's options are formed for the row
      // under the pointer.
      MatchResultsPanel.this.currentRecordRowAddress = MatchResultsPanel.this
          .gatherDetailsAboutCurrentRow();
      // X11 reports the popup trigger on the press, not the release, so the right button is
      // accepted here as well.
      if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e))
      {
        final JPopupMenu popup = MatchResultsPanel.this.formOptionsPopupMenu();
        // No menu is shown when there is nothing to offer, so the user never gets an empty popup.
        if (popup == null || popup.getComponentCount() < 1)
        {
          return;
        }
        // This listener is attached to both the filter table and the results table, so the source
        // may be either one.
        final JComponent component = (JComponent) e.getSource();
        popup.show(component, e.getX(), e.getY());
      }
    }
  }
	
	/**
	 * Reference to the 'Commit Pending Data Changes' button
	 */
	private final FindDuplicatesUICommitPendingDataChangesButton commitPendingDataChangesButton;

	/**
	 * Flag indicating whether the results are out of date or not.
	 */
	private boolean isResultsOutOfDate;

    //this array of previous results is used to 'unfilter' the match results
    //so that it can be filtered, and re-filtered   
    final String[][] unFilteredMatchResultsArrays;

  private final FindDuplicatesJScrollPane matchResultsScrollPane;
  private final FindDuplicatesBoldJLabel labelForBorderTitleFont;
    //These variables are declared as field so other methods will be able to get their 
    //preferred width
    final FindDuplicatesPlainJTable matchResultsFilterJTable;
  private final JScrollPane northPanelScrollPane;
	
	/**
	 * Holds the row address found for the current selection. It is refreshed every time the popup
	 * menu is built. The delete and merge checks treat only values of zero or more as a real
	 * record; -1 means there is none.
	 */
	private long currentRecordRowAddress = -1;
  private final FindDuplicatesCheckBox matchCaseCheckBox;
  private int previouslySelectedMatchCriteriaIndex;

  /**
   * Constructor
   *
   * @param mainFormInstance
   */
  @SuppressWarnings("boxing")
  public MatchResultsPanel(final FindDuplicatesUI mainFormInstance,
      final int selectedMatchCriteriaIndexToUse)
  {
    // The parent must already hold its preview table, result list and counts, because everything
    // below reads them.
    this.parentFrame = mainFormInstance;
    this.previouslySelectedMatchCriteriaIndex = selectedMatchCriteriaIndexToUse;
    this.localSchemaName = TableHashMapFunctions.getLocalSchemaName(mainFormInstance);
    // Commit any pending database work and release search resources.
    if ( mainFormInstance.isConnectedToDatabase )
    {
      try
      {
        // Commit only when auto-commit is off. With auto-commit on, the driver has already
        // committed each statement. A failure here is only printed, and the panel is still built.
        if ( !mainFormInstance.databaseConnector.getConnection().getAutoCommit() )
        {
          mainFormInstance.databaseConnector.commit();
        }
        ExecuteDatabaseTableSearch.closeDatabaseResources();
      }
      catch ( final SQLException exception )
      {
        exception.printStackTrace();
      }
    }
    /*
     * If the original file has been modified, the results can still be viewed, but no data changes
     * can be made.
     */
    if ( !mainFormInstance.isConnectedToDatabase && this.parentFrame.isSourceModifiedTimeChanged() )
    {
      this.isResultsOutOfDate = true;
      MessageLogger.showMessage(mainFormInstance, "" + "The source file has been changed"
          + " since these results were generated.\n"
          + "\nBecause of this, no data changes can be made, but all results" + " can be viewed normally."
          + "\n\n", "Results Are Out Of Date", JOptionPane.INFORMATION_MESSAGE);
      this.isResultsPossiblyChanged = false;
    }
    setLayout(new BorderLayout());
    final String[][] dataForFilterTable = new String[1][mainFormInstance.dataPreviewJTable
        .getColumnCount()];
    dataForFilterTable[0][0] = "Filter";
    final String[] matchResultsFilterTableHeaders = mainFormInstance.dataPreviewJTable
        .getColumnTitles();
    /*
     * Reset the first heading so that when displayed as a filter above the results, there is nothing
     * in the top-left corner.
     */
    matchResultsFilterTableHeaders[0] = "";
    this.matchResultsFilterJTable = new FindDuplicatesPlainJTable(mainFormInstance,
        dataForFilterTable, matchResultsFilterTableHeaders);
    this.northPanelScrollPane = new JScrollPane(this.matchResultsFilterJTable);
    this.northPanelScrollPane.setPreferredSize(new Dimension(200, 100));
    this.northPanelScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
        "Results Filter", TitledBorder.LEFT, TitledBorder.TOP, mainFormInstance.advancedFindDuplicatesButton
            .getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
    // The filter starts hidden and cannot take focus until something shows it.
    this.northPanelScrollPane.setVisible(false);
    this.matchResultsFilterJTable.setVisible(false);
    this.matchResultsFilterJTable.setFocusable(false);
    /*
     * Now set up the JPanel with results, using a two-dimensional array of Strings.
     */
    final JPanel centerPanel = new JPanel(new GridLayout(1, 1));
    this.labelForBorderTitleFont = new FindDuplicatesBoldJLabel("dummy");
    // The wait cursor covers the row transfer and table build, and is reset once the border title
    // is set.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.unFilteredMatchResultsArrays = new String[mainFormInstance.unFilteredResultsArrayList
        .size()][mainFormInstance.dataPreviewJTable.getColumnCount()];
    // Move each result row out of the parent's list into the array.
    for (int i = 0; i < MatchResultsPanel.this.unFilteredMatchResultsArrays.length; i++)
    {
      MatchResultsPanel.this.unFilteredMatchResultsArrays[i] = mainFormInstance.unFilteredResultsArrayList
          .get(0);
      mainFormInstance.unFilteredResultsArrayList.remove(0);
    }
    this.matchResultsJTable = new FindDuplicatesPlainDuplicateRecordsResultsJTable(
        this.parentFrame, this.unFilteredMatchResultsArrays,
        mainFormInstance.dataPreviewJTable.getColumnTitles(),
        FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_EXTERNAL_EDITOR_FILES_DIRECTORY,
        this.parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
    // Copies the preview widths by index. This assumes the results table has no more columns than
    // the preview table.
    for (int i = 0; i < this.matchResultsJTable.getColumnCount(); i++)
    {
      this.matchResultsJTable.getColumnModel().getColumn(i).setPreferredWidth(mainFormInstance.dataPreviewJTable
          .getColumnModel().getColumn(i).getPreferredWidth());
    }
    // Out-of-date results are read-only, so the right-click hint is replaced.
    if ( this.isResultsOutOfDate )
    {
      this.matchResultsJTable.setToolTipText("Results cannot be changed.");
    }
    else
    {
      this.matchResultsJTable.setToolTipText("Right click on the results for menu options.");
    }
    /*
     * Stop the table rows from receiving the focus.
     */
    this.matchResultsJTable.setFocusable(false);
    this.matchResultsScrollPane = new FindDuplicatesJScrollPane(this.matchResultsJTable);
    /*
     * Get the two scroll bars to work in sync.
     */
    this.matchResultsScrollPane.getHorizontalScrollBar().addAdjustmentListener(
        new AdjustmentListener()
        {
          @Override
          public void adjustmentValueChanged(final AdjustmentEvent e)
          {
            MatchResultsPanel.this.northPanelScrollPane.getHorizontalScrollBar().setValue(
                MatchResultsPanel.this.matchResultsScrollPane.getHorizontalScrollBar().getValue());
          }
        });
    this.northPanelScrollPane.getHorizontalScrollBar().addAdjustmentListener(
        new AdjustmentListener()
        {
          @Override
          public void adjustmentValueChanged(final AdjustmentEvent e)
          {
            MatchResultsPanel.this.matchResultsScrollPane.getHorizontalScrollBar().setValue(
                MatchResultsPanel.this.northPanelScrollPane.getHorizontalScrollBar().getValue());
          }
        });
    this.matchResultsFilterJTable.addMouseListener(new MatchedDuplicatesResultsTableMouseListener());
    /*
     * Listen for user's selecting a row in the table i.e. to catch right mouse clicks.
     */
    this.matchResultsJTable
        .addMouseListener(new MatchedDuplicatesResultsTableMouseListener());
    centerPanel.add(this.matchResultsScrollPane);
    // This is the same estimate the parent uses in the title below, so both branches count against
    // the same total.
    this.numberOfRecordsSearched = mainFormInstance.estimatedTotalRecords;
    if ( !this.parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected() )
    {
      // Groups count as masters, and the remaining matched records as slaves. For example, 10
      // matching records in 3 groups out of 100 searched gives 3 masters, 7 slaves and 90
      // singletons.
      this.matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(
          new TitledBorder(""), (" Match Results :   " + this.parentFrame.getMatchingRecords())
              + "   Matching Records Found In   " + this.parentFrame.getMatchingGroups()
              + "   Matching Groups,  From  " + MatchResultsPanel.this.numberOfRecordsSearched
              + "  Records,  " + this.parentFrame.getMatchingGroups() + "  Masters,  "
              + (this.parentFrame.getMatchingRecords() - this.parentFrame.getMatchingGroups())
              + "  Slaves,  "
              + (this.parentFrame.estimatedTotalRecords - this.parentFrame.getMatchingRecords())
              + "  Singletons.", TitledBorder.LEFT, TitledBorder.TOP,
          new Font(this.matchResultsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences
              .getLabelFontSize()), (this.labelForBorderTitleFont.getForeground())));
    }
    else
    {
      // Singleton-only view: only the total and the unmatched remainder are shown. For example,
      // 100 searched with 10 matched gives 90 singletons.
      this.matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(
          new TitledBorder(""), (" Total Records Searched : " + MatchResultsPanel.this.numberOfRecordsSearched)
              + ",  Singletons : "
              + (MatchResultsPanel.this.numberOfRecordsSearched - this.parentFrame
                  .getMatchingRecords()) + ".", TitledBorder.LEFT, TitledBorder.TOP,
          new Font(this.matchResultsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences
              .getLabelFontSize()), (this.labelForBorderTitleFont.getForeground())));
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    // Align the filter columns with the results columns.
    for (int i = 0; i < this.matchResultsJTable.getColumnCount(); i++)
    {
      this.matchResultsFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(this.matchResultsJTable
          .getColumnModel().getColumn(i).getPreferredWidth());
    }
    // Follows the preview table's resize mode so that columns lay out the same way.
    this.matchResultsJTable.setAutoResizeMode(this.parentFrame.dataPreviewJTable.getAutoResizeMode());
    /*
     * Now create the find and commit panel.
     */
    final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    southPanel.setBorder(BorderFactory.createTitledBorder(""));
    final FindDuplicatesBoldJLabel findLabel = new FindDuplicatesBoldJLabel("Find");
    southPanel.add(findLabel);
    this.findTextField = new FindDuplicatesTextField("", 20);
    southPanel.add(this.findTextField);
    this.matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
    southPanel.add(this.matchCaseCheckBox);
    this.matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
    this.matchCaseCheckBox.setBackground(southPanel.getBackground());
    final FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
    // The mnemonics Alt+I, Alt+M and Alt+C are distinct within this panel.
    findButton.setMnemonic(KeyEvent.VK_I);
    findButton.addActionListener(new FindActionListener());
    southPanel.add(findButton);
    final FindDuplicatesBoldJLabel spacerLabel = new FindDuplicatesBoldJLabel("  |  ");
    southPanel.add(spacerLabel);
    this.commitPendingDataChangesButton = new FindDuplicatesUICommitPendingDataChangesButton();
    this.commitPendingDataChangesButton.setMnemonic(KeyEvent.VK_M);
    this.commitPendingDataChangesButton.addActionListener(new CommitPendingDataChangesActionListener());
    // Starts disabled, so nothing can be committed until something enables it.
    this.commitPendingDataChangesButton.setEnabled(false);
    southPanel.add(this.commitPendingDataChangesButton);
    final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
    closeButton.setMnemonic(KeyEvent.VK_C);
    closeButton.addActionListener(new CloseActionListener());
    southPanel.add(closeButton);
    // The string constraints are the BorderLayout region names.
    add("North", this.northPanelScrollPane);
    add("Center", centerPanel);
    add("South", southPanel);
    setLocation(15, 0);
    /*
     * The next piece of code is to test to see whether the GUI works when a user leaves the dialog
     * open.
     */
    if ( this.parentFrame.inTestGUI )
    {
      final Thread sleepThread = new Thread()
      {
        @Override
        public synchronized void run()
        {
          MatchResultsPanel.this.parentFrame.setCurrentProcessPhase("Testing GUI");
          BossCatSleep.sleep(8000L);
          MessageLogger.showTimedMessage(MatchResultsPanel.this.parentFrame,
              "Closing results screen", "Closing results screen");
          /* Wait 2 seconds before closing dialog. */
          BossCatSleep.sleep(2000L);
          closeButton.doClick();
        }
      };
      sleepThread.start();
    }
    setVisible(true);
    /*
     * If the user has only selected singles to be displayed, but there are actually no singles in
     * the data, display this as an informative message.
     */
    if ( this.matchResultsJTable.getRowCount() == 0
        && mainFormInstance.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()
        && !this.parentFrame.inTestGUI )
    {
      MessageLogger.showMessage(mainFormInstance, "" + "No singleton records exist,"
          + " given the current conversion and matching criteria.\n\n",
          "No Singletons Found", JOptionPane.INFORMATION_MESSAGE);
    }
  } // Constructor

  /**
   * Finds the next cell that contains the find text and selects and scrolls to it. Cells are
   * scanned row by row, left to right, from just after the selected cell to the end of the table.
   * Empty find text does nothing.
   */
  private void findAction()
  {
    if (findTextField.getText().equals(""))
    {
      return;
    }

    int currentPositionRow = matchResultsJTable.getSelectedRow();
    int currentPositionColumn = matchResultsJTable.getSelectedColumn();

    if (currentPositionRow < 0)
    {
      currentPositionRow = 0;
    }

    if (currentPositionColumn < 0)
    {
      currentPositionColumn = 0;
    }

    // Only a selection past the first cell moves the start on by one cell.
    if (currentPositionRow > 0 || currentPositionColumn > 0)
    {
      currentPositionColumn++;

      // Stepping past the last column moves to the start of the next row, and past the last row
      // back to (0,0). For example, with 3 columns and cell (1,2) selected, the search starts at
      // (2,0).
      if (currentPositionColumn >= matchResultsJTable.getColumnCount())
      {
        currentPositionColumn = 0;
        currentPositionRow++;

        if (currentPositionRow >= matchResultsJTable.getRowCount())
        {
          currentPositionRow = 0;
          currentPositionColumn = 0;
        }
      }
    }

    for (int xRow = currentPositionRow; xRow < matchResultsJTable
        .getRowCount(); xRow++)
    {
      for (int xColumn = currentPositionColumn; xColumn < matchResultsJTable
          .getColumnCount(); xColumn++)
      {
        // With match case off, both the cell text and the pattern are upper-cased, so the contains
        // test ignores case.
        final String s = matchCaseCheckBox
            .isSelected() ? matchResultsJTable.getValueAt(xRow, xColumn)
            .toString()
            : matchResultsJTable.getValueAt(xRow, xColumn).toString()
                .toUpperCase();

        if (s.contains(matchCaseCheckBox.isSelected() ? findTextField.getText()
            : findTextField.getText().toUpperCase()))
        {
          currentPositionRow = xRow;
          currentPositionColumn = xColumn;

          // Clearing first leaves exactly the found cell selected.
          matchResultsJTable.clearSelection();

          matchResultsJTable.addRowSelectionInterval(currentPositionRow,
              currentPositionRow);
          matchResultsJTable.addColumnSelectionInterval(currentPositionColumn,
              currentPositionColumn);
          final Rectangle rectangle = matchResultsJTable.getCellRect(
              currentPositionRow, currentPositionColumn, true);
          matchResultsJTable.scrollRectToVisible(rectangle);
          matchResultsJTable.requestFocus();

          return;
        }
      }

      // Only the first row scanned starts part-way along. Later rows start at column 0.
      currentPositionColumn = 0;
    }

    // Reached only when no cell from the start position to the end matched. The search does not
    // wrap back to earlier cells.
    MessageLogger.showTimedMessage(parentFrame, this,
        "Pattern not found.",
        "Pattern not found");
  }

  /**
   * Reads the database model file and keeps the lines for this table. Each line becomes one SQL
   * statement with ${OLD_COLUMN_n} and ${NEW_COLUMN_n} placeholders. Returns false only when the
   * file is missing, unreadable or a directory, and true even when no line matches.
   */
  boolean generateAdditionalSQLFromDatabaseModel(
      final String databaseModelFileName)
  {
    final File databaseModelFile = new File(databaseModelFileName);

    if (!databaseModelFile.exists())
    {
      MessageLogger
          .showMessage(
              this,
              new StringBuilder("File :-\n\n").append(databaseModelFileName)
                  .append("\n\n").append(" does not exist.").toString(),
              BossCatStrings.toTitleCase("File Does Not Exist",
                  SystemPreferences.getDefinedWordBoundaryCharacters()),
              1);
      return false;
    }

    if (!databaseModelFile.canRead())
    {
      MessageLogger
          .showMessage(
              this,
              new StringBuilder("File :-\n\n").append(databaseModelFileName)
                  .append("\n\n").append("exists but cannot be read.")
                  .toString(),
              "File Cannot Be Read", 1);
      return false;
    }

    if (databaseModelFile.isDirectory())
    {
      MessageLogger
          .showMessage(
              this,
              new StringBuilder("File :-\n\n").append(databaseModelFileName)
                  .append("\n\n").append("Is a directory, not a file.")
                  .toString(),
              "Directory Not File", 1);
      return false;
    }

    // Over 128,000,000 bytes the user is only warned. Loading still goes ahead.
    if (databaseModelFile.length() > 128000000L)
    {
      // Warning message only
      MessageLogger
          .showMessage(
              this,
              new StringBuilder("File :-\n\n").append(databaseModelFileName)
                  .append("\n\n").append(" might be too big to load.\n\n")

                  .append("You might wish to view / edit the file with another"
                      + " program, such as a file viewer,")
                  .append("\n")

                  .append("editor or word processor.\n\n")

                  .append("However, ").append("FindDuplicateRecords")
                  .append(" will try to load the file.\n\n")
                  .toString(),
              "Large Equivalents File", 1);
    }

    // Lines beginning with "#" are skipped as comments.
    databaseModelDefinitions = BossCatReadFile
        .readWholeFileIntoStringArrayExceptLinesBeginning(
            databaseModelFileName, new String[]
            {
              "#"
            });

    final ArrayList<String> databaseModelDefinitionsArrayList = new ArrayList<>();

    for (int i = 0; i < databaseModelDefinitions.length; i++)
    {
      // Only lines that start with this table's "SCHEMA.TABLE" followed by a space are kept,
      // compared without regard to case. The trailing space stops HR.EMPLOYEE from also matching
      // HR.EMPLOYEE_EXPENSES.
      if (databaseModelDefinitions[i].toUpperCase()
          .startsWith(new StringBuilder(localSchemaName.toUpperCase()).append(".")
              .append(parentFrame.tableName.toUpperCase()).append(" ").toString()))
      {
        databaseModelDefinitionsArrayList.add(databaseModelDefinitions[i]);
      }
    }

    if (databaseModelDefinitionsArrayList.size() > 0)
    {
      databaseModelDefinitions = BossCatArrays
          .toStringArray(databaseModelDefinitionsArrayList);
    }
    else
    {
      databaseModelDefinitions = new String[0];
    }

    for (int i = 0; i < databaseModelDefinitions.length; i++)
    {

    }

    // These arrays are sized to the matching lines and filled with "" so every entry is an empty
    // string rather than null.
    preActionSQLFromModels = new String[databaseModelDefinitions.length];
    postActionSQLFromModels = new String[databaseModelDefinitions.length];

    Arrays.fill(preActionSQLFromModels, "");
    Arrays.fill(postActionSQLFromModels, "");

    String[] parentTable = new String[databaseModelDefinitions.length];
    // Each model line gets 99 key-column slots. Unused slots stay "", and the first "" marks the
    // end of the list, so a key column can never be an empty name. A list of more than 99 columns
    // makes System.arraycopy throw.
    String[][] parentTableKeyColumns = new String[databaseModelDefinitions.length][99];
    String[] parentTableWhereClause = new String[databaseModelDefinitions.length];
    String[] relationshipType = new String[databaseModelDefinitions.length];
    String[] secondaryTable = new String[databaseModelDefinitions.length];
    secondaryTableKeyColumns = new String[databaseModelDefinitions.length][99];
    String[] secondaryTableWhereClause = new String[databaseModelDefinitions.length];
    String[] secondaryTableAction = new String[databaseModelDefinitions.length];

    Arrays.fill(parentTable, "");

    for (int i = 0; i < parentTableKeyColumns.length; i++)
    {
      Arrays.fill(parentTableKeyColumns[i], "");
    }

    Arrays.fill(parentTableWhereClause, "");
    Arrays.fill(relationshipType, "");
    Arrays.fill(secondaryTable, "");

    for (int i = 0; i < secondaryTableKeyColumns.length; i++)
    {
      Arrays.fill(secondaryTableKeyColumns[i], "");
    }

    Arrays.fill(secondaryTableWhereClause, "");
    Arrays.fill(secondaryTableAction, "");

    // populate the DBRef fields array from the DBRef records in the DBRef file
    for (int i = 0; i < databaseModelDefinitions.length; i++)
    {
      // e.g. HR.EMPLOYEE ( ID_NUMBER ) ( ) MANY_TO_ONE HR.EMPLOYEE_EXPENSES ( ID_NUMBER ) DELETE;

      String s = databaseModelDefinitions[i];

      // Each line is split in this order: parent table, parent key columns, optional parent where
      // clause, relationship type, secondary table, secondary key columns, optional secondary
      // where clause, and the rest as the action. A missing space or bracket makes indexOf return
      // -1 and substring throw.
      parentTable[i] = s.toUpperCase().substring(0, s.indexOf(" ")).trim();

      s = s.substring(s.indexOf(" ")).trim();

      String keyColumnsString = s.substring(s.indexOf("(") + 1,
          s.indexOf(")"));

      String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");

      System.arraycopy(keyColumns, 0, parentTableKeyColumns[i], 0,
          keyColumns.length);

      s = s.substring(s.indexOf(")") + 1).trim();

      // A second bracketed group straight after the key columns is taken as a where clause.
      // Without it the clause stays "".
      if (s.startsWith("("))
      {
        parentTableWhereClause[i] = s.substring(1, s.indexOf(")"));

        s = s.substring(s.indexOf(")") + 1).trim();
      }

      // For the sample line this gives relationship type "MANY_TO_ONE" and secondary table
      // "HR.EMPLOYEE_EXPENSES".
      relationshipType[i] = s.substring(0, s.indexOf(" ")).trim();

      s = s.substring(s.indexOf(" ")).trim();

      secondaryTable[i] = s.substring(0, s.indexOf(" ")).trim();

      s = s.substring(s.indexOf(" ")).trim();

      keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));

      keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");

      System.arraycopy(keyColumns, 0, secondaryTableKeyColumns[i], 0,
          keyColumns.length);

      s = s.substring(s.indexOf(")") + 1).trim();

      if (s.startsWith("("))
      {
        secondaryTableWhereClause[i] = s.substring(1, s.indexOf(")"));

        s = s.substring(s.indexOf(")") + 1).trim();
      }

      secondaryTableAction[i] = s;
    }

    for (int i = 0; i < parentTable.length; i++)
    {
      for (int j = 0; j < parentTableKeyColumns[i].length; j++)
      {
        if (parentTableKeyColumns[i][j].equals(""))
        {
          break;
        }
      }

      for (int j = 0; j < secondaryTableKeyColumns[i].length; j++)
      {
        if (secondaryTableKeyColumns[i][j].equals(""))
        {
          break;
        }
      }
    }

    for (int i = 0; i < parentTable.length; i++)
    {
      // sql stays "" unless both the relationship type and the action match one of the cases
      // below.
      String sql = "";

      // Direct child
      if (relationshipType[i].toUpperCase().equals("ONE_TO_MORE_THAN_ONE")
          || relationshipType[i].toUpperCase().equals("ONE_TO_ONE")
          || relationshipType[i].toUpperCase().equals("ONE_TO_ONE_OR_MORE")
          || relationshipType[i].toUpperCase().equals("MANY_TO_ONE")
          || relationshipType[i].toUpperCase().equals("ONE_TO_ZERO_OR_ONE")
          || relationshipType[i].toUpperCase().equals("MORE_THAN_ONE_TO_ONE")
          || relationshipType[i].toUpperCase()
              .equals("MORE_THAN_ONE_TO_ZERO_OR_ONE")
          || relationshipType[i].toUpperCase()
              .equals("MORE_THAN_ONE_TO_MORE_THAN_ONE"))
      {

        // DELETE builds, for example, "DELETE FROM HR.EMPLOYEE_EXPENSES WHERE ID_NUMBER =
        // ${OLD_COLUMN_1}". The placeholder number is the key's 1-based position in the list.
        if (secondaryTableAction[i].toUpperCase().equals("DELETE"))
        {
          if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
          {
            sql = new StringBuilder("DELETE FROM ").append(secondaryTable[i])
                .append(" WHERE ").toString();
          }
          else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
          {
            sql = new StringBuilder("DELETE FROM ").append(secondaryTable[i])
                .append(" WHERE ").toString();
          }
          else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
          {
            // SQL Server brackets each dotted part, so HR.EMPLOYEE_EXPENSES becomes
            // [HR].[EMPLOYEE_EXPENSES].
            sql = new StringBuilder("DELETE FROM [")
                .append(BossCatStrings.replace(secondaryTable[i], ".", "].["))
                .append("] WHERE ").toString();
          }
          else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
          {
            sql = new StringBuilder("DELETE FROM ").append(secondaryTable[i])
                .append(" WHERE ").toString();
          }
          else if (DatabaseUtilityFunctions
              .isAPostgreSQLDatabase(parentFrame))
          {
            // PostgreSQL quotes each dotted part, so fdrtest.orders becomes "fdrtest"."orders".
            sql = new StringBuilder("DELETE FROM \"").append(BossCatStrings.replace(secondaryTable[i], ".", "\".\""))
                .append("\"").append(" WHERE ").toString();
          }

          for (int j = 0; j < secondaryTableKeyColumns[i].length; j++)
          {
            if (secondaryTableKeyColumns[i][j].equals(""))
            {
              break;
            }

            if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
            {
              sql = new StringBuilder(sql).append("[")
                  .append(secondaryTableKeyColumns[i][j]).append("]")
                  .append(" = ").append("${OLD_COLUMN_").append(j + 1)
                  .append("}").toString();
            }
            else
            {
              sql = new StringBuilder(sql).append(secondaryTableKeyColumns[i][j])
                  .append(" = ").append("${OLD_COLUMN_").append(j + 1)
                  .append("}").toString();
            }

            // " AND " goes only between keys, so it is added only when the next slot is not the ""
            // end marker.
            if (j < secondaryTableKeyColumns[i].length - 1)
            {
              if (!secondaryTableKeyColumns[i][j + 1].equals(""))
              {
                sql = new StringBuilder(sql).append(" AND ").toString();
              }
            }
          }

          // The secondary where clause is appended verbatim, joined to the key conditions with
          // AND.
          if (!secondaryTableWhereClause[i].equals(""))
          {
            sql = new StringBuilder(sql).append(" AND ")
                .append(secondaryTableWhereClause[i]).toString();
          }

          if (relationshipType[i].toUpperCase().equals("MANY_TO_ONE"))
          {
            if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
            {
              sql = new StringBuilder(sql).append(" AND NOT EXISTS (SELECT [")
                  .append(parentTableKeyColumns[i][0])
                  .append("]").append(" FROM ").append("[")
                  .append(parentTable[i])
                  .append("]").append(" WHERE ").toString();
            }
            else
            {
              sql = new StringBuilder(sql).append(" AND NOT EXISTS (SELECT ")
                  .append(parentTableKeyColumns[i][0])
                  .append(" FROM ").append(parentTable[i]).append(" WHERE ")
                  .toString();
            }

            for (int j = 0; j < parentTableKeyColumns[i].length; j++)
            {
              if (parentTableKeyColumns[i][j].equals(""))
              {
                break;
              }

              if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
              {
                sql = new StringBuilder(sql).append("[")
                    .append(parentTableKeyColumns[i][j]).append("]")
                    .append(" = ").append("${OLD_COLUMN_").append(j + 1)
                    .append("}").toString();
              }
              else
              {
                sql = new StringBuilder(sql).append(parentTableKeyColumns[i][j])
                    .append(" = ").append("${OLD_COLUMN_").append(j + 1)
                    .append("}").toString();
              }

              if (j < parentTableKeyColumns[i].length - 1)
              {
                if (!parentTableKeyColumns[i][j + 1].equals(""))
                {
                  sql = new StringBuilder(sql).append(" AND ").toString();
                }
              }
            }

            sql = new StringBuilder(sql).append(")").toString();
          }
        }
        else if (secondaryTableAction[i].toUpperCase().startsWith("UPDATE"))
        {
          if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE ").append(secondaryTable[i])
                .append(" SET ").toString();
          }
          else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE ").append(secondaryTable[i])
                .append(" SET ").toString();
          }
          else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE [")
                .append(BossCatStrings.replace(secondaryTable[i], ".", "].["))
                .append("] SET ").toString();
          }
          else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE ").append(secondaryTable[i])
                .append(" SET ").toString();
          }
          else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE \"").append(BossCatStrings.replace(secondaryTable[i], ".", "\".\""))
                .append("\"").append(" SET ").toString();
          }

          // update the key columns of the secondary table
          for (int j = 0; j < secondaryTableKeyColumns[i].length; j++)
          {
            if (secondaryTableKeyColumns[i][j].equals(""))
            {
              break;
            }

            if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
            {
              sql = new StringBuilder(sql).append("[")
                  .append(secondaryTableKeyColumns[i][j]).append("]")
                  .append(" = ").append("${NEW_COLUMN_").append(j + 1)
                  .append("}").toString();
            }
            else
            {
              sql = new StringBuilder(sql).append(secondaryTableKeyColumns[i][j])
                  .append(" = ").append("${NEW_COLUMN_").append(j + 1)
                  .append("}").toString();
            }

            if (j < secondaryTableKeyColumns[i].length - 1)
            {
              if (!secondaryTableKeyColumns[i][j + 1].equals(""))
              {
                sql = new StringBuilder(sql).append(", ").toString();
              }
            }
          }

          sql = new StringBuilder(sql).append(" WHERE ").toString();

          for (int j = 0; j < secondaryTableKeyColumns[i].length; j++)
          {
            if (secondaryTableKeyColumns[i][j].equals(""))
            {
              break;
            }

            if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
            {
              sql = new StringBuilder(sql).append("[")
                  .append(secondaryTableKeyColumns[i][j]).append("]")
                  .append(" = ").append("${OLD_COLUMN_")
                  .append(j + 1).append("}")
                  .toString();
            }
            else
            {
              sql = new StringBuilder(sql).append(secondaryTableKeyColumns[i][j])
                  .append(" = ").append("${OLD_COLUMN_")
                  .append(j + 1).append("}")
                  .toString();
            }

            if (j < secondaryTableKeyColumns[i].length - 1)
            {
              if (!secondaryTableKeyColumns[i][j + 1].equals(""))
              {
                sql = new StringBuilder(sql).append(" AND ").toString();
              }
            }
          }

          if (!secondaryTableWhereClause[i].equals(""))
          {
            sql = new StringBuilder(sql).append(" AND ")
                .append(secondaryTableWhereClause[i]).toString();
          }
        }

        // Statements written to a file get a batch terminator: \p\g for Ingres and MySQL, GO for
        // SQL Server, / for Oracle and ; for PostgreSQL.
        if (isWriteSQLToFile)
        {
          if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append("\n\\p\\g\n").toString();
          }
          else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append("\nGO\n").toString();
          }
          else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append("\n\\p\\g\n").toString();
          }
          else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append("\n/\n").toString();
          }
          else if (DatabaseUtilityFunctions
              .isAPostgreSQLDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append(";\n").toString();
          }
        }

        // The same index i is used in both arrays, so each model line fills at most one of
        // preActionSQLFromModels[i] and postActionSQLFromModels[i]. The other stays "". ONE_TO_*
        // types go to the pre-action array and MORE_THAN_ONE_TO_*, ONE_OR_MORE_TO_* and
        // MANY_TO_ONE types go to the post-action array.
        if (relationshipType[i].toUpperCase().equals("ONE_TO_MORE_THAN_ONE")
            || relationshipType[i].toUpperCase().equals("ONE_TO_ONE")
            || relationshipType[i].toUpperCase().equals("ONE_TO_ONE_OR_MORE")
            || relationshipType[i].toUpperCase().equals("ONE_TO_ZERO_OR_ONE"))
        {
          preActionSQLFromModels[i] = sql;
        }
        else if (relationshipType[i].toUpperCase()
            .equals("MORE_THAN_ONE_TO_ONE")
            || relationshipType[i].toUpperCase().equals("MANY_TO_ONE")
            || relationshipType[i].toUpperCase()
                .equals("MORE_THAN_ONE_TO_ONE_OR_MORE")
            || relationshipType[i].toUpperCase()
                .equals("MORE_THAN_ONE_TO_ZERO_OR_ONE")
            || relationshipType[i].toUpperCase()
                .equals("MORE_THAN_ONE_TO_MORE_THAN_ONE")
            || relationshipType[i].toUpperCase().equals("ONE_OR_MORE_TO_ONE")
            || relationshipType[i].toUpperCase()
                .equals("ONE_OR_MORE_TO_ONE_OR_MORE")
            || relationshipType[i].toUpperCase()
                .equals("ONE_OR_MORE_TO_ZERO_OR_ONE")
            || relationshipType[i].toUpperCase()
                .equals("ONE_OR_MORE_TO_MORE_THAN_ONE"))
        {
          postActionSQLFromModels[i] = sql;
        }
      }
    }

    return true;
  }

  /**
   * Loads a sectioned SQL file into the six fields and returns true only when all six section
   * markers were found. A missing, unreadable or directory path returns false before the fields
   * are touched.
   */
  boolean openAdditionalSQLFileAction(final String additionalSQLFileName)
  {
    String[] additionalSQL;
    final File additionalSQLFile = new File(additionalSQLFileName);
    if (!additionalSQLFile.exists())
    {
      // Check if the File exists.
      MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + " does not exist.", BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
      return false;
    }
    else
      if (!additionalSQLFile.canRead())
      {
        // Check if the File is readable.
        MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
        return false;
      }
      else
        if (additionalSQLFile.isDirectory())
        {
          // Check if the File is a directory rather than a file.
          MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE);
          return false;
        }
        else
          if (additionalSQLFile.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
          {
            // Check that the file size is not too big - larger than 128Mb.
            MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + " might be too big to load.\n\n" + "You might wish to view / edit the file with another program, such as a file viewer,\n" + "editor or word processor.\n\n" + "However, " + "FindDuplicateRecords" + " will try to load the file.\n\n", "Large Equivalents File", JOptionPane.INFORMATION_MESSAGE);
          }
    additionalSQL = BossCatReadFile.readWholeFileIntoStringArray(additionalSQLFileName);
    boolean isBeforeMasterPresent = false;
    boolean isBeforeSlavePresent = false;
    boolean isBeforeMergePresent = false;
    boolean isAfterMasterPresent = false;
    boolean isAfterSlavePresent = false;
    boolean isAfterMergePresent = false;
    // Cleared before parsing so no text from a previously loaded file carries over into this one.
    this.beforeMasterSQL = "";
    this.beforeSlaveSQL = "";
    this.beforeMergeSQL = "";
    this.afterMasterSQL = "";
    this.afterSlaveSQL = "";
    this.afterMergeSQL = "";
    // Markers are matched after trim, so indented markers still count. Lines before the first
    // marker, or outside any section, are ignored.
    for (int i = 0; i < additionalSQL.length; i++)
    {
      if (additionalSQL[i].trim().equals(":BEFORE_MASTER"))
      {
        isBeforeMasterPresent = true;
        i++;
        // A section runs until its own successor marker only, so the six markers must appear in
        // the fixed order BEFORE_MASTER, BEFORE_SLAVE, BEFORE_MERGE, AFTER_MASTER, AFTER_SLAVE,
        // AFTER_MERGE. A marker out of sequence is kept as SQL text of the section above it.
        while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":BEFORE_SLAVE"))
        {
          this.beforeMasterSQL += additionalSQL[i] + "\n";
          i++;
        }
        // Step back onto the marker line so the for loop's i++ lands on it and the next branch
        // sees it. Without this the following section header would be skipped. If no successor
        // marker exists, the section runs to end of file and the loop then ends.
        i--;
      }
      else
        if (additionalSQL[i].trim().equals(":BEFORE_SLAVE"))
        {
          isBeforeSlavePresent = true;
          i++;
          while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":BEFORE_MERGE"))
          {
            this.beforeSlaveSQL += additionalSQL[i] + "\n";
            i++;
          }
          i--;
        }
        else
          if (additionalSQL[i].trim().equals(":BEFORE_MERGE"))
          {
            isBeforeMergePresent = true;
            i++;
            while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":AFTER_MASTER"))
            {
              this.beforeMergeSQL += additionalSQL[i] + "\n";
              i++;
            }
            i--;
          }
          else
            if (additionalSQL[i].trim().equals(":AFTER_MASTER"))
            {
              isAfterMasterPresent = true;
              i++;
              while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":AFTER_SLAVE"))
              {
                this.afterMasterSQL += additionalSQL[i] + "\n";
                i++;
              }
              i--;
            }
            else
              if (additionalSQL[i].trim().equals(":AFTER_SLAVE"))
              {
                isAfterSlavePresent = true;
                i++;
                while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":AFTER_MERGE"))
                {
                  this.afterSlaveSQL += additionalSQL[i] + "\n";
                  i++;
                }
                i--;
              }
              else
                if (additionalSQL[i].trim().equals(":AFTER_MERGE"))
                {
                  isAfterMergePresent = true;
                  i++;
                  // AFTER_MERGE is the last section: everything to end of file belongs to it, and
                  // the break stops any further marker matching.
                  while (i < additionalSQL.length)
                  {
                    this.afterMergeSQL += additionalSQL[i] + "\n";
                    i++;
                  }
                  break;
                }
    }
    // All six markers are required, but an empty section is allowed. A marker that is present with
    // no lines under it still counts as OK.
    if (!(isBeforeMasterPresent && isBeforeSlavePresent && isBeforeMergePresent && isAfterMasterPresent && isAfterSlavePresent && isAfterMergePresent))
    {
      String errorMsg = ":BEFORE_MASTER is " + (isBeforeMasterPresent ? "OK" : "Missing") + "\n";
      errorMsg += ":BEFORE_SLAVE is " + (isBeforeSlavePresent ? "OK" : "Missing") + "\n";
      errorMsg += ":BEFORE_MERGE is " + (isBeforeMergePresent ? "OK" : "Missing") + "\n";
      errorMsg += ":AFTER_MASTER is " + (isAfterMasterPresent ? "OK" : "Missing") + "\n";
      errorMsg += ":AFTER_SLAVE is " + (isAfterSlavePresent ? "OK" : "Missing") + "\n";
      errorMsg += ":AFTER_MERGE is " + (isAfterMergePresent ? "OK" : "Missing") + "\n";
      MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + "Is missing one or more required SECTIONS.\n\n" + errorMsg, "Additional SQL File Is Incomplete", JOptionPane.INFORMATION_MESSAGE);
      return false;
    }
    // Each line was appended with "\n"; trimming drops the leading and trailing blank lines. For
    // example, lines ":BEFORE_MASTER", "", "A", "B", ":BEFORE_SLAVE" give beforeMasterSQL "A\nB".
    this.beforeMasterSQL = this.beforeMasterSQL.trim();
    this.beforeSlaveSQL = this.beforeSlaveSQL.trim();
    this.beforeMergeSQL = this.beforeMergeSQL.trim();
    this.afterMasterSQL = this.afterMasterSQL.trim();
    this.afterSlaveSQL = this.afterSlaveSQL.trim();
    this.afterMergeSQL = this.afterMergeSQL.trim();
    return true;
    // If we have got this far, then the Additional SQL File has been loaded
    // successfully.
  };

  private void setCommitButtonEnabledOrDisabled()
  {
    // Commit is enabled exactly when at least one record has a pending change. The merge row set
    // is not consulted.
    commitPendingDataChangesButton.setEnabled(!matchResultsJTable.pendingChangesHashMap.isEmpty());
  }

  void deleteRecordNumber(final long currentRecordNumber)
  {
    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
    {
      System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to delete record : " + currentRecordNumber + ".");
    }
    // Overwrites a pending MERGE_ROW for this record if one exists.
    matchResultsJTable.pendingChangesHashMap.put(currentRecordNumber, "DELETE_ROW");
    this.setCommitButtonEnabledOrDisabled();
  }

  void unDeleteRecordNumber(final long currentRecordNumber)
  {
    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
    {
      System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unDelete record : " + currentRecordNumber + ".");
    }
    // Removes any pending change for the record, including a MERGE_ROW.
    matchResultsJTable.pendingChangesHashMap.remove(currentRecordNumber);
    this.setCommitButtonEnabledOrDisabled();
  }

  void mergeRecordNumber()
  {
    // The selected row is taken to be inside a group whose last row has "Merged" in column 0. The
    // scan moves down to that row.
    int i = matchResultsJTable.getSelectedRow();
    // First find the "Merged" row that ends the selected group.
    while (i < matchResultsJTable.getRowCount())
    {
      if (matchResultsJTable.getValueAt(i, 0).equals("Merged"))
      {
        break;
      }
      else
      {
        i++;
      }
    }
    // Record the Merge against that row, then mark each record above it in the group.
    matchResultsJTable.pendingMergesHashSet.add(i);
    i--;
    // Walks upward through the group and stops at the previous group's "Merged" row, a blank
    // separator row, or the top of the table.
    while (i >= 0)
    {
      if (matchResultsJTable.getValueAt(i, 0).equals("Merged") || matchResultsJTable.getValueAt(i, 0).equals(""))
      {
        break;
      }
      else
      {
        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
        {
          System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to merge record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
        }
        // Column 0 must parse as a long here. put replaces any DELETE_ROW already pending for the
        // same record with MERGE_ROW.
        matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()), "MERGE_ROW");
      }
      i--;
    }
    this.setCommitButtonEnabledOrDisabled();
  }

  void unMergeRecordNumber()
  {
    int i = matchResultsJTable.getSelectedRow();
    // First find the "Merged" row that ends the selected group.
    while (i < matchResultsJTable.getRowCount())
    {
      if (matchResultsJTable.getValueAt(i, 0).equals("Merged"))
      {
        break;
      }
      else
      {
        i++;
      }
    }
    // Drop the Merge recorded against that row, then unmark each record above it in the group.
    matchResultsJTable.pendingMergesHashSet.remove(i);
    i--;
    while (i >= 0)
    {
      if (matchResultsJTable.getValueAt(i, 0).equals("Merged") || matchResultsJTable.getValueAt(i, 0).equals(""))
      {
        break;
      }
      else
      {
        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
        {
          System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unMerge record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
        }
        // remove drops whatever change is pending for the record, so a DELETE_ROW set after
        // merging is cleared as well.
        matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()));
      }
      i--;
    }
    this.setCommitButtonEnabledOrDisabled();
  }

  int deleteSlaveRecordsInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int deletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      // Skips blank rows, row 0, and any row directly below a blank row. The first record of each
      // group is therefore never treated as a slave here.
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("") && (selectedRows[i] > 0) && (selectedRows[i] > 0 ? !matchResultsJTable.getValueAt(selectedRows[i] - 1, 0).toString().equals("") : true))
      {
        // Records that already have a pending change are left untouched, so a MERGE_ROW is not
        // overwritten. The returned count includes only newly marked records.
        if (this.isCurrentRowASlave(selectedRows[i]) && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && !matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to delete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()), "DELETE_ROW");
          this.setCommitButtonEnabledOrDisabled();
          deletedRecordCount++;
        }
      }
    }
    return deletedRecordCount;
  }

  int deleteMasterRecordsInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int deletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("") && !matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
      {
        // The role is decided by isCurrentRowAMaster alone. Non-numeric column 0 values and
        // records already pending are skipped.
        if (this.isCurrentRowAMaster(selectedRows[i]) && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && !matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to delete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()), "DELETE_ROW");
          this.setCommitButtonEnabledOrDisabled();
          deletedRecordCount++;
        }
      }
    }
    return deletedRecordCount;
  }

  int unDeleteSlaveRecordsInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int unDeletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("") && (selectedRows[i] > 0) && (selectedRows[i] > 0 ? !matchResultsJTable.getValueAt(selectedRows[i] - 1, 0).toString().equals("") : true))
      {
        // Only records with a pending entry are counted. Removing the entry also clears a
        // MERGE_ROW, since the map does not tell the two kinds apart.
        if (this.isCurrentRowASlave(selectedRows[i]) && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unDelete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()));
          this.setCommitButtonEnabledOrDisabled();
          unDeletedRecordCount++;
        }
      }
    }
    return unDeletedRecordCount;
  }

  int unDeleteMasterRecordsInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int unDeletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("") && !matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
      {
        // Clears any pending entry for a master record, whether it is DELETE_ROW or MERGE_ROW.
        if (this.isCurrentRowAMaster(selectedRows[i]) && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unDelete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()));
          this.setCommitButtonEnabledOrDisabled();
          unDeletedRecordCount++;
        }
      }
    }
    return unDeletedRecordCount;
  }

  /*
   * Deletes ALL entries shown that contain information.. I.e. Master and Slave / Duplicate.
   */
  int deleteDuplicatesInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int deletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
      {
        // Any numeric record is marked whatever its role. Records already pending keep their
        // existing change.
        if (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && !matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to delete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()), "DELETE_ROW");
          this.setCommitButtonEnabledOrDisabled();
          deletedRecordCount++;
        }
      }
    }
    return deletedRecordCount;
  }

  /*
   * UnDeletes ALL entries shown that contain information.. I.e. Master and Slave / Duplicate.
   */
  int unDeleteDuplicatesInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int unDeletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
      {
        // Removes any pending change, delete or merge, for each numeric record in the selection.
        // The return value is how many were removed.
        if (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unDelete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()));
          this.setCommitButtonEnabledOrDisabled();
          unDeletedRecordCount++;
        }
      }
    }
    return unDeletedRecordCount;
  }

    /*
    Put in a marker to the hashmap showing that you want to merge this record.
    */

    int mergeDuplicatesInSelection(){
        // The selected indices and getValueAt both use view order, so sorting the table does not
        // mix up rows.
        int[] selectedRows = matchResultsJTable.getSelectedRows();
        int mergedRecordCount = 0;
        for (int i = 0; i < selectedRows.length; i++){
            // A selected "Merged" row is registered, so the commit writes it.
            if (matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("Merged")) {
                matchResultsJTable.pendingMergesHashSet.add(selectedRows[i]);
            }
            // The blank test and parsesToLong must run before Long.valueOf. Short-circuiting stops
            // a blank or "Merged" cell from reaching it and throwing NumberFormatException. A
            // record that already has any marker is skipped, so a pending delete never becomes a
            // merge and the count holds only new markers.
            if ((!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
                    && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())) && !(matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))){
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()){
                    // Console trace only when the debug menu item is ticked; it has no effect on
                    // the map.
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to merge record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()), "MERGE_ROW");
                // Re-evaluated after every change so the commit button follows the map's current
                // contents.
                setCommitButtonEnabledOrDisabled();
                mergedRecordCount = mergedRecordCount + 1;
            }
        }
        return mergedRecordCount;
    }

    /*
    Remove the pending marker from the hashmap for each selected record that has one.
    */

    int unMergeDuplicatesInSelection(){
        int[] selectedRows = matchResultsJTable.getSelectedRows();
        int unMergedRecordCount = 0;
        for (int i = 0; i < selectedRows.length; i++){
            matchResultsJTable.pendingMergesHashSet.remove(selectedRows[i]);
            // Only the key is tested, so this removes whatever marker the record has, merge or
            // delete alike. The return value is how many markers were removed.
            if ((!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
                    && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())) && (matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))){
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()){
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to unMerge record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()));
                setCommitButtonEnabledOrDisabled();
                unMergedRecordCount = unMergedRecordCount + 1;
            }
        }
        return unMergedRecordCount;
    }

    //we ignore master records.
    //if the current row is a detail record (slave) then check if the previous one was a master.
    private int deleteAllSlaveRecordsInDisplay() {
        int deletedRecordCount = 0;

        //start on row 1 so you don't try to do something with the row UP on the first row of a JTable.

        for (int i = 1; i < matchResultsJTable.getRowCount(); i++) {
            // The row above must be non-blank and this row must not be "Merged". Together with
            // isCurrentRowASlave, only the second and later numbered rows of a group qualify.
            // Example: rows "", 101, 102, 103, "Merged" give slaves 102 and 103. 101 is the
            // master, and "Merged" fails the number test.
            if ((!matchResultsJTable.getValueAt(i, 0).toString().equals("")) && ((i <= 0) || (!matchResultsJTable.getValueAt(i - 1, 0).toString().equals("") && !matchResultsJTable.getValueAt(i, 0).toString().equals("Merged")))) {
                //If all of the above are fine then perform the delete action only for the detail records. So ignore header ones.
                if (isCurrentRowASlave(i) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString())) && !(matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))) {
                    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to delete record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
                    }
                    matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()), "DELETE_ROW");
                    setCommitButtonEnabledOrDisabled();
                    deletedRecordCount = deletedRecordCount + 1;
                }
            }
        }
        return deletedRecordCount;
    }

    /**
     * Marks every row whose first cell is a record number, masters and slaves alike, with no
     * grouping test. Existing markers are left as they are.
     */
    private int deleteAllSingletonRecords() {
        int deletedRecordCount = 0;

        for (int i = 0; i < matchResultsJTable.getRowCount(); i++) {
            if ((!matchResultsJTable.getValueAt(i, 0).toString().equals("")) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString())) && !(matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))) {
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to delete record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()), "DELETE_ROW");
                setCommitButtonEnabledOrDisabled();
                deletedRecordCount = deletedRecordCount + 1;
            }
        }
        return deletedRecordCount;
    }

    private int deleteAllSingletonRecordsInSelection() {
        int[] selectedRows = matchResultsJTable.getSelectedRows();
        int deletedRecordCount = 0;


        for (int i = 0; i < selectedRows.length; i++){
            // Same tests as the whole-table pass, limited to the selected rows.
            if ((!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("")) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())) && !(matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))){
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()){
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to delete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()), "DELETE_ROW");
                setCommitButtonEnabledOrDisabled();
                deletedRecordCount = deletedRecordCount + 1;
            }
        }
        return deletedRecordCount;
    }

    private int unDeleteAllSingletonRecordsInSelection() {
        int[] selectedRows = matchResultsJTable.getSelectedRows();
        int deletedRecordCount = 0;

        for (int i = 0; i < selectedRows.length; i++) {
            // Removes any marker the record has, not only "DELETE_ROW".
            if ((!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("")) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())) && (matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))) {
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to unDelete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()));
                setCommitButtonEnabledOrDisabled();
                deletedRecordCount = deletedRecordCount + 1;
            }
        }
        return deletedRecordCount;
    }

    private int unDeleteAllSingletonRecords() {
        int deletedRecordCount = 0;

        for (int i = 0; i < matchResultsJTable.getRowCount(); i++) {
            if ((!matchResultsJTable.getValueAt(i, 0).toString().equals("")) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString())) && (matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))) {
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to unDelete record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()));
                setCommitButtonEnabledOrDisabled();
                deletedRecordCount = deletedRecordCount + 1;
            }
        }
        return deletedRecordCount;
    }

    //Go through all the master rows in the display and put in a delete command for each, unless that command already exists in the hashmap. (just ignore these ones already marked.)
    private int deleteAllMasterRecordsInDisplay() {
        int deletedRecordCount = 0;

        for (int i = 0; i < matchResultsJTable.getRowCount(); i++) {
            // Blank and "Merged" rows are filtered here because isCurrentRowAMaster does not look
            // at the row itself.
            if (! ((matchResultsJTable.getValueAt(i, 0).toString().equals(""))
                    || (matchResultsJTable.getValueAt(i, 0).toString().equals(""))
                    || (matchResultsJTable.getValueAt(i, 0).toString().equals("Merged")))) {
                //If all of the above are fine then perform the delete action only for the header records. So ignore detail ones.
                if (isCurrentRowAMaster(i) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString())) && !(matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))) {
                    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to delete record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
                    }
                    matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()), "DELETE_ROW");
                    setCommitButtonEnabledOrDisabled();
                    deletedRecordCount = deletedRecordCount + 1;
                }
            }
        }
        return deletedRecordCount;
    }

    //Go through all the slave rows in the display and remove their pending commands from the hashmap.
    private int unDeleteAllSlaveRecordsInDisplay() {
        int deletedRecordCount = 0;

        for (int i = 1; i < matchResultsJTable.getRowCount(); i++) {
            if ((!matchResultsJTable.getValueAt(i, 0).toString().equals("")) && ((i <= 0) || (!matchResultsJTable.getValueAt(i - 1, 0).toString().equals("") && !matchResultsJTable.getValueAt(i, 0).toString().equals("Merged")))) {
                //If all of the above are fine then perform the undelete action only for the detail records. So ignore header ones.
                if (isCurrentRowASlave(i) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString())) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()) && (matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()))))) {
                    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to unDelete record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
                    }
                    matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()));
                    setCommitButtonEnabledOrDisabled();
                    deletedRecordCount = deletedRecordCount + 1;
                }
            }
        }
        return deletedRecordCount;
    }

    //A row is a slave when both it and the row above it hold record numbers.
    private boolean isCurrentRowASlave(int row) {
        // row > 0 guards the lookup of row - 1. A row directly below "Merged" or below a blank is
        // never a slave, since neither parses as a number.
        if ((row > 0) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(row - 1, 0).toString())) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(row, 0).toString()))) {
            return true;
        } else {
            return false;
        }
    }

    //A row is a master when it is the first row of the table or the row above it is blank.
    private boolean isCurrentRowAMaster(int row) {
        // Only the row above is tested, so row 0 is always a master and a blank or "Merged" row
        // right after a blank would count too. Callers screen those out themselves.
        if (!((row != 0) && (!matchResultsJTable.getValueAt(row - 1, 0).toString().equals("")))) {
            return true;
        } else {
            return false;
        }
    }

    //Go through all the master rows in the display and remove their pending commands from the hashmap.
    private int unDeleteAllMasterRecordsInDisplay() {
        int deletedRecordCount = 0;

        for (int i = 0; i < matchResultsJTable.getRowCount(); i++) {
            // Master test and marker test are combined in one condition, so a master without a
            // marker is passed over silently.
            if ((!matchResultsJTable.getValueAt(i, 0).toString().equals(""))
                    && (!matchResultsJTable.getValueAt(i, 0).toString().equals(""))
                    && (!matchResultsJTable.getValueAt(i, 0).toString().equals("Merged"))
                    && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()) && isCurrentRowAMaster(i) && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()) && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()))))){
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to unDelete record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()));
                setCommitButtonEnabledOrDisabled();
                deletedRecordCount = deletedRecordCount + 1;
            }
        }
        return deletedRecordCount;
    }

    private int deleteAllDuplicatesInDisplay() {
        int deletedRecordCount = 0;

        for (int i = 0; i < matchResultsJTable.getRowCount(); i++){
            // Every numbered row, master or slave, gets a delete marker unless it already has one
            // of either kind.
            if (!(matchResultsJTable.getValueAt(i, 0).toString().equals(""))
                    && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()))
                    && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()))
                    && !(matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))) {
                //If all of the above are found to be positive then delete the row.
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to delete record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()), "DELETE_ROW");
                setCommitButtonEnabledOrDisabled();
                deletedRecordCount = deletedRecordCount + 1;
            }
        }
        return deletedRecordCount;
    }

    private int unDeleteAllDuplicatesInDisplay() {
        // Clears every pending marker of either kind, whatever rows they belong to. The count is
        // the map size before clearing.
        int unDeleteRecordCount = matchResultsJTable.pendingChangesHashMap.size();
        matchResultsJTable.pendingChangesHashMap.clear();
        setCommitButtonEnabledOrDisabled();
        return unDeleteRecordCount;
    }

    private int mergeAllDuplicatesInDisplay() {
        int mergedRecordCount = 0;

        for (int i = 0; i < matchResultsJTable.getRowCount(); i++){
            // Each "Merged" row is registered too, as mergeRecordNumber does, so the commit
            // writes it.
            if (matchResultsJTable.getValueAt(i, 0).toString().equals("Merged")) {
                matchResultsJTable.pendingMergesHashSet.add(i);
            }
            // Every numbered row gets a merge marker unless it already has one, so rows pending
            // deletion stay pending deletion.
            if (!(matchResultsJTable.getValueAt(i, 0).toString().equals(""))
                    && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()))
                    && (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()))
                    && !(matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))){
                //If all of the above are found to be positive then merge the row.
                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected()){
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Preparing to merge record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
                }
                matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()), "MERGE_ROW");
                setCommitButtonEnabledOrDisabled();
                mergedRecordCount = mergedRecordCount + 1;
            }
        }
        return mergedRecordCount;
    }

    private int unMergeAllDuplicatesInDisplay() {
        // Same as unDeleteAllDuplicatesInDisplay: pending deletes are dropped along with merges.
        int unMergedRecordCount = matchResultsJTable.pendingChangesHashMap.size();
        matchResultsJTable.pendingChangesHashMap.clear();
        matchResultsJTable.pendingMergesHashSet.clear();
        setCommitButtonEnabledOrDisabled();
        return unMergedRecordCount;
    }

    //transfers the values in the selected cells of the selected row to the next "Merged" record below it.
    private void transferSelectedValuesToMergedRecord() {
        //Loop down from the selected row until you find the one that is hard-coded to "Merged", this is the one you want to merge your values into.

        int selectedRow = matchResultsJTable.getSelectedRow();
        // The search starts on the row below the selection and stops at the first "Merged" row. If
        // none follows, nothing is copied.
        rowloop:
        for (int i = selectedRow + 1; i < matchResultsJTable.getRowCount(); i++){
            //If we have found the Merged record, then transfer the values in the columns of the currently selected row to this record.
            if ((matchResultsJTable.getValueAt(i, 0).toString().equals("Merged"))){
                // Column 0 is skipped so the target keeps its "Merged" label and the source's
                // record number is not copied.
                for(int j = 1; j < matchResultsJTable.getColumnCount(); j++) {
                    //If a cell is selected then transfer its contents to the merged record.
                    if (matchResultsJTable.isCellSelected(selectedRow, j)) {
                        // Only cells the user selected in the source row are copied; the target's
                        // other columns keep their values.
                        matchResultsJTable.setValueAt(matchResultsJTable.getValueAt(selectedRow, j), i, j);
                    }
                }
                break rowloop;
            }
        }
    }

    //transfers everything in the selected row to the next "Merged" record below it.
    private void transferAllValuesToMergedRecord() {
        //Loop down from the selected row until you find the one that is hard-coded to "Merged", this is the one you want to merge your values into.
        //You will not transfer the contents of the first column, because that is meaningless.
        int selectedRow = matchResultsJTable.getSelectedRow();
        rowloop:
        for (int i = selectedRow + 1; i < matchResultsJTable.getRowCount(); i++){
            //If we have found the Merged record, then transfer to this record the value of every column in the current row.
            if ((matchResultsJTable.getValueAt(i, 0).toString().equals("Merged"))){
                for(int j = 1; j < matchResultsJTable.getColumnCount(); j++) {
                    // Every column from 1 on is overwritten, blank source cells included.
                    matchResultsJTable.setValueAt(matchResultsJTable.getValueAt(selectedRow, j), i, j);
                }
                break rowloop;
            }
        }
    }

    private void processException(Exception exception){
        // The exception is printed and recorded as a failure, so the caller does not commit.
        exception.printStackTrace();
        returnSQLString = String.valueOf(exception);
        isWasChangesSuccessfull = false;
        errorText = "An error occurred whilst preparing or executing source file changes.\n\n";
        errorTitle = ERROR_CHANGING_SOURCE_FILE;
    }

    private long getCurrentRecordNumber(){
        return currentRecordRowAddress;
    }

    private long gatherDetailsAboutCurrentRow() {
        // getSelectedRow returns -1 when nothing is selected.
        if (matchResultsJTable.getSelectedRow() < 0){
            return -1;
        }
        String selectedRecordIDString = matchResultsJTable.getValueAt(matchResultsJTable.getSelectedRow(), 0).toString();
        // Any other non-numeric text here makes parseLong throw NumberFormatException.
        if (!(selectedRecordIDString.equals("")) && !(selectedRecordIDString.equals("Merged"))) {
            return Long.parseLong(selectedRecordIDString);
        }
        // -1 also covers blank and "Merged" rows, so callers cannot tell them apart from no
        // selection.
        return -1;
    }

	
	/**
	 * Popup menu (right-click) options relevant to the 'row' clicked and the current data set, these menus will differ depending upon the current data set.
	 * e.g. some menu options may or may not be displayed based upon various other outcomes and options selected.
	 * @return final menu
	 */
	private JPopupMenu formOptionsPopupMenu(){
		
		// Returns null while the results are stale, so callers must check for null before showing
		// the menu.
		if (isResultsOutOfDate){
			return null;
		}
		
		// Recomputed before any item is built, so the pending-change checks below test the row
		// that is selected when the menu opens.
		currentRecordRowAddress = gatherDetailsAboutCurrentRow();

		// The class loader of this panel is used to resolve the icon resource paths.
		ClassLoader classLoader = getClass().getClassLoader();

		JPopupMenu popupMenu = new JPopupMenu();
		// The filter items make sense only when there is more than one matching group.
		if (parentFrame.getMatchingGroups() > 1){
			FindDuplicatesJMenuItem filterResultsRecordsMenuItem = new FindDuplicatesJMenuItem("Filter Results Records");
			filterResultsRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			filterResultsRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/FilterResultsRecords16.gif"));
			popupMenu.add(filterResultsRecordsMenuItem);
			filterResultsRecordsMenuItem.addActionListener(parentFrame.new FilterResultsRecordsActionListener());
			popupMenu.add(new FindDuplicatesMenuSeparator());
			FindDuplicatesJMenuItem removeResultsRecordsFiltersMenuItem = new FindDuplicatesJMenuItem("Remove Results Records Filter(s)");
			removeResultsRecordsFiltersMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			removeResultsRecordsFiltersMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveResultsRecordsFilters16.gif"));
			popupMenu.add(removeResultsRecordsFiltersMenuItem);
			removeResultsRecordsFiltersMenuItem.addActionListener(parentFrame.new RemoveResultsRecordsFiltersActionListener());
			// "Remove" is shown at all times but is enabled only while at least one results filter
			// exists.
			removeResultsRecordsFiltersMenuItem.setEnabled(parentFrame.isResultsRecordFiltersExist());
			popupMenu.add(new FindDuplicatesMenuSeparator());
		}
		
		// With fewer than two rows, only the external editor, commit and close items can appear.
		if (matchResultsJTable.getRowCount() > 1){
			FindDuplicatesJMenuItem findMenuItem = new FindDuplicatesJMenuItem("Find");
			findMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			findMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Find16.gif"));
			popupMenu.add(findMenuItem);
			findMenuItem.addActionListener(new FindFieldActionListener());
			popupMenu.add(new FindDuplicatesMenuSeparator());
			FindDuplicatesJMenu selectUnSelectMenu = new FindDuplicatesJMenu("Select/UnSelect");
			selectUnSelectMenu.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			popupMenu.add(selectUnSelectMenu);
			FindDuplicatesJMenuItem selectSelectedColumnsMenuItem = new FindDuplicatesJMenuItem("Select Highlighted Columns");
			selectSelectedColumnsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			selectSelectedColumnsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectHighlightedColumns16.gif"));
			selectUnSelectMenu.add(selectSelectedColumnsMenuItem);
			selectSelectedColumnsMenuItem.addActionListener(new SelectHighlightedColumnsMenuItemListener());
			selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
			FindDuplicatesJMenuItem selectSelectedRowsMenuItem = new FindDuplicatesJMenuItem("Select Highlighted Rows");
			selectSelectedRowsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			selectSelectedRowsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectHighlightedRows16.gif"));
			selectUnSelectMenu.add(selectSelectedRowsMenuItem);
			selectSelectedRowsMenuItem.addActionListener(new SelectHighlightedRowsMenuItemListener());
			// Master and slave selection is hidden in singleton-only mode.
			if (!parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()){
				selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
				FindDuplicatesJMenuItem selectSelectedSlaveRowsMenuItem = new FindDuplicatesJMenuItem("Select Highlighted Slave Rows");
				selectSelectedSlaveRowsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				selectSelectedSlaveRowsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectHighlightedSlaveRows16.gif"));
				selectUnSelectMenu.add(selectSelectedSlaveRowsMenuItem);
				selectSelectedSlaveRowsMenuItem.addActionListener(new SelectHighlightedSlaveRowsMenuItemListener());
				selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
				FindDuplicatesJMenuItem selectSelectedMasterRowsMenuItem = new FindDuplicatesJMenuItem("Select Highlighted Master Rows");
				selectSelectedMasterRowsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				selectSelectedMasterRowsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectHighlightedMasterRows16.gif"));
				selectUnSelectMenu.add(selectSelectedMasterRowsMenuItem);
				selectSelectedMasterRowsMenuItem.addActionListener(new SelectHighlightedMasterRowsMenuItemListener());
				// The group-wide select items need exactly one selected row to identify the group.
				if (matchResultsJTable.getSelectedRowCount() == 1) {
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem selectAllSlavesInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("Select All Slaves In This Matching Group");
					selectAllSlavesInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					selectAllSlavesInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectAllSlavesInThisMatchingGroup16.gif"));
					selectUnSelectMenu.add(selectAllSlavesInThisMatchingGroupMenuItem);
					selectAllSlavesInThisMatchingGroupMenuItem.addActionListener(new SelectAllSlavesInThisMatchingGroupMenuItemListener());
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem selectTheMasterInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("Select The Master In This Matching Group");
					selectTheMasterInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					selectTheMasterInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectTheMasterInThisMatchingGroup16.gif"));
					selectUnSelectMenu.add(selectTheMasterInThisMatchingGroupMenuItem);
					selectTheMasterInThisMatchingGroupMenuItem.addActionListener(new SelectTheMasterInThisMatchingGroupMenuItemListener());
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem selectAllRecordsInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("Select All Records In This Matching Group");
					selectAllRecordsInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					selectAllRecordsInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectAllRecordsInThisMatchingGroup16.gif"));
					selectUnSelectMenu.add(selectAllRecordsInThisMatchingGroupMenuItem);
					selectAllRecordsInThisMatchingGroupMenuItem.addActionListener(new SelectAllRecordsInThisMatchingGroupMenuItemListener());
				}
			}
			selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
			FindDuplicatesJMenuItem selectAllMenuItem = new FindDuplicatesJMenuItem("Select All");
			selectAllMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			selectAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectAll16.gif"));
			selectUnSelectMenu.add(selectAllMenuItem);
			selectAllMenuItem.addActionListener(new SelectAllMenuItemListener());
			if (!parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()){
				// The same records-minus-groups count as in the delete menu: the slave selection
				// item needs more than one.
				if ((parentFrame.getMatchingRecords()-parentFrame.getMatchingGroups()) > 1){
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem selectAllSlaveRecordsMenuItem = new FindDuplicatesJMenuItem("Select All Slave Records");
					selectAllSlaveRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					selectAllSlaveRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectAllSlaveRecords16.gif"));
					selectUnSelectMenu.add(selectAllSlaveRecordsMenuItem);
					selectAllSlaveRecordsMenuItem.addActionListener(new SelectAllSlaveRecordsMenuItemListener());
				}
				if (parentFrame.getMatchingGroups() > 1){
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem selectAllMasterRecordsMenuItem = new FindDuplicatesJMenuItem("Select All Master Records");
					selectAllMasterRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					selectAllMasterRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectAllMasterRecords16.gif"));
					selectUnSelectMenu.add(selectAllMasterRecordsMenuItem);
					selectAllMasterRecordsMenuItem.addActionListener(new SelectAllMasterRecordsMenuItemListener());
				}
				// Selecting merged records is offered only while the merge option is on.
				if (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected()){
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem selectAllMergedRecordsMenuItem = new FindDuplicatesJMenuItem("Select All Merged Records");
					selectAllMergedRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					selectAllMergedRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectAllMergedRecords16.gif"));
					selectUnSelectMenu.add(selectAllMergedRecordsMenuItem);
					selectAllMergedRecordsMenuItem.addActionListener(new SelectAllMergedRecordsMenuItemListener());
				}
				// The group-wide unselect items need exactly one selected row, the same as the
				// select items above.
				if (matchResultsJTable.getSelectedRowCount() == 1) {
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem unSelectAllSlavesInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("UnSelect All Slaves In This Matching Group");
					unSelectAllSlavesInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					unSelectAllSlavesInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectAllSlavesInThisMatchingGroup16.gif"));
					selectUnSelectMenu.add(unSelectAllSlavesInThisMatchingGroupMenuItem);
					unSelectAllSlavesInThisMatchingGroupMenuItem.addActionListener(new UnSelectAllSlavesInThisMatchingGroupMenuItemListener());
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem unSelectTheMasterInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("UnSelect The Master In This Matching Group");
					unSelectTheMasterInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					unSelectTheMasterInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectTheMasterInThisMatchingGroup16.gif"));
					selectUnSelectMenu.add(unSelectTheMasterInThisMatchingGroupMenuItem);
					unSelectTheMasterInThisMatchingGroupMenuItem.addActionListener(new UnSelectTheMasterInThisMatchingGroupMenuItemListener());
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem unSelectAllRecordsInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("UnSelect All Records In This Matching Group");
					unSelectAllRecordsInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					unSelectAllRecordsInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectAllRecordsInThisMatchingGroup16.gif"));
					selectUnSelectMenu.add(unSelectAllRecordsInThisMatchingGroupMenuItem);
					unSelectAllRecordsInThisMatchingGroupMenuItem.addActionListener(new UnSelectAllRecordsInThisMatchingGroupMenuItemListener());
				}
			}
			selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
			FindDuplicatesJMenuItem unSelectAllMenuItem = new FindDuplicatesJMenuItem("UnSelect All");
			unSelectAllMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			unSelectAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectAll16.gif"));
			selectUnSelectMenu.add(unSelectAllMenuItem);
			unSelectAllMenuItem.addActionListener(new UnSelectAllMenuItemListener());
			popupMenu.add(new FindDuplicatesMenuSeparator());
			if (!parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()){
				if ((parentFrame.getMatchingRecords()-parentFrame.getMatchingGroups()) > 1){
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem unselectAllSlaveRecordsMenuItem = new FindDuplicatesJMenuItem("UnSelect All Slave Records");
					unselectAllSlaveRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					unselectAllSlaveRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectAllSlaveRecords16.gif"));
					selectUnSelectMenu.add(unselectAllSlaveRecordsMenuItem);
					unselectAllSlaveRecordsMenuItem.addActionListener(new UnSelectAllSlaveRecordsMenuItemListener());
				}
				if (parentFrame.getMatchingGroups() > 1){
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem unselectAllMasterRecordsMenuItem = new FindDuplicatesJMenuItem("UnSelect All Master Records");
					unselectAllMasterRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					unselectAllMasterRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectAllMasterRecords16.gif"));
					selectUnSelectMenu.add(unselectAllMasterRecordsMenuItem);
					unselectAllMasterRecordsMenuItem.addActionListener(new UnSelectAllMasterRecordsMenuItemListener());
				}
				if (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected()){
					selectUnSelectMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem unselectAllMergedRecordsMenuItem = new FindDuplicatesJMenuItem("UnSelect All Merged Records");
					unselectAllMergedRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					unselectAllMergedRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectAllMergedRecords16.gif"));
					selectUnSelectMenu.add(unselectAllMergedRecordsMenuItem);
					unselectAllMergedRecordsMenuItem.addActionListener(new UnSelectAllMergedRecordsMenuItemListener());
				}
			}
			if (!isResultsOutOfDate) {
				FindDuplicatesJMenuItem exportMatchResultsToFileMenuItem = new FindDuplicatesJMenuItem("Export Match Results To File ...");
				exportMatchResultsToFileMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				exportMatchResultsToFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExportMatchResultsToFile16.gif"));
				popupMenu.add(exportMatchResultsToFileMenuItem);
				exportMatchResultsToFileMenuItem.addActionListener(new ExportMatchResultsToFileMenuItemListener());
				popupMenu.add(new FindDuplicatesMenuSeparator());
			}
			// Exporting to a table also needs an open database connection.
			if (!isResultsOutOfDate && parentFrame.isConnectedToDatabase) {
				FindDuplicatesJMenuItem exportMatchResultsToTableMenuItem = new FindDuplicatesJMenuItem("Export Match Results To Table ...");
				exportMatchResultsToTableMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				exportMatchResultsToTableMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExportMatchResultsToTable16.gif"));
				popupMenu.add(exportMatchResultsToTableMenuItem);
				exportMatchResultsToTableMenuItem.addActionListener(new ExportMatchResultsToTableMenuItemListener());
				popupMenu.add(new FindDuplicatesMenuSeparator());
			}
			if (!isResultsOutOfDate){
				// The swap item is only considered for a single selected row whose row above holds
				// a value in column 0 that is neither empty nor "Merged". So the first row after a
				// blank separator row, and row 0 itself, never qualify.
				if (matchResultsJTable.getSelectedRowCount() == 1 && matchResultsJTable.getSelectedRow() > 0 && !matchResultsJTable.getValueAt(matchResultsJTable.getSelectedRow()-1,0).equals("") && !matchResultsJTable.getValueAt(matchResultsJTable.getSelectedRow()-1,0).equals("Merged")){
					// The scan goes from the last column down to column 2 and picks the first
					// column not drawn by the unsupported-type renderer. If every scanned column
					// is unsupported, the last column stays chosen. Columns 0 and 1 are never
					// examined. Example: with 6 columns, where column 5 is unsupported and column
					// 4 is not, columnToMatch becomes 4.
					int columnToMatch = matchResultsJTable.getColumnCount()-1;
					for (int i=matchResultsJTable.getColumnCount()-1; i>1; i--){
						if (!(matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), i) instanceof ColumnTypeNotSupportedTableCellRenderer)){
							columnToMatch = i;
							break;
						}
					}
					// The renderer of the chosen cell reflects the row's state. The swap is
					// offered only when that renderer is none of the deleted, merged,
					// record-number, unsupported or reserved kinds. When the fallback column is
					// itself unsupported, this test fails and no swap item is added.
					if (!(matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof DeletedMasterColouredTableCellRenderer )
							&& !(matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof DeletedMasterColouredTableCellIntRenderer )
							&& !( matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof DeletedSlaveColouredTableCellRenderer )
							&& !( matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof DeletedSlaveColouredTableCellIntRenderer )
							&& !(matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof ResultsRecordNumberTableCellRenderer )
							&& !(matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof ResultsRecordNumberMergedTableCellRenderer )
							&& !( matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof ColumnTypeNotSupportedTableCellRenderer )
							&& !( matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof ReservedForTupleIDTableCellRenderer )
							&& !( matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof MergeColouredTableCellRenderer )
							&& !( matchResultsJTable.getCellRenderer(matchResultsJTable.getSelectedRow(), columnToMatch) instanceof MergeColouredTableCellIntRenderer )
							) {
						FindDuplicatesJMenuItem swapSlaveWithMasterMenuItem = new FindDuplicatesJMenuItem("Make This Slave The Master Record");
						swapSlaveWithMasterMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						swapSlaveWithMasterMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SwapSlaveWithMaster16.gif"));
						popupMenu.add(swapSlaveWithMasterMenuItem);
						swapSlaveWithMasterMenuItem.addActionListener(new SwapSlaveWithMasterMenuItemListener());
						popupMenu.add(new FindDuplicatesMenuSeparator());
					}
				}
				// The merge option decides which branch is built. Without it, the "Prepare To
				// Delete" submenu is built; with it, the merge-value and "Prepare To Merge" items
				// are built instead.
				if (!parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected()){
					FindDuplicatesJMenu prepareToDeleteMenu = new FindDuplicatesJMenu("Prepare To Delete");
					prepareToDeleteMenu.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					popupMenu.add(prepareToDeleteMenu);
					// The single-record and group delete items need a row address of zero or more.
					if (currentRecordRowAddress >= 0){
						// This test and the one below are opposites, so a single selected row gets
						// either the delete item or the undelete item, depending on whether its
						// address already has a pending change.
						if (matchResultsJTable.getSelectedRowCount() == 1 && !matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress)){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem deleteThisRecordMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete This Record");
							deleteThisRecordMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							deleteThisRecordMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteCurrentRecord16.gif"));
							prepareToDeleteMenu.add(deleteThisRecordMenuItem);
							deleteThisRecordMenuItem.addActionListener(new DeleteThisRecordMenuItemListener());
						}
						if (matchResultsJTable.getSelectedRowCount() == 1 && matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress)){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem unDeleteThisRecordMenuItem = new FindDuplicatesJMenuItem("UnDelete This Record");
							unDeleteThisRecordMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							unDeleteThisRecordMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteCurrentRecord16.gif"));
							prepareToDeleteMenu.add(unDeleteThisRecordMenuItem);
							unDeleteThisRecordMenuItem.addActionListener(new UnDeleteThisRecordMenuItemListener());
						}
						// Each group-level action is paired with its undelete twin through
						// opposite tests on the same key, so only one of each pair is shown.
						if (!parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()){
							if (!matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress)){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem deleteAllSlavesInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Slaves In This Matching Group");
								deleteAllSlavesInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								deleteAllSlavesInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllSlavesInThisMatchingGroup16.gif"));
								prepareToDeleteMenu.add(deleteAllSlavesInThisMatchingGroupMenuItem);
								deleteAllSlavesInThisMatchingGroupMenuItem.addActionListener(new DeleteAllSlavesInThisMatchingGroupMenuItemListener());
							}
							if (matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress)){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem unDeleteAllSlavesInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("UnDelete All Slaves In This Matching Group");
								unDeleteAllSlavesInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								unDeleteAllSlavesInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllSlavesInThisMatchingGroup16.gif"));
								prepareToDeleteMenu.add(unDeleteAllSlavesInThisMatchingGroupMenuItem);
								unDeleteAllSlavesInThisMatchingGroupMenuItem.addActionListener(new UnDeleteAllSlavesInThisMatchingGroupMenuItemListener());
							}
							if (!matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress)){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem deleteTheMasterInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete The Master In This Matching Group");
								deleteTheMasterInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								deleteTheMasterInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteTheMasterInThisMatchingGroup16.gif"));
								prepareToDeleteMenu.add(deleteTheMasterInThisMatchingGroupMenuItem);
								deleteTheMasterInThisMatchingGroupMenuItem.addActionListener(new DeleteTheMasterInThisMatchingGroupMenuItemListener());
							}
							if (matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress)){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem unDeleteTheMasterInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("UnDelete The Master In This Matching Group");
								unDeleteTheMasterInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								unDeleteTheMasterInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteTheMasterInThisMatchingGroup16.gif"));
								prepareToDeleteMenu.add(unDeleteTheMasterInThisMatchingGroupMenuItem);
								unDeleteTheMasterInThisMatchingGroupMenuItem.addActionListener(new UnDeleteTheMasterInThisMatchingGroupMenuItemListener());
							}
							if (!matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress)){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem deleteAllRecordsInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Records In This Matching Group");
								deleteAllRecordsInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								deleteAllRecordsInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllRecordsInThisMatchingGroup16.gif"));
								prepareToDeleteMenu.add(deleteAllRecordsInThisMatchingGroupMenuItem);
								deleteAllRecordsInThisMatchingGroupMenuItem.addActionListener(new DeleteAllRecordsInThisMatchingGroupMenuItemListener());
							}
							if (matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress)){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem unDeleteAllRecordsInThisMatchingGroupMenuItem = new FindDuplicatesJMenuItem("UnDelete All Records In This Matching Group");
								unDeleteAllRecordsInThisMatchingGroupMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								unDeleteAllRecordsInThisMatchingGroupMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllRecordsInThisMatchingGroup16.gif"));
								prepareToDeleteMenu.add(unDeleteAllRecordsInThisMatchingGroupMenuItem);
								unDeleteAllRecordsInThisMatchingGroupMenuItem.addActionListener(new UnDeleteAllRecordsInThisMatchingGroupMenuItemListener());
							}
						}
					}
					// In singleton-only mode the delete menu offers the singleton actions in place
					// of the master and slave ones.
					if(parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()){
						if (matchResultsJTable.getSelectedRowCount() > 1){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem deleteAllSingletonRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Singleton Records In Selection");
							deleteAllSingletonRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							deleteAllSingletonRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllSingletonRecordsInSelection16.gif"));
							prepareToDeleteMenu.add(deleteAllSingletonRecordsInSelectionMenuItem);
							deleteAllSingletonRecordsInSelectionMenuItem.addActionListener(new DeleteAllSingletonRecordsInSelectionMenuItemListener());
						}
						prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesJMenuItem deleteAllSingletonRecordsMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Singleton Records");
						deleteAllSingletonRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						deleteAllSingletonRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllSingletonRecords16.gif"));
						prepareToDeleteMenu.add(deleteAllSingletonRecordsMenuItem);
						deleteAllSingletonRecordsMenuItem.addActionListener(new DeleteAllSingletonRecordsMenuItemListener());
					}
					// The undelete items appear whenever any change is pending anywhere, not only
					// within the current selection.
					if(parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected() && matchResultsJTable.pendingChangesHashMap.size() > 0){
						if (matchResultsJTable.getSelectedRowCount() > 1){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem unDeleteAllSingletonRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("Prepare To UnDelete All Singleton Records In Selection");
							unDeleteAllSingletonRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							unDeleteAllSingletonRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllSingletonRecordsInSelection16.gif"));
							prepareToDeleteMenu.add(unDeleteAllSingletonRecordsInSelectionMenuItem);
							unDeleteAllSingletonRecordsInSelectionMenuItem.addActionListener(new UnDeleteAllSingletonRecordsInSelectionMenuItemListener());
						}
						prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesJMenuItem unDeleteAllSingletonRecordsMenuItem = new FindDuplicatesJMenuItem("Prepare To UnDelete All Singleton Records");
						unDeleteAllSingletonRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						unDeleteAllSingletonRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllSingletonRecords16.gif"));
						prepareToDeleteMenu.add(unDeleteAllSingletonRecordsMenuItem);
						unDeleteAllSingletonRecordsMenuItem.addActionListener(new UnDeleteAllSingletonRecordsMenuItemListener());
					}
					// The selection-wide master and slave delete items need more than one selected
					// row outside singleton mode.
					if (!parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected() && matchResultsJTable.getSelectedRowCount() > 1){
						prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesJMenuItem deleteAllSlaveRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Slave Records In Selection");
						deleteAllSlaveRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllSlaveRecordsInSelection16.gif"));
						deleteAllSlaveRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						prepareToDeleteMenu.add(deleteAllSlaveRecordsInSelectionMenuItem);
						deleteAllSlaveRecordsInSelectionMenuItem.addActionListener(new DeleteAllSlaveRecordsInSelectionMenuItemListener());
						prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesJMenuItem deleteAllMasterRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Master Records In Selection");
						deleteAllMasterRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllMasterRecordsInSelection16.gif"));
						deleteAllMasterRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						prepareToDeleteMenu.add(deleteAllMasterRecordsInSelectionMenuItem);
						deleteAllMasterRecordsInSelectionMenuItem.addActionListener(new DeleteAllMasterRecordsInSelectionMenuItemListener());
						// As with the other undelete items, these are gated on the whole
						// pending-change map being non-empty.
						if (matchResultsJTable.pendingChangesHashMap.size() > 0){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem unDeleteAllSlaveRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("UnDelete All Slave Records In Selection");
							unDeleteAllSlaveRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							unDeleteAllSlaveRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllSlaveRecordsInSelection16.gif"));
							prepareToDeleteMenu.add(unDeleteAllSlaveRecordsInSelectionMenuItem);
							unDeleteAllSlaveRecordsInSelectionMenuItem.addActionListener(new UnDeleteAllSlaveRecordsInSelectionMenuItemListener());
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem unDeleteAllMasterRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("UnDelete All Master Records In Selection");
							unDeleteAllMasterRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							unDeleteAllMasterRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllMasterRecordsInSelection16.gif"));
							prepareToDeleteMenu.add(unDeleteAllMasterRecordsInSelectionMenuItem);
							unDeleteAllMasterRecordsInSelectionMenuItem.addActionListener(new UnDeleteAllMasterRecordsInSelectionMenuItemListener());
						}
						prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesJMenuItem deleteAllRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Master And Slave Records In Selection");
						deleteAllRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						deleteAllRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllDuplicatesInSelection16.gif"));
						prepareToDeleteMenu.add(deleteAllRecordsInSelectionMenuItem);
						deleteAllRecordsInSelectionMenuItem.addActionListener(new DeleteAllDuplicateRecordsInSelectionMenuItemListener());
						if (matchResultsJTable.pendingChangesHashMap.size() > 0){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem unDeleteAllRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("UnDelete All Master And Slave Records In Selection");
							unDeleteAllRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							unDeleteAllRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllDuplicatesInSelection16.gif"));
							prepareToDeleteMenu.add(unDeleteAllRecordsInSelectionMenuItem);
							unDeleteAllRecordsInSelectionMenuItem.addActionListener(new UnDeleteAllDuplicateRecordsInSelectionMenuItemListener());
						}
					}
					if (!parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()){
						// Records minus groups is the number left after taking one record per
						// group. Example: 10 records in 4 groups gives 6, so the item is shown. 5
						// records in 4 groups gives 1, so it is hidden.
						if (((parentFrame.getMatchingRecords()-parentFrame.getMatchingGroups()) > 1)){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem deleteAllSlaveRecordsInDisplayMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Slave Records");
							deleteAllSlaveRecordsInDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							deleteAllSlaveRecordsInDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllSlaveRecords16.gif"));
							prepareToDeleteMenu.add(deleteAllSlaveRecordsInDisplayMenuItem);
							deleteAllSlaveRecordsInDisplayMenuItem.addActionListener(new DeleteAllSlaveRecordsInDisplayMenuItemListener());
							if (matchResultsJTable.pendingChangesHashMap.size() > 0){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem unDeleteAllSlaveRecordsInDisplayMenuItem = new FindDuplicatesJMenuItem("UnDelete All Slave Records");
								unDeleteAllSlaveRecordsInDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								unDeleteAllSlaveRecordsInDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllSlaveRecords16.gif"));
								prepareToDeleteMenu.add(unDeleteAllSlaveRecordsInDisplayMenuItem);
								unDeleteAllSlaveRecordsInDisplayMenuItem.addActionListener(new UnDeleteAllSlaveRecordsInDisplayMenuItemListener());
							}
						}
						if ((parentFrame.getMatchingGroups() > 1)){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem deleteAllMasterRecordsInDisplayMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Master Records");
							deleteAllMasterRecordsInDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							deleteAllMasterRecordsInDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllMasterRecords16.gif"));
							prepareToDeleteMenu.add(deleteAllMasterRecordsInDisplayMenuItem);
							deleteAllMasterRecordsInDisplayMenuItem.addActionListener(new DeleteAllMasterRecordsInDisplayMenuItemListener());
							if (matchResultsJTable.pendingChangesHashMap.size() > 0){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem unDeleteAllMasterRecordsInDisplayMenuItem = new FindDuplicatesJMenuItem("UnDelete All Master Records");
								unDeleteAllMasterRecordsInDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								unDeleteAllMasterRecordsInDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllMasterRecords16.gif"));
								prepareToDeleteMenu.add(unDeleteAllMasterRecordsInDisplayMenuItem);
								unDeleteAllMasterRecordsInDisplayMenuItem.addActionListener(new UnDeleteAllMasterRecordsInDisplayMenuItemListener());
							}
						}
						// The combined item needs both more than one group and a
						// records-minus-groups count above one.
						if ((parentFrame.getMatchingGroups() > 1 && (parentFrame.getMatchingRecords()-parentFrame.getMatchingGroups()) > 1)){
							prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
							FindDuplicatesJMenuItem deleteAllRecordsInDisplayMenuItem = new FindDuplicatesJMenuItem("Prepare To Delete All Master And Slave Records");
							deleteAllRecordsInDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							deleteAllRecordsInDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DeleteAllRecords16.gif"));
							prepareToDeleteMenu.add(deleteAllRecordsInDisplayMenuItem);
							deleteAllRecordsInDisplayMenuItem.addActionListener(new DeleteAllDuplicateRecordsInDisplayMenuItemListener());
							if (matchResultsJTable.pendingChangesHashMap.size() > 0){
								prepareToDeleteMenu.add(new FindDuplicatesMenuSeparator());
								FindDuplicatesJMenuItem unDeleteAllRecordsInDisplayMenuItem = new FindDuplicatesJMenuItem("UnDelete All Master And Slave Records");
								unDeleteAllRecordsInDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
								unDeleteAllRecordsInDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnDeleteAllRecords16.gif"));
								prepareToDeleteMenu.add(unDeleteAllRecordsInDisplayMenuItem);
								unDeleteAllRecordsInDisplayMenuItem.addActionListener(new UnDeleteAllDuplicateRecordsInDisplayMenuItemListener());
							}
						}
					}
				}else {
					// The transfer items are offered only when column 0 of the single selected row
					// parses as a long, meaning an actual record row. The "Merged" row and blank
					// separator rows never qualify.
					if (matchResultsJTable.getSelectedRowCount() == 1 && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(matchResultsJTable.getSelectedRow(), 0).toString()) ){
						FindDuplicatesJMenuItem transferSelectedValuesToMergedRecordMenuItem = new FindDuplicatesJMenuItem("Transfer Selected Value(s) To Merged Record");
						transferSelectedValuesToMergedRecordMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						transferSelectedValuesToMergedRecordMenuItem.setIcon( GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/TransferSelectedValuesToMergedRecord16.gif") );
						popupMenu.add(transferSelectedValuesToMergedRecordMenuItem);
						// Both transfer items are disabled when the selected column is flagged as
						// an unsupported type in the parent frame's array.
						transferSelectedValuesToMergedRecordMenuItem.setEnabled( !parentFrame.isUnSupportedColumnTypes[matchResultsJTable.getSelectedColumn()] );
						transferSelectedValuesToMergedRecordMenuItem.addActionListener( new TransferSelectedValuesToMergedRecordMenuItemListener() );
						popupMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesJMenuItem transferAllValuesInRowToMergedRecordMenuItem = new FindDuplicatesJMenuItem("Transfer All Values In This Record To Merged Record");
						transferAllValuesInRowToMergedRecordMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						transferAllValuesInRowToMergedRecordMenuItem.setIcon( GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/TransferAllValuesToMergedRecord16.gif") );
						popupMenu.add(transferAllValuesInRowToMergedRecordMenuItem);
						transferAllValuesInRowToMergedRecordMenuItem.setEnabled( !parentFrame.isUnSupportedColumnTypes[matchResultsJTable.getSelectedColumn()] );
						transferAllValuesInRowToMergedRecordMenuItem.addActionListener( new TransferAllValuesInRowToMergedRecordMenuItemListener() );
						popupMenu.add(new FindDuplicatesMenuSeparator());
					}
					// This needs exactly one cell selected, in the "Merged" row, and outside
					// column 0, which holds the row label rather than data.
					if (matchResultsJTable.getSelectedRowCount() == 1 && matchResultsJTable.getSelectedColumnCount() == 1 && matchResultsJTable.getValueAt(matchResultsJTable.getSelectedRow(), 0).toString().trim().equals("Merged") && matchResultsJTable.getSelectedColumn() > 0) {
						TreeSet<String> candidateMergeValuesTreeSet = new TreeSet<>();
						// Candidates are taken from the rows above the "Merged" row, in the
						// selected column, up to the blank separator row. The loop condition j>0
						// means row 0 is never read. The TreeSet drops duplicates and sorts, so
						// rows "Smith", "Smyth", "Smith" give two candidates, "Smith" then
						// "Smyth".
						for (int j=matchResultsJTable.getSelectedRow()-1; j>0 && !matchResultsJTable.getValueAt(j, 0).toString().trim().equals("") ; j--){
							candidateMergeValuesTreeSet.add(matchResultsJTable.getValueAt(j, matchResultsJTable.getSelectedColumn()).toString());
						}
						FindDuplicatesJMenu mergeValueCandidatesMenu = new FindDuplicatesJMenu("Set This Merge Value To");
						// The submenu is attached only when there are at least two distinct
						// values. With zero or one value its items are still built below but never
						// shown, which leaves only the manual edit item.
						if (candidateMergeValuesTreeSet.size() > 1) {
							mergeValueCandidatesMenu.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							popupMenu.add(mergeValueCandidatesMenu);
							popupMenu.add(new FindDuplicatesMenuSeparator());
						}
						String[] mergeCandidates = new String[candidateMergeValuesTreeSet.size()];
						Iterator<String> iterator = candidateMergeValuesTreeSet.iterator();
						int j=0;
						while (iterator.hasNext()){
							mergeCandidates[j++] = iterator.next();
						}
						// At most 20 candidates are listed, taken in ascending string order. A
						// separator goes only between shown items, so 25 candidates give 20 items
						// and 19 separators, with none after the last one.
						for (j=0; j<mergeCandidates.length && j< 20 ; j++){
							FindDuplicatesJMenuItem setMergeValueMenuItem = new FindDuplicatesJMenuItem(mergeCandidates[j]);
							mergeValueCandidatesMenu.add(setMergeValueMenuItem);
							setMergeValueMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							// Row, column and value are fixed when the menu is built. Choosing the
							// item later writes to those coordinates even if the table has changed
							// since then.
							setMergeValueMenuItem.addActionListener(new MergeCandidateValueActionListener(matchResultsJTable.getSelectedRow(), matchResultsJTable.getSelectedColumn(), setMergeValueMenuItem.getText()) );
							if (j < (mergeCandidates.length-1) && j < 19){
								mergeValueCandidatesMenu.add(new FindDuplicatesMenuSeparator());
							}
						}
						FindDuplicatesJMenuItem manuallySetMergedValueMenuItem = new FindDuplicatesJMenuItem("Manually Set Merged Column Value ...");
						manuallySetMergedValueMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						manuallySetMergedValueMenuItem.setIcon( GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/ManuallyEditMergedColumnValue16.gif") );
						manuallySetMergedValueMenuItem.addActionListener( new ManuallyEditMergedValueMenuItemListener(matchResultsJTable.getSelectedRow(), matchResultsJTable.getSelectedColumn(), matchResultsJTable.getValueAt(matchResultsJTable.getSelectedRow(), matchResultsJTable.getSelectedColumn()).toString() ));
						popupMenu.add(manuallySetMergedValueMenuItem);
						popupMenu.add(new FindDuplicatesMenuSeparator());
					}
					FindDuplicatesJMenu prepareToMergeMenu = new FindDuplicatesJMenu("Prepare To Merge");
					prepareToMergeMenu.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					popupMenu.add(prepareToMergeMenu);
					// The "Merged" row is accepted even when no row address was found, so the
					// single-record items below can also appear for it.
					if (currentRecordRowAddress >= 0 || (matchResultsJTable.getSelectedRowCount() == 1 && matchResultsJTable.getValueAt(matchResultsJTable.getSelectedRow(), 0).toString().equals("Merged")) ){
						if (matchResultsJTable.getSelectedRowCount() == 1 && !matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress) ){
							FindDuplicatesJMenuItem mergeThisRecordMenuItem = new FindDuplicatesJMenuItem("Prepare To Merge This Record");
							mergeThisRecordMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							mergeThisRecordMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/MergeCurrentRecord16.gif"));
							prepareToMergeMenu.add(mergeThisRecordMenuItem);
							mergeThisRecordMenuItem.addActionListener(new MergeThisRecordMenuItemListener());
							prepareToMergeMenu.add(new FindDuplicatesMenuSeparator());
						}
						if (matchResultsJTable.getSelectedRowCount() == 1 && matchResultsJTable.pendingChangesHashMap.containsKey(currentRecordRowAddress) ){
							FindDuplicatesJMenuItem unMergeThisRecordMenuItem = new FindDuplicatesJMenuItem("UnMerge This Record");
							unMergeThisRecordMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							unMergeThisRecordMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnMergeCurrentRecord16.gif"));
							prepareToMergeMenu.add(unMergeThisRecordMenuItem);
							unMergeThisRecordMenuItem.addActionListener(new UnMergeThisRecordMenuItemListener());
							prepareToMergeMenu.add(new FindDuplicatesMenuSeparator());
						}
					}
					// The selection-wide merge items need more than one selected row.
					if (matchResultsJTable.getSelectedRowCount() > 1){
						FindDuplicatesJMenuItem mergeAllRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("Prepare To Merge All Records In Selection");
						mergeAllRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						mergeAllRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/MergeAllRecordsInSelection16.gif"));
						prepareToMergeMenu.add(mergeAllRecordsInSelectionMenuItem);
						mergeAllRecordsInSelectionMenuItem.addActionListener(new MergeAllDuplicateRecordsInSelectionMenuItemListener());
						prepareToMergeMenu.add(new FindDuplicatesMenuSeparator());
						if (matchResultsJTable.pendingChangesHashMap.size() > 0){
							FindDuplicatesJMenuItem unMergeAllRecordsInSelectionMenuItem = new FindDuplicatesJMenuItem("UnMerge All Records In Selection");
							unMergeAllRecordsInSelectionMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
							unMergeAllRecordsInSelectionMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnMergeAllRecordsInSelection16.gif"));
							prepareToMergeMenu.add(unMergeAllRecordsInSelectionMenuItem);
							unMergeAllRecordsInSelectionMenuItem.addActionListener(new UnMergeAllDuplicateRecordsInSelectionMenuItemListener());
							prepareToMergeMenu.add(new FindDuplicatesMenuSeparator());
						}
					}
					// "Merge All" is always present in merge mode. Its undo item appears only
					// while changes are pending.
					FindDuplicatesJMenuItem mergeAllRecordsMenuItem = new FindDuplicatesJMenuItem("Prepare To Merge All Records");
					mergeAllRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
					mergeAllRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/MergeAllRecords16.gif"));
					prepareToMergeMenu.add(mergeAllRecordsMenuItem);
					mergeAllRecordsMenuItem.addActionListener(new MergeAllDuplicateRecordsInDisplayMenuItemListener());
					if (matchResultsJTable.pendingChangesHashMap.size() > 0){
						prepareToMergeMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesJMenuItem unMergeAllRecordsMenuItem = new FindDuplicatesJMenuItem("UnMerge All Records");
						unMergeAllRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
						unMergeAllRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnMergeAllRecords16.gif"));
						prepareToMergeMenu.add(unMergeAllRecordsMenuItem);
						unMergeAllRecordsMenuItem.addActionListener(new UnMergeAllDuplicateRecordsInDisplayMenuItemListener());
					}
				}
			}
		}

		// The external editor items need at least one row and a configured editor name. The name
		// is compared with equals, so it must not be null.
		if (matchResultsJTable.getRowCount() > 0 && !parentFrame.definedExternalEditorName.equals("")){
			// Exporting the selection needs at least one selected row or column.
			if (matchResultsJTable.getSelectedRowCount() > 0 || matchResultsJTable.getSelectedColumnCount() > 0){
				popupMenu.add(new FindDuplicatesMenuSeparator());
				FindDuplicatesJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesJMenuItem("Export Selection To External Editor");
				externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTableContentsActionListener(parentFrame, matchResultsJTable) );
				externallyEditSelectedTextMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExternallyEditSelection16.gif"));
				popupMenu.add(externallyEditSelectedTextMenuItem);
			}
			popupMenu.add(new FindDuplicatesMenuSeparator());
			FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
			externallyEditTextMenuItem.addActionListener(new ExternallyEditTableContentsActionListener(parentFrame, matchResultsJTable) );
			popupMenu.add(externallyEditTextMenuItem);
		}
		// This item appears only while the commit button is enabled, so both offer the same
		// action.
		if (commitPendingDataChangesButton.isEnabled()){
			popupMenu.add(new FindDuplicatesMenuSeparator());
			FindDuplicatesJMenuItem commitPendingDataChangesMenuItem = new FindDuplicatesJMenuItem("Commit Pending Data Changes");
			commitPendingDataChangesMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
			popupMenu.add(commitPendingDataChangesMenuItem);
			commitPendingDataChangesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/CommitPendingDataChanges16.gif"));
			commitPendingDataChangesMenuItem.addActionListener( new CommitPendingDataChangesActionListener() );
		}
		// Close is always the last item, whatever the state of the table.
		popupMenu.add(new FindDuplicatesMenuSeparator());
		FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
		closeMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		popupMenu.add(closeMenuItem);
		closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
		closeMenuItem.addActionListener(new CloseActionListener());
		return popupMenu;
	}

    /**
     * Confirmation is asked only when pendingChangesHashMap has entries, since the last test
     * requires a non-zero size; answering No leaves the panel and all pending changes in place,
     * and the steps below never run.
     */
    private void disposeRoutine() {
        //if the table is modified and the modification hash map is not empty, ask for confirmation from the user      
        //if user clicked 'No', the pending changes are kept, so exit this method
        if (((isResultsPossiblyChanged == true)
                || (matchResultsJTable.pendingChangesHashMap.size() > 0))
                && (matchResultsJTable.pendingChangesHashMap.size() != 0)) {
            int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame, "Exit results without committing changes ?",
                    "Exit Results Without Committing Changes ?", JOptionPane.YES_NO_OPTION);

            if (optionChosen != JOptionPane.YES_OPTION) {
                return;
            }
        }

        ExecuteDatabaseTableSearch.closeDatabaseResources();

        // Pending changes and merges are discarded here, whether or not the user was asked.
        matchResultsJTable.pendingChangesHashMap.clear();
        matchResultsJTable.pendingMergesHashSet.clear();

        parentFrame.middlePanelTabbedPane.remove(parentFrame.matchResultsPanel);
        parentFrame.matchResultsPanel = null;

        parentFrame.unFilteredResultsArrayList.clear();

        // The previous tab is selected after the results tab is removed, so the index refers to
        // the remaining tabs.
        parentFrame.middlePanelTabbedPane.setSelectedIndex(previouslySelectedMatchCriteriaIndex);

        //update the dependent tables according to the filters
        parentFrame.setDependentTablesDependingOnFilters();

        //reset the menu item following the user exiting match results
        parentFrame.filterSourceRecordsMenuItem.setEnabled(true);

        // Removing filters is offered only while source record filters exist.
        parentFrame.removeSourceRecordsFiltersMenuItem.setEnabled(parentFrame.isSourceRecordFiltersExist());

        //reset the index of previously selected match criteria
        parentFrame.previouslySelectedMatchCriteriaIndex = -1;
    }

    /**
     * Applies or clears the results filter.
     *
     * <p>
     * In addition to filtering them, this method also gets and counts the
     * number of matching records and groups
     */
    public void setFilter(boolean isResultsRecordsFiltersExist) {

        // The match results is either filtered or unfiltered
        if (isResultsRecordsFiltersExist != true) {
            // reset the data to unfiltered
            matchResultsJTable.setData(unFilteredMatchResultsArrays);

            northPanelScrollPane.setVisible(isResultsRecordsFiltersExist);
            matchResultsFilterJTable.setVisible(isResultsRecordsFiltersExist);

            // Masters equal groups, slaves are the matched records minus groups, and singletons
            // are the searched records minus matched records, e.g. 10 records in 4 groups from 100
            // searched gives 4 masters, 6 slaves and 90 singletons.
            matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), " Match Results :   "
                    + parentFrame.getMatchingRecords()
                    + "   Matching Records Found In   " + parentFrame.getMatchingGroups()
                    + "   Matching Groups,  From  " + numberOfRecordsSearched
                    + "  Records,  " + parentFrame.getMatchingGroups()
                    + "  Masters,  " + (parentFrame.getMatchingRecords() - parentFrame.getMatchingGroups())
                    + "  Slaves,  " + (numberOfRecordsSearched - parentFrame.getMatchingRecords())
                    + "  Singletons.", TitledBorder.LEFT, TitledBorder.TOP,
                    new Font(matchResultsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
                    labelForBorderTitleFont.getForeground()));

            // Widths are copied by index, so the filter table must not have more columns than the
            // results table.
            for (int i = 0; i < matchResultsFilterJTable.getColumnCount(); i++) {
                //set the preferred column widths of the filter table to the match results table
                matchResultsFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(
                        matchResultsJTable.getColumnModel().getColumn(i).getPreferredWidth());
            }
        } else {
            //count the filtered matching records, and the groups by their
            //blank separator rows
            int filteredMatchingResultsRecordGroups = 0;
            int filteredMatchingResultsRecords = 0;
            String[] currentRow;

            //We use an ArrayList, because we don't know the size of the filtered table now
            ArrayList<String[]> filteredResultsArrayList = new ArrayList<>();

            for (int i = 0; i < unFilteredMatchResultsArrays.length; i++) {
                // Leading separators are skipped while the list is still empty, so the filtered
                // table never starts with a blank row.
                if ((unFilteredMatchResultsArrays[i][0].equals("") == true)
                        && (filteredResultsArrayList.size() == 0)) {
                    //ignore until we find a record matches the filter
                    //we don't want to write a blank record at the beginning of the 
                    //arraylist
                    continue;
                }

                //a blank first column marks a separator row between match groups
                if (unFilteredMatchResultsArrays[i][0].equals("") == true) {
                    //get the last row of the array list
                    currentRow = filteredResultsArrayList.get(filteredResultsArrayList.size() - 1);
                    //add the separator only if the last row is not already a separator

                    if (currentRow[0].equals("") != true) {
                        // A separator is added only after a kept record, so groups whose records
                        // all fail the filter leave no doubled blank rows.
                        filteredResultsArrayList.add(unFilteredMatchResultsArrays[i]);
                        // Groups are counted once per separator kept, including a trailing
                        // separator that is later left out of the final array.
                        filteredMatchingResultsRecordGroups++;
                    }
                } else {
                    //it's an actual matching record
                    //remove the index column before filtering
                    String[] allFields = new String[unFilteredMatchResultsArrays[0].length - 1];
                    System.arraycopy(unFilteredMatchResultsArrays[i], 1, allFields, 0, allFields.length);

                    if (ColumnFilterFunctions.isRecordPassesFilter(parentFrame, allFields,
                            parentFrame.resultsFileFilterOperandsStringArray, parentFrame.resultsFileFilterValuesStringArray)
                            == true) {
                        filteredMatchingResultsRecords++;
                        filteredResultsArrayList.add(unFilteredMatchResultsArrays[i]);
                    }
                }
            }

            if (filteredResultsArrayList.size() == 0) {
                //no matches found for this filter
                //write a blank row in the match results tables
                String[][] padderStringArray = new String[1][parentFrame.dataPreviewJTable.getColumnCount()];

                Arrays.fill(padderStringArray[0], "");
                matchResultsJTable.setData(padderStringArray);

                // The filter table stays visible so the user can change the filter after an empty
                // result.
                northPanelScrollPane.setVisible(true);
                matchResultsFilterJTable.setVisible(true);

                // Only the record and group counts show the filter; masters, slaves and singletons
                // still come from the unfiltered totals.
                matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), " Match Results (Filtered) :   0"
                        + "   Matching Records Found In   0   Matching Groups,  From  "
                        + numberOfRecordsSearched + "  Records,  " + parentFrame.getMatchingGroups()
                        + "  Masters,  " + (parentFrame.getMatchingRecords() - parentFrame.getMatchingGroups())
                        + "  Slaves,  " + (numberOfRecordsSearched - parentFrame.getMatchingRecords())
                        + "  Singletons.", TitledBorder.LEFT, TitledBorder.TOP,
                        new Font(matchResultsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
                        labelForBorderTitleFont.getForeground()));

                revalidate();
                repaint();

                MessageLogger.showMessage(parentFrame, "No results match the current filter.\n\n", "No Results Match Filter", JOptionPane.INFORMATION_MESSAGE);

                // Returning here skips resetting the viewport views at the end of the method.
                return;
            }

            //because we use ArrayList here for variable data, we have to declare 
            //a suitable String 2D array 

            //so we take the last row of the list
            currentRow = filteredResultsArrayList.get(filteredResultsArrayList.size() - 1);
            int adjustment = 0;

            //a trailing separator row is left out of the final array
            if (currentRow[0].equals("") == true) {
                adjustment = 1;
            }

            // With the trailing separator left out, the list keeps that one row after the copy
            // loop, which only removes the rows it copies.
            String[][] filteredMatchResultsArrays = new String[filteredResultsArrayList.size() - adjustment][parentFrame.dataPreviewJTable.getColumnCount()];

            // they still have to go in one-by-one, as you can't index an ArrayList as an Array
            for (int i = 0; i < filteredMatchResultsArrays.length; i++) {
                // The filtered rows are the same array objects as in unFilteredMatchResultsArrays,
                // so the row arrays allocated above are replaced rather than filled.
                filteredMatchResultsArrays[i] = filteredResultsArrayList.get(0);
                //delete this row, and re-index the ArrayList
                filteredResultsArrayList.remove(0);
            }

            northPanelScrollPane.setVisible(isResultsRecordsFiltersExist);
            matchResultsFilterJTable.setVisible(isResultsRecordsFiltersExist);
            // A fixed preferred size keeps the filter pane from taking up the panel once it is
            // shown.
            northPanelScrollPane.setPreferredSize(new Dimension(200, 100));

            // sets the new table to the filtered Array
            matchResultsJTable.setData(filteredMatchResultsArrays);
            matchResultsJTable.setVisible(true);

            matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), " Match Results (Filtered) :   "
                    + filteredMatchingResultsRecords + "   Matching Records Found In   " + filteredMatchingResultsRecordGroups
                    + "   Matching Groups,  From  " + numberOfRecordsSearched
                    + "  Records,  " + parentFrame.getMatchingGroups()
                    + "  Masters,  " + (parentFrame.getMatchingRecords() - parentFrame.getMatchingGroups())
                    + "  Slaves,  " + (numberOfRecordsSearched - parentFrame.getMatchingRecords())
                    + "  Singletons.", TitledBorder.LEFT, TitledBorder.TOP,
                    new Font(matchResultsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
                    labelForBorderTitleFont.getForeground()));

            for (int i = 0; i < matchResultsFilterJTable.getColumnCount(); i++) {
                //set the preferred column widths of the filter table to the match results table
                matchResultsFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(
                        matchResultsJTable.getColumnModel().getColumn(i).getPreferredWidth());
            }
        }

        northPanelScrollPane.setViewportView(matchResultsFilterJTable);
        matchResultsScrollPane.setViewportView(matchResultsJTable);

        this.revalidate();
        this.repaint();
    }

    private boolean isDataModelExistAndWritable() {
        // With no host URL the model file is not looked up at all.
        if ((parentFrame.hostURL == null) || (parentFrame.hostURL.equals("") == true)) {
            return false;
        }
        String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
        File databaseModelFile = new File(modelFileName);

        // The model file must exist and be both readable and writable.
        if ((databaseModelFile.exists() != true)
                || (databaseModelFile.canRead() != true)
                || (databaseModelFile.canWrite() != true)) {
            return false;
        }
        return true;
    }
    
}
