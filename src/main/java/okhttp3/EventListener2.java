package okhttp3;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The app's trace logging under a name an optimizer gave it.
 */
public final class EventListener2 {
    private EventListener2() {
    }

    public static void trace() {
        StringsKt__AppendableKt.trace();
    }

    public static void trace1() {
        StringsKt__AppendableKt.trace();
    }
}
