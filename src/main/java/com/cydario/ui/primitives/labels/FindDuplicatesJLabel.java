/*
 * Base label for the list cell renderers: plain weight, dark green, sized from the label font size
 * preference; the renderers override its font and colours for each cell.
 */
package com.cydario.ui.primitives.labels;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JLabel;

public class FindDuplicatesJLabel extends JLabel {

	
	/**
	 * Construct a label with the default text
	 * 
	 * 
	 */
	public FindDuplicatesJLabel(String labelText) {
		super(labelText);
		
		setFont(new Font(super.getFont().getFontName(), Font.PLAIN, SystemPreferences.getLabelFontSize()));
		
		setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
	}
	
}
