/*
 * Button with an empty title, described by its tooltip. Both column match-criteria buttons reuse
 * its icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIAnalyseColumnDataButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIAnalyseColumnDataButton() {
        super("", "com/cydario/ui/icons/AnalyseColumnData16.gif");
        this.setToolTipText("Re-analyse this column.");
    }

}
