/*
 * Converts the wind noise reduction setting string into an enum constant and back to text. parse
 * returns Empty for null or empty input, and otherwise the constant whose mString equals the
 * input; toString returns mString. An unmatched input is copied into the mutable mString of the
 * shared Unknown constant, so Unknown then prints that input.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumWindNoiseReduction implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    On("On"),
    Off("Off");
    
    public String mString;

    private EnumWindNoiseReduction(String string) {
        this.mString = string;
    }

    public static EnumWindNoiseReduction parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        EnumWindNoiseReduction[] allValues = values();
        for (EnumWindNoiseReduction reduction : allValues) {
            // Case-sensitive: "On" and "Off" match, but "on" or "OFF" do not.
            if (reduction.mString.equals(str)) {
                return reduction;
            }
        }
        // Unknown is updated only if this call returns normally.
        AdbAssert.shouldNeverReachHereThrow();
        // For example, parse("Auto") leaves Unknown.mString as "Auto".
        Unknown.mString = str;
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
        return this.mString;
    }
}
