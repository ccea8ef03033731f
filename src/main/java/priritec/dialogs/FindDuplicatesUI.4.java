package priritec.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import priritec.constants.FindDuplicateRecordsConstants;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMergeFunctions;
import priritec.renderers.MatchAliasFunctionComboBoxRenderer;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Main window of the duplicate finder. Each per-column component array is indexed from 0, while
 * listeners and isUnSupportedColumnTypes use the 1-based column number.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {
    public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays = null;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays = null;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays = null;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays = null;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays = null;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays = null;
    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox = null;
    private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays = null;

    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox = null;

    /**
     * Indexed by the 1-based column number, so it needs one more slot than the component arrays.
     */
    boolean[] isUnSupportedColumnTypes = null;

    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes = null;
    public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox = null;
    private FindDuplicatesComboBox[] basicMainScreenMergeFunctionComboBoxArrays = null;
    public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox = null;
    private FindDuplicatesComboBox[] intermediateMainScreenMergeFunctionComboBoxArrays = null;

    /**
     * When false, RuleFileComboBoxItemListener ignores events. This stops its own setSelectedItem
     * call from running the handler again.
     */
    public boolean isFireRuleFileEvents = true;

    /**
     * Shared by the match checkboxes and other advanced-screen checkboxes. Only match checkboxes
     * change which conversion, matching, rule file and merge controls are enabled.
     */
    private final class AdvancedMainScreenCheckBoxItemListener implements ItemListener {
        //~ Instance fields ....................................................................................................................

        private final int columnNumber;
        private final boolean isMatchCheckBox;

        //~ Constructors .......................................................................................................................

        public AdvancedMainScreenCheckBoxItemListener(int columnNumber, boolean isMatchCheckBox) {
            this.columnNumber = columnNumber;
            this.isMatchCheckBox = isMatchCheckBox;
        }

        //~ Methods ............................................................................................................................

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            if (isMatchCheckBox) {
                // columnNumber is 1-based. Column 1 uses array slot 0.
                final int columnMinus1 = columnNumber - 1;
                advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                // The rule file box needs the match box ticked, a supported column type and the
                // DBMS check to pass. The last two are looked up by the 1-based number.
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].setEnabled((advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected())
                        && (!isUnSupportedColumnTypes[(columnMinus1 + 1)]) && (isPassSpecificDBMSChecks(columnMinus1 + 1)));
                // Visibility follows the merge-records checkbox, not this column's match checkbox.
                // Enabled state depends only on column type and DBMS, so a merge box can be
                // enabled while its column is unmatched.
                advancedMainScreenMergeFunctionComboBoxArrays[columnMinus1].setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
                advancedMainScreenMergeFunctionComboBoxArrays[columnMinus1].setEnabled((!isUnSupportedColumnTypes[(columnMinus1 + 1)]) && (isPassSpecificDBMSChecks(columnMinus1 + 1)));
            }
            // Runs for every checkbox, matched or not, so the table selection and conversion
            // tooltips stay in step.
            selectTableColumn(columnNumber);
            setConversionComboBoxVisibilityAndToolTips(columnNumber);
            repaint();
        }
    }

    /**
     * Basic-screen twin of IntermediateMainScreenComboBoxItemListener. The two hold the same
     * logic, so a change to one must be made in the other.
     */
    private final class BasicMainScreenComboBoxItemListener implements ItemListener {
        //~ Instance fields ....................................................................................................................

        private final int columnNumber;

        //~ Constructors .......................................................................................................................

        public BasicMainScreenComboBoxItemListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        //~ Methods ............................................................................................................................

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            final int columnMinus1 = columnNumber - 1;

            // Tooltips are refreshed from the editor text. The merge box is assumed to have a
            // selected item here.
            if (basicMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem() != null) {
                basicMainScreenMatchingFunctionEditableComboBox[columnMinus1].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(FindDuplicatesUI.this,
                        basicMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem().toString()));
                basicMainScreenMergeFunctionComboBoxArrays[columnMinus1].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(basicMainScreenMergeFunctionComboBoxArrays[columnMinus1].getSelectedItem().toString()));
            }

            // Replaces a template's placeholders with sample arguments. In an editable JComboBox,
            // setSelectedItem fires this listener again for the new text, so each pass expands one
            // placeholder pattern until none is left.
            if (((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null) {
                String s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();

                if ((s.startsWith("DATE_")) && (s.endsWith("(S)"))) {
                    final String t = BossCatStrings.replace(s, "(S)", "yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.equals("DATE_WITHIN_N_UNITS_OF_MATCH(N,S1,S2)")) {
                    final String t = BossCatStrings.replace(s, "N,S1,S2", "1,YEAR,yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N1,N2") > 0) {
                    final String t = BossCatStrings.replace(s, "(N1,N2", "(1,2");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N)") > 0) {
                    final String t = BossCatStrings.replace(s, "(N)", "(1)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N,") > 0) {
                    final String t = BossCatStrings.replace(s, "(N,", "(1,");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf(",N)") > 0) {
                    final String t = BossCatStrings.replace(s, ",N)", ",1)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(D)") > 0) {
                    final String t = BossCatStrings.replace(s, "(D)", "(1.00)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(F)") > 0) {
                    final String t = BossCatStrings.replace(s, "(F)", "(PersonNames_English.txt)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("MATCH1[],MATCH2[],...") > 0) {
                    String t = "";
                    if (s.startsWith("ANY_THREE_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (s.startsWith("ANY_FOUR_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (s.startsWith("ANY_FIVE_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    }
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                }
                // Read again because a branch above may have replaced the selection.
                s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                // Drops a trailing ",..." left by any template. Example: "F(N,...)" becomes
                // "F(1,...)" above, then "F(1)" here.
                if (s.indexOf(",...") > 0) {
                    final String t = BossCatStrings.replace(s, ",...", "");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                    s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                }
            }

            // Text starting with ALIAS_ must name a known alias. Any other text must pass the
            // argument count and type check. A failure turns the editor text red, and nothing in
            // this listener turns it back.
            if (((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null) {
                final String matchingFunctionOrAlias = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                if (matchingFunctionOrAlias.startsWith("ALIAS_")) {
                    if (!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias)) {
                        ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                    }
                } else if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true)) {
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                }
            }

            // Runs even when nothing was selected, so the table and conversion boxes still
            // refresh.
            selectTableColumn(columnNumber);
            setConversionComboBoxVisibilityAndToolTips(columnNumber);
            repaint();
        }
    }

    /**
     * Intermediate-screen twin of BasicMainScreenComboBoxItemListener. Keep both in step.
     */
    private final class IntermediateMainScreenComboBoxItemListener implements ItemListener {
        //~ Instance fields ....................................................................................................................

        private final int columnNumber;

        //~ Constructors .......................................................................................................................

        public IntermediateMainScreenComboBoxItemListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        //~ Methods ............................................................................................................................

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            final int columnMinus1 = columnNumber - 1;

            if (intermediateMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem() != null) {
                intermediateMainScreenMatchingFunctionEditableComboBox[columnMinus1].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(FindDuplicatesUI.this,
                        intermediateMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem().toString()));
                intermediateMainScreenMergeFunctionComboBoxArrays[columnMinus1].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(intermediateMainScreenMergeFunctionComboBoxArrays[columnMinus1].getSelectedItem().toString()));
            }

            if (((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null) {
                String s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();

                if ((s.startsWith("DATE_")) && (s.endsWith("(S)"))) {
                    final String t = BossCatStrings.replace(s, "(S)", "yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.equals("DATE_WITHIN_N_UNITS_OF_MATCH(N,S1,S2)")) {
                    final String t = BossCatStrings.replace(s, "N,S1,S2", "1,YEAR,yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N1,N2") > 0) {
                    final String t = BossCatStrings.replace(s, "(N1,N2", "(1,2");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N)") > 0) {
                    final String t = BossCatStrings.replace(s, "(N)", "(1)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N,") > 0) {
                    final String t = BossCatStrings.replace(s, "(N,", "(1,");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf(",N)") > 0) {
                    final String t = BossCatStrings.replace(s, ",N)", ",1)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(D)") > 0) {
                    final String t = BossCatStrings.replace(s, "(D)", "(1.00)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(F)") > 0) {
                    final String t = BossCatStrings.replace(s, "(F)", "(PersonNames_English.txt)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("MATCH1[],MATCH2[],...") > 0) {
                    String t = "";
                    if (s.startsWith("ANY_THREE_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (s.startsWith("ANY_FOUR_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (s.startsWith("ANY_FIVE_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    }
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                }
                s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                if (s.indexOf(",...") > 0) {
                    final String t = BossCatStrings.replace(s, ",...", "");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                    s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                }
            }

            if (((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null) {
                final String matchingFunctionOrAlias = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                if (matchingFunctionOrAlias.startsWith("ALIAS_")) {
                    if (!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias)) {
                        ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                    }
                } else if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true)) {
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                }
            }

            selectTableColumn(columnNumber);
            setConversionComboBoxVisibilityAndToolTips(columnNumber);
            repaint();
        }
    }

    /**
     * When a rule file is chosen, sets the column's matching function to the one listed for that
     * file in the rules-to-functions file, or to "=()" if it is not listed.
     */
    private final class RuleFileComboBoxItemListener implements ItemListener {
        //~ Instance fields ....................................................................................................................

        private final int columnNumber;

        //~ Constructors .......................................................................................................................

        public RuleFileComboBoxItemListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        //~ Methods ............................................................................................................................

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            // Returns early for the event fired by this listener's own setSelectedItem below.
            if (!isFireRuleFileEvents) {
                return;
            }

            final int columnMinus1 = columnNumber - 1;

            String ruleFileName = advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].getSelectedItem().toString();

            // Keep only the text before the first space and add the .txt extension
            if (ruleFileName.indexOf(" ") >= 0) {
                // Example: "ABC some description" becomes "ABC.txt". Text with no space is used as
                // it is.
                ruleFileName = ruleFileName.substring(0, ruleFileName.indexOf(" ")).trim() + ".txt";

                // The flag is cleared only around setSelectedItem, the one call here that fires an
                // item event back into this listener.
                isFireRuleFileEvents = false;
                // A non-editable JComboBox ignores setSelectedItem for an item not in its list.
                // The box is made editable briefly so the cut-down name can be shown.
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].setEditable(true);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].setSelectedItem(ruleFileName);
                isFireRuleFileEvents = true;
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].getEditor().setItem(ruleFileName);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].setEditable(false);
            }

            // Default used when no line in the mapping file names this rule file.
            advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].setSelectedItem("=()");
            advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().setItem("=()");

            // Each non-comment line holds a rule file name, a space, then its matching function
            final String[] ruleFilesToMatchFunctionsStringArray = BossCatReadFile.readWholeFileIntoStringArray(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE);
            for (int j = 0; j < ruleFilesToMatchFunctionsStringArray.length; j++) {
                // Blank lines and lines starting with # are skipped.
                if ((ruleFilesToMatchFunctionsStringArray[j].trim().equals("")) || (ruleFilesToMatchFunctionsStringArray[j].trim().startsWith("#"))) {
                    continue;
                }

                String ruleFile = ruleFilesToMatchFunctionsStringArray[j].trim();
                // Each remaining line must contain a space. Otherwise indexOf gives -1 and
                // substring throws, which aborts the handler. Everything after the first space,
                // trimmed, is the function.
                ruleFile = ruleFile.substring(0, ruleFile.indexOf(" ")).trim();

                String ruleFileMatchFunction = ruleFilesToMatchFunctionsStringArray[j].trim();
                ruleFileMatchFunction = ruleFileMatchFunction.substring(ruleFileMatchFunction.indexOf(" ")).trim();

                // Compares with the editor text, not the selected item, using a case-sensitive
                // exact match against the first word of the line.
                if (advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].getEditor().getItem().toString().equals(ruleFile)) {
                    advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].setSelectedItem(ruleFileMatchFunction);
                    advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().setItem(ruleFileMatchFunction);
                    // The first matching line wins. Later lines for the same rule file are never
                    // read.
                    return;
                }
            }
        }
    }
}
