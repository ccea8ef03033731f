package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditGeneratedSQLFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveCurrentMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewRelationshipsAsDiagramJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMatchCriteriaJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesStatisticsJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesTestJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;

import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMergeFunctions;
import rallevan.ProcessInProgressDialog;
import rallevan.SelectConnectionTypeDialog;
import rallevan.SelectDatabaseTableDialog;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;
import renmera.FindDuplicatesProcessObject;
import java.awt.Cursor;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The main window: choose a file or database table, preview and filter its records, and drive
 * match criteria, statistics and the duplicate search.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {
  /**
   * A blank value means no criteria are set. newAction asks before discarding only when this is
   * non-blank.
   */
  String
    columnConversionAndMatchingCriteriaString;

  private FindDuplicatesPlainJTable sourceRecordFilterJTable =
    null;

  public FindDuplicatesPlainJTable dataPreviewJTable =
    null;

  private final JPanel
    centerPanel;

  public final FindDuplicatesUIFindDuplicatesButton
    advancedFindDuplicatesButton;

  private final FindDuplicatesSaveCurrentMatchCriteriaJMenuItem
    saveCurrentMatchCriteriaMenuItem;

  private final FindDuplicatesDeleteMatchCriteriaJMenuItem
    deleteMatchCriteriaMenuItem;

  private final FindDuplicatesLoadPreviousMatchCriteriaJMenuItem
    loadPreviousMatchCriteriaMenuItem;

  private final FindDuplicatesJScrollPane
    dataPreviewScrollPane,
    sourceRecordFilterScrollPane;

  public final FindDuplicatesJTabbedPane
    middlePanelTabbedPane;

  private String[]
    sourceFileFilterOperandsStringArray,
    sourceFileFilterValuesStringArray;

  private final JSplitPane
    splitPane;

  MatchResultsPanel
    matchResultsPanel;

  /**
   * Cleared by newAction whenever an earlier results panel is removed.
   */
  ArrayList
    < String[] >
  unFilteredResultsArrayList;

  FindDuplicatesJSpinner
    otherCriteriaMinimumSizeOfMatchingGroupSpinner,
    otherCriteriaMaximumSizeOfMatchingGroupSpinner,
    otherCriteriaMaximumNumberOfMatchingGroupsSpinner,
    otherCriteriaMaximumNumberOfMatchingRecordsSpinner;

  FindDuplicatesCheckBox
    otherCriteriaMergeRecordsCheckBox,
    otherCriteriaShowSingletonRecordsOnlyCheckBox,
    otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;

  FindDuplicatesJRadioButton
    otherCriteriaMergeMatchedColumnsOnlyRadioButton,
    otherCriteriaMergeAllColumnsRadioButton;

  /**
   * Reset by newAction, so the warning can appear once more for the next source.
   */
  private boolean isUnSupportedColumnTypesWarningAlreadyDisplayed =
    false;

  private final FindDuplicatesReloadSourceDataJMenuItem
    reloadSourceFileMenuItem;

  final FindDuplicatesJMenuItem
    filterSourceRecordsMenuItem;

  private final FindDuplicatesEditJMenu
    editMenu;

  private final FindDuplicatesMatchCriteriaJMenu
    matchCriteriaMenu;

  private final FindDuplicatesStatisticsJMenu
    statisticsMenu;

  private final FindDuplicatesTestJMenu
    testMenu;

  private final FindDuplicatesViewJMenu
    viewMenu;

  private final FindDuplicatesEditGeneratedSQLFileJMenuItem
    editGeneratedSQLFileMenuItem;

  private final FindDuplicatesViewRelationshipsAsDiagramJMenuItem
    viewDataModelAsDiagramMenuItem;

  private JPanel
    dataPreviewTabbedPane;

  private FindDuplicatesJMenuItem
    callUpMatchCriteriaCenterMenuItem;

  private FindDuplicatesGenerateMatchCriteriaJMenuItem
    generateMatchCriteriaMenuItem;

  private FindDuplicatesEditMatchCriteriaJMenuItem
    editMatchCriteriaMenuItem;

  private boolean isFocusGainedOperational =
    true;

  public FindDuplicatesUIFindDuplicatesButton
    basicFindDuplicatesButton;

  public FindDuplicatesUIFindDuplicatesButton
    intermediateFindDuplicatesButton;

  private FindDuplicatesJMenuItem
    callUpStatisticsCenterMenuItem;

  private FindDuplicatesGenerateStatisticsJMenuItem
    generateStatisticsDataMenuItem;

  public FindDuplicatesDeleteStatisticsJMenuItem
    deleteStatisticsMenuItem;

  public FindDuplicatesEditStatisticsJMenuItem
    editStatisticsMenuItem;

  private void newAction() {
    int optionChosen;
    // The discard prompt appears only when criteria have been entered, and never in the test GUI.
    // Answering No leaves everything untouched.
    if (!columnConversionAndMatchingCriteriaString.trim().equals("")) {
      if (!inTestGUI) {
        optionChosen =
          MessageLogger.logAndShowJOptionPaneConfirmDialog
            (this, "Discard current settings ?",
             "Discard Current Settings ?",
                JOptionPane.YES_NO_OPTION);
        if (optionChosen == JOptionPane.NO_OPTION) {
          return;
        }
      }
    }

    // This method sets this flag back to true only when a file or table has been chosen. If the
    // user picks nothing, it stays false.
    isFocusGainedOperational =
      false;

    // Search resources are closed before the menus are disabled and the connection is dropped.
    ExecuteDatabaseTableSearch.closeDatabaseResources();

    editMenu.setEnabled(false);
    viewMenu.setEnabled(false);
    testMenu.setEnabled(false);
    matchCriteriaMenu.setEnabled(false);
    statisticsMenu.setEnabled(false);

    if (isConnectedToDatabase) {
      closeAnyOpenDatabaseConnection();
    }

    isUnSupportedColumnTypesWarningAlreadyDisplayed =
      false;

    // Source settings are cleared before the connection dialog. The enclosing characters default
    // to double and single quote.
    setFileName("");
    tableName =
      "";
    setFieldDelimiter("");
    setFieldCount("");
    setFieldEnclosingCharacters
      ("\"'");

    // This resets the preview to a single blank cell rather than to zero rows. The check that
    // decides whether to enable the menus relies on that blank cell.
    dataPreviewJTable.setData
     (new String[][]{{""}},
        new String[]
          {""});
    columnConversionAndMatchingCriteriaString =
      "";

    sourceRecordFilterScrollPane.setVisible
      (false);
    sourceRecordFilterJTable.setVisible
      (false);
    dataPreviewScrollPane.setVisible
      (false);
    dataPreviewTabbedPane.setVisible
      (false);
    centerPanel.setVisible
      (false);

    basicFindDuplicatesButton.setEnabled
      (false);
    intermediateFindDuplicatesButton.setEnabled
      (false);
    advancedFindDuplicatesButton.setEnabled
      (false);

    filterSourceRecordsMenuItem.setEnabled
      (false);
    reloadSourceFileMenuItem.setEnabled
      (false);

    generateMatchCriteriaMenuItem.setEnabled
      (false);
    generateStatisticsDataMenuItem.setEnabled
      (false);
    loadPreviousMatchCriteriaMenuItem.setEnabled
      (false);
    deleteMatchCriteriaMenuItem.setEnabled
      (false);
    deleteStatisticsMenuItem.setEnabled
      (false);
    editMatchCriteriaMenuItem.setEnabled
      (false);
    editStatisticsMenuItem.setEnabled
      (false);
    saveCurrentMatchCriteriaMenuItem.setEnabled
      (false);
    editGeneratedSQLFileMenuItem.setEnabled
      (false);

    // The other-criteria defaults are restored only when an earlier match produced a results
    // panel. They are minimum group size 2 and limits of 99999.
    if (matchResultsPanel != null) {
      middlePanelTabbedPane.remove
        (matchResultsPanel);

      // Removing the results tab could leave a later tab selected, so the first tab is selected
      // again.
      middlePanelTabbedPane.setSelectedIndex
        (0);

      Arrays.fill(sourceFileFilterOperandsStringArray, "");
      Arrays.fill(sourceFileFilterValuesStringArray, "");
      otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(2);
      otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(99999);
      otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(99999);
      otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(99999);
      otherCriteriaMergeRecordsCheckBox.setSelected(false);
      otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(true);
      otherCriteriaMergeAllColumnsRadioButton.setSelected(false);
      otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(false);
      otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setSelected(false);
      unFilteredResultsArrayList.clear();
      matchResultsPanel = null;
    }

    // The branch below reads isConnectedToDatabase as it stands after this dialog returns.
    new SelectConnectionTypeDialog
          (this);

    if (isConnectedToDatabase) {
      new SelectDatabaseTableDialog
        (this,
            systemCalledByModuleName,
            systemRowCountsDirectory);

      if (!tableName.equals("")) {
        updateFontsOfAllBorders();
        readTable(false);
      }
    } else {
      if (inTestGUI) {
        BossCatSleep.sleep(10000L);
      }

      if (!getFileName().trim().equals("")) {
        updateFontsOfAllBorders();
        readFile(false);
      }
    }

    // This repeats the condition under which a source was actually read, so filters and menus are
    // set up only for a chosen file or table.
    if ((!isConnectedToDatabase &&
         !getFileName().trim().equals(""))
        ||
        (isConnectedToDatabase &&
         !tableName.equals(""))) {
      // Saved filters are loaded and applied before the divider and menus are set, so the preview
      // shown reflects the filtered records.
      if (isDoesPreviousFilterFileExist
            ()) {
        loadPreviousFiltersAction();
        filterSourceRecordsActionUponEntry();
      }

      // The divider is placed at 300 pixels once a source has been read.
      splitPane.setDividerLocation(300);
      updateFontsOfAllBorders();

      // The placeholder preview left by the reset above still has one row, so a blank first cell
      // is treated as no data. The row count alone would wrongly enable the menus.
      if (dataPreviewJTable.getRowCount() >
          0 &&
          !dataPreviewJTable.getValueAt
            (0, 0).toString().equals("")) {
        editMenu.setEnabled(true);
        viewMenu.setEnabled(true);
        testMenu.setEnabled(true);
        matchCriteriaMenu.setEnabled(true);
        statisticsMenu.setEnabled(true);
        reloadSourceFileMenuItem.setEnabled(true);
        saveCurrentMatchCriteriaMenuItem.setEnabled(true);
        // The match criteria centre and statistics centre are offered only for a database source.
        // The diagram also needs the data model directory and a writable data model.
        callUpMatchCriteriaCenterMenuItem.setEnabled(isConnectedToDatabase);
        callUpStatisticsCenterMenuItem.setEnabled(isConnectedToDatabase);
        viewDataModelAsDiagramMenuItem.setEnabled
          (isConnectedToDatabase &&
           TableHashMapFunctions.isDataModelFileDirectoryExists(this) &&
           isDataModelExistAndWritable());
      } else {
        editMenu.setEnabled(false);
        viewMenu.setEnabled(false);
        testMenu.setEnabled(false);
        matchCriteriaMenu.setEnabled(false);
        statisticsMenu.setEnabled(false);
        reloadSourceFileMenuItem.setEnabled(false);
        saveCurrentMatchCriteriaMenuItem.setEnabled(false);
        callUpMatchCriteriaCenterMenuItem.setEnabled(isConnectedToDatabase);
        callUpStatisticsCenterMenuItem.setEnabled(isConnectedToDatabase);
        viewDataModelAsDiagramMenuItem.setEnabled
          (isConnectedToDatabase &&
           TableHashMapFunctions.isDataModelFileDirectoryExists(this) &&
           isDataModelExistAndWritable());
      }

      isFocusGainedOperational =
        true;

      setDependentTablesDependingOnFilters();

      // After a failed load the blank placeholder row still counts as one row, so the "at least
      // two rows" message is shown rather than the empty one.
      if (dataPreviewJTable.getRowCount() ==
          0) {
        MessageLogger.showTimedMessage(this, "The Data Preview table is empty, there are no records to match.\n\n",
                "Data Preview Table Empty");
      } else if (dataPreviewJTable.getRowCount() <
                 2) {
        MessageLogger.showTimedMessage(this, "The Data Preview table should contain at least two rows for a match to proceed.\n\n",
                "Match Cannot Proceed");
      }
    } else {
      editMenu.setEnabled(false);
      viewMenu.setEnabled(false);
      testMenu.setEnabled(false);
      matchCriteriaMenu.setEnabled(false);
      statisticsMenu.setEnabled(false);
      reloadSourceFileMenuItem.setEnabled(false);
      saveCurrentMatchCriteriaMenuItem.setEnabled(false);
      callUpMatchCriteriaCenterMenuItem.setEnabled(isConnectedToDatabase);
      callUpStatisticsCenterMenuItem.setEnabled(isConnectedToDatabase);
      viewDataModelAsDiagramMenuItem.setEnabled
        (isConnectedToDatabase &&
         TableHashMapFunctions.isDataModelFileDirectoryExists(this) &&
         isDataModelExistAndWritable());
    }

    // Filtering is re-enabled on every path, including when no source was chosen.
    filterSourceRecordsMenuItem.setEnabled
      (true);

    setConversionFieldsVisible();

    setColourOfOtherCriteriaTab();
  }

  void readFile(final boolean isReloadingFileAfterFilterLoad) {
    sourceFileName = getFileName().trim();

    // When the frame is visible the read runs inside the progress dialog. Otherwise it runs
    // directly on the calling thread with no dialog.
    if (isVisible()) {
      setCursor(new Cursor
                     (Cursor.WAIT_CURSOR));

      FindDuplicatesProcessObject findDuplicatesProcessObject =
        new FindDuplicatesProcessObject() {
          public void runProcess() {

            setCurrentProcessTotal
              (500);
            setCurrentProcessNumber
              (1);

            String
              shortenedFileName;

            shortenedFileName =
              getFileName().trim();

            // Only the text after the last forward slash is kept, e.g. "/data/in/people.csv"
            // becomes "people.csv". Back slashes are not split.
            if (shortenedFileName.indexOf
                  ("/") >=
                0) {
              shortenedFileName =
                shortenedFileName.substring
                        (shortenedFileName.lastIndexOf
                              ("/") +
                         1).trim();
            }

            setCurrentProcessPhase
              ("Reading Source File : " +
               shortenedFileName +
               " ...");

            // On a reload this phase text replaces the reading message just set.
            if (isReloadingFileAfterFilterLoad) {
              setCurrentProcessPhase
                ("Filtering Source File ...");
            }

            openFileAction
              (false);

            String
              pairOfTableName,
              localSchemaName;

            localSchemaName =
              TableHashMapFunctions.getLocalSchemaName
                (FindDuplicatesUI.this);
            // The criteria file name combines host database type, database name, schema, table
            // name and file name. It must match the name used when criteria are saved.
            pairOfTableName =
            formFindDuplicateRecordsMatchCriteriaFileName
                            (hostDatabaseType,
                             DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                             localSchemaName,
                             tableName,
                             getFileName());

            File
            previousMatchCriteriaFile =
              new File(pairOfTableName);

            // With the progress dialog, previous match criteria are loaded whenever an up-to-date
            // criteria file exists, whatever the reload flag says.
            if (previousMatchCriteriaFile.exists()
                  &&
                previousMatchCriteriaFile.canRead()) {
              // Progress is reset to 1 of 500 before criteria are loaded, so the bar restarts for
              // this phase.
              setCurrentProcessTotal
                (500);
              setCurrentProcessNumber
                (1);

              setCurrentProcessPhase
                ("Reading Source File : " + shortenedFileName + " ...");

              if (isReloadingFileAfterFilterLoad) {
                setCurrentProcessPhase
                  ("Loading Match Criteria ...");
              }

              if (isDoesUpToDateMatchCriteriaFileExist()) {
                loadPreviousMatchCriteriaAction
                  (false);
              }
            }
          }

          // Exceptions from the background process are only printed to standard error.
          public void handleProcessException
            (Exception exception) {
            processException
              (exception);
          }

          private void processException
            (Exception exception) {
            exception.printStackTrace();
          }
        };

      ProcessInProgressDialog
        processInProgressDialog
          = ProcessInProgressDialog.createInstance
              (this,
               findDuplicatesProcessObject,
               false,
               false);
      processInProgressDialog.go();
    } else {
      String
        shortenedFileName;


      shortenedFileName =
        getFileName().trim();

      if (shortenedFileName.indexOf("/") >=
          0) {
        shortenedFileName =
          shortenedFileName.substring
                  (shortenedFileName.lastIndexOf
                        ("/") + 1).trim();
      }


      setCurrentProcessPhase ("Reading Source File : " +
      shortenedFileName + " ...");
      if (isReloadingFileAfterFilterLoad) {
        setCurrentProcessPhase ("Filtering Source File ...");
      }

      openFileAction (false);

            String
              pairOfTableName,
              localSchemaName;

            localSchemaName =
              TableHashMapFunctions.getLocalSchemaName
                (FindDuplicatesUI.this);
            pairOfTableName =
            formFindDuplicateRecordsMatchCriteriaFileName
                            (hostDatabaseType,
                             DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                             localSchemaName,
                             tableName,
                             getFileName());

      File previousMatchCriteriaFile =
        new File(pairOfTableName);

      // Without the progress dialog, match criteria are only reloaded after a filter load
      if (isReloadingFileAfterFilterLoad &&
            previousMatchCriteriaFile.exists()
            &&
                previousMatchCriteriaFile.canRead()) {
        if (isDoesUpToDateMatchCriteriaFileExist()) {
          setCurrentProcessPhase
            ("Loading Match Criteria ...");

          loadPreviousMatchCriteriaAction
            (false);
        }
      }
    }
  }

  /**
   * Unlike readFile, this always runs through the progress dialog, whether or not the frame is
   * visible.
   */
  void readTable(final boolean isReloadingFileAfterFilterLoad) {
    FindDuplicatesProcessObject findDuplicatesProcessObject = new
        FindDuplicatesProcessObject() {
          public void runProcess() {

            setCurrentProcessTotal
              (500);
            setCurrentProcessNumber
              (1);

            setCurrentProcessPhase
              ("Reading Table : " +
               tableName + " ...");

            if (isReloadingFileAfterFilterLoad) {
              setCurrentProcessPhase
                ("Filtering Table ...");
            }

            // This is set before the table is opened, so the criteria file name below is formed
            // for a database source.
            isConnectedToDatabase =
              true;

            openDatabaseTableAction();

      String
        pairOfTableName,
        localSchemaName;

      localSchemaName =
        TableHashMapFunctions.getLocalSchemaName
          (FindDuplicatesUI.this);
      pairOfTableName =
      formFindDuplicateRecordsMatchCriteriaFileName
                      (hostDatabaseType,
                       DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                       localSchemaName,
                       tableName,
                       getFileName());

      File previousMatchCriteriaFile =
        new File(pairOfTableName);

      if (previousMatchCriteriaFile.exists()
            &&
          previousMatchCriteriaFile.canRead()) {
        // For tables, the criteria phase uses a total of 100 rather than 500.
        setCurrentProcessTotal
          (100);
        setCurrentProcessNumber
          (1);

        setCurrentProcessPhase
          ("Reading Table : " +
           tableName + " ...");

        if (isReloadingFileAfterFilterLoad) {
          setCurrentProcessPhase
            ("Filtering Table ...");
        }

        if (isDoesUpToDateMatchCriteriaFileExist()) {
          loadPreviousMatchCriteriaAction(false);
        }
      }

          }

          public void handleProcessException(Exception
            exception) {
            processException(exception);
          }

          private void processException(Exception
                                        exception) {
            exception.printStackTrace();
          }
        };

    ProcessInProgressDialog
      processInProgressDialog
        = ProcessInProgressDialog.createInstance
          (this,
           findDuplicatesProcessObject,
           false, false);
    processInProgressDialog.go();
  }

  private void closeAnyOpenDatabaseConnection() {
    if (databaseConnector != null) {
      if (databaseConnector.getConnection() != null) {
        // Commit any pending work before the connection is closed
        try {
          // Pending work is committed only when auto-commit is off. A failed commit is printed and
          // the close still goes ahead.
          if (databaseConnector.getConnection().
                getAutoCommit() == false) {
            databaseConnector.getConnection().
              commit();
          }
        }
        catch(SQLException sqlException) {
          sqlException.printStackTrace();
        }

        // Search resources are released before the connection they were opened on is closed.
        ExecuteDatabaseTableSearch.closeDatabaseResources();

        try {
          databaseConnector.getConnection().
            close();
        }
        catch(SQLException sqlException) {
          sqlException.printStackTrace();
        }
      }

      // The host and credential fields are cleared whenever a connector object exists, even if it
      // held no live connection.
      hostDatabaseType = "";
      hostURL = "";
      userName = "";
      userPassword = "";
      schemaName = "";

      databaseConnector = null;

      // This is reset only when a connector existed. With no connector, the flag is left as it
      // was.
      isConnectedToDatabase =
        false;
    }
  }

  /**
   * The result lists match aliases first, up to the first alias whose first column is blank, then
   * the built-in functions. For example, aliases "A", "B", "" with three built-ins give five
   * entries.
   */
  String [] getColumnMatchingFunctions() {
    ArrayList
      < String >
    allColumnMatchingFunctionsList;

    allColumnMatchingFunctionsList =
      new ArrayList
        < String >();

    // Match aliases up to the first blank one come first, then the built-in functions
    for (int i = 0; i < getMatchAliasesArray().length; i++) {
      if (getMatchAliasesArray()[i][0].trim().equals("")) {
        break;
      } else {
        allColumnMatchingFunctionsList.add(getMatchAliasesArray()[i][0]);
      }
    }

    // Built-in functions are appended in the order ColumnMatchingFunctions returns them.
    for (int i = 0; i < ColumnMatchingFunctions.getColumnMatchingFunctions().length; i++) {
      allColumnMatchingFunctionsList.add(ColumnMatchingFunctions.
                                         getColumnMatchingFunctions() [i]);
    }

    return
      BossCatArrays.toStringArray
        (allColumnMatchingFunctionsList);
  }

  /**
   * Merging offers only the void merge functions; no aliases are added here.
   */
  String [] getColumnMergingFunctions() {
    return ColumnMergeFunctions.getVoidMergeFunctions();
  }
}
