/*
 * Builds and shows a dialog that writes the current match results to a file the user picks, with a
 * summary header, optional match criteria and optional column titles, followed by delimited rows.
 * The constructor lays out the controls from the parent frame's and the match results panel's
 * state and ends by making the dialog visible. The Export listener checks the inputs in order and
 * stops at the first failure. It then runs the writing inside a process object handed to a
 * progress dialog. A failure flag set during writing decides whether success is reported and the
 * dialog closed. The static file name is reset to empty whenever the dialog opens, is cancelled,
 * is closed from the window or finishes an export.
 */
package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.supported.SupportedColumnDelimiterConstants;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.buttons.FindDuplicatesUIExportToFileButton;
import priritec.constants.FindDuplicateRecordsConstants;

import rallevan.ProcessInProgressDialog;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;

import renmera.FindDuplicatesProcessObject;
import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * 
 * ExportMatchResultsToFileDialog is a dialog class that handles
 * the task of writing the Match Results to a user-specified file on the
 * file system.
 * 
 */

class ExportMatchResultsToFileDialog extends FindDuplicatesJDialog {
	
	/*
	 * Frame component references used within this panel.
	 */
	private final FindDuplicatesUI parentFrame;
	
	/*
	 * File name, reset whenever the dialog is opened or closed.
	 */
	private static String fileName = "";
	
	/*
	 * Instance variables.
	 */
	private final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("", 100);
	/**
	 * The item whose text is empty stands for "Other"; index 0 is treated as that choice by the
	 * item listener and by the Export checks.
	 */
	private final FindDuplicatesComboBox delimiterComboBox;
	private final FindDuplicatesTextField delimiterCharacterTextField;
	/**
	 * One check box per column, indexed by column position; the export loops use the same index
	 * for match results table columns, so that table must not have more columns than this array
	 * has entries.
	 */
	private final FindDuplicatesCheckBox[] checkBoxArrays;
	/**
	 * Enabled only when the match results table had at least one selected column when the dialog
	 * was built.
	 */
	private final FindDuplicatesJRadioButton selectedMatchResultsOnlyRadioButton;
	private final FindDuplicatesJRadioButton filteredMatchResultsOnlyRadioButton;
	/**
	 * Supplies the visible match results table, the unfiltered result rows and the searched-record
	 * count used in the header.
	 */
	private final MatchResultsPanel matchResultsPanel;
	private final FindDuplicatesCheckBox writeColumnTitlesCheckBox;
	private final FindDuplicatesCheckBox writeMatchCriteriaCheckBox;
	/**
	 * Starts disabled and is enabled only once a file has been chosen through the browse button.
	 */
	private FindDuplicatesUIExportToFileButton exportButton;
	
	
	/*
	 * The WindowClosingWindowAdapter is an inner class that handles the actions required for
	 * when the window is closed using the operating system's control menu.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		
		/**
		 * The dialog is set to do nothing on close, so this handler is the only path by which the
		 * window control closes it.
		 */
		@Override
		public void windowClosing(final WindowEvent windowEvent) {
			/*
			 * Reset file name.
			 */
			setFileName("");
			disposeRoutine();			
		}	
	}
	
	/*
	 * Delimiter combo box item listener.
	 */
	private final class DelimiterComboBoxItemListener implements ItemListener {
		
		@Override
		public void itemStateChanged(final ItemEvent itemEvent) {
			// The Other character field is usable only for index 0; choosing it fills in "|" as a
			// default, and any other choice blanks the field so a stale character is not kept.
			delimiterCharacterTextField.setEnabled(delimiterComboBox.getSelectedIndex() == 0);
			if (!delimiterCharacterTextField.isEnabled()) {
				delimiterCharacterTextField.setText("");
			}
			else {
				delimiterCharacterTextField.setText("|");
			}		
		}		
	}

	/*
	 * The inner ExportToFileActionListener class handles the Export to File action.
	 */
	private final class ExportToFileActionListener implements ActionListener {

		/**
		 * Cleared before each run and set by either error path; it is read after the progress
		 * dialog returns to decide whether to report success.
		 */
		private boolean isExportFailed;

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			
			/*
			 * Make sure a file name has been entered.
			 */
			if (fileNameTextField.getText().trim().equals("")) {		
				// The text field is not editable, so this is only reached when nothing has been
				// picked through the browse button.
				MessageLogger.showMessage(parentFrame, "Please select a file to export to.\n\n", "Export File Required", JOptionPane.INFORMATION_MESSAGE);
				return;		
			}
			/*
			 * Check to make sure there are some columns selected for export.
			 */
			boolean isAtLeastOneColumnCheckBoxSelected = false;
			// Stops at the first ticked column; disabled check boxes for unsupported column types
			// start unticked and cannot be ticked.
			for (int i = 0; i < checkBoxArrays.length; i++) {
				if (checkBoxArrays[i].isSelected()) {
					isAtLeastOneColumnCheckBoxSelected = true;			
					break;
				}			
			}
			if (!isAtLeastOneColumnCheckBoxSelected) {			
				MessageLogger.showMessage(parentFrame, "At least one column must be checked.\n\n", "Select At Least One Column", JOptionPane.INFORMATION_MESSAGE);
				return;			
			}
			/*
			 * Make sure only a single delimiter character has been coded.
			 */
			if (delimiterComboBox.getSelectedIndex() == 0 && delimiterCharacterTextField.getText().length() != 1) {
				// Reached when Other is chosen and the field holds no character or several, for
				// example an empty field or "||".
				MessageLogger.showMessage(parentFrame, "Choose a single character column delimiter.\n\n", "Delimiter Must Be A Single Character ", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			/*
			 * Make sure the export file is not the same as the current data file.		 
			 */
			if (fileNameTextField.getText().trim().toUpperCase().equals(BossCatStrings.replace(parentFrame.sourceFileName.trim().toUpperCase(), "\\", "/"))) {
				// Both sides are upper-cased and the source name has backslashes turned into
				// forward slashes, matching the form stored by the browse step, so
				// "C:\data\in.csv" and "c:/data/in.csv" count as the same file.
				MessageLogger.showMessage(parentFrame, "The export file cannot be the same as the source file.\n\n", "Export File / Source File Conflict ", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			/*
			 * If file already exists, confirm with user.
			 */
			final File exportFile = new File(fileNameTextField.getText().trim());		 
			// Only an existing file needs confirmation; a new path goes straight to the export.
			if (exportFile.exists()) {			
				final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(ExportMatchResultsToFileDialog.this.parentFrame,
						                                                                  "The export file :-\n\n" + exportFile.getAbsolutePath() + "\n\n" + "already exists."
						                                                                                           + " Are you sure you want to overwrite it ?", "Overwrite File ?",
						                                                                  JOptionPane.YES_NO_OPTION);			
				// Any answer other than Yes, including closing the confirm box, abandons the
				// export and leaves the existing file untouched.
				if (optionChosen != JOptionPane.YES_OPTION) {		
					return;
				}	
			}			  
			// Create the process object instance and override the required abstract
			// methods.
			final FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				
				// Writes the header, then one of three data sections chosen by the radio buttons,
				// to the chosen path.
				@Override
				public void runProcess() {				
					parentFrame.setCurrentProcessPhase("Exporting Data To File ...");
					
					/*
					 * Create file writer to write selected data objects to file.
					 */
					FileOutputStream fileOutputStream = null;
					PrintWriter printWriter = null;
					try {
					    // The false flag opens the file for overwrite, so an existing file is
					    // truncated rather than appended to.
					    fileOutputStream = new FileOutputStream(fileNameTextField.getText(), false);
						printWriter = new PrintWriter(fileOutputStream);
						/*
						 * Find out what type of column delimiter to be used. If 'Other' was chosen then
						 * get the character entered. 
						 */
						String columnDelimiter = delimiterComboBox.getSelectedItem().toString();
						// When the selected item's text is empty, the single character already
						// checked in the Other field becomes the delimiter.
						columnDelimiter = columnDelimiter.equals("") ? delimiterCharacterTextField.getText() : columnDelimiter;
						/*
						 * Write various match details.
						 */
						printWriter.println("---------------------------------------------");
						printWriter.println("FindDuplicateRecords 2.02");
						printWriter.println("---------------------------------------------" + "\n");
						printWriter.println("Match Date                    : " + BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy-MM-dd HH:mm:ss") + "\n");
						printWriter.println("Source File Name              : " + parentFrame.sourceFileName + ".");
						printWriter.println("Match Results                 : " + parentFrame.getMatchingRecords() + ".");
						printWriter.println("Match Records Found In        : " + parentFrame.getMatchingGroups() + " Matching Groups" + ".");
						printWriter.println("From                          : " + matchResultsPanel.numberOfRecordsSearched + " Records" + ".");
						printWriter.println("Number Of Masters             : " + parentFrame.getMatchingGroups() + ".");
						// Each matching group has one master, so the remaining matches are slaves:
						// 10 matching records in 4 groups give 4 masters and 6 slaves.
						printWriter.println("Number Of Slaves              : " + (parentFrame.getMatchingRecords() - parentFrame.getMatchingGroups()) + ".");
						// Records that matched nothing: 100 searched with 10 matching records give
						// 90 singletons.
						printWriter.println("Number Of Singletons          : " + (matchResultsPanel.numberOfRecordsSearched - parentFrame.getMatchingRecords()) + ".");
										   		 
						printWriter.println("--------------------------------------------------------------------------------------------" + "\n\n");
						// The criteria block and the RESULTS divider are written only when this
						// box is ticked; otherwise the data follows the summary line directly.
						if (writeMatchCriteriaCheckBox.isSelected()) {
							final String matchCriteria = parentFrame.columnConversionAndMatchingCriteriaString;
							printWriter.println("-------------------");
							printWriter.println("Match Criteria Used");
							printWriter.println("-------------------" + "\n\n");
							printWriter.println(matchCriteria);
							printWriter.println("---------------------------------------------- RESULTS -----------------------------------------------" + "\n\n");
						}
						// A radio button that was disabled at construction is never honoured here,
						// even if it shows as selected.
						if (selectedMatchResultsOnlyRadioButton.isEnabled() && selectedMatchResultsOnlyRadioButton.isSelected()) {					
							/*
							 * Write column titles if check box is set.
							 */
							if (writeColumnTitlesCheckBox.isSelected()) {
								boolean isFirstSelectedColumn = true;
								// Titles are limited to columns that are both ticked and selected
								// in the table, so the header lines up with the cells written
								// below.
								final int[] selectedColumns = matchResultsPanel.matchResultsJTable.getSelectedColumns();							
								for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount(); j++) {
									// A delimiter goes before every column except the first one
									// written: with A, B and C where only B is unticked and "," is
									// the delimiter, the line is "A,C".
									if (checkBoxArrays[j].isSelected() && BossCatArrays.contains(selectedColumns, j)) {
										if (!isFirstSelectedColumn) {
											printWriter.print(columnDelimiter);
										}										
										printWriter.print(matchResultsPanel.matchResultsJTable.getColumnName(j));
										isFirstSelectedColumn = false;
									}
								}								
								// Ends the title line even when no column qualified, which then
								// leaves an empty line.
								printWriter.println();
							}
							/*
							 * Write the selected cells only.
							 */
							parentFrame.setCurrentProcessTotal(matchResultsPanel.matchResultsJTable.getRowCount());
							// Progress is reported per table row, one based, against a total equal
							// to the row count.
							for (int i = 0; i < matchResultsPanel.matchResultsJTable.getRowCount(); i++) {
								parentFrame.setCurrentProcessNumber(i + 1);
								boolean isFirstSelectedColumn = true;
								for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount(); j++) {
									// Cell selection is checked per cell, so each row carries only
									// the selected cells of ticked columns.
									if (checkBoxArrays[j].isSelected() && matchResultsPanel.matchResultsJTable.isCellSelected(i, j)) {
										if (!isFirstSelectedColumn) {
											printWriter.print(columnDelimiter);
										}										
										printWriter.print(matchResultsPanel.matchResultsJTable.getValueAt(i, j).toString());
										isFirstSelectedColumn = false;
									}
								}							
								// Runs for every row, so rows without selected cells still produce
								// an empty line.
								printWriter.println();
							}																
						}
						/*
						 * Write the filtered results only.
						 */
						
						else if (filteredMatchResultsOnlyRadioButton.isEnabled() && filteredMatchResultsOnlyRadioButton.isSelected()) {					
							/*
							 * Write column titles if check box is set.
							 */
							if (writeColumnTitlesCheckBox.isSelected()) {
								// Filtered mode takes titles and rows from the match results table
								// as it is currently shown.
								boolean isFirstSelectedColumn = true;							
								for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount(); j++) {
									if (checkBoxArrays[j].isSelected()) {
										if (!isFirstSelectedColumn) {
											printWriter.print(columnDelimiter);
										}										
										printWriter.print(matchResultsPanel.matchResultsJTable.getColumnName(j));
										isFirstSelectedColumn = false;
									}
								}								
								printWriter.println();
							}
							/*
							 * Write the match results data to file - only the selected panel columns.
							 */
							 
							for (int i = 0; i < matchResultsPanel.matchResultsJTable.getRowCount(); i++) {
								// Each visible row's ticked columns are joined with the delimiter,
								// with toString applied to each cell value.
								boolean isFirstSelectedColumn = true;
								for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount(); j++) {
									if (checkBoxArrays[j].isSelected()) {
										if (!isFirstSelectedColumn) {
											printWriter.print(columnDelimiter);
										}										
										printWriter.print(matchResultsPanel.matchResultsJTable.getValueAt(i, j).toString());
										isFirstSelectedColumn = false;
									}
								}							
								printWriter.println();
							}								
						}					
						else {
							/*
							 * Write column titles if check box is set.
							 */
							if (writeColumnTitlesCheckBox.isSelected()) {
								// The All Results branch also covers every case where neither
								// other option is both enabled and selected.
								boolean isFirstSelectedColumn = true;									
								for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount(); j++) {
									if (checkBoxArrays[j].isSelected()) {
										if (!isFirstSelectedColumn) {
											printWriter.print(columnDelimiter);
										}										
										printWriter.print(matchResultsPanel.matchResultsJTable.getColumnName(j));
										isFirstSelectedColumn = false;
									}
								}								
								printWriter.println();
							}
							/*
							 * Write the match results data to file - only the selected panel columns.
							 */						 
							for (int i = 0; i < matchResultsPanel.unFilteredMatchResultsArrays.length; i++) {
								// Rows come from the unfiltered arrays instead of the table, so
								// rows hidden by a filter are also written.
								boolean isFirstSelectedColumn = true;
								// The inner length of each row sets the column range, and each
								// index is also used to read checkBoxArrays.
								for (int j = 0; j < matchResultsPanel.unFilteredMatchResultsArrays[i].length; j++) {
									if (checkBoxArrays[j].isSelected()) {
										if (!isFirstSelectedColumn) {
											printWriter.print(columnDelimiter);
										}										
										printWriter.print(matchResultsPanel.unFilteredMatchResultsArrays[i][j]);
										isFirstSelectedColumn = false;
									}
								}							
								printWriter.println();
							}											
						}					
						// The writer is closed before the stream so its buffered text is flushed
						// into the file.
						printWriter.close();
						fileOutputStream.close();				
					}
					catch (final IOException ioException) {
						// PrintWriter reports write errors through checkError rather than
						// throwing, so this catch responds to opening or closing the file stream.
						isExportFailed = true;
						ioException.printStackTrace();
						MessageLogger.showMessage(null,
								"There was an error writing to file :\n\n" + fileNameTextField.getText() + "\n" + "\n"
								                          + GeneralUseFunctions.splitUpMessage(ioException.getMessage(), FindDuplicateRecordsConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"),
								                          "Error Writing To File", JOptionPane.ERROR_MESSAGE);	
						// Closes whatever was opened before the failure so the file is not left
						// held open.
						if (printWriter != null) {
							printWriter.close();
						}
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							}
							catch (final IOException closeException) {
								closeException.printStackTrace();
							}
						}						
					}			
					finally {
						// Closing a PrintWriter that is already closed has no effect, so the
						// repeated close on the success path and the error path is harmless.
						if (printWriter != null) {
							printWriter.close();
						}
					}
				}

				@Override
				public void handleProcessException(final Exception exception) {
					 // Sends exceptions handed over by the progress framework to the same failure
					 // flag and error message as an IOException.
					 processException(exception);					
				}			
			};
			
			// Use the instance to create progress dialog and
			// display it.
			isExportFailed = false;
			// The failure flag was cleared just before this, so a result from an earlier attempt
			// cannot suppress the success message.
			final ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, false);
			processInProgressDialog.go();		
		   		   
			// After a failure the dialog stays open with its choices kept, so the user can pick
			// another file and retry.
			if (isExportFailed) {
				return;
			}
			/*
			 * If we get here then we're finished.
			 */
			MessageLogger.showTimedMessage(parentFrame, "File exported successfully.", "File Exported Successfully");	
			
			/*
			 * Reset file name.
			 */
			setFileName("");
			// Closes the dialog only after a successful export.
			disposeRoutine(); 
		}
		
		/**
		 * Exceptions raised by the export process are printed to the error stream and reported
		 * to the user.
		 */
		private void processException(final Exception exception) {
			// Marks the run as failed so actionPerformed skips the success message and keeps the
			// dialog open.
			isExportFailed = true;
			exception.printStackTrace();
			MessageLogger.showMessage(null,
					"There was an error writing to file :\n\n" + fileNameTextField.getText() + "\n" + "\n" + String.valueOf(exception),
					"Error Writing To File", JOptionPane.ERROR_MESSAGE);
						
		}	
	}
	
	/*
	 * The CancelActionListener class handles the Cancel action.
	 */
	private final class CancelActionListener implements ActionListener {
		
		@Override
		public void actionPerformed(final ActionEvent actionEvent) {		
			/*
			 * Reset file name.
			 */
			setFileName("");
			// Cancelling writes nothing and just resets the shared file name before closing.
			disposeRoutine();
		}
	}
	
	/*
	 * Browse file system action listener.
	 */
	
	private final class BrowseFileSystemActionListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent actionEvent) {
			browseFileSystemAction();			
		}	
	}
	 	  
	/**
	 * Method to close the dialog.
	 */
	private void disposeRoutine() {		
		// All close paths go through here after resetting the file name.
		dispose();	
	}

	/**
	 * Method to select file from file system browser.
	 */
	private void browseFileSystemAction() {
		// Opens in the parent frame's exported files directory and uses an open dialog, so a new
		// file name can still be typed into the chooser.
		final JFileChooser chooser = new JFileChooser(parentFrame.systemExportedFilesDirectory);
		final LenientFileFilter lenientFilter = new LenientFileFilter();
		chooser.setFileFilter(lenientFilter);		
		final int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {		
			// Stored with forward slashes, which the same-file check relies on when it compares
			// against the source name.
			fileNameTextField.setText(BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/"));
			// Only an approved selection enables Export; cancelling the chooser leaves the button
			// as it was.
			exportButton.setEnabled(true);			
		}			
	}
	
	/**
	 * Method to set the file name.
	 * 
	 * @param fileName the file name.
	 */
	private static void setFileName(final String fileName) {
		// The field is static, so the value is shared by every instance of this dialog.
		ExportMatchResultsToFileDialog.fileName = fileName;		
	}

	/**
	 * Method to return the file name.
	 * 
	 * @return fileName the file name.
	 */
	private static String getFileName() {
		return fileName;
	}
	
	/**
	 * Constructor. Creates the Export Match Results To File dialog.
	 * @param parentFrame    the parent frame.
	 * @param matchResultsPanel the Match Results panel.
	 */
	
	public ExportMatchResultsToFileDialog(final FindDuplicatesUI parentFrame, final MatchResultsPanel matchResultsPanel) {
		// Builds every control from the current state of the parent frame and panel, then packs,
		// centres on the parent and shows the dialog.
		super(parentFrame, "Export Match Results To File", true);
		// Clears any file name left over from a previous dialog before the new one is built.
		setFileName("");
		this.parentFrame = parentFrame;
		this.matchResultsPanel = matchResultsPanel;
		setLayout(new BorderLayout());		
				   
		/* 
		 * Create north panel.
		 */
		final FindDuplicatesBoldJLabel labelForBorderTitleFont = new FindDuplicatesBoldJLabel("dummy");
		// One constraints object is reused across panels, with gridx and gridy reset before each
		// panel's rows.
		final GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		final JPanel northPanel = new JPanel(new GridBagLayout());
		northPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Export Match Results To File", TitledBorder.LEFT, TitledBorder.TOP,
				new Font(northPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));
		northPanel.add(fileNameTextField, gridBagConstraints);
		// Not editable, so the path can only be set through the browse button.
		fileNameTextField.setEditable(false);
		fileNameTextField.setPreferredSize(new Dimension(400, 25));
		fileNameTextField.setToolTipText("This is the name of the file to export the match results to.");
		northPanel.add(fileNameTextField, gridBagConstraints);
		gridBagConstraints.gridx++;
		final FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();
		northPanel.add(browseFileSystemButton, gridBagConstraints);
		browseFileSystemButton.setToolTipText("Browse the file system and select the file to export the match results to.");
		browseFileSystemButton.setMnemonic(KeyEvent.VK_B);
		browseFileSystemButton.addActionListener(new BrowseFileSystemActionListener());
		
		/*
		 * Create center panel with titled border.
		 */
		final JPanel centerPanel = new JPanel(new GridLayout (1, 2));
		final JPanel centerPanelLeft = new JPanel(new BorderLayout());
		final JPanel centerPanelRight = new JPanel(new GridLayout(2, 1));
		centerPanel.add(centerPanelLeft);
		centerPanel.add(centerPanelRight);
		centerPanelLeft.setBorder(BorderFactory.createTitledBorder(""));
		final JPanel centerPanelLeftNorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		centerPanelLeftNorthPanel.add(new FindDuplicatesBoldJLabel("Select Columns To Export"));
		centerPanelLeftNorthPanel.setBorder(BorderFactory.createTitledBorder(""));
		centerPanelLeft.add("North", centerPanelLeftNorthPanel);
		final JPanel centerPanelLeftCenterPanel = new JPanel();
		centerPanelLeftCenterPanel.setLayout(new BoxLayout(centerPanelLeftCenterPanel, BoxLayout.Y_AXIS));
		final JScrollPane centerPanelLeftCenterPanelScollPane = new JScrollPane(centerPanelLeftCenterPanel);
		centerPanelLeft.add("Center", centerPanelLeftCenterPanelScollPane);
		centerPanelLeftCenterPanelScollPane.setBorder(BorderFactory.createTitledBorder(""));
		// Sized from the parent frame's data preview columns; each box is labelled with the
		// preview column name at the same position.
		checkBoxArrays = new FindDuplicatesCheckBox[parentFrame.dataPreviewJTable.getColumnCount()];
		for (int i = 0; i < checkBoxArrays.length; i++) {
			checkBoxArrays[i] = new FindDuplicatesCheckBox(parentFrame.dataPreviewJTable.getColumnName(i), true);	
			checkBoxArrays[i].setBackground(centerPanelLeftCenterPanel.getBackground());
			centerPanelLeftCenterPanel.add(checkBoxArrays[i]);
			// Columns flagged as unsupported start unticked and are disabled, so they can never be
			// exported.
			checkBoxArrays[i].setSelected(!parentFrame.isUnSupportedColumnTypes[i]);
			checkBoxArrays[i].setEnabled(!parentFrame.isUnSupportedColumnTypes[i]);
		}
		
		final JPanel centerPanelRightNorth = new JPanel(new GridLayout(5,1));		
		centerPanelRightNorth.setBorder(BorderFactory.createTitledBorder(""));
	 	
		gridBagConstraints.gridx = 0; 
		gridBagConstraints.gridy = 0;
		writeMatchCriteriaCheckBox = new FindDuplicatesCheckBox("Write Match Criteria", true);
		writeMatchCriteriaCheckBox.setBackground(centerPanelRightNorth.getBackground());
		centerPanelRightNorth.add(writeMatchCriteriaCheckBox, gridBagConstraints);
		
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;	
		writeColumnTitlesCheckBox = new FindDuplicatesCheckBox("Write Column Titles", true);	
		writeColumnTitlesCheckBox.setBackground(centerPanelRightNorth.getBackground());		
		centerPanelRightNorth.add(writeColumnTitlesCheckBox, gridBagConstraints);
		
		
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;	
	 	selectedMatchResultsOnlyRadioButton = new FindDuplicatesJRadioButton("Selected Rows/Columns Only", false);
		centerPanelRightNorth.add(selectedMatchResultsOnlyRadioButton, gridBagConstraints);	
		
		centerPanelRight.add(centerPanelRightNorth);
		
		/*
		 * If no columns within Match Results table selected disable 'selected match results only' radio button.
		 */
		if (matchResultsPanel.matchResultsJTable.getSelectedColumnCount() == 0) {
			// Without any selected column there would be nothing to export in selected-only mode,
			// so the option is disabled.
			selectedMatchResultsOnlyRadioButton.setEnabled(false);
		}
				
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;	
	 	filteredMatchResultsOnlyRadioButton = new FindDuplicatesJRadioButton("Filtered Results Only", false);	 	
	 	centerPanelRightNorth.add(filteredMatchResultsOnlyRadioButton, gridBagConstraints);
	 	
	 	/*
		 * If there's no filter applied disable 'filtered results' radio button.
		 */
		filteredMatchResultsOnlyRadioButton.setEnabled(matchResultsPanel.matchResultsFilterJTable.isVisible());
				
		/*
		 * all match results radio button.
		 */
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
	 	// Selected by default, so All Results is the mode used when the user changes nothing.
	 	final FindDuplicatesJRadioButton allMatchResultsOnlyRadioButton = new FindDuplicatesJRadioButton("All Results", true);
		centerPanelRightNorth.add(allMatchResultsOnlyRadioButton, gridBagConstraints);
		
		/*
		 * If there's no filter applied disable 'all results' radio button.
		 */
		allMatchResultsOnlyRadioButton.setEnabled(matchResultsPanel.matchResultsFilterJTable.isVisible());
				
		/*
		 * Add radio buttons to button group.
		 */
		final ButtonGroup buttonGroup = new ButtonGroup();
		// Only enabled buttons join the group, so disabled ones cannot take part in the mutual
		// exclusion.
		if (selectedMatchResultsOnlyRadioButton.isEnabled()) {
		    buttonGroup.add(selectedMatchResultsOnlyRadioButton);
		}
		if (filteredMatchResultsOnlyRadioButton.isEnabled()) {
		    buttonGroup.add(filteredMatchResultsOnlyRadioButton);
		}
		// All Results joins the group only when there is an enabled alternative to switch between.
		if (selectedMatchResultsOnlyRadioButton.isEnabled() || filteredMatchResultsOnlyRadioButton.isEnabled()) {
			buttonGroup.add(allMatchResultsOnlyRadioButton);
		}		    
	 	
	 	final JPanel centerPanelRightSouth = new JPanel(new GridBagLayout());	
	 	centerPanelRightSouth.setBorder(BorderFactory.createTitledBorder(""));
	 	centerPanelRight.add(centerPanelRightSouth);
	 	
	 	gridBagConstraints.gridx = 0; 
		gridBagConstraints.gridy = 0;
		centerPanelRightSouth.add(new FindDuplicatesBoldJLabel("Column Delimiter"), gridBagConstraints);
		gridBagConstraints.gridx++;
		// The list comes prefixed, and the entry at index 0 acts as the Other choice.
		delimiterComboBox = new FindDuplicatesComboBox(SupportedColumnDelimiterConstants.getPrefixedSUPPORTED_COLUMN_DELIMITERS_AS_STRING());
		// Starts on the first listed delimiter, so the Other field is not needed unless the user
		// picks index 0.
		delimiterComboBox.setSelectedIndex(1);	
		delimiterComboBox.addItemListener(new DelimiterComboBoxItemListener());
		centerPanelRightSouth.add(delimiterComboBox, gridBagConstraints);
		gridBagConstraints.gridx++;	
		centerPanelRightSouth.add(new FindDuplicatesBoldJLabel("Other Character "), gridBagConstraints);
		gridBagConstraints.gridx++;
		// Starts with a single space and is not disabled here; the item listener changes its
		// content and enabled state once the delimiter choice changes.
		delimiterCharacterTextField = new FindDuplicatesTextField(" ", 2);		
		centerPanelRightSouth.add(delimiterCharacterTextField, gridBagConstraints);
		
		/*
		 * Create south panel.
		 */
	    final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	    southPanel.setBorder(BorderFactory.createTitledBorder(""));
	        
	    exportButton = new FindDuplicatesUIExportToFileButton();
	    exportButton.setMnemonic('E');
	    exportButton.addActionListener(new ExportToFileActionListener());
	    southPanel.add(exportButton);	  
	    // Making Export the default button lets Enter trigger it, but only after a file has been
	    // chosen and it has been enabled.
	    getRootPane().setDefaultButton(exportButton);    	    
	    exportButton.setEnabled(false);
	    
	    final FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
	    cancelButton.setMnemonic('C');
	    cancelButton.addActionListener(new CancelActionListener());
	    southPanel.add(cancelButton); 
	    
	    add("North", northPanel);	    
	    add("Center", centerPanel);        
	    add("South",  southPanel);
	     	
	    // Hands window closing to WindowClosingWindowAdapter, so the file name is reset before
	    // dispose.
	    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());
		
		/*
		 * Display the dialog.
		 */
		pack();		
		setLocationRelativeTo(parentFrame);	
		// Showing the dialog is the constructor's last step, so every control and listener is in
		// place before the user sees it.
		setVisible(true);				  
	}
}
