/*
 * Maps an integer view angle in degrees to an enum constant. parse returns Na for 0 before
 * scanning, matches other numbers against each constant's mValue, and stores an unmatched number
 * in the shared Unknown constant. integerValue returns the stored degrees; with no toString
 * override, a constant prints as its enum name.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumViewAngle implements IPropertyValue {
    Unknown(-1),
    Na(0),
    ViewAngle90D(90),
    ViewAngle120D(120),
    ViewAngle170D(170);
    
    public int mValue;

    private EnumViewAngle(int value) {
        this.mValue = value;
    }

    public static EnumViewAngle parse(int value) {
        // 0 never reaches the loop or the Unknown update, so Unknown cannot be given 0.
        if (value == 0) {
            return Na;
        }
        EnumViewAngle[] allValues = values();
        for (EnumViewAngle angle : allValues) {
            // For example, 120 returns ViewAngle120D, and -1 returns Unknown while Unknown still
            // holds -1.
            if (angle.mValue == value) {
                return angle;
            }
        }
        AdbAssert.shouldNeverReachHereThrow();
        // For example, parse(100) sets Unknown.mValue to 100, which integerValue then reports.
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
