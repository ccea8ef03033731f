/*
 * Builds the match-criteria menu, titled "MatchCriteria" exactly as written and given no mnemonic,
 * with the shared bold font and the green-on-preview-background colours.
 */
package com.cydario.ui.primitives.menus;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

/**
 * This class is effectively a common "Match Criteria" menu for this file.
 * 
 */
public final class FindDuplicatesMatchCriteriaJMenu extends FindDuplicatesJMenu
{
    public FindDuplicatesMatchCriteriaJMenu()
    {
        super("MatchCriteria");

        // Keeps the current font family and fixes only the bold style and the preference label
        // size.
        setFont(new Font(this.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    }
}
