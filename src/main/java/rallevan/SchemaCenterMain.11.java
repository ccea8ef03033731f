package rallevan;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import genericfunctions.MessageLogger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JOptionPane;

/**
 * Maintains the sections of the column name equivalents text that are built from
 * identical column names, from imported and exported keys, and from the database
 * model, including the helpers that locate and remove those sections.
 */
public class SchemaCenterMain extends FindDuplicatesJDialog {

	/**
	 * Persists between calls. When no question is asked, the previous answer is reused.
	 */
	boolean isKeepDifferentSchemasSeparate   = false;

	private final FindDuplicatesTextArea      columnNameEquivalentsTextArea;
	private FindDuplicatesPlainJListJTable    columnsViewSchemaInconsistenciesJListJTable;
	
	private FindDuplicatesJFrame parentFrame;
	

	/**
	 * Filled only by formListOfImportedAndExportedKeys; duplicates collapse.
	 */
	private HashSet<String>         importedKeysHashSet = new HashSet<String>();
	private HashSet<String>         exportedKeysHashSet = new HashSet<String>();

	
	/**
	 * Rebuilds the identical-column-names section. Rows are grouped by column name, or by
	 * schema.column when schemas are kept separate.
	 */
	private void refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionAction(boolean isAskAboutMultipleSchemas) {

		if(isAskAboutMultipleSchemas) {
		if(isDoMultipleSchemasExist()) {

			// Any answer other than yes or no returns before the text is touched.
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(
					this,
					"Multiple schemas exist. Do you want to keep them separated ?",
					"Keep Different Schemas Separated ?",
					JOptionPane.YES_NO_CANCEL_OPTION);

			if(optionChosen==JOptionPane.YES_OPTION) {
				isKeepDifferentSchemasSeparate   = true;
			}
			else if (optionChosen==JOptionPane.NO_OPTION) {
				isKeepDifferentSchemasSeparate   = false;
			}
			else {
				return;
			}
		}
		}

		// The TreeMap sorts groups by key. With separate schemas the key is schema.column, so each
		// schema's groups are adjacent and its header is written once.
		TreeMap<String,String> treeMap = new TreeMap<String,String>();

		if(!isKeepDifferentSchemasSeparate) {
			for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {
				parentFrame.setCurrentProcessNumber(i);
				// Columns 0–2 must be non-null; toString is called on each.
				String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,0).toString().trim();
				String table  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,1).toString().trim();
				String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,2).toString().trim();
				if(treeMap.containsKey(column)) {
					String s = treeMap.get(column);
					// Example: rows (S,T1,ID) and (S,T2,ID) give "S.T1.ID, S.T2.ID" under key
					// "ID".
					s += ", " + schema + "." + table + "." + column;
					treeMap.remove(column);
					treeMap.put(column,s);
				}
				else {
					String s = schema + "." + table + "." + column;
					treeMap.put(column,s);
				}

			}
		}
		else {
			for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {
				parentFrame.setCurrentProcessNumber(i);
				String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,0).toString().trim();
				String table  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,1).toString().trim();
				String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,2).toString().trim();
				if(treeMap.containsKey(schema + "." + column)) {
					String s = treeMap.get(schema + "." + column);
					s += ", " + schema + "." + table + "." + column;
					treeMap.remove(schema + "." + column);
					treeMap.put(schema + "." + column,s);
				}
				else {
					String s = schema + "." + table + "." + column;
					treeMap.put(schema + "." + column,s);
				}

			}

		}
		// The progress total is not set here; it relies on the value set by the caller.
		parentFrame.setCurrentProcessNumber(parentFrame.getCurrentProcessTotal() - 1);
		StringBuffer sb = new StringBuffer("");
		sb.append("#" + "\n");
		sb.append("#    Default Entries Based On Identical Column Names" + "\n");
		sb.append("#    -----------------------------------------------" + "\n");
		Iterator<Map.Entry<String,String>> i = treeMap.entrySet().iterator();
		String lastSchema = "";
		while(i.hasNext()) {
			Map.Entry<String,String> entry = i.next();
			String key = entry.getKey();
			String value = entry.getValue();
			if(key.indexOf(".")>=0) {
				key = key.substring(key.indexOf(".")+1);
			}
			// The schema is taken from the first entry of the group, up to its first dot.
			String schema = value.substring(0,value.indexOf("."));
			if(!schema.equals(lastSchema) && isKeepDifferentSchemasSeparate) {
				// The dash run matches the schema name's length. For example, "HR" gets "--".
				sb.append("\n\n#\n#    Schema : " + schema + "\n#    ------" + "   " + BossCatStrings.rPad("",schema.length(),"-") + "\n\n");
			}
			// Three entries per line, continued with a trailing backslash
			String[] s = BossCatStrings.getAllFields(value, ",");
			// Example: 7 entries give lines of 3, 3 and 1, and the first two end with ",\". Only
			// the first entry on each line is trimmed.
			for(int j = 0; j<s.length; j+=3) {
				String ss = s[j].trim();
				if(j+1 < s.length) {
					ss += "," + s[j+1];
				}
				if(j+2 < s.length) {
					ss += "," + s[j+2];
				}
				if(j+3 < s.length) {
					ss += ",\\";
				}
				sb.append(ss + "\n");
			}
			sb.append("\n");
			lastSchema = schema;
		}
		parentFrame.setCurrentProcessNumber(parentFrame.getCurrentProcessTotal());
		// The position must be read before the removal below, because the removal deletes the
		// header line this search looks for.
		int insertAtPosition = getInsertAtDefaultEntriesBasedOnIdenticalColumnNamesIndex();

		removeDefaultEntriesBasedOnIdenticalColumnNamesSectionAction();

		String s = columnNameEquivalentsTextArea.getText();

		// The removal dropped every line from this section to the end, so a fresh "Your Custom
		// Entries" header is appended after the rebuilt section.
		s = s.substring(0,insertAtPosition) + "\n\n" + sb.toString() + s.substring(insertAtPosition) + "#\n" + "#    Your Custom Entries" + "\n" + "#    -------------------" + "\n\n";  
		columnNameEquivalentsTextArea.setText(s);
		tidyDisplayAction();
		highlightDisplay();

		// Places the caret at the start of the rebuilt section.
		columnNameEquivalentsTextArea.setCaretPosition(insertAtPosition);

	}


	
	/**
	 * Builds one "local, other" line per key pair. Imported keys come first, then exported keys.
	 */
	private void refreshDatabaseImportedExportedKeysSectionAction() {

		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
		parentFrame.setCurrentProcessPhase("Determining Imported Keys ...");

		String schemaLines = "\n#\n#    Imported And Exported Keys\n";
		schemaLines += "#    --------------------------\n\n";

		for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {

			// Cancelling returns before the text area is changed, and everything gathered so far
			// is discarded.
			if(parentFrame.isProcessCancelledByUser()) {
				return;
			}

			parentFrame.setCurrentProcessNumber(i);

			String lSchemaName = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
			String lTableName  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();

			parentFrame.setProcessCancelledByUser(false);

			String[][] importedKeys = parentFrame.databaseConnector.getListOfImportedKeys(lSchemaName, lTableName);

			String localSchema   = "";
			String localTable    = "";
			String localColumn   = "";
			String otherSchema   = "";
			String otherTable    = "";
			String otherColumn   = "";


			for(int jj = 0; importedKeys!=null && jj<importedKeys.length; jj++) {

				// For imported keys, fields 5–7 name this row's side and fields 1–3 the other
				// side. The exported pass swaps them, so each line lists this table's column
				// first.
				localSchema   = importedKeys[jj][5];
				localTable    = importedKeys[jj][6];
				localColumn   = importedKeys[jj][7];

				otherSchema   = importedKeys[jj][1];
				otherTable    = importedKeys[jj][2];
				otherColumn   = importedKeys[jj][3];

				schemaLines += localSchema + "." + localTable + "." + localColumn + ", " + otherSchema + "." + otherTable + "." + otherColumn + "\n";

			}
			// Skip the remaining rows of the same table
			for(int ii = i+1; ii<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); ii++) {
				if(!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 0).toString().equals(lSchemaName) ||
						!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 1).toString().equals(lTableName)) {
					i = ii-1;
					break;
				}
			}
		}

		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
		parentFrame.setCurrentProcessPhase("Determining Exported Keys ...");

		for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {

			if(parentFrame.isProcessCancelledByUser()) {
				return;
			}

			parentFrame.setCurrentProcessNumber(i);

			String lSchemaName = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
			String lTableName  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();

			parentFrame.setProcessCancelledByUser(false);

			String[][] exportedKeys = parentFrame.databaseConnector.getListOfExportedKeys(lSchemaName, lTableName);

			String localSchema         = "";
			String localTable          = "";
			String otherSchema         = "";
			String otherTable          = "";
			String localColumn         = "";
			String otherColumn         = "";


			for(int jj = 0; exportedKeys!=null && jj<exportedKeys.length; jj++) {

				otherSchema   = exportedKeys[jj][5];
				otherTable    = exportedKeys[jj][6];
				otherColumn   = exportedKeys[jj][7];

				localSchema   = exportedKeys[jj][1];
				localTable    = exportedKeys[jj][2];
				localColumn   = exportedKeys[jj][3];

				schemaLines += localSchema + "." + localTable + "." + localColumn + ", " + otherSchema + "." + otherTable + "." + otherColumn + "\n";

			}
			for(int ii = i+1; ii<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); ii++) {
				if(!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 0).toString().equals(lSchemaName) ||
						!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 1).toString().equals(lTableName)) {
					i = ii-1;
					break;
				}
			}
		}


		// With no keys the text already ends in "\n\n" from the header. Otherwise the blank lines
		// keep the next section header apart from the last entry.
		if (!schemaLines.endsWith("\n\n")) {
			schemaLines += "\n\n";
		}

		// Read before the removal for the same reason as in the identical-column section.
		int insertAtImportedKeysPosition = getInsertAtImportedKeysIndex();

		removeEntriesDerivedFromDatabaseImportedKeysSectionAction();

		String t1 = columnNameEquivalentsTextArea.getText();

		t1 = t1.substring(0, insertAtImportedKeysPosition) + "\n\n" + schemaLines + t1.substring(insertAtImportedKeysPosition);
		columnNameEquivalentsTextArea.setText(t1);
		tidyDisplayAction();
		highlightDisplay();
		
		columnNameEquivalentsTextArea.setCaretPosition(insertAtImportedKeysPosition);

	}


	/**
	 * Adds schema.table.column of both sides of every key to the two sets. The sets are only added
	 * to, so repeated calls accumulate. A cancel leaves them partly filled.
	 */
	private void formListOfImportedAndExportedKeys() {

		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
		parentFrame.setCurrentProcessPhase("Determining Imported Keys ...");


		for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {

			if(parentFrame.isProcessCancelledByUser()) {
				return;
			}

			parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
			parentFrame.setCurrentProcessNumber(i);

			String lSchemaName = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
			String lTableName  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();

			parentFrame.setProcessCancelledByUser(false);

			String[][] importedKeys = parentFrame.databaseConnector.getListOfImportedKeys(lSchemaName, lTableName);

			String localSchema   = "";
			String localTable    = "";
			String localColumn   = "";
			String otherSchema   = "";
			String otherTable    = "";
			String otherColumn   = "";


			for(int jj = 0; importedKeys!=null && jj<importedKeys.length; jj++) {

				localSchema   = importedKeys[jj][5];
				localTable    = importedKeys[jj][6];
				localColumn   = importedKeys[jj][7];

				otherSchema   = importedKeys[jj][1];
				otherTable    = importedKeys[jj][2];
				otherColumn   = importedKeys[jj][3];

				importedKeysHashSet.add(localSchema + "." + localTable + "." + localColumn);
				importedKeysHashSet.add(otherSchema + "." + otherTable + "." + otherColumn);
			}
			for(int ii = i+1; ii<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); ii++) {
				if(!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 0).toString().equals(lSchemaName) ||
						!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 1).toString().equals(lTableName)) {
					i = ii-1;
					break;
				}
			}
		}


		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
		parentFrame.setCurrentProcessPhase("Determining Exported Keys ...");

		for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {

			if(parentFrame.isProcessCancelledByUser()) {
				return;
			}

			parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
			parentFrame.setCurrentProcessNumber(i);

			String lSchemaName = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
			String lTableName  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();

			parentFrame.setProcessCancelledByUser(false);

			String[][] exportedKeys = parentFrame.databaseConnector.getListOfExportedKeys(lSchemaName, lTableName);

			String localSchema         = "";
			String localTable          = "";
			String otherSchema         = "";
			String otherTable          = "";
			String localColumn         = "";
			String otherColumn         = "";


			for(int jj = 0; exportedKeys!=null && jj<exportedKeys.length; jj++) {

				otherSchema   = exportedKeys[jj][5];
				otherTable    = exportedKeys[jj][6];
				otherColumn   = exportedKeys[jj][7];

				localSchema   = exportedKeys[jj][1];
				localTable    = exportedKeys[jj][2];
				localColumn   = exportedKeys[jj][3];

				exportedKeysHashSet.add(localSchema + "." + localTable + "." + localColumn);
				exportedKeysHashSet.add(otherSchema + "." + otherTable + "." +  otherColumn);

			}
			for(int ii = i+1; ii<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); ii++) {
				if(!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 0).toString().equals(lSchemaName) ||
						!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 1).toString().equals(lTableName)) {
					i = ii-1;
					break;
				}
			}
		}

	}


	private void refreshEntriesDerivedFromDatabaseModelSectionAction() {

		StringBuffer modifiedTextPaneContentsStringBuffer = new StringBuffer("");

		String updateFromModel = updateFromDatabaseModelAction();

		String s = columnNameEquivalentsTextArea.getText();

		modifiedTextPaneContentsStringBuffer.append("#    Entries Derived From Database Model" + "\n");
		modifiedTextPaneContentsStringBuffer.append("#    -----------------------------------" + "\n");
		modifiedTextPaneContentsStringBuffer.append("#" + "\n");
		modifiedTextPaneContentsStringBuffer.append(updateFromModel + "\n");

		int insertModelEntriesAt = getInsertAtEntriesDerivedFromDatabaseModelIndex();

		removeEntriesDerivedFromDatabaseModelIndexSectionAction();

		s = s.substring(0,insertModelEntriesAt) + modifiedTextPaneContentsStringBuffer.toString() + s.substring(insertModelEntriesAt);
		columnNameEquivalentsTextArea.setText(s);
		tidyDisplayAction();
		highlightDisplay();

		columnNameEquivalentsTextArea.setCaretPosition(insertModelEntriesAt);

	}


	/**
	 * Same offset rule as the default-entries search, using the model header.
	 */
	private int getInsertAtEntriesDerivedFromDatabaseModelIndex() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		int position = 0;
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#    Entries Derived From Database Model")) {
				return position-lines[i-1].length()-1;
			}
			position += (lines[i].length() + 1);
		}
		return (Math.max(0, s.length()-1));
	}


	/**
	 * Removes the model section, starting at the "#" line that precedes its header.
	 */
	private void removeEntriesDerivedFromDatabaseModelIndexSectionAction() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		ArrayList<String> arrayList = new ArrayList<String>();
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#") && i+1 < lines.length && lines[i+1].trim().equals("#    Entries Derived From Database Model")) {
				for(int j = i; j<lines.length-1; j++) {
					// Drops lines up to the "#"-prefixed line before the default entries header.
					// That line and all later lines are kept.
					if(lines[j].startsWith("#") &&
							lines[j+1].equals("#    Default Entries Based On Identical Column Names")) {
						i = j;
						arrayList.add(lines[j].trim());
						break;
					}
					else {
						i = j;
					}
				}
				for(int k = i+1; k<lines.length; k++) {
					arrayList.add(lines[k].trim());
				}
				break;
			}
			else {
				arrayList.add(lines[i].trim());
			}
		}

		StringBuffer sb = new StringBuffer("");
		for(int i = 0; i<arrayList.size(); i++) {
			sb.append(arrayList.get(i) + "\n");
		}

		columnNameEquivalentsTextArea.setText(sb.toString());
		highlightDisplay();

	}


	/**
	 * Same offset rule as the default-entries search, using the keys header.
	 */
	private int getInsertAtImportedKeysIndex() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		int position = 0;
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#    Imported And Exported Keys")) {
				return position-lines[i-1].length()-1;
			}
			position += (lines[i].length() + 1);
		}
		return (Math.max(0, s.length()-1));
	}


	/**
	 * Removes the keys section. The line that begins the following section is kept, along with
	 * everything after it.
	 */
	private void removeEntriesDerivedFromDatabaseImportedKeysSectionAction() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		ArrayList<String> arrayList = new ArrayList<String>();
		for(int i = 0; i<lines.length; i++) {

			if(lines[i].trim().equals("#") && i+1 < lines.length && lines[i+1].trim().equals("#    Imported And Exported Keys")) {

				for(int j = i; j<lines.length-1; j++) {

					// In this module the imported-keys section ends at the model section.
					// Otherwise it ends at the default entries section. Whichever matching header
					// comes first ends it.
					if(parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") &&
							lines[j].startsWith("#") && lines[j+1].equals("#    Entries Derived From Database Model")) {
						i = j;
						arrayList.add(lines[j].trim());
						break;
					}
					else 
						if(lines[j].startsWith("#") && lines[j+1].equals("#    Default Entries Based On Identical Column Names")) {
							i = j;
							arrayList.add(lines[j].trim());
							break;
						}
						else {
							i = j;
						}
				}
				for(int k = i+1; k<lines.length; k++) {
					arrayList.add(lines[k].trim());
				}
				break;
			}
			else {
				arrayList.add(lines[i].trim());
			}
		}

		StringBuffer sb = new StringBuffer("");
		for(int i = 0; i<arrayList.size(); i++) {
			sb.append(arrayList.get(i) + "\n");
		}

		columnNameEquivalentsTextArea.setText(sb.toString());
		highlightDisplay();

	}

	/**
	 * Returns the offset of the "#" line just before the header, counting one separator character
	 * per line. Example: for "a\n#\n#    Default ..." the header is line 2, so 4 - 1 - 1 = 2. The
	 * header must not be the first line. When it is missing, the result is length-1, or 0 for
	 * empty text.
	 */
	private int getInsertAtDefaultEntriesBasedOnIdenticalColumnNamesIndex() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		int position = 0;
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#    Default Entries Based On Identical Column Names")) {
				return position-lines[i-1].length()-1;
			}
			position += (lines[i].length() + 1);
		}
		return (Math.max(0, s.length()-1));
	}


	/**
	 * Keeps only the lines before the "#" line that opens the section; that line and all lines
	 * after it are dropped. Every kept line is trimmed and ends with "\n", so indentation and
	 * "\r\n" endings are lost even when the header is absent.
	 */
	private void removeDefaultEntriesBasedOnIdenticalColumnNamesSectionAction() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		ArrayList<String> arrayList = new ArrayList<String>();
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#") && i+1 < lines.length && lines[i+1].trim().equals("#    Default Entries Based On Identical Column Names")) {
				i = lines.length;
				break;
			}
			else {
				arrayList.add(lines[i].trim());
			}
		}

		StringBuffer sb = new StringBuffer("");
		for(int i = 0; i<arrayList.size(); i++) {
			sb.append(arrayList.get(i) + "\n");
		}

		columnNameEquivalentsTextArea.setText(sb.toString());
		highlightDisplay();

	}

}
