/*
 * Button class fixed to EnumButton.FocusStepFar, with all result handling inherited from
 * AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class FocusStepFar extends AbstractButton {
    public FocusStepFar(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.FocusStepFar, iButtonCallback);
    }
}
