/*
 * Binds EnumButton.WhiteBalance to this button type; the executor and callback go unchanged to the
 * AbstractButton constructor.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class WhiteBalanceInitialization extends AbstractButton {
    public WhiteBalanceInitialization(TransactionExecutor transactionExecutor, AbstractButton.IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.WhiteBalance, iButtonCallback);
    }
}
