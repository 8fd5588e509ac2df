/*
 * Launches the controller's saving destination dialog, which the MenuController constructor
 * creates through SavingDestinationSettingUtil, and always consumes the click.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;

public final class SavingDestinationMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;

    public SavingDestinationMenuItemClickListener(final MenuController menuController)
    {
        controller = menuController;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        // The dialog field is not final, so whichever instance it holds at click time is launched.
        controller.mSavingDestinationSettingDialog.launch();
        return true;
    }
}
