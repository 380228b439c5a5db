package api.running;

import java.util.List;

/**
 * Implemented by BasicBenchmarkRunner and JMHBenchmarkRunner; the CLI picks one per invocation.
 */
public interface IBenchmarkRunner {

    /**
     * Method for running the benchmarks in the given Java source files
     *
     * @param files paths of the source files that hold the benchmark classes
     * @throws Exception if a file does not compile or the benchmarks cannot be run
     */
    void run(List<String> files) throws Exception;
}
