/*
 * Represents the live-view image quality property as three constants, each holding an int key that
 * is passed to the EnumLiveviewImageQuality$EnumUnboxingLocalUtility helpers for its number and
 * its text. parse maps a raw camera value to a key by its low byte and turns that key into text.
 * It then picks the constant whose toString gives the same text, so the final match is by string
 * rather than by key. Undefined comes back when the text is empty or no constant's text matches.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import android.text.TextUtils;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveviewImageQuality$EnumUnboxingLocalUtility;

import kotlin.collections.SetsKt;

public enum EnumLiveviewImageQuality implements IPropertyValue {
    Undefined(1),
    Low(2),
    High(3);

    private EnumLiveviewImageQuality(final int value) {
        this.mLiveviewImageQuality = value;
    }

    /**
     * Key for getMValue and getMString, running 1 to 3 in declaration order.
     */
    public final int mLiveviewImageQuality;


    public static EnumLiveviewImageQuality parse(final int value) {
        // Falls back to the property's Undefined value (1) when no raw value matches
        int stillImageQuality = 1;
        boolean found = false;
        // Walks the int array from values(3) and compares each entry's number with only the low 8
        // bits of the input, so 0x1F02 is compared as 0x02; the first match wins.
        for (final int prop : VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(3)) {
            if (EnumLiveviewImageQuality$EnumUnboxingLocalUtility.getMValue(prop) == (value & 0xFF)) {
                stillImageQuality = prop;
                found = true;
                break;
            }
        }
        // With no match the key keeps its starting value of 1, and parsing goes on with that key
        // after the toHexString and shouldNeverReachHere calls.
        if (!found) {
            zzih.toHexString(value);
            SetsKt.shouldNeverReachHere();
        }

        final String stillImageQualityString = EnumLiveviewImageQuality$EnumUnboxingLocalUtility.getMString(stillImageQuality);
        if (TextUtils.isEmpty(stillImageQualityString)) {
            return Undefined;
        }

        // A constant is returned only if its toString equals the helper's text for the chosen key
        // exactly, since String.equals is case-sensitive.
        for (final EnumLiveviewImageQuality prop : EnumLiveviewImageQuality.values()) {
            if (prop.toString().equals(stillImageQualityString)) {
                return prop;
            }
        }

        AdbAssert.shouldNeverReachHere();
        return Undefined;
    }

    @Override
    public final int integerValue() {
        return EnumLiveviewImageQuality$EnumUnboxingLocalUtility.getMValue(this.mLiveviewImageQuality);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return EnumLiveviewImageQuality$EnumUnboxingLocalUtility.getMString(this.mLiveviewImageQuality);
    }
}
