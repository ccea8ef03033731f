/*
 * Analyse Data button, passing the same icon path as the Generate Analysis button.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIAnalyseDataButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIAnalyseDataButton() {
        super("Analyse Data", "com/cydario/ui/icons/AnalyseAllData16.gif");
    }

}
