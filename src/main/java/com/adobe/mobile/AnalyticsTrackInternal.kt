/*
 * Converts primitive values to and from their raw bytes in a chosen byte order, and sends internal
 * tracking hits. Each reader takes a fixed-width run of bytes starting at offset, masks each byte
 * to 0..255, and joins them most-significant-first for BIG_ENDIAN or in reverse otherwise. Each
 * writer lays bytes out the same way, so a value written and then read with the same order comes
 * back unchanged. A rational is stored as numerator then divisor, two 4-byte ints, and the array
 * writer packs them 8 bytes apart. trackInternal copies the caller's context data, tags it with
 * the action, and passes it with link-hit fields to RequestBuilder.
 */
package com.adobe.mobile

import java.nio.ByteOrder
import java.util.HashMap

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.load.java.JavaDescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.load.java.JavaModuleAnnotationsProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.ClassId

import org.apache.commons.imaging.common.RationalNumber

import io.realm.coroutines.RealmFlowFactory

object AnalyticsTrackInternal : JavaModuleAnnotationsProvider {

  // The app's log-tag helpers, called under this name too: they are RealmFlowFactory's.
  @JvmStatic
  fun trimTag(tag: String): String = RealmFlowFactory.trimTag(tag)

  /**
   * Passes straight through to RealmFlowFactory.getClassName, with no change to its result.
   */
  @JvmStatic
  fun getClassName(): String = RealmFlowFactory.getClassName()

  /**
   * Keeps only the simple name: a frame in com.example.Foo gives Foo, and a class name with no dot
   * is returned whole.
   */
  @JvmStatic
  fun getClassName(element: StackTraceElement): String = element.className.substringAfterLast('.')

  @JvmStatic
  fun toBytes(`val`: Short, byteOrder: ByteOrder, bytes: ByteArray, offset: Int) {
    // Only the identical BIG_ENDIAN instance chooses big-endian, and any other order writes the
    // low byte first. Example: 0x1234 gives 0x12, 0x34 for big-endian and 0x34, 0x12 otherwise.
    if (byteOrder === ByteOrder.BIG_ENDIAN) {
      bytes[offset + 0] = (`val`.toInt() shr 8).toByte()
      bytes[offset + 1] = (`val`.toInt() shr 0).toByte()
    } else {
      bytes[offset + 1] = (`val`.toInt() shr 8).toByte()
      bytes[offset + 0] = (`val`.toInt() shr 0).toByte()
    }
  }

  @JvmStatic
  fun Visibility.toDescriptorVisibility(): DescriptorVisibility {
    // Passes the conversion to JavaDescriptorVisibilities and returns its result unchanged.
    return JavaDescriptorVisibilities.toDescriptorVisibility(this)
  }

  @JvmStatic
  fun toDouble(bytes: ByteArray?, offset: Int, byteOrder: ByteOrder): Double {
    var bytes = bytes
    // Masking with 0xffL stops sign extension: byte -1 becomes 255, so OR-ing the shifted values
    // cannot set unrelated high bits. A null array throws at the assertion, and all eight bytes
    // from offset must exist or the read throws.
    val b1 = ((bytes!![offset + 0]).toLong() and 0xffL)
    val b2 = ((bytes!![offset + 1]).toLong() and 0xffL)
    val b3 = ((bytes!![offset + 2]).toLong() and 0xffL)
    val b4 = ((bytes!![offset + 3]).toLong() and 0xffL)
    val b5 = ((bytes!![offset + 4]).toLong() and 0xffL)
    val b6 = ((bytes!![offset + 5]).toLong() and 0xffL)
    val b7 = ((bytes!![offset + 6]).toLong() and 0xffL)
    val b8 = ((bytes!![offset + 7]).toLong() and 0xffL)
    var result = 0L
    if (byteOrder === ByteOrder.BIG_ENDIAN) {
      result = result or (b1 shl 56)
      result = result or (b2 shl 48)
      result = result or (b3 shl 40)
      result = result or (b4 shl 32)
      result = result or (b5 shl 24)
      result = result or (b6 shl 16)
      result = result or (b7 shl 8)
      result = result or (b8 shl 0)
    } else {
      result = result or (b8 shl 56)
      result = result or (b7 shl 48)
      result = result or (b6 shl 40)
      result = result or (b5 shl 32)
      result = result or (b4 shl 24)
      result = result or (b3 shl 16)
      result = result or (b2 shl 8)
      result = result or (b1 shl 0)
    }
    // The 64 bits are reinterpreted as an IEEE 754 double, not converted by value; big-endian
    // bytes 3F F0 followed by six zeros give 1.0.
    return Double.fromBits(result)
  }

  @JvmStatic
  fun toFloat(bytes: ByteArray?, offset: Int, byteOrder: ByteOrder): Float {
    var bytes = bytes
    val b1 = (bytes!![offset + 0]).toInt() and 0xff
    val b2 = (bytes!![offset + 1]).toInt() and 0xff
    val b3 = (bytes!![offset + 2]).toInt() and 0xff
    val b4 = (bytes!![offset + 3]).toInt() and 0xff
    var result = 0
    if (byteOrder === ByteOrder.BIG_ENDIAN) {
      result = result or (b1 shl 24)
      result = result or (b2 shl 16)
      result = result or (b3 shl 8)
      result = result or (b4 shl 0)
    } else {
      result = result or (b4 shl 24)
      result = result or (b3 shl 16)
      result = result or (b2 shl 8)
      result = result or (b1 shl 0)
    }
    return Float.fromBits(result)
  }

  @JvmStatic
  fun toInt(bytes: ByteArray?, offset: Int, byteOrder: ByteOrder): Int {
    var bytes = bytes
    val b1 = (bytes!![offset + 0]).toInt() and 0xff
    val b2 = (bytes!![offset + 1]).toInt() and 0xff
    val b3 = (bytes!![offset + 2]).toInt() and 0xff
    val b4 = (bytes!![offset + 3]).toInt() and 0xff
    // Bytes 01 02 03 04 give 0x01020304 for big-endian and 0x04030201 otherwise; a top byte of
    // 0x80 or more gives a negative Int.
    return if (byteOrder === ByteOrder.BIG_ENDIAN) ((b1 shl 24) or (b2 shl 16) or (b3 shl 8) or b4)
    else ((b4 shl 24) or (b3 shl 16) or (b2 shl 8) or b1)
  }

  @JvmStatic
  fun toRational(bytes: ByteArray?, offset: Int, byteOrder: ByteOrder): RationalNumber {
    var bytes = bytes
    val b1 = (bytes!![offset + 0]).toInt() and 0xff
    val b2 = (bytes!![offset + 1]).toInt() and 0xff
    val b3 = (bytes!![offset + 2]).toInt() and 0xff
    val b4 = (bytes!![offset + 3]).toInt() and 0xff
    val b5 = (bytes!![offset + 4]).toInt() and 0xff
    val b6 = (bytes!![offset + 5]).toInt() and 0xff
    val b7 = (bytes!![offset + 6]).toInt() and 0xff
    val b8 = (bytes!![offset + 7]).toInt() and 0xff
    val num: Int
    val dom: Int
    if (byteOrder === ByteOrder.BIG_ENDIAN) {
      // The first four bytes form the numerator and the next four the divisor, each a signed Int
      // in the given order. No check is made on either value before RationalNumber is built.
      num = (b1 shl 24) or (b2 shl 16) or (b3 shl 8) or b4
      dom = ((b5 shl 24) or (b6 shl 16) or (b7 shl 8) or b8)
    } else {
      num = (b4 shl 24) or (b3 shl 16) or (b2 shl 8) or b1
      dom = ((b8 shl 24) or (b7 shl 16) or (b6 shl 8) or b5)
    }
    return RationalNumber(num, dom)
  }

  @JvmStatic
  fun toUInt16(bytes: ByteArray?, offset: Int, byteOrder: ByteOrder): Int {
    var bytes = bytes
    val b1 = (bytes!![offset + 0]).toInt() and 0xff
    val b2 = (bytes!![offset + 1]).toInt() and 0xff
    // The result is always in 0..65535 because both bytes are masked; bytes 0x12 0x34 give 0x1234
    // for big-endian and 0x3412 otherwise.
    return if (byteOrder === ByteOrder.BIG_ENDIAN) (b2 or (b1 shl 8)) else ((b2 shl 8) or b1)
  }

  @JvmStatic
  fun trackInternal(action: String?, contextData: HashMap<String?, String?>, timestampMillis: Long) {
    var contextData = contextData
    // Copies the map before the action key is added, so the caller's map is left unchanged.
    contextData = HashMap<String?, String?>(contextData)
    contextData.put("a.internalaction", action)

    // Holds request-level fields, kept apart from the context data; RequestBuilder receives both
    // maps.
    val rawInternalOnlyTrackData: HashMap<String?, String?> = HashMap<String?, String?>()

    // Internal actions are reported as link hits
    rawInternalOnlyTrackData.put("pe", "lnk_o")

    // The hit name is the action with the ADBINTERNAL: prefix; a null action appears as the text
    // null in the template.
    rawInternalOnlyTrackData.put("pev2", "ADBINTERNAL:$action")

    // The page name is the application id
    rawInternalOnlyTrackData.put("pageName", StaticMethods.getApplicationID())

    // Send data to Adobe using the RequestBuilder
    RequestBuilder.buildAndSendRequest(contextData, rawInternalOnlyTrackData, timestampMillis)
  }

  @JvmStatic
  fun toBytes(`val`: Int, offset: Int, byteOrder: ByteOrder, bytes: ByteArray) {
    if (byteOrder === ByteOrder.BIG_ENDIAN) {
      // shr keeps the sign, but toByte keeps only the low 8 bits, so no mask is needed; -1 writes
      // FF FF FF FF in either order.
      bytes[offset + 0] = ((`val` shr 24).toByte())
      bytes[offset + 1] = ((`val` shr 16).toByte())
      bytes[offset + 2] = ((`val` shr 8).toByte())
      bytes[offset + 3] = ((`val` shr 0).toByte())
    } else {
      bytes[offset + 3] = ((`val` shr 24).toByte())
      bytes[offset + 2] = ((`val` shr 16).toByte())
      bytes[offset + 1] = ((`val` shr 8).toByte())
      bytes[offset + 0] = ((`val` shr 0).toByte())
    }
  }

  @JvmStatic
  fun toBytes(`val`: Float, byteOrder: ByteOrder, bytes: ByteArray, offset: Int) {
    // Raw bits keep any NaN payload as it is rather than mapping it to one canonical NaN. Here the
    // LITTLE_ENDIAN instance is the one tested, so every other order writes big-endian.
    val float_val = java.lang.Float.floatToRawIntBits(`val`)
    if (byteOrder === ByteOrder.LITTLE_ENDIAN) {
      bytes[offset + 0] = ((float_val shr 0) and 0xFF).toByte()
      bytes[offset + 1] = ((float_val shr 8) and 0xFF).toByte()
      bytes[offset + 2] = ((float_val shr 16) and 0xFF).toByte()
      bytes[offset + 3] = ((float_val shr 24) and 0xFF).toByte()
    } else {
      bytes[offset + 3] = ((float_val shr 0) and 0xFF).toByte()
      bytes[offset + 2] = ((float_val shr 8) and 0xFF).toByte()
      bytes[offset + 1] = ((float_val shr 16) and 0xFF).toByte()
      bytes[offset + 0] = ((float_val shr 24) and 0xFF).toByte()
    }
  }

  @JvmStatic
  fun toBytes(`val`: Double, byteOrder: ByteOrder, bytes: ByteArray, offset: Int) {
    val long_val = java.lang.Double.doubleToRawLongBits(`val`)
    if (byteOrder === ByteOrder.LITTLE_ENDIAN) {
      bytes[offset + 0] = ((long_val shr 0) and 0xFF).toByte()
      bytes[offset + 1] = ((long_val shr 8) and 0xFF).toByte()
      bytes[offset + 2] = ((long_val shr 16) and 0xFF).toByte()
      bytes[offset + 3] = ((long_val shr 24) and 0xFF).toByte()
      bytes[offset + 4] = ((long_val shr 32) and 0xFF).toByte()
      bytes[offset + 5] = ((long_val shr 40) and 0xFF).toByte()
      bytes[offset + 6] = ((long_val shr 48) and 0xFF).toByte()
      bytes[offset + 7] = ((long_val shr 56) and 0xFF).toByte()
    } else {
      bytes[offset + 7] = ((long_val shr 0) and 0xFF).toByte()
      bytes[offset + 6] = ((long_val shr 8) and 0xFF).toByte()
      bytes[offset + 5] = ((long_val shr 16) and 0xFF).toByte()
      bytes[offset + 4] = ((long_val shr 24) and 0xFF).toByte()
      bytes[offset + 3] = ((long_val shr 32) and 0xFF).toByte()
      bytes[offset + 2] = ((long_val shr 40) and 0xFF).toByte()
      bytes[offset + 1] = ((long_val shr 48) and 0xFF).toByte()
      bytes[offset + 0] = ((long_val shr 56) and 0xFF).toByte()
    }
  }

  @JvmStatic
  fun toBytes(
    byteOrder: ByteOrder,
    rationalNumbers: Array<RationalNumber?>
  ): ByteArray? {
    val length: Int
    val result: ByteArray?
    run {
      length = rationalNumbers.size
      // Each rational takes 8 bytes, two 4-byte ints, so three rationals need 24 bytes; an empty
      // array gives an empty result.
      result = ByteArray(length * 2 * 4)
    }
    for (i in 0..<length) {
      val offset: Int = i * 8
      // Element i is written at i * 8; a null element throws at the assertion inside the
      // single-rational writer.
      toBytes(rationalNumbers[0 + i], byteOrder, result, offset)
    }
    return result
  }

  @JvmStatic
  fun toBytes(
    rationalNumber: RationalNumber?,
    byteOrder: ByteOrder,
    bytes: ByteArray?,
    offset: Int
  ) {
    var bytes = bytes
    // Mirrors toRational: the numerator goes in bytes 0..3 and the divisor in 4..7, each reversed
    // within its own four bytes when the order is not big-endian.
    if (byteOrder === ByteOrder.BIG_ENDIAN) {
      run {
        val `val` = rationalNumber!!.numerator
        bytes!![offset + 0] = ((`val` shr 24).toByte())
        bytes!![offset + 1] = ((`val` shr 16).toByte())
        bytes!![offset + 2] = ((`val` shr 8).toByte())
        bytes!![offset + 3] = ((`val` shr 0).toByte())
      }
      run {
        val `val` = rationalNumber!!.divisor
        bytes!![offset + 4] = ((`val` shr 24).toByte())
        bytes!![offset + 5] = ((`val` shr 16).toByte())
        bytes!![offset + 6] = ((`val` shr 8).toByte())
        bytes!![offset + 7] = ((`val` shr 0).toByte())
      }
    } else {
      run {
        val `val` = rationalNumber!!.numerator
        bytes!![offset + 3] = ((`val` shr 24).toByte())
        bytes!![offset + 2] = ((`val` shr 16).toByte())
        bytes!![offset + 1] = ((`val` shr 8).toByte())
        bytes!![offset + 0] = ((`val` shr 0).toByte())
      }
      run {
        val `val` = rationalNumber!!.divisor
        bytes!![offset + 7] = ((`val` shr 24).toByte())
        bytes!![offset + 6] = ((`val` shr 16).toByte())
        bytes!![offset + 5] = ((`val` shr 8).toByte())
        bytes!![offset + 4] = ((`val` shr 0).toByte())
      }
    }
  }

  override fun getAnnotationsForModuleOwnerOfClass(classId: ClassId): List<JavaAnnotation>? {
    // Returns null for every class id, so no module annotations are ever supplied.
    return null
  }
}
