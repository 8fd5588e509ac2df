/*
 * Accepts its EnumButton as an argument instead of fixing one, so callbacks report the constant
 * the caller chose.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class ProgramShiftPlus extends AbstractButton {
    public ProgramShiftPlus(TransactionExecutor transactionExecutor, EnumButton enumButton, IButtonCallback iButtonCallback) {
        super(transactionExecutor, enumButton, iButtonCallback);
    }
}
