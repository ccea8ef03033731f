package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;

/**
 * Frame whose per-column controls are parallel arrays indexed by 0-based column. The settings text
 * can be loaded into either the intermediate or the advanced layout.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {
    
    /**
     * Settings text, one setting per line: "[alias] functions" for a column, or NAME(value) for
     * other criteria.
     */
    String columnConversionAndMatchingCriteriaString;

    public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;
    
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;
    private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays;
    
    FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
    FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;
    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
    FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
    FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
    
    FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;
    FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;
    FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;
    FindDuplicatesJRadioButton otherCriteriaMergeAllColumnsRadioButton;
    
    
    /**
     * Indexed by 1-based column number, so it needs one more slot than there are columns; index 0
     * is not read here.
     */
    boolean[] isUnSupportedColumnTypes;
    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes;

    public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;
    public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox;
    public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays;
    private FindDuplicatesComboBox[] intermediateMainScreenMergeFunctionComboBoxArrays;

    public boolean isFireRuleFileEvents=true;// false while the rule file combo boxes are being set from the settings text

    
    /**
     * Loads the settings text into the intermediate layout, which has one conversion box per
     * column and no rule file. Columns named in the text are ticked, but boxes are never cleared,
     * so columns not named keep their state.
     */
    private void transcribeTextSettingsToIntermediateMainScreen() {

        // transcribe columnConversionAndMatchingCriteriaString to intermediate main screen of Find Duplicates main screen

        String strToUpsert=columnConversionAndMatchingCriteriaString;
        String[] fields=BossCatStrings.getAllFields(strToUpsert, "\n\r");
        for (int i=0; i<fields.length; i++) {
            if (fields[i].trim().equals("") || fields[i].trim().startsWith("#")) continue;

            // Non-column lines fall through to the criteria branches below once per column and set
            // the same value each time. With no columns, those lines are never applied.
            for (int j=0; j<intermediateMainScreenColumnMatchCheckBoxArrays.length; j++) {
                // The bracketed alias and a following space must start the line, because the line
                // is not trimmed before this test.
                if (fields[i].startsWith("["+getAliasForColumnNName("COLUMN_"+(j+1))+"] ")) {
                    intermediateMainScreenColumnMatchCheckBoxArrays[j].setSelected(true);

                    // set correct conversion function
                    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setSelectedItem("NONE()");


                    // A line with only the column tag ticks the box and leaves the conversion at
                    // NONE().
                    if (fields[i].indexOf("()")>0) {

                        // break out each function and set it to the correct combo box

                        String allColumnConversionAndMatchingFunctionsFromToken=fields[i].substring( ("["+getAliasForColumnNName(getColumnNamesStringArray()[j])+"]").length() ).trim();
                        String[] allColumnConversionAndMatchingFunctionsFromTokenFields=getColumnConversionAndMatchingFunctionsFromToken(allColumnConversionAndMatchingFunctionsFromToken);
                        for (int k=0; k<allColumnConversionAndMatchingFunctionsFromTokenFields.length; k++) {
                            // The last two fields are the matching and merge functions, and every
                            // field before them is a conversion. With four fields, k=0 and 1 are
                            // conversions, k=2 is matching and k=3 is merge.
                            if (k<=allColumnConversionAndMatchingFunctionsFromTokenFields.length-3) { // do conversion function

                                String conversionFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].toUpperCase().trim();
                                // There is a single conversion box here and it was reset to NONE()
                                // above, so the first conversion fills it and later ones are
                                // ignored.
                                if (intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].getEditor().getItem().toString().equals("NONE()")) intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setSelectedItem(conversionFunction);

                                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setVisible(true);
                                setConversionComboBoxVisibilityAndToolTips(j+1); // reset ToolTipText and check for visibility
                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-2) { // do matching function

                                // The matching function keeps its case, while conversion and merge
                                // names are upper-cased.
                                String matchingFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].trim();
                                intermediateMainScreenMatchingFunctionEditableComboBox[j].setSelectedItem(matchingFunction);
                                // The editor text is set as well as the selection so the box shows
                                // this value.
                                intermediateMainScreenMatchingFunctionEditableComboBox[j].getEditor().setItem(matchingFunction);

                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-1) { // do merging function

                                String mergingFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].toUpperCase().trim();

                                intermediateMainScreenMergeFunctionComboBoxArrays[j].setSelectedItem(mergingFunction);

                            }
                        }

                    }

                    // A line configures at most one column.
                    break;
                } else if (fields[i].startsWith("MINIMUM_SIZE_OF_MATCHING_GROUP(")) {
                    // The value is the text between the first "(" and the last ")", so
                    // "MINIMUM_SIZE_OF_MATCHING_GROUP(2)" gives 2. A non-integer value throws
                    // NumberFormatException.
                    this.otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_SIZE_OF_MATCHING_GROUP(")) {
                    this.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(")) {
                    this.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(")) {
                    this.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MERGE_RECORDS(")) {
                    // Only the exact upper-case "TRUE" selects; "true" or " TRUE" deselects.
                    this.otherCriteriaMergeRecordsCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("MERGE_MATCHED_COLUMNS_ONLY(")) {
                    this.otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("MERGE_ALL_COLUMNS(")) {
                    this.otherCriteriaMergeAllColumnsRadioButton.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("SHOW_SINGLETON_RECORDS(")) {
                    this.otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(")) {
                    this.otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                }
            }

        }


        // Check all matching function combo boxes for visibility
        for (int i=0; i<intermediateMainScreenMatchingFunctionEditableComboBox.length; i++) {
            // A matching box is shown only when its column type is supported and the DBMS checks
            // pass.
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setVisible(!this.isUnSupportedColumnTypes[i+1] && isPassSpecificDBMSChecks(i+1) );
        }

        // reset all conversion functions to proper visibility and ToolTip text
        for (int j=0; j<intermediateMainScreenColumnMatchCheckBoxArrays.length; j++) {
            // Runs after every line is read, so the final visibility and tool tips reflect all
            // settings just loaded.
            setConversionComboBoxVisibilityAndToolTips(j+1); // reset ToolTipText and check for visibility
        }

    }

    /**
     * Loads the settings text into the advanced layout, which adds up to five conversion boxes and
     * a quoted matching rule file per column. Boxes are only ticked, never cleared.
     */
    private void transcribeTextSettingsToAdvancedMainScreen() {

        // transcribe columnConversionAndMatchingCriteriaString to advanced main screen of Find Duplicates main screen

        String strToUpsert=columnConversionAndMatchingCriteriaString;
        String[] fields=BossCatStrings.getAllFields(strToUpsert, "\n\r");
        for (int i=0; i<fields.length; i++) {

            if (fields[i].trim().equals("") || fields[i].trim().startsWith("#")) continue;

            for (int j=0; j<advancedMainScreenColumnMatchCheckBoxArrays.length; j++) {
                if (fields[i].startsWith("["+getAliasForColumnNName("COLUMN_"+(j+1))+"] ")) {
                    advancedMainScreenColumnMatchCheckBoxArrays[j].setSelected(true);
                    
                    // set correct conversion function
                    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setSelectedItem("NONE()");


                    if (fields[i].indexOf("()")>0) {

                        // break out each function and set it to the correct combo box
                        
                        String allColumnConversionAndMatchingFunctionsFromToken=fields[i].substring( ("["+getAliasForColumnNName(getColumnNamesStringArray()[j])+"]").length() ).trim();
                        String[] allColumnConversionAndMatchingFunctionsFromTokenFields=getColumnConversionAndMatchingFunctionsFromToken(allColumnConversionAndMatchingFunctionsFromToken);
                        for (int k=0; k<allColumnConversionAndMatchingFunctionsFromTokenFields.length; k++) {
                            // The last three fields are the rule file, the matching function and
                            // the merge function, and every field before them is a conversion.
                            // With six fields, k=0..2 are conversions, k=3 is the rule file, k=4
                            // is matching and k=5 is merge.
                            if (k<=allColumnConversionAndMatchingFunctionsFromTokenFields.length-4) { // do conversion function

                                String conversionFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].toUpperCase().trim();

                                // Each conversion goes into the first of the five boxes whose
                                // editor still shows NONE(). Only box 1 is reset above. Once all
                                // five boxes are filled, further conversions are dropped.
                                if (advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setSelectedItem(conversionFunction);
                                } else if (advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[j].setSelectedItem(conversionFunction);
                                } else if (advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[j].setSelectedItem(conversionFunction);
                                } else if (advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[j].setSelectedItem(conversionFunction);
                                } else if (advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[j].setSelectedItem(conversionFunction);
                                }


                                advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setVisible(true);
                                setConversionComboBoxVisibilityAndToolTips(j+1); // reset ToolTipText and check for visibility
                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-3) { // do matching rule file

                                String ruleFileName=allColumnConversionAndMatchingFunctionsFromTokenFields[k].trim();
                                // Takes the text between the first and last single quote and trims
                                // it, so "'  rules.txt '" gives "rules.txt". A field with no quote
                                // calls substring(0, -1) and throws
                                // StringIndexOutOfBoundsException.
                                ruleFileName=ruleFileName.substring(ruleFileName.indexOf("'")+1, ruleFileName.lastIndexOf("'")).trim();
                                // Rule file listeners are meant to see this flag as false, so
                                // loading the name is not handled as a user choosing a file. It is
                                // set back to true right after.
                                this.isFireRuleFileEvents=false;
                                    // A non-editable JComboBox ignores setSelectedItem for an item
                                    // not in its list. The box is made editable just long enough
                                    // to show a file name that may not be listed.
                                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[j].setEditable(true);
                                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[j].setSelectedItem(ruleFileName);
                                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[j].getEditor().setItem(ruleFileName);
                                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[j].setEditable(false);
                                this.isFireRuleFileEvents=true;
                                
                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-2) { // do matching function

                                // As in the intermediate layout, the matching function keeps its
                                // case.
                                String matchingFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].trim();
                                advancedMainScreenMatchingFunctionEditableComboBox[j].setSelectedItem(matchingFunction);
                                advancedMainScreenMatchingFunctionEditableComboBox[j].getEditor().setItem(matchingFunction);

                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-1) { // do merging function

                                String mergingFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].toUpperCase().trim();

                                advancedMainScreenMergeFunctionComboBoxArrays[j].setSelectedItem(mergingFunction);
                                
                            }
                        }
                        
                    }
                    
                    break;
                } else if (fields[i].startsWith("MINIMUM_SIZE_OF_MATCHING_GROUP(")) {
                    // Same parsing as the intermediate layout: the text between the first "(" and
                    // the last ")" must be an integer.
                    this.otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_SIZE_OF_MATCHING_GROUP(")) {
                    this.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(")) {
                    this.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(")) {
                    this.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MERGE_RECORDS(")) {
                    // Only the exact upper-case "TRUE" selects.
                    this.otherCriteriaMergeRecordsCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("MERGE_MATCHED_COLUMNS_ONLY(")) {
                    this.otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("MERGE_ALL_COLUMNS(")) {
                    this.otherCriteriaMergeAllColumnsRadioButton.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("SHOW_SINGLETON_RECORDS(")) {
                    this.otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(")) {
                    this.otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                }
            }

        }

        
        // Check all matching function combo boxes for visibility
        for (int i=0; i<advancedMainScreenMatchingFunctionEditableComboBox.length; i++) {
            // Visible only for a supported column type that passes the DBMS checks. The flag array
            // is read by 1-based column number.
            advancedMainScreenMatchingFunctionEditableComboBox[i].setVisible(!this.isUnSupportedColumnTypes[i+1] && isPassSpecificDBMSChecks(i+1) );
        }
        
        // reset all conversion functions to proper visibility and ToolTip text
        for (int j=0; j<advancedMainScreenColumnMatchCheckBoxArrays.length; j++) {
            setConversionComboBoxVisibilityAndToolTips(j+1); // reset ToolTipText and check for visibility
        }

    }
    
}
