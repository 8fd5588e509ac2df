/*
 * Cancel handler for the string forms of ConfirmDialog.show; when the dialog is cancelled, for
 * example by back while cancelable, it traces OnCancelListener and reports onCancelClicked like
 * the negative button.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.DialogInterface;

import kotlin.text.StringsKt__AppendableKt;

public final class ConfirmDialog$5 implements DialogInterface.OnCancelListener
{
    public final ConfirmDialog.IConfirmDialogListener listener;

    public ConfirmDialog$5(final ConfirmDialog.IConfirmDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onCancel(final DialogInterface dialog)
    {
        StringsKt__AppendableKt.anonymousTrace("OnCancelListener");
        listener.onCancelClicked();
    }
}
