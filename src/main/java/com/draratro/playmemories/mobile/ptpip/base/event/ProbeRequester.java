/*
 * Runs a single liveness probe on the connection. start posts a ProbeRequestRunnable to the worker
 * thread with a one-second delay. When it runs, it registers for a ProbeResponse and sends a
 * ProbeRequest from the thread pool, then arms a ten-second timeout. A ProbeResponse arriving in
 * time calls stop, which cancels both runnables by flag and by removing them from the worker
 * handler. If the timeout fires first, it reports onProbeReceiveFailed for the operation code
 * given to start, through the transaction executor's callback. Only one probe can be pending, and
 * the outer object's monitor guards it.
 */
package com.draratro.playmemories.mobile.ptpip.base.event;

import android.os.Handler;
import android.util.Log;

import com.google.zxing.oned.rss.RSSUtils;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.ProbeRequestPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.SetsKt;

public final class ProbeRequester extends AbstractComponent
                                  implements TcpConnection.ITcpConnectionCallback {
    /**
     * Level 3 is Log.DEBUG, so tracing is on when the "ProbeRequester" tag is loggable at debug
     * level.
     */
    public static final boolean DEBUG = Log.isLoggable("ProbeRequester", 3);
    /**
     * Non-null from start until stop, while a probe is pending.
     */
    public ProbeRequestRunnable mProbeRequestRunnable = null;
    public final TcpConnection mTcpConnection;

    public ProbeRequester(TcpConnection connection) {
        mTcpConnection = connection;
    }

    public final synchronized void onRecieved(int transactionID, EnumPacketType type, ByteBuffer payload) {
        if (mTearDown) {
            return;
        }
        if (DEBUG) {
            AdbLog.trace();
        }
        if (SetsKt.isTrue(type == EnumPacketType.ProbeResponsePacket)) {
        	stop();
        }
    }

    public final synchronized void start(EnumOperationCode commandCode, TransactionExecutor transactionExecutor) {
        if (DEBUG) {
            AdbLog.trace();
        }
        // A second start while a probe is pending is refused; stop must run first.
        if (mProbeRequestRunnable != null) {
            SetsKt.shouldNeverReachHere();
            return;
        }
        mProbeRequestRunnable = new ProbeRequestRunnable(commandCode, transactionExecutor);
        ThreadUtil.postDelayedOnWorkerThread(mProbeRequestRunnable, 1000);
    }

    public final synchronized void stop() {
        if (DEBUG) {
            AdbLog.trace();
        }
        if (mProbeRequestRunnable != null) {
            ProbeRequestRunnable probeRequestRunnable = mProbeRequestRunnable;
            // The flag covers a runnable that has already left the queue, which removeCallbacks
            // cannot reach; run checks the flag before acting.
            probeRequestRunnable.mIsCancelled.set(true);
            Handler workerThreadHandler = ThreadUtil.sWorkerThreadHandler;
            workerThreadHandler.removeCallbacks(probeRequestRunnable);
            // The timeout is cancelled the same way, whether or not it has been posted yet.
            ProbeResponseTimeoutRunnable timeoutRunnable = probeRequestRunnable.mTimeoutRunnable;
            timeoutRunnable.mIsCancelled.set(true);
            workerThreadHandler.removeCallbacks(timeoutRunnable);
            // Clearing the field lets the next start create a fresh probe.
            mProbeRequestRunnable = null;
        }
    }

    public final class ProbeRequestRunnable
    implements Runnable {
        public final ProbeResponseTimeoutRunnable mTimeoutRunnable;
        public final AtomicBoolean mIsCancelled = new AtomicBoolean(false);

        public ProbeRequestRunnable(EnumOperationCode operationCode, TransactionExecutor transactionExecutor) {
            mTimeoutRunnable = new ProbeResponseTimeoutRunnable(operationCode, transactionExecutor);
        }

        public final void run() {
            // The cancel check runs under the outer lock. If stop runs after the pool task is
            // queued, the timeout's cancelled flag still prevents a failure report.
            synchronized (ProbeRequester.this) {
                if (mTearDown || mIsCancelled.get()) {
                    return;
                }
                final ProbeRequester probeRequester = ProbeRequester.this;
                ThreadUtil.runOnThreadPool(new Runnable() {
                    public final void run() {
                        // Registering before sending means a handler is in place when the response
                        // arrives.
                        probeRequester.mTcpConnection.receive(probeRequester, EnumSet.of(EnumPacketType.ProbeResponsePacket));
                        probeRequester.mTcpConnection.send(new ProbeRequestPacket(0, EnumPacketType.ProbeRequestPacket));
                        if (DEBUG) {
                            AdbLog.trace$1();
                        }
                        // The timeout is posted only after the request is sent, so the ten seconds
                        // count from the send.
                        ThreadUtil.postDelayedOnWorkerThread(mTimeoutRunnable, 10000);
                    }
                });
            }
        }
    }

    public final class ProbeResponseTimeoutRunnable
    implements Runnable {
        public final EnumOperationCode mOperationCode;
        /**
         * The executor whose own probe callback receives the failure report.
         */
        public final TransactionExecutor mCommandProbeRequesterCallback;
        public final AtomicBoolean mIsCancelled = new AtomicBoolean(false);

        public ProbeResponseTimeoutRunnable(EnumOperationCode operationCode, TransactionExecutor transactionExecutor) {
            mOperationCode = operationCode;
            mCommandProbeRequesterCallback = transactionExecutor;
        }

        public final void run() {
            // Unlike the request runnable, this runs without the outer lock; it relies on the
            // atomic flag set by stop.
            if (mTearDown || mIsCancelled.get()) {
                return;
            }
            if (DEBUG) {
                RSSUtils.trimTag(RSSUtils.getClassName(Thread.currentThread().getStackTrace()[3])
                        + "$ProbeResponseTimeoutRunnable");
            }
            TransactionExecutor transactionExecutor = mCommandProbeRequesterCallback;
            if (!transactionExecutor.mTearDown) {
                if (TransactionExecutor.DEBUG) {
                    AdbLog.trace$1();
                }
                // Reports which operation the probe was started for.
                transactionExecutor.mCommandProbeRequesterCallback.onProbeReceiveFailed(mOperationCode);
            }
        }
    }
}
