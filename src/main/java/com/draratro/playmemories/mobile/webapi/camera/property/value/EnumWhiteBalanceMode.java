/*
 * Converts the white balance mode string from the camera into an enum constant and back to text.
 * parse returns Empty for null or empty input, and otherwise the first constant whose mString
 * equals the input character for character; toString returns mString. mString is not final: an
 * unmatched input is written into the shared Unknown constant and stays there until the next
 * unmatched parse.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumWhiteBalanceMode implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    /**
     * The camera string is "Auto WB", so plain "Auto" does not match.
     */
    Auto("Auto WB"),
    Daylight("Daylight"),
    Shade("Shade"),
    Cloudy("Cloudy"),
    Incandescent("Incandescent"),
    /**
     * The fluorescent strings carry a signed offset in parentheses, and spaces, colon and sign
     * must all match exactly.
     */
    FluorescentWarmWhite("Fluorescent: Warm White (-1)"),
    FluorescentCoolWhite("Fluorescent: Cool White (0)"),
    FluorescentDayWhite("Fluorescent: Day White (+1)"),
    FluorescentDaylight("Fluorescent: Daylight (+2)"),
    Flash("Flash"),
    ColorTemperature("Color Temperature"),
    /**
     * "Custom" matches only Custom, and "Custom 1" only Custom1, because comparison uses equals,
     * not a prefix test.
     */
    Custom("Custom"),
    Custom1("Custom 1"),
    Custom2("Custom 2"),
    Custom3("Custom 3"),
    UnderwaterAuto("Underwater Auto");
    
    public String mString;

    private EnumWhiteBalanceMode(String string) {
        this.mString = string;
    }

    public static EnumWhiteBalanceMode parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        EnumWhiteBalanceMode[] allValues = values();
        for (EnumWhiteBalanceMode mode : allValues) {
            // Declaration order decides only which constant is checked first; no two constants
            // share a string, so the result does not depend on it.
            if (mode.mString.equals(str)) {
                return mode;
            }
        }
        AdbAssert.shouldNeverReachHere();
        // For example, parse("Tungsten") makes Unknown.mString "Tungsten", and that text is what
        // Unknown then prints.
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
