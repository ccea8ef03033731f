package priritec.dialogs;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.labels.FindDuplicatesDarkGreenBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;

/**
 * Frame that turns the settings on the intermediate and advanced main screens into a text block of
 * per-column criteria followed by other criteria. The per-column widget arrays are parallel:
 * within a screen, the same index refers to the same column in every array.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

    /**
     * Holds the text last built by either transcribe method, and each call overwrites it.
     */
    String columnConversionAndMatchingCriteriaString;
    private FindDuplicatesDarkGreenBoldJLabel[] advancedMainScreenColumnAliasTitleTextLabelArrays;
    public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;
    private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays;
    /**
     * Other-criteria widgets shared by both modes. Both transcribe methods write them with the
     * same keys and in the same order.
     */
    FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
    FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;
    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
    FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
    FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
    FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;
    FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;
    FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;
    FindDuplicatesJRadioButton otherCriteriaMergeAllColumnsRadioButton;
    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes;
    private FindDuplicatesDarkGreenBoldJLabel[] intermediateMainScreenColumnAliasTitleTextLabelArrays;
    public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;
    public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox;
    public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays;
    private FindDuplicatesComboBox[] intermediateMainScreenMergeFunctionComboBoxArrays;
    FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;

    /**
     * Builds the intermediate-mode criteria text: a header, one line per selected column, then the
     * other criteria. Along the way it records the alias names of the selected columns.
     */
    private void transcribeIntermediateMainScreenSettingsIntoTextMode() {
        StringBuilder sqlPanelText = new StringBuilder("");
        sqlPanelText.append("# ------------------------------------------------------------------------------------\n");
        sqlPanelText.append("# ").append(systemCalledByModuleName).append(" : ").append(systemVersionNumber).append("\n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------\n\n\n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------------------------------------\n");
        // When connected, the header lists database, schema, table and user; otherwise it lists
        // only the source file name.
        if (isConnectedToDatabase) {
            sqlPanelText.append("# DatabaseName : ").append(hostURL).append("\n");
            sqlPanelText.append("# SchemaName   : ").append(schemaName).append("\n");
            sqlPanelText.append("# TableName    : ").append(tableName).append("\n");
            sqlPanelText.append("# UserName     : ").append(userName).append("\n");
        } else {
            sqlPanelText.append("# FileName     : ").append(sourceFileName).append("\n");
        }
        sqlPanelText.append("# \n");
        sqlPanelText.append("# Mode         : INTERMEDIATE").append("\n");
        sqlPanelText.append("# \n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------------------------------------\n\n\n");
        // find longest value, i.e. function length, of the selected columns
        int[] longestFunctionLength = new int[2];
        String tmpString = "";
        // First pass. Every field width must be known before any row is written, so each selected
        // row can be padded to the longest value in that field. Only selected columns count. If
        // none is selected, both widths stay 0 and no rows follow. Every per-column array must be
        // at least as long as the checkbox array, because all of them are read at the same index.
        for (int index = 0; index < intermediateMainScreenColumnMatchCheckBoxArrays.length; index++) {
            if (intermediateMainScreenColumnMatchCheckBoxArrays[index].isSelected()) {
                // conversion alias function
                longestFunctionLength[0] = Math.max(intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[0]);
                // matching function
                longestFunctionLength[1] = Math.max(intermediateMainScreenMatchingFunctionEditableComboBox[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[1]);
            }
        }
        // Second pass writes one line per selected column: [alias], conversion function, matching
        // function, then merge function. Each padded field is followed by two spaces, so a field
        // of width 8 takes 10 characters of the line.
        for (int index = 0; index < intermediateMainScreenColumnMatchCheckBoxArrays.length; index++) {
            if (intermediateMainScreenColumnMatchCheckBoxArrays[index].isSelected()) {
                // Side effect: the trimmed label text is stored as the alias for this index, while
                // the bracketed text written below keeps the label untrimmed. Unselected columns
                // keep whatever alias was stored before.
                setColumnAliasNameAtIndex(index, intermediateMainScreenColumnAliasTitleTextLabelArrays[index].getText().trim());
                tmpString = "[" + intermediateMainScreenColumnAliasTitleTextLabelArrays[index].getText() + "]";
                sqlPanelText.append(BossCatStrings.setLength(tmpString, getLengthOfLongestAliasName(), ' '));
                sqlPanelText.append("  ");
                // conversion alias function
                sqlPanelText.append(BossCatStrings.setLength(intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[0], ' ')).append("  ");
                // matching function
                sqlPanelText.append(BossCatStrings.setLength(intermediateMainScreenMatchingFunctionEditableComboBox[index].getEditor().getItem().toString(), longestFunctionLength[1], ' ')).append("  ");
                // merge function
                sqlPanelText.append(intermediateMainScreenMergeFunctionComboBoxArrays[index].getSelectedItem().toString());
                // The merge function is written last and unpadded, so only the newline follows it.
                sqlPanelText.append("\n");
            }
        }
        // other criteria
        sqlPanelText.append("MINIMUM_SIZE_OF_MATCHING_GROUP").append("(").append(((Integer) otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue()).intValue()).append(")\n");
        // Like the minimum-size line above, each spinner value is cast to Integer. A model that
        // yields another Number type throws ClassCastException.
        sqlPanelText.append("MAXIMUM_SIZE_OF_MATCHING_GROUP").append("(").append(((Integer) otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_NUMBER_OF_MATCHING_GROUPS").append("(").append(((Integer) otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_NUMBER_OF_MATCHING_RECORDS").append("(").append(((Integer) otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MERGE_RECORDS").append("(").append((otherCriteriaMergeRecordsCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        // Each merge radio button is written as its own flag, taken from its own selected state.
        sqlPanelText.append("MERGE_MATCHED_COLUMNS_ONLY").append("(").append((otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("MERGE_ALL_COLUMNS").append("(").append((otherCriteriaMergeAllColumnsRadioButton.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("SHOW_SINGLETON_RECORDS").append("(").append((otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE").append("(").append((otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("\n\n");
        // Debug echo: the full text goes to standard output with a timestamp only when the menu
        // item is checked. It does not change the stored result.
        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Intermediate Mode Search Criteria.");
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Match Criteria :-\n");
            System.out.println(sqlPanelText.toString() + "\n\n");
        }
        // The field is assigned only once the text is complete, so until then it keeps the
        // previous result. Every call replaces it whole.
        columnConversionAndMatchingCriteriaString = sqlPanelText.toString();
    }

    /**
     * Same layout as intermediate mode, but with seven padded fields per row. Widths 0 to 4 are
     * the five conversion aliases, 5 is the rule-file entry and 6 is the matching function. The
     * merge function follows unpadded.
     */
    private void transcribeAdvancedMainScreenSettingsIntoTextMode() {
        StringBuilder sqlPanelText = new StringBuilder("");
        sqlPanelText.append("# ------------------------------------------------------------------------------------\n");
        sqlPanelText.append("# ").append(systemCalledByModuleName).append(" : ").append(systemVersionNumber).append("\n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------\n\n\n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------------------------------------\n");
        if (isConnectedToDatabase) {
            sqlPanelText.append("# DatabaseName : ").append(hostURL).append("\n");
            sqlPanelText.append("# SchemaName   : ").append(schemaName).append("\n");
            sqlPanelText.append("# TableName    : ").append(tableName).append("\n");
            sqlPanelText.append("# UserName     : ").append(userName).append("\n");
        } else {
            sqlPanelText.append("# FileName     : ").append(sourceFileName).append("\n");
        }
        sqlPanelText.append("# \n");
        sqlPanelText.append("# Mode         : ADVANCED").append("\n");
        sqlPanelText.append("# \n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------------------------------------\n\n\n");
        // find longest value, i.e. function length, of the selected columns
        int[] longestFunctionLength = new int[7];
        String tmpStr2 = "";
        // Same two-pass rule: all seven widths come from selected columns only.
        for (int index = 0; index < advancedMainScreenColumnMatchCheckBoxArrays.length; index++) {
            if (advancedMainScreenColumnMatchCheckBoxArrays[index].isSelected()) {
                // field 1's conversion alias
                longestFunctionLength[0] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[0]);
                // field 2's conversion alias
                longestFunctionLength[1] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[1]);
                // field 3's conversion alias
                longestFunctionLength[2] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[2]);
                // field 4's conversion alias
                longestFunctionLength[3] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[3]);
                // field 5's conversion alias
                longestFunctionLength[4] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[4]);
                // matching rules
                tmpStr2 = "RULE_FILE_NAME" + "('" + advancedMainScreenMatchingRuleFilesEditableComboBoxes[index].getSelectedItem().toString() + "')";
                // The width is measured on the whole wrapped entry, not on the bare file name,
                // because the row loop pads that same wrapped text. For a selected item
                // "rules.txt" (9 characters) the entry is RULE_FILE_NAME('rules.txt'), which is 14
                // + 2 + 9 + 2 = 27 characters. This field reads getSelectedItem, while the others
                // read the editor text.
                longestFunctionLength[5] = Math.max(tmpStr2.length(), longestFunctionLength[5]);
                // matching function
                longestFunctionLength[6] = Math.max(advancedMainScreenMatchingFunctionEditableComboBox[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[6]);
            }
        }
        String tmpStr = "";
        for (int index = 0; index < advancedMainScreenColumnMatchCheckBoxArrays.length; index++) {
            if (advancedMainScreenColumnMatchCheckBoxArrays[index].isSelected()) {
                setColumnAliasNameAtIndex(index, advancedMainScreenColumnAliasTitleTextLabelArrays[index].getText().trim());
                tmpStr = "[" + advancedMainScreenColumnAliasTitleTextLabelArrays[index].getText() + "]";
                sqlPanelText.append(BossCatStrings.setLength(tmpStr, getLengthOfLongestAliasName(), ' '));
                sqlPanelText.append("  ");
                // field 1's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[0], ' ')).append("  ");
                // field 2's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[1], ' ')).append("  ");
                // field 3's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[2], ' ')).append("  ");
                // field 4's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[3], ' ')).append("  ");
                // field 5's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[4], ' ')).append("  ");
                // matching rules
                tmpStr2 = "RULE_FILE_NAME" + "('" + advancedMainScreenMatchingRuleFilesEditableComboBoxes[index].getSelectedItem().toString() + "')";
                // This entry must be built exactly as in the width pass, from the same source, or
                // this column no longer lines up across rows.
                sqlPanelText.append(BossCatStrings.setLength(tmpStr2, longestFunctionLength[5], ' ')).append("  ");
                // matching function
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenMatchingFunctionEditableComboBox[index].getEditor().getItem().toString(),
                        longestFunctionLength[6], ' ')).append("  ");
                // merge function
                sqlPanelText.append(advancedMainScreenMergeFunctionComboBoxArrays[index].getSelectedItem().toString());
                sqlPanelText.append("\n");
            }
        }
        // other criteria
        sqlPanelText.append("MINIMUM_SIZE_OF_MATCHING_GROUP").append("(").append(((Integer) otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_SIZE_OF_MATCHING_GROUP").append("(").append(((Integer) otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_NUMBER_OF_MATCHING_GROUPS").append("(").append(((Integer) otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_NUMBER_OF_MATCHING_RECORDS").append("(").append(((Integer) otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MERGE_RECORDS").append("(").append((otherCriteriaMergeRecordsCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("MERGE_MATCHED_COLUMNS_ONLY").append("(").append((otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("MERGE_ALL_COLUMNS").append("(").append((otherCriteriaMergeAllColumnsRadioButton.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("SHOW_SINGLETON_RECORDS").append("(").append((otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE").append("(").append((otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("\n\n");
        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Advanced Mode Search Criteria.");
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Match Criteria :-\n");
            System.out.println(sqlPanelText.toString() + "\n\n");
        }
        columnConversionAndMatchingCriteriaString = sqlPanelText.toString();
    }

    /**
     * index must lie within the array returned by getColumnNameAliasesStringArray, otherwise
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private void setColumnAliasNameAtIndex(int index, String name) {
        getColumnNameAliasesStringArray()[index] = name;
    }

    /**
     * Applies the alias replacements in table order: all conversion aliases first, then all match
     * aliases. Replacements are cumulative, so a later pair also acts on text that an earlier pair
     * produced. Reordering either table can change the result.
     */
    private String convertConversionAndMatchingAliases(String s) {
        String returnString = s;
        // convert conversion aliases, up to the first empty entry
        for (int i = 0; i < getConversionAliasesArray().length; i++) {
            // The first row with an empty key ends the table, and rows after it are never applied.
            // A null key throws NullPointerException here.
            if (getConversionAliasesArray()[i][0].equals("")) {
                break;
            } else {
                returnString = BossCatStrings.replace(returnString, getConversionAliasesArray()[i][0], getConversionAliasesArray()[i][1], false);
            }
        }
        // convert match aliases, up to the first empty entry
        for (int i = 0; i < getMatchAliasesArray().length; i++) {
            if (getMatchAliasesArray()[i][0].equals("")) {
                break;
            } else {
                returnString = BossCatStrings.replace(returnString, getMatchAliasesArray()[i][0], getMatchAliasesArray()[i][1], false);
            }
        }
        // If both tables start with an empty key, s is returned unchanged.
        return returnString;
    }
}
