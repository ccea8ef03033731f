/*
 * Reload Source Data re-reads the source from disk. The test loads a two-record CSV, appends a
 * third record directly to the file and reloads, expecting IDs 1 to 3. It then deletes the file
 * and reloads again, expecting an error message.
 */
package priritec.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** File › Reload Source Data. */
class ReloadSourceDataTest {

    @AfterEach
    void close() throws Exception {
        GuiDriver.closeAll();
    }

    /** A record added to the file shows after the reload; a file that has gone meanwhile is reported. */
    @Test
    void reloadShowsTheFileAsItIsNowAndReportsAFileThatIsGone() throws Exception {
        Path source = Path.of(GuiDriver.sourceFile("reload.csv", "ID,NAME\n1,Ann\n2,Bob\n"));
        FindDuplicatesUI frame = GuiDriver.start();
        GuiDriver.openDelimitedFile(frame, source.toString());
        SourceFiltersTest.waitForRecords(frame, "1", "2");

        Files.writeString(source, "3,Cy\n", StandardOpenOption.APPEND);
        GuiDriver.menu(frame, "File", "Reload Source Data");
        SourceFiltersTest.waitForRecords(frame, "1", "2", "3");

        Files.delete(source);
        GuiDriver.menu(frame, "File", "Reload Source Data");
        // The expected message embeds the absolute path, built the same way, between fixed line
        // breaks.
        assertEquals("File :-\n\n" + new File(source.toString()).getAbsolutePath() + "\n\n does not exist.", GuiDriver.answer("OK"));
    }
}
