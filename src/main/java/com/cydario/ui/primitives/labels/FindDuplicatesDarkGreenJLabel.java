/*
 * Makes a plain-weight dark green label in the inherited font family, its size taken once from the
 * label font size preference when the constructor runs.
 */
package com.cydario.ui.primitives.labels;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JLabel;

public class FindDuplicatesDarkGreenJLabel extends JLabel {

	
	/**
	 * Construct a label with the default text
	 * 
	 * 
	 */
	public FindDuplicatesDarkGreenJLabel(String labelText) {
		super(labelText);
		
		setFont(new Font(super.getFont().getFontName(), Font.PLAIN, SystemPreferences.getLabelFontSize()));
		
		setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
	}
}
