package com.draratro.playmemories.mobile.analytics.app.tracker;

import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * Reads the boolean stored under the key of a preference, from the preferences file the caller
 * names.
 */
public final class SharedPreferenceBooleanHelper {
    public static boolean getBoolean(SharedPreferenceReaderWriter readerWriter, EnumSharedPreference preference, String name, boolean defaultValue) {
        return readerWriter.getBoolean(name, preference.getKey(), defaultValue);
    }
}
