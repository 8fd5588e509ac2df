/*
 * Requests one display string list, or all of them, from the camera and turns the returned data
 * into datasets keyed by list type. execute stores the callback and queues an
 * SDIO_GetDisplayStringList operation. progressChanged copies incoming chunks into one
 * little-endian buffer sized by the transfer total. onOperationRequested parses that buffer and
 * always hands the callback a map, which may be empty or may hold only the lists parsed before a
 * problem. Failures that carry a response code go to the other callback method.
 */
package com.draratro.playmemories.mobile.ptpip.displaystring

import com.google.android.gms.internal.vision.zzih
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetDisplayStringList
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.EnumDataType
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder

import com.draratro.playmemories.mobile.common.log.AdbAssert as SetsKt

class DisplayStringListGetter(@JvmField val transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    @JvmField
    var displayStringListBuffer: ByteBuffer? = null
    @JvmField
    var displayStringListCallback: IDisplayStringListGetterCallback? = null

    fun execute(listType: EnumDisplayStringListType, callback: IDisplayStringListGetterCallback) {
        AdbLog.trace()

        // Stored before the operation is queued, so it is in place when the progress and
        // completion callbacks arrive.
        displayStringListCallback = callback

        // The list type is sent as the single operation parameter.
        val operationRequester = SDIO_GetDisplayStringList(
                EnumDataPhaseInfo.NoDataOrDataInPhase,
                EnumOperationCode.SDIO_GetDisplayStringList,
                intArrayOf(listType.value),
                null,
                this)
        transactionExecutor.addUniqueOperation(operationRequester)
    }

    override fun onOperationRequested(code: EnumOperationCode) {
        AdbLog.trace()
        SetsKt.isTrue(displayStringListBuffer?.position() == displayStringListBuffer?.capacity())

        var list = LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>()
        displayStringListBuffer?.let {
            it.flip()
            try {
            // Offset of the list header
            val offset = it.int.toUInt().toLong()
            // The second 32-bit header word is read only to move past it.
            it.int
            // An offset past the end logs a warning and delivers the empty map; an offset equal to
            // the limit passes, but the short read then underflows into the catch below.
            if (offset > it.limit()) {
                AdbLog.warning()
                return@let
            }
            it.position(offset.toInt())
            val numOfLists = it.short
            it.short
            for (i in 1..numOfLists) {
                val listType = EnumDisplayStringListType.valueOf(it.int)
                val dataTypeCode = it.short
                // The short is masked to unsigned before matching each type code; an unknown code
                // falls back to EnumDataType.Undefined after the assertion call.
                val dataType = EnumDataType.values().firstOrNull { type -> type.code == (dataTypeCode.toInt() and 0xFFFF) }
                        ?: run {
                            zzih.toHexString(dataTypeCode.toInt())
                            SetsKt.shouldNeverReachHere()
                            EnumDataType.Undefined
                        }
                val numOfEntry = it.short.toUShort().toInt()
                val entries = HashMap<Long, String>()
                var isSupported = true
                for (j in 1..numOfEntry) {
                    val value = when (dataType) {
                        EnumDataType.Int8 -> it.get().toLong()
                        // Masking keeps the byte unsigned, e.g. 0xFF becomes 255 rather than -1.
                        EnumDataType.Uint8 -> it.get().toLong() and 0xFF
                        EnumDataType.Int16 -> it.short.toLong()
                        EnumDataType.Uint16 -> it.short.toUShort().toLong()
                        EnumDataType.Int32 -> it.int.toLong()
                        EnumDataType.Uint32 -> it.int.toUInt().toLong()
                        // Note: Long type size is limited to Signed 64bit.
                        EnumDataType.Int64 -> it.long
                        EnumDataType.Uint64 -> it.long
                        EnumDataType.Int128 -> {
                            // Not supported. Needs to use BigInteger.
                            it.long
                            it.long
                        }
                        EnumDataType.Uint128 -> {
                            // Not supported. Needs to use BigInteger.
                            it.long
                            it.long
                        }
                        else -> {
                            isSupported = false
                            -1L
                        }
                    }
                    // An unhandled data type stops this list, and the null dataset below then ends
                    // the outer loop too, so only earlier lists are delivered.
                    if (!isSupported) {
                        break
                    }
                    val length = it.short.toUShort().toInt()
                    // A length longer than the bytes left ends parsing the same way as an
                    // unhandled type.
                    if (length > it.remaining()) {
                        AdbLog.warning()
                        isSupported = false
                        break
                    }
                    val bytes = ByteArray(length)
                    for (k in bytes.indices) {
                        bytes[k] = it.get()
                    }
                    // String(ByteArray) decodes as UTF-8; a repeated value key replaces the
                    // earlier text.
                    entries[value] = String(bytes)
                }
                val dataset = if (isSupported) DisplayStringListDataset(listType, dataType, entries) else null
                if (dataset == null) {
                    break
                }
                AdbLog.trace1()
                // A repeated list type replaces the earlier dataset but keeps its first position
                // in the map.
                list[dataset.listType] = dataset
            }
            } catch (e: BufferUnderflowException) {
                // Running out of bytes anywhere keeps whatever lists were finished before it.
                AdbLog.warning()
            }
        }
        // Reached on every path, including a null buffer when no data arrived, which yields an
        // empty map.
        displayStringListCallback?.onDisplayStringListAcquired(list)
    }

    override fun progressChanged(code: EnumOperationCode, currentBytes: Long, total: Long, data: ByteArray?) {
        AdbLog.trace1()
        if (displayStringListBuffer == null) {
            // A total outside 0..Int.MAX_VALUE leaves the buffer null and drops the chunk; the
            // next call tries the allocation again.
            if (total < 0 || total > Int.MAX_VALUE) {
                AdbLog.warning()
                return
            }
            displayStringListBuffer = ByteBuffer.allocate(total.toInt()).order(ByteOrder.LITTLE_ENDIAN)
        }
        if (data != null) {
            val buffer = displayStringListBuffer ?: return
            // An oversized chunk is dropped, so the buffer never fills and the completion check
            // does not hold.
            if (data.size > buffer.remaining()) {
                AdbLog.warning()
                return
            }
            buffer.put(data)
        }
    }

    override fun onOperationRequestFailed(code: EnumOperationCode, responseCode: EnumResponseCode?) {
        AdbLog.trace1()
        // Without a response code the failure is only logged and the callback is not told.
        if (responseCode != null) {
            displayStringListCallback?.onDisplayStringListAcquisitionFailed(responseCode)
        } else {
            AdbLog.warning()
        }
    }

    interface IDisplayStringListGetterCallback {
        fun onDisplayStringListAcquired(datasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>)
        fun onDisplayStringListAcquisitionFailed(responseCode: EnumResponseCode)
    }
}
