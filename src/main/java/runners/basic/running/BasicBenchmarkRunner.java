/*
 * Compiles the sources with annotation processing off, loads each resulting class, and times each
 * public no-argument @Benchmark method by reflection: untimed warm-up calls on a fresh instance,
 * then a timed batch whose average per call is printed.
 */
package runners.basic.running;

import api.running.IBenchmarkRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.openjdk.jmh.annotations.Benchmark;

import runners.BenchmarkCompiler;

public class BasicBenchmarkRunner implements IBenchmarkRunner {

    private static final int WARMUP_CALLS = 10_000;
    private static final int MEASURED_CALLS = 100_000;

    /**
     * Method for timing each public @Benchmark method without parameters, printing its ns/op
     *
     * @param files paths of the source files that hold the benchmark classes
     * @throws Exception if a file does not compile or a benchmark cannot be called
     */
    @Override
    public void run(List<String> files) throws Exception {
        // -proc:none runs no annotation processor, so only classes compiled from the given sources
        // are loaded.
        Path classes = BenchmarkCompiler.compile(files, "-proc:none");
        // The loader's parent is the system class loader, so JMH annotations resolve from the
        // program's class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{classes.toUri().toURL()});
             Stream<Path> classFiles = Files.walk(classes)) {
            for (Path classFile : classFiles.filter(p -> p.toString().endsWith(".class")).toList()) {
                // Example: demo/Bench.class gives demo.Bench.class, and cutting the suffix leaves
                // demo.Bench.
                String name = classes.relativize(classFile).toString().replace(File.separatorChar, '.');
                Class<?> benchmarkClass = loader.loadClass(name.substring(0, name.length() - ".class".length()));
                for (Method method : benchmarkClass.getMethods()) {
                    if (method.isAnnotationPresent(Benchmark.class) && method.getParameterCount() == 0) {
                        // Needs a callable no-argument constructor, else newInstance throws and
                        // the run stops.
                        Object instance = benchmarkClass.getDeclaredConstructor().newInstance();
                        for (int i = 0; i < WARMUP_CALLS; i++) {
                            method.invoke(instance);
                        }
                        long start = System.nanoTime();
                        for (int i = 0; i < MEASURED_CALLS; i++) {
                            method.invoke(instance);
                        }
                        // Integer division truncates: 2_350_000 ns over 100_000 calls prints 23.
                        long nsPerOp = (System.nanoTime() - start) / MEASURED_CALLS;
                        System.out.println(benchmarkClass.getName() + "." + method.getName() + ": " + nsPerOp + " ns/op");
                    }
                }
            }
        }
    }
}
