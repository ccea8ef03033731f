/*
 * Two int codes, 0 and 1, tell the two modes apart.
 */
package com.cydario.constants.system;

public class SystemModeConstants {

	public static final int PRO_MODE = 0;
	public static final int ADVANCED_PRO_MODE = 1;
}
