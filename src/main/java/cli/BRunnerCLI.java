/*
 * Turns command-line arguments into a list of file names and a choice of benchmark runner, using
 * Apache Commons CLI. processInputs returns null after printing help, either on request or when
 * parsing fails. Otherwise it uses the basic runner if that flag is set, and the JMH runner if
 * not.
 */
package cli;

import api.running.IBenchmarkRunner;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

import runners.basic.running.BasicBenchmarkRunner;
import runners.jmh.running.JMHBenchmarkRunner;

public class BRunnerCLI {

    public record CLIInput(
            List<String> files,
            IBenchmarkRunner runner
    ) {
    }

    /**
     * Method for parsing the command line arguments
     *
     * @param args the command line arguments
     * @return CLIInput with the files and the selected runner, or null if help was printed or parsing failed
     */
    public static CLIInput processInputs(String[] args) {
        CommandLineParser parser = new DefaultParser();
        Options options = BRunnerCLIOptions.getOptions();
        // The help flag is added here, so the Options returned by getOptions hold only the basic
        // flag.
        options.addOption("help", false, "Print this message");
        boolean basic_runner = false;
        List<String> files = new ArrayList<>();
        try {
            CommandLine line = parser.parse(options, args);
            if (line.hasOption("help")) {
                printHelp(options);
                return null;
            }
            if (line.hasOption("basic")) {
                basic_runner = true;
            }
            // Arguments that are not options become files in the same order, so "-basic a.java
            // b.java" gives files [a.java, b.java].
            for (String arg : line.getArgs()) {
                files.add(arg);
            }
        } catch (ParseException exp) {
            // Null tells the caller to stop, just as after help.
            System.err.println("Parsing failed. Reason: " + exp.getMessage());
            printHelp(options);
            return null;
        }
        IBenchmarkRunner runner = basic_runner ?
                new BasicBenchmarkRunner() :
                new JMHBenchmarkRunner();
        return new CLIInput(files, runner);
    }

    private static void printHelp(Options options) {
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp("BRunnerCLI", options);
    }
}
