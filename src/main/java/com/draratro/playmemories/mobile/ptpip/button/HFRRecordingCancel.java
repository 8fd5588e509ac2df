/*
 * Ties this button to EnumButton.HFRRecordingCancel and passes the executor and callback unchanged
 * to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class HFRRecordingCancel extends AbstractButton {
    public HFRRecordingCancel(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.HFRRecordingCancel, iButtonCallback);
    }
}
