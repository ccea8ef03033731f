/*
 * Makes a plain-weight red label in the inherited font family, sized from the label font size
 * preference as read when the constructor runs.
 */
package com.cydario.ui.primitives.labels;

import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

public class FindDuplicatesRedJLabel extends JLabel {

	
	/**
	 * Construct a label with the default text
	 * 
	 * 
	 */
	public FindDuplicatesRedJLabel(String labelText) {
		super(labelText);
		
		setFont(new Font(super.getFont().getFontName(), Font.PLAIN, SystemPreferences.getLabelFontSize()));
		
		setForeground(Color.RED);	
	}
}
