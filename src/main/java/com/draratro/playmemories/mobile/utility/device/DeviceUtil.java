/*
 * Asks the package manager whether the device declares the autofocus camera system feature.
 */
package com.draratro.playmemories.mobile.utility.device;

import android.content.Context;

public final class DeviceUtil {
    public static boolean isAutoFocusCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera.autofocus");
    }
}
