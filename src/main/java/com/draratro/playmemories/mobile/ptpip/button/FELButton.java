/*
 * Binds this button to EnumButton.FEL; the executor and callback go straight to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class FELButton extends AbstractButton {
    public FELButton(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.FEL, iButtonCallback);
    }
}
