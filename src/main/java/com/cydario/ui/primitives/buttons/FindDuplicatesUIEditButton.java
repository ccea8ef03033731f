/*
 * Edit button with the external-editor icon; its title is Edit by default or supplied by the
 * caller.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIEditButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIEditButton() {
        super("Edit", "com/cydario/ui/icons/LaunchExternalEditor16.gif");
    }

    public FindDuplicatesUIEditButton(String buttonTitle) {
        super(buttonTitle, "com/cydario/ui/icons/LaunchExternalEditor16.gif");
    }

}
