/*
 * Recognises the bulb shutter speed among shutter speed values; other speeds have no constant
 * here. isBulb turns any property value into text and tests it against BULB.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumShutterSpeed implements IPropertyValue {
    Unknown,
    Empty,
    BULB,

    ;

    /**
     * Works from value.toString(), so it accepts values of any IPropertyValue type. Null gives
     * false, "" becomes Empty and gives false, and "BULB" gives true. Text such as "1/250" or
     * "bulb" fails valueOf, becomes Unknown and gives false.
     */
    public static boolean isBulb(final IPropertyValue value) {
        boolean returnValue = false;
        if (null != value) {
            String text = value.toString();
            EnumShutterSpeed speed;
            if (TextUtils.isEmpty(text)) {
                speed = Empty;
            } else {
                try {
                    speed = EnumShutterSpeed.valueOf(text);
                } catch (final IllegalArgumentException e) {
                    zzcs.shouldNeverReachHere();
                    speed = Unknown;
                }
            }
            returnValue = (speed == BULB);
        }
        // AdbLog.trace$1() runs on every path, including a null value.
        AdbLog.trace$1();

        return returnValue;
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
}
