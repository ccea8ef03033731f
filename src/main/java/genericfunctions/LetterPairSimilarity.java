package genericfunctions;

import org.simmetrics.StringMetric;
import org.simmetrics.metrics.StringMetrics;

/**
 * Letter pair similarity (Simon White): the letter pairs of each word of both values, upper-cased,
 * compared as 2 * pairs in common / all pairs, handed on to simmetrics' simonWhite metric.
 */
public class LetterPairSimilarity {

	private static final StringMetric SIMON_WHITE = StringMetrics.simonWhite();

	/**
	 * Returns the letter pair distance as a percentage, 0 meaning the same letter pairs and 100
	 * none in common, the scale LETTER_PAIR_SIMILARITY_MATCH(N) and the source filters test with
	 * "at most". "FRANCE" and "FRENCH" give 60; "John Smith" and "smith john" give 0.
	 */
	public static double compareStrings(String s1, String s2) {
		return 100f - 100f * SIMON_WHITE.compare(s1.toUpperCase(), s2.toUpperCase());
	}
}
