package com.cydario.ui.primitives.textfields;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JTextField;

/**
 * Single row JTextField, programmed with the colour scheme of the application.
 */
public class FindDuplicatesTextField extends JTextField {

	/** 
	 * Constructor method to initialise a JTextField with the specified text and number of columns.
	 *  
	 * @param text - initial text to set in the JTextField 
	 * @param columns - width 
	 */
	public FindDuplicatesTextField( String text, int columns )
	{
		super( text, columns );
		init();
	}
	
	private void init()
	{
		setForeground( SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR );
        setBackground( SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR );
        // Keeps the default font's name but makes it bold at the preference label size, currently
        // 11.
        setFont( new Font( super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ) );
		setSelectionColor( SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR ); 
	}
	
	/**
	 * Override so that we can sort out the tool tips for the field
	 */
	public void setToolTipText( String toolTipTextValue )
	{			
		// Null, blank, or the literal text "null" after trimming clears the tool tip instead of
		// showing it.
		if( ( toolTipTextValue == null ) || ( toolTipTextValue.trim().equals( "null" ) ) || ( toolTipTextValue.trim().equals( "" ) ) )
		{
			super.setToolTipText( null );			
		}		
		else
		{			
			// Every other value is passed through formatToolTipToHTML before it is set.
			super.setToolTipText( ToolTipFunctions.formatToolTipToHTML( toolTipTextValue ) );
		}	
	}
}
