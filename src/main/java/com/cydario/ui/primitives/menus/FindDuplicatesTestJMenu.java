/*
 * Builds the "Test" menu and gives it the shared bold font and the green-on-preview-background
 * colours.
 */
package com.cydario.ui.primitives.menus;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

/**
 * This class is effectively a common "Test" menu for this file.
 * 
 */
public final class FindDuplicatesTestJMenu extends FindDuplicatesJMenu
{
    public FindDuplicatesTestJMenu()
    {
        super("Test");

        // Lets the menu be opened from the keyboard with the look-and-feel's mnemonic modifier,
        // typically Alt, plus T.
        this.setMnemonic('T');
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setFont(new Font(this.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    }
}
