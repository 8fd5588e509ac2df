/*
 * Lists the white balance choices with int keys 1 to 20 in declaration order and exposes them
 * through IPropertyValue, with number and text taken from the
 * EnumWhiteBalance$EnumUnboxingLocalUtility helpers for each key. parse goes from a raw value to a
 * key, from the key to text, and then from that text to the constant whose toString text is equal.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance$EnumUnboxingLocalUtility;

public enum EnumWhiteBalanceMode implements IPropertyValue {
    Undefined(1),
    Manual(2),
    AWB(3),
    OnePushAutomatic(4),
    Daylight(5),
    Fluorescent(6),
    Tungsten(7),
    Flush(8),
    FluorWarmWhite(9),
    FluorCoolWhite(10),
    FluorDayWhite(11),
    FluorDaylight(12),
    Cloudy(13),
    Shade(14),
    CTemp(15),
    Custom1(16),
    Custom2(17),
    Custom3(18),
    Custom(19),
    UnderwaterAuto(20);

    public static EnumWhiteBalanceMode parse(final int value) {
        // The raw value becomes a key by _valueOf and the key becomes text by getMString. An empty
        // or null text from that chain is what leads to Undefined.
        final String whiteBalanceString = EnumWhiteBalance$EnumUnboxingLocalUtility.getMString(EnumWhiteBalance$EnumUnboxingLocalUtility._valueOf(value));
        if (TextUtils.isEmpty(whiteBalanceString)) {
            return Undefined;
        }

        // Compares with text from the same getMString that toString uses, so the first constant
        // whose text equals the input's text is returned, in declaration order.
        for (final EnumWhiteBalanceMode prop : values()) {
            if (EnumWhiteBalance$EnumUnboxingLocalUtility.getMString(prop.mWhiteBalance).equals(whiteBalanceString)) {
                return prop;
            }
        }
        AdbAssert.shouldNeverReachHere();
        return Undefined;
    }

    private EnumWhiteBalanceMode(final int whiteBalance) {
        this.mWhiteBalance = whiteBalance;
    }

    /**
     * Key handed to getMValue for integerValue and to getMString for toString and parse.
     */
    public final int mWhiteBalance;

    @Override
    public final int integerValue() {
        return EnumWhiteBalance$EnumUnboxingLocalUtility.getMValue(this.mWhiteBalance);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return EnumWhiteBalance$EnumUnboxingLocalUtility.getMString(this.mWhiteBalance);
    }
}
