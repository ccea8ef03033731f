package com.cydario.constants.colours;

import java.awt.Color;

/**
 * Black text on a light gray background. When changing either colour, check that it still
 * contrasts with the other.
 */
public class ColourConstantsForTableColumnHeaders {
	
	/**
	 * "Column headers" are the headers at the top of the columns in a grid of spreadsheet like data. They identify the columns. We consider these to be slightly different from "row headers". "Row headers" are things like "Table name" which goes horizontally across the page but vertical down the table, or "Field name" which goes horizontally across the page but vertical down the table. In other words, it's not a normal column header but some other form of data.
	 * Black
	 */
	public final static Color COLUMN_HEADER_FOREGROUND_COLOR=Color.BLACK;
	
	
	
	/**
	 * Light gray
	 */
	public final static Color COLUMN_HEADER_BACKGROUND_COLOR=Color.LIGHT_GRAY;

}
