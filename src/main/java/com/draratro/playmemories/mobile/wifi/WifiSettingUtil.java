package com.draratro.playmemories.mobile.wifi;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class WifiSettingUtil {
    @Nullable
    public static String getRememberedCameraSSID() {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        // Throws NullPointerException if no instance was returned.
        sharedPreferenceReaderWriter.getClass();
        return sharedPreferenceReaderWriter.getString("wifiPrefs", "ssid", null);
    }
}
