/*
 * Unlike most button classes, takes its EnumButton from the caller, so it reports whatever
 * constant is passed, not one fixed by the class.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class NearFarMinus extends AbstractButton {
    public NearFarMinus(TransactionExecutor transactionExecutor, EnumButton enumButton, IButtonCallback iButtonCallback) {
        super(transactionExecutor, enumButton, iButtonCallback);
    }
}
