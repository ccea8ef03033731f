/*
 * Lists the names of entries in the frame's system rule files directory, as bare names without
 * paths.
 */
package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;

public class RuleFileFunctionsForFindDuplicatesAndFindDataBugs {
	
	//=====================================================================
	
	public static String[] getRuleFileNames(FindDuplicatesJFrame parentFrame) {
		
		File[] ruleFiles = null;
		File ruleFilesDir = new File(parentFrame.systemRuleFilesDirectory);
		
		 ruleFiles = ruleFilesDir.listFiles();
		 // listFiles gives null when the path is not a readable directory, so an empty array is
		 // used and an empty name list comes back.
		 if (ruleFiles == null) {
			 ruleFiles = new File[0];
		 }
		 String[] ruleFileNames = new String[ruleFiles.length];
		 for (int i = 0; i < ruleFiles.length; i++) {
			 ruleFileNames[i] = ruleFiles[i].getName();
		 }
		 
		 return ruleFileNames;
	}
	//=====================================================================
}
