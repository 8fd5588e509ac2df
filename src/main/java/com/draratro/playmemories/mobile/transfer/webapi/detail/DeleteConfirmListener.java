/*
 * Handles the buttons of the delete confirmation dialog in the detail view. Cancel dismisses the
 * dialog. OK deletes the content at the current position, unless a delete is already running.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

public final class DeleteConfirmListener implements ConfirmDialog.IConfirmDialogListener
{
    public final DetailViewController viewController;

    public DeleteConfirmListener(final DetailViewController pViewController)
    {
    	viewController = pViewController;
    }

    public final void onCancelClicked()
    {
        viewController.mDeleteConfirmation.dismiss();
    }

    public final void onOkClicked()
    {
        if (viewController.mDelete.isRunning())
        {
            return;
        }
        // The controller is passed as the callback, so its actionCompleted receives the outcome of
        // the delete.
        viewController.mDelete.deleteObject(viewController.mRemoteContainer, viewController.mContentPosition, viewController.mNumberOfContents, viewController.mType, viewController);
    }
}
