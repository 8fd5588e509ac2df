/*
 * Byte and string helpers: a local timestamp with UTC offset and a PTP string, both written as a
 * count byte followed by UTF-16LE characters, plus a little-endian unsigned 32-bit reader and
 * debug string conversions.
 */
package com.draratro.playmemories.mobile.utility;


import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.EventListener$2;

public final class ByteUtil {

    /**
     * Builds a 17-character local timestamp and appends a signed four-digit offset such as +0530.
     * The resulting 22 characters become a count byte of 22, 44 UTF-16LE bytes and two zero bytes,
     * 47 bytes in all.
     */
    public static byte[] getCurrentDateTimeByte() {
        EventListener$2.trace$1();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd'T'HHmmss.s", Locale.US);
        String itemDate = df.format(new Date());
        // The single-letter seconds field after the dot prints one digit for 0 to 9 and two digits
        // for 10 to 59, giving 17 or 18 characters; an 18-character result loses its last
        // character.
        StringBuilder formattedDate = new StringBuilder(itemDate.length() > 17 ? itemDate.substring(0, itemDate.length() - 1) : itemDate);

        TimeZone zone = TimeZone.getDefault();
        int rawOffsetTime = zone.getRawOffset();
        // Adds the daylight saving shift when it applies now, then converts milliseconds to
        // minutes: 19800000 ms becomes 330 minutes, printed as +0530.
        if (zone.inDaylightTime(new Date())) {
            rawOffsetTime = rawOffsetTime + zone.getDSTSavings();
        }
        rawOffsetTime = rawOffsetTime / 60000;

        int sign;
        if (rawOffsetTime < 0) {
            sign = '-';
            rawOffsetTime = -rawOffsetTime;
        } else {
            sign = '+';
        }

        int width = 2;
        String hour = Integer.toString(rawOffsetTime / 60);
        StringBuilder result = new StringBuilder(9);
        result.append((char) sign);
        for (int i = 0; i < 2 - hour.length(); i++) {
            result.append('0');
        }
        result.append(hour);

        String minute = Integer.toString(rawOffsetTime % 60);
        for (int i = 0; i < width - minute.length(); i++) {
            result.append('0');
        }
        result.append(minute);
        formattedDate.append(result.toString());

        String target = formattedDate.toString();
        byte[] bytes = target.getBytes(Charset.forName("UTF-16LE"));

        // Index 0 holds the character count and the next indices hold the UTF-16LE bytes. The
        // index after them is written as zero, and the last index, which the loop stops before,
        // stays zero from allocation.
        byte[] ret = new byte[bytes.length + 3];
        for (int i = 0; i < ret.length - 1; i++) {
            if (i == 0) {
                ret[i] = (byte) (target.length() & 0xff);
                continue;
            }
            if (bytes.length + 1 > i) {
                ret[i] = bytes[i - 1];
            } else {
                ret[i] = 0x00;
            }
        }

        return ret;
    }

    /**
     * Reads four bytes from offset as a little-endian unsigned value: bytes 01 00 00 80 give
     * 0x80000001, which is 2147483649. offset + 3 must lie inside the array.
     */
    public static long getUINT32(final int offset, final byte[] data) {
        final long b0 = (long) data[offset] & 0xff;
        final long b1 = (long) data[offset + 1] & 0xff;
        final long b2 = (long) data[offset + 2] & 0xff;
        final long b3 = (long) data[offset + 3] & 0xff;
        return b0 | b1 << 8 | b2 << 16 | b3 << 24;
    }

    /**
     * Every element must be a non-null Integer, or the cast or unboxing throws.
     */
    public static int[] toInts(final Object[] array) {
        int[] ret = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            ret[i] = (Integer) array[i];
        }
        return ret;
    }

    public static String toString(final Object object) {
        return (object == null) ? "null" : object.toString();
    }

    /**
     * Formats as { a, b }, and an empty array as { }; elements must be non-null.
     */
    public static String toString(final Object[] array) {
        if (array == null) {
            return "null";
        }
        StringBuilder b = new StringBuilder();
        for (Object o : array) {
            if (b.length() == 0) {
                b.append("{ ");
                b.append(o.toString());
            } else {
                b.append(", ");
                b.append(o.toString());
            }
        }
        if (b.length() == 0) {
            b.append('{');
        }
        b.append(" }");

        return b.toString();
    }

    /**
     * A PTP string: the number of characters with the terminating null, then the UTF-16LE
     * characters and the null.
     */
    public static byte[] toPtpString(final String string) {
        // For "AB" the length is 3 and the 7 bytes are 03 41 00 42 00 00 00; the closing null
        // stays zero from allocation.
        final int length = string.length() + 1;
        final byte[] bytes = new byte[1 + length * 2];
        bytes[0] = (byte) length;
        for (int i = 0; i < string.length(); i++) {
            bytes[1 + i * 2] = (byte) string.charAt(i);
            bytes[2 + i * 2] = (byte) (string.charAt(i) >> 8);
        }
        return bytes;
    }
}
