package runners.jmh.running;

import api.running.IBenchmarkRunner;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import runners.BenchmarkCompiler;

public class JMHBenchmarkRunner implements IBenchmarkRunner {

    /**
     * Method for running the benchmarks with JMH in a child JVM, its output copied to System.out
     *
     * @param files paths of the source files that hold the benchmark classes
     * @throws Exception if a file does not compile or the child cannot be started
     */
    @Override
    public void run(List<String> files) throws Exception {
        // javac 23 and newer run no processor that is only found on the class path
        Path classes = BenchmarkCompiler.compile(files, "-processor", "org.openjdk.jmh.generators.BenchmarkProcessor");
        // The child runs on the same Java installation as this JVM.
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // The compiled folder comes first, since the processor writes the generated benchmarks
        // there.
        String classPath = classes + File.pathSeparator + System.getProperty("java.class.path");
        Process child = new ProcessBuilder(java, "-cp", classPath, "org.openjdk.jmh.Main")
                .redirectErrorStream(true)
                .start();
        // With stderr merged, draining one stream until the child closes it keeps the child from
        // blocking on a full pipe.
        child.getInputStream().transferTo(System.out);
        child.waitFor();
    }
}
