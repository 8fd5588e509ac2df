/*
 * Negative-button handler for the resource-id form of ConfirmDialog.show; a click calls the
 * listener's onCancelClicked, and AlertDialog itself closes the dialog afterward.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.DialogInterface;

public final class ConfirmDialog$2 implements DialogInterface.OnClickListener
{
    public final ConfirmDialog.IConfirmDialogListener listener;

    public ConfirmDialog$2(final ConfirmDialog.IConfirmDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        listener.onCancelClicked();
    }
}
