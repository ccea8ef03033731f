/*
 * Button for creating a stored connection. Both constructors pass the same icon path and set the
 * same tooltip; they differ only in whether a title is given or left empty.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUICreatedNewStoredConnectionButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUICreatedNewStoredConnectionButton(String buttonTitle) {
        super(buttonTitle, "com/cydario/ui/icons/CreateStoredConnection16.gif");
        this.setToolTipText("Create A New Stored Connection.");
    }

    public FindDuplicatesUICreatedNewStoredConnectionButton() {
        super("", "com/cydario/ui/icons/CreateStoredConnection16.gif");
        this.setToolTipText("Create A New Stored Connection.");
    }

}
