/*
 * Lets the user set one filter operand and one value for each source column, then writes them back
 * into the owning FindDuplicatesUI. The constructor builds a row per column alias, restores each
 * row from the UI's saved operand and value arrays, fills value choices from the data preview
 * table, and snapshots what it loaded. Changing an operand triggers two listeners: one enables or
 * blanks the value box, and the other swaps the value list and fills a blank value from preview
 * data in a form that suits the operand. Save checks every row before copying any back. Cancel and
 * window close compare the rows with the snapshot before discarding.
 */
package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.constants.supported.RecordFilterOperandConstants;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearAllFiltersButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearFilterButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import genericfunctions.IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions;
import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

class FilterSourceRecordsForFindDuplicateRecordsDialog extends FindDuplicatesJDialog
{
	/**
	 * Operand and editor text of each row as loaded, captured after the saved filters are
	 * restored; isChangesMade compares the live rows against these.
	 */
	private final String[] originalFilterOperand;
	private final String[] originalFilterValue;
	
	/**
	 * Parallel per-row arrays: row i edits preview table column i + 1 and uses entry i + 1 of
	 * isUnSupportedColumnTypes.
	 */
	private final FindDuplicatesComboBox[] 				columnFilterOperandComboBox;
	private final FindDuplicatesEditableComboBox[] 		columnFilterValueEditableComboBox;
	
	private final FindDuplicatesUI findDuplicatesUI;

	/**
	 * Sends a title-bar close through the same discard check as Cancel; it only works because the
	 * constructor sets DO_NOTHING_ON_CLOSE.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter
	{
		public void windowClosing(WindowEvent windowEvent)
		{
			disposeRoutine();
		}
	}
	
	/**
	 * Finds its row by comparing the event source with each operand box by identity, then stops at
	 * the first match.
	 */
	private final class ColumnFilterOperandComboBoxActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			for (int i = 0; i < columnFilterOperandComboBox.length; i++)
			{
				if ((Object) columnFilterOperandComboBox[i] == actionEvent.getSource())
				{
					// The listener is attached before the row's value box is created, and the
					// constructor may select "" in between for unsupported columns, so this slot
					// can still be null.
					if (columnFilterValueEditableComboBox[i] != null)
					{
						columnFilterValueEditableComboBox[i].setEnabled(!columnFilterOperandComboBox[i].getSelectedItem().toString().equals(""));

						// A blank operand also wipes the value, so a leftover value cannot trip
						// the blank-operand check in saveAction.
						if (!columnFilterValueEditableComboBox[i].isEnabled())
						{
							columnFilterValueEditableComboBox[i].setSelectedItem("");
							columnFilterValueEditableComboBox[i].getEditor().setItem("");
						}
						else
						{
							// Fills only a blank value, and only when the preview has a row to
							// read. The item listener also fills only blank values, so whichever
							// listener runs first decides the text.
							if (columnFilterValueEditableComboBox[i].getEditor().getItem().toString().trim().equals("") && findDuplicatesUI.dataPreviewJTable.getRowCount() > 0)
							{
								final String operand = columnFilterOperandComboBox[i].getSelectedItem().toString();
								
								// Comparison operators take a single value. Every other non-blank
								// operand that takes a value is seeded with the value twice, joined
								// by ", ". For example, "Smith" becomes "Smith, Smith".
								if (operand.equals("=") || operand.equals("!=") || operand.equals("<") || operand.equals("<=") || operand.equals(">") || operand.equals(">="))
								{
									// Unlike the item listener, which scans for the first
									// non-blank cell, this reads only preview row 0, even when
									// that cell is empty.
									columnFilterValueEditableComboBox[i].setSelectedItem(findDuplicatesUI.dataPreviewJTable.getValueAt(0, i + 1).toString());
									columnFilterValueEditableComboBox[i].getEditor().setItem(findDuplicatesUI.dataPreviewJTable.getValueAt(0, i + 1).toString());
								}
								else
								if (!operand.equals("") && !isOperandWithoutValue(operand))
								{
									// Operands that isOperandWithoutValue lists, such as Is Prime
									// Number, skip both branches and keep their blank value.
									columnFilterValueEditableComboBox[i].setSelectedItem(findDuplicatesUI.dataPreviewJTable.getValueAt(0, i + 1).toString() + ", " + findDuplicatesUI.dataPreviewJTable.getValueAt(0, i + 1).toString()); 
									columnFilterValueEditableComboBox[i].getEditor().setItem(findDuplicatesUI.dataPreviewJTable.getValueAt(0, i + 1).toString() + ", " + findDuplicatesUI.dataPreviewJTable.getValueAt(0, i + 1).toString());
								}
							}
							// Focus moves to the value box whenever it is enabled, whether or not
							// it was filled.
							columnFilterValueEditableComboBox[i].requestFocus();
						}
					}
					break;
				}
			}
		}
	}

	private final class ClearAllFiltersActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			clearAllFiltersAction();
		}
	}
	
	/**
	 * Each row's clear button gets its own instance, bound to that row's index.
	 */
	private final class ClearFilterActionListener implements ActionListener
	{
		private final int index;
		
		public ClearFilterActionListener(int index)
		{
			this.index = index;
		}
		
		public void actionPerformed(ActionEvent actionEvent)
		{
			clearFilterAtIndex(index);
		}
	}

	private final class CancelActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			disposeRoutine();
		}
	}

	private final class SaveActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			saveAction();
		}
	}

	/**
	 * One instance per row, bound to that row's index. It acts on every item event without
	 * checking whether the item was selected or deselected, so one operand change may run it more
	 * than once.
	 */
	private final class ColumnFilterOperandComboBoxItemListener implements ItemListener
	{
		private final int columnNumber;
		
		public ColumnFilterOperandComboBoxItemListener(int columnNumber)
		{
			this.columnNumber = columnNumber;
		}
		
		public void itemStateChanged(ItemEvent itemEvent)
		{
			// While the guard is false, any operand's item event returns here untouched.
			if (!isFireOperandListener)
				return;
			
			// Any operand whose text contains "Data Class" swaps the value list for rule file
			// names instead of preview values.
			if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().indexOf("Data Class") >= 0)
			{
				// Lowered while the value list is rebuilt and raised again before returning.
				isFireOperandListener = false;
				
				columnFilterValueEditableComboBox[columnNumber].removeAllItems();
				final String[] ruleFileNamesStringArray = getActiveRuleFileNames();
				
				// A leading blank choice keeps clearing the value possible from the list.
				columnFilterValueEditableComboBox[columnNumber].addItem("");
				
				for (int i = 0; i < ruleFileNamesStringArray.length; i++)
					columnFilterValueEditableComboBox[columnNumber].addItem(ruleFileNamesStringArray[i]);
				
				// Marks the row so that a later operand without "Data Class" restores the preview
				// values.
				isValuesEditableComboBoxContainedRulesForColumn[columnNumber] = true;
				columnFilterValueEditableComboBox[columnNumber].setSelectedItem("RuleFileDefines_PersonSurnames.txt");
				columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("RuleFileDefines_PersonSurnames.txt");
				
				isFireOperandListener = true;
				// Returning here skips the blank-value filling below, so the selected rule file
				// name is not reshaped.
				return;
			}
			
			if (isValuesEditableComboBoxContainedRulesForColumn[columnNumber])
			{
				isValuesEditableComboBoxContainedRulesForColumn[columnNumber] = false;
				isFireOperandListener = false;
				
				columnFilterValueEditableComboBox[columnNumber].removeAllItems();
				
				// Rebuilds the same list the constructor used for this row.
				final String[] options = getLookupValuesForColumn(columnNumber);
				
				for (int i = 0; i < options.length; i++)
			      columnFilterValueEditableComboBox[columnNumber].addItem(options[i]);				
				
				isFireOperandListener = true;
			}
			
			// Only a blank value is filled: first with the first non-blank preview cell in this
			// column, then reshaped for the operand. If every cell is blank the text stays "", and
			// the pair forms below become ",".
			if (columnFilterValueEditableComboBox[columnNumber].getEditor().getItem().toString().equals(""))
			{
				for (int i = 0; i < findDuplicatesUI.dataPreviewJTable.getRowCount(); i++)
				{
					if (!findDuplicatesUI.dataPreviewJTable.getValueAt(i, columnNumber + 1).toString().equals(""))
					{
						columnFilterValueEditableComboBox[columnNumber].setSelectedItem(findDuplicatesUI.dataPreviewJTable.getValueAt(i, columnNumber + 1).toString());
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem(findDuplicatesUI.dataPreviewJTable.getValueAt(i, columnNumber + 1).toString());
						
						break;
					}
				}
				
				// Operands not named below, such as "=", keep the single seeded value. The
				// Multiple Of, Divisible By and Is Multiple Of families get "2", and the
				// value-less families are blanked again.
				if (!columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Contains Any") && !columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Contains Any"))
				{
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("In") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not In"))
					{
						final String valueString = columnFilterValueEditableComboBox[columnNumber].getEditor().getItem().toString();
						// For example, "42" becomes "42,42", with no space, unlike the ", " join
						// in the action listener.
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem(valueString + "," + valueString);
					}
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Between (Inclusive)") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Between (Inclusive)"))
					{
						final String valueString = columnFilterValueEditableComboBox[columnNumber].getEditor().getItem().toString();
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem(valueString + "," + valueString);
					}
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Between (Exclusive)") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Between (Exclusive)"))
					{
						final String valueString = columnFilterValueEditableComboBox[columnNumber].getEditor().getItem().toString();
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem(valueString + "," + valueString);
					}
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("In Range") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not In Range"))
					{
						final String valueString = columnFilterValueEditableComboBox[columnNumber].getEditor().getItem().toString();
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem(valueString + "," + valueString);
					}
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("In Ranges") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not In Ranges"))
					{
						final String valueString = columnFilterValueEditableComboBox[columnNumber].getEditor().getItem().toString();
						// A range list repeats the value as both ends twice, so "42" becomes
						// "42-42,42-42".
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem(valueString + "-" + valueString + "," + valueString + "-" + valueString);
					}
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Multiple Of") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Multiple Of"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("2");
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Cube Of Number") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Is Cube Of Number"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("");
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Square Of Number") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Is Square Of Number"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("");
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Divisible By Number") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Is Divisible By Number"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("2");
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Multiple Of Number") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Is Multiple Of Number"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("2");
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Odd Number") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Even Number"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("");
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Prime Number") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Is Prime Number"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("");
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Real Number") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Is Real Number"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("");
					else
					if (columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Is Whole Number") || columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals("Not Is Whole Number"))
						columnFilterValueEditableComboBox[columnNumber].getEditor().setItem("");
				}
				else
				{
					// Contains Any and Not Contains Any also get a comma pair, so "red" becomes
					// "red,red".
					final String valueString = columnFilterValueEditableComboBox[columnNumber].getEditor().getItem().toString();
					columnFilterValueEditableComboBox[columnNumber].getEditor().setItem(valueString + "," + valueString);
				}
			}
		}
	}
	
	/**
	 * The reentry guard belongs to the dialog rather than a row, so all rows share it. The
	 * rule-list state is kept per row.
	 */
	private boolean isFireOperandListener = true;
	private boolean[] isValuesEditableComboBoxContainedRulesForColumn;
	
	/**
	 * The alias array sets the row count. The UI's operand and value arrays must have at least as
	 * many entries, and isUnSupportedColumnTypes at least one more, or indexing throws.
	 */
	public FilterSourceRecordsForFindDuplicateRecordsDialog(FindDuplicatesUI findDuplicatesUI, String[] columnNameAliasesStringArray)
	{
		super(findDuplicatesUI, "Filter Source Records", true);

		this.findDuplicatesUI = findDuplicatesUI;
		
		// Reset on entry so the caller sees true only after a successful save.
		findDuplicatesUI.isSourceFilterChanged = false;

		setLayout(new BorderLayout());

		final JPanel centerPanel = new JPanel(new GridBagLayout());
		
		final FindDuplicatesJScrollPane centerPanelScrollPane = new FindDuplicatesJScrollPane(centerPanel);
		centerPanelScrollPane.setBorder(BorderFactory.createTitledBorder(""));
		
		final GridBagConstraints gridBagConstraints = new GridBagConstraints();
		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		
		final FindDuplicatesTextField[] columnTitleTextFieldArray = new FindDuplicatesTextField[columnNameAliasesStringArray.length];
		
		columnFilterOperandComboBox = new FindDuplicatesComboBox[columnNameAliasesStringArray.length];
		columnFilterValueEditableComboBox = new FindDuplicatesEditableComboBox[columnNameAliasesStringArray.length];
		isValuesEditableComboBoxContainedRulesForColumn = new boolean[columnNameAliasesStringArray.length];
		
		final FindDuplicatesUIClearFilterButton[] clearFilterButton = new FindDuplicatesUIClearFilterButton[columnNameAliasesStringArray.length]; 
		
		// Add column labels.

		centerPanel.add(new FindDuplicatesJLabel("Column Title"), gridBagConstraints);
		gridBagConstraints.gridx += 1;
		centerPanel.add(new FindDuplicatesJLabel("Filter"), gridBagConstraints);
		gridBagConstraints.gridx += 1;
		centerPanel.add(new FindDuplicatesJLabel("Value"), gridBagConstraints);
		
		gridBagConstraints.gridy += 1;
		gridBagConstraints.gridx = 0;
		
		for (int i = 0; i < columnFilterOperandComboBox.length; i++)
		{
			// Add column name.
			columnTitleTextFieldArray[i] = new FindDuplicatesTextField(columnNameAliasesStringArray[i], 24);
			columnTitleTextFieldArray[i].setToolTipText("<HTML>Column title '" + columnNameAliasesStringArray[i] + "'." + "</HTML>");
			// The title is display only, so the field is disabled.
			columnTitleTextFieldArray[i].setEnabled(false);
			
			centerPanel.add(columnTitleTextFieldArray[i], gridBagConstraints);
			gridBagConstraints.gridx += 1;
			
			// Add filter combo box.
			columnFilterOperandComboBox[i] = new FindDuplicatesComboBox(getColumnFilterOptions());
			columnFilterOperandComboBox[i].setToolTipText("<HTML>Select the filter to apply to the current column of the source file.<BR><BR>Only records whose columns match all filters will be considered for matching.</HTML>");
			
			// The saved operand is restored before either listener is attached, so loading it
			// neither fills nor clears the value.
			columnFilterOperandComboBox[i].setSelectedItem(findDuplicatesUI.getSourceFileFilterOperandsStringArray()[i]);
			
			centerPanel.add(columnFilterOperandComboBox[i], gridBagConstraints);
			columnFilterOperandComboBox[i].setEnabled(!findDuplicatesUI.isUnSupportedColumnTypes[i + 1]);
			columnFilterOperandComboBox[i].addActionListener(new ColumnFilterOperandComboBoxActionListener());
			
			// Unsupported columns are forced blank. The action listener is already attached here,
			// but it finds this row's value box still null.
			if (findDuplicatesUI.isUnSupportedColumnTypes[i + 1])
				columnFilterOperandComboBox[i].setSelectedItem("");

			// Attached last, so none of the setup selections above reach the item listener.
			columnFilterOperandComboBox[i].addItemListener(new ColumnFilterOperandComboBoxItemListener(i));

			gridBagConstraints.gridx += 1;
			
			// Add value combo box.
			columnFilterValueEditableComboBox[i] = new FindDuplicatesEditableComboBox(getLookupValuesForColumn(i));
			columnFilterValueEditableComboBox[i].setToolTipText("<HTML>Enter the filter value.</HTML>");

			centerPanel.add(columnFilterValueEditableComboBox[i], gridBagConstraints);
			// The value box is usable only for a supported column whose operand is non-blank.
			columnFilterValueEditableComboBox[i].setEnabled(!findDuplicatesUI.isUnSupportedColumnTypes[i + 1] && !columnFilterOperandComboBox[i].getSelectedItem().toString().equals(""));
			
			if (findDuplicatesUI.isUnSupportedColumnTypes[i + 1])
				columnFilterValueEditableComboBox[i].getEditor().setItem("");
			else
			{
				// Both the selection and the editor text are set, because save, the snapshot and
				// the listeners all read the editor text.
				columnFilterValueEditableComboBox[i].setSelectedItem(findDuplicatesUI.getSourceFileFilterValuesStringArray()[i]);
				columnFilterValueEditableComboBox[i].getEditor().setItem(findDuplicatesUI.getSourceFileFilterValuesStringArray()[i]);				
			}
			
			columnFilterValueEditableComboBox[i].setPreferredSize(new Dimension(300,20));

			gridBagConstraints.gridx += 1;
			
			clearFilterButton[i] = new FindDuplicatesUIClearFilterButton();
			clearFilterButton[i].addActionListener(new ClearFilterActionListener(i));

			centerPanel.add(clearFilterButton[i], gridBagConstraints);
			clearFilterButton[i].setEnabled(!findDuplicatesUI.isUnSupportedColumnTypes[i + 1]);
			// Not focusable, so tabbing moves between operand and value boxes without stopping on
			// clear buttons.
			clearFilterButton[i].setFocusable(false);
			
			gridBagConstraints.gridy += 1;
			gridBagConstraints.gridx = 0;
		}
		
		// The snapshot is taken after restoring and blanking, so a blank forced on an unsupported
		// column does not count as a change.
		originalFilterOperand = new String[columnFilterOperandComboBox.length];
		originalFilterValue = new String[columnFilterOperandComboBox.length];
		
		for (int i = 0; i < columnFilterOperandComboBox.length; i++)
		{
			originalFilterOperand[i] = columnFilterOperandComboBox[i].getSelectedItem().toString();
			originalFilterValue[i] = columnFilterValueEditableComboBox[i].getEditor().getItem().toString();
		}
		
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));

		final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic('S');
		saveButton.addActionListener(new SaveActionListener());
		
		southPanel.add(saveButton);

		final FindDuplicatesUIClearAllFiltersButton clearAllFiltersButton = new FindDuplicatesUIClearAllFiltersButton();
		clearAllFiltersButton.setMnemonic('A');
		clearAllFiltersButton.addActionListener(new ClearAllFiltersActionListener());
		
		southPanel.add(clearAllFiltersButton);

		final FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(new CancelActionListener());
		
		southPanel.add(cancelButton);

		add("Center", centerPanelScrollPane);
		add("South", southPanel);

		// Closing is left to WindowClosingWindowAdapter so that the discard prompt can stop it.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());
		
		pack();
		
		setLocationRelativeTo(findDuplicatesUI);
		// Shown only after every row and listener is in place, after pack and placement.
		setVisible(true);
	}

	/**
	 * Returns "" plus every non-blank preview cell in column columnNumber + 1, sorted, with
	 * duplicates kept. For example, cells "b", "", "a", "b" give "", "a", "b", "b".
	 */
	private String[] getLookupValuesForColumn(int columnNumber)
	{
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("");
		
		for (int i = 0; i < findDuplicatesUI.dataPreviewJTable.getRowCount(); i++)
		{
			if (!findDuplicatesUI.dataPreviewJTable.getValueAt(i, columnNumber + 1).toString().equals(""))
				arrayList.add(findDuplicatesUI.dataPreviewJTable.getValueAt(i, columnNumber + 1).toString());
		}
		
		final String[] returnStringArray = BossCatArrays.toStringArray(arrayList);
		
		// The empty string sorts before any other string, so the blank choice stays first.
		Arrays.sort(returnStringArray);
		
		return returnStringArray;
	}
	
	private String[] getColumnFilterOptions()
	{
		// Sorts the returned array in place, alphabetically, before it becomes the operand list.
		final String[] filterOperands = RecordFilterOperandConstants.getSourceRecordsFilterOperands();

		Arrays.sort(filterOperands);

		return filterOperands;
	}

	void clearAllFiltersAction()
	{
		for (int i = 0; i < originalFilterOperand.length; i++)
		{
			// The operand is blanked before the value because operand listeners may fill the value
			// in; the two lines after it blank the value last.
			columnFilterOperandComboBox[i].setSelectedItem("");
			columnFilterValueEditableComboBox[i].setSelectedItem("");
			columnFilterValueEditableComboBox[i].getEditor().setItem("");
		}

		// Focus returns to the first row, which requires at least one column.
		columnFilterOperandComboBox[0].requestFocus();
	}
	
	void clearFilterAtIndex(int index)
	{
		columnFilterOperandComboBox[index].setSelectedItem("");
		// As in clearAllFiltersAction, the value is blanked after the operand so that listener
		// filling is overwritten.
		columnFilterValueEditableComboBox[index].setSelectedItem("");
		columnFilterValueEditableComboBox[index].getEditor().setItem("");
		
		columnFilterOperandComboBox[index].requestFocus();
	}
	
	void saveAction()
	{
		for (int i = 0; i < columnFilterOperandComboBox.length; i++)
		{
			// The first pass only checks, so a rejected save writes nothing back. The value is
			// trimmed only for this test, so a whitespace-only value next to a blank operand
			// passes and is saved as typed.
			if (columnFilterOperandComboBox[i].getSelectedItem().toString().equals("") && !columnFilterValueEditableComboBox[i].getEditor().getItem().toString().trim().equals(""))
			{
				MessageLogger.showMessage(this, "A value cannot be set if its corresponding filter is blank.", "Value Without An Operand", JOptionPane.ERROR_MESSAGE);
				columnFilterOperandComboBox[i].requestFocus();
				return;
			}
		}
		
		// Copies every row into the arrays the UI's getters return, storing the editor text rather
		// than the list selection.
		for (int i = 0; i < originalFilterOperand.length; i++)
		{
			findDuplicatesUI.getSourceFileFilterOperandsStringArray()[i] = columnFilterOperandComboBox[i].getSelectedItem().toString();
			findDuplicatesUI.getSourceFileFilterValuesStringArray()[i] = columnFilterValueEditableComboBox[i].getEditor().getItem().toString();
		}
		
		// Set only here. Cancel and close leave it false, as the constructor set it.
		findDuplicatesUI.isSourceFilterChanged = true;
		dispose();
	}
	
	/**
	 * The prompt appears only when something differs from the snapshot. Only YES discards the
	 * edits and closes.
	 */
	private void disposeRoutine()
	{
		if (isChangesMade())
		{
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);

			if (optionChosen != JOptionPane.YES_OPTION)
				return;
		}
		
		dispose();
	}
	
	/**
	 * Returns true at the first row whose operand or raw editor text differs from the snapshot.
	 * Whitespace differences count as changes.
	 */
	private boolean isChangesMade()
	{
		for (int i = 0; i < originalFilterOperand.length; i++)
		{
			if (!originalFilterOperand[i].equals(columnFilterOperandComboBox[i].getSelectedItem().toString()) || !originalFilterValue[i].equals(columnFilterValueEditableComboBox[i].getEditor().getItem().toString()))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Operands that the item listener leaves with an empty value.
	 */
	private boolean isOperandWithoutValue(String operand)
	{
		// Called only by the action listener, which skips filling a value for these operands;
		// matching is exact and case-sensitive.
		return Arrays.asList("Is Cube Of Number", "Not Is Cube Of Number", "Is Square Of Number", "Not Is Square Of Number", "Is Odd Number", "Is Even Number", "Is Prime Number", "Not Is Prime Number", "Is Real Number", "Not Is Real Number", "Is Whole Number", "Not Is Whole Number").contains(operand);
	}
	
	/**
	 * Supplies the value choices when an operand containing "Data Class" is picked.
	 */
	String[] getActiveRuleFileNames()
	{
		return(IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.getActiveDataClassFiles(findDuplicatesUI));
	}
}
