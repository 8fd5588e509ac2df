package com.draratro.playmemories.mobile.ptpip.property.value;

import android.content.res.Resources;

/**
 * A text-building step shared by the bracket labels (ResIdTable): the formatted step width is
 * appended, followed by a space, and the unit pattern for the shot count (resId) is returned for
 * the next step.
 */
public final class EnumWirelessFlashSetting$EnumUnboxingLocalUtility {
    public static String m(final String format, final Object[] args, final StringBuilder builder, final Resources res, final int resId) {
        builder.append(String.format(format, args)).append(' ');
        return res.getString(resId);
    }
}
