/*
 * Help button with a fixed title and icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIHelpButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIHelpButton() {
        super("Help", "com/cydario/ui/icons/Help16.gif");
    }

}
