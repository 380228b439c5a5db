package app;

import cli.BRunnerCLI;

import logManager.LogManager;

public class BRunnerApplication {

    /**
     * Method for starting the program: runs the picked runner on the picked files
     *
     * @param args the command line arguments
     * @throws Exception if the benchmarks cannot be compiled or run
     */
    public static void main(String[] args) throws Exception {
        LogManager.logStart();
        BRunnerCLI.CLIInput input = BRunnerCLI.processInputs(args);
        // processInputs returns null for -help or an unknown option, so nothing is compiled or
        // run.
        if (input != null) {
            input.runner().run(input.files());
        }
    }
}
