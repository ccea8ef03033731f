/*
 * Holds one shared message for when no explanation text is available.
 */
package com.cydario.constants.basic;

public class IdentifyAndExplainContants {
	
	/**
	 * "No explanation available."
	 */
	public static final String NO_EXPLANATION_AVAILABLE="No explanation available.";
	
}
