package com.google.android.gms.internal.gcm;

import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;

/**
 * The app's ReviewSettingsUtil under the name that the postview saving option property uses.
 */
public class PostviewSavingOptionUtil extends ReviewSettingsUtil {
    public static PostviewSavingOptionUtil mUtil;
}
