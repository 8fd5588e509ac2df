package com.adobe.mobile;

/**
 * The optimizer's shared helper for enums it turned into ints: constant k of an enum (counted from 1)
 * stands as the int k, and 0 as null.
 */
public final class AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility {
    private AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility() {
    }

    /** The ordinal of the constant k: k - 1; null (0) throws as calling ordinal() on null did. */
    public static int ordinal(int constant) {
        if (constant == 0) {
            throw new NullPointerException();
        }
        return constant - 1;
    }

    /** The constants of an enum of count constants: 1 to count in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
