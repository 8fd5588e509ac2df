@file:JvmName("PtpStringsKt")

package kotlin.jvm.internal

import java.nio.ByteBuffer

// ArrayIteratorKt's PTP string readers in the top-level form some Kotlin files import them in
// (`import kotlin.jvm.internal.readPtpStringData`).

fun readUTF8StringData(buffer: ByteBuffer): String = ArrayIteratorKt.readUTF8StringData(buffer)

fun readPtpStringData(buffer: ByteBuffer): String = ArrayIteratorKt.readPtpStringData(buffer)
