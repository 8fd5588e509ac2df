package com.draratro.playmemories.mobile.ptpip.postview

import com.google.android.gms.internal.vision.zzih
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.nio.ByteBuffer
import kotlin.jvm.internal.ArrayIteratorKt

/**
 * Only the compressed size and the filename are kept out of the whole ObjectInfo dataset.
 */
class ObjectInfoDataset(val mObjectCompressedSize: Int, val mFilename: String) {
    companion object {
        /**
         * Every field is read in wire order even when unused, because each read advances the
         * buffer. Dropping one shifts every later field, including the strings.
         */
        @JvmStatic
        fun valueOf(buffer: ByteBuffer): ObjectInfoDataset {
            val storageID = buffer.int
            // Masking makes the 16-bit value unsigned, so a short of -1 becomes 65535.
            val objectFormatCode = buffer.short.toInt() and 0xffff
            EnumObjectFormatCode.Companion.valueOf(objectFormatCode)
            val protectionStatus = buffer.short.toInt() and 0xffff
            val objectCompressedSize = buffer.int
            // The thumbnail format code is read only to step over its two bytes.
            EnumObjectFormatCode.Companion.valueOf(buffer.short.toInt() and 0xffff)
            val thumbCompressedSize = buffer.int
            val thumbPixWidth = buffer.int
            val thumbPixHeight = buffer.int
            val imagePixWidth = buffer.int
            val imagePixHeight = buffer.int
            val imageBitDepth = buffer.int
            val parentObject = buffer.int
            val associationType = buffer.short.toInt() and 0xffff
            val associationDesc = buffer.int
            val sequenceNumber = buffer.int
            // The four strings are read in sequence. Reading the last three leaves the buffer
            // positioned after the dataset, even though they are discarded.
            val filename = ArrayIteratorKt.readPtpStringData(buffer)
            val captureDate = ArrayIteratorKt.readPtpStringData(buffer)
            val modificationDate = ArrayIteratorKt.readPtpStringData(buffer)
            val keywords = ArrayIteratorKt.readPtpStringData(buffer)

            // debug
            zzih.toHexString(storageID)
            zzih.toHexString(protectionStatus)
            zzih.toHexString(objectCompressedSize)
            zzih.toHexString(thumbCompressedSize)
            zzih.toHexString(thumbPixWidth)
            zzih.toHexString(thumbPixHeight)
            zzih.toHexString(imagePixWidth)
            zzih.toHexString(imagePixHeight)
            zzih.toHexString(imageBitDepth)
            zzih.toHexString(parentObject)
            zzih.toHexString(associationType)
            zzih.toHexString(associationDesc)
            zzih.toHexString(sequenceNumber)
            AdbLog.`trace$1`()
            return ObjectInfoDataset(objectCompressedSize, filename)
        }
    }
}
