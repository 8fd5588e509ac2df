/*
 * Refreshes an ApMultiDeviceListController by calling update(), which returns early once that
 * controller is destroyed.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist;

public final class ApMultiUpdateRunnable implements Runnable {
    private final ApMultiDeviceListController controller;

    public ApMultiUpdateRunnable(final ApMultiDeviceListController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.update();
    }
}
