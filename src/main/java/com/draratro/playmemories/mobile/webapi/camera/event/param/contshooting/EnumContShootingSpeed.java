package com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Continuous shooting speed; mString is the camera's text. The icons are chosen by ordinal
 * (ContShootSpeedController), so the order stays as it is.
 */
public enum EnumContShootingSpeed implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    Hi("Hi"),
    Mid("Mid"),
    Low("Low"),
    Fps10Sec1("10fps 1sec"),
    Fps8Sec1("8fps 1sec"),
    Fps5Sec2("5fps 2sec"),
    Fps2Sec5("2fps 5sec"),
    HiPlus("Hi+");

    public final String mString;

    private EnumContShootingSpeed(final String string) {
        mString = string;
    }

    /**
     * Null or empty text gives Empty, text matching no constant gives Unknown.
     */
    public static EnumContShootingSpeed parse(final String value) {
        if (TextUtils.isEmpty(value)) {
            return Empty;
        }
        for (final EnumContShootingSpeed speed : values()) {
            if (speed.mString.equals(value)) {
                return speed;
            }
        }
        return Unknown;
    }

    @Override
    public final String toString() {
        return mString;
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
        return mString;
    }
}
