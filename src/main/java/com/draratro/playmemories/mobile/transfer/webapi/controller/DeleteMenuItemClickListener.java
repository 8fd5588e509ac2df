/*
 * Turns a tap on the delete item into a Delete event, broadcast through the TransferEventRooter
 * singleton with the controller's activity and a null payload. Unlike
 * DeleteAndCloseMenuItemClickListener, it leaves the options menu open and always consumes the
 * click.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;

import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;

public final class DeleteMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;

    public DeleteMenuItemClickListener(final MenuController menuController)
    {
        controller = menuController;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Delete, controller.mActivity, null);
        return true;
    }
}
