/*
 * Button with an empty title for clearing one filter; only its tooltip describes it.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIClearFilterButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIClearFilterButton() {
        super("", "com/cydario/ui/icons/ClearFilter16.gif");
        this.setToolTipText("Clear filter.");
    }

}
