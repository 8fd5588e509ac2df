/*
 * Reads the live-view image quality, stored in shared preferences as an integer, and turns it back
 * into its enum, falling back to Low's integer when nothing is stored.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.liveviewimagequality;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumLiveviewImageQuality;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class LiveviewImageQualityUtil {
    /**
     * The preference is read on every call, so a changed setting shows up on the next call.
     */
    public static EnumLiveviewImageQuality getLiveviewImageQuality() {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.getInstance());
        int liveviewImageQuality = sharedPreferenceReaderWriter.getInt(EnumSharedPreference.LiveviewImageQuality, EnumLiveviewImageQuality.Low.integerValue());
        return EnumLiveviewImageQuality.parse(liveviewImageQuality);
    }
}
