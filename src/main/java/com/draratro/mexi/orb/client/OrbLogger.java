package com.draratro.mexi.orb.client;

import java.net.URI;

/**
 * A logging utility for the client.
 *
 */
public final class OrbLogger {

    /**
     * An interface for application developers to implement logger in endpoint
     * devices.
     *
     */
    public static interface OrbDebugLogInterface {
        void debug(String tag, String message);

        void error(String tag, String message);

        void stacktrace(String tag, Throwable e);

        void stacktrace(String tag, URI url, Throwable e);

        void verbose(String tag, String message);

        void warn(String tag, String message);
    }

    /**
     * May be set to null through setDebugger. Every method below then drops its message.
     */
    private static OrbDebugLogInterface sLogger = new OrbLogSystemPrint();
    /**
     * Every output method requires this flag. Verbose output also requires sIsVerbose.
     */
    static boolean sIsDebug = false;
    static boolean sIsVerbose = false;

    /**
     * The " - " separator is always appended, even without a target. For example, (null, "open",
     * "x=1") gives " - open - x=1", and (uri, "open", null) gives the URI followed by " - open".
     */
    private static String buildMessage(URI target, String message,
            String parameter) {
        StringBuilder builder = new StringBuilder();
        if (target != null) {
            builder.append(target);
        }
        builder.append(" - ");
        builder.append(message);
        if (parameter != null) {
            builder.append(" - ").append(parameter);
        }
        return builder.toString();
    }

    /**
     * Reports a debug message.
     *
     * @param tag
     *            the source of this message
     * @param message
     *            the debug message
     */
    public static void debug(String tag, String message) {
        // The checks run before buildMessage, so nothing is formatted while logging is off.
        if (sIsDebug && sLogger != null) {
            sLogger.debug(tag, buildMessage(null, message, null));
        }
    }

    /**
     * Reports an error as debug info.
     *
     * @param tag
     *            the source of this message
     * @param message
     *            the error message
     */
    public static void error(String tag, String message) {
        // Despite the level, errors are also suppressed unless debug mode is on.
        if (sIsDebug && sLogger != null) {
            sLogger.error(tag, buildMessage(null, message, null));
        }
    }

    /**
     * Returns whether verbose log is enabled.
     *
     * @return enabled or not
     */
    public static boolean isVerboseEnabled() {
        // Verbose mode on its own enables nothing; debug mode must also be on.
        return (sIsDebug && sIsVerbose);
    }

    /**
     * Sets this library available to output debug log.
     *
     * @param enable
     *            whether enable debug log or not
     */
    public static void setDebugMode(boolean enable) {
        // Plain static field without synchronization, so the change may not be seen immediately by
        // other threads.
        sIsDebug = enable;
    }

    /**
     * Sets a utility to output debug log. An argument may be null.
     *
     * @param impl
     *            an instance to write debug log
     */
    public static void setDebugger(OrbDebugLogInterface impl) {
        // Null is accepted and turns all output off regardless of the mode flags.
        sLogger = impl;
    }

    /**
     * Sets this library available to output verbose log.
     *
     * @param enable
     *            whether enable verbose log or not
     */
    public static void setVerboseMode(boolean enable) {
        // Has no effect until setDebugMode(true) is also called.
        sIsVerbose = enable;
    }

    /**
     * Reports an exception trace.
     *
     * @param tag
     *            the source of this message
     * @param e
     *            the exception to be reported
     */
    public static void stacktrace(String tag, Throwable e) {
        // The trace is handed over as is; no message is built for it.
        if (sIsDebug && sLogger != null) {
            sLogger.stacktrace(tag, e);
        }
    }

    /**
     * Reports a verbose message.
     *
     * @param tag
     *            the source of this message
     * @param message
     *            the verbose log message
     */
    public static void verbose(String tag, String message) {
        // Checks the same two flags as isVerboseEnabled, plus the logger.
        if (sIsVerbose && sIsDebug && sLogger != null) {
            sLogger.verbose(tag, buildMessage(null, message, null));
        }
    }

    /**
     * Reports a warning as debug info.
     *
     * @param tag
     *            the source of this message
     * @param message
     *            the warning message
     */
    public static void warn(String tag, String message) {
        if (sIsDebug && sLogger != null) {
            sLogger.warn(tag, buildMessage(null, message, null));
        }
    }

    private OrbLogger() {
        // NOP
    }

    /**
     * Reports a debug message.
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param message
     *            the debug message
     */
    public static void debug(String tag, URI url, String message) {
        if (sIsDebug && sLogger != null) {
            // A null URL is allowed and behaves like the overload without one.
            sLogger.debug(tag, buildMessage(url, message, null));
        }
    }

    /**
     * Reports an error as debug info.
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param message
     *            the error message
     */
    public static void error(String tag, URI url, String message) {
        if (sIsDebug && sLogger != null) {
            sLogger.error(tag, buildMessage(url, message, null));
        }
    }

    /**
     * Reports an exception trace.
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param e
     *            the exception to be reported
     */
    public static void stacktrace(String tag, URI url, Throwable e) {
        if (sIsDebug && sLogger != null) {
            // The URL goes to the logger unchanged, not through buildMessage.
            sLogger.stacktrace(tag, url, e);
        }
    }

    /**
     * Reports a verbose message.
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param message
     *            the verbose log message
     */
    public static void verbose(String tag, URI url, String message) {
        // Verbose output needs debug mode, verbose mode and a logger.
        if (sIsVerbose && sIsDebug && sLogger != null) {
            sLogger.verbose(tag, buildMessage(url, message, null));
        }
    }

    /**
     * Reports a warning as debug info
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param message
     *            the warning message
     */
    public static void warn(String tag, URI url, String message) {
        if (sIsDebug && sLogger != null) {
            sLogger.warn(tag, buildMessage(url, message, null));
        }
    }

    /**
     * Reports a debug message.
     *
     * @param tag
     *            the source of this message
     * @param message
     *            the debug message
     * @param parameter
     *            parameter values
     */
    public static void debug(String tag, String message, String parameter) {
        if (sIsDebug && sLogger != null) {
            // A null parameter leaves out the trailing " - parameter" part.
            sLogger.debug(tag, buildMessage(null, message, parameter));
        }
    }

    /**
     * Reports an error as debug info.
     *
     * @param tag
     *            the source of this message
     * @param message
     *            the error message
     * @param parameter
     *            parameter values
     */
    public static void error(String tag, String message, String parameter) {
        if (sIsDebug && sLogger != null) {
            sLogger.error(tag, buildMessage(null, message, parameter));
        }
    }

    /**
     * Reports a verbose message.
     *
     * @param tag
     *            the source of this message
     * @param message
     *            the verbose log message
     * @param parameter
     *            parameter values
     */
    public static void verbose(String tag, String message, String parameter) {
        if (sIsVerbose && sIsDebug && sLogger != null) {
            sLogger.verbose(tag, buildMessage(null, message, parameter));
        }
    }

    /**
     * Reports a warning as debug info
     *
     * @param tag
     *            the source of this message
     * @param message
     *            the warning message
     * @param parameter
     *            parameter values
     */
    public static void warn(String tag, String message, String parameter) {
        if (sIsDebug && sLogger != null) {
            sLogger.warn(tag, buildMessage(null, message, parameter));
        }
    }

    /**
     * Reports a debug message.
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param message
     *            the debug message
     * @param parameter
     *            parameter values
     */
    public static void debug(String tag, URI url, String message,
            String parameter) {
        if (sIsDebug && sLogger != null) {
            // Full form: URI, message and parameter joined by " - ".
            sLogger.debug(tag, buildMessage(url, message, parameter));
        }
    }

    /**
     * Reports an error as debug info.
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param message
     *            the error message
     * @param parameter
     *            parameter values
     */
    public static void error(String tag, URI url, String message,
            String parameter) {
        if (sIsDebug && sLogger != null) {
            sLogger.error(tag, buildMessage(url, message, parameter));
        }
    }

    /**
     * Reports a verbose message.
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param message
     *            the verbose log message
     * @param parameter
     *            parameter values
     */
    public static void verbose(String tag, URI url, String message,
            String parameter) {
        if (sIsVerbose && sIsDebug && sLogger != null) {
            // Needs both flags and a logger, like the other verbose overloads.
            sLogger.verbose(tag, buildMessage(url, message, parameter));
        }
    }

    /**
     * Reports a warning as debug info
     *
     * @param tag
     *            the source of this message
     * @param url
     *            the target of this message
     * @param message
     *            the warning message
     * @param parameter
     *            parameter values
     */
    public static void warn(String tag, URI url, String message,
            String parameter) {
        if (sIsDebug && sLogger != null) {
            // Warnings need only debug mode, not verbose mode.
            sLogger.warn(tag, buildMessage(url, message, parameter));
        }
    }

    /** Older name of debug(tag, message), kept for the callers that use it. */
    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void log(String tag, String message, String parameter) {
        debug(tag, message, parameter);
    }

    /** Older name of verbose(tag, message), kept for the callers that use it. */
    public static void verboseLog(String tag, String message) {
        verbose(tag, message);
    }

    public static void verboseLog(String tag, String message, String parameter) {
        verbose(tag, message, parameter);
    }
}
