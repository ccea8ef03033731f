/*
 * Apply button made from a fixed title and a classpath icon path given to the superclass.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIApplyFilterButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIApplyFilterButton() {
        super("Apply", "com/cydario/ui/icons/ApplyFilter16.gif");
    }

}
