/*
 * Seven project type labels: each data-file arrangement is offered plain and with a "- Database"
 * suffix, followed by "Not Defined"; the getter returns this array itself.
 */
package com.cydario.constants.supported;

/**
 * This class provides the supported data project types.
 *
 */
public class SupportedGenerateDataProjectTypesConstants 
{
	private static String[] supportedProjectTypes = 
		{
			"Single Data File",
			"Single Data File - Database",
			"Multiple Unrelated Data Files",
			"Multiple Unrelated Data Files - Database",
			"Multiple Related Data Files",
			"Multiple Related Data Files - Database",
			"Not Defined"
		};

	public static String[] getSupportedProjectTypes() {
		return supportedProjectTypes;
	}
	
	
}
