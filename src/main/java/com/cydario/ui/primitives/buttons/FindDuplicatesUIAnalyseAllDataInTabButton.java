/*
 * Button with an empty title, described only by its tooltip. Its icon path is shared with the
 * all-columns match-criteria button.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIAnalyseAllDataInTabButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIAnalyseAllDataInTabButton() {
        super("", "com/cydario/ui/icons/AnalyseAllDataOnTab16.gif");
        this.setToolTipText("Re-analyse all columns.");
    }

}
