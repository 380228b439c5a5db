package logManager;

import app.BRunnerApplication;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import ch.qos.logback.core.FileAppender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.NOPLoggerFactory;

public class LogManager {

    public static void logStart() {
        Logger LOG = LoggerFactory.getLogger(BRunnerApplication.class);
        // '.' refers to the base path of execution
        File basePath = new File(".");
        String baseAbsolutePath = basePath.getAbsolutePath();

        LOG.debug("Base path for execution: " + baseAbsolutePath);
    }

    /**
     * Method for getting the current log file name
     *
     * @return String, the current log file name
     * @throws Exception
     */
    public static String getLogFileName() throws Exception {
        ILoggerFactory context = LoggerFactory.getILoggerFactory();

        // Only a logback context is searched; any other factory falls through and yields null.
        switch (context) {
            case LoggerContext c -> {
                // The first FileAppender met across all loggers wins, so with several log files
                // only one name comes back.
                for (ch.qos.logback.classic.Logger logger : c.getLoggerList()) {
                    Iterator<Appender<ILoggingEvent>> appenders = logger.iteratorForAppenders();
                    while (appenders.hasNext()) {
                        Appender<ILoggingEvent> appender = appenders.next();
                        if (appender instanceof FileAppender) {
                            return ((FileAppender)appender).getFile();
                        }
                    }
                }
            }
            // The NOP factory means no logging backend is bound, which is reported as an error
            // rather than null.
            case NOPLoggerFactory o -> throw new Exception("No log implementation found");
            default -> {
            }
        }
        return null;
    }

    /**
     * Method for clearing the log file
     *
     * @throws Exception
     */
    public static void clearLog() throws Exception {
        Logger LOG = LoggerFactory.getLogger(BRunnerApplication.class);
        // Without a file appender there is no file to clear; errors are printed rather than thrown.
        String logFileName = getLogFileName();
        if (logFileName == null) {
            System.err.println("No log file to clear.");
            return;
        }
        try (FileOutputStream fos = new FileOutputStream(logFileName, false)) {
            // Opening the FileOutputStream with 'false' will automatically clear (truncate) the file
            LOG.debug("Log file cleared.");
        } catch (IOException e) {
            System.err.println("An error occurred while clearing the log file: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
