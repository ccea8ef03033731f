/*
 * Clear button with a fixed icon. The no-argument constructor titles it Clear; the other takes any
 * title.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIClearFieldButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIClearFieldButton() {
        super("Clear", "com/cydario/ui/icons/ClearField16.gif");
    }

    public FindDuplicatesUIClearFieldButton(String buttonTitle) {
        super(buttonTitle, "com/cydario/ui/icons/ClearField16.gif");
    }

}
