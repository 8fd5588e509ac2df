/*
 * Confirmation-dialog listener for deleting several selected rows. Cancel dismisses the
 * controller's delete confirmation. OK hands the stored index array, with the controller's remote
 * root, container count and filter, to the delete action, and the controller receives the result.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

public final class DeleteObjectsConfirmListener implements ConfirmDialog.IConfirmDialogListener
{
    public final ListViewController mController;
    public final int[] mIndexes;
    
    public DeleteObjectsConfirmListener(final ListViewController controller, final int[] indexes) {
        this.mController = controller;
        this.mIndexes = indexes;
    }
    
    @Override
    public final void onCancelClicked() {
        this.mController.mDeleteConfirmation.dismiss();
    }
    
    @Override
    public final void onOkClicked() {
        // While a delete is running the OK tap does nothing, and the dialog is left to the delete
        // flow.
        if (this.mController.mDelete.isRunning()) {
            return;
        }
        this.mController.mDelete.deleteObjects(this.mController.mRemoteRoot, this.mIndexes, this.mController.mNumberOfContainers, this.mController.mFilter, this.mController);
    }
}
