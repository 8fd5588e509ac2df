package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK of the alignment notice shown where a camera of the other app was typed in (type 0, the only
 * one used): the camera can't be connected from here, so the screen that asked for it closes.
 */
public final class UxpAlignmentDialogLambda0 implements DialogInterface.OnClickListener {
    public final int mType;
    public final Activity mActivity;

    public UxpAlignmentDialogLambda0(final int type, final Activity activity) {
        mType = type;
        mActivity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        if (mType == 0 && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
