/*
 * Holds four font family names as strings, spelled exactly, since Java substitutes a default font
 * for unknown names.
 */
package com.cydario.constants.system;

public class SystemFonts {
	
	public static final String COURIER_STRING = "Courier";
	public static final String COURIER_NEW_STRING = "Courier New";

	public static final String LUCIDA_CONSOLE_STRING = "Lucida Console";

	public static final String ARIAL_STRING = "Arial";
}
