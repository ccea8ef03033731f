package com.cydario.ui.primitives.jtrees;

import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public final class FindDuplicatesJTree extends JTree {

	
	/**
	 * Create the tree under the given node and set its font.
	 */
	public FindDuplicatesJTree(DefaultMutableTreeNode defaultMutableTreeNode) {

		super(defaultMutableTreeNode);
				
		renderJTree();
		
	}

	/**
	 *	Set the display parameters for the tree - 
	 *	 	used when first created, or when the font size needs to be adjusted.
	 *
	 */
	public void renderJTree() {

		// Reads the field font size at call time; call again after that preference changes to
		// resize the tree.
		setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));

	}
}
