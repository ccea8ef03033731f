/*
 * Next button with the forward icon and a title supplied by the caller.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUINextButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUINextButton(String buttonTitle) {
        super(buttonTitle, "com/cydario/ui/icons/Forward16.gif");
    }

}
