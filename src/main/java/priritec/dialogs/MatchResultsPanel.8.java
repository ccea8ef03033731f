package priritec.dialogs;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import javax.swing.JPanel;

/**
 * Panel over the duplicate-results table. Column 0 of each row holds a record number, a blank that
 * separates one group of duplicates from the next, or the text "Merged". Actions wait in the
 * table's pendingChangesHashMap until committed. The map is keyed by record number, with
 * "MERGE_ROW" or "DELETE_ROW" as the value.
 */
public class MatchResultsPanel extends JPanel{

    /**
     * Null until assigned. Every method here reads it without a null check, so it must be set
     * before any action runs.
     */
    FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;
    private final FindDuplicatesUI parentFrame;
    /**
     * -1 stands for no current record, the same value gatherDetailsAboutCurrentRow returns when
     * there is none.
     */
    private long currentRecordRowAddress = -1;

    /*
    Put in a marker to the hashmap showing that you want to merge this record.
    */

    int mergeDuplicatesInSelection(){
        // The selected indices and getValueAt both use view order, so sorting the table does not
        // mix up rows.
        int[] selectedRows = matchResultsJTable.getSelectedRows();
        int mergedRecordCount = 0;
        for (int i = 0; i < selectedRows.length; i++){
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
        return unDeleteRecordCount;
    }

    private int mergeAllDuplicatesInDisplay() {
        int mergedRecordCount = 0;

        for (int i = 0; i < matchResultsJTable.getRowCount(); i++){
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
        // The exception is only printed, not rethrown, so the caller carries on.
        exception.printStackTrace();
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
}
