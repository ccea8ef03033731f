/*
 * Finds the object names that a rule file recognises in a string and pairs each name with its
 * explanations. The public method first gets the names through
 * BossCatContainsSimpleObject.extractSimpleObjectNames, then extractExplanations asks
 * BossCatContainsSimpleObject.getExplanationFor for each one. Each result row has three columns:
 * the name, the rule file's base name and one explanation. An empty input, a search that finds no
 * names, or names with no explanations all give null rather than an empty array.
 */
package com.cydario.bosscat;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.util.ArrayList;

public class BossCatStringsContainExtractExplanations {

    private static String[] extractDataObjectTypeNames(FindDuplicatesJFrame parentFrame,
            String originalString, String ruleFileName, int actualColumnNumberInObject) {

        if (originalString == null || originalString.length() == 0) {
            return null;
        }

        return BossCatContainsSimpleObject.extractSimpleObjectNames(parentFrame,
                originalString, ruleFileName, actualColumnNumberInObject);
    }

    public static String[][] extractExplanationsForDataObjectTypeNames(FindDuplicatesJFrame parentFrame,
            String originalString, String ruleFileName, int actualColumnNumberInObject) {
        if (originalString == null || originalString.length() == 0) {
            return null;
        }

        String[] extractedNamesStringArray = extractDataObjectTypeNames(parentFrame,
                originalString, ruleFileName, actualColumnNumberInObject);

        // Callers must handle null here, as no empty array is ever returned.
        if (extractedNamesStringArray == null || extractedNamesStringArray.length <= 0) {
            return null;
        }

        return extractExplanations(parentFrame, extractedNamesStringArray, ruleFileName, actualColumnNumberInObject);
    }

    private static String[][] extractExplanations(FindDuplicatesJFrame parentFrame,
            String[] extractedNamesStringArray, String ruleFileName, int actualColumnNumberInObject) {
        ArrayList<String[]> identifyAndExplainResultsArrayList = new ArrayList<String[]>(10);

        if (extractedNamesStringArray == null || extractedNamesStringArray.length <= 0) {
            return null;
        }

        // A name with several explanations gives one row per explanation, and a name with none
        // adds no rows.
        for (int i = 0; i < extractedNamesStringArray.length; i++) {
            String modifiedRuleFileName;
            // Only the part after the last '/' is kept and ".txt" is removed, so "rules/names.txt"
            // becomes "names"; a name without '/' is only stripped of ".txt".
            if (ruleFileName.contains("/")) {
                modifiedRuleFileName = BossCatStrings.replace(ruleFileName.substring(ruleFileName.lastIndexOf("/") + 1), ".txt", "", false);
            } else {
                modifiedRuleFileName = BossCatStrings.replace(ruleFileName, ".txt", "", false);
            }
            // The lookup is given the full rule file name, not the shortened form used in the
            // rows.
            String[] explanationsStringArray = BossCatContainsSimpleObject.getExplanationFor(parentFrame,
                    ruleFileName, extractedNamesStringArray[i], actualColumnNumberInObject);
            for (int k = 0; k < explanationsStringArray.length; k++) {
                identifyAndExplainResultsArrayList.add(new String[]{extractedNamesStringArray[i],
                            modifiedRuleFileName, explanationsStringArray[k]});
            }
        }

        if (!identifyAndExplainResultsArrayList.isEmpty()) {
            String[][] returnStringArray = new String[identifyAndExplainResultsArrayList.size()][3];
            for (int i = 0; i < identifyAndExplainResultsArrayList.size(); i++) {
                returnStringArray[i] = identifyAndExplainResultsArrayList.get(i);
            }
            return returnStringArray;
        }

        return null;
    }
}
