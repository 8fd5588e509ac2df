/*
 * Reads two postview preferences from the app's shared preferences and maps each stored int back
 * to its enum constant by comparing it with each constant's mValue. Both getters create the static
 * mUtil instance on first use before reading. Both fall back to the Unknown constant when no
 * constant carries the stored number.
 */
package com.draratro.playmemories.mobile.camera.postview;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public class ReviewSettingsUtil {
    public static ReviewSettingsUtil mUtil;

    public static EnumPostviewSavingOption getPostviewSavingOption() {
        if (mUtil == null) {
            mUtil = new ReviewSettingsUtil();
        }
        mUtil.getClass();
        // When nothing is stored, the default depends on the saving destination: On's value if it
        // is writable, Off's otherwise, so a read-only destination defaults postview saving to
        // off.
        int value = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(EnumSharedPreference.Postview_SaveOption,
                SavingDestinationSettingUtil.getInstance().isWritable() ? EnumPostviewSavingOption.On.mValue : EnumPostviewSavingOption.Off.mValue);
        for (EnumPostviewSavingOption enumPostviewSavingOption: EnumPostviewSavingOption.values()) {
            if (enumPostviewSavingOption.mValue == value) {
                return enumPostviewSavingOption;
            }
        }
        // A stored number that matches no constant is passed to outline59 with a message and
        // mapped to Unknown instead of being thrown.
        GeneratedOutlineSupport.outline59("unknown postview saving option [", value, "]");
        return EnumPostviewSavingOption.Unknown;
    }

    public static EnumPostviewDisplayTime getPostviewDisplayTime() {
        if (mUtil == null) {
            mUtil = new ReviewSettingsUtil();
        }
        mUtil.getClass();
        // When no display time is stored, the default is the raw value 2, which resolves to
        // whichever constant has that mValue.
        int value = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(EnumSharedPreference.Postview_DisplayTime, 2);
        for (EnumPostviewDisplayTime enumPostviewDisplayTime : EnumPostviewDisplayTime.values()) {
            if (enumPostviewDisplayTime.mValue == value) {
                return enumPostviewDisplayTime;
            }
        }
        GeneratedOutlineSupport.outline59("unknown postview display time [", value, "]");
        return EnumPostviewDisplayTime.Unknown;
    }
}
