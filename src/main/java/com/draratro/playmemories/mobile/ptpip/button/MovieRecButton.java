/*
 * Binds this button to EnumButton.MovieRec and hands the executor and callback to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class MovieRecButton extends AbstractButton {
    public MovieRecButton(TransactionExecutor transactionExecutor, IButtonCallback iButtonCallback) {
        super(transactionExecutor, EnumButton.MovieRec, iButtonCallback);
    }
}
