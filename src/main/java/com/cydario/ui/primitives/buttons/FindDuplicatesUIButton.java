/*
 * Base JButton styling: bold font at the label-size preference, preview background, dark-green
 * text, and zero margin so the label sits against the border.
 */
package com.cydario.ui.primitives.buttons;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import renmera.InsetsStaticObjects;

import java.awt.Font;

import javax.swing.JButton;

public class FindDuplicatesUIButton extends JButton {

    public FindDuplicatesUIButton(String buttonTitle) {
        super(buttonTitle);
        this.setFont(new java.awt.Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        this.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        this.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        this.setMargin(InsetsStaticObjects.zeroZeroZeroZeroInsets);
        // Unfocusable, so clicking the button leaves keyboard focus where it was.
        this.setFocusable(false);
    }

}
