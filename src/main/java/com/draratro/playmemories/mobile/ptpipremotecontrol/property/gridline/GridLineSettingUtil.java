/*
 * Turns the stored grid-line preference into an EnumGridLine by scanning every constant for one
 * whose mValue equals the stored int, where the first match wins.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class GridLineSettingUtil {
    public static EnumGridLine getGridLineSetting() {
        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        final int int1 = instance.getInt(0, "gridLinePrefs", "gridLine");
        final EnumGridLine[] values = EnumGridLine.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final EnumGridLine enumGridLine = values[i];
            if (enumGridLine.mValue == int1) {
                return enumGridLine;
            }
        }
        // Reached when no constant's mValue equals the stored int; GridLineProperty.getValue
        // treats the resulting Unknown as a failure.
        AdbAssert.shouldNeverReachHere();
        return EnumGridLine.Unknown;
    }
}
