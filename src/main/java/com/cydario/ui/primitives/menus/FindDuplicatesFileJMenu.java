/*
 * Builds the "File" menu and gives it the shared bold font and the green-on-preview-background
 * colours.
 */
package com.cydario.ui.primitives.menus;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

/**
 * This class is effectively a common "File" menu for this file.
 * 
 */
public final class FindDuplicatesFileJMenu extends FindDuplicatesJMenu
{
    public FindDuplicatesFileJMenu()
    {
        super("File");
        
        setFont(new Font(this.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        // Lets the menu be opened from the keyboard with the look-and-feel's mnemonic modifier,
        // typically Alt, plus F.
        this.setMnemonic('F');
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    }
}
