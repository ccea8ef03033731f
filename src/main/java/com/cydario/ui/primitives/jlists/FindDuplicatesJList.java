package com.cydario.ui.primitives.jlists;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JList;
import javax.swing.ToolTipManager;

public class FindDuplicatesJList extends JList<Object> {

	/**
	 * @param data
	 * 
	 * Create a new JList...using the data array passed in...
	 */
	public FindDuplicatesJList(String [] data){
		// Repeats the styling in init() inline, so a styling change must be made in both places.
		super(data);
		
		setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		
		setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		
		setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
		
		// The hint is decided once at construction; enabling tooltips later does not add it to an
		// existing list.
		if(ToolTipManager.sharedInstance().isEnabled() == true)
		{
			setToolTipText(DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_DEFINITIONS_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION);
		}

		setSelectionBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);														
	}
	
	/**
	 * Default constructor
	 * 
	 */
	public FindDuplicatesJList() {
		super();
		
		init();
	}
	
	/**
	 * Set the colours, font, tool tip and selection background of the list.
	 */
	private void init()
	{
		
		setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		
		setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		
		setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
		
		if(ToolTipManager.sharedInstance().isEnabled() == true)
		{
			setToolTipText(DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_DEFINITIONS_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION);
		}

		setSelectionBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);														
	}

	/**
	 * @param toolTip
	 * Formats the text to be displayed in the tool tip.
	 */
	@Override
	public void setToolTipText(String toolTip)
	{
		// Null, blank, or the literal text "null" after trimming (for example " null ") removes
		// the tooltip instead of showing an empty one.
		if(toolTip == null || toolTip.trim().equals("null") || toolTip.trim().equals(""))
		{
			super.setToolTipText(null);
		}
		else
		{
			// Any other text goes through the HTML formatter, so callers pass plain text.
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTip));
		}
	}
	/*************
	 *	Constants
	 *************/

	//	Used when displaying the hint to users that they can double click on a value 
	//		to transfer it back to the window
	private static final String DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_DEFINITIONS_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION = 
							" Double click to transfer value back to the window.";
}
