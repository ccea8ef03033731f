package priritec.dialogs;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICommitPendingDataChangesButton;
import com.cydario.ui.systempreferences.SystemPreferences;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import genericfunctions.MessageLogger;
import java.io.File;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MatchResultsPanel extends JPanel
{

  /**
   * Column 0 of this table holds either a record number, "Merged" at the end of a group, or "" on
   * separator rows. Every selection method here relies on that layout.
   */
  FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;
  private final FindDuplicatesUI                         parentFrame;
  private final FindDuplicatesUICommitPendingDataChangesButton commitPendingDataChangesButton;
  private String                                         beforeMasterSQL   = "";
  private String                                         beforeSlaveSQL    = "";
  private String                                         beforeMergeSQL    = "";
  private String                                         afterMasterSQL    = "";
  private String                                         afterSlaveSQL     = "";
  private String                                         afterMergeSQL     = "";

  /**
   * Loads a sectioned SQL file into the six fields and returns true only when all six section
   * markers were found. A missing, unreadable or directory path returns false before the fields
   * are touched.
   */
  boolean openAdditionalSQLFileAction(final String additionalSQLFileName)
  {
    String[] additionalSQL;
    final File additionalSQLFile = new File(additionalSQLFileName);
    if (!additionalSQLFile.exists())
    {
      // Check if the File exists.
      MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + " does not exist.", BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
      return false;
    }
    else
      if (!additionalSQLFile.canRead())
      {
        // Check if the File is readable.
        MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
        return false;
      }
      else
        if (additionalSQLFile.isDirectory())
        {
          // Check if the File is a directory rather than a file.
          MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE);
          return false;
        }
        else
          if (additionalSQLFile.length() > 128000000)
          {
            // Check that the file size is not too big - larger than 128Mb.
            MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + " might be too big to load.\n\n" + "You might wish to view / edit the file with another program, such as a file viewer,\n" + "editor or word processor.\n\n" + "However, " + "FindDuplicateRecords" + " will try to load the file.\n\n", "Large Equivalents File", JOptionPane.INFORMATION_MESSAGE);
          }
    additionalSQL = BossCatReadFile.readWholeFileIntoStringArray(additionalSQLFileName);
    boolean isBeforeMasterPresent = false;
    boolean isBeforeSlavePresent = false;
    boolean isBeforeMergePresent = false;
    boolean isAfterMasterPresent = false;
    boolean isAfterSlavePresent = false;
    boolean isAfterMergePresent = false;
    // Cleared before parsing so no text from a previously loaded file carries over into this one.
    this.beforeMasterSQL = "";
    this.beforeSlaveSQL = "";
    this.beforeMergeSQL = "";
    this.afterMasterSQL = "";
    this.afterSlaveSQL = "";
    this.afterMergeSQL = "";
    // Markers are matched after trim, so indented markers still count. Lines before the first
    // marker, or outside any section, are ignored.
    for (int i = 0; i < additionalSQL.length; i++)
    {
      if (additionalSQL[i].trim().equals(":BEFORE_MASTER"))
      {
        isBeforeMasterPresent = true;
        i++;
        // A section runs until its own successor marker only, so the six markers must appear in
        // the fixed order BEFORE_MASTER, BEFORE_SLAVE, BEFORE_MERGE, AFTER_MASTER, AFTER_SLAVE,
        // AFTER_MERGE. A marker out of sequence is kept as SQL text of the section above it.
        while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":BEFORE_SLAVE"))
        {
          this.beforeMasterSQL += additionalSQL[i] + "\n";
          i++;
        }
        // Step back onto the marker line so the for loop's i++ lands on it and the next branch
        // sees it. Without this the following section header would be skipped. If no successor
        // marker exists, the section runs to end of file and the loop then ends.
        i--;
      }
      else
        if (additionalSQL[i].trim().equals(":BEFORE_SLAVE"))
        {
          isBeforeSlavePresent = true;
          i++;
          while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":BEFORE_MERGE"))
          {
            this.beforeSlaveSQL += additionalSQL[i] + "\n";
            i++;
          }
          i--;
        }
        else
          if (additionalSQL[i].trim().equals(":BEFORE_MERGE"))
          {
            isBeforeMergePresent = true;
            i++;
            while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":AFTER_MASTER"))
            {
              this.beforeMergeSQL += additionalSQL[i] + "\n";
              i++;
            }
            i--;
          }
          else
            if (additionalSQL[i].trim().equals(":AFTER_MASTER"))
            {
              isAfterMasterPresent = true;
              i++;
              while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":AFTER_SLAVE"))
              {
                this.afterMasterSQL += additionalSQL[i] + "\n";
                i++;
              }
              i--;
            }
            else
              if (additionalSQL[i].trim().equals(":AFTER_SLAVE"))
              {
                isAfterSlavePresent = true;
                i++;
                while (i < additionalSQL.length && !additionalSQL[i].trim().equals(":AFTER_MERGE"))
                {
                  this.afterSlaveSQL += additionalSQL[i] + "\n";
                  i++;
                }
                i--;
              }
              else
                if (additionalSQL[i].trim().equals(":AFTER_MERGE"))
                {
                  isAfterMergePresent = true;
                  i++;
                  // AFTER_MERGE is the last section: everything to end of file belongs to it, and
                  // the break stops any further marker matching.
                  while (i < additionalSQL.length)
                  {
                    this.afterMergeSQL += additionalSQL[i] + "\n";
                    i++;
                  }
                  break;
                }
    }
    // All six markers are required, but an empty section is allowed. A marker that is present with
    // no lines under it still counts as OK.
    if (!(isBeforeMasterPresent && isBeforeSlavePresent && isBeforeMergePresent && isAfterMasterPresent && isAfterSlavePresent && isAfterMergePresent))
    {
      String errorMsg = ":BEFORE_MASTER is " + (isBeforeMasterPresent ? "OK" : "Missing") + "\n";
      errorMsg += ":BEFORE_SLAVE is " + (isBeforeSlavePresent ? "OK" : "Missing") + "\n";
      errorMsg += ":BEFORE_MERGE is " + (isBeforeMergePresent ? "OK" : "Missing") + "\n";
      errorMsg += ":AFTER_MASTER is " + (isAfterMasterPresent ? "OK" : "Missing") + "\n";
      errorMsg += ":AFTER_SLAVE is " + (isAfterSlavePresent ? "OK" : "Missing") + "\n";
      errorMsg += ":AFTER_MERGE is " + (isAfterMergePresent ? "OK" : "Missing") + "\n";
      MessageLogger.showMessage(this, "File :-" + "\n\n" + additionalSQLFileName + "\n\n" + "Is missing one or more required SECTIONS.\n\n" + errorMsg, "Additional SQL File Is Incomplete", JOptionPane.INFORMATION_MESSAGE);
      return false;
    }
    // Each line was appended with "\n"; trimming drops the leading and trailing blank lines. For
    // example, lines ":BEFORE_MASTER", "", "A", "B", ":BEFORE_SLAVE" give beforeMasterSQL "A\nB".
    this.beforeMasterSQL = this.beforeMasterSQL.trim();
    this.beforeSlaveSQL = this.beforeSlaveSQL.trim();
    this.beforeMergeSQL = this.beforeMergeSQL.trim();
    this.afterMasterSQL = this.afterMasterSQL.trim();
    this.afterSlaveSQL = this.afterSlaveSQL.trim();
    this.afterMergeSQL = this.afterMergeSQL.trim();
    return true;
    // If we have got this far, then the Additional SQL File has been loaded
    // successfully.
  };

  private void setCommitButtonEnabledOrDisabled()
  {
    // Commit is enabled exactly when at least one record has a pending change. The merge row set
    // is not consulted.
    commitPendingDataChangesButton.setEnabled(!matchResultsJTable.pendingChangesHashMap.isEmpty());
  }

  void deleteRecordNumber(final long currentRecordNumber)
  {
    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
    {
      System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to delete record : " + currentRecordNumber + ".");
    }
    // Overwrites a pending MERGE_ROW for this record if one exists.
    matchResultsJTable.pendingChangesHashMap.put(currentRecordNumber, "DELETE_ROW");
    this.setCommitButtonEnabledOrDisabled();
  }

  void unDeleteRecordNumber(final long currentRecordNumber)
  {
    if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
    {
      System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unDelete record : " + currentRecordNumber + ".");
    }
    // Removes any pending change for the record, including a MERGE_ROW.
    matchResultsJTable.pendingChangesHashMap.remove(currentRecordNumber);
    this.setCommitButtonEnabledOrDisabled();
  }

  void mergeRecordNumber()
  {
    // The selected row is taken to be inside a group whose last row has "Merged" in column 0. The
    // scan moves down to that row.
    int i = matchResultsJTable.getSelectedRow();
    // First find the "Merged" row that ends the selected group.
    while (i < matchResultsJTable.getRowCount())
    {
      if (matchResultsJTable.getValueAt(i, 0).equals("Merged"))
      {
        break;
      }
      else
      {
        i++;
      }
    }
    // Record the Merge against that row, then mark each record above it in the group.
    matchResultsJTable.pendingMergesHashSet.add(i);
    i--;
    // Walks upward through the group and stops at the previous group's "Merged" row, a blank
    // separator row, or the top of the table.
    while (i >= 0)
    {
      if (matchResultsJTable.getValueAt(i, 0).equals("Merged") || matchResultsJTable.getValueAt(i, 0).equals(""))
      {
        break;
      }
      else
      {
        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
        {
          System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to merge record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
        }
        // Column 0 must parse as a long here. put replaces any DELETE_ROW already pending for the
        // same record with MERGE_ROW.
        matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()), "MERGE_ROW");
      }
      i--;
    }
    this.setCommitButtonEnabledOrDisabled();
  }

  void unMergeRecordNumber()
  {
    int i = matchResultsJTable.getSelectedRow();
    // First find the "Merged" row that ends the selected group.
    while (i < matchResultsJTable.getRowCount())
    {
      if (matchResultsJTable.getValueAt(i, 0).equals("Merged"))
      {
        break;
      }
      else
      {
        i++;
      }
    }
    // Drop the Merge recorded against that row, then unmark each record above it in the group.
    matchResultsJTable.pendingMergesHashSet.remove(i);
    i--;
    while (i >= 0)
    {
      if (matchResultsJTable.getValueAt(i, 0).equals("Merged") || matchResultsJTable.getValueAt(i, 0).equals(""))
      {
        break;
      }
      else
      {
        if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
        {
          System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unMerge record : " + matchResultsJTable.getValueAt(i, 0).toString() + ".");
        }
        // remove drops whatever change is pending for the record, so a DELETE_ROW set after
        // merging is cleared as well.
        matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(i, 0).toString()));
      }
      i--;
    }
    this.setCommitButtonEnabledOrDisabled();
  }

  int deleteSlaveRecordsInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int deletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      // Skips blank rows, row 0, and any row directly below a blank row. The first record of each
      // group is therefore never treated as a slave here.
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("") && (selectedRows[i] > 0) && (selectedRows[i] > 0 ? !matchResultsJTable.getValueAt(selectedRows[i] - 1, 0).toString().equals("") : true))
      {
        // Records that already have a pending change are left untouched, so a MERGE_ROW is not
        // overwritten. The returned count includes only newly marked records.
        if (this.isCurrentRowASlave(selectedRows[i]) && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && !matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to delete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()), "DELETE_ROW");
          this.setCommitButtonEnabledOrDisabled();
          deletedRecordCount++;
        }
      }
    }
    return deletedRecordCount;
  }

  int deleteMasterRecordsInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int deletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("") && !matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
      {
        // The role is decided by isCurrentRowAMaster alone. Non-numeric column 0 values and
        // records already pending are skipped.
        if (this.isCurrentRowAMaster(selectedRows[i]) && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && !matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to delete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()), "DELETE_ROW");
          this.setCommitButtonEnabledOrDisabled();
          deletedRecordCount++;
        }
      }
    }
    return deletedRecordCount;
  }

  int unDeleteSlaveRecordsInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int unDeletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("") && (selectedRows[i] > 0) && (selectedRows[i] > 0 ? !matchResultsJTable.getValueAt(selectedRows[i] - 1, 0).toString().equals("") : true))
      {
        // Only records with a pending entry are counted. Removing the entry also clears a
        // MERGE_ROW, since the map does not tell the two kinds apart.
        if (this.isCurrentRowASlave(selectedRows[i]) && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unDelete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()));
          this.setCommitButtonEnabledOrDisabled();
          unDeletedRecordCount++;
        }
      }
    }
    return unDeletedRecordCount;
  }

  int unDeleteMasterRecordsInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int unDeletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals("") && !matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
      {
        // Clears any pending entry for a master record, whether it is DELETE_ROW or MERGE_ROW.
        if (this.isCurrentRowAMaster(selectedRows[i]) && BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unDelete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()));
          this.setCommitButtonEnabledOrDisabled();
          unDeletedRecordCount++;
        }
      }
    }
    return unDeletedRecordCount;
  }

  /*
   * Deletes ALL entries shown that contain information.. I.e. Master and Slave / Duplicate.
   */
  int deleteDuplicatesInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int deletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
      {
        // Any numeric record is marked whatever its role. Records already pending keep their
        // existing change.
        if (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && !matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to delete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.put(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()), "DELETE_ROW");
          this.setCommitButtonEnabledOrDisabled();
          deletedRecordCount++;
        }
      }
    }
    return deletedRecordCount;
  }

  /*
   * UnDeletes ALL entries shown that contain information.. I.e. Master and Slave / Duplicate.
   */
  int unDeleteDuplicatesInSelection()
  {
    final int[] selectedRows = matchResultsJTable.getSelectedRows();
    int unDeletedRecordCount = 0;
    for (int i = 0; i < selectedRows.length; i++)
    {
      if (!matchResultsJTable.getValueAt(selectedRows[i], 0).toString().equals(""))
      {
        // Removes any pending change, delete or merge, for each numeric record in the selection.
        // The return value is how many were removed.
        if (BossCatStrings.parsesToLong(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()) && matchResultsJTable.pendingChangesHashMap.containsKey(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString())))
        {
          if (parentFrame.debugInformationToConsoleCheckBoxMenuItem.isSelected())
          {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Preparing to unDelete record : " + matchResultsJTable.getValueAt(selectedRows[i], 0).toString() + ".");
          }
          matchResultsJTable.pendingChangesHashMap.remove(Long.valueOf(matchResultsJTable.getValueAt(selectedRows[i], 0).toString()));
          this.setCommitButtonEnabledOrDisabled();
          unDeletedRecordCount++;
        }
      }
    }
    return unDeletedRecordCount;
  }

}
