/*
 * Opens the return-to-remote-control confirmation held by the controller, unless that confirmation
 * or the processing indicator is already showing. The click is consumed either way.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;

import com.draratro.playmemories.mobile.common.EnumMessageId;

public final class ReturnToCameraMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;

    public ReturnToCameraMenuItemClickListener(final MenuController menuController)
    {
        controller = menuController;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        final ReturnToRemoteControlConfirmDialog confirmDialog = this.controller.mReturnToCameraConfirmDialog;
        if (!confirmDialog.mConfirm.isShowing() && !confirmDialog.mProcesser.isShowing())
        {
            // mCameraIconPressed is set only on this path, just before the confirmation is shown.
            confirmDialog.mCameraIconPressed = true;
            confirmDialog.mConfirm.show(confirmDialog.mActivity, null,
                    EnumMessageId.ReturnToRemoteControl.getMessage(),
                    confirmDialog.mConfirmDialogListener);
        }
        return true;
    }
}
