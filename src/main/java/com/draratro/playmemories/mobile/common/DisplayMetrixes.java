/*
 * Classifies the device as phone or tablet and converts dp to pixels from the app's screen
 * configuration.
 */
package com.draratro.playmemories.mobile.common;

import com.draratro.playmemories.mobile.App;

public final class DisplayMetrixes
{
    public static boolean isPhone()
    {
        return 600 > App.getInstance().getResources().getConfiguration().smallestScreenWidthDp;
    }

    public static boolean isTablet()
    {
        return !isPhone();
    }

    public static float getDensity()
    {
        return App.getInstance().getResources().getDisplayMetrics().density;
    }

    public static int dpToPixel(int dp)
    {
        // Density 2.75 turns 10 dp into 27.5; adding 0.5 before truncating gives 28.
        return (int)((float)dp * getDensity() + 0.5F);
    }
}
