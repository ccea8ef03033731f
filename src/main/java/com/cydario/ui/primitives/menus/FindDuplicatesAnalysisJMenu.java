/*
 * Builds the "Analysis" menu, which has no keyboard mnemonic, and gives it the shared bold font
 * and the green-on-preview-background colours.
 */
package com.cydario.ui.primitives.menus;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

/**
 * This class is effectively a common "Analysis" menu for this file.
 * 
 */
public final class FindDuplicatesAnalysisJMenu extends FindDuplicatesJMenu
{
    public FindDuplicatesAnalysisJMenu()
    {
        super("Analysis");

        // Keeps the family of the font already set by the base constructor and fixes only the bold
        // style and the preference label size.
        setFont(new Font(this.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    }
}
