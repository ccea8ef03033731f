package com.cydario.bosscat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Regular-expression replaces, which find where a match starts and then splice out the portion
 * they measure from there. When the two disagree, replaceRegExp keeps finding a match and never
 * ends, hence the time limit.
 */
class BossCatStringsRegularExpressionTest {

    @Test
    @Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void replaceRegularExpression() {
        assertEquals("a#b#c#", BossCatStrings.replaceRegExp("a1b22c333", "[0-9]+", "#", true));
        assertEquals("Bye World Bye", BossCatStrings.replaceRegExp("Hello World hello", "h[a-z]+o", "Bye", false));
        assertEquals("Hello World hello", BossCatStrings.replaceRegExp("Hello World hello", "H[A-Z]+O", "Bye", true));
        assertEquals("ab12#", BossCatStrings.replaceRegExpOnceOnly("ab12cd34", "[A-Z]+\\d+$", "#", false));
    }

    @Test
    @Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void anchoredRegularExpressionMatchesOnlyAtTheStart() {
        assertEquals("Jones", BossCatStrings.replaceRegExpOnceOnly("Mr Jones", "^Mr ", "", true));
        assertEquals("John Mr Jones", BossCatStrings.replaceRegExp("John Mr Jones", "^Mr ", "", true));
        assertEquals("Zxa", BossCatStrings.replaceRegExpOnceOnly("xa", "^a*", "Z", true));
    }

    /** A replacement that itself matches the expression is not searched again. */
    @Test
    @Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void replaceWithTextThatMatchesTheExpression() {
        assertEquals("Road Road", BossCatStrings.replaceRegExp("Rd Rd", "R[a-z]+", "Road", true));
    }
}
