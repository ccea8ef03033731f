package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.labels.FindDuplicatesDarkGreenBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import genericfunctions.TextFileQueryHandler;
import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

    String columnConversionAndMatchingCriteriaString;
    private TextFileQueryHandler textFileQueryHandler;
    public int estimatedTotalRecords = 0;
    FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
    FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;
    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
    FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
    FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
    FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;
    FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;
    FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;
    FindDuplicatesJRadioButton otherCriteriaMergeAllColumnsRadioButton;
    private FindDuplicatesDarkGreenBoldJLabel[] basicMainScreenColumnAliasTitleTextLabelArrays;
    public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays;
    public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;
    private FindDuplicatesComboBox[] basicMainScreenMergeFunctionComboBoxArrays;
    FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;

    /**
     * Sorts the source file on column bestColumnToHashOnSoFar with an external merge sort and
     * rewrites the source file in place. Records are cut into blocks of
     * numberOfRecordsToReadAtOnePass lines, each block is sorted into its own work file, and the
     * work files are then merged. Returns false on cancel or on any read, delete or copy error,
     * and true only after the sorted copy has replaced the source.
     */
    private boolean sortLargeSourceFileOnColumn(int bestColumnToHashOnSoFar, String sortInfoFileName) {
        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : File sort commencing.");
        }
        int startAtRecordNumber = 1;
        int numberOfRecordsToReadAtOnePass = 1000;
        int fileGenerationNo = 1;
        int numberOfRecords = 0;
        // random stem used to name the temporary sort files
        String randomStump = String.valueOf(BossCatStrings.getRandomConsonant()) + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant();
        setCurrentProcessPhase("Sorting source file ...");
        setCurrentProcessTotal(estimatedTotalRecords);
        setCurrentProcessNumber(0);
        while (true) {
            if (isProcessCancelledByUser()) {
                setCurrentProcessPhase("Removing old sort files ...");
                setCurrentProcessTotal(fileGenerationNo);
                // Only work files with numbers below fileGenerationNo have been written, so
                // cleanup stops there.
                for (int j = 1; j < fileGenerationNo; j++) {
                    setCurrentProcessNumber(j);
                    String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(j), 7, "0");
                    File currentSortAreaFile = new File(currentSortAreaFileName);
                    if ((currentSortAreaFile.exists() && currentSortAreaFile.isFile())) {
                        if (!currentSortAreaFile.delete()) {
                            System.err.println("Warning : Could not remove sort area file : '" + currentSortAreaFile.getAbsolutePath() + "'");
                        }
                    }
                }
                return false;
            }
            // Read the next block of records as String[]
            String[] lines = BossCatReadFile.readNLinesOfFileStartingFromLineNIntoStringArray(getFileName(), startAtRecordNumber, numberOfRecordsToReadAtOnePass);
            // If this is an error then this indicates a serious problem
            if (lines != null && lines.length == 1 && lines[0].equals("!!ERROR!!")) {
                return false;
            }
            // If we're at the end of the file, exit and continue
            if (lines == null || lines.length <= 0) {
                break;
            }
            // Block starts are 1-based: 1, 1001, 2001, and so on.
            startAtRecordNumber += numberOfRecordsToReadAtOnePass;
            String[][] allFields = new String[lines.length][];
            for (int j = 0; j < lines.length; j++) {
                if (getDataSourceType().equals("Text File With Delimited Fields")) {
                    allFields[j] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(lines[j], getCalculatedDelimiter());
                } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                    allFields[j] = BossCatStrings.getAllFixedLengthFieldsFromString(lines[j], getFixedFieldStartPositionsIntArray());
                }
            }
            numberOfRecords = numberOfRecords + lines.length;
            // TreeMap orders keys by String.compareTo, which is the same comparison the merge
            // uses. Work files and merge therefore agree on the order. Each key maps to the
            // indexes of every line in the block holding it, in arrival order, so duplicates are
            // kept rather than overwritten.
            TreeMap<String, int[]> treeMap = new TreeMap<String, int[]>();
            int[] previousIndexesForValue;
            for (int j = 0; j < lines.length; j++) {
                if (treeMap.containsKey(allFields[j][bestColumnToHashOnSoFar])) {
                    previousIndexesForValue = treeMap.get(allFields[j][bestColumnToHashOnSoFar]);
                    previousIndexesForValue = BossCatArrays.append(previousIndexesForValue, j);

                } else {
                    previousIndexesForValue = new int[]{j};
                }
                treeMap.put(allFields[j][bestColumnToHashOnSoFar], previousIndexesForValue);
            }
            // Work files are named stem.generation, with the generation zero-padded to 7 digits,
            // e.g. generation 12 gives suffix 0000012. The cleanup and merge code rebuild the same
            // names from the same counter.
            String sortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(fileGenerationNo), 7, "0");
            File sortAreaFile = new File(sortAreaFileName);
            // Lines are appended, so a leftover file with the same name must go first or its old
            // lines would mix into this block.
            if ((sortAreaFile.exists() && sortAreaFile.isFile())) {
                if (!sortAreaFile.delete()) {
                    return false;
                }
            }
            Iterator<Map.Entry<String, int[]>> iterator = treeMap.entrySet().iterator();
            Map.Entry<String, int[]> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                previousIndexesForValue = entry.getValue();
                for (int i = 0; i < previousIndexesForValue.length; i++) {
                    BossCatWriteFile.appendTextToFile(sortAreaFileName, lines[previousIndexesForValue[i]]);
                }
            }
            fileGenerationNo++;
            // Progress advances by a whole block, so the last, shorter block can push it past the
            // real record count.
            setCurrentProcessNumber(getCurrentProcessNumber() + numberOfRecordsToReadAtOnePass);
        }
        setCurrentProcessPhase("Reforming sorted file ...");
        setCurrentProcessTotal(fileGenerationNo);
        setCurrentProcessNumber(0);
        String amalgamatedSortFileName = systemSortArea + "/" + randomStump + "." + "Sorted";
        File amalgamatedSortFile = new File(amalgamatedSortFileName);
        if ((amalgamatedSortFile.exists() && amalgamatedSortFile.isFile())) {
            if (!amalgamatedSortFile.delete()) {
                return false;
            }
        }
        // fileGenerationNo is one past the last work file written, so there are fileGenerationNo -
        // 1 work files. For example, 2500 records give files 1 to 3 and fileGenerationNo 4.
        int[] topIndexesOfWorkFiles = new int[fileGenerationNo - 1];
        Arrays.fill(topIndexesOfWorkFiles, 0);
        String[][] workFileLines = new String[fileGenerationNo - 1][];
        String[][] allFields = new String[fileGenerationNo - 1][];
        setCurrentProcessPhase("Reading initial sort files ...");
        setCurrentProcessTotal(fileGenerationNo);
        for (int i = 1; i < fileGenerationNo; i++) {
            if (isProcessCancelledByUser()) {
                setCurrentProcessPhase("Removing old sort files ...");
                setCurrentProcessTotal(fileGenerationNo);
                for (int j = 1; j < fileGenerationNo; j++) {
                    setCurrentProcessNumber(j);
                    String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(j), 7, "0");
                    File currentSortAreaFile = new File(currentSortAreaFileName);
                    if ((currentSortAreaFile.exists() && currentSortAreaFile.isFile())) {
                        if (!currentSortAreaFile.delete()) {
                            System.err.println("Warning : Could not remove sort area file : '" + currentSortAreaFile.getAbsolutePath() + "'");
                        }
                    }
                }
                return false;
            }
            setCurrentProcessNumber(i);
            String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(i), 7, "0");
            // Line numbers passed to the reader are 1-based, so the next unread line is the count
            // consumed plus one.
            workFileLines[i - 1] = BossCatReadFile.readNLinesOfFileStartingFromLineNIntoStringArray(currentSortAreaFileName, topIndexesOfWorkFiles[i - 1] + 1, 1);
            if (workFileLines[i - 1][0].equals("!!ERROR!!")) {
                return false;
            }
            if (getDataSourceType().equals("Text File With Delimited Fields")) {
                allFields[i - 1] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(workFileLines[i - 1][0], getCalculatedDelimiter());
            } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                allFields[i - 1] = BossCatStrings.getAllFixedLengthFieldsFromString(workFileLines[i - 1][0], getFixedFieldStartPositionsIntArray());
            }
            setCurrentProcessNumber(i);
        }
        setCurrentProcessTotal(numberOfRecords);
        setCurrentProcessPhase("Sorting/Amalgamating source file ...");
        // Runs exactly once per input record, so every line is written once. It also guarantees
        // that at least one work file still has a current line when the minimum is searched.
        for (int i = 0; i < numberOfRecords; i++) {
            if (isProcessCancelledByUser()) {
                setCurrentProcessPhase("Removing old sort files ...");
                setCurrentProcessTotal(fileGenerationNo);
                for (int j = 1; j < fileGenerationNo; j++) {
                    setCurrentProcessNumber(j);
                    String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(j), 7, "0");
                    File currentSortAreaFile = new File(currentSortAreaFileName);
                    if ((currentSortAreaFile.exists() && currentSortAreaFile.isFile())) {
                        if (!currentSortAreaFile.delete()) {
                            System.err.println("Warning : Could not remove sort area file : '" + currentSortAreaFile.getAbsolutePath() + "'");
                        }
                    }
                }
                return false;
            }
            setCurrentProcessNumber(i + 1);
            // Start from the first work file that still has a current line. Files already
            // exhausted hold null fields and are skipped.
            int minIndexSoFar = -1;
            for (int j = 0; j < allFields.length; j++) {
                if (allFields[j] != null) {
                    minIndexSoFar = j;
                    break;
                }
            }
            for (int j = 0; j < allFields.length; j++) {
                // The comparison is strict, so on equal keys the earlier work file wins. Within a
                // block, equal keys already keep input order, so records with the same key leave
                // the merge in their original source order.
                if (allFields[j] != null && allFields[j][bestColumnToHashOnSoFar].compareTo(allFields[minIndexSoFar][bestColumnToHashOnSoFar]) < 0) {
                    minIndexSoFar = j;
                }
            }
            if (workFileLines[minIndexSoFar] != null || workFileLines[minIndexSoFar].length > 0) {
                BossCatWriteFile.appendTextToFile(amalgamatedSortFileName, workFileLines[minIndexSoFar][0]);
            }
            topIndexesOfWorkFiles[minIndexSoFar] = topIndexesOfWorkFiles[minIndexSoFar] + 1;
            // A work file never holds more than one block. It counts as exhausted once
            // numberOfRecordsToReadAtOnePass lines have been taken from it. The last, shorter file
            // runs dry earlier, when the read returns no line and its fields are set to null
            // below.
            if (topIndexesOfWorkFiles[minIndexSoFar] < numberOfRecordsToReadAtOnePass) {
                String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(minIndexSoFar + 1), 7, "0");
                workFileLines[minIndexSoFar] = BossCatReadFile.readNLinesOfFileStartingFromLineNIntoStringArray(currentSortAreaFileName, topIndexesOfWorkFiles[minIndexSoFar] + 1, 1);
            } else { // all lines read from this file
                workFileLines[minIndexSoFar] = null;
            }
            // A failed read of the next line aborts the whole sort.
            if (workFileLines[minIndexSoFar] != null && workFileLines[minIndexSoFar].length > 0 && workFileLines[minIndexSoFar][0].equals("!!ERROR!!")) {
                System.err.println("Error : Sort file : '" + minIndexSoFar + "' returned an error.");
                return false;
            }
            if (workFileLines[minIndexSoFar] != null && workFileLines[minIndexSoFar].length > 0) {
                if (getDataSourceType().equals("Text File With Delimited Fields")) {
                    allFields[minIndexSoFar] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(workFileLines[minIndexSoFar][0], getCalculatedDelimiter());
                } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                    allFields[minIndexSoFar] = BossCatStrings.getAllFixedLengthFieldsFromString(workFileLines[minIndexSoFar][0], getFixedFieldStartPositionsIntArray());
                }
            } else {
                allFields[minIndexSoFar] = null;
            }
        }
        // remove all the old sort files
        setCurrentProcessPhase("Removing old sort files ...");
        setCurrentProcessTotal(fileGenerationNo);
        for (int i = 1; i < fileGenerationNo; i++) {
            setCurrentProcessNumber(i);
            String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(i), 7, "0");
            File currentSortAreaFile = new File(currentSortAreaFileName);
            if ((currentSortAreaFile.exists() && currentSortAreaFile.isFile())) {
                if (!currentSortAreaFile.delete()) {
                    System.err.println("Warning : Could not remove sort area file : '" + currentSortAreaFile.getAbsolutePath() + "'");
                }
            }
        }
        // The source is deleted before the sorted copy is written back. From here until the copy
        // succeeds, the sorted file in the sort area is the only full copy of the data.
        if (!new File(getFileName()).delete()) {
            System.err.println("Error : Could not remove source file : '" + getFileName() + "'");
            return false;
        }
        // amalgamate sorted work file into source file
        setCurrentProcessPhase("Reforming source file ...");
        if (!BossCatReadFile.readAndCopyFile(this, amalgamatedSortFileName, getFileName(), estimatedTotalRecords)) {
            System.err.println("Error : Could not read and copy sort file '" + amalgamatedSortFileName + "' to source file : '" + getFileName() + "'");
            System.err.println("Advice : A copy of the source file is in sort file '" + amalgamatedSortFileName + "'");
            return false;
        }
        // remove the main sort file
        setCurrentProcessPhase("Removing main sort file ...");
        if (!new File(amalgamatedSortFileName).delete()) {
            System.err.println("Warning : Could not delete sort file '" + amalgamatedSortFileName + "'");
        }
        // set File modified date
        setSourceFileLastModified(new File(getFileName().trim()).lastModified());
        setCurrentProcessPhase("Writing sort information file ...");
        // The sort information file holds just the column index sorted on, e.g. "3".
        BossCatWriteFile.writeTextToFile(sortInfoFileName, Integer.toString(bestColumnToHashOnSoFar));

        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : File sort completed.");
        }
        return true;
    }

    /**
     * Returns the next record split into fields, or null at the end of a text file. A text source
     * whose type is neither delimited nor fixed length also yields null. Database rows come
     * straight from the table search.
     */
    private String[] readNextRecordAndSplitIntoFields() {
        String[] fields = null;
        String record;
        // Text records are split the same way as in the sort, so field indexes line up with the
        // sorted column.
        if (!isConnectedToDatabase) { // it's a text file
            record = textFileQueryHandler.readNextRecord();
            if (record == null) {
                return null;
            }
            if (getDataSourceType().equals("Text File With Delimited Fields")) {
                // set the fields using the current delimiter
                fields = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(record, getCalculatedDelimiter());
            } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                fields = BossCatStrings.getAllFixedLengthFieldsFromString(record, getFixedFieldStartPositionsIntArray());
            }
        } else { // it's a database
            fields = ExecuteDatabaseTableSearch.getNextRow(this);
        }
        return fields;
    }

    /**
     * Rebuilds the basic-screen settings as a text-mode criteria script and stores it in
     * columnConversionAndMatchingCriteriaString. Only columns whose match box is ticked appear in
     * it.
     */
    private void transcribeBasicMainScreenSettingsIntoTextMode() {
        StringBuilder sb = new StringBuilder("");
        sb.append("# ------------------------------------------------------------------------------------\n");
        sb.append("# " + systemCalledByModuleName + " : " + systemVersionNumber + "\n");
        sb.append("# ------------------------------------------------------------------------------------\n\n\n");
        sb.append("# ------------------------------------------------------------------------------------------------------------------\n");
        if (isConnectedToDatabase) {
            sb.append("# DatabaseName : " + hostURL + "\n");
            sb.append("# SchemaName   : " + schemaName + "\n");
            sb.append("# TableName    : " + tableName + "\n");
            sb.append("# UserName     : " + userName + "\n");
        } else {
            sb.append("# FileName     : " + sourceFileName + "\n");
        }
        sb.append("# \n");
        sb.append("# Mode         : BASIC\n");
        sb.append("# \n");
        sb.append("# ------------------------------------------------------------------------------------------------------------------\n\n\n");
        // The width is taken over ticked columns only, so the function column lines up. For
        // example, functions of length 5 and 9 are both padded to 9.
        int longestFunctionLength = 0;
        // The matching-function array sets the loop bound, so the check box, alias label and merge
        // arrays must be at least as long.
        for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
            if (basicMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
                longestFunctionLength = Math.max(basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().length(), longestFunctionLength);
            }
        }
        for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
            if (basicMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
                // This has a side effect: each ticked column's alias is stored in trimmed form,
                // while the script line below uses the untrimmed label text.
                setColumnAliasNameAtIndex(i, basicMainScreenColumnAliasTitleTextLabelArrays[i].getText().trim());
                sb.append(BossCatStrings.setLength("[" + basicMainScreenColumnAliasTitleTextLabelArrays[i].getText() + "]", getLengthOfLongestAliasName(), ' '));
                sb.append("  ");
                sb.append(BossCatStrings.setLength(basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString(), longestFunctionLength, ' ')).append("  ");
                sb.append(basicMainScreenMergeFunctionComboBoxArrays[i].getSelectedItem().toString());
                sb.append("\n");
            }
        }
        // Each option is written as NAME(value), with booleans spelled TRUE or FALSE.
        sb.append("MINIMUM_SIZE_OF_MATCHING_GROUP(" + (Integer) otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue() + ")\n");
        sb.append("MAXIMUM_SIZE_OF_MATCHING_GROUP(" + (Integer) otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue() + ")\n");
        sb.append("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(" + (Integer) otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue() + ")\n");
        sb.append("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(" + (Integer) otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue() + ")\n");
        sb.append("MERGE_RECORDS(" + (otherCriteriaMergeRecordsCheckBox.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("MERGE_MATCHED_COLUMNS_ONLY(" + (otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("MERGE_ALL_COLUMNS(" + (otherCriteriaMergeAllColumnsRadioButton.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("SHOW_SINGLETON_RECORDS(" + (otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(" + (otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("\n\n");
        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Basic Mode Search Criteria.");
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Match Criteria :-\n");
            System.out.println(sb.toString() + "\n\n");
        }
        columnConversionAndMatchingCriteriaString = sb.toString();
    }
}
