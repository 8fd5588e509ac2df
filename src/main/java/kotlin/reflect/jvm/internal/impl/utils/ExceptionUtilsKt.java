package kotlin.reflect.jvm.internal.impl.utils;

/**
 * kotlin-reflect's ExceptionUtilsKt facade, whose name an optimizer also gave the app's caution info dataset
 * (CautionGetter hands an instance to its callback). It stands first on the class path, so it keeps the two
 * members kotlin-reflect calls, doing what the library's do.
 */
public class ExceptionUtilsKt {
    public ExceptionUtilsKt() {
    }

    public static RuntimeException rethrow(Throwable th) {
        throw ExceptionUtilsKt.<RuntimeException>sneakyThrow(th);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    public static boolean isProcessCanceledException(Throwable th) {
        for (Class<?> c = th.getClass(); c != null; c = c.getSuperclass()) {
            if ("com.intellij.openapi.progress.ProcessCanceledException".equals(c.getCanonicalName())) {
                return true;
            }
        }
        return false;
    }
}
