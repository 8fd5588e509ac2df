/*
 * Holds only the owning setting; showErrorDialog creates one for each error dialog and sets it as
 * that dialog's dismiss callback.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

public final class MultiCameraControlSetting$7 {
    public final MultiCameraControlSetting setting;

    public MultiCameraControlSetting$7(final MultiCameraControlSetting setting) {
        this.setting = setting;
    }
}
