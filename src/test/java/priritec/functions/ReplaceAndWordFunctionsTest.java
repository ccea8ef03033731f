package priritec.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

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
}
