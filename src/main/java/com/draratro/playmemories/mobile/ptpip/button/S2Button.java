/*
 * Binds EnumButton.S2 to its own button type; the executor and callback go unchanged to the
 * AbstractButton constructor.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class S2Button extends AbstractButton {
    public S2Button(TransactionExecutor transactionExecutor, AbstractButton.IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.S2, iButtonCallback);
    }
}
