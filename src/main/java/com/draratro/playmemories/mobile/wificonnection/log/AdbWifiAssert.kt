package com.draratro.playmemories.mobile.wificonnection.log

import android.os.Debug
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog.Level

/**
 * This class provides static assertion methods.
 */
object AdbWifiAssert {

    /** If debugger is connected, throws AssertionError. */
    private fun throwAssertionError() {
        // Throws only while a debugger is attached. Without one this returns normally, so every
        // "Throw" variant falls through to its own return value, and callers must still handle a
        // false result rather than relying on the throw.
        if (Debug.isDebuggerConnected()) {
            // The message carries no detail. The failing check is identified by the stack trace
            // and by the warning logged just before this call.
            throw AssertionError("Unfortunately, an error has occurred. See the stack trace for details.")
        }
    }

    /**
     * Assert that a boolean expression is FALSE.
     * If c is true, logs a warning message with class name as tag and returns false.
     * @param c Result of a boolean expression.
     * @param expression The string representation of the boolean expression.
     * @return not c.
     */
    fun isFalse(c: Boolean, expression: String): Boolean {
        // Nothing is logged when c is false. The negated result lets a caller write the assertion
        // directly as a guard condition.
        if (c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            // The isLoggable check wraps the formatting, so the message string is built only when
            // WARN is enabled for this tag. When WARN is off, the check still returns its result
            // but leaves no trace.
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, expression) + " is true.")
            }
        }
        return !c
    }

    /**
     * Assert that a boolean expression is FALSE.
     * If c is true, logs a warning message with class name as tag, and throws AssertionError.
     * @param c Result of a boolean expression.
     * @param expression The string representation of the boolean expression.
     * @return not c.
     */
    fun isFalseThrow(c: Boolean, expression: String): Boolean {
        if (c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, expression) + " is true.")
            }
            // The warning is logged before the throw, so it reaches the log even when the
            // AssertionError propagates.
            AdbWifiAssert.throwAssertionError()
            // This line runs only when no debugger is attached, because otherwise the call above
            // has already thrown.
            return false
        }
        return true
    }

    /**
     * Assert that obj is instance of expectedClass.
     * If obj is not instance of expectedClass, logs a warning message with class name as tag and returns false.
     * @param obj An object.
     * @param expectedClass A class.
     * @return obj is instance of expectedClass.
     */
    fun isInstanceOf(obj: Any, expectedClass: Class<*>): Boolean {
        var result = false
        // Class.isInstance is also true for subclasses and implementing types, so an instance of
        // any subtype of expectedClass passes. Because obj is non-null, a null argument never
        // reaches this check.
        if (!expectedClass.isInstance(obj)) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                // Only simple names are logged, so classes with the same simple name in different
                // packages produce identical messages.
                AdbWifiLog.log(modifiedTag, Level.WARN, obj.javaClass.simpleName + " is not instance of " + expectedClass.simpleName + ".")
            }
        } else {
            result = true
        }

        return result
    }

    /**
     * Assert that an object is not null.
     * If obj is null, logs a warning message with class name as tag and returns false.
     * @param obj An object.
     * @param object The name of the object.
     * @return obj != null.
     */
    fun isNotNull(obj: Any?, `object`: String): Boolean {
        // Returns false after logging, so the caller decides how to recover. This method never
        // throws.
        if (obj == null) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, `object`) + " is null.")
            }
            return false
        }
        return true
    }

    /**
     * Assert that an object is not null.
     * If obj is null, logs a warning message with class name as tag, and throws AssertionError.
     * @param obj An object.
     * @param object The name of the object.
     * @return obj != null.
     */
    fun isNotNullThrow(obj: Any?, `object`: String): Boolean {
        // Same check as isNotNull, but it throws when a debugger is attached. Otherwise it returns
        // false like the non-throwing form.
        if (obj == null) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, `object`) + " is null.")
            }
            AdbWifiAssert.throwAssertionError()
            return false
        }
        return true
    }

    /**
     * Assert that an object is null.
     * If obj is not null, logs a warning message with class name as tag and returns false.
     * @param obj An object.
     * @param object The name of the object.
     * @return obj == null.
     */
    fun isNull(obj: Any?, `object`: String): Boolean {
        // This is the inverse of isNotNull. A non-null obj is the failing case, and the message
        // reports it as "is not null."
        if (obj != null) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, `object`) + " is not null.")
            }
            return false
        }
        return true
    }

    /**
     * Assert that an object is null.
     * If obj is not null, logs a warning message with class name as tag, and throws AssertionError.
     * @param obj An object.
     * @param object The name of the object.
     * @return obj == null.
     */
    fun isNullThrow(obj: Any?, `object`: String): Boolean {
        if (obj != null) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, `object`) + " is not null.")
            }
            AdbWifiAssert.throwAssertionError()
            return false
        }
        return true
    }

    /**
     * Assert that a boolean expression is TRUE.
     * If c is false, logs a warning message with class name as tag and returns false.
     * @param c Result of a boolean expression.
     * @param expression The string representation of the boolean expression.
     * @return c.
     */
    fun isTrue(c: Boolean, expression: String): Boolean {
        var result = false
        if (!c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, expression) + " is false.")
            }
        } else {
            result = true
        }

        return result
    }

    /**
     * Assert that a boolean expression is TRUE.
     * If c is false, logs a warning message with class name as tag, and throws AssertionError.
     * @param c Result of a boolean expression.
     * @param expression The string representation of the boolean expression.
     * @return c.
     */
    fun isTrueThrow(c: Boolean, expression: String): Boolean {
        var result = false
        if (!c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, expression) + " is false.")
            }
            // With no debugger attached, execution continues past the call above and result stays
            // false, so the method returns c as documented.
            AdbWifiAssert.throwAssertionError()
        } else {
            result = true
        }

        return result
    }

    /**
     * Use this method if and only if the method is not implemented yet.
     * Logs a warning message with class name as tag, and throws AssertionError.
     */
    fun notImplemented() {
        // The logged text is fixed, so the warning names no method. The overload taking methodName
        // adds the name.
        val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, "This method is not implemented."))
        }
        AdbWifiAssert.throwAssertionError()
    }

    /**
     * Use this method if and only if the method is not implemented yet.
     * Logs a warning message with class name as tag.
     */
    fun notImplementedNotThrow() {
        // Logs the same warning as notImplemented, but never throws, even with a debugger
        // attached.
        val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, "This method is not implemented."))
        }
    }

    /**
     * Logs a warning message with class name as tag.
     * @param m The message.
     */
    fun shouldNeverReachHere(m: String) {
        // Only logs. The Throw variant of this method is the one that stops execution under a
        // debugger.
        val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, m))
        }
    }

    /**
     * Logs a warning message with class name as tag, and throws AssertionError.
     * @param m The message.
     */
    fun shouldNeverReachHereThrow(m: String) {
        val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, m))
        }
        AdbWifiAssert.throwAssertionError()
    }

    /**
     * Logs a Throwable as a warning with class name as tag.
     * @param e A Throwable.
     */
    fun shouldNeverReachHere(e: Throwable) {
        val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            // The Throwable is handed to the log call and nothing is thrown here, so e is recorded
            // but never rethrown.
            AdbWifiLog.log(modifiedTag, Level.WARN, e)
        }
    }

    /**
     * Assert that a boolean expression is FALSE.
     * If c is true, logs a warning message with the given tag and returns false.
     * @param c Result of a boolean expression.
     * @param tag The tag name.
     * @param expression The string representation of the boolean expression.
     * @return not c.
     */
    fun isFalse(c: Boolean, tag: String, expression: String): Boolean {
        if (c) {
            // The caller's tag goes through the same trimTag step as the class name in the
            // overloads without a tag, so both families log under tags shaped the same way.
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, expression) + " is true.")
            }
        }
        return !c
    }

    /**
     * Assert that an object is not null.
     * If obj is null, logs a warning message with the given tag and returns false.
     * @param obj An object.
     * @param tag The tag name.
     * @param object The name of the object.
     * @return obj != null.
     */
    fun isNotNull(obj: Any?, tag: String, `object`: String): Boolean {
        if (obj == null) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, `object`) + " is null.")
            }
            return false
        }
        return true
    }

    /**
     * Assert that an object is null.
     * If obj is not null, logs a warning message with the given tag and returns false.
     * @param obj An object.
     * @param tag The tag name.
     * @param object The name of the object.
     * @return obj == null.
     */
    fun isNull(obj: Any?, tag: String, `object`: String): Boolean {
        if (obj != null) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, `object`) + " is not null.")
            }
            return false
        }
        return true
    }

    /**
     * Assert that a boolean expression is TRUE.
     * If c is false, logs a warning message with the given tag and returns false.
     * @param c Result of a boolean expression.
     * @param tag The tag name.
     * @param expression The string representation of the boolean expression.
     * @return c.
     */
    fun isTrue(c: Boolean, tag: String, expression: String): Boolean {
        var result = false
        if (!c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, expression) + " is false.")
            }
        } else {
            result = true
        }

        return result
    }

    /**
     * Use this method if and only if the method is not implemented yet.
     * Logs a warning message with class name as tag.
     * @param methodName The name of the method.
     */
    fun notImplementedNotThrow(methodName: String) {
        val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            // methodName is interpolated into the message exactly as given.
            AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, "$methodName is not implemented."))
        }
    }

    /**
     * Logs a Throwable as a warning with class name as tag, and throws AssertionError.
     * @param e A Throwable.
     */
    fun shouldNeverReachHereThrow(e: Throwable) {
        // Logs e first and then asserts, so under a debugger the AssertionError's stack trace
        // points here, while e is kept only in the log.
        val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, e)
        }
        AdbWifiAssert.throwAssertionError()
    }

    /**
     * Assert that a boolean expression is FALSE.
     * If c is true, logs a warning message with the given tag, and throws AssertionError.
     * @param c Result of a boolean expression.
     * @param tag The tag name.
     * @param expression The string representation of the boolean expression.
     * @return not c.
     */
    fun isFalseThrow(c: Boolean, tag: String, expression: String): Boolean {
        if (c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, expression))
            }
            AdbWifiAssert.throwAssertionError()
            return false
        }
        return true
    }

    /**
     * Assert that an object is not null.
     * If obj is null, logs a warning message with the given tag, and throws AssertionError.
     * @param obj An object.
     * @param tag The tag name.
     * @param object The name of the object.
     * @return obj != null.
     */
    fun isNotNullThrow(obj: Any?, tag: String, `object`: String): Boolean {
        if (obj == null) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, `object`) + " is null.")
            }
            AdbWifiAssert.throwAssertionError()
            return false
        }
        return true
    }

    /**
     * Assert that an object is null.
     * If obj is not null, logs a warning message with the given tag, and throws AssertionError.
     * @param obj An object.
     * @param tag The tag name.
     * @param object The name of the object.
     * @return obj == null.
     */
    fun isNullThrow(obj: Any?, tag: String, `object`: String): Boolean {
        if (obj != null) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, `object`) + " is not null.")
            }
            AdbWifiAssert.throwAssertionError()
            return false
        }
        return true
    }

    /**
     * Assert that a boolean expression is TRUE.
     * If c is false, logs a warning message with the given tag, and throws AssertionError.
     * @param c Result of a boolean expression.
     * @param tag The tag name.
     * @param expression The string representation of the boolean expression.
     * @return c.
     */
    fun isTrueThrow(c: Boolean, tag: String, expression: String): Boolean {
        // result starts false and is set only on the success branch, so any path through the
        // failure branch returns false.
        var result = false
        if (!c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, expression) + " is false.")
            }
            AdbWifiAssert.throwAssertionError()
        } else {
            result = true
        }

        return result
    }

    /**
     * Use this method if and only if the method is not implemented yet.
     * Logs a warning message with class name as tag, and throws AssertionError.
     * @param methodName The name of the method.
     */
    fun notImplemented(methodName: String) {
        val modifiedTag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, "$methodName is not implemented."))
        }
        AdbWifiAssert.throwAssertionError()
    }

    /**
     * Logs a warning message with the given tag, used as is.
     * @param tag The tag name.
     * @param m The message.
     */
    fun shouldNeverReachHere(tag: String, m: String) {
        // Unlike the other overloads that take a tag, this one skips trimTag, so isLoggable and
        // log both receive exactly the string the caller passed.
        if (AdbWifiLog.isLoggable(tag, Level.WARN)) {
            AdbWifiLog.log(tag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, m))
        }
    }

    /**
     * Assert that a boolean expression is TRUE.
     * If c is false, logs the Throwable as a warning with the given tag and returns false.
     * @return c.
     */
    fun isTrue(c: Boolean, tag: String, e: Throwable): Boolean {
        // e is logged only when c is false, but the caller has already constructed it either way.
        // If c is true, the Throwable is discarded unused.
        var result = false
        if (!c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                AdbWifiLog.log(modifiedTag, Level.WARN, e)
            }
        } else {
            result = true
        }

        return result
    }

    /**
     * Logs a warning message with the given tag, and throws AssertionError.
     * @param tag The tag name.
     * @param m The message.
     */
    fun shouldNeverReachHereThrow(tag: String, m: String) {
        val modifiedTag = AdbWifiLogFormat.trimTag(tag)
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, AdbWifiLogFormat.getFormattedMessage(2, m))
        }
        AdbWifiAssert.throwAssertionError()
    }

    /**
     * Logs a Throwable as a warning with the given tag.
     * @param tag The tag name.
     * @param e A Throwable.
     */
    fun shouldNeverReachHere(tag: String, e: Throwable) {
        val modifiedTag = AdbWifiLogFormat.trimTag(tag)
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, e)
        }
    }

    /**
     * Assert that a boolean expression is TRUE.
     * If c is false, logs the Throwable as a warning with the given tag, and throws AssertionError.
     * @return c.
     */
    fun isTrueThrow(c: Boolean, tag: String, e: Throwable): Boolean {
        var result = false
        if (!c) {
            val modifiedTag = AdbWifiLogFormat.trimTag(tag)
            if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
                // A Throwable is logged instead of a formatted expression string, so the log entry
                // describes e rather than the check that failed.
                AdbWifiLog.log(modifiedTag, Level.WARN, e)
            }
            AdbWifiAssert.throwAssertionError()
        } else {
            result = true
        }

        return result
    }

    /**
     * Logs a Throwable as a warning with the given tag, and throws AssertionError.
     * @param tag The tag name.
     * @param e A Throwable.
     */
    fun shouldNeverReachHereThrow(tag: String, e: Throwable) {
        // The tag is trimmed here, unlike in shouldNeverReachHere(tag, m), so the two overloads
        // can log under different tags for the same input.
        val modifiedTag = AdbWifiLogFormat.trimTag(tag)
        if (AdbWifiLog.isLoggable(modifiedTag, Level.WARN)) {
            AdbWifiLog.log(modifiedTag, Level.WARN, e)
        }
        // The AssertionError is raised only under a debugger. In every other case this method
        // returns normally after logging.
        AdbWifiAssert.throwAssertionError()
    }
}
