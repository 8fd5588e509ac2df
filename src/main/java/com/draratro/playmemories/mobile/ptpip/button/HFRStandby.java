/*
 * Button class fixed to EnumButton.HFRStandby; the executor and result callback go unchanged to
 * AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class HFRStandby extends AbstractButton {
    public HFRStandby(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.HFRStandby, iButtonCallback);
    }
}
