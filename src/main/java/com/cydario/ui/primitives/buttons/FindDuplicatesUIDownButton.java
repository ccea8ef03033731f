/*
 * Down button made from a fixed title and icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIDownButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIDownButton() {
        super("Down", "com/cydario/ui/icons/Down16.gif");
    }

}
