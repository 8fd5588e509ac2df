/*
 * Supplies the two object-specific parts of a thumbnail fetch for AbstractThumbnailGetter: a
 * request that reads an object property value, and the decoding of the bytes received.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.AbstractTransaction
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropValue
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropValue
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType

class RotatedThumbnailGetter(executor: TransactionExecutor) : AbstractThumbnailGetter(executor) {
    /**
     * Requests the property value of objectHandle, with this as callback.
     */
    override fun getOperation(): AbstractTransaction {
        // object property code of the rotated object data
        val transaction = GetObjectPropValue(EnumDataPhaseInfo.NoDataOrDataInPhase,
            EnumOperationCode.GetObjectPropValue,
            intArrayOf(objectHandle, 55473),
            null,
            this
        )
        return transaction
    }

    /**
     * Flips the received buffer for reading and decodes it as an unsigned byte array. Returns null
     * when no data arrived or the type decodes as Undefined, and an empty array when the value is
     * not a ByteArray.
     */
    override fun getThumbnailData(): ByteArray? {
        val buffer = dataBuffer
        if (buffer != null) {
            // A second call would flip again and set the limit to the read position, so this runs
            // once per transfer.
            buffer.flip()
            val rotatedThumbnail =
                ObjectPropValue.valueOf(EnumDataType.AUINT8, buffer)
            if (rotatedThumbnail.dataType != EnumDataType.Undefined) {
                return rotatedThumbnail.value as? ByteArray ?: ByteArray(0)
            }
        }
        return null
    }
}
