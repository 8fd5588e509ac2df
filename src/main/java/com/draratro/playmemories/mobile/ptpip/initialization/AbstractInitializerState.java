/*
 * Base for initialization steps that run operations through a shared TransactionExecutor and
 * receive their results through the operation requester callback.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

public abstract class AbstractInitializerState extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public final TransactionExecutor mTransactionExecutor;

    public AbstractInitializerState(TransactionExecutor transactionExecutor) {
        this.mTransactionExecutor = transactionExecutor;
    }

    /**
     * These default hooks do nothing; subclasses override them to consume the data phase and the
     * completion.
     */
    public void onOperationRequested(EnumOperationCode enumOperationCode) {
    }

    public void progressChanged(EnumOperationCode enumOperationCode, long currentPosition, long totalDataLength, byte[] data) {
    }

    /**
     * Final and empty, so no subclass can react to a failed operation through this callback.
     */
    public final void onOperationRequestFailed(EnumOperationCode enumOperationCode, EnumResponseCode enumResponseCode) {
    }
}
