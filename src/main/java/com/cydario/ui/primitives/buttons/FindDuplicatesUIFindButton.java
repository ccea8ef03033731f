/*
 * Find button with a fixed title and icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIFindButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIFindButton() {
        super("Find", "com/cydario/ui/icons/Find16.gif");
    }

}
