/*
 * Runs PTP/IP operation transactions one at a time over the command TCP connection and holds later
 * ones in a FIFO queue. A transaction given to add or addUniqueOperation starts at once when
 * nothing is current; otherwise it waits. executeTransaction builds a requester for the current
 * transaction's data phase, registers it for replies, sends the request packets, arms a 30-second
 * timeout and starts the probe requester. The requester reports through this class's callback
 * methods, which pass the result on, advance the transaction ID, stop probing and start the next
 * queued transaction. The add methods and callbacks are synchronized on the executor.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.command.OperationRequesterDataOut;
import com.draratro.playmemories.mobile.ptpip.base.command.OperationRequesterNoDataOrDataIn;
import com.draratro.playmemories.mobile.ptpip.base.event.ProbeRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EndDataPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.OperationRequestPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.StartDataPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class TransactionExecutor extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * Read once at class load. It is true when Android logging for the TransactionExecutor tag is
     * enabled at level 3 (DEBUG), and it only guards logging calls.
     */
    public static final boolean DEBUG;
    /**
     * Transaction whose response is awaited, or null when idle. add and addUniqueOperation test it
     * to choose between starting at once and queuing.
     */
    public AbstractTransaction mCurrentTransaction;
    public final TcpConnection mCommandConnection;
    public final PtpIpManager mCommandProbeRequesterCallback;
    public final ProbeRequester mProbeRequester;
    /**
     * Waiting transactions, oldest first; the completion callbacks take from the head.
     */
    public final LinkedList mTransactions = new LinkedList();
    /**
     * ID put in the next request. It starts at 0, rises by one after each transaction ends whether
     * it succeeded or not, and is never reset here.
     */
    public int mTransactionId;
    public final PtpIpManager mTransactionTimeoutCallback;

    static {
        boolean loggable = false;
        if (Log.isLoggable("TransactionExecutor", 3)) {
            loggable = true;
        }
        DEBUG = loggable;
    }

    /**
     * Starts idle, with no current transaction, an empty queue and transaction ID 0.
     */
    public TransactionExecutor(TcpConnection tcpConnection, ProbeRequester probeRequester, PtpIpManager ptpIpManager, PtpIpManager ptpIpManager2) {
        this.mCommandConnection = tcpConnection;
        this.mProbeRequester = probeRequester;
        this.mCommandProbeRequesterCallback = ptpIpManager;
        this.mTransactionTimeoutCallback = ptpIpManager2;
    }

    /**
     * Queues duplicates freely; addUniqueOperation is the variant that drops a repeat of a waiting
     * operation.
     */
    public final synchronized void add(AbstractTransaction abstractTransaction) {
        if (this.mCurrentTransaction == null) {
            this.mCurrentTransaction = abstractTransaction;
            executeTransaction();
        } else {
            this.mTransactions.add(abstractTransaction);
        }
    }

    /**
     * Like add, but drops the new transaction when a queued one has the same operation code; for a
     * queued SDIO_GetDisplayStringList, equals must also hold. Only the queue is compared, never
     * the running transaction, so a repeat of the current operation is still queued.
     */
    public final synchronized void addUniqueOperation(AbstractTransaction abstractTransaction) {
        if (this.mCurrentTransaction == null) {
            this.mCurrentTransaction = abstractTransaction;
            executeTransaction();
        } else {
            Iterator it = this.mTransactions.iterator();
            while (true) {
                // Reached only after every queued entry was checked without a match.
                if (!it.hasNext()) {
                    this.mTransactions.add(abstractTransaction);
                    break;
                } else {
                    AbstractTransaction queuedTransaction = (AbstractTransaction) it.next();
                    // Skip queuing when an equivalent operation is already waiting
                    if (queuedTransaction.mOperationCode == abstractTransaction.mOperationCode && (!(queuedTransaction instanceof SDIO_GetDisplayStringList) || queuedTransaction.equals(abstractTransaction))) {
                        if (DEBUG) {
                            Objects.toString(abstractTransaction.mOperationCode);
                            AdbLog.information();
                        }
                        // Breaking here skips the add, so the new transaction is dropped without
                        // any call to its callback.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Callers must set mCurrentTransaction first, under the executor's lock. Once torn down, this
     * sends nothing and leaves mCurrentTransaction set, so later add calls only queue.
     */
    public final void executeTransaction() {
        if (!this.mTearDown) {
            if (DEBUG) {
                this.mCurrentTransaction.toString();
                AdbLog.information();
            }
            EnumDataPhaseInfo enumDataPhaseInfo = this.mCurrentTransaction.mDataPhaseInfo;
            int ordinal = enumDataPhaseInfo.ordinal();
            // Ordinals 0 and 1 share the no-data/data-in requester, ordinal 2 takes the data-out
            // requester below, and any other value ends in shouldNeverReachHere.
            if (ordinal == 0 || ordinal == 1) {
                // A fresh requester is built for each transaction; all of them share the one
                // command connection.
                OperationRequesterNoDataOrDataIn operationRequesterNoDataOrDataIn = new OperationRequesterNoDataOrDataIn(this.mCommandConnection);
                AbstractTransaction abstractTransaction = this.mCurrentTransaction;
                EnumOperationCode enumOperationCode = abstractTransaction.mOperationCode;
                int transactionId = this.mTransactionId;
                int[] parameters = abstractTransaction.mParameters;
                synchronized (operationRequesterNoDataOrDataIn) {
                    if (SetsKt.isNull(operationRequesterNoDataOrDataIn.mOperationRequesterCallback)) {
                        if (!SetsKt.isTrue(operationRequesterNoDataOrDataIn.mTransactionId == -1)) {
                            operationRequesterNoDataOrDataIn.mOperationRequesterCallback.onOperationRequestFailed(enumOperationCode, EnumResponseCode.DeviceBusy);
                        } else {
                            // Binds the requester to this transaction's code and ID and makes the
                            // executor both its result callback and its timeout callback, so
                            // outcomes return through the methods below.
                            operationRequesterNoDataOrDataIn.mOperationCode = enumOperationCode;
                            operationRequesterNoDataOrDataIn.mTransactionId = transactionId;
                            operationRequesterNoDataOrDataIn.mOperationRequesterCallback = this;
                            operationRequesterNoDataOrDataIn.mTimeOutCallback = this;
                            OperationRequestPacket operationRequestPacket = new OperationRequestPacket(enumDataPhaseInfo, enumOperationCode, transactionId, parameters);
                            // Registers for either a start-data or an operation-response packet
                            // before the request is sent, so an early reply still finds its
                            // receiver.
                            operationRequesterNoDataOrDataIn.mTcpConnection.receive(operationRequesterNoDataOrDataIn, EnumSet.of(EnumPacketType.StartDataPacket, EnumPacketType.OperationResponsePacket));
                            operationRequesterNoDataOrDataIn.mTcpConnection.send(operationRequestPacket);
                            // The 30000 ms timeout is posted on the worker thread only after the
                            // request is out.
                            ThreadUtil.postDelayedOnWorkerThread(operationRequesterNoDataOrDataIn.mOperationTimeoutRunnable, 30000);
                        }
                    }
                }
            } else if (ordinal != 2) {
                enumDataPhaseInfo.toString();
                SetsKt.shouldNeverReachHere();
            } else {
                OperationRequesterDataOut operationRequesterDataOut = new OperationRequesterDataOut(this.mCommandConnection);
                AbstractTransaction abstractTransaction2 = this.mCurrentTransaction;
                EnumOperationCode enumOperationCode2 = abstractTransaction2.mOperationCode;
                int transactionId2 = this.mTransactionId;
                int[] parameters2 = abstractTransaction2.mParameters;
                byte[] data = abstractTransaction2.mData;
                SetsKt.isNotNull(data);
                synchronized (operationRequesterDataOut) {
                    if (SetsKt.isNull(operationRequesterDataOut.mOperationRequesterCallback)) {
                        if (!SetsKt.isTrue(operationRequesterDataOut.mTransactionId == -1)) {
                            operationRequesterDataOut.mOperationRequesterCallback.onOperationRequestFailed(enumOperationCode2, EnumResponseCode.DeviceBusy);
                        } else {
                            operationRequesterDataOut.mOperationCode = enumOperationCode2;
                            operationRequesterDataOut.mTransactionId = transactionId2;
                            operationRequesterDataOut.mOperationRequesterCallback = this;
                            operationRequesterDataOut.mTimeOutCallback = this;
                            // Only the operation response is awaited here, since no data comes
                            // back on this path. As above, the receiver is registered before
                            // anything is sent.
                            operationRequesterDataOut.mTcpConnection.receive(operationRequesterDataOut, EnumSet.of(EnumPacketType.OperationResponsePacket));
                            // An empty payload goes as a plain request flagged NoDataOrDataInPhase
                            // with no data packets. Otherwise three packets go in order: the
                            // DataOutPhase request, a start-data packet with the length, then an
                            // end-data packet with the bytes. For 12 bytes that is the request,
                            // StartDataPacket(id, 12), then EndDataPacket(id, data).
                            if (data.length == 0) {
                                OperationRequestPacket operationRequestPacket2 = new OperationRequestPacket(EnumDataPhaseInfo.NoDataOrDataInPhase, enumOperationCode2, transactionId2, parameters2);
                                operationRequesterDataOut.mTcpConnection.send(operationRequestPacket2);
                            } else {
                                OperationRequestPacket operationRequestPacket3 = new OperationRequestPacket(EnumDataPhaseInfo.DataOutPhase, enumOperationCode2, transactionId2, parameters2);
                                operationRequesterDataOut.mTcpConnection.send(operationRequestPacket3);
                                StartDataPacket startDataPacket = new StartDataPacket(transactionId2, data.length);
                                operationRequesterDataOut.mTcpConnection.send(startDataPacket);
                                EndDataPacket endDataPacket = new EndDataPacket(transactionId2, data);
                                operationRequesterDataOut.mTcpConnection.send(endDataPacket);
                            }
                            ThreadUtil.postDelayedOnWorkerThread(operationRequesterDataOut.mOperationTimeoutRunnable, 30000);
                        }
                    }
                }
            }
            // Probing starts after the request is sent, for every data phase, with this executor
            // as its callback; each completion callback stops it again.
            this.mProbeRequester.start(this.mCurrentTransaction.mOperationCode, this);
        }
    }

    /**
     * Passes the failure to the transaction's own callback, then clears the current transaction
     * and advances the ID so the next request gets a fresh one. It then stops probing and starts
     * the oldest queued transaction, if any.
     */
    @Override
    public final synchronized void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        if (DEBUG) {
            this.mCurrentTransaction.toString();
            AdbLog.information();
        }
        // This runs while mCurrentTransaction is still set. Because the lock is reentrant, an add
        // made from inside the callback on this thread is queued rather than started.
        this.mCurrentTransaction.mCallback.onOperationRequestFailed(operationCode, responseCode);
        this.mCurrentTransaction = null;
        this.mTransactionId++;
        this.mProbeRequester.stop();
        if (this.mTransactions.isEmpty()) {
            return;
        }
        // remove(0) takes the oldest entry, keeping arrival order, and it starts before the lock
        // is released.
        this.mCurrentTransaction = (AbstractTransaction) this.mTransactions.remove(0);
        executeTransaction();
    }

    /**
     * Success path, with the same steps in the same order as onOperationRequestFailed.
     */
    @Override
    public final synchronized void onOperationRequested(EnumOperationCode operationCode) {
        if (DEBUG) {
            this.mCurrentTransaction.toString();
            AdbLog.information();
        }
        this.mCurrentTransaction.mCallback.onOperationRequested(operationCode);
        this.mCurrentTransaction = null;
        this.mTransactionId++;
        this.mProbeRequester.stop();
        if (this.mTransactions.isEmpty()) {
            return;
        }
        this.mCurrentTransaction = (AbstractTransaction) this.mTransactions.remove(0);
        executeTransaction();
    }

    /**
     * Forwards partial progress without ending the transaction: mCurrentTransaction, the ID and
     * the queue are left unchanged.
     */
    @Override
    public final synchronized void progressChanged(EnumOperationCode operationCode, long progress, long total, byte[] data) {
        if (DEBUG) {
            EnumDataPhaseInfo dataPhaseInfo = this.mCurrentTransaction.mDataPhaseInfo;
            AdbLog.trace$1();
        }
        AdbLog.trace$1();
        // Pause probing while the progress is delivered, then resume it
        this.mProbeRequester.stop();
        this.mCurrentTransaction.mCallback.progressChanged(operationCode, progress, total, data);
        // Restarts with the current transaction's operation code, not the one just reported.
        this.mProbeRequester.start(this.mCurrentTransaction.mOperationCode, this);
    }

    /**
     * Stops probing; the queue and the current transaction are left in place.
     */
    @Override
    public final synchronized void tearDown() {
        super.tearDown();
        AdbLog.trace();
        this.mProbeRequester.stop();
    }
}
