/*
 * Maps a live-view status code to one of three states with a display label. valueOf matches the
 * code's low byte and parse matches a label, and both fall back to Undefined.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

public enum EnumLiveViewStatus
{
    Undefined                         (0xFFFF, "Undefined"),
    LiveViewSupportButDisableJustNow      (0x00, "LiveView Support but Disable just now"),
    LiveViewSupportAndEnable              (0x01, "LiveView Support and Enable"),
    LiveViewNotSupport                    (0x02, "LiveView Not Support");

    private EnumLiveViewStatus(final int value, final String str)
    {
        mValue = value;
        mString = str;
    }

    public final int mValue;

    public final String mString;

    @Override
    public final String toString()
    {
        return mString;
    }

    public static EnumLiveViewStatus valueOf(final int value)
    {
        for (final EnumLiveViewStatus type : values())
        {
            // Only the low byte is compared, so 0x0101 matches LiveViewSupportAndEnable. Undefined
            // (0xFFFF) can never match, because a masked value is at most 0xFF.
            if (type.mValue == (value & 0xFF))
            {
                return type;
            }
        }
        zzih.toHexString(value);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }

    /**
     * The reverse of toString: the constant with this label; an unknown label gives Undefined.
     */
    public static EnumLiveViewStatus parse(final String string) {
        for (final EnumLiveViewStatus value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        return Undefined;
    }
}
