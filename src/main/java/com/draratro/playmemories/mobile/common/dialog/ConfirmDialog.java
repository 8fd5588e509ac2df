/*
 * Shows a two-button OK/cancel alert over an activity and routes the answers to an
 * IConfirmDialogListener. Each show call builds a fresh AlertDialog and stores it in mDialog,
 * which dismiss and isShowing read; dismiss clears the reference, so isShowing then reports false.
 * The resource-id form is never cancelable, while the string forms let the caller choose
 * cancelability, button texts and a key listener, and also report a cancel as onCancelClicked.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;

public class ConfirmDialog
{
    public static interface IConfirmDialogListener
    {
        public abstract void onOkClicked();
        public abstract void onCancelClicked();
    }

    /**
     * Set by each show call; null before the first call and after dismiss.
     */
    public AlertDialog mDialog;

    public final void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public final boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public final void show(final Activity owner, final int messageId, final ConfirmDialog.IConfirmDialogListener listener)
    {
        // A null or finishing owner makes show a no-op and leaves mDialog as it was.
        if (owner == null || owner.isFinishing())
        {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setMessage(messageId);
        // Not cancelable and given no cancel listener, so back does nothing and the two buttons
        // are the only answers.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new ConfirmDialog$1(listener));
        builder.setNegativeButton(R.string.btn_cancel, new ConfirmDialog$2(listener));
        mDialog = builder.create();
        mDialog.setOwnerActivity(owner);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        // Line spacing is adjusted after show because the message view exists only once the dialog
        // has been shown.
        GUIUtil.setLineSpacing((TextView)mDialog.findViewById(android.R.id.message));
    }

    public final void show(final Activity owner, final String title, final String message, final ConfirmDialog.IConfirmDialogListener listener) {
        // Passing true for cancelability means back routes through ConfirmDialog$5 to
        // onCancelClicked.
        show(
                owner,
                title,
                message,
                true,
                owner.getResources().getString(R.string.ok),
                owner.getResources().getString(R.string.btn_cancel),
                null,
                listener);
    }

    public final void show(
            final Activity owner,
            final String title,
            final String message,
            final boolean useCancelAction,
            final String positiveText,
            final String negativeText,
            final DialogInterface.OnKeyListener onKey,
            final ConfirmDialog.IConfirmDialogListener listener)
    {
        if (owner != null && !owner.isFinishing())
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(owner);
            // A null title leaves the dialog without a title area.
            if (title != null)
            {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setCancelable(useCancelAction);
            builder.setPositiveButton(positiveText, new ConfirmDialog$3(listener));
            builder.setNegativeButton(negativeText, new ConfirmDialog$4(listener));
            builder.setOnCancelListener(new ConfirmDialog$5(listener));
            // A null onKey installs no key handling.
            builder.setOnKeyListener(onKey);
            mDialog = builder.create();
            mDialog.setOwnerActivity(owner);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            GUIUtil.setLineSpacing((TextView)mDialog.findViewById(android.R.id.message));
        }
    }
}
