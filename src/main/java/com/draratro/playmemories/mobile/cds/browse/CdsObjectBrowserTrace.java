/*
 * Builds a StringBuilder from the prefix, discards it, and calls trace$1; index is never read.
 */
package com.draratro.playmemories.mobile.cds.browse;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsObjectBrowserTrace {
    public static void traceIndex(int index, String prefix) {
        new StringBuilder(prefix);
        StringsKt__AppendableKt.trace$1();
    }
}
