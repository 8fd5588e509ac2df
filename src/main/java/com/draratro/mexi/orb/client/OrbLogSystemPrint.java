package com.draratro.mexi.orb.client;

import java.net.URI;

/**
 * An implementation of {@link OrbLogger.OrbDebugLogInterface}. Messages are
 * printed using System.out. This class is set as default when an application
 * does not set any implementation.
 */
class OrbLogSystemPrint implements OrbLogger.OrbDebugLogInterface {

    /**
     * Creates an instance which implements
     * {@link OrbLogger.OrbDebugLogInterface}.
     */
    public OrbLogSystemPrint() {
        // DO NOTHING
    }

    private void print(String tag, String priority, String message) {
        // For example, ("Tag", "D", "hi") prints "[MEXI][D] Tag: hi".
        System.out.printf("[MEXI][%s] %s: %s%n", priority, tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        print(tag, "D", message);
    }

    @Override
    public void error(String tag, String message) {
        print(tag, "E", message);
    }

    @Override
    public void stacktrace(String tag, Throwable e) {
        print(tag, "X", "Exception stack trace");
        // printStackTrace writes to standard error, so the trace can appear apart from the header
        // line on standard output.
        e.printStackTrace();
    }

    @Override
    public void verbose(String tag, String message) {
        print(tag, "V", message);
    }

    @Override
    public void warn(String tag, String message) {
        print(tag, "W", message);
    }

    @Override
    public void stacktrace(String tag, URI url, Throwable e) {
        print(tag, "X", url + " - Exception stack trace");
        e.printStackTrace();
    }
}
