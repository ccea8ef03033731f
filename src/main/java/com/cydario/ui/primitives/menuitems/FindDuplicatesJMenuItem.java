package com.cydario.ui.primitives.menuitems;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JMenuItem;

/**
 * The {@code FindDuplicatesJMenuItem} class is a type
 * of JMenuItem.
 *
 */
public class FindDuplicatesJMenuItem extends JMenuItem
{

 
    /**
     * The constructor.
     */
    public FindDuplicatesJMenuItem(String label)
    {

        // The font name comes from the look-and-feel default set by super. Only style and size are
        // overridden.
        super(label);
        // Font
        setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

        //Add colours
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

        // Disable flyover
        setToolTipText(null);

    }


}
