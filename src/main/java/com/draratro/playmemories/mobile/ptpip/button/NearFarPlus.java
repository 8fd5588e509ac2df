/*
 * Takes its EnumButton from the caller rather than fixing one, so the reported button is whatever
 * the constructor receives.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class NearFarPlus extends AbstractButton {
    public NearFarPlus(TransactionExecutor transactionExecutor, EnumButton enumButton, IButtonCallback iButtonCallback) {
        super(transactionExecutor, enumButton, iButtonCallback);
    }
}
