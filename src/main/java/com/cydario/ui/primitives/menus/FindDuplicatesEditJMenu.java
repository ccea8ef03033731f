/*
 * Builds the "Edit" menu and gives it the shared bold font and the green-on-preview-background
 * colours.
 */
package com.cydario.ui.primitives.menus;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

/**
 * This class is effectively a common "Edit" menu for this file.
 * 
 */
public final class FindDuplicatesEditJMenu extends FindDuplicatesJMenu
{
    public FindDuplicatesEditJMenu()
    {
        super("Edit");

        // Lets the menu be opened from the keyboard with the look-and-feel's mnemonic modifier,
        // typically Alt, plus E.
        this.setMnemonic('E');
        setFont(new Font(this.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    }
}
