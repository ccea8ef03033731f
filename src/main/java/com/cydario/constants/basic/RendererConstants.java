/*
 * Holds the Swing UIManager defaults key naming the table header cell border.
 */
package com.cydario.constants.basic;

public class RendererConstants {
	
	/**
	 * "TableHeader.cellBorder"
	 */
	public static final String TABLE_HEADER_CELL_BORDER="TableHeader.cellBorder";
}
