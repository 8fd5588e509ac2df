/*
 * Turns stack frames into log text for AdbWifiLog. It produces simple class names used as tags,
 * cuts tags to 23 characters, and builds a "File(line): Class: method(): " prefix for messages.
 */
package com.draratro.playmemories.mobile.wificonnection.log

object AdbWifiLogFormat {
    private fun getFileName(element: StackTraceElement): String {
        return element.fileName
    }

    private fun getLineNumber(element: StackTraceElement): String {
        return Integer.toString(element.lineNumber)
    }

    private fun getPrefix(depth: Int): StringBuilder {
        // getPrefix sits where AdbWifiLog.trace does, so its caller is index 3. error passes 2 and
        // getFormattedMessage adds 1, so index 5 skips getFormattedMessage (3) and error (4) and
        // lands on error's caller.
        val stackTraceElement = Thread.currentThread().stackTrace[depth + 2]
        val sb = StringBuilder()
            .append(getFileName(stackTraceElement))
            .append("(")
            .append(getLineNumber(stackTraceElement))
            .append("): ")
            .append(getClassName(stackTraceElement))
            .append(": ")
            .append(getMethodName(stackTraceElement))
            .append("(): ")
        return sb
    }

    fun getClassName(): String {
        // Index 4 is the frame of the code that called the logging method.
        val stackTraceElement = Thread.currentThread().stackTrace[4]
        return getClassName(stackTraceElement)
    }

    fun getClassName(element: StackTraceElement): String {
        // "com.a.Foo$Bar" gives "Foo$Bar"; with no dot, lastIndexOf returns -1 and the whole name
        // is kept.
        return element.className.substring(element.className.lastIndexOf(".") + 1)
    }

    //
    //	Formatters
    //
    fun getFormattedMessage(depth: Int, message: String): String {
        return getPrefix(depth + 1).append(message).toString()
    }

    fun getMethodName(element: StackTraceElement): String {
        return element.methodName
    }

    fun trimTag(tag: String): String {
        // Trim the following string to 23 letters.
        if (tag.length > 23) {
            return tag.substring(0, 23)
        }
        return tag
    }
}
