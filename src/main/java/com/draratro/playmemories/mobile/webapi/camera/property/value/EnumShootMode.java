/*
 * Converts the camera's shooting mode string into an enum constant and back. Constants built with
 * the no-argument constructor use their own name as that string; slow_and_quick and super_slow_rec
 * supply spaced strings instead. parse compares input against that string, and toString returns
 * it. Null or empty input gives Empty, and unmatched input gives Unknown, whose text stays fixed.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumShootMode implements IPropertyValue {
    Unknown,
    Empty,
    still,
    movie,
    intervalstill,
    audio,
    looprec,
    slow_and_quick("slow and quick"),
    super_slow_rec("super slow rec");
    
    /**
     * Final, so the text stays constant for each constant.
     */
    public final String mShootMode;

    private EnumShootMode() {
        // name() works here because the implicit Enum constructor has already set the name before
        // this body runs.
        this.mShootMode = name();
    }

    public static EnumShootMode parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        EnumShootMode[] allValues = values();
        for (EnumShootMode mode : allValues) {
            // For example, "looprec" returns looprec and "slow and quick" returns slow_and_quick,
            // but "slow_and_quick" matches nothing; "Empty" and "Unknown" also match their own
            // constants.
            if (mode.mShootMode.equals(str)) {
                return mode;
            }
        }
        AdbAssert.shouldNeverReachHere();
        return Unknown;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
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
        return this.mShootMode;
    }

    /**
     * Needed for constants whose camera string contains spaces and so cannot be the identifier.
     */
    private EnumShootMode(String shootMode) {
        this.mShootMode = shootMode;
    }
}
