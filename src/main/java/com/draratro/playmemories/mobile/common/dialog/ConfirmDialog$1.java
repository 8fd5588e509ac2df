/*
 * Positive-button handler for the resource-id form of ConfirmDialog.show; any click is forwarded
 * to the listener's onOkClicked, ignoring which button and dialog are passed.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.DialogInterface;

public final class ConfirmDialog$1 implements DialogInterface.OnClickListener
{
    public final ConfirmDialog.IConfirmDialogListener listener;

    public ConfirmDialog$1(final ConfirmDialog.IConfirmDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        listener.onOkClicked();
    }
}
