package kotlin;

/**
 * The standard library's ExceptionsKt facade, which an optimizer also gave the holder of the postview
 * settings helper instance. It stands first on the class path, so it extends the library's part
 * (ExceptionsKt__ExceptionsKt) and keeps every library member that the library calls through ExceptionsKt.
 */
public class ExceptionsKt extends ExceptionsKt__ExceptionsKt {
    public static ExceptionsKt mUtil;

    public ExceptionsKt() {
    }
}
