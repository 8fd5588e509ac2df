/*
 * Turns focal marker events into focal marker datasets delivered to listeners. Each event,
 * whatever its parameters, starts a fresh FocalMarkerGetter with this stream as its callback. The
 * getter queues its transaction on the shared TransactionExecutor and reports back here. Both
 * outcomes are re-posted to a pool thread and forwarded to every listener while the stream's
 * monitor is held, and nothing is delivered or requested after mTearDown is set.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker;

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.focalmarker.dataset.SDIFocalMarkerInfoDataset;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.Iterator;
import java.util.LinkedList;

public final class FocalMarkerStream extends AbstractComponent implements FocalMarkerGetter.IFocalMarkerGetterCallback, EventReceiver.IEventReceiverCallback {
    public final EventReceiver mEventReceiver;
    /**
     * Iterated under the stream's monitor, so any code that changes it must hold the same lock, or
     * iteration can throw ConcurrentModificationException.
     */
    public final LinkedList<IFocalMarkerStreamListener> mFocalMarkerListeners = new LinkedList<>();
    public final TransactionExecutor mTransactionExecutor;

    public FocalMarkerStream(TransactionExecutor transactionExecutor, EventReceiver eventReceiver) {
        AdbLog.trace();
        this.mTransactionExecutor = transactionExecutor;
        this.mEventReceiver = eventReceiver;
    }

    @Override
    public final void onFocalMarkerAcquired(final SDIFocalMarkerInfoDataset focalMarkerInfoDataset) {
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                // Teardown is checked when the pooled task runs, so results of requests already in
                // flight are dropped after teardown.
                if (!FocalMarkerStream.this.mTearDown) {
                    FocalMarkerStream focalMarkerStream = FocalMarkerStream.this;
                    SDIFocalMarkerInfoDataset focalMarkerInfoDataset2 = focalMarkerInfoDataset;
                    synchronized (focalMarkerStream) {
                        AdbLog.trace$1();
                        Iterator<IFocalMarkerStreamListener> it = focalMarkerStream.mFocalMarkerListeners.iterator();
                        while (it.hasNext()) {
                            it.next().onFocalMarkerAcquired(focalMarkerInfoDataset2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onFocalMarkerAcquisitionFailed(final EnumResponseCode responseCode) {
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                if (!FocalMarkerStream.this.mTearDown) {
                    FocalMarkerStream focalMarkerStream = FocalMarkerStream.this;
                    EnumResponseCode responseCode2 = responseCode;
                    synchronized (focalMarkerStream) {
                        AdbLog.trace$1();
                        Iterator<IFocalMarkerStreamListener> it = focalMarkerStream.mFocalMarkerListeners.iterator();
                        while (it.hasNext()) {
                            it.next().onFocalMarkerAcquisitionFailed(responseCode2);
                        }
                    }
                }
            }
        });
    }

    /**
     * The event's parameter list is not read; a new getter per event gives each request its own
     * buffer, since a getter never resets its buffer.
     */
    @Override
    public final void onEventReceived(LinkedList linkedList) {
        if (!mTearDown) {
            new FocalMarkerGetter(this.mTransactionExecutor).execute(this);
        }
    }

    /**
     * Listeners receive the same acquired and failed calls that the getter sends to this stream.
     */
    public interface IFocalMarkerStreamListener extends FocalMarkerGetter.IFocalMarkerGetterCallback {
    }
}
