/*
 * Button with an empty title for deleting a stored connection; the tooltip is its only descriptive
 * text.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIDeleteStoredConnectionButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIDeleteStoredConnectionButton() {
        super("", "com/cydario/ui/icons/DeleteStoredConnection16.gif");
        this.setToolTipText("Delete Stored Connection.");
    }

}
