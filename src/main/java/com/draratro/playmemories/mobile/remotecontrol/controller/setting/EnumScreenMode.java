/*
 * Chooses which screen layout to show by reading the layout mode saved in shared preferences for
 * the current orientation and mapping that stored int, taken as an ordinal, onto this enum.
 * Portrait and landscape each keep their own stored value. Portrait can only yield LiveView or
 * Setting. Landscape can also yield LiveViewPlusSetting.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import com.google.android.gms.internal.vision.zzjx;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public enum EnumScreenMode
{
    NotInitialized,
    LiveView,
    LiveViewPlusSetting,
    Setting;

    /**
     * 現在の画面モードを返します。
     */
    public static EnumScreenMode getCurrentScreenMode()
    {
        // NotInitialized stands in for any stored value that is missing or out of range.
        final EnumScreenMode NotSet = NotInitialized;
        if (GUIUtil.isPortrait())
        {
            final EnumSharedPreference ePortraitScreenSettingLayoutMode = EnumSharedPreference.RemoteControl_PortraitScreenSettingLayoutMode;
            final int selectedMode = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(-1, ePortraitScreenSettingLayoutMode);
            // Only ordinals 1 to 3 map to a constant, so 0, negatives and anything from 4 up all
            // become NotInitialized. For example, a stored 2 gives LiveViewPlusSetting, while 0 or
            // -1 gives NotInitialized.
            final EnumScreenMode previousScreenMode = (0 < selectedMode && selectedMode < EnumScreenMode.values().length)
                    ? EnumScreenMode.values()[selectedMode]
                    : NotSet;

            // 縦向きの画面では、LiveViewモードとSettingモードのみ
            switch (previousScreenMode)
            {
                case LiveView:
                    return LiveView;
                // In portrait, NotInitialized and LiveViewPlusSetting also fall through here, so a
                // stored 2 becomes Setting.
                case Setting:
                default:
                    return Setting;
            }
        }
        else
        {
            final EnumSharedPreference eLandscapeScreenSettingLayoutMode = EnumSharedPreference.RemoteControl_LandscapeScreenSettingLayoutMode;
            final int selectedMode = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(-1, eLandscapeScreenSettingLayoutMode);
            // Same range check as the portrait branch, against the landscape preference.
            final EnumScreenMode previousScreenMode = (0 < selectedMode && selectedMode < EnumScreenMode.values().length)
                    ? EnumScreenMode.values()[selectedMode]
                    : NotSet;

            switch (previousScreenMode)
            {
                case LiveView:
                    // 前回LiveViewモードだった場合は、同じくLiveViewモード
                    return LiveView;
                // Returns LiveView when zzjx.isTablet() or GUIUtil.isPortrait() is true, and
                // LiveViewPlusSetting otherwise. For example, a first run on a non-tablet in
                // landscape gives LiveViewPlusSetting.
                case NotInitialized:
                case LiveViewPlusSetting:
                    // 未設定またはLiveView+Settingの場合は、タブレット以外の横向きのときのみLiveView+Setting
                    if (zzjx.isTablet() || GUIUtil.isPortrait())
                    {
                        return LiveView;
                    }
                    else
                    {
                        return LiveViewPlusSetting;
                    }
                // A stored Setting, like any other unmatched value, gives Setting.
                case Setting:
                default:
                    return Setting;
            }
        }
    }
}
