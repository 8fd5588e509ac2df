/*
 * Ties this button to EnumButton.AWBL and passes the executor and callback through to
 * AbstractButton unchanged.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class AWBLButton extends AbstractButton {
    public AWBLButton(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.AWBL, iButtonCallback);
    }
}
