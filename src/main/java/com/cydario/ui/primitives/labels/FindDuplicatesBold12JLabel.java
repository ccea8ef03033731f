package com.cydario.ui.primitives.labels;

import com.cydario.constants.column.SystemColours;

import java.awt.Font;

import javax.swing.JLabel;

public class FindDuplicatesBold12JLabel extends JLabel {

	
	/**
	 * Construct a label with the default text
	 * 
	 * 
	 */
	public FindDuplicatesBold12JLabel(String labelText) {
		super(labelText);
		
		setFont(new Font(super.getFont().getFontName(), Font.BOLD, 12));
		
		setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);		
	}

	/**
	 * 	Setting the text of the label
	 * @param text
	 */
	@Override
	public void setText(String text)
	{
		// JLabel's constructor calls setText, so this override runs before this class's own
		// constructor body.
		super.setText(text);
	}
}
