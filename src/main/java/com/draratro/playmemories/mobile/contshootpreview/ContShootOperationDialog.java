package com.draratro.playmemories.mobile.contshootpreview;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The "copying" dialog of the continuous-shooting preview while the chosen pictures are copied
 * to the phone. Cancel (the button, back or the dialog's cancel) stops the copy.
 */
public final class ContShootOperationDialog {
    public final Context mContext;
    public final PostviewDownloader mPostviewDownloader;
    public ContShootCustomAlertDialog mContShootDialog;
    public boolean mShowing;

    public ContShootOperationDialog(final Context context, final PostviewDownloader postviewDownloader) {
        mContext = context;
        mPostviewDownloader = postviewDownloader;
    }

    /** The dialog with the copying message and a Cancel button; it shows as soon as it is made. */
    public final class ContShootCustomAlertDialog extends AlertDialog {
        public ContShootCustomAlertDialog(final Context context, final String message) {
            super(context);
            setMessage(message);
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.btn_cancel), (dialog, which) -> cancelCopy());
            show();
        }
    }

    /** Stops the copy under way and closes the dialog. */
    public final void cancelCopy() {
        StringsKt__AppendableKt.trace();
        if (mShowing) {
            mPostviewDownloader.cancel(true);
        }
        dismissDialog();
    }

    public final void dismissDialog() {
        mShowing = false;
        if (mContShootDialog != null) {
            mContShootDialog.dismiss();
            mContShootDialog = null;
        }
    }
}
