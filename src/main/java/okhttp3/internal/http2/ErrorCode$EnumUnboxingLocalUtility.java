package okhttp3.internal.http2;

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
}
