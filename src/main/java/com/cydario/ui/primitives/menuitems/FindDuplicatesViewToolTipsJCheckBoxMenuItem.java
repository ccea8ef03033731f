/*
 * Builds the Enable ToolTips check-box menu item, checked by default, with an icon, a Ctrl+E
 * accelerator and a ViewToolTipsItemListener given this item.
 */
package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.ViewToolTipsItemListener;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The <CODE>FindDuplicatesViewToolTipsJCheckBoxMenuItem</CODE> class is a 
 * type of FindDuplicatesJCheckBoxMenuItem.
 *
 */
public class FindDuplicatesViewToolTipsJCheckBoxMenuItem extends FindDuplicatesJCheckBoxMenuItem
{

	/**
	 * Default constructor.
	 */
	public FindDuplicatesViewToolTipsJCheckBoxMenuItem()
	{
		
		// Passing true starts the item checked. The superclass also adds its own listener, which
		// updates the YES/NO tool-tip marker on each toggle.
		super("Enable ToolTips", true);
		setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), 
				"com/cydario/ui/icons/ViewToolTips16.gif"));
		setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,
				InputEvent.CTRL_MASK));
		// Added alongside that superclass listener, so both react to each toggle.
		addItemListener(new ViewToolTipsItemListener(this));
	}
}
