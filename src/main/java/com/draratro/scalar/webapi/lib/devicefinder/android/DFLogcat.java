/*
 * Forwards each Logger call to the android.util.Log method of the same level, so the device
 * finder's messages show up in Logcat under the caller's tag.
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.util.Log;

import com.draratro.scalar.webapi.lib.devicefinder.Logger;

/**
 * Writes the device finder's log to Logcat.
 */
class DFLogcat implements Logger {
    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void stacktrace(String tag, Throwable throwable) {
        // Stack traces go out at warning level with no message text; Log.w prints the throwable's
        // trace.
        Log.w(tag, throwable);
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
