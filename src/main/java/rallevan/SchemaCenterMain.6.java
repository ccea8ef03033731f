package rallevan;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import com.cydario.ui.systempreferences.SystemPreferences;
import cyvotia.RedButtonPanel;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

public class SchemaCenterMain extends FindDuplicatesJDialog
{
	private final FindDuplicatesTextArea columnNameEquivalentsTextArea;
	private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable; // Column view and Schema inconsistencies
	private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesUnFilteredJListJTable; // Column view and Schema inconsistencies (un-filtered).
	private FindDuplicatesJFrame parentFrame;
	private StringBuffer sbErrors;
	private boolean isInDelay = false;
    private boolean inHighlighter = false; // Blocks further entry if an earlier highlight is still running.
    private FindDuplicatesTextArea coverageTextArea;
    private JScrollPane coverageScrollPane;
    /**
     * Number of errors found by the most recent highlight pass. It is shown in the error pane
     * title.
     */
    private int schemaCenterFileErrors;
    // Highlight the currently selected entry in the table. //
	private int currentlySelectedTableCaretStartPosition;
	private int currentlySelectedTableCaretEndPosition;
    /**
     * Entries that are imported or exported keys, used only to choose highlight colours.
     */
    private HashSet<String> importedKeysHashSet = new HashSet<String>();
    private HashSet<String> exportedKeysHashSet = new HashSet<String>();
    
    // Column Highlighting. //
    private FindDuplicatesJCheckBoxMenuItem columnHighlightingCheckBoxMenuItem;
    
    // Red button. //
    private RedButtonPanel redButtonPanel;

    
	/**
	 * Rechecks the column name equivalents text and repaints its highlights. Pink marks errors;
	 * cyan and orange mark headers; green and cyan mark keys. The method also rebuilds the error
	 * list, the red button markers and the error count in the title.
	 */
	private void highlightDisplay()
	{
		// Re-entry guard: a call made while a pass is still running returns at once. The flag is
		// set only after the caret entry is read and is cleared as the last step, so every path
		// between those points must reach the end.
		if (inHighlighter)
			return;
		
		// Implement error highlighting. //
		
		// Step 1 : Check that each item has <schema>.<table>.<column> format.
		// Step 2 : Check that there is only one equivalent per <schema>.<table> per set.
		// Step 3 : Check that each row of the table has an entry in the display. //

		ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<>(); // Holds error line numbers for the red button.
		
		// For column highlighting. //
		String currentEntryCaretIsOn = getCurrentEntryCaretIsOn().trim();
		String currentSchemaAndTableCaretIsOn = "";
		String currentColumnCaretIsOn = "";
		
		// The caret entry is split only when it has exactly two dots. Otherwise both parts stay
		// empty and no column highlighting matches on them.
		if (columnHighlightingCheckBoxMenuItem.isSelected() && !currentEntryCaretIsOn.equals(""))
		{
			if (BossCatStrings.count(currentEntryCaretIsOn, '.') == 2)
			{
				currentSchemaAndTableCaretIsOn = currentEntryCaretIsOn.substring(0, currentEntryCaretIsOn.lastIndexOf("."));
				currentColumnCaretIsOn = currentEntryCaretIsOn.substring(currentEntryCaretIsOn.lastIndexOf(".")+1);
			}
		}

		HashSet<String> individualElementsHashSet = new HashSet<String>();
		inHighlighter = true;
		// Error count and message buffer are reset each pass, so the title shows only the current
		// pass's errors.
		schemaCenterFileErrors = 0;
		
		String text = columnNameEquivalentsTextArea.getText();
		sbErrors = new StringBuffer("");
		
		String[] sLines = BossCatStrings.getAllFields(text, "\r\n");
		
		int pos = 0;
		
        Highlighter columnDefinitionFunctionsHighlighter = columnNameEquivalentsTextArea.getHighlighter();
        // Clears the previous pass's highlights before any new ones are added, so stale shading
        // does not build up.
        columnDefinitionFunctionsHighlighter.removeAllHighlights();
        
        // Highlight the currently selected entry in the table. //
        if (currentlySelectedTableCaretStartPosition >= 0 && columnsViewSchemaInconsistenciesJListJTable.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
        {
            try { columnDefinitionFunctionsHighlighter.addHighlight(currentlySelectedTableCaretStartPosition, currentlySelectedTableCaretEndPosition, new DefaultHighlighter.DefaultHighlightPainter(Color.ORANGE)); }
            catch (javax.swing.text.BadLocationException e) { e.printStackTrace(); }
        }

        boolean isImportedExportedKeysSectionPresent = false;
        // Only read in branches for the "Database Table Relationships Bugs" module, and reset to
        // false for that module just below.
        boolean isEntriesDerivedFromDatabaseModelSectionPresent = true; // only present in Database Table Relationships Bugs.
        boolean isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent = false;
        boolean isYourCustomEntriesSectionPresent = false;
        
        if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
        	isEntriesDerivedFromDatabaseModelSectionPresent = false; // initialise accordingly.
        
        // Tests for duplication.
        boolean isImportedExportedKeysSectionPresentAgain = false;
        boolean isEntriesDerivedFromDatabaseModelSectionPresentAgain = false;
        boolean isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresentAgain = false;
        boolean isYourCustomEntriesSectionPresentAgain = false;
        
        // Tests for first, second, third, fourth....
        
        boolean isImportedExportedKeysFirstSectionPresent = false;
        boolean isEntriesDerivedFromDatabaseModelSecondSectionPresent = false;
        boolean isDefaultEntriesBasedOnIdenticalColumnNamesSecondSectionPresent = false;
        boolean isYourCustomEntriesThirdSectionPresent = false;
        

		for (int i = 0; i < sLines.length; i++)
		{
			// pos is the text-area offset where line i starts: the lengths of earlier lines plus
			// one character per line break. For example, lines "ab" and "cde" start at 0 and 3.
			// Every highlight offset below is built on this.
			if (i > 0)
				pos += sLines[i-1].length()+1;
			
			// Section headers are matched on the trimmed line's prefix, so text after the title is
			// allowed. The ordering flags record whether each header appeared with all earlier
			// sections already seen and no later section yet. For example, the custom-entries flag
			// is set only if the keys and default sections came before it.
			if (sLines[i].trim().startsWith("#    Imported And Exported Keys") || sLines[i].trim().startsWith("#    Entries Derived From Database Model") || sLines[i].trim().startsWith("#    Default Entries Based On Identical Column Names") || sLines[i].trim().startsWith("#    Your Custom Entries"))
			{
                if (sLines[i].trim().startsWith("#    Imported And Exported Keys"))
                {
                    if (isImportedExportedKeysSectionPresent)
                        isImportedExportedKeysSectionPresentAgain = true;
                    
                    isImportedExportedKeysSectionPresent = true;
                    
                    if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
                    {
                        if (!isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent && !isEntriesDerivedFromDatabaseModelSectionPresent && !isYourCustomEntriesSectionPresent)
                            isImportedExportedKeysFirstSectionPresent = true;
                    }
                    else // All other modules. //
                    {
                        if (!isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent && !isYourCustomEntriesSectionPresent)
                            isImportedExportedKeysFirstSectionPresent = true;
                    }
                }
                else if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") && sLines[i].trim().startsWith("#    Entries Derived From Database Model"))
                {
                    if (isEntriesDerivedFromDatabaseModelSectionPresent)
                        isEntriesDerivedFromDatabaseModelSectionPresentAgain = true;
                    
                    isEntriesDerivedFromDatabaseModelSectionPresent = true;
                    
                    if (isImportedExportedKeysSectionPresent && !isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent && !isYourCustomEntriesSectionPresent)
                        isEntriesDerivedFromDatabaseModelSecondSectionPresent = true;
                }
                else if (sLines[i].trim().startsWith("#    Default Entries Based On Identical Column Names"))
                {
                    if (isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent)
                        isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresentAgain = true;
                    
                    isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent = true;
                    
                    if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
                    {
                        if (isImportedExportedKeysSectionPresent && isEntriesDerivedFromDatabaseModelSectionPresent && !isYourCustomEntriesSectionPresent)
                            isDefaultEntriesBasedOnIdenticalColumnNamesSecondSectionPresent = true;
                    }
                    else // All other modules. //
                    {
                        if (isImportedExportedKeysSectionPresent && !isYourCustomEntriesSectionPresent)
                            isDefaultEntriesBasedOnIdenticalColumnNamesSecondSectionPresent = true;
                    }
                }
                else if (sLines[i].trim().startsWith("#    Your Custom Entries"))
                {
                    if (isYourCustomEntriesSectionPresent)
                        isYourCustomEntriesSectionPresentAgain = true;
                    
                    isYourCustomEntriesSectionPresent = true;
                    
                    if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
                    {
                        if (isImportedExportedKeysSectionPresent && isEntriesDerivedFromDatabaseModelSectionPresent && isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent)
                            isYourCustomEntriesThirdSectionPresent = true;
                    }
                    else // All other modules. //
                    {
                        if (isImportedExportedKeysSectionPresent && isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent)
                            isYourCustomEntriesThirdSectionPresent = true;
                    }
                }
                
                // Skips the first five characters, the "#" and four spaces of the marker, so only
                // the title is shaded. This assumes the header has no leading whitespace, since
                // the test above matches on the trimmed line.
                int indexOfTextToHighlightFrom = pos+5;
                int indexOfTextToHighlightTo = pos+sLines[i].length();
                try {columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.CYAN));}
                catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				continue;
			}
			
			if (sLines[i].trim().startsWith("#    Schema : "))
			{
                int indexOfTextToHighlightFrom = pos+5;
                int indexOfTextToHighlightTo = pos+sLines[i].length();
                try {columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.ORANGE.brighter()));}
                catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				continue;
			}

			// Lines starting with "#" that are not section or schema headers are treated as
			// comments. Blank lines are skipped too.
			if (!sLines[i].trim().startsWith("#") && !sLines[i].trim().equals(""))
			{
				int indexOfTextToHighlightFrom = pos;
				int indexOfTextToHighlightTo = pos+sLines[i].length();

				// These four whole-line checks are exclusive. Only the first one that matches is
				// reported, and the line's entries are then not checked one by one.
				if (sLines[i].trim().endsWith(","))
				{
					try
					{
						columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						sbErrors.append("Line : '"+ sLines[i] +"' ends with a comma.\n");
						// Error line numbers are 1-based for the red button panel.
						errorsAtLinesArrayList.add(i+1);
						schemaCenterFileErrors++;
					}
					catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				}
				else if (sLines[i].trim().startsWith(","))
				{
					try
					{
						columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						sbErrors.append("Line : '"+ sLines[i] +"' starts with a comma.\n");
						errorsAtLinesArrayList.add(i+1);
						schemaCenterFileErrors++;
					}
					catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				}
				else if (sLines[i].trim().endsWith("."))
				{
					try
					{
						columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						sbErrors.append("Line : '"+ sLines[i] +"' ends with a full stop.\n");
						errorsAtLinesArrayList.add(i+1);
						schemaCenterFileErrors++;
					}
					catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				}
				else if (sLines[i].trim().startsWith("."))
				{
					try
					{
						columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						sbErrors.append("Line : '"+ sLines[i] +"' starts with a full stop.\n");
						errorsAtLinesArrayList.add(i+1);
						schemaCenterFileErrors++;
					}
					catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				}
				else
				{
					// Splits a line into comma-separated equivalents. Each one must have the form
					// schema.table.column.
					String[] individualEquivalents = BossCatStrings.getAllFields(sLines[i], ",");

					String[] schema = new String[individualEquivalents.length];
					String[] table = new String[individualEquivalents.length];
					String[] column = new String[individualEquivalents.length];
					
					for (int j = 0; j < individualEquivalents.length; j++)
					{
						boolean isError = false;

						// Strip a leading backslash. //
						if (individualEquivalents[j].trim().startsWith("\\"))
							individualEquivalents[j] = individualEquivalents[j].substring(1).trim();
						
						// Offset of the first occurrence of the trimmed entry within the line. If
						// the same text appears twice on one line, both highlights land on the
						// earlier position. The backslash is stripped first so it stays outside
						// the highlighted range.
						indexOfTextToHighlightFrom = pos + sLines[i].indexOf(individualEquivalents[j].trim());
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + individualEquivalents[j].trim().length();
						
						individualEquivalents[j] = individualEquivalents[j].trim();
						
						if (!individualEquivalents[j].equals(""))
						{
							if (!individualEquivalents[j].startsWith(".") && !individualEquivalents[j].endsWith(".") && BossCatStrings.count(individualEquivalents[j], '.') == 2)
							{
								if (individualEquivalents[j].startsWith("\\\n"))
									individualEquivalents[j] = individualEquivalents[j].substring(1).trim(); // Corner case : entry starts with a backslash followed by a newline.

								// All three parts are lower-cased for case-insensitive comparison
								// with the table values.
								schema[j] = individualEquivalents[j].substring(0, individualEquivalents[j].indexOf(".")).toLowerCase();
								table[j] = individualEquivalents[j].substring(individualEquivalents[j].indexOf(".")+1, individualEquivalents[j].lastIndexOf(".")).toLowerCase();;
								column[j] = individualEquivalents[j].substring(individualEquivalents[j].lastIndexOf(".")+1).toLowerCase();;

								// An entry is an error if an earlier entry on the same line shares
								// its schema and table. It is also an error if any earlier slot is
								// still null because that entry was blank or malformed, so one bad
								// entry makes every later entry on the line an error.
								for (int k = 0; k < j; k++)
								{
									if (schema[k] == null || table[k] == null) // < Can be because entry is invalid.
									{
										isError = true;
										break;
									}
									else if (schema[k].equals(schema[j]) && table[k].equals(table[j]))
									{
										isError = true;
										break;
									}
								}

								// Matches entries on the Column View and Schema Inconsistencies table. //
								if (!isError)
								{
									boolean isMatched = false;

									// Matched against the un-filtered table, so an entry whose row
									// is hidden by the current filter still counts as valid. Both
									// sides are lower-cased, so case differences do not matter.
									for (int k = 0; k < columnsViewSchemaInconsistenciesUnFilteredJListJTable.getRowCount(); k++)
									{
										// Matched against the un-filtered table.
										if (schema[j].equals(columnsViewSchemaInconsistenciesUnFilteredJListJTable.getValueAt(k,0).toString().toLowerCase()) && table[j].equals(columnsViewSchemaInconsistenciesUnFilteredJListJTable.getValueAt(k,1).toString().toLowerCase()) && column[j].equals(columnsViewSchemaInconsistenciesUnFilteredJListJTable.getValueAt(k,2).toString().toLowerCase()))
										{
											isMatched = true;
											break;
										}

									}
									
									if (!isMatched)
										isError = true;
								}
								
								// Error case - highlight.
								if (isError)
								{	
									try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink)); }
									catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}

									sbErrors.append(
											"Line : '"+ sLines[i] +"' has an invalid or duplicated table entry :-\n" +
											"    " + individualEquivalents[j] + "\n");
									
									errorsAtLinesArrayList.add(i+1);
									
									schemaCenterFileErrors++;
								}
								
								// Test for duplication elsewhere in the file. //
								if (!isError)
								{
									if (individualElementsHashSet.contains(individualEquivalents[j].toUpperCase()))
									{
										try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink)); }
										catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}

										sbErrors.append(
												"Line : '"+ sLines[i] +"' has an table entry duplicated elsewhere :-\n" +
												"    " + individualEquivalents[j] + "\n");
										
										errorsAtLinesArrayList.add(i+1);
										
										schemaCenterFileErrors++;
									}
								}
							}
							else
							{
						        try
						        {
						        	columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						        	
						        	sbErrors.append("Line : '"+ sLines[i] +"' has an invalid entry :-\n" +
						        		 	"    " + individualEquivalents[j] + "\n");
						        	
						        	errorsAtLinesArrayList.add(i+1);
						        	
						        	schemaCenterFileErrors++;
						        }
								catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
							}
							
                            // Highlighting. //
							if (!isError)
							{
								// Keys are matched on the trimmed entry exactly as typed, so case
								// matters. An entry found in both sets is shaded green, because
								// exported keys are tested first.
								if (exportedKeysHashSet.contains(individualEquivalents[j]))
								{
									try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN)); }
									catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}		
								}
								else if (importedKeysHashSet.contains(individualEquivalents[j]))
								{
									try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.CYAN)); }
									catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
								}
								else if (columnHighlightingCheckBoxMenuItem.isSelected())
								{
									// ColumnHighlighting. //
									String thisSchemaAndTable = "";
									String thisColumn = "";

									if (BossCatStrings.count(individualEquivalents[j], '.') == 2) // If an invalid entry, ignore.
									{
										thisSchemaAndTable = individualEquivalents[j].substring(0, individualEquivalents[j].lastIndexOf("."));
										thisColumn = individualEquivalents[j].substring(individualEquivalents[j].lastIndexOf(".")+1);

										// Compared with the caret entry's schema and table as
										// typed, so case matters here too.
										if (currentSchemaAndTableCaretIsOn.equals(thisSchemaAndTable))
										{
											// Highlight just the schema and table part of the entry.
											try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightFrom + thisSchemaAndTable.length(), new DefaultHighlighter.DefaultHighlightPainter(Color.green.brighter())); }
											catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}																	
										}
										if (currentColumnCaretIsOn.equals(thisColumn))
										{
											// Highlight just the column part of the entry.
											try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom + thisSchemaAndTable.length() + 1, indexOfTextToHighlightFrom + thisSchemaAndTable.length() + 1 + thisColumn.length(), new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_DEFINITIONS_BACKGROUND_COLOUR)); }
											catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
										}
									}
								}
							}
							
							// Stored in upper case, even for entries with errors, for two uses. It
							// lets the check above flag every later repeat in the file while
							// leaving the first occurrence unflagged. It also feeds the
							// row-coverage check after the loop.
							individualElementsHashSet.add(individualEquivalents[j].toUpperCase()); // Add to hashset regardless of error to detect whether there is a corresponding display entry.
						}
					}
				}
			}
		}
		
		// Check that every row of the table has an entry in the display.
		if (individualElementsHashSet.size() != columnsViewSchemaInconsistenciesJListJTable.getRowCount())
		{
			for (int i = 0; i < columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++)
			{
				String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
                String table = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();
				String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 2).toString();
				String tableEntry = schema + "." + table + "." + column;
				tableEntry = tableEntry.toUpperCase();

				if (!individualElementsHashSet.contains(tableEntry))
				{
					sbErrors.append("The display has no entry for schema.table.column  : '" + schema + "." + table + "." + column + "'.\n");
					
					// Errors that belong to no particular line are reported against line 1.
					errorsAtLinesArrayList.add(1);
					
					schemaCenterFileErrors++;
				}
			}
		}
		
		if (!isImportedExportedKeysSectionPresent)
		{
			sbErrors.append("The 'Imported And Exported Keys' section is not present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (isImportedExportedKeysSectionPresentAgain)
		{
			sbErrors.append("The 'Imported And Exported Keys' section is present more than once.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") && !isEntriesDerivedFromDatabaseModelSectionPresent)
		{
			sbErrors.append("The 'Entries Derived From Database Model' section is not present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") && isEntriesDerivedFromDatabaseModelSectionPresentAgain)
		{
			sbErrors.append("The 'Entries Derived From Database Model' section is present more than once.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent)
		{
			sbErrors.append("The 'Default Entries Based On Identical Column Names' section is not present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresentAgain)
		{
			sbErrors.append("The 'Default Entries Based On Identical Column Names' section is present more than once.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isYourCustomEntriesSectionPresent)
		{
			sbErrors.append("The 'Your Custom Entries' section is not present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (isYourCustomEntriesSectionPresentAgain)
		{
			sbErrors.append("The 'Your Custom Entries' section is present more than once.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isImportedExportedKeysFirstSectionPresent)
		{
			sbErrors.append("The 'Imported And Exported Keys' section must be the first section present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") && !isEntriesDerivedFromDatabaseModelSecondSectionPresent)
		{
			sbErrors.append("The 'Entries Derived From Database Model' section must be the second section present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isDefaultEntriesBasedOnIdenticalColumnNamesSecondSectionPresent)
		{
			sbErrors.append("The 'Default Entries Based On Identical Column Names' section must be the " + (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")? "third" : "second") + " section present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isYourCustomEntriesThirdSectionPresent)
		{
			sbErrors.append("The 'Your Custom Entries' section must be the " + (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")? "fourth" : "third") + " section present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}

		// Update the red buttons.
		redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList, sLines.length);
		
		coverageTextArea.setText(sbErrors.toString());
		coverageTextArea.setCaretPosition(0);
		
		coverageScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Schema Center File - Errors (" + schemaCenterFileErrors + ")", TitledBorder.LEFT, TitledBorder.TOP, new Font(coverageScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));
	
		columnNameEquivalentsTextArea.requestFocus();
		
		isInDelay = true;
		inHighlighter = false;
	}
	
}
