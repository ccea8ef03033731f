/*
 * Back button with a fixed back icon; its title defaults to Back or is supplied by the caller.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIBackButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIBackButton() {
        super("Back", "com/cydario/ui/icons/Back16.gif");
    }

    public FindDuplicatesUIBackButton(String buttonTitle) {
        super(buttonTitle, "com/cydario/ui/icons/Back16.gif");
    }

}
