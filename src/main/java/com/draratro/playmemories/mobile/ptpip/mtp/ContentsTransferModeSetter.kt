/*
 * Each call to execute saves its type and mode in fields shared with the callbacks, adds the
 * caller's callback to the listener list and queues one SDIO_SetContentsTransferMode on the
 * transaction executor, with this object as the operation callback. When the executor answers
 * through onOperationRequested or onOperationRequestFailed, every listener in the list is told,
 * using the saved type and mode. Listeners are not dropped after a result, so they pile up over
 * calls until removeListeners clears them.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumAdditionalInformation
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferEventId
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_SetContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import java.util.LinkedList

/**
 * Turns the camera's contents transfer mode on or off with SDIO_SetContentsTransferMode (select
 * type, mode, additional information). The listeners hear the result: a response of OK is a
 * success, DeviceBusy is DEVICE_BUSY, any other response STATUS_ERROR.
 */
class ContentsTransferModeSetter(val transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {

    interface IContentsTransferModeSetterCallback {
        fun onSuccess(type: EnumContentsSelectType, mode: EnumContentsTransferMode)
        fun onFailure(type: EnumContentsSelectType, mode: EnumContentsTransferMode, eventId: EnumContentsTransferEventId)
    }

    /**
     * Guarded by locking on the list itself, since execute, removeListeners and the result
     * callbacks may run on different threads.
     */
    val listeners = LinkedList<IContentsTransferModeSetterCallback>()
    /**
     * Holds the values of the latest execute: if a second call comes before the first answer, both
     * answers are reported with the second call's type and mode.
     */
    var type = EnumContentsSelectType.UNDEFINED
    var mode = EnumContentsTransferMode.UNDEFINED

    /**
     * The fields are set before the transaction is queued so that a quick answer already finds
     * them; the three ints go out in the order type, mode, info.
     */
    fun execute(type: EnumContentsSelectType, mode: EnumContentsTransferMode, info: EnumAdditionalInformation, callback: IContentsTransferModeSetterCallback) {
        AdbLog.trace()
        this.type = type
        this.mode = mode
        synchronized(listeners) {
            listeners.add(callback)
        }
        transactionExecutor.add(SDIO_SetContentsTransferMode(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.SDIO_SetContentsTransferMode, intArrayOf(type.value, mode.value, info.value), null, this))
    }

    /**
     * The only way listeners leave the list, since a result does not remove them.
     */
    fun removeListeners() {
        synchronized(listeners) {
            listeners.clear()
        }
    }

    override fun onOperationRequested(operationCode: EnumOperationCode) {
        AdbLog.trace()
        // Listeners run on a copy taken under the lock, so one that calls execute or
        // removeListeners changes only later notifications and does not break this loop.
        for (listener in synchronized(listeners) { LinkedList(listeners) }) {
            listener.onSuccess(type, mode)
        }
    }

    override fun onOperationRequestFailed(operationCode: EnumOperationCode, responseCode: EnumResponseCode) {
        AdbLog.trace()
        val eventId = if (responseCode == EnumResponseCode.DeviceBusy) EnumContentsTransferEventId.DEVICE_BUSY else EnumContentsTransferEventId.STATUS_ERROR
        for (listener in synchronized(listeners) { LinkedList(listeners) }) {
            listener.onFailure(type, mode, eventId)
        }
    }

    /**
     * Progress is ignored; listeners hear only the final outcome.
     */
    override fun progressChanged(operationCode: EnumOperationCode, currentPosition: Long, totalDataLength: Long, data: ByteArray?) {
    }
}
