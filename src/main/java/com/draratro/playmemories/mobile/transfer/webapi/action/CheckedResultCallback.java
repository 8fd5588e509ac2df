/*
 * Carries the EditAction that a GetCheckedResultMethod result belongs to, so
 * ShowConfirmDialogRunnable can reach that action's confirm dialog.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

public final class CheckedResultCallback {
    public final EditAction editAction;

    public CheckedResultCallback(final EditAction action) {
        super();
        this.editAction = action;
    }
}
