package priritec.dialogs;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.filefilters.LenientFileFilter;

import priritec.constants.FindDuplicateRecordsConstants;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;

import rallevan.EditGeneratedSQLFileDialog;
import rallevan.ProcessInProgressDialog;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import renmera.FindDuplicatesProcessObject;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.sql.SQLException;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panel listing duplicate-match results. It commits their pending deletes and merges to a flat
 * file or a database table, or writes them out as an SQL file.
 */
public class MatchResultsPanel extends JPanel
{
    /**
     * Holds the results and the pending sets. pendingChangesHashMap keys are record numbers, and
     * pendingMergesHashSet holds table row indices.
     */
    FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;

    /**
     * Set to true when a flat-file commit starts, and to false once pending changes are cleared.
     */
    private boolean isResultsPossiblyChanged = false;

    private final FindDuplicatesUI parentFrame;

    /**
     * Written inside the background process and read after the progress dialog returns.
     */
    private boolean isWasChangesSuccessfull;

    /**
     * Message and title for the flat-file failure dialog, filled in by the background process.
     */
    private String errorText;
    private String errorTitle;

    /**
     * Output path: <source>.tmp, a new file, or the .sql file.
     */
    private String targetFileName = "";
    /**
     * Public so the target-name dialog can set it. An empty value after that dialog means
     * cancelled.
     */
    public String targetTableName = "";
    /**
     * Empty means success; otherwise it holds the error text from the failing statement.
     */
    private String returnSQLString = "";

    /**
     * The record count after removal, used to reset the totals after a successful flat-file
     * commit.
     */
    private int revisedRecordTotal = 0;

    /**
     * True only in "Create File Of SQL" mode. Statements are then written to targetFileName
     * instead of being run.
     */
    private boolean isWriteSQLToFile;

    /**
     * User-supplied SQL sections that run around each row's change. All are cleared at the start
     * of a database commit, and an empty section is skipped.
     */
    private String beforeMasterSQL = "";
    private String beforeSlaveSQL = "";
    private String beforeMergeSQL = "";
    private String afterMasterSQL = "";
    private String afterSlaveSQL = "";
    private String afterMergeSQL = "";

    /**
     * Cleared at the start of each database commit.
     */
    private String[] databaseModelDefinitions;

    /**
     * Model SQL run after and before each row's change. Index j of either array pairs with
     * secondaryTableKeyColumns[j], whose entries fill ${OLD_COLUMN_n} and ${NEW_COLUMN_n}.
     */
    private String[] postActionSQLFromModels;
    private String[] preActionSQLFromModels;
    private String[][] secondaryTableKeyColumns;

    /**
     * Schema used to qualify every generated table name.
     */
    private final String localSchemaName;

    /**
     * Number of source records searched, used as the base for the revised total.
     */
    int numberOfRecordsSearched;


    /**
     * Commits the pending changes. It asks where and how, runs the work in a progress dialog and
     * reloads on success.
     */
    private final class CommitPendingDataChangesActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent actionEvent)
        {
            // Used to load the dialog icon.
            ClassLoader classLoader = getClass().getClassLoader();

            // Flat files and databases follow separate prompts here and separate commit paths
            // below.
            if (!parentFrame.isConnectedToDatabase)
            {

                if (parentFrame.isSourceModifiedTimeChanged()) {

                    MessageLogger.showMessage(parentFrame,
                                              "The source file has been changed since these results were generated.\n\n" +

                                                      "Because of this, the pending changes cannot be committed.\n\n" +

                                                      "Click 'Ok' to clear the pending changes and exit the results screen.\n\n" +

                                                      "To process the source file again, reload it and re-analyse it.\n\n",

                                              "Source File Changed Externally",

                                              JOptionPane.INFORMATION_MESSAGE);

                    // Pending changes are keyed by line position in the old file. Once the file
                    // has changed outside this program, those positions no longer point at the
                    // intended lines, so every pending change and merge is discarded.
                    isResultsPossiblyChanged = false;

                    matchResultsJTable.pendingChangesHashMap.clear();

                    matchResultsJTable.pendingMergesHashSet.clear();

                    disposeRoutine();

                    return;

                }

                // flat file

                targetFileName = "";

                // Option positions map to return values 0, 1 and 2. Closing the dialog returns
                // another value, which falls into the cancel branch.
                Object[] optionsObjectArray = {"Source File", "New File", "Cancel"};

                int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                                 "Where do you wish to make the prepared changes ?\n\n\n" +

                                                                         "Select 'Source File' to make the prepared changes in the original source file.\n\n" +
                                                                         "Select 'New File' to make the prepared changes and write results into a new file.\n\n" +
                                                                         "Select 'Cancel' to return to the results screen without committing any changes.\n\n\n" +

                                                                 "Choose an option ...",

                                                                 "Where To Make The Prepared Changes",

                                                                 JOptionPane.YES_NO_CANCEL_OPTION,

                                                                 JOptionPane.QUESTION_MESSAGE,

                                                                 GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                                 optionsObjectArray,

                                                                 optionsObjectArray[1]);

                if (optionChosen == 0)
                {

                    optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                               "You are about to commit all data changes made so far.\n\n" +

                                                       "!! This will result in your existing source records being changed !!\n\n" +

                                                       "For security reasons and good practice, you should already have made a backup copy of your\n" +
                                                       "source records and safely stored it elsewhere.\n\n" +

                                                       "However, if you haven't, then this is your last opportunity to do it before your source records are\n" +
                                                       "overwritten with the changes you have prepared.\n\n\n" +

                                               "Are you sure you wish to proceed to make the data changes now ?",

                                               " Source Records",

                                               JOptionPane.YES_NO_OPTION);

                    // OK_OPTION and YES_OPTION share the value 0, so this accepts "Yes". "No" or
                    // closing the dialog returns.
                    if (optionChosen != JOptionPane.OK_OPTION)
                    {
                        return;
                    }


                    // Changes are first written beside the source as <source>.tmp, which later
                    // replaces the original.
                    targetFileName = parentFrame.getFileName().trim() + ".tmp";

                }
                else if (optionChosen == 1)
                {

                    // The chooser starts in the source-files directory with the source name
                    // preselected. That name is refused below, so the user must choose another.
                    JFileChooser chooser = new JFileChooser(parentFrame.systemSourceFilesDirectory);

                    chooser.setSelectedFile(new File(parentFrame.getFileName()));

                    int returnVal = chooser.showSaveDialog(parentFrame);

                    if (returnVal != JFileChooser.APPROVE_OPTION)
                    {
                        return;
                    }


                    // The chosen path is upper-cased with backslashes turned into slashes, so
                    // c:\data\a.txt matches a source name of C:/DATA/A.TXT.
                    if (BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath().toUpperCase(), "\\", "/").equals(parentFrame.getFileName().trim().toUpperCase()))
                    {

                        MessageLogger.showMessage(parentFrame,

                                              "The new file cannot be the same as the source file.\n\n" +

                                                      chooser.getSelectedFile().getAbsolutePath() + "\n\n",

                                              "New File Is Same As Source File",

                                              JOptionPane.ERROR_MESSAGE);

                        return;

                    }

                    // An existing file must be confirmed, writable, readable and deletable. Each
                    // check returns on its own failure before anything is written.
                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {

                        optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                   "Are you sure you wish to overwrite an existing file?",

                                                   "Overwrite Existing File?",

                                                   JOptionPane.YES_NO_OPTION);

                        if (optionChosen != JOptionPane.OK_OPTION)
                        {
                            return;
                        }

                    }

                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).canWrite())
                        {

                            MessageLogger.showMessage(parentFrame,

                                                  "There was a problem writing to file\n\n" +
                                                          "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                          "The file is not writable.",

                                                  "Error Writing To File",

                                                  JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).canRead())
                        {

                            MessageLogger.showMessage(parentFrame,

                                                  "There was a problem writing to file\n\n" +
                                                          "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                          "The file is not readable.",

                                                  "Error Writing To File",

                                                  JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    // The old file is removed now, before any changes are written. A later failure
                    // therefore leaves nothing at that path.
                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).delete())
                        {

                            MessageLogger.showMessage(parentFrame,

                                              "There was a problem writing to file\n\n" +
                                                      "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                      "The existing file cannot be overwritten.",

                                              "Error Writing To File",

                                              JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    targetFileName = chooser.getSelectedFile().getAbsolutePath();

                }
                else
                {
                    return;
                }

            }
            else
            {

                // Per-commit state is reset so that values from an earlier cancelled or failed
                // attempt do not carry over.
                isWriteSQLToFile = false;

                boolean generateAdditionalSQLFromModel = false;
                boolean includeAdditionalSQL = false;

                beforeMasterSQL = "";
                beforeSlaveSQL = "";
                beforeMergeSQL = "";
                afterMasterSQL = "";
                afterSlaveSQL = "";
                afterMergeSQL = "";

                databaseModelDefinitions = null;

                // Rdbms

                if (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected() && parentFrame.isAtLeastOneSupportedColumnType)
                {

                    int optionChosen0 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                               "At least one column type in the current data set is unsupported.\n\n" +

                                                       "Unsupported column types are not read, kept or preserved during merges.\n\n" +

                                                       "Therefore if you continue the merging process, you may lose data.\n\n" +

                                               "Are you sure you wish to proceed to merge records ?\n\n",

                                               "Merge Records With Unsupported Data Types",

                                               JOptionPane.YES_NO_OPTION);

                    if (optionChosen0 != JOptionPane.OK_OPTION)
                    {
                        return;
                    }

                }

                // The model-based option is offered only when the model directory exists and the
                // model is writable. Otherwise the three-option dialog below is used.
                if (TableHashMapFunctions.isDataModelFileDirectoryExists(parentFrame) && isDataModelExistAndWritable())
                {

                    Object[] optionsRDBMS0ObjectArray = {"Generate SQL From Model", "Include SQL From File", "No Thanks", "Cancel"};

                    int optionRDBMS0Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                 "Do you wish to run any additional SQL as each record is amended in the database ?\n\n\n" +

                                                         "Click 'Generate SQL From Model' to Generate SQL to run alongside the prepared changes from a table relationships file.\n\n" +
                                                         "Click 'Include SQL From File' to Select the SQL File to run alongside the prepared changes.\n\n" +
                                                         "Click 'No Thanks' to save the prepared changes as they are.\n\n" +
                                                         "Click 'Cancel' to return to the results screen without making any changes.\n\n\n" +

                                                 "Choose an option ...\n\n",

                                                 "Run Additonal SQL ?",

                                                 JOptionPane.YES_NO_CANCEL_OPTION,

                                                 JOptionPane.QUESTION_MESSAGE,

                                                 GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                 optionsRDBMS0ObjectArray,

                                                 optionsRDBMS0ObjectArray[0]);

                    // Index 0 generates SQL from the relationships file. A false return stops the
                    // commit, and the wait cursor is restored on both paths.
                    if (optionRDBMS0Chosen == 0)
                    {

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        if (!generateAdditionalSQLFromDatabaseModel(TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame)))
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            return;

                        }
                        else
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            generateAdditionalSQLFromModel = true;

                        }

                    }
                    else if (optionRDBMS0Chosen == 1)
                    {

                        JFileChooser chooser = new JFileChooser(parentFrame.systemAdditionalSQLDirectory);

                        LenientFileFilter lenientFileFilter = new LenientFileFilter();

                        chooser.setFileFilter(lenientFileFilter);

                        int returnVal = chooser.showOpenDialog(parentFrame);

                        if (returnVal != JFileChooser.APPROVE_OPTION)
                        {
                            return;
                        }


                        String fileName = chooser.getSelectedFile().getAbsolutePath();

                        fileName = BossCatStrings.replace(fileName, "\\", "/");

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        // A false return stops the commit, and the wait cursor is restored on both
                        // paths.
                        if (!openAdditionalSQLFileAction(fileName))
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            return;

                        }
                        else
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            includeAdditionalSQL = true;

                        }

                    }
                    else if (optionRDBMS0Chosen != 2)
                    {
                        return;
                    }

                }
                else
                {

                    Object[] optionsRDBMS0ObjectArray = {"Include SQL From File", "No Thanks", "Cancel"};

                    int optionRDBMS0Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                 "Do you wish to run any additional SQL as each record is amended in the database ?\n\n\n" +

                                                         "Click 'Include SQL From File' to Select the SQL File to run alongside the prepared changes.\n\n" +
                                                         "Click 'No Thanks' to save the prepared changes as they are.\n\n" +
                                                         "Click 'Cancel' to return to the results screen without making any changes.\n\n\n" +

                                                 "Choose an option ...\n\n",

                                                 "Run Additonal SQL ?",

                                                 JOptionPane.YES_NO_CANCEL_OPTION,

                                                 JOptionPane.QUESTION_MESSAGE,

                                                 GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                 optionsRDBMS0ObjectArray,

                                                 optionsRDBMS0ObjectArray[0]);

                    if (optionRDBMS0Chosen == 0)
                    {

                        JFileChooser chooser = new JFileChooser(parentFrame.systemAdditionalSQLDirectory);

                        LenientFileFilter lenientFileFilter = new LenientFileFilter();

                        chooser.setFileFilter(lenientFileFilter);

                        int returnVal = chooser.showOpenDialog(parentFrame);

                        if (returnVal != JFileChooser.APPROVE_OPTION)
                        {
                            return;
                        }


                        String fileName = chooser.getSelectedFile().getAbsolutePath();

                        fileName = BossCatStrings.replace(fileName, "\\", "/");

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        if (!openAdditionalSQLFileAction(fileName))
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            return;

                        }
                        else
                        {

                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                            includeAdditionalSQL = true;

                        }

                    }
                    else if (optionRDBMS0Chosen != 1)
                    {
                        return;
                    }

                }


                Object[] optionsRDBMS1ObjectArray = {"Make Data Changes", "Create File Of SQL to Make Data Changes", "Cancel"};

                int optionRDBMS1Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                    "How do you wish to make the prepared changes ?\n\n\n" +

                                                            "Click 'Make Data Changes' to make the prepared changes directly to a named table.\n\n" +
                                                            "Click 'Create File of SQL to Make Data Changes' to create a file of SQL to make the prepared changes.\n" +
                                                            "(The .sql file is only created, not run).\n\n" +
                                                            "Click 'Cancel' to return to the results screen without making any changes.\n\n\n" +

                                                    "Choose an option ...\n\n",

                                                    "How To Make The Prepared Changes",

                                                    JOptionPane.YES_NO_CANCEL_OPTION,

                                                    JOptionPane.QUESTION_MESSAGE,

                                                    GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                    optionsRDBMS1ObjectArray,

                                                    optionsRDBMS1ObjectArray[0]);

                // The target defaults to the source table. It stays that way in SQL-file mode, so
                // the copy-table step is never reached there.
                targetTableName = parentFrame.tableName;

                if (optionRDBMS1Chosen == 0)
                {

                    isWriteSQLToFile = false;

                    Object[] optionsRDBMS2ObjectArray = {"Source Table", "New Table", "Cancel"};

                    int optionRDBMS2Chosen = 0;

                    // When additional SQL is in use, the destination question is skipped and
                    // optionRDBMS2Chosen stays 0, so changes always go to the source table.
                    if ((!generateAdditionalSQLFromModel) && (!includeAdditionalSQL))
                    {

                        optionRDBMS2Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                         "Where do you wish to make the prepared changes ?\n\n\n" +

                                                                 "Click 'Source Table' to make the prepared changes in the original table.\n\n" +
                                                                 "Click 'New table' to make the prepared changes and write results into a new table.\n\n" +
                                                                 "Click 'Cancel' to return to the results screen without committing any changes.\n\n\n" +

                                                         "Choose an option ...\n\n",

                                                         "Where To Make The Prepared Changes",

                                                         JOptionPane.YES_NO_CANCEL_OPTION,

                                                         JOptionPane.QUESTION_MESSAGE,

                                                         GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                         optionsRDBMS2ObjectArray,

                                                         optionsRDBMS2ObjectArray[0]);

                    }

                    if (optionRDBMS2Chosen == 0)
                    {

                        // This defaults to false when the connection cannot report its mode. The
                        // value only preselects a button in the next dialog.
                        parentFrame.autoCommit = false;

                        try
                        {
                            parentFrame.autoCommit = parentFrame.databaseConnector.getConnection().getAutoCommit();
                        }
                        catch (Exception anyException)
                        {
                            anyException.printStackTrace();
                        }


                        Object[] optionsRDBMS3ObjectArray = {"Set AutoCommit On", "Set AutoCommit Off", "Cancel"};

                        int optionRDBMS3Chosen = MessageLogger.logAndShowJOptionPaneOptionDialog(parentFrame,

                                                         "How do you wish to commit data records ?\n\n\n" +

                                                                 "Click 'Set AutoCommit On' to commit each database change as it is made.\n\n" +
                                                                 "Click 'Set AutoCommit Off' to commit all changes as a single atomic transaction.\n\n" +
                                                                 "Click 'Cancel' to return to the results screen without committing any changes.\n\n\n" +

                                                         "Choose an option ...\n\n",

                                                         "How To Commit The Prepared Changes",

                                                         JOptionPane.YES_NO_CANCEL_OPTION,

                                                         JOptionPane.QUESTION_MESSAGE,

                                                         GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"),

                                                         optionsRDBMS3ObjectArray,

                                                         (parentFrame.autoCommit) ? optionsRDBMS3ObjectArray[0] : optionsRDBMS3ObjectArray[1]);

                        // The chosen mode is set on the shared connection and stays in effect
                        // after this commit.
                        if (optionRDBMS3Chosen == 0)
                        {

                            try
                            {
                                parentFrame.databaseConnector.getConnection().setAutoCommit(true);
                                // The mode is read back from the connection, so autoCommit
                                // reflects what the driver actually applied.
                                parentFrame.autoCommit = parentFrame.databaseConnector.getConnection().getAutoCommit();
                            }
                            catch (Exception anyException)
                            {
                                anyException.printStackTrace();
                            }

                        }
                        else if (optionRDBMS3Chosen == 1)
                        {

                            try
                            {
                                parentFrame.databaseConnector.getConnection().setAutoCommit(false);
                                parentFrame.autoCommit = parentFrame.databaseConnector.getConnection().getAutoCommit();
                            }
                            catch (Exception anyException)
                            {
                                anyException.printStackTrace();
                            }

                        }
                        else
                        {
                            return;
                        }


                        int optionChosen2 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                   "You are about to commit all data changes made so far.\n\n" +

                                                           "!! This will result in your existing source data being changed !!\n\n" +

                                                           "For security reasons and good practice, you should already have made a backup copy of your\n" +
                                                           "source data and safely stored it elsewhere.\n\n" +

                                                           "However, if you haven't, then this is your last opportunity to do it before your source data is\n" +
                                                           "overwritten with the changes you have prepared.\n\n\n" +

                                                   "Are you sure you wish to proceed to make the data changes now ?\n\n",

                                                   "Update Source Records",

                                                   JOptionPane.YES_NO_OPTION);

                        if (optionChosen2 != JOptionPane.OK_OPTION)
                        {
                            return;
                        }


                        targetTableName = parentFrame.tableName.trim();


                    }
                    else if (optionRDBMS2Chosen == 1)
                    {

                        // This is the preset name for the dialog, which receives this panel. An
                        // empty targetTableName afterwards means cancelled.
                        targetTableName = "NEW_" + parentFrame.tableName.trim();

                        new GetTargetTableNameForFindDuplicateRecordsDialog(parentFrame, MatchResultsPanel.this);

                        if (targetTableName.equals(""))
                        {
                            return;
                        }

                        // Entering the source name means the source table will change, so the
                        // overwrite warning is shown instead of the new-table one.
                        if (targetTableName.equals(parentFrame.tableName.trim()))
                        {

                            int optionChosen3 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                       "You are about to commit all data changes made so far.\n\n" +

                                                               "!! This will result in your existing source data being changed !!\n\n" +

                                                               "For security reasons and good practice, you should already have made a backup copy of your\n" +
                                                               "source data and safely stored it elsewhere.\n\n" +

                                                               "However, if you haven't, then this is your last opportunity to do it before your source data is\n" +
                                                               "overwritten with the changes you have prepared.\n\n\n" +

                                                       "Are you sure you wish to proceed to make the data changes now ?\n\n",

                                                       "Update Source Records",

                                                       JOptionPane.YES_NO_OPTION);

                            if (optionChosen3 != JOptionPane.OK_OPTION)
                            {
                                return;
                            }

                        }
                        else
                        {

                            int optionChosen3 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                       "You are about to commit all data changes made so far.\n\n" +

                                                               "This will result in a new table being created containing a copy of the data\n" +
                                                               "in the source table, amended as per the prepared changes you have made.\n\n" +

                                                               "The source table itself will not be changed.\n\n\n" +

                                                       "Are you sure you wish to proceed to make the new table now ?\n\n",

                                                       "Update Source Records",

                                                       JOptionPane.YES_NO_OPTION);

                            if (optionChosen3 != JOptionPane.OK_OPTION)
                            {
                                return;
                            }

                        }

                    }
                    else
                    {
                        return;
                    }

                }
                else if (optionRDBMS1Chosen == 1)
                {

                    targetFileName = parentFrame.tableName.trim() + ".sql";


                    // The chooser opens in the generated-SQL directory, and the chosen path
                    // replaces targetFileName below.
                    JFileChooser chooser = new JFileChooser(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_GENERATED_SQL_FILES_DIRECTORY);

                    int returnVal = chooser.showSaveDialog(parentFrame);

                    if (returnVal != JFileChooser.APPROVE_OPTION)
                    {
                        return;
                    }


                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {

                        int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                                   "Are you sure you wish to overwrite an existing file?",

                                                   "Overwrite Existing File?",

                                                   JOptionPane.YES_NO_OPTION);

                        if (optionChosen != JOptionPane.OK_OPTION)
                        {
                            return;
                        }

                    }

                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).canWrite())
                        {

                            MessageLogger.showMessage(parentFrame,

                                                  "There was a problem writing to file\n\n" +
                                                          "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                          "The file is not writable.",

                                                  "Error Writing To File",

                                                  JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).canRead())
                        {

                            MessageLogger.showMessage(parentFrame,

                                                  "There was a problem writing to file\n\n" +
                                                          "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                          "The file is not readable.",

                                                  "Error Writing To File",

                                                  JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    // The file is deleted because statements are added one at a time through
                    // appendTextToFile. An existing file would otherwise keep its old text ahead
                    // of the new statements.
                    if (new File(chooser.getSelectedFile().getAbsolutePath()).exists())
                    {
                        if (!new File(chooser.getSelectedFile().getAbsolutePath()).delete())
                        {

                            MessageLogger.showMessage(parentFrame,

                                              "There was a problem writing to file\n\n" +
                                                      "'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".\n\n" +
                                                      "The existing file cannot be overwritten.",

                                              "Error Writing To File",

                                              JOptionPane.ERROR_MESSAGE);

                            return;

                        }
                    }

                    targetFileName = chooser.getSelectedFile().getAbsolutePath();


                    int optionChosen3 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                               "You are about to create an sql file describing the prepared changes made so far.\n\n" +

                                                       "The .sql file will not be run, it is just created. Your source data will not be changed.\n\n" +

                                               "Are you sure you wish to proceed to create the .sql file now ?",

                                               "Create SQL File",

                                               JOptionPane.YES_NO_OPTION);

                    if (optionChosen3 != JOptionPane.OK_OPTION)
                    {
                        return;
                    }


                    // This is set only after every check and confirmation has passed. The process
                    // below then writes to targetFileName instead of running SQL.
                    isWriteSQLToFile = true;

                }
                else
                {

                    isWriteSQLToFile = false;

                    return;

                }

            }


            // now perform deletes and merges according to results returned


            if (!parentFrame.isConnectedToDatabase)
            {

                // flat file


                isResultsPossiblyChanged = true;


                FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
                {
                    public void runProcess()
                    {

                        int recordsProcessed = 0;

                        // Success is assumed until a check or an exception sets this to false.
                        isWasChangesSuccessfull = true;

                        String tempNewFileName = targetFileName;

                        try
                        {
                            // append=false truncates the output. For Source File this is
                            // <source>.tmp, never the source itself.
                            FileOutputStream fileOutputStream = new FileOutputStream(tempNewFileName, false);
                            PrintWriter printWriter = new PrintWriter(fileOutputStream);

                            FileReader fileReader = new FileReader(parentFrame.getFileName().trim());
                            BufferedReader bufferedReader = new BufferedReader(fileReader);

                            // This is computed before the loop empties the map. For example, 1000
                            // records searched with 30 pending gives 970, which becomes the
                            // reloaded total.
                            revisedRecordTotal = numberOfRecordsSearched - matchResultsJTable.pendingChangesHashMap.size();

                            parentFrame.setCurrentProcessPhase("Making Changes ...");
                            parentFrame.setCurrentProcessTotal(matchResultsJTable.pendingChangesHashMap.size());

                            String record;

                            String deleteRecordsFileName = BossCatStrings.replace(parentFrame.getFileName(), "\\", "/");

                            boolean isHaveWrittenToDeletedRecordsFile = false;

                            if (deleteRecordsFileName.indexOf("/") >= 0)
                            {
                                // Only the base name is kept. C:\data\people.csv becomes
                                // C:/data/people.csv and then people.csv, which is placed under
                                // the deleted-records directory.
                                deleteRecordsFileName = deleteRecordsFileName.substring(deleteRecordsFileName.lastIndexOf("/") + 1);
                            }

                            deleteRecordsFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_DELETED_RECORDS_DIRECTORY + "/" + deleteRecordsFileName;


                            // The loop also stops when the user cancels the process.
                            while (((record = bufferedReader.readLine()) != null) && (!parentFrame.isProcessCancelledByUser()))
                            {
                                recordsProcessed++;

                                // Record numbers are 1-based line positions in the source file, so
                                // line 1 matches key 1. The key is boxed as a Long; an Integer key
                                // would never match.
                                if (matchResultsJTable.pendingChangesHashMap.containsKey((long) recordsProcessed))
                                {

                                    // Entries are removed as each line is consumed, so the map
                                    // shrinks during the run and the commit button is re-evaluated
                                    // against what is left. After a failed run, the records
                                    // already processed are no longer pending.
                                    matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(recordsProcessed));

                                    setCommitButtonEnabledOrDisabled();

                                    parentFrame.setCurrentProcessNumber(numberOfRecordsSearched - matchResultsJTable.pendingChangesHashMap.size());

                                    // The dated header is written once per run, before the first
                                    // removed line, so each commit forms one block in the log
                                    // file.
                                    if (!isHaveWrittenToDeletedRecordsFile)
                                    {

                                        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                        {
                                            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Deleted/Merged Record : " + record + ".");
                                        }

                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, "\n-------------------------------------------------------");
                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, "FindDuplicateRecords 2.02");
                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, ((parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected()) ? "Merged" : "Deleted") + " the following records on");
                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("yyyy.MM.dd HH:mm:ss"));
                                        BossCatWriteFile.appendTextToFile(deleteRecordsFileName, "-------------------------------------------------------\n");

                                        isHaveWrittenToDeletedRecordsFile = true;

                                    }

                                    BossCatWriteFile.appendTextToFile(deleteRecordsFileName, record);

                                }

                                else
                                {

                                    // Lines that are not pending are copied unchanged and in their
                                    // original order.
                                    printWriter.println(record);

                                }
                            }

                            // Merged rows come from the results table rather than the source. They
                            // are appended in table order after all copied lines.
                            if (parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected())
                            {

                                int lengthOfLastFixedLengthColumn = 0;

                                if (parentFrame.getDataSourceType().equals("Text File With Fixed Length Fields"))
                                {

                                    // The last fixed-length column has no following start
                                    // position. Its width is therefore the longest last-column
                                    // value among all table rows.
                                    for (int i = 0; i < matchResultsJTable.getRowCount(); i++)
                                    {
                                        lengthOfLastFixedLengthColumn = Math.max(lengthOfLastFixedLengthColumn, matchResultsJTable.getValueAt(i, (matchResultsJTable.getColumnCount() - 1)).toString().length());

                                    }

                                }

                                for (int i = 0; i < matchResultsJTable.getRowCount(); i++)
                                {
                                    // Only rows marked Merged that are still in the pending merge
                                    // set are written. pendingMergesHashSet holds table row
                                    // indices, not record numbers.
                                    if (matchResultsJTable.getValueAt(i, 0).toString().equals("Merged") && matchResultsJTable.pendingMergesHashSet.contains(i))
                                    {

                                        StringBuilder sb = new StringBuilder("");

                                        if (parentFrame.getDataSourceType().equals("Text File With Fixed Length Fields"))
                                        {

                                            // Field widths are the differences between consecutive
                                            // start positions. Starts {0, 10, 25} give widths 10
                                            // and 15 for table columns 1 and 2, and the last
                                            // column is sized separately below.
                                            for (int j = 0; j < parentFrame.getFixedFieldStartPositionsIntArray().length - 1; j++)
                                            {
                                                int fieldLength = parentFrame.getFixedFieldStartPositionsIntArray()[j + 1] - parentFrame.getFixedFieldStartPositionsIntArray()[j];
                                                String s = matchResultsJTable.getValueAt(i, j + 1).toString();
                                                s = BossCatStrings.setLength(s, fieldLength, ' ');
                                                sb.append(s);
                                            }

                                            String lastColumnValue = matchResultsJTable.getValueAt(i, (matchResultsJTable.getColumnCount() - 1)).toString();
                                            lastColumnValue = BossCatStrings.setLength(lastColumnValue, lengthOfLastFixedLengthColumn, ' ');
                                            sb.append(lastColumnValue);

                                        }
                                        else
                                        {

                                            // Column 0 holds the status or record number and is
                                            // never written. Columns 1 to n-2 each get a trailing
                                            // delimiter and the last column gets none, so three
                                            // fields come out as a,b,c.
                                            for (int j = 1; j < matchResultsJTable.getColumnCount() - 1; j++)
                                            {

                                                sb.append(matchResultsJTable.getValueAt(i, j)).append(parentFrame.getCalculatedDelimiter());

                                            }

                                            sb.append(matchResultsJTable.getValueAt(i, (matchResultsJTable.getColumnCount() - 1)));

                                        }

                                        printWriter.println(sb.toString());

                                    }
                                }

                            }

                            // The files are closed before the delete and rename below, because an
                            // open handle can block either on Windows.
                            bufferedReader.close();
                            fileReader.close();

                            printWriter.close();
                            fileOutputStream.close();


                            File oldSourceFile = new File(parentFrame.getFileName().trim());
                            File newSourceFile = new File(targetFileName);

                            errorText = "";
                            errorTitle = "";

                            // This check runs after writing and applies in New File mode too. When
                            // it fails, the written output is kept and its path is reported.
                            if (!oldSourceFile.exists() || !oldSourceFile.canRead() || !oldSourceFile.canWrite())
                            {

                                if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                {
                                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source file either does not exist or cannot be written to.");
                                }

                                errorText = "The existing source file either does not exist or cannot be written to.\n\n" +

                                                     "However, a copy of the changed source data can be found in file :-\n\n" + newSourceFile.getAbsolutePath() + "\n\n";

                                errorTitle = "Error Writing To File";

                                isWasChangesSuccessfull = false;

                                return;
                            }

                            // Only the Source File choice writes to <source>.tmp, which must then
                            // replace the original. A New File target is left where it was
                            // written.
                            if (targetFileName.equals(parentFrame.getFileName().trim() + ".tmp"))
                            {

                                // The original is deleted before the rename. If renameTo then
                                // fails, the changed data exists only in the .tmp file, and the
                                // message names that file.
                                if (!oldSourceFile.delete())
                                {

                                    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                    {
                                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source file could not be deleted.");
                                    }

                                    errorText = "The existing source file :-\n\n" + oldSourceFile.getAbsolutePath() + "\n\n" +

                                                     "could not be deleted.\n\n" +

                                                         "However, a copy of the changed source data can be found in file :-\n\n" + newSourceFile.getAbsolutePath() + "\n\n";

                                    errorTitle = "Error Deleting Old Source File";

                                    isWasChangesSuccessfull = false;

                                    return;

                                }
                                else if (!newSourceFile.renameTo(oldSourceFile))
                                {

                                    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                    {
                                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The changed source file could not be renamed.");
                                    }

                                    errorText = "The changed source file could not be renamed.\n\n" +

                                                         "However, a copy of the changed source data can be found in file :-\n\n" + newSourceFile.getAbsolutePath() + "\n\n";

                                    errorTitle = "Error Renaming File";

                                    isWasChangesSuccessfull = false;

                                    return;

                                }
                                else
                                {

                                    isWasChangesSuccessfull = true;

                                    // The new timestamp is recorded so that the external-change
                                    // check at the start of this listener does not mistake this
                                    // write for a change made elsewhere.
                                    parentFrame.setSourceFileLastModified(oldSourceFile.lastModified());

                                }

                            }

                        }
                        catch (FileNotFoundException fileNotFoundException)
                        {

                            // Raised when the source or output file cannot be opened. The source
                            // has not been replaced at that point.
                            if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                            {
                                System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source file either does not exist or cannot be accessed.");
                            }

                            errorText = "The existing source file either does not exist or cannot be accessed.\n\n";

                            errorTitle = "Error Opening Source File";

                            fileNotFoundException.printStackTrace();

                            isWasChangesSuccessfull = false;

                        }
                        catch (Exception anyException)
                        {

                            if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                            {
                                System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : An error occurred whilst preparing or executing source file changes.");
                            }

                            errorText = "An error occurred whilst preparing or executing source file changes.\n\n" +

                                                 "The old source file has not been changed.";

                            errorTitle = "Error Changing Source File";

                            anyException.printStackTrace();

                            isWasChangesSuccessfull = false;

                        }
                    }

                    public void handleProcessException(Exception exception)
                    {
                        processException(exception);
                    }
                };


                // Results come back only through isWasChangesSuccessfull, errorText and
                // revisedRecordTotal. These are read as soon as go() returns.
                ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, false);

                processInProgressDialog.go();


                if (isWasChangesSuccessfull)
                {

                    parentFrame.setCurrentProcessTotal(revisedRecordTotal);

                    parentFrame.estimatedTotalRecords = revisedRecordTotal;


                    // A case-insensitive match on the .tmp name tells the Source File choice apart
                    // from New File. Only Source File touches the definition and match-criteria
                    // files.
                    if (!targetFileName.trim().toUpperCase().equals(parentFrame.getFileName().trim().toUpperCase() + ".TMP"))
                    {

                        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                        {
                            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : A new file containing the changes was created successfully.");
                        }

                        MessageLogger.showMessage(parentFrame,

                                              "A new file containing the changes was created successfully.\n\n" +

                                               "Click 'Ok' to close the Match Results Panel",

                                              "A New File Was Created",

                                              JOptionPane.INFORMATION_MESSAGE);

                    }
                    else
                    {

                        // When no definition file name is recorded, one is formed from the
                        // source's base name in the definitions directory. No separator is added,
                        // so the directory value must end with one.
                        if ((parentFrame.sourceDefinitionFileName == null) || (parentFrame.sourceDefinitionFileName.equals("")))
                        {

                            String shortenedFileName = parentFrame.getFileName().trim();

                            // The name is split only on "/", so a name containing only backslashes
                            // is kept whole.
                            if (shortenedFileName.indexOf("/") >= 0)
                            {
                                shortenedFileName = shortenedFileName.substring(shortenedFileName.lastIndexOf("/") + 1).trim();
                            }

                            parentFrame.sourceDefinitionFileName = parentFrame.systemSourceFileDefinitionsDirectory + shortenedFileName;

                        }


                        File sourceDefinitionFile = new File(parentFrame.sourceDefinitionFileName);

                        if (sourceDefinitionFile.exists() && sourceDefinitionFile.canWrite())
                        {

                            // The file is touched so that its modification time is not older than
                            // the rewritten source.
                            sourceDefinitionFile.setLastModified(System.currentTimeMillis());

                            if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                            {
                                System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source definition file was touched successfully.");
                            }

                        }

                        // This local shadows the field of the same name while the criteria file
                        // name is formed.
                        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);

                        String previousMatchCriteriaFileName = parentFrame.formFindDuplicateRecordsMatchCriteriaFileName(
                                parentFrame.hostDatabaseType,
                                DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL),
                                localSchemaName,
                                parentFrame.tableName,
                                parentFrame.getFileName());

                        File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);

                        if (previousMatchCriteriaFile.exists() && previousMatchCriteriaFile.canWrite())
                        {

                            // As with the definition file, the criteria file's time is moved past
                            // the rewritten source.
                            previousMatchCriteriaFile.setLastModified(System.currentTimeMillis());

                            if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                            {
                                System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing match criteria file was touched successfully.");
                            }

                        }


                        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
                        {
                            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : The existing source file was changed successfully.");
                        }

                        MessageLogger.showMessage(parentFrame,

                                              "The existing source file was changed successfully.\n\n" +

                                               "Click 'Ok' to close the Match Results Panel",

                                              "Source File Was Changed",

                                              JOptionPane.INFORMATION_MESSAGE);

                    }


                    isResultsPossiblyChanged = false;


                    matchResultsJTable.pendingChangesHashMap.clear();
                    matchResultsJTable.pendingMergesHashSet.clear();


                    // The criteria controls are saved before the reload and restored after it, so
                    // the user's settings survive the re-read.
                    int minMembersOfOneMatchingGroup = (Integer) parentFrame.otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue();
                    int maxMembersOfOneMatchingGroup = (Integer) parentFrame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue();
                    int maximumNumberOfMatchingGroups = (Integer) parentFrame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue();
                    int maximumNumberOfMatchingRecords = (Integer) parentFrame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue();

                    boolean isMergeRecords = parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected();
                    boolean isMergeDataInMatchedColumnsOnly = parentFrame.otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected();
                    boolean isMergeDataInAllColumns = parentFrame.otherCriteriaMergeAllColumnsRadioButton.isSelected();
                    boolean isShowSingletonRecordsOnly = parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected();


                    parentFrame.readFile(false);


                    for (int i = 0; i < parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
                    {
                        parentFrame.setConversionComboBoxVisibilityAndToolTips(i + 1);
                    }

                    parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].getEditor().getEditorComponent().requestFocus();


                    parentFrame.otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(minMembersOfOneMatchingGroup);
                    parentFrame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(maxMembersOfOneMatchingGroup);
                    parentFrame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(maximumNumberOfMatchingGroups);
                    parentFrame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(maximumNumberOfMatchingRecords);

                    parentFrame.otherCriteriaMergeRecordsCheckBox.setSelected(isMergeRecords);
                    parentFrame.otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(isMergeDataInMatchedColumnsOnly);
                    parentFrame.otherCriteriaMergeAllColumnsRadioButton.setSelected(isMergeDataInAllColumns);
                    parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(isShowSingletonRecordsOnly);


                    // This is reached only on success. On failure the panel stays open.
                    disposeRoutine();

                }
                else
                {
                    // Failure leaves the panel open. Pending entries already consumed by the run
                    // are no longer in the map.
                    MessageLogger.showMessage(parentFrame, errorText, errorTitle, JOptionPane.INFORMATION_MESSAGE);
                }

            }
            else
            {

                // database


                FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
                {

                    // Row index of the most recent pending master row. Merged rows that follow use
                    // it as the row to update. It is set only by a pending master and keeps its
                    // value across loop iterations.
                    private int lastMasterRow;

                    public void runProcess()
                    {

                        // Shared result: an empty string means every statement so far succeeded.
                        // It is read after the dialog closes to choose between commit and
                        // rollback.
                        returnSQLString = "";


                        // Create new table, or use existing table


                        if (isWriteSQLToFile)
                        {
                            parentFrame.setCurrentProcessPhase("Writing .SQL File ...");
                        }
                        else
                        {
                            parentFrame.setCurrentProcessPhase("Making Changes ...");
                        }

                        // Progress counts table rows, not pending changes.
                        parentFrame.setCurrentProcessTotal(matchResultsJTable.getRowCount());

                        // A target name different from the source means a new table. It is created
                        // as a full copy of the source before any deletes or merges are applied to
                        // it.
                        if (!targetTableName.equals(parentFrame.tableName))
                        {

                            String sql = "";

                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                            {

                                // The copy statement differs per database. MySQL and Oracle commit
                                // DDL implicitly, so a later rollback does not remove the copied
                                // table.
                                sql = "CREATE TABLE " + localSchemaName + "." + targetTableName + " AS SELECT * FROM " + localSchemaName + "." + parentFrame.tableName;

                            }
                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                            {

                                sql = "CREATE TABLE " + localSchemaName + "." + targetTableName + " AS SELECT * FROM " + localSchemaName + "." + parentFrame.tableName;

                            }
                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                            {

                                // SELECT INTO creates and fills the target table in one statement.
                                sql = "SELECT * INTO" +
                                      "[" +
                                      localSchemaName +
                                      "]." +
                                      "[" +
                                      targetTableName +
                                      "]" +
                                      " FROM ";

                                sql += "[" + localSchemaName + "].[" + parentFrame.tableName + "]";

                            }
                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                            {

                                // Oracle and PostgreSQL names are double-quoted, so they are
                                // matched case-sensitively.
                                sql = "CREATE TABLE " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " AS SELECT * FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + parentFrame.tableName + "\"";

                            }
                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                            {

                                sql = "CREATE TABLE " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " AS SELECT * FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + parentFrame.tableName + "\"";

                            }

                            // This runs directly rather than through the file writer. Only a
                            // new-table target reaches it, and that target never occurs in
                            // SQL-file mode.
                            returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, sql);

                            if (!returnSQLString.equals(""))
                            {

                                MessageLogger.showMessage(parentFrame,
                                                          "An Error Occurred :\n\n" + returnSQLString,
                                                          "An Error Occurred",
                                                          JOptionPane.INFORMATION_MESSAGE);

                                return;

                            }

                        }


                        // Run deletes


                        returnSQLString = "";

                        // Each table row is either a source record, whose column 0 parses as a
                        // long, or a Merged row produced by the match. Only pending source records
                        // and pending Merged rows cause SQL.
                        for (int i = 0; i < matchResultsJTable.getRowCount(); i++)
                        {

                            parentFrame.setCurrentProcessNumber(i);

                            // Without the merge option, every pending record is deleted. With it,
                            // masters are kept and updated from the Merged row instead.
                            if (!parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected())
                            {

                                // Both ifs must hold: column 0 is a record number and that record
                                // is pending. Merged rows fail the first test and are skipped
                                // here.
                                if (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString()))
                                    if (matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))
                                {

                                    // Model SQL entries pair by index with
                                    // secondaryTableKeyColumns. An entry runs only when at least
                                    // one of its key columns differs between this row and its
                                    // master or merged row, because otherwise there is nothing to
                                    // repoint.
                                    for (int j = 0; ((preActionSQLFromModels != null) && (j < preActionSQLFromModels.length)); j++)
                                    {

                                        String sql = preActionSQLFromModels[j];

                                        if (!sql.trim().equals(""))
                                        {

                                            boolean isUpdateRequired = false;

                                            for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                            {

                                                if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                {

                                                    isUpdateRequired = true;

                                                    break;

                                                }

                                            }

                                            if (!isUpdateRequired)
                                            {

                                                // This is reset on each skipped entry so that only a
                                                // real failure breaks out of the loop and reaches
                                                // the check after it.
                                                returnSQLString = "";

                                                continue;

                                            }


                                            // Placeholders are numbered from 1 and filled in order
                                            // from this entry's key columns, stopping at the first
                                            // number not present in the text. Every numbered
                                            // placeholder must have a key column, or the array
                                            // index runs past its end. Example: with key columns
                                            // {CUST_ID}, old value 17 and new value 4, "UPDATE
                                            // ORDERS SET CUST_ID = ${NEW_COLUMN_1} WHERE CUST_ID =
                                            // ${OLD_COLUMN_1}" becomes "... = 4 WHERE CUST_ID =
                                            // 17". Values are inserted exactly as returned.
                                            for (int x = 0; sql.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                            {

                                                sql = BossCatStrings.replace(sql, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                x++;

                                            }

                                            for (int x = 0; sql.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                            {

                                                sql = BossCatStrings.replace(sql, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                x++;

                                            }

                                            // The statement is run or written depending on
                                            // isWriteSQLToFile. A non-empty result is an error
                                            // text.
                                            returnSQLString = runOrWriteAdditionalSQL(new String[]{sql});

                                            if (!returnSQLString.equals(""))
                                            {
                                                break;
                                            }

                                        }
                                        else
                                        {
                                            returnSQLString = "";
                                        }

                                    }

                                    // A failed model statement stops the whole run. The caller
                                    // then rolls back instead of committing.
                                    if (!returnSQLString.equals(""))
                                    {
                                        return;
                                    }


                                    // Master and slave sections are exclusive for a row, and
                                    // master is tested first. Both run before the row's delete.
                                    if ((!beforeMasterSQL.equals("")) && isCurrentRowAMaster(i))
                                    {

                                        String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeMasterSQL, i);

                                        // A null result stops the run for this row and every later
                                        // row.
                                        if (additionalSQLStringArray == null)
                                        {
                                            return;
                                        }

                                        returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                        if (!returnSQLString.equals(""))
                                        {
                                            return;
                                        }

                                    }
                                    else if ((!beforeSlaveSQL.equals("")) && isCurrentRowASlave(i))
                                    {

                                        String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeSlaveSQL, i);

                                        if (additionalSQLStringArray == null)
                                        {
                                            return;
                                        }

                                        returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                        if (!returnSQLString.equals(""))
                                        {
                                            return;
                                        }

                                    }


                                    // now do the delete sql for the pending row


                                    long recordNo = Long.parseLong(matchResultsJTable.getValueAt(i, 0).toString());

                                    if (matchResultsJTable.pendingChangesHashMap.containsKey(recordNo))
                                    {

                                        String sql = "";


                                        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                        {

                                            sql = "DELETE FROM " + localSchemaName + "." + targetTableName + " WHERE ";

                                        }
                                        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                        {

                                            sql = "DELETE FROM " + localSchemaName + "." + targetTableName + " WHERE ";

                                        }
                                        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                        {

                                            // TOP (1) removes just one row when several rows hold
                                            // identical values, so the other duplicates stay in
                                            // place.
                                            sql = "DELETE TOP (1) FROM " +
                                                  "[" +
                                                  localSchemaName +
                                                  "]." +
                                                  "[" +
                                                  targetTableName +
                                                  "]" +
                                                  " WHERE ";

                                        }
                                        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                        {

                                            sql = "DELETE FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " WHERE ";

                                        }
                                        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                        {

                                            sql = "DELETE FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " WHERE ";

                                        }


                                        // Columns whose cell reads UNSUPPORTED_COLUMN_TYPE are
                                        // left out of the match because their values were never
                                        // read.
                                        for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                        {

                                            if (!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE"))
                                            {

                                                // The first condition follows WHERE directly, and
                                                // later ones are joined with AND.
                                                if (!sql.endsWith(" WHERE "))
                                                {
                                                    sql += " AND ";
                                                }


                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        sql += matchResultsJTable.getColumnName(j) + " = ";
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {

                                                    sql += matchResultsJTable.getColumnName(j) + " = ";

                                                }
                                                else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                {

                                                    sql += "[" + matchResultsJTable.getColumnName(j) + "] = ";

                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        sql += matchResultsJTable.getColumnName(j) + " = ";
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        sql += matchResultsJTable.getColumnName(j) + " = ";
                                                    }

                                                }


                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        // The <null> marker becomes SQL NULL. Other values
                                                        // of STRING or DATE columns are quoted, numbers are
                                                        // not, and single quotes are doubled, so it's
                                                        // becomes 'it''s'.
                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {

                                                    if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                    {
                                                        sql += "NULL";
                                                    }
                                                    else
                                                    {
                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }
                                                        sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }
                                                    }

                                                }
                                                else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                {

                                                    if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                    {
                                                        sql += "NULL";
                                                    }
                                                    else
                                                    {
                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }
                                                        sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }
                                                    }

                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {

                                                    if (!targetTableName.equals(parentFrame.tableName))
                                                    {
                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }
                                                    }

                                                }

                                            }

                                        }

                                        // This guarantees a space before the row-id or LIMIT
                                        // clause appended next.
                                        if (!sql.endsWith(" "))
                                        {
                                            sql += " ";
                                        }


                                        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                        {

                                            if (targetTableName.equals(parentFrame.tableName))
                                            {
                                                // On the source table the row is addressed by the
                                                // TID held in column 1, so exactly one row is
                                                // deleted.
                                                sql += "TID = " + matchResultsJTable.getValueAt(i, 1).toString();
                                            }
                                            else
                                            {

                                                // A copied table does not share the source's TIDs,
                                                // so the source TID is removed from the condition
                                                // and one matching row is chosen with MIN(TID).
                                                // Example: "DELETE FROM s.t WHERE TID = 5 AND NAME =
                                                // 'A' " gains " AND TID IN (SELECT MIN(TID) FROM s.t
                                                // WHERE TID = 5 AND NAME = 'A')". The two passes
                                                // below then cut each "TID = 5 AND", which gives
                                                // "DELETE FROM s.t WHERE NAME = 'A'  AND TID IN
                                                // (SELECT MIN(TID) FROM s.t WHERE NAME = 'A')".
                                                String whereClause = sql.substring(sql.indexOf(" WHERE ") + " WHERE ".length()).trim();
                                                sql = sql + " AND TID IN (SELECT MIN(TID) FROM " + localSchemaName + "." + targetTableName + " WHERE ";
                                                sql += whereClause;
                                                sql += ")";

                                                // Each pass needs " TID = " to be present, followed
                                                // by a single-token value and then at least one more
                                                // condition. So column 1 must be named TID and be
                                                // followed by another supported column. The first
                                                // pass strips the outer clause and the second strips
                                                // the one inside the subquery. " TID IN" never
                                                // matches " TID = ".
                                                int indexToTid = sql.indexOf(" TID = ");
                                                String revisedSQL = sql.substring(0, indexToTid);
                                                sql = sql.substring(indexToTid + " TID = ".length()).trim();
                                                sql = sql.substring(sql.indexOf(" ")).trim();
                                                sql = sql.substring(sql.indexOf(" "));
                                                revisedSQL += sql;
                                                sql = revisedSQL;

                                                indexToTid = sql.indexOf(" TID = ");
                                                revisedSQL = sql.substring(0, indexToTid);
                                                sql = sql.substring(indexToTid + " TID = ".length()).trim();
                                                sql = sql.substring(sql.indexOf(" ")).trim();
                                                sql = sql.substring(sql.indexOf(" "));
                                                revisedSQL += sql;
                                                sql = revisedSQL;

                                            }

                                        }
                                        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                        {

                                            if (targetTableName.equals(parentFrame.tableName))
                                            {
                                                // LIMIT 1 removes only one row when several match
                                                // every column, keeping the other identical rows.
                                                sql += "LIMIT 1";
                                            }

                                        }
                                        else if (!DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                        {

                                            if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {

                                                if (targetTableName.equals(parentFrame.tableName))
                                                {
                                                    // Oracle rows are addressed by the ROWID text in
                                                    // column 1, converted back with CHARTOROWID.
                                                    sql += "ROWID = CHARTOROWID(" + "'" + matchResultsJTable.getValueAt(i, 1).toString() + "')";
                                                }
                                                else
                                                {
                                                    // A copied table does not share the source's ROWIDs,
                                                    // so one value-matched row is picked with ROWNUM =
                                                    // 1.
                                                    sql += " AND ROWNUM = 1";
                                                }

                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {

                                                if (targetTableName.equals(parentFrame.tableName))
                                                {
                                                    // PostgreSQL rows are addressed by the CTID text in
                                                    // column 1, for example '(0,5)', cast back to tid.
                                                    sql += "CTID = CAST(" + "'" + matchResultsJTable.getValueAt(i, 1).toString() + "'" + " AS TID)";
                                                }
                                                else
                                                {

                                                    // The PostgreSQL copy-table case uses the same
                                                    // stripping as the Ingres one, keyed on " CTID = ".
                                                    // The CTID text, for example (0,5), contains no
                                                    // space, so it is removed as one token.
                                                    String whereClause = sql.substring(sql.indexOf(" WHERE ") + " WHERE ".length());
                                                    sql = sql + " AND CTID IN (SELECT MIN(CTID) FROM " + "\"" + localSchemaName + "." + targetTableName + "\"" + " WHERE ";
                                                    sql += whereClause;
                                                    sql += ")";

                                                    // As with Ingres, two passes remove the CTID
                                                    // condition first from the outer WHERE and then from
                                                    // the subquery. This needs column 1 named CTID with
                                                    // at least one further supported column after it.
                                                    int indexToTid = sql.indexOf(" CTID = ");
                                                    String revisedSQL = sql.substring(0, indexToTid);
                                                    sql = sql.substring(indexToTid + " CTID = ".length()).trim();
                                                    sql = sql.substring(sql.indexOf(" ")).trim();
                                                    sql = sql.substring(sql.indexOf(" "));
                                                    revisedSQL += sql;
                                                    sql = revisedSQL;

                                                    indexToTid = sql.indexOf(" CTID = ");
                                                    revisedSQL = sql.substring(0, indexToTid);
                                                    sql = sql.substring(indexToTid + " CTID = ".length()).trim();
                                                    sql = sql.substring(sql.indexOf(" ")).trim();
                                                    sql = sql.substring(sql.indexOf(" "));
                                                    revisedSQL += sql;
                                                    sql = revisedSQL;

                                                }

                                            }

                                        }


                                        if (isWriteSQLToFile)
                                        {

                                            // Each statement is closed with the terminator that
                                            // its database's command-line client expects: \p\g for
                                            // Ingres and MySQL, GO for SQL Server, / for Oracle
                                            // and ; for PostgreSQL.
                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {
                                                sql += "\n\\p\\g" + "\n";
                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {
                                                sql += "\n\\p\\g" + "\n";
                                            }
                                            else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                            {
                                                sql += "\n" + "GO" + "\n";
                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {
                                                sql += "\n" + "/";
                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {
                                                sql += ";" + "\n";
                                            }

                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                            }
                                            else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                            {
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {
                                                // Oracle and PostgreSQL delete statements get no
                                                // trailing blank lines, while the others get two.
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql);
                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql);
                                            }

                                        }
                                        else
                                        {

                                            // The statement executes on the shared connection.
                                            // With autocommit off, it stays pending until the
                                            // commit that follows the dialog.
                                            returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, sql);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }


                                        // This is cleared so that a value from the delete step
                                        // cannot stop the check after the post-action loop.
                                        returnSQLString = "";

                                        // Post-action model SQL runs after the row has been
                                        // deleted. It uses the same key comparison and
                                        // placeholders as the pre-action pass.
                                        for (int j = 0; ((postActionSQLFromModels != null) && (j < postActionSQLFromModels.length)); j++)
                                        {

                                            String sql1 = postActionSQLFromModels[j];

                                            if (!sql1.trim().equals(""))
                                            {

                                                boolean isUpdateRequired = false;

                                                for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                {

                                                    if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                    {

                                                        isUpdateRequired = true;

                                                        break;

                                                    }

                                                }

                                                if (!isUpdateRequired)
                                                {

                                                    returnSQLString = "";

                                                    continue;

                                                }


                                                for (int x = 0; sql1.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                {

                                                    sql1 = BossCatStrings.replace(sql1, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                    x++;

                                                }

                                                for (int x = 0; sql1.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                {

                                                    sql1 = BossCatStrings.replace(sql1, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                    x++;

                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(new String[]{sql1});

                                                if (!returnSQLString.equals(""))
                                                {
                                                    break;
                                                }

                                            }
                                            else
                                            {
                                                returnSQLString = "";
                                            }

                                        }

                                        if (!returnSQLString.equals(""))
                                        {
                                            return;
                                        }


                                        // The after-sections follow the same master-before-slave
                                        // rule as the before-sections, but run once the delete is
                                        // done.
                                        if ((!afterMasterSQL.equals("")) && isCurrentRowAMaster(i))
                                        {

                                            String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterMasterSQL, i);

                                            if (additionalSQLStringArray == null)
                                            {
                                                return;
                                            }

                                            returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }
                                        else if ((!afterSlaveSQL.equals("")) && isCurrentRowASlave(i))
                                        {

                                            String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterSlaveSQL, i);

                                            if (additionalSQLStringArray == null)
                                            {
                                                return;
                                            }

                                            returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }

                                    }

                                }

                            }
                            else
                            {

                                // Run merges


                                if (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(i, 0).toString())
                                        && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString())))
                                {

                                    // Masters are never deleted in merge mode; only their index is
                                    // recorded.
                                    if (!isCurrentRowAMaster(i))
                                    {

                                        // In merge mode, model pre-action SQL runs only for rows
                                        // being deleted, never for masters.
                                        for (int j = 0; ((preActionSQLFromModels != null) && (j < preActionSQLFromModels.length)); j++)
                                        {

                                            String sql = preActionSQLFromModels[j];

                                            if (!sql.trim().equals(""))
                                            {

                                                boolean isUpdateRequired = false;

                                                for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                {

                                                    if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                    {

                                                        isUpdateRequired = true;

                                                        break;

                                                    }

                                                }

                                                if (!isUpdateRequired)
                                                {

                                                    returnSQLString = "";

                                                    continue;

                                                }


                                                for (int x = 0; sql.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                {

                                                    sql = BossCatStrings.replace(sql, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                    x++;

                                                }

                                                for (int x = 0; sql.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                {

                                                    sql = BossCatStrings.replace(sql, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                    x++;

                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(new String[]{sql});

                                                if (!returnSQLString.equals(""))
                                                {
                                                    break;
                                                }

                                            }
                                            else
                                            {
                                                returnSQLString = "";
                                            }

                                        }

                                        if (!returnSQLString.equals(""))
                                        {
                                            return;
                                        }


                                        // As in the delete path, before-sections run ahead of the
                                        // delete, master or slave but not both.
                                        if ((!beforeMasterSQL.equals("")) && isCurrentRowAMaster(i))
                                        {

                                            String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeMasterSQL, i);

                                            if (additionalSQLStringArray == null)
                                            {
                                                return;
                                            }

                                            returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }
                                        else if ((!beforeSlaveSQL.equals("")) && isCurrentRowASlave(i))
                                        {

                                            String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeSlaveSQL, i);

                                            if (additionalSQLStringArray == null)
                                            {
                                                return;
                                            }

                                            returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }

                                        }


                                        // now do the delete sql for the pending row


                                        long recordNo = Long.parseLong(matchResultsJTable.getValueAt(i, 0).toString());

                                        if (matchResultsJTable.pendingChangesHashMap.containsKey(recordNo))
                                        {

                                            String sql = "";


                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {

                                                sql = "DELETE FROM " + localSchemaName + "." + targetTableName + " WHERE ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {

                                                sql = "DELETE FROM " + localSchemaName + "." + targetTableName + " WHERE ";

                                            }
                                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                            {

                                                sql = "DELETE TOP (1) FROM " +
                                                      "[" +
                                                      localSchemaName +
                                                      "]." +
                                                      "[" +
                                                      targetTableName +
                                                      "]" +
                                                      " WHERE ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {

                                                sql = "DELETE FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " WHERE ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {

                                                sql = "DELETE FROM " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " WHERE ";

                                            }


                                            // Ingres, Oracle and PostgreSQL rows are identified by their row id only
                                            for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                            {

                                                if (!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE"))
                                                {

                                                    if (!sql.endsWith(" WHERE "))
                                                    {
                                                        sql += " AND ";
                                                    }


                                                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                    {
                                                        continue;
                                                    }
                                                    else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }
                                                    else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                    {

                                                        sql += "[" + matchResultsJTable.getColumnName(j) + "] = ";

                                                    }
                                                    else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame) || DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                    {
                                                        continue;
                                                    }


                                                    if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                    {

                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }

                                                    }
                                                    else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                    {

                                                        if (matchResultsJTable.getValueAt(i, j).toString().equals("<null>"))
                                                        {
                                                            sql += "NULL";
                                                        }
                                                        else
                                                        {
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                            sql += BossCatStrings.replace(matchResultsJTable.getValueAt(i, j).toString(), "'", "''");
                                                            if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                            {
                                                                sql += "'";
                                                            }
                                                        }

                                                    }

                                                }

                                            }

                                            if (!sql.endsWith(" "))
                                            {
                                                sql += " ";
                                            }


                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {

                                                sql += "TID = " + matchResultsJTable.getValueAt(i, 1).toString();

                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {

                                                sql += "LIMIT 1";

                                            }
                                            else if (!DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                            {

                                                if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {

                                                    sql += "ROWID = CHARTOROWID(" + "'" + matchResultsJTable.getValueAt(i, 1).toString() + "')";

                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {

                                                    sql += "CTID = CAST(" + "'" + matchResultsJTable.getValueAt(i, 1).toString() + "'" + " AS TID)";

                                                }

                                            }


                                            if (isWriteSQLToFile)
                                            {

                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {
                                                    sql += "\n\\p\\g" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {
                                                    sql += "\n\\p\\g" + "\n";
                                                }
                                                else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                {
                                                    sql += "\n" + "GO" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {
                                                    sql += "\n" + "/";
                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {
                                                    sql += ";" + "\n";
                                                }

                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                                }
                                                else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");
                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql);
                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {
                                                    BossCatWriteFile.appendTextToFile(targetFileName, sql);
                                                }

                                            }
                                            else
                                            {

                                                returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, sql);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }


                                            returnSQLString = "";

                                            for (int j = 0; ((postActionSQLFromModels != null) && (j < postActionSQLFromModels.length)); j++)
                                            {

                                                String sql1 = postActionSQLFromModels[j];

                                                if (!sql1.trim().equals(""))
                                                {

                                                    boolean isUpdateRequired = false;

                                                    for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                    {

                                                        if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                        {

                                                            isUpdateRequired = true;

                                                            break;

                                                        }

                                                    }

                                                    if (!isUpdateRequired)
                                                    {

                                                        returnSQLString = "";

                                                        continue;

                                                    }


                                                    for (int x = 0; sql1.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql1 = BossCatStrings.replace(sql1, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    for (int x = 0; sql1.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql1 = BossCatStrings.replace(sql1, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    returnSQLString = runOrWriteAdditionalSQL(new String[]{sql1});

                                                    if (!returnSQLString.equals(""))
                                                    {
                                                        break;
                                                    }

                                                }
                                                else
                                                {
                                                    returnSQLString = "";
                                                }

                                            }

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }


                                            if ((!afterMasterSQL.equals("")) && isCurrentRowAMaster(i))
                                            {

                                                String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterMasterSQL, i);

                                                if (additionalSQLStringArray == null)
                                                {
                                                    return;
                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }
                                            else if ((!afterSlaveSQL.equals("")) && isCurrentRowASlave(i))
                                            {

                                                String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterSlaveSQL, i);

                                                if (additionalSQLStringArray == null)
                                                {
                                                    return;
                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }

                                        }

                                    }
                                    else
                                    {

                                        // The index is recorded so that the Merged row that
                                        // follows knows which row to update.
                                        lastMasterRow = i;

                                    }

                                }
                                else if (matchResultsJTable.getValueAt(i, 0).toString().equals("Merged"))
                                {
                                    // pendingMergesHashSet is keyed by the table row index i.
                                    if (matchResultsJTable.pendingMergesHashSet.contains(i))
                                    {
                                        // The Merged row is applied only when the row directly
                                        // above it is still pending. That row's column 0 must
                                        // parse as a long, or parseLong throws.
                                        if (matchResultsJTable.pendingChangesHashMap.containsKey(Long.parseLong(matchResultsJTable.getValueAt(i - 1, 0).toString())))
                                        {

                                            // now do the update sql for the pending row


                                            boolean isMasterToBeUpdated = false;


                                            // This if has no braces, so it guards the block below.
                                            // On Ingres, Oracle and PostgreSQL, column 1 holds the
                                            // row id and is left out of the comparison with the
                                            // master.
                                            for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                                if ((j != 1) || ((!DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) && (!DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) && (!DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))))
                                            {
                                                if ((!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE")) && (!matchResultsJTable.getValueAt(i, j).toString().equals(matchResultsJTable.getValueAt(lastMasterRow, j).toString())))
                                                {

                                                    isMasterToBeUpdated = true;

                                                    break;

                                                }
                                            }


                                            // Nothing differs from the master, so no model SQL,
                                            // merge sections or update are run for this row.
                                            if (!isMasterToBeUpdated)
                                            {

                                                continue;

                                            }


                                            for (int j = 0; ((preActionSQLFromModels != null) && (j < preActionSQLFromModels.length)); j++)
                                            {

                                                String sql = preActionSQLFromModels[j];

                                                if (!sql.trim().equals(""))
                                                {

                                                    boolean isUpdateRequired = false;

                                                    for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                    {

                                                        if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                        {

                                                            isUpdateRequired = true;

                                                            break;

                                                        }

                                                    }

                                                    if (!isUpdateRequired)
                                                    {

                                                        returnSQLString = "";

                                                        continue;

                                                    }


                                                    for (int x = 0; sql.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql = BossCatStrings.replace(sql, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    for (int x = 0; sql.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql = BossCatStrings.replace(sql, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    returnSQLString = runOrWriteAdditionalSQL(new String[]{sql});

                                                    if (!returnSQLString.equals(""))
                                                    {
                                                        break;
                                                    }

                                                }
                                                else
                                                {
                                                    returnSQLString = "";
                                                }

                                            }

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }


                                            // beforeMergeSQL runs for every Merged row that
                                            // changes its master, with no master or slave test.
                                            if (!beforeMergeSQL.equals(""))
                                            {

                                                String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(beforeMergeSQL, i);

                                                if (additionalSQLStringArray == null)
                                                {
                                                    return;
                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }


                                            String sql = "";


                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " + localSchemaName + "." + targetTableName + " SET ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " + localSchemaName + "." + targetTableName + " SET ";

                                            }
                                            else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " +
                                                      "[" +
                                                      localSchemaName +
                                                      "]." +
                                                      "[" +
                                                      targetTableName +
                                                      "]" +
                                                      " SET ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " SET ";

                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {

                                                sql = "UPDATE " + "\"" + localSchemaName + "\"" + "." + "\"" + targetTableName + "\"" + " SET ";

                                            }


                                            // This if has no braces and is the loop body. Only
                                            // columns whose value differs from the master are set.
                                            for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                                if ((!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE")) && (!matchResultsJTable.getValueAt(i, j).toString().equals(matchResultsJTable.getValueAt(lastMasterRow, j).toString())))
                                                {

                                                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }
                                                    else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }
                                                    else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                    {

                                                        sql += "[" + matchResultsJTable.getColumnName(j) + "]" + " = ";

                                                    }
                                                    else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }
                                                    else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                    {

                                                        sql += matchResultsJTable.getColumnName(j) + " = ";

                                                    }


                                                    if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                    {
                                                        sql += "'";
                                                    }


                                                    String s = matchResultsJTable.getValueAt(i, j).toString();


                                                    if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }
                                                    else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }
                                                    else if (parentFrame.hostDatabaseType.equals("Microsoft SQL Server"))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }
                                                    else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }
                                                    else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                    {
                                                        s = BossCatStrings.replace(s, "'", "''");
                                                    }


                                                    sql += s;


                                                    if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                    {
                                                        sql += "'";
                                                    }


                                                    // A comma follows every column except the table's
                                                    // last, so a trailing one can remain. With four
                                                    // columns and changes in 2 and 3, the clause reads
                                                    // "C2 = 'a', C3 = 'b', " and is trimmed below.
                                                    if (j < matchResultsJTable.getColumnCount() - 1)
                                                    {
                                                        sql += ", ";
                                                    }

                                                }


                                            if (sql.endsWith(", "))
                                            {
                                                sql = sql.substring(0, sql.length() - 2);
                                            }


                                            // The master row is the row being changed. It is found
                                            // by row id on Ingres, Oracle and PostgreSQL, and by
                                            // its full set of supported column values on MySQL and
                                            // SQL Server.
                                            sql += " WHERE ";


                                            if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                            {

                                                sql += "TID = " + matchResultsJTable.getValueAt(lastMasterRow, 1).toString();

                                            }
                                            else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                            {

                                                sql += "ROWID = CHARTOROWID(" + "'" + matchResultsJTable.getValueAt(lastMasterRow, 1).toString() + "')";

                                            }
                                            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                            {

                                                sql += "CTID = CAST(" + "'" + matchResultsJTable.getValueAt(lastMasterRow, 1).toString() + "'" + " AS TID)";

                                            }
                                            else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame) || DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                            {

                                                for (int j = 1; j < matchResultsJTable.getColumnCount(); j++)
                                                {
                                                    if (!matchResultsJTable.getValueAt(i, j).toString().equals("UNSUPPORTED_COLUMN_TYPE"))
                                                    {

                                                        if (!sql.endsWith(" WHERE "))
                                                        {
                                                            sql += " AND ";
                                                        }


                                                        if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                        {

                                                            sql += matchResultsJTable.getColumnName(j) + " = ";

                                                        }
                                                        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                                        {

                                                            sql += "[" + matchResultsJTable.getColumnName(j) + "]" + " = ";

                                                        }


                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }


                                                        // The values come from the master row, not the
                                                        // merged row, because the master is the row being
                                                        // located.
                                                        String s = matchResultsJTable.getValueAt(lastMasterRow, j).toString();


                                                        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }
                                                        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }
                                                        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }
                                                        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }
                                                        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                        {
                                                            s = BossCatStrings.replace(s, "'", "''");
                                                        }


                                                        sql += s;


                                                        if ((parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("STRING")) || (parentFrame.dataPreviewJTable.columnTypeForTableColumn[j].equals("DATE")))
                                                        {
                                                            sql += "'";
                                                        }

                                                    }
                                                }

                                            }


                                            if (isWriteSQLToFile)
                                            {

                                                if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
                                                {
                                                    sql += "\n\\p\\g" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
                                                {
                                                    sql += "\n\\p\\g" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
                                                {
                                                    sql += "\n" + "GO" + "\n";
                                                }
                                                else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
                                                {
                                                    sql += "\n" + "/";
                                                }
                                                else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
                                                {
                                                    sql += ";" + "\n";
                                                }

                                                // Here every database gets two trailing newlines,
                                                // unlike the delete statements.
                                                BossCatWriteFile.appendTextToFile(targetFileName, sql + "\n\n");

                                            }
                                            else
                                            {

                                                returnSQLString = ExecuteSQLRunner.performSQLUpdateDeleteInsertOrOtherNonSelectStatement(parentFrame, sql);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }


                                            for (int j = 0; ((postActionSQLFromModels != null) && (j < postActionSQLFromModels.length)); j++)
                                            {

                                                String sql1 = postActionSQLFromModels[j];

                                                if (!sql1.trim().equals(""))
                                                {

                                                    boolean isUpdateRequired = false;

                                                    for (int x = 1; x <= secondaryTableKeyColumns[j].length; x++)
                                                    {

                                                        if (!getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x - 1]).equals(getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x - 1])))
                                                        {

                                                            isUpdateRequired = true;

                                                            break;

                                                        }

                                                    }

                                                    if (!isUpdateRequired)
                                                    {

                                                        returnSQLString = "";

                                                        continue;

                                                    }


                                                    for (int x = 0; sql1.contains("${OLD_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql1 = BossCatStrings.replace(sql1, "${OLD_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForCurrentRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    for (int x = 0; sql1.contains("${NEW_COLUMN_" + ((x + 1))+ "}"); )
                                                    {

                                                        sql1 = BossCatStrings.replace(sql1, "${NEW_COLUMN_" + ((x + 1))+ "}", getColumnValueFromColumnForMergedOrMasterRow(i, secondaryTableKeyColumns[j][x]));

                                                        x++;

                                                    }

                                                    returnSQLString = runOrWriteAdditionalSQL(new String[]{sql1});

                                                    if (!returnSQLString.equals(""))
                                                    {
                                                        break;
                                                    }

                                                }
                                                else
                                                {
                                                    returnSQLString = "";
                                                }

                                            }

                                            if (!returnSQLString.equals(""))
                                            {
                                                return;
                                            }


                                            // afterMergeSQL runs once the master has been updated.
                                            if (!afterMergeSQL.equals(""))
                                            {

                                                String[] additionalSQLStringArray = splitSQLIntoIndividualSQLStatements(afterMergeSQL, i);

                                                if (additionalSQLStringArray == null)
                                                {
                                                    return;
                                                }

                                                returnSQLString = runOrWriteAdditionalSQL(additionalSQLStringArray);

                                                if (!returnSQLString.equals(""))
                                                {
                                                    return;
                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                    public void handleProcessException(Exception exception)
                    {
                        processException(exception);
                    }
                };


                ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, false);

                processInProgressDialog.go();


                // No commit or rollback is attempted in SQL-file mode.
                if (isWriteSQLToFile)
                {

                    int optionChosen0 = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame,

                                               "File : \n\n" + targetFileName + "\n\n" +  "has been created.\n\n" +

                                                       "Do you wish to view it now ?\n\n",

                                               "SQL File Created - Open It ?",

                                               JOptionPane.YES_NO_OPTION);

                    // The generated file is opened in the editor dialog only when the user
                    // confirms.
                    if (optionChosen0 == JOptionPane.OK_OPTION)
                    {

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        new EditGeneratedSQLFileDialog(parentFrame, targetFileName, "FindDuplicateRecords");

                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    }

                }
                else
                {

                    if (returnSQLString.equals(""))
                    {

                        try
                        {
                            // This commits only when autocommit is off. With autocommit on, each
                            // statement was committed as it ran.
                            if (!parentFrame.databaseConnector.getConnection().getAutoCommit())
                            {
                                parentFrame.databaseConnector.getConnection().commit();
                            }
                        }
                        catch (SQLException sqlException)
                        {
                            sqlException.printStackTrace();
                        }


                        // close all database resources


                        ExecuteDatabaseTableSearch.closeDatabaseResources();


                        MessageLogger.showMessage(parentFrame,

                                              "Table : \n\n" + targetTableName + "\n\n" + "was modified.",

                                              "Table Modified",

                                              JOptionPane.INFORMATION_MESSAGE);


                        // The pending changes are cleared only after success, because the reload
                        // below replaces the results.
                        matchResultsJTable.pendingChangesHashMap.clear();
                        matchResultsJTable.pendingMergesHashSet.clear();


                        // As in the flat-file path, the criteria are saved before readTable and
                        // restored after it so they survive the reload.
                        int minMembersOfOneMatchingGroup = (Integer) parentFrame.otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue();
                        int maxMembersOfOneMatchingGroup = (Integer) parentFrame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue();
                        int maximumNumberOfMatchingGroups = (Integer) parentFrame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue();
                        int maximumNumberOfMatchingRecords = (Integer) parentFrame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue();

                        boolean isMergeRecords = parentFrame.otherCriteriaMergeRecordsCheckBox.isSelected();
                        boolean isMergeDataInMatchedColumnsOnly = parentFrame.otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected();
                        boolean isMergeDataInAllColumns = parentFrame.otherCriteriaMergeAllColumnsRadioButton.isSelected();
                        boolean isShowSingletonRecordsOnly = parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected();


                        parentFrame.readTable(false);


                        for (int i = 0; i < parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
                        {
                            parentFrame.setConversionComboBoxVisibilityAndToolTips(i + 1);
                        }

                        parentFrame.otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(minMembersOfOneMatchingGroup);
                        parentFrame.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(maxMembersOfOneMatchingGroup);
                        parentFrame.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(maximumNumberOfMatchingGroups);
                        parentFrame.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(maximumNumberOfMatchingRecords);

                        parentFrame.otherCriteriaMergeRecordsCheckBox.setSelected(isMergeRecords);
                        parentFrame.otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(isMergeDataInMatchedColumnsOnly);
                        parentFrame.otherCriteriaMergeAllColumnsRadioButton.setSelected(isMergeDataInAllColumns);
                        parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(isShowSingletonRecordsOnly);


                        parentFrame.advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].getEditor().getEditorComponent().requestFocus();


                        disposeRoutine();

                    }
                    else
                    {

                        try
                        {
                            // This undoes only statements that are not yet committed. With
                            // autocommit on, JDBC raises an SQLException here, which is printed,
                            // and every change already made stays in the table.
                            parentFrame.databaseConnector.getConnection().rollback();
                        }
                        catch (SQLException sqlException)
                        {
                            sqlException.printStackTrace();
                        }


                        MessageLogger.showMessage(parentFrame,

                                              "An Error Occurred :\n\n" + returnSQLString,

                                              "An Error Occurred",

                                              JOptionPane.INFORMATION_MESSAGE);

                    }

                }

            }

        }
    }
}
