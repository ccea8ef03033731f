/*
 * Exit button with a fixed title and the exit icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIExitApplicationButton extends FindDuplicatesUIUtilityButtons {
    
    public FindDuplicatesUIExitApplicationButton() {
        super("Exit" ,"com/cydario/ui/icons/ExitApplication16.gif");
    }

}
