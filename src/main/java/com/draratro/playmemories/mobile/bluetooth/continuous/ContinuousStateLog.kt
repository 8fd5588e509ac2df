package com.draratro.playmemories.mobile.bluetooth.continuous

import kotlin.text.StringsKt__AppendableKt

// The continuous-connection states log as trace<State>(), debug<State>("..."); the class argument names the
// caller, which the app's logger finds on the stack itself, so these inline into the caller and hand over.

internal inline fun <reified T> trace() = StringsKt__AppendableKt.trace()

internal inline fun <reified T> debug(message: String) = StringsKt__AppendableKt.debug()

internal inline fun <reified T> information(message: String) = StringsKt__AppendableKt.information()

internal inline fun <reified T> verbose(message: String) = StringsKt__AppendableKt.verbose()

internal inline fun <reified T> warning(message: String = "") = StringsKt__AppendableKt.warning()
