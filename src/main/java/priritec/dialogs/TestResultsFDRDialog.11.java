package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.jlists.FindDuplicatesRuleFileFunctionsJList;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.systempreferences.SystemPreferences;
import priritec.jlists.FindDuplicatesConversionFunctionsJList;
import priritec.jlists.FindDuplicatesMatchingFunctionsJList;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;

/**
 * Dialog with three test tabs, for rule file, conversion and match functions, which
 * getCoverageForTab addresses as indexes 1 to 3. Each tab pairs a tests text area with a list of
 * known functions and a coverage text area whose border title shows the warning count.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog {
    private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
    private FindDuplicatesTextArea matchFunctionsTestsTextArea;
    private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
    private FindDuplicatesJTabbedPane tabbedPane;
    private FindDuplicatesRuleFileFunctionsJList ruleFileEastFunctionsJList;
    private FindDuplicatesConversionFunctionsJList conversionFunctionsEastJList;
    private FindDuplicatesMatchingFunctionsJList matchFunctionsEastJList;
    private FindDuplicatesTextArea ruleFileFunctionsCoverageTextArea;
    private FindDuplicatesTextArea conversionFunctionsTestsCoverageTextArea;
    private FindDuplicatesTextArea matchFunctionsTestsCoverageTextArea;
    private FindDuplicatesJScrollPane ruleFileTestsCoverageScrollPane;
    private FindDuplicatesJScrollPane conversionTestsCoverageWestScrollPane;
    private FindDuplicatesJScrollPane matchFunctionsTestsCoverageScrollPane;
    private int ruleFileFunctionWarnings = 0;
    private int conversionFunctionWarnings = 0;
    private int matchFunctionWarnings = 0;
    private FindDuplicatesJMenuItem undoMenuItem;
    private FindDuplicatesJMenuItem undoAllMenuItem;
    private FindDuplicatesJMenuItem redoMenuItem;
    private FindDuplicatesJMenuItem redoAllMenuItem;
    private FindDuplicatesJMenuItem initialiseUndoMenuItem;
    private JSplitPane ruleFileTestsSplitPane;
    private JSplitPane ruleFileEastSplitPane;
    private JSplitPane ruleFileWestSplitPane;
    private JSplitPane conversionTestsEastSplitPane;
    private JSplitPane conversionEastSplitPane;
    private JSplitPane conversionFunctionsWestSplitPane;
    private JSplitPane matchFunctionsTestsEastSplitPane;
    private JSplitPane matchFunctionsEastSplitPane;
    private JSplitPane matchFunctionsWestSplitPane;

    /**
     * Builds the rule file coverage report. It writes one line per listed function below the
     * minimum test count, one per repeated test key, and one per called name not in the list. It
     * returns an empty string when there is nothing to report.
     */
    private String getCoverageForRuleFileFunctions() {
        final int MINIMUM_RULE_FILE_FUNCTIONS_TESTS = 5; // Suggested minimum recommended number of tests for any rule file function.
        StringBuffer coverageStringBuffer = new StringBuffer("");
        String[] lines = BossCatStrings.getAllFields(ruleFileFunctionsTestsTextArea.getText(), "\r\n");
        HashMap<String, Integer> fullFunctionNameHashMap = new HashMap<String, Integer>();
        HashMap<String, Integer> shortenedFunctionNameHashMap = new HashMap<String, Integer>();

        for (int i = 0; i < lines.length; i++)
        {
            // Blank lines and lines starting with "#" are not tests and never reach the counts.
            if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {continue;}
            String functionName = lines[i].trim();
            if (functionName.indexOf("(") >= 0) { // Valid function call.
                String fullFunctionName = lines[i].trim();
                // Only lines holding both "(" and "|" are counted. A call with no "|" is skipped
                // without any warning.
                if (fullFunctionName.indexOf("|") >= 0) // Has expectations.
                { // Remove "|" and expected result.
                    // The duplicate key is everything before the last "|", with spaces round any
                    // remaining "|" removed. So "LEFT(abc,2) | x | ab" becomes "LEFT(abc,2)|x",
                    // and a line with a single "|" is keyed on the call alone.
                    fullFunctionName = fullFunctionName.substring(0, fullFunctionName.lastIndexOf("|")).trim();
                    // Each pass drops one space next to a "|", and the loop repeats until none is
                    // left. With the loop below, "a  |  b" ends up as "a|b".
                    while (fullFunctionName.indexOf(" |") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, " |", "|");}
                    while (fullFunctionName.indexOf("| ") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, "| ", "|");}
			        	    
                    if (fullFunctionNameHashMap.containsKey(fullFunctionName)) {
                        int count = fullFunctionNameHashMap.get(fullFunctionName).intValue() + 1;
                        fullFunctionNameHashMap.put(fullFunctionName, count);
                    } else {
                        fullFunctionNameHashMap.put(fullFunctionName, 1);
                    }
				    
                    // The per-function key is the text before the first "(", upper-cased, so
                    // "left(" and "LEFT(" count towards the same function.
                    functionName = functionName.substring(0, functionName.indexOf("("));
                    if (shortenedFunctionNameHashMap.containsKey(functionName.toUpperCase())) {
                        int count = shortenedFunctionNameHashMap.get(functionName.toUpperCase()).intValue() + 1;
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), count);
                    } else {
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), 1);
                    }
                } // Has expectations.
            } // Valid function call.
        } // For each test.

        // Check the shortenedFunctionNameHashMap for functions with fewer than 5 tests defined, and display.
        // Get list of valid function names from the east JList.
        for (int i = 0; i < ruleFileEastFunctionsJList.getModel().getSize(); i++)
        {
            String functionNameFromList = ruleFileEastFunctionsJList.getModel().getElementAt(i).toString();
            // Every list entry must contain "(", otherwise substring(0, -1) throws
            // StringIndexOutOfBoundsException. The name is upper-cased so it matches the keys
            // built from the test lines.
            functionNameFromList = functionNameFromList.substring(0, functionNameFromList.indexOf("(")).toUpperCase();
            if (shortenedFunctionNameHashMap.containsKey(functionNameFromList)) {
                int count = shortenedFunctionNameHashMap.get(functionNameFromList).intValue();
                if (count < MINIMUM_RULE_FILE_FUNCTIONS_TESTS) {
                    // The shortfall is measured against the minimum, e.g. 3 tests gives "2 less
                    // than the suggested minimum number of tests (5)". Five or more tests produce
                    // no line.
                    coverageStringBuffer.append(ruleFileEastFunctionsJList.getModel().getElementAt(i).toString() + " : Function only has " + count + " tests, " + (MINIMUM_RULE_FILE_FUNCTIONS_TESTS-count) + " less than the suggested minimum number of tests (" + MINIMUM_RULE_FILE_FUNCTIONS_TESTS + ").\n");
                }

            } else {
                coverageStringBuffer.append(ruleFileEastFunctionsJList.getModel().getElementAt(i).toString() + " : Function has no tests defined, whereas " + MINIMUM_RULE_FILE_FUNCTIONS_TESTS + " are suggested.\n");
            }
            // Removing each listed name leaves only the names that are not in the list, and the
            // last loop reports those as invalid. That loop must therefore run after this one. If
            // the list holds the same name twice, the second entry finds no key and is reported as
            // having no tests.
            shortenedFunctionNameHashMap.remove(functionNameFromList);
        }

        // Display warnings for duplicate tests (identical function call and test expectation).
        Iterator<Map.Entry<String, Integer>> iterator = fullFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String fullFunctionName = entry.getKey();
            int count = entry.getValue().intValue();
            if (count > 1) {coverageStringBuffer.append(fullFunctionName + " : Function has " + count + " identical tests defined for it.\n");}
            // The map is local and discarded on return, so emptying it here changes nothing
            // outside this method.
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}
        
        // A blank line separates the invalid-name warnings from the rest, added only when
        // something was already written.
        if (!coverageStringBuffer.toString().equals("")) {coverageStringBuffer.append("\n");} // Add spacing. 

        // Display warnings for invalid or misspelt function names.
        iterator = shortenedFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String functionName = entry.getKey();
            coverageStringBuffer.append(functionName + " : Function is invalid or misspelt - it will always fail all " + entry.getValue() + " tests defined for it.\n");
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}

        return coverageStringBuffer.toString();
    }
        
    /**
     * Same parsing rules, ordering and report format as getCoverageForRuleFileFunctions, applied
     * to the conversion function tests and list.
     */
    private String getCoverageForConversionFunctions() {
        final int MINIMUM_CONVERSION_FUNCTIONS_TESTS = 5; // Suggested minimum recommended number of tests for any conversion function.
        StringBuffer coverageStringBuffer = new StringBuffer("");
        String[] lines = BossCatStrings.getAllFields(conversionFunctionsTestsTextArea.getText(), "\r\n");
        HashMap<String, Integer> fullFunctionNameHashMap = new HashMap<String, Integer>();
        HashMap<String, Integer> shortenedFunctionNameHashMap = new HashMap<String, Integer>();

        for (int i = 0; i < lines.length; i++)
        {
            if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {continue;}
            String functionName = lines[i].trim();
            if (functionName.indexOf("(") >= 0) { // Valid function call.
                String fullFunctionName = lines[i].trim();
                if (fullFunctionName.indexOf("|") >= 0) // Has expectations.
                { // Remove "|" and expected result.
                    fullFunctionName = fullFunctionName.substring(0, fullFunctionName.lastIndexOf("|")).trim();
				    while (fullFunctionName.indexOf(" |") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, " |", "|");}
				    while (fullFunctionName.indexOf("| ") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, "| ", "|");}
			        	    
				    if (fullFunctionNameHashMap.containsKey(fullFunctionName)) {
					    int count = fullFunctionNameHashMap.get(fullFunctionName).intValue() + 1;
					    fullFunctionNameHashMap.put(fullFunctionName, count);
				    } else {
					    fullFunctionNameHashMap.put(fullFunctionName, 1);
			        }
				    
                    functionName = functionName.substring(0, functionName.indexOf("("));
                    if (shortenedFunctionNameHashMap.containsKey(functionName.toUpperCase())) {
                        int count = shortenedFunctionNameHashMap.get(functionName.toUpperCase()).intValue() + 1;
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), count);
                    } else {
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), 1);
                    }
                } // Has expectations.
            } // Valid function call.
        } // For each test

        // Check the shortenedFunctionNameHashMap for functions with fewer than 5 tests defined, and display.
        // Get list of valid function names from the east JList.
        for (int i = 0; i < conversionFunctionsEastJList.getModel().getSize(); i++)
        {
            String functionNameFromList = conversionFunctionsEastJList.getModel().getElementAt(i).toString();
            // As in the rule file report, every list entry must contain "(" or substring throws.
            functionNameFromList = functionNameFromList.substring(0, functionNameFromList.indexOf("(")).toUpperCase();
            if (shortenedFunctionNameHashMap.containsKey(functionNameFromList)) {
                int count = shortenedFunctionNameHashMap.get(functionNameFromList).intValue();
                if (count < MINIMUM_CONVERSION_FUNCTIONS_TESTS) {
                    coverageStringBuffer.append(conversionFunctionsEastJList.getModel().getElementAt(i).toString() + " : Function only has " + count + " tests, " + (MINIMUM_CONVERSION_FUNCTIONS_TESTS-count) + " less than the suggested minimum number of tests (" + MINIMUM_CONVERSION_FUNCTIONS_TESTS + ").\n");
                }

            } else {
                coverageStringBuffer.append(conversionFunctionsEastJList.getModel().getElementAt(i).toString() + " : Function has no tests defined, whereas " + MINIMUM_CONVERSION_FUNCTIONS_TESTS + " are suggested.\n");
            }
            // Must run after the count check. The names still left afterwards are the ones
            // reported as invalid or misspelt.
            shortenedFunctionNameHashMap.remove(functionNameFromList);
        }

        // Display warnings for duplicate tests (identical function call and test expectation).
        Iterator<Map.Entry<String, Integer>> iterator = fullFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String fullFunctionName = entry.getKey();
            int count = entry.getValue().intValue();
            if (count > 1) {coverageStringBuffer.append(fullFunctionName + " : Function has " + count + " identical tests defined for it.\n");}
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}
        
        if (!coverageStringBuffer.toString().equals("")) {coverageStringBuffer.append("\n");} // Add spacing. 

        // Display warnings for invalid or misspelt function names.
        iterator = shortenedFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String functionName = entry.getKey();
            coverageStringBuffer.append(functionName + " : Function is invalid or misspelt - it will always fail all " + entry.getValue() + " tests defined for it.\n");
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}

        return coverageStringBuffer.toString();
    }

    /**
     * Only tabs 1, 2 and 3 have coverage. Any other selected index leaves every coverage area,
     * border and warning count as it was.
     */
    private void getCoverage() {
        getCoverageForTab(this.tabbedPane.getSelectedIndex());
    }
    
    private void getCoverageForTab(int tabNo) {
        if (tabNo == 1) { // Rule file functions.
            ruleFileFunctionsCoverageTextArea.setText(getCoverageForRuleFileFunctions());
            ruleFileFunctionsCoverageTextArea.setCaretPosition(0);
            // Each warning is written as one line ending in "\n", so counting non-blank lines
            // gives the warning total and the spacer line is not counted. A report that trims to
            // empty gives 0.
            int noWarnings = (ruleFileFunctionsCoverageTextArea.getText().trim().equals("")) ? 0 : BossCatStrings.getNonBlankLineCount(ruleFileFunctionsCoverageTextArea.getText());
            // The title is dark green when there are no warnings, and otherwise uses the coverage
            // text area's own foreground colour.
            ruleFileTestsCoverageScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests Coverage (" + noWarnings + " warnings)", TitledBorder.LEFT, TitledBorder.TOP, 
                    new Font(ruleFileTestsCoverageScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), 
                    (noWarnings > 0) ? ruleFileFunctionsCoverageTextArea.getForeground() : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
            // Holds the count from the last time this tab's coverage was computed. It is not
            // updated when the tests text changes.
            ruleFileFunctionWarnings = noWarnings;
        } else if (tabNo == 2) { // Conversion functions.
            conversionFunctionsTestsCoverageTextArea.setText(getCoverageForConversionFunctions());
            conversionFunctionsTestsCoverageTextArea.setCaretPosition(0);
            int noWarnings = (conversionFunctionsTestsCoverageTextArea.getText().trim().equals("")) ? 0 : BossCatStrings.getNonBlankLineCount(conversionFunctionsTestsCoverageTextArea.getText());
            conversionTestsCoverageWestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests Coverage (" + noWarnings + " warnings)", TitledBorder.LEFT, TitledBorder.TOP, 
                    new Font(conversionTestsCoverageWestScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), 
                    (noWarnings > 0) ? conversionFunctionsTestsCoverageTextArea.getForeground() : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
            conversionFunctionWarnings = noWarnings;
        } else if (tabNo == 3) { // Match functions.
            matchFunctionsTestsCoverageTextArea.setText(getCoverageForMatchFunctions());
            matchFunctionsTestsCoverageTextArea.setCaretPosition(0);
            int noWarnings = (matchFunctionsTestsCoverageTextArea.getText().trim().equals("")) ? 0 : BossCatStrings.getNonBlankLineCount(matchFunctionsTestsCoverageTextArea.getText());
            matchFunctionsTestsCoverageScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests Coverage (" + noWarnings + " warnings)", TitledBorder.LEFT, TitledBorder.TOP, 
                    new Font(matchFunctionsTestsCoverageScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), 
                    (noWarnings > 0) ? matchFunctionsTestsCoverageTextArea.getForeground() : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
            matchFunctionWarnings = noWarnings;
            }
    }

    /**
     * Same parsing rules, ordering and report format as getCoverageForRuleFileFunctions, applied
     * to the match function tests and list.
     */
    private String getCoverageForMatchFunctions() {
        final int MINIMUM_MATCH_FUNCTIONS_TESTS = 5; // Suggested minimum recommended number of tests for any match function.
        StringBuffer coverageStringBuffer = new StringBuffer("");
        String[] lines = BossCatStrings.getAllFields(matchFunctionsTestsTextArea.getText(), "\r\n");
        HashMap<String, Integer> fullFunctionNameHashMap = new HashMap<String, Integer>();
        HashMap<String, Integer> shortenedFunctionNameHashMap = new HashMap<String, Integer>();

        for (int i = 0; i < lines.length; i++)
        {
            if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {continue;}
            String functionName = lines[i].trim();
            if (functionName.indexOf("(") >= 0) { // Valid function call.
                String fullFunctionName = lines[i].trim();
                if (fullFunctionName.indexOf("|") >= 0) // Has expectations.
                { // Remove "|" and expected result.
                    fullFunctionName = fullFunctionName.substring(0, fullFunctionName.lastIndexOf("|")).trim();
				    while (fullFunctionName.indexOf(" |") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, " |", "|");}
				    while (fullFunctionName.indexOf("| ") > 0) {fullFunctionName = BossCatStrings.replace(fullFunctionName, "| ", "|");}
			        	    
				    if (fullFunctionNameHashMap.containsKey(fullFunctionName)) {
					    int count = fullFunctionNameHashMap.get(fullFunctionName).intValue() + 1;
					    fullFunctionNameHashMap.put(fullFunctionName, count);
				    } else {
					    fullFunctionNameHashMap.put(fullFunctionName, 1);
			        }
				    
                    functionName = functionName.substring(0, functionName.indexOf("("));
                    if (shortenedFunctionNameHashMap.containsKey(functionName.toUpperCase())) {
                        int count = shortenedFunctionNameHashMap.get(functionName.toUpperCase()).intValue() + 1;
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), count);
                    } else {
                        shortenedFunctionNameHashMap.put(functionName.toUpperCase(), 1);
                    }
                } // Has expectations.
            } // Valid function call.
        } // For each test

        // Check the shortenedFunctionNameHashMap for functions with fewer than 5 tests defined, and display.
        // Get list of valid function names from the east JList.
        for (int i = 0; i < matchFunctionsEastJList.getModel().getSize(); i++)
        {
            String functionNameFromList = matchFunctionsEastJList.getModel().getElementAt(i).toString();
            // As in the rule file report, every list entry must contain "(" or substring throws.
            functionNameFromList = functionNameFromList.substring(0, functionNameFromList.indexOf("(")).toUpperCase();
            if (shortenedFunctionNameHashMap.containsKey(functionNameFromList)) {
                int count = shortenedFunctionNameHashMap.get(functionNameFromList).intValue();
                if (count < MINIMUM_MATCH_FUNCTIONS_TESTS) {
                    coverageStringBuffer.append(matchFunctionsEastJList.getModel().getElementAt(i).toString() + " : Function only has " + count + " tests, " + (MINIMUM_MATCH_FUNCTIONS_TESTS-count) + " less than the suggested minimum number of tests (" + MINIMUM_MATCH_FUNCTIONS_TESTS + ").\n");
                }

            } else {
                coverageStringBuffer.append(matchFunctionsEastJList.getModel().getElementAt(i).toString() + " : Function has no tests defined, whereas " + MINIMUM_MATCH_FUNCTIONS_TESTS + " are suggested.\n");
            }
            // Must run after the count check. The names still left afterwards are the ones
            // reported as invalid or misspelt.
            shortenedFunctionNameHashMap.remove(functionNameFromList);
        }

        // Display warnings for duplicate tests (identical function call and test expectation).
        Iterator<Map.Entry<String, Integer>> iterator = fullFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String fullFunctionName = entry.getKey();
            int count = entry.getValue().intValue();
            if (count > 1) {coverageStringBuffer.append(fullFunctionName + " : Function has " + count + " identical tests defined for it.\n");}
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}
        
        if (!coverageStringBuffer.toString().equals("")) {coverageStringBuffer.append("\n");} // Add spacing. 

        // Display warnings for invalid or misspelt function names.
        iterator = shortenedFunctionNameHashMap.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Integer> entry = iterator.next();
            String functionName = entry.getKey();
            coverageStringBuffer.append(functionName + " : Function is invalid or misspelt - it will always fail all " + entry.getValue() + " tests defined for it.\n");
            iterator.remove(); // Avoids a ConcurrentModificationException.
		}
        
        return coverageStringBuffer.toString();
    }

    private void updateEditMenuUndoRedoMenuItems() {
        undoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo());
        redoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canRedo());
        undoAllMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo());
        redoAllMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canRedo());
        // Initialise is enabled whenever there is history in either direction. The "all" items
        // follow the single-step undo and redo items.
        initialiseUndoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo() || getApplicableTextArea().getUndoManager().canRedo());
    }

    // Reset the dividers to their default positions, based on the screen size.
    public void resetDividers() {
        // Divider positions are absolute pixels taken from the screen size less 40 each way, not
        // from the dialog's current size.
        int frameWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
        int frameHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
        // Integer division happens before the multiply. A 1080-pixel-high screen gives
        // (1080-40)/4*2 = 520, and a 1920-pixel-wide one gives 1880/5*3 = 1128 for the east
        // dividers and 1880/6 = 313 for the west ones.
        ruleFileTestsSplitPane.setDividerLocation(frameHeight/4*2);
        ruleFileEastSplitPane.setDividerLocation(frameWidth/5*3);
        ruleFileWestSplitPane.setDividerLocation(frameWidth/6);
        conversionTestsEastSplitPane.setDividerLocation(frameHeight/4*2);
        conversionEastSplitPane.setDividerLocation(frameWidth/5*3);
        conversionFunctionsWestSplitPane.setDividerLocation(frameWidth/6);
        matchFunctionsTestsEastSplitPane.setDividerLocation(frameHeight/4*2);
        matchFunctionsEastSplitPane.setDividerLocation(frameWidth/5*3);
        matchFunctionsWestSplitPane.setDividerLocation(frameWidth/6);
        this.repaint();
    }
}
