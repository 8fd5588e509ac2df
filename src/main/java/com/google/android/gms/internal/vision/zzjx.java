package com.google.android.gms.internal.vision;

import com.draratro.playmemories.mobile.common.DisplayMetrixes;

/**
 * The app's DisplayMetrixes under a name an optimizer gave it.
 */
public final class zzjx {
    private zzjx() {
    }

    public static boolean isPhone() {
        return DisplayMetrixes.isPhone();
    }

    public static boolean isTablet() {
        return DisplayMetrixes.isTablet();
    }

    public static int dpToPixel(int dp) {
        return DisplayMetrixes.dpToPixel(dp);
    }
}
