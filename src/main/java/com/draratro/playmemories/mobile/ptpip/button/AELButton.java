/*
 * Button class fixed to EnumButton.AEL; the executor and result callback go unchanged to
 * AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class AELButton extends AbstractButton {
    public AELButton(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.AEL, iButtonCallback);
    }
}
