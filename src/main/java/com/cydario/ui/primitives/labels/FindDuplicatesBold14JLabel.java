/*
 * Makes a label in the inherited font family, bold at a fixed size of 14, drawn in dark grey.
 */
package com.cydario.ui.primitives.labels;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

public class FindDuplicatesBold14JLabel extends JLabel {

	
	/**
	 * Construct a label with the default text
	 * 
	 * 
	 */
	public FindDuplicatesBold14JLabel(String labelText) {
		super(labelText);
		
		setFont(new Font(super.getFont().getFontName(), Font.BOLD, 14));
		
		setForeground(Color.DARK_GRAY);				
	}
}
