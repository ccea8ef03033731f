/*
 * Button with an empty title, described by its tooltip. It shares its icon path with the tab-wide
 * analysis button.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton() {
        super("", "com/cydario/ui/icons/AnalyseAllDataOnTab16.gif");
        this.setToolTipText("Re-generate match criteria for all columns.");
    }

}
