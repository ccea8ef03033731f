/*
 * Builds a rule file template that holds only comment lines: it walks a fixed array of text lines
 * in order and passes each one to BossCatWriteFile.appendTextToFile for the named file. It stops
 * at the first write that reports failure and returns false; it returns true only when every line
 * has been accepted.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatWriteFile;

/**
* This class creates the standard empty rule file stub (i.e. rule file with no rules specified).
*
*/
public class CreateRuleFileStub {
  /**
   * Writes the rule file stub.
   *
   * @param ruleFileName  The name of the rule file to create.
   * @return false if any line could not be written, otherwise true.
   *
   */
	public static boolean createRuleFileStub(String ruleFileName) {
		
      // Each entry except the last starts with "#" and describes the mandatory section, the
      // optional sections and the allowed clause forms. The final empty string is written as a
      // line of its own after the comments.
      String [] ruleFileStubContentsArray =
       {
        "# Data Med+c Rule File Version 2.00 ",
        "# ",
        "# Any value matching ANY of the clauses below is deemed to be in class ",
        "# ",
        "# Sample entries ",
        "# ",
  
        "# :MANDATORY_SECTION    // The current data value must match all mandatory conditions. ",
        "#                       // There can only be one MANDATORY_SECTION. ",
        "#      mandatory_condition1 clause ",
        "#      mandatory_condition2 clause ",
        "#      ... ",
        "# ",
  
        "# ",
        "# :OPTIONAL_SECTION :n  // Any n from the total number of optional conditions in the current :OPTIONAL_SECTION ",
        "#                       // must match. n is a number 1 -> totalNumberOfOptionalClauses. ",
        "# ",
        "#      optional_condition1 clause ",
        "#      optional_condition2 clause ",
        "#      ... ",
  
        "# ",
        "# ",
        "# :OPTIONAL_SECTION :n  // You can have more than one OPTIONAL_SECTION, but all OPTIONAL_SECTIONs must be ",
        "#                       // satisfied in their own right, for the current data value to be considered in class. ",
        "# ",
        "#      optional_condition1 clause ",
        "#      optional_condition2 clause ",
        "#      ... ",
  
        "#  ",
  
        "# // Currently allowable clauses are listed below. ",
        "# ",
        "# LEGAL_PATTERN[_IGNORE_CASE]=\"regExp\"                  // Data value is in class if it matches the regular expression regExp. ",
        "# LEGAL_PATTERN_FILE[_IGNORE_CASE]=\"fileName\"           // Data value is in class if it matches any regular expression  ",
        "#                                                       // pattern specified in the list file fileName. (Filename only. The list File must exist in the ListFiles Directory). ",
        "# LEGAL_VALUE[_IGNORE_CASE]=\"dataValue\"                 // Data value is in class if it matches the value in dataValue. ",
        "# LEGAL_VALUE_FILE[_IGNORE_CASE]=\"fileName\"             // Data value is in class if it matches any value contained in list file fileName. (Filename only. The list File must exist in the ListFiles Directory). ",
  
        "#  ",
        ""
       };

      // Lines are written strictly in array order, so reordering the array reorders the template.
      for (int i=0; i < ruleFileStubContentsArray.length; i++)
       {
        // A failure returns at once, and earlier calls are not undone here. For example, if the
        // third write fails, false is returned after two successful writes and nothing after the
        // third line is attempted.
        if (!BossCatWriteFile.appendTextToFile(ruleFileName, ruleFileStubContentsArray[i])) return false;
       } // for all textlines to write

      // Reached only after all entries, including the trailing empty one, were written without a
      // false result.
      return true;
   } // createRuleFileStub()

} // class CreateRuleFileStub
