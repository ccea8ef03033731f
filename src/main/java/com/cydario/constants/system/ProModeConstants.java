/*
 * Gives eleven panels distinct, consecutive int codes from 0 to 10 as compile-time constants,
 * which Java copies into every class that reads them, so changing a value takes effect there only
 * after those classes are recompiled.
 */
package com.cydario.constants.system;

public class ProModeConstants {

	public static final int TYPES_AND_LENGTHS_PANEL = 0;
	public static final int MAIN_CHARACTERISTICS_PANEL = 1;
	public static final int DATA_CLASS_PANEL = 2;
	public static final int BOUNDARIES_PANEL = 3;
	public static final int REGEXP_ILLEGAL_REGULAR_EXPRESSION_PANEL = 4;
	public static final int LEGAL_VALUE_RESTRICTIONS_PANEL = 5;
	public static final int INTER_COLUMN_RULES_PANEL = 6;
	public static final int INTER_COLUMN_COMPARISONS_PANEL = 7;
	public static final int INTER_COLUMN_RELATIONSHIPS_PANEL = 8;	
	public static final int OTHER_COLUMN_ASSERTIONS_PANEL = 9;
	public static final int UNIQUE_KEYS_PANEL = 10;
}
