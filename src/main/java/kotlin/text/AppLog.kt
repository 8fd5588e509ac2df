@file:JvmName("AppLogKt")

package kotlin.text

// The app's log helpers in the forms its Kotlin files call them: top-level (kotlin.text is imported by
// default), with the logging class as a type argument, or on the message. They are StringsKt__AppendableKt's.

fun trace() = StringsKt__AppendableKt.`trace$1`()

fun debug() = StringsKt__AppendableKt.debug()

fun verbose() = StringsKt__AppendableKt.verbose()

fun warning() = StringsKt__AppendableKt.warning()

@JvmName("traceFor")
fun <T> trace(message: Any? = null) = StringsKt__AppendableKt.trace(message)

@JvmName("debugFor")
fun <T> debug(message: Any? = null) = StringsKt__AppendableKt.debug()

@JvmName("verboseFor")
fun <T> verbose(message: Any? = null) = StringsKt__AppendableKt.verbose()

@JvmName("informationFor")
fun <T> information(message: Any? = null) = StringsKt__AppendableKt.information()

@JvmName("warningFor")
fun <T> warning(message: Any? = null) = StringsKt__AppendableKt.warning()

fun Any?.trace() = StringsKt__AppendableKt.trace(this)

fun String.debug() = StringsKt__AppendableKt.debug()

fun String.information() = StringsKt__AppendableKt.information()

fun String.warning() = StringsKt__AppendableKt.warning()

fun String.anonymousTrace(tag: String) = StringsKt__AppendableKt.anonymousTrace(tag)

// The same trace under the other names Kotlin files call it by, and information as info.
fun `trace$1`() = StringsKt__AppendableKt.`trace$1`()

fun trace1() = StringsKt__AppendableKt.`trace$1`()

fun info(message: Any? = null) = StringsKt__AppendableKt.information()

fun anonymousTrace(tag: String) = StringsKt__AppendableKt.anonymousTrace(tag)
