/*
 * Wraps a boolean as an IPropertyValue and hands out one shared instance per value through a
 * static cache. Only the boolean view and the string form carry data; the integer and object views
 * call AdbAssert.notImplemented and return defaults.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.HashMap;

public final class ArbitraryBoolean implements IPropertyValue {
    /**
     * Keyed by the boxed value, so it holds at most two entries, one for true and one for false.
     */
    public static final HashMap<Boolean, ArbitraryBoolean> mCache = new HashMap<>();
    public final Boolean mBoolean;

    public ArbitraryBoolean(final boolean value) {
        this.mBoolean = Boolean.valueOf(value);
    }

    /**
     * Checks the cache first and builds and stores a new instance only on a miss; e.g. two calls
     * with true return the same object.
     */
    public static ArbitraryBoolean create(final boolean value) {
        ArbitraryBoolean cachedValue = ArbitraryBoolean.mCache.get(Boolean.valueOf(value));
        if (cachedValue == null) {
            cachedValue = new ArbitraryBoolean(value);
            ArbitraryBoolean.mCache.put(Boolean.valueOf(value), cachedValue);
        }
        return cachedValue;
    }

    @Override
    public final boolean booleanValue() {
        return this.mBoolean.booleanValue();
    }

    @Override
    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        // Compares only the boolean view of the other value, and a null argument yields false.
        return value != null && this.mBoolean.booleanValue() == value.booleanValue();
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return this.mBoolean.toString();
    }
}
