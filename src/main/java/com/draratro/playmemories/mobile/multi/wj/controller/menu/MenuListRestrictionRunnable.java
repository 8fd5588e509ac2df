package com.draratro.playmemories.mobile.multi.wj.controller.menu;

import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;

/**
 * Run when the cameras restrict remote control: every open property dialog of the menu is closed
 * and the rows are redrawn, so they show the entries' new availability. The menu stays open.
 */
public final class MenuListRestrictionRunnable implements Runnable {
    public final MenuListViewController mController;

    public MenuListRestrictionRunnable(final MenuListViewController controller) {
        mController = controller;
    }

    @Override
    public final void run() {
        if (mController.mAdapter == null) {
            return;
        }
        for (AbstractAggregatedProperty property : mController.mAdapter.mAvailableAggregatedProperties.mAvailablePropertyList) {
            property.dismiss();
        }
        mController.mAdapter.notifyDataSetChanged();
    }
}
