package priritec.dialogs;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.caches.CachedValues;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIExitApplicationButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIGenerateAnalysisButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIReverseSelectionButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISetAllEntriesAssociatedInDatabaseTableRelationshipsButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISetAllEntriesReferencedInDatabaseTableRelationshipsButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISetAllEntriesWithRowsButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISetAllEntriesWithTableAnalysisButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISetAllInScreenColumnButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIUnSetAllEntriesReferencedInDatabaseTableRelationshipsButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIUnSetAllEntriesWithRowsButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIUnSetAllEntriesWithTableAnalysisButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIUnSetAllInScreenColumnButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesCloseJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateAnalysisJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesHelpJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainAnalysisJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import com.cydario.ui.systempreferences.SystemPreferences;

import rallevan.ProcessInProgressDialog;

import genericfunctions.FileUtilityFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import renmera.FindDuplicatesProcessObject;
import renmera.InsetsStaticObjects;

import cyvotia.GenericObjectFiltersPanel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Main dialog to define match criteria for duplicate records.
 * 
 */
public class MatchCriteriaCenterForFindDuplicateRecordsMain extends FindDuplicatesJDialog {

	/**
	 * Column positions in analysisJTable. The row arrays built in populateTableList must follow
	 * this order.
	 */
	private static final int TABLE_COLUMN_CHECKBOX = 0;
	private static final int TABLE_COLUMN_TABLE_NAME = 1;
	private static final int TABLE_COLUMN_ACTUAL_ROWS = 2;
	private static final int TABLE_COLUMN_LAST_ANALYSED_DATE = 3;

	/** Two dimensional array of table and column details. */
	String[][] allTableAndColumnDetailsTwoDimensionalStringArray;

	/**
	 * Reload the source data after having applied the current filters.
	 */
	private final class ReloadSourceFileActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			// The wait cursor is shown for the whole reload and reset afterwards.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			reloadSourceDataApplyingCurrentFilters(); 
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Select data for all entries referenced in data model.
	 */
	private final class SelectAllEntriesReferencedInDataModelButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {

			isIgnoreListSelectionListener = true;

			// Process each table.
			String schemaAndTableName;
			// Every listed table is used as a master, ticked or not. The relationships lookup is
			// repeated for every row.
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				schemaAndTableName = analysisJTable.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
				// Set data model entries as being selected.
				if (isDataModelExistAndWritable()) {
					String[] modelLinesReferencingCurrentTable = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, schemaAndTableName, null);
					String tempString;
					// Process each model line referencing current table.
					for (int j = 0; j < modelLinesReferencingCurrentTable.length; j++) {
						// Each model line is cut down step by step. First the first word is
						// dropped, then everything up to and including the first ')'. If the text
						// then starts with '(', that group is dropped too. Then the next word is
						// dropped. The word after that is taken as the secondary table. For the
						// line "m (a) (b) x s (c)" the result is "s". Each step needs a space or
						// ')' at the place it looks for one.
						tempString = modelLinesReferencingCurrentTable[j];
						tempString = tempString.substring(tempString.indexOf(" ")).trim();
						tempString = tempString.substring(tempString.indexOf(")") + 1).trim();
						if (tempString.startsWith("(")) {
							tempString = tempString.substring(tempString.indexOf(")") + 1).trim();
						}
						tempString = tempString.substring(tempString.indexOf(" ")).trim();
						// The secondary table name must be followed by a space. It is compared
						// exactly, case included, with the names in the Table Name column.
						String secondaryTable = tempString.substring(0, tempString.indexOf(" ")).trim();

						// Find relevant entry in the table and set it selected.
						for (int k = 0; k < analysisJTable.getRowCount(); k++) {
							if (analysisJTable.getValueAt(k, TABLE_COLUMN_TABLE_NAME).toString().equals(secondaryTable)) {
								analysisJTable.setValueAt(Boolean.TRUE, k, TABLE_COLUMN_CHECKBOX);
							} // End of IF SECONDARY TABLE NAME MATCHES COLUMN TABLE NAME.
						} // End of FOR EACH COLUMN TABLE IN TABLE.
					} // End of FOR EACH MODEL ENTRY REFERENCING A SPECIFIED TABLE.
				} // End of IF DATA MODEL EXISTS.
			}
			// Refresh the table information panel with details about the number of tables selected.
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * UnSelect data for all entries referenced in data model.
	 */
	private final class UnSelectAllEntriesReferencedInDataModelButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {

			isIgnoreListSelectionListener = true;

			// Process each table.
			String schemaAndTableName;
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				schemaAndTableName = analysisJTable.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
				// Set data model entries as being unselected.
				if (isDataModelExistAndWritable()) {
					String[] modelLinesReferencingCurrentTable = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, schemaAndTableName, null);
					String tempString;
					// Process each model line referencing current table.
					for (int j = 0; j < modelLinesReferencingCurrentTable.length; j++) {
						// This is parsed the same way as in the select action, so for "m (a) (b) x
						// s (c)" the secondary table is "s".
						tempString = modelLinesReferencingCurrentTable[j];
						tempString = tempString.substring(tempString.indexOf(" ")).trim();
						tempString = tempString.substring(tempString.indexOf(")") + 1).trim();
						if (tempString.startsWith("(")) {
							tempString = tempString.substring(tempString.indexOf(")") + 1).trim();
						}
						tempString = tempString.substring(tempString.indexOf(" ")).trim();
						String secondaryTable = tempString.substring(0, tempString.indexOf(" ")).trim();

						// Find relevant entry in the table and set it unselected.
						for (int k = 0; k < analysisJTable.getRowCount(); k++) {
							if (analysisJTable.getValueAt(k, TABLE_COLUMN_TABLE_NAME).toString().equals(secondaryTable)) {
								analysisJTable.setValueAt(Boolean.FALSE, k, TABLE_COLUMN_CHECKBOX);
							} // End of IF SECONDARY TABLE NAME MATCHES COLUMN TABLE NAME.
						} // End of FOR EACH COLUMN TABLE IN TABLE.
					} // End of FOR EACH MODEL ENTRY REFERENCING A SPECIFIED TABLE.
				} // End of IF DATA MODEL EXISTS.
			}
			// Refresh the table information panel with details about the number of tables selected.
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * Select data for all entries associated in data model.
	 */
	private final class SelectAllEntriesAssociatedInDataModelButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {

			isIgnoreListSelectionListener = true;

			// Process each table.
			String schemaAndTableName;
			// Only ticked rows are followed, and rows are visited top to bottom. A table ticked
			// here at a row below the current one has its own references followed later in the
			// same pass. One ticked above it does not.
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				// The tick state is read from the renderer's check box built for the cell value,
				// as in getNumberOfTablesSelectedForAnalysis.
				JCheckBox checkBoxJ = (JCheckBox)analysisJTable.getCellRenderer(i, TABLE_COLUMN_CHECKBOX).getTableCellRendererComponent(analysisJTable, analysisJTable.getValueAt(i, TABLE_COLUMN_CHECKBOX), false, false, i, TABLE_COLUMN_CHECKBOX);
				// Is the check box for the current table is currently selected.
				if (checkBoxJ.isSelected()) {
					schemaAndTableName = analysisJTable.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
					// Set data model entries as being selected.
					if (isDataModelExistAndWritable()) {
						String[] modelLinesReferencingCurrentTable = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, schemaAndTableName, null);
						String tempString;
						// Process each model line referencing current table.
						for (int j = 0; j < modelLinesReferencingCurrentTable.length; j++) {
							// This is parsed the same way as in the select action, so for "m (a)
							// (b) x s (c)" the secondary table is "s".
							tempString = modelLinesReferencingCurrentTable[j];
							tempString = tempString.substring(tempString.indexOf(" ")).trim();
							tempString = tempString.substring(tempString.indexOf(")") + 1).trim();
							if (tempString.startsWith("(")) {
								tempString = tempString.substring(tempString.indexOf(")") + 1).trim();
							}
							tempString = tempString.substring(tempString.indexOf(" ")).trim();
							String secondaryTable = tempString.substring(0, tempString.indexOf(" ")).trim();

							// Find relevant entry in the table and set it selected.
							for (int k = 0; k < analysisJTable.getRowCount(); k++) {
								if (analysisJTable.getValueAt(k, TABLE_COLUMN_TABLE_NAME).toString().equals(secondaryTable)) {
									analysisJTable.setValueAt(Boolean.TRUE, k, TABLE_COLUMN_CHECKBOX);
								} // End of IF SECONDARY TABLE NAME MATCHES COLUMN TABLE NAME.
							} // End of FOR EACH COLUMN TABLE IN TABLE.
						} // End of FOR EACH MODEL ENTRY REFERENCING A SPECIFIED TABLE.
					} // End of IF DATA MODEL EXISTS.
				} // End of IF CELL SELECTED.
			}
			// Refresh the table information panel with details about the number of tables selected.
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * Select data for all entries with rows.
	 */
	private final class SelectAllEntriesWithRowsButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				// The Rows column holds the count as text. Rows whose count is above zero are
				// ticked.
				if (Integer.parseInt(analysisJTable.getValueAt(i, TABLE_COLUMN_ACTUAL_ROWS).toString().trim()) > 0 ||
						(BossCatStrings.parsesToInteger(analysisJTable.getValueAt(i, TABLE_COLUMN_ACTUAL_ROWS).toString().trim()) && Integer.parseInt(analysisJTable.getValueAt(i, TABLE_COLUMN_ACTUAL_ROWS).toString().trim()) > 0)) {
					analysisJTable.setValueAt(Boolean.TRUE, i, TABLE_COLUMN_CHECKBOX);
				}
			}
			// This restores the row that was selected before the update. The flag is still set, so
			// the results panel is not rebuilt.
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * UnSelect data for all entries with rows.
	 */
	private final class UnSelectAllEntriesWithRowsButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				if (Integer.parseInt(analysisJTable.getValueAt(i, TABLE_COLUMN_ACTUAL_ROWS).toString().trim()) > 0 ||
						(BossCatStrings.parsesToInteger(analysisJTable.getValueAt(i, TABLE_COLUMN_ACTUAL_ROWS).toString().trim()) && Integer.parseInt(analysisJTable.getValueAt(i, TABLE_COLUMN_ACTUAL_ROWS).toString().trim()) > 0)) {
					analysisJTable.setValueAt(Boolean.FALSE, i, TABLE_COLUMN_CHECKBOX);
				}
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * Select data for all entries with table analysis.
	 */
	private final class SelectAllEntriesWithTableAnalysisButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				// A null or blank date means the table has not been analysed.
				if (analysisJTable.getValueAt(i, TABLE_COLUMN_LAST_ANALYSED_DATE) != null &&
						!analysisJTable.getValueAt(i, TABLE_COLUMN_LAST_ANALYSED_DATE).toString().trim().equals("")) {
					analysisJTable.setValueAt(Boolean.TRUE, i, TABLE_COLUMN_CHECKBOX);
				}
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * UnSelect data for all entries with table analysis.
	 */
	private final class UnSelectAllEntriesWithTableAnalysisButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				if (analysisJTable.getValueAt(i, TABLE_COLUMN_LAST_ANALYSED_DATE) != null &&
						!analysisJTable.getValueAt(i, TABLE_COLUMN_LAST_ANALYSED_DATE).toString().trim().equals("")) {
					analysisJTable.setValueAt(Boolean.FALSE, i, TABLE_COLUMN_CHECKBOX);
				}
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * Reverse selection of entries.
	 */
	private final class ReverseSelectionButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				// Only the text "true" counts as ticked. Any other value becomes ticked.
				if (analysisJTable.getValueAt(i, TABLE_COLUMN_CHECKBOX).toString().trim().equals("true")) {
					analysisJTable.setValueAt(Boolean.FALSE, i, TABLE_COLUMN_CHECKBOX);
				} else {
					analysisJTable.setValueAt(Boolean.TRUE, i, TABLE_COLUMN_CHECKBOX);
				}
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * Generate analysis of data into a file database.
	 */
	private final class GenerateAnalysisButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			generateAnalysisAction();
		}
	}

	/**
	 * Return a file name to hold all analysis results for the specified table, column.
	 * 
	 * @param parentFrame Reference to the Parent Frame.
	 * @param hostDatabaseType Host Database Type.
	 * @param databaseName Database Name.  
	 * @param tableName Table Name.
	 * @param textFileName Flat File Name.
	 * 
	 * @return Full filename for where the results of the table analysis are to be stored.
	 */
	String formAnalysisFileName (FindDuplicatesJFrame parentFrame, String hostDatabaseType, String databaseName, String tableName, String textFileName) {
		// Connected to a table.
		if (parentFrame.isConnectedToDatabase) {
			// Obtain local schema.
			String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
			// For type "T", database "D", local schema "S" and table "X", this gives
			// RDBMS.T.D.S.X.txt under systemMatchCriteriaFilesDirectory.
			File analysisFile = new File(parentFrame.systemMatchCriteriaFilesDirectory + "/" + "RDBMS" + "." + hostDatabaseType + "." + databaseName + "." + localSchemaName + "." + tableName + ".txt");
			return analysisFile.getAbsolutePath();
		} 
		// Connected to a text file.
		else {
			// Only the part after the last '/' is kept, e.g. "/in/people.csv" gives
			// "FILE.people.csv.txt". A name with no '/' is used whole.
			File analysisFile = new File(parentFrame.systemMatchCriteriaFilesDirectory + "/" + "FILE" + "." + (textFileName.contains("/") ? textFileName.substring(textFileName.lastIndexOf("/") + 1) : textFileName) + ".txt");
			return analysisFile.getAbsolutePath();
		}

	}

	/**
	 * Refreshes the Rows column by running SELECT COUNT(*) for every listed row, and stores each
	 * count in actualRowCountHashMap. This runs inside the process dialog.
	 */
	private void generateActualRowCountsForAllTablesAction() {

		// Define a process object that is to be run by the process dialog.
		FindDuplicatesProcessObject findDuplicatesProcessObject =
			new FindDuplicatesProcessObject() {
			@Override
			public void runProcess() {

				parentFrame.setCurrentProcessNumber(0);
				parentFrame.setCurrentProcessTotal(analysisJTable.getRowCount());
				parentFrame.setCurrentProcessPhase("Searching Table ...");
				for (int i = 0; i < analysisJTable.getRowCount(); i++) {
					// Release resources if required.
					ExecuteSQLRunner.closeDatabaseResources();
					parentFrame.setCurrentProcessNumber((i + 1));
					String tableToCountRecordsFor = analysisJTable.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
					// The placeholder row shown when nothing matches has an empty name and is
					// skipped.
					if (tableToCountRecordsFor.trim().equals("")) {
						continue;
					}

					// Strip the trailing qualifiers so that the name holds at most a single dot.
					while (BossCatStrings.count(tableToCountRecordsFor, '.') > 2) {
						tableToCountRecordsFor = tableToCountRecordsFor.substring(0, tableToCountRecordsFor.lastIndexOf("."));
					}
					// A name with exactly two dots loses its last part here, e.g. "s.t.x" becomes
					// "s.t". Together with the loop above, "a.b.c.d" ends as "a.b".
					if (BossCatStrings.count(tableToCountRecordsFor, '.') == 2) {
						tableToCountRecordsFor = tableToCountRecordsFor.substring(0, tableToCountRecordsFor.lastIndexOf("."));
					}
					parentFrame.setCurrentProcessPhase("Searching Table " + tableToCountRecordsFor + " ...");

					// Quote the table if it is a POSTGRESQL database.
					if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
						// PostgreSQL and Oracle quote each part, so "s.t" becomes "s"."t".
						tableToCountRecordsFor = "\"" + BossCatStrings.replace(tableToCountRecordsFor, ".", "\".\"") + "\"";
					}
					// Quote the table if it is an ORACLE database.
					else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
						tableToCountRecordsFor = "\"" + BossCatStrings.replace(tableToCountRecordsFor, ".", "\".\"") + "\"";
					}
					// Quote the table if it is a SQL Server database.
					else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
						// SQL Server brackets each part, so "s.t" becomes [s].[t]. Other databases
						// use the name unquoted.
						tableToCountRecordsFor = "[" + BossCatStrings.replace(tableToCountRecordsFor, ".", "].[") + "]";
					}
					String sql = "SELECT COUNT(*) FROM " + tableToCountRecordsFor;
					String rowCount = ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame, sql);
					analysisJTable.setValueAt(rowCount, i, TABLE_COLUMN_ACTUAL_ROWS);
					// The key is the name as quoted above, with each dot turned into '|'.
					actualRowCountHashMap.put(BossCatStrings.replace(tableToCountRecordsFor, ".", "|"), rowCount);
					ExecuteSQLRunner.closeDatabaseResources();
				}
			}
			@Override
			public void handleProcessException(Exception exception) {
				processException(exception);
			}
		};

		ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, false);
		processInProgressDialog.go();

	}

	/**
	 * Form a file name to hold all analysis results for the specified table, column.
	 * 
	 * @param hostDatabaseType Host Database Type.
	 * @param databaseName Database Name.
	 * @param localSchemaName Database Local Schema Name.
	 * @param tableName Table Name.
	 * 
	 * @return Full filename for where the results of the table analysis are to be stored.
	 */
	private String formFindDuplicateRecordsMatchingCriteriaFileName(String hostDatabaseType, String databaseName, String localSchemaName, String tableName) {
		File matchingCriteriaFileName = new File(parentFrame.systemMatchCriteriaFilesDirectory + "/" + "RDBMS" + "." + hostDatabaseType + "." + databaseName + "." + localSchemaName + "." + tableName + ".txt");
		return matchingCriteriaFileName.getAbsolutePath();
	}

	/**
	 * Select from here down button functionality.
	 */
	private final class SelectFromHereDownButton implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = currentSelectedRow; i >= 0 && i < analysisJTable.getRowCount(); i++) {
				analysisJTable.setValueAt(Boolean.TRUE, i, TABLE_COLUMN_CHECKBOX);
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * UnSelect from here down button functionality.
	 */
	private final class UnSelectFromHereDownButton implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = currentSelectedRow; i >= 0 && i < analysisJTable.getRowCount(); i++) {
				analysisJTable.setValueAt(Boolean.FALSE, i, TABLE_COLUMN_CHECKBOX);
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * Select from here up button functionality.
	 */
	private final class SelectFromHereUpButton implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			// With no row selected the index is -1, and no row is changed.
			for (int i = 0; i <= currentSelectedRow; i++) {
				analysisJTable.setValueAt(Boolean.TRUE, i, TABLE_COLUMN_CHECKBOX);
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * UnSelect from here up button functionality.
	 */
	private final class UnSelectFromHereUpButton implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			// With no row selected the index is -1, and no row is changed.
			for (int i = 0; i <= currentSelectedRow; i++) {
				analysisJTable.setValueAt(Boolean.FALSE, i, TABLE_COLUMN_CHECKBOX);
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 *  Perform desired task when user or the system attempts to close the parent frame directly.
	 */ 
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		public void windowClosing(WindowEvent windowEvent) {
			disposeRoutine();
		}
	}

	/**
	 * Provides close button functionality.
	 */
	private final class ExitApplicationButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			disposeRoutine();
		}
	}

	/**
	 * Provides select all in column button functionality.
	 */
	private final class SelectAllInColumnButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				analysisJTable.setValueAt(Boolean.TRUE, i, TABLE_COLUMN_CHECKBOX);
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * Provides unselect all in column button functionality.
	 */
	private final class UnSelectAllInColumnButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			isIgnoreListSelectionListener = true;
			int currentSelectedRow = analysisJTable.getSelectedRow();
			for (int i = 0; i < analysisJTable.getRowCount(); i++) {
				analysisJTable.setValueAt(Boolean.FALSE, i, TABLE_COLUMN_CHECKBOX);
			}
			if (currentSelectedRow >= 0 && currentSelectedRow < analysisJTable.getRowCount()) {
				analysisJTable.addRowSelectionInterval(currentSelectedRow, currentSelectedRow);
			}
			updateTableCountJLabel();
			isIgnoreListSelectionListener = false;
		}
	}

	/**
	 * Process mouse clicks on table JTable.
	 */
	private final class AnalysisJTableMouseListener extends MouseAdapter {
		public void mouseClicked(MouseEvent mouseEvent) {
			if ( mouseEvent.getClickCount() == 2){
				new AnalysisTableForFindDuplicateRecordsDrillDownDialog(parentFrame, MatchCriteriaCenterForFindDuplicateRecordsMain.this);
			}
		} 
	}

	/**
	 * Process focus events on analysis Table.
	 */
	private final class AnalysisJTableFocusListener implements FocusListener {
		public void focusGained(FocusEvent focusEvent) {
			updateTableCountJLabel();
		}

		public void focusLost(FocusEvent focusEvent) {
			updateTableCountJLabel();
		}
	}

	/** Hash table to hold all actual row counts. */
	private final HashMap<String, String> actualRowCountHashMap = new HashMap<String, String>();
	/** Boolean value holding whether a total refresh of data is to be performed.*/
	private boolean isTotalRefreshRequired = true;
	/** List of current tables and list of tables. */
	private String[][] currentListOfTablesLists;
	/** Title of Table . */
	final String[] analysisJTableColumnTitles = { "", "Table Name", "Rows", "Last Analysed Date" };
	/** Plain table holding the list of tables and the number of rows each table contains. */
	public final FindDuplicatesPlainAnalysisJTable analysisJTable;
	/** Panel to hold results of various columns in table after analysis has taken place. */
	private AnalysisForFindDuplicateRecordsResultsPanel analysisEastPanel;
	/** Scroll pane to hold analysisEastPanel panel. */
	private final JScrollPane analysisEastScrollPane;
	/** Tabbed pane holding the analysis results for the selected table. */
	final FindDuplicatesJTabbedPane tabbedPane;

	/** Flag to determine whether to ignore code that is normally executed when the status of the list selection model has changed. */
	private boolean isIgnoreListSelectionListener = false;

	/** Reference to the parent frame. */
	private final FindDuplicatesJFrame parentFrame;

	/** True if there are rows that matched selection criteria, False otherwise. */
	private boolean isRowsFoundInPopulateList;

	/** Filters panel. */
	final GenericObjectFiltersPanel genericFiltersPanel;

	/**
	 * Update the amount of tables labels.
	 */
	private void updateTableCountJLabel() {
		// This produces text such as "Schemas : 2  Tables : 10, Selected : 3  Analysed : 4  Not
		// Yet Analysed : 6.".
		genericFiltersPanel.tableCountBoldJLabel.setText("Schemas : " + getSchemaCountFromTable() + "  Tables : " + analysisJTable.getRowCount() + ", Selected : " + getNumberOfTablesSelectedForAnalysis() + "  Analysed : " + getNumberOfTablesAnalysed() + "  Not Yet Analysed : " + getNumberOfTablesNotYetAnalysed () + "."); 
	}


	/**
	 * Return the number of tables analysed, which is the number of tables with analysis details.
	 */
	private String getNumberOfTablesAnalysed() {
		int count = 0;
		// For each active table.
		for (int i = 0; i < analysisJTable.getRowCount(); i++) {
			// Analysed and not yet analysed always add up to the row count, placeholder row
			// included.
			if (!(analysisJTable.getValueAt(i, TABLE_COLUMN_LAST_ANALYSED_DATE).toString().trim().equals(""))) {
				count++;
			}
		}
		return Integer.toString(count);
	}

	/**
	 * Return the number of tables NOT YET analysed, which is the number of tables that do not have analysis details.
	 */
	private String getNumberOfTablesNotYetAnalysed () {
		int count = 0;
		// For each active table.
		for (int i = 0; i < analysisJTable.getRowCount(); i++) {
			if (analysisJTable.getValueAt(i, TABLE_COLUMN_LAST_ANALYSED_DATE).toString().trim().equals("")) {
				count++;
			}
		}
		return Integer.toString(count);
	}

	/**
	 * Return the number of schemas in the tables.
	 * 
	 * @return number of schemas in the tables.
	 */
	private String getSchemaCountFromTable() {
		HashSet<String> schemaCountHashSet = new HashSet<String>();
		// For each active table.
		for (int i = 0; i < analysisJTable.getRowCount(); i++) {
			String schemaAndTableName = analysisJTable.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
			if (schemaAndTableName.contains(".")) {
				// The schema is the text before the first dot. Names without a dot add no schema.
				schemaCountHashSet.add(schemaAndTableName.substring(0, schemaAndTableName.indexOf(".")));
			}
		}
		return Integer.toString(schemaCountHashSet.size());
	}

	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			disposeRoutine();

		}
	}

	/** Handle an exception that has occurred during the process. */
	private void processException(Exception exception) {
		// Exceptions from the process are only printed, not shown to the user.
		exception.printStackTrace();
	}

	/**
	 * Determine how many tables have been selected so far.
	 * 
	 * @return number of tables selected.
	 */
	private int getNumberOfTablesSelectedForAnalysis() {
		int countSelected = 0;
		// For each active table.
		for (int i = 0; i < analysisJTable.getRowCount(); i++) {
			JCheckBox checkBoxJ = (JCheckBox)analysisJTable.getCellRenderer(i, TABLE_COLUMN_CHECKBOX).getTableCellRendererComponent(analysisJTable, analysisJTable.getValueAt(i, TABLE_COLUMN_CHECKBOX), false, false, i, TABLE_COLUMN_CHECKBOX);
			if (checkBoxJ.isSelected()) {
				countSelected++;
			}
		}
		return countSelected;
	}

	/**
	 * Dialog allowing users to select the match criteria to use when identifying duplicate records in the current data.  
	 */
	public MatchCriteriaCenterForFindDuplicateRecordsMain(FindDuplicatesUI parentFrame) {

		super(parentFrame, "FindDuplicateRecords 2.02", true);
		this.parentFrame = parentFrame;
		// This is called before populateTableList, which reads the last row counts file.
		FileUtilityFunctions.initialise();

		// Assign a layout manager.
		setLayout(new BorderLayout());

		//-----------------------------
		//-----------------------------
		// MENU
		//-----------------------------
		//-----------------------------

		// Add file menu.
		FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();

		// Add help menu
		FindDuplicatesHelpJMenu helpMenu = new FindDuplicatesHelpJMenu();

		// Assign the menu bar to this frame
		JMenuBar menuBar = new JMenuBar();

		// Add reload source data menu item.
		FindDuplicatesReloadSourceDataJMenuItem reloadSourceFileMenuItem = new FindDuplicatesReloadSourceDataJMenuItem();
		fileMenu.add(reloadSourceFileMenuItem);
		reloadSourceFileMenuItem.addActionListener(new ReloadSourceFileActionListener());
		reloadSourceFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_R, InputEvent.CTRL_MASK));

		// Add menu separator.
		fileMenu.add(new FindDuplicatesMenuSeparator());

		// Add generate analysis menu item
		FindDuplicatesGenerateAnalysisJMenuItem generateAnalysisMenuItem = new FindDuplicatesGenerateAnalysisJMenuItem();
		generateAnalysisMenuItem.addActionListener(new GenerateAnalysisButtonActionListener());
		generateAnalysisMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_G, InputEvent.CTRL_MASK));
		fileMenu.add(generateAnalysisMenuItem);

		// Add menu separator.
		fileMenu.add(new FindDuplicatesMenuSeparator());

		// Add close menu item.
		FindDuplicatesCloseJMenuItem closeMenuItem = new FindDuplicatesCloseJMenuItem();
		fileMenu.add(closeMenuItem);
		closeMenuItem.addActionListener(new CloseActionListener());
		final ClassLoader classLoader = this.getClass().getClassLoader();
		closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_C, InputEvent.CTRL_MASK));

		// Add Help Menu Item
		FindDuplicatesHelpJMenuItem helpMenuItem = new FindDuplicatesHelpJMenuItem(parentFrame);
		helpMenu.add(helpMenuItem);

		// Add the menu items to the menuBar
		menuBar.add(fileMenu);
		menuBar.add(helpMenu);

		// Set menu bar on frame.
		setJMenuBar(menuBar);

		//-----------------------------
		//-----------------------------
		// MAIN LAYOUT
		//-----------------------------
		//-----------------------------

		// Declare center panel, to hold next level panels.
		JPanel centerPanel = new JPanel(new BorderLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		//----------------------------------------------------------------------------------------------------------
		//------------- START CENTER PANEL -------------------------------------------------------------------------
		//----------------------------------------------------------------------------------------------------------
		
		//----------------------------------------------------------------------------------------------------------
		//------------- START CENTER CENTER PANEL -------------------------------------------------------------------------
		//----------------------------------------------------------------------------------------------------------
		
		// Declare center center panel, holding the filters, the table list and the analysis results.
		JPanel centerPanelCenter = new JPanel(new BorderLayout());

		// Filters
		genericFiltersPanel = new GenericObjectFiltersPanel(parentFrame, false, true, false, false);
		JScrollPane genericFiltersScrollPane = new JScrollPane(genericFiltersPanel);
		genericFiltersPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Filters", TitledBorder.LEFT,
				TitledBorder.TOP, new Font(genericFiltersPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));
		centerPanelCenter.setBorder(BorderFactory.createTitledBorder(""));
		
		// Declare center south panel for options.
		JPanel centerPanelSouth = new JPanel(new FlowLayout(FlowLayout.LEFT));
		centerPanelSouth.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Options", TitledBorder.LEFT,
				TitledBorder.TOP, new Font(genericFiltersPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));

		// Declare center south panel for help.
		JPanel centerPanelSouthHelp = new JPanel(new GridBagLayout());
		centerPanelSouthHelp.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "  Help", TitledBorder.LEFT,
				TitledBorder.TOP, new Font(genericFiltersPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));
		// Declare center south panel for selection.
		JPanel centerPanelSouthSelection = new JPanel(new GridBagLayout());
		centerPanelSouthSelection.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "  Selection", TitledBorder.LEFT,
				TitledBorder.TOP, new Font(genericFiltersPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));
		// Declare center south panel for Analyse Data .
		JPanel centerPanelSouthAnalyseData = new JPanel(new GridBagLayout());
		centerPanelSouthAnalyseData.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "  Generate Analysis", TitledBorder.LEFT,
				TitledBorder.TOP, new Font(genericFiltersPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));
		// Declare center south panel for Exit.
		JPanel centerPanelSouthExit = new JPanel(new GridBagLayout());
		centerPanelSouthExit.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "  Exit ", TitledBorder.LEFT,
				TitledBorder.TOP, new Font(genericFiltersPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		// Create table data assessment panel.
		analysisJTable = new FindDuplicatesPlainAnalysisJTable(parentFrame, new Object[][] { {} }, analysisJTableColumnTitles, "", "", "");
		// Set preferred column widths on the table.
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(analysisJTable);
		// This is set after the helper so the check box column keeps its narrow width.
		analysisJTable.getColumnModel().getColumn(TABLE_COLUMN_CHECKBOX).setPreferredWidth(20);
		analysisJTable.setRowSelectionAllowed(true);
		analysisJTable.setColumnSelectionAllowed(false);
		// With single selection, getSelectedRow is the one row the selection actions work from.
		analysisJTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		analysisJTable.addFocusListener(new AnalysisJTableFocusListener());

		analysisJTable.addMouseListener(new AnalysisJTableMouseListener());

		// Place the Analysis Table into a Scrollable Panel.
		FindDuplicatesJScrollPane centerCenterCenterScrollPane = new FindDuplicatesJScrollPane(analysisJTable);
		centerCenterCenterScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tables", TitledBorder.LEFT,
				TitledBorder.TOP, new Font(genericFiltersPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));
		// Split holding the filters above the table list.
		JSplitPane centerPanelCenterMasterSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
															genericFiltersScrollPane,
															centerCenterCenterScrollPane);
		
		//----------------------------------------------------------------------------------------------------------
		//------------- START CENTER EAST PANEL FOR RESULTS --------------------------------------------------------
		//----------------------------------------------------------------------------------------------------------

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		
		final JPanel rightPanel = new JPanel(new BorderLayout());

		tabbedPane = new FindDuplicatesJTabbedPane();
		tabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		tabbedPane.setFont(new Font(tabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

		// Create east panel.
		analysisEastPanel = new AnalysisForFindDuplicateRecordsResultsPanel(parentFrame, this, "");
		analysisEastScrollPane = new JScrollPane(analysisEastPanel);
		tabbedPane.addTab("Analysis", analysisEastScrollPane);
		// The tab stays disabled until a row selection loads a results panel.
		tabbedPane.setEnabledAt(0, false);
		rightPanel.add("Center", tabbedPane);
		rightPanel.setBorder(BorderFactory.createTitledBorder(""));

		// Split the center between the left panels and the right panel.
		JSplitPane spiltPane =
			new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, centerPanelCenterMasterSplitPane, rightPanel);
		// This is half the screen width minus 13, e.g. 1920 gives 947.
		spiltPane.setDividerLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 2 - 13);
		centerPanelCenter.add("Center", spiltPane);

		
		//----------------------------------------------------------------------------------------------------------
		//------------- START CENTER SOUTH PANEL -------------------------------------------------------------------
		//----------------------------------------------------------------------------------------------------------

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		// -----------------------------------------------
		// Start Help Section . . .
		// -----------------------------------------------
		gridBagConstraints.gridy = 1;
		centerPanelSouthHelp.add(new FindDuplicatesJLabel(" "), gridBagConstraints);
		// -----------------------------------------------
		// End Help Section . . .
		// -----------------------------------------------

		// -----------------------------------------------
		// Start Selection Section . . .
		// -----------------------------------------------
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		// Add button to Select all tables.
		final FindDuplicatesUISetAllInScreenColumnButton setAllInScreenColumnButton = new FindDuplicatesUISetAllInScreenColumnButton();
		centerPanelSouthSelection.add(setAllInScreenColumnButton, gridBagConstraints);
		setAllInScreenColumnButton.setToolTipText("Select all tables.");
		setAllInScreenColumnButton.addActionListener(new SelectAllInColumnButtonActionListener());

		gridBagConstraints.gridx++;

		// Add button to Select all tables from here downwards.
		FindDuplicatesUIButton selectFromHereDownButton = new FindDuplicatesUIButton("");
		selectFromHereDownButton.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectAllFromHereDown16.gif"));
		selectFromHereDownButton.setToolTipText("Select all tables from here downwards.");
		selectFromHereDownButton.addActionListener(new SelectFromHereDownButton());
		centerPanelSouthSelection.add(selectFromHereDownButton, gridBagConstraints);

		gridBagConstraints.gridx++;

		// Add button to Select all tables from here upwards.
		FindDuplicatesUIButton selectFromHereUpButton = new FindDuplicatesUIButton("");
		selectFromHereUpButton.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SelectAllFromHereUp16.gif"));
		selectFromHereUpButton.setToolTipText("Select all tables from here upwards.");
		selectFromHereUpButton.addActionListener(new SelectFromHereUpButton());
		centerPanelSouthSelection.add(selectFromHereUpButton, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;

		// Add button to UnSelect all tables.
		final FindDuplicatesUIUnSetAllInScreenColumnButton unSetAllInScreenColumnButton = new FindDuplicatesUIUnSetAllInScreenColumnButton();
		centerPanelSouthSelection.add(unSetAllInScreenColumnButton, gridBagConstraints);
		unSetAllInScreenColumnButton.setToolTipText("UnSelect all tables.");
		unSetAllInScreenColumnButton.addActionListener(new UnSelectAllInColumnButtonActionListener());

		centerPanelSouthSelection.add(unSetAllInScreenColumnButton, gridBagConstraints);

		gridBagConstraints.gridx++;

		// Add button to unselect all tables from here downwards.
		FindDuplicatesUIButton unSelectFromHereDownButton = new FindDuplicatesUIButton("");
		unSelectFromHereDownButton.setToolTipText("UnSelect all tables from here downwards.");
		unSelectFromHereDownButton.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectAllFromHereDown16.gif"));
		unSelectFromHereDownButton.addActionListener(new UnSelectFromHereDownButton());
		centerPanelSouthSelection.add(unSelectFromHereDownButton, gridBagConstraints);

		gridBagConstraints.gridx++;

		// Add button to unselect all tables from here upwards.
		FindDuplicatesUIButton unSelectFromHereUpButton = new FindDuplicatesUIButton("");
		unSelectFromHereUpButton.setToolTipText("UnSelect all tables from here upwards.");
		unSelectFromHereUpButton.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UnSelectAllFromHereUp16.gif"));
		unSelectFromHereUpButton.addActionListener(new UnSelectFromHereUpButton());
		centerPanelSouthSelection.add(unSelectFromHereUpButton, gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.gridy--;

		// Add button to check tables with rows.
		FindDuplicatesUISetAllEntriesWithRowsButton setAllEntriesWithRowsButton = new FindDuplicatesUISetAllEntriesWithRowsButton();
		centerPanelSouthSelection.add(setAllEntriesWithRowsButton, gridBagConstraints);
		setAllEntriesWithRowsButton.addActionListener(new SelectAllEntriesWithRowsButtonActionListener());

		gridBagConstraints.gridy++;

		// Add button to Uncheck tables with rows.
		FindDuplicatesUIUnSetAllEntriesWithRowsButton unSetAllEntriesWithRowsButton = new FindDuplicatesUIUnSetAllEntriesWithRowsButton();
		centerPanelSouthSelection.add(unSetAllEntriesWithRowsButton, gridBagConstraints);
		unSetAllEntriesWithRowsButton.addActionListener(new UnSelectAllEntriesWithRowsButtonActionListener());

		gridBagConstraints.gridx++;
		gridBagConstraints.gridy--;

		// Add button to check tables with a previous analysis.
		FindDuplicatesUISetAllEntriesWithTableAnalysisButton setAllEntriesWithTableAnalysisButton = new FindDuplicatesUISetAllEntriesWithTableAnalysisButton();
		centerPanelSouthSelection.add(setAllEntriesWithTableAnalysisButton, gridBagConstraints);
		setAllEntriesWithTableAnalysisButton.addActionListener(new SelectAllEntriesWithTableAnalysisButtonActionListener());

		gridBagConstraints.gridy++;

		// Add button to Uncheck tables with a previous analysis.
		FindDuplicatesUIUnSetAllEntriesWithTableAnalysisButton unSetAllEntriesWithTableAnalysisButton = new FindDuplicatesUIUnSetAllEntriesWithTableAnalysisButton();
		centerPanelSouthSelection.add(unSetAllEntriesWithTableAnalysisButton, gridBagConstraints);
		unSetAllEntriesWithTableAnalysisButton.addActionListener(new UnSelectAllEntriesWithTableAnalysisButtonActionListener());

		gridBagConstraints.gridx++;
		gridBagConstraints.gridy--;

		// Add button to setAllEntriesReferencedInDataModelButton.
		FindDuplicatesUISetAllEntriesReferencedInDatabaseTableRelationshipsButton setAllEntriesReferencedInDataModelButton = new FindDuplicatesUISetAllEntriesReferencedInDatabaseTableRelationshipsButton();
		centerPanelSouthSelection.add(setAllEntriesReferencedInDataModelButton, gridBagConstraints);
		setAllEntriesReferencedInDataModelButton.addActionListener(new SelectAllEntriesReferencedInDataModelButtonActionListener());

		gridBagConstraints.gridy++;

		// Add button to unSetAllEntriesReferencedInDataModelButton.
		FindDuplicatesUIUnSetAllEntriesReferencedInDatabaseTableRelationshipsButton unSetAllEntriesReferencedInDataModelButton = new FindDuplicatesUIUnSetAllEntriesReferencedInDatabaseTableRelationshipsButton();
		centerPanelSouthSelection.add(unSetAllEntriesReferencedInDataModelButton, gridBagConstraints);
		unSetAllEntriesReferencedInDataModelButton.addActionListener(new UnSelectAllEntriesReferencedInDataModelButtonActionListener());

		gridBagConstraints.gridx++;
		gridBagConstraints.gridy--;
		
		// Add button to setAllEntriesAssociatedInDataModelButton.
		FindDuplicatesUISetAllEntriesAssociatedInDatabaseTableRelationshipsButton setAllEntriesAssociatedInDataModelButton = new FindDuplicatesUISetAllEntriesAssociatedInDatabaseTableRelationshipsButton();
		centerPanelSouthSelection.add(setAllEntriesAssociatedInDataModelButton, gridBagConstraints);
		setAllEntriesAssociatedInDataModelButton.addActionListener(new SelectAllEntriesAssociatedInDataModelButtonActionListener());

		gridBagConstraints.gridx++;

		// Add reverse button.
		FindDuplicatesUIReverseSelectionButton reverseSelectionButton = new FindDuplicatesUIReverseSelectionButton();
		centerPanelSouthSelection.add(reverseSelectionButton, gridBagConstraints);
		reverseSelectionButton.addActionListener(new ReverseSelectionButtonActionListener());

		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		// -----------------------------------------------
		// End Selection Section . . .
		// -----------------------------------------------

		// -----------------------------------------------
		// -----------------------------------------------
		// Add to Bottom Panel . . .
		// -----------------------------------------------
		// -----------------------------------------------
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		// Add the help and selection panels to the lower section.
		centerPanelSouth.add(centerPanelSouthHelp);
		centerPanelSouth.add(centerPanelSouthSelection);
		// -----------------------------------------------

		// -----------------------------------------------
		// Start Interactions Section . . .
		// -----------------------------------------------
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;

		// Add button to generate the analysis.
		FindDuplicatesUIGenerateAnalysisButton generateAnalysisButton = new FindDuplicatesUIGenerateAnalysisButton();

		generateAnalysisButton.addActionListener(new GenerateAnalysisButtonActionListener());
		generateAnalysisButton.setMnemonic('G');

		// Add button to exit.
		FindDuplicatesUIExitApplicationButton exitApplicationButton = new FindDuplicatesUIExitApplicationButton();
		exitApplicationButton.addActionListener(new ExitApplicationButtonActionListener());
		exitApplicationButton.setMnemonic('X');

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		centerPanelSouthAnalyseData.add(generateAnalysisButton, gridBagConstraints);
		gridBagConstraints.gridy = 1;
		centerPanelSouthAnalyseData.add(new FindDuplicatesJLabel(" "), gridBagConstraints);
		centerPanelSouth.add(centerPanelSouthAnalyseData);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		centerPanelSouthExit.add(exitApplicationButton, gridBagConstraints);
		gridBagConstraints.gridy = 1;
		centerPanelSouthExit.add(new FindDuplicatesJLabel(" "), gridBagConstraints);
		centerPanelSouth.add(centerPanelSouthExit);

		//----------------------------------------------------------------------------------------------------------
		//------------- END CENTER PANEL ------------------------------------------------------------------ 
		//----------------------------------------------------------------------------------------------------------
		// Add the center center panel.
		centerPanel.add("Center", centerPanelCenter);
		// Add the center south panel.
		centerPanel.add("South", centerPanelSouth);

		add("Center",centerPanel);
		
		// Populate list.
		populateTableList();
		
		// Assign listener to table after standard population.
		ListSelectionModel listSelectionModel = analysisJTable.getSelectionModel();
		// The listener is added after the first population, so that load builds no results panel.
		// The first one comes from the row selection below.
		listSelectionModel.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				addListSelectionListenerAction(event);
			}
		});

		// Generate actual row counts for all tables.
		generateActualRowCountsForAllTablesAction();

		// Enable/disable the relevant controls.
		setAllEntriesReferencedInDataModelButton.setEnabled(isDataModelExistAndWritable());
		unSetAllEntriesReferencedInDataModelButton.setEnabled(isDataModelExistAndWritable());
		setAllEntriesAssociatedInDataModelButton.setEnabled(isDataModelExistAndWritable());

		// Select the first entry in the table.
		if (analysisJTable.getRowCount() > 0) {
			analysisJTable.clearSelection();
			analysisJTable.addRowSelectionInterval(0, 0);
		}

		// Add title to frame.
		setTitle("FindDuplicateRecords 2.02" + "   Connected To Database :    " + parentFrame.hostURL + "    As User :    " + parentFrame.userName);

		// Closing from the window frame goes through disposeRoutine, so database resources are
		// released before dispose.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());

		int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// The height is the screen height minus 30 pixels.
		int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 30;
		setSize(frameWidth, frameHeight);

		String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
		// Ticks and selects the row for the connected table, matched without regard to case. The
		// first match wins.
		selectTableEntryForTable(localSchemaName + "." + parentFrame.tableName);

		genericFiltersPanel.setAllFilterColours();
		
		// The dialog is registered with the parent frame before it is shown.
		parentFrame.matchCriteriaCenterForFindDuplicateRecordsMain = this;
		setVisible(true);

	}

	/** Select entry in Table for specified table. */
	private void selectTableEntryForTable(String schemaAndTableName) {
		for (int i = 0; i < analysisJTable.getRowCount(); i++) {
			if (schemaAndTableName.toUpperCase().equals(analysisJTable.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString().toUpperCase())) {
				analysisJTable.addRowSelectionInterval(i, i);
				// The matched row is also ticked for analysis.
				analysisJTable.setValueAt(true, i, TABLE_COLUMN_CHECKBOX);
				break;
			}
		}

	}

	/**
	 * Creates a List of all Tables for the Current Data Source.  
	 */
	void populateTableList() {
		isRowsFoundInPopulateList = false;
		// Define a process object that is to be run by the process dialog.
		FindDuplicatesProcessObject findDuplicatesProcessObject =
			new FindDuplicatesProcessObject() {
			@Override
			public void runProcess() {

				parentFrame.setCurrentProcessPhase("Searching ...");

				// Standard dimension
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.anchor = GridBagConstraints.CENTER;
				gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 0;

				// Read in a list of table names and row counts from a previous run.
				String[] lastRowCountsLinesStringArray = FileUtilityFunctions.readInLastRowCountsFile(parentFrame, parentFrame.systemRowCountsDirectory);

				// Populate the list with all tables.

				// A total list of tables is not available.
				if (isTotalRefreshRequired) {

					//----------------------------------------------------------------------------------------------------------------------------
					//----------------------------------------------------------------------------------------------------------------------------
					// Get the list of tables from the current database. 
					// This will be used to hold a list of all the tables that match the specified filter criteria.
					//----------------------------------------------------------------------------------------------------------------------------
					//----------------------------------------------------------------------------------------------------------------------------
					currentListOfTablesLists = parentFrame.databaseConnector.getListOfSchemasAndTables("%", "%");
					// The flag is cleared before the result is checked. Even an empty result is
					// not fetched again until a reload sets the flag.
					isTotalRefreshRequired = false;

					// An empty result is null, zero rows, or a single row with no columns. The
					// process then returns before the table data is replaced, and the no-match
					// message below is shown.
					if (currentListOfTablesLists == null || currentListOfTablesLists.length == 0 || (currentListOfTablesLists.length == 1 && currentListOfTablesLists[0].length == 0)) {
						// Null gives 0, and the single empty row gives 1.
						int tableCount = currentListOfTablesLists == null ? 0 : currentListOfTablesLists.length;
						parentFrame.setCurrentProcessPhase("Completed.");
						parentFrame.setCurrentProcessNumber(tableCount);
						parentFrame.setCurrentProcessTotal(tableCount);
						// Exit from the code block.
						return;
					}

					//----------------------------------------------------------------------------------------------------------------------------
					//----------------------------------------------------------------------------------------------------------------------------
					// Filter the tables using the current filters.
					//----------------------------------------------------------------------------------------------------------------------------
					//----------------------------------------------------------------------------------------------------------------------------

					// Hold the list of tables to be potentially included in the analysis screen.
					ArrayList<String[]> arrayList = new ArrayList<String[]>();

					// Break down Schema name filter values
					String[] schemaNamePatterns = null;
					// Each filter field is a comma separated list of regular expressions.
					// String.matches needs the whole name to match, and case is ignored.
					// So "hr, sales.*" keeps "HR" and "SALES_EU" but not "XHR".
					// The pattern is used as typed, so escapes such as \S keep their meaning.
					if (!((genericFiltersPanel.schemaNameFilterTextField.getText().trim()).equals(""))) {
						schemaNamePatterns = BossCatStrings.getAllFields(genericFiltersPanel.schemaNameFilterTextField.getText().trim(), ",");
						// Trim out extra spaces.
						for (int j = 0; j < schemaNamePatterns.length; j++) {
							schemaNamePatterns[j] = schemaNamePatterns[j].trim();
						}
					}
					//------------------------------------------------------------------------------------------------
					// Break down table name filter values
					String[] tableNamePatterns = null;
					if (!((genericFiltersPanel.tableNameFilterTextField.getText().trim()).equals(""))) {
						tableNamePatterns = BossCatStrings.getAllFields(genericFiltersPanel.tableNameFilterTextField.getText().trim(), ",");
						// Trim out extra spaces.
						for (int j = 0; j < tableNamePatterns.length; j++) {
							tableNamePatterns[j] = tableNamePatterns[j].trim();
						}
					}
					//------------------------------------------------------------------------------------------------
					// Break down column name filter values
					String[] columnNamePatterns = null;
					if (!((genericFiltersPanel.columnNameFilterTextField.getText().trim()).equals(""))) {
						columnNamePatterns = BossCatStrings.getAllFields(genericFiltersPanel.columnNameFilterTextField.getText().trim(), ",");
						// Trim out extra spaces.
						for (int j = 0; j < columnNamePatterns.length; j++) {
							columnNamePatterns[j] = columnNamePatterns[j].trim();
						}
					}

					parentFrame.setCurrentProcessTotal(currentListOfTablesLists.length);
					// For each row.
					for (int i = 0; i < currentListOfTablesLists.length; i++) {

						parentFrame.setCurrentProcessNumber((i + 1));

						// Set schema for MYSQL.
						if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
							// An empty schema is replaced with the database name from the host
							// URL, so names keep the "schema.table" form.
							if (currentListOfTablesLists[i][0].toLowerCase().trim().equals("")) {
								currentListOfTablesLists[i][0] = DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL).trim();
							}
						}

						// Table is NOT EXCLUDED.
						if (!DatabaseUtilityFunctions.isTableExludedCheck(
								parentFrame,
								genericFiltersPanel.excludeSystemTablesCheckBox,
								currentListOfTablesLists,
								i,
								0)) {

							// Schema name filter validation.
							if (!(genericFiltersPanel.schemaNameFilterTextField.getText().trim().equals(""))) {
								boolean isAllowable = false;
								for (int j = 0; j < schemaNamePatterns.length; j++) {
									// Schema names are in column 0 and table names in column 1.
									// One matching pattern is enough.
									if (currentListOfTablesLists[i][0].matches("(?iu)" + schemaNamePatterns[j])) {
										isAllowable = true;
										break;
									}
								}
								if (!isAllowable) {
									continue;
								}
							}

							// Table name filter validation.
							if (!(genericFiltersPanel.tableNameFilterTextField.getText().trim().equals(""))) {
								boolean isAllowable = false;
								for (int j = 0; j < tableNamePatterns.length; j++) {
									if (currentListOfTablesLists[i][1].matches("(?iu)" + tableNamePatterns[j])) {
										isAllowable = true;
										break;
									}
								}
								if (!isAllowable) {
									continue;
								}
							}

							// Column name filter validation.
							if (!(genericFiltersPanel.columnNameFilterTextField.getText().trim().equals(""))) {
								boolean isAllowable = false;
								// The column filter needs one metadata query per table. It runs
								// after the schema and table checks, which can already have
								// skipped the table with continue.
								String[] columnNamesFromTable = parentFrame.databaseConnector.getListOfColumnsForTable(currentListOfTablesLists[i][0], currentListOfTablesLists[i][1]);
								for (int j = 0; j < columnNamePatterns.length; j++) {
									for (int k = 0; k < columnNamesFromTable.length; k++) {
										if (columnNamesFromTable[k].matches("(?iu)" + columnNamePatterns[j])) {
											isAllowable = true;
											break;
										}
									}
									if (isAllowable) {
										break;
									}
								}
								if (!isAllowable) {
									continue;
								}
							}

							arrayList.add(currentListOfTablesLists[i]);

						}

					}

					// Exit if nothing added.
					if (arrayList.size() == 0) {
						parentFrame.setCurrentProcessPhase("Completed.");
						// Progress shows the whole list as done.
						parentFrame.setCurrentProcessNumber(currentListOfTablesLists.length);
						parentFrame.setCurrentProcessTotal(currentListOfTablesLists.length);
						return;
					}

					// This flag is cleared at the start of populateTableList and set here.
					isRowsFoundInPopulateList = true;

					// Transfer the filtered tables from the ArrayList into currentListOfTablesLists.
					currentListOfTablesLists = new String[arrayList.size()][2];
					parentFrame.setCurrentProcessTotal(arrayList.size());
					for (int i = 0; i < arrayList.size(); i++) {
						parentFrame.setCurrentProcessNumber((i + 1));
						currentListOfTablesLists[i] = arrayList.get(i);
					}

					// Tidy table space 
					arrayList.clear();
				}

				// ------------------------
				// SORT THE LIST
				// ------------------------
				parentFrame.setCurrentProcessPhase("Sorting ...");
				String tempMatchCriteriaString;
				String tempActualTableName;
				parentFrame.setCurrentProcessTotal(currentListOfTablesLists.length);
				// This is a bubble sort with one pass per row, so n rows take n times n-1
				// comparisons. Order is by schema, then table, using case sensitive
				// String.compareTo, so "B" sorts before "a".
				for (int i = 0; i < currentListOfTablesLists.length; i++) {
					parentFrame.setCurrentProcessNumber((i + 1));
					for (int j = 0; j < (currentListOfTablesLists.length - 1); j++) {
						// Sort by schema, then by table.
						if (currentListOfTablesLists[j][0].compareTo(currentListOfTablesLists[j + 1][0]) > 0
								||
								(currentListOfTablesLists[j][0].compareTo(currentListOfTablesLists[j + 1][0]) == 0 && currentListOfTablesLists[j][1].compareTo(currentListOfTablesLists[j + 1][1]) > 0)) {
							// Swap the values.
							tempActualTableName = currentListOfTablesLists[j + 1][0];
							tempMatchCriteriaString = currentListOfTablesLists[j + 1][1];
							currentListOfTablesLists[j + 1][0] = currentListOfTablesLists[j][0];
							currentListOfTablesLists[j + 1][1] = currentListOfTablesLists[j][1];
							currentListOfTablesLists[j][0] = tempActualTableName;
							currentListOfTablesLists[j][1] = tempMatchCriteriaString;
						}
					}
				}

				// ------------------------
				// DISPLAY THE LIST
				// ------------------------

				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 0;

				// This is the length of the longest "schema.table" name, where the 1 is the dot.
				// For example, "dbo" and "orders" give 10.
				int mostLaboriousTableNameLengthSeen = 0; // Determine how long the longest table name will take up

				for (int i = 0; i < currentListOfTablesLists.length; i++) {
					mostLaboriousTableNameLengthSeen = Math.max(
							mostLaboriousTableNameLengthSeen, currentListOfTablesLists[i][0].length() + currentListOfTablesLists[i][1].length() + 1);
				}

				// Construct the array to hold the table rows, schemas and table names.
				ArrayList<Object[]> analysisJTableArrayList = new ArrayList<Object[]>();
				// ------------------------
				// For each row.
				// ------------------------
				parentFrame.setCurrentProcessTotal(currentListOfTablesLists.length);

				for (int i = 0; i < currentListOfTablesLists.length; i++) {
					// Release resources if required.
					ExecuteSQLRunner.closeDatabaseResources();
					parentFrame.setCurrentProcessNumber((i + 1));

					// ------------------------
					// Populate actual row count hash table if need be.
					// ------------------------
					if (lastRowCountsLinesStringArray != null) {
						// Search for the row count
						String tableLastRowCount = FileUtilityFunctions.getLastRowCountForTable(lastRowCountsLinesStringArray, currentListOfTablesLists[i][0].trim() + "." + currentListOfTablesLists[i][1].trim());
						// A stored "-1" (count unknown) is counted again, as in SelectDatabaseTableDialog.
						if (!tableLastRowCount.equals("") && !tableLastRowCount.equals("-1")) {
							// Store the last row count found in the file.
							String actualRowCount = tableLastRowCount;
							// This runs before the map lookup below. A count stored in the last
							// row counts file therefore replaces any count already computed in
							// this session.
							actualRowCountHashMap.put(currentListOfTablesLists[i][0].trim() + "|" + currentListOfTablesLists[i][1].trim(), actualRowCount);
						}
					}

					// ------------------------
					// Has Actual Row Count already been calculated.
					// ------------------------
					String actualRowCount;
					// Keys have the form "schema|table", with both parts trimmed, e.g.
					// "dbo|orders".
					if (actualRowCountHashMap.containsKey(currentListOfTablesLists[i][0].trim() + "|" + currentListOfTablesLists[i][1].trim())) {
						// Obtain row count from the hash map.
						actualRowCount = actualRowCountHashMap.get(currentListOfTablesLists[i][0].trim() + "|" + currentListOfTablesLists[i][1].trim());
					} else {

						// For other databases the names are left unquoted. SQL Server gets
						// brackets, and Oracle and PostgreSQL get double quotes. For example,
						// "dbo" and "Orders" give SELECT COUNT(*) FROM [dbo].[Orders].
						String sql = "SELECT COUNT(*) FROM " + currentListOfTablesLists[i][0].trim() + "." + currentListOfTablesLists[i][1].trim();
						// Quote the table if it is a SQL Server database.
						if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
							sql = "SELECT COUNT(*) FROM [" + currentListOfTablesLists[i][0].trim() + "].[" + currentListOfTablesLists[i][1].trim() + "]";
						}
						// Quote the table if it is an ORACLE database.
						else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
							sql = "SELECT COUNT(*) FROM \"" + currentListOfTablesLists[i][0].trim() + "\".\"" + currentListOfTablesLists[i][1].trim() + "\"";
						}
						// Quote the table if it is a POSTGRESQL database.
						else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
							sql = "SELECT COUNT(*) FROM \"" + currentListOfTablesLists[i][0].trim() + "\".\"" + currentListOfTablesLists[i][1].trim() + "\"";
						}
						actualRowCount = ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame, sql).trim();

						actualRowCountHashMap.put(
								currentListOfTablesLists[i][0].trim() + "|" + currentListOfTablesLists[i][1].trim(), actualRowCount);
						// Release resources if required.
						ExecuteSQLRunner.closeDatabaseResources();
					}

					// ------------------------
					// Check whether the actual row count matches the filter criteria.
					// ------------------------

					// Get row count filter amount.
					int rowCountFilterAmount = ((Integer) genericFiltersPanel.rowCountSpinner.getValue()).intValue();

					boolean isAllowable;
					if (genericFiltersPanel.rowCountComboBox.getSelectedItem().toString().equals(">=")) {
						isAllowable = (Integer.parseInt(actualRowCount) >= rowCountFilterAmount);
					} else if (genericFiltersPanel.rowCountComboBox.getSelectedItem().toString().equals("<=")) {
						isAllowable = (Integer.parseInt(actualRowCount) <= rowCountFilterAmount);
					} else {
						// Any operator other than ">=", "<=" and "=" lets every table through. "="
						// keeps only tables whose count equals the spinner value.
						isAllowable = !genericFiltersPanel.rowCountComboBox.getSelectedItem().toString().equals("=") || (Integer.parseInt(actualRowCount) == rowCountFilterAmount);
					}

					// Add to list only if the actual row count in the table satisfies the filter criteria.
					if (isAllowable) {
						// Populate analysis date.
						String analysisFileName = getSchemaTableAnalysisFileName(currentListOfTablesLists[i][0], currentListOfTablesLists[i][1]);
						// The date column comes from this file's last modified time.
						File analysisFile = new File(parentFrame.systemMatchCriteriaFilesDirectory + "/" + analysisFileName);
						String lastAnalysisDateTime = getLastModifiedDateAndTimeFromFile(analysisFile);

						gridBagConstraints.gridx++;

						String schemaAndTableName = currentListOfTablesLists[i][0].trim() + "." + currentListOfTablesLists[i][1].trim();
						schemaAndTableName = schemaAndTableName.trim();

						// An unanalysed table keeps an empty date. The analysed counters and the
						// analysis select buttons test for exactly that.
						if (lastAnalysisDateTime.equals("Not Yet Analysed")) {
							lastAnalysisDateTime = "";
						}

						// Add table and number of rows to array to pass into the table constructor.
						analysisJTableArrayList.add(new Object[] { false, currentListOfTablesLists[i][0] + "." + currentListOfTablesLists[i][1], actualRowCount, lastAnalysisDateTime});
					}
				}

				if (analysisJTableArrayList.size() > 0) {
					Object[][] analysisJTableData = new Object[analysisJTableArrayList.size()][];
					for (int i = 0; i < analysisJTableArrayList.size(); i++) {
						analysisJTableData[i] = analysisJTableArrayList.get(i);
					}
					analysisJTable.setData(analysisJTableData, analysisJTableColumnTitles);
				} else {
					// With no matching tables, one placeholder row with an empty name is shown, so
					// the table always has at least one row. The count label reports it as one
					// table.
					analysisJTable.setData(new Object[][] { { false, "", 0, ""} }, analysisJTableColumnTitles);
				}
				// Set preferred column widths on the table.
				SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(analysisJTable);
				analysisJTable.getColumnModel().getColumn(TABLE_COLUMN_CHECKBOX).setPreferredWidth(20);
				// This clears any selection left from the previous data before the first row is
				// selected.
				analysisJTable.clearSelection();
				if (analysisJTable.getRowCount() > 0) {
					analysisJTable.addRowSelectionInterval(0, 0);
				}
				updateTableCountJLabel();

				// Progress is reset before the row counts are written out.
				parentFrame.setCurrentProcessNumber(0);

				// Store Last Row Counts.
				FileUtilityFunctions.writeOutLastRowCountsFile(parentFrame, analysisJTable, TABLE_COLUMN_TABLE_NAME, TABLE_COLUMN_ACTUAL_ROWS, parentFrame.systemRowCountsDirectory);
			}
			@Override
			public void handleProcessException(Exception exception) {
				processException(exception);
			}
		};

		ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, true);
		processInProgressDialog.go();

		// The flag is set inside the process and read here after go() returns.
		if (!isRowsFoundInPopulateList) {
			MessageLogger.showMessage(this, "No tables matched the current filter.", "No Matching Tables", 1);
		}

	}

	/**
	 * Every close path comes here: the menu item, the exit button and the window frame. It
	 * releases resources held by ExecuteDatabaseTableSearch, then disposes.
	 */
	private void disposeRoutine() {

		// Release any database resources if required.
		ExecuteDatabaseTableSearch.closeDatabaseResources();

		// Dispose of the current frame.
		dispose();

	}

	/**
	 * Reload the source data after having applied the current filters. File › Reload Source Data
	 * and the filter panel's Apply and Clear buttons (FindDuplicatesUI.applyObjectFilterAction and
	 * clearObjectFilterAction) come here: populateTableList filters only on a total refresh.
	 */
	void reloadSourceDataApplyingCurrentFilters () {

		// The flag is set before the cancel check. Even when this returns early, the next
		// population fetches the full table list again.
		isTotalRefreshRequired = true;

		// Check whether the current process was cancelled by the user.
		if (parentFrame.isProcessCancelledByUser()) {
			return;
		}

		populateTableList();
	}

	/**
	 * Process to select a row in the table of tables.
	 * Reads in and displays the analysis information for the selected table.
	 */
	private void addListSelectionListenerAction(ListSelectionEvent event) {


		// Bulk tick actions set this flag. Reselecting the current row while they run then does
		// not rebuild the results panel.
		if (isIgnoreListSelectionListener) {
			return;
		}

		// Return if the value of the selection is still changing.
		if (event.getValueIsAdjusting()) {
			return;
		}

		// If no row is selected, return.
		if (analysisJTable.getSelectedRow() < 0) {
			return;
		}

		// Obtain Schema.
		String schemaName = analysisJTable.getValueAt(analysisJTable.getSelectedRow(), TABLE_COLUMN_TABLE_NAME).toString().trim();
		// The placeholder row shown when nothing matches has an empty name and is skipped.
		if (schemaName.equals("")) {
			return;
		}
		// The text before the first dot is the schema and the rest is the table. For example,
		// "dbo.order.items" gives "dbo" and "order.items".
		schemaName = schemaName.substring(0, schemaName.indexOf("."));
		// Obtain Table.
		String tableName = analysisJTable.getValueAt(analysisJTable.getSelectedRow(), TABLE_COLUMN_TABLE_NAME).toString().trim();
		tableName = tableName.substring(tableName.indexOf(".") + 1).trim();

		// Get File Name.
		String analysisResultsFileName = parentFrame.isConnectedToDatabase
				? formFindDuplicateRecordsMatchingCriteriaFileName(parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName)
				: formAnalysisFileName (parentFrame, parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), tableName, parentFrame.getFileName());

		// A new panel replaces the old one on every selection. generateAnalysisAction uses this
		// field, so it acts on the panel for the selected row.
		analysisEastPanel = new AnalysisForFindDuplicateRecordsResultsPanel(parentFrame, this, analysisResultsFileName);
		analysisEastScrollPane.setViewportView(analysisEastPanel);
		tabbedPane.setEnabledAt(0, true);
		updateTableCountJLabel();

	}

	/**
	 *  Generate analysis of data into a file database.
	 */
	private void generateAnalysisAction() {

		// Determine how many tables are to be affected.
		int numberOfTablesToAnalyse = getNumberOfTablesSelectedForAnalysis();
		// With nothing ticked, no panel is cleared and no process starts.
		if (numberOfTablesToAnalyse == 0) {
			MessageLogger.showMessage(this, "No tables are selected for analysis.", "No Tables Are Selected", 1);
			return;
		}

		// Press the delete analysis button if present.
		if (analysisEastPanel.deleteAnalysisButton != null) {
			analysisEastPanel.deleteAnalysisButton.doClick();
		}

		// ---------------------------------
		//  Run the relevant Analysis.
		// ---------------------------------

		// Define a process object that is to be run by the process dialog.
		FindDuplicatesProcessObject findDuplicatesProcessObject =
			new FindDuplicatesProcessObject() {
			@Override
			public void runProcess() {

				// Resets the cancel flag left by any earlier process.
				parentFrame.setProcessCancelledByUser(false);
				parentFrame.setCurrentProcessNumber(0);
				parentFrame.setCurrentProcessTotal(numberOfTablesToAnalyse);
				parentFrame.setCurrentProcessPhase("Analysing Table ...");

				// Make unavailable any data automatically loaded into the cached previewed data string array.
				CachedValues.cachedPreviewedDataStringArray = null;

				String tableName = null;
				String schemaName = null;

				String matchCriteriaFileName = null;
				String schemaAndTable;
				int index = 0;
				JCheckBox checkBoxJ;
				// ------------------------------------
				for (int i = 0; i < analysisJTable.getRowCount(); i++) {

					parentFrame.setCurrentProcessNumber(i);

					checkBoxJ = (JCheckBox)analysisJTable.getCellRenderer(i, TABLE_COLUMN_CHECKBOX).getTableCellRendererComponent(analysisJTable, analysisJTable.getValueAt(i, TABLE_COLUMN_CHECKBOX), false, false, i, TABLE_COLUMN_CHECKBOX);
					if (checkBoxJ.isSelected()) {

						// This replaces the row index just set. Progress counts the selected
						// tables already done, from 0 to numberOfTablesToAnalyse - 1.
						parentFrame.setCurrentProcessNumber(index);
						index++;

						// Obtain Schema.
						schemaAndTable = analysisJTable.getValueAt(i, TABLE_COLUMN_TABLE_NAME).toString();
						// The schema is the text before the first dot, and the table is everything
						// after it.
						schemaName = schemaAndTable.substring(0, schemaAndTable.indexOf("."));

						// Obtain Table.
						tableName = schemaAndTable.substring(schemaAndTable.indexOf(".") + 1);

						parentFrame.setCurrentProcessPhase("Analysing Table    " + schemaName + "." + tableName + " ...");

						// Obtain file name to write MATCH CRITERIA FOR a Find Duplicates table.
						matchCriteriaFileName = formFindDuplicateRecordsMatchingCriteriaFileName (parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), schemaName, tableName);
						// Analyse the table data.
						AnalyseDataFunctionsForAnalysisCenterForFindDuplicateRecords.analyseDataActionForAnalysisCenterForFindDuplicateRecords(parentFrame, schemaName, tableName, matchCriteriaFileName);

						// Set current analysis date against the table.
						String modifiedDateAsFormattedDateString = BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss");
						// This uses the same pattern as the file date shown on population, so both
						// sources of the date read alike.
						analysisJTable.setValueAt(modifiedDateAsFormattedDateString, i, TABLE_COLUMN_LAST_ANALYSED_DATE);

						// This adds one second per selected table, e.g. 30 tables add 30 seconds
						// to the run.
						BossCatSleep.sleep(1000L);
					} // End of IF checkBoxJ IS SELECTED.
				} // End of FOR EACH ROW IN analysisJTable.

				parentFrame.setCurrentProcessNumber(0);

				// Store Last Row Counts.
				FileUtilityFunctions.writeOutLastRowCountsFile(parentFrame, analysisJTable, TABLE_COLUMN_TABLE_NAME, TABLE_COLUMN_ACTUAL_ROWS, parentFrame.systemRowCountsDirectory);

			}
			@Override
			public void handleProcessException(Exception exception) {
				processException(exception);
			}
		}; // End of DEFINITION of FindDuplicatesProcessObject.

		// Create the process dialog.
		ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, true);
		// Run the process dialog.
		processInProgressDialog.go();

		// Select the first checked table, then repaint.
		analysisJTable.clearSelection();
		// The selection listener is not suppressed here, so selecting the first ticked row loads
		// its results panel.
		for (int i = 0; i < analysisJTable.getRowCount(); i++) {
			JCheckBox checkBoxJ = (JCheckBox) analysisJTable.getCellRenderer(i, 0).getTableCellRendererComponent(analysisJTable, analysisJTable.getValueAt(i, 0), false, false, i, 0);
			if (checkBoxJ.isSelected()) {
				analysisJTable.addRowSelectionInterval(i, i);
				break;
			}
		}

		repaint();

	} // End of generateAnalysisAction method.

	/**
	 * Obtain and return the formatted modified date and time from the file.
	 * 
	 * @param         analysisFile analysisFile.
	 * 
	 * @return formatted modified date and time from the file.
	 */
	private String getLastModifiedDateAndTimeFromFile(File analysisFile) {
		String lastAnalysisDateTime = null;
		// If the file exists, obtain last modified date and time.
		if (analysisFile.exists() && analysisFile.canRead() && analysisFile.canWrite()) {
			lastAnalysisDateTime = BossCatDatesAndTimes.longToDateString (analysisFile.lastModified(), "yyyy-MM-dd HH:mm:ss");
		}
		// Otherwise return message indicating the table has not yet been analysed.
		else {
			lastAnalysisDateTime = "Not Yet Analysed";
		}

		return lastAnalysisDateTime;
	}

	/**
	 * Return the analysis file name for the specified schema and table.
	 * 
	 * @param schemaName Schema Name.
	 * @param tableName Table Name.
	 * 
	 * @return File name, without directory, for where the results of the table analysis are stored.
	 */
	private String getSchemaTableAnalysisFileName(String schemaName, String tableName) {
		// This must stay in step with formFindDuplicateRecordsMatchingCriteriaFileName, which
		// names the file the analysis writes. For type "T", database "D", schema "S" and table
		// "X", both give "RDBMS.T.D.S.X.txt".
		return "RDBMS" + "." + parentFrame.hostDatabaseType + "." + DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + "." + schemaName + "." + tableName + ".txt";		
	}

	/**
	 * Determine if a Data Model already exists, and if it can be written to.
	 * 
	 * @return Boolean value indicating whether a Data Model can be written to or not.
	 */
	private boolean isDataModelExistAndWritable() {
		// Without a host URL there is no model file to look up.
		if (parentFrame.hostURL == null || parentFrame.hostURL.equals("")) {
			return false;
		}
		// Data Model Name
		String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
		// The file
		File databaseModelFile = new File(modelFileName);
		// If the file exists, is readable and is writable indicates it can be written to.
		if (databaseModelFile.exists() && databaseModelFile.canRead() && databaseModelFile.canWrite()) {
			return true;
		} else {
			return false;
		}
	}

}
