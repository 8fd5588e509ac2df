/*
 * Turns a tap on the copy item into a Copy event, broadcast through the TransferEventRooter
 * singleton with the controller's activity and a null payload, and then closes the options menu.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;

import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;

public final class CopyAndCloseMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;

    public CopyAndCloseMenuItemClickListener(final MenuController menuController)
    {
        controller = menuController;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Copy, controller.mActivity, null);
        // This closing step is the only difference from CopyMenuItemClickListener.
        controller.mActivity.closeOptionsMenu();
        return true;
    }
}
