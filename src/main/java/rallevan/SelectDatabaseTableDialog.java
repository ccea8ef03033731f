/*
 * Shows a dialog that lists the tables of the parent frame's current schema with their row counts,
 * shows the columns of the selected table, and passes the chosen table name back through the
 * parent frame's tableName field. The constructor first runs a background process through
 * ProcessInProgressDialog. That process reads cached row counts from a file, queries the database
 * for any table whose count is missing, and rewrites the cache if any query ran. The constructor
 * then builds two side-by-side tables, and each change of selection in the left one refreshes the
 * column listing in the right one. OK, Enter or a double click call okAction, while Cancel and the
 * window's close button clear schemaName and tableName.
 */
package rallevan;

import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.logging.LoggingFunctions;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainSelectDatabaseTableColumnsJTable;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainSelectDatabaseTableJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.FileUtilityFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import renmera.FindDuplicatesProcessObject;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectDatabaseTableDialog extends FindDuplicatesJDialog
{
	/**
	 * Frame whose hostURL and databaseConnector the dialog reads, and whose schemaName and
	 * tableName fields carry the result back to it.
	 */
	private final FindDuplicatesJFrame parentFrame;

	/**
	 * Treats closing the window like Cancel; this only takes effect because the constructor sets
	 * DO_NOTHING_ON_CLOSE, so the window is not hidden before this handler runs.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter
	{
		public void windowClosing(WindowEvent e)
		{ 
			// No table was obviously selected to process ...
			parentFrame.schemaName = "";      
			parentFrame.tableName = "";
			dispose();
		} 
	}

	private final class SelectDatabaseJTableMouseListener extends MouseAdapter
	{
		public void mouseClicked(MouseEvent evt)
		{
			// The first click of a double click has already selected the row, so okAction reads
			// the row that was double-clicked.
			if (evt.getClickCount() == 2)
				// Treat this as if the user had selected the OK button ...
				okAction();
		}
	}

	private final class OkActionListener
	implements
	ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			okAction();
		}
	}

	private final class CancelActionListener
	implements
	ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// No table was obviously selected to process ...
			parentFrame.schemaName = "";
			parentFrame.tableName = "";
			dispose();
		}
	}

	/**
	 * Table names for the current schema; processException sets this back to null so the
	 * constructor can stop before building any of its components.
	 */
	private String m_strarrTables[] = null;

	/**
	 * One row per table holding the name and the row count as text; the count is a cached value, a
	 * queried value cut at any decimal point, or "-1" when no count could be found.
	 */
	private String m_strarrTableData[][] = null;

	private FindDuplicatesPlainSelectDatabaseTableJTable m_jtDatabaseTable;

	private FindDuplicatesPlainSelectDatabaseTableColumnsJTable m_jtTableColumns;

	/**
	 * Kept as a field because setData needs the titles again on every selection change.
	 */
	private String m_strarrTableColumnsTitles[];

	/**
	 * Clearing m_strarrTables is what makes the constructor return early after a failed read
	 * instead of building an empty table.
	 */
	private void processException(Exception e)
	{
		e.printStackTrace();
		m_strarrTables = null;
		LoggingFunctions.showMessage(parentFrame, "Unable to read the database tables.\n\n" + e.getMessage(), "Database Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * The last parameter is the folder holding the row-counts cache file that is read and written
	 * in runProcess.
	 */
	public SelectDatabaseTableDialog(final FindDuplicatesJFrame parent,
			String strCallingModule,
			final String m_strRowCountsFilesFullFolderPath)
	{
		super(parent,
				strCallingModule + " - Select Database Table",
				true);
		parentFrame = parent;
		// No table was obviously selected as of yet ...
		parent.tableName = "";
		setLayout(new BorderLayout());
		// Show database name ...
		JPanel jpDatabase = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jpDatabase.setBorder(BorderFactory.createTitledBorder(""));
		jpDatabase.add(new FindDuplicatesJLabel("Database "));
		FindDuplicatesTextField jtfDatabase = new FindDuplicatesTextField(parent.hostURL, 40);
		jtfDatabase.setEditable(false);
		jpDatabase.add(jtfDatabase);
		// Get list of tables in database
		FindDuplicatesProcessObject processObject = new FindDuplicatesProcessObject()
		{
			@Override
			public void runProcess()
			{
				int iNumberOfTables;
				// Read in last set of row counts
				String[] m_strLastRowCountsLinesStringArray =
					FileUtilityFunctions.readInLastRowCountsFile(parent,
							m_strRowCountsFilesFullFolderPath);
				parent.setCurrentProcessTotal(100);
				parent.setCurrentProcessPhase("Searching For Available Database Tables ...");
				String strLocalSchemaName = TableHashMapFunctions.getLocalSchemaName(parent);
				// Only tables belonging to the local schema are listed, which is why the cache key
				// and every row-count query below use that same schema name.
				m_strarrTables = parent.databaseConnector.getListOfTablesForThisSchemaOnly(strLocalSchemaName);
				// The number of tables found only for this schema is
				// equal to the length of
				// the array ...
				iNumberOfTables = m_strarrTables.length;
				// The progress total is reset from 100 to the table count, so that
				// setCurrentProcessNumber(i + 1) reaches the total on the last table.
				parent.setCurrentProcessTotal(iNumberOfTables);
				m_strarrTableData = new String[iNumberOfTables][2];
				int i;
				// Set once any table needed a query; if every count came from the cache, the file
				// is not rewritten.
				boolean bTouchedDatabaseForRowCount = false;
				for (i = 0; i < iNumberOfTables; i++)
				{
					parent.setCurrentProcessNumber(i + 1);
					String strLast_row_count = "";
					String strExecuteSQL = "";
					if (m_strLastRowCountsLinesStringArray != null)
					{
						// Cache entries are keyed as schema.table with both parts trimmed, e.g.
						// "SALES" and "ORDERS " give "SALES.ORDERS".
						strLast_row_count =
							FileUtilityFunctions.getLastRowCountForTable(m_strLastRowCountsLinesStringArray,
									strLocalSchemaName.trim() + "." + m_strarrTables[i].trim());
						if (strLast_row_count.equals("-1"))
							strLast_row_count = "";
					}
					// Ingres, MySQL, Oracle and PostgreSQL read the count from catalogue
					// statistics, while SQL Server runs a real COUNT(*); if no database type
					// matches, strExecuteSQL stays "".
					if (strLast_row_count.equals(""))
						// We have the data the hard way ...
					{
						bTouchedDatabaseForRowCount = true;
						if (DatabaseUtilityFunctions.isAnIngresDatabase(parent))
							strExecuteSQL =
								"SELECT num_rows FROM iitables WHERE table_name = '" +
								m_strarrTables[i].trim() + "' and table_owner = '" +
								strLocalSchemaName +
								"'";
						else if (DatabaseUtilityFunctions.isASQLServerDatabase(parent))
							strExecuteSQL =
								"SELECT COUNT(*) FROM [" + strLocalSchemaName + "].[" +
								m_strarrTables[i].trim() + "]";
						else if (DatabaseUtilityFunctions.isAMySQLDatabase(parent))
							strExecuteSQL =
								"SELECT table_rows FROM information_schema.tables WHERE table_name = '" +
								m_strarrTables[i].trim() + "' and table_schema = '" +
								strLocalSchemaName +
								"'";
						else if (DatabaseUtilityFunctions.isAnOracleDatabase(parent))
							strExecuteSQL =
								"SELECT num_rows FROM sys.all_tables WHERE table_name = '" +
								m_strarrTables[i].trim() + "' and owner = '" + strLocalSchemaName +
								"'";
						else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parent))
							strExecuteSQL =
								"SELECT t1.reltuples FROM pg_class t1, pg_roles t2 WHERE t1.relname = '" +
								m_strarrTables[i].trim() + "' " +
								"AND t1.relkind = 'r' AND t1.relowner = t2.oid AND t2.rolname = '" +
								strLocalSchemaName + "'";
						strLast_row_count =
							ExecuteSQLRunner.runAdHocSelectReturnRowCount(parent,
									strExecuteSQL);
						// When the query gives no usable count, the row count is recorded as
						// "-1", which the cache treats as no entry.
						if (strLast_row_count == null || strLast_row_count.equals("null"))
							strLast_row_count = "-1";
					}
					// Counts can come back with a fraction (PostgreSQL reltuples is a floating
					// value), so "1234.0" becomes "1234"; "-1" and whole numbers are unchanged.
					if (strLast_row_count.contains("."))
						strLast_row_count =
							strLast_row_count.substring(0,
									strLast_row_count.indexOf("."));
					// The table name is stored untrimmed, and okAction later reads it back from
					// this column.
					m_strarrTableData[i][0] = m_strarrTables[i];
					m_strarrTableData[i][1] = strLast_row_count;
				} 
				// Every row is written back, including "-1" entries, so tables without a count are
				// queried again on the next run.
				if (bTouchedDatabaseForRowCount)
					FileUtilityFunctions.writeOutLastRowCountsFile(parent,
							strLocalSchemaName,
							m_strarrTableData,
							m_strRowCountsFilesFullFolderPath);
			} // End process runner ...
			@Override
			public void handleProcessException(Exception e)
			{
				processException(e);
			}
		};// End anonymous inner-class
		// The checks below read m_strarrTables, so they rely on go() having completed runProcess
		// or the exception handler.
		ProcessInProgressDialog dlg =
			ProcessInProgressDialog.createInstance(parent,
					processObject,
					false, false);
		dlg.go();
		repaint();
		// On a cancel, tableName is already "" from the start of the constructor and the dialog is
		// never shown.
		if (parent.isProcessCancelledByUser())
			return;
		// Null here means processException ran and the error has already been shown.
		if (m_strarrTables == null)
			return;
		if (m_strarrTables.length == 0)
		{
			// No database tables
			LoggingFunctions.showMessage(parent, "There are no tables in this database.", "Database Has No Tables", JOptionPane.INFORMATION_MESSAGE);
			parent.tableName = "";
			return;
		}
		// Created only so that both titled borders can use a label's foreground colour.
		FindDuplicatesJLabel jlLabelFontSetter = new FindDuplicatesJLabel("dummy");
		String[] m_strarrTableTitles = {"Table Name","Rows"};
		m_jtDatabaseTable =
			new FindDuplicatesPlainSelectDatabaseTableJTable(parent,
					m_strarrTableData,
					m_strarrTableTitles,
					"",
					"",
					"");
		m_jtDatabaseTable.setRowSelectionAllowed(true);
		m_jtDatabaseTable.setColumnSelectionAllowed(false);
		// Single selection means okAction and the column listing each work on exactly one row.
		m_jtDatabaseTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_jtDatabaseTable.addMouseListener(new SelectDatabaseJTableMouseListener());
		ListSelectionModel cellSelectionModel = m_jtDatabaseTable.getSelectionModel();
		cellSelectionModel.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				addListSelectionListenerAction(e);
			}
		});
		// Select the first row, if there is one ...
		if (m_jtDatabaseTable.getRowCount() > 0)
			m_jtDatabaseTable.addRowSelectionInterval(0, 0);
		// Column widths are sized only after the data rows are in place.
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(m_jtDatabaseTable);
		JPanel jpEastWestTables = new JPanel(new GridLayout(1, 2));
		FindDuplicatesJScrollPane jspWest = new FindDuplicatesJScrollPane(m_jtDatabaseTable);
		jspWest.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
				"Select Database Table",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,
				new Font(jspWest.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
				jlLabelFontSetter.getForeground()));
		// Now add the second table for the columns in the table ...
		m_strarrTableColumnsTitles = new String[] {"Column Name","Type","Len","Dec"};
		// Starts with a single blank placeholder row; setData replaces it once a table is
		// selected.
		m_jtTableColumns =
			new FindDuplicatesPlainSelectDatabaseTableColumnsJTable(parent,
					new String[][]{{"","",""}},
					m_strarrTableColumnsTitles,
					"",
					"",
					"");
		m_jtTableColumns.setRowSelectionAllowed(true);
		m_jtTableColumns.setColumnSelectionAllowed(false);
		m_jtTableColumns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Widths for Column Name, Type, Len and Dec, in that order.
		m_jtTableColumns.getColumnModel().getColumn(0).setPreferredWidth(100);
		m_jtTableColumns.getColumnModel().getColumn(1).setPreferredWidth(90);
		m_jtTableColumns.getColumnModel().getColumn(2).setPreferredWidth(30);
		m_jtTableColumns.getColumnModel().getColumn(3).setPreferredWidth(30);
		// Initialise the column listing only if the tables
		// are listed by default ...
		if ((m_jtDatabaseTable.getRowCount() > 0) && (m_jtDatabaseTable.getSelectedRow() >= 0))
		{
			// Selecting the first row above fires the selection listener while m_jtTableColumns is
			// still null, so the listener returns early and the first column listing has to be
			// loaded here.
			String strThisTableName =
				m_jtDatabaseTable.getValueAt(m_jtDatabaseTable.getSelectedRow(),
						0).toString();
			String[][] strarrTableColumnNames = getColumnNamesDataForSelectedTable(strThisTableName);
			m_jtTableColumns.setData(strarrTableColumnNames,
					m_strarrTableColumnsTitles);
		}
		jpEastWestTables.add(jspWest);
		FindDuplicatesJScrollPane jspEast = new FindDuplicatesJScrollPane(m_jtTableColumns);
		jspEast.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
				"Table Columns",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,
				new Font(jspEast.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
				jlLabelFontSetter.getForeground()));
		// And finally add the last table ...
		jpEastWestTables.add(jspEast);
		// OK buttons - the enter/return key is synonymous with
		// clicking on the OK button ...
		JPanel jpOkButtons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jpOkButtons.setBorder(BorderFactory.createTitledBorder(""));
		FindDuplicatesUIOKButton jbOk = new FindDuplicatesUIOKButton();
		jbOk.setMnemonic('O');
		jbOk.addActionListener(new OkActionListener());
		jpOkButtons.add(jbOk);
		getRootPane().setDefaultButton(jbOk);
		// Cancel buttons
		FindDuplicatesUICancelButton jbCancel = new FindDuplicatesUICancelButton();
		jbCancel.setMnemonic('C');
		jbCancel.addActionListener(new CancelActionListener());
		jpOkButtons.add(jbCancel);
		// These string keys are the BorderLayout region names, passed through
		// Container.add(String, Component).
		add("North", jpDatabase);
		add("Center", jpEastWestTables);
		add("South", jpOkButtons);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE); // Important,
		// handled in
		// the
		// WindowClosingWindowAdapter
		addWindowListener(new WindowClosingWindowAdapter());
		// A fixed 600 by 600 size, not resizable, centred over the parent once shown.
		this.setSize(600, 600);
		setResizable(false);
		setLocationRelativeTo(parent);
		// Made visible only after every component and listener is in place.
		setVisible(true);
	}

	/**
	 * Copies source columns 1 to 4 of each row into result columns 0 to 3 and skips source column
	 * 0; rows with fewer than five entries leave their trailing cells null. A "0" in the last
	 * copied column is blanked, e.g. {x, "ID", "INTEGER", "4", "0"} becomes {"ID", "INTEGER", "4",
	 * ""}.
	 */
	private String[][] getColumnNamesDataForSelectedTable(String strThisTableName)
	{
		String[][] strarrTempDbColumns =
			parentFrame.databaseConnector.getListOfColumnNamesTypesAndLengthsForTable(parentFrame,
					TableHashMapFunctions.getLocalSchemaName(parentFrame),
					strThisTableName);
		String[][] strarrTableColumnNames = new String[strarrTempDbColumns.length][4];
		for (int i = 0; i < strarrTempDbColumns.length; i++)
		{
			for (int j = 1; ((j < strarrTempDbColumns[i].length) && (j < 5)); j++)
			{
				strarrTableColumnNames[i][j - 1] = strarrTempDbColumns[i][j];
				if ((j == 4) && strarrTableColumnNames[i][j - 1].equals("0"))
					// Show a zero in the last column as blank
					strarrTableColumnNames[i][j - 1] = "";
			} // for ( j = 1 ... )
		} // for ( i = 0 ... )
		return strarrTableColumnNames;
	}

	/**
	 * Assumes a row is selected; the constructor selects the first row. The name is cut at its
	 * first space, e.g. "ORDERS X" becomes "ORDERS". A listed count of "0" is rechecked with a
	 * real COUNT(*), because the listed count may come from the cache or from catalogue
	 * statistics. Counts of "-1" or anything else skip the check.
	 */
	void okAction()
	{
		parentFrame.tableName = m_jtDatabaseTable.getValueAt(m_jtDatabaseTable.getSelectedRow(), 0).toString();
		// Keep only the part of the table name before the first space
		if (parentFrame.tableName.contains(" "))
			parentFrame.tableName = parentFrame.tableName.substring(0, parentFrame.tableName.indexOf(" ")).trim();
		// The listed row count is zero: confirm it with an actual count
		if (m_jtDatabaseTable.getValueAt(m_jtDatabaseTable.getSelectedRow(),
				1).toString().trim().equals("0"))
		{
			String strLocalSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
			// The unquoted schema.table form is used for every database type not matched below,
			// such as Ingres or MySQL.
			String strRowCountSQL =
				"SELECT COUNT(*) FROM " + strLocalSchemaName + "." +
				parentFrame.tableName;
			if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
				strRowCountSQL =
					"SELECT COUNT(*) FROM " + "[" + strLocalSchemaName +
					"].[" + parentFrame.tableName + "]";
			else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
				strRowCountSQL =
					"SELECT COUNT(*) FROM \"" + strLocalSchemaName + "\".\"" +
					parentFrame.tableName + "\"";
			else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
				strRowCountSQL =
					"SELECT COUNT(*) FROM \"" + strLocalSchemaName + "\".\"" +
					parentFrame.tableName + "\"";
			String strRowCount =
				ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame, strRowCountSQL);
			// A null result skips the prompt and the dialog closes with the table chosen.
			if (strRowCount != null && strRowCount.trim().equals("0"))
			{
				// If the answer is not yes, the dialog stays open, but parentFrame.tableName keeps
				// the name already set above.
				int iResponse =
										MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,
												"Table '" +
												parentFrame.tableName +
												 "' contains no rows.\n\nDo you still wish to proceed ?",
										"Table Has No Rows - Proceed ?",
										JOptionPane.YES_NO_OPTION);
				// 0=yes, 1=no
				if (iResponse != 0)
					// Did not say yes ...
					return;
			}
		}
		dispose();
	}

	/**
	 * Reloads the column listing for the newly selected table each time the selection settles.
	 */
	private void addListSelectionListenerAction(ListSelectionEvent e)
	{
		if (e.getValueIsAdjusting())
			// Ignore the intermediate events of a selection change
			return;
		if (m_jtDatabaseTable.getSelectedRow() < 0)
			return;
		// Null only while the constructor is still running, when the first row is selected before
		// the columns table exists.
		if (m_jtTableColumns == null)
			return;
		if ((m_jtDatabaseTable.getRowCount() > 0) && (m_jtDatabaseTable.getSelectedRow() >= 0))
		{
			String strThisTableName =
				m_jtDatabaseTable.getValueAt(m_jtDatabaseTable.getSelectedRow(),
						0).toString();
			String[][] strarrTableColumnNames = getColumnNamesDataForSelectedTable(strThisTableName);
			m_jtTableColumns.setData(strarrTableColumnNames,
					m_strarrTableColumnsTitles);
		}
	}
}
