package com.google.android.gms.internal.gcm;

import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;

/**
 * The app's ReviewSettingsUtil (the postview saving option and display time) under a name an optimizer
 * gave it, with ObjectUtil's hex formatting.
 */
public class zzn extends ReviewSettingsUtil {
    public static String toHexString(int value) {
        return ObjectUtil.toHexString(value);
    }
}
