/*
 * Represents a flash mode setting. Its constant names are the exact lower-case strings that parse
 * accepts, plus Unknown and Empty. toString returns the name, so parse(mode.toString()) gives back
 * the same constant for every value.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumFlashMode implements IPropertyValue {
    Unknown,
    Empty,
    on,
    off,
    auto,
    slowSync,
    rearSync,
    wireless,

    ;

    /**
     * Case matters: "slowSync" gives slowSync, but with "On" or "SlowSync" valueOf throws and the
     * result is Unknown after zzcs.shouldNeverReachHere(). Null or "" gives Empty.
     */
    public static EnumFlashMode parse(final String value) {
        if (TextUtils.isEmpty(value)) {
            return Empty;
        }
        try {
            return EnumFlashMode.valueOf(value);
        } catch (final IllegalArgumentException e) {
            zzcs.shouldNeverReachHere();
        }
        return Unknown;
    }

    @Override
    public boolean booleanValue() {
        zzcs.notImplemented();
        return false;
    }

    @Override
    public int integerValue() {
        zzcs.notImplemented();
        return 0;
    }

    @Override
    public boolean isEqual(final IPropertyValue that) {
        return this == that;
    }

    @Override
    public Object objectValue() {
        zzcs.notImplemented();
        return null;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
