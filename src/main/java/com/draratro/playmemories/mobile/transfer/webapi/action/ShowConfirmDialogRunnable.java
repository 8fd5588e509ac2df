/*
 * Shows the editing confirm dialog for a checked editing result, with mTitleForAct as the title
 * and mDetailForAct as the detail. The dialog is wired to EditAction's mConfirmDialogListener, so
 * OK applies the edit and cancel cancels it.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.webapi.content.operation.result.CheckedEditingResult;

public final class ShowConfirmDialogRunnable implements Runnable {
    public final CheckedEditingResult result;
    public final CheckedResultCallback callback;

    public ShowConfirmDialogRunnable(final CheckedResultCallback callback, final CheckedEditingResult result) {
        super();
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // Returns without showing anything once the owning EditAction has been destroyed.
        if (this.callback.editAction.mDestroyed) {
            return;
        }
        final EditAction editAction = this.callback.editAction;
        editAction.mConfirmDialog.show(editAction.mActivity, this.result.mTitleForAct, this.result.mDetailForAct, editAction.mConfirmDialogListener);
    }
}
