package com.google.android.gms.internal.measurement;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumAPSCSetting;

/**
 * EnumAPSCSetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class zzbv$zzf$zzb$EnumUnboxingLocalUtility {
    private zzbv$zzf$zzb$EnumUnboxingLocalUtility() {
    }

    public static String getMString(final int constant) {
        return EnumAPSCSetting.values()[constant - 1].mString;
    }
}
