/*
 * Converts the scene selection string from the camera into an enum constant and back to text.
 * parse returns Empty for null or empty input, and otherwise the first constant whose mString
 * equals the input; toString returns mString. mString is not final: an unmatched input is written
 * into the shared Unknown constant, so Unknown then prints as the most recent unrecognized text.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumSceneSelection implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    Normal("Normal"),
    UnderWater("Under Water");
    
    /**
     * Exact text exchanged with the camera; "Under Water" includes its space.
     */
    public String mString;

    private EnumSceneSelection(String string) {
        this.mString = string;
    }

    public static EnumSceneSelection parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        EnumSceneSelection[] allValues = values();
        for (EnumSceneSelection selection : allValues) {
            // Exact, case-sensitive comparison: "Under Water" gives UnderWater, while "UnderWater"
            // matches nothing.
            if (selection.mString.equals(str)) {
                return selection;
            }
        }
        AdbAssert.shouldNeverReachHere();
        // For example, parse("Night") leaves Unknown.mString as "Night", and every reference to
        // Unknown prints "Night" until the next unmatched input.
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
