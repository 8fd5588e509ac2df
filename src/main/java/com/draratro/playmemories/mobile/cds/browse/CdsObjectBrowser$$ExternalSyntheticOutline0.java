package com.draratro.playmemories.mobile.cds.browse;

import kotlin.text.StringsKt__AppendableKt;

/**
 * An optimizer's outline of the trace lines that log a labelled number ("index:" 3).
 */
public final class CdsObjectBrowser$$ExternalSyntheticOutline0 {
    public static void m(final int value, final String label) {
        new StringBuilder(label).append(value);
        StringsKt__AppendableKt.trace$1();
    }
}
