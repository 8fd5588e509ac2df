/*
 * Button class fixed to EnumButton.CancelPixelShiftShooting; the executor and result callback pass
 * unchanged to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class CancelPixelShiftShootingButton extends AbstractButton {
    public CancelPixelShiftShootingButton(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.CancelPixelShiftShooting, iButtonCallback);
    }
}
