package androidx.concurrent.futures;

/** Three strings joined, under the name an optimizer gave this outlined concatenation. */
public final class AbstractResolvableFuture$$ExternalSyntheticOutline1 {
    private AbstractResolvableFuture$$ExternalSyntheticOutline1() {
    }

    public static String m(final String first, final String second, final String third) {
        return first + second + third;
    }
}
