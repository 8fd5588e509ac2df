/*
 * Reads the saved screen layout for the current orientation from shared preferences and returns
 * the mode to use. Stored indexes count only from 1 to 3, so -1 (the unset default) and 0 fall
 * back to the orientation's default.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import com.google.android.gms.internal.vision.zzjx;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public enum EnumScreenMode {
    NotInitialized,
    LiveView,
    LiveViewPlusSetting,
    Setting;

    public static EnumScreenMode getCurrentScreenMode() {
        EnumScreenMode current;

        if (GUIUtil.isPortrait()) {
            current = EnumScreenMode.NotInitialized;
            // Portrait starts at NotInitialized; the final check below turns anything but LiveView
            // into Setting, so a stored 2 also yields Setting.
            int index = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(-1, EnumSharedPreference.RemoteControl_PortraitScreenSettingLayoutMode);
            if (0 < index && EnumScreenMode.values().length > index) {
                current = EnumScreenMode.values()[index];
            }
        } else {
            // Landscape defaults to LiveViewPlusSetting, used when no valid index is stored.
            current = EnumScreenMode.LiveViewPlusSetting;
            int index = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(-1, EnumSharedPreference.RemoteControl_LandscapeScreenSettingLayoutMode);
            if (0 < index && EnumScreenMode.values().length > index) {
                current = EnumScreenMode.values()[index];
            }

            if (current.equals(LiveView)) {
                return LiveView;
            } else if (current.equals(Setting)) {
                return Setting;
            } else if (!(zzjx.isTablet()) && !(GUIUtil.isPortrait())) {
                return LiveViewPlusSetting;
            } else {
                return LiveView;
            }
        }

        // Only the portrait branch reaches here; it returns only LiveView or Setting, never
        // LiveViewPlusSetting.
        if (current.equals(LiveView)) {
            return LiveView;
        } else {
            return Setting;
        }
    }
}
