package rallevan;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveSchemaCenterFileButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import genericfunctions.MessageLogger;

import renmera.FindDuplicatesProcessObject;

import cyvotia.DSBObjectFiltersPanel;
import cyvotia.RedButtonPanel;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class SchemaCenterMain extends FindDuplicatesJDialog {
	/**
	 * Baseline restored by discard. It is updated only after a save, or after a load that
	 * succeeds.
	 */
	private String originalColumnNameEquivalentsTextAreaText = "";
	private HashMap<String, String> primaryKeyHashMap = new HashMap<String, String>();
	private HashMap<String, String> otherPrimaryKeyHashMap = new HashMap<String, String>();

	boolean isKeepDifferentSchemasSeparate = false;
	boolean isDoCreateInitialHeaderComments = true;
	private final FindDuplicatesTextArea columnNameEquivalentsTextArea;
	private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable;

	/**
	 * Acts only on the first tab, and only when the trimmed text differs from
	 * definedColumnNameEquivalents. The text is reset to the baseline taken at the last save or
	 * load.
	 */
	private final class DiscardChangesActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			if (tabbedPane.getSelectedIndex() == 0
					&& !definedColumnNameEquivalents.trim().equals(columnNameEquivalentsTextArea.getText().trim())) {
				int iOption = MessageLogger.logAndShowJOptionPaneConfirmDialog(SchemaCenterMain.this,
						"Discard changes in equivalents tab ?", "Discard Changes In Equivalents Tab ?",
						JOptionPane.YES_NO_OPTION);
				if (iOption == JOptionPane.NO_OPTION)
					return;

				// discard changes, and return
				columnNameEquivalentsTextArea.setText(originalColumnNameEquivalentsTextAreaText);
				highlightDisplay();
				return;
			}
		}
	}// ActionListener for discard changes.

	private FindDuplicatesBoldJLabel matchingTablesAndColumnsLabel = new FindDuplicatesBoldJLabel("");
	private String definedColumnNameEquivalents = "";
	private String[][] currentListOfTablesAndColumns = null;
	private ArrayList<String[]> currentListOfTablesAndColumnsArrayList = new ArrayList<String[]>();

	private JScrollPane tablesWithSameStructureScrollPane;
	private JScrollPane tablesWithSamePrimaryKeyScrollPane;
	private JScrollPane tablesWithSameColumnNameScrollPane;
	private JScrollPane databaseModelSummaryScrollPane;
	private JScrollPane abbreviatedTableEntriesInDatabaseModelScrollPane;
	private JScrollPane otherTableDetailsScrollPane;

	private FindDuplicatesPlainJListJTable tablesWithIdenticalStructureJTable;
	private FindDuplicatesPlainJListJTable tablesWithSamePrimaryKeyJTable;
	private FindDuplicatesPlainJListJTable tablesWithSameColumnNameJTable;
	private FindDuplicatesPlainJListJTable databaseModelSummaryJTable;
	private FindDuplicatesPlainJListJTable abbreviatedTableEntriesInDatabaseModelJTable;
	private FindDuplicatesPlainJListJTable otherTableDetailsJTable;

	private String[] columnTitles = new String[] { "Schema", "Table", "Column", "Type", "Length", "Decimal Places",
			"Nulls", "Default Value", "AutoIncrement", "PK Column", "Remarks", "Position", "Data Class",
			"Min Value", "Max Value" };

	private String[] globalColumnListStringArray1 = null;
	private String[] globalColumnListStringArray2 = null;
	private JSplitPane summaryCenterSplitPane;

	/**
	 * Checks run in a fixed order: filters, then schemas, then existing entries. Cancelling any
	 * prompt returns before anything is cleared or generated.
	 */
	private final class PopulateWithDefaultSchemaCenterEntriesActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			// Resets the flags so a choice from an earlier run does not carry over.
			isKeepDifferentSchemasSeparate = false;
			isDoCreateInitialHeaderComments = true;

			if (isSchemaCenterFiltersExist()) {
				int iOption = MessageLogger.logAndShowJOptionPaneConfirmDialog(SchemaCenterMain.this,
						"Schema Center filters exist. Do you want to populate default entries for just the filtered entries ?",
						"Generate Subset Of Default Entries ?", JOptionPane.YES_NO_CANCEL_OPTION);

				// NO drops the filters and reapplies, so the defaults cover every row. YES keeps
				// the filtered subset. Cancel or closing the dialog returns.
				if (iOption == JOptionPane.NO_OPTION) {
					clearObjectFilterAction();
					applyObjectFilterAction();
				} else if (iOption != JOptionPane.YES_OPTION)
					return;
			}

			if (isDoMultipleSchemasExist()) {
				int iOption = MessageLogger.logAndShowJOptionPaneConfirmDialog(SchemaCenterMain.this,
						"Multiple schemas exist. Do you want to keep them separated ?",
						"Keep Different Schemas Separated ?", JOptionPane.YES_NO_CANCEL_OPTION);

				// Cancel or closing the dialog stops the whole populate action.
				if (iOption == JOptionPane.YES_OPTION)
					isKeepDifferentSchemasSeparate = true;
				else if (iOption == JOptionPane.NO_OPTION)
					isKeepDifferentSchemasSeparate = false;
				else
					return;
			}

			if (isDoEntriesAlreadyExist()) {
				int iOption = MessageLogger.logAndShowJOptionPaneConfirmDialog(SchemaCenterMain.this,
						"Schema Center entries already exist. These will be cleared - is this ok ?", "Remove Existing Entries ?",
						JOptionPane.YES_NO_OPTION);
				if (iOption == JOptionPane.YES_OPTION)
					clearAllEntriesAction();
				else
					return;
			}

			parentFrame.setCurrentProcessPhase("Generating default Schema Center File Entries ...");
			// The total is one more than the row count, for example 40 rows gives a total of 41.
			parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount() + 1);
			parentFrame.setCurrentProcessNumber(0);

			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				@Override
				public void runProcess() {
					if (isDoCreateInitialHeaderComments)
						columnNameEquivalentsTextArea.setText(SchemaCenterHelper.getSchemaCenterFileHeader(parentFrame));

					refreshDatabaseImportedExportedKeysSectionAction();
					// This section is added only when the module name matches exactly.
					if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
						refreshEntriesDerivedFromDatabaseModelSectionAction();
					refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionAction(false);

					tidyDisplayAction();
				}

				@Override
				public void handleProcessException(Exception ex) {
					SchemaCenterMain.this.processException(ex);
				}
			};

			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
					findDuplicatesProcessObject, true, true);

			processInProgressDialog.go();
			MessageLogger.showTimedMessage(parentFrame, "Schema Center File populated successfully",
					"Schema Center File Populated Successfully");
		}
	}// ActionListener for Populate with default Entries.

	private final class RefreshDefaultEntriesBasedOnIdenticalColumnNamesSectionActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				@Override
				public void runProcess() {
					refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionAction(true);
					tidyDisplayAction();
				}

				@Override
				public void handleProcessException(Exception ex) {
					SchemaCenterMain.this.processException(ex);
				}
			};

			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
					findDuplicatesProcessObject, true, true);

			processInProgressDialog.go();
			MessageLogger.showTimedMessage(parentFrame, "Entries Based On Identical Column Names Section refreshed.",
					"Entries Based On Identical Column Names Section refreshed.");
		}
	}// ActionListener for refresh Entries based on Identical Column Names Section.

	private final class RefreshDatabaseImportedExportedKeysSectionActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				@Override
				public void runProcess() {
					refreshDatabaseImportedExportedKeysSectionAction();
					tidyDisplayAction();
				}

				@Override
				public void handleProcessException(Exception ex) {
					SchemaCenterMain.this.processException(ex);
				}
			};

			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
					findDuplicatesProcessObject, true, true);

			processInProgressDialog.go();
			MessageLogger.showTimedMessage(parentFrame, "Imported and Exported Keys Section refreshed.",
					"Imported and Exported Keys Section refreshed.");
		}
	}// ActionListener for refresh Database Imported Exported Keys Section.

	private final class RefreshEntriesDerivedFromDatabaseModelSectionActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				@Override
				public void runProcess() {
					refreshEntriesDerivedFromDatabaseModelSectionAction();
				}

				@Override
				public void handleProcessException(Exception ex) {
					SchemaCenterMain.this.processException(ex);
				}
			};

			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
					findDuplicatesProcessObject, true, true);

			processInProgressDialog.go();
			MessageLogger.showTimedMessage(parentFrame, "Entries Derived From Database Model Section refreshed.",
					"Entries Derived From Database Model Section refreshed");
		}
	}// ActionListener for refresh Entries Derived From Database Model Section.

	private JPanel infoCenterPanel;
	private RedButtonPanel redButtonPanel;
	private FindDuplicatesUISaveSchemaCenterFileButton saveSchemaCenterFileButton;

	private String[][] tPopGlobals;
	private FindDuplicatesJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
	private DSBObjectFiltersPanel dsbFiltersPanel;
	private JScrollPane genericFiltersScrollPane;
	private JScrollPane columnNameEquivalentsScrollPane;
	private FindDuplicatesJFrame parentFrame;
	private boolean isAnyAnalysIsAvailable;
	private FindDuplicatesJTabbedPane tabbedPane;
	private FindDuplicatesJMenuItem undoMenuItem;
	private FindDuplicatesJMenuItem undoAllMenuItem;
	private FindDuplicatesJMenuItem redoMenuItem;
	private FindDuplicatesJMenuItem redoAllMenuItem;
	private FindDuplicatesJMenuItem initialiseUndoMenuItem;
	private StringBuffer sbErrors;
	private boolean isInDelay = false;
	private boolean inHighlighter = false;

	private FindDuplicatesTextArea coverageTextArea;
	private JScrollPane coverageScrollPane;

	private int schemaCenterFileErrors;
	private int currentlySelectedTableCaretStartPosition;
	private int currentlySelectedTableCaretEndPosition;

	private HashSet<String> importedKeysHashSet = new HashSet<String>();
	private HashSet<String> exportedKeysHashSet = new HashSet<String>();

	private FindDuplicatesJCheckBoxMenuItem columnHighlightingCheckBoxMenuItem;

	/**
	 * The dialog's static returnedText is read after it is constructed. Blank text adds nothing.
	 * Otherwise the text is appended after a blank line.
	 */
	public void viewColumnNameEquivalentsSuggestionsAction() {
		new ViewColumnNameEquivalentsSuggestionsDialog(parentFrame, columnsViewSchemaInconsistenciesJListJTable, isAnyAnalysIsAvailable);

		if (ViewColumnNameEquivalentsSuggestionsDialog.returnedText.trim().equals(""))
			return;

		columnNameEquivalentsTextArea.setText(
				columnNameEquivalentsTextArea.getText() + "\n\n" + ViewColumnNameEquivalentsSuggestionsDialog.returnedText);
		highlightDisplay();
	}// method to view column name equivalents suggestion.

	public void resizeInfoPanelTableColumns() {
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(tablesWithIdenticalStructureJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(tablesWithSamePrimaryKeyJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(tablesWithSameColumnNameJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(databaseModelSummaryJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(abbreviatedTableEntriesInDatabaseModelJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(otherTableDetailsJTable);
	}

	/**
	 * Header and "#" comment lines do not count as entries. Only a line with other non-blank text
	 * makes this true.
	 */
	public boolean isDoEntriesAlreadyExist() {
		String fields = columnNameEquivalentsTextArea.getText();
		String[] allLines = BossCatStrings.getAllFields(fields, "\r\n");

		for (int i = 0; i < allLines.length; i++)
			if (!allLines[i].trim().equals("") && !allLines[i].trim().startsWith("#"))
				return true;

		return false;
	}

	/**
	 * The caret moves to the start after clearing, so it does not refer to an offset in the
	 * removed text.
	 */
	public void clearAllEntriesAction() {
		columnNameEquivalentsTextArea.setText("");
		highlightDisplay();
		columnNameEquivalentsTextArea.setCaretPosition(0);
	}

	/**
	 * Returns the character offset of the first line that is neither blank nor a "#" comment, so
	 * new entries go below the header comments. Each line is counted as its length plus one
	 * separator character. For "# h" then "X", X is at 3 + 1 = 4.
	 */
	public int getInsertAtPosition() {
		String fields = columnNameEquivalentsTextArea.getText();
		String[] allLines = BossCatStrings.getAllFields(fields, "\r\n");

		int charPos = 0;

		for (int i = 0; i < allLines.length; i++) {
			if (!allLines[i].trim().equals("") && !allLines[i].trim().startsWith("#"))
				return charPos;

			charPos += allLines[i].length() + 1;
		}

		// With no entry line, this is the index of the last character, or 0 for empty text.
		return Math.max(0, fields.length() - 1);
	}

	/**
	 * Column 0 holds the schema, as the first entry of columnTitles shows. An empty table gives
	 * false.
	 */
	public boolean isDoMultipleSchemasExist() {
		// test to see if multiple schemas exist
		HashSet<String> schemasHashSet = new HashSet<String>();

		for (int iDebug = 0; iDebug < columnsViewSchemaInconsistenciesJListJTable.getRowCount(); iDebug++) {
			String tSchema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(iDebug, 0).toString();

			if (!schemasHashSet.contains(tSchema))
				schemasHashSet.add(tSchema);
		}

		if (schemasHashSet.size() > 1)
			return true;
		else
			return false;
	}

	public boolean isSchemaCenterFiltersExist() {
		return dsbFiltersPanel.isDoFiltersExist();
	}

	public void renderApplicableTextPane() {
		highlightDisplay();
	}

	/**
	 * Keeps only lines that still hold text after extra white space is removed, and trims each
	 * one. No newline follows the final line, so "a", "  ", "b", " " becomes "a\nb".
	 */
	public void removeBlankEntriesAction() {
		FindDuplicatesTextArea textPane = columnNameEquivalentsTextArea;
		int originalCaretPosition = textPane.getCaretPosition();

		String[] lineArray = BossCatStrings.getAllFields(textPane.getText(), "\n\r");

		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < lineArray.length; i++) {
			if (!BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(lineArray[i]).equals("")) {
				sb.append(lineArray[i].trim());
				if (i < lineArray.length - 1)
					sb.append("\n");
			}
		}

		// make sure there are no trailing carriage returns ...
		while (sb.toString().endsWith("\n"))
			sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));

		textPane.setText(sb.toString());
		highlightDisplay();

		// The old caret is kept only if it still falls inside the shorter text. Otherwise the
		// caret moves to 0.
		if (originalCaretPosition < 0 || originalCaretPosition >= textPane.getText().length())
			textPane.setCaretPosition(0);
		else
			textPane.setCaretPosition(originalCaretPosition);
	}

	public void doMainUpdate() {
		FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
			@Override
			public void runProcess() {
				reloadSourceDataApplyingCurrentFilters();
			}

			@Override
			public void handleProcessException(Exception ex) {
				SchemaCenterMain.this.processException(ex);
			}
		};

		ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
				findDuplicatesProcessObject, true, true);

		processInProgressDialog.go();
	}

	private void reloadSourceDataApplyingCurrentFilters() {
		// Reload the column rows into columnsViewSchemaInconsistenciesJListJTable with the current filters applied

		primaryKeyHashMap.clear();
		otherPrimaryKeyHashMap.clear();

		if (parentFrame.isProcessCancelledByUser())
			return;

		String[][] s = populateColumnsJListJTable(false);
		this.columnsViewSchemaInconsistenciesJListJTable.setData(s, columnTitles);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(this.columnsViewSchemaInconsistenciesJListJTable);
		// The first row is selected only when rows exist, because selecting a row in an empty
		// table throws.
		if (this.columnsViewSchemaInconsistenciesJListJTable.getRowCount() > 0)
			this.columnsViewSchemaInconsistenciesJListJTable.addRowSelectionInterval(0, 0);

		// Borders are updated after the table data, so they reflect the reloaded rows.
		updateInfoPanelBorders();
	}

	/**
	 * Builds the key as column names, each followed by "|", for example "ID|LINE_NO|". A table
	 * with no primary key gives "".
	 */
	private String getPrimaryKeyForTable(String tSchema, String tTable) {
		ResultSet primaryIndexInfoForTableResultSet = null;
		String primaryKeyColumnsString = "";

		try {
			// A null catalog means the catalog is not used to narrow the lookup.
			primaryIndexInfoForTableResultSet = parentFrame.databaseConnector
					.getConnection().getMetaData().getPrimaryKeys(null, tSchema, tTable);

			while (primaryIndexInfoForTableResultSet.next()) {
				// This gets the columns for primary key
				primaryKeyColumnsString = primaryKeyColumnsString + primaryIndexInfoForTableResultSet.getString(4) + "|";
			}

			// close the resultset
			primaryIndexInfoForTableResultSet.close();

			return primaryKeyColumnsString;
		} catch (SQLException sqle) {
			sqle.printStackTrace();

			if (primaryIndexInfoForTableResultSet != null)
				try {
					primaryIndexInfoForTableResultSet.close();
				} catch (SQLException sqle2) {
					sqle2.printStackTrace();
				}
		}

		// Reached only after an SQLException. Any columns read before the failure are still
		// returned.
		return primaryKeyColumnsString;
	}

	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			disposeRoutine();
		}
	}// ActionListener for close button.

	private final class SaveSchemaCenterFileActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			// The wait cursor covers the save. The cursor is reset afterwards with no try/finally,
			// so an exception from saving leaves the wait cursor showing.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			saveSchemaCenterFileAction();
			// The baseline is taken after saving, so a later discard reverts to the saved text.
			originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} // save.
	}// ActionListener for save button.

	private final class LoadSchemaCenterFileActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			if (loadSchemaCenterFileAction()) {
				MessageLogger.showTimedMessage(parentFrame, "Schema Center file loaded ok",
						"Schema Center File Loaded");
				// The baseline changes only when the load succeeds. A failed load keeps the
				// previous one.
				originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();
			}

			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} // load.
	}// ActionListener for load button.
}
