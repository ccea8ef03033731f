/*
 * Button with an empty title whose tooltip is its only text. It shares its icon path with the
 * column analysis button.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIGenerateMatchCriteriaColumnDataButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIGenerateMatchCriteriaColumnDataButton() {
        super("", "com/cydario/ui/icons/AnalyseColumnData16.gif");
        this.setToolTipText("Re-generate match criteria for this column.");
    }

}
