/*
 * Converts the grid-line int stored in shared preferences back into an EnumGridLine, yielding
 * Unknown when no constant matches.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.gridline;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class GridLineSettingUtil {
    public static EnumGridLine getGridLineSetting() {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        sharedPreferenceReaderWriter.getClass();
        // Reads the int stored under key "gridLine" in the "gridLinePrefs" preferences, passing 0
        // as the first argument.
        int i = sharedPreferenceReaderWriter.getInt(0, "gridLinePrefs", "gridLine");
        // This is a linear scan over the declared constants, and the first constant whose mValue
        // equals the stored int wins.
        for (EnumGridLine enumGridLine : EnumGridLine.values()) {
            if (enumGridLine.mValue == i) {
                return enumGridLine;
            }
        }
        // For an unmatched int, the assertion hook runs and Unknown is returned, which
        // GridLineProperty.getValue reports as an IllegalDataFormat failure.
        AdbAssert.shouldNeverReachHere();
        return EnumGridLine.Unknown;
    }
}
