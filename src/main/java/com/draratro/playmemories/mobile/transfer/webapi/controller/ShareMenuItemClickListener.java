/*
 * Turns a tap on the share item into a Share event, broadcast through the TransferEventRooter
 * singleton with the controller's activity and a null payload. Unlike
 * ShareAndCloseMenuItemClickListener, it leaves the options menu open and always consumes the
 * click.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;

import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;

public final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;

    public ShareMenuItemClickListener(final MenuController menuController)
    {
        controller = menuController;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Share, controller.mActivity, null);
        return true;
    }
}
