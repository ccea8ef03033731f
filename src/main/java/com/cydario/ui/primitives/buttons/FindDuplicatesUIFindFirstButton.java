/*
 * Button with an empty title that passes only the find-first icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIFindFirstButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIFindFirstButton() {
        super("", "com/cydario/ui/icons/FindFirst16.gif");
    }

}
