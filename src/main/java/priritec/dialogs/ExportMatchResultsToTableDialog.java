/*
 * Builds a dialog that copies duplicate-match results into a new table in the local schema, with
 * separate SQL for Ingres, MySQL, SQL Server, Oracle and PostgreSQL. The constructor lays out a
 * table name field, one checkbox per column and three mutually exclusive row scopes, then shows
 * the dialog. Pressing Export checks the input, then runs a process object under a progress
 * dialog. That process first creates an empty target table shaped like the source table, then
 * issues one INSERT per exported row. The checkbox array, radio buttons, name field and
 * returnSQLString are shared between the listener and that process object, and returnSQLString
 * carries any error text back so it can be reported after the progress dialog finishes. Cancel and
 * closing the window both clear the static table name and release database resources before
 * disposing the dialog.
 */
package priritec.dialogs;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.buttons.FindDuplicatesUIExportToTableButton;

import rallevan.ProcessInProgressDialog;

import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

class ExportMatchResultsToTableDialog extends FindDuplicatesJDialog
{
    /**
     * Static, so its value is shared by every instance and can be read through getTableName
     * without holding a dialog; the constructor, Cancel and window closing each reset it to the
     * empty string.
     */
    private static String tableName = "";
    /**
     * Schema of the frame's local connection, read once at construction and used only by the
     * existing-table check; the export process reads the schema name again on its own when it
     * builds SQL.
     */
    private final String localSchemaName;
    /**
     * Holds the target table name; every use trims its text, so leading and trailing spaces are
     * dropped in the SQL and in the blank, source-name and existence checks.
     */
    private final FindDuplicatesTextField tableNameTextField = new FindDuplicatesTextField(
        "ExportTableName",30);
    
    /**
     * One checkbox per data preview column, indexed by column position; the export loops index it
     * with match results table column positions, so both tables are expected to have the same
     * column count and order.
     */
    private final FindDuplicatesCheckBox[] checkBoxArrays;
    /**
     * An empty string means success; it is set to the runner's error text after each statement, or
     * to the exception text when the process throws, and the listener reads it after the progress
     * dialog returns to choose between the error and success messages.
     */
    private String returnSQLString;
    /**
     * Kept as fields because the export process reads them to pick the row scope; the third choice
     * is local because the export treats it as the fallback when neither of these is selected.
     */
    private final FindDuplicatesJRadioButton selectedMatchResultsOnlyRadioButton,
        filteredMatchResultsOnlyRadioButton;
    /**
     * Source of column names, row selection state, the rows currently in the table and the
     * unfiltered result array read during export.
     */
    private final MatchResultsPanel matchResultsPanel;
    private final FindDuplicatesJFrame parentFrame;
    /**
     * Source of the data preview table, whose column count, names, unsupported-type flags and
     * column type strings decide the checkboxes and which values get quoted.
     */
    private final FindDuplicatesUI findDuplicatesUI;
    
    /**
     * Builds the layout, sets each checkbox's starting state, wires the buttons and the close
     * handler, sizes the dialog to half the main UI and only then makes it visible, so every final
     * field is assigned before the dialog appears.
     */
    public ExportMatchResultsToTableDialog(final FindDuplicatesJFrame newParentFrame,
        final FindDuplicatesUI newFindDuplicatesUI,
        final MatchResultsPanel newMatchResultsPanel)
    {
        super(newParentFrame,"Export Match Results To Table",true);
        
        // Clears the shared static name at the start of each new dialog, so a value left by an
        // earlier instance is not seen through getTableName.
        setTableName("");

        this.parentFrame = newParentFrame;
        this.findDuplicatesUI = newFindDuplicatesUI;
        this.matchResultsPanel = newMatchResultsPanel;

        this.localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);

        setLayout(new BorderLayout());
        
        // Never added to the layout; it only supplies the bold label foreground colour used for
        // the north panel's title border.
        final FindDuplicatesBoldJLabel labelForBorderTitleFont = new FindDuplicatesBoldJLabel("dummy");
        
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        
        // tables
        final JPanel northPanel = new JPanel(new GridBagLayout());
        // The title font keeps the panel's font family but is bold and sized from the system label
        // font size; for example, a label size of 12 gives a 12 point bold title.
        northPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
            "Export Match Results To Table",TitledBorder.LEFT,TitledBorder.TOP,
            new Font(northPanel.getFont().getFontName(),Font.BOLD,SystemPreferences.getLabelFontSize()),
            labelForBorderTitleFont.getForeground()));
        
        northPanel.add(tableNameTextField,gridBagConstraints);
         
        // Setting a preferred size overrides the width the 30-column setting would give, and
        // GridBagLayout lays the field out at 400 by 25 when there is room.
        tableNameTextField.setPreferredSize(new Dimension(400,25));
        tableNameTextField.setToolTipText("Enter the name of the table to export the match results to.");

        northPanel.add(tableNameTextField,gridBagConstraints);
        
        gridBagConstraints.gridx++;
        
        // center panel
        final JPanel centerPanel = new JPanel(new GridLayout(1,2));
        
        final JPanel centerPanelLeft = new JPanel(new BorderLayout());
        final JPanel centerPanelRight = new JPanel(new GridLayout(2,1));

        centerPanel.add(centerPanelLeft);
        centerPanel.add(centerPanelRight);
        centerPanelLeft.setBorder(BorderFactory.createTitledBorder(""));
        
        final JPanel centerPanelLeftNorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanelLeftNorthPanel.add(new FindDuplicatesBoldJLabel("Select Columns To Export"));
        centerPanelLeft.add("North",centerPanelLeftNorthPanel);
        
        final JPanel centerPanelLeftCenterPanel = new JPanel();
        // Checkboxes stack vertically in a scroll pane, so tables with many columns still fit in
        // the half-size dialog.
        centerPanelLeftCenterPanel.setLayout(new BoxLayout(centerPanelLeftCenterPanel,BoxLayout.Y_AXIS));
        final JScrollPane centerPanelLeftCenterPanelScollPane = new JScrollPane(centerPanelLeftCenterPanel);
        centerPanelLeft.add("Center",centerPanelLeftCenterPanelScollPane);
        centerPanelLeftCenterPanelScollPane.setBorder(BorderFactory.createTitledBorder(""));
        
        // Sized from the data preview table rather than the match results table, which is why the
        // later loops over match results columns need both tables to have the same width.
        this.checkBoxArrays = new FindDuplicatesCheckBox[newFindDuplicatesUI.dataPreviewJTable.getColumnCount()];
        
        // For each column the box starts checked unless its type is flagged unsupported. Column 0
        // is then forced on and locked. After that, the row id column of the current database is
        // forced off and locked. Because the row id test runs after the column 0 rule, it has the
        // final say for column 0 as well.
        for (int i=0;i < checkBoxArrays.length;i++)
        {
            checkBoxArrays[i] = new FindDuplicatesCheckBox(newFindDuplicatesUI.dataPreviewJTable.getColumnName(i),true);
            checkBoxArrays[i].setBackground(centerPanelLeftCenterPanel.getBackground());
            centerPanelLeftCenterPanel.add(checkBoxArrays[i]);
            
            // Example: if the preview flags column 3's type as unsupported, its box starts
            // unchecked but stays enabled, so the user can still tick it.
            checkBoxArrays[i].setSelected(!newFindDuplicatesUI.isUnSupportedColumnTypes[i]);
            
            // the first column is always exported
            if (i == 0)
            {
                checkBoxArrays[i].setSelected(true);
                checkBoxArrays[i].setEnabled(false);
            }
            
            // row id columns are not exported
            if (DatabaseUtilityFunctions.isAnIngresDatabase(newParentFrame))
            {
                if (newMatchResultsPanel.matchResultsJTable.getColumnName(i).equals("TID"))
                {
                    checkBoxArrays[i].setSelected(false);
                    checkBoxArrays[i].setEnabled(false);
                }
            }
            
            else if (DatabaseUtilityFunctions.isAnOracleDatabase(newParentFrame))
            {
                if (newMatchResultsPanel.matchResultsJTable.getColumnName(i).equals("ORACLE_ROWID"))
                {
                    checkBoxArrays[i].setSelected(false);
                    checkBoxArrays[i].setEnabled(false);
                }
            }

            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(newParentFrame))
            {
                if (newMatchResultsPanel.matchResultsJTable.getColumnName(i).equals("CTID"))
                {
                    checkBoxArrays[i].setSelected(false);
                    checkBoxArrays[i].setEnabled(false);
                }
            }
        }

        // Four grid rows hold the three radio buttons, leaving the last row empty.
        final JPanel centerPanelRightNorth = new JPanel(new GridLayout(4,1));
        centerPanelRightNorth.setBorder(BorderFactory.createTitledBorder(""));
        
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        selectedMatchResultsOnlyRadioButton = new FindDuplicatesJRadioButton(
            "Selected Rows/Columns Only",false);

        centerPanelRightNorth.add(selectedMatchResultsOnlyRadioButton,gridBagConstraints);

        centerPanelRight.add(centerPanelRightNorth);

        // When no columns are selected in the match results table, the selected-only scope cannot
        // be chosen, leaving Filtered and All; the test uses the selected column count, not the
        // selected row count.
        if (newMatchResultsPanel.matchResultsJTable.getSelectedColumnCount() == 0)
        {
            selectedMatchResultsOnlyRadioButton.setEnabled(false);
        }
        
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        filteredMatchResultsOnlyRadioButton = new FindDuplicatesJRadioButton(
            "Filtered Results Only",false);

        centerPanelRightNorth.add(filteredMatchResultsOnlyRadioButton,gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        // The default scope, starting selected; the export runs this scope whenever neither of the
        // other two buttons is selected.
        final FindDuplicatesJRadioButton allMatchResultsOnlyRadioButton = new FindDuplicatesJRadioButton(
            "All Results",true);

        centerPanelRightNorth.add(allMatchResultsOnlyRadioButton,gridBagConstraints);

        // Grouping the three buttons means selecting one clears the others, so only one scope can
        // be selected at a time.
        final ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(selectedMatchResultsOnlyRadioButton);
        buttonGroup.add(filteredMatchResultsOnlyRadioButton);
        buttonGroup.add(allMatchResultsOnlyRadioButton);


        // Bordered panel with no children, filling the lower half of the right side.
        final JPanel centerPanelRightSouth = new JPanel (new GridBagLayout());
        centerPanelRightSouth.setBorder(BorderFactory.createTitledBorder(""));

        centerPanelRight.add(centerPanelRightSouth);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridx++;
        
        // export and cancel buttons
        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));
        
        // Export runs ExportToTableActionListener; as the root pane's default button it also fires
        // when Enter is pressed in the dialog.
        final FindDuplicatesUIExportToTableButton exportButton = new FindDuplicatesUIExportToTableButton();
        exportButton.setMnemonic('E');
        exportButton.addActionListener(new ExportToTableActionListener());
        southPanel.add(exportButton);
        
        this.getRootPane().setDefaultButton(exportButton);

        // Cancel clears the static table name and disposes the dialog through disposeRoutine.
        final FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(new CancelActionListener());
        southPanel.add(cancelButton);

        add("North",northPanel);
        add("Center",centerPanel);
        add("South",southPanel);
        
        // Pressing the close box does nothing on its own; WindowClosingWindowAdapter then runs the
        // same cleanup as Cancel, so the two ways of leaving end the same way.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());
        // Half the main UI's size, centred over it; a 1200 by 800 main window gives a 600 by 400
        // dialog.
        setSize(newFindDuplicatesUI.getWidth() / 2, newFindDuplicatesUI.getHeight() / 2);
        setLocationRelativeTo(newFindDuplicatesUI);
        
        // Shown last, after every component and listener is in place.
        setVisible(true);
    }

    /**
     * Fetches the table names in the local schema for the current database type and compares each
     * with the given name ignoring case, so "Results" matches an existing "RESULTS". The schema
     * name is upper-cased for Ingres, SQL Server, MySQL and Oracle and passed unchanged for
     * PostgreSQL. For any other database type no list is fetched and the method returns false.
     */
    boolean isDoesTableNameExist(final String newExportTableName)
    {
        String tablesAlreadyPresent[] = null;
        
        if (DatabaseUtilityFunctions.isAnIngresDatabase(this.parentFrame))
        {
            tablesAlreadyPresent = this.parentFrame.databaseConnector.getListOfTables(
                this.localSchemaName.toUpperCase());
        }
        else if (DatabaseUtilityFunctions.isASQLServerDatabase(this.parentFrame))
        {
            tablesAlreadyPresent = this.parentFrame.databaseConnector.getListOfTables(
                this.localSchemaName.toUpperCase());
        }
        else if (DatabaseUtilityFunctions.isAMySQLDatabase(this.parentFrame))
        {
            tablesAlreadyPresent = this.parentFrame.databaseConnector.getListOfTables(
                this.localSchemaName.toUpperCase());
        }
        else if (DatabaseUtilityFunctions.isAnOracleDatabase(this.parentFrame))
        {
            tablesAlreadyPresent = this.parentFrame.databaseConnector.getListOfTables(
                this.localSchemaName.toUpperCase());
        }
        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(this.parentFrame))
        {
            tablesAlreadyPresent = this.parentFrame.databaseConnector.getListOfTables(
                this.localSchemaName);
        }

        // The null test in the loop condition makes a missing list behave like an empty one, so
        // the result is then false.
        for (int i=0;((tablesAlreadyPresent != null) && (i < tablesAlreadyPresent.length));i++)
        {
            if (newExportTableName.equalsIgnoreCase(tablesAlreadyPresent[i]))
            {
                return(true);
            }
        }
        
        return(false);
    }
    
    /**
     * Shared by Cancel and window closing: releases the table search's database resources first,
     * then disposes the dialog.
     */
    private void disposeRoutine()
    {
        ExecuteDatabaseTableSearch.closeDatabaseResources();
        dispose();
    }

    /**
     * Checks the request in a fixed order and returns at the first failure after showing a
     * message: a non-blank name, at least one checked column, a name that differs from the source
     * file name, and a name not already in the schema. Only when all four pass does it build the
     * export process, run it under a progress dialog and report the outcome.
     */
    private class ExportToTableActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Releases resources held by an earlier table search before any checks or statements
            // run on the connection.
            ExecuteDatabaseTableSearch.closeDatabaseResources();

            // A name made only of spaces trims to empty and is rejected here.
            if (tableNameTextField.getText().trim().equals(""))
            {
                MessageLogger.showMessage(parentFrame,"Please select a table to "+
                    "export to.\n\n","Export Table Name Required",1);
                return;
            }
            
            // Column 0 is normally checked and locked by the constructor, so this scan usually
            // stops at index 0; it still rejects the case where every box ends up unchecked.
            boolean isAtLeastOneColumnCheckBoxSelected = false;
            
            for (int i=0;i < checkBoxArrays.length;i++)
            {
                if (checkBoxArrays[i].isSelected())
                {
                    isAtLeastOneColumnCheckBoxSelected = true;
                    break;
                }
            }
            
            if (!isAtLeastOneColumnCheckBoxSelected)
            {
                MessageLogger.showMessage(parentFrame,"At least one "+
                    "column must be checked.\n\n","Select At Least One Column",
                    1);
                return;                
            }
            
            // Both sides are trimmed and upper-cased, so "customers" and "CUSTOMERS " both clash
            // with a source file named Customers.
            if (tableNameTextField.getText().trim().toUpperCase().equals(
                parentFrame.getFileName().trim().toUpperCase()))
            {
                MessageLogger.showMessage(parentFrame,"The export table cannot be the "+
                    "same as the source table.\n\n","Export Table / Source Table Conflict ",
                    1);
                return;
            }
            
            // Queries the schema's table list, so each Export click that gets this far costs a
            // database round trip.
            if (isDoesTableNameExist(tableNameTextField.getText().trim()))
            {
                MessageLogger.showMessage(parentFrame,"The export table '"+
                    tableNameTextField.getText().trim()+"' already exists.\n\n"+
                    "Please choose another name.","Export Table Exists",
                    1);
                return;
            }

            // Runs under ProcessInProgressDialog; its runProcess writes returnSQLString, and the
            // listener reads that value after go returns.
            final FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
            {
                public void runProcess()
                {
                    // Phase text shown by the progress display while the export runs.
                    parentFrame.setCurrentProcessPhase("Exporting Data To Table ...");

                    String sql = "";

                    // Read again here instead of reusing localSchemaName; both come from the same
                    // helper call on the frame.
                    String schemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);

                    // add the 'Dummy' column here
                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                    {
                        // The first step creates the target table empty: CREATE TABLE AS SELECT
                        // over the source with WHERE 0=1 copies the checked columns' types but no
                        // rows. Column 0 is replaced by the literal 'DummyCol' named RECORD_NO,
                        // giving a character column that later receives column 0's values. With
                        // columns ID, NAME and CITY all checked this gives CREATE TABLE s.t AS
                        // SELECT 'DummyCol' RECORD_NO, NAME, CITY FROM s.src WHERE 0=1.
                        sql = "CREATE TABLE "+schemaName+"."+tableNameTextField.getText().trim()+" AS SELECT ";
                        
                        for (int i = 0;i < matchResultsPanel.matchResultsJTable.getColumnCount();i++)
                        {
                            if (checkBoxArrays[i].isSelected())
                            {
                                // put a dummy column at the start.
                                if (i == 0)
                                {
                                    sql += "'DummyCol' RECORD_NO"; 
                                }
                                
                                // row id columns are not exported
                                else if (!matchResultsPanel.matchResultsJTable.getColumnName(i).equals("TID"))
                                {
                                    sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(i);
                                }
                            }
                        }
                        
                        sql += " FROM ";
                        sql +=  schemaName + "." + parentFrame.tableName;
                        sql += " WHERE 0=1";
                    }
                    else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                    {
                        // Same form as the Ingres statement, but no row id name is filtered out
                        // for MySQL.
                        sql = "CREATE TABLE "+schemaName+"."+tableNameTextField.getText().trim()+" AS SELECT ";
                        
                        for (int i = 0;i < matchResultsPanel.matchResultsJTable.getColumnCount();i++)
                        {
                            if (checkBoxArrays[i].isSelected())
                            {
                                // put a dummy column at the start.
                                if (i == 0)
                                {
                                    sql += "'DummyCol' RECORD_NO"; 
                                }
                                
                                else
                                {
                                    sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(i);
                                }
                            }
                        }
                        
                        sql += " FROM ";
                        sql +=  schemaName + "." + parentFrame.tableName;
                        sql += " WHERE 0=1";
                    }
                    else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                    {
                        // SQL Server uses SELECT INTO with bracketed names; the star copies every
                        // source column after RECORD_NO whatever the checkboxes say, and WHERE 0=1
                        // keeps the new table empty.
                        sql = "SELECT 'DummyCol' RECORD_NO, * INTO ["+schemaName+"].["+tableNameTextField.getText().trim()+"]";

                        sql += " FROM ";
                        sql += "["+ schemaName + "].[" + parentFrame.tableName + "]";
                        sql += " WHERE 0=1";
                    }
                    else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                    {
                        // Oracle wraps the schema and table names in double quotes, which makes
                        // them case-sensitive, while the selected column names stay unquoted.
                        sql = "CREATE TABLE "+"\""+schemaName+"\".\""+tableNameTextField.getText().trim()+"\""+" AS SELECT ";

                        for (int i = 0;i < matchResultsPanel.matchResultsJTable.getColumnCount();i++)
                        {
                            if (checkBoxArrays[i].isSelected())
                            {
                                // put a dummy column at the start.
                                if (i == 0)
                                {
                                    sql += "'DummyCol' RECORD_NO"; 
                                }
                                
                                // row id columns are not exported
                                else if (!matchResultsPanel.matchResultsJTable.getColumnName(i).equals("ORACLE_ROWID"))
                                {
                                    sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(i);
                                }
                            }
                        }
                        
                        sql += " FROM ";
                        sql += "\""+ schemaName + "\".\"" + parentFrame.tableName+"\"";
                        sql += " WHERE 0=1";
                    }
                    else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                    {
                        // PostgreSQL uses double-quoted schema and table names like Oracle, and
                        // drops CTID from the column list.
                        sql = "CREATE TABLE ";
                        sql += "\""+ schemaName + "\".\"";
                        sql += tableNameTextField.getText().trim();
                        sql += "\"";
                        sql += " AS SELECT ";
                        
                        for (int i = 0;i < matchResultsPanel.matchResultsJTable.getColumnCount();i++)
                        {
                            if (checkBoxArrays[i].isSelected())
                            {
                                // put a dummy column at the start.
                                if (i == 0)
                                {
                                    sql += "'DummyCol' RECORD_NO"; 
                                }
                                
                                // row id columns are not exported
                                else if (!matchResultsPanel.matchResultsJTable.getColumnName(i).equals("CTID"))
                                {
                                    sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(i);
                                }
                            }
                        }
                        
                        sql += " FROM ";
                        sql +=  "\""+ schemaName + "\".\"" + parentFrame.tableName+"\"";
                        sql += " WHERE 0=1";
                    }

                    // Runs the CREATE statement; an empty returned string means success and
                    // anything else is the error text.
                    returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(
                        parentFrame,sql);

                    // If the create fails, a message naming the table is shown and runProcess
                    // returns before inserting any rows.
                    if (!returnSQLString.equals(""))
                    {
                        MessageLogger.showMessage(parentFrame,"An Error Occurred Creating "+
                                "Table '"+tableNameTextField.getText().trim()+
                                "' :\n\n"+returnSQLString,"An Error Occurred",
                                1);

                        return;
                    }

                    // Selected scope: walks every row of the match results table but inserts only
                    // rows selected there, with the columns checked in the dialog.
                    if (selectedMatchResultsOnlyRadioButton.isSelected())
                    {
                        // The total is the full row count and the counter moves on skipped rows
                        // too, so it reaches the total even when only a few rows are selected.
                        parentFrame.setCurrentProcessTotal(matchResultsPanel.matchResultsJTable.getRowCount());

                        for (int i = 0; i < matchResultsPanel.matchResultsJTable.getRowCount();i++)
                        {
                            // update the progress counter
                            parentFrame.setCurrentProcessNumber(i+1);

                            sql = "";

                            // Rows whose first cell is empty are never inserted in any scope.
                            if (matchResultsPanel.matchResultsJTable.getValueAt(i,0).toString().equals(""))
                            {
                                continue;
                            }

                            if (!(matchResultsPanel.matchResultsJTable.isRowSelected(i)))
                            {
                                continue;
                            }

                            // Each database gets the same name quoting as its CREATE statement, so
                            // the INSERT targets the table just created.
                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+schemaName+"."+
                                    tableNameTextField.getText().trim()+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+schemaName+"."+
                                    tableNameTextField.getText().trim()+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                            {
                                sql = "INSERT INTO ["+schemaName+"].["+
                                    tableNameTextField.getText().trim()+"] ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+"\""+schemaName+"\".\""+
                                    tableNameTextField.getText().trim()+"\""+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                            {
                                sql = "INSERT INTO ";
                                sql += "\""+ schemaName + "\".\"";
                                sql += tableNameTextField.getText().trim();
                                sql += "\"";
                                sql += " ( ";
                            }

                            // output fields
                            for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount();j++)
                            {
                                if (!(checkBoxArrays[j].isSelected() && matchResultsPanel.matchResultsJTable.isRowSelected(i)))
                                {
                                    continue;
                                }

                                if (j == 0)
                                {
                                    sql += "RECORD_NO"; 
                                }

                                else if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).equals("TID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                {
                                    sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                }
                                else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                {
                                    sql += ", [" + matchResultsPanel.matchResultsJTable.getColumnName(j)+"]";
                                }
                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).equals("ORACLE_ROWID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).equals("CTID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                            }

                            sql += " ) VALUES ( ";

                            // field values for the current row
                            for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount();j++)
                            {
                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("TID"))
                                    {
                                        continue;
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("ORACLE_ROWID"))
                                    {
                                        continue;
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("CTID"))
                                    {
                                        continue;
                                    }
                                }

                                if (!checkBoxArrays[j].isSelected())
                                {
                                    continue;
                                }

                                if (!(matchResultsPanel.matchResultsJTable.isRowSelected(i)))
                                {
                                    continue;
                                }

                                // The test compares the cell's text, so only the exact string
                                // <null> becomes the SQL NULL keyword; an empty cell is written as
                                // an empty value.
                                if (matchResultsPanel.matchResultsJTable.getValueAt(i,j).toString().equals("<null>"))
                                {
                                    sql += "NULL";
                                }
                                else
                                {
                                    // Column 0 is always quoted because it fills RECORD_NO, which
                                    // was created from a character literal; a column with any type
                                    // string other than STRING or DATE, such as a value of 42,
                                    // goes in without quotes.
                                    if (j == 0 || findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("STRING") ||
                                        findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("DATE"))

                                        sql += "'";

                                    sql += BossCatStrings.replace(
                                        matchResultsPanel.matchResultsJTable.getValueAt(i,j).toString(),
                                        "'", "''");

                                    if (j == 0 || findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("STRING") ||
                                        findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("DATE"))

                                        sql += "'";
                                }

                                // A separator follows every value except one at the last column
                                // index; if the last column is skipped, the separator from the
                                // previous value is left at the end and removed below.
                                if (j < matchResultsPanel.matchResultsJTable.getColumnCount() - 1)
                                {
                                    sql += ", ";
                                }
                            }

                            // cleanup and strip out a trailing comma
                            if (sql.endsWith(", "))
                            {
                                // Example with four columns where column 3 is unchecked: the
                                // values for columns 0, 1 and 2 each add ", ", so the text ends in
                                // ", " and those two characters are removed before " )" closes the
                                // list.
                                sql = sql.substring(0,sql.length() - 2);
                            }

                            sql += " )";

                            returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(
                                parentFrame,sql);

                            // The first failed INSERT ends the whole process; returnSQLString
                            // keeps its error text for the report that follows the progress
                            // dialog.
                            if (!returnSQLString.equals(""))
                            {
                                return;
                            }
                        }
                    }

                    else if (filteredMatchResultsOnlyRadioButton.isSelected())
                    {
                        // Filtered scope: inserts every row currently in the match results table,
                        // selected or not, using the checked columns; the progress total is that
                        // table's row count.
                        parentFrame.setCurrentProcessTotal(matchResultsPanel.matchResultsJTable.getRowCount());
                        
                        for (int i = 0; i < matchResultsPanel.matchResultsJTable.getRowCount();i++)
                        {
                            parentFrame.setCurrentProcessNumber(i+1);
                             
                            sql = "";
                             
                            // As in the selected scope, rows with an empty first cell are skipped
                            // but still count toward progress.
                            if (matchResultsPanel.matchResultsJTable.getValueAt(i,0).toString().equals(""))
                            {
                                continue;
                            }
                             
                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+schemaName+"."+tableNameTextField.getText().trim()+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+schemaName+"."+tableNameTextField.getText().trim()+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                            {
                                sql = "INSERT INTO ["+schemaName+"].["+tableNameTextField.getText().trim()+"] ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+"\""+schemaName+"\".\""+tableNameTextField.getText().trim()+"\""+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                            {
                                sql = "INSERT INTO ";
                                sql += "\""+ schemaName + "\".\"";
                                sql += tableNameTextField.getText().trim();
                                sql += "\"";
                                sql += " ( ";
                            }

                            // output fields
                            for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount();j++)
                            {                                
                                // Unlike the selected scope, this column list has no row selection
                                // test, only the checkbox test.
                                if (!checkBoxArrays[j].isSelected())
                                {
                                    continue;
                                }

                                if (j == 0)
                                {
                                    sql += "RECORD_NO"; 
                                }

                                else if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).
                                        equals("TID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                {
                                    sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                }
                                else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                {
                                    sql += ", [" + matchResultsPanel.matchResultsJTable.getColumnName(j)+"]";
                                }
                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).
                                        equals("ORACLE_ROWID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).
                                        equals("CTID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                            }

                            sql += " ) VALUES ( ";

                            // field values for the current row
                            for (int j = 0; j < matchResultsPanel.matchResultsJTable.getColumnCount();j++)
                            {
                                // Same value rules as the selected scope: row ids skipped, <null>
                                // becomes NULL, quotes doubled, and column 0, STRING and DATE
                                // values quoted.
                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("TID"))
                                    {
                                        continue;
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("ORACLE_ROWID"))
                                    {
                                        continue;
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("CTID"))
                                    {
                                        continue;
                                    }
                                }

                                if (!checkBoxArrays[j].isSelected())
                                {
                                    continue;
                                }

                                if (matchResultsPanel.matchResultsJTable.getValueAt(i,j).toString().equals("<null>"))
                                {
                                    sql += "NULL";
                                }
                                else
                                {
                                    if (j == 0 || findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("STRING") ||
                                        findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("DATE"))

                                        sql += "'";

                                    sql += BossCatStrings.replace(
                                        matchResultsPanel.matchResultsJTable.getValueAt(i,j).toString(),
                                        "'", "''");

                                    if (j == 0 || findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("STRING") ||
                                        findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("DATE"))

                                        sql += "'";
                                }

                                if (j < matchResultsPanel.matchResultsJTable.getColumnCount() - 1)
                                {
                                    sql += ", ";
                                }
                            }

                            // cleanup and strip out a trailing comma
                            if (sql.endsWith(", "))
                            {
                                sql = sql.substring(0,sql.length() - 2);
                            }

                            sql += " )";

                            returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(
                                parentFrame,sql);
                            
                            if (!returnSQLString.equals(""))
                            {
                                // A failed INSERT ends the loop, and returnSQLString keeps its
                                // error for the report after the progress dialog.
                                break;
                            }
                        }
                    }

                    else
                    {
                        // All scope reads rows from the panel's unFilteredMatchResultsArrays
                        // instead of the table. Column names and row id tests still come from the
                        // match results table by position, so each array row must line up with the
                        // table's columns and the checkbox array.
                        parentFrame.setCurrentProcessTotal(matchResultsPanel.unFilteredMatchResultsArrays.length);
                        
                        for (int i = 0; i < matchResultsPanel.unFilteredMatchResultsArrays.length;i++)
                        {
                            parentFrame.setCurrentProcessNumber(i+1);
                             
                            sql = "";
                             
                            // Array rows with an empty first element are skipped, matching the
                            // empty first cell rule of the other scopes.
                            if (matchResultsPanel.unFilteredMatchResultsArrays[i][0].equals(""))
                            {
                                continue;
                            }
                             
                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+schemaName+"."+tableNameTextField.getText().trim()+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+schemaName+"."+tableNameTextField.getText().trim()+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                            {
                                sql = "INSERT INTO ["+schemaName+"].["+tableNameTextField.getText().trim()+"] ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                            {
                                sql = "INSERT INTO "+"\""+schemaName+"\".\""+tableNameTextField.getText().trim()+"\""+" ( ";
                            }
                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                            {
                                sql = "INSERT INTO ";
                                sql += "\""+ schemaName + "\".\"";
                                sql += tableNameTextField.getText().trim();
                                sql += "\"";
                                sql += " ( ";
                            }

                            
                            // output fields
                            for (int j = 0; j < matchResultsPanel.unFilteredMatchResultsArrays[i].length;j++)
                            {
                                // Loops use the array row's own length; the checkbox array is
                                // indexed by the same position, so a row longer than the checkbox
                                // array would run past its end.
                                if (!checkBoxArrays[j].isSelected())
                                {
                                    continue;
                                }

                                if (j == 0)
                                {
                                    sql += "RECORD_NO"; 
                                }

                                else if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).
                                        equals("TID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                {
                                    sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                }
                                else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                {
                                    sql += ", [" + matchResultsPanel.matchResultsJTable.getColumnName(j)+"]";
                                }
                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).
                                        equals("ORACLE_ROWID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (!matchResultsPanel.matchResultsJTable.getColumnName(j).
                                        equals("CTID"))
                                    {
                                        sql += ", " + matchResultsPanel.matchResultsJTable.getColumnName(j);
                                    }
                                }
                            }

                            sql += " ) VALUES ( ";

                            // field values for the current row
                            for (int j = 0; j < matchResultsPanel.unFilteredMatchResultsArrays[i].length;j++)
                            {
                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("TID"))
                                    {
                                        continue;
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("ORACLE_ROWID"))
                                    {
                                        continue;
                                    }
                                }
                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                {
                                    // row id columns are not exported
                                    if (matchResultsPanel.matchResultsJTable.getColumnName(j).equals("CTID"))
                                    {
                                        continue;
                                    }
                                }

                                if (!checkBoxArrays[j].isSelected())
                                {
                                    continue;
                                }

                                // Array elements are already strings, so they are compared and
                                // quoted directly without toString.
                                if (matchResultsPanel.unFilteredMatchResultsArrays[i][j].
                                    equals("<null>"))
                                {
                                    sql += "NULL";
                                }
                                else
                                {
                                    if (j == 0 || findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("STRING") ||
                                        findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("DATE"))

                                        sql += "'";

                                    sql += BossCatStrings.replace(
                                        matchResultsPanel.unFilteredMatchResultsArrays[i][j],"'", "''");

                                    if (j == 0 || findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("STRING") ||
                                        findDuplicatesUI.dataPreviewJTable.columnTypeForTableColumn[j].
                                        equals("DATE"))

                                        sql += "'";
                                }

                                // The separator rule uses the array row's length instead of the
                                // table's column count, giving the same result when the two match.
                                if (j < matchResultsPanel.unFilteredMatchResultsArrays[i].length - 1)
                                {
                                    sql += ", ";
                                }
                            }

                            // cleanup and strip out a trailing comma
                            if (sql.endsWith(", "))
                            {
                                sql = sql.substring(0,sql.length() - 2);
                            }

                            sql += " )";

                            returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(
                                parentFrame,sql);

                            if (!returnSQLString.equals(""))
                            {
                                // A failed INSERT stops the loop; returnSQLString holds the error
                                // for the listener to show.
                                break;
                            }
                        }
                    }
                }
                
                // Called when runProcess throws; it stores the exception text so the listener
                // reports it like a failed statement.
                public void handleProcessException(Exception e)
                {
                    processException(e);
                }
                
                private void processException(Exception e)
                {
                    // Prints the stack trace, then stores the exception's string form, the class
                    // name followed by its message, so the value is non-empty and counts as an
                    // error.
                    e.printStackTrace();
                    returnSQLString = String.valueOf(e);
                }
            };
            
            // The code after go reads returnSQLString at once, so it expects the process to have
            // finished by the time go returns; the two flags are interpreted by
            // ProcessInProgressDialog.
            ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(
                parentFrame,findDuplicatesProcessObject,true,false);

            processInProgressDialog.go();

            // Releases database resources after the export ends, whether it succeeded or failed.
            ExecuteDatabaseTableSearch.closeDatabaseResources();

            // Any non-empty text, from a failed statement or an exception, shows the error;
            // otherwise a timed success message appears. The dialog stays open in both cases, so
            // the user can export again under another name.
            if (!returnSQLString.equals(""))
            {
                MessageLogger.showMessage(parentFrame,"An Error Occurred "+
                    ":\n\n"+returnSQLString,"An Error Occurred",
                    1);
            }
            else
            {
                MessageLogger.showTimedMessage(parentFrame,"Table exported successfully.",
                    "Table Exported Successfully");
            }
        }
    }
    
    /**
     * Cancel path: clears the shared table name, then releases resources and disposes through
     * disposeRoutine.
     */
    private class CancelActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            setTableName("");
            disposeRoutine();
        }
    }
    
    private class WindowClosingWindowAdapter extends WindowAdapter
    {
        /**
         * Runs because the default close operation does nothing; it applies the same cleanup as
         * Cancel.
         */
        public void windowClosing(WindowEvent e)
        {
            setTableName("");  
            disposeRoutine();
        }
    }

    /**
     * The only writer of the static field; within this class it is called only with the empty
     * string.
     */
    private static void setTableName(final String newTableName)
    {
        tableName = newTableName;
    }

    /**
     * Returns the static name shared by all instances, readable after the dialog has been
     * disposed.
     */
    public static String getTableName()
    {
        return(tableName);
    }
}
