/*
 * Wraps an int as an IPropertyValue and caches one instance per distinct int in a static
 * SparseArray, so repeated create calls with the same number return one object. Only integerValue
 * and toString expose the number.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.util.SparseArray;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class ArbitraryInteger implements IPropertyValue {
    /**
     * Gains one entry for each distinct int passed to create, and nothing in this class removes
     * entries.
     */
    public static final SparseArray<ArbitraryInteger> mCache = new SparseArray<>();
    public final Integer mInteger;

    public ArbitraryInteger(final int value) {
        this.mInteger = Integer.valueOf(value);
    }

    /**
     * A miss builds the wrapper and stores it under the same int key; e.g. create(5) called twice
     * yields the same object.
     */
    public static ArbitraryInteger create(final int value) {
        ArbitraryInteger cachedValue = ArbitraryInteger.mCache.get(value);
        if (cachedValue == null) {
            cachedValue = new ArbitraryInteger(value);
            ArbitraryInteger.mCache.put(value, cachedValue);
        }
        return cachedValue;
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        return this.mInteger.intValue();
    }

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        // Compares against the other value's integer view, so the argument is expected to be an
        // integer-valued property.
        return this.mInteger.intValue() == value.integerValue();
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return this.mInteger.toString();
    }
}
