/* Stand-in for the IoUtils of older commons-imaging builds (the served 1.0-alpha2 has none): ExifInformation closes its streams with it. */
package org.apache.commons.imaging.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }

    /** Closes every non-null closeable; the first close error is thrown at the end only when mayThrow is set. */
    public static void closeQuietly(final boolean mayThrow, final Closeable... closeables) throws IOException {
        IOException first = null;
        for (final Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (final IOException e) {
                if (first == null) {
                    first = e;
                }
            }
        }
        if (mayThrow && first != null) {
            throw first;
        }
    }
}
