package com.cydario.ui.primitives.menus;

import com.cydario.constants.column.SystemColours;

import javax.swing.JSeparator;

/**
 * This class is the common menu separator used for all find duplicate objects.
 * 
 */
public class FindDuplicatesMenuSeparator extends JSeparator
{
    /**
     * Separator drawn in the same colours as the themed menus, so menu groups stay visually
     * consistent.
     */
    public FindDuplicatesMenuSeparator()
    {
        super();

        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }
}
