/*
 * Handles cancelling the share confirmation dialog. It dismisses the dialog and clears the
 * controller's reference, so a later share can open a new one.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.content.DialogInterface;

public final class ShareCancelListener implements android.content.DialogInterface.OnCancelListener
{
    public final DetailViewController viewController;

    public ShareCancelListener(final DetailViewController pViewController)
    {
    	viewController = pViewController;
    }


    public final void onCancel(DialogInterface dialogInterface)
    {
        dialogInterface.dismiss();
        viewController.mShareConfirmation = null;
    }
}
