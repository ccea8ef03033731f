package com.cydario.ui.primitives.jlists;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;

/**
 * List of key words that the user can drag out of the list.
 */
public class FindDuplicatesKeyWordJList extends FindDuplicatesJList {


	/**
	 * Default constructor
	 * 
	 */
	public FindDuplicatesKeyWordJList() {
		
		super();
		
		setCellRenderer(new FindDuplicatesKeyWordJListRenderer());
		setDragEnabled(true);
				
	}


	/**
	 *	The implementation for rendering the list items
	 *
	 */
	private static final class FindDuplicatesKeyWordJListRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object> {

		/**
		 * Create a new JLabel for rendering this key word.
		 * 
		 */
		public FindDuplicatesKeyWordJListRenderer() {
			
			super("");
			
		}

		/* (non-Javadoc)
		 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
		 * 	Render the list item
		 * 
		 */		
		@Override
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			
			// One label instance is returned for every cell, so each call must reset text, icon,
			// tooltip, colours and font. value must not be null.
			String text = value.toString();
			
			setText(text);

			setIcon(null);
			
			// Cleared first so a cell carries no earlier tooltip when tooltips are turned off.
			setToolTipText(null);
			
			if(ToolTipManager.sharedInstance().isEnabled() == true)
			{
				// Set on the renderer label, so it is shown per cell as written, already HTML,
				// without the list's own tooltip formatting.
				setToolTipText(CLICK_AND_DRAG_TO_TRANSFER_THIS_KEY_WORD_INTO_THE_TEXT_AREA);
			}			
			
            // Selection swaps the two colours used for unselected cells.
            if (isSelected == true)
            {
            	setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
            	
                setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            }
            else
            {
            	setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
            	
            	setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
              
            }
            
            setEnabled(list.isEnabled());
            
            // Always Arial here, unlike the base list, which keeps the look-and-feel font family.
            setFont(new Font(FONT_NAME, Font.BOLD, SystemPreferences.getLabelFontSize()));
            
            setOpaque(true);
            
            return this;
        }
        
		/*************
		 *	Constants
		 *************/

		//	Used to set up the hint for users that they can click and drag these key words into the 
		//		text area
		private static final String CLICK_AND_DRAG_TO_TRANSFER_THIS_KEY_WORD_INTO_THE_TEXT_AREA =
			"<HTML>" +
			"<B>" +
			"<FONT COLOR=\"#009966\">" +
			"(" +
			"Click and drag to transfer this key word into the area" +
			")." +
			"</B>" +
			"</HTML>";
		
		private final static String FONT_NAME = "Arial";

	}
}
