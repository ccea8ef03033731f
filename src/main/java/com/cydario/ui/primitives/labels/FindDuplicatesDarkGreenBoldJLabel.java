/*
 * Makes a bold dark green label in the inherited font family, sized from the label font size
 * preference; the size is read once, when the label is built.
 */
package com.cydario.ui.primitives.labels;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JLabel;

public class FindDuplicatesDarkGreenBoldJLabel extends JLabel {

	
	/**
	 * Construct a label with the default text
	 * 
	 * 
	 */
	public FindDuplicatesDarkGreenBoldJLabel(String labelText) {
		super(labelText);
		
		setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
		
		setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
	}
	
}
