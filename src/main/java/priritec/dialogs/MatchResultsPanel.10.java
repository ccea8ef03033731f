package priritec.dialogs;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.systempreferences.SystemPreferences;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;

import genericfunctions.ColumnFilterFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Panel showing the match results. Covers disposing of the results panel,
 * applying or clearing the results filter, and checking whether the data
 * model file can be used for writing.
 */
public class MatchResultsPanel extends JPanel {

    FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;

    //this array of previous results is used to 'unfilter' the match results
    //so that it can be filtered, and re-filtered   
    final String[][] unFilteredMatchResultsArrays;
    //These variables are declared as field so other methods will be able to get their 
    //preferred width
    final FindDuplicatesPlainJTable matchResultsFilterJTable;
    private final FindDuplicatesJScrollPane matchResultsScrollPane;
    private final FindDuplicatesBoldJLabel labelForBorderTitleFont;
    private final JScrollPane northPanelScrollPane;
    private final FindDuplicatesUI parentFrame;
    private int previouslySelectedMatchCriteriaIndex;
    /**
     * This is the total shown in every border title, and singletons are derived from it.
     */
    int numberOfRecordsSearched;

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

            if (optionChosen == JOptionPane.NO_OPTION) {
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

    private boolean isResultsPossiblyChanged = false;
}
