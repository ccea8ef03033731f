package priritec.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import priritec.constants.FindDuplicateRecordsConstants;
import rallevan.ViewPreviouslyDeletedFileDialog;
import rallevan.ViewPreviouslyExportedFileDialog;
import genericfunctions.ColumnFilterFunctions;
import java.awt.Cursor;
import java.util.Arrays;
import javax.swing.JFileChooser;

/**
 * Frame that previews the first 500 lines of the source file as a table, with a RECORD_NO column
 * first, and keeps a hidden one-row filter table column-aligned with it.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{	
	/**
	 * Stays null until a preview builds it, and both preview methods dereference it, so a preview
	 * without filters must run first.
	 */
	private FindDuplicatesPlainJTable sourceRecordFilterJTable = null;
	/**
	 * Replaced with a new table on every preview.
	 */
	public  FindDuplicatesPlainJTable dataPreviewJTable            = null;
	
	private final FindDuplicatesJScrollPane dataPreviewScrollPane;
	private final FindDuplicatesJScrollPane sourceRecordFilterScrollPane;
	/**
	 * Operands and values are passed together to the filter functions, one entry per column.
	 */
	private       String[]       sourceFileFilterOperandsStringArray;
	private       String[]       sourceFileFilterValuesStringArray;
	private       String[][]     sourceRecordFilterData;
	private       String[]       sourceRecordFilterColumnTitles;
	
	/**
	 * Builds the preview for fixed-length records, cutting each line at the fixed start positions.
	 */
	private void expandPreviewTextByFixedLengthFields()
	{
		String[] results;
		
		if (! isSourceRecordFiltersExist())
			results = BossCatReadFile.readNLinesOfFileIntoStringArray(getFileName().trim(), 500);
		else
			results = BossCatReadFile.readNLinesOfFileApplyingFiltersIntoStringArray
			(
					this,
					getFileName().trim(),
					500,
					sourceFileFilterOperandsStringArray,
					sourceFileFilterValuesStringArray,
					getDataSourceType(),
					getFieldCount(),
					getFieldDelimiter(),
					getFixedFieldStartPositionsIntArray(),
					isFirstLineOfFileContainsColumnTitles()
			);
		
		// One extra slot is reserved for the RECORD_NO column ahead of the fixed-length fields.
		setMaxWidthsIntArrays(new int[getFixedFieldColumnLengthsIntArray().length + 1]);
			
		final int[] columnWidthsArray = new int[getFixedFieldColumnLengthsIntArray().length + 1];
		// The field count becomes the number of fixed fields, so a single field takes the whole
		// line below.
		setFieldCount(Integer.toString(getFixedFieldColumnLengthsIntArray().length));
		
		for (int i = 0; i < columnWidthsArray.length; ++i)
		{
			if (i == 0)
				columnWidthsArray[i] = 10;
			else
				columnWidthsArray[i] = getFixedFieldColumnLengthsIntArray()[i - 1];
		} // for (int i = 0; i < columnWidthsArray.length; ++i)
		
		// Each column is at least one wider than the longest alias name and at least its field
		// length. Column 0 starts at 10 for the record number.
		for (int i = 0; i < getMaxWidthsIntArrays().length; ++i)
			getMaxWidthsIntArrays()[i] = Math.max(getMaxWidthsIntArrays()[i], Math.max((getLengthOfLongestAliasName() + 1), columnWidthsArray[i]));
		
		// Each preview-panel start position from 1 up to the one before last is moved right by the
		// width of its own column. The first and last entries are left unchanged.
		for (int i = 1; i < (getMaxWidthsIntArrays().length - 1); ++i)
			getFixedFieldStartPositionsInPreviewPanelIntArray()[i] = getFixedFieldStartPositionsInPreviewPanelIntArray()[i] + getMaxWidthsIntArrays()[i];
		
		final String[] columnTitles = new String[getMaxWidthsIntArrays().length];
		
		for (int i = 0; i < columnTitles.length; ++i)
		{
			if (i == 0)
				columnTitles[i] = "RECORD_NO";
			else
				columnTitles[i] = new StringBuilder("COLUMN_").append(i).toString();
		} // for (int i = 0; i < columnTitles.length; ++i)
	
		// The first non-blank line supplies the titles. It must split into at least as many fields
		// as there are data columns, or the title loop runs past the field array.
		if (isFirstLineOfFileContainsColumnTitles())
		{
			for (int i = 0; i < results.length; ++i)
			{
				setCurrentProcessNumber(i+1);
				
				final String token = results[i];
				
				String[] columnsFromRecordArray;
				
				if (token.trim().equals(""))
					continue;
				
				if (getFieldCount().equals("1"))
					columnsFromRecordArray = new String[]{token};
				
				else
					columnsFromRecordArray = BossCatStrings.getAllFixedLengthFieldsFromString(token, getFixedFieldStartPositionsIntArray());
				
				for (int j = 0; j < columnTitles.length; ++j)
				{
					if (j == 0)
						columnTitles[j] = "RECORD_NO";
					else
						columnTitles[j] = columnsFromRecordArray[j - 1];
				} // for (int j = 0; j < columnTitles.length; ++j)
				
				break;
				
			} // for (int i = 0; i < results.length; ++i)
		} // if (isFirstLineOfFileContainsColumnTitles())
		
		// The first non-blank line is skipped once in the data loop when it holds the titles.
		boolean skippedColumnTitlesLine = false;
		
		// Rows start as empty strings and are filled from row 0 down. Any row left unfilled keeps
		// an empty RECORD_NO cell, which the trimming step below uses to find where the data ends.
		String[][] tableData = new String[results.length][getMaxWidthsIntArrays().length];
		
		for (int i = 0; i < tableData.length; ++i)
			Arrays.fill(tableData[i], "");
		
		dataPreviewJTable = new FindDuplicatesPlainJTable(this, tableData, columnTitles);
		
		dataPreviewJTable.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR); 
		dataPreviewJTable.setFocusable(false);
		dataPreviewJTable.addMouseListener(new DataPreviewMouseListener());
		
		dataPreviewJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);
		
		int nextAvailableRowIndex = 0;
		
		for (int i = 0; i < results.length; ++i)
		{
			setCurrentProcessNumber(i+1);
			
			final String token = results[i];
			
			if (token.trim().equals(""))
				continue;
			
			if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine))
			{
				skippedColumnTitlesLine = true;
				continue;
			} // if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine))
			
			String[] columnsFromRecordArray;
			
			if (getFieldCount().equals("1"))
				columnsFromRecordArray = new String[]{token};
			
			else			
				columnsFromRecordArray = BossCatStrings.getAllFixedLengthFieldsFromString(token, getFixedFieldStartPositionsIntArray());
			
			// Record numbers count raw line positions, blank lines included, less one for the
			// titles line. With titles at index 0, the line at index 1 becomes record 1.
			int recordNumber = i + 1;
			
			if (isFirstLineOfFileContainsColumnTitles())
				--recordNumber;
			
			for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
			{
				if (! isSourceRecordFiltersExist())
				{
					if (j == 0)
						dataPreviewJTable.setValueAt(Integer.toString(recordNumber), nextAvailableRowIndex, j);
					else
						dataPreviewJTable.setValueAt(columnsFromRecordArray[j - 1], nextAvailableRowIndex, j);
					
					continue;
				} // if (! isSourceRecordFiltersExist())
				
				// The filter result is the same for every column of a record. A failing record
				// writes no cells, but the row index still advances below.
				if (! ColumnFilterFunctions.isRecordPassesFilter(
						this,
						columnsFromRecordArray,
						sourceFileFilterOperandsStringArray,
						sourceFileFilterValuesStringArray
					))					
					continue;
				
				if (j == 0)
					dataPreviewJTable.setValueAt(Integer.toString(recordNumber), nextAvailableRowIndex, j);
				else
					dataPreviewJTable.setValueAt(columnsFromRecordArray[j - 1], nextAvailableRowIndex, j);
				
			} // for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
			
			++nextAvailableRowIndex;
			
		} // for (int i = 0; i < results.length; ++i)
		
		setColumnCount(getMaxWidthsIntArrays().length);
		
		selectInitialTableColumn();
		
		dataPreviewScrollPane.setViewportView(dataPreviewJTable);
		
		// With filters, the table is cut down to the rows before the first empty record number.
		// The scan also stops at the last row and leaves it out of the copy. With no rows the copy
		// stays null and the table is left as built.
		if (isSourceRecordFiltersExist())
		{
			String[][] copyTableData = null;
			
			for (int i = 0; i < dataPreviewJTable.getRowCount(); ++i)
			{
				if ((i == (dataPreviewJTable.getRowCount() - 1)) || dataPreviewJTable.getValueAt(i, 0).equals(""))
				{
					copyTableData = new String[i][dataPreviewJTable.getColumnCount()];
					break;
				} // if ((i == (dataPreviewJTable.getRowCount() - 1)) || dataPreviewJTable.getValueAt(i, 0).equals(""))
				
			} // for (int i = 0; i < dataPreviewJTable.getRowCount(); ++i)
			
			for (int i = 0; (copyTableData != null) && (i < copyTableData.length); ++i)
			{
				for (int j = 0; j < copyTableData[i].length; ++j)
					copyTableData[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
			} // for (int i = 0; (copyTableData != null) ... )
			
			if (copyTableData != null)
			{
				tableData = new String[copyTableData.length][dataPreviewJTable.getColumnCount()];
				
				for (int i = 0; i < copyTableData.length; ++i)
					System.arraycopy(copyTableData[i], 0, tableData[i], 0, copyTableData[i].length);
				
				determineLikelyColumnTypesFromPreTableData();
				dataPreviewJTable.setData(tableData, columnTitles);
				SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
			} // if (copyTableData != null)
			
			// With filters, the preview takes its column widths from the filter table so the two
			// stay aligned. The filter table must already exist with at least as many columns.
			for (int i = 0; i < dataPreviewJTable.getColumnCount(); ++i)
				dataPreviewJTable.getColumnModel().getColumn(i).setPreferredWidth(sourceRecordFilterJTable.getColumnModel().getColumn(i).getPreferredWidth());
				
		} // if (isSourceRecordFiltersExist())
		
		dataPreviewScrollPane.setViewportView(dataPreviewJTable);
		
		if (! isSourceRecordFiltersExist())
			SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
		
		if (! isSourceRecordFiltersExist())
		{
			// This needs sourceRecordFilterJTable to be non-null: this method never creates it
			// unless the column count differs. The filter table is rebuilt only when its column
			// count no longer matches the preview, so filter values survive a re-preview with the
			// same layout.
			if (sourceRecordFilterJTable.getColumnCount() != dataPreviewJTable.getColumnCount())
			{
				sourceRecordFilterColumnTitles     = new String[dataPreviewJTable.getColumnCount()];
				sourceRecordFilterColumnTitles[0] = "";
				
				for (int i = 1; i < dataPreviewJTable.getColumnCount(); ++i)
					sourceRecordFilterColumnTitles[i] = dataPreviewJTable.getColumnName(i);
				
				sourceRecordFilterData = new String[1][dataPreviewJTable.getColumnCount()];
				Arrays.fill(sourceRecordFilterData[0], "");
				sourceRecordFilterData[0][0] = "Filter";
				
				sourceRecordFilterJTable = new FindDuplicatesPlainJTable(this, sourceRecordFilterData, sourceRecordFilterColumnTitles);
				
				sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());
				sourceRecordFilterJTable.setVisible(false);
				sourceRecordFilterJTable.setFocusable(false);
				
				dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
				sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
				
				sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
			} // if (sourceRecordFilterJTable.getColumnCount() != dataPreviewJTable.getColumnCount())
			
			// Without filters the widths flow the other way, from the preview into the filter
			// table.
			for (int i = 0; i < dataPreviewJTable.getColumnCount(); ++i)
				sourceRecordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(dataPreviewJTable.getColumnModel().getColumn(i).getPreferredWidth());
			
			sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
			dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
			sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
		} // if (! isSourceRecordFiltersExist())
		
	} // private void expandPreviewTextByFixedLengthFields()
	
	/**
	 * Builds the preview for delimited records. A delimiter inside single quotes does not split a
	 * field.
	 */
	private void expandPreviewTextByDelimiter()
	{		
		String[] results;
		
		if (! isSourceRecordFiltersExist())
			results = BossCatReadFile.readNLinesOfFileIntoStringArray(getFileName().trim(), 500);
		else
			results = BossCatReadFile.readNLinesOfFileApplyingFiltersIntoStringArray
			(
					this,
					getFileName().trim(),
					500,
					sourceFileFilterOperandsStringArray,
					sourceFileFilterValuesStringArray,
					getDataSourceType(),
					getFieldCount(),
					getFieldDelimiter(),
					new int[0],
					isFirstLineOfFileContainsColumnTitles()
			);
		
		// getFieldCount() must parse as an int or this throws NumberFormatException. The widths
		// array has one slot per field, and the table below adds one more column for the record
		// number.
		setMaxWidthsIntArrays(new int[Integer.valueOf(getFieldCount()).intValue()]);
		
		boolean skippedColumnTitlesLine = false;
			
		for (int i = 0; i < results.length; ++i)
		{
			setCurrentProcessNumber(i+1);
			
			String token = results[i];
			
			// The titles line is the first non-blank line. Blank lines before it fall through to
			// the blank check below and are never taken as titles.
			if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine) && (! token.trim().equals("")))
			{
				skippedColumnTitlesLine = true;
				continue;
			} // if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine) && (! token.trim().equals("")))
			
			if (token.trim().equals(""))
				continue;
			
			int[] columnWidthsArray;
			
			// "\\t" in source is the two-character text backslash-t, so the delimiter setting
			// holds tab in escaped form and is mapped to a real tab character; charAt(0) on it
			// would give the backslash instead.
			if (getFieldCount().equals("1"))
				columnWidthsArray = new int[]{token.length()};
				
			else if (getFieldDelimiter().equals("\\t"))
				columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(token, '\t');
			
			else
				columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(token, getFieldDelimiter().charAt(0));
			
			// Only lines that split into exactly field-count fields widen the columns, so short or
			// ragged lines leave the widths alone. Slot 0 is fixed at 10 and slot j takes the
			// width of field j-1.
			if (columnWidthsArray.length == getMaxWidthsIntArrays().length)
			{
				for (int j = 0; j < getMaxWidthsIntArrays().length; ++j)
				{
					if (j == 0)
						getMaxWidthsIntArrays()[j] = 10;
					else
					{
						// Tab-delimited fields get 8 extra characters. A 5-character field gives
						// max(alias length, 13).
						if (getFieldDelimiter().equals("\\t"))
							getMaxWidthsIntArrays()[j] = Math.max(getMaxWidthsIntArrays()[j], Math.max(getLengthOfLongestAliasName(), columnWidthsArray[j - 1] + 8));
						else
							getMaxWidthsIntArrays()[j] = Math.max(getMaxWidthsIntArrays()[j], Math.max(getLengthOfLongestAliasName(), columnWidthsArray[j - 1]));
					} // else
					
				} // for (int j = 0; j < getMaxWidthsIntArrays().length; ++j)
				
			} // if (columnWidthsArray.length == getMaxWidthsIntArrays().length)
			
		} // for (int i = 0; i < results.length; ++i)
		
		skippedColumnTitlesLine = false;
		
		// One extra column holds the record number.
		String[][] tableData = new String[results.length][getMaxWidthsIntArrays().length + 1];
		
		for (int i = 0; i < tableData.length; ++i)
			Arrays.fill(tableData[i], "");
		
		String[] columnTitles = new String[getMaxWidthsIntArrays().length + 1];
		
		for (int i = 0; i < columnTitles.length; ++i)
		{
			if (i == 0)
				columnTitles[i] = "RECORD_NO";
			else
				columnTitles[i] = new StringBuilder("COLUMN_").append(i).toString();
		} // for (int i = 0; i < columnTitles.length; ++i)
		
		if (isFirstLineOfFileContainsColumnTitles())
		{
			for (int i = 0; i < results.length; ++i)
			{
				setCurrentProcessNumber(i+1);
				
				final String token = results[i];
				
				if (token.trim().equals(""))
					continue;
				
				String[] columnsFromRecordArray;
				
				if (getFieldCount().equals("1"))
					columnsFromRecordArray = new String[]{token};
				
				else if (getFieldDelimiter().equals("\\t"))
					columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(token, '\t');
				
				else
					columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(token, getFieldDelimiter().charAt(0));
				
				// Without filters, the first non-blank line gives the column titles. With filters,
				// the first non-blank line that passes them is used instead.
				if (! isSourceRecordFiltersExist())
				{
					for (int j = 0; j < columnTitles.length; ++j)
					{
						if (j == 0)
							columnTitles[j] = "RECORD_NO";
						else
							columnTitles[j] = columnsFromRecordArray[j - 1];
					} // for (int j = 0; j < columnTitles.length; ++j)
					
					break;
				} // if (! isSourceRecordFiltersExist())
				
				if (! ColumnFilterFunctions.isRecordPassesFilter(this, columnsFromRecordArray, sourceFileFilterOperandsStringArray, sourceFileFilterValuesStringArray))					
					continue;
				
				for (int j = 0; j < columnTitles.length; ++j)
				{
					if (j == 0)
						columnTitles[j] = "RECORD_NO";
					else
						columnTitles[j] = columnsFromRecordArray[j - 1];
				} // for (int j = 0; j < columnTitles.length; ++j)
				
				break;
				
			} // for (int i = 0; i < results.length; ++i)
			
		} // if (isFirstLineOfFileContainsColumnTitles())
		
		skippedColumnTitlesLine = false;
		
		dataPreviewJTable = new FindDuplicatesPlainJTable(this, tableData, columnTitles);
		dataPreviewJTable.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR); 
		dataPreviewJTable.setFocusable(false);
		dataPreviewJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);

		dataPreviewJTable.addMouseListener(new DataPreviewMouseListener());
		
		// The filter table is created before rows are filled so the dependent links below can be
		// set. With filters, the existing one is kept.
		if (! isSourceRecordFiltersExist())
		{
			sourceRecordFilterColumnTitles = new String[dataPreviewJTable.getColumnCount()];
			sourceRecordFilterColumnTitles[0] = "";
		
			for (int i = 1; i < dataPreviewJTable.getColumnCount(); ++i)
				sourceRecordFilterColumnTitles[i] = dataPreviewJTable.getColumnName(i);
		
			sourceRecordFilterData = new String[1][dataPreviewJTable.getColumnCount()];
			Arrays.fill(sourceRecordFilterData[0], "");
			sourceRecordFilterData[0][0] = "Filter";
			
			sourceRecordFilterJTable = new FindDuplicatesPlainJTable(this, sourceRecordFilterData, sourceRecordFilterColumnTitles);
			
			sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());
			sourceRecordFilterJTable.setVisible(false);
			sourceRecordFilterJTable.setFocusable(false);
		} // if (! isSourceRecordFiltersExist())
		
		// The filter table must exist here. It is created just above when no filters are set, and
		// otherwise kept from an earlier preview.
		dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
		sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
		
		int nextAvailableRowIndex = 0;
		
		for (int i = 0; i < results.length; ++i)
		{
			setCurrentProcessNumber(i+1);
			
			final String token = results[i];
			
			if (token.trim().equals(""))
				continue;
			
			String[] columnsFromRecordArray;
			
			if (getFieldCount().equals("1"))
				columnsFromRecordArray = new String[]{token};
			
			else if (getFieldDelimiter().equals("\\t"))
				columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(token, '\t');
			
			else
				columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(token, getFieldDelimiter().charAt(0));
			
			if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine))
			{
				skippedColumnTitlesLine = true;
				continue;
			} // if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine))
			
			int recordNumber = i + 1;
			
			if (isFirstLineOfFileContainsColumnTitles())
				--recordNumber;
			
			// Rows are packed from index 0. A record that fails the filter is skipped without
			// advancing nextAvailableRowIndex, so it leaves no gap.
			if (! isSourceRecordFiltersExist())
			{
				for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
				{
					if (j == 0)
						dataPreviewJTable.setValueAt(Integer.toString(recordNumber), nextAvailableRowIndex, j);
					else
						dataPreviewJTable.setValueAt(columnsFromRecordArray[j - 1], nextAvailableRowIndex, j);					
				} // for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
				
				++nextAvailableRowIndex;
				continue;
			} // if (! isSourceRecordFiltersExist())
			
			if (! ColumnFilterFunctions.isRecordPassesFilter(
					this,
					columnsFromRecordArray,
					sourceFileFilterOperandsStringArray,
					sourceFileFilterValuesStringArray
				))				
				continue;
			
			for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
			{
				if (j == 0)
					dataPreviewJTable.setValueAt(Integer.toString(recordNumber), nextAvailableRowIndex, j);
				else
					dataPreviewJTable.setValueAt(columnsFromRecordArray[j - 1], nextAvailableRowIndex, j);
			} // for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
			
			++nextAvailableRowIndex;
			
		} // for (int i = 0; i < results.length; ++i)
		
		// The column count includes the RECORD_NO column.
		setColumnCount(getMaxWidthsIntArrays().length + 1);
		
		if (isSourceRecordFiltersExist())
		{
			String[][] copyTableData = null;
			
			for (int i = 0; i < dataPreviewJTable.getRowCount(); ++i)
			{
				if ((i == (dataPreviewJTable.getRowCount() - 1)) || dataPreviewJTable.getValueAt(i, 0).equals(""))
				{
					copyTableData = new String[i][dataPreviewJTable.getColumnCount()];
					break;
				} // if ((i == (dataPreviewJTable.getRowCount() - 1)) || dataPreviewJTable.getValueAt(i, 0).equals(""))
				
			} // for (int i = 0; i < dataPreviewJTable.getRowCount(); ++i)
			
			for (int i = 0; (copyTableData != null) && (i < copyTableData.length); ++i)
			{
				for (int j = 0; j < copyTableData[i].length; ++j)
					copyTableData[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
			} // for (int i = 0; (copyTableData != null) ... )
			
			if (copyTableData != null)
			{
				tableData = new String[copyTableData.length][dataPreviewJTable.getColumnCount()];
				
				for (int i = 0; i < copyTableData.length; ++i)
					System.arraycopy(copyTableData[i], 0, tableData[i], 0, copyTableData[i].length);
				
				determineLikelyColumnTypesFromPreTableData();
				dataPreviewJTable.setData(tableData, columnTitles);
				SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
			} // if (copyTableData != null)
			
			for (int i = 0; i < dataPreviewJTable.getColumnCount(); ++i)
				dataPreviewJTable.getColumnModel().getColumn(i).setPreferredWidth(sourceRecordFilterJTable.getColumnModel().getColumn(i).getPreferredWidth());
		} // if (isSourceRecordFiltersExist())
		
		dataPreviewScrollPane.setViewportView(dataPreviewJTable);
		
		if (! isSourceRecordFiltersExist())
			SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
		
		if (! isSourceRecordFiltersExist())
		{
			if (sourceRecordFilterJTable.getColumnCount() != dataPreviewJTable.getColumnCount())
			{
				sourceRecordFilterColumnTitles = new String[dataPreviewJTable.getColumnCount()];
				sourceRecordFilterColumnTitles[0] = "";
		
				for (int i = 1; i < dataPreviewJTable.getColumnCount(); ++i)
					sourceRecordFilterColumnTitles[i] = dataPreviewJTable.getColumnName(i);
		
				sourceRecordFilterData = new String[1][dataPreviewJTable.getColumnCount()];
				Arrays.fill(sourceRecordFilterData[0], "");
				sourceRecordFilterData[0][0] = "Filter";
						
				sourceRecordFilterJTable = new FindDuplicatesPlainJTable(this, sourceRecordFilterData, sourceRecordFilterColumnTitles);
				
				sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());
				sourceRecordFilterJTable.setVisible(false);
				sourceRecordFilterJTable.setFocusable(false);
				
				dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
				sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
				
				sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
			} // if (sourceRecordFilterJTable.getColumnCount() != dataPreviewJTable.getColumnCount())
			
			for (int i = 0; i < dataPreviewJTable.getColumnCount(); ++i)
				sourceRecordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(dataPreviewJTable.getColumnModel().getColumn(i).getPreferredWidth());
					
			sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
		} // if (! isSourceRecordFiltersExist())
		
	} // private void expandPreviewTextByDelimiter()
	
	/**
	 * Opens a chooser in the exported-files directory and shows the chosen file.
	 */
	public void viewPreviouslyExportedResultsFileAction()
    {
		JFileChooser chooser = new JFileChooser(systemExportedFilesDirectory);
	    
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		
		chooser.setFileFilter(lenientFileFilter);
		int returnVal = chooser.showOpenDialog(this);
	    
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			// Backslashes become forward slashes so the dialog gets a single separator style.
			String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			// The wait cursor covers building the dialog and is reset afterwards.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new ViewPreviouslyExportedFileDialog(this, fileName);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} // if (returnVal == JFileChooser.APPROVE_OPTION)
		
    } // public void viewPreviouslyExportedResultsFileAction()
	
	/**
	 * Shows the deleted-records file for the current data file: the same base name under the
	 * deleted-records directory.
	 */
	public void viewPreviouslyDeletedResultsFileAction()
    {		
		String deleteRecordsFileName = BossCatStrings.replace(getFileName(), "\\", "/");
		
		// Only the part after the last slash is kept. A name with no slash is used whole, so
		// "C:\data\in.txt" becomes "in.txt".
		if (deleteRecordsFileName.indexOf("/") >= 0)
			deleteRecordsFileName = deleteRecordsFileName.substring(deleteRecordsFileName.lastIndexOf("/") + 1);
		
		deleteRecordsFileName = new StringBuilder(String.valueOf(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_DELETED_RECORDS_DIRECTORY)).append("/").append(deleteRecordsFileName).toString();
		
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		new ViewPreviouslyDeletedFileDialog(this, deleteRecordsFileName);
		
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  
    } // public void viewPreviouslyDeletedResultsFileAction()
    
} // public class FindDuplicatesUI extends FindDuplicatesJFrame
