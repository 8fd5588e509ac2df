/*
 * Collects the bytes of a caution info data phase and walks through them once the operation
 * completes. progressChanged fills a little-endian buffer sized from the total of its first call.
 * onOperationRequested checks the buffer is full, rewinds it, reads the type, layout and language
 * codes and five readUTF8StringData fields in turn, and then passes a new ExceptionUtilsKt object
 * to the callback. A failed request only forwards its response code. mCautionGetterCallback is
 * lateinit, so it must be assigned before either completion method runs.
 */
package com.draratro.playmemories.mobile.ptpip.caution

import com.google.android.gms.internal.vision.zzih
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.caution.dataset.EnumCautionLanguage
import com.draratro.playmemories.mobile.ptpip.caution.dataset.EnumCautionLayoutType
import com.draratro.playmemories.mobile.ptpip.caution.dataset.EnumCautionType
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.nio.ByteBuffer
import java.nio.ByteOrder

import com.draratro.playmemories.mobile.common.log.AdbAssert as SetsKt
import kotlin.jvm.internal.ArrayIteratorKt
import kotlin.reflect.jvm.internal.impl.utils.ExceptionUtilsKt

class CautionGetter(@JvmField val mTransactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    lateinit var mCautionGetterCallback: CautionStream
    @JvmField
    var mCautionInfoDataset: ByteBuffer? = null

    init {
        AdbLog.trace()
    }

    override fun onOperationRequestFailed(code: EnumOperationCode, responseCode: EnumResponseCode) {
        AdbLog.trace1()
        mCautionGetterCallback.onCautionAcquisitionFailed(responseCode)
    }

    override fun onOperationRequested(code: EnumOperationCode) {
        AdbLog.trace()
        // Checks that the chunks filled the whole allocated size before parsing starts.
        SetsKt.isTrue(mCautionInfoDataset!!.position() == mCautionInfoDataset!!.capacity())
        // flip sets the limit to the bytes written and the position to 0, so the reads below start
        // at the first byte.
        mCautionInfoDataset!!.flip()
        val callback = mCautionGetterCallback
        // The fields are read in order to step through the dataset; their values are not kept.
        EnumCautionType.valueOf(mCautionInfoDataset!!.short.toInt() and 0xFFFF)
        // Masking with 0xFFFF reads the short as unsigned before it is matched against each mType;
        // for example, a stored 0xFFFF gives 65535 rather than -1.
        val layoutType = mCautionInfoDataset!!.short.toInt() and 0xFFFF
        if (EnumCautionLayoutType.values().none { it.mType == layoutType }) {
            zzih.toHexString(layoutType)
            SetsKt.shouldNeverReachHere()
        }
        val language = mCautionInfoDataset!!.short.toInt() and 0xFFFF
        if (EnumCautionLanguage.values().none { it.mLanguage == language }) {
            zzih.toHexString(language)
            SetsKt.shouldNeverReachHere()
        }
        ArrayIteratorKt.readUTF8StringData(mCautionInfoDataset!!)
        ArrayIteratorKt.readUTF8StringData(mCautionInfoDataset!!)
        ArrayIteratorKt.readUTF8StringData(mCautionInfoDataset!!)
        ArrayIteratorKt.readUTF8StringData(mCautionInfoDataset!!)
        ArrayIteratorKt.readUTF8StringData(mCautionInfoDataset!!)
        val dataset = ExceptionUtilsKt()
        AdbLog.trace1()
        callback.onCautionAcquired(dataset)
    }

    override fun progressChanged(code: EnumOperationCode, currentBytes: Long, total: Long, data: ByteArray) {
        AdbLog.trace1()
        if (mCautionInfoDataset == null) {
            mCautionInfoDataset = ByteBuffer.allocate(total.toInt()).order(ByteOrder.LITTLE_ENDIAN)
        }
        // A chunk bigger than the space left is dropped whole, which leaves the buffer short of
        // full, so the position check in onOperationRequested does not hold.
        if (data.size > mCautionInfoDataset!!.remaining()) {
            AdbLog.trace1()
            return
        }
        mCautionInfoDataset!!.put(data)
    }

    interface ICautionGetterCallback {
        fun onCautionAcquired(info: ExceptionUtilsKt)

        fun onCautionAcquisitionFailed(responseCode: EnumResponseCode)
    }
}
