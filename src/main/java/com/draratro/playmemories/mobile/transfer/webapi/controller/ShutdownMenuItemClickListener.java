/*
 * Runs the controller's ShutdownApplicationController when the shutdown item is tapped, and always
 * consumes the click. That shutdown controller is the one passed to the MenuController
 * constructor.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;

public final class ShutdownMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;

    public ShutdownMenuItemClickListener(final MenuController menuController)
    {
        controller = menuController;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        controller.mShutdownApplication.execute();
        return true;
    }
}
