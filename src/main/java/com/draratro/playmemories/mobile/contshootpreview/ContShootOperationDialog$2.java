package com.draratro.playmemories.mobile.contshootpreview;

import android.content.DialogInterface;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The copying dialog went away; the preview's own callbacks tidy up after the copy.
 */
public final class ContShootOperationDialog$2 implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        StringsKt__AppendableKt.trace();
    }
}
