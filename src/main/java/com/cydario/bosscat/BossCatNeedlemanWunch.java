package com.cydario.bosscat;

import org.simmetrics.metrics.NeedlemanWunch;

/**
 * Needleman-Wunsch distance (global alignment of both whole values) as a percentage, 0 meaning
 * identical and 100 completely different, handed on to simmetrics' NeedlemanWunch. Case counts; the
 * _IC callers upper-case both values. "Smith" and "Smyth" give 10; "abc" and "xyz" give 50 (the
 * library's scoring, not 100).
 */
public final class BossCatNeedlemanWunch {

	private static final NeedlemanWunch NEEDLEMAN_WUNCH = new NeedlemanWunch();

	public static double getNeedlemanWunch(String field1, String field2) {
		// compare gives a 0 to 1 similarity as a float, 1 meaning identical; two empty values give 1.
		// Working in float keeps e.g. a similarity of 0.9f at a distance of 10, not 10.0000024.
		return 100f - 100f * NEEDLEMAN_WUNCH.compare(field1, field2);
	}
}
