/*
 * Cancel button: a fixed title and icon path passed to the superclass.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUICancelButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUICancelButton() {
        super("Cancel", "com/cydario/ui/icons/Cancel16.gif");
    }

}
