/*
 * Checks the matching and conversion functions by passing each function's text, such as
 * LEVENSCHTEIN_MATCH(1), with one or two field values to the program's own evaluators, then
 * asserting the boolean or string they return. Two helpers wrap these calls, so each test line
 * holds only the inputs, the function text and the expected result. Most matching measures are
 * tried on a value they should accept and on one they should reject. The swapped pair Smtih shows
 * where each edit-distance and alignment measure draws its line.
 */
package priritec.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The phonetic, edit-distance and alignment matching functions and the phonetic and word-removal
 * conversion functions, evaluated as the program evaluates them on two field values.
 */
class PhoneticAndDistanceFunctionsTest {

    private static boolean matches(String field1, String field2, String function) {
        // The function is passed as the text a user would write, with its name and its arguments
        // in parentheses, so parsing is covered along with the measure.
        return ColumnMatchingFunctions.isColumnMatch(null, field1, field2, function, false);
    }

    private static String convert(String field, String function) {
        return ColumnConversionFunctionsForFindDuplicateRecords.convertField(null, field, function, 0);
    }

    @Test
    void phoneticMatchingFunctions() {
        assertTrue(matches("John Smith", "Jon Smyth", "METAPHONE_MATCH()"));
        assertFalse(matches("John Smith", "John Jones", "METAPHONE_MATCH()"));
        assertTrue(matches("Smith", "Smyth", "DOUBLE_METAPHONE_MATCH()"));
        assertTrue(matches("Smith", "Smyth", "REFINED_SOUNDEX_MATCH()"));
        assertTrue(matches("Catherine", "Kathryn", "CAVERPHONE2_MATCH()"));
        assertFalse(matches("Smith", "Schmidt", "CAVERPHONE1_MATCH()"));
        assertTrue(matches("John", "Jon", "NYSIIS_MATCH()"));
        // Daitch-Mokotoff Soundex groups Schmidt with Smith, although Caverphone 1 above keeps
        // them apart.
        assertTrue(matches("Schmidt", "Smith", "DAITCH_MOKOTOFF_SOUNDEX_MATCH()"));
        // Only Smyth and Smith sound alike, and they stand in different word positions; one such
        // word meets the minimum of 1.
        assertTrue(matches("Mary Smyth", "Smith Jane", "MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_MATCH(1)"));
    }

    @Test
    void editDistanceMatchingFunctions() {
        assertTrue(matches("Smith", "Smyth", "LEVENSCHTEIN_MATCH(1)"));
        // Without transpositions, Smith to Smtih needs two substitutions, and 2 > 1. Damerau below
        // counts the swap as one edit.
        assertFalse(matches("Smith", "Smtih", "LEVENSCHTEIN_MATCH(1)"));
        assertTrue(matches("Smith", "Smtih", "DAMERAU_MATCH(1)"));
        // I and O are neighbouring keys (5); A is far from I (10).
        assertTrue(matches("Smith", "Smoth", "DAMERAU_KB_MATCH(5)"));
        assertFalse(matches("Smith", "Smath", "DAMERAU_KB_MATCH(5)"));
        assertTrue(matches("Smith", "Smtih", "DAMERAU_KB_MATCH(10)"));
        // Without transpositions, the keyboard variant rejects at 10 the same swap that the
        // Damerau keyboard variant accepts at 10.
        assertFalse(matches("Smith", "Smtih", "LEVENSCHTEIN_KB_MATCH(10)"));
        // One edit in five characters is 20.
        assertTrue(matches("Smith", "Smyth", "LEVENSCHTEIN_WBL_MATCH(20)"));
        // By the same measure, the 20 for one edit exceeds 10.
        assertFalse(matches("Smith", "Smyth", "DAMERAU_WBL_MATCH(10)"));
    }

    /** The five arguments set the whole number, number, date and Damerau limits in place of 1, 0.10, 1 DAY and 1. */
    @Test
    void minorDifferencesMatchWithArguments() {
        // 10 and 13 differ by 3, which is within the whole number limit of 3.
        assertTrue(matches("10", "13", "MINOR_DIFFERENCES_MATCH(3, 0.10, 1, DAY, 1)"));
        // A Damerau limit of 0 leaves no room for the one transposition.
        assertFalse(matches("Smith", "Smtih", "MINOR_DIFFERENCES_MATCH(1, 0.10, 1, DAY, 0)"));
    }

    @Test
    void transpositionsMatchComparesTheLastCharacter() {
        // The values differ only in their final character, which is not a swap, so they do not
        // match; ignoring case below does not change that.
        assertFalse(matches("Smith", "Smitz", "TRANSPOSITIONS_MATCH(1)"));
        assertFalse(matches("SMITH", "smitz", "TRANSPOSITIONS_MATCH_IC(1)"));
    }

    @Test
    void alignmentAndLetterPairMatchingFunctions() {
        assertTrue(matches("Smith", "Smyth", "SMITH_WATERMAN_MATCH(40)"));
        assertFalse(matches("Smith", "Smtih", "SMITH_WATERMAN_MATCH(40)"));
        assertTrue(matches("Smith", "Smyth", "NEEDLEMAN_WUNSCH_MATCH(10)"));
        assertFalse(matches("Smith", "Smtih", "SMITH_WATERMAN_GOTOH_MATCH(30)"));
        assertTrue(matches("John Smith", "smith john", "LETTER_PAIR_SIMILARITY_MATCH(10)"));
        // Under the usual letter pair measure, France and French share FR and NC out of five pairs
        // each: 2×2/10 = 40 percent, below 50.
        assertFalse(matches("France", "French", "LETTER_PAIR_SIMILARITY_MATCH(50)"));
    }

    @Test
    void jaccardMatchingFunction() {
        // A word repeated in one field is not a word shared with the other.
        assertFalse(matches("John John", "Mary Smith", "JACCARD_MATCH(70)"));
    }

    @Test
    void jaroWinklerMatchingFunction() {
        // The last character of the second field is a common character too.
        assertTrue(matches("Smith", "Smit", "JARO_WINKLER_MATCH(10)"));
    }

    @Test
    void phoneticAndWordRemovalConversionFunctions() {
        assertEquals("JN SM0", convert("John Smith", "TO_METAPHONE()"));
        assertEquals("XMT SM0", convert("Schmidt, Smith", "TO_DOUBLE_METAPHONE()"));
        assertEquals("160000 463000", convert("John Smith", "TO_DAITCH_MOKOTOFF_SOUNDEX()"));
        assertEquals("YN11111111 SMT1111111", convert("John Smith", "TO_CAVERPHONE2()"));
        // The removed words leave their separating spaces behind, so two leading spaces remain,
        // and the digits stay.
        assertEquals("  Berg 12", convert("van der Berg 12", "REMOVE_WORDS_LOWER_CASE()"));
        assertEquals("  SMITH", convert("Mr John SMITH", "REMOVE_WORDS_TITLE_CASE()"));
        // Only SMITH is fully upper case, so the space before it is left at the end.
        assertEquals("Mr John ", convert("Mr John SMITH", "REMOVE_WORDS_UPPER_CASE()"));
        // The word to remove is matched without regard to case, and John's two neighbouring spaces
        // remain.
        assertEquals("Mr  SMITH", convert("Mr John SMITH", "REMOVE_WORDS_IC(JOHN)"));
    }

    @Test
    void numbersToWordsConversion() {
        assertEquals("one hundred and five Oak Road", convert("105 Oak Road", "NUMBERS_TO_WORDS()"));
        assertEquals("twenty", convert("20", "NUMBERS_TO_WORDS()"));
        // An "and" comes before a part below one hundred that follows a larger unit, while 20 on
        // its own gets none.
        assertEquals("one thousand and fifty", convert("1050", "NUMBERS_TO_WORDS()"));
        assertEquals("one million and fifty thousand", convert("1050000", "NUMBERS_TO_WORDS()"));
        // An eleven-digit number is returned as it is.
        assertEquals("12345678901", convert("12345678901", "NUMBERS_TO_WORDS()"));
    }
}
