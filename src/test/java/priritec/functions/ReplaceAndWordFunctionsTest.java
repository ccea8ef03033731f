package priritec.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

/**
 * The continual replace conversion functions and the last words matching function, evaluated as the
 * program evaluates them on field values.
 */
class ReplaceAndWordFunctionsTest {

    private static String convert(String field, String function) {
        return ColumnConversionFunctionsForFindDuplicateRecords.convertField(null, field, function, 0);
    }

    /** A replacement that holds the text it replaces is put in once; the conversion ends. */
    @Test
    void continualReplaceEndsWhenTheReplacementHoldsTheSearchText() {
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            assertEquals("bAnAnA", convert("banana", "REPLACE_CONTINUALLY_IC(a,A)"));
            assertEquals("baanaanaa", convert("banana", "REPLACE_CONTINUALLY(a,aa)"));
        });
    }

    /**
     * Values with fewer words than asked for are compared word by word when their word counts are
     * the same, and do not match when they differ.
     */
    @Test
    void lastNWordsMatchComparesValuesWithFewerWordsThanN() {
        assertTrue(ColumnMatchingFunctions.isColumnMatch(null, "Smith", "SMITH", "LAST_N_WORDS_MATCH_IC(2)", false));
        assertFalse(ColumnMatchingFunctions.isColumnMatch(null, "John Smith", "Smith", "LAST_N_WORDS_MATCH(3)", false));
    }
}
