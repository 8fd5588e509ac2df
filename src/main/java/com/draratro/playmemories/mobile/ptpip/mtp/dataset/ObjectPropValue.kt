/*
 * Pairs a decoded value with its data type and decodes such values from a ByteBuffer. valueOf
 * reads scalars as Byte, Short, Int or Long, 128-bit types as BigInteger, arrays as a 32-bit
 * element count checked by readArraySize followed by the elements, and strings through
 * readPtpStringData. Each read advances the buffer, so callers must call valueOf once per value in
 * the order they appear. toString renders scalars as fixed-width hex and arrays as a reference
 * plus their length.
 */
package com.draratro.playmemories.mobile.ptpip.mtp.dataset

import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import java.math.BigInteger
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import kotlin.jvm.internal.ArrayIteratorKt

class ObjectPropValue {
    constructor(value: Any, dataType: EnumDataType) {
        this.value = value
        this.dataType = dataType
    }

    val dataType: EnumDataType
    val value: Any
    override fun toString(): String {
        var ret = ""
        // The checks run in order and the first matching runtime type picks the format.
        ret = if (value is Byte) {
            // Negative bytes print unsigned, e.g. -1 prints as "0xFF".
            String.format(dataType.toString() + ", 0x%02X", value)
        } else if (value is Short) {
            String.format(dataType.toString() + ", 0x%04X", value)
        } else if (value is Int) {
            String.format(dataType.toString() + ", 0x%08X", value)
        } else if (value is Long) {
            String.format(dataType.toString() + ", 0x%016X", value)
        } else if (value is BigInteger) {
            // BigInteger prints with a sign, so a negative INT128 shows a leading minus before its
            // zero-padded magnitude.
            String.format(dataType.toString() + ", 0x%032X", value)
        } else if (value is ByteArray) {
            // The array itself prints as its default type-and-hash text, not its elements,
            // followed by its length.
            dataType.toString() + ", " + value + ", " + (value as ByteArray).size
        } else if (value is ShortArray) {
            dataType.toString() + ", " + value + ", " + (value as ShortArray).size
        } else if (value is IntArray) {
            dataType.toString() + ", " + value + ", " + (value as IntArray).size
        } else if (value is LongArray) {
            dataType.toString() + ", " + value + ", " + (value as LongArray).size
        } else if (value is Array<*>) {
            // Covers the BigInteger arrays produced for AINT128 and AUINT128.
            dataType.toString() + ", " + value + ", " + (value as Array<*>).size
        } else if (value is String) {
            dataType.toString() + ", " + value
        } else {
            dataType.toString() + ", " + value
        }
        return ret
    }

    companion object {
        /**
         * Reads a 32-bit element count and throws BufferUnderflowException before any allocation
         * if it is negative or needs more bytes than remain. With 10 bytes left and 4-byte
         * elements, at most 2 elements fit, so a count of 3 is rejected.
         */
        private fun readArraySize(buffer: ByteBuffer, elementSize: Int): Int {
            val size = buffer.int
            if (size < 0 || size > buffer.remaining() / elementSize) {
                throw BufferUnderflowException()
            }
            return size
        }

        fun valueOf(dataType: EnumDataType, buffer: ByteBuffer): ObjectPropValue {
            // Types not handled below keep a plain placeholder object.
            var value: Any = Any()
            when (dataType) {
                // Signed and unsigned variants read the same bits into the same Kotlin type, so
                // UINT8 0xFF is stored as Byte -1 and callers must apply any unsigned meaning
                // themselves.
                EnumDataType.INT8 -> value = buffer.get().toByte()
                EnumDataType.UINT8 -> value = buffer.get()
                EnumDataType.INT16 -> value = buffer.short.toShort()
                EnumDataType.UINT16 -> value = buffer.short
                EnumDataType.INT32 -> value = buffer.int
                EnumDataType.UINT32 -> value = buffer.int
                EnumDataType.INT64 -> value = buffer.long
                EnumDataType.UINT64 -> value = buffer.long
                // Single-byte reads ignore the buffer's byte order: the first byte read becomes
                // the most significant, and BigInteger treats the array as two's complement, so
                // sixteen 0xFF bytes give -1.
                EnumDataType.INT128 -> {
                    val int128ByteArray = ByteArray(16)
                    for (i in 0..15) {
                        int128ByteArray[i] = buffer.get().toByte()
                    }
                    value = BigInteger(int128ByteArray)
                }
                EnumDataType.UINT128 -> {
                    val uint128ByteArray = ByteArray(16)
                    for (i in 0..15) {
                        uint128ByteArray[i] = buffer.get().toByte()
                    }
                    // Signum 1 makes the bytes an unsigned magnitude, so sixteen 0xFF bytes give
                    // 2^128 - 1 instead of -1.
                    value = BigInteger(1, uint128ByteArray)
                }
                EnumDataType.AINT8 -> {
                    // The count is validated against the remaining bytes first, so a corrupt count
                    // fails fast instead of allocating a huge array.
                    val aint8Size = readArraySize(buffer, 1)
                    val aint8ByteArray = ByteArray(aint8Size)
                    for (i in 0 until aint8Size) {
                        aint8ByteArray[i] = buffer.get().toByte()
                    }
                    value = aint8ByteArray
                }
                EnumDataType.AUINT8 -> {
                    val auint8Size = readArraySize(buffer, 1)
                    val auint8ByteArray = ByteArray(auint8Size)
                    for (i in 0 until auint8Size) {
                        auint8ByteArray[i] = buffer.get()
                    }
                    value = auint8ByteArray
                }
                EnumDataType.AINT16 -> {
                    // Element size 2 matches the two bytes each short read consumes; the 4, 8 and
                    // 16 used below follow the same rule.
                    val aint16Size = readArraySize(buffer, 2)
                    val aint16ShortArray = ShortArray(aint16Size)
                    for (i in 0 until aint16Size) {
                        aint16ShortArray[i] = buffer.short
                    }
                    value = aint16ShortArray
                }
                EnumDataType.AUINT16 -> {
                    val auint16Size = readArraySize(buffer, 2)
                    val auint16ShortArray = ShortArray(auint16Size)
                    for (i in 0 until auint16Size) {
                        auint16ShortArray[i] = buffer.short
                    }
                    value = auint16ShortArray
                }
                EnumDataType.AINT32 -> {
                    val aint32Size = readArraySize(buffer, 4)
                    val aint32IntArray = IntArray(aint32Size)
                    for (i in 0 until aint32Size) {
                        aint32IntArray[i] = buffer.int
                    }
                    value = aint32IntArray
                }
                EnumDataType.AUINT32 -> {
                    val auint32Size = readArraySize(buffer, 4)
                    val auint32IntArray = IntArray(auint32Size)
                    for (i in 0 until auint32Size) {
                        auint32IntArray[i] = buffer.int
                    }
                    value = auint32IntArray
                }
                EnumDataType.AINT64 -> {
                    val aint64Size = readArraySize(buffer, 8)
                    val aint64LongArray = LongArray(aint64Size)
                    for (i in 0 until aint64Size) {
                        aint64LongArray[i] = buffer.long
                    }
                    value = aint64LongArray
                }
                EnumDataType.AUINT64 -> {
                    val auint64Size = readArraySize(buffer, 8)
                    val auint64LongArray = LongArray(auint64Size)
                    for (i in 0 until auint64Size) {
                        auint64LongArray[i] = buffer.long
                    }
                    value = auint64LongArray
                }
                EnumDataType.AINT128 -> {
                    val aint128Size = readArraySize(buffer, 16)
                    // Starts as nulls but the loop fills every slot once the size check has
                    // passed.
                    val aint128BigIntegerArray = arrayOfNulls<BigInteger>(aint128Size)
                    for (i in 0 until aint128Size) {
                        val aint128ByteArray = ByteArray(16)
                        for (j in 0..15) {
                            aint128ByteArray[j] = buffer.get().toByte()
                        }
                        aint128BigIntegerArray[i] = BigInteger(aint128ByteArray)
                    }
                    value = aint128BigIntegerArray
                }
                EnumDataType.AUINT128 -> {
                    val auint128Size = readArraySize(buffer, 16)
                    val auint128BigIntegerArray = arrayOfNulls<BigInteger>(auint128Size)
                    for (i in 0 until auint128Size) {
                        val auint128ByteArray = ByteArray(16)
                        for (j in 0..15) {
                            auint128ByteArray[j] = buffer.get().toByte()
                        }
                        auint128BigIntegerArray[i] = BigInteger(1, auint128ByteArray)
                    }
                    value = auint128BigIntegerArray
                }
                // String layout is left to readPtpStringData; types that reach the else branch
                // consume no bytes.
                EnumDataType.STR -> value = ArrayIteratorKt.readPtpStringData(buffer)
                else -> value = Any()
            }
            // The value keeps the requested data type even when only the placeholder was stored.
            return ObjectPropValue(value, dataType)
        }
    }
}
