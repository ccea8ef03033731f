package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;

import rallevan.EditActiveRuleFilesListDialog;
import rallevan.EditGeneratedSQLFileDialog;
import rallevan.EditListFileDialog;
import rallevan.EditRuleFileDialog;
import genericfunctions.TableHashMapFunctions;
import java.awt.Color;
import java.awt.Cursor;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JFileChooser;

/**
 * FindDuplicatesUI class, deals with GUI stuff such as displaying
 * screens, tabs etc.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{

	public FindDuplicatesPlainJTable dataPreviewJTable = null;

	
	/**
	 * References to items in the main screen used in the advanced tab.
	 */
	public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;
	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;

	
	/**
	 * Tabbed center middle panel.
	 */
	public final FindDuplicatesJTabbedPane middlePanelTabbedPane;


	/**
	 * Center middle panel - Other Criteria tab.
	 */
	FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
	FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
	FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
	FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
	FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;
	FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;
	
	
	/**
	 * Column date and timestamp formats.
	 */
	private String[] columnDateAndTimeStampFormats;
	
	
	/** The match criteria center dialog.*/
	MatchCriteriaCenterForFindDuplicateRecordsMain matchCriteriaCenterForFindDuplicateRecordsMain;

	
	/**
	 * Reference to basic tab main screen matching function arrays.
	 */
	public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;

	
	/**
	 * References to items in the main screen used in the intermediate tab.
	 */
	public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;
	public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox;
	public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays;

	/**
	 * Returns the match criteria file name. When connected to a database it is
	 * formed from the host database type, database, schema and table names;
	 * otherwise from the name of the text file alone.
	 */
	String formFindDuplicateRecordsMatchCriteriaFileName(final String hostDatabaseType,
	    final String databaseName, final String schemaName, final String tableName, final String TEXTFileName)
	{
		File TEXTFileObject;
		
		// The file name depends only on the connection state. Database names use the pattern
		// directory/type.database.schema.table, for example "Oracle.ORCL.HR.EMP".
		if (isConnectedToDatabase)
		{
			TEXTFileObject = new File(systemMatchCriteriaFilesDirectory + "/" + hostDatabaseType + "." + databaseName
			    + "." + schemaName + "." + tableName);
		} 
		else
		{
			// Only "/" is treated as a separator. A name with no "/" (a bare name, or one that
			// uses backslashes) gives "", so the path resolves to the match criteria directory
			// itself.
			String textFileNameOnly = TEXTFileName.contains("/") ? TEXTFileName
			    .substring(TEXTFileName.lastIndexOf("/") + 1) : "";
			TEXTFileObject = new File(systemMatchCriteriaFilesDirectory + "/" + textFileNameOnly);
		}

		// getAbsolutePath resolves a relative directory against the current working directory.
		return TEXTFileObject.getAbsolutePath();
	}

	
	/**
	 * Returns the statistics file name. When connected to a database it is
	 * formed from the host database type, database, schema and table names;
	 * otherwise from the name of the text file alone.
	 */
	public String formFindDuplicateRecordsStatisticsFileName(final String hostDatabaseType,
	    final String databaseName, final String schemaName, final String tableName, final String textFileName)
	{
		File textFileObject;
		
		// The file name follows the same rule as the match criteria file name, under the
		// statistics directory.
		if (isConnectedToDatabase)
		{
			textFileObject = new File(systemStatisticsFilesDirectory + "/" + hostDatabaseType + "." + databaseName + "."
			    + schemaName + "." + tableName);
		} 
		else
		{
			// As with the match criteria file, a name with no "/" gives "" and the path becomes
			// the statistics directory itself.
			String textFileNameOnly = textFileName.contains("/") ? textFileName.substring(textFileName
			    .lastIndexOf("/") + 1) : "";
			textFileObject = new File(systemStatisticsFilesDirectory + "/" + textFileNameOnly);
		}

		return textFileObject.getAbsolutePath();
	}

	
	/**
	 * Determines likely column types, lengths, scales and date and timestamp
	 * formats from the data in the data preview JTable.
	 */
	private void determineLikelyColumnTypesFromPreTableData()
	{		
		String[] tempColumnTypesStringArray = null;

		/**
		 * For a text file, infer each column's type from the preview data.
		 * 
		 * A column that is blank in every row is treated as a string.
		 */
		if (!isConnectedToDatabase)
		{
			// The preview's column 0 is not a data column, so every array is one shorter and table
			// column c maps to index c-1.
			tempColumnTypesStringArray = new String[dataPreviewJTable.getColumnCount() - 1];
			String tempVendorColumnTypesStringArray[] = new String[dataPreviewJTable.getColumnCount() - 1];
			columnTypesStringArray = new String[dataPreviewJTable.getColumnCount() - 1];
			columnLengthIntArray = new int[dataPreviewJTable.getColumnCount() - 1];
			columnScaleIntArray = new int[dataPreviewJTable.getColumnCount() - 1];
			
			for (int column = 1; column < dataPreviewJTable.getColumnCount(); column++)
			{
				boolean isDate = true;
				boolean isTimeStamp = true;
				boolean isNumeric = true;
				int noBlanks = 0;

				for (int row = 0; row < dataPreviewJTable.getRowCount(); row++)
				{
					String originalValueAssociatedWithField = dataPreviewJTable.getValueAt(row, column).toString().trim();

					/**
					 * Cope with case where original data is non-existent.
					 */
					if (originalValueAssociatedWithField.equals(""))
					{
						noBlanks++;
					} 
					else
					{
						// Length is the longest trimmed non-blank value. For example, "12.5" and
						// "7" give 4.
						columnLengthIntArray[column - 1] = Math.max(columnLengthIntArray[column - 1],
						    originalValueAssociatedWithField.length());

						// Once a flag turns false it stays false, and the && skips any further
						// parsing of that kind for the column.
						if (isDate && !BossCatDatesAndTimes.parsesToDate(originalValueAssociatedWithField,
						    FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()))
							isDate = false;
						
						if (isTimeStamp && !BossCatDatesAndTimes.parsesToTimeStamp(originalValueAssociatedWithField,
						    FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedTimeStampFormatAttemptsArray())) 
							isTimeStamp = false;

						// Scale is the digit count after the first "." and is taken only while the
						// column still parses as numeric. For example, "12.345" gives 6 - (2 + 1)
						// = 3, and the maximum over the rows is kept.
						if (isNumeric && !BossCatStrings.parsesToDouble(originalValueAssociatedWithField))
							isNumeric = false;
						else if (isNumeric && originalValueAssociatedWithField.indexOf(".") >= 0)
							columnScaleIntArray[column - 1] = Math.max(columnScaleIntArray[column - 1],
							    (originalValueAssociatedWithField.trim().length() - (originalValueAssociatedWithField
							        .trim().indexOf(".") + 1)));
					}
				}
				
				// The order sets priority: a column that passes several tests becomes DATE before
				// TIMESTAMP before REAL_NUMBER. A column blank in every row, or a preview with no
				// rows, keeps all flags true but falls through to STRING.
				if (isDate && noBlanks < dataPreviewJTable.getRowCount()) 
				{
					tempColumnTypesStringArray[column - 1] = "DATE";
				}
				else if (isTimeStamp && noBlanks < dataPreviewJTable.getRowCount()) 
				{
					tempColumnTypesStringArray[column - 1] = "TIMESTAMP";
				}
				else if (isNumeric && noBlanks < dataPreviewJTable.getRowCount())
				{
					tempColumnTypesStringArray[column - 1] = "REAL_NUMBER";
				} 
				else
				{
					tempColumnTypesStringArray[column - 1] = "STRING";
				}
			}
			
			System.arraycopy(tempColumnTypesStringArray, 0, tempVendorColumnTypesStringArray, 0,
			    dataPreviewJTable.getColumnCount() - 1);
			System.arraycopy(tempColumnTypesStringArray, 0, columnTypesStringArray, 0,
			    dataPreviewJTable.getColumnCount() - 1);
		}
		
		else
		{
			// For a database, the types come from the connector for the physical columns, not from
			// the preview values.
			String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
			String[] tableNameColumnTitlesStringArray = getPhysicalColumnTitlesFromTable(dataPreviewJTable);
			
			tempColumnTypesStringArray = databaseConnector.getListOfColumnTypesForTable(localSchemaName, tableName,
			    tableNameColumnTitlesStringArray, this);
			databaseConnector.getListOfVendorColumnTypesForTable(localSchemaName, tableName, tableNameColumnTitlesStringArray);
		}
		
		// j is shared as the row index by both format searches below.
		int j = 0;
		// Every entry starts as "" so that non-date columns hold "" rather than null, and the
		// equals tests below never meet null.
		columnDateAndTimeStampFormats = new String[tempColumnTypesStringArray.length];
		
		for (int i = 0; i < columnDateAndTimeStampFormats.length; i++)
		{
			columnDateAndTimeStampFormats[i] = "";
		}
		
		for (int i = 0; i < tempColumnTypesStringArray.length; i++)
		{
			if (tempColumnTypesStringArray[i].equals("DATE"))
			{
				// Every candidate format is tried in turn. A format is stored only when the row
				// loop reaches the last row without a parse failure, so when several formats fit,
				// the last one in the array wins.
				for (int dateFormatAttemptNumber = 0; dateFormatAttemptNumber < FindDuplicatesSupportedDateAndTimeStampFormats
				    .getSupportedDateFormatAttemptsArray().length; dateFormatAttemptNumber++)
				{
					String candidateDateFormatToTest;
					candidateDateFormatToTest = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[dateFormatAttemptNumber];

					for (j = 0; j < dataPreviewJTable.getRowCount(); j++)
					{
						String valueToStoreAsDate;
						
						valueToStoreAsDate = dataPreviewJTable.getValueAt(j, i).toString().trim();
					
						/**
						 * If a blank, ignore.
						 */
						if (valueToStoreAsDate.equals(""))
						{
							// If the last row is blank, this continue skips the assignment for
							// that candidate, and the default below applies unless another path
							// assigned a format.
							continue;
						}
						
						if (BossCatDatesAndTimes.parsesToDate(valueToStoreAsDate, candidateDateFormatToTest))
						{
							if (j == dataPreviewJTable.getRowCount() - 1)
							{
								columnDateAndTimeStampFormats[i] = candidateDateFormatToTest;
							}
						}
						else
						{
							// One value that does not parse rejects the candidate for the whole
							// column.
							break;
						}
					}
				}
				
				/**
				 * If date format remains unassigned, set as "yyyy.MM.dd".
				 */
				if (columnDateAndTimeStampFormats[i].equals(""))
				{
					columnDateAndTimeStampFormats[i] = "yyyy.MM.dd";
				}
			}
			else if (tempColumnTypesStringArray[i].equals("TIMESTAMP"))
			{
				// The same rules as the date search apply: the last fitting format wins, blanks
				// are skipped, and one failure rejects the candidate.
				for (int timeStampFormatAttemptNumber = 0; timeStampFormatAttemptNumber < FindDuplicatesSupportedDateAndTimeStampFormats
				    .getSupportedTimeStampFormatAttemptsArray().length; timeStampFormatAttemptNumber++)
				{
					String candidateTimeStampFormatToTest;
					candidateTimeStampFormatToTest = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedTimeStampFormatAttemptsArray()[timeStampFormatAttemptNumber];

					for (j = 0; j < dataPreviewJTable.getRowCount(); j++)
					{
						String valueToStoreAsTimeStamp;
						
						valueToStoreAsTimeStamp = dataPreviewJTable.getValueAt(j, i).toString().trim();
					
						/**
						 * If a blank, ignore.
						 */
						if (valueToStoreAsTimeStamp.equals(""))
						{
							continue;
						}
						
						if (BossCatDatesAndTimes.parsesToTimeStamp(valueToStoreAsTimeStamp, candidateTimeStampFormatToTest))						
						{
							if (j == dataPreviewJTable.getRowCount() - 1)
							{
								columnDateAndTimeStampFormats[i] = candidateTimeStampFormatToTest;
							}
						}
						else
						{
							break;
						}
					}
				}
				
				/**
				 * If timestamp format remains unassigned, set as "yyyy.MM.dd HH:mm:ss.SSSSSS".
				 */
				if (columnDateAndTimeStampFormats[i].equals(""))
				{
					columnDateAndTimeStampFormats[i] = "yyyy.MM.dd HH:mm:ss.SSSSSS";
				}
			}
		}
	}

	
	/**
	 * Returns the physical column names of the table, skipping the first
	 * column and, for Ingres, Oracle and PostgreSQL, the row id column too.
	 */
	private String[] getPhysicalColumnTitlesFromTable(final FindDuplicatesPlainJTable paramDataPreviewJTable)
	{
		int columnNumber;
		ArrayList<String> physicalTableColumnStringArrayList = new ArrayList<String>();
				
		columnNumber = 1;
		
		// For these three vendors the preview carries a row id column at index 1 (TID, ROWID or
		// CTID), so physical column names start at index 2.
		if (DatabaseUtilityFunctions.isAnIngresDatabase(this)
				|| DatabaseUtilityFunctions.isAnOracleDatabase(this)
				|| DatabaseUtilityFunctions.isAPostgreSQLDatabase(this)
				)
		{
			columnNumber = 2;
		}
		
		for (int i = columnNumber; i < paramDataPreviewJTable.getColumnCount(); i++)
		{			
			physicalTableColumnStringArrayList.add(paramDataPreviewJTable
			    .getColumnName(i));
		}
		
		return BossCatArrays.toStringArray(physicalTableColumnStringArrayList);
	}
	
		
	/**
	 * Runs the edit generated SQL file dialog.
	 */
	private void editGeneratedSQLFileAction()
	{
		String selectedFileName;
		
		/**
		 * Establish full path name of chosen file.
		 */
		JFileChooser JFC = new JFileChooser(systemAdditionalSQLDirectory);
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		JFC.setFileFilter(lenientFileFilter);
		int returnVal = JFC.showOpenDialog(this);
		
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			/**
			 * Replace any back slashes with forward slashes.
			 */
			selectedFileName = BossCatStrings.replace(JFC.getSelectedFile().getAbsolutePath(), "\\", "/");
			
			/**
			 * Open the file in the editor, showing a wait cursor meanwhile.
			 */
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new EditGeneratedSQLFileDialog(this, selectedFileName, systemCalledByModuleName);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	
	/**
	 * Decide whether or not can update data model file.
	 */
	private boolean isDataModelExistAndWritable()
	{
		/**
		 * Determine if the database connection URL is null.
		 */
		if (hostURL == null || hostURL.equals(""))
		{
			return false;
		} 
		else
		{
			String databaseModelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(this);
			
			File databaseModelFile = new File(databaseModelFileName);
			// The method returns true only when the relationships file exists and is both readable
			// and writable.
			if (databaseModelFile.exists() && databaseModelFile.canRead() && databaseModelFile.canWrite())
			{
				return true;
			} 
			else
			{
				return false;
			}
		}
	}
	
	
	/**
	 * Runs the edit rule file dialog.
	 */
	public void editRuleFileAction()
	{
		String selectedFileName;
		
		/**
		 * Establish full path name of chosen file.
		 */
		JFileChooser JFC = new JFileChooser(systemRuleFilesDirectory);
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		JFC.setFileFilter(lenientFileFilter);
		int returnVal = JFC.showOpenDialog(this);

		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			/**
			 * Replace any back slashes with forward slashes.
			 */
			selectedFileName = BossCatStrings.replace(JFC.getSelectedFile().getAbsolutePath(), "\\", "/");
			
			/**
			 * Open the file in the editor, showing a wait cursor meanwhile.
			 */
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new EditRuleFileDialog(this, selectedFileName);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	
	/**
	 * Runs the edit rule file active list dialog.
	 */
	public void editRuleFileActiveListAction()
	{
		String selectedFileName;
		
		/**
		 * Replace any back slashes in the active list file name with forward slashes.
		 */
		selectedFileName = BossCatStrings.replace(systemRuleFilesActiveListFile, "\\", "/");
		
		/**
		 * Open the file in the editor, showing a wait cursor meanwhile.
		 */
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new EditActiveRuleFilesListDialog(this, selectedFileName);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	
	/**
	 * Runs the edit list file dialog.
	 */
	public void editListFileAction()
	{
		String selectedFileName;
		
		/**
		 * Establish full path name of chosen file.
		 */
		JFileChooser JFC = new JFileChooser(systemListFilesDirectory);
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		JFC.setFileFilter(lenientFileFilter);
		int returnVal = JFC.showOpenDialog(this);

		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			/**
			 * Replace any back slashes with forward slashes.
			 */
			selectedFileName = BossCatStrings.replace(JFC.getSelectedFile().getAbsolutePath(), "\\", "/");
			
			/**
			 * Open the file in the editor, showing a wait cursor meanwhile.
			 */
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new EditListFileDialog(this, selectedFileName);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	
	/**
	 * Calls up the match criteria center.
	 */
	void callUpMatchCriteriaCenterAction()
	{
		/**
		 * Run match criteria dialog.
		 */
		new MatchCriteriaCenterForFindDuplicateRecordsMain(this);
	}
	
	
	/**
	 * Calls up the statistics center; currently does nothing.
	 */
	void callUpStatisticsCenterAction()
	{
	}
	
	
	/**
	 * Selects a table column intelligently.
	 */
	public void selectInitialTableColumn()
	{
		if (isConnectedToDatabase)
		{
			if (DatabaseUtilityFunctions.isAnIngresDatabase(this)
					|| DatabaseUtilityFunctions.isAnOracleDatabase(this)
			    || DatabaseUtilityFunctions.isAPostgreSQLDatabase(this)
			    )
			{
				// The row id column at index 1 is skipped for these vendors, so the first real
				// column is 2.
				selectTableColumn(2);
			} 
			else
			{
				selectTableColumn(1);
			}
		} 
		else
		{
			selectTableColumn(1);
		}
	}

	
	/**
	 * Applies the object filter search.
	 */
	@Override
  public void applyObjectFilterAction()
  {
		// A dark green apply button is taken to mean there is nothing to apply. The comparison is
		// by reference, so only that exact colour constant matches.
		if (matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.applySchemaNameFilterButton.getForeground() == SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR)
		{
			return;
		}

		matchCriteriaCenterForFindDuplicateRecordsMain.populateTableList();
		matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.setAllFilterColours();
		matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.schemaNameFilterTextField.requestFocus();
	}
	
	
	/**
	 * Clears the object filter search.
	 */
	@Override
  public void clearObjectFilterAction()
  {
		// The filters are reset and the table list reloaded only when the filters differ from
		// factory values, which avoids a needless repopulation.
		if (!matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.isAtFactoryValues()) 
		{
			matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.resetToFactoryValues();

			matchCriteriaCenterForFindDuplicateRecordsMain.populateTableList();
			matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.setAllFilterColours();
			matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.schemaNameFilterTextField.requestFocus();
		}
  }
	
	
	/**
	 * Returns true if the selected tab uses an alias matching function or a
	 * conversion function other than NONE(); otherwise returns false.
	 */
	private boolean isFunctionsNotAtDefaultValues()
	{
		/**
		 * If is at basic tab.
		 */
		if (middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			// The null check sits in the loop condition, so a tab whose combo array is not yet
			// built counts as at defaults.
			for (int i = 0; basicMainScreenMatchingFunctionEditableComboBox != null
			    && i < basicMainScreenMatchingFunctionEditableComboBox.length; i++)
			{
				// The editor item is the text currently shown in the editable combo, which may
				// have been typed rather than chosen from the list.
				if (basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()
				    .startsWith("ALIAS_"))
				{
					return true;
				}
			}
		}
		
		/**
		 * Intermediate tab: if a conversion function is set or a matching
		 * function is an alias, return true.
		 */
		else if (middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			for (int i = 0; intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays != null
			    && i < intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
			{
				if (!intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor()
				    .getItem().toString().equals("NONE()"))
				{
					return true;
				}
			
				// The matching array is indexed with the same i as the conversion array, so both
				// must have the same length.
				if (intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()
				    .startsWith("ALIAS_"))
				{
					return true;
				}
			}
		}
		
		/**
		 * Advanced tab: if a conversion function is set or a matching
		 * function is an alias, return true.
		 */
		else if (middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			for (int i = 0; advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays != null
			    && i < advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
			{
				if (!advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor()
				    .getItem().toString().equals("NONE()"))
				{
					return true;
				}
			
				if (advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()
				    .startsWith("ALIAS_"))
				{
					return true;
				}
			}
		}

		/**
		 * Otherwise all functions are at their default values.
		 */
		return false;
	}
	
	
	/**
	 * Displays window on which you can enter a test value and display the
	 * output as it appears after conversion.
	 */
	public void trialConversionFunctionsAction()
	{
		// This placeholder is kept when the preview is absent or too small.
		String testValue = "value1";
		
		/**
		 * Populate the test value from the preview table where possible.
		 */
		if (dataPreviewJTable != null && dataPreviewJTable.getRowCount() > 1 && dataPreviewJTable.getColumnCount() > 1)
		{
			testValue = dataPreviewJTable.getValueAt(0, 1).toString(); 
		}
		
		new TrialConversionFunctionsDialog(this, testValue);
	}
	
	
	/**
	 * Displays window on which you can enter test values and see how the
	 * matching functions compare them.
	 */
	public void trialMatchingFunctionsAction()
	{
		String testValue1 = "value1";
		String testValue2 = "value2";
		
		/**
		 * Populate the test value from the preview table where possible.
		 */
		if (dataPreviewJTable != null && dataPreviewJTable.getRowCount() > 1 && dataPreviewJTable.getColumnCount() > 1)
		{
			// Both values start equal, so the trial opens with identical inputs.
			testValue2 = testValue1 = dataPreviewJTable.getValueAt(0, 1).toString();
		}
		
		new TrialMatchingFunctionsDialog(this, testValue1, testValue2);
	}
	
	
	/**
	 * Displays window on which you can enter test values and find and try
	 * matching functions on them.
	 */
	public void findAndTrialMatchingFunctionsAction()
	{
		String testValue1 = "value1";
		String testValue2 = "value2";
		
		/**
		 * Populate the test value from the preview table where possible.
		 */
		if (dataPreviewJTable != null && dataPreviewJTable.getRowCount() > 1 && dataPreviewJTable.getColumnCount() > 1)
		{
			testValue2 = testValue1 = dataPreviewJTable.getValueAt(0, 1).toString();
		}
		
		new FindAndTrialMatchingFunctionsDialog(this, testValue1, testValue2);
	}
	
	
	/**
	 * Displays window which shows whether or not individual fields have been
	 * or not have been converted.
	 */
	public void viewConvertedFieldsAction()
	{
		/**
		 * Transcribe the selected tab's settings and initialise the function equivalents.
		 */
		if (middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			transcribeBasicMainScreenSettingsIntoTextMode();
			// The equivalents are sized to the number of columns on the selected tab.
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
			ColumnMatchingFunctions.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
		} 
		else if (middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			transcribeIntermediateMainScreenSettingsIntoTextMode();
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
		}
		else if (middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			transcribeAdvancedMainScreenSettingsIntoTextMode();
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
		}
				
		initialiseConversionAndMatchingCriteriaArrays();
		
		/**
		 * Retrieve column names for title row.
		 */
		String[] tempColumnNameStringArray = new String[dataPreviewJTable.getColumnCount()];

		for (int j = 0; j < dataPreviewJTable.getColumnCount(); j++)
		{
			tempColumnNameStringArray[j] = dataPreviewJTable.getColumnName(j);
		}
		
		/**
		 * Converted and unconverted copies of the preview data.
		 */
		String[][] tempStringArray = new String[dataPreviewJTable.getRowCount()][dataPreviewJTable.getColumnCount()];
		// This array holds the raw values, while tempStringArray holds the converted ones. The
		// dialog receives them in that order.
		String[][] tempStringArray2 = new String[dataPreviewJTable.getRowCount()][dataPreviewJTable.getColumnCount()];

		for (int i = 0; i < dataPreviewJTable.getRowCount(); i++)
		{
			for (int j = 0; j < dataPreviewJTable.getColumnCount(); j++)
			{
				tempStringArray2[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
				
				/**
				 * The first column is not converted.
				 */
				if (j == 0)
				{
					tempStringArray[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
				}

				/**
				 * Don't convert any tid, rowid, or ctid.
				 */
				else if (isConnectedToDatabase
				    && j == 1
				    && ((hostDatabaseType.equals("Ingres") && dataPreviewJTable.getColumnName(1).equals(
				        "TID"))
				        || (hostDatabaseType.equals("PostgreSQL") && dataPreviewJTable.getColumnName(1)
				            .equals("CTID")) || (hostDatabaseType.equals("Oracle") && dataPreviewJTable
				        .getColumnName(1).equals("ROWID"))))
				{
					tempStringArray[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
				} 
				else
				{
					String fieldValueAsImported = dataPreviewJTable.getValueAt(i, j).toString();
					
					/**
					 * Convert only the columns marked for conversion.
					 */
					if (getIsConvertColumnBooleanArray()[j - 1])
					{
						fieldValueAsImported = convert(fieldValueAsImported, (j - 1));
					}
					
					tempStringArray[i][j] = fieldValueAsImported;
				}
			}
		}
		
		/**
		 * Show the converted and unconverted records.
		 */
		new ViewConvertedRecordsDialog(this, tempStringArray, tempStringArray2, tempColumnNameStringArray);
	}
	
	
	/**
	 * Sets the color of the label on the Other Criteria tab to orange if the criteria have
	 * been amended from their default
	 */
	private void setColourOfOtherCriteriaTab()
	{
		/**
		 * Initialise to default dark green value.
		 */
		middlePanelTabbedPane.setForegroundAt(3, SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

		// The spinners are null until the Other Criteria tab is built, and the tab then stays
		// green.
		if (otherCriteriaMinimumSizeOfMatchingGroupSpinner == null)
		{
			return;
		}
		
		/**
		 * Only have to amend above system defaults... otherwise keep at default, dark green.
		 * The spinner values are compared, not the text field values.
		 */
		if (((Integer)otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue()).intValue() != 2
		|| ((Integer)otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue()).intValue() != 99999
		|| ((Integer)otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()).intValue() != 99999
		|| ((Integer)otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()).intValue() != 99999
		|| otherCriteriaMergeRecordsCheckBox.isSelected()
		|| otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()
		|| otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected()
		)
		{
			middlePanelTabbedPane.setForegroundAt(3, Color.ORANGE);
			return;
		}
	}
}
