/*
 * Button with an empty title for browsing the current field's filters, described only by its
 * tooltip.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIFilterBrowseButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIFilterBrowseButton() {
        super("", "com/cydario/ui/icons/BrowseFilters16.gif");
        this.setToolTipText("Browse filters for the current field.");
    }

}
