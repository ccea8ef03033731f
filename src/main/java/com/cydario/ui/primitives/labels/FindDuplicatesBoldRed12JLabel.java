/*
 * Makes a label in the inherited font family, bold at a fixed size of 12, drawn in red.
 */
package com.cydario.ui.primitives.labels;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

public class FindDuplicatesBoldRed12JLabel extends JLabel {

	
	/**
	 * Construct a label with the default text
	 * 
	 * 
	 */
	public FindDuplicatesBoldRed12JLabel(String labelText) {
		super(labelText);
		
		setFont(new Font(super.getFont().getFontName(), Font.BOLD, 12));
		
		setForeground(Color.red);		
	}
}
