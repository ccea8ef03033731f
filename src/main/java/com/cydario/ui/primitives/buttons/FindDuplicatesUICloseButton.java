/*
 * Close button: a fixed title and icon path handed to the superclass.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUICloseButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUICloseButton() {
        super("Close", "com/cydario/ui/icons/Close16.gif");
    }

}
