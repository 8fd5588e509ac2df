/*
 * Character helpers: a radix range check and a character comparison with optional case folding.
 */
package kotlin.text;

import kotlin.ranges.IntRange;

public final class CharsKt {
    public static void checkRadix(int radix) {
        // Accepts 2 through 36; for example 37 throws with a message naming the range.
        if (!(2 <= radix ? radix < 37 : false)) {
            StringBuilder stringBuilder = new StringBuilder("radix ");
            stringBuilder.append(radix);
            stringBuilder.append(" was not in valid range ");
            stringBuilder.append(new IntRange(2, 36));
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    public static final boolean equals(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Compares the uppercase forms, then the lowercase forms of those, so either agreement
        // counts as equal.
        char upperCase = Character.toUpperCase(c);
        c = Character.toUpperCase(c2);
        return upperCase == c || Character.toLowerCase(upperCase) == Character.toLowerCase(c);
    }
}
