package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * Which contents the remote browser lists. The order is the one EnumContentKind.convertFrom
 * switches on (1 All, 2 Photo, 3 Video).
 */
public enum EnumContentFilter {
    Unknown,
    All,
    Photo,
    Video;

    /**
     * The filter last chosen in the menu, stored by name under EnumSharedPreference.ContentFilter;
     * All when nothing or an unknown name is stored.
     */
    public static EnumContentFilter readFilter() {
        final String name = SharedPreferenceReaderWriter.getInstance(App.mInstance).getString(EnumSharedPreference.ContentFilter, All.toString());
        try {
            return valueOf(name);
        } catch (final IllegalArgumentException e) {
            return All;
        }
    }
}
