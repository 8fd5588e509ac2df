/*
 * Converts the still-image quality string from the camera into an enum constant and back to text.
 * parse returns Empty for null or empty input, and otherwise the constant whose mString equals the
 * input exactly; toString returns mString. mString is mutable: unmatched input is copied into the
 * shared Unknown constant, so Unknown prints whatever text last failed to match.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumStillQuality implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    RAW("RAW"),
    /**
     * The plus sign is part of the string that must match.
     */
    RAW_JPEG("RAW+JPEG"),
    ExtraFine("Extra Fine"),
    Fine("Fine"),
    Standard("Standard");
    
    public String mString;

    private EnumStillQuality(String string) {
        this.mString = string;
    }

    public static EnumStillQuality parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        EnumStillQuality[] allValues = values();
        for (EnumStillQuality quality : allValues) {
            // For example, "Extra Fine" gives ExtraFine and "RAW+JPEG" gives RAW_JPEG, but "raw"
            // or "ExtraFine" match nothing.
            if (quality.mString.equals(str)) {
                return quality;
            }
        }
        AdbAssert.shouldNeverReachHere();
        // After parse("Low"), Unknown.toString() returns "Low" for every holder of Unknown.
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
