/*
 * Maps an integer self-timer delay in seconds to an enum constant. parse scans the constants for
 * an equal mValue; if none matches, it stores the number in the shared Unknown constant and
 * returns it. integerValue gives the number back, and with no toString override a constant prints
 * as its enum name, such as "Sec5".
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumSelfTimer implements IPropertyValue {
    Unknown(-1),
    Sec0(0),
    Sec2(2),
    Sec5(5),
    Sec10(10);
    
    /**
     * Delay in seconds; Unknown starts at -1 but can be overwritten by parse.
     */
    public int mValue;

    private EnumSelfTimer(int value) {
        this.mValue = value;
    }

    public static EnumSelfTimer parse(int value) {
        EnumSelfTimer[] allValues = values();
        // Unknown is scanned first, so once parse(3) has stored 3 in it, a later parse(3) also
        // returns Unknown from this loop.
        for (EnumSelfTimer timer : allValues) {
            if (timer.mValue == value) {
                return timer;
            }
        }
        AdbAssert.shouldNeverReachHere();
        // integerValue on Unknown then reports the unmatched number, for example 3.
        Unknown.mValue = value;
        return Unknown;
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
}
