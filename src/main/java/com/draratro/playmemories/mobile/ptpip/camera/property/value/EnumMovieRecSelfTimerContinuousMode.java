package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerContinuous;

/**
 * The menu's values of EnumMovieRecSelfTimerContinuous: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumMovieRecSelfTimerContinuousMode implements IPropertyValue {
    Undefined(EnumMovieRecSelfTimerContinuous.Undefined),
    Off(EnumMovieRecSelfTimerContinuous.Off),
    On(EnumMovieRecSelfTimerContinuous.On);

    public final EnumMovieRecSelfTimerContinuous mMovieRecSelfTimerContinuous;

    private EnumMovieRecSelfTimerContinuousMode(final EnumMovieRecSelfTimerContinuous value) {
        this.mMovieRecSelfTimerContinuous = value;
    }

    @Override
    public final String toString() {
        return this.mMovieRecSelfTimerContinuous.string;
    }

    @Override
    public final int integerValue() {
        return this.mMovieRecSelfTimerContinuous.value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumMovieRecSelfTimerContinuousMode parse(final int value) {
        for (final EnumMovieRecSelfTimerContinuousMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
