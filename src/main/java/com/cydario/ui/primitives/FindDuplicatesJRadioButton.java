/*
 * A radio button that, when constructed, restyles itself in bold at the preferences' field font
 * size and uses a dark green foreground.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JRadioButton;

/**
 * Generic JRadioButton which communicates with the application preferences
 *
 *
 */
public final class FindDuplicatesJRadioButton extends JRadioButton {

    /**
     * Calls super-class constructor.
     *
     */
    public FindDuplicatesJRadioButton(String title, boolean isSelected) {

        super(title, isSelected);

        // Keeps only the default font's name, and replaces its style and size.
        this.setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getFieldFontSize()));
        this.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }
}
