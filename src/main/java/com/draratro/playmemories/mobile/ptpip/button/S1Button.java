/*
 * Binds EnumButton.S1 to its own button type; the executor and callback go unchanged to the
 * AbstractButton constructor.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class S1Button extends AbstractButton {
    public S1Button(TransactionExecutor transactionExecutor, AbstractButton.IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.S1, iButtonCallback);
    }
}
