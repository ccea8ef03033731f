/*
 * Forwards a rule-file test to RecordFilterHelper.passesTest, putting the arguments in the order
 * that method takes.
 */
package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

public class RuleFileFunctions {
	public static boolean passesTest(
			FindDuplicatesJFrame parentFrame,
			String functionName,
			String parameters,
			String fieldValue1,
			int actualColumnNumberInObject
			) {

		String inputRowFieldValue = fieldValue1;
		String fieldValue2 = parameters;

		// The parameters become the second value; the type is fixed as "STRING" and the last
		// argument is empty.
		return RecordFilterHelper.passesTest
				(parentFrame, inputRowFieldValue, fieldValue2, functionName, 
						actualColumnNumberInObject, "STRING", "");
	}
}
