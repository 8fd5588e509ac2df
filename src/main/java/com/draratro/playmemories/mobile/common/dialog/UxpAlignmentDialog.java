package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.draratro.playmemories.mobile.R;

/**
 * Tells the user that the camera found works with the maker's other app instead of this one. One
 * dialog at a time: showing it again replaces the one on screen.
 */
public final class UxpAlignmentDialog {
    public AlertDialog mDialog;

    public final void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.STRID_dlg_uxp_msg)
                .setPositiveButton(R.string.ok, null)
                .create();
        mDialog.show();
    }

    public final boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }
}
