package com.cydario.bosscat;

import org.simmetrics.metrics.SmithWatermanGotoh;

/**
 * Smith-Waterman-Gotoh distance (local alignment with affine gaps) as a percentage, 0 meaning
 * identical and 100 completely different, handed on to simmetrics' SmithWatermanGotoh. Case counts; the
 * _IC callers upper-case both values. "Smith" and "Smyth" give 40.
 */
public final class BossCatSmithWatermanGotoh {

	private static final SmithWatermanGotoh SMITH_WATERMAN_GOTOH = new SmithWatermanGotoh();

	public static double getSmithWatermanGotoh(String field1, String field2) {
		// compare gives a 0 to 1 similarity as a float, 1 meaning identical; two empty values give 1.
		// Working in float keeps e.g. a similarity of 0.9f at a distance of 10, not 10.0000024.
		return 100f - 100f * SMITH_WATERMAN_GOTOH.compare(field1, field2);
	}
}
