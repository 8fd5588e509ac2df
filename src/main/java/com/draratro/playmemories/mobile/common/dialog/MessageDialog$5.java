/*
 * Neutral-button handler for MessageDialog.show, attached under the first negative label; it calls
 * onNeutralButtonClicked, or nothing when no listener was given.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.DialogInterface;

public final class MessageDialog$5 implements DialogInterface.OnClickListener
{
    public final MessageDialog.IMessageDialogListener listener;

    public MessageDialog$5(final MessageDialog.IMessageDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        if (listener != null)
        {
            listener.onNeutralButtonClicked();
        }
    }
}
