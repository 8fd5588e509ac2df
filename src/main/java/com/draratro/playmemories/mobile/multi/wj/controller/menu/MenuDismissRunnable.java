/*
 * Dismisses each property in the adapter's current list and then hides the menu through its
 * controller. The list is read when run() executes, not when the runnable is built.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu;

import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;

public final class MenuDismissRunnable implements Runnable {
    public final MenuListViewController mController;

    public MenuDismissRunnable(final MenuListViewController controller) {
        mController = controller;
    }

    @Override
    public final void run() {
        for (AbstractAggregatedProperty aap : mController.mAdapter.mAvailableAggregatedProperties.mAvailablePropertyList) {
            aap.dismiss();
        }

        mController.dismiss();
    }
}
