/*
 * Base for PTP/IP operation requesters: each waits on a TcpConnection for the camera's operation
 * response, checks it, and reports the outcome to a TransactionExecutor. A timeout runnable on the
 * worker handler is cancelled as soon as any packet is delivered here. If it fires instead, it
 * reports DeviceBusy and may end the session through PtpIpManager. After a response is handled,
 * the code, transaction id and callback are reset so the requester can carry the next operation.
 * Subclasses route their own data packets and pass the response packet here.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.OperationResponsePacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.ByteBuffer;

import kotlin.collections.SetsKt;

public abstract class AbstractOperationRequester extends AbstractComponent implements TcpConnection.ITcpConnectionCallback {
    /**
     * Operation awaiting a response; reset to null once a response is handled.
     */
    public EnumOperationCode mOperationCode;
    public TransactionExecutor mOperationRequesterCallback;
    /**
     * Does nothing if this requester or the timeout executor is already torn down, so a timeout
     * firing after shutdown has no effect.
     */
    public final Runnable mOperationTimeoutRunnable = new Runnable() {
        public final void run() {
            if (!AbstractOperationRequester.this.mTearDown) {
                StringBuilder sb = new StringBuilder("Operation Time out: ");
                sb.append(AbstractOperationRequester.this.mOperationCode);
                AdbLog.trace$1();
                AbstractOperationRequester abstractOperationRequester = AbstractOperationRequester.this;
                TransactionExecutor transactionExecutor = abstractOperationRequester.mTimeOutCallback;
                EnumOperationCode enumOperationCode = abstractOperationRequester.mOperationCode;
                if (!transactionExecutor.mTearDown) {
                    AdbLog.trace$1();
                    // No response code came back, so the failure is reported as DeviceBusy.
                    transactionExecutor.onOperationRequestFailed(enumOperationCode, EnumResponseCode.DeviceBusy);
                    PtpIpManager ptpIpManager = transactionExecutor.mTransactionTimeoutCallback;
                    AdbLog.trace$1();
                    // Timeouts of all but these operations end the session
                    int ordinal = enumOperationCode.ordinal();
                    if (ordinal != 2 && ordinal != 3 && ordinal != 13) {
                        ptpIpManager.terminate();
                    }
                    // Called whether or not the session was terminated above.
                    ptpIpManager.onProbeReceiveFailed(enumOperationCode);
                }
            }
        }
    };
    public final TcpConnection mTcpConnection;
    /**
     * Executor told about timeouts; unlike mOperationRequesterCallback it is not reset when a
     * response is handled here.
     */
    public TransactionExecutor mTimeOutCallback;
    /**
     * Transaction id the response must carry; -1 while no operation is pending.
     */
    public int mTransactionId = -1;

    public interface IOperationRequesterCallback {
        void onOperationRequestFailed(EnumOperationCode enumOperationCode, EnumResponseCode enumResponseCode);

        void onOperationRequested(EnumOperationCode enumOperationCode);

        void progressChanged(EnumOperationCode enumOperationCode, long currentPosition, long totalDataLength, byte[] data);
    }

    public AbstractOperationRequester(TcpConnection tcpConnection) {
        this.mTcpConnection = tcpConnection;
    }

    /**
     * Synchronized on the requester, so two packet deliveries cannot interleave. The timeout is
     * cancelled first, so a packet that has arrived is not also treated as a timeout.
     */
    @Override
    public synchronized void onRecieved(int i, EnumPacketType enumPacketType, ByteBuffer byteBuffer) {
        if (!this.mTearDown) {
            AdbLog.trace$1();
            ThreadUtil.sWorkerThreadHandler.removeCallbacks(this.mOperationTimeoutRunnable);
            // Any packet type other than an operation response fails as InvalidParameter.
            if (!SetsKt.isTrue(enumPacketType == EnumPacketType.OperationResponsePacket)) {
                this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, EnumResponseCode.InvalidParameter);
                return;
            }
            OperationResponsePacket valueOf = OperationResponsePacket.valueOf(byteBuffer);
            if (OperationResponsePacket.DEBUG) {
                AdbLog.trace$1();
            }
            // Example: expecting transaction 7 and receiving 8 fails as InvalidTransactionID even
            // when the response code is OK.
            if (!SetsKt.isTrue(valueOf.mTransactionId == this.mTransactionId)) {
                this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, EnumResponseCode.InvalidTransactionID);
                return;
            }
            EnumResponseCode enumResponseCode = valueOf.mResponseCode;
            if (OperationResponsePacket.DEBUG) {
                AdbLog.trace$1();
            }
            if (enumResponseCode == EnumResponseCode.OK) {
                this.mOperationRequesterCallback.onOperationRequested(this.mOperationCode);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(this.mOperationCode);
                sb.append(", ");
                sb.append(enumResponseCode);
                AdbLog.debug();
                this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, enumResponseCode);
            }
            // Back to the idle state: no code, id -1, no callback.
            this.mOperationCode = null;
            this.mTransactionId = -1;
            this.mOperationRequesterCallback = null;
        }
    }
}
