package com.google.android.gms.internal.measurement;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;
import com.google.zxing.oned.rss.RSSUtils;

/**
 * The conversions of PTP-IP device property values (text, bytes) that RSSUtils holds, under a name an
 * optimizer gave them.
 */
public final class zzkj {
    private zzkj() {
    }

    public static String toString(EnumDevicePropCode code, long value) {
        return RSSUtils.toString(code, value);
    }

    public static long valueOf(EnumDevicePropCode code, String string) {
        return RSSUtils.valueOf(code, string);
    }

    public static byte[] getBytes(EnumDataType dataType, long value) {
        return RSSUtils.getBytes(dataType, value);
    }
}
