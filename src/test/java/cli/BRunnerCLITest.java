/*
 * Checks that processInputs picks the runner from a leading option, keeps the file paths in order,
 * and gives null when no run should follow.
 */
package cli;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import runners.basic.running.BasicBenchmarkRunner;
import runners.jmh.running.JMHBenchmarkRunner;

class BRunnerCLITest {

    @Test
    void picksRunnerAndKeepsFiles() {
        BRunnerCLI.CLIInput basic = BRunnerCLI.processInputs(new String[]{"-basic", "A.java", "B.java"});
        assertInstanceOf(BasicBenchmarkRunner.class, basic.runner());
        assertEquals(List.of("A.java", "B.java"), basic.files());
        // With no option before the files, the JMH runner is expected.
        assertInstanceOf(JMHBenchmarkRunner.class, BRunnerCLI.processInputs(new String[]{"A.java"}).runner());
    }

    @Test
    void givesNullForHelpAndUnknownOption() {
        assertNull(BRunnerCLI.processInputs(new String[]{"-help"}));
        // An unknown option yields null even with a file after it.
        assertNull(BRunnerCLI.processInputs(new String[]{"-bogus", "A.java"}));
    }
}
