/*
 * Confirmation-dialog listener for deleting one list row. Cancel dismisses the controller's delete
 * confirmation. OK passes the stored row index, with the controller's current remote root,
 * container count and filter, to the controller's delete action, which reports back to the
 * controller.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

public final class DeleteObjectConfirmListener implements ConfirmDialog.IConfirmDialogListener
{
    public final ListViewController mController;
    public final int mIndex;
    
    public DeleteObjectConfirmListener(final ListViewController controller, final int index) {
        this.mController = controller;
        this.mIndex = index;
    }
    
    @Override
    public final void onCancelClicked() {
        this.mController.mDeleteConfirmation.dismiss();
    }
    
    @Override
    public final void onOkClicked() {
        // A tap while a delete is still running is ignored, so this dialog cannot start a second
        // delete.
        if (this.mController.mDelete.isRunning()) {
            return;
        }
        this.mController.mDelete.deleteObject(this.mController.mRemoteRoot, this.mIndex, this.mController.mNumberOfContainers, this.mController.mFilter, this.mController);
    }
}
