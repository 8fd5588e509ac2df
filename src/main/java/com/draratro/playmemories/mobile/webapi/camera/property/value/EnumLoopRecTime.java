/*
 * Converts a loop-recording duration from the camera property API into one of a fixed set of
 * constants, and back into display text. parse accepts "unlimited" or a decimal minute count and
 * matches the number against each constant's mValue; integerValue returns that number, and
 * toString renders it for display. mValue is mutable and shared by every reference to a constant:
 * parse writes an unmatched number into Unknown.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumLoopRecTime implements IPropertyValue {
    Unknown(-1),
    Empty(-1),
    Unlimited(0),
    Min5(5),
    Min20(20),
    Min60(60),
    Min120(120);

    /**
     * Minutes of loop recording: 0 means unlimited, and -1 marks both Unknown and Empty.
     */
    public int mValue;

    private EnumLoopRecTime(int value) {
        this.mValue = value;
    }

    public static EnumLoopRecTime parse(String str) {
        EnumLoopRecTime unknown = Unknown;
        // str must not be null, since equals is called on it directly.
        if (str.equals("unlimited")) {
            return Unlimited;
        }
        try {
            int parseInt = Integer.parseInt(str);
            EnumLoopRecTime[] allValues = values();
            // The scan runs in declaration order, so "-1" returns Unknown rather than Empty, and
            // "20" returns Min20.
            for (EnumLoopRecTime time : allValues) {
                if (time.mValue == parseInt) {
                    return time;
                }
            }
            AdbAssert.shouldNeverReachHere();
            // For example, "30" sets Unknown.mValue to 30, so toString on Unknown then formats 30
            // minutes instead of returning its name.
            unknown.mValue = parseInt;
            return unknown;
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" ends here, and Unknown is returned with whatever
            // value it currently holds.
            AdbAssert.shouldNeverReachHere$1();
            return unknown;
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final int integerValue() {
        return this.mValue;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean isEqual(IPropertyValue value) {
        return this == value;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override // java.lang.Enum
    public final String toString() {
        // The value, not the constant, picks the text: -1 gives the name, 0 the no-limit string,
        // and Min60 the minute string formatted with 60.
        int value = this.mValue;
        if (value == -1) {
            return name();
        }
        if (value == 0) {
            return App.mInstance.getString(R.string.STRID_FUNC_POWERSAVE_OFF_SET_NOLIMIT);
        }
        return App.mInstance.getString(R.string.STRID_FUNC_TIME_MINUTE, Integer.valueOf(value));
    }
}
