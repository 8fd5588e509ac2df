/*
 * Maps the access point security strings reported by the camera to constants and converts between
 * those constants and the localized labels shown to the user. parse turns a raw string into a
 * constant, and getLocalizedString turns a constant into a label. getOriginalString turns a label
 * back into the raw string, so a label chosen in the UI can be sent back to the camera. Equality
 * is by identity.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumAccessPointSecurity implements IPropertyValue {
    None("none"),
    WEP("WEP"),
    WPA("WPA"),
    /**
     * Stands for a missing value, and its string is what getLocalizedString returns for it.
     */
    Unknown("");

    public final String mString;

    private EnumAccessPointSecurity(final String string) {
        this.mString = string;
    }

    /**
     * None, WPA and WEP map to string resources; any other constant, which means Unknown, falls
     * back to its raw string.
     */
    public static String getLocalizedString(final EnumAccessPointSecurity value) {
        switch (value) {
            case None:
                return App.mInstance.getResources().getString(R.string.STRID_CMN_NOSECURITY);
            case WPA:
                return App.mInstance.getResources().getString(R.string.STRID_wpa);
            case WEP:
                return App.mInstance.getResources().getString(R.string.STRID_wep);
            default:
                return value.mString;
        }
    }

    /**
     * Reverses getLocalizedString by comparing against the same three resources; e.g. the label
     * from STRID_wep yields "WEP". A null or unmatched label gives null.
     */
    public static String getOriginalString(final String localizedString) {
        if (localizedString == null) {
            return null;
        } else if (localizedString.equals(App.mInstance.getResources().getString(R.string.STRID_CMN_NOSECURITY))) {
            return "none";
        } else if (localizedString.equals(App.mInstance.getResources().getString(R.string.STRID_wep))) {
            return "WEP";
        } else if (localizedString.equals(App.mInstance.getResources().getString(R.string.STRID_wpa))) {
            return "WPA";
        } else {
            return null;
        }
    }

    /**
     * Matching is exact and case sensitive. Null or empty input returns Unknown without the
     * assertion, while an unmatched value reaches the assertion before falling back to Unknown.
     */
    public static EnumAccessPointSecurity parse(final String string) {
        if (TextUtils.isEmpty(string)) {
            return Unknown;
        }
        for (final EnumAccessPointSecurity v : values()) {
            if (v.mString.equals(string)) {
                return v;
            }
        }
        AdbAssert.shouldNeverReachHere();
        return Unknown;
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return this.mString;
    }
}
