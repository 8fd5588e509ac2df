/*
 * Lists the Bluetooth remote power mode values with the exact strings they are sent as, and lets
 * them act as property values. parse maps a string back to a constant by comparing it with
 * toString, which returns that string.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.bt;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumBluetoothRemotePowerMode implements IPropertyValue {
    Unknown("Unknown"),
    /**
     * Empty matches the empty string, so parse("") returns Empty rather than falling through to
     * Unknown.
     */
    Empty(""),
    On("On"),
    Off("Off");

    public final String mString;

    private EnumBluetoothRemotePowerMode(String str) {
        this.mString = str;
    }

    /**
     * Linear, case-sensitive search over all constants: parse("on") matches nothing, because the
     * On constant's string is "On"; a null argument also matches nothing.
     */
    public static EnumBluetoothRemotePowerMode parse(String string) {
        for (EnumBluetoothRemotePowerMode e : values()) {
            if (e.toString().equals(string)) {
                return e;
            }
        }
        // Reached only when no constant's string matches; if the assert call returns, Unknown is
        // the fallback.
        AdbAssert.shouldNeverReachHereThrow();
        return Unknown;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public boolean isEqual(IPropertyValue another) {
        // Identity comparison is enough because each enum constant is a single instance.
        return this == another;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * parse depends on this returning mString, so changing it would break string lookups.
     */
    public String toString() {
        return this.mString;
    }
}
