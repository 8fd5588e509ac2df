/*
 * Logging sink that DFLogger forwards to, with one method per level plus stack traces.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

public interface Logger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void stacktrace(String tag, Throwable throwable);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
