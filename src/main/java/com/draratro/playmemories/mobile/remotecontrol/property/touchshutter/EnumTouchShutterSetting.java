/*
 * Lists the touch shutter setting values, each with the int used to store it, and adapts them to
 * IPropertyValue so they can travel through property callbacks.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.touchshutter;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumTouchShutterSetting
implements IPropertyValue {
    /**
     * Unknown carries -1 and is what parse returns when a stored int matches no real setting.
     */
    Unknown(-1),
    On(0),
    Off(1);

    public final int mValue;

    private EnumTouchShutterSetting(final int valueIn) {
        this.mValue = valueIn;
    }

    /** The setting stored as value; a value of no setting asserts and gives Unknown. */
    public static EnumTouchShutterSetting parse(final int value) {
        for (final EnumTouchShutterSetting setting : values()) {
            if (setting.mValue == value) {
                return setting;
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
        // Returns the stored int, for example 1 for Off.
        return this.mValue;
    }

    @Override
    public final boolean isEqual(final IPropertyValue iPropertyValue) {
        // Compares by identity; enum constants are singletons, so this is true only for the same
        // setting and false for any other value type.
        return this == iPropertyValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
