/*
 * Routes logging calls through one gate. Each public method picks a tag, either the caller's
 * simple class name read from the call stack or a given tag, and goes on only when isLoggable
 * passes. isLoggable needs the flag set by initialize and also checks the system log level for
 * that tag. Warnings and errors get a file, line, class and method prefix from AdbWifiLogFormat.
 * The trace methods build Class.method(args) text and send it at VERBOSE. The stack indices here
 * and in AdbWifiLogFormat assume each public method is called straight from user code, so an extra
 * wrapper frame shifts every lookup.
 */
package com.draratro.playmemories.mobile.wificonnection.log

import android.util.Log

object AdbWifiLog {
    enum class Level {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    /**
     * Tags the trace with the caller's class, a "$" and the given name: Foo and "Listener" give
     * Foo$Listener. The tag then goes through verbose(tag, m), which trims it to 23 characters.
     */
    fun anonymousTrace(anonymousClassName: String) {
        // Index 3 is the frame of the method that called this one.
        val stackTraceElement = Thread.currentThread().stackTrace[3]
        val className = AdbWifiLogFormat.getClassName(stackTraceElement) + "$" + anonymousClassName
        verbose(className, getMethodName(className, stackTraceElement))
    }

    /**
     * Same as above, with the args rendered as Foo$Listener.method(a, b).
     */
    fun anonymousTrace(anonymousClassName: String, vararg args: Any) {
        val stackTraceElement = Thread.currentThread().stackTrace[3]
        val className = AdbWifiLogFormat.getClassName(stackTraceElement) + "$" + anonymousClassName
        verbose(className, getMethodName(className, stackTraceElement, *args))
    }

    fun debug(m: String) {
        // getClassName() reads index 4, which is the code calling debug only because debug calls
        // it directly; moving this lookup into a helper would make the tag name the wrong frame.
        val className: String = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.DEBUG
        if (!isLoggable(className, level)) {
            return
        }
        log(className, level, m)
    }

    fun debug(tag: String, m: String) {
        val trimmedTag: String = AdbWifiLogFormat.trimTag(tag)
        val level = Level.DEBUG
        if (!isLoggable(trimmedTag, level)) {
            return
        }
        log(trimmedTag, level, m)
    }

    fun error(m: String) {
        val className: String = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.ERROR
        if (!isLoggable(className, level)) {
            return
        }
        // Depth 2 makes the prefix describe the caller of error rather than error itself; see
        // getPrefix for the frame count.
        log(className, level, AdbWifiLogFormat.getFormattedMessage(2, m))
    }

    fun error(tag: String, m: String) {
        val trimmedTag: String = AdbWifiLogFormat.trimTag(tag)
        val level = Level.ERROR
        if (!isLoggable(trimmedTag, level)) {
            return
        }
        log(trimmedTag, level, AdbWifiLogFormat.getFormattedMessage(2, m))
    }

    fun information(m: String) {
        val className: String = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.INFO
        if (!isLoggable(className, level)) {
            return
        }
        log(className, level, m)
    }

    fun information(tag: String, m: String) {
        val trimmedTag: String = AdbWifiLogFormat.trimTag(tag)
        val level = Level.INFO
        if (!isLoggable(trimmedTag, level)) {
            return
        }
        log(trimmedTag, level, m)
    }

    fun trace() {
        // Index 3 is the frame of the method that called this one.
        val stackTraceElement = Thread.currentThread().stackTrace[3]
        // The tag is left untrimmed here; verbose(tag, m) trims it before checking.
        val className: String = AdbWifiLogFormat.getClassName(stackTraceElement)
        verbose(className, getMethodName(className, stackTraceElement))
    }

    fun trace(vararg args: Any) {
        val stackTraceElement = Thread.currentThread().stackTrace[3]
        val className: String = AdbWifiLogFormat.getClassName(stackTraceElement)
        verbose(className, getMethodName(className, stackTraceElement, *args))
    }

    fun verbose(m: String) {
        val className: String = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.VERBOSE
        if (!isLoggable(className, level)) {
            return
        }
        log(className, level, m)
    }

    fun verbose(tag: String, m: String) {
        val trimmedTag: String = AdbWifiLogFormat.trimTag(tag)
        val level = Level.VERBOSE
        if (!isLoggable(trimmedTag, level)) {
            return
        }
        log(trimmedTag, level, m)
    }

    fun warning(m: String) {
        val className: String = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.WARN
        if (!isLoggable(className, level)) {
            return
        }
        log(className, level, AdbWifiLogFormat.getFormattedMessage(2, m))
    }

    fun warning(tag: String, m: String) {
        val trimmedTag: String = AdbWifiLogFormat.trimTag(tag)
        val level = Level.WARN
        if (!isLoggable(trimmedTag, level)) {
            return
        }
        log(trimmedTag, level, AdbWifiLogFormat.getFormattedMessage(2, m))
    }

    /**
     * Always false until initialize(true) runs; after that it also asks the system log setting for
     * the tag, with VERBOSE, DEBUG and INFO all checked against the INFO threshold.
     */
    internal fun isLoggable(tag: String, l: Level): Boolean {
        return when (l) {
            Level.VERBOSE -> mIsDebug && Log.isLoggable(tag, Log.INFO)
            Level.DEBUG -> mIsDebug && Log.isLoggable(tag, Log.INFO)
            Level.INFO -> mIsDebug && Log.isLoggable(tag, Log.INFO)
            Level.WARN -> mIsDebug && Log.isLoggable(tag, Log.WARN)
            Level.ERROR -> mIsDebug && Log.isLoggable(tag, Log.ERROR)
        }
    }

    internal fun log(tag: String, l: Level, e: Throwable) {
        if (!isLoggable(tag, l)) {
            return
        }
        when (l) {
            Level.VERBOSE -> {}
            Level.DEBUG -> {}
            Level.INFO -> {}
            Level.WARN -> {}
            Level.ERROR -> {}
        }
    }

    internal fun log(tag: String, l: Level, m: String) {
        if (!isLoggable(tag, l)) {
            return
        }
        when (l) {
            Level.VERBOSE -> {}
            Level.DEBUG -> {}
            Level.INFO -> {}
            Level.WARN -> {}
            Level.ERROR -> {}
        }
    }

    private fun getMethodName(className: String, st: StackTraceElement): String {
        // Returns early because verbose drops the message anyway while mIsDebug is false, so the
        // name is never built in that case.
        if (!mIsDebug) {
            return ""
        }
        return className + "." + AdbWifiLogFormat.getMethodName(st)
    }

    private fun getMethodName(className: String, st: StackTraceElement, vararg args: Any): String {
        if (!mIsDebug) {
            return ""
        }
        // For args 1 and "abc" called from connect in Foo, this builds Foo.connect(1, abc); with
        // no args it gives Foo.connect().
        val sb = StringBuilder(className)
            .append(".")
            .append(AdbWifiLogFormat.getMethodName(st))
            .append('(')
        val count = args.size
        for (i in 0 until count) {
            if (i > 0) {
                sb.append(", ")
            }
            sb.append(args[i].toString())
        }
        sb.append(')')
        return sb.toString()
    }

    /**
     * Calling with no argument turns logging off; until this runs with true, every public method
     * returns before formatting.
     */
    fun initialize(isDebug: Boolean = false) {
        mIsDebug = isDebug
    }

    /**
     * Read by isLoggable and both getMethodName overloads; false by default.
     */
    private var mIsDebug = false
}
