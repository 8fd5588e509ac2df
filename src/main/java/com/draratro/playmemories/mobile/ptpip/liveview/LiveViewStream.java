/*
 * Drives a continuous live-view feed: each successful frame download immediately starts the next
 * LiveViewGetter and parses the finished frame on the thread pool, while a failure schedules a
 * retry spaced at least 33 ms from the previous scheduling. Streaming continues only while a
 * consumer callback is set and the LiveViewStatus device property reports support and enable, and
 * property updates keep that status current. Parsing and delivery run under the stream's monitor,
 * the same lock that onLiveviewDownloaded takes.
 */
package com.draratro.playmemories.mobile.ptpip.liveview;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewStatus;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

public final class LiveViewStream extends AbstractComponent implements LiveViewGetter.ILiveViewCallback, DevicePropertyUpdater.IDevicePropertyUpdaterListener {
    public static final boolean DEBUG;
    public long mLastDownloadedTime;
    public ILiveViewStreamCallback mLiveViewCallback;
    public EnumLiveViewStatus mLiveViewStatus = EnumLiveViewStatus.Undefined;
    /**
     * Single-frame variant: it delivers one parsed frame or the failure, but never requests
     * another frame.
     */
    public final LiveViewGetter.ILiveViewCallback mOneShotLiveViewCallback = new LiveViewGetter.ILiveViewCallback() {
        public final void onLiveviewDownloadFailed(EnumResponseCode enumResponseCode) {
            if (LiveViewStream.DEBUG) {
                AdbLog.trace$1();
            }
            LiveViewStream.this.mTransactionPostRunnable = null;
            LiveViewStream.this.mLiveViewCallback.onLiveviewDownloadFailed(enumResponseCode);
        }

        public final void onLiveviewDownloaded(final ByteBuffer byteBuffer) {
            LiveViewStream.this.mTransactionPostRunnable = null;
            if (!LiveViewStream.this.canExecute()) {
                return;
            }
            if (LiveViewStream.DEBUG) {
                AdbLog.trace();
            }
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    synchronized (LiveViewStream.this) {
                        final LiveViewDataset valueOf = LiveViewDataset.valueOf(byteBuffer);
                        // Rechecked once the queued task starts, because the status or the
                        // callback may have changed meanwhile.
                        if (LiveViewStream.this.canExecute()) {
                            LiveViewStream.this.mLiveViewCallback.onLiveviewDownloaded(valueOf);
                        }
                    }
                }
            });
        }
    };
    public final TransactionExecutor mTransactionExecutor;
    /**
     * Holds the delayed retry runnable while it is pending, or null; every download result clears
     * it.
     */
    public Runnable mTransactionPostRunnable;

    public interface ILiveViewStreamCallback {
        void onLiveviewDownloadFailed(EnumResponseCode enumResponseCode);

        void onLiveviewDownloaded(LiveViewDataset liveViewDataset);
    }

    static {
        DEBUG = Log.isLoggable("LiveViewStream", 3);
    }

    public LiveViewStream(TransactionExecutor transactionExecutor, DevicePropertyUpdater devicePropertyUpdater) {
        if (DEBUG) {
            AdbLog.trace();
        }
        this.mTransactionExecutor = transactionExecutor;
        devicePropertyUpdater.addListener(this);
    }

    public final boolean canExecute() {
        // Both a consumer and a LiveViewSupportAndEnable status are required, so clearing either
        // one stops the chain at the next result.
        return this.mLiveViewCallback != null && this.mLiveViewStatus == EnumLiveViewStatus.LiveViewSupportAndEnable;
    }

    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        if (this.mTearDown) {
            return;
        }
        if (linkedHashMap.containsKey(EnumDevicePropCode.LiveViewStatus)) {
            DevicePropInfoDataset devicePropInfoDataset = linkedHashMap.get(EnumDevicePropCode.LiveViewStatus);
            // Only the LiveViewStatus entry matters; other properties in the update leave the
            // status unchanged.
            this.mLiveViewStatus = EnumLiveViewStatus.valueOf((int) devicePropInfoDataset.mCurrentValue);
            if (DEBUG) {
                AdbLog.trace$1();
            }
        }
    }

    public final void onDevicePropertyAcquisitionFailed(EnumResponseCode enumResponseCode) {
        if (this.mTearDown) {
            return;
        }
        if (DEBUG) {
            AdbLog.trace$1();
        }
        // Resetting to Undefined makes canExecute false, so the feed stops after the frame in
        // flight.
        this.mLiveViewStatus = EnumLiveViewStatus.Undefined;
    }

    public final synchronized void onLiveviewDownloaded(final ByteBuffer byteBuffer) {
        this.mTransactionPostRunnable = null;
        if (!canExecute()) {
            return;
        }
        if (DEBUG) {
            AdbLog.trace();
        }
        // The next request starts before this frame is parsed, so downloading overlaps parsing;
        // this path applies no 33 ms spacing.
        new LiveViewGetter(this.mTransactionExecutor).execute(this);
        ThreadUtil.runOnThreadPool(new Runnable() {
            public final void run() {
                synchronized (LiveViewStream.this) {
                    LiveViewDataset valueOf = LiveViewDataset.valueOf(byteBuffer);
                    if (LiveViewStream.this.canExecute()) {
                        LiveViewStream.this.mLiveViewCallback.onLiveviewDownloaded(valueOf);
                    }
                }
            }
        });
    }

    public final void onLiveviewDownloadFailed(EnumResponseCode enumResponseCode) {
        if (DEBUG) {
            AdbLog.trace$1();
        }
        this.mTransactionPostRunnable = null;
        // Retries only while still executable; the consumer is told of the failure either way,
        // with a null check because it may be unset.
        if (canExecute()) {
            postDelayedOnWorkerThread(this);
        }
        ILiveViewStreamCallback callback = this.mLiveViewCallback;
        if (callback != null) {
            callback.onLiveviewDownloadFailed(enumResponseCode);
        }
    }

    public final void postDelayedOnWorkerThread(final LiveViewGetter.ILiveViewCallback iLiveViewCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.mLastDownloadedTime;
        // keep at least 33 ms between two download requests
        long delay = 33L <= elapsed ? 0L : 33L - elapsed;
        if (DEBUG) {
            AdbLog.trace$1();
        }
        // The runnable is stored in mTransactionPostRunnable as it is posted, and it skips the
        // request if the stream was torn down by the time it runs.
        ThreadUtil.postDelayedOnWorkerThread(this.mTransactionPostRunnable = new Runnable() {
            public final void run() {
                if (LiveViewStream.this.mTearDown) {
                    return;
                }
                new LiveViewGetter(LiveViewStream.this.mTransactionExecutor).execute(iLiveViewCallback);
            }
        }, (int) delay);
        // Records the time of scheduling, not the time a frame arrived.
        this.mLastDownloadedTime = currentTimeMillis;
    }
}
