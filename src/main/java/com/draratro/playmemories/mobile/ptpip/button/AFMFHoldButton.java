/*
 * Button class bound to EnumButton.AFMFHold; all behavior, including result reporting, comes from
 * AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class AFMFHoldButton extends AbstractButton {
    public AFMFHoldButton(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.AFMFHold, iButtonCallback);
    }
}
