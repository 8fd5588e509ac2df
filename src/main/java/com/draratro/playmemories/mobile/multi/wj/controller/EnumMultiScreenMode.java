/*
 * Picks the multi-camera screen layout, grid or list, from a stored integer preference that
 * defaults to the GridView ordinal, falling back to GridView when the stored value is not a usable
 * ordinal.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

@SuppressWarnings("javadoc")
public enum EnumMultiScreenMode {
    GridView, ListView;

    public static EnumMultiScreenMode getCurrentScreenMode() {
        final int mode = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(GridView.ordinal(), EnumSharedPreference.ApMulti_ScreenSetting);
        AdbLog.trace();
        // Ordinal 0 already yields the fallback, so only 1 (ListView) passes this check; a stored
        // 5 or -1 gives GridView.
        if (0 < mode && mode < values().length) {
            return values()[mode];
        }
        return GridView;
    }
}
