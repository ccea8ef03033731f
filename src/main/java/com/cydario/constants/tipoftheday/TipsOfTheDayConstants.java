package com.cydario.constants.tipoftheday;

public class TipsOfTheDayConstants {
	
	/**
	 * <p>Variable <code>tipsStringArray</code> of String array type.
	 */
	private static final String[] tipsStringArray = new String[0];
		
	/**
	 * <p>Method <code>getTips</code> of String array return type
	 *
	 * @return tipsStringArray
	 */
	public static String[] getTips() {
		// The array is empty, so sharing it without a copy exposes no contents a caller could
		// change.
		return tipsStringArray;
	}
}
