/*
 * Gives the ZoomOperationPlus entry of EnumButton its own button type; the executor and callback
 * go unchanged to the AbstractButton constructor.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class ZoomOperationPlus extends AbstractButton {
    public ZoomOperationPlus(TransactionExecutor transactionExecutor, AbstractButton.IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.ZoomOperationPlus, iButtonCallback);
    }
}
