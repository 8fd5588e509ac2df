package com.draratro.playmemories.mobile.utility;

import android.os.Build;

public class BuildImage {
    /**
     * VERSION_CODES.Q is API level 29; true on that level and above.
     */
    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
