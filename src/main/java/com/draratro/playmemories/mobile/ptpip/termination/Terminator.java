/*
 * Closing the session is queued on the transaction executor, and the outcome arrives through one
 * of the two callbacks below. Both callbacks read the manager stored by execute, so execute must
 * run first. Each callback either reinitializes or reports to the client and tears the manager
 * down. The manager's retry flag is read and cleared in one step, so one pending reopen request
 * leads to at most one reinitialization.
 */
package com.draratro.playmemories.mobile.ptpip.termination;

import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.CloseSession;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.common.log.AdbLog;

/**
 * Closes the session. When the manager asked to reopen it (the camera answered
 * SessionAlreadyOpen), initialization runs again; otherwise the client hears onTerminated and the
 * manager is torn down.
 */
public final class Terminator implements AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * The queue for the CloseSession transaction, fixed at construction.
     */
    public final TransactionExecutor mTransactionExecutor;
    /**
     * Null until execute stores it, and both callbacks dereference it.
     */
    public PtpIpManager mPtpIpManager;

    public Terminator(TransactionExecutor transactionExecutor) {
        this.mTransactionExecutor = transactionExecutor;
    }

    public final void execute(PtpIpManager ptpIpManager) {
        AdbLog.trace();
        this.mPtpIpManager = ptpIpManager;
        // This instance is the transaction's callback, so the result comes back here instead of to
        // the caller of execute.
        this.mTransactionExecutor.add(new CloseSession(EnumOperationCode.CloseSession, this));
    }

    @Override
    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        AdbLog.trace();
        // getAndSet(false) clears the flag as it reads it, so even a failed close reopens once,
        // and a later termination does not retry again.
        if (this.mPtpIpManager.mShouldRetryOpenSession.getAndSet(false)) {
            this.mPtpIpManager.retryInitialization();
            return;
        }
        // With no reopen pending, the client gets the camera's response code before the manager is
        // torn down.
        this.mPtpIpManager.mPtpIpManagerCallback.onTerminationFailed(responseCode);
        this.mPtpIpManager.tearDown();
    }

    @Override
    public final void onOperationRequested(EnumOperationCode operationCode) {
        AdbLog.trace();
        if (this.mPtpIpManager.mShouldRetryOpenSession.getAndSet(false)) {
            this.mPtpIpManager.retryInitialization();
            return;
        }
        this.mPtpIpManager.mPtpIpManagerCallback.onTerminated();
        this.mPtpIpManager.tearDown();
    }

    /**
     * Closing a session carries no data, so progress is ignored.
     */
    @Override
    public final void progressChanged(EnumOperationCode operationCode, long currentPosition, long totalDataLength, byte[] data) {
    }
}
