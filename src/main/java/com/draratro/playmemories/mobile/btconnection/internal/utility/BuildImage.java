/*
 * Reports whether the device runs Android API level 27 (O_MR1) or newer.
 */
package com.draratro.playmemories.mobile.btconnection.internal.utility;

import android.os.Build;

public class BuildImage {
    public static boolean isOreoMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }
}
