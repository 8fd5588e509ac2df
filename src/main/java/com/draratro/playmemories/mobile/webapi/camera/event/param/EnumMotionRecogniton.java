/*
 * Lists the motion recognition values a camera can report, each with its text. Unlike the other
 * enums here it has no parse method, and only isEqual and toString give results; the other
 * accessors go through AdbAssert.notImplemented.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumMotionRecogniton implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    None("None"),
    Motion("Motion"),
    MotionBright("Motion Bright"),
    MotionDark("Motion Dark");

    public final String mString;

    private EnumMotionRecogniton(final String string) {
        this.mString = string;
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
    public final boolean isEqual(final IPropertyValue other) {
        return this == other;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * Gives the camera's text rather than the constant name, for example "Motion Bright" for
     * MotionBright.
     */
    @Override
    public final String toString() {
        return this.mString;
    }
}
