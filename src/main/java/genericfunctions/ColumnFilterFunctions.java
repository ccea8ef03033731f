/*
 * Decides whether one record passes a set of per-column filters. Each column has an operator label
 * and a filter value, held in arrays that line up by index with the record's fields.
 * isRecordPassesFilter walks the columns in order and picks the branch whose label equals the
 * trimmed operator text. It returns false at the first column whose test fails, so the columns
 * combine as a logical AND. Most branches hand off to the private helpers lower in the class or to
 * the imported string-metric, phonetic, number and rules-file classes. isGreaterThan, isLessThan
 * and isEquals form the comparison core that the ordering, range and between operators build on,
 * and no state is kept between calls.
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
import com.cydario.bosscat.BossCatNysiis;
import com.cydario.bosscat.BossCatOverlapCoefficient;
import com.cydario.bosscat.BossCatQGramsDistance;
import com.cydario.bosscat.BossCatRefinedSoundex;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatReverseSoundex;
import com.cydario.bosscat.BossCatSmithWaterman;
import com.cydario.bosscat.BossCatSmithWatermanGotoh;
import com.cydario.bosscat.BossCatSoundex;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatStringsLegalRuleFileMethods;
import com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.systempreferences.SystemPreferences;

/**
 * Holds only static methods and no fields, so callers use it without an instance and calls share
 * nothing.
 */
public class ColumnFilterFunctions {
	
	/**
	 * Returns true when every column with a non-blank operator accepts its field, and false as
	 * soon as one column rejects. The loop runs over allFields.length, so filterOperands and
	 * filterValues need at least that many entries. parentFrame is passed on only to the
	 * rules-file checks. An operator text that equals none of the labels below adds no condition,
	 * so a label with different spelling or spacing inside it lets the column pass. Field and
	 * filter values are used as given, without trimming, except where a branch trims them itself.
	 */
	public static boolean isRecordPassesFilter(FindDuplicatesJFrame parentFrame, String[] allFields,  String[] filterOperands, String[] filterValues){
		
		// Never reassigned below, so reaching the end of the loop returns true.
		boolean found = true;
		
		// Label targeted by continue columns in the data-class branches, which must leave two
		// nested substring loops and move straight on to the next column.
		columns:
		for (int i = 0; i < allFields.length; i++) {

			// The filter value and the field share index i, so column i of the record is only
			// tested against filter i.
			String filterValue = filterValues[i];
			String value = allFields[i];
			
			// A blank or whitespace-only operator means the column takes part in no test. The
			// operator is trimmed again in every comparison below, so spaces around the label text
			// do not matter.
			if (!filterOperands[i].trim().equals("")) {
				// Exact, case-sensitive text equality through isEquals, with no trimming. "10" and
				// "10.0" differ here, even though the ordering helpers treat them as numerically
				// equal.
				if (filterOperands[i].trim().equals("="))  {
					if (!isEquals(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("!=")) {
					// Negation of the equality test: any difference in case, spacing or spelling
					// lets the field pass.
					if (isEquals(value, filterValue)) {
						return false;
					}
				}		
				else if (filterOperands[i].trim().equals("<")) {
					// Uses the tiered ordering of isLessThan: whole numbers first, then decimals,
					// then dates, then plain text.
					if (!isLessThan(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("<=")) {
					// Built from two helpers because there is no single less-or-equal helper. With
					// field "5" and filter "5", isLessThan is false but isEquals is true, so the
					// field passes. With field "5.0" and filter "5", both are false and the field
					// is rejected, because the equal half compares text.
					if (!isLessThan(value, filterValue) && !isEquals(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals(">")) {
					// Mirror of the less-than branch through isGreaterThan, so the same number,
					// date and text tiers apply.
					if (!isGreaterThan(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals(">=")) {
					// Same two-part test as the less-or-equal branch: passing needs strict order
					// or identical text.
					if (!isGreaterThan(value, filterValue) && !isEquals(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Multiple Of")) {
					// isMultipleOf works on untrimmed text and returns false for non-numeric
					// input. A non-numeric field therefore fails here and passes under Not
					// Multiple Of.
					if (!isMultipleOf(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Multiple Of")) {
					if (isMultipleOf(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Starts With")) {
					// Case-sensitive prefix check on untrimmed text. An empty filter value is a
					// prefix of every field, so it passes all records.
					if (!isStartsWith(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Starts With")) {
					// A field equal to the filter value also starts with it, so identical text is
					// rejected here.
					if (isStartsWith(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Starts With Any")) {
					// The filter value is a comma-separated list, and the field passes when it
					// starts with any listed part.
					if (!isStartsWithAny(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Starts With Any")) {
					if (isStartsWithAny(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("EndsWith")) {
					// The label here is written "EndsWith" with no space, and the operator text
					// must match that form exactly to reach this branch.
					if (!isEndsWith(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not EndsWith")) {
					// An empty filter value is a suffix of every field, so this branch then
					// rejects every record.
					if (isEndsWith(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Ends With Any")) {
					// Comma-separated suffix list, read the same way as Starts With Any.
					if (!isEndsWithAny(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Ends With Any")) {
					if (isEndsWithAny(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Contains")) {
					// Substring test through indexOf. Case matters and the filter is not trimmed,
					// so a filter " x" needs the leading space to appear in the field.
					if (!isContains(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Contains")) {
					if (isContains(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Contains Any")) {
					// Passes as soon as any comma-separated part occurs somewhere in the field.
					if (!isContainsAny(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Contains Any")) {
					if (isContainsAny(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Like Regular Expression")) {
					// The filter value is used as a Java regular expression that must match the
					// whole field, not just part of it.
					if (!likeRegExp(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Like Regular Expression")) {
					// A field the pattern fully matches is rejected. A field that only contains a
					// match somewhere inside still passes.
					if (likeRegExp(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("In")) {
					// Membership in a comma list, with both sides trimmed before the exact
					// comparison.
					if (!in(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not In")) {
					if (in(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Between (Inclusive)")) {
					// The filter value holds "lower,upper", and a field equal to either bound
					// counts as inside.
					if (!betweenInclusive(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Between (Inclusive)")) {
					if (betweenInclusive(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Between (Exclusive)")) {
					// Same "lower,upper" filter, but a field equal to either bound fails.
					if (!betweenExclusive(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Between (Exclusive)")) {
					if (betweenExclusive(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("In Range")) {
					// inRange applies the same inclusive test as Between (Inclusive) to the first
					// two comma fields.
					if (!inRange(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not In Range")) {
					if (inRange(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("In Ranges")) {
					// Accepts a list that mixes ranges and single values, such as "1-10,15".
					// inRanges explains how each entry is read.
					if (!inRanges(value, filterValue)) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not In Ranges")) {
					if (inRanges(value, filterValue)) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Sounds Like (Soundex)")) {
					// Phonetic match. Both strings go through the same encoder, and the field
					// passes only when the two codes are equal, so spellings that encode alike
					// pass.
					if (!BossCatSoundex.soundex(value).equals(BossCatSoundex.soundex(filterValue))) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Not Sounds Like (Soundex)")) {
					// Negated form: a field whose code equals the filter's code is rejected, and
					// all other fields pass.
					if (BossCatSoundex.soundex(value).equals(BossCatSoundex.soundex(filterValue))) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Sounds Like (NYSIIS Soundex)")) {
					// Same code-equality test as the Soundex pair, using the BossCatNysiis encoder
					// on both sides.
					if (!BossCatNysiis.nysiis(value).equals(BossCatNysiis.nysiis(filterValue))) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Not Sounds Like (NYSIIS Soundex)")) {
					if (BossCatNysiis.nysiis(value).equals(BossCatNysiis.nysiis(filterValue))) {
						return false;
					}
				}
				
				
				else if (filterOperands[i].trim().equals("Sounds Like (DM Soundex)")) {
					// Same pattern with the dmSoundex encoder. The results are compared with
					// equals, so what counts as a match depends on the value that method returns.
					if (!BossCatDMSoundex.dmSoundex(value).equals(BossCatDMSoundex.dmSoundex(filterValue))) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Sounds Like (DM Soundex)")) {
					if (BossCatDMSoundex.dmSoundex(value).equals(BossCatDMSoundex.dmSoundex(filterValue))) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Sounds Like (Refined Soundex)")) {
					// Code-equality test with the refinedSoundex encoder.
					if (!BossCatRefinedSoundex.refinedSoundex(value).equals(BossCatRefinedSoundex.refinedSoundex(filterValue))) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Sounds Like (Refined Soundex)")) {
					if (BossCatRefinedSoundex.refinedSoundex(value).equals(BossCatRefinedSoundex.refinedSoundex(filterValue))) {
						return false;
					}
				}
				
				
				else if (filterOperands[i].trim().equals("Sounds Like (Reverse Soundex)")) {
					// Code-equality test with the reverseSoundex encoder.
					if (!BossCatReverseSoundex.reverseSoundex(value).equals(BossCatReverseSoundex.reverseSoundex(filterValue))) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Sounds Like (Reverse Soundex)")) {
					if (BossCatReverseSoundex.reverseSoundex(value).equals(BossCatReverseSoundex.reverseSoundex(filterValue))) {
						return false;
					}
				}
				
				
				else if (filterOperands[i].trim().equals("Sounds Like (Caverphone1)")) {
					// Code-equality test with the caverphone1 encoder.
					if (!BossCatCaverphone1.caverphone1(value).equals(BossCatCaverphone1.caverphone1(filterValue))) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Sounds Like (Caverphone1)")) {
					if (BossCatCaverphone1.caverphone1(value).equals(BossCatCaverphone1.caverphone1(filterValue))) {
						return false;
					}
				}
				
				
				else if (filterOperands[i].trim().equals("Sounds Like (Caverphone2)")) {
					// Code-equality test with the caverphone2 encoder.
					if (!BossCatCaverphone2.caverphone2(value).equals(BossCatCaverphone2.caverphone2(filterValue))) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Sounds Like (Caverphone2)")) {
					if (BossCatCaverphone2.caverphone2(value).equals(BossCatCaverphone2.caverphone2(filterValue))) {
						return false;
					}
				}
				
				
				else if (filterOperands[i].trim().equals("Sounds Like (Double Metaphone)")) {
					// Code-equality test with the doubleMetaphone encoder, compared with equals on
					// its results.
					if (!BossCatDoubleMetaphone.doubleMetaphone(value).equals(BossCatDoubleMetaphone.doubleMetaphone(filterValue))) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Sounds Like (Double Metaphone)")) {
					if (BossCatDoubleMetaphone.doubleMetaphone(value).equals(BossCatDoubleMetaphone.doubleMetaphone(filterValue))) {
						return false;
					}
				}
				
				
				else if (filterOperands[i].trim().equals("Sounds Like (Metaphone)")) {
					// Code-equality test with the metaphone encoder. The metaphone pair is the
					// last of the phonetic operators.
					if (!BossCatMetaphone.metaphone(value).equals(BossCatMetaphone.metaphone(filterValue))) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Sounds Like (Metaphone)")) {
					if (BossCatMetaphone.metaphone(value).equals(BossCatMetaphone.metaphone(filterValue))) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 1 Or Less From Filter Value")) {
					// Rejects when the edit distance between field and filter is greater than the
					// limit, so distances up to and including it pass. "Smith" against "Smyth"
					// needs one substitution, giving distance 1, so it passes here.
					if (BossCatDamerau.getDamerauDistance(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 2 Or Less From Filter Value")) {
					// Limit 2: "Johnson" against "Jonsen" needs one deletion and one substitution,
					// so it passes here but fails at limit 1.
					if (BossCatDamerau.getDamerauDistance(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 3 Or Less From Filter Value")) {
					// Limit 3. The field and filter are compared with case intact, so each letter
					// that differs only by case adds to the distance.
					if (BossCatDamerau.getDamerauDistance(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 4 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistance(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 5 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistance(value, filterValue) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 1 Or Less From Filter Value, Regardless Of Case")) {
					// Both strings are upper-cased first, so case differences add no distance.
					// "smith" against "SMITH" passes at limit 1, while the case-sensitive branch
					// counts five substitutions. toUpperCase uses the default locale.
					if (BossCatDamerau.getDamerauDistance(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 2 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistance(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 3 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistance(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 4 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistance(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau Edit Distance of 5 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistance(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}

				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 1 Or Less From Filter Value")) {
					// Same reject-when-greater rule, scored by
					// getDamerauDistanceWeightByKeyBoardKeyProximity instead of the plain
					// distance. The limit is compared with that method's raw result, with no
					// scaling in this class.
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 2 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 3 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 4 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 5 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 1 Or Less From Filter Value, Regardless Of Case")) {
					// Upper-cases both strings before the weighted scoring, as in the other
					// Regardless Of Case forms.
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 2 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 3 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 4 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau KB Edit Distance of 5 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}

				
				
				
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 1 Or Less From Filter Value")) {
					// Scored by getDamerauDistanceWeightByLengthOfShortestString, with the same
					// rule: a result above the limit rejects the record.
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 2 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 3 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 4 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 5 Or Less From Filter Value")) {
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value, filterValue) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 1 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded form of the length-weighted score. Both strings are upper-cased
					// before the call.
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 2 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 3 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 4 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Damerau WBL Edit Distance of 5 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				
				
				
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 1 Or Less From Filter Value")) {
					// The Levenschtein operators repeat the Damerau layout with
					// getLevenschteinDistance: plain, keyboard-weighted and length-weighted
					// scores, each with limits 1 to 5 and a case-folded form.
					if (BossCatLevenschtein.getLevenschteinDistance(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 2 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistance(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 3 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistance(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 4 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistance(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 5 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistance(value, filterValue) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 1 Or Less From Filter Value, Regardless Of Case")) {
					// Upper-cases both sides, so "ABC" and "abc" are at distance 0 here.
					if (BossCatLevenschtein.getLevenschteinDistance(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 2 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistance(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 3 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistance(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 4 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistance(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein Edit Distance of 5 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistance(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				
				
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 1 Or Less From Filter Value")) {
					// getLevenschteinDistanceWeightByKeyBoardKeyProximity supplies the score, and
					// the limit applies to its raw value.
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 2 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 3 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 4 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 5 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value, filterValue) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 1 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 2 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 3 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 4 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein KB Edit Distance of 5 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 1 Or Less From Filter Value")) {
					// getLevenschteinDistanceWeightByLengthOfShortestString supplies the score,
					// and a result above the limit rejects the record.
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 2 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 3 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 4 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 5 Or Less From Filter Value")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value, filterValue) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 1 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded length-weighted form: both strings are upper-cased before
					// scoring.
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 2 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 3 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 4 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Levenschtein WBL Edit Distance of 5 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}	
				else if (filterOperands[i].trim().equals("QGrams Distance Edit Distance of 10 Or Less From Filter Value")) {
					// The metric operators through the Smith Waterman Gotoh block share one shape.
					// Each calls the scoring method and rejects the record when the result is
					// greater than the limit in the comparison. The Regardless Of Case forms
					// upper-case both strings first.
					if (BossCatQGramsDistance.qGramsDistance(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance Edit Distance of 20 Or Less From Filter Value")) {
					if (BossCatQGramsDistance.qGramsDistance(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance Edit Distance of 30 Or Less From Filter Value")) {
					if (BossCatQGramsDistance.qGramsDistance(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance Edit Distance of 40 Or Less From Filter Value")) {
					if (BossCatQGramsDistance.qGramsDistance(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance Edit Distance of 50 Or Less From Filter Value")) {
					if (BossCatQGramsDistance.qGramsDistance(value, filterValue) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded qGramsDistance. The upper-casing happens here, not inside the
					// scoring call.
					if (BossCatQGramsDistance.qGramsDistance(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatQGramsDistance.qGramsDistance(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatQGramsDistance.qGramsDistance(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatQGramsDistance.qGramsDistance(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("QGrams Distance of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatQGramsDistance.qGramsDistance(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Letter Pair Similarity Distance of 1 Or Less From Filter Value")) {
					// getLetterPairSimilarity result compared with the limit. The letter-pair
					// operators have no case-folded forms.
					if (BossCatLetterPairSimilarity.getLetterPairSimilarity(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Letter Pair Similarity Distance of 2 Or Less From Filter Value")) {
					if (BossCatLetterPairSimilarity.getLetterPairSimilarity(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Letter Pair Similarity Distance of 3 Or Less From Filter Value")) {
					if (BossCatLetterPairSimilarity.getLetterPairSimilarity(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Letter Pair Similarity Distance of 4 Or Less From Filter Value")) {
					if (BossCatLetterPairSimilarity.getLetterPairSimilarity(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Letter Pair Similarity Distance of 5 Or Less From Filter Value")) {
					if (BossCatLetterPairSimilarity.getLetterPairSimilarity(value, filterValue) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Cosine Similarity of 10 Or Less From Filter Value")) {
					// getCosineSimilarity result compared directly with the limit in this branch.
					if (BossCatCosineSimilarity.getCosineSimilarity(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Cosine Similarity of 20 Or Less From Filter Value")) {
					if (BossCatCosineSimilarity.getCosineSimilarity(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Cosine Similarity of 30 Or Less From Filter Value")) {
					if (BossCatCosineSimilarity.getCosineSimilarity(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Cosine Similarity of 40 Or Less From Filter Value")) {
					if (BossCatCosineSimilarity.getCosineSimilarity(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Cosine Similarity of 50 Or Less From Filter Value")) {
					if (BossCatCosineSimilarity.getCosineSimilarity(value, filterValue) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Cosine Similarity of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded cosine form: both strings are upper-cased before scoring.
					if (BossCatCosineSimilarity.getCosineSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Cosine Similarity of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatCosineSimilarity.getCosineSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Cosine Similarity of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatCosineSimilarity.getCosineSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Cosine Similarity of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatCosineSimilarity.getCosineSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Cosine Similarity of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatCosineSimilarity.getCosineSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Dice Similarity of 10 Or Less From Filter Value")) {
					// getDiceSimilarity result, rejected when above the limit.
					if (BossCatDiceSimilarity.getDiceSimilarity(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Dice Similarity of 20 Or Less From Filter Value")) {
					if (BossCatDiceSimilarity.getDiceSimilarity(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Dice Similarity of 30 Or Less From Filter Value")) {
					if (BossCatDiceSimilarity.getDiceSimilarity(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Dice Similarity of 40 Or Less From Filter Value")) {
					if (BossCatDiceSimilarity.getDiceSimilarity(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Dice Similarity of 50 Or Less From Filter Value")) {
					if (BossCatDiceSimilarity.getDiceSimilarity(value, filterValue) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Dice Similarity of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Dice form.
					if (BossCatDiceSimilarity.getDiceSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Dice Similarity of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDiceSimilarity.getDiceSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Dice Similarity of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDiceSimilarity.getDiceSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Dice Similarity of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDiceSimilarity.getDiceSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Dice Similarity of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatDiceSimilarity.getDiceSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 10 Or Less From Filter Value")) {
					// getEuclideanDistance result, rejected when above the limit.
					if (BossCatEuclideanDistance.getEuclideanDistance(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 20 Or Less From Filter Value")) {
					if (BossCatEuclideanDistance.getEuclideanDistance(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 30 Or Less From Filter Value")) {
					if (BossCatEuclideanDistance.getEuclideanDistance(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 40 Or Less From Filter Value")) {
					if (BossCatEuclideanDistance.getEuclideanDistance(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 50 Or Less From Filter Value")) {
					if (BossCatEuclideanDistance.getEuclideanDistance(value, filterValue) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Euclidean Distance of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Euclidean form.
					if (BossCatEuclideanDistance.getEuclideanDistance(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatEuclideanDistance.getEuclideanDistance(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatEuclideanDistance.getEuclideanDistance(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatEuclideanDistance.getEuclideanDistance(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Euclidean Distance of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatEuclideanDistance.getEuclideanDistance(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}	else if (filterOperands[i].trim().equals("Jaccard Similarity of 10 Or Less From Filter Value")) {
					// Jaccard scoring also takes the configured word-boundary characters, which
					// are read from SystemPreferences on every call. Changing that preference can
					// change which fields pass.
					if (BossCatJaccard.getJaccardSimilarity(value, filterValue, SystemPreferences.getDefinedWordBoundaryCharacters()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaccard Similarity of 20 Or Less From Filter Value")) {
					if (BossCatJaccard.getJaccardSimilarity(value, filterValue, SystemPreferences.getDefinedWordBoundaryCharacters()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaccard Similarity of 30 Or Less From Filter Value")) {
					if (BossCatJaccard.getJaccardSimilarity(value, filterValue, SystemPreferences.getDefinedWordBoundaryCharacters()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaccard Similarity of 40 Or Less From Filter Value")) {
					if (BossCatJaccard.getJaccardSimilarity(value, filterValue, SystemPreferences.getDefinedWordBoundaryCharacters()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaccard Similarity of 50 Or Less From Filter Value")) {
					if (BossCatJaccard.getJaccardSimilarity(value, filterValue, SystemPreferences.getDefinedWordBoundaryCharacters()) > 5) {
						return false;
					}
				}	else if (filterOperands[i].trim().equals("Jaccard Similarity of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Jaccard form, with the same boundary characters passed through
					// unchanged.
					if (BossCatJaccard.getJaccardSimilarity(value.toUpperCase(), filterValue.toUpperCase(), SystemPreferences.getDefinedWordBoundaryCharacters()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaccard Similarity of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaccard.getJaccardSimilarity(value.toUpperCase(), filterValue.toUpperCase(), SystemPreferences.getDefinedWordBoundaryCharacters()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaccard Similarity of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaccard.getJaccardSimilarity(value.toUpperCase(), filterValue.toUpperCase(), SystemPreferences.getDefinedWordBoundaryCharacters()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaccard Similarity of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaccard.getJaccardSimilarity(value.toUpperCase(), filterValue.toUpperCase(), SystemPreferences.getDefinedWordBoundaryCharacters()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaccard Similarity of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaccard.getJaccardSimilarity(value.toUpperCase(), filterValue.toUpperCase(), SystemPreferences.getDefinedWordBoundaryCharacters()) > 5) {
						return false;
					}
				}	else if (filterOperands[i].trim().equals("Jaro Similarity of 10 Or Less From Filter Value")) {
					// getJaroSimilarity result compared with the limit.
					if (BossCatJaro.getJaroSimilarity(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Similarity of 20 Or Less From Filter Value")) {
					if (BossCatJaro.getJaroSimilarity(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Similarity of 30 Or Less From Filter Value")) {
					if (BossCatJaro.getJaroSimilarity(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Similarity of 40 Or Less From Filter Value")) {
					if (BossCatJaro.getJaroSimilarity(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Similarity of 50 Or Less From Filter Value")) {
					if (BossCatJaro.getJaroSimilarity(value, filterValue) > 5) {
						return false;
					}
				}	else if (filterOperands[i].trim().equals("Jaro Similarity of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Jaro form.
					if (BossCatJaro.getJaroSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Similarity of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaro.getJaroSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Similarity of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaro.getJaroSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Similarity of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaro.getJaroSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Similarity of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaro.getJaroSimilarity(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}	else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 10 Or Less From Filter Value")) {
					// getJaroWinkler result compared with the limit.
					if (BossCatJaroWinkler.getJaroWinkler(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 20 Or Less From Filter Value")) {
					if (BossCatJaroWinkler.getJaroWinkler(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 30 Or Less From Filter Value")) {
					if (BossCatJaroWinkler.getJaroWinkler(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 40 Or Less From Filter Value")) {
					if (BossCatJaroWinkler.getJaroWinkler(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 50 Or Less From Filter Value")) {
					if (BossCatJaroWinkler.getJaroWinkler(value, filterValue) > 5) {
						return false;
					}
				}	else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Jaro Winkler form.
					if (BossCatJaroWinkler.getJaroWinkler(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaroWinkler.getJaroWinkler(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaroWinkler.getJaroWinkler(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaroWinkler.getJaroWinkler(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Jaro Winkler Similarity of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatJaroWinkler.getJaroWinkler(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Matching Coefficient of 10 Or Less From Filter Value")) {
					// getMatchingCoefficient result compared with the limit.
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Matching Coefficient of 20 Or Less From Filter Value")) {
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Matching Coefficient of 30 Or Less From Filter Value")) {
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value, filterValue) > 3) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Matching Coefficient of 40 Or Less From Filter Value")) {
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value, filterValue) > 4) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Matching Coefficient of 50 Or Less From Filter Value")) {
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value, filterValue) > 5) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Matching Coefficient of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded matching-coefficient form.
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Matching Coefficient of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Matching Coefficient of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Matching Coefficient of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Matching Coefficient of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatMatchingCoefficient.getMatchingCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}

				else if (filterOperands[i].trim().equals("Overlap Coefficient of 10 Or Less From Filter Value")) {
					// getOverlapCoefficient result compared with the limit.
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 20 Or Less From Filter Value")) {
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 30 Or Less From Filter Value")) {
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value, filterValue) > 3) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 40 Or Less From Filter Value")) {
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value, filterValue) > 4) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 50 Or Less From Filter Value")) {
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value, filterValue) > 5) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded overlap-coefficient form.
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Overlap Coefficient of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatOverlapCoefficient.getOverlapCoefficient(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				
				
				
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 10 Or Less From Filter Value")) {
					// getNeedlemanWunch result compared with the limit.
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 20 Or Less From Filter Value")) {
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 30 Or Less From Filter Value")) {
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 40 Or Less From Filter Value")) {
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 50 Or Less From Filter Value")) {
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value, filterValue) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Needleman Wunch form.
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Needleman Wunch Distance of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatNeedlemanWunch.getNeedlemanWunch(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 10 Or Less From Filter Value")) {
					// getMongeElkan result compared with the limit.
					if (BossCatMongeElkan.getMongeElkan(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 20 Or Less From Filter Value")) {
					if (BossCatMongeElkan.getMongeElkan(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 30 Or Less From Filter Value")) {
					if (BossCatMongeElkan.getMongeElkan(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 40 Or Less From Filter Value")) {
					if (BossCatMongeElkan.getMongeElkan(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 50 Or Less From Filter Value")) {
					if (BossCatMongeElkan.getMongeElkan(value, filterValue) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Monge Elkan Distance of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Monge Elkan form.
					if (BossCatMongeElkan.getMongeElkan(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatMongeElkan.getMongeElkan(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatMongeElkan.getMongeElkan(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatMongeElkan.getMongeElkan(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Monge Elkan Distance of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatMongeElkan.getMongeElkan(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 10 Or Less From Filter Value")) {
					// getSmithWaterman result compared with the limit.
					if (BossCatSmithWaterman.getSmithWaterman(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 20 Or Less From Filter Value")) {
					if (BossCatSmithWaterman.getSmithWaterman(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 30 Or Less From Filter Value")) {
					if (BossCatSmithWaterman.getSmithWaterman(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 40 Or Less From Filter Value")) {
					if (BossCatSmithWaterman.getSmithWaterman(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 50 Or Less From Filter Value")) {
					if (BossCatSmithWaterman.getSmithWaterman(value, filterValue) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Smith Waterman Distance of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Smith Waterman form.
					if (BossCatSmithWaterman.getSmithWaterman(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatSmithWaterman.getSmithWaterman(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatSmithWaterman.getSmithWaterman(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatSmithWaterman.getSmithWaterman(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Distance of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatSmithWaterman.getSmithWaterman(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 10 Or Less From Filter Value")) {
					// getSmithWatermanGotoh result compared with the limit. This block is the last
					// of the metric operators.
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value, filterValue) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 20 Or Less From Filter Value")) {
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value, filterValue) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 30 Or Less From Filter Value")) {
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value, filterValue) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 40 Or Less From Filter Value")) {
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value, filterValue) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 50 Or Less From Filter Value")) {
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value, filterValue) > 5) {
						return false;
					}
				}else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 10 Or Less From Filter Value, Regardless Of Case")) {
					// Case-folded Smith Waterman Gotoh form.
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value.toUpperCase(), filterValue.toUpperCase()) > 1) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 20 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value.toUpperCase(), filterValue.toUpperCase()) > 2) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 30 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value.toUpperCase(), filterValue.toUpperCase()) > 3) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 40 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value.toUpperCase(), filterValue.toUpperCase()) > 4) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Smith Waterman Gotoh Distance of 50 Or Less From Filter Value, Regardless Of Case")) {
					if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(value.toUpperCase(), filterValue.toUpperCase()) > 5) {
						return false;
					}
				}				

				else if (filterOperands[i].trim().equals("Same Length")) {
					// Raw lengths in UTF-16 code units, including leading and trailing spaces, so
					// "ab " and "ab" differ.
					if (value.length() != filterValue.length()) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Same Length")) {
					if (value.length() == filterValue.length()) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Same Trimmed Length")) {
					// Both sides are trimmed before measuring, so "ab " and " ab" both count 2.
					if (value.trim().length() != filterValue.trim().length()) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Same Trimmed Length")) {
					if (value.trim().length() == filterValue.trim().length()) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Same Word Count")) {
					// Both counts use the same boundary characters from SystemPreferences, so
					// field and filter are split the same way.
					if (BossCatStrings.getWordCount(value, SystemPreferences.getDefinedWordBoundaryCharacters()) != BossCatStrings.getWordCount(filterValue, SystemPreferences.getDefinedWordBoundaryCharacters())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Same Word Count")) {
					if (BossCatStrings.getWordCount(value, SystemPreferences.getDefinedWordBoundaryCharacters()) == BossCatStrings.getWordCount(filterValue, SystemPreferences.getDefinedWordBoundaryCharacters())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Field Length Equals")) {
					// The filter value is trimmed and parsed as an int. A non-numeric or
					// out-of-range filter throws NumberFormatException, which is not caught here
					// and ends the whole check.
					if (value.length() != Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Field Length Not Equals")) {
					if (value.length() == Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Field Length Greater Than")) {
					// Strict: with filter "5", a 5-character field is rejected. The Or Equals form
					// admits it.
					if (value.length() <= Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Field Length Less Than")) {
					if (value.length() >= Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Field Length Greater Than Or Equals")) {
					// Inclusive: with filter "5", fields of 5 or more characters pass.
					if (value.length() < Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Field Length Less Than Or Equals")) {
					if (value.length() > Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Word Count Equals")) {
					// Compares the field's word count with a number in the filter. The filter is
					// parsed the same way as for the length operators and fails the same way on
					// non-numeric text.
					if (BossCatStrings.getWordCount(value, SystemPreferences.getDefinedWordBoundaryCharacters()) != Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Word Count Not Equals")) {
					if (BossCatStrings.getWordCount(value, SystemPreferences.getDefinedWordBoundaryCharacters()) == Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Word Count Greater Than")) {
					// Strict greater-than on the word count: a count equal to the filter number is
					// rejected.
					if (BossCatStrings.getWordCount(value, SystemPreferences.getDefinedWordBoundaryCharacters()) <= Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Word Count Less Than")) {
					if (BossCatStrings.getWordCount(value, SystemPreferences.getDefinedWordBoundaryCharacters()) >= Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Word Count Greater Than Or Equals")) {
					if (BossCatStrings.getWordCount(value, SystemPreferences.getDefinedWordBoundaryCharacters()) < Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Word Count Less Than Or Equals")) {
					if (BossCatStrings.getWordCount(value, SystemPreferences.getDefinedWordBoundaryCharacters()) > Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Sentence Count Equals")) {
					// Sentence counting uses the separate sentence-boundary character set from
					// SystemPreferences, not the word boundaries.
					if (BossCatStrings.getSentenceCount(value, SystemPreferences.getDefinedSentenceBoundaryCharacters()) != Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Sentence Count Not Equals")) {
					if (BossCatStrings.getSentenceCount(value, SystemPreferences.getDefinedSentenceBoundaryCharacters()) == Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Sentence Count Greater Than")) {
					// Strict greater-than on the sentence count: equal counts are rejected.
					if (BossCatStrings.getSentenceCount(value, SystemPreferences.getDefinedSentenceBoundaryCharacters()) <= Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Sentence Count Less Than")) {
					if (BossCatStrings.getSentenceCount(value, SystemPreferences.getDefinedSentenceBoundaryCharacters()) >= Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Sentence Count Greater Than Or Equals")) {
					if (BossCatStrings.getSentenceCount(value, SystemPreferences.getDefinedSentenceBoundaryCharacters()) < Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Sentence Count Less Than Or Equals")) {
					if (BossCatStrings.getSentenceCount(value, SystemPreferences.getDefinedSentenceBoundaryCharacters()) > Integer.parseInt(filterValue.trim())) {
						return false;
					}
				}

				
				
				
				
				
				
				
				
				
				else if (filterOperands[i].trim().equals("Is Cube Of Number")) {
					// A field that is not a whole number is rejected before the cube test. This
					// also keeps Long.parseLong on the next test from throwing.
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					if (BossCatNumbers.isCubeOfNumber(Long.parseLong(value.trim())) == false) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Is Cube Of Number")) {
					// Non-numeric fields are rejected by the Not form too, so text never passes
					// either cube operator.
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					if (BossCatNumbers.isCubeOfNumber(Long.parseLong(value.trim())) == true) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Is Square Of Number")) {
					// Same two-step check for squares: the field must parse as a long, then
					// isSquareOfNumber decides.
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					if (BossCatNumbers.isSquareOfNumber(Long.parseLong(value.trim())) == false) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Is Square Of Number")) {
					// Like the cube pair, a non-numeric field fails both the Is and the Not square
					// operators.
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					if (BossCatNumbers.isSquareOfNumber(Long.parseLong(value.trim())) == true) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Is Divisible By Number")) {
					// Guards the parse of the field. The filter value gets no such guard.
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					// Remainder of the field divided by the filter, after surrounding single
					// quotes are stripped from the trimmed filter. "12" with "'5'" gives 12 % 5 =
					// 2, so the field is rejected. A filter of 0 makes % throw
					// ArithmeticException, and a non-numeric filter throws NumberFormatException.
					if (Long.parseLong(value.trim()) % Long.parseLong(
							BossCatStrings.removeSurroundingSingleQuotesIfPresent(filterValue.trim())
							) != 0) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Is Divisible By Number")) {
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					// A zero remainder rejects. "15" with "5" gives 0 and is rejected; "16" gives
					// 1 and passes.
					if (Long.parseLong(value.trim()) % Long.parseLong(
							BossCatStrings.removeSurroundingSingleQuotesIfPresent(filterValue.trim())
							) == 0) {
						return false;
					}
				}
							
				
				
				
				else if (filterOperands[i].trim().equals("Is Multiple Of Number")) {
					// Same computation as Is Divisible By Number, so the two labels behave alike.
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					if (Long.parseLong(value.trim()) % Long.parseLong(
							BossCatStrings.removeSurroundingSingleQuotesIfPresent(filterValue.trim())
							) != 0) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Is Multiple Of Number")) {
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					// Mirrors Not Is Divisible By Number, including the rejection of non-numeric
					// fields before the remainder.
					if (Long.parseLong(value.trim()) % Long.parseLong(
							BossCatStrings.removeSurroundingSingleQuotesIfPresent(filterValue.trim())
							) == 0) {
						return false;
					}
				}
				
				
				
				else if (filterOperands[i].trim().equals("Is Real Number")) {
					// Only checks that the trimmed field parses as a double, so whole numbers such
					// as "7" pass too.
					if (BossCatStrings.parsesToDouble(value.trim()) == false) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Is Real Number")) {
					// Passes fields that do not parse as a double, such as words or empty text.
					if (BossCatStrings.parsesToDouble(value.trim()) == true) {
						return false;
					}
				}

				
				
				else if (filterOperands[i].trim().equals("Is Whole Number")) {
					// Passes only fields that parse as a long, so "7.0" and "7.5" fail.
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Is Whole Number")) {
					// Passes decimals and non-numeric text alike, since both fail the long check.
					if (BossCatStrings.parsesToLong(value.trim()) == true) {
						return false;
					}
				}

				
				
				else if (filterOperands[i].trim().equals("Is Odd Number")) {
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					// isOdd decides here. Is Even Number reuses it with the result inverted
					// instead of calling a separate even test.
					if (BossCatNumbers.isOdd(Long.parseLong(value.trim())) == false) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Is Even Number")) {
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					// A non-numeric field is already rejected, so Is Even passes only whole
					// numbers for which isOdd is false.
					if (BossCatNumbers.isOdd(Long.parseLong(value.trim())) == true) {
						return false;
					}
				}

								
				else if (filterOperands[i].trim().equals("Is Prime Number")) {
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					// isPrime receives the parsed long. The field must have passed the
					// whole-number check first.
					if (BossCatNumbers.isPrime(Long.parseLong(value.trim())) == false) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Not Is Prime Number")) {
					if (BossCatStrings.parsesToLong(value.trim()) == false) {
						return false;
					}
					
					// Non-numeric fields fail both prime operators, because the parse check comes
					// first.
					if (BossCatNumbers.isPrime(Long.parseLong(value.trim())) == true) {
						return false;
					}
				}

				
				
				else if (filterOperands[i].trim().equals("Is In Data Class")) {
					// Passes when isLegalValueAccordingToRulesFile accepts the whole field. The
					// filter value, trimmed and with surrounding single quotes removed, is passed
					// as the rules name, and the last argument is always 0.
					if (! BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
							parentFrame,
							value,
							BossCatStrings.removeSurroundingSingleQuotesIfPresent(
									filterValue.trim()
									),
							0)
							) {
						return false;
					}
				}
				
				else if (filterOperands[i].trim().equals("Not Is In Data Class")) {
					// Negated whole-field form: a field the rules file accepts is rejected.
					if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
							parentFrame,
							value,
							BossCatStrings.removeSurroundingSingleQuotesIfPresent(
									filterValue.trim()
									),
							0)
							) {
						return false;
					}
				}
				else if (filterOperands[i].trim().equals("Contains Data In Data Class")) {
					
					// The filter is not trimmed before its quotes are removed here, unlike the Is
					// In Data Class branches.
					String deQuotedRuleFileNameValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(filterValue);
					
					// A match on the whole field skips the substring search.
					if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
							parentFrame,
							value,
							deQuotedRuleFileNameValue,
							0)
							) {
						// The field has passed, so control moves on to the next column.
						continue columns;
					}
					else {
					
					    // test every substring (up to 1024 characters long) against the data class
					    for (int k=0; k < value.length(); k++) {
					        // Longest length tried from start k: the remaining characters, capped
					        // at 1024. For a 3000-character field, k=0 tries lengths 1024 down to
					        // 1, and k=2500 tries 500 down to 1.
					        int maximumLengthOfStringToTest = Math.min(1024, value.substring(k).length());
					        int lengthOfStringToTest = maximumLengthOfStringToTest;

					        // j starts at k plus that length and drops by one along with
					        // lengthOfStringToTest, so j always equals k + lengthOfStringToTest
					        // and the two conditions end the loop together. Longer substrings are
					        // tried first at each start: for "ab" the order is "ab", "a", then
					        // "b". This can mean up to 1024 rules-file calls per character.
					        for (int j=k+maximumLengthOfStringToTest; ((lengthOfStringToTest > 0) && (j > k)); j--, lengthOfStringToTest--) {
					            String potentialObjectNameString = value.substring(k, j);

					            if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
					            		parentFrame, 
					        			potentialObjectNameString, 
					        			deQuotedRuleFileNameValue,
					        			0)) {
					                // A labelled continue is needed here, because a plain continue
					                // would only move to the next j.
					                continue columns;
						            }
						     } // end of inner FOR loop on j
					    } // end of outer FOR loop on k

					    // Reached only when no substring matched. An empty field skips both loops
					    // and ends here after the whole-field check fails.
					    return false;
					}
				} 
				else if (filterOperands[i].trim().equals("Not Contains Data In Data Class")) {
					
					// Quote removal as in Contains Data In Data Class, on the untrimmed filter.
					String deQuotedRuleFileNameValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(filterValue);
					
					if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
							parentFrame,
							value,
							deQuotedRuleFileNameValue,
							0)
							) {
						// Negated form: a match on the whole field rejects the record at once.
						return false;
					}
					else {
					
					    // test every substring (up to 1024 characters long) against the data class
					    for (int k=0; k < value.length(); k++) {
					        // Same start and length bounds as the positive form, so both operators
					        // look at the same substrings in the same order.
					        int maximumLengthOfStringToTest = Math.min(1024, value.substring(k).length());
					        int lengthOfStringToTest = maximumLengthOfStringToTest;

					        for (int j=k+maximumLengthOfStringToTest; ((lengthOfStringToTest > 0) && (j > k)); j--, lengthOfStringToTest--) {
					            String potentialObjectNameString = value.substring(k, j);

					            if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(
					            		parentFrame, 
					        			potentialObjectNameString, 
					        			deQuotedRuleFileNameValue,
					        			0)) {
					                // Any matching substring rejects the record. When none
					                // matches, control leaves the loops and the column loop moves
					                // on without an explicit continue.
					                return false;
						            }
						     } // end of inner FOR loop on j
					    } // end of outer FOR loop on k
					}
				}
				
				
			} // end of ELSE part of IF on blank field
		} // end of FOR loop on columns
		
		// Reached only when no column rejected, including when allFields is empty.
		return found;
	}

	private static boolean inRanges(String value, String filterValue) {
		// A value passes when it lies inside any comma-separated entry. The first entry that holds
		// it returns true, and false comes back only after all entries were checked. With the
		// filter "1-10,5-20", "7" and "3" both pass and "25" fails.
		String[] filterValueInRangesOptions = BossCatStrings.getAllFields(filterValue, ",");
		for (int i = 0; i < filterValueInRangesOptions.length; i++) {
			// An entry splits only when its first dash comes after the first character. "3-7"
			// splits into "3" and "7", while "-5" or "-5-10" have a dash at index 0 and are
			// compared whole by isEquals.
			if (filterValueInRangesOptions[i].indexOf("-") > 0) {
				// Both bounds are trimmed. The comparison with them uses the same number, date and
				// text tiers as the less-than and greater-than operators.
				String lowerValue = filterValueInRangesOptions[i].substring(0,filterValueInRangesOptions[i].indexOf("-")).trim();
				String upperValue = filterValueInRangesOptions[i].substring(filterValueInRangesOptions[i].indexOf("-") + 1).trim();
				// Inclusive at both ends: the lower test admits equal text, and the upper test
				// below does the same.
				if (isGreaterThan(value, lowerValue) || isEquals(value, lowerValue)) {
					if (isLessThan(value, upperValue) || isEquals(value, upperValue)) {
						return true;
					}
				}
			}
			else {
				// Single entries use isEquals, so the entry must match the field exactly, spaces
				// included.
				if (isEquals(value, filterValueInRangesOptions[i])) {
					return true;
				}
			}
		}
		
		// Reached only when no entry held the value. A filter that yields no entries therefore
		// passes no value.
		return false;
	}

	/**
	 * Reads the first two comma fields as lower and upper bounds and ignores any further fields.
	 * With "1,10", "10" passes and "11" fails. If getAllFields yields fewer than two entries,
	 * indexing [1] throws ArrayIndexOutOfBoundsException.
	 */
	private static boolean inRange(String value, String filterValue) {
		String[] filterValueInRangeOptions = BossCatStrings.getAllFields(filterValue, ",");
		// Bounds are not trimmed here. The comparison helpers trim for number and date parsing,
		// but their text fallback compares the strings untrimmed.
		String lowerValue = filterValueInRangeOptions[0];
		String upperValue = filterValueInRangeOptions[1];
		// The lower bound is tested first, so a field below it fails without the upper bound being
		// checked.
		if (isGreaterThan(value, lowerValue) || isEquals(value, lowerValue)) {
			if (isLessThan(value, upperValue) || isEquals(value, upperValue)) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}


	/**
	 * Takes the whole-number path when both sides parse as long, and the decimal path otherwise.
	 * "10" and "3" give 10 % 3 = 1, so false. "7.5" and "2.5" give 0.0, so true. "0.3" and "0.1"
	 * give about 0.09999999999999998, so false, because those decimals are not exact in binary.
	 */
	private static boolean isMultipleOf(String value, String filterValue) {
		// Anything that does not parse as a double on either side is not a multiple, so text never
		// passes here.
		if (BossCatStrings.parsesToDouble(value) && BossCatStrings.parsesToDouble(filterValue)) {
			if (BossCatStrings.parsesToLong(value) && BossCatStrings.parsesToLong(filterValue)) {
				// A filter of "0" on this path makes the long remainder throw ArithmeticException.
				if (Long.parseLong(value) % Long.parseLong(filterValue) == 0) {
					return true;
				}
				else {
					return false;
				}
			}
			else {
				// A double remainder by zero yields NaN, which never equals 0. A zero divisor on
				// this path therefore returns false instead of throwing.
				if (Double.parseDouble(value) % Double.parseDouble(filterValue) == 0) {
					return true;
				}
				else {
					return false;
				}
			}
		}
		else {
			return false;
		}
	}

	/**
	 * Same logic as inRange: inclusive at both ends, with "lower,upper" taken from the first two
	 * comma fields. With "5,10", "5" and "10" pass and "4" fails.
	 */
	private static boolean betweenInclusive(String value, String filterValue) {
		String[] filterValueBetweenInclusiveOptions = BossCatStrings.getAllFields(filterValue, ",");
		String lowerValue = filterValueBetweenInclusiveOptions[0];
		String upperValue = filterValueBetweenInclusiveOptions[1];
		if (isGreaterThan(value, lowerValue) || isEquals(value, lowerValue)) {
			if (isLessThan(value, upperValue) || isEquals(value, upperValue)) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	/**
	 * Strict at both ends: with "5,10", "5" and "10" fail and "7" passes. It fails in the same way
	 * as inRange when the filter has fewer than two fields.
	 */
	private static boolean betweenExclusive(String value, String filterValue) {
		String[] filterValueBetweenExclusiveOptions = BossCatStrings.getAllFields(filterValue, ",");
		String lowerValue = filterValueBetweenExclusiveOptions[0];
		String upperValue = filterValueBetweenExclusiveOptions[1];
		if (isGreaterThan(value, lowerValue)) {
			if (isLessThan(value, upperValue)) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	/**
	 * Trims the field and each comma part before an exact, case-sensitive comparison. " B" matches
	 * the filter "A, B", but "b" does not.
	 */
	private static boolean in(String value, String filterValue) {

		String[] filterValueInOptions = BossCatStrings.getAllFields(filterValue, ",");
		
		for (int i = 0; i < filterValueInOptions.length; i++) {
			if ( value.trim().equals(filterValueInOptions[i].trim()) ) {
				return true;
			}
		}


		// No part matched, which includes a filter that yields no parts.
		return false;
	}

	/**
	 * Orders values in tiers: whole numbers, then decimals, then dates, then plain text. The first
	 * tier that both strings fit decides. "9" greater than "10" is false as numbers, even though
	 * "9" sorts after "10" as text.
	 */
	private static boolean isGreaterThan(String value, String filterValue) {
		if (BossCatStrings.parsesToLong(value) && BossCatStrings.parsesToLong(filterValue)) {
			if (Long.parseLong(value.trim()) > Long.parseLong(filterValue.trim())) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (BossCatStrings.parsesToDouble(value.trim()) && BossCatStrings.parsesToDouble(filterValue.trim())) {
			if (Double.parseDouble(value.trim()) > Double.parseDouble(filterValue.trim())) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			// Formats are tried from the last array entry to the first, and the first format both
			// strings parse with decides the result. Reordering the supported formats can change
			// the outcome for strings that several formats accept.
			for (int j = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray().length-1; j >= 0; j--) {
				if (BossCatDatesAndTimes.parsesToDate(value.trim(), FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[j], false) &&
						BossCatDatesAndTimes.parsesToDate(filterValue.trim(), FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[j], false)
						) {
					String dateFormat = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[j];
					// Compares the two parsed values with compareTo. Equal values give false, so
					// the caller's or-equals forms must catch them through isEquals.
					if (BossCatDatesAndTimes.toDate(value.trim(), dateFormat).compareTo(BossCatDatesAndTimes.toDate(filterValue.trim(), dateFormat)) > 0) {
						return true;
					}
					else {
						return false;
					}
				}
			}
			// Plain String.compareTo on untrimmed text, by UTF-16 code unit. Case matters, "Z"
			// sorts before "a", and a leading space sorts before letters and digits.
			if (value.compareTo(filterValue) > 0) {
				return true;
			}
			else {
				return false;
			}
		}
	}


	/**
	 * Mirror of isGreaterThan with the comparisons reversed. The same tiers and format order
	 * apply, so a pair that is neither greater nor less may still differ as text.
	 */
	private static boolean isLessThan(String value, String filterValue) {
		if (BossCatStrings.parsesToLong(value) && BossCatStrings.parsesToLong(filterValue)) {
			if (Long.parseLong(value.trim()) < Long.parseLong(filterValue.trim())) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (BossCatStrings.parsesToDouble(value.trim()) && BossCatStrings.parsesToDouble(filterValue.trim())) {
			if (Double.parseDouble(value.trim()) < Double.parseDouble(filterValue.trim())) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			// Same last-to-first format search as isGreaterThan, so both helpers pick the same
			// format for a given pair.
			for (int j = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray().length-1; j >= 0; j--) {
				if (BossCatDatesAndTimes.parsesToDate(value.trim(), FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[j], false) &&
						BossCatDatesAndTimes.parsesToDate(filterValue.trim(), FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[j], false)
						) {
					String dateFormat = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[j];
					if (BossCatDatesAndTimes.toDate(value.trim(), dateFormat).compareTo(BossCatDatesAndTimes.toDate(filterValue.trim(), dateFormat)) < 0) {
						return true;
					}
					else {
						return false;
					}
				}
			}
			// Text fallback on untrimmed strings, with the same code-unit ordering as in
			// isGreaterThan.
			if (value.compareTo(filterValue) < 0) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Case-sensitive, with no trimming on either side.
	 */
	private static boolean isStartsWith(String value, String filterValue) {
		return value.startsWith(filterValue);
	}
	

	/**
	 * An empty part matches every field, because every string starts with the empty string.
	 */
	private static boolean isStartsWithAny(String value, String filterValue) {
		String[] filterValueParts = BossCatStrings.getAllFields(filterValue, ",");
		for (int i = 0; i < filterValueParts.length; i++) {
			// Returns at the first matching part, so the order of parts never changes the result.
			if ( value.startsWith(filterValueParts[i]) ) {
				return true;
			}
		}
		return false;
	}
	

	private static boolean isEndsWith(String value, String filterValue) {
		return value.endsWith(filterValue);
	}
	

	/**
	 * As with the prefix list, an empty part matches every field.
	 */
	private static boolean isEndsWithAny(String value, String filterValue) {
		String[] filterValueParts = BossCatStrings.getAllFields(filterValue, ",");
		for (int i = 0; i < filterValueParts.length; i++) {
			if ( value.endsWith(filterValueParts[i]) ) {
				return true;
			}
		}
		return false;
	}
	

	/**
	 * An empty filter value is found at index 0 of any field, so it passes every record.
	 */
	private static boolean isContains(String value, String filterValue) {
		if (value.indexOf(filterValue) >= 0) {
			return true;
		}
		return false;
	}
	

	/**
	 * Stops at the first part found. With "x,y", the field "ay" passes through its second part.
	 */
	private static boolean isContainsAny(String value, String filterValue) {
		String[] filterValueParts = BossCatStrings.getAllFields(filterValue, ",");
		for (int i = 0; i < filterValueParts.length; i++) {
			if ( value.indexOf(filterValueParts[i]) >= 0) {
				return true;
			}
		}
		return false;
	}
	

	/**
	 * String.matches compiles the pattern on every call and requires the whole field to match.
	 * "abc" fails against "b" but passes against ".*b.*". A malformed pattern throws
	 * PatternSyntaxException out to the caller.
	 */
	private static boolean likeRegExp(String value, String filterValue) {
		return value.matches(filterValue);
	}
	

	/**
	 * Exact equality with no trimming or case folding. The equality operators, the or-equals
	 * halves of the range helpers and the single entries of inRanges all rely on it.
	 */
	private static boolean isEquals(String value, String filterValue) {
		return value.equals(filterValue);
	}
	
	
}
