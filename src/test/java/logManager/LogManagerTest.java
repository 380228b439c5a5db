/*
 * Expects logStart to write the base path line into the file named by getLogFileName, and clearLog
 * to remove it from that file.
 */
package logManager;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class LogManagerTest {

    @Test
    void logsBasePathThenClearsIt() throws Exception {
        LogManager.logStart();
        Path log = Path.of(LogManager.getLogFileName());
        assertTrue(Files.readString(log).contains("Base path for execution: "));
        LogManager.clearLog();
        assertFalse(Files.readString(log).contains("Base path for execution: "));
    }
}
