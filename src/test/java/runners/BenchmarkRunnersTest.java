/*
 * Runs both runners on one small benchmark source written into a temporary folder and matches what
 * each prints, with System.out swapped for a buffer during the call and restored afterwards.
 */
package runners;

import static org.junit.jupiter.api.Assertions.*;

import api.running.IBenchmarkRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import runners.basic.running.BasicBenchmarkRunner;
import runners.jmh.running.JMHBenchmarkRunner;

class BenchmarkRunnersTest {

    private static final String BENCH = """
            package demo;
            import org.openjdk.jmh.annotations.*;
            @Fork(1) @Warmup(iterations = 0) @Measurement(iterations = 1, time = 100, timeUnit = java.util.concurrent.TimeUnit.MILLISECONDS)
            public class Bench {
                @Benchmark public int work() { return Integer.bitCount(42); }
            }
            """;

    @TempDir
    Path dir;

    private String run(IBenchmarkRunner runner) throws Exception {
        // The file name must match the public class Bench for javac to accept it.
        Path file = Files.writeString(dir.resolve("Bench.java"), BENCH);
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            runner.run(List.of(file.toString()));
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void basicRunnerPrintsNanosPerOp() throws Exception {
        // The whole output must be the single line for demo.Bench.work.
        assertTrue(run(new BasicBenchmarkRunner()).matches("(?s)demo\\.Bench\\.work: \\d+ ns/op\\s*"));
    }

    @Test
    void jmhRunnerPrintsResultRow() throws Exception {
        // JMH's result row names the benchmark Bench.work in mode thrpt, and the output must end
        // with its ops/s unit.
        assertTrue(run(new JMHBenchmarkRunner()).matches("(?s).*\\nBench\\.work +thrpt .*ops/s\\s*"));
    }

    @Test
    void missingFileFails() {
        // A source path that does not exist makes javac fail, so compile throws before any class
        // is loaded.
        assertThrows(Exception.class, () -> new BasicBenchmarkRunner().run(List.of(dir.resolve("None.java").toString())));
    }
}
