/*
 * Defines the text of every operand a DataRecord filter can name and hands out two ordered lists
 * of that text. Each operand is a public String constant. Many come as a positive and negative
 * pair, and the fuzzy-match families come in fixed threshold steps written into both the constant
 * name and its text. Two private arrays collect the values: one holds the full list in declaration
 * order after a leading empty entry, and the other holds a short subset for validated fields. The
 * two getters return copies of these arrays, so a caller can sort or overwrite its result without
 * changing what the next caller receives.
 */
package com.cydario.constants.supported;

/**
 * A set of constants that are useful for checking the filter operands
 * in a {@link com.cydario.data.DataRecord DataRecord} Filter.
 *
 */
public class RecordFilterOperandConstants
{

  // The Empty operand can be used for fields, where we do not wish to apply
  // any filtering.

  public static final String EQUALS = "=";
  /**
   * These symbolic operands differ from the worded ones below: NOT_EQUALS is "!=" rather than "Not
   * =". Code therefore cannot build a negated operand by putting "Not " in front of the positive
   * text for every pair, and must refer to each constant directly.
   */
  public static final String NOT_EQUALS = "!=";
  /**
   * In both arrays, the four ordering operands sit at indexes 3 to 6, after "" at 0, EQUALS at 1
   * and NOT_EQUALS at 2. Indexes 0 to 6 are the only positions where the two arrays hold the same
   * value, so an index taken from one list must not be used to read the other.
   */
  public static final String LESS_THAN = "<";
  public static final String LESS_THAN_EQUAL_TO = "<=";
  public static final String GREATER_THAN = ">";
  public static final String GREATER_THAN_EQUAL_TO = ">=";

  /**
   * The single-value form has its own text, separate from the Any form below. An exact text
   * comparison against STARTSWITH ("Starts With") does not match STARTSWITH_ANY ("Starts With
   * Any"). A check such as startsWith("Starts With") would match both, so operand dispatch needs
   * full equality.
   */
  public static final String STARTSWITH = "Starts With";
  /**
   * The negative form is the positive text with "Not " in front, which gives "Not Starts With".
   * This is the usual shape for the worded pairs; the exceptions are noted where they occur.
   */
  public static final String NOT_STARTSWITH = "Not Starts With";

  /**
   * The Any pair is a separate operand value and not a modifier of STARTSWITH. In the full list it
   * sits at indexes 9 and 10, right after the single-value pair at 7 and 8.
   */
  public static final String STARTSWITH_ANY = "Starts With Any";
  public static final String NOT_STARTSWITH_ANY = "Not Starts With Any";

  /**
   * The text here is "EndsWith" with no space, and its negation is "Not EndsWith". The Any pair
   * below spells "Ends With Any" with spaces. Each constant must be matched by its own spelling,
   * so referring to the constant rather than typing a literal keeps the two consistent.
   */
  public static final String ENDSWITH = "EndsWith";
  public static final String NOT_ENDSWITH = "Not EndsWith";

  /**
   * The Any pair keeps the spaced spelling "Ends With", unlike ENDSWITH. Neither value is a prefix
   * of the other, so a prefix check on "Ends With" does not pick up ENDSWITH or NOT_ENDSWITH.
   */
  public static final String ENDSWITH_ANY = "Ends With Any";
  public static final String NOT_ENDSWITH_ANY = "Not Ends With Any";

  /**
   * "Contains" is also the leading word of CONTAINS_ANY and CONTAINS_DATA_IN_DATA_CLASS. A
   * startsWith check on this value would match all three, so the filter operand must be compared
   * as a whole string.
   */
  public static final String CONTAINS = "Contains";
  public static final String NOT_CONTAINS = "Not Contains";

  /**
   * Full-list indexes 17 and 18 hold this pair, following CONTAINS and NOT_CONTAINS at 15 and 16.
   */
  public static final String CONTAINS_ANY = "Contains Any";
  public static final String NOT_CONTAINS_ANY = "Not Contains Any";

  /**
   * This pair is absent from the validated subset, so a field that uses that subset cannot offer a
   * regular expression operand. Like every text-pattern operand above it, it appears only in the
   * full list.
   */
  public static final String LIKE_REGULAR_EXPRESSION = "Like Regular Expression";
  public static final String NOT_LIKE_REGULAR_EXPRESSION = "Not Like Regular Expression";

  /**
   * IN and NOT_IN are at index 21 and 22 of the full list but at 7 and 8 of the validated list.
   * The same value can therefore sit at different positions in the two arrays, and lookups must go
   * by value.
   */
  public static final String IN = "In";
  public static final String NOT_IN = "Not In";

  /**
   * Inclusive and exclusive differ only in the word inside the parentheses. Both Between pairs are
   * kept for validated fields, at indexes 9 to 12 of that list. Because "Between (Inclusive)" and
   * "Between (Exclusive)" share the prefix "Between (", any check shorter than the full text would
   * confuse them.
   */
  public static final String BETWEEN_INCLUSIVE = "Between (Inclusive)";
  public static final String NOT_BETWEEN_INCLUSIVE = "Not Between (Inclusive)";

  /**
   * The exclusive pair follows the inclusive pair in both arrays: indexes 25 and 26 in the full
   * list, and 11 and 12 in the validated list.
   */
  public static final String BETWEEN_EXCLUSIVE = "Between (Exclusive)";
  public static final String NOT_BETWEEN_EXCLUSIVE = "Not Between (Exclusive)";

  /**
   * "In Range" is a prefix of "In Ranges", so a prefix or contains comparison on IN_RANGE would
   * also match IN_RANGES. Neither range pair is in the validated subset; they appear only in the
   * full list.
   */
  public static final String IN_RANGE = "In Range";
  public static final String NOT_IN_RANGE = "Not In Range";

  /**
   * The plural pair is distinct from IN_RANGE by a single trailing "s". It follows IN_RANGE
   * directly in the full list, at indexes 29 and 30.
   */
  public static final String IN_RANGES = "In Ranges";
  public static final String NOT_IN_RANGES = "Not In Ranges";

  /**
   * "Multiple Of" is a different value from IS_MULTIPLE_OF_NUMBER ("Is Multiple Of Number")
   * further down. Only this shorter pair is in the validated subset, where it is the last pair, at
   * indexes 13 and 14.
   */
  public static final String MULTIPLE_OF = "Multiple Of";
  public static final String NOT_MULTIPLE_OF = "Not Multiple Of";

  /**
   * Nine phonetic pairs follow, from here to NOT_SOUNDSLIKE_METAPHONE. Each pair's text differs
   * only in the name in parentheses, so the whole string, parentheses included, identifies the
   * operand. None of these pairs is in the validated subset.
   */
  public static final String SOUNDSLIKE = "Sounds Like (Soundex)";
  public static final String NOT_SOUNDSLIKE = "Not Sounds Like (Soundex)";

  /**
   * The text follows the fixed pattern "Sounds Like (" + name + ")", with "Not " in front for the
   * negative form. For example, NOT_SOUNDSLIKE_NYSIIS_SOUNDEX reads "Not Sounds Like (NYSIIS
   * Soundex)".
   */
  public static final String SOUNDSLIKE_NYSIIS_SOUNDEX = "Sounds Like (NYSIIS Soundex)";
  public static final String NOT_SOUNDSLIKE_NYSIIS_SOUNDEX = "Not Sounds Like (NYSIIS Soundex)";

  /**
   * DM is used exactly as it appears in the text, "Sounds Like (DM Soundex)". Matching code must
   * use this exact abbreviation inside the parentheses.
   */
  public static final String SOUNDSLIKE_DM_SOUNDEX = "Sounds Like (DM Soundex)";
  public static final String NOT_SOUNDSLIKE_DM_SOUNDEX = "Not Sounds Like (DM Soundex)";

  /**
   * The Refined and Reverse pairs share the pattern "Sounds Like (Re... Soundex)" and differ only
   * in the middle word, so they must be matched on the whole string.
   */
  public static final String SOUNDSLIKE_REFINED_SOUNDEX = "Sounds Like (Refined Soundex)";
  public static final String NOT_SOUNDSLIKE_REFINED_SOUNDEX = "Not Sounds Like (Refined Soundex)";

  public static final String SOUNDSLIKE_REVERSE_SOUNDEX = "Sounds Like (Reverse Soundex)";
  public static final String NOT_SOUNDSLIKE_REVERSE_SOUNDEX = "Not Sounds Like (Reverse Soundex)";

  /**
   * The two Caverphone pairs differ only in the trailing digit, "Caverphone1" against
   * "Caverphone2". A comparison that dropped or ignored digits would merge them.
   */
  public static final String SOUNDSLIKE_CAVERPHONE1 = "Sounds Like (Caverphone1)";
  public static final String NOT_SOUNDSLIKE_CAVERPHONE1 = "Not Sounds Like (Caverphone1)";

  public static final String SOUNDSLIKE_CAVERPHONE2 = "Sounds Like (Caverphone2)";
  public static final String NOT_SOUNDSLIKE_CAVERPHONE2 = "Not Sounds Like (Caverphone2)";

  /**
   * "Metaphone" appears inside both "(Double Metaphone)" and "(Metaphone)". A contains check on
   * "Metaphone" would therefore match both pairs, and only full equality separates them. This pair
   * comes before the plain Metaphone pair in the full list.
   */
  public static final String SOUNDSLIKE_DOUBLE_METAPHONE = "Sounds Like (Double Metaphone)";
  public static final String NOT_SOUNDSLIKE_DOUBLE_METAPHONE = "Not Sounds Like (Double Metaphone)";

  /**
   * This is the last phonetic pair. In the full list it occupies indexes 49 and 50, just before
   * the Damerau thresholds begin at 51.
   */
  public static final String SOUNDSLIKE_METAPHONE = "Sounds Like (Metaphone)";
  public static final String NOT_SOUNDSLIKE_METAPHONE = "Not Sounds Like (Metaphone)";

  /**
   * This is the first edit-distance family. It has five steps with no negative forms, and the
   * digit in the constant name matches the number in the text. For example, DAMERAU_MATCH_3 reads
   * "Damerau Edit Distance of 3 Or Less From Filter Value".
   */
  public static final String DAMERAU_MATCH_1 = "Damerau Edit Distance of 1 Or Less From Filter Value";
  public static final String DAMERAU_MATCH_2 = "Damerau Edit Distance of 2 Or Less From Filter Value";
  public static final String DAMERAU_MATCH_3 = "Damerau Edit Distance of 3 Or Less From Filter Value";
  public static final String DAMERAU_MATCH_4 = "Damerau Edit Distance of 4 Or Less From Filter Value";
  public static final String DAMERAU_MATCH_5 = "Damerau Edit Distance of 5 Or Less From Filter Value";

  /**
   * Each IC constant is its plain counterpart's text followed by ", Regardless Of Case". For
   * example, DAMERAU_MATCH_IC_2 is DAMERAU_MATCH_2 plus that suffix. The plain and IC constants
   * are separate operand values, so case handling is chosen by picking a different operand and not
   * by a separate setting.
   */
  public static final String DAMERAU_MATCH_IC_1 = "Damerau Edit Distance of 1 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_MATCH_IC_2 = "Damerau Edit Distance of 2 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_MATCH_IC_3 = "Damerau Edit Distance of 3 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_MATCH_IC_4 = "Damerau Edit Distance of 4 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_MATCH_IC_5 = "Damerau Edit Distance of 5 Or Less From Filter Value, Regardless Of Case";

  /**
   * KB is used as it stands. The text inserts " KB" after "Damerau" and otherwise repeats the
   * plain family's pattern, again with steps 1 to 5.
   */
  public static final String DAMERAU_KB_MATCH_1 = "Damerau KB Edit Distance of 1 Or Less From Filter Value";
  public static final String DAMERAU_KB_MATCH_2 = "Damerau KB Edit Distance of 2 Or Less From Filter Value";
  public static final String DAMERAU_KB_MATCH_3 = "Damerau KB Edit Distance of 3 Or Less From Filter Value";
  public static final String DAMERAU_KB_MATCH_4 = "Damerau KB Edit Distance of 4 Or Less From Filter Value";
  public static final String DAMERAU_KB_MATCH_5 = "Damerau KB Edit Distance of 5 Or Less From Filter Value";

  /**
   * The case-insensitive KB steps add the same ", Regardless Of Case" suffix to the KB text, so
   * DAMERAU_KB_MATCH_IC_4 ends "of 4 Or Less From Filter Value, Regardless Of Case".
   */
  public static final String DAMERAU_KB_MATCH_IC_1 = "Damerau KB Edit Distance of 1 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_KB_MATCH_IC_2 = "Damerau KB Edit Distance of 2 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_KB_MATCH_IC_3 = "Damerau KB Edit Distance of 3 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_KB_MATCH_IC_4 = "Damerau KB Edit Distance of 4 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_KB_MATCH_IC_5 = "Damerau KB Edit Distance of 5 Or Less From Filter Value, Regardless Of Case";

  /**
   * WBL is used as it stands. The text inserts " WBL" after "Damerau", and the steps run 1 to 5
   * like the other Damerau families. There are four Damerau families in all (plain, IC, KB, WBL
   * pairs), each with five steps.
   */
  public static final String DAMERAU_WBL_MATCH_1 = "Damerau WBL Edit Distance of 1 Or Less From Filter Value";
  public static final String DAMERAU_WBL_MATCH_2 = "Damerau WBL Edit Distance of 2 Or Less From Filter Value";
  public static final String DAMERAU_WBL_MATCH_3 = "Damerau WBL Edit Distance of 3 Or Less From Filter Value";
  public static final String DAMERAU_WBL_MATCH_4 = "Damerau WBL Edit Distance of 4 Or Less From Filter Value";
  public static final String DAMERAU_WBL_MATCH_5 = "Damerau WBL Edit Distance of 5 Or Less From Filter Value";

  /**
   * This is the final Damerau group. Its text is the WBL text plus ", Regardless Of Case", and it
   * fills full-list indexes 76 to 80 before the Levenschtein families start at 81.
   */
  public static final String DAMERAU_WBL_MATCH_IC_1 = "Damerau WBL Edit Distance of 1 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_WBL_MATCH_IC_2 = "Damerau WBL Edit Distance of 2 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_WBL_MATCH_IC_3 = "Damerau WBL Edit Distance of 3 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_WBL_MATCH_IC_4 = "Damerau WBL Edit Distance of 4 Or Less From Filter Value, Regardless Of Case";
  public static final String DAMERAU_WBL_MATCH_IC_5 = "Damerau WBL Edit Distance of 5 Or Less From Filter Value, Regardless Of Case";

  /**
   * Levenschtein is spelled this way in both the constant names and the text. Any code that
   * compares operand text must use this exact spelling, and the steps run 1 to 5 as in the Damerau
   * families.
   */
  public static final String LEVENSCHTEIN_MATCH_1 = "Levenschtein Edit Distance of 1 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_MATCH_2 = "Levenschtein Edit Distance of 2 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_MATCH_3 = "Levenschtein Edit Distance of 3 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_MATCH_4 = "Levenschtein Edit Distance of 4 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_MATCH_5 = "Levenschtein Edit Distance of 5 Or Less From Filter Value";

  /**
   * Each constant appends ", Regardless Of Case" to the matching plain Levenschtein text. For
   * example, LEVENSCHTEIN_MATCH_IC_5 reads "Levenschtein Edit Distance of 5 Or Less From Filter
   * Value, Regardless Of Case".
   */
  public static final String LEVENSCHTEIN_MATCH_IC_1 = "Levenschtein Edit Distance of 1 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_MATCH_IC_2 = "Levenschtein Edit Distance of 2 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_MATCH_IC_3 = "Levenschtein Edit Distance of 3 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_MATCH_IC_4 = "Levenschtein Edit Distance of 4 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_MATCH_IC_5 = "Levenschtein Edit Distance of 5 Or Less From Filter Value, Regardless Of Case";

  /**
   * The KB group mirrors the Damerau KB group: " KB" follows the algorithm word, with the same
   * five steps.
   */
  public static final String LEVENSCHTEIN_KB_MATCH_1 = "Levenschtein KB Edit Distance of 1 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_KB_MATCH_2 = "Levenschtein KB Edit Distance of 2 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_KB_MATCH_3 = "Levenschtein KB Edit Distance of 3 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_KB_MATCH_4 = "Levenschtein KB Edit Distance of 4 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_KB_MATCH_5 = "Levenschtein KB Edit Distance of 5 Or Less From Filter Value";

  /**
   * Case-insensitive KB steps repeat the KB text with the case suffix, and the number in the name
   * again equals the number in the text.
   */
  public static final String LEVENSCHTEIN_KB_MATCH_IC_1 = "Levenschtein KB Edit Distance of 1 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_KB_MATCH_IC_2 = "Levenschtein KB Edit Distance of 2 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_KB_MATCH_IC_3 = "Levenschtein KB Edit Distance of 3 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_KB_MATCH_IC_4 = "Levenschtein KB Edit Distance of 4 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_KB_MATCH_IC_5 = "Levenschtein KB Edit Distance of 5 Or Less From Filter Value, Regardless Of Case";

  /**
   * The WBL group follows the Damerau WBL pattern with " WBL" after the algorithm word and steps
   * from 1 to 5.
   */
  public static final String LEVENSCHTEIN_WBL_MATCH_1 = "Levenschtein WBL Edit Distance of 1 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_WBL_MATCH_2 = "Levenschtein WBL Edit Distance of 2 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_WBL_MATCH_3 = "Levenschtein WBL Edit Distance of 3 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_WBL_MATCH_4 = "Levenschtein WBL Edit Distance of 4 Or Less From Filter Value";
  public static final String LEVENSCHTEIN_WBL_MATCH_5 = "Levenschtein WBL Edit Distance of 5 Or Less From Filter Value";

  /**
   * This is the last Levenschtein group. Across the four Levenschtein families there are twenty
   * constants, matching the twenty Damerau constants in shape and order.
   */
  public static final String LEVENSCHTEIN_WBL_MATCH_IC_1 = "Levenschtein WBL Edit Distance of 1 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_WBL_MATCH_IC_2 = "Levenschtein WBL Edit Distance of 2 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_WBL_MATCH_IC_3 = "Levenschtein WBL Edit Distance of 3 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_WBL_MATCH_IC_4 = "Levenschtein WBL Edit Distance of 4 Or Less From Filter Value, Regardless Of Case";
  public static final String LEVENSCHTEIN_WBL_MATCH_IC_5 = "Levenschtein WBL Edit Distance of 5 Or Less From Filter Value, Regardless Of Case";

  /**
   * From QGrams onward, most families step in tens from 10 to 50 instead of 1 to 5; only letter
   * pair similarity keeps the 1 to 5 steps. The plain QGrams text contains both "Distance" and
   * "Edit Distance", as in "QGrams Distance Edit Distance of 10 Or Less From Filter Value".
   */
  public static final String QGRAMS_DISTANCE_MATCH_10 = "QGrams Distance Edit Distance of 10 Or Less From Filter Value";
  public static final String QGRAMS_DISTANCE_MATCH_20 = "QGrams Distance Edit Distance of 20 Or Less From Filter Value";
  public static final String QGRAMS_DISTANCE_MATCH_30 = "QGrams Distance Edit Distance of 30 Or Less From Filter Value";
  public static final String QGRAMS_DISTANCE_MATCH_40 = "QGrams Distance Edit Distance of 40 Or Less From Filter Value";
  public static final String QGRAMS_DISTANCE_MATCH_50 = "QGrams Distance Edit Distance of 50 Or Less From Filter Value";

  /**
   * The IC text drops the words "Edit Distance", so it is not simply the plain value plus a
   * suffix. QGRAMS_DISTANCE_MATCH_IC_10 reads "QGrams Distance of 10 Or Less From Filter Value,
   * Regardless Of Case". Code that derives one value from the other by appending text would miss
   * it.
   */
  public static final String QGRAMS_DISTANCE_MATCH_IC_10 = "QGrams Distance of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String QGRAMS_DISTANCE_MATCH_IC_20 = "QGrams Distance of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String QGRAMS_DISTANCE_MATCH_IC_30 = "QGrams Distance of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String QGRAMS_DISTANCE_MATCH_IC_40 = "QGrams Distance of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String QGRAMS_DISTANCE_MATCH_IC_50 = "QGrams Distance of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * Letter pair similarity uses steps 1 to 5 and has no Regardless Of Case group, unlike the
   * families on either side. The word "Distance" appears in the text even though the name says
   * similarity.
   */
  public static final String LETTER_PAIR_SIMILARITY_MATCH_1 = "Letter Pair Similarity Distance of 1 Or Less From Filter Value";
  public static final String LETTER_PAIR_SIMILARITY_MATCH_2 = "Letter Pair Similarity Distance of 2 Or Less From Filter Value";
  public static final String LETTER_PAIR_SIMILARITY_MATCH_3 = "Letter Pair Similarity Distance of 3 Or Less From Filter Value";
  public static final String LETTER_PAIR_SIMILARITY_MATCH_4 = "Letter Pair Similarity Distance of 4 Or Less From Filter Value";
  public static final String LETTER_PAIR_SIMILARITY_MATCH_5 = "Letter Pair Similarity Distance of 5 Or Less From Filter Value";

  /**
   * These pairs compare a length or count between values and take no number in their text.
   * SAME_LENGTH starts the block of non-threshold operands that runs to the sentence count group.
   */
  public static final String SAME_LENGTH = "Same Length";
  public static final String NOT_SAME_LENGTH = "Not Same Length";
  /**
   * "Same Length" is not a prefix of "Same Trimmed Length", but both start with "Same ", so only a
   * full-string comparison keeps the length pairs apart.
   */
  public static final String SAME_TRIMMED_LENGTH = "Same Trimmed Length";
  public static final String NOT_SAME_TRIMMED_LENGTH = "Not Same Trimmed Length";
  /**
   * The word count pair completes three positive and negative pairs of Same operands, all formed
   * with the "Not " prefix.
   */
  public static final String SAME_WORD_COUNT = "Same Word Count";
  public static final String NOT_SAME_WORD_COUNT = "Not Same Word Count";

  /**
   * The six field length comparisons place "Not" inside the text ("Field Length Not Equals")
   * instead of in front of it. There is no negative form of the ordering comparisons, because
   * "greater than" and "less than or equals" already cover each other.
   */
  public static final String FIELD_LENGTH_EQUALS = "Field Length Equals";
  public static final String FIELD_LENGTH_NOT_EQUALS = "Field Length Not Equals";
  public static final String FIELD_LENGTH_GREATER_THAN = "Field Length Greater Than";
  public static final String FIELD_LENGTH_LESS_THAN = "Field Length Less Than";
  /**
   * The text spells "Greater Than Or Equals" while the constant name drops "Or". The matching
   * "Less Than Or Equals" text follows the same rule.
   */
  public static final String FIELD_LENGTH_GREATER_THAN_EQUALS = "Field Length Greater Than Or Equals";
  public static final String FIELD_LENGTH_LESS_THAN_EQUALS = "Field Length Less Than Or Equals";

  /**
   * Word count uses the same six shapes and wording as field length, with "Word Count" in place of
   * "Field Length". WORD_COUNT_NOT_EQUALS reads "Word Count Not Equals".
   */
  public static final String WORD_COUNT_EQUALS = "Word Count Equals";
  public static final String WORD_COUNT_NOT_EQUALS = "Word Count Not Equals";
  public static final String WORD_COUNT_GREATER_THAN = "Word Count Greater Than";
  public static final String WORD_COUNT_LESS_THAN = "Word Count Less Than";
  public static final String WORD_COUNT_GREATER_THAN_EQUALS = "Word Count Greater Than Or Equals";
  public static final String WORD_COUNT_LESS_THAN_EQUALS = "Word Count Less Than Or Equals";

  /**
   * Sentence count repeats the six-operand pattern. It ends the count block, after which the
   * similarity families with steps of 10 to 50 begin.
   */
  public static final String SENTENCE_COUNT_EQUALS = "Sentence Count Equals";
  public static final String SENTENCE_COUNT_NOT_EQUALS = "Sentence Count Not Equals";
  public static final String SENTENCE_COUNT_GREATER_THAN = "Sentence Count Greater Than";
  public static final String SENTENCE_COUNT_LESS_THAN = "Sentence Count Less Than";
  public static final String SENTENCE_COUNT_GREATER_THAN_EQUALS = "Sentence Count Greater Than Or Equals";
  public static final String SENTENCE_COUNT_LESS_THAN_EQUALS = "Sentence Count Less Than Or Equals";

  /**
   * The text states "Cosine Similarity of N Or Less", with N equal to the name's suffix of 10, 20,
   * 30, 40 or 50. For example, COSINE_SIMILARITY_MATCH_30 reads "Cosine Similarity of 30 Or Less
   * From Filter Value".
   */
  public static final String COSINE_SIMILARITY_MATCH_10 = "Cosine Similarity of 10 Or Less From Filter Value";
  public static final String COSINE_SIMILARITY_MATCH_20 = "Cosine Similarity of 20 Or Less From Filter Value";
  public static final String COSINE_SIMILARITY_MATCH_30 = "Cosine Similarity of 30 Or Less From Filter Value";
  public static final String COSINE_SIMILARITY_MATCH_40 = "Cosine Similarity of 40 Or Less From Filter Value";
  public static final String COSINE_SIMILARITY_MATCH_50 = "Cosine Similarity of 50 Or Less From Filter Value";

  /**
   * Each IC constant is the plain Cosine text plus ", Regardless Of Case". Unlike QGrams, no words
   * are dropped, so COSINE_SIMILARITY_MATCH_IC_20 equals COSINE_SIMILARITY_MATCH_20 + ",
   * Regardless Of Case".
   */
  public static final String COSINE_SIMILARITY_MATCH_IC_10 = "Cosine Similarity of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String COSINE_SIMILARITY_MATCH_IC_20 = "Cosine Similarity of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String COSINE_SIMILARITY_MATCH_IC_30 = "Cosine Similarity of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String COSINE_SIMILARITY_MATCH_IC_40 = "Cosine Similarity of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String COSINE_SIMILARITY_MATCH_IC_50 = "Cosine Similarity of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * Dice follows the Cosine layout exactly, with five steps of ten and the same wording after the
   * family name.
   */
  public static final String DICE_SIMILARITY_MATCH_10 = "Dice Similarity of 10 Or Less From Filter Value";
  public static final String DICE_SIMILARITY_MATCH_20 = "Dice Similarity of 20 Or Less From Filter Value";
  public static final String DICE_SIMILARITY_MATCH_30 = "Dice Similarity of 30 Or Less From Filter Value";
  public static final String DICE_SIMILARITY_MATCH_40 = "Dice Similarity of 40 Or Less From Filter Value";
  public static final String DICE_SIMILARITY_MATCH_50 = "Dice Similarity of 50 Or Less From Filter Value";

  /**
   * The case-insensitive Dice steps append the case suffix to the plain Dice text.
   */
  public static final String DICE_SIMILARITY_MATCH_IC_10 = "Dice Similarity of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String DICE_SIMILARITY_MATCH_IC_20 = "Dice Similarity of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String DICE_SIMILARITY_MATCH_IC_30 = "Dice Similarity of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String DICE_SIMILARITY_MATCH_IC_40 = "Dice Similarity of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String DICE_SIMILARITY_MATCH_IC_50 = "Dice Similarity of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * The Euclidean text uses "Distance" where Cosine and Dice use "Similarity", but the step values
   * and the " Or Less From Filter Value" ending are the same.
   */
  public static final String EUCLIDEAN_DISTANCE_MATCH_10 = "Euclidean Distance of 10 Or Less From Filter Value";
  public static final String EUCLIDEAN_DISTANCE_MATCH_20 = "Euclidean Distance of 20 Or Less From Filter Value";
  public static final String EUCLIDEAN_DISTANCE_MATCH_30 = "Euclidean Distance of 30 Or Less From Filter Value";
  public static final String EUCLIDEAN_DISTANCE_MATCH_40 = "Euclidean Distance of 40 Or Less From Filter Value";
  public static final String EUCLIDEAN_DISTANCE_MATCH_50 = "Euclidean Distance of 50 Or Less From Filter Value";

  /**
   * Each case-insensitive Euclidean step is the plain text plus ", Regardless Of Case";
   * EUCLIDEAN_DISTANCE_MATCH_IC_50 ends "of 50 Or Less From Filter Value, Regardless Of Case".
   */
  public static final String EUCLIDEAN_DISTANCE_MATCH_IC_10 = "Euclidean Distance of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String EUCLIDEAN_DISTANCE_MATCH_IC_20 = "Euclidean Distance of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String EUCLIDEAN_DISTANCE_MATCH_IC_30 = "Euclidean Distance of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String EUCLIDEAN_DISTANCE_MATCH_IC_40 = "Euclidean Distance of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String EUCLIDEAN_DISTANCE_MATCH_IC_50 = "Euclidean Distance of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * Jaccard keeps the Similarity wording and the steps of 10 to 50. It is listed in the full array
   * right after the ten Euclidean constants.
   */
  public static final String JACCARD_SIMILARITY_MATCH_10 = "Jaccard Similarity of 10 Or Less From Filter Value";
  public static final String JACCARD_SIMILARITY_MATCH_20 = "Jaccard Similarity of 20 Or Less From Filter Value";
  public static final String JACCARD_SIMILARITY_MATCH_30 = "Jaccard Similarity of 30 Or Less From Filter Value";
  public static final String JACCARD_SIMILARITY_MATCH_40 = "Jaccard Similarity of 40 Or Less From Filter Value";
  public static final String JACCARD_SIMILARITY_MATCH_50 = "Jaccard Similarity of 50 Or Less From Filter Value";

  /**
   * The case-insensitive Jaccard group follows the same suffix rule as every IC group except
   * QGrams.
   */
  public static final String JACCARD_SIMILARITY_MATCH_IC_10 = "Jaccard Similarity of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String JACCARD_SIMILARITY_MATCH_IC_20 = "Jaccard Similarity of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String JACCARD_SIMILARITY_MATCH_IC_30 = "Jaccard Similarity of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String JACCARD_SIMILARITY_MATCH_IC_40 = "Jaccard Similarity of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String JACCARD_SIMILARITY_MATCH_IC_50 = "Jaccard Similarity of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * "Jaro Similarity" and "Jaro Winkler Similarity" share the leading word "Jaro ", so a prefix
   * check on "Jaro" matches both families. The operand must be compared in full.
   */
  public static final String JARO_SIMILARITY_MATCH_10 = "Jaro Similarity of 10 Or Less From Filter Value";
  public static final String JARO_SIMILARITY_MATCH_20 = "Jaro Similarity of 20 Or Less From Filter Value";
  public static final String JARO_SIMILARITY_MATCH_30 = "Jaro Similarity of 30 Or Less From Filter Value";
  public static final String JARO_SIMILARITY_MATCH_40 = "Jaro Similarity of 40 Or Less From Filter Value";
  public static final String JARO_SIMILARITY_MATCH_50 = "Jaro Similarity of 50 Or Less From Filter Value";

  /**
   * Each case-insensitive Jaro step appends the case suffix to the plain Jaro text, with the step
   * value unchanged.
   */
  public static final String JARO_SIMILARITY_MATCH_IC_10 = "Jaro Similarity of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String JARO_SIMILARITY_MATCH_IC_20 = "Jaro Similarity of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String JARO_SIMILARITY_MATCH_IC_30 = "Jaro Similarity of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String JARO_SIMILARITY_MATCH_IC_40 = "Jaro Similarity of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String JARO_SIMILARITY_MATCH_IC_50 = "Jaro Similarity of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * Jaro Winkler has its own five steps of 10 to 50 and is written with a space and no hyphen, as
   * "Jaro Winkler Similarity".
   */
  public static final String JARO_WINKLER_SIMILARITY_MATCH_10 = "Jaro Winkler Similarity of 10 Or Less From Filter Value";
  public static final String JARO_WINKLER_SIMILARITY_MATCH_20 = "Jaro Winkler Similarity of 20 Or Less From Filter Value";
  public static final String JARO_WINKLER_SIMILARITY_MATCH_30 = "Jaro Winkler Similarity of 30 Or Less From Filter Value";
  public static final String JARO_WINKLER_SIMILARITY_MATCH_40 = "Jaro Winkler Similarity of 40 Or Less From Filter Value";
  public static final String JARO_WINKLER_SIMILARITY_MATCH_50 = "Jaro Winkler Similarity of 50 Or Less From Filter Value";

  /**
   * The case-insensitive Jaro Winkler steps follow the usual suffix rule.
   */
  public static final String JARO_WINKLER_SIMILARITY_MATCH_IC_10 = "Jaro Winkler Similarity of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String JARO_WINKLER_SIMILARITY_MATCH_IC_20 = "Jaro Winkler Similarity of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String JARO_WINKLER_SIMILARITY_MATCH_IC_30 = "Jaro Winkler Similarity of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String JARO_WINKLER_SIMILARITY_MATCH_IC_40 = "Jaro Winkler Similarity of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String JARO_WINKLER_SIMILARITY_MATCH_IC_50 = "Jaro Winkler Similarity of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * The text uses "Matching Coefficient of N", with no "Similarity" or "Distance" word, and the
   * usual steps of ten.
   */
  public static final String MATCHING_COEFFICIENT_MATCH_10 = "Matching Coefficient of 10 Or Less From Filter Value";
  public static final String MATCHING_COEFFICIENT_MATCH_20 = "Matching Coefficient of 20 Or Less From Filter Value";
  public static final String MATCHING_COEFFICIENT_MATCH_30 = "Matching Coefficient of 30 Or Less From Filter Value";
  public static final String MATCHING_COEFFICIENT_MATCH_40 = "Matching Coefficient of 40 Or Less From Filter Value";
  public static final String MATCHING_COEFFICIENT_MATCH_50 = "Matching Coefficient of 50 Or Less From Filter Value";

  /**
   * The case-insensitive Matching Coefficient steps append ", Regardless Of Case" to the plain
   * text.
   */
  public static final String MATCHING_COEFFICIENT_MATCH_IC_10 = "Matching Coefficient of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String MATCHING_COEFFICIENT_MATCH_IC_20 = "Matching Coefficient of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String MATCHING_COEFFICIENT_MATCH_IC_30 = "Matching Coefficient of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String MATCHING_COEFFICIENT_MATCH_IC_40 = "Matching Coefficient of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String MATCHING_COEFFICIENT_MATCH_IC_50 = "Matching Coefficient of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * Overlap Coefficient shares the "Coefficient of N" wording with the Matching Coefficient
   * family. The two differ only in the first word, so both must be compared in full.
   */
  public static final String OVERLAP_COEFFICIENT_MATCH_10 = "Overlap Coefficient of 10 Or Less From Filter Value";
  public static final String OVERLAP_COEFFICIENT_MATCH_20 = "Overlap Coefficient of 20 Or Less From Filter Value";
  public static final String OVERLAP_COEFFICIENT_MATCH_30 = "Overlap Coefficient of 30 Or Less From Filter Value";
  public static final String OVERLAP_COEFFICIENT_MATCH_40 = "Overlap Coefficient of 40 Or Less From Filter Value";
  public static final String OVERLAP_COEFFICIENT_MATCH_50 = "Overlap Coefficient of 50 Or Less From Filter Value";

  /**
   * The case-insensitive Overlap steps follow the same suffix rule.
   */
  public static final String OVERLAP_COEFFICIENT_MATCH_IC_10 = "Overlap Coefficient of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String OVERLAP_COEFFICIENT_MATCH_IC_20 = "Overlap Coefficient of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String OVERLAP_COEFFICIENT_MATCH_IC_30 = "Overlap Coefficient of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String OVERLAP_COEFFICIENT_MATCH_IC_40 = "Overlap Coefficient of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String OVERLAP_COEFFICIENT_MATCH_IC_50 = "Overlap Coefficient of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * "Needleman Wunch" is spelled this way in both the names and the text. Code that compares
   * operand text must use this spelling. Steps run 10 to 50 with "Distance" wording.
   */
  public static final String NEEDLEMAN_WUNCH_MATCH_10 = "Needleman Wunch Distance of 10 Or Less From Filter Value";
  public static final String NEEDLEMAN_WUNCH_MATCH_20 = "Needleman Wunch Distance of 20 Or Less From Filter Value";
  public static final String NEEDLEMAN_WUNCH_MATCH_30 = "Needleman Wunch Distance of 30 Or Less From Filter Value";
  public static final String NEEDLEMAN_WUNCH_MATCH_40 = "Needleman Wunch Distance of 40 Or Less From Filter Value";
  public static final String NEEDLEMAN_WUNCH_MATCH_50 = "Needleman Wunch Distance of 50 Or Less From Filter Value";

  /**
   * Each case-insensitive Needleman Wunch step is the plain text plus the case suffix.
   */
  public static final String NEEDLEMAN_WUNCH_MATCH_IC_10 = "Needleman Wunch Distance of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String NEEDLEMAN_WUNCH_MATCH_IC_20 = "Needleman Wunch Distance of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String NEEDLEMAN_WUNCH_MATCH_IC_30 = "Needleman Wunch Distance of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String NEEDLEMAN_WUNCH_MATCH_IC_40 = "Needleman Wunch Distance of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String NEEDLEMAN_WUNCH_MATCH_IC_50 = "Needleman Wunch Distance of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * Monge Elkan uses "Distance" wording and steps of 10 to 50, in the same layout as Needleman
   * Wunch.
   */
  public static final String MONGE_ELKAN_MATCH_10 = "Monge Elkan Distance of 10 Or Less From Filter Value";
  public static final String MONGE_ELKAN_MATCH_20 = "Monge Elkan Distance of 20 Or Less From Filter Value";
  public static final String MONGE_ELKAN_MATCH_30 = "Monge Elkan Distance of 30 Or Less From Filter Value";
  public static final String MONGE_ELKAN_MATCH_40 = "Monge Elkan Distance of 40 Or Less From Filter Value";
  public static final String MONGE_ELKAN_MATCH_50 = "Monge Elkan Distance of 50 Or Less From Filter Value";

  /**
   * The case-insensitive Monge Elkan steps follow the usual suffix rule.
   */
  public static final String MONGE_ELKAN_MATCH_IC_10 = "Monge Elkan Distance of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String MONGE_ELKAN_MATCH_IC_20 = "Monge Elkan Distance of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String MONGE_ELKAN_MATCH_IC_30 = "Monge Elkan Distance of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String MONGE_ELKAN_MATCH_IC_40 = "Monge Elkan Distance of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String MONGE_ELKAN_MATCH_IC_50 = "Monge Elkan Distance of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * "Smith Waterman Distance" and the Gotoh family's "Smith Waterman Gotoh Distance" both start
   * with "Smith Waterman ". Only full equality tells them apart.
   */
  public static final String SMITH_WATERMAN_MATCH_10 = "Smith Waterman Distance of 10 Or Less From Filter Value";
  public static final String SMITH_WATERMAN_MATCH_20 = "Smith Waterman Distance of 20 Or Less From Filter Value";
  public static final String SMITH_WATERMAN_MATCH_30 = "Smith Waterman Distance of 30 Or Less From Filter Value";
  public static final String SMITH_WATERMAN_MATCH_40 = "Smith Waterman Distance of 40 Or Less From Filter Value";
  public static final String SMITH_WATERMAN_MATCH_50 = "Smith Waterman Distance of 50 Or Less From Filter Value";

  /**
   * The case-insensitive Smith Waterman steps append the case suffix to the plain text.
   */
  public static final String SMITH_WATERMAN_MATCH_IC_10 = "Smith Waterman Distance of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String SMITH_WATERMAN_MATCH_IC_20 = "Smith Waterman Distance of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String SMITH_WATERMAN_MATCH_IC_30 = "Smith Waterman Distance of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String SMITH_WATERMAN_MATCH_IC_40 = "Smith Waterman Distance of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String SMITH_WATERMAN_MATCH_IC_50 = "Smith Waterman Distance of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * The Gotoh family inserts " Gotoh" after "Smith Waterman" and keeps the steps of 10 to 50. It
   * is the last thresholded family in the full list.
   */
  public static final String SMITH_WATERMAN_GOTOH_MATCH_10 = "Smith Waterman Gotoh Distance of 10 Or Less From Filter Value";
  public static final String SMITH_WATERMAN_GOTOH_MATCH_20 = "Smith Waterman Gotoh Distance of 20 Or Less From Filter Value";
  public static final String SMITH_WATERMAN_GOTOH_MATCH_30 = "Smith Waterman Gotoh Distance of 30 Or Less From Filter Value";
  public static final String SMITH_WATERMAN_GOTOH_MATCH_40 = "Smith Waterman Gotoh Distance of 40 Or Less From Filter Value";
  public static final String SMITH_WATERMAN_GOTOH_MATCH_50 = "Smith Waterman Gotoh Distance of 50 Or Less From Filter Value";

  /**
   * The case-insensitive Gotoh steps close the thresholded operands. In the full list, the number
   * property operands follow directly after them.
   */
  public static final String SMITH_WATERMAN_GOTOH_MATCH_IC_10 = "Smith Waterman Gotoh Distance of 10 Or Less From Filter Value, Regardless Of Case";
  public static final String SMITH_WATERMAN_GOTOH_MATCH_IC_20 = "Smith Waterman Gotoh Distance of 20 Or Less From Filter Value, Regardless Of Case";
  public static final String SMITH_WATERMAN_GOTOH_MATCH_IC_30 = "Smith Waterman Gotoh Distance of 30 Or Less From Filter Value, Regardless Of Case";
  public static final String SMITH_WATERMAN_GOTOH_MATCH_IC_40 = "Smith Waterman Gotoh Distance of 40 Or Less From Filter Value, Regardless Of Case";
  public static final String SMITH_WATERMAN_GOTOH_MATCH_IC_50 = "Smith Waterman Gotoh Distance of 50 Or Less From Filter Value, Regardless Of Case";

  /**
   * The number property operands begin here. Their text states the test ("Is Cube Of Number", "Is
   * Square Of Number"), and each negative form prefixes "Not " to the whole text, which gives "Not
   * Is Cube Of Number".
   */
  public static final String IS_CUBE_OF_NUMBER = "Is Cube Of Number";
  public static final String NOT_IS_CUBE_OF_NUMBER = "Not Is Cube Of Number";
  public static final String IS_SQUARE_OF_NUMBER = "Is Square Of Number";
  public static final String NOT_IS_SQUARE_OF_NUMBER = "Not Is Square Of Number";
  /**
   * The divisible-by pair has a separate value from both MULTIPLE_OF and IS_MULTIPLE_OF_NUMBER,
   * even though the tests sound alike. None of these three pairs share text.
   */
  public static final String IS_DIVISIBLE_BY_NUMBER = "Is Divisible By Number";
  public static final String NOT_IS_DIVISIBLE_BY_NUMBER = "Not Is Divisible By Number";
  /**
   * "Is Multiple Of Number" contains "Multiple Of" as a substring. A contains check on
   * MULTIPLE_OF's text would therefore also match this pair and its negation, and only full
   * equality keeps them apart. This pair is not in the validated subset.
   */
  public static final String IS_MULTIPLE_OF_NUMBER = "Is Multiple Of Number";
  public static final String NOT_IS_MULTIPLE_OF_NUMBER = "Not Is Multiple Of Number";
  /**
   * Odd and even have no "Not" forms. Each is a single positive operand, unlike the pairs on
   * either side.
   */
  public static final String IS_ODD_NUMBER = "Is Odd Number";
  public static final String IS_EVEN_NUMBER = "Is Even Number";
  /**
   * The prime pair uses the usual "Not " prefix on the whole text.
   */
  public static final String IS_PRIME_NUMBER = "Is Prime Number";
  public static final String NOT_IS_PRIME_NUMBER = "Not Is Prime Number";
  /**
   * The real number pair follows the same "Not Is ..." shape as the other number property pairs.
   */
  public static final String IS_REAL_NUMBER = "Is Real Number";
  public static final String NOT_IS_REAL_NUMBER = "Not Is Real Number";
  /**
   * The whole number pair is the last numeric property before the data class operands.
   */
  public static final String IS_WHOLE_NUMBER = "Is Whole Number";
  public static final String NOT_IS_WHOLE_NUMBER = "Not Is Whole Number";
  /**
   * The data class pair uses "Is In Data Class" and "Not Is In Data Class", again with the "Not "
   * prefix in front of the full positive text.
   */
  public static final String IS_IN_DATA_CLASS = "Is In Data Class";
  public static final String NOT_IS_IN_DATA_CLASS = "Not Is In Data Class";
  /**
   * "Contains Data In Data Class" starts with "Contains", the text of CONTAINS. These must be
   * matched in full. This pair is the last entry of the full list.
   */
  public static final String CONTAINS_DATA_IN_DATA_CLASS = "Contains Data In Data Class";
  public static final String NOT_CONTAINS_DATA_IN_DATA_CLASS = "Not Contains Data In Data Class";

  /**
   * The empty string sits at index 0, so position 1 onward holds the operands in the order they
   * are declared above. Because the getter returns a copy, this array keeps its contents no matter
   * what callers do with the result, as long as nothing in this class writes to it.
   */
  private static String[] sourceRecordsFilterOperands = {"",
    EQUALS,
    NOT_EQUALS,
    LESS_THAN,
    LESS_THAN_EQUAL_TO,
    GREATER_THAN,
    GREATER_THAN_EQUAL_TO,
    STARTSWITH,
    NOT_STARTSWITH,
    STARTSWITH_ANY,
    NOT_STARTSWITH_ANY,
    ENDSWITH,
    NOT_ENDSWITH,
    ENDSWITH_ANY,
    NOT_ENDSWITH_ANY,
    CONTAINS,
    NOT_CONTAINS,
    CONTAINS_ANY,
    NOT_CONTAINS_ANY,
    LIKE_REGULAR_EXPRESSION,
    NOT_LIKE_REGULAR_EXPRESSION,
    IN,
    NOT_IN,
    BETWEEN_INCLUSIVE,
    NOT_BETWEEN_INCLUSIVE,
    BETWEEN_EXCLUSIVE,
    NOT_BETWEEN_EXCLUSIVE,
    IN_RANGE,
    NOT_IN_RANGE,
    IN_RANGES,
    NOT_IN_RANGES,
    MULTIPLE_OF,
    NOT_MULTIPLE_OF,
    SOUNDSLIKE,
    NOT_SOUNDSLIKE,
    SOUNDSLIKE_NYSIIS_SOUNDEX,
    NOT_SOUNDSLIKE_NYSIIS_SOUNDEX,
    SOUNDSLIKE_DM_SOUNDEX,
    NOT_SOUNDSLIKE_DM_SOUNDEX,
    SOUNDSLIKE_REFINED_SOUNDEX,
    NOT_SOUNDSLIKE_REFINED_SOUNDEX,
    SOUNDSLIKE_REVERSE_SOUNDEX,
    NOT_SOUNDSLIKE_REVERSE_SOUNDEX,
    SOUNDSLIKE_CAVERPHONE1,
    NOT_SOUNDSLIKE_CAVERPHONE1,
    SOUNDSLIKE_CAVERPHONE2,
    NOT_SOUNDSLIKE_CAVERPHONE2,
    SOUNDSLIKE_DOUBLE_METAPHONE,
    NOT_SOUNDSLIKE_DOUBLE_METAPHONE,
    SOUNDSLIKE_METAPHONE,
    NOT_SOUNDSLIKE_METAPHONE,
    DAMERAU_MATCH_1,
    DAMERAU_MATCH_2,
    DAMERAU_MATCH_3,
    DAMERAU_MATCH_4,
    DAMERAU_MATCH_5,
    DAMERAU_MATCH_IC_1,
    DAMERAU_MATCH_IC_2,
    DAMERAU_MATCH_IC_3,
    DAMERAU_MATCH_IC_4,
    DAMERAU_MATCH_IC_5,
    DAMERAU_KB_MATCH_1,
    DAMERAU_KB_MATCH_2,
    DAMERAU_KB_MATCH_3,
    DAMERAU_KB_MATCH_4,
    DAMERAU_KB_MATCH_5,
    DAMERAU_KB_MATCH_IC_1,
    DAMERAU_KB_MATCH_IC_2,
    DAMERAU_KB_MATCH_IC_3,
    DAMERAU_KB_MATCH_IC_4,
    DAMERAU_KB_MATCH_IC_5,
    DAMERAU_WBL_MATCH_1,
    DAMERAU_WBL_MATCH_2,
    DAMERAU_WBL_MATCH_3,
    DAMERAU_WBL_MATCH_4,
    DAMERAU_WBL_MATCH_5,
    DAMERAU_WBL_MATCH_IC_1,
    DAMERAU_WBL_MATCH_IC_2,
    DAMERAU_WBL_MATCH_IC_3,
    DAMERAU_WBL_MATCH_IC_4,
    DAMERAU_WBL_MATCH_IC_5,
    LEVENSCHTEIN_MATCH_1,
    LEVENSCHTEIN_MATCH_2,
    LEVENSCHTEIN_MATCH_3,
    LEVENSCHTEIN_MATCH_4,
    LEVENSCHTEIN_MATCH_5,
    LEVENSCHTEIN_MATCH_IC_1,
    LEVENSCHTEIN_MATCH_IC_2,
    LEVENSCHTEIN_MATCH_IC_3,
    LEVENSCHTEIN_MATCH_IC_4,
    LEVENSCHTEIN_MATCH_IC_5,
    LEVENSCHTEIN_KB_MATCH_1,
    LEVENSCHTEIN_KB_MATCH_2,
    LEVENSCHTEIN_KB_MATCH_3,
    LEVENSCHTEIN_KB_MATCH_4,
    LEVENSCHTEIN_KB_MATCH_5,
    LEVENSCHTEIN_KB_MATCH_IC_1,
    LEVENSCHTEIN_KB_MATCH_IC_2,
    LEVENSCHTEIN_KB_MATCH_IC_3,
    LEVENSCHTEIN_KB_MATCH_IC_4,
    LEVENSCHTEIN_KB_MATCH_IC_5,
    LEVENSCHTEIN_WBL_MATCH_1,
    LEVENSCHTEIN_WBL_MATCH_2,
    LEVENSCHTEIN_WBL_MATCH_3,
    LEVENSCHTEIN_WBL_MATCH_4,
    LEVENSCHTEIN_WBL_MATCH_5,
    LEVENSCHTEIN_WBL_MATCH_IC_1,
    LEVENSCHTEIN_WBL_MATCH_IC_2,
    LEVENSCHTEIN_WBL_MATCH_IC_3,
    LEVENSCHTEIN_WBL_MATCH_IC_4,
    LEVENSCHTEIN_WBL_MATCH_IC_5,
    QGRAMS_DISTANCE_MATCH_10,
    QGRAMS_DISTANCE_MATCH_20,
    QGRAMS_DISTANCE_MATCH_30,
    QGRAMS_DISTANCE_MATCH_40,
    QGRAMS_DISTANCE_MATCH_50,
    QGRAMS_DISTANCE_MATCH_IC_10,
    QGRAMS_DISTANCE_MATCH_IC_20,
    QGRAMS_DISTANCE_MATCH_IC_30,
    QGRAMS_DISTANCE_MATCH_IC_40,
    QGRAMS_DISTANCE_MATCH_IC_50,
    LETTER_PAIR_SIMILARITY_MATCH_1,
    LETTER_PAIR_SIMILARITY_MATCH_2,
    LETTER_PAIR_SIMILARITY_MATCH_3,
    LETTER_PAIR_SIMILARITY_MATCH_4,
    LETTER_PAIR_SIMILARITY_MATCH_5,
    SAME_LENGTH,
    NOT_SAME_LENGTH,
    SAME_TRIMMED_LENGTH,
    NOT_SAME_TRIMMED_LENGTH,
    SAME_WORD_COUNT,
    NOT_SAME_WORD_COUNT,
    FIELD_LENGTH_EQUALS,
    FIELD_LENGTH_NOT_EQUALS,
    FIELD_LENGTH_GREATER_THAN,
    FIELD_LENGTH_LESS_THAN,
    FIELD_LENGTH_GREATER_THAN_EQUALS,
    FIELD_LENGTH_LESS_THAN_EQUALS,
    WORD_COUNT_EQUALS,
    WORD_COUNT_NOT_EQUALS,
    WORD_COUNT_GREATER_THAN,
    WORD_COUNT_LESS_THAN,
    WORD_COUNT_GREATER_THAN_EQUALS,
    WORD_COUNT_LESS_THAN_EQUALS,
    SENTENCE_COUNT_EQUALS,
    SENTENCE_COUNT_NOT_EQUALS,
    SENTENCE_COUNT_GREATER_THAN,
    SENTENCE_COUNT_LESS_THAN,
    SENTENCE_COUNT_GREATER_THAN_EQUALS,
    SENTENCE_COUNT_LESS_THAN_EQUALS,
    COSINE_SIMILARITY_MATCH_10,
    COSINE_SIMILARITY_MATCH_20,
    COSINE_SIMILARITY_MATCH_30,
    COSINE_SIMILARITY_MATCH_40,
    COSINE_SIMILARITY_MATCH_50,
    COSINE_SIMILARITY_MATCH_IC_10,
    COSINE_SIMILARITY_MATCH_IC_20,
    COSINE_SIMILARITY_MATCH_IC_30,
    COSINE_SIMILARITY_MATCH_IC_40,
    COSINE_SIMILARITY_MATCH_IC_50,
    DICE_SIMILARITY_MATCH_10,
    DICE_SIMILARITY_MATCH_20,
    DICE_SIMILARITY_MATCH_30,
    DICE_SIMILARITY_MATCH_40,
    DICE_SIMILARITY_MATCH_50,
    DICE_SIMILARITY_MATCH_IC_10,
    DICE_SIMILARITY_MATCH_IC_20,
    DICE_SIMILARITY_MATCH_IC_30,
    DICE_SIMILARITY_MATCH_IC_40,
    DICE_SIMILARITY_MATCH_IC_50,
    EUCLIDEAN_DISTANCE_MATCH_10,
    EUCLIDEAN_DISTANCE_MATCH_20,
    EUCLIDEAN_DISTANCE_MATCH_30,
    EUCLIDEAN_DISTANCE_MATCH_40,
    EUCLIDEAN_DISTANCE_MATCH_50,
    EUCLIDEAN_DISTANCE_MATCH_IC_10,
    EUCLIDEAN_DISTANCE_MATCH_IC_20,
    EUCLIDEAN_DISTANCE_MATCH_IC_30,
    EUCLIDEAN_DISTANCE_MATCH_IC_40,
    EUCLIDEAN_DISTANCE_MATCH_IC_50,
    JACCARD_SIMILARITY_MATCH_10,
    JACCARD_SIMILARITY_MATCH_20,
    JACCARD_SIMILARITY_MATCH_30,
    JACCARD_SIMILARITY_MATCH_40,
    JACCARD_SIMILARITY_MATCH_50,
    JACCARD_SIMILARITY_MATCH_IC_10,
    JACCARD_SIMILARITY_MATCH_IC_20,
    JACCARD_SIMILARITY_MATCH_IC_30,
    JACCARD_SIMILARITY_MATCH_IC_40,
    JACCARD_SIMILARITY_MATCH_IC_50,
    JARO_SIMILARITY_MATCH_10,
    JARO_SIMILARITY_MATCH_20,
    JARO_SIMILARITY_MATCH_30,
    JARO_SIMILARITY_MATCH_40,
    JARO_SIMILARITY_MATCH_50,
    JARO_SIMILARITY_MATCH_IC_10,
    JARO_SIMILARITY_MATCH_IC_20,
    JARO_SIMILARITY_MATCH_IC_30,
    JARO_SIMILARITY_MATCH_IC_40,
    JARO_SIMILARITY_MATCH_IC_50,
    JARO_WINKLER_SIMILARITY_MATCH_10,
    JARO_WINKLER_SIMILARITY_MATCH_20,
    JARO_WINKLER_SIMILARITY_MATCH_30,
    JARO_WINKLER_SIMILARITY_MATCH_40,
    JARO_WINKLER_SIMILARITY_MATCH_50,
    JARO_WINKLER_SIMILARITY_MATCH_IC_10,
    JARO_WINKLER_SIMILARITY_MATCH_IC_20,
    JARO_WINKLER_SIMILARITY_MATCH_IC_30,
    JARO_WINKLER_SIMILARITY_MATCH_IC_40,
    JARO_WINKLER_SIMILARITY_MATCH_IC_50,
    MATCHING_COEFFICIENT_MATCH_10,
    MATCHING_COEFFICIENT_MATCH_20,
    MATCHING_COEFFICIENT_MATCH_30,
    MATCHING_COEFFICIENT_MATCH_40,
    MATCHING_COEFFICIENT_MATCH_50,
    MATCHING_COEFFICIENT_MATCH_IC_10,
    MATCHING_COEFFICIENT_MATCH_IC_20,
    MATCHING_COEFFICIENT_MATCH_IC_30,
    MATCHING_COEFFICIENT_MATCH_IC_40,
    MATCHING_COEFFICIENT_MATCH_IC_50,
    OVERLAP_COEFFICIENT_MATCH_10,
    OVERLAP_COEFFICIENT_MATCH_20,
    OVERLAP_COEFFICIENT_MATCH_30,
    OVERLAP_COEFFICIENT_MATCH_40,
    OVERLAP_COEFFICIENT_MATCH_50,
    OVERLAP_COEFFICIENT_MATCH_IC_10,
    OVERLAP_COEFFICIENT_MATCH_IC_20,
    OVERLAP_COEFFICIENT_MATCH_IC_30,
    OVERLAP_COEFFICIENT_MATCH_IC_40,
    OVERLAP_COEFFICIENT_MATCH_IC_50,
    NEEDLEMAN_WUNCH_MATCH_10,
    NEEDLEMAN_WUNCH_MATCH_20,
    NEEDLEMAN_WUNCH_MATCH_30,
    NEEDLEMAN_WUNCH_MATCH_40,
    NEEDLEMAN_WUNCH_MATCH_50,
    NEEDLEMAN_WUNCH_MATCH_IC_10,
    NEEDLEMAN_WUNCH_MATCH_IC_20,
    NEEDLEMAN_WUNCH_MATCH_IC_30,
    NEEDLEMAN_WUNCH_MATCH_IC_40,
    NEEDLEMAN_WUNCH_MATCH_IC_50,
    MONGE_ELKAN_MATCH_10,
    MONGE_ELKAN_MATCH_20,
    MONGE_ELKAN_MATCH_30,
    MONGE_ELKAN_MATCH_40,
    MONGE_ELKAN_MATCH_50,
    MONGE_ELKAN_MATCH_IC_10,
    MONGE_ELKAN_MATCH_IC_20,
    MONGE_ELKAN_MATCH_IC_30,
    MONGE_ELKAN_MATCH_IC_40,
    MONGE_ELKAN_MATCH_IC_50,
    SMITH_WATERMAN_MATCH_10,
    SMITH_WATERMAN_MATCH_20,
    SMITH_WATERMAN_MATCH_30,
    SMITH_WATERMAN_MATCH_40,
    SMITH_WATERMAN_MATCH_50,
    SMITH_WATERMAN_MATCH_IC_10,
    SMITH_WATERMAN_MATCH_IC_20,
    SMITH_WATERMAN_MATCH_IC_30,
    SMITH_WATERMAN_MATCH_IC_40,
    SMITH_WATERMAN_MATCH_IC_50,
    SMITH_WATERMAN_GOTOH_MATCH_10,
    SMITH_WATERMAN_GOTOH_MATCH_20,
    SMITH_WATERMAN_GOTOH_MATCH_30,
    SMITH_WATERMAN_GOTOH_MATCH_40,
    SMITH_WATERMAN_GOTOH_MATCH_50,
    SMITH_WATERMAN_GOTOH_MATCH_IC_10,
    SMITH_WATERMAN_GOTOH_MATCH_IC_20,
    SMITH_WATERMAN_GOTOH_MATCH_IC_30,
    SMITH_WATERMAN_GOTOH_MATCH_IC_40,
    SMITH_WATERMAN_GOTOH_MATCH_IC_50,
    IS_CUBE_OF_NUMBER,
    NOT_IS_CUBE_OF_NUMBER,
    IS_SQUARE_OF_NUMBER,
    NOT_IS_SQUARE_OF_NUMBER,
    IS_DIVISIBLE_BY_NUMBER,
    NOT_IS_DIVISIBLE_BY_NUMBER,
    IS_MULTIPLE_OF_NUMBER,
    NOT_IS_MULTIPLE_OF_NUMBER,
    IS_ODD_NUMBER,
    IS_EVEN_NUMBER,
    IS_PRIME_NUMBER,
    NOT_IS_PRIME_NUMBER,
    IS_REAL_NUMBER,
    NOT_IS_REAL_NUMBER,
    IS_WHOLE_NUMBER,
    NOT_IS_WHOLE_NUMBER,
    IS_IN_DATA_CLASS,
    NOT_IS_IN_DATA_CLASS,
    CONTAINS_DATA_IN_DATA_CLASS,
    NOT_CONTAINS_DATA_IN_DATA_CLASS
  };

  /**
   * This subset holds the leading empty entry plus fourteen operands: the six symbolic
   * comparisons, the In pair, both Between pairs and the MULTIPLE_OF pair, for fifteen entries in
   * all. Every value here also appears in the full list, but from index 7 on at a different
   * position.
   */
  private static String[] sourceRecordFilterOperandsThatAreValidated = {"",
    EQUALS,
    NOT_EQUALS,
    LESS_THAN,
    LESS_THAN_EQUAL_TO,
    GREATER_THAN,
    GREATER_THAN_EQUAL_TO,
    IN,
    NOT_IN,
    BETWEEN_INCLUSIVE,
    NOT_BETWEEN_INCLUSIVE,
    BETWEEN_EXCLUSIVE,
    NOT_BETWEEN_EXCLUSIVE,
    MULTIPLE_OF,
    NOT_MULTIPLE_OF
  };

  /**
   * Return a valid set of Filter Operands for a Source field.
   *
   * <p>This returns a list of ALL valid DataRecord Filter Operators for a
   * Source field.
   *
   * @return A String array representing the DataRecord Filter Operands.
   */
  public static String[] getSourceRecordsFilterOperands()
  {
    // clone on an array gives a new array of the same length holding the same String references.
    // Since Strings are immutable, a caller that sorts, replaces or nulls entries in the result
    // does not affect this field or any later call. Each call allocates a fresh array.
    return sourceRecordsFilterOperands.clone();
  }

  /**
   * Return a valid set of Filter Operands for a Source field that is validated.
   *
   * <p>This returns a subset of DataRecord Filter Operators that are
   * used for Source Fields that are validated.
   *
   * @return A String array representing the DataRecord Filter Operands.
   */
  public static String[] getSourceRecordFilterOperandsThatAreValidated()
  {
    // The same copy rule applies to the validated subset. Each call returns a new fifteen-entry
    // array whose changes stay with the caller, and the empty entry is still at index 0.
    return sourceRecordFilterOperandsThatAreValidated.clone();
  }
}
