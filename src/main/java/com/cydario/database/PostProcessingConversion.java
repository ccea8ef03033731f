package com.cydario.database;

/**
 * Every supported field value passes through here, "<null>" included.
 */
class PostProcessingConversion {
	/**
	 * Returns the value unchanged.
	 */
	public static String postProcessingConversion(String unFormattedDataValue) {
		// Add any data formatting for processing implementation-specific 
		// data types here.
		return unFormattedDataValue;
	}
}
