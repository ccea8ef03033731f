package rallevan;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.system.TableRelationshipsConstants;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import cyvotia.DSBObjectFiltersPanel;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JOptionPane;

public class SchemaCenterMain extends FindDuplicatesJDialog {

	/**
	 * Set on load and on save, and used as the baseline for detecting edits to the text area.
	 */
	private String originalColumnNameEquivalentsTextAreaText = "";

    private final FindDuplicatesTextArea columnNameEquivalentsTextArea;
    private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable;
	/**
	 * Set only when saving; disposeRoutine checks unsaved changes against it.
	 */
	private String definedColumnNameEquivalents = "";

	private FindDuplicatesPlainJListJTable tablesWithIdenticalStructureJTable;

	private FindDuplicatesPlainJListJTable tablesWithSamePrimaryKeyJTable;

	private FindDuplicatesPlainJListJTable tablesWithSameColumnNameJTable;

    private FindDuplicatesPlainJListJTable databaseModelSummaryJTable;

	private FindDuplicatesPlainJListJTable abbreviatedTableEntriesInDatabaseModelJTable;

	private FindDuplicatesPlainJListJTable otherTableDetailsJTable;

    /**
     * Fifteen headings passed with every setData call on the columns table.
     */
    private String[] columnTitles = {"Schema", "Table", "Column", "Type", "Length", "Decimal Places", "Nulls", "Default Value", "AutoIncrement", "PK Column", "Remarks", "Position", "Data Class", "Min Value", "Max Value"};

    private DSBObjectFiltersPanel dsbFiltersPanel;   

	private FindDuplicatesJFrame parentFrame;

	// Main tabbed pane.
	private FindDuplicatesJTabbedPane tabbedPane;

    // Edit menu undo and redo items.
    private FindDuplicatesJMenuItem undoMenuItem;
    private FindDuplicatesJMenuItem undoAllMenuItem;
    private FindDuplicatesJMenuItem redoMenuItem;
    private FindDuplicatesJMenuItem redoAllMenuItem;

    private FindDuplicatesJMenuItem initialiseUndoMenuItem;

    // Number of errors found in the schema center file.
    private int schemaCenterFileErrors = 0;	
       
    private void disposeRoutine() {
		// Text that is unchanged apart from leading or trailing whitespace closes the dialog
		// without asking.
		if (!definedColumnNameEquivalents.trim().equals(columnNameEquivalentsTextArea.getText().trim())) {
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
			// Only an explicit No keeps the dialog open. Closing the confirm box returns
			// CLOSED_OPTION and the dialog is disposed.
			if (optionChosen == JOptionPane.NO_OPTION) return;
			ExecuteDatabaseTableSearch.closeDatabaseResources();
		}

        dispose();
	}

    /**
    *  Save the column name equivalents text to the schema center file.
    */
    private void saveSchemaCenterFileAction() {
        // Taken as the saved text before any of the checks below. disposeRoutine compares against
        // this value, not against originalColumnNameEquivalentsTextAreaText.
        definedColumnNameEquivalents = columnNameEquivalentsTextArea.getText().trim();

		String schemaCenterFileName = getSchemaCenterFileName(parentFrame.hostURL, parentFrame.hostDatabaseType);
		File schemaCenterFile = new File(schemaCenterFileName);
		
		// Make sure we can write to schemaCenterFile.
		if (schemaCenterFile.exists() && schemaCenterFile.canWrite() == false) {
			MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + schemaCenterFile.getAbsolutePath() + "'" + "." + "\n\n" + "The file is not writable.", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Make sure we can read from schemaCenterFile.
		if (schemaCenterFile.exists() && schemaCenterFile.canRead() == false) {
			MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + schemaCenterFile.getAbsolutePath() + "'" + "." + "\n\n" + "The file is not readable.", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Delete old schemaCenterFile to clear out old stuff.
		if (schemaCenterFile.exists() && schemaCenterFile.delete() == false) {
			MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + schemaCenterFile.getAbsolutePath() + "'" + "." + "\n\n" + "The existing file cannot be overwritten.", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
			return;			
		}

		// Dump columnNameEquivalentsTextArea data to schemaCenterFile.
		if (BossCatWriteFile.appendTextToFile(schemaCenterFile.getAbsolutePath(), columnNameEquivalentsTextArea.getText()) == false) {
			MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + schemaCenterFile.getAbsolutePath() + "'" + ".", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
			return;	
		}

		// The Y/N flag on the parent frame records whether errors were counted when the file was
		// saved.
		if (schemaCenterFileErrors == 0) {
			MessageLogger.showTimedMessage(parentFrame, "Schema Center File Saved OK.", "Schema Center File Saved OK.");
			parentFrame.schemaCenterFileHaveErrorsString = "N";
		}
		else {
			MessageLogger.showTimedMessage(parentFrame, "Schema Center File Saved OK. (Errors exist).", "Schema Center File Saved OK.", 4);
			parentFrame.schemaCenterFileHaveErrorsString = "Y";
		}
		
		// Reset so that we know that the text of columnNameEquivalentsTextArea has not changed.
		originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();
		// Removes the two-character " *" unsaved marker from the first tab title.
		if (tabbedPane.getTitleAt(0).endsWith(" *")) tabbedPane.setTitleAt(0, tabbedPane.getTitleAt(0).substring(0, tabbedPane.getTitleAt(0).length()-2));
    }
	
    /**
    *  Load schema center file & also populate Equivalent Column Name display.
    */
    private boolean loadSchemaCenterFileAction() {
		int optionChosen;

		// Confirm before overwriting existing text.
		if(!columnNameEquivalentsTextArea.getText().trim().equals("")){
			optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Overwrite Current Settings?", "Overwrite Current Settings?", JOptionPane.YES_NO_OPTION);
			// Returns false only when the user declines. Closing the confirm box still loads.
			if (optionChosen == JOptionPane.NO_OPTION) return false;
		}

		String schemaCenterFileName = getSchemaCenterFileName(parentFrame.hostURL, parentFrame.hostDatabaseType);
		File schemaCenterFile = new File(schemaCenterFileName);
		// The file is loaded only if it is both readable and writable; otherwise the text area
		// gets the default header.
		if (schemaCenterFile.exists() && schemaCenterFile.canRead() && schemaCenterFile.canWrite()) {
			String schemaCenterEquivalentsFileNameDetails = BossCatReadFile.readWholeFileIntoString(schemaCenterFileName);
			// An empty or whitespace-only file is replaced by the default header.
			if (schemaCenterEquivalentsFileNameDetails.trim().equals("")) {
				schemaCenterEquivalentsFileNameDetails = SchemaCenterHelper.getSchemaCenterFileHeader(parentFrame);
			}

			columnNameEquivalentsTextArea.setText(schemaCenterEquivalentsFileNameDetails);
		}
		else {
			columnNameEquivalentsTextArea.setText(SchemaCenterHelper.getSchemaCenterFileHeader(parentFrame));
		}

        highlightDisplay();

		columnNameEquivalentsTextArea.setCaretPosition(0);
		// Baseline for detecting later edits to the text area.
		originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();

		// Loading the file is not an undoable edit.
		getApplicableTextArea().getUndoManager().discardAllEdits();
		repaint();

		return true;
    }	

    // Is the active schema center file present ? 
	private boolean isSchemaCenterFileExist() {
		// Gives false before building a file name from a missing host URL or while disconnected.
		if (parentFrame.hostURL == null || parentFrame.hostURL.equals("") || parentFrame.isConnectedToDatabase == false) return false;
        String schemaCenterFileName = getSchemaCenterFileName(parentFrame.hostURL, parentFrame.hostDatabaseType);
		File schemaCenterFile = new File(schemaCenterFileName);
        return schemaCenterFile.exists();
	}

    // Get RDBMS.database_type.database_name.txt active schema center filename. 
    private String getSchemaCenterFileName(String hostURL, String hostDatabaseType) {

        // For example, database type "MYSQL" and database name "sales" give
        // <systemSchemaCenterFilesDirectory>/RDBMS.MYSQL.sales.txt, returned as an absolute path.
        File schemaCenterFile = new File(parentFrame.systemSchemaCenterFilesDirectory + "/" + 
                                         "RDBMS." + hostDatabaseType + "." + DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL) +
                                         ".txt");
        return schemaCenterFile.getAbsolutePath();
	}

    // Put the content of columnNameEquivalentsTextArea into a sensible format. 
   private void tidyDisplayAction() {
	   // Don't tidy while errors exist.
   	   if (schemaCenterFileErrors > 0) { 
 		   return;
 	   }
 	   
	   int caretPosition = getApplicableTextArea().getCaretPosition();
	   String[] s = BossCatStrings.getAllFields(getApplicableTextArea().getText(), "\r\n");
	   ArrayList<String> arrayList = new ArrayList<String>(); 
	   boolean isContentYet = false;

	   for (int i = 0; i < s.length; i++) {
		   if (!isContentYet) {	   
			   if (s[i].trim().equals("")) continue;
			   isContentYet = true;
		   }
		   
		   // Don't publish more than one consecutive blank line. 
		   if (i > 0 && i < s.length-1 && s[i].trim().equals("") && s[i-1].trim().equals("") && s[i+1].trim().equals("")) {
			   continue;
		   }

		   // A plain content line followed directly by another non-blank line gets a blank line
		   // inserted after it. Comment lines and lines ending in "\" are excluded, and the last
		   // line always takes the else branch.
		   if (i < s.length-1 && !s[i].trim().equals("") && !s[i].trim().startsWith("#") && !s[i].trim().endsWith("\\") && !s[i+1].trim().equals("")) {
			   // Add Blank Line Break.
			   s[i] = s[i].trim();
			   if (!s[i].startsWith("#")) {
				   // Removes every space, then puts one back after each comma. For example "a.x
				   // ,b.y" becomes "a.x, b.y".
				   s[i] = BossCatStrings.replace(s[i], " ", "");	
				   s[i] = BossCatStrings.replace(s[i], ",", ", ");	
			   }
			   arrayList.add(s[i].trim());
			   arrayList.add("");
		   }
		   else {
			   // No Blank Line Break.
			   s[i] = s[i].trim();
			   if (!s[i].startsWith("#")) {
				   s[i] = BossCatStrings.replace(s[i], " ", "");	
				   s[i] = BossCatStrings.replace(s[i], ",", ", ");	
			   }
			   arrayList.add(s[i]);
		   }	   
	   }

	   s = new String[arrayList.size()];
	   for (int i = 0; i < arrayList.size(); i++) {
		   s[i] = arrayList.get(i).toString();  
	   }
	   
	    StringBuffer sb = new StringBuffer("");	   
		for (int i = 0; i < s.length; i++) {	   
		     // Every line, the last included, ends with "\n", whatever separator the input used.
		     sb.append(s[i]).append("\n");
		}

	    getApplicableTextArea().setText(sb.toString());

		highlightDisplay();

		// The old caret offset is kept only if it still lies inside the shorter or longer tidied
		// text.
		if (caretPosition >= 0 && caretPosition <= getApplicableTextArea().getText().length()) getApplicableTextArea().setCaretPosition(caretPosition);
		else getApplicableTextArea().setCaretPosition(0);	  
   }
   
   /**
    * Validate one table relationship line, reporting the first error found. 
    */   
	private boolean isParseModelPortion(String modelPortion) {
	    // Ignore Blank Lines and Comment Lines; carry on to the next line. 
		if (modelPortion.trim().equals("") || modelPortion.trim().startsWith("#")) return false;
 		
	    // Ninety-nine slots filled with "" so the first blank slot marks the column count. A key
	    // list longer than 99 columns makes arraycopy throw.
	    String[] parentTableKeyColumns = new String[99];
	       Arrays.fill(parentTableKeyColumns, "");
	    String parentTableWhereClause = "";
	    String[] secondaryTableKeyColumns = new String[99];
	       Arrays.fill(secondaryTableKeyColumns, "");
	    String secondaryTableWhereClause = "";
	    String relationshipType;
	
	    // Get Primary Table & associated primary table key columns.
	    String s = modelPortion;
	    // Expects "parent (cols) [(where)] TYPE secondary (cols) [(where)] ACTION ...", with
	    // single tokens split by spaces. A line missing a space or bracket makes indexOf return -1
	    // and substring throws rather than returning false.
	    String parentTable = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();
	    String keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
	    String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ","); 
	       System.arraycopy(keyColumns, 0, parentTableKeyColumns, 0, keyColumns.length);
		    s = s.substring(s.indexOf(")")+1).trim();
		
		    //check for any where clause after the primary table
			parentTableWhereClause = "";
			if (s.startsWith("(") ){
				// The where clause ends at its first ")", so a clause containing brackets is cut
				// short and the rest is parsed as the next token.
				parentTableWhereClause = s.substring(1, s.indexOf(")"));
				s = s.substring(s.indexOf(")")+1).trim();
			}
			
	    // Parse MANY-TO-MANY, MANY-TO-ONE, ONE-TO-MANY etc.
	    relationshipType = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();
	    	String secondaryTable = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();
	    	// Get Secondary Table & associated secondary table key columns.
			keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
	    	keyColumns = BossCatStrings.getAllFields(keyColumnsString, ","); 
	        System.arraycopy(keyColumns, 0, secondaryTableKeyColumns, 0, keyColumns.length);
			s = s.substring(s.indexOf(")")+1).trim();

		    //check for any where clause after the secondary table	
			secondaryTableWhereClause = "";
			if (s.startsWith("(") ){
				secondaryTableWhereClause = s.substring(1, s.indexOf(")"));
				s = s.substring(s.indexOf(")")+1).trim();
			}
			
	  	    // Parse UPDATE SET_NULL, UPDATE NO_CHANGE, DELETE CASCADE etc.
	    	String secondaryTableAction = s.substring(0, s.indexOf(" ")).trim();
	        
	  	    // Null or Blank Primary Table. Too long. 
	    	if (parentTable.equals("") || parentTable.length() > 32) {
	    		MessageLogger.showMessage(parentFrame, "Primary table is blank or too long in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}
	    	
	  	    // Null or Blank Primary Table Column. Incorrect Number of Columns. 
	    	if (parentTableKeyColumns[0].equals("")) {
	    		MessageLogger.showMessage(parentFrame, "Primary key column is blank in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}
	    	
	    	// Index of the first blank slot equals the number of key columns. For example "(a,b)"
	    	// leaves slots 0 and 1 filled, giving 2, and both sides must give the same count.
	    	int primaryColumn = -1;
	    	for (int i = 0; i < parentTableKeyColumns.length; i++) {
	    		if (parentTableKeyColumns[i].equals("")) {
	    			primaryColumn = i;
	    			break;
	    		}
	    	}
	    	int secondaryColumn = -1;
	    	for (int i = 0; i < secondaryTableKeyColumns.length; i++) {
	    		if (secondaryTableKeyColumns[i].equals("")) {
	    			secondaryColumn = i;
	    			break;
	    		}
	    	}
	    	
	    	if (primaryColumn != secondaryColumn) {
	    		MessageLogger.showMessage(parentFrame, "The number of primary key columns is not equal to the number of secondary key columns in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}

	    	// Null or Blank Secondary Table. Too long. 
	    	if (secondaryTable.equals("") || secondaryTable.length() > 32) {
	    		MessageLogger.showMessage(parentFrame, "Secondary table is blank or too long in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}
	    	
	    	// Invalid Relationship Type.
	    	if (!TableRelationshipsConstants.isValidTableRelationship(relationshipType.toUpperCase())) {
	    		MessageLogger.showMessage(parentFrame, "Invalid relationship type in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}

	    	// Invalid Secondary Table Action.
	    	if (!secondaryTableAction.toUpperCase().equals("UPDATE") && !secondaryTableAction.toUpperCase().equals("DELETE")) {
	    		MessageLogger.showMessage(parentFrame, "Invalid secondary table action '" + secondaryTableAction + "' in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;	    	    
	    	}

	    	// Invalid Primary Table Where Clause.
	    	if (parentTableWhereClause.toUpperCase().toUpperCase().startsWith("WHERE ")) {
	    		MessageLogger.showMessage(parentFrame, "Primary table where clause should not start with 'WHERE ' in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;	    	    
	    	}

	    	// Invalid Secondary Table Where Clause.
	    	if (secondaryTableWhereClause.toUpperCase().startsWith("WHERE ")) {
	    		MessageLogger.showMessage(parentFrame, "Secondary table where clause should not start with 'WHERE ' in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;	    	    
	    	}
	    	
	        for (int i = 0; i < parentTableKeyColumns.length; i++) {
	        	if (parentTableKeyColumns[i].equals("")) break;
	        }
	        
	        for (int i = 0; i < secondaryTableKeyColumns.length; i++) {
	        	if (secondaryTableKeyColumns[i].equals("")) break;
	        }
	        
	        return true;
	}

	private String updateFromDatabaseModelAction() {
		String databaseModelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
		File databaseModelFile = new File(databaseModelFileName);
		// Returns "" when the table relationships file is missing, unreadable or not writable.
		if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite()) return "";

		String[] modelLines = BossCatReadFile.readWholeFileIntoStringArray(databaseModelFileName);
		// Besides "#", this loop also skips lines starting with "//" or "--", which
		// isParseModelPortion itself would not treat as comments.
		for (int i = 0; i < modelLines.length; i++) {
		    // Ignore Blank Lines and Comment Lines; carry on to the next line. 
			if (modelLines[i].trim().startsWith("#") ||
				modelLines[i].trim().startsWith("//") ||
				modelLines[i].trim().startsWith("--") ||
				modelLines[i].trim().equals("")) continue;

			// Invalid lines have already shown their error message inside isParseModelPortion and
			// are skipped here.
			if (isParseModelPortion(modelLines[i]) == false) continue;
		   	
		    String[] parentTableKeyColumns = new String[99];
		    	Arrays.fill(parentTableKeyColumns, "");
		    String[] secondaryTableKeyColumns = new String[99];
	    		Arrays.fill(secondaryTableKeyColumns, "");

		    // Get Primary Table & associated primary table key columns.
	    	String s = modelLines[i].trim();	    	
		    String primarySchemaAndTable = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();
			String keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
		    String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ","); 
		    for (int j = 0; j < keyColumns.length; j++) {
		        parentTableKeyColumns[j] = keyColumns[j];
		    }
		    s = s.substring(s.indexOf(")")+1).trim();

		    // Remove optional Table Where clause.
		    if (s.startsWith("(")) {
		    	s = s.substring(s.indexOf(")")+1).trim(); 
		    }
		    
		    // Parse MANY-TO-MANY, MANY-TO-ONE, ONE-TO-MANY etc.
		    s = s.substring(s.indexOf(" ")).trim();
		    String secondarySchemaAndTable = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();

		    // Get Secondary Table & associated secondary table key columns.
			keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
		    keyColumns = BossCatStrings.getAllFields(keyColumnsString, ","); 
		    for (int j = 0; j < keyColumns.length; j++) {
		        secondaryTableKeyColumns[j] = keyColumns[j];
		    }
			s = s.substring(s.indexOf(")")+1).trim();

		    //check for and ignore where clause after the secondary table
		    if (s.startsWith("(")) {
		    	s = s.substring(s.indexOf(")")+1).trim();
		    }

			StringBuffer returnStringBuffer = new StringBuffer("");
				for (int j = 0; j < parentTableKeyColumns.length; j++) {
					// Emits one "table.column, table.column" pair per key position whose names
					// differ, ignoring case and surrounding spaces. For example "orders (id)
					// ONE-TO-MANY items (order_id) DELETE CASCADE" gives "orders.id,
					// items.order_id", while "ID" against "id" gives nothing.
					if (!parentTableKeyColumns[j].equals("") && !parentTableKeyColumns[j].trim().toLowerCase().equals(secondaryTableKeyColumns[j].trim().toLowerCase())) {
						returnStringBuffer.append(primarySchemaAndTable + "." + parentTableKeyColumns[j] + ", " + secondarySchemaAndTable + "." + secondaryTableKeyColumns[j].trim() + "\n");}
				}

			// Returns from inside the loop, so only the first line that passes validation ever
			// contributes; later lines are never read.
			return returnStringBuffer.toString();
		}
	    
		return "";
	}

    public void applyObjectFilterAction() {
		// Nothing is reloaded while the schema name filter button shows the dark green colour.
		if (dsbFiltersPanel.applySchemaNameFilterButton.getForeground() == SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR) return;
		columnsViewSchemaInconsistenciesJListJTable.setData(populateColumnsJListJTable(false), columnTitles);
  	    SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(columnsViewSchemaInconsistenciesJListJTable);	

		// The first row is selected only when the filtered result has rows.
		if (columnsViewSchemaInconsistenciesJListJTable.getRowCount() > 0) columnsViewSchemaInconsistenciesJListJTable.addRowSelectionInterval(0, 0);

   		 dsbFiltersPanel.setAllFilterColours();
		 dsbFiltersPanel.schemaNameFilterTextField.requestFocus();
    }
	
    public void clearObjectFilterAction() {
		// No reload when the filters are already at their factory values.
		if (dsbFiltersPanel.isAtFactoryValues()) return;

		dsbFiltersPanel.resetToFactoryValues();

		columnsViewSchemaInconsistenciesJListJTable.setData(populateColumnsJListJTable(false), columnTitles);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(columnsViewSchemaInconsistenciesJListJTable);
			
		if (columnsViewSchemaInconsistenciesJListJTable.getRowCount() > 0) columnsViewSchemaInconsistenciesJListJTable.addRowSelectionInterval(0, 0);

		dsbFiltersPanel.setAllFilterColours();
   		dsbFiltersPanel.schemaNameFilterTextField.requestFocus();
    }

	/**
	* Re-render and repaint all tables.
	*/
	public void updateStateOfAllJTables() {
		columnsViewSchemaInconsistenciesJListJTable.renderJTable();
		columnsViewSchemaInconsistenciesJListJTable.repaint();

		tablesWithIdenticalStructureJTable.renderJTable();
		tablesWithIdenticalStructureJTable.repaint();

		tablesWithSamePrimaryKeyJTable.renderJTable();
		tablesWithSamePrimaryKeyJTable.repaint();

		tablesWithSameColumnNameJTable.renderJTable();
		tablesWithSameColumnNameJTable.repaint();

        // Database Model Summary
        databaseModelSummaryJTable.renderJTable();
        databaseModelSummaryJTable.repaint();

		abbreviatedTableEntriesInDatabaseModelJTable.renderJTable();
		abbreviatedTableEntriesInDatabaseModelJTable.repaint();

		otherTableDetailsJTable.renderJTable();
		otherTableDetailsJTable.repaint();
	}

	/**
	* Visual updates to ensure all relevant JMenuItems are correctly enabled/disabled.
	*/
	private void updateEditMenuUndoRedoMenuItems() {
		undoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo());
		redoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canRedo());

		undoAllMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo());
		redoAllMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canRedo());

		// Enabled whenever there is any undo or redo history.
		initialiseUndoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo() || getApplicableTextArea().getUndoManager().canRedo());
	}
	
	/**
	 * Undo, caret and text handling all go through this single text area.
	 */
	private FindDuplicatesTextArea getApplicableTextArea() {
		return columnNameEquivalentsTextArea;
    }
}
