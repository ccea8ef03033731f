/*
 * Button with an empty title that passes only the find-next icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIFindNextButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIFindNextButton() {
        super("", "com/cydario/ui/icons/FindNext16.gif");
    }

}
