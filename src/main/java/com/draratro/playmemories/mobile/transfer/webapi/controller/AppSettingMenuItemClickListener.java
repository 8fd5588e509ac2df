/*
 * Handles a tap on a menu item that stands for one app-specific setting. It builds an
 * AppMenuDialogController for that setting from the shared MenuController's activity, app event
 * source, processing controller and messenger, and stores it in mAppMenuDialog.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;

import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;

public final class AppSettingMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;
    private final AppSpecificSetting setting;

    public AppSettingMenuItemClickListener(final MenuController menuController, final AppSpecificSetting setting)
    {
        this.controller = menuController;
        this.setting = setting;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        final MenuController controller = this.controller;
        final AppSpecificSetting setting = this.setting;
        // Once the controller is destroyed, the click is left unconsumed and no dialog is built.
        if (controller.mDestroyed)
        {
            return false;
        }
        // Each click replaces any dialog controller held from an earlier click.
        controller.mAppMenuDialog = new AppMenuDialogController(controller.mActivity, controller.mWebApiAppEvent, controller.mProcesser, controller.mMessenger, setting);
        return true;
    }
}
