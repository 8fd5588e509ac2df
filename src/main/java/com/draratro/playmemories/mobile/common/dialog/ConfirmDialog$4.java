/*
 * Negative-button handler for the string forms of ConfirmDialog.show; it logs a trace tagged
 * OnClickListener and then calls onCancelClicked, the same callback a cancel through
 * ConfirmDialog$5 reaches.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.DialogInterface;

import kotlin.text.StringsKt__AppendableKt;

public final class ConfirmDialog$4 implements DialogInterface.OnClickListener
{
    public final ConfirmDialog.IConfirmDialogListener listener;

    public ConfirmDialog$4(final ConfirmDialog.IConfirmDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        StringsKt__AppendableKt.anonymousTrace("OnClickListener");
        listener.onCancelClicked();
    }
}
