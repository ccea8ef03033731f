/*
 * Lets the user edit a filter operand and a filter value for each result column, starting from the
 * operand and value arrays held by findDuplicatesUI and writing back to them only on Save. The
 * constructor builds one row per column alias: a disabled title field, an operand combo box, a
 * value field and a clear button. It records each row's starting state and then shows the dialog.
 * Save checks that no value lacks an operand, copies every row into the UI's arrays and disposes.
 * Cancel and the window close button compare the rows against the recorded state and ask before
 * discarding. Choosing an operand while the value is empty fills the value from the preview table.
 */
package priritec.dialogs;

import com.cydario.constants.supported.RecordFilterOperandConstants;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearAllFiltersButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearFilterButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class FilterResultsRecordsDialog extends FindDuplicatesJDialog
{

	/**
	 * Starting operand and value of each row, recorded after unsupported columns are blanked;
	 * isChangesMade compares against these, not against the UI's arrays.
	 */
	private final String[] originalFilterOperand;
	private final String[] originalFilterValue;

	/**
	 * Parallel arrays indexed by dialog row i, which maps to column i + 1 of dataPreviewJTable and
	 * to index i + 1 of isUnSupportedColumnTypes.
	 */
	private final FindDuplicatesComboBox columnFilterOperandComboBox[];
	private final FindDuplicatesTextField columnFilterValueTextField[];
	
	private final FindDuplicatesUI findDuplicatesUI;

	/**
	 * Sends the window close button through the same confirm path as Cancel; this only takes
	 * effect because the constructor sets DO_NOTHING_ON_CLOSE.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter
	{
		@Override
		public void windowClosing(final WindowEvent windowEvent)
		{
			disposeRoutine();
		}
	}

	private final class ClearAllFiltersActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent actionEvent)
		{
			clearAllFiltersAction();
		}
	}
	
	/**
	 * Each row's clear button gets its own instance, which carries that row's index.
	 */
	private final class ClearFilterActionListener implements ActionListener
	{
		
		private final int index;
		
		public ClearFilterActionListener(final int index)
		{
			this.index = index;
		}
		
		@Override
		public void actionPerformed(final ActionEvent actionEvent)
		{
			clearFilterAtIndex(this.index);
		}
		
	}

	private final class CancelActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent actionEvent)
		{
			disposeRoutine();
		}
	}

	private final class SaveActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent actionEvent)
		{
			saveAction();
		}
	}
	
	/**
	 * One instance per row, attached only after the row's initial selection is set, so building
	 * the dialog never triggers a prefill.
	 */
	private final class ColumnFilterOperandComboBoxItemListener implements ItemListener
	{
		
		private final int columnNumber;
		
		public ColumnFilterOperandComboBoxItemListener(final int columnNumber)
		{
			this.columnNumber = columnNumber;
		}

		@Override
		public void itemStateChanged(final ItemEvent itemEvent)
		{
			// Prefill only when the value box is empty and the operand is not blank, so a typed value
			// is never overwritten. The
			// listener runs on every selection change, including a change to the blank operand.
			if(FilterResultsRecordsDialog.this.columnFilterValueTextField[columnNumber].getText().equals("")
					&& ! FilterResultsRecordsDialog.this.columnFilterOperandComboBox[columnNumber].getSelectedItem().toString().equals(""))
			{
				// Scans at most the first 100 preview rows of table column columnNumber + 1 and
				// takes the first non-blank cell. For example, if dialog row 2 has blank cells in
				// preview rows 0 and 1 and "Smith" in row 2, the field becomes "Smith", fully
				// selected and focused so typing replaces it. If no cell qualifies, the field
				// stays empty.
				for(int i = 0; i < FilterResultsRecordsDialog.this.findDuplicatesUI.dataPreviewJTable.getRowCount()
						&& i < 100; ++i)
				{
					if(! FilterResultsRecordsDialog.this.findDuplicatesUI.dataPreviewJTable.getValueAt(i, columnNumber + 1).toString().equals(""))
					{
						FilterResultsRecordsDialog.this.columnFilterValueTextField[columnNumber].setText(
								FilterResultsRecordsDialog.this.findDuplicatesUI.dataPreviewJTable.getValueAt(i, columnNumber + 1).toString());
						FilterResultsRecordsDialog.this.columnFilterValueTextField[columnNumber].selectAll();
						FilterResultsRecordsDialog.this.columnFilterValueTextField[columnNumber].requestFocus();
						break;
					}
				}
				
				return;
			}
		}
		
	}

	public FilterResultsRecordsDialog(final FindDuplicatesUI findDuplicatesUI, final String[] columnNameAliasesStringArray)
	{
		super(findDuplicatesUI, "Filter Results Records", true);
		
		this.findDuplicatesUI = findDuplicatesUI;

		this.setLayout(new BorderLayout());
		
		final JPanel centerPanel = new JPanel(new GridBagLayout());
		final FindDuplicatesJScrollPane centerPanelScrollPane = new FindDuplicatesJScrollPane(centerPanel);

		centerPanelScrollPane.setBorder(BorderFactory.createTitledBorder(""));

		final GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;

		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		
		// Every per-row array is sized from the alias count, so the UI's operand, value and
		// unsupported-type arrays must cover at least that many columns; the type array must have
		// one more.
		final FindDuplicatesTextField[] columnTitleTextFieldArray = new FindDuplicatesTextField[columnNameAliasesStringArray.length];
		
		this.columnFilterOperandComboBox = new FindDuplicatesComboBox[columnNameAliasesStringArray.length];
		this.columnFilterValueTextField = new FindDuplicatesTextField[columnNameAliasesStringArray.length];
		
		final FindDuplicatesUIClearFilterButton[] clearFilterButton = new FindDuplicatesUIClearFilterButton[columnNameAliasesStringArray.length];

		// The header labels sit on grid row 0, and the loop below starts the filter rows at grid
		// row 1, resetting gridx to 0 for each row.
		centerPanel.add(new FindDuplicatesJLabel("Column Title"), gridBagConstraints);

		++gridBagConstraints.gridx;

		centerPanel.add(new FindDuplicatesJLabel("Filter"), gridBagConstraints);

		++gridBagConstraints.gridx;

		centerPanel.add(new FindDuplicatesJLabel("Value"), gridBagConstraints);

		++gridBagConstraints.gridy;

		gridBagConstraints.gridx = 0;

		for(int i = 0; i < this.columnFilterOperandComboBox.length; ++i)
		{
			
			columnTitleTextFieldArray[i] = new FindDuplicatesTextField(columnNameAliasesStringArray[i], 24);
			
			columnTitleTextFieldArray[i].setToolTipText(new StringBuilder("<HTML>Column title '").append(columnNameAliasesStringArray[i]).append("'.</HTML>").toString());
			columnTitleTextFieldArray[i].setEnabled(false);

			centerPanel.add(columnTitleTextFieldArray[i], gridBagConstraints);

			++gridBagConstraints.gridx;

			this.columnFilterOperandComboBox[i] = new FindDuplicatesComboBox(getColumnFilterOptions());

			this.columnFilterOperandComboBox[i].setToolTipText("<HTML>Select the filter to apply to the current column of the source file.<BR><BR>" +
			"Only records whose columns match all filters will be considered for matching.</HTML>");
			
			// Restores the previously saved operand for this column before the item listener
			// exists.
			this.columnFilterOperandComboBox[i].setSelectedItem(findDuplicatesUI.getResultsFileFilterOperandsStringArray()[i]);

			centerPanel.add(this.columnFilterOperandComboBox[i], gridBagConstraints);
			// Unsupported columns get disabled controls and are forced blank. Because the snapshot
			// is taken afterward, this forced blank does not count as a change, but Save will
			// write the blank back.
			this.columnFilterOperandComboBox[i].setEnabled(!findDuplicatesUI.isUnSupportedColumnTypes[i + 1]);
			
			if(findDuplicatesUI.isUnSupportedColumnTypes[i + 1])
			{
				this.columnFilterOperandComboBox[i].setSelectedItem("");
			}
			
			this.columnFilterOperandComboBox[i].addItemListener(new ColumnFilterOperandComboBoxItemListener(i));

			++gridBagConstraints.gridx;

			this.columnFilterValueTextField[i] = new FindDuplicatesTextField(findDuplicatesUI.getResultsFileFilterValuesStringArray()[i], 24);

			this.columnFilterValueTextField[i].setToolTipText("<HTML>Enter the filter value.</HTML>");

			centerPanel.add(this.columnFilterValueTextField[i], gridBagConstraints);
			this.columnFilterValueTextField[i].setEnabled(!findDuplicatesUI.isUnSupportedColumnTypes[i + 1]);

			if(findDuplicatesUI.isUnSupportedColumnTypes[i + 1])
			{
				this.columnFilterValueTextField[i].setText("");
			}

			++gridBagConstraints.gridx;
			
			clearFilterButton[i] = new FindDuplicatesUIClearFilterButton();
			clearFilterButton[i].addActionListener(new ClearFilterActionListener(i));
					
			centerPanel.add(clearFilterButton[i], gridBagConstraints);
			clearFilterButton[i].setEnabled(!findDuplicatesUI.isUnSupportedColumnTypes[i + 1]);
			clearFilterButton[i].setFocusable(false);

			++gridBagConstraints.gridy;

			gridBagConstraints.gridx = 0;
		}

		// Taken only after every row is built and blanked, so the snapshot matches what the user
		// first sees.
		this.originalFilterOperand = new String[columnFilterOperandComboBox.length];
		this.originalFilterValue = new String[columnFilterOperandComboBox.length];

		for(int i = 0; i < this.columnFilterOperandComboBox.length; ++i)
		{
			this.originalFilterOperand[i] = this.columnFilterOperandComboBox[i].getSelectedItem().toString();
			this.originalFilterValue[i] = this.columnFilterValueTextField[i].getText();
		}

		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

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
		
		this.add("Center", centerPanelScrollPane);
		this.add("South", southPanel);

		// Without this the window would close on its own and skip the discard prompt in
		// disposeRoutine.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowClosingWindowAdapter());

		this.pack();

		this.setLocationRelativeTo(findDuplicatesUI);

		// Made visible last, after layout, packing and positioning, so the first painted state is
		// complete.
		this.setVisible(true);
	}

	private String[] getColumnFilterOptions()
	{
		return RecordFilterOperandConstants.getSourceRecordsFilterOperands();
	}
	
	/**
	 * Blanks every row, including disabled ones, but saves nothing. The item listener fires, but
	 * the blank operand skips the prefill.
	 */
	void clearAllFiltersAction()
	{
		for(int i = 0; i < this.originalFilterOperand.length; ++i)
		{
			columnFilterOperandComboBox[i].setSelectedItem("");
			columnFilterValueTextField[i].setText("");
		}
	}
	
	/**
	 * Blanks one row. The prefill in the item listener is skipped because the operand is blank.
	 */
	void clearFilterAtIndex(final int index)
	{
		columnFilterOperandComboBox[index].setSelectedItem("");
		columnFilterValueTextField[index].setText("");
	}

	/**
	 * The check runs over all rows before anything is written, so a failed check leaves the UI's
	 * arrays untouched.
	 */
	void saveAction()
	{
		for(int i = 0; i < this.columnFilterOperandComboBox.length; ++i)
		{
			// Blocks a value without an operand. The value is trimmed only for this test, so a
			// whitespace-only value with a blank operand passes and is saved untrimmed. Focus
			// moves to the first offending row's combo box.
			if(this.columnFilterOperandComboBox[i].getSelectedItem().toString().equals("")
					&& ! this.columnFilterValueTextField[i].getText().trim().equals(""))
			{
				MessageLogger.showMessage(this, "A value cannot be set if its corresponding filter " +
						"is blank.", "Value Without An Operand", JOptionPane.ERROR_MESSAGE);

				this.columnFilterOperandComboBox[i].requestFocus();

				return;
			}
		}

		// Copies every row, changed or not, into the arrays returned by the UI's getters.
		for(int i = 0; i < this.originalFilterOperand.length; ++i)
		{
			this.findDuplicatesUI.getResultsFileFilterOperandsStringArray()[i] = this.columnFilterOperandComboBox[i].getSelectedItem()
					.toString();

			this.findDuplicatesUI.getResultsFileFilterValuesStringArray()[i] = this.columnFilterValueTextField[i].getText();
		}

		// Closes without the discard prompt, since the edits have just been stored.
		dispose();
	}

	/**
	 * Shared by Cancel and the window close button. It prompts only when a row differs from the
	 * recorded state; with no changes the dialog closes at once.
	 */
	private void disposeRoutine()
	{
		if(this.isChangesMade())
		{
			final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?", "Discard Changes ?",
					JOptionPane.YES_NO_OPTION);

			// Only an explicit Yes discards the edits. No, or closing the confirm box, keeps the
			// dialog open.
			if(optionChosen != JOptionPane.YES_OPTION)
			{
				return;
			}
		}

		this.dispose();
	}

	/**
	 * Uses exact string comparison. A value that gains only a trailing space counts as changed,
	 * and a value retyped to its original text does not. Returns at the first differing row.
	 */
	private boolean isChangesMade()
	{
		for(int i = 0; i < this.originalFilterOperand.length; ++i)
		{
			if(! this.originalFilterOperand[i].equals(this.columnFilterOperandComboBox[i].getSelectedItem().toString())
					|| ! this.originalFilterValue[i].equals(this.columnFilterValueTextField[i].getText()))
			{
				return true;
			}
		}

		return false;
	}
	
}
