/*
 * Receives the data phase of a property-value read for one object handle into a little-endian
 * buffer and, when the operation completes, decodes it as an unsigned byte array for the callback.
 * objectHandle must be set before the transfer, since both outcomes report it back.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.mtp.browse.GetScnData
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropValue
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ScnDataGetter(private val transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    var dataBuffer: ByteBuffer? = null
    /**
     * Passed back in every callback so the receiver can match the result to its object; nothing in
     * this class sends it.
     */
    var objectHandle = 0
    var callback: GetScnData? = null

    override fun onOperationRequested(operationCode: EnumOperationCode?) {
        AdbLog.trace()
        val buffer = dataBuffer
        // If the operation completed without data, neither callback is called.
        if(buffer != null) {
            // flip turns the written bytes into the readable range.
            buffer.flip()
            val objectPropValue = ObjectPropValue.valueOf(EnumDataType.AUINT8, buffer)
            AdbLog.trace("Size:" + objectPropValue.dataType)
            // Only a decoded, non-empty byte array counts as success; an Undefined type, a value
            // that is not a ByteArray, or zero bytes all fail with InvalidObjectPropValue.
            if(objectPropValue.dataType != EnumDataType.Undefined) {
                val thumbBytes = objectPropValue.value as? ByteArray ?: ByteArray(0)
                if(thumbBytes.isNotEmpty()) {
                    callback?.onScnDataAcquired(objectHandle, thumbBytes)
                    return
                }
            }
            callback?.onScnDataAcquisitionFailed(objectHandle, EnumResponseCode.InvalidObjectPropValue)
        }
    }

    override fun onOperationRequestFailed(operationCode: EnumOperationCode?, responseCode: EnumResponseCode?) {
        AdbLog.trace()
        // The device's response code is passed on unchanged and may be null.
        callback?.onScnDataAcquisitionFailed(objectHandle, responseCode)
    }

    override fun progressChanged(operationCode: EnumOperationCode?, done: Long, whole: Long, newData: ByteArray?) {
        AdbLog.trace("$done / $whole")
        if(newData != null) {
            // The first non-null chunk sizes the buffer from whole, and put throws if more bytes
            // arrive than that; the buffer is never cleared in this class.
            if(dataBuffer == null) {
                dataBuffer = ByteBuffer.allocate(whole.toInt())
                dataBuffer?.order(ByteOrder.LITTLE_ENDIAN)
            }
            dataBuffer?.put(newData)
        }
    }

    interface IScnDataGetterCallback {
        fun onScnDataAcquired(objhandle: Int, data: ByteArray)
        fun onScnDataAcquisitionFailed(objhandle: Int, responseCode: EnumResponseCode?)
    }
}
