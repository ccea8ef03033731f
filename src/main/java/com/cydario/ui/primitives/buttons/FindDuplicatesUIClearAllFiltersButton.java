/*
 * Button with an empty title for clearing every filter, described only by its tooltip.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIClearAllFiltersButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIClearAllFiltersButton() {
        super("", "com/cydario/ui/icons/ClearAllFilters16.gif");
        this.setToolTipText("Clear all filters.");
    }

}
