package com.cydario.ui.primitives.jtrees;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public final class FindDuplicatesJTreeForSuperHelpContents extends JTree {

	/**
	 * Create the help contents tree under the given node and set its font and colours.
	 */
	public FindDuplicatesJTreeForSuperHelpContents(DefaultMutableTreeNode defaultMutableTreeNode) {
		super(defaultMutableTreeNode);
				
		// Keeps the look-and-feel font family, bold at the field (not label) font size, read once
		// at construction.
		setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getFieldFontSize()));
		
		setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		
		setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
	}
}
