/*
 * Delete Analysis button made from a fixed title and icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIDeleteAnalysisButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIDeleteAnalysisButton() {
        super("Delete Analysis", "com/cydario/ui/icons/DeleteAnalysis16.gif");
    }

}
