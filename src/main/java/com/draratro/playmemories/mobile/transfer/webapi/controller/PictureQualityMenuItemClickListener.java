/*
 * Opens the picture quality dialog held by the controller. When that dialog reports that a quality
 * was set, it broadcasts PictureQualityUpdated through the TransferEventRooter singleton with the
 * controller's activity. MenuController is among the registered listeners for that event.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;

import com.draratro.playmemories.mobile.common.dialog.PictureQualitySettingsDialog;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;

public final class PictureQualityMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;

    public PictureQualityMenuItemClickListener(final MenuController menuController)
    {
        controller = menuController;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        final PictureQualitySettingsDialog pictureQualityDlg = this.controller.mPictureQualityDlg;
        // A new callback is created on each click and passed to the dialog, which calls it when a
        // quality is set.
        final PictureQualitySettingsDialog.IPictureQualitySettingsCallback callback = new PictureQualitySettingsDialog.IPictureQualitySettingsCallback() {
            @Override
            public final void onSetPictureQuality()
            {
                TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.PictureQualityUpdated, PictureQualityMenuItemClickListener.this.controller.mActivity, null);
            }
        };
        pictureQualityDlg.launchPictureQualityDialog(callback);
        return true;
    }
}
