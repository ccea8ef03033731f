/*
 * Scans a delimited or fixed-length text file once and writes per-column statistics to a
 * statistics file: minimum, maximum, whether empty values occur, distinct-value count, whether
 * every value is distinct, and records per distinct value. generateStatisticsDataAction turns away
 * database sources, disables the three find-duplicates buttons, and hands an anonymous
 * FindDuplicatesProcessObject to a ProcessInProgressDialog. Its runProcess pulls each record
 * through readNextRecordAndSplitIntoFields until that returns null or the user cancels, updating
 * the frame's progress counters and record estimate as it goes. Afterwards the buttons and the
 * statistics menu items are re-enabled and an initial column is selected.
 */
package priritec.functions;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteDatabaseTableSearch;

import priritec.dialogs.FindDuplicatesUI;

import rallevan.ProcessInProgressDialog;

import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;
import genericfunctions.TextFileQueryHandler;

import renmera.FindDuplicatesProcessObject;

import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JOptionPane;

public class StatisticsFunctionsForFindDuplicateRecords
{

 /**
  * This method allows a user to Generate Statistics Data for the the currently
  * selected data file.
  */
        
 public static boolean generateStatisticsDataAction(final FindDuplicatesUI parentFrame, int columnNumber)
 {
  // Statistics are gathered only from a text file; a database source is told so, and nothing is
  // shown as collected.
  if (parentFrame.isConnectedToDatabase)
  {
   MessageLogger.showMessage(parentFrame, "Statistics can only be generated for a text file source.", "Statistics Not Generated", JOptionPane.INFORMATION_MESSAGE);
   return false;
  }

  // Disabled for the whole scan and turned back on after the progress dialog returns, whether or
  // not the user cancelled.
  parentFrame.basicFindDuplicatesButton.setEnabled(false);
  parentFrame.intermediateFindDuplicatesButton.setEnabled(false);
  parentFrame.advancedFindDuplicatesButton.setEnabled(false);

  FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
  {
   @Override
   public void runProcess()
   {
    boolean isSkippedFirstLine = false;
    int recordsProcessed = 0;
    String[] minimumValues;
    String[] maximumValues;
    boolean[] isUniqueValues;
    boolean[] isNullValues;
    boolean[] isStoreUniqueValues;
    long[] distinctValues;
    HashMap<String, Integer>[] uniqueValuesHashMap;
    String maxPossibleValue;

    parentFrame.setCurrentProcessPhase("Generating Statistics ...");

    // Every per-column array is sized from the frame's field count, parsed again for each one. A
    // record whose field count differs is skipped further down, so field indexes always stay
    // within these arrays.
    minimumValues = new String[Integer.parseInt(parentFrame.getFieldCount())];
    maximumValues = new String[Integer.parseInt(parentFrame.getFieldCount())];
    isUniqueValues = new boolean[Integer.parseInt(parentFrame.getFieldCount())];
    isNullValues = new boolean[Integer.parseInt(parentFrame.getFieldCount())];
    isStoreUniqueValues = new boolean[Integer.parseInt(parentFrame.getFieldCount())];
    distinctValues = new long[Integer.parseInt(parentFrame.getFieldCount())];
    uniqueValuesHashMap = new HashMap[Integer.parseInt(parentFrame.getFieldCount())];

    // Minimum starts at this fixed value and maximum at an empty string, so the first record with
    // a lower or higher value replaces them. If no record reaches the comparison, these starting
    // values are what gets written.
    maxPossibleValue = "\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF";
    Arrays.fill(minimumValues, maxPossibleValue);
    Arrays.fill(maximumValues, "");
    // Distinct-value tracking starts on for every column and is switched off per column by that
    // column's first field of 50 or more characters.
    Arrays.fill(isStoreUniqueValues, true);

    for (int i = 0; i < uniqueValuesHashMap.length; i++)
    {
     uniqueValuesHashMap[i] = new HashMap<String, Integer>();
    }

    if (!(parentFrame.isConnectedToDatabase))
    {
     // The progress total begins at the frame's estimate and is raised below if more records turn
     // up than estimated.
     parentFrame.setCurrentProcessTotal(parentFrame.estimatedTotalRecords);
     parentFrame.setCurrentProcessPhase("Generating Statistics ...");

     TextFileQueryHandler textFileQueryHandler = new TextFileQueryHandler(parentFrame.getFileName());
     textFileQueryHandler.doOpenFile();

     // Cancellation is checked before each read, so a cancel takes effect between records.
     while (!parentFrame.isProcessCancelledByUser())
     {
      String[] allFields = readNextRecordAndSplitIntoFields(parentFrame, textFileQueryHandler);

      // A null from the reader ends the scan normally; it means end of file, or a source type the
      // reader does not split.
      if (allFields == null)
      {
       break;
      }

      // When the file has a title line, only the first record read is dropped, before it is
      // counted or measured.
      if (parentFrame.isFirstLineOfFileContainsColumnTitles())
      {
       if (!isSkippedFirstLine)
       {
        isSkippedFirstLine = true;
        continue;
       }
      }

      // Update the progress display.
      recordsProcessed++;
      parentFrame.setCurrentProcessNumber(recordsProcessed);

      // Example: with an estimate of 1000, record 1001 lifts the total to 1001, so the shown count
      // never exceeds the total.
      if (recordsProcessed > parentFrame.getCurrentProcessTotal())
      {
       parentFrame.setCurrentProcessTotal(recordsProcessed);
      }

      // Records with the wrong number of fields still count in recordsProcessed but add nothing to
      // any column's figures.
      if (allFields.length != Integer.parseInt(parentFrame.getFieldCount()))
      {
       continue;
      }

      for (int i = 0; i < allFields.length; i++)
      {
       // Minimum and maximum use String.compareTo, so the order is by character code, not by
       // number: "9" counts as larger than "10".
       if (minimumValues[i].compareTo(allFields[i]) > 0)
       {
        minimumValues[i] = allFields[i];
       }

       if (maximumValues[i].compareTo(allFields[i]) < 0)
       {
        maximumValues[i] = allFields[i];
       }

       // An empty field marks the column as containing empty values; the empty string is still
       // counted as one distinct value.
       if (allFields[i].equals(""))
       {
        isNullValues[i] = true;
       }

       if (allFields[i].length() < 50) // Distinct values are only tracked for short fields.
       {
        // Each short value's occurrence count is kept in that column's map, and a value seen for
        // the first time is stored with count 1.
        if ((isStoreUniqueValues[i]) && (uniqueValuesHashMap[i].containsKey(allFields[i])))
        {
         int count = uniqueValuesHashMap[i].get(allFields[i]);

         uniqueValuesHashMap[i].remove(allFields[i]);
         uniqueValuesHashMap[i].put(allFields[i], count + 1);
        }
        else
        {
         uniqueValuesHashMap[i].put(allFields[i], 1);
        }
       }
       else
       {
        // The first over-long field in a column drops everything gathered for it and stops
        // counting, so that column reports 0 distinct values and not unique.
        if (isStoreUniqueValues[i])
        {
         uniqueValuesHashMap[i].clear();
         isStoreUniqueValues[i] = false;
        }
       }
      }
     }

     // On cancel nothing is written; the maps are still cleared and the file closed below.
     if (!(parentFrame.isProcessCancelledByUser()))
     {
      // Now set the unique values data.
      for (int i = 0; i < isUniqueValues.length; i++)
      {
       if (isStoreUniqueValues[i])
       {
        // A column is unique only if its map holds as many keys as records counted. Example:
        // values A, B, A over three records leave keys A and B, and size 2 differs from 3, so the
        // column is not unique.
        isUniqueValues[i] = uniqueValuesHashMap[i].size() == recordsProcessed;
        distinctValues[i] = uniqueValuesHashMap[i].size();
       }
       else
       {
        isUniqueValues[i] = false;
        distinctValues[i] = 0;
       }
      }

      // The actual count replaces the estimate, so later progress displays start from the real
      // size.
      parentFrame.estimatedTotalRecords = recordsProcessed;

      // Now write the output to file.
      String schemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
      // The file name is formed from the host database type, database name, schema, table and
      // source file name, with backslashes turned into forward slashes.
      String statisticsFileName = BossCatStrings.replace(parentFrame.formFindDuplicateRecordsStatisticsFileName(
        parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL),
        schemaName, parentFrame.tableName, parentFrame.getFileName()), "\\", "/");

      // writeTextToFile starts the output with the first header line; every later line goes
      // through appendTextToFile.
      BossCatWriteFile.writeTextToFile(statisticsFileName, "# ------------------------------------------------------------------");
      BossCatWriteFile.appendTextToFile(statisticsFileName,
        "# " + parentFrame.systemCalledByModuleName + " : " + parentFrame.systemVersionNumber + "  Statistics File.");
      BossCatWriteFile.appendTextToFile(statisticsFileName, "# ------------------------------------------------------------------\n\n");
      BossCatWriteFile.appendTextToFile(statisticsFileName, "# ------------------------------------------------------------------");
      BossCatWriteFile.appendTextToFile(statisticsFileName,
        "# Generated on : " + BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss"));
      BossCatWriteFile.appendTextToFile(statisticsFileName, "# ------------------------------------------------------------------\n\n");

      BossCatWriteFile.appendTextToFile(statisticsFileName, "# ------------------------------------------------------------------");
      BossCatWriteFile.appendTextToFile(statisticsFileName, "# FileName : " + statisticsFileName);
      BossCatWriteFile.appendTextToFile(statisticsFileName, "# ------------------------------------------------------------------\n\n");

      // Each column gets six lines, each prefixed with its bracketed column name.
      for (int i = 0; i < isUniqueValues.length; i++)
      {
       // Show the table column name.
       String columnName = parentFrame.dataPreviewJTable.getColumnName(i + 1);
       // Field i takes its name from preview table column i + 1, so the table's first column is
       // not used as a field name.
       BossCatWriteFile.appendTextToFile(statisticsFileName, "[" + columnName + "]" + "       " + "MINIMUM_VALUE" + "(" + minimumValues[i] + ")");
       BossCatWriteFile.appendTextToFile(statisticsFileName, "[" + columnName + "]" + "       " + "MAXIMUM_VALUE" + "(" + maximumValues[i] + ")");
       BossCatWriteFile.appendTextToFile(statisticsFileName,
        "[" + columnName + "]" + "       " + "IS_UNIQUE_VALUES" + "(" + isUniqueValues[i] + ")");
       BossCatWriteFile.appendTextToFile(statisticsFileName, "[" + columnName + "]" + "       " + "IS_NULL_VALUES" + "(" + isNullValues[i] + ")");
       BossCatWriteFile.appendTextToFile(statisticsFileName,
        "[" + columnName + "]" + "       " + "DISTINCT_VALUES" + "(" + distinctValues[i] + ")");

       // Average count per value is records divided by distinct values, e.g. 1000 records over 250
       // distinct values writes 4.0. When either is 0 (counting switched off, or no records) 0.0
       // is written instead of dividing.
       if ((distinctValues[i] != 0) && (recordsProcessed != 0))
       {
        BossCatWriteFile.appendTextToFile(statisticsFileName, "[" + columnName + "]" + "       " + "AVERAGE_COUNT_PER_VALUE" + "(" + ((double) recordsProcessed / distinctValues[i]) + ")");
       }
       else
       {
        BossCatWriteFile.appendTextToFile(statisticsFileName, "[" + columnName + "]" + "       " + "AVERAGE_COUNT_PER_VALUE" + "(" + 0.0 + ")");
       }
      }
     }

     // Clear the maps.
     for (int i = 0; i < uniqueValuesHashMap.length; i++)
     {
      // Emptied on both the finished and the cancelled path, releasing the stored values.
      uniqueValuesHashMap[i].clear();
     }

     // Close the text file.
     if (textFileQueryHandler != null)
     {
      // Reached whether the scan finished, ran out of records or was cancelled.
      textFileQueryHandler.doCloseFile();
      textFileQueryHandler = null;
     }

     return;
    }
   }

   @Override
   public void handleProcessException(Exception exception)
   {
    // Any exception raised during the scan goes to the frame's own handler.
    parentFrame.processException(exception);
   }
  };

  // Run the process while showing a progress dialog.
  ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, false, false);

  // After go() returns, the cancel flag decides whether the success message is shown.
  processInProgressDialog.go();

  if (!(parentFrame.isProcessCancelledByUser()))
  {
   // The success message appears only when the caller passed a negative column number, meaning no
   // column is selected yet.
   if (columnNumber < 0) // Select the first column if no column has been selected.
   {
    parentFrame.selectInitialTableColumn();

    MessageLogger.showTimedMessage(parentFrame, "Statistics collected successfully.", "Statistics Collected", 2);
   }
  }

  parentFrame.basicFindDuplicatesButton.setEnabled(true);
  parentFrame.intermediateFindDuplicatesButton.setEnabled(true);
  parentFrame.advancedFindDuplicatesButton.setEnabled(true);
  // The statistics menu items are enabled even after a cancel, when this run wrote no statistics
  // file.
  parentFrame.deleteStatisticsMenuItem.setEnabled(true);
  parentFrame.editStatisticsMenuItem.setEnabled(true);

  // Select the first column if no column has been selected.
  parentFrame.selectInitialTableColumn();

  // Only a text file source reaches here, so this returns true.
  return true;
 }

 /**
  * Reads one record and splits it according to the frame's data source type, returning null at end
  * of input.
  */
 private static String[] readNextRecordAndSplitIntoFields(FindDuplicatesUI parentFrame, TextFileQueryHandler textFileQueryHandler)
 {
  String[] allFields = null;

  if (!(parentFrame.isConnectedToDatabase))
  {
   String record = textFileQueryHandler.readNextRecord();

   if (record == null)
   {
    return null;
   }

   if (parentFrame.getDataSourceType().equals("Text File With Delimited Fields"))
   {
    // Allow empty delimiters to be specified.
    if (parentFrame.getCalculatedDelimiter() == null)
    {
     // The calculated delimiter is set once, from the configured field delimiter, the first time
     // it is found null, and reused for every later record; an empty configured delimiter stays
     // empty.
     parentFrame.setCalculatedDelimiter(parentFrame.getFieldDelimiter().length() > 0 ? parentFrame.getFieldDelimiter() : "");
    }
   }

   if (parentFrame.getDataSourceType().equals("Text File With Delimited Fields"))
   {
    // Delimiter characters that fall between field-enclosing characters do not split the field.
    allFields = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(record, parentFrame.getCalculatedDelimiter());
   }
   else if (parentFrame.getDataSourceType().equals("Text File With Fixed Length Fields"))
   {
    // Fixed-length fields are cut at the frame's start positions.
    allFields = BossCatStrings.getAllFixedLengthFieldsFromString(record, parentFrame.getFixedFieldStartPositionsIntArray());
   }
  }
  else
  {
   // Fetch the next row from the database.
   allFields = ExecuteDatabaseTableSearch.getNextRow(parentFrame);
  }

  return allFields;
 }
}
