/*
 * Expand All button made from a fixed title and icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIExpandAllButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIExpandAllButton() {
        super("Expand All", "com/cydario/ui/icons/ExpandAll16.gif");
    }

}
