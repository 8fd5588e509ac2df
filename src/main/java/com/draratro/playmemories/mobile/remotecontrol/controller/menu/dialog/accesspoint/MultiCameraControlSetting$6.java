/*
 * Captures the owning setting and the access point dialog's own transitioning flag.
 * getCameraAccessPointInfo makes one for each dialog and stores it as that dialog's
 * mDismissDialogCallback.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiCameraControlSetting$6 {
    public final MultiCameraControlSetting setting;
    public final AtomicBoolean transitioning;

    public MultiCameraControlSetting$6(final MultiCameraControlSetting setting, final AtomicBoolean transitioning) {
        this.setting = setting;
        this.transitioning = transitioning;
    }
}
