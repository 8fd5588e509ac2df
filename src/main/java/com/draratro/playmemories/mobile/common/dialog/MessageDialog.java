/*
 * Shows a non-cancelable alert with up to three buttons, each added only when its label is
 * non-null, and keeps the dialog in mDialog so dismiss can close it and clear the reference. The
 * first negative label becomes the neutral button and the second the negative one; each button
 * reports through IMessageDialogListener.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.common.GUIUtil;

/** メッセージダイアログ。 */
public final class MessageDialog
{
    /**
     * Set by each show; null before the first show and after dismiss.
     */
    public AlertDialog mDialog;

    public final void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public final void show(
            final Activity owner,
            final String message,
            final String positiveButtonLabel,
            final String negativeButtonLabel1,
            final String negativeButtonLabel2,
            final IMessageDialogListener listener)
    {
        if (owner == null || owner.isFinishing()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setMessage(message);
        // With cancel off and no cancel listener, back can't close the dialog; with all three
        // labels null it has no button and only dismiss closes it.
        builder.setCancelable(false);

        if (positiveButtonLabel != null)
        {
            builder.setPositiveButton(
                    positiveButtonLabel,
                    new MessageDialog$4(listener));
        }
        if (negativeButtonLabel1 != null)
        {
            builder.setNeutralButton(
                    negativeButtonLabel1,
                    new MessageDialog$5(listener));
        }
        if (negativeButtonLabel2 != null)
        {
            builder.setNegativeButton(
                    negativeButtonLabel2,
                    new MessageDialog$6(listener));
        }

        mDialog = builder.create();
        mDialog.setOwnerActivity(owner);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        // Runs after show because the message view exists only then.
        GUIUtil.setLineSpacing((TextView)mDialog.findViewById(android.R.id.message));
    }

    public static interface IMessageDialogListener
    {
        public abstract void onPositiveButtonClicked();
        public abstract void onNeutralButtonClicked();
        public abstract void onNegativeButtonClicked();
    }
}
