package androidx.constraintlayout.motion.widget;

/**
 * The QR code's data components (version, SSID prefix, friendly name, password, and a fifth the app skips), each as an int
 * (ordinal + 1), the form QrDataUtil holds them in, under the name an optimizer gave this member: the tag that
 * opens a component's field in the code's text, e.g. "W01:S:ab12;C:cam;P:pass1234;".
 */
public final class Debug$$ExternalSyntheticOutline0 {
    private static final String[] TAGS = {"W", "S:", "C:", "P:", "M:"};

    private Debug$$ExternalSyntheticOutline0() {
    }

    public static String getMTag(final int component) {
        return TAGS[component - 1];
    }
}
