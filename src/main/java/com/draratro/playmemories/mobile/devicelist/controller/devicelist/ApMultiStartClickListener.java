/*
 * Starts remote control when the instruction button or area is clicked, by delegating to the
 * controller's mMultiActivityStarter. ApMultiDeviceListController attaches it only when remote
 * control can begin.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist;

import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;

public final class ApMultiStartClickListener extends CustomOnClickListener {
    private final ApMultiDeviceListController controller;

    public ApMultiStartClickListener(final ApMultiDeviceListController controller, WiFiActivity wiFiActivity) {
        super(wiFiActivity);
        this.controller = controller;
    }

    @Override
    public final void doOnClickAction() {
        controller.mMultiActivityStarter.startMultiActivity();
    }
}
