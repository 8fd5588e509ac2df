/*
 * Menu click listener that broadcasts a Copy event on the shared CdsTransferEventRooter, with the
 * controller's activity as sender and the stored position boxed as an Integer, and always reports
 * the click as handled.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.view.MenuItem;

import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;

public final class CopyMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final CdsMenuController controller;
    /**
     * Fixed at construction and sent unchanged with every click.
     */
    public final int position;

    public CopyMenuItemClickListener(final CdsMenuController controller, final int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.Copy, this.controller.mActivity, Integer.valueOf(this.position));
        return true;
    }
}
