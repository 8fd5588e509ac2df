package androidx.constraintlayout.core;

/**
 * An outlined piece of text building under a name an optimizer gave it: a new builder holding the two texts.
 */
public final class LinearSystem$$ExternalSyntheticOutline2 {
    private LinearSystem$$ExternalSyntheticOutline2() {
    }

    public static StringBuilder m(final String first, final String second) {
        final StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
