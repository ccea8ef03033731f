package rallevan;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

public class SchemaCenterMain extends FindDuplicatesJDialog {

    private HashMap<String, String> primaryKeyHashMap = new HashMap<String, String>();
    private HashMap<String, String> otherPrimaryKeyHashMap = new HashMap<String, String>();
    private HashMap<String, ArrayList<String>> tablesWithIdenticalStructureHashMap = new HashMap<String, ArrayList<String>>();
    private HashMap<String, ArrayList<String>> tablesWithSameColumnNameHashMap = new HashMap<String, ArrayList<String>>();
    private HashMap<String, String[]> abbreviatedTableEntriesInDatabaseModelHashMap = new HashMap<String, String[]>();
    private HashMap<String, String[][]> otherTableDetailsHashMap = new HashMap<String, String[][]>();

        private final FindDuplicatesTextArea columnNameEquivalentsTextArea;
        private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable;
        private FindDuplicatesPlainJListJTable tablesWithIdenticalStructureJTable;
        private FindDuplicatesPlainJListJTable tablesWithSamePrimaryKeyJTable;
        private FindDuplicatesPlainJListJTable tablesWithSameColumnNameJTable;
        private FindDuplicatesPlainJListJTable databaseModelSummaryJTable;
        private FindDuplicatesPlainJListJTable abbreviatedTableEntriesInDatabaseModelJTable;
        private FindDuplicatesPlainJListJTable otherTableDetailsJTable;


        private String[] globalColumnListStringArray1=null;
        private String[] globalColumnListStringArray2=null;

    private JPanel infoCenterPanel;

    private int currentlySelectedTableCaretStartPosition;
    private int currentlySelectedTableCaretEndPosition;

	/**
	 * Handles a row selection in the column grid: highlights the matching entry in the equivalents
	 * text and, if the info panel is visible, refills the side tables for the selected row's
	 * table.
	 */
	private void addListSelectionListenerAction(ListSelectionEvent listSelectionEvent) {
        // Only single-row selection is handled, and events raised while sorting or while the
        // selection is still adjusting are ignored, so the work runs once per final selection.
        if (this.columnsViewSchemaInconsistenciesJListJTable.getSelectionModel().getSelectionMode()!= ListSelectionModel.SINGLE_SELECTION) {
            return;
        }
        if (columnsViewSchemaInconsistenciesJListJTable.isTableBeingSorted) {
            return;
        }
	if (listSelectionEvent.getValueIsAdjusting()==true) {
            return;
        }
        int selectedRow = columnsViewSchemaInconsistenciesJListJTable.getSelectedRow();      
       
        // With no selected row, only the panel borders are refreshed and the side tables keep
        // their previous contents.
        if (selectedRow<0) {
             updateInfoPanelBorders();
             return;
        }
        selectedRow=columnsViewSchemaInconsistenciesJListJTable.getSelectedRow();
        String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRow, 0).toString().trim();
        String table = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRow, 1).toString().trim();
        String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRow, 2).toString().trim();
        columnsViewSchemaInconsistenciesJListJTable.setCurrentlySelectedTableSchema(schema);
        columnsViewSchemaInconsistenciesJListJTable.setCurrentlySelectedTableTable(table);
        columnsViewSchemaInconsistenciesJListJTable.setCurrentlySelectedTableColumn(column);
        String schemaTableColumn = schema+"."+table+"."+column;

        highlightAndScrollToEntry(schemaTableColumn);

        highlightDisplay();

        // When the info panel is hidden, the highlight is still applied but the scans and lookups
        // below are skipped.
        if (infoCenterPanel.isVisible() == false) {
            return;
        }


        ArrayList<String> selectedTableArrayList = new ArrayList<String>();
        ArrayList<String> otherTablesArrayList = new ArrayList<String>();
        // Columns 0 to 4 are read as schema, table, column, type and nulls.
        for (int i=0;i < columnsViewSchemaInconsistenciesJListJTable.getRowCount();i++) {
            String localSchema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,0).toString().trim();
            String localTable = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString().trim();
            String localcolumn = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 2).toString().trim();
            String localtype = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 3).toString().trim();
            String localnulls = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 4).toString().trim();

            if (localSchema.equals(schema) && localTable.equals(table) ) {
                // Rows of the selected table are stored as "column|type|nulls", the same as
                // another table's entry once its prefix up to the first "|" is dropped, so the two
                // can be compared directly.
                selectedTableArrayList.add(localcolumn+"|"+localtype+"|"+localnulls);
            } else {
                // For other tables, schema and table are joined by "*", so the text before the
                // first "|" names the table; "s", "t", "id", "int", "N" gives "s*t|id|int|N".
                otherTablesArrayList.add(localSchema+"*"+localTable+"|"+localcolumn+"|"+localtype+"|"+localnulls);
            }

        }
        globalColumnListStringArray1 = BossCatArrays.toStringArray(selectedTableArrayList);
        globalColumnListStringArray2 = BossCatArrays.toStringArray(otherTablesArrayList);
        // Sorting is required: the loops below treat consecutive entries with the same prefix as
        // one table, and the structure check compares the two sorted arrays position by position.
        Arrays.sort(globalColumnListStringArray1);
        Arrays.sort(globalColumnListStringArray2);

        ArrayList<String> localTableArrayList = new ArrayList<String>();

        String thisTableAndSchema;
        String lastTableAndSchema = "";
        ArrayList<String> tablesWithIdenticalStructureArrayList = new ArrayList<String>();
        // Results are cached per "schema|table", so a table is scanned once and later selections
        // reuse the stored list.
        if (tablesWithIdenticalStructureHashMap.containsKey(schema+"|"+table)==false) {
            for (int i=0;i<globalColumnListStringArray2.length;i++) {
                thisTableAndSchema = globalColumnListStringArray2[i].substring(0, globalColumnListStringArray2[i].indexOf("|"));
                String[] sortedTableEntries;
                boolean isMatch;
                // A change of prefix means the list holds every entry of the previous table; that
                // table is checked, then the list restarts with the current entry.
                if (i != 0 && thisTableAndSchema.equals(lastTableAndSchema) == false) {
                    sortedTableEntries = BossCatArrays.toStringArray(localTableArrayList);
                    // A table matches only with the same number of columns and equal
                    // "column|type|nulls" at every sorted position.
                    if (sortedTableEntries.length == globalColumnListStringArray1.length) {
                        isMatch = true;
                        Arrays.sort(sortedTableEntries);
                        for (int j = 0; j < globalColumnListStringArray1.length; j++) {
                            if (sortedTableEntries[j].substring(sortedTableEntries[j].indexOf("|") + 1).equals(globalColumnListStringArray1[j]) == false) {
                                isMatch = false;
                            }
                        }
                        if (isMatch == true) {
                            // The "*" in the prefix is turned into ".", so a match is listed as
                            // "schema.table".
                            tablesWithIdenticalStructureArrayList.add(BossCatStrings.replace(sortedTableEntries[0].substring(0,sortedTableEntries[0].indexOf("|")),"*","."));
                        }

                    }
                    localTableArrayList.clear();
                    localTableArrayList.add(globalColumnListStringArray2[i]);
                } else {
                    localTableArrayList.add(globalColumnListStringArray2[i]);
                }
                lastTableAndSchema = thisTableAndSchema;
            }
        } else {
            tablesWithIdenticalStructureArrayList = tablesWithIdenticalStructureHashMap.get(schema+"|"+table);
        }
        String[] tableEntries;

        if (tablesWithIdenticalStructureArrayList.size()>0) {
            tableEntries = BossCatArrays.toStringArray(tablesWithIdenticalStructureArrayList);
            tablesWithIdenticalStructureJTable.setData(BossCatArrays.toTwoDimensionalStringArray(tableEntries), new String[]{"Tables"});
            if (tablesWithIdenticalStructureHashMap.containsKey(schema+"|"+table)==false) {
                tablesWithIdenticalStructureHashMap.put(schema+"|"+table, tablesWithIdenticalStructureArrayList);
            }
        } else {
            // An empty result is shown as one blank row, and the empty list is cached too, so the
            // scan is not repeated.
            tablesWithIdenticalStructureJTable.setData(new String[][]{{""}}, new String[]{"Tables"});
            if (tablesWithIdenticalStructureHashMap.containsKey(schema+"|"+table)==false) {
                tablesWithIdenticalStructureHashMap.put(schema+"|"+table, tablesWithIdenticalStructureArrayList);
            }
        }
        localTableArrayList.clear();

        // The primary key is looked up once per "schema|table" and cached; a blank key skips the
        // same-key search and leaves one blank row.
        String primaryKeyEntryForCurrentTable="";
        if (primaryKeyHashMap.containsKey(schema + "|" + table)) {
            primaryKeyEntryForCurrentTable = primaryKeyHashMap.get(schema + "|" + table).toString();
        } else {
            primaryKeyHashMap.put(schema + "|" + table, getPrimaryKeyForTable(schema, table));
            primaryKeyEntryForCurrentTable = primaryKeyHashMap.get(schema + "|" + table).toString();
        }

        if (primaryKeyEntryForCurrentTable.trim().equals("")==false) {
           ArrayList<String> tablesWithSamePrimaryKeyArrayList = new ArrayList<String>();
           lastTableAndSchema = "";
           for (int i=0;i<globalColumnListStringArray2.length;i++) {
                // Here "*" becomes "|", so the name matches the "schema|table" keys of
                // otherPrimaryKeyHashMap and can be split at the first "|" below.
                thisTableAndSchema = BossCatStrings.replace(globalColumnListStringArray2[i].substring(0, globalColumnListStringArray2[i].indexOf("|")), "*", "|");
                if (i == 0 || (thisTableAndSchema.equals(lastTableAndSchema) && localTableArrayList.contains(thisTableAndSchema)==false)) {
                    localTableArrayList.add(thisTableAndSchema);
                }
                lastTableAndSchema = thisTableAndSchema;
            }

            String primaryKeyEntryForOtherTable="";
            for (int i=0;i<localTableArrayList.size();i++) {
                String entry = localTableArrayList.get(i);
                if (otherPrimaryKeyHashMap.containsKey(entry)==true ) {
                    primaryKeyEntryForOtherTable = otherPrimaryKeyHashMap.get(entry).toString();
                } else {
                    // The entry is split at the first "|": schema before it, table after it.
                    otherPrimaryKeyHashMap.put(entry, getPrimaryKeyForTable(entry.substring(0,entry.indexOf("|")),entry.substring(entry.indexOf("|")+1)));
                    primaryKeyEntryForOtherTable = otherPrimaryKeyHashMap.get(entry).toString();
                }

                // The search stops at the first table whose key text is equal, so at most one
                // table is listed.
                if (primaryKeyEntryForCurrentTable.equals(primaryKeyEntryForOtherTable)) {
                    tablesWithSamePrimaryKeyArrayList.add(entry);
                    break;
                }
            }
            if (tablesWithSamePrimaryKeyArrayList.size()>0) {
                tableEntries = BossCatArrays.toStringArray(tablesWithSamePrimaryKeyArrayList);
                tablesWithSamePrimaryKeyJTable.setData(BossCatArrays.toTwoDimensionalStringArray(tableEntries), new String[]{"Tables"});
            } else {
                tablesWithSamePrimaryKeyJTable.setData(new String[][]{{""}}, new String[]{"Tables"});
            }

        } else {
            tablesWithSamePrimaryKeyJTable.setData(new String[][]{{""}}, new String[]{"Tables"});
        }
        localTableArrayList.clear();

        lastTableAndSchema = "";

        ArrayList<String> tablesWithSameColumnNameArrayList = new ArrayList<String>();
        // This cache is keyed by the column name alone, so selecting the same name in any table
        // reuses the stored list.
        if (tablesWithSameColumnNameHashMap.containsKey(column)==false) {

            for (int i = 0; i<globalColumnListStringArray2.length; i++) {
                thisTableAndSchema = globalColumnListStringArray2[i].substring(0, globalColumnListStringArray2[i].indexOf("|"));
                String[] sortedTableEntries;

                boolean isMatch;
                if (i != 0 && thisTableAndSchema.equals(lastTableAndSchema) == false) {
                    sortedTableEntries = BossCatArrays.toStringArray(localTableArrayList);
                        isMatch = false;
                        Arrays.sort(sortedTableEntries);
                        int matchIndex = 0;
                        for (int j = 0; j < sortedTableEntries.length; j++) {
                            // The column name is the text between the first and second "|":
                            // "s*t|id|int|N" gives "id".
                            String localColumnName = sortedTableEntries[j].substring(sortedTableEntries[j].indexOf("|") + 1);
                            localColumnName = localColumnName.substring(0, localColumnName.indexOf("|"));

                            if (localColumnName.equals(column) == true) {
                                isMatch = true;
                                matchIndex = j;
                                break;
                            }
                        }
                        if (isMatch == true) {
                            String matchedEntry = sortedTableEntries[matchIndex];
                            // Keeps the prefix and column name, "s*t|id|int|N" becoming "s*t.id",
                            // then "s.t.id" after the replace below.
                            matchedEntry = matchedEntry.substring(0, matchedEntry.indexOf("|")) + "." + matchedEntry.substring(matchedEntry.indexOf("|") + 1, matchedEntry.indexOf("|", matchedEntry.indexOf("|") + 1));
                            tablesWithSameColumnNameArrayList.add(BossCatStrings.replace(matchedEntry, "*", "."));
                        }

                    localTableArrayList.clear();
                    localTableArrayList.add(globalColumnListStringArray2[i]);
                } else {
                    localTableArrayList.add(globalColumnListStringArray2[i]);
                }
                lastTableAndSchema = thisTableAndSchema;
            }
        } else {
            tablesWithSameColumnNameArrayList = tablesWithSameColumnNameHashMap.get(column);
        }
        if (tablesWithSameColumnNameArrayList.size()>0) {
            tableEntries = BossCatArrays.toStringArray(tablesWithSameColumnNameArrayList);
            tablesWithSameColumnNameJTable.setData(BossCatArrays.toTwoDimensionalStringArray(tableEntries), new String[]{"Tables"});
            if (tablesWithSameColumnNameHashMap.containsKey(column)==false) {
                tablesWithSameColumnNameHashMap.put(column, tablesWithSameColumnNameArrayList);
            }
        } else {
            tablesWithSameColumnNameJTable.setData(new String[][]{{""}}, new String[]{"Tables"});
            if (tablesWithSameColumnNameHashMap.containsKey(column)==false) {
                tablesWithSameColumnNameHashMap.put(column, tablesWithSameColumnNameArrayList);
            }
        }
        localTableArrayList.clear();
        lastTableAndSchema="";

        localTableArrayList.clear();
        lastTableAndSchema = "";

        localTableArrayList.clear();
        lastTableAndSchema = "";

        String[] databaseModelSummaryStringArray = getDatabaseModelSummaryStringArray(schema, table);

        if (databaseModelSummaryStringArray!=null && databaseModelSummaryStringArray.length>0) {
            databaseModelSummaryJTable.setData(BossCatArrays.toTwoDimensionalStringArray(databaseModelSummaryStringArray), new String[]{"Table Relationships"});
        } else {
            databaseModelSummaryJTable.setData(new String[][]{{""}}, new String[]{"Table Relationships"});
        }
        SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(databaseModelSummaryJTable);
        // The first column's width is set after automatic sizing so the automatic pass does not
        // overwrite it.
        databaseModelSummaryJTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        
        localTableArrayList.clear();
        lastTableAndSchema = "";
        String[] abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray;
        // Stored arrays are reused per "schema|table"; any result, including an empty one, is
        // added to the cache below.
        if (abbreviatedTableEntriesInDatabaseModelHashMap.containsKey(schema + "|" + table)) {
            abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray = abbreviatedTableEntriesInDatabaseModelHashMap.get(schema + "|" + table);
        } else {
            abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray = getAbbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray(schema,table);
        }
            

        if (abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray!=null && abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray.length>0) {
            abbreviatedTableEntriesInDatabaseModelJTable.setData(BossCatArrays.toTwoDimensionalStringArray(abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray), new String[]{"Table Relationships Entries"});
            if (abbreviatedTableEntriesInDatabaseModelHashMap.containsKey(schema+"|"+table)==false) {
                abbreviatedTableEntriesInDatabaseModelHashMap.put(schema+"|"+table,abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray);
            }
        } else {
            abbreviatedTableEntriesInDatabaseModelJTable.setData(new String[][]{{""}}, new String[]{"Table Relationships Entries"});
            if (abbreviatedTableEntriesInDatabaseModelHashMap.containsKey(schema+"|"+table)==false) {
                abbreviatedTableEntriesInDatabaseModelHashMap.put(schema+"|"+table,abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray);
            }
        }


        String[][] otherTableDetailsStringArray;
        // Details are cached per "schema|table" as well; whatever result was obtained is stored
        // after display, so a table's details are fetched once.
        if (otherTableDetailsHashMap.containsKey(schema+"|"+table)==true) {
            otherTableDetailsStringArray=otherTableDetailsHashMap.get(schema+"|"+table);
        } else {
            otherTableDetailsStringArray=getTableOtherInfoStringArray(schema, table);
        }
        if (otherTableDetailsStringArray!=null && otherTableDetailsStringArray.length>0) {
            otherTableDetailsJTable.setData(otherTableDetailsStringArray, new String[]{"Table", "Value"});
            if (otherTableDetailsHashMap.containsKey(schema+"|"+table)==false) {
                otherTableDetailsHashMap.put(schema+"|"+table, otherTableDetailsStringArray);
            }
        } else {
            otherTableDetailsJTable.setData(new String[][]{{""}}, new String[]{"Key", "Value"});
            if (otherTableDetailsHashMap.containsKey(schema+"|"+table)==false) {
                otherTableDetailsHashMap.put(schema+"|"+table, otherTableDetailsStringArray);
            }

        }
        updateInfoPanelBorders();
    }
    /**
     * Finds schemaTableColumn in the equivalents text as a whole entry, bounded before by a line
     * break, comma, space or the start of the text and after by a comma or line break, so "s.t.id"
     * does not match inside "s.t.idx". The patterns are tried in order and the first hit wins.
     * Returns the start offset or -1 and stores start and end in the caret fields.
     */
    private int highlightAndScrollToEntry(String schemaTableColumn) {
        int index;
        int startPosn=-1;
        int endPosn=-1;


        String text = columnNameEquivalentsTextArea.getText();

        // Empty text leaves both stored positions at -1.
        if (text.equals("")) {
            currentlySelectedTableCaretStartPosition = -1;
            currentlySelectedTableCaretEndPosition = -1;
            return -1;
        }
        index = text.indexOf("\n"+schemaTableColumn+",");
        if (index>=0) {
            // One is added to skip the leading delimiter: in "a.b.c,s.t.id\n" the pattern
            // ",s.t.id\n" is found at 5, giving start 6 and end 12.
            startPosn = index +1;
            endPosn = startPosn+schemaTableColumn.length();
        }

        if (startPosn<0) {
            index = text.indexOf("\n"+schemaTableColumn+"\n");
            if (index>=0) {
                startPosn = index +1;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn<0) {
            index = text.indexOf(","+schemaTableColumn+"\n");
            if (index>=0) {
                startPosn = index +1;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn<0) {
            index = text.indexOf(" "+schemaTableColumn+"\n");
            if (index>=0) {
                startPosn = index +1;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn<0) {
            index = text.indexOf(" "+schemaTableColumn+",");
            if (index>=0) {
                startPosn = index +1;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn<0) {
            // An entry at the very start of the text has no delimiter before it, so it is checked
            // separately.
            if (text.startsWith(schemaTableColumn+"\n")==true || text.startsWith(schemaTableColumn+",")==true) {
                startPosn = 0;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn>=0) {
            // The caret is moved to the end of the entry so the text area scrolls it into view;
            // with no match the caret stays where it was.
            columnNameEquivalentsTextArea.setCaretPosition(endPosn);
        }
        currentlySelectedTableCaretStartPosition=startPosn;
        currentlySelectedTableCaretEndPosition=endPosn;
        return startPosn;
    }




}
