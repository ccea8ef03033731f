package com.cydario.bosscat;

import org.simmetrics.metrics.SmithWaterman;

/**
 * Smith-Waterman distance (best local alignment of parts of the values) as a percentage, 0 meaning
 * identical and 100 completely different, handed on to simmetrics' SmithWaterman. Case counts; the
 * _IC callers upper-case both values. "Smith" and "Smyth" give 32.
 */
public final class BossCatSmithWaterman {

	private static final SmithWaterman SMITH_WATERMAN = new SmithWaterman();

	public static double getSmithWaterman(String field1, String field2) {
		// compare gives a 0 to 1 similarity as a float, 1 meaning identical; two empty values give 1.
		// Working in float keeps e.g. a similarity of 0.9f at a distance of 10, not 10.0000024.
		return 100f - 100f * SMITH_WATERMAN.compare(field1, field2);
	}
}
