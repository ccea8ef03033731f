/*
 * Collapse All button made from a fixed title and icon path.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUICollapseAllButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUICollapseAllButton() {
        super("Collapse All", "com/cydario/ui/icons/CollapseAll16.gif");
    }

}
