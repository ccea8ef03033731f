package priritec.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveCurrentMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMatchCriteriaJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesStatisticsJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesTestJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import priritec.menuitems.FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem;
import priritec.menuitems.FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem;
import rallevan.ProcessInitiallyLoadingInProgressDialog;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import renmera.FindDuplicatesInitiallyLoadingProcessObject;
import java.io.File;
import java.util.ArrayList;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * Main frame. It reads and writes the application preferences file and, at start-up, restores the
 * last source file along with its filters or match criteria.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{
	private ArrayList<String> []candidateRuleFilesArrayList;

	private String [] columnDataClassStringArray;
	
	private int currentlySelectedMiddleTabbedPanePanel = 0;
	private int columnCount = 0;
	
	public FindDuplicatesPlainJTable dataPreviewJTable = null;

	private int [] maxWidthsIntArrays;
	
	private final FindDuplicatesSaveCurrentMatchCriteriaJMenuItem saveCurrentMatchCriteriaMenuItem;

	private boolean isConvertColumnBooleanArray[];
	
	private int filePreviewHighlightedColumn;
	
	private String sourceFileFilterOperandsStringArray [];
	private String sourceFileFilterValuesStringArray [];
	
	String resultsFileFilterOperandsStringArray [];
	String resultsFileFilterValuesStringArray [];

	// preferences read from and written to the application preferences file.
	private String systemPreferencesSourceFile = "";
	private String systemPreferencesDatabaseType = "";
	private String systemPreferencesHostURL = "";
	private String systemPreferencesSchemaName = "";
	private String systemPreferencesUserName = "";
	private String systemPreferencesTableName = "";

	private final FindDuplicatesReloadSourceDataJMenuItem reloadSourceFileMenuItem;
	
	private final FindDuplicatesEditJMenu 	 editMenu;
	private final FindDuplicatesMatchCriteriaJMenu matchCriteriaMenu;
	private final FindDuplicatesStatisticsJMenu statisticsMenu;
	private final FindDuplicatesTestJMenu testMenu;
	private final FindDuplicatesJCheckBoxMenuItem 		  viewToolTipsCheckBoxMenuItem;
	
	private final FindDuplicatesViewJMenu viewMenu;
	private FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem viewConversionFieldsCheckBoxMenuItem;
	private FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem        viewRuleFileFieldsCheckBoxMenuItem;
	
	FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;
	
	public String sourceDefinitionFileName;
	
	/**
	 * @param currentlySelectedMiddleTabbedPanePanel the currentlySelectedMiddleTabbedPanePanel to set
	 */
	void setCurrentlySelectedMiddleTabbedPanePanel(
			int currentlySelectedMiddleTabbedPanePanel) {
		this.currentlySelectedMiddleTabbedPanePanel = currentlySelectedMiddleTabbedPanePanel;
	}
	/**
	 * @return the currentlySelectedMiddleTabbedPanePanel
	 */
	public int getCurrentlySelectedMiddleTabbedPanePanel() {
		return currentlySelectedMiddleTabbedPanePanel;
	}
	/**
	 * @return the sourceFileFilterOperandsStringArray
	 */
	public String[] getSourceFileFilterOperandsStringArray() {
		// This and the other array getters return the stored array itself, so a caller's changes
		// show up in this frame.
		return sourceFileFilterOperandsStringArray;
	}
	/**
	 * @return the sourceFileFilterValuesStringArray
	 */
	public String[] getSourceFileFilterValuesStringArray() {
		return sourceFileFilterValuesStringArray;
	}
	/**
	 * @return the resultsFileFilterOperandsStringArray
	 */
	public String[] getResultsFileFilterOperandsStringArray() {
		return resultsFileFilterOperandsStringArray;
	}
	/**
	 * @return the resultsFileFilterValuesStringArray
	 */
	public String[] getResultsFileFilterValuesStringArray() {
		return resultsFileFilterValuesStringArray;
	}
	/**
	 * @param columnCount the columnCount to set
	 */
	void setColumnCount(int columnCount)
	{
		this.columnCount = columnCount;
	}
	/**
	 * @return the columnCount
	 */
	int getColumnCount() {
		return columnCount;
	}
	/**
	 * @param filePreviewHighlightedColumn the filePreviewHighlightedColumn to set
	 */
	public void setFilePreviewHighlightedColumn(int filePreviewHighlightedColumn) {
		this.filePreviewHighlightedColumn = filePreviewHighlightedColumn;
	}

	/**
	 * @return the filePreviewHighlightedColumn
	 */
	public int getFilePreviewHighlightedColumn() {
		return filePreviewHighlightedColumn;
	}

	/**
	 * @param isConvertColumnBooleanArray the isConvertColumnBooleanArray to set
	 */
	void setIsConvertColumnBooleanArray(boolean[] isConvertColumnBooleanArray) {
		this.isConvertColumnBooleanArray = isConvertColumnBooleanArray;
	}

	/**
	 * @return the isConvertColumnBooleanArray
	 */
	boolean[] getIsConvertColumnBooleanArray() {
		return isConvertColumnBooleanArray;
	}
	
	/**
	 * @param maxWidthsIntArrays the maxWidthsIntArrays to set
	 */
	@Override
	public void setMaxWidthsIntArrays(int[] maxWidthsIntArrays) {
		this.maxWidthsIntArrays = maxWidthsIntArrays;
	}

	/**
	 * @return the maxWidthsIntArrays
	 */
	@Override
	public int[] getMaxWidthsIntArrays() {
		return maxWidthsIntArrays;
	}

	private void readApplicationPreferencesFile()
	{
		int j;
		
		File systemPreferencesFile = new File(systemApplicationPreferencesFileName);
		
		if (systemPreferencesFile.exists() && (systemPreferencesFile.canRead()))
		{
			String lines[] = BossCatReadFile.readWholeFileIntoStringArray(systemApplicationPreferencesFileName);
		
			for (int i = 0; i < lines.length; i++)
			{
				// The value is the text after the first colon, trimmed. A line with no colon
				// yields the whole trimmed line, because indexOf gives -1 and adding 1 gives 0.
				String lineMainEntry = lines[i].substring(lines[i].indexOf(":") + 1).trim();
				
				// The Program and Version lines are written for information only and are never
				// applied.
				if (
						(!(lines[i].startsWith("Program "))) &&
						(!(lines[i].startsWith("Version ")))
					)
				{
					// Keys are matched as prefixes with a trailing space, so a longer key sharing
					// the same start is not taken for this one. The tool-tip and debug keys below
					// have no trailing space.
					if (lines[i].startsWith("SourceFile "))
					{
						systemPreferencesSourceFile = lineMainEntry;
					}
					else if (lines[i].startsWith("DatabaseType "))
					{
						systemPreferencesDatabaseType = lineMainEntry;     				 
					}
					else if (lines[i].startsWith("HostURL "))
					{
						systemPreferencesHostURL = lineMainEntry;			
					}
					else if (lines[i].startsWith("SchemaName "))
					{
						systemPreferencesSchemaName = lineMainEntry;       				 
					}
					else if (lines[i].startsWith("UserName "))
					{
						systemPreferencesUserName = lineMainEntry;
					}
					else if (lines[i].startsWith("TableName "))
					{
						systemPreferencesTableName = lineMainEntry;       				 
					}
					else if (lines[i].startsWith("DefinedExternalEditorName "))
					{
						definedExternalEditorName = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						if (definedExternalEditorName == null)
						{
							definedExternalEditorName = "";
						}
					}
					else if (lines[i].startsWith("LookAndFeel "))
					{
						if (lines[i].contains(":"))
						{
							String lookAndFeel = lines[i].substring(lines[i].indexOf(":") + 1).trim();
							// Every look-and-feel item is cleared and only the one whose name
							// matches is selected. This indexes the menu items by installed
							// look-and-feel position, so there must be at least one item per
							// installed look and feel.
							for (j = 0; j < UIManager.getInstalledLookAndFeels().length; j++)
							{
								setLookAndFeelCheckBoxMenuItems[j].setSelected(false);
								if (lookAndFeel.equals(UIManager.getInstalledLookAndFeels()[j].getName()))
								{
									setLookAndFeelAction(UIManager.getInstalledLookAndFeels()[j].getClassName(),true);
									setLookAndFeelCheckBoxMenuItems[j].setSelected(true);
								}
							}
						}
					}
					else if (lines[i].startsWith("ViewConversionFields "))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						// Only "TRUE" in any letter case selects the item. Any other value,
						// including an empty one, clears it.
						viewConversionFieldsCheckBoxMenuItem.setSelected(s.toUpperCase().equals("TRUE"));
					}
					else if (lines[i].startsWith("ViewRuleFileFields "))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						viewRuleFileFieldsCheckBoxMenuItem.setSelected(s.toUpperCase().equals("TRUE"));
					}	
					else if (lines[i].startsWith("EnableToolTips "))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						viewToolTipsCheckBoxMenuItem.setSelected(s.toUpperCase().equals("TRUE"));
					}	
					else if (lines[i].startsWith("ToolTipInitialDelayMS"))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						// The value must be a whole number of milliseconds, or Integer.parseInt
						// throws. The tool-tip delays are only read here and are never written
						// back by writeApplicationPreferencesFile.
						ToolTipManager.sharedInstance().setInitialDelay(Integer.parseInt(s.trim()));
					}	
					else if (lines[i].startsWith("ToolTipDismissDelayMS"))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						ToolTipManager.sharedInstance().setDismissDelay(Integer.parseInt(s.trim()));
					}	
					else if (lines[i].startsWith("ToolTipReshowDelayMS"))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						ToolTipManager.sharedInstance().setReshowDelay(Integer.parseInt(s.trim()));
					}	
					else if (lines[i].startsWith("DebugInformationToConsole"))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						debugInformationToConsoleCheckBoxMenuItem.setSelected(s.toUpperCase().equals("TRUE"));
					}
				}
			}
			
			// With no saved source path, nothing beyond the preference values is restored.
			if (!(systemPreferencesSourceFile.equals("")))
			{
				File t = new File(systemPreferencesSourceFile);
				if (t.exists() && (t.canRead()) && t.canWrite() && (t.isFile()))
				{
					sourceDefinitionFileName = "";
					// Backslashes become forward slashes so the last "/" marks the file name on
					// any platform. For "C:\data\people.csv", the definition path is the
					// definitions directory followed by "/people.csv".
					if (BossCatStrings.replace(t.getAbsolutePath(),"\\","/").indexOf("/") > 0)
					{
						sourceDefinitionFileName = (BossCatStrings.replace(t.getAbsolutePath(),"\\","/"));
						sourceDefinitionFileName = systemSourceFileDefinitionsDirectory + sourceDefinitionFileName.substring(sourceDefinitionFileName.lastIndexOf("/"));
					}
					else
					{
						sourceDefinitionFileName = systemSourceFileDefinitionsDirectory + sourceFileName;
					}
					File s = new File(sourceDefinitionFileName);
					// A saved definition is used only if it is a readable, writable regular file.
					// For a file source it must also be no older than the source file. When
					// connected to a database, the age check is skipped.
					if (s.exists() && (s.canRead()) && (s.canWrite()) && (s.isFile()) && (((!(isConnectedToDatabase)) && (s.lastModified() >= getSourceFileLastModified())) || (isConnectedToDatabase)))
					{
						lines = BossCatReadFile.readWholeFileIntoStringArray(sourceDefinitionFileName);
						
						for (j = 0; j < lines.length; j++)
						{
							if (lines[j].startsWith("Source File Name"))
							{	
								// The value on this line is ignored. The name always comes from
								// the preferences path, with forward slashes.
								setFileName(BossCatStrings.replace(t.getAbsolutePath(),"\\","/"));	
								sourceFileName = getFileName();
							}
							else 
							if (lines[j].startsWith("Source File Type"))
							{	
								setDataSourceType(lines[j].substring(lines[j].indexOf(":") + 1).trim());			
							}
							else
							if (lines[j].startsWith("Source File Field Delimiter"))
							{	
								setFieldDelimiter(lines[j].substring(lines[j].indexOf(":") + 1).trim());			
							}
							else
							if (lines[j].startsWith("Source File Field Count"))
							{	
								setFieldCount(lines[j].substring(lines[j].indexOf(":") + 1).trim());			
							}
							else
							if (lines[j].startsWith("Source File Field Enclosing Characters"))
							{	
								setFieldEnclosingCharacters(lines[j].substring(lines[j].indexOf(":") + 1).trim());		
							}
							else
							if (lines[j].startsWith("Source File First Row Is Column Titles"))
							{	
								// Only a value ending in upper-case "YES" counts as true.
								setFirstLineOfFileContainsColumnTitles( lines[j].substring(lines[j].indexOf(":") + 1).trim().endsWith("YES"));		
							}
							else
							if (lines[j].startsWith("Source File Fixed Length Fields Start Positions"))
							{

								setFixedFields(lines[j].substring(lines[j].indexOf(":") + 1).trim());
	
								// A trailing comma is dropped so that splitting on "," does not
								// yield an empty last entry, which would not parse as a number.
								if (getFixedFields().endsWith(","))
								{	
									setFixedFields(getFixedFields().substring(0,getFixedFields().length() - 1));
								}
								
								if (!(getFixedFields().trim().equals("")))
								{	
									String fields[] = (BossCatStrings.getAllFields(getFixedFields(),","));
									
									// All three arrays are replaced and sized to the number of
									// start positions. The preview-panel positions are only
									// allocated here, not filled.
									setFixedFieldStartPositionsIntArray(new int[fields.length]);
									setFixedFieldColumnLengthsIntArray(new int[fields.length]);
									setFixedFieldStartPositionsInPreviewPanelIntArray(new int[fields.length]);
									
									// Start positions are 1-based in the definition file and
									// stored 0-based, so "1,5,12" becomes 0, 4 and 11. A
									// non-numeric entry throws NumberFormatException.
									for (int k = 0; k < fields.length; k++)
										getFixedFieldStartPositionsIntArray()[k] = Integer.parseInt(fields[k].trim()) - 1;
									
									// Each column's length is the gap to the next column's start.
									// For stored starts 0, 4 and 11, the first two lengths are 4
									// and 7.
									for (int k = 0; k < fields.length - 1; k++)
									{
										getFixedFieldColumnLengthsIntArray()[k] = getFixedFieldStartPositionsIntArray()[k + 1] - getFixedFieldStartPositionsIntArray()[k];	
									}
									// The last column has no following start, so its length runs
									// to the Field Count value. That value must already have been
									// read from an earlier line of the definition file. With
									// starts "1,5,12" and a count of 20, the lengths are 4, 7 and
									// 20 - 11 + 1 = 10.
									getFixedFieldColumnLengthsIntArray()[fields.length - 1] = Integer.parseInt(getFieldCount()) - getFixedFieldStartPositionsIntArray()[fields.length - 1] + 1;
								}
							}
						}
						
						// Loading starts only when the definition file supplied a Source File Name
						// line.
						if (!(getFileName().trim().equals("")))
						{
							updateFontsOfAllBorders();
							
							// Loads the data, then the previous filters, or else the previous match criteria when no filter file exists.
							FindDuplicatesInitiallyLoadingProcessObject findDuplicatesInitiallyLoadingProcessObject = new FindDuplicatesInitiallyLoadingProcessObject()
							{
								@Override
								public void runProcess()
								{
									// The records are read before any filters or match criteria,
									// because both act on the loaded data.
									readFile(false);
									
									if (isDoesPreviousFilterFileExist())
									{
										loadPreviousFiltersAction();
										filterSourceRecordsActionUponEntry();
									}
									else
									{
										String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
										
										String previousMatchCriteriaFileName = formFindDuplicateRecordsMatchCriteriaFileName(hostDatabaseType,DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),localSchemaName,tableName,getFileName());				
										File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);
										// The match criteria are restored only when no filter file
										// exists, the criteria file is readable, and it is up to
										// date.
										if (previousMatchCriteriaFile.exists() && previousMatchCriteriaFile.canRead() && isDoesUpToDateMatchCriteriaFileExist())
										{	
											FindDuplicatesUI.this.setCurrentProcessPhase("Loading Match Criteria ..."); loadPreviousMatchCriteriaAction(false);
										}
									}

									// The rule file fields are repopulated on every path, whether
									// filters, match criteria or neither were loaded.
									FindDuplicatesUI.this.setCurrentProcessPhase("Loading Match Criteria Options ..."); repopulateRuleFileFieldsFromMatchCriteriaOptionsFile();
								}

								@Override
								public void handleProcessException(Exception exception)
								{
									// The exception is printed and not rethrown, so the menus
									// below are still enabled after a failed load.
									processException(exception);
								}
								
								private void processException(Exception exception)
								{
									exception.printStackTrace();
								}
							};
							
							ProcessInitiallyLoadingInProgressDialog processInitiallyLoadingInProgressDialog = ProcessInitiallyLoadingInProgressDialog.createInstance(this,findDuplicatesInitiallyLoadingProcessObject);
							processInitiallyLoadingInProgressDialog.go();	
														
							setConversionFieldsVisible();
							setRuleFileFieldsVisible();
							
							editMenu.setEnabled(true);
							viewMenu.setEnabled(true);
							testMenu.setEnabled(true);
							matchCriteriaMenu.setEnabled(true);
							statisticsMenu.setEnabled(true);
							
							reloadSourceFileMenuItem.setEnabled(true);
							saveCurrentMatchCriteriaMenuItem.setEnabled(true);
							
							SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);                                    
		                    
							// An empty table and a table with exactly one row get different
							// messages. In both cases the menus have already been enabled.
							if (dataPreviewJTable.getRowCount() == 0)
							{
								MessageLogger.showTimedMessage(this, "The Data Preview table is empty, there are no records to match.\n\n","Data Preview Table Empty");
								return;
							}
							if (dataPreviewJTable.getRowCount() < 2)
							{
								MessageLogger.showTimedMessage(this,"The Data Preview table should contain at least two rows for a match to proceed.\n\n","Match Cannot Proceed");
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rewrites the preferences file as one "Key : value" line per setting. Each line is written
	 * only if the previous one succeeded, and true is returned only when all lines are written.
	 * The reader trims the value, so the padding before the colon only aligns the file.
	 */
	boolean writeApplicationPreferencesFile()
	{
		File systemPreferencesFile = new File(systemApplicationPreferencesFileName);
		
		// The old file is deleted before writing. A failure part way through leaves a file holding
		// only the lines written so far.
		if ((!(systemPreferencesFile.exists())) || ((systemPreferencesFile.delete())))
		{
			if (BossCatWriteFile.writeTextToFile(systemApplicationPreferencesFileName,"Program                   : " + systemCalledByModuleName))
			{
				if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"Version                   : " + systemVersionNumber))	
				{
					// This writes the current file name, not the path read at start-up.
					if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"SourceFile                : " + getFileName()))	
					{
						if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"DatabaseType              : " + systemPreferencesDatabaseType))	
						{
							if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"HostURL                   : " + systemPreferencesHostURL))	
							{
								if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"SchemaName                : " + systemPreferencesSchemaName))	
								{
									if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"UserName                  : " + systemPreferencesUserName))
									{
										if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"DefinedExternalEditorName : " + definedExternalEditorName))
										{
											if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"LookAndFeel               : " + UIManager.getLookAndFeel().getName()))
											{
												if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"ViewConversionFields      : " + (viewConversionFieldsCheckBoxMenuItem.isSelected() ? "TRUE" : "FALSE") ))
												{
													if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"ViewRuleFileFields        : " + (viewRuleFileFieldsCheckBoxMenuItem.isSelected() ? "TRUE" : "FALSE") ))
													{
														if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"EnableToolTips            : " + (viewToolTipsCheckBoxMenuItem.isSelected() ? "TRUE" : "FALSE") ))
														{
															if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"DebugInformationToConsole : " + (debugInformationToConsoleCheckBoxMenuItem.isSelected() ? "TRUE" : "FALSE") ))
															{
																if (BossCatWriteFile.appendTextToFile(systemApplicationPreferencesFileName,"TableName                 : " + systemPreferencesTableName))
																{
																	return true;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * @param candidateRuleFilesArrayList the candidateRuleFilesArrayList to set
	 */
	public void setCandidateRuleFilesArrayList(
			ArrayList<String>[] candidateRuleFilesArrayList) {
		this.candidateRuleFilesArrayList = candidateRuleFilesArrayList;
	}
	/**
	 * @return the candidateRuleFilesArrayList
	 */
	public ArrayList<String>[] getCandidateRuleFilesArrayList() {
		return candidateRuleFilesArrayList;
	}
	/**
	 * @param columnDataClassStringArray the columnDataClassStringArray to set
	 */
	public void setColumnDataClassStringArray(String[] columnDataClassStringArray) {
		this.columnDataClassStringArray = columnDataClassStringArray;
	}
	/**
	 * @return the columnDataClassStringArray
	 */
	public String[] getColumnDataClassStringArray() {
		return columnDataClassStringArray;
	}

	/**
	 * For a database source, the name is directory/type.database.schema.table, for example
	 * "dir/X.sales.main.people". For a text file, it is the directory plus the part of the file
	 * name after the last "/". A name without "/" gives an empty part, so the result is the
	 * directory itself.
	 */
	private String formFindDuplicateRecordsFiltersFileName(String hostDatabaseType, String databaseName,String schemaName, String tableName, String textFileName)
	{	
		File filterFileName;
		
		if (isConnectedToDatabase)
		{
			filterFileName = new File(
						 			  systemFilterFilesDirectory+"/"+                       	   	/* 8 SECTION: DIRECTORY */
									  hostDatabaseType+                     	                /* 8 SECTION: DATABASE TYPE */
									  "."+                                                  /* 8 SECTION: SEPARATOR */
									  databaseName+                     					/* 8 SECTION: DATABASE NAME */
									  "."+                                                  /* 8 SECTION: SEPARATOR */
									  schemaName+                     					    /* 8 SECTION: SCHEMA NAME */
									  "."+                     								/* 8 SECTION: SEPARATOR */
									  tableName			                                   	/* 8 SECTION: TABLE NAME */
					 				) ;
		}	
		else
		{
			filterFileName = new File(							
									 systemFilterFilesDirectory+"/"+                             	/* 8 SECTION: DIRECTORY */
									 (( textFileName.contains("/")) ? textFileName.substring(textFileName.lastIndexOf("/") + 1) : "")     /* 8 SECTION: FILENAME MINUS THE DIRECTORY NAME PART */
								) ;
		}
		
		// A relative filter directory is resolved against the process working directory.
		return filterFileName.getAbsolutePath();
	}

}
