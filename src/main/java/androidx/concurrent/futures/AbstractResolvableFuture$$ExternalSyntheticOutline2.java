package androidx.concurrent.futures;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Code an optimizer outlined under one name: the thread-safe set the listener and callback fields start with (as the
 * other versions of those fields write it, Collections.newSetFromMap over a ConcurrentHashMap), and a builder's last
 * two appends.
 */
public final class AbstractResolvableFuture$$ExternalSyntheticOutline2 {
    private AbstractResolvableFuture$$ExternalSyntheticOutline2() {
    }

    public static <E> Set<E> m() {
        return Collections.newSetFromMap(new ConcurrentHashMap<E, Boolean>());
    }

    public static String m(final StringBuilder sb, final String first, final String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
