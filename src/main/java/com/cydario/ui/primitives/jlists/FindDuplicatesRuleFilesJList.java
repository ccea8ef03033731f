/*
 * Lists rule file names with dragging on, drawing every cell through one reused label that resets
 * text, font, tooltip and colours on each paint; selected rows swap the two rule-file colours.
 */
package com.cydario.ui.primitives.jlists;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class FindDuplicatesRuleFilesJList extends FindDuplicatesJList {

	
	/**
	 * Default constructor
	 * 
	 */
	public FindDuplicatesRuleFilesJList() {
		super();
		
		setCellRenderer(new FindDuplicatesRuleFileJListRenderer());
		setDragEnabled(true);
	}
	
	/**
	 *	The implementation for rendering the list items
	 *
	 */
	private final class FindDuplicatesRuleFileJListRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object> {

		/**
		 * Create a new JLabel for rendering this rule file name.
		 * 
		 */
		public FindDuplicatesRuleFileJListRenderer() {
			super("");
		}

		/* (non-Javadoc)
		 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
		 * 	Render the list item
		 * 
		 */		
		@Override
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			
			// Elements must be non-null, since toString is called on each one.
			String text = value.toString();
			
			setText(text);
			
			setFont(new Font("Arial", Font.BOLD, SystemPreferences.getLabelFontSize()));
			
			setIcon(null);
			// The tooltip repeats the cell text, so hovering shows the full rule file name.
			setToolTipText(value.toString());			
				
            if (isSelected == true)
            {            
            	setForeground(SystemColours.RULE_FILE_FUNCTION_BACKGROUND_COLOUR);
            	
                setBackground(SystemColours.RULE_FILE_FUNCTION_FOREGROUND_COLOUR);
            }
            else 
            {            
            	setBackground(SystemColours.RULE_FILE_FUNCTION_BACKGROUND_COLOUR);
            	
               	setForeground(SystemColours.RULE_FILE_FUNCTION_FOREGROUND_COLOUR);
            }
            
            setEnabled(list.isEnabled());
            
            // A JLabel is transparent by default; without this the cell background colours set
            // above would not be painted.
            setOpaque(true);
            
            // The same label serves every row, which is why icon, font and colours are reset on
            // each call rather than set once.
            return this;
        }       		
    }		
}
