package com.draratro.playmemories.mobile.ptpip.property.value;

import android.content.res.Resources;

/**
 * A text-building step shared by the drive mode labels (ResIdTable): a string resource and a
 * separator appended to the label being built.
 */
public final class EnumHFRRecordingSetting$EnumUnboxingLocalUtility {
    public static void m(final Resources res, final int resId, final StringBuilder builder, final String separator) {
        builder.append(res.getString(resId)).append(separator);
    }
}
