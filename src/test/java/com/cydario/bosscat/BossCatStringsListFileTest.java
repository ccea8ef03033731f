package com.cydario.bosscat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The legal value and legal pattern file look-ups of rule files, which read a list file once and
 * keep it: the same file looked up with and without case, and patterns with escape classes.
 */
class BossCatStringsListFileTest {

    @Test
    void oneListFileLookedUpWithAndWithoutCase(@TempDir Path dir) throws Exception {
        String values = Files.writeString(dir.resolve("values.txt"), "Smith // a surname\n").toString();
        assertTrue(BossCatStrings.doesValueExistInTextFile("Smith", values, true));
        assertTrue(BossCatStrings.doesValueExistInTextFile("smith", values, false));
        assertEquals("a surname", BossCatStrings.getExplanationFromValueExistingInTextFileAsValueWithAnExplanation("smith", values, false));
        assertEquals("a surname", BossCatStrings.getExplanationFromValueExistingInTextFileAsValueWithAnExplanation("Smith", values, true));

        String patterns = Files.writeString(dir.resolve("patterns.txt"), "\\d+ // a house number\n[a-z]+ // a word\n").toString();
        assertTrue(BossCatStrings.doesPatternExistInTextFile("12", patterns, false));
        assertTrue(BossCatStrings.doesPatternExistInTextFile("abc", patterns, false));
        assertFalse(BossCatStrings.doesPatternExistInTextFile("ABC", patterns, true));
        assertEquals("a house number", BossCatStrings.getExplanationFromPatternExistingInTextFileAsValueWithAnExplanation("12", patterns, false));
    }
}
