/*
 * Button with an empty title that passes only the find-previous icon path to the superclass.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIFindPreviousButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIFindPreviousButton() {
        super("", "com/cydario/ui/icons/FindPrevious16.gif");
    }

}
