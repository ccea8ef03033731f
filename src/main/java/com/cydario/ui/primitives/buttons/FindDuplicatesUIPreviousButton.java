/*
 * Previous button with a title supplied by the caller and a fixed icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIPreviousButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIPreviousButton(String buttonTitle) {
        super(buttonTitle, "com/cydario/ui/icons/Previous16.gif");
    }

}
