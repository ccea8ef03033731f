package com.cydario.ui.primitives.jlists;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.LegalIfFunctionsHelpText;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;

public class FindDuplicatesRuleFileFunctionsJList extends FindDuplicatesJList {
	
	
	/**
	 * Static, so all these lists share one set of entries; constructing another list reloads and
	 * replaces them for every instance.
	 */
	private static String [] helpTextEntriesForLegalIfFunctions;
	
    
    /**
     * Construct the list of functions available to the user.
     * 
     * Create a ListCellRenderer to render the elements of the list and 
     * 		load the help text for the LegalIf functions.
     * 
     */
    public FindDuplicatesRuleFileFunctionsJList(FindDuplicatesJFrame findDuplicatesJFrame) {
    	//	Just use default initialisation
    	super();        

		setCellRenderer(new MyCellRenderer());
		
		// Entries come from the frame's help directory, so the frame must not be null.
		helpTextEntriesForLegalIfFunctions = 
			LegalIfFunctionsHelpText.getHelpTextEntriesForLegalIfFunctions(
				findDuplicatesJFrame.systemLegalIfHelpFilesDirectory);
    }
    
    
	/**
	 *	The implementation for rendering the list items
	 *
	 */
	private static final class MyCellRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object> {

		/**
		 * Create a new JLabel for rendering this function.
		 * 
		 */
		public MyCellRenderer() {
			super("");
		}

		/* (non-Javadoc)
		 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
		 * 	Render the list item
		 * 
		 */		
		@Override
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			
			String text = value.toString();
			
			setText(text);
			setIcon(null);

			// The help text is looked up again each time a cell is rendered.
			if(ToolTipManager.sharedInstance().isEnabled() == true)
			{
				setToolTipText(
						"<HTML><B>" + text + "</B>" + 
						"<BR><BR>" +
						"<FONT COLOR=\"#3737FF\">" +
						getHelpTextForLegalIfFunction(text) + 
						"<FONT COLOR=\"#000000\">" +
						"<BR><BR>" +
						"</HTML>");
			}
			
            // Selection swaps the two colours used for unselected cells.
            if (isSelected == false)
            {
            	setBackground(SystemColours.COLUMN_RULE_FILE_FUNCTION_BACKGROUND_COLOUR);
            	
            	setForeground(SystemColours.COLUMN_DEFINITIONS_FOREGROUND_COLOUR);
            }
            else
            {
               	setForeground(SystemColours.COLUMN_RULE_FILE_FUNCTION_BACKGROUND_COLOUR);
            	
            	setBackground(SystemColours.COLUMN_DEFINITIONS_FOREGROUND_COLOUR);
            }
            
            setEnabled(list.isEnabled());
            
            setFont(new Font("Arial", Font.BOLD, SystemPreferences.getLabelFontSize()));
            
            setOpaque(true);
            
            return this;
        }
        
        /**
         * 	Get the help text for this legal if function now - 
         * called every time the user hovers the mouse over a function
         *
         * Iterates through the loaded help text entries every time
         * 
         */
        private String getHelpTextForLegalIfFunction(String functionNameWithParameters) {
        	
			// Entries must already be loaded. The lookup matches on the name up to and including
			// '(': "ABS(x)" gives the prefix "ABS(". With no '(' the prefix is empty and the first
			// entry matches.
			for(int i = 0; i < helpTextEntriesForLegalIfFunctions.length; ++i)
			{
				
				// The description is the text after the first '-', trimmed: "ABS(x) - absolute
				// value" gives "absolute value"; with no '-' the whole entry is used.
				if(helpTextEntriesForLegalIfFunctions[i]
								.startsWith(functionNameWithParameters.substring(0, functionNameWithParameters.indexOf("(") + 1)) ==
									true)
				{
					//	Got the function name? Now pull out the help text for its description...
					StringBuffer returnString = 
						new StringBuffer(helpTextEntriesForLegalIfFunctions[i].substring(
								helpTextEntriesForLegalIfFunctions[i].indexOf("-") + 1).trim()); 
					
					//	Add any following entries that start with a blank or are empty 
					//		as they continue this function's help text
					int j = i + 1;

					// Entries that start with a space or are blank continue the description, each
					// joined with <BR>; the first other entry ends it.
					while((j < helpTextEntriesForLegalIfFunctions.length) && 
							((helpTextEntriesForLegalIfFunctions[j].startsWith(" ") == true) ||
							(helpTextEntriesForLegalIfFunctions[j].trim().equals("") == true)))
					{
						//	Line starts with a blank? Tag it on...though trim it now
						returnString.append("<BR>").append(helpTextEntriesForLegalIfFunctions[j++].trim());
					}
					
					return("<B>" +						
							"<FONT COLOR=\"#3737FF\">" +
							returnString.toString() +
							"<FONT COLOR=\"#000000\">" +
							"<B>");
				}
			}
			
			// A function with no matching entry gets an empty description.
			return("");
        }
    }
}
