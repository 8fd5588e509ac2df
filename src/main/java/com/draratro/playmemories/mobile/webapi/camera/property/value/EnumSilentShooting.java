/*
 * Represents a silent shooting setting, On or Off, plus Unknown and Empty. Values are parsed from
 * exact strings and printed back by name. isEqual compares by identity, so only the same constant
 * matches.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumSilentShooting implements IPropertyValue {
    Unknown,
    Empty,
    On,
    Off;

    /**
     * Null or "" gives Empty and "On" gives On. With "on" or "ON", valueOf throws, and the result
     * is Unknown once zzcs.shouldNeverReachHere() returns.
     */
    public static EnumSilentShooting parse(final String value) {
        if (TextUtils.isEmpty(value)) {
            return Empty;
        }
        try {
            return EnumSilentShooting.valueOf(value);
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
    public boolean isEqual(IPropertyValue that) {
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
