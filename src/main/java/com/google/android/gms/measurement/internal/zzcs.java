package com.google.android.gms.measurement.internal;

import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;

/**
 * The app's ReviewSettingsUtil (the postview saving option and display time) under a name an optimizer
 * gave it.
 */
public class zzcs extends ReviewSettingsUtil {
}
