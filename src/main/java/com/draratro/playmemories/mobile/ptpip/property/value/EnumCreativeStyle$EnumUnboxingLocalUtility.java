package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.zxing.oned.rss.RSSUtils;

/**
 * EnumCreativeStyle with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumCreativeStyle$EnumUnboxingLocalUtility {
    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumCreativeStyle.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumCreativeStyle.values()[constant - 1].mString;
    }

    /** Log tag helper: trims each of the five tags. */
    public static void trimTags(final String tag1, final String tag2, final String tag3, final String tag4, final String tag5) {
        RSSUtils.trimTag(tag1);
        RSSUtils.trimTag(tag2);
        RSSUtils.trimTag(tag3);
        RSSUtils.trimTag(tag4);
        RSSUtils.trimTag(tag5);
    }

    public static void m(final String tag1, final String tag2, final String tag3, final String tag4, final String tag5) {
        trimTags(tag1, tag2, tag3, tag4, tag5);
    }
}
