/*
 * Button with an empty title for reversing the current selection, described only by its tooltip.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIReverseSelectionButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIReverseSelectionButton() {
        super("", "com/cydario/ui/icons/ReverseSelection16.gif");
        this.setToolTipText("Reverse current selection.");
    }

}
