/*
 * Handles the Cancel button of the share confirmation dialog. It dismisses the dialog and clears
 * the controller's reference, and the checkbox state is not saved.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.content.DialogInterface;

public final class ShareDismissClickListener implements android.content.DialogInterface.OnClickListener
{
    public final DetailViewController viewController;

    public ShareDismissClickListener(final DetailViewController pViewController)
    {
    	viewController = pViewController;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        viewController.mShareConfirmation = null;
    }
}
