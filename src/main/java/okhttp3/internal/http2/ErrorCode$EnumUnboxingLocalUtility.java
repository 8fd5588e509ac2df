package okhttp3.internal.http2;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusArea;

/**
 * An outlined piece of text building under a name an optimizer gave it: appends the format filled with
 * the arguments to the builder and returns the whole text.
 */
public final class ErrorCode$EnumUnboxingLocalUtility {
    private ErrorCode$EnumUnboxingLocalUtility() {
    }

    public static String m(String format, Object[] args, StringBuilder builder) {
        builder.append(String.format(format, args));
        return builder.toString();
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumFocusArea.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String getMString(final int constant) {
        return EnumFocusArea.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumFocusArea.values()[constant - 1].mValue;
    }
}
