/*
 * Decides whether one field value satisfies one filter condition, where the condition is an
 * operand string and its parameter text arrives in field2Value. A blank operand always passes and
 * a null field1Value fails, and otherwise the first branch of a long if/else chain that matches
 * the operand decides the result. Most operands come in families of plain, case-insensitive (_IC)
 * and negated (NOT_) forms, and each negated form is built to give the opposite answer of its
 * positive form. Parameters such as "target,limit", "lower,upper" or a rules file name are taken
 * apart inside each branch, and the actual measuring is handed to the BossCat helpers and
 * RecordFilterFieldTests. The only state shared across calls is the separator constant and the
 * word boundary characters read from SystemPreferences.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatCaverphone1;
import com.cydario.bosscat.BossCatCaverphone2;
import com.cydario.bosscat.BossCatCosineSimilarity;
import com.cydario.bosscat.BossCatDMSoundex;
import com.cydario.bosscat.BossCatDamerau;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatDiceSimilarity;
import com.cydario.bosscat.BossCatDoubleMetaphone;
import com.cydario.bosscat.BossCatEndsWith;
import com.cydario.bosscat.BossCatEuclideanDistance;
import com.cydario.bosscat.BossCatJaccard;
import com.cydario.bosscat.BossCatJaro;
import com.cydario.bosscat.BossCatJaroWinkler;
import com.cydario.bosscat.BossCatLetterPairSimilarity;
import com.cydario.bosscat.BossCatLevenschtein;
import com.cydario.bosscat.BossCatMatchingCoefficient;
import com.cydario.bosscat.BossCatMetaphone;
import com.cydario.bosscat.BossCatMongeElkan;
import com.cydario.bosscat.BossCatNeedlemanWunch;
import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatOverlapCoefficient;
import com.cydario.bosscat.BossCatQGramsDistance;
import com.cydario.bosscat.BossCatRefinedSoundex;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatReverseSoundex;
import com.cydario.bosscat.BossCatSmithWaterman;
import com.cydario.bosscat.BossCatSmithWatermanGotoh;
import com.cydario.bosscat.BossCatSoundex;
import com.cydario.bosscat.BossCatStartsWith;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatStringsLegalRuleFileMethods;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.systempreferences.SystemPreferences;

/**
 * The RecordFilterHelper class contains the code which performs
 * record filtering tests for the primitive field functions.
 *
 */
public class RecordFilterHelper {
	/**
	 * Separator handed to getAllWordsRemoveSurroundingSingleQuotesIfPresent by the *_ANY
	 * startswith and endswith operands, so their word lists are written as comma plus space, for
	 * example 'ab', 'cd'.
	 */
	private static final String COMMA_SPACE=", ";

	/**
	 * Get the boolean result of a test for a field value against an operand and a parameter value.
	 * 
	 * @param parentFrame The FindDuplicatesJFrame instance passed to the rules file checks.
	 * @param field1Value The first field value to test
	 * @param field2Value The second field value to test
	 * @param operand The test operand to be tested.
	 * @param actualColumnNumberInObject The column number passed to the rules file checks.
	 * @param columnType The type of column
	 * @param columnFormat The column format
	 * @return true if the test passes, false if the test fails
	 */
	public static boolean passesTest(FindDuplicatesJFrame parentFrame,
			String field1Value,String field2Value,String operand,
			int actualColumnNumberInObject,String columnType,String columnFormat) {

		// An operand that is empty or only whitespace means no condition, so the record passes.
		// This check comes before the null check, so a null field still passes when no operand is
		// set.
		if (operand.trim().equals("")) {
			return true;
		}
				
		// A null first value fails every remaining operand, including negated ones such as "!=" or
		// NOT_SOUNDEX, so a missing value never satisfies a filter that has a real operand.
		if (field1Value == null) {
			return false;
		}
		
		// Operands are matched with exact, case-sensitive equals calls, except the CONTAINS_ANY
		// and CONTAINS_ALL families further down, which match by prefix. The first matching branch
		// returns, so the order of the chain only matters for those prefix tests.
		if (operand.equals("=")) {
			return RecordFilterFieldTests.testEquals(field1Value,field2Value);
		}else if (operand.equals("!=")) {
			// Exact complement of "=", since both use the same equality test.
			return ! RecordFilterFieldTests.testEquals(field1Value,field2Value);
		}else if (operand.equals("<")) {
			// The ordering tests receive the column type and format so the comparison can depend
			// on the kind of column, while testEquals never receives them.
			return RecordFilterFieldTests.testLessThan(field1Value,field2Value,columnType,columnFormat);
		}else if (operand.equals("<=")) {
			// "<=" is composed from two calls and passes if either the less-than test or the
			// equality test accepts the pair.
			if (RecordFilterFieldTests.testLessThan(field1Value,field2Value,columnType,columnFormat)
					|| RecordFilterFieldTests.testEquals(field1Value,field2Value)) {
				return true;
			}else{
				return false;	
			}
		}else if (operand.equals(">")) {
			// Same delegation as "<", with the direction reversed.
			return RecordFilterFieldTests.testGreaterThan(field1Value,field2Value,columnType,columnFormat);
		}else if (operand.equals(">=")) {
			// ">=" passes when either the greater-than test or the equality test accepts the pair,
			// mirroring the "<=" branch.
			if ( RecordFilterFieldTests.testGreaterThan(field1Value,field2Value,columnType,columnFormat)
					|| RecordFilterFieldTests.testEquals(field1Value,field2Value)) {
				return true;
			}else{
				return false;
			}
		}else if (operand.equals("BETWEEN")) {
			// The BETWEEN parameter holds "lower,upper" and is split at commas by the
			// BossCatStrings helper. Index [1] is read directly, so the split must yield at least
			// two fields, and any fields after the second are ignored.
			String [] lowerAndUpperValuesStringArray
			=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			
			// The bounds are not trimmed here, but the numeric, date and timestamp comparisons
			// below trim them before parsing.
			String lowerValue = lowerAndUpperValuesStringArray[0];
			String upperValue = lowerAndUpperValuesStringArray[1];
			
			// The bounds are put in ascending order so that the user may write them either way
			// round, and the ordering used depends on the column type. For example, "10,2" on a
			// WHOLE_NUMBER column is swapped to 2 and 10, but on a STRING column "10" sorts before
			// "2", so it stays as written.
			if (columnType.equals("STRING") || columnType.equals("BOOLEAN")) {

				// Plain String.compareTo ordering: case-sensitive, by character code, on the
				// untrimmed bounds.
				if (lowerValue.compareTo(upperValue) > 0) {
					String exchangeTemporary=upperValue;
					upperValue=lowerValue;
					lowerValue=exchangeTemporary;
				}
			}else if (columnType.equals("WHOLE_NUMBER") || columnType.equals("SIGNED_WHOLE_NUMBER")) {
				// The bounds are swapped only when both parse as whole numbers. Otherwise they are
				// left as given, and the later greater-than and less-than tests decide how to
				// treat them.
				if (BossCatStrings.parsesToLong(lowerValue)
				&& BossCatStrings.parsesToLong(upperValue)
				) {
					// Compares the trimmed bounds as long values, so "  5" and "5" order the same
					// way.
					if (Long.parseLong(lowerValue.trim()) > Long.parseLong(upperValue.trim())) {
						String exchangeTemporary=upperValue;
						upperValue=lowerValue;
						lowerValue=exchangeTemporary;
					}
				}
				
			}else if (columnType.equals("REAL_NUMBER") || columnType.equals("SIGNED_REAL_NUMBER")) {
				// Real-number columns follow the same rule with doubles, and the bounds are
				// trimmed before both the check and the parse.
				if (BossCatStrings.parsesToDouble(lowerValue.trim())
				&& BossCatStrings.parsesToDouble(upperValue.trim())
				) {
					if (Double.parseDouble(lowerValue.trim()) > Double.parseDouble(upperValue.trim())) {
						String exchangeTemporary=upperValue;
						upperValue=lowerValue;
						lowerValue=exchangeTemporary;
					}
				}
			}else if (columnType.equals("DATE")) {

				// Date bounds are interpreted with the column's own format string, and a bound
				// that does not parse in that format leaves the pair unswapped.
				if (BossCatDatesAndTimes.parsesToDate(lowerValue.trim(),columnFormat)
				&& BossCatDatesAndTimes.parsesToDate(upperValue.trim(),columnFormat)
				) {
					if (BossCatDatesAndTimes.toDate(lowerValue.trim(),columnFormat)
							.compareTo(BossCatDatesAndTimes.toDate(upperValue.trim(),columnFormat)) > 0) {
						String exchangeTemporary=upperValue;
						upperValue=lowerValue;
						lowerValue=exchangeTemporary;
					}//End if the lower is greater than the upper
				}//End if the bound(s) both pass
			}else if (columnType.equals("TIMESTAMP")) {

				// Timestamp bounds work like date bounds, but use the timestamp parser with the
				// same columnFormat.
				if (BossCatDatesAndTimes.parsesToTimeStamp(lowerValue.trim(),columnFormat)
				&& BossCatDatesAndTimes.parsesToTimeStamp(upperValue.trim(),columnFormat)
				) {
					if (BossCatDatesAndTimes.toTimeStamp(lowerValue.trim(),columnFormat)
							.compareTo(BossCatDatesAndTimes.toTimeStamp(upperValue.trim(),columnFormat)) > 0) {
						String exchangeTemporary=upperValue;
						upperValue=lowerValue;
						lowerValue=exchangeTemporary;
					}//End if the lower is greater than the upper
				}//End if the bound(s) both pass
			}//End if is date

			// The range is inclusive at both ends: the value must be greater than or equal to
			// lower, and then less than or equal to upper. With bounds 2 and 10 on a WHOLE_NUMBER
			// column, the value 10 fails the less-than test but passes the equality test, so it is
			// inside.
			if (RecordFilterFieldTests.testGreaterThan(field1Value,lowerValue,columnType,columnFormat)
				|| RecordFilterFieldTests.testEquals(field1Value,lowerValue)
			) {//The value may be between the bounds
				if (RecordFilterFieldTests.testLessThan(field1Value,upperValue,columnType,columnFormat)
					|| RecordFilterFieldTests.testEquals(field1Value,upperValue)
				) {//The value is between or on the bounds
					return true;
				}else{
					return false;	
				}
			}else{
				// A value below the lower bound fails at once, without checking the upper bound.
				return false;	
			}
		}else if (operand.equals("CAVERPHONE1")) {
			// Both values are encoded with the same Caverphone helper, and the test passes when
			// the two codes are equal. field2Value is used raw here, with no trimming or quote
			// removal.
			return BossCatCaverphone1.caverphone1Match(field1Value).equals(BossCatCaverphone1.caverphone1Match(field2Value));
		}else if (operand.equals("CAVERPHONE2")) {
			// Same code comparison, using the second Caverphone helper.
			return BossCatCaverphone2.caverphone2Match(field1Value).equals(BossCatCaverphone2.caverphone2Match(field2Value));
		}else if (operand.equals("NOT_CAVERPHONE1")) {
			// The negated form reuses the identical encoding and flips the result, so exactly one
			// of CAVERPHONE1 and NOT_CAVERPHONE1 is true for a given pair.
			return ! BossCatCaverphone1.caverphone1Match(field1Value).equals(BossCatCaverphone1.caverphone1Match(field2Value));
		}else if (operand.equals("NOT_CAVERPHONE2")) {
			return ! BossCatCaverphone2.caverphone2Match(field1Value).equals(BossCatCaverphone2.caverphone2Match(field2Value));
		}else if (operand.equals("DAMERAU")) {

			// Distance operands take "target,limit" in field2Value: the first field is the string
			// to measure against, and it is trimmed, while the second is the largest distance
			// allowed. field1Value is measured untrimmed, so leading or trailing spaces count
			// toward the distance.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			// A limit that does not pass parsesToZeroOrPositiveLong makes the positive form fail,
			// while NOT_DAMERAU returns true for the same input. This keeps the pair exact
			// opposites even for bad parameters.
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			// The test passes when the distance is at most the limit. For example, if the helper
			// returns 1 for the pair and the limit is "2", then 1 <= 2 and the record passes; a
			// limit of "0" accepts only a distance of 0.
			if (BossCatDamerau.getDamerauDistance(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_DAMERAU")) {

			// The negated form mirrors DAMERAU: it returns true on an invalid limit and otherwise
			// tests strictly greater than, the exact opposite of <=.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatDamerau.getDamerauDistance(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("DAMERAU_IC")) {

			// The _IC form uppercases both strings before measuring. The target is trimmed first
			// and then uppercased, while field1Value stays untrimmed.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatDamerau.getDamerauDistance(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_DAMERAU_IC")) {

			// Case-insensitive negation: it is true on an invalid limit, and otherwise true when
			// the uppercased distance exceeds the limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatDamerau.getDamerauDistance(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("DAMERAU_KB")) {

			// The _KB operands call the keyboard-proximity weighted Damerau method, but keep the
			// same "target,limit" format and the same <= comparison against a whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_DAMERAU_KB")) {

			// Opposite of DAMERAU_KB: it is true on an invalid limit and otherwise true when the
			// weighted distance is greater than the limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("DAMERAU_KB_IC")) {

			// Keyboard-weighted distance on the uppercased strings; only the target is trimmed.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_DAMERAU_KB_IC")) {

			// Negated, case-insensitive keyboard-weighted test, which answers the opposite of
			// DAMERAU_KB_IC for every input.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("DAMERAU_WBL")) {

			// The _WBL operands use the method weighted by the length of the shorter string. Its
			// result is still compared with <= against a whole-number limit, so a limit such as
			// "0.5" fails the parse check and the positive form returns false.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_DAMERAU_WBL")) {

			// Opposite of DAMERAU_WBL, with strict greater-than, and true on an invalid limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("DAMERAU_WBL_IC")) {

			// Length-weighted distance after uppercasing both sides.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_DAMERAU_WBL_IC")) {

			// Negated, case-insensitive, length-weighted test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("JACCARD_SIMILARITY")) {

			// The Jaccard call takes a third argument, the word boundary characters from
			// SystemPreferences, which is read on each evaluation, so changing the preference
			// changes later results. As with the distances, it passes when the returned value is
			// at most the whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatJaccard.getJaccardSimilarity(field1Value,allFields[0].trim(),SystemPreferences.getDefinedWordBoundaryCharacters())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_JACCARD_SIMILARITY")) {

			// Opposite of JACCARD_SIMILARITY: true on an invalid limit, and otherwise true when
			// the value exceeds the limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatJaccard.getJaccardSimilarity(field1Value,allFields[0].trim(),SystemPreferences.getDefinedWordBoundaryCharacters())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("JACCARD_SIMILARITY_IC")) {

			// Uppercases both sides before handing them and the boundary characters to the Jaccard
			// helper.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatJaccard.getJaccardSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase(),SystemPreferences.getDefinedWordBoundaryCharacters())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_JACCARD_SIMILARITY_IC")) {

			// Negated, case-insensitive Jaccard test with the same boundary characters.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatJaccard.getJaccardSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase(),SystemPreferences.getDefinedWordBoundaryCharacters())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("JARO_SIMILARITY")) {

			// The Jaro operands keep the "target,limit" form and the <= comparison against a zero
			// or positive long, like the distance operands above.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatJaro.getJaroSimilarity(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_JARO_SIMILARITY")) {

			// Opposite of JARO_SIMILARITY, with strict greater-than.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatJaro.getJaroSimilarity(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("JARO_SIMILARITY_IC")) {

			// Uppercased Jaro comparison; field1Value is not trimmed before uppercasing.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatJaro.getJaroSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_JARO_SIMILARITY_IC")) {

			// Negated, case-insensitive Jaro test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatJaro.getJaroSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("JARO_WINKLER_SIMILARITY")) {

			// Jaro-Winkler follows the same pattern: the trimmed target, a whole-number limit and
			// the <= comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatJaroWinkler.getJaroWinkler(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_JARO_WINKLER_SIMILARITY")) {

			// Opposite of JARO_WINKLER_SIMILARITY.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatJaroWinkler.getJaroWinkler(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("JARO_WINKLER_SIMILARITY_IC")) {

			// Uppercased Jaro-Winkler comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatJaroWinkler.getJaroWinkler(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_JARO_WINKLER_SIMILARITY_IC")) {

			// Negated, case-insensitive Jaro-Winkler test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatJaroWinkler.getJaroWinkler(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 
		}else if (operand.equals("LETTER_PAIR_SIMILARITY")) {

			// Letter-pair similarity differs from its neighbours. The threshold is trimmed and
			// checked as a zero or positive double, and the test passes when the score is at or
			// above it. For example, a score of 0.75 passes with "0.5" but fails with "0.8".
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveDouble(allFields[1].trim())) {
				return false;
			}
			if (BossCatLetterPairSimilarity.getLetterPairSimilarity(field1Value,allFields[0].trim())>= Double.parseDouble(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_LETTER_PAIR_SIMILARITY")) {

			// The negated form uses strict less-than, the complement of >=, and returns true when
			// the threshold does not parse.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveDouble(allFields[1].trim())) {
				return true;
			}
			if (BossCatLetterPairSimilarity.getLetterPairSimilarity(field1Value,allFields[0].trim())< Double.parseDouble(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("LETTER_PAIR_SIMILARITY_IC")) {

			// Uppercases both strings before scoring against the double threshold.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveDouble(allFields[1].trim())) {
				return false;
			}
			if (BossCatLetterPairSimilarity.getLetterPairSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())>= Double.parseDouble(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_LETTER_PAIR_SIMILARITY_IC")) {

			// Negated, case-insensitive letter-pair test: true when the uppercased score is below
			// the threshold.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveDouble(allFields[1].trim())) {
				return true;
			}
			if (BossCatLetterPairSimilarity.getLetterPairSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())< Double.parseDouble(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 
		}else if (operand.equals("LEVENSCHTEIN")) {

			// Levenschtein follows the Damerau pattern: the trimmed target, a whole-number limit,
			// a pass when the distance is <= the limit, and false on an invalid limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatLevenschtein.getLevenschteinDistance(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_LEVENSCHTEIN")) {

			// Opposite of LEVENSCHTEIN: true on an invalid limit, and otherwise true when the
			// distance exceeds the limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatLevenschtein.getLevenschteinDistance(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("LEVENSCHTEIN_IC")) {

			// Uppercases both sides before measuring.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatLevenschtein.getLevenschteinDistance(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_LEVENSCHTEIN_IC")) {

			// Negated, case-insensitive Levenschtein test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatLevenschtein.getLevenschteinDistance(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("LEVENSCHTEIN_KB")) {

			// Keyboard-proximity weighted Levenschtein method with the same limit rules.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_LEVENSCHTEIN_KB")) {

			// Opposite of LEVENSCHTEIN_KB.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("LEVENSCHTEIN_KB_IC")) {

			// Keyboard-weighted Levenschtein on the uppercased strings.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_LEVENSCHTEIN_KB_IC")) {

			// Negated, case-insensitive, keyboard-weighted test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("LEVENSCHTEIN_WBL")) {

			// Levenschtein weighted by the length of the shorter string, still compared with <=
			// against a whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_LEVENSCHTEIN_WBL")) {

			// Opposite of LEVENSCHTEIN_WBL.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("LEVENSCHTEIN_WBL_IC")) {

			// Length-weighted Levenschtein after uppercasing.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_LEVENSCHTEIN_WBL_IC")) {

			// Negated, case-insensitive, length-weighted test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("QGRAMS_DISTANCE")) {

			// Q-grams distance with the usual "target,limit" contract and the <= comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatQGramsDistance.qGramsDistance(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_QGRAMS_DISTANCE")) {

			// Opposite of QGRAMS_DISTANCE.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatQGramsDistance.qGramsDistance(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("QGRAMS_DISTANCE_IC")) {

			// Q-grams distance on the uppercased strings.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatQGramsDistance.qGramsDistance(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_QGRAMS_DISTANCE_IC")) {

			// Negated, case-insensitive q-grams test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatQGramsDistance.qGramsDistance(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("COSINE_SIMILARITY")) {

			// The cosine similarity result is compared with <= against a whole-number limit, in
			// the same way as the distance operands.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatCosineSimilarity.getCosineSimilarity(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_COSINE_SIMILARITY")) {

			// Opposite of COSINE_SIMILARITY.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatCosineSimilarity.getCosineSimilarity(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("COSINE_SIMILARITY_IC")) {

			// Uppercased cosine comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatCosineSimilarity.getCosineSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_COSINE_SIMILARITY_IC")) {

			// Negated, case-insensitive cosine test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatCosineSimilarity.getCosineSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("DICE_SIMILARITY")) {

			// Dice similarity with the same limit parsing and the <= comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatDiceSimilarity.getDiceSimilarity(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_DICE_SIMILARITY")) {

			// Opposite of DICE_SIMILARITY.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatDiceSimilarity.getDiceSimilarity(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("DICE_SIMILARITY_IC")) {

			// Uppercased Dice comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatDiceSimilarity.getDiceSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_DICE_SIMILARITY_IC")) {

			// Negated, case-insensitive Dice test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatDiceSimilarity.getDiceSimilarity(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("EUCLIDEAN_DISTANCE")) {

			// Euclidean distance between the value and the trimmed target, which passes when it is
			// at most the limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatEuclideanDistance.getEuclideanDistance(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_EUCLIDEAN_DISTANCE")) {

			// Opposite of EUCLIDEAN_DISTANCE.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatEuclideanDistance.getEuclideanDistance(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("EUCLIDEAN_DISTANCE_IC")) {

			// Uppercased Euclidean comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatEuclideanDistance.getEuclideanDistance(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_EUCLIDEAN_DISTANCE_IC")) {

			// Negated, case-insensitive Euclidean test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatEuclideanDistance.getEuclideanDistance(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("MATCHING_COEFFICIENT")) {

			// Matching coefficient compared with <= against the whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatMatchingCoefficient.getMatchingCoefficient(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_MATCHING_COEFFICIENT")) {

			// Opposite of MATCHING_COEFFICIENT.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatMatchingCoefficient.getMatchingCoefficient(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("MATCHING_COEFFICIENT_IC")) {

			// Uppercased matching-coefficient comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatMatchingCoefficient.getMatchingCoefficient(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_MATCHING_COEFFICIENT_IC")) {

			// Negated, case-insensitive matching-coefficient test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatMatchingCoefficient.getMatchingCoefficient(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("OVERLAP_COEFFICIENT")) {

			// Overlap coefficient compared with <= against the whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatOverlapCoefficient.getOverlapCoefficient(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_OVERLAP_COEFFICIENT")) {

			// Opposite of OVERLAP_COEFFICIENT.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatOverlapCoefficient.getOverlapCoefficient(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("OVERLAP_COEFFICIENT_IC")) {

			// Uppercased overlap comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatOverlapCoefficient.getOverlapCoefficient(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_OVERLAP_COEFFICIENT_IC")) {

			// Negated, case-insensitive overlap test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatOverlapCoefficient.getOverlapCoefficient(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NEEDLEMAN_WUNCH")) {

			// Needleman-Wunch score compared with <= against the whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatNeedlemanWunch.getNeedlemanWunch(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_NEEDLEMAN_WUNCH")) {

			// Opposite of NEEDLEMAN_WUNCH.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatNeedlemanWunch.getNeedlemanWunch(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NEEDLEMAN_WUNCH_IC")) {

			// Uppercased Needleman-Wunch comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatNeedlemanWunch.getNeedlemanWunch(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_NEEDLEMAN_WUNCH_IC")) {

			// Negated, case-insensitive Needleman-Wunch test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatNeedlemanWunch.getNeedlemanWunch(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("MONGE_ELKAN")) {

			// Monge-Elkan score compared with <= against the whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatMongeElkan.getMongeElkan(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_MONGE_ELKAN")) {

			// Opposite of MONGE_ELKAN.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatMongeElkan.getMongeElkan(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("MONGE_ELKAN_IC")) {

			// Uppercased Monge-Elkan comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatMongeElkan.getMongeElkan(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_MONGE_ELKAN_IC")) {

			// Negated, case-insensitive Monge-Elkan test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatMongeElkan.getMongeElkan(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("SMITH_WATERMAN")) {

			// Smith-Waterman score compared with <= against the whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatSmithWaterman.getSmithWaterman(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_SMITH_WATERMAN")) {

			// Opposite of SMITH_WATERMAN.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatSmithWaterman.getSmithWaterman(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("SMITH_WATERMAN_IC")) {

			// Uppercased Smith-Waterman comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatSmithWaterman.getSmithWaterman(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_SMITH_WATERMAN_IC")) {

			// Negated, case-insensitive Smith-Waterman test.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatSmithWaterman.getSmithWaterman(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("SMITH_WATERMAN_GOTOH")) {

			// Smith-Waterman-Gotoh score compared with <= against the whole-number limit.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(field1Value,allFields[0].trim())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_SMITH_WATERMAN_GOTOH")) {

			// Opposite of SMITH_WATERMAN_GOTOH.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(field1Value,allFields[0].trim())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("SMITH_WATERMAN_GOTOH_IC")) {

			// Uppercased Smith-Waterman-Gotoh comparison.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return false;
			}
			if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())<= Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("NOT_SMITH_WATERMAN_GOTOH_IC")) {

			// Negated, case-insensitive Smith-Waterman-Gotoh test, the last of the "target,limit"
			// operands.
			String [] allFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			if (! BossCatStrings.parsesToZeroOrPositiveLong(allFields[1])) {
				return true;
			}
			if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(field1Value.toUpperCase(),allFields[0].trim().toUpperCase())> Long.parseLong(allFields[1].trim())) {
				return true;
			}else{
				return false;
			}//End if 

		}else if (operand.equals("IS_REAL_NUMBER")) {	
			// The type tests look only at field1Value and ignore field2Value, trimming the value
			// first so that surrounding spaces do not decide the result.
			return BossCatStrings.parsesToDouble(field1Value.trim());

		}else if (operand.equals("NOT_IS_REAL_NUMBER")) {	
			return ! BossCatStrings.parsesToDouble(field1Value.trim());

		}else if (operand.equals("IS_WHOLE_NUMBER")) {	
			// Whole-number test on the trimmed value; NOT_IS_WHOLE_NUMBER below is its exact
			// negation.
			return BossCatStrings.parsesToLong(field1Value.trim());

		}else if (operand.equals("NOT_IS_WHOLE_NUMBER")) {	
			return ! BossCatStrings.parsesToLong(field1Value.trim());

		}else if (operand.equals("SOUNDEX")) {
			// The phonetic operands encode both values with the same helper and pass when the
			// codes are equal. field2Value is encoded raw, without trimming or quote removal.
			return BossCatSoundex.soundex(field1Value).equals(BossCatSoundex.soundex(field2Value));

		}else if (operand.equals("NOT_SOUNDEX")) {
			return ! BossCatSoundex.soundex(field1Value).equals(BossCatSoundex.soundex(field2Value));

		}else if (operand.equals("REVERSE_SOUNDEX")) {
			// Reverse Soundex codes compared for equality.
			return BossCatReverseSoundex.reverseSoundex(field1Value).equals(BossCatReverseSoundex.reverseSoundex(field2Value));

		}else if (operand.equals("NOT_REVERSE_SOUNDEX")) {
			return ! BossCatReverseSoundex.reverseSoundex(field1Value).equals(BossCatReverseSoundex.reverseSoundex(field2Value));

		}else if (operand.equals("REFINED_SOUNDEX")) {
			// Refined Soundex codes compared for equality.
			return BossCatRefinedSoundex.refinedSoundexMatch(field1Value).equals(BossCatRefinedSoundex.refinedSoundexMatch(field2Value));

		}else if (operand.equals("NOT_REFINED_SOUNDEX")) {
			return ! BossCatRefinedSoundex.refinedSoundexMatch(field1Value).equals(BossCatRefinedSoundex.refinedSoundexMatch(field2Value));

		}else if (operand.equals("METAPHONE")) {
			// Metaphone codes compared for equality; the negated form below flips the same
			// comparison.
			return BossCatMetaphone.metaphoneMatch(field1Value).equals(BossCatMetaphone.metaphoneMatch(field2Value));

		}else if (operand.equals("NOT_METAPHONE")) {
			return ! BossCatMetaphone.metaphoneMatch(field1Value).equals(BossCatMetaphone.metaphoneMatch(field2Value));

		}else if (operand.equals("DOUBLE_METAPHONE")) {
			// Double Metaphone results compared with equals.
			return BossCatDoubleMetaphone.doubleMetaphoneMatch(field1Value).equals(BossCatDoubleMetaphone.doubleMetaphoneMatch(field2Value));

		}else if (operand.equals("NOT_DOUBLE_METAPHONE")) {
			return ! BossCatDoubleMetaphone.doubleMetaphoneMatch(field1Value).equals(BossCatDoubleMetaphone.doubleMetaphoneMatch(field2Value));

		}else if (operand.equals("DAITCH_MOKOTOFF_SOUNDEX")) {
			// Daitch-Mokotoff Soundex results compared with equals.
			return BossCatDMSoundex.dmSoundexMatch(field1Value).equals(BossCatDMSoundex.dmSoundexMatch(field2Value));

		}else if (operand.equals("NOT_DAITCH_MOKOTOFF_SOUNDEX")) {
			return ! BossCatDMSoundex.dmSoundexMatch(field1Value).equals(BossCatDMSoundex.dmSoundexMatch(field2Value));

		}else if (operand.equals("ENDSWITH")) {
			// Case-sensitive String.endsWith after removeSurroundingSingleQuotesIfPresent is
			// applied to the parameter. For example, "report.csv" with "'.csv'" passes.
			return field1Value.endsWith(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value));

		}else if (operand.equals("ENDSWITH_IC")) {
			// Uppercases the parameter before the quote removal and compares it with the
			// uppercased value, so "REPORT.CSV" matches "'.csv'".
			return field1Value.toUpperCase().endsWith(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase()));

		}else if (operand.equals("ENDSWITH_ANY")) {
			// The parameter is split into several suffixes at COMMA_SPACE, each with its quotes
			// removed, and the value passes if the helper accepts any of them. The third argument
			// is true here and false in the _IC form.
			return BossCatEndsWith.endsWithAny(field1Value,
			BossCatStrings.getAllWordsRemoveSurroundingSingleQuotesIfPresent(
			field2Value,COMMA_SPACE),true);

		}else if (operand.equals("ENDSWITH_ANY_IC")) {
			return BossCatEndsWith.endsWithAny(field1Value,
			BossCatStrings.getAllWordsRemoveSurroundingSingleQuotesIfPresent(
			field2Value,COMMA_SPACE),false);

		}else if (operand.equals("GREATER_THAN_IC")) {
			// Lexicographic, not numeric, comparison of the uppercased strings. "b" against "'A'"
			// compares "B" with "A" and passes, but "10" against "9" fails, because '1' sorts
			// before '9'.
			if (field1Value.toUpperCase().compareTo(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase())) > 0) {	
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("GREATER_THAN_EQUAL_IC")) {
			// Same comparison, but equal strings also pass.
			if (field1Value.toUpperCase().compareTo(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase())) >= 0) {	
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("IN")) {	
			// List membership is delegated whole to RecordFilterFieldTests.testsIN, which receives
			// the raw parameter text.
			return RecordFilterFieldTests.testsIN(field1Value,field2Value);

		}else if (operand.equals("IN_IC")) {	
			// Uppercases both the value and the entire list text before the same membership test.
			return RecordFilterFieldTests.testsIN(field1Value.toUpperCase(),field2Value.toUpperCase());

		}else if (operand.equals("IS_CUBE_OF_NUMBER")) {	
			// A value that does not parse as a whole number fails the cube test; the check uses
			// the raw text, while the parse uses the trimmed text.
			if (BossCatStrings.parsesToLong(field1Value)) {
				return BossCatNumbers.isCubeOfNumber(Long.parseLong(field1Value.trim()));
			}else{
				return false;
			}

		}else if (operand.equals("IS_EVEN")) {	
			// Evenness is derived as not odd, so any whole number passes exactly one of IS_EVEN
			// and IS_ODD, and a value that is not a whole number fails both.
			if (BossCatStrings.parsesToLong(field1Value)) {
				return ! BossCatNumbers.isOdd(Long.parseLong(field1Value.trim()));
			}else{
				return false;
			}

		}else if (operand.equals("IS_MULTIPLE_OF") || operand.equals("IS_DIVISIBLE_BY")) {	
			// Both operand names share one branch. The value is first tried as a long and then as
			// a double, and the divisor comes from field2Value, trimmed and then stripped of
			// quotes. For example, 12 with "'4'" gives 12 % 4 = 0 and passes.
			if (BossCatStrings.parsesToLong(field1Value)) {
				if (Long.parseLong(field1Value.trim())
				% Long.parseLong(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.trim())) == 0) {
					return true;
				}else{
					return false;
				}
			}else if (BossCatStrings.parsesToDouble(field1Value.trim())) {
				// Double remainder: 7.5 with "2.5" leaves 0.0 and passes, while a divisor of 0
				// gives NaN, which never equals 0, so the test fails.
				if (Double.parseDouble(field1Value.trim())
				% Double.parseDouble(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.trim())) == 0) {
					return true;
				}else{
					return false;
				}
			}else{
				// A value that is not numeric at all fails.
				return false;	
			}

		}else if (operand.equals("IS_ODD")) {	
			// Odd test on the trimmed whole number; a value that is not a whole number fails.
			if (BossCatStrings.parsesToLong(field1Value)) {
				return BossCatNumbers.isOdd(Long.parseLong(field1Value.trim()));
			}else{
				return false;
			}

		}else if (operand.equals("IS_PRIME")) {	
			// The primality decision is left to BossCatNumbers; a value that is not a whole number
			// fails.
			if (BossCatStrings.parsesToLong(field1Value)) {
				return BossCatNumbers.isPrime(Long.parseLong(field1Value.trim()));
			}else{
				return false;
			}

		}else if (operand.equals("IS_SQUARE_OF_NUMBER")) {	
			// The perfect-square decision is left to BossCatNumbers; a value that is not a whole
			// number fails.
			if (BossCatStrings.parsesToLong(field1Value)) {
				return BossCatNumbers.isSquareOfNumber(Long.parseLong(field1Value.trim()));
			}else{
				return false;
			}
		}else if (operand.equals("IS_DATE_IN_FORMAT")) {	
			// Here field2Value is the date format itself, passed untrimmed and with any quotes,
			// not a date to compare with; the column's columnFormat is not used.
			if (BossCatDatesAndTimes.parsesToDate(field1Value,field2Value)) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_IS_DATE_IN_FORMAT")) {	
			// The exact opposite of IS_DATE_IN_FORMAT for the same value and format.
			if (BossCatDatesAndTimes.parsesToDate(field1Value,field2Value)) {
				return false;
			}else{
				return true;
			}

		}else if (operand.equals("IS_IN_DATA_CLASS")) {	
			// field2Value names a rules file, and the quotes around it are removed before the
			// lookup. The whole value is checked, together with the actual column number.
			String deQuotedRuleFileNameValue=BossCatRemoveCharactersFromString.
			removeLeadingAndTrailingSingleQuotes(field2Value);
			return BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
			parentFrame,field1Value,deQuotedRuleFileNameValue,actualColumnNumberInObject);

		}else if (operand.equals("NOT_IS_IN_DATA_CLASS")) {	
			// The negation of IS_IN_DATA_CLASS, with the same file and column arguments.
			String deQuotedRuleFileNameValue=BossCatRemoveCharactersFromString.
			removeLeadingAndTrailingSingleQuotes(field2Value);
			return !	BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
			parentFrame,field1Value,deQuotedRuleFileNameValue,actualColumnNumberInObject);

		}else if (operand.equals("CONTAINS_DATA_IN_DATA_CLASS")) {	
			// The whole value is checked first; in this operand, and in its NOT form, column 0 is
			// passed to every rules-file check instead of actualColumnNumberInObject.
			String deQuotedRuleFileNameValue=BossCatRemoveCharactersFromString.
			removeLeadingAndTrailingSingleQuotes(field2Value);
			if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
			parentFrame,field1Value,deQuotedRuleFileNameValue,0)) {
				return true;
			}
			// Otherwise every substring is tried. For each start index, the lengths run from the
			// longest down to 1, and the first accepted candidate ends the search. For "abc" the
			// order is "abc", "ab", "a", "bc", "b", "c", so a value of n characters up to 1024
			// long needs n(n+1)/2 checks, for example 5050 for 100 characters.
			for (int s=0;s<field1Value.length();s++) {
				//Candidate substrings are at most 1024 characters long
				int maximumLengthOfStringToTest=Math.min(1024,
				field1Value.substring(s).length());
				// lengthOfStringToTest counts down with e, so either condition ends the inner loop
				// at the same step. The e > s bound keeps each candidate at least one character
				// long.
				int lengthOfStringToTest=maximumLengthOfStringToTest;
				for (int e=s + maximumLengthOfStringToTest;lengthOfStringToTest>0 && e>s;e--,lengthOfStringToTest--) {
					String potentialObjectNameString=field1Value.substring(s,e);
					if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
					parentFrame,potentialObjectNameString,deQuotedRuleFileNameValue,0)
					) {
						return true;
					}//End if is in dictionary
				}			
			}//Next start character

			// Reached only when no candidate was accepted, including when field1Value is empty and
			// the loop never runs.
			return false;

		}else if (operand.equals("NOT_CONTAINS_DATA_IN_DATA_CLASS")) {	
			// Mirrors CONTAINS_DATA_IN_DATA_CLASS with its results inverted: any accepted
			// substring, or the whole value, makes it false.
			String deQuotedRuleFileNameValue=BossCatRemoveCharactersFromString.
			removeLeadingAndTrailingSingleQuotes(field2Value);
			if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
			parentFrame,field1Value,deQuotedRuleFileNameValue,0)) {
				return false;
			}
			for (int s=0;s<field1Value.length();s++) {
				//Candidate substrings are at most 1024 characters long
				int maximumLengthOfStringToTest=Math.min(1024,
				field1Value.substring(s).length());
				int lengthOfStringToTest=maximumLengthOfStringToTest;
				for (int e=s + maximumLengthOfStringToTest;lengthOfStringToTest>0 && e>s;e--,lengthOfStringToTest--) {
					String potentialObjectNameString=field1Value.substring(s,e);
					if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
					parentFrame,potentialObjectNameString,deQuotedRuleFileNameValue,0)
					) {
						return false;
					}//End if is in dictionary
				}			
			}//Next start character

			// True only after every candidate substring has been rejected.
			return true;

		}else if (operand.equals("LENGTH_EQUAL")) {
			// The length is the untrimmed String.length, in UTF-16 units. The parameter has its
			// quotes removed, is trimmed and is parsed as an int; a parameter that is not a number
			// throws NumberFormatException out of this method.
			if (field1Value.length() == Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}	

		}else if (operand.equals("LENGTH_GREATER_THAN")) {
			// Strictly longer than the parameter, which is parsed the same way as in LENGTH_EQUAL.
			if (field1Value.length() > Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}	

		}else if (operand.equals("LENGTH_GREATER_THAN_EQUAL")) {
			// At least as long as the parameter.
			if (field1Value.length() >= Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("LENGTH_LESS_THAN")) {
			// Strictly shorter than the parameter.
			if (field1Value.length() <Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("LENGTH_LESS_THAN_EQUAL")) {
			// At most as long as the parameter.
			if (field1Value.length() <= Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("LENGTH_RANGE")) {
			// The parameter is "lower,upper" or a single number. It is split at the first comma
			// only, so "3,5,7" leaves "5,7" as the upper bound, which parseInt rejects. A single
			// number sets both bounds, for example "5" means an exact length of 5.
			String lowerNumber=null;
			String upperNumber=null;
			//If both a lower and upper bound have been supplied
			if (field2Value.contains(",")) {
				lowerNumber=field2Value.substring(0,field2Value.indexOf(","));
				upperNumber=field2Value.substring(field2Value.indexOf(",")+1);
			}else{
				lowerNumber=field2Value;
				upperNumber=field2Value;
			}//End if at least one bound has been supplied
			// Inclusive at both ends, with bounds that are trimmed but not stripped of quotes.
			// "abcd" has a length of 4, so it passes "3,5" and fails "5".
			if (field1Value.length() >= Integer.parseInt(lowerNumber.trim())
			&& field1Value.length() <= Integer.parseInt(upperNumber.trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("TRIMMED_LENGTH_RANGE")) {
			// Same bounds rules as LENGTH_RANGE, but measured on the trimmed value, so "  ab "
			// counts as 2 characters.
			String lowerNumber=null;
			String upperNumber=null;
			//If both a lower and upper bound have been supplied
			if (field2Value.contains(",")) {
				lowerNumber=field2Value.substring(0,field2Value.indexOf(","));
				upperNumber=field2Value.substring(field2Value.indexOf(",")+1);
			}else{
				lowerNumber=field2Value;
				upperNumber=field2Value;
			}//End if at least one bound has been supplied
			if (field1Value.trim().length() >= Integer.parseInt(lowerNumber.trim())
			&& field1Value.trim().length() <= Integer.parseInt(upperNumber.trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("LESS_THAN_IC")) {
			// Lexicographic less-than on the uppercased strings, with the parameter's quotes
			// removed.
			if (field1Value.toUpperCase().compareTo(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase())) < 0) {	
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("LESS_THAN_EQUAL_IC")) {
			// Same comparison, with equal strings also passing.
			if (field1Value.toUpperCase().compareTo(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase())) <=0) {	
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("STARTSWITH")) {
			// Case-sensitive String.startsWith against the parameter with its quotes removed.
			return field1Value.startsWith(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value));

		}else if (operand.equals("STARTSWITH_IC")) {
			// Both sides are uppercased; the parameter is uppercased before its quotes are
			// removed.
			return field1Value.toUpperCase().startsWith(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase()));

		}else if (operand.equals("STARTSWITH_ANY")) {
			// Prefix list split at COMMA_SPACE, passed with true in this form and false in the _IC
			// form.
			return BossCatStartsWith.startsWithAny(field1Value,
			BossCatStrings.getAllWordsRemoveSurroundingSingleQuotesIfPresent(
			field2Value,COMMA_SPACE),true);

		}else if (operand.equals("STARTSWITH_ANY_IC")) {
			return BossCatStartsWith.startsWithAny(field1Value,
			BossCatStrings.getAllWordsRemoveSurroundingSingleQuotesIfPresent(
			field2Value,COMMA_SPACE),false);

		}else if (operand.equals("WORD_COUNT_RANGE")) {
			// The bounds come from the same first-comma split as LENGTH_RANGE. Words are counted
			// as the entries returned by getAllWords with the preference's word boundary
			// characters, so a value with four words passes "3,5".
			String lowerNumber=null;
			String upperNumber=null;
			//If both a lower and upper bound have been supplied
			if (field2Value.contains(",")) {
				lowerNumber=field2Value.substring(0,field2Value.indexOf(","));
				upperNumber=field2Value.substring(field2Value.indexOf(",")+1);
			}else{
				lowerNumber=field2Value;
				upperNumber=field2Value;
			}//End if at least one bound has been supplied
			int wordCount=BossCatStrings.getAllWords(field1Value,SystemPreferences.getDefinedWordBoundaryCharacters()).length;
			if (wordCount >= Integer.parseInt(lowerNumber.trim()) 
			&& wordCount <= Integer.parseInt(upperNumber.trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.startsWith("CONTAINS_ANY_IC")) {

			// These four families match by prefix, so each _IC test must come before its plain
			// form: "CONTAINS_ANY_IC" also starts with "CONTAINS_ANY" and would otherwise reach
			// the case-sensitive branch. Parameters are split at commas but not trimmed or
			// de-quoted, so a space after a comma becomes part of the searched text.
			String [] parameterArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			for (int i=0;i<parameterArray.length;i++) {
				if (field1Value.toUpperCase().contains(parameterArray[i].toUpperCase())) {	
					return true;
				}
			}//Next i
			return false;

		}else if (operand.startsWith("CONTAINS_ANY")) {

			// Case-sensitive String.contains; the first fragment found returns true.
			String [] parameterArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			for (int i=0;i<parameterArray.length;i++) {
				if (field1Value.contains(parameterArray[i])) {	
					return true;
				}
			}
			return false;

		}else if (operand.startsWith("CONTAINS_ALL_IC")) {

			// Every fragment must appear, ignoring case, and the first missing fragment returns
			// false.
			String [] parameterArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			for (int i=0;i<parameterArray.length;i++) {
				if (! field1Value.toUpperCase().contains(parameterArray[i].toUpperCase())) {	
					return false;
				}
			}
			return true;

		}else if (operand.startsWith("CONTAINS_ALL")) {

			// Case-sensitive form of CONTAINS_ALL_IC.
			String [] parameterArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			for (int i=0;i<parameterArray.length;i++) {
				if (! field1Value.contains(parameterArray[i])) {	
					return false;
				}
			}
			return true;

		}else if (operand.startsWith("NOT_CONTAINS_ANY_IC")) {

			// The NOT_ forms do not start with "CONTAINS_", so the branches above cannot catch
			// them, but here too the _IC test must precede its plain prefix. This operand fails as
			// soon as any fragment is found, ignoring case.
			String [] parameterArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			for (int i=0;i<parameterArray.length;i++) {
				if (field1Value.toUpperCase().contains(parameterArray[i].toUpperCase())) {	
					return false;
				}
			}
			return true;

		}else if (operand.startsWith("NOT_CONTAINS_ANY")) {

			// Case-sensitive form: true only when no fragment occurs.
			String [] parameterArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			for (int i=0;i<parameterArray.length;i++) {
				if (field1Value.contains(parameterArray[i])) {	
					return false;
				}
			}
			return true;

		}else if (operand.startsWith("NOT_CONTAINS_ALL_IC")) {

			// True as soon as any fragment is missing, ignoring case; false only when all of them
			// are present.
			String [] parameterArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			for (int i=0;i<parameterArray.length;i++) {
				if (! field1Value.toUpperCase().contains(parameterArray[i].toUpperCase())) {	
					return true;
				}
			}
			return false;

		}else if (operand.startsWith("NOT_CONTAINS_ALL")) {

			// Case-sensitive form of NOT_CONTAINS_ALL_IC.
			String [] parameterArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			for (int i=0;i<parameterArray.length;i++) {
				if (! field1Value.contains(parameterArray[i])) {	
					return true;
				}
			}
			return false;

		}else if (operand.equals("IS_LEGAL_ACCORDING_TO_RULES_FILE(FILE)")	) {

			// Behaves like IS_IN_DATA_CLASS: the quotes are removed from the file name, and the
			// whole value is checked with the actual column number.
			String deQuotedRuleFileNameValue=BossCatRemoveCharactersFromString.
			removeLeadingAndTrailingSingleQuotes(field2Value);
			return BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
			parentFrame,field1Value,deQuotedRuleFileNameValue,actualColumnNumberInObject);


		}else if (operand.equals("CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE(FILE)")) {

			// Like CONTAINS_DATA_IN_DATA_CLASS, except that actualColumnNumberInObject is passed
			// to every check. If the whole value is accepted, the else branch returns true without
			// scanning.
			String deQuotedRuleFileNameValue=BossCatRemoveCharactersFromString.
			removeLeadingAndTrailingSingleQuotes(field2Value);
			if  (!
			(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
			parentFrame,field1Value,deQuotedRuleFileNameValue,actualColumnNumberInObject))
			) {
				//Loop through field1Value field contents to determine if this contains an object of the required class
				for (int s=0;s<field1Value.length();s++) {
					//Candidate substrings are at most 1024 characters long
					int maximumLengthOfStringToTest=Math.min(1024,
					field1Value.substring(s).length());
					// Same longest-first substring scan as above, limited to 1024 characters per
					// candidate.
					int lengthOfStringToTest=maximumLengthOfStringToTest;
					for (int e=s + maximumLengthOfStringToTest;lengthOfStringToTest>0 && e>s;e--,lengthOfStringToTest--) {
						String potentialObjectNameString=field1Value.substring(s,e);
						if (
						BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
						parentFrame,potentialObjectNameString,deQuotedRuleFileNameValue,
						actualColumnNumberInObject)
						) {	
							return true;	
						}//End if is in dictionary
					}			
				}//Next start character

				// false here means that neither the whole value nor any substring was accepted.
				return false;}else{//End not in dictionary	      		         
					return true;
				}//End if in dictionary

		}else if (operand.equals("NOT_CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE(FILE)")) {

			// Negation of CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE(FILE): the whole value,
			// or any accepted substring, gives false.
			String deQuotedRuleFileNameValue=BossCatRemoveCharactersFromString.
			removeLeadingAndTrailingSingleQuotes(field2Value);
			if  (!
			(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
			parentFrame,field1Value,deQuotedRuleFileNameValue,actualColumnNumberInObject))
			) {
				//Loop through field1Value field contents to determine if this contains an object of the required class
				for (int s=0;s<field1Value.length();s++) {
					//Candidate substrings are at most 1024 characters long
					int maximumLengthOfStringToTest=Math.min(1024,
					field1Value.substring(s).length());
					int lengthOfStringToTest=maximumLengthOfStringToTest;
					for (int e=s + maximumLengthOfStringToTest;lengthOfStringToTest>0 && e>s;e--,lengthOfStringToTest--) {
						String potentialObjectNameString=field1Value.substring(s,e);
						if
						(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
						parentFrame,potentialObjectNameString,deQuotedRuleFileNameValue,
						actualColumnNumberInObject)
						) {	
							return false;	
						}//End if is in dictionary
					}			
				}//Next start character

				// true only after the whole value and every substring were rejected; the else part
				// handles a whole value that was accepted.
				return true;}else{//End not in dictionary	      		         
					return false;
				}//End if in dictionary




		}else if (operand.equals("NOT_BETWEEN")) {

			// Parses and orders its bounds exactly as BETWEEN does, so the same two-field
			// parameter is required.
			String [] lowerAndUpperValuesStringArray=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(field2Value,',');
			String lowerValue = lowerAndUpperValuesStringArray[0];
			String upperValue = lowerAndUpperValuesStringArray[1];

			// Same type-dependent swap as in BETWEEN, so "10,2" and "2,10" give the same result on
			// number columns.
			if (columnType.equals("STRING") || columnType.equals("BOOLEAN")) {

				if (lowerValue.compareTo(upperValue) > 0) {
					String exchangeTemporary=upperValue;
					upperValue=lowerValue;
					lowerValue=exchangeTemporary;
				}
			}else if (columnType.equals("WHOLE_NUMBER") || columnType.equals("SIGNED_WHOLE_NUMBER")) {
				if (BossCatStrings.parsesToLong(lowerValue)
				&& BossCatStrings.parsesToLong(upperValue)
				) {
					if (Long.parseLong(lowerValue.trim()) > Long.parseLong(upperValue.trim())) {
						String exchangeTemporary=upperValue;
						upperValue=lowerValue;
						lowerValue=exchangeTemporary;
					}
				}

			}else if (columnType.equals("REAL_NUMBER") || columnType.equals("SIGNED_REAL_NUMBER")) {
				if (BossCatStrings.parsesToDouble(lowerValue.trim())
				&& BossCatStrings.parsesToDouble(upperValue.trim())
				) {
					if (Double.parseDouble(lowerValue.trim()) > Double.parseDouble(upperValue.trim())) {
						String exchangeTemporary=upperValue;
						upperValue=lowerValue;
						lowerValue=exchangeTemporary;
					}
				}
			}else if (columnType.equals("DATE")) {

				if (BossCatDatesAndTimes.parsesToDate(lowerValue.trim(),columnFormat)
				&& BossCatDatesAndTimes.parsesToDate(upperValue.trim(),columnFormat)
				) {
					if (BossCatDatesAndTimes.toDate(lowerValue.trim(),columnFormat)
							.compareTo(BossCatDatesAndTimes.toDate(upperValue.trim(),columnFormat)) > 0) {
						String exchangeTemporary=upperValue;
						upperValue=lowerValue;
						lowerValue=exchangeTemporary;
					}//End if the lower is greater than the upper
				}//End if the bound(s) both pass
			}else if (columnType.equals("TIMESTAMP")) {

				if (BossCatDatesAndTimes.parsesToTimeStamp(lowerValue.trim(),columnFormat)
				&& BossCatDatesAndTimes.parsesToTimeStamp(upperValue.trim(),columnFormat)
				) {
					if (BossCatDatesAndTimes.toTimeStamp(lowerValue.trim(),columnFormat)
							.compareTo(BossCatDatesAndTimes.toTimeStamp(upperValue.trim(),columnFormat)) > 0) {
						String exchangeTemporary=upperValue;
						upperValue=lowerValue;
						lowerValue=exchangeTemporary;
					}//End if the lower is greater than the upper
				}//End if the bound(s) both pass
			}//End if is date

			// The inclusive range test with its results inverted. With bounds 2 and 10 on a
			// WHOLE_NUMBER column, 10 and 2 fail, while 1 and 11 pass.
			if (RecordFilterFieldTests.testGreaterThan(field1Value,lowerValue,columnType,columnFormat)
				|| RecordFilterFieldTests.testEquals(field1Value,lowerValue)
				) {//The value may be between the bounds
				if (RecordFilterFieldTests.testLessThan(field1Value,upperValue,columnType,columnFormat)
					|| RecordFilterFieldTests.testEquals(field1Value,upperValue)
					) {//The value is between or on the bounds
					return false;
				}else{
					return true;	
				}
			}else{
				return true;	
			}

		}else if (operand.equals("NOT_ENDSWITH")) {
			// Negation of ENDSWITH with the same quote removal.
			return ! field1Value.endsWith(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value));

		}else if (operand.equals("NOT_ENDSWITH_IC")) {
			// Negation of ENDSWITH_IC.
			return ! field1Value.toUpperCase().endsWith(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase()));

		}else if (operand.equals("NOT_ENDSWITH_ANY")) {
			// True only when the helper rejects every suffix in the list.
			return ! BossCatEndsWith.endsWithAny(field1Value,
			BossCatStrings.getAllWordsRemoveSurroundingSingleQuotesIfPresent(
			field2Value,COMMA_SPACE),true);

		}else if (operand.equals("NOT_ENDSWITH_ANY_IC")) {
			// Negation of ENDSWITH_ANY_IC, with false passed to the helper as in the positive
			// form.
			return ! BossCatEndsWith.endsWithAny(field1Value,
			BossCatStrings.getAllWordsRemoveSurroundingSingleQuotesIfPresent(
			field2Value,COMMA_SPACE),false);

		}else if (operand.equals("NOT_GREATER_THAN_IC")) {
			// Written directly as <= 0, the complement of GREATER_THAN_IC.
			if (field1Value.toUpperCase().compareTo(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase())) <= 0) {	
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_GREATER_THAN_EQUAL_IC")) {
			// Written as < 0, the complement of GREATER_THAN_EQUAL_IC.
			if (field1Value.toUpperCase().compareTo(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase())) < 0) {	
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_IN")) {	
			// Negation of IN on the same raw list text.
			return ! RecordFilterFieldTests.testsIN(field1Value,field2Value);

		}else if (operand.equals("NOT_IN_IC")) {	
			// Negation of IN_IC, with both sides uppercased.
			return ! RecordFilterFieldTests.testsIN(field1Value.toUpperCase(),field2Value.toUpperCase());



		}else if (operand.equals("NOT_IS_CUBE_OF_NUMBER")) {	
			// In the negated numeric tests, a value that is not a whole number passes, so each
			// NOT_ form is the exact complement of its positive form.
			if (BossCatStrings.parsesToLong(field1Value)) {
				return ! BossCatNumbers.isCubeOfNumber(Long.parseLong(field1Value.trim()));
			}else{
				return true;
			}

		}else if (operand.equals("NOT_IS_MULTIPLE_OF") || operand.equals("NOT_IS_DIVISIBLE_BY")) {	
			// Same long-then-double remainder logic as IS_MULTIPLE_OF with the results inverted,
			// and the same exceptions for a zero or non-numeric whole divisor in the long branch.
			if (BossCatStrings.parsesToLong(field1Value)) {
				if (Long.parseLong(field1Value.trim())
				% Long.parseLong(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.trim())) == 0) {
					return false;
				}else{
					return true;
				}
			}else if (BossCatStrings.parsesToDouble(field1Value.trim())) {
				if (Double.parseDouble(field1Value.trim())
				% Double.parseDouble(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.trim())) == 0) {
					return false;
				}else{
					return true;
				}
			}else{
				// A non-numeric value passes, as the complement of the positive form's false.
				return true;	
			}

		}else if (operand.equals("NOT_IS_PRIME")) {	
			// Negation of IS_PRIME; a value that is not a whole number passes.
			if (BossCatStrings.parsesToLong(field1Value)) {
				return ! BossCatNumbers.isPrime(Long.parseLong(field1Value.trim()));
			}else{
				return true;
			}

		}else if (operand.equals("NOT_IS_SQUARE_OF_NUMBER")) {	
			// Negation of IS_SQUARE_OF_NUMBER; a value that is not a whole number passes.
			if (BossCatStrings.parsesToLong(field1Value)) {
				return ! BossCatNumbers.isSquareOfNumber(Long.parseLong(field1Value.trim()));
			}else{
				return true;
			}
		}else if (operand.equals("NOT_LENGTH_EQUAL")) {
			// Uses the same quote-stripped, trimmed int parameter as LENGTH_EQUAL.
			if (field1Value.length() != Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}	

		}else if (operand.equals("NOT_LENGTH_GREATER_THAN")) {
			// Written as <=, the complement of LENGTH_GREATER_THAN.
			if (field1Value.length() <= Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}	

		}else if (operand.equals("NOT_LENGTH_GREATER_THAN_EQUAL")) {
			// Written as <, the complement of LENGTH_GREATER_THAN_EQUAL.
			if (field1Value.length() < Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_LENGTH_LESS_THAN")) {
			// Written as >=, the complement of LENGTH_LESS_THAN.
			if (field1Value.length() >=Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_LENGTH_LESS_THAN_EQUAL")) {
			// Written as >, the complement of LENGTH_LESS_THAN_EQUAL.
			if (field1Value.length() >Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value).trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_LENGTH_RANGE")) {
			// Same first-comma split as LENGTH_RANGE, but each bound also has its quotes removed
			// before parsing.
			String lowerNumber=null;
			String upperNumber=null;
			//If both a lower and upper bound have been supplied
			if (field2Value.contains(",")) {
				lowerNumber=field2Value.substring(0,field2Value.indexOf(","));
				upperNumber=field2Value.substring(field2Value.indexOf(",")+1);
			}else{
				lowerNumber=field2Value;
				upperNumber=field2Value;
			}//End if at least one bound has been supplied
			// Passes when the length lies outside the inclusive range: with "3,5", a length of 6
			// passes and a length of 5 fails.
			if (field1Value.length() < Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(lowerNumber).trim())
			|| field1Value.length() > Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(upperNumber).trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_TRIMMED_LENGTH_RANGE")) {
			// Measures the trimmed length against the quote-stripped bounds.
			String lowerNumber=null;
			String upperNumber=null;
			//If both a lower and upper bound have been supplied
			if (field2Value.contains(",")) {
				lowerNumber=field2Value.substring(0,field2Value.indexOf(","));
				upperNumber=field2Value.substring(field2Value.indexOf(",")+1);
			}else{
				lowerNumber=field2Value;
				upperNumber=field2Value;
			}//End if at least one bound has been supplied
			if (field1Value.trim().length() < Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(lowerNumber).trim())
			|| field1Value.trim().length() > Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(upperNumber).trim())) {
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_LESS_THAN_IC")) {
			// Written as >= 0, the complement of LESS_THAN_IC.
			if (field1Value.toUpperCase().compareTo(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase())) >= 0) {	
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_LESS_THAN_EQUAL_IC")) {
			// Written as > 0, the complement of LESS_THAN_EQUAL_IC.
			if (field1Value.toUpperCase().compareTo(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase())) > 0) {	
				return true;
			}else{
				return false;
			}

		}else if (operand.equals("NOT_STARTSWITH")) {
			// Negation of STARTSWITH.
			return ! field1Value.startsWith(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value));

		}else if (operand.equals("NOT_STARTSWITH_IC")) {
			// Negation of STARTSWITH_IC.
			return ! field1Value.toUpperCase().startsWith(BossCatStrings.removeSurroundingSingleQuotesIfPresent(field2Value.toUpperCase()));

		}else if (operand.equals("NOT_STARTSWITH_ANY")) {
			// True only when no prefix in the comma-space list matches.
			return ! BossCatStartsWith.startsWithAny(field1Value,
			BossCatStrings.getAllWordsRemoveSurroundingSingleQuotesIfPresent(
			field2Value,COMMA_SPACE),true);

		}else if (operand.equals("NOT_STARTSWITH_ANY_IC")) {
			// Negation of STARTSWITH_ANY_IC, with false passed to the helper.
			return ! BossCatStartsWith.startsWithAny(field1Value,
			BossCatStrings.getAllWordsRemoveSurroundingSingleQuotesIfPresent(
			field2Value,COMMA_SPACE),false);

		}else if (operand.equals("NOT_WORD_COUNT_RANGE")) {
			// Same bounds split as WORD_COUNT_RANGE, with the quotes removed from each bound.
			String lowerNumber=null;
			String upperNumber=null;
			//If both a lower and upper bound have been supplied
			if (field2Value.contains(",")) {
				lowerNumber=field2Value.substring(0,field2Value.indexOf(","));
				upperNumber=field2Value.substring(field2Value.indexOf(",")+1);
			}else{
				lowerNumber=field2Value;
				upperNumber=field2Value;
			}//End if at least one bound has been supplied
			int wordCount=BossCatStrings.
			getAllWords(field1Value,SystemPreferences.getDefinedWordBoundaryCharacters()).length;
			// Passes when the word count lies outside the inclusive range, so with "3,5" a count
			// of 2 or 6 passes.
			if (wordCount < Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(lowerNumber).trim())
			|| wordCount > Integer.parseInt(BossCatStrings.removeSurroundingSingleQuotesIfPresent(upperNumber).trim())) {
				return true;
			}else{
				return false;
			}

		}else{
			// Any operand that is not blank and matches no branch is reported on standard error,
			// and the record fails instead of passing.
			System.err.println("Error : Don't recognise function operand '"+operand + "'");
			return false;
		}
	}



}
