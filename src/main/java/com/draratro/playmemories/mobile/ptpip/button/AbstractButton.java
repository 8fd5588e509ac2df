/*
 * Shared base for the button classes. Each subclass supplies an EnumButton, and this class keeps
 * it together with the executor and the button callback. As an operation-requester callback, it
 * turns success into onExecuted and failure into onExecutionFailed, both tagged with this button.
 * Progress reports are ignored.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public abstract class AbstractButton extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public final EnumButton mButton;
    public final IButtonCallback mButtonCallback;
    public final TransactionExecutor mTransactionExecutor;

    public interface IButtonCallback {
        void onExecuted(EnumButton enumButton);

        void onExecutionFailed(EnumButton enumButton, EnumResponseCode enumResponseCode);
    }

    /**
     * Fields are final and set once; no argument is checked for null.
     */
    public AbstractButton(TransactionExecutor transactionExecutor, EnumButton enumButton, IButtonCallback iButtonCallback) {
        AdbLog.trace();
        this.mTransactionExecutor = transactionExecutor;
        this.mButton = enumButton;
        this.mButtonCallback = iButtonCallback;
    }

    /**
     * Keeps the response code but drops the operation code; the listener learns which button it
     * was from mButton.
     */
    @Override
    public final void onOperationRequestFailed(EnumOperationCode enumOperationCode, EnumResponseCode enumResponseCode) {
        this.mButtonCallback.onExecutionFailed(this.mButton, enumResponseCode);
    }

    @Override
    public final void progressChanged(EnumOperationCode enumOperationCode, long progress, long total, byte[] data) {
    }

    /**
     * Success carries no response code, only the button.
     */
    @Override
    public final void onOperationRequested(EnumOperationCode enumOperationCode) {
        this.mButtonCallback.onExecuted(this.mButton);
    }
}
