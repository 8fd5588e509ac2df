package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.DialogInterface;

import kotlin.text.StringsKt__AppendableKt;

/**
 * OK on the tethering multi guide: the dialog only closes.
 */
public final class TetheringMultiGuideDialog$2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        StringsKt__AppendableKt.trace();
    }
}
