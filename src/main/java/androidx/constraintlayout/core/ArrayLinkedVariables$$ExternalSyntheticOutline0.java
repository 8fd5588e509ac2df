package androidx.constraintlayout.core;

/** A builder that starts with the given text, under the name an optimizer gave this outlined code. */
public final class ArrayLinkedVariables$$ExternalSyntheticOutline0 {
    private ArrayLinkedVariables$$ExternalSyntheticOutline0() {
    }

    public static StringBuilder m(final String string) {
        return new StringBuilder(string);
    }
}
