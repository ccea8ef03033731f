/*
 * OK button titled Ok, with a fixed icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIOKButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIOKButton() {
        super("Ok", "com/cydario/ui/icons/Ok16.gif");
    }

}
