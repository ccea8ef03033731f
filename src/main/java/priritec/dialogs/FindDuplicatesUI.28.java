package priritec.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;

import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;
import java.awt.Cursor;
import java.io.File;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

/**
 * The main Find Duplicates frame. The match criteria are held as text in
 * columnConversionAndMatchingCriteriaString and shown on one of three tabs: 0 basic, 1
 * intermediate and 2 advanced. Criteria, filter and statistics files are named from the host
 * database type, database name, schema, table and file name.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{   
	/**
	 * The criteria as text. It is filled from the selected tab before each save and read back from
	 * file on load, where its "# Mode" line chooses the tab.
	 */
	String columnConversionAndMatchingCriteriaString;
	public FindDuplicatesPlainJTable dataPreviewJTable = null;

	public final FindDuplicatesUIFindDuplicatesButton advancedFindDuplicatesButton;

	private int recordsWithErrors;
	
	private final FindDuplicatesDeleteMatchCriteriaJMenuItem deleteMatchCriteriaMenuItem;
	private final FindDuplicatesLoadPreviousMatchCriteriaJMenuItem loadPreviousMatchCriteriaMenuItem;

    /**
     *  Limit the number of records processed.
     */
    private int stopProcessingAfterNRecordsFound = 999999;
	private boolean[] isMustMatchColumnBooleanArray;
	private int matchingRecords;

	private final FindDuplicatesJScrollPane dataPreviewScrollPane;
	private final FindDuplicatesJScrollPane sourceRecordFilterScrollPane;
	private final FindDuplicatesJScrollPane advancedMainScreenMatchCriteriaScrollPane;
	private final FindDuplicatesJScrollPane mainScreenOtherCriteriaScrollPane;
	public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;

	public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
	
	private int matchingGroups;
	
	// The filter operand and filter value for each column, by column position.
	private String[] sourceFileFilterOperandsStringArray;
	private String[] sourceFileFilterValuesStringArray;

	private FindDuplicatesEditMatchCriteriaJMenuItem editMatchCriteriaMenuItem;
	
	public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;
	public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;
	
	public FindDuplicatesDeleteStatisticsJMenuItem deleteStatisticsMenuItem;
	public FindDuplicatesEditStatisticsJMenuItem editStatisticsMenuItem;

	/**
	 * This is the action strategy for the "Edit Match Criteria   ..." menu item.
	 */
	public void editMatchCriteriaAction()
    {
    	final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);

		// Try to form a file name from the table name.
		String matchCriteriaFileName = 
            BossCatStrings.replace(
                formFindDuplicateRecordsMatchCriteriaFileName(
                	hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					)
					,"\\","/");
    	
    	// The settings on the selected tab are turned into text first, so the file holds what is
    	// on screen. Any tab index above 2 leaves the text as it was last set.
    	if (middlePanelTabbedPane.getSelectedIndex() == 0)
    	{
    		transcribeBasicMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 1)
    	{
    		transcribeIntermediateMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 2)
    	{
    		transcribeAdvancedMainScreenSettingsIntoTextMode();
    	}
    	
    	// The current settings are written before the dialog opens, so the editor shows them. If
    	// the write fails, the dialog is not opened and the menu items are not refreshed.
    	if (!BossCatWriteFile.writeTextToFile(matchCriteriaFileName, columnConversionAndMatchingCriteriaString))
    	{
			MessageLogger.showMessage(this,
			        "There was a problem writing to file\n\n'" + matchCriteriaFileName + "'" + ".",
					"Error Writing To File", JOptionPane.ERROR_MESSAGE);

			return;
		}
 
    	// The wait cursor is set back to the default once the dialog constructor returns.
    	setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	new EditMatchCriteriaFileDialog(this, matchCriteriaFileName);
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    	
    	// MatchCriteria file might have been edited so need to re-read it and check it exists.
        loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
        editMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
        
    	// Refresh the delete match criteria option depending on whether the match criteria file exists.
        deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);

        // Only a saved edit is reloaded. Passing true shows the loaded message when the frame is
        // visible.
        if (EditMatchCriteriaFileDialog.isWasMatchCriteriaSaved)
        {
        	loadPreviousMatchCriteriaAction(true);
        }
	}

	/**
	 * This is the action strategy for the "Edit Statistics   ..." menu item.
	 */
	public void editStatisticsAction()
	{
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);

		// Try to form a file name from the table name.
		final String statisticsFileName = 
            BossCatStrings.replace(
                    formFindDuplicateRecordsStatisticsFileName(
                	hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					)
					,"\\","/");
		
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new EditStatisticsFileDialog(this, statisticsFileName);
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// Statistics file might have been edited so need to re-read it and check it exists.
	    editStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist());
	    
		// Refresh the delete statistics option depending on whether the statistics file exists.
	    deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
	}

    /**
	 * Saves the current Match Criteria for the table, along with the current source record filters,
	 * so that they can be recalled later.
	 */
    public void saveCurrentMatchCriteriaAction()
    {
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String previousMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
    	if (middlePanelTabbedPane.getSelectedIndex() == 0)
    	{
    		transcribeBasicMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 1)
    	{
    		transcribeIntermediateMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 2)
    	{
    		transcribeAdvancedMainScreenSettingsIntoTextMode();
    	}
		
		// On a failed write, the method returns before the filters are saved and before the menu
		// items are refreshed.
		if (!BossCatWriteFile.writeTextToFile(previousMatchCriteriaFileName, columnConversionAndMatchingCriteriaString))
    	{
			MessageLogger.showMessage(this,
			        "There was a problem writing to file\n\n'" + previousMatchCriteriaFileName + "'" + ".",
					"Error Writing To File", JOptionPane.ERROR_MESSAGE);

			return;
		}
		        
        // Filters are saved only once the criteria file has been written.
        saveCurrentFiltersAction();

		// Update enabled, now that the file will exist.        
		loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());

    	// Refresh the delete match criteria option depending on whether the match criteria file exists.
        deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
        
        MessageLogger.showTimedMessage(this, "Match Criteria saved.", "Match Criteria Saved");
	}	    

    /**
	 * Saves the current Match Criteria for the table on exit, unless a match criteria file already exists,
	 * and then saves the current source record filters the same way.
	 */
    public void saveCurrentMatchCriteriaOnExitAction()
    {
    	// Nothing is saved unless the preview table exists, is visible and has rows.
    	if (dataPreviewJTable == null || !dataPreviewJTable.isVisible() || dataPreviewJTable.getRowCount() == 0)
    	{
			// Do not bother saving anything as no row data is showing.
    		return;
    	}

		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String previousMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);
		
	    // We only want to write the file if it didn't already exist.
        if (!previousMatchCriteriaFile.exists())
        {
        	// The text written is whatever was last transcribed or loaded, since the screens are
        	// not transcribed here. The filter save below also runs when this file already
        	// existed.
        	if (!BossCatWriteFile.writeTextToFile(previousMatchCriteriaFileName, columnConversionAndMatchingCriteriaString))
        	{
    			MessageLogger.showMessage(this,
    			        "There was a problem writing to file\n\n'" + previousMatchCriteriaFileName + "'" + ".",
    					"Error Writing To File", JOptionPane.ERROR_MESSAGE);

    			return;
    		}
        }
        
        saveCurrentFiltersActionOnExit();
	}	    

    /**
	 * Saves the current source record filters for the table, replacing any existing filter file.
	 */
    private void saveCurrentFiltersAction()
    {
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String filterFileName = 
				formFindDuplicateRecordsFiltersFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File filterFile = new File(filterFileName);
		
	    // Overwrite the file if it exists - might have been edited / updated.
        if (filterFile.exists() && !filterFile.delete())
        {
        	return;
        }
    	
        if (isSourceRecordFiltersExist())
        {
        	// Each column gives three lines: alias, operand and value. For alias NAME, operand
        	// LIKE and value A%, this appends "NAME\nLIKE\nA%\n". A null entry is written as the
        	// text "null" by string concatenation. The alias array must be at least as long as the
        	// operand array.
        	StringBuffer sb = new StringBuffer("");
        	// Save the column name, filter operand and filter value of each column.
            for (int i = 0; i < sourceFileFilterOperandsStringArray.length; i++)
            {
            	sb.append(getColumnNameAliasesStringArray()[i] + "\n");
            	sb.append(sourceFileFilterOperandsStringArray[i] + "\n");
            	sb.append(sourceFileFilterValuesStringArray[i] + "\n");
        	}
        	
        	BossCatWriteFile.writeTextToFile(filterFileName, sb.toString());
        }
    }

    /**
	 * Saves the current source record filters for the table on exit, unless a filter file already exists.
	 */
    private void saveCurrentFiltersActionOnExit()
    {
    	if (dataPreviewJTable == null || !dataPreviewJTable.isVisible() || dataPreviewJTable.getRowCount() == 0)
    	{
			// Do not bother saving anything as no row data is showing.
    		return;
    	}

		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String filterFileName = 
				formFindDuplicateRecordsFiltersFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File filterFile = new File(filterFileName);
		
	    // We only want to write the file if it didn't already exist.
        if (!filterFile.exists())
        {
            if (isSourceRecordFiltersExist())
            {
            	StringBuffer sb = new StringBuffer("");
            	// Save the column name, filter operand and filter value of each column.
                for (int i = 0; i < sourceFileFilterOperandsStringArray.length; i++)
                {
                    sb.append(getColumnNameAliasesStringArray()[i] + "\n");
                    sb.append(sourceFileFilterOperandsStringArray[i] + "\n");
                    sb.append(sourceFileFilterValuesStringArray[i] + "\n");
            	}

            	BossCatWriteFile.writeTextToFile(filterFileName, sb.toString());
            }
        }
    }    

    /**
     * Loads the source record filters saved for the table into the filter arrays. The file must
     * exist and be both readable and writable.
     */
    private void loadPreviousFiltersAction()
    {
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String filterFileName = 
				formFindDuplicateRecordsFiltersFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File filterFile = new File(filterFileName);
		
        if (filterFile.exists() && filterFile.canRead() && filterFile.canWrite())
        {
            // Both arrays are cleared first, so a column missing from the file ends with an empty
            // filter. When the file is absent or cannot be both read and written, the arrays keep
            // their current values.
            Arrays.fill(sourceFileFilterOperandsStringArray,"");
            Arrays.fill(sourceFileFilterValuesStringArray,"");

        	// Each filter takes three lines: column name, operand and value.
        	String filterFileNameArray[] = BossCatReadFile.readWholeFileAsIsIntoStringArray(filterFileName);
        	int filterFileLinesCounter = 0;
            // Only whole groups of three lines are read. With 7 lines, i takes 0 and 3, giving two
            // filters, and the seventh line is ignored. The column-name line at i is skipped, so
            // filters are put back by their order in the file, not by name. The file must hold no
            // more groups than the arrays have columns.
            for (int i = 0; i < filterFileNameArray.length - 2; i=i+3)
            {
            	sourceFileFilterOperandsStringArray[filterFileLinesCounter] = filterFileNameArray[i+1];
            	sourceFileFilterValuesStringArray[filterFileLinesCounter++] = filterFileNameArray[i+2];
        	}
        }

        int num = 0;
        for (int i = 0; i < sourceFileFilterOperandsStringArray.length; i++)
        {
        	if (sourceFileFilterOperandsStringArray[i] != null && !sourceFileFilterOperandsStringArray[i].equals(""))
        	{
        		num++;
        	}
    	}
	}
	/**
	 * Saves the current Match Criteria to a temporary (".tmp") match criteria file, so that the set up can be
	 * restored later by loadTemporaryMatchCriteriaAction.
	 */
	private void saveMatchCriteriaTemporarilyAction()
    {
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String temporaryMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					) + ".tmp";
		
    	if (middlePanelTabbedPane.getSelectedIndex() == 0)
    	{
    		transcribeBasicMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 1)
    	{
    		transcribeIntermediateMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 2)
    	{
    		transcribeAdvancedMainScreenSettingsIntoTextMode();
    	}
		
		if (!BossCatWriteFile.writeTextToFile(temporaryMatchCriteriaFileName, columnConversionAndMatchingCriteriaString))
    	{
			MessageLogger.showMessage(this,
			        "There was a problem writing to file\n\n'" + temporaryMatchCriteriaFileName + "'" + ".",
					"Error Writing To File", JOptionPane.ERROR_MESSAGE);
		        
			return;
		}
	}

    /**
	 * Loads the Match Criteria previously saved for the table and shows it on the screen matching its mode
	 * (basic, intermediate or advanced).
	 */
    private void loadPreviousMatchCriteriaAction(boolean isDisplayMatchCriteriaLoadingMessage)
	{
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String previousMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);
		
		if (previousMatchCriteriaFile.exists() && previousMatchCriteriaFile.canRead())
		{
		    String readStringIntoTemporaryString = BossCatReadFile.readWholeFileIntoString(previousMatchCriteriaFileName);
		    // An empty read is retried once. If both reads are empty, the method returns before
		    // the column selection at the end, and the current settings are left untouched.
		    if (readStringIntoTemporaryString.equals(""))
		    {
			    readStringIntoTemporaryString = BossCatReadFile.readWholeFileIntoString(previousMatchCriteriaFileName);
			    if (readStringIntoTemporaryString.equals(""))
			    {
			    	// We made 2 attempts but to no avail - so we've not loaded anything.
			    	return;
			    }
		    }
		    columnConversionAndMatchingCriteriaString = readStringIntoTemporaryString;
		    
			// The markers are tested in the order BASIC, INTERMEDIATE, ADVANCED, and the first one
			// found wins. The test is greater than zero, so a marker must come after some other
			// text. A marker found only at the very start is treated like no marker and falls to
			// the advanced screen.
			if (columnConversionAndMatchingCriteriaString.indexOf("# Mode         : BASIC") > 0)
			{
				transcribeTextSettingsToBasicMainScreen();
				middlePanelTabbedPane.setSelectedIndex(0);
			}
			else if (columnConversionAndMatchingCriteriaString.indexOf("# Mode         : INTERMEDIATE") > 0)
			{
				transcribeTextSettingsToIntermediateMainScreen();
				middlePanelTabbedPane.setSelectedIndex(1);
			}
			else if (columnConversionAndMatchingCriteriaString.indexOf("# Mode         : ADVANCED") > 0)
			{
				transcribeTextSettingsToAdvancedMainScreen();
				middlePanelTabbedPane.setSelectedIndex(2);
			}
			else
			{
				// No mode given - default to the advanced screen.
				transcribeTextSettingsToAdvancedMainScreen();
				middlePanelTabbedPane.setSelectedIndex(2);
			}
	
			// The loaded message and the repopulation of rule file fields happen only when the
			// frame is visible and the caller asked for the message.
			if (isVisible() && isDisplayMatchCriteriaLoadingMessage)
			{
				repaint();
				MessageLogger.showTimedMessage(this, "Match Criteria loaded.", "Match Criteria Loaded");
				repopulateRuleFileFieldsFromMatchCriteriaOptionsFile();
			}
		}
		else if (isVisible())
		{
		    MessageLogger.showMessage(this, "The match criteria file : \n\n" + previousMatchCriteriaFileName + 
		            "\n\n" + "could not be found or could not be read.",
					"File Not Found / Could Not Be Read", JOptionPane.ERROR_MESSAGE);
		}
		
		selectInitialTableColumn();
		
		int visibleColumnIndex = getIndexOfFirstVisibleSupportedColumn();
		selectTableColumn(visibleColumnIndex);
	}	


	/**
	 * Loads the Match Criteria saved in the temporary (".tmp") match criteria file into the advanced screen,
	 * then removes the temporary file.
	 */
	private void loadTemporaryMatchCriteriaAction()
	{
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String temporaryMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					) + ".tmp";
		
		File previousMatchCriteriaFile = new File(temporaryMatchCriteriaFileName);
		
		if (previousMatchCriteriaFile.exists() && previousMatchCriteriaFile.canRead())
		{
		    String readStringIntoTemporaryString = BossCatReadFile.readWholeFileIntoString(temporaryMatchCriteriaFileName);
		    if (readStringIntoTemporaryString.equals(""))
		    {
			    readStringIntoTemporaryString = BossCatReadFile.readWholeFileIntoString(temporaryMatchCriteriaFileName);
			    if (readStringIntoTemporaryString.equals(""))
			    {
			    	// We made 2 attempts but to no avail - so we've not loaded anything.
			    	return;
			    }
		    }
		    columnConversionAndMatchingCriteriaString = readStringIntoTemporaryString;
		    
		    // The temporary file is always loaded into the advanced screen, whatever mode line it
		    // holds, and the selected tab is not changed.
		    transcribeTextSettingsToAdvancedMainScreen();
		    	
		    File file = new File(temporaryMatchCriteriaFileName);
		    
	        // The temporary file is removed once loaded. If removal fails, the method returns
	        // after the message, skipping the repaint and the column selection.
	        if (file.exists() && !file.delete())
	        {
	    	    MessageLogger.showMessage(this, "Unable to remove file :-\n\n"
					+ file.getAbsolutePath(), "Unable To Remove File"
					, JOptionPane.INFORMATION_MESSAGE);
	            return;
	        }
			repaint();
		}
		else
		{
		    // Unlike the load of the saved criteria, this message is shown whether or not the
		    // frame is visible.
		    MessageLogger.showMessage(this, "The temporary match criteria file : \n\n" + temporaryMatchCriteriaFileName + 
		            "\n\n" + "could not be found or could not be read.",
					"File Not Found / Could Not Be Read", JOptionPane.ERROR_MESSAGE);
		}
		
		selectInitialTableColumn();
		
		int visibleColumnIndex = getIndexOfFirstVisibleSupportedColumn();
		selectTableColumn(visibleColumnIndex);
	}	

	/**
	 * Loops through the active / visible columns and gets the 1st one in order that is actually visible on the screen.
	 * 
	 * @return the column index of the first visible column.
	 */
	private int getIndexOfFirstVisibleSupportedColumn()
	{
		if (middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++)
			{
				if (basicMainScreenMatchingFunctionEditableComboBox[i].isVisible())
				{
					// The result is one more than the control's position, so the first control
					// maps to table column 1.
					return i + 1;
				}
			}
		}
		else if (middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++)
			{
				if (intermediateMainScreenColumnMatchCheckBoxArrays[i].isVisible())
				{
					return i + 1;
				}
			}		
		}	
		else if (middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++)
			{
				if (advancedMainScreenColumnMatchCheckBoxArrays[i].isVisible())
				{
					return i + 1;
				}
			}			
		}
		
		// No visible column found - fall back to the initially selected table column.
		selectInitialTableColumn();
		// JTable returns -1 here when no column is selected.
		return this.dataPreviewJTable.getSelectedColumn();	
	}
	
	void setMatchingRecords(int matchingRecords)
	{
		this.matchingRecords = matchingRecords;
	}

	public int getMatchingRecords()
	{
		return matchingRecords;
	}

	private void setRecordsWithErrors(int recordsWithErrors)
	{
		this.recordsWithErrors = recordsWithErrors;
	}

	public int getRecordsWithErrors()
	{
		return recordsWithErrors;
	}

	/**
	 * @param stopProcessingAfterNRecordsFound the stopProcessingAfterNRecordsFound to set
	 */
	public void setStopProcessingAfterNRecordsFound(int stopProcessingAfterNRecordsFound)
	{
		this.stopProcessingAfterNRecordsFound = stopProcessingAfterNRecordsFound;
	}

	/**
	 * @return the stopProcessingAfterNRecordsFound
	 */
	public int getStopProcessingAfterNRecordsFound()
	{
		return stopProcessingAfterNRecordsFound;
	}

	/**
	 * @param isMustMatchColumnBooleanArray the isMustMatchColumnBooleanArray to set
	 */
	void setIsMustMatchColumnBooleanArray(boolean[] isMustMatchColumnBooleanArray)
	{
		this.isMustMatchColumnBooleanArray = isMustMatchColumnBooleanArray;
	}

	/**
	 * @return the isMustMatchColumnBooleanArray
	 */
	boolean[] getIsMustMatchColumnBooleanArray()
	{
		return isMustMatchColumnBooleanArray;
	}

	/**
	 * @param columnNName a column name of the form COLUMN_n
	 * @return the alias of column n, or the given name if it has no alias
	 */
	@Override
	public String getAliasForColumnNName(String columnNName)
	{
		if (!columnNName.toUpperCase().startsWith("COLUMN_"))
		{
			return columnNName; // Assume it has already been done.
		}
		
		// The number after the first underscore, made zero-based: "column_12" gives 11. A suffix
		// that is not a whole number makes parseInt throw NumberFormatException.
		int index = Integer.parseInt(columnNName.substring(columnNName.indexOf("_") + 1).trim())
				- 1;
		
		if (getColumnNameAliasesStringArray() == null)
		{
			return columnNName;
		}
		// Numbers outside the alias array, such as COLUMN_0 giving -1, return the name unchanged.
		if (index >= 0 && index < getColumnNameAliasesStringArray().length)
		{
			return getColumnNameAliasesStringArray()[index];
		}
		return columnNName;
	}

	/**
	 * @return the length of the longest alias plus 2, or the length of "COLUMN_9999" if there are no aliases
	 */
	int getLengthOfLongestAliasName()
	{
		int length = 0;

		if (getColumnNameAliasesStringArray() == null)
		{
			// With no aliases, the width is that of "COLUMN_9999", which is 11 characters.
			return "COLUMN_9999".length();
		}
		
		// However many characters are needed for the longest column name plus 2.
		for (int i = 0; i < getColumnNameAliasesStringArray().length; i++)
		{
			length = Math.max(length,getColumnNameAliasesStringArray()[i].length());
		}
		// Two characters are added to the longest alias. A longest alias of 7 characters gives 9,
		// and an empty alias array gives 2.
		return length + 2;
	}

    void updateFontsOfAllBorders()
    {
	    final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);

	    sourceRecordFilterScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder("")
	    	, "Source Records Filter"
	    	, TitledBorder.LEFT, TitledBorder.TOP, advancedFindDuplicatesButton.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));

	    // The schema and name are joined by "." only when connected to a database. When filters
	    // exist, "[filtered]" follows "500" with no space between them.
	    dataPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(
	    		new TitledBorder("")
	            , "Data Preview - (Upto First 500" + (isSourceRecordFiltersExist() ? "[filtered]" : "") +
	                            " Records) Of " + (isConnectedToDatabase ? "Table" : "File") + "  : " + localSchemaName  + 
	                            (isConnectedToDatabase ? "." : "") + getAbridgedTableOrFileName() + getDatabaseName()
	            , TitledBorder.LEFT, TitledBorder.TOP, advancedFindDuplicatesButton.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));

	    advancedMainScreenMatchCriteriaScrollPane.setBorder(BorderFactory.createEmptyBorder());

	    mainScreenOtherCriteriaScrollPane.setBorder(BorderFactory.createEmptyBorder());

		// Force a re-paint of the titled borders on the various panels.  
	    sourceRecordFilterScrollPane.repaint();
	    dataPreviewScrollPane.repaint();
	    advancedMainScreenMatchCriteriaScrollPane.repaint();
	    mainScreenOtherCriteriaScrollPane.repaint();
    }

	public int getMatchingGroups()
	{
		return matchingGroups;
	}

	public void setMatchingGroups(int matchingGroups)
	{
		this.matchingGroups = matchingGroups;
	}
}
// End of class FindDuplicatesUI extends FindDuplicatesJFrame
