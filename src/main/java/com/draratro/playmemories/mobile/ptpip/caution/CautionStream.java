/*
 * Turns caution events from the camera into caution data delivered to listeners. onEventReceived
 * reads the event parameters, builds a fresh CautionGetter, makes this stream its callback and
 * queues an SDIO_GetCautionInfo transaction on the shared TransactionExecutor. The result comes
 * back through onCautionAcquired or onCautionAcquisitionFailed. Each of these hops to a pool
 * thread and, while holding the stream's lock, forwards the result to every registered listener.
 * Once mTearDown is set, new events and pending deliveries are dropped.
 */
package com.draratro.playmemories.mobile.ptpip.caution;

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetCautionInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.caution.dataset.EnumCautionType;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.utils.ExceptionUtilsKt;

public final class CautionStream extends AbstractComponent implements CautionGetter.ICautionGetterCallback, EventReceiver.IEventReceiverCallback {
    public final EventReceiver mEventReceiver;
    /**
     * Listeners get the same two calls as a CautionGetter callback. The list is iterated under the
     * stream's monitor, so any code that changes it must hold that same lock, or iteration can
     * fail with ConcurrentModificationException.
     */
    public final LinkedList<ICautionStreamListener> mCautionListeners = new LinkedList<>();
    public final TransactionExecutor mTransactionExecutor;

    public CautionStream(TransactionExecutor transactionExecutor, EventReceiver eventReceiver) {
        AdbLog.trace();
        this.mTransactionExecutor = transactionExecutor;
        this.mEventReceiver = eventReceiver;
    }

    @Override
    public final void onCautionAcquired(final ExceptionUtilsKt cautionInfoDataset) {
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                // The teardown flag is read when the task runs, not when it was posted, so a
                // result that arrives just before teardown is still discarded.
                if (!CautionStream.this.mTearDown) {
                    CautionStream cautionStream = CautionStream.this;
                    ExceptionUtilsKt cautionInfoDataset2 = cautionInfoDataset;
                    synchronized (cautionStream) {
                        AdbLog.trace$1();
                        Iterator<ICautionStreamListener> it = cautionStream.mCautionListeners.iterator();
                        while (it.hasNext()) {
                            it.next().onCautionAcquired(cautionInfoDataset2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onCautionAcquisitionFailed(final EnumResponseCode responseCode) {
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                if (!CautionStream.this.mTearDown) {
                    CautionStream cautionStream = CautionStream.this;
                    EnumResponseCode responseCode2 = responseCode;
                    synchronized (cautionStream) {
                        AdbLog.trace$1();
                        Iterator<ICautionStreamListener> it = cautionStream.mCautionListeners.iterator();
                        while (it.hasNext()) {
                            it.next().onCautionAcquisitionFailed(responseCode2);
                        }
                    }
                }
            }
        });
    }

    /**
     * Events that fail the two-parameter check are ignored; otherwise each event starts its own
     * caution request, so two events in a row queue two separate transactions.
     */
    @Override
    public final void onEventReceived(LinkedList linkedList) {
        // Event parameters: the caution type, then the value passed on to SDIO_GetCautionInfo
        if (!mTearDown && SetsKt.isTrue(linkedList.size() >= 2)) {
            EnumCautionType.valueOf(((Integer) linkedList.get(0)).intValue());
            int intValue2 = ((Integer) linkedList.get(1)).intValue();
            // A new getter per event keeps each request's callback apart; the early return below
            // only fires if SetsKt.isNull reports that callback as already set.
            CautionGetter cautionGetter = new CautionGetter(this.mTransactionExecutor);
            if (!SetsKt.isNull(cautionGetter.mCautionGetterCallback)) {
                return;
            }
            AdbLog.trace$1();
            // Registering this stream before queuing the transaction routes the result back to
            // onCautionAcquired or onCautionAcquisitionFailed.
            cautionGetter.mCautionGetterCallback = this;
            TransactionExecutor transactionExecutor = cautionGetter.mTransactionExecutor;
            AdbLog.trace$1();
            // The second event parameter becomes the sole operation argument, e.g. parameters
            // [type, 7] send {7}; the getter goes in as the last argument.
            transactionExecutor.add(new SDIO_GetCautionInfo(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.SDIO_GetCautionInfo, new int[]{intValue2}, null, cautionGetter));
        }
    }

    public interface ICautionStreamListener extends CautionGetter.ICautionGetterCallback {
    }
}
