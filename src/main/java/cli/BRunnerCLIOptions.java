package cli;

import org.apache.commons.cli.Options;

public class BRunnerCLIOptions {

    /**
     * Method for creating the command line options
     * @return Options
     */
    public static Options getOptions() {
        Options options = new Options();
        // A plain flag with no value; when it is absent the JMH runner stays the default.
        options.addOption("basic", false, "uses basic runner instead of jmh");
        return options;
    }

}
