package com.cydario.bosscat;

import org.apache.commons.text.similarity.LevenshteinDistance;

/**
 * Levenshtein edit distances: insertions, deletions and substitutions. Case counts; the _IC
 * callers upper-case both values.
 *
 * getLevenschteinDistance is the plain count of edits, e.g. "Smith" and "Smyth" give 1, "Smith"
 * and "Smtih" give 2.
 *
 * The two weighted forms are those of BossCatDamerau without swaps, on its wider scale
 * (LEVENSCHTEIN_KB_MATCH and LEVENSCHTEIN_WBL_MATCH default to 10 where LEVENSCHTEIN_MATCH defaults
 * to 1):
 * - getLevenschteinDistanceWeightByKeyBoardKeyProximity: 10 for each edit, 5 for a substitution of
 *   adjacent keys, 0 for a key and its shifted character.
 * - getLevenschteinDistanceWeightByLengthOfShortestString: the plain count as a percentage of the
 *   length of the shorter value, at most 100.
 */
public final class BossCatLevenschtein {

	public static int getLevenschteinDistance(String field1, String field2) {
		return LevenshteinDistance.getDefaultInstance().apply(field1, field2);
	}

	public static int getLevenschteinDistanceWeightByKeyBoardKeyProximity(String field1, String field2) {
		return BossCatDamerau.getKeyBoardKeyProximityDistance(field1, field2, false);
	}

	public static double getLevenschteinDistanceWeightByLengthOfShortestString(String field1, String field2) {
		return BossCatDamerau.weightByLengthOfShortestString(getLevenschteinDistance(field1, field2), field1, field2);
	}
}
