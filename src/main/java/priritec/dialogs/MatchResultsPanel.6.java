package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import genericfunctions.MessageLogger;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JPanel;

// Searching the results table for a text pattern and turning database model
// files into per-row SQL statements.
public class MatchResultsPanel extends JPanel
{
  FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;

  private final FindDuplicatesUI parentFrame;

  /**
   * When true, each generated statement ends with the database's batch terminator.
   */
  private boolean isWriteSQLToFile;

  /**
   * After loading, this holds only the model lines for this table, in file order. It is parallel
   * to the pre- and post-action arrays.
   */
  private String[] databaseModelDefinitions;

  private String[] postActionSQLFromModels;

  private String[] preActionSQLFromModels;

  /**
   * One row of 99 slots per model line, with "" after the last key column.
   */
  private String[][] secondaryTableKeyColumns;

  private final FindDuplicatesTextField findTextField;

  private final FindDuplicatesCheckBox matchCaseCheckBox;

  private final String localSchemaName;

  /**
   * Finds the next cell that contains the find text and selects and scrolls to it. Cells are
   * scanned row by row, left to right, from just after the selected cell to the end of the table.
   * Empty find text does nothing.
   */
  private void findAction()
  {
    if (findTextField.getText().equals(""))
    {
      return;
    }

    int currentPositionRow = matchResultsJTable.getSelectedRow();
    int currentPositionColumn = matchResultsJTable.getSelectedColumn();

    if (currentPositionRow < 0)
    {
      currentPositionRow = 0;
    }

    if (currentPositionColumn < 0)
    {
      currentPositionColumn = 0;
    }

    // Only a selection past the first cell moves the start on by one cell.
    if (currentPositionRow > 0 || currentPositionColumn > 0)
    {
      currentPositionColumn++;

      // Stepping past the last column moves to the start of the next row, and past the last row
      // back to (0,0). For example, with 3 columns and cell (1,2) selected, the search starts at
      // (2,0).
      if (currentPositionColumn >= matchResultsJTable.getColumnCount())
      {
        currentPositionColumn = 0;
        currentPositionRow++;

        if (currentPositionRow >= matchResultsJTable.getRowCount())
        {
          currentPositionRow = 0;
          currentPositionColumn = 0;
        }
      }
    }

    for (int xRow = currentPositionRow; xRow < matchResultsJTable
        .getRowCount(); xRow++)
    {
      for (int xColumn = currentPositionColumn; xColumn < matchResultsJTable
          .getColumnCount(); xColumn++)
      {
        // With match case off, both the cell text and the pattern are upper-cased, so the contains
        // test ignores case.
        final String s = matchCaseCheckBox
            .isSelected() ? matchResultsJTable.getValueAt(xRow, xColumn)
            .toString()
            : matchResultsJTable.getValueAt(xRow, xColumn).toString()
                .toUpperCase();

        if (s.contains(matchCaseCheckBox.isSelected() ? findTextField.getText()
            : findTextField.getText().toUpperCase()))
        {
          currentPositionRow = xRow;
          currentPositionColumn = xColumn;

          // Clearing first leaves exactly the found cell selected.
          matchResultsJTable.clearSelection();

          matchResultsJTable.addRowSelectionInterval(currentPositionRow,
              currentPositionRow);
          matchResultsJTable.addColumnSelectionInterval(currentPositionColumn,
              currentPositionColumn);
          final Rectangle rectangle = matchResultsJTable.getCellRect(
              currentPositionRow, currentPositionColumn, true);
          matchResultsJTable.scrollRectToVisible(rectangle);
          matchResultsJTable.requestFocus();

          return;
        }
      }

      // Only the first row scanned starts part-way along. Later rows start at column 0.
      currentPositionColumn = 0;
    }

    // Reached only when no cell from the start position to the end matched. The search does not
    // wrap back to earlier cells.
    MessageLogger.showTimedMessage(parentFrame, this,
        "Pattern not found.",
        "Pattern not found");
  }

  /**
   * Reads the database model file and keeps the lines for this table. Each line becomes one SQL
   * statement with ${OLD_COLUMN_n} and ${NEW_COLUMN_n} placeholders. Returns false only when the
   * file is missing, unreadable or a directory, and true even when no line matches.
   */
  boolean generateAdditionalSQLFromDatabaseModel(
      final String databaseModelFileName)
  {
    final File databaseModelFile = new File(databaseModelFileName);

    if (!databaseModelFile.exists())
    {
      MessageLogger
          .showMessage(
              this,
              new StringBuilder("File :-\n\n").append(databaseModelFileName)
                  .append("\n\n").append(" does not exist.").toString(),
              BossCatStrings.toTitleCase("File Does Not Exist",
                  SystemPreferences.getDefinedWordBoundaryCharacters()),
              1);
      return false;
    }

    if (!databaseModelFile.canRead())
    {
      MessageLogger
          .showMessage(
              this,
              new StringBuilder("File :-\n\n").append(databaseModelFileName)
                  .append("\n\n").append("exists but cannot be read.")
                  .toString(),
              "File Cannot Be Read", 1);
      return false;
    }

    if (databaseModelFile.isDirectory())
    {
      MessageLogger
          .showMessage(
              this,
              new StringBuilder("File :-\n\n").append(databaseModelFileName)
                  .append("\n\n").append("Is a directory, not a file.")
                  .toString(),
              "Directory Not File", 1);
      return false;
    }

    // Over 128,000,000 bytes the user is only warned. Loading still goes ahead.
    if (databaseModelFile.length() > 128000000L)
    {
      // Warning message only
      MessageLogger
          .showMessage(
              this,
              new StringBuilder("File :-\n\n").append(databaseModelFileName)
                  .append("\n\n").append(" might be too big to load.\n\n")

                  .append("You might wish to view / edit the file with another"
                      + " program, such as a file viewer,")
                  .append("\n")

                  .append("editor or word processor.\n\n")

                  .append("However, ").append("FindDuplicateRecords")
                  .append(" will try to load the file.\n\n")
                  .toString(),
              "Large Equivalents File", 1);
    }

    // Lines beginning with "#" are skipped as comments.
    databaseModelDefinitions = BossCatReadFile
        .readWholeFileIntoStringArrayExceptLinesBeginning(
            databaseModelFileName, new String[]
            {
              "#"
            });

    final ArrayList<String> databaseModelDefinitionsArrayList = new ArrayList<>();

    for (int i = 0; i < databaseModelDefinitions.length; i++)
    {
      // Only lines that start with this table's "SCHEMA.TABLE" followed by a space are kept,
      // compared without regard to case. The trailing space stops HR.EMPLOYEE from also matching
      // HR.EMPLOYEE_EXPENSES.
      if (databaseModelDefinitions[i].toUpperCase()
          .startsWith(new StringBuilder(localSchemaName.toUpperCase()).append(".")
              .append(parentFrame.tableName.toUpperCase()).append(" ").toString()))
      {
        databaseModelDefinitionsArrayList.add(databaseModelDefinitions[i]);
      }
    }

    if (databaseModelDefinitionsArrayList.size() > 0)
    {
      databaseModelDefinitions = BossCatArrays
          .toStringArray(databaseModelDefinitionsArrayList);
    }
    else
    {
      databaseModelDefinitions = new String[0];
    }

    for (int i = 0; i < databaseModelDefinitions.length; i++)
    {

    }

    // These arrays are sized to the matching lines and filled with "" so every entry is an empty
    // string rather than null.
    preActionSQLFromModels = new String[databaseModelDefinitions.length];
    postActionSQLFromModels = new String[databaseModelDefinitions.length];

    Arrays.fill(preActionSQLFromModels, "");
    Arrays.fill(postActionSQLFromModels, "");

    String[] parentTable = new String[databaseModelDefinitions.length];
    // Each model line gets 99 key-column slots. Unused slots stay "", and the first "" marks the
    // end of the list, so a key column can never be an empty name. A list of more than 99 columns
    // makes System.arraycopy throw.
    String[][] parentTableKeyColumns = new String[databaseModelDefinitions.length][99];
    String[] parentTableWhereClause = new String[databaseModelDefinitions.length];
    String[] relationshipType = new String[databaseModelDefinitions.length];
    String[] secondaryTable = new String[databaseModelDefinitions.length];
    secondaryTableKeyColumns = new String[databaseModelDefinitions.length][99];
    String[] secondaryTableWhereClause = new String[databaseModelDefinitions.length];
    String[] secondaryTableAction = new String[databaseModelDefinitions.length];

    Arrays.fill(parentTable, "");

    for (int i = 0; i < parentTableKeyColumns.length; i++)
    {
      Arrays.fill(parentTableKeyColumns[i], "");
    }

    Arrays.fill(parentTableWhereClause, "");
    Arrays.fill(relationshipType, "");
    Arrays.fill(secondaryTable, "");

    for (int i = 0; i < secondaryTableKeyColumns.length; i++)
    {
      Arrays.fill(secondaryTableKeyColumns[i], "");
    }

    Arrays.fill(secondaryTableWhereClause, "");
    Arrays.fill(secondaryTableAction, "");

    // populate the DBRef fields array from the DBRef records in the DBRef file
    for (int i = 0; i < databaseModelDefinitions.length; i++)
    {
      // e.g. HR.EMPLOYEE ( ID_NUMBER ) ( ) MANY_TO_ONE HR.EMPLOYEE_EXPENSES ( ID_NUMBER ) DELETE;

      String s = databaseModelDefinitions[i];

      // Each line is split in this order: parent table, parent key columns, optional parent where
      // clause, relationship type, secondary table, secondary key columns, optional secondary
      // where clause, and the rest as the action. A missing space or bracket makes indexOf return
      // -1 and substring throw.
      parentTable[i] = s.toUpperCase().substring(0, s.indexOf(" ")).trim();

      s = s.substring(s.indexOf(" ")).trim();

      String keyColumnsString = s.substring(s.indexOf("(") + 1,
          s.indexOf(")"));

      String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");

      System.arraycopy(keyColumns, 0, parentTableKeyColumns[i], 0,
          keyColumns.length);

      s = s.substring(s.indexOf(")") + 1).trim();

      // A second bracketed group straight after the key columns is taken as a where clause.
      // Without it the clause stays "".
      if (s.startsWith("("))
      {
        parentTableWhereClause[i] = s.substring(1, s.indexOf(")"));

        s = s.substring(s.indexOf(")") + 1).trim();
      }

      // For the sample line this gives relationship type "MANY_TO_ONE" and secondary table
      // "HR.EMPLOYEE_EXPENSES".
      relationshipType[i] = s.substring(0, s.indexOf(" ")).trim();

      s = s.substring(s.indexOf(" ")).trim();

      secondaryTable[i] = s.substring(0, s.indexOf(" ")).trim();

      s = s.substring(s.indexOf(" ")).trim();

      keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));

      keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");

      System.arraycopy(keyColumns, 0, secondaryTableKeyColumns[i], 0,
          keyColumns.length);

      s = s.substring(s.indexOf(")") + 1).trim();

      if (s.startsWith("("))
      {
        secondaryTableWhereClause[i] = s.substring(1, s.indexOf(")"));

        s = s.substring(s.indexOf(")") + 1).trim();
      }

      secondaryTableAction[i] = s;
    }

    for (int i = 0; i < parentTable.length; i++)
    {
      for (int j = 0; j < parentTableKeyColumns[i].length; j++)
      {
        if (parentTableKeyColumns[i][j].equals(""))
        {
          break;
        }
      }

      for (int j = 0; j < secondaryTableKeyColumns[i].length; j++)
      {
        if (secondaryTableKeyColumns[i][j].equals(""))
        {
          break;
        }
      }
    }

    for (int i = 0; i < parentTable.length; i++)
    {
      // sql stays "" unless both the relationship type and the action match one of the cases
      // below.
      String sql = "";

      // Direct child
      if (relationshipType[i].toUpperCase().equals("ONE_TO_MORE_THAN_ONE")
          || relationshipType[i].toUpperCase().equals("ONE_TO_ONE")
          || relationshipType[i].toUpperCase().equals("ONE_TO_ZERO_OR_ONE")
          || relationshipType[i].toUpperCase().equals("MORE_THAN_ONE_TO_ONE")
          || relationshipType[i].toUpperCase()
              .equals("MORE_THAN_ONE_TO_ZERO_OR_ONE")
          || relationshipType[i].toUpperCase()
              .equals("MORE_THAN_ONE_TO_MORE_THAN_ONE"))
      {

        // DELETE builds, for example, "DELETE FROM HR.EMPLOYEE_EXPENSES WHERE ID_NUMBER =
        // ${OLD_COLUMN_1}". The placeholder number is the key's 1-based position in the list.
        if (secondaryTableAction[i].toUpperCase().equals("DELETE"))
        {
          if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
          {
            sql = new StringBuilder("DELETE FROM ").append(secondaryTable[i])
                .append(" WHERE ").toString();
          }
          else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
          {
            sql = new StringBuilder("DELETE FROM ").append(secondaryTable[i])
                .append(" WHERE ").toString();
          }
          else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
          {
            // SQL Server brackets each dotted part, so HR.EMPLOYEE_EXPENSES becomes
            // [HR].[EMPLOYEE_EXPENSES].
            sql = new StringBuilder("DELETE FROM [")
                .append(BossCatStrings.replace(secondaryTable[i], ".", "].["))
                .append("] WHERE ").toString();
          }
          else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
          {
            sql = new StringBuilder("DELETE FROM ").append(secondaryTable[i])
                .append(" WHERE ").toString();
          }
          else if (DatabaseUtilityFunctions
              .isAPostgreSQLDatabase(parentFrame))
          {
            // PostgreSQL wraps the whole name in one pair of double quotes, dots included.
            sql = new StringBuilder("DELETE FROM \"").append(secondaryTable[i])
                .append("\"").append(" WHERE ").toString();
          }

          for (int j = 0; j < secondaryTableKeyColumns[i].length; j++)
          {
            if (secondaryTableKeyColumns[i][j].equals(""))
            {
              break;
            }

            if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
            {
              sql = new StringBuilder(sql).append("[")
                  .append(secondaryTableKeyColumns[i][j]).append("]")
                  .append(" = ").append("${OLD_COLUMN_").append(j + 1)
                  .append("}").toString();
            }
            else
            {
              sql = new StringBuilder(sql).append(secondaryTableKeyColumns[i][j])
                  .append(" = ").append("${OLD_COLUMN_").append(j + 1)
                  .append("}").toString();
            }

            // " AND " goes only between keys, so it is added only when the next slot is not the ""
            // end marker.
            if (j < secondaryTableKeyColumns[i].length - 1)
            {
              if (!secondaryTableKeyColumns[i][j + 1].equals(""))
              {
                sql = new StringBuilder(sql).append(" AND ").toString();
              }
            }
          }

          // The secondary where clause is appended verbatim, joined to the key conditions with
          // AND.
          if (!secondaryTableWhereClause[i].equals(""))
          {
            sql = new StringBuilder(sql).append(" AND ")
                .append(secondaryTableWhereClause[i]).toString();
          }

          if (relationshipType[i].toUpperCase().equals("MANY_TO_ONE"))
          {
            if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
            {
              sql = new StringBuilder(sql).append(" AND NOT EXISTS (SELECT [")
                  .append(parentTableKeyColumns[i][0])
                  .append("]").append(" FROM ").append("[")
                  .append(parentTable[i])
                  .append("]").append(" WHERE ").toString();
            }
            else
            {
              sql = new StringBuilder(sql).append(" AND NOT EXISTS (SELECT ")
                  .append(parentTableKeyColumns[i][0])
                  .append(" FROM ").append(parentTable[i]).append(" WHERE ")
                  .toString();
            }

            for (int j = 0; j < parentTableKeyColumns[i].length; j++)
            {
              if (parentTableKeyColumns[i][j].equals(""))
              {
                break;
              }

              if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
              {
                sql = new StringBuilder(sql).append("[")
                    .append(parentTableKeyColumns[i][j]).append("]")
                    .append(" = ").append("${OLD_COLUMN_").append(j + 1)
                    .append("}").toString();
              }
              else
              {
                sql = new StringBuilder(sql).append(parentTableKeyColumns[i][j])
                    .append(" = ").append("${OLD_COLUMN_").append(j + 1)
                    .append("}").toString();
              }

              if (j < parentTableKeyColumns[i].length - 1)
              {
                if (!parentTableKeyColumns[i][j + 1].equals(""))
                {
                  sql = new StringBuilder(sql).append(" AND ").toString();
                }
              }
            }

            sql = new StringBuilder(sql).append(")").toString();
          }
        }
        else if (secondaryTableAction[i].toUpperCase().startsWith("UPDATE"))
        {
          if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE ").append(secondaryTable[i])
                .append(" SET ").toString();
          }
          else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE ").append(secondaryTable[i])
                .append(" SET ").toString();
          }
          else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE [")
                .append(BossCatStrings.replace(secondaryTable[i], ".", "].["))
                .append("] SET ").toString();
          }
          else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE ").append(secondaryTable[i])
                .append(" SET ").toString();
          }
          else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
          {
            sql = new StringBuilder("UPDATE \"").append(secondaryTable[i])
                .append("\"").append(" SET ").toString();
          }

          // update the key columns of the secondary table
          for (int j = 0; j < secondaryTableKeyColumns[i].length; j++)
          {
            if (secondaryTableKeyColumns[i][j].equals(""))
            {
              break;
            }

            if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
            {
              sql = new StringBuilder(sql).append("[")
                  .append(secondaryTableKeyColumns[i][j]).append("]")
                  .append(" = ").append("${NEW_COLUMN_").append(j + 1)
                  .append("}").toString();
            }
            else
            {
              sql = new StringBuilder(sql).append(secondaryTableKeyColumns[i][j])
                  .append(" = ").append("${NEW_COLUMN_").append(j + 1)
                  .append("}").toString();
            }

            if (j < secondaryTableKeyColumns[i].length - 1)
            {
              if (!secondaryTableKeyColumns[i][j + 1].equals(""))
              {
                sql = new StringBuilder(sql).append(", ").toString();
              }
            }
          }

          sql = new StringBuilder(sql).append(" WHERE ").toString();

          for (int j = 0; j < secondaryTableKeyColumns[i].length; j++)
          {
            if (secondaryTableKeyColumns[i][j].equals(""))
            {
              break;
            }

            if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
            {
              sql = new StringBuilder(sql).append("[")
                  .append(secondaryTableKeyColumns[i][j]).append("]")
                  .append(" = ").append("${OLD_COLUMN_")
                  .append(j + 1).append("}")
                  .toString();
            }
            else
            {
              sql = new StringBuilder(sql).append(secondaryTableKeyColumns[i][j])
                  .append(" = ").append("${OLD_COLUMN_")
                  .append(j + 1).append("}")
                  .toString();
            }

            if (j < secondaryTableKeyColumns[i].length - 1)
            {
              if (!secondaryTableKeyColumns[i][j + 1].equals(""))
              {
                sql = new StringBuilder(sql).append(" AND ").toString();
              }
            }
          }

          if (!secondaryTableWhereClause[i].equals(""))
          {
            sql = new StringBuilder(sql).append(" AND ")
                .append(secondaryTableWhereClause[i]).toString();
          }
        }

        // Statements written to a file get a batch terminator: \p\g for Ingres and MySQL, GO for
        // SQL Server, / for Oracle and ; for PostgreSQL.
        if (isWriteSQLToFile)
        {
          if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append("\n\\p\\g\n").toString();
          }
          else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append("\nGO\n").toString();
          }
          else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append("\n\\p\\g\n").toString();
          }
          else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append("\n/\n").toString();
          }
          else if (DatabaseUtilityFunctions
              .isAPostgreSQLDatabase(parentFrame))
          {
            sql = new StringBuilder(sql).append(";\n").toString();
          }
        }

        // The same index i is used in both arrays, so each model line fills at most one of
        // preActionSQLFromModels[i] and postActionSQLFromModels[i]. The other stays "". ONE_TO_*
        // types go to the pre-action array and MORE_THAN_ONE_TO_* and ONE_OR_MORE_TO_* types go to
        // the post-action array.
        if (relationshipType[i].toUpperCase().equals("ONE_TO_MORE_THAN_ONE")
            || relationshipType[i].toUpperCase().equals("ONE_TO_ONE")
            || relationshipType[i].toUpperCase().equals("ONE_TO_ONE_OR_MORE")
            || relationshipType[i].toUpperCase().equals("ONE_TO_ZERO_OR_ONE"))
        {
          preActionSQLFromModels[i] = sql;
        }
        else if (relationshipType[i].toUpperCase()
            .equals("MORE_THAN_ONE_TO_ONE")
            || relationshipType[i].toUpperCase()
                .equals("MORE_THAN_ONE_TO_ONE_OR_MORE")
            || relationshipType[i].toUpperCase()
                .equals("MORE_THAN_ONE_TO_ZERO_OR_ONE")
            || relationshipType[i].toUpperCase()
                .equals("MORE_THAN_ONE_TO_MORE_THAN_ONE")
            || relationshipType[i].toUpperCase().equals("ONE_OR_MORE_TO_ONE")
            || relationshipType[i].toUpperCase()
                .equals("ONE_OR_MORE_TO_ONE_OR_MORE")
            || relationshipType[i].toUpperCase()
                .equals("ONE_OR_MORE_TO_ZERO_OR_ONE")
            || relationshipType[i].toUpperCase()
                .equals("ONE_OR_MORE_TO_MORE_THAN_ONE"))
        {
          postActionSQLFromModels[i] = sql;
        }
      }
    }

    return true;
  }

}
