/*
 * Gives the RemoteKeyRight entry of EnumButton its own button type; the executor and callback go
 * unchanged to the AbstractButton constructor.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class RemoteKeyRight extends AbstractButton {
    public RemoteKeyRight(TransactionExecutor transactionExecutor, AbstractButton.IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.RemoteKeyRight, iButtonCallback);
    }
}
