/*
 * Converts the zoom setting string from the camera into an enum constant and back to text. parse
 * returns Empty for null or empty input, and otherwise the constant whose mString equals the input
 * exactly; toString returns mString. mString is mutable: an unmatched input is written into the
 * shared Unknown constant, so Unknown then prints the most recent unrecognized text.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumZoomSetting implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    OpticalZoomOnly("Optical Zoom Only"),
    /**
     * These strings have no space after the colon, so "On: Clear Image Zoom" would not match.
     */
    On_ClearImageZoom("On:Clear Image Zoom"),
    On_DigitalZoom("On:Digital Zoom"),
    SmartZoomOnly("Smart Zoom Only"),
    Off_Digital_Zoom("Off:Digital Zoom");
    
    public String mString;

    private EnumZoomSetting(String string) {
        this.mString = string;
    }

    public static EnumZoomSetting parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        EnumZoomSetting[] allValues = values();
        for (EnumZoomSetting setting : allValues) {
            // For example, "Smart Zoom Only" gives SmartZoomOnly, and "Off:Digital Zoom" gives
            // Off_Digital_Zoom.
            if (setting.mString.equals(str)) {
                return setting;
            }
        }
        AdbAssert.shouldNeverReachHere();
        // The overwritten text lasts until the next unmatched parse, so parse("Unknown") can then
        // fail to match the Unknown constant.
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
