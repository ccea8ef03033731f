package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICommitPendingDataChangesButton;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.renderers.ColumnTypeNotSupportedTableCellRenderer;
import com.cydario.ui.primitives.renderers.ReservedForTupleIDTableCellRenderer;
import com.cydario.ui.primitives.renderers.ResultsRecordNumberTableCellRenderer;
import priritec.renderers.DeletedMasterColouredTableCellIntRenderer;
import priritec.renderers.DeletedMasterColouredTableCellRenderer;
import priritec.renderers.DeletedSlaveColouredTableCellIntRenderer;
import priritec.renderers.DeletedSlaveColouredTableCellRenderer;
import priritec.renderers.MergeColouredTableCellIntRenderer;
import priritec.renderers.MergeColouredTableCellRenderer;
import priritec.renderers.ResultsRecordNumberMergedTableCellRenderer;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import genericfunctions.ExternallyEditSelectedTableContentsActionListener;
import genericfunctions.ExternallyEditTableContentsActionListener;
import genericfunctions.GeneralUseFunctions;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.TreeSet;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * This class takes on the responsibility for displaying the matching records in tabular format.
 * <p>A number of popup options are provided to the user via a pop-menu to control and manipulate the results.
 */
@SuppressWarnings("serial")
public class MatchResultsPanel extends JPanel {

	/**
	 * Reference to the parent frame
	 */
	private final FindDuplicatesUI parentFrame;
	
	/**
	 * Reference to the 'Commit Pending Data Changes' button
	 */
	private final FindDuplicatesUICommitPendingDataChangesButton commitPendingDataChangesButton;

	/**
	 * Flag indicating whether the results are out of date or not.
	 */
	private boolean isResultsOutOfDate;
	
	/**
	 * Holds the row address found for the current selection. It is refreshed every time the popup
	 * menu is built. The delete and merge checks treat only values of zero or more as a real
	 * record; -1 means there is none.
	 */
	private long currentRecordRowAddress = -1;
	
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
	 * Action listener for the {@link #formOptionsPopupMenu()} 'merged' generated candidate values 'set' menu item.
	 */
	private final class MergeCandidateValueActionListener implements ActionListener{
		/**
		 * Fixed at menu-build time, like the manual edit listener.
		 */
		final int row,column;
		final String mergedValueToAssign;
		public MergeCandidateValueActionListener(int row, int col, String mergedValueToAssign){
			this.row = row;
			this.column = col;
			this.mergedValueToAssign = mergedValueToAssign;
		}
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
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

	/**
	 * Null until assigned; it must be set before the popup menu is built or any listener runs.
	 */
	FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;
}
