/*
 * Generate Analysis button; its icon path is the same one the Analyse Data button uses.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIGenerateAnalysisButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIGenerateAnalysisButton() {
        super("Generate Analysis","com/cydario/ui/icons/AnalyseAllData16.gif");
    }

}
