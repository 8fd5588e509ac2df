/*
 * Converts the postview image size string reported by the camera into an enum constant and back.
 * parse returns Empty for null or empty input and otherwise the constant whose mString equals the
 * input exactly; toString returns mString, so a parsed value prints as the text it came from.
 * booleanValue, integerValue and objectValue only call AdbAssert.notImplemented and return fixed
 * defaults.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumPostviewImageSize implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    SizeOriginal("Original"),
    Size2M("2M");
    
    /**
     * Final, so parse never changes a constant's text.
     */
    public final String mString;

    private EnumPostviewImageSize(String string) {
        this.mString = string;
    }

    public static EnumPostviewImageSize parse(String str) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the equals loop.
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        EnumPostviewImageSize[] allValues = values();
        for (EnumPostviewImageSize size : allValues) {
            // Matching is case-sensitive: "Original" matches SizeOriginal, but "original" matches
            // nothing.
            if (size.mString.equals(str)) {
                return size;
            }
        }
        // The unmatched input is not stored; Unknown keeps the text "Unknown".
        AdbAssert.shouldNeverReachHereThrow();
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
