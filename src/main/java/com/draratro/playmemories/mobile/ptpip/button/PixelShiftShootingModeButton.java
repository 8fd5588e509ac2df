/*
 * Button class fixed to EnumButton.PixelShiftShootingMode; the executor and result callback go
 * unchanged to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class PixelShiftShootingModeButton extends AbstractButton {
    public PixelShiftShootingModeButton(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.PixelShiftShootingMode, iButtonCallback);
    }
}
