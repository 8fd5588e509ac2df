package com.draratro.playmemories.mobile.common.dialog;

import android.content.DialogInterface;

/** Cancel of the alignment notice: closes it and leaves the input as typed. */
public final class UxpAlignmentDialogLambda1 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
