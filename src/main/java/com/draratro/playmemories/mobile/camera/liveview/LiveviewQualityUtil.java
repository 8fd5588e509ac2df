/*
 * Reads the stored live view quality from shared preferences and returns it as an
 * EnumLiveviewQuality, giving Standard whenever the application context is null or the stored text
 * names no constant.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import android.content.Context;

import com.google.android.gms.internal.vision.zzhx;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class LiveviewQualityUtil {
    public final Context mContext = App.mInstance.getApplicationContext();

    public static EnumLiveviewQuality getLiveviewQuality() {
        EnumLiveviewQuality enumLiveviewQuality;
        EnumLiveviewQuality unknownQuality = EnumLiveviewQuality.Unknown;
        LiveviewQualityUtil liveviewQualityUtil = new LiveviewQualityUtil();
        if (liveviewQualityUtil.mContext != null) {
            SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(liveviewQualityUtil.mContext);
            String storedQuality = sharedPreferenceReaderWriter.getString("liveviewPrefs", "liveviewSize", "Standard");
            try {
                // valueOf matches names exactly, so any other text, such as a lower-case standard,
                // throws and is caught below.
                enumLiveviewQuality = EnumLiveviewQuality.valueOf(storedQuality);
            } catch (IllegalArgumentException e) {
                zzhx.shouldNeverReachHere();
                enumLiveviewQuality = unknownQuality;
            }
        } else {
            enumLiveviewQuality = unknownQuality;
        }
        // Both failure paths yield Unknown, and so does a stored Unknown; each is returned as
        // Standard, so callers never see Unknown.
        return enumLiveviewQuality == unknownQuality ? EnumLiveviewQuality.Standard : enumLiveviewQuality;
    }
}
