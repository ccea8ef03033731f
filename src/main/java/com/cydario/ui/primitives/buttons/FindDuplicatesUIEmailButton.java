/*
 * Button titled with the given address and drawn as blue text on the preview background. It uses
 * the superclass constructor that takes a title alone.
 */
package com.cydario.ui.primitives.buttons;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;

public class FindDuplicatesUIEmailButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIEmailButton(String emailAddress) {
        super(emailAddress);
        this.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        this.setForeground(Color.BLUE);
    }
    
}
