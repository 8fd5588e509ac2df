package androidx.concurrent.futures;

/** Two strings joined, under the name an optimizer gave this outlined concatenation. */
public final class AbstractResolvableFuture$$ExternalSyntheticOutline0 {
    private AbstractResolvableFuture$$ExternalSyntheticOutline0() {
    }

    public static String m(final String first, final String second) {
        return first + second;
    }
}
