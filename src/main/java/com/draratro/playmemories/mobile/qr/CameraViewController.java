package com.draratro.playmemories.mobile.qr;

import android.app.Dialog;

import com.draratro.playmemories.mobile.common.dialog.UxpAlignmentDialog;

/**
 * The dialogs of the QR reader: the question whether to connect to the camera read, the errors of
 * a code that can't be used, and the guide for cameras that pair by UXP.
 */
public final class CameraViewController {
    public final QrReaderActivity mActivity;
    public Dialog mDialog;
    public final UxpAlignmentDialog mUxpAlignmentDialog = new UxpAlignmentDialog();

    public CameraViewController(final QrReaderActivity activity) {
        mActivity = activity;
    }

    public final void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
