package priritec.dialogs;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICommitPendingDataChangesButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.constants.FindDuplicateRecordsConstants;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Panel showing duplicate search results: a hidden filter table at the top, the results table in
 * the centre, and a find, commit and close bar at the bottom. Building it moves every row out of
 * the parent's result list, so the parent list is empty afterwards.
 */
public class MatchResultsPanel extends JPanel
{
  private final class CloseActionListener implements ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.disposeRoutine();
    }
  }

  private final class FindActionListener implements ActionListener
  {
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.findAction();
    }
  }

  /**
   * Like the other menu listeners here, this runs one panel action and then repaints the results
   * table. Keep the repaint after the action so the table is redrawn once the action has run.
   */
  private final class DeleteAllMasterRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteMasterRecordsInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllSlaveRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteSlaveRecordsInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllMasterRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteMasterRecordsInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class DeleteAllDuplicateRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteDuplicatesInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class MergeAllDuplicateRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.mergeDuplicatesInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllDuplicateRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteDuplicatesInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnMergeAllDuplicateRecordsInSelectionMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unMergeDuplicatesInSelection();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class DeleteAllSlaveRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteAllSlaveRecordsInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class DeleteAllMasterRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteAllMasterRecordsInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllSlaveRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteAllSlaveRecordsInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllMasterRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteAllMasterRecordsInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class DeleteAllDuplicateRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.deleteAllDuplicatesInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnDeleteAllDuplicateRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unDeleteAllDuplicatesInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class MergeAllDuplicateRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.mergeAllDuplicatesInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class UnMergeAllDuplicateRecordsInDisplayMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.unMergeAllDuplicatesInDisplay();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class TransferSelectedValuesToMergedRecordMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.transferSelectedValuesToMergedRecord();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class TransferAllValuesInRowToMergedRecordMenuItemListener implements
      ActionListener
  {
    @Override
    public void actionPerformed(final ActionEvent e)
    {
      MatchResultsPanel.this.transferAllValuesToMergedRecord();
      MatchResultsPanel.this.matchResultsJTable.repaint();
    }
  }

  private final class MatchedDuplicatesResultsTableMouseListener extends MouseAdapter
  {
    @Override
    public void mouseClicked(final MouseEvent e)
    {
      // Recorded on every click so that a later menu action uses the row the user last clicked.
      MatchResultsPanel.this.currentRecordRowAddress = MatchResultsPanel.this
          .gatherDetailsAboutCurrentRow();
    }

    @Override
    public void mouseReleased(final MouseEvent e)
    {
      // Refreshed again before the popup is built, so the menu's options are formed for the row
      // under the pointer.
      MatchResultsPanel.this.currentRecordRowAddress = MatchResultsPanel.this
          .gatherDetailsAboutCurrentRow();
      if (e.isPopupTrigger())
      {
        final JPopupMenu popup = MatchResultsPanel.this.formOptionsPopupMenu();
        // No menu is shown when there is nothing to offer, so the user never gets an empty popup.
        if (popup == null || popup.getComponentCount() < 1)
        {
          return;
        }
        // This listener is attached to both the filter table and the results table, so the source
        // may be either one.
        final JComponent component = (JComponent) e.getSource();
        popup.show(component, e.getX(), e.getY());
      }
    }
  }

  /**
   * Package-visible because the listeners repaint it after each action.
   */
  FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;

  private boolean isResultsPossiblyChanged = false;
  private final FindDuplicatesUI parentFrame;
  private boolean isWasChangesSuccessfull;
  private String errorText;
  private String errorTitle;
  private String targetFileName = "";
  public String targetTableName = "";
  private String returnSQLString = "";
  private final FindDuplicatesUICommitPendingDataChangesButton commitPendingDataChangesButton;
  private boolean isResultsOutOfDate;
  /*
   * The results list as a two-dimensional array of cell values.
   */
  final String unFilteredMatchResultsArrays[][];

  private final FindDuplicatesJScrollPane matchResultsScrollPane;
  private final FindDuplicatesBoldJLabel labelForBorderTitleFont;
  final FindDuplicatesPlainJTable matchResultsFilterJTable;
  private final JScrollPane northPanelScrollPane;
  /**
   * Stays -1 until the first click on a table.
   */
  private long currentRecordRowAddress = -1L;
  private int revisedRecordTotal = 0;
  private boolean isWriteSQLToFile;
  private String beforeMasterSQL = "";
  private String beforeSlaveSQL = "";
  private String beforeMergeSQL = "";
  private String afterMasterSQL = "";
  private String afterSlaveSQL = "";
  private String afterMergeSQL = "";
  private String[] databaseModelDefinitions;
  private String[] postActionSQLFromModels;
  private String[] preActionSQLFromModels;
  private String[][] secondaryTableKeyColumns;
  private final FindDuplicatesTextField findTextField;
  private final FindDuplicatesCheckBox matchCaseCheckBox;
  private final String localSchemaName;
  int numberOfRecordsSearched;
  private int previouslySelectedMatchCriteriaIndex;

  /**
   * Constructor
   *
   * @param mainFormInstance
   */
  @SuppressWarnings("boxing")
  public MatchResultsPanel(final FindDuplicatesUI mainFormInstance,
      final int selectedMatchCriteriaIndexToUse)
  {
    // The parent must already hold its preview table, result list and counts, because everything
    // below reads them.
    this.parentFrame = mainFormInstance;
    this.previouslySelectedMatchCriteriaIndex = selectedMatchCriteriaIndexToUse;
    this.localSchemaName = TableHashMapFunctions.getLocalSchemaName(mainFormInstance);
    // Commit any pending database work and release search resources.
    if ( mainFormInstance.isConnectedToDatabase )
    {
      try
      {
        // Commit only when auto-commit is off. With auto-commit on, the driver has already
        // committed each statement. A failure here is only printed, and the panel is still built.
        if ( !mainFormInstance.databaseConnector.getConnection().getAutoCommit() )
        {
          mainFormInstance.databaseConnector.commit();
        }
        ExecuteDatabaseTableSearch.closeDatabaseResources();
      }
      catch ( final SQLException exception )
      {
        exception.printStackTrace();
      }
    }
    /*
     * If the original file has been modified, the results can still be viewed, but no data changes
     * can be made.
     */
    if ( !mainFormInstance.isConnectedToDatabase && this.parentFrame.isSourceModifiedTimeChanged() )
    {
      this.isResultsOutOfDate = true;
      MessageLogger.showMessage(mainFormInstance, "" + "The source file has been changed"
          + " since these results were generated.\n"
          + "\nBecause of this, no data changes can be made, but all results" + " can be viewed normally."
          + "\n\n", "Results Are Out Of Date", JOptionPane.INFORMATION_MESSAGE);
      this.isResultsPossiblyChanged = false;
    }
    setLayout(new BorderLayout());
    final String[][] dataForFilterTable = new String[1][mainFormInstance.dataPreviewJTable
        .getRowCount()];
    dataForFilterTable[0][0] = "Filter";
    final String[] matchResultsFilterTableHeaders = mainFormInstance.dataPreviewJTable
        .getColumnTitles();
    /*
     * Reset the first heading so that when displayed as a filter above the results, there is nothing
     * in the top-left corner.
     */
    matchResultsFilterTableHeaders[0] = "";
    this.matchResultsFilterJTable = new FindDuplicatesPlainJTable(mainFormInstance,
        dataForFilterTable, matchResultsFilterTableHeaders);
    this.northPanelScrollPane = new JScrollPane(this.matchResultsFilterJTable);
    this.northPanelScrollPane.setPreferredSize(new Dimension(200, 100));
    this.northPanelScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
        "Results Filter", TitledBorder.LEFT, TitledBorder.TOP, mainFormInstance.advancedFindDuplicatesButton
            .getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
    // The filter starts hidden and cannot take focus until something shows it.
    this.northPanelScrollPane.setVisible(false);
    this.matchResultsFilterJTable.setVisible(false);
    this.matchResultsFilterJTable.setFocusable(false);
    /*
     * Now set up the JPanel with results, using a two-dimensional array of Strings.
     */
    final JPanel centerPanel = new JPanel(new GridLayout(1, 1));
    this.labelForBorderTitleFont = new FindDuplicatesBoldJLabel("dummy");
    // The wait cursor covers the row transfer and table build, and is reset once the border title
    // is set.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.unFilteredMatchResultsArrays = new String[mainFormInstance.unFilteredResultsArrayList
        .size()][mainFormInstance.dataPreviewJTable.getColumnCount()];
    // Move each result row out of the parent's list into the array.
    for (int i = 0; i < MatchResultsPanel.this.unFilteredMatchResultsArrays.length; i++)
    {
      MatchResultsPanel.this.unFilteredMatchResultsArrays[i] = mainFormInstance.unFilteredResultsArrayList
          .get(0);
      mainFormInstance.unFilteredResultsArrayList.remove(0);
    }
    this.matchResultsJTable = new FindDuplicatesPlainDuplicateRecordsResultsJTable(
        this.parentFrame, this.unFilteredMatchResultsArrays,
        mainFormInstance.dataPreviewJTable.getColumnTitles(),
        FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_EXTERNAL_EDITOR_FILES_DIRECTORY,
        this.parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
    // Copies the preview widths by index. This assumes the results table has no more columns than
    // the preview table.
    for (int i = 0; i < this.matchResultsJTable.getColumnCount(); i++)
    {
      this.matchResultsJTable.getColumnModel().getColumn(i).setPreferredWidth(mainFormInstance.dataPreviewJTable
          .getColumnModel().getColumn(i).getPreferredWidth());
    }
    // Out-of-date results are read-only, so the right-click hint is replaced.
    if ( this.isResultsOutOfDate )
    {
      this.matchResultsJTable.setToolTipText("Results cannot be changed.");
    }
    else
    {
      this.matchResultsJTable.setToolTipText("Right click on the results for menu options.");
    }
    /*
     * Stop the table rows from receiving the focus.
     */
    this.matchResultsJTable.setFocusable(false);
    this.matchResultsScrollPane = new FindDuplicatesJScrollPane(this.matchResultsJTable);
    /*
     * Get the two scroll bars to work in sync.
     */
    this.matchResultsScrollPane.getHorizontalScrollBar().addAdjustmentListener(
        new AdjustmentListener()
        {
          @Override
          public void adjustmentValueChanged(final AdjustmentEvent e)
          {
            MatchResultsPanel.this.northPanelScrollPane.getHorizontalScrollBar().setValue(
                MatchResultsPanel.this.matchResultsScrollPane.getHorizontalScrollBar().getValue());
          }
        });
    this.northPanelScrollPane.getHorizontalScrollBar().addAdjustmentListener(
        new AdjustmentListener()
        {
          @Override
          public void adjustmentValueChanged(final AdjustmentEvent e)
          {
            MatchResultsPanel.this.matchResultsScrollPane.getHorizontalScrollBar().setValue(
                MatchResultsPanel.this.northPanelScrollPane.getHorizontalScrollBar().getValue());
          }
        });
    this.matchResultsFilterJTable.addMouseListener(new MatchedDuplicatesResultsTableMouseListener());
    /*
     * Listen for user's selecting a row in the table i.e. to catch right mouse clicks.
     */
    this.matchResultsJTable
        .addMouseListener(new MatchedDuplicatesResultsTableMouseListener());
    centerPanel.add(this.matchResultsScrollPane);
    // This is the same estimate the parent uses in the title below, so both branches count against
    // the same total.
    this.numberOfRecordsSearched = mainFormInstance.estimatedTotalRecords;
    if ( !this.parentFrame.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected() )
    {
      // Groups count as masters, and the remaining matched records as slaves. For example, 10
      // matching records in 3 groups out of 100 searched gives 3 masters, 7 slaves and 90
      // singletons.
      this.matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(
          new TitledBorder(""), (" Match Results :   " + this.parentFrame.getMatchingRecords())
              + "   Matching Records Found In   " + this.parentFrame.getMatchingGroups()
              + "   Matching Groups,  From  " + MatchResultsPanel.this.numberOfRecordsSearched
              + "  Records,  " + this.parentFrame.getMatchingGroups() + "  Masters,  "
              + (this.parentFrame.getMatchingRecords() - this.parentFrame.getMatchingGroups())
              + "  Slaves,  "
              + (this.parentFrame.estimatedTotalRecords - this.parentFrame.getMatchingRecords())
              + "  Singletons.", TitledBorder.LEFT, TitledBorder.TOP,
          new Font(this.matchResultsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences
              .getLabelFontSize()), (this.labelForBorderTitleFont.getForeground())));
    }
    else
    {
      // Singleton-only view: only the total and the unmatched remainder are shown. For example,
      // 100 searched with 10 matched gives 90 singletons.
      this.matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(
          new TitledBorder(""), (" Total Records Searched : " + MatchResultsPanel.this.numberOfRecordsSearched)
              + ",  Singletons : "
              + (MatchResultsPanel.this.numberOfRecordsSearched - this.parentFrame
                  .getMatchingRecords()) + ".", TitledBorder.LEFT, TitledBorder.TOP,
          new Font(this.matchResultsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences
              .getLabelFontSize()), (this.labelForBorderTitleFont.getForeground())));
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    // Align the filter columns with the results columns.
    for (int i = 0; i < this.matchResultsJTable.getColumnCount(); i++)
    {
      this.matchResultsFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(this.matchResultsJTable
          .getColumnModel().getColumn(i).getPreferredWidth());
    }
    // Follows the preview table's resize mode so that columns lay out the same way.
    this.matchResultsJTable.setAutoResizeMode(this.parentFrame.dataPreviewJTable.getAutoResizeMode());
    /*
     * Now create the find and commit panel.
     */
    final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    southPanel.setBorder(BorderFactory.createTitledBorder(""));
    final FindDuplicatesBoldJLabel findLabel = new FindDuplicatesBoldJLabel("Find");
    southPanel.add(findLabel);
    this.findTextField = new FindDuplicatesTextField("", 20);
    southPanel.add(this.findTextField);
    this.matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
    southPanel.add(this.matchCaseCheckBox);
    this.matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
    this.matchCaseCheckBox.setBackground(southPanel.getBackground());
    final FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
    // The mnemonics Alt+I, Alt+M and Alt+C are distinct within this panel.
    findButton.setMnemonic(KeyEvent.VK_I);
    findButton.addActionListener(new FindActionListener());
    southPanel.add(findButton);
    final FindDuplicatesBoldJLabel spacerLabel = new FindDuplicatesBoldJLabel("  |  ");
    southPanel.add(spacerLabel);
    this.commitPendingDataChangesButton = new FindDuplicatesUICommitPendingDataChangesButton();
    this.commitPendingDataChangesButton.setMnemonic(KeyEvent.VK_M);
    this.commitPendingDataChangesButton.addActionListener(new CommitPendingDataChangesActionListener());
    // Starts disabled, so nothing can be committed until something enables it.
    this.commitPendingDataChangesButton.setEnabled(false);
    southPanel.add(this.commitPendingDataChangesButton);
    final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
    closeButton.setMnemonic(KeyEvent.VK_C);
    closeButton.addActionListener(new CloseActionListener());
    southPanel.add(closeButton);
    // The string constraints are the BorderLayout region names.
    add("North", this.northPanelScrollPane);
    add("Center", centerPanel);
    add("South", southPanel);
    setLocation(15, 0);
    /*
     * The next piece of code is to test to see whether the GUI works when a user leaves the dialog
     * open.
     */
    if ( this.parentFrame.inTestGUI )
    {
      final Thread sleepThread = new Thread()
      {
        @Override
        public synchronized void run()
        {
          MatchResultsPanel.this.parentFrame.setCurrentProcessPhase("Testing GUI");
          BossCatSleep.sleep(8000L);
          MessageLogger.showTimedMessage(MatchResultsPanel.this.parentFrame,
              "Closing results screen", "Closing results screen");
          /* Wait 2 seconds before closing dialog. */
          BossCatSleep.sleep(2000L);
          closeButton.doClick();
        }
      };
      sleepThread.start();
    }
    setVisible(true);
    /*
     * If the user has only selected singles to be displayed, but there are actually no singles in
     * the data, display this as an informative message.
     */
    if ( this.matchResultsJTable.getRowCount() == 0
        && mainFormInstance.otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()
        && !this.parentFrame.inTestGUI )
    {
      MessageLogger.showMessage(mainFormInstance, "" + "No singleton records exist,"
          + " given the current conversion and matching criteria.\n\n",
          "No Singletons Found", JOptionPane.INFORMATION_MESSAGE);
    }
  } // Constructor

}
