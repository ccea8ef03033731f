/*
 * Pairs java.awt.Color foreground and background values for table cells in three states (normal,
 * possible problem and candidate problem), each in an unselected and a selected form. Every
 * selected pair swaps the unselected one: normal is blue on white and, when selected, white on
 * blue; possible problem is white on red, then red on white; candidate problem is white on pink,
 * then pink on white. The fields refer to the immutable shared Color constants, so they are not
 * compile-time constants and are set when the class initialises.
 */
package com.cydario.constants.colours;

import java.awt.Color;

public class ColourConstantsForTableCells {
	
	/**
	 * White
	 */
	public static final Color TABLE_CELL_NORMAL_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_UNSELECTED_BACKGROUND_COLOUR=Color.WHITE;
	/**
	 * Blue
	 */
	public static final Color TABLE_CELL_NORMAL_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_UNSELECTED_FOREGROUND_COLOUR=Color.BLUE;
	
	/**
	 * Blue
	 */
	public static final Color TABLE_CELL_NORMAL_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_SELECTED_BACKGROUND_COLOUR=Color.BLUE;
	/**
	 * White
	 */
	public static final Color TABLE_CELL_NORMAL_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_SELECTED_FOREGROUND_COLOUR=Color.WHITE;
	
	
	
	/**
	 * Red
	 */
	public static final Color TABLE_CELL_POSSIBLE_PROBLEM_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_UNSELECTED_BACKGROUND_COLOUR=Color.RED;
	/**
	 * White
	 */
	public static final Color TABLE_CELL_POSSIBLE_PROBLEM_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_UNSELECTED_FOREGROUND_COLOUR=Color.WHITE;
	
	/**
	 * White
	 */
	public static final Color TABLE_CELL_POSSIBLE_PROBLEM_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_SELECTED_BACKGROUND_COLOUR=Color.WHITE;
	/**
	 * Red
	 */
	public static final Color TABLE_CELL_POSSIBLE_PROBLEM_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_SELECTED_FOREGROUND_COLOUR=Color.RED;
	
	
	
	/**
	 * Pink
	 */
	public static final Color TABLE_CELL_CANDIDATE_PROBLEM_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_UNSELECTED_BACKGROUND_COLOUR=Color.PINK;
	
	/**
	 * White
	 */
	public static final Color TABLE_CELL_CANDIDATE_PROBLEM_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_UNSELECTED_FOREGROUND_COLOUR=Color.WHITE;
	/**
	 * White
	 */
	public static final Color TABLE_CELL_CANDIDATE_PROBLEM_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_SELECTED_BACKGROUND_COLOUR=Color.WHITE;
	
	/**
	 * Pink
	 */
	public static final Color TABLE_CELL_CANDIDATE_PROBLEM_ON_ADVANCED_TABLE_CONSISTENCY_SCAN_SCREEN_SELECTED_FOREGROUND_COLOUR=Color.PINK;

}
