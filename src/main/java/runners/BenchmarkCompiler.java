package runners;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

public class BenchmarkCompiler {

    /**
     * Method for compiling source files against the program's class path into a new temporary folder
     *
     * @param files paths of the Java source files
     * @param options further javac options
     * @return Path, the folder that holds the compiled classes
     * @throws Exception if javac fails; javac prints its own message first
     */
    public static Path compile(List<String> files, String... options) throws Exception {
        // Each call gets a fresh folder, so classes from an earlier run never mix in; it is not
        // deleted here.
        Path classes = Files.createTempDirectory("brunner");
        List<String> args = new ArrayList<>(List.of(options));
        // The program's own class path lets the benchmark sources see the JMH annotations and
        // anything else this program can load.
        args.addAll(List.of("-d", classes.toString(), "-cp", System.getProperty("java.class.path")));
        args.addAll(files);
        // Null streams send javac's diagnostics to the standard streams; only a non-zero exit code
        // signals failure.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
            throw new Exception("Compilation failed: " + files);
        }
        return classes;
    }
}
