/*
 * Collects the data phase of a GetObjectPropList operation into one little-endian buffer and, when
 * the operation completes, parses it into an ObjectPropListDataset for the callback.
 * progressChanged fills the buffer before onOperationRequested reads it; a completion with no data
 * calls no callback, and a failure is passed on with its response code.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.mtp.browse.GetObjectPropList
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListElement
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropValue
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ObjectPropListGetter(private val transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * Sized from the first chunk's whole value; it is never cleared in this class.
     */
    var dataBuffer: ByteBuffer? = null
    var callback: GetObjectPropList? = null

    override fun onOperationRequested(operationCode: EnumOperationCode?) {
        AdbLog.trace()
        val buffer = dataBuffer
        if(buffer != null) {
            // flip sets the limit to the bytes written and rewinds, switching the buffer from
            // writing to reading.
            buffer.flip()
            val objectPropListCallback = callback
            if(objectPropListCallback != null) {
                // The element count is read as a signed 32-bit int, so a count above 0x7FFFFFFF
                // comes out negative and is rejected.
                val count = buffer.int
                // each element carries at least a handle, a property code and a data type
                if (count < 0 || count > buffer.remaining() / 8) {
                    // Example: with 100 bytes left after the count, at most 12 elements can fit,
                    // so a count of 13 fails with GeneralError before any array is allocated.
                    objectPropListCallback.onObjectPropListAcquisitionFailed(EnumResponseCode.GeneralError)
                    return
                }
                val elementArray = arrayOfNulls<ObjectPropListElement>(count)
                for(i in 0 until count) {
                    // Per element: 32-bit object handle, 16-bit property code, 16-bit data type
                    // kept unsigned, then a value whose length depends on that type.
                    val objhandle = buffer.int
                    val objectPropCode = EnumObjectPropCode.valueOf(buffer.short.toInt())
                    val dataType = EnumDataType.valueOf(buffer.short.toInt() and 0xFFFF)
                    val value = ObjectPropValue.valueOf(dataType, buffer)
                    elementArray[i] = ObjectPropListElement(objhandle, objectPropCode, dataType, value)
                }
                for(i in 0 until count) {
                    val e = elementArray[i]
                    AdbLog.trace("[$i] $e")
                }
                // Every slot was set in the first loop, so requireNoNulls does not throw.
                val dataset = ObjectPropListDataset(elementArray.requireNoNulls())
                objectPropListCallback.onObjectPropListAcquired(dataset)
            }
        }
    }

    override fun onOperationRequestFailed(operationCode: EnumOperationCode?, responseCode: EnumResponseCode?) {
        AdbLog.trace()
        // A null response code throws at the non-null assertion.
        callback?.onObjectPropListAcquisitionFailed(responseCode!!)
    }

    override fun progressChanged(operationCode: EnumOperationCode?, done: Long, whole: Long, newData: ByteArray?) {
        AdbLog.trace()
        if(newData != null) {
            // The first non-null chunk allocates whole bytes; later chunks are appended, and put
            // throws BufferOverflowException if more than whole bytes arrive.
            if(dataBuffer == null) {
                dataBuffer = ByteBuffer.allocate(whole.toInt())
                dataBuffer?.order(ByteOrder.LITTLE_ENDIAN)
            }
            dataBuffer?.put(newData)
        }
    }
    /**
     * Success delivers the parsed list; failure always delivers a non-null response code.
     */
    interface IObjectPropListGetterCallback {
        fun onObjectPropListAcquired(propList: ObjectPropListDataset)
        fun onObjectPropListAcquisitionFailed(responseCode: EnumResponseCode)
    }
}
