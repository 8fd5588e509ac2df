package com.draratro.playmemories.mobile.analytics.app.tracker;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * Shared call sequences an optimizer moved out of their callers.
 */
public final class Tracker$$ExternalSyntheticOutline0 {
    /**
     * Reads a stored flag: name is the preferences file, the key is the constant's key.
     */
    public static boolean m(SharedPreferenceReaderWriter readerWriter, EnumSharedPreference preference, String name, boolean defaultValue) {
        readerWriter.getClass();
        return readerWriter.getBoolean(name, preference.getKey(), defaultValue);
    }

    public static void m(ContextManager contextManager) {
        contextManager.getClass();
        contextManager.finishAllFunctionContexts();
    }
}
