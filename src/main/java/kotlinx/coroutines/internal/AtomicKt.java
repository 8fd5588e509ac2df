package kotlinx.coroutines.internal;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The coroutines library's AtomicKt, into which an optimizer merged two of the app's trace calls (RSSUtils
 * calls them here). It stands first on the class path, so it keeps the library's two markers, which the
 * library's lock-free operations compare by identity.
 */
public final class AtomicKt {
    public static final Object NO_DECISION = new Symbol("NO_DECISION");

    public static final Object RETRY_ATOMIC = new Symbol("RETRY_ATOMIC");

    private AtomicKt() {
    }

    public static void trace$1() {
        StringsKt__AppendableKt.trace$1();
    }

    public static void debug() {
        StringsKt__AppendableKt.debug();
    }
}
