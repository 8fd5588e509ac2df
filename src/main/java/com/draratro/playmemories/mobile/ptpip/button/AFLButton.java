/*
 * Fixes EnumButton.AFL as this button's identity and hands the executor and callback to
 * AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class AFLButton extends AbstractButton {
    public AFLButton(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.AFL, iButtonCallback);
    }
}
