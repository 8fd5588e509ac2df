package org.apache.commons.imaging.formats.png;

/**
 * An outlined piece of text building under a name an optimizer gave it: the number followed by the text.
 */
public final class ColorType$EnumUnboxingLocalUtility {
    private ColorType$EnumUnboxingLocalUtility() {
    }

    public static String m(final int number, final String text) {
        return new StringBuilder().append(number).append(text).toString();
    }
}
