/*
 * Holds what the about dialog's dismiss callback needs: the owning setting, that dialog's
 * transitioning flag, and the showReadMore value it was opened with.
 * showAboutMultiCameraControlDialog creates one for each dialog and stores it as
 * mDismissDialogCallback.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiCameraControlSetting$4 {
    public final boolean showStandalone;
    public final MultiCameraControlSetting setting;
    public final AtomicBoolean transitioning;

    public MultiCameraControlSetting$4(final MultiCameraControlSetting setting, final AtomicBoolean transitioning, final boolean showStandalone) {
        this.setting = setting;
        this.transitioning = transitioning;
        this.showStandalone = showStandalone;
    }
}
