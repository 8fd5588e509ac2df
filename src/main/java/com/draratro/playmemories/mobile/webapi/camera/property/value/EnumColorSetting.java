/*
 * Represents a camera color setting and converts setting strings into constants. parse turns text
 * into a constant, toString gives the name back, and isEqual compares by identity, so
 * parse(c.toString()) returns c for every constant.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumColorSetting implements IPropertyValue {
    Unknown,
    Empty,
    Neutral,
    Vivid;

    /**
     * Null or "" gives Empty and "Vivid" gives Vivid. With "vivid" or any unknown name, valueOf
     * throws, so Unknown is returned once zzcs.shouldNeverReachHere() returns.
     */
    public static EnumColorSetting parse(final String value) {
        if (TextUtils.isEmpty(value)) {
            return Empty;
        }
        try {
            return EnumColorSetting.valueOf(value);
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
