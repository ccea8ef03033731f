package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.renderers.ColumnTypeNotSupportedTableCellRenderer;
import priritec.renderers.DeletedMasterColouredTableCellIntRenderer;
import priritec.renderers.DeletedMasterColouredTableCellRenderer;
import priritec.renderers.DeletedSlaveColouredTableCellIntRenderer;
import priritec.renderers.DeletedSlaveColouredTableCellRenderer;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import genericfunctions.MessageLogger;
import java.util.ArrayList;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;

// Panel showing the duplicate match results. Holds the action listeners for the
// results panel's menu items and the helpers that build and run SQL from the rows.
public class MatchResultsPanel extends javax.swing.JPanel {

    FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;
    private final FindDuplicatesUI parentFrame;
    private String targetFileName = "";
    private boolean isWriteSQLToFile;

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
     * Builds and runs, or writes to targetFileName, the SQL for the pending changes shown in the
     * results table.
     */
    private final class CommitPendingDataChangesActionListener implements java.awt.event.ActionListener {

        private String getColumnValueFromColumnForMergedOrMasterRow(int currentRow, String columnName) {
            //find the merged or master row whose values are to be used
            int mergedOrMasterRow = currentRow;

            if (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected()) {
                // In merge mode the value comes from the first row at or after currentRow whose
                // first column is not "Merged".
                while (mergedOrMasterRow < matchResultsJTable.getRowCount() && matchResultsJTable.getValueAt(mergedOrMasterRow, 0).equals("Merged")) {
                    mergedOrMasterRow++;
                }
            } else {
                // Otherwise, walk back to the group's master, then forward to the first row whose
                // column-0 id is a key in pendingChangesHashMap. Column 0 of each row passed must
                // parse as a Long.
                while (mergedOrMasterRow >= 0 && !isCurrentRowAMaster(mergedOrMasterRow)) {
                    mergedOrMasterRow--;
                }
                while (mergedOrMasterRow < matchResultsJTable.getRowCount() && !matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(mergedOrMasterRow, 0).toString()))) {
                    mergedOrMasterRow++;
                }
            }

            //now search the relevant record and retrieve the new
            //value for the given column name
            for (int loop = 1; loop < matchResultsJTable.getColumnCount(); loop++) {
                // Column names are matched ignoring case and surrounding spaces. Column 0 is never
                // matched.
                if (matchResultsJTable.getColumnName(loop).toUpperCase().trim().equals(columnName.toUpperCase().trim())) {
                    String returnValue = (String) matchResultsJTable.getValueAt(mergedOrMasterRow, loop).toString();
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
            // Lines are trimmed and joined with nothing between them, so SELECT a and FROM t
            // become SELECT aFROM t.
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
                    sqlElementSoFar += nextToken.trim();
                }
            }
            // With no / line at all, null is returned rather than an empty array.
            if (returnArray.size() > 0) {
                return BossCatArrays.toStringArray(returnArray);
            } else {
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
}
