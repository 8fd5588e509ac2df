/*
 * Wraps a string as an IPropertyValue and interns it through a static map, so each distinct string
 * maps to a single instance. Equality and toString work on the text; the boolean, integer and
 * object views are not implemented.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.HashMap;

public final class ArbitraryString implements IPropertyValue {
    public static final HashMap<String, ArbitraryString> mCache = new HashMap<>();
    public final String mString;

    public ArbitraryString(final String string) {
        this.mString = string;
    }

    /**
     * Synchronized on the class so concurrent callers cannot both insert. Using containsKey
     * instead of a null check lets a null key be cached as well.
     */
    public static synchronized ArbitraryString create(final String value) {
        if (!ArbitraryString.mCache.containsKey(value)) {
            ArbitraryString.mCache.put(value, new ArbitraryString(value));
        }
        return ArbitraryString.mCache.get(value);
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
        // Compares the text with the other value's toString, so any IPropertyValue that renders
        // the same text matches.
        return this.mString.equals(value.toString());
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
