/*
 * Button class fixed to EnumButton.FocusStepNear, with all result handling inherited from
 * AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class FocusStepNear extends AbstractButton {
    public FocusStepNear(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.FocusStepNear, iButtonCallback);
    }
}
