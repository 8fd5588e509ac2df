package com.draratro.playmemories.mobile.qr;

import android.content.Context;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.DisplayMetrixes;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * Screen helpers (from DisplayMetrixes) and whether the QR reader can run.
 */
public final class QrUtil {
    public static boolean isPhone() {
        return DisplayMetrixes.isPhone();
    }

    public static boolean isTablet() {
        return DisplayMetrixes.isTablet();
    }

    public static float getDensity() {
        return DisplayMetrixes.getDensity();
    }

    public static int dpToPixel(final int dp) {
        return DisplayMetrixes.dpToPixel(dp);
    }

    /**
     * The reader decodes the frames of android.hardware.Camera (ZebraViewCallback) unless the
     * developer option asks for the mobile vision API instead.
     */
    public static boolean canUseCameraClass() {
        return !SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.DeveloperOption_UseMobileVisionApi, false);
    }

    public static boolean canUseQrReader(final Context context) {
        return canUseCameraClass() || GooglePlayServicesSettingUtil.isAvailable(context);
    }
}
