package priritec.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.constants.FindDuplicateRecordsConstants;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import rallevan.EditStopWordsFileDialog;
import rallevan.PrioritiseRuleFilesDialog;
import rallevan.ProcessInProgressDialog;
import renmera.FindDuplicatesProcessObject;
import java.awt.Color;
import java.util.Arrays;
import javax.swing.JFileChooser;

/**
 * The main window. It holds the combo boxes of the basic, intermediate and advanced screens, and
 * reloads the conversion and match alias files into them when those aliases are edited.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

    boolean isFireComboBoxEvents = true;
    String columnConversionAndMatchingCriteriaString;
    private String[] columnConversionFunctionsStringArray;
    private String[] columnMatchingFunctionsStringArray;
    public FindDuplicatesPlainJTable dataPreviewJTable = null;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;
    public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
    private String[] sourceFileFilterOperandsStringArray;
    private String[] sourceFileFilterValuesStringArray;
    public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;
    public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox;
    public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays;

    int previouslySelectedMatchCriteriaIndex = -1;

    private void setColourOfMatchCriteriaTabs() {

        // Tabs 0 to 2 are the match criteria tabs. The selected one is painted red, and while a
        // tab after index 2 is selected, the criteria tab chosen last stays red. With the starting
        // value of -1, all three stay green until one of them has been selected.
        middlePanelTabbedPane.setForegroundAt(0, (middlePanelTabbedPane.getSelectedIndex() == 0 || (previouslySelectedMatchCriteriaIndex == 0 && middlePanelTabbedPane.getSelectedIndex() > 2)) ? Color.red : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        middlePanelTabbedPane.setForegroundAt(1, (middlePanelTabbedPane.getSelectedIndex() == 1 || (previouslySelectedMatchCriteriaIndex == 1 && middlePanelTabbedPane.getSelectedIndex() > 2)) ? Color.red : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        middlePanelTabbedPane.setForegroundAt(2, (middlePanelTabbedPane.getSelectedIndex() == 2 || (previouslySelectedMatchCriteriaIndex == 2 && middlePanelTabbedPane.getSelectedIndex() > 2)) ? Color.red : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        // The remembered index only changes while a criteria tab (or no tab, index -1) is
        // selected, so visiting later tabs never clears it.
        if (middlePanelTabbedPane.getSelectedIndex() <= 2) {
            previouslySelectedMatchCriteriaIndex = middlePanelTabbedPane.getSelectedIndex();
        }

    }

    private void prioritiseRuleFilesAction() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // The wait cursor is shown until the dialog constructor returns.
        new PrioritiseRuleFilesDialog(this, systemEquivalentsFileDirectory);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        repaint();
    }

    private void rulesToMatchFunctionsAction() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        new EditActiveRulesToMatchFunctionsDialog(this);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        repaint();
    }

    private void matchAliasesAction() {
        // The selected column is captured before the dialog opens and reselected afterwards,
        // whether or not the edit was cancelled.
        int selectedColumn = dataPreviewJTable.getSelectedColumn();
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        new EditMatchAliasesDialog(this);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // isCancelled is read from the dialog class rather than an instance, so it reflects the
        // dialog that was just shown.
        if (!EditMatchAliasesDialog.isCancelled) {
            // The alias reload runs through the progress dialog. Exceptions are only printed to
            // the error stream, so a failed reload leaves the combo boxes as they were at the
            // point of failure.
            FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {

                @Override
                public void runProcess() {
                    updateMatchAliases();
                }

                @Override
                public void handleProcessException(Exception exception) {
                    processException(exception);
                }

                private void processException(Exception exception) {
                    exception.printStackTrace();
                }

            };

            ProcessInProgressDialog processInProgressDialog;
            processInProgressDialog = ProcessInProgressDialog.createInstance(this, findDuplicatesProcessObject, false, false);
            processInProgressDialog.go();
        }

        selectTableColumn(selectedColumn);
        repaint();

    }

    private void conversionAliasesAction() {
        // The selected column is kept across the dialog so it can be restored at the end.
        int selectedColumn = dataPreviewJTable.getSelectedColumn();
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        new EditConversionAliasesDialog(this);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        if (!EditConversionAliasesDialog.isCancelled) {
            FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {

                @Override
                public void runProcess() {
                    updateConversionAliases();
                }

                @Override
                public void handleProcessException(Exception exception) {
                    processException(exception);
                }

                private void processException(Exception exception) {
                    exception.printStackTrace();
                }

            };
            ProcessInProgressDialog processInProgressDialog;
            processInProgressDialog = ProcessInProgressDialog.createInstance(this, findDuplicatesProcessObject, false, false);
            processInProgressDialog.go();

        }
        selectTableColumn(selectedColumn);
        repaint();
    }

    private void updateConversionAliases() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

        for (int i = 0; i < getConversionAliasesArray().length; i++) {
            // Every slot is cleared before the file is reread, so aliases removed from the file do
            // not survive, and rows past the last accepted line stay "".
            Arrays.fill(getConversionAliasesArray()[i], "");
        }

        String[] linesArray = BossCatReadFile.readWholeFileIntoStringArray(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONVERSION_ALIAS_FILE);
        int index = 0;
        for (int i = 0; i < linesArray.length; i++) {
            String s = linesArray[i].trim();

            // An alias line starts with a name ending in "()" (no blanks before it), followed by its definition
            if (!s.equals("") && !s.startsWith("#") && s.contains("()") && (!s.contains(" ") || s.indexOf(" ") >= s.indexOf("()")) && (!s.contains("\t") || s.indexOf("\t") >= s.indexOf("()"))) {
                // The name keeps its "()" (hence + 2) and the rest of the line is the definition.
                // For example, "NAME() abc" gives "NAME()" and "abc". Only accepted lines advance
                // index, so the alias array needs at least one row, with two slots, per accepted
                // line.
                getConversionAliasesArray()[index][0] = linesArray[i].substring(0, linesArray[i].indexOf("()") + 2).trim();
                getConversionAliasesArray()[index++][1] = linesArray[i].substring(linesArray[i].indexOf("()") + 2).trim();
            }
        }

        // Refreshed only after the alias table has been rebuilt above.
        columnConversionFunctionsStringArray = getColumnConversionFunctions();

        if (basicMainScreenMatchingFunctionEditableComboBox != null) {
        }

        if (intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays != null) {
            // The flag stays false while the items are rebuilt, so any code that checks it can
            // ignore the events raised by removeAllItems, addItem and setSelectedItem. It is set
            // back to true only after the whole group is done.
            isFireComboBoxEvents = false;
            // One option list, built after the conversion alias table was reloaded, is shared by
            // every box in this group.
            String[] options = ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsAndConversionAliases(this);
            for (int i = 0; i < intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++) {

                // The editor text is read before the items are cleared because removeAllItems
                // drops the selection. Setting the item back on an editable combo box keeps a
                // typed value even when it is not among the new options.
                String existingSelectedConversionFunction = intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString();
                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].addItem(options[j]);
                }
                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem(existingSelectedConversionFunction);

            }
            isFireComboBoxEvents = true;
        }

        if (advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays != null) {
            isFireComboBoxEvents = false;
            String[] options = ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsAndConversionAliases(this);
            for (int i = 0; i < advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++) {

                String existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem(existingSelectedConversionFunction);

                // The arrays for boxes 2 to 5 are indexed with the length of array 1, so they must
                // be non-null and at least as long whenever array 1 is set.
                existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].setSelectedItem(existingSelectedConversionFunction);

                existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].setSelectedItem(existingSelectedConversionFunction);

                existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].setSelectedItem(existingSelectedConversionFunction);

                existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].setSelectedItem(existingSelectedConversionFunction);

            }
            isFireComboBoxEvents = true;
        }

        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        repaint();
    }

    private void updateMatchAliases() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

        for (int i = 0; i < getMatchAliasesArray().length; i++) {
            // Clears all slots first, so only aliases still present in the match alias file remain
            // afterwards.
            Arrays.fill(getMatchAliasesArray()[i], "");
        }

        String[] linesArray = BossCatReadFile.readWholeFileIntoStringArray(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCH_ALIAS_FILE);
        int index = 0;
        for (int i = 0; i < linesArray.length; i++) {
            String s = linesArray[i].trim();

            // An alias line starts with a name ending in "()" (no blanks before it), followed by its definition
            if (!s.equals("") && !s.startsWith("#") && s.contains("()") && (!s.contains(" ") || s.indexOf(" ") >= s.indexOf("()")) && (!s.contains("\t") || s.indexOf("\t") >= s.indexOf("()"))) {
                getMatchAliasesArray()[index][0] = linesArray[i].substring(0, linesArray[i].indexOf("()") + 2).trim();
                getMatchAliasesArray()[index++][1] = linesArray[i].substring(linesArray[i].indexOf("()") + 2).trim();
            }
        }

        // Refreshed only after the match alias table has been rebuilt above.
        columnMatchingFunctionsStringArray = getColumnMatchingFunctions();

        if (basicMainScreenMatchingFunctionEditableComboBox != null) {
            isFireComboBoxEvents = false;
            String[] options = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
            for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
                String existingSelectedMatchFunction = basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
                basicMainScreenMatchingFunctionEditableComboBox[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    basicMainScreenMatchingFunctionEditableComboBox[i].addItem(options[j]);
                }
                basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(existingSelectedMatchFunction);
                // The saved text is also written straight back into the editor, so the shown text
                // is the value read before the rebuild.
                basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(existingSelectedMatchFunction);
            }
            isFireComboBoxEvents = true;
        }

        if (intermediateMainScreenMatchingFunctionEditableComboBox != null) {
            isFireComboBoxEvents = false;
            String[] options = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
            for (int i = 0; i < intermediateMainScreenMatchingFunctionEditableComboBox.length; i++) {
                String existingSelectedMatchFunction = intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
                intermediateMainScreenMatchingFunctionEditableComboBox[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    intermediateMainScreenMatchingFunctionEditableComboBox[i].addItem(options[j]);
                }
                intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(existingSelectedMatchFunction);
                intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(existingSelectedMatchFunction);

            }
            isFireComboBoxEvents = true;
        }

        if (advancedMainScreenMatchingFunctionEditableComboBox != null) {
            isFireComboBoxEvents = false;
            String[] options = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
            for (int i = 0; i < advancedMainScreenMatchingFunctionEditableComboBox.length; i++) {
                String existingSelectedMatchFunction = advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
                advancedMainScreenMatchingFunctionEditableComboBox[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenMatchingFunctionEditableComboBox[i].addItem(options[j]);
                }
                advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(existingSelectedMatchFunction);
                advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(existingSelectedMatchFunction);
            }
            isFireComboBoxEvents = true;
        }

        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

    }

    public void editStopWordFileAction() {
        final String fileName;
        JFileChooser chooser = new JFileChooser(systemStopWordFilesDirectory);
        LenientFileFilter lenientFileFilter = new LenientFileFilter();
        chooser.setFileFilter(lenientFileFilter);

        int returnVal = chooser.showOpenDialog(this);
        // Cancelling the chooser leaves everything unchanged and opens no dialog.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Backslashes become forward slashes, so the dialog always receives a path with one
            // kind of separator.
            fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
            setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
            new EditStopWordsFileDialog(this, fileName);
            setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        }

    }

    private void updateColumnsJList(boolean implementFilters) {
        if (!isConnectedToDatabase) {
            if (isFirstLineOfFileContainsColumnTitles()) {
                String record1 = BossCatReadFile.readFirstLineOfFileWithContentInAllNFields(getFileName(), Integer.valueOf(getFieldCount()), getDataSourceType(), getFieldDelimiter(), getFieldEnclosingCharacters(), getFixedFieldStartPositionsIntArray());
                // An empty result means no line had content in all fields, so numbered placeholder
                // aliases are used instead.
                if (record1.equals("")) {
                    setColumnNameAliasesStringArray(new String[Integer.valueOf(getFieldCount())]);
                    for (int i = 0; i < getColumnNameAliasesStringArray().length; i++) {
                        getColumnNameAliasesStringArray()[i] = "COLUMN_" + (i + 1);
                    }
                } else {

                    if (getDataSourceType().equals("Text File With Delimited Fields")) {
                        setCalculatedDelimiter(getFieldDelimiter().length() > 0 ? getFieldDelimiter() : "");
                    } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                        setCalculatedDelimiter("");
                    }

                    if (getDataSourceType().equals("Text File With Delimited Fields")) {
                        setColumnNameAliasesStringArray(BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(record1, getCalculatedDelimiter()));
                    } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                        // Fixed length records have no delimiter; the fields are cut at the
                        // configured start positions.
                        setColumnNameAliasesStringArray(BossCatStrings.getAllFixedLengthFieldsFromString(record1, getFixedFieldStartPositionsIntArray()));
                    }

                }
            }

            // For a file source the column names are always generated from the field count. For
            // example, a count of 3 gives COLUMN_1, COLUMN_2, COLUMN_3.
            setColumnNamesStringArray(new String[Integer.valueOf(getFieldCount())]);
            for (int i = 0; i < getColumnNamesStringArray().length; i++) {
                getColumnNamesStringArray()[i] = "COLUMN_" + (i + 1);
            }

            setColumnNameAliasesStringArray(new String[Integer.valueOf(getFieldCount())]);
            for (int i = 0; i < getColumnNameAliasesStringArray().length; i++) {
                getColumnNameAliasesStringArray()[i] = "COLUMN_" + (i + 1);
            }
        } else {
            setColumnNamesStringArray(new String[Integer.valueOf(getFieldCount())]);

            setColumnNameAliasesStringArray(new String[Integer.valueOf(getFieldCount())]);

            // Name i comes from preview column i + 1, so column 0 of the preview table is never
            // used as a data column. The table needs at least field count + 1 columns.
            for (int i = 0; i < getColumnNameAliasesStringArray().length; i++) {
                getColumnNamesStringArray()[i] = dataPreviewJTable.getColumnName(i + 1);
                getColumnNameAliasesStringArray()[i] = getColumnNamesStringArray()[i];
            }

        }

        // Filters are reset only when they are not being applied. The new arrays match the column
        // count and hold "" rather than null. When true, the existing filter arrays are kept as
        // they were.
        if (!implementFilters) {
            sourceFileFilterOperandsStringArray = new String[getColumnNameAliasesStringArray().length];
            sourceFileFilterValuesStringArray = new String[getColumnNameAliasesStringArray().length];

            Arrays.fill(sourceFileFilterOperandsStringArray, "");
            Arrays.fill(sourceFileFilterValuesStringArray, "");
        }
    }

    private void setDefaultValueForColumnConversionCriteriaTextArea() {
        // The column count is reset from the field count before the criteria lines are built.
        setColumnCount(Integer.valueOf(getFieldCount()));
        int longestColumnLength = 0;
        for (int i = 0; i < getColumnCount(); i++) {
            longestColumnLength = Math.max(8, longestColumnLength);
        }

        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < getColumnCount(); i++) {

            // Each line pads the column alias with spaces to one more than the longest alias, so
            // the "=" signs line up. For example, with a longest alias of 8, "NAME" is followed by
            // 5 spaces and then "=()  MASTER()".
            stringBuilder.append(BossCatStrings.setLength(getAliasForColumnNName(getColumnNamesStringArray()[i]), getLengthOfLongestAliasName() + 1, ' ')).append("=()  MASTER()\n");

        }

        // The trim removes the newline after the last line. With zero columns the result is "".
        columnConversionAndMatchingCriteriaString = stringBuilder.toString().trim();

    }

}
