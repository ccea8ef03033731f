/*
 * Button with an empty title that passes only the find-last icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIFindLastButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIFindLastButton() {
        super("", "com/cydario/ui/icons/FindLast16.gif");
    }

}
