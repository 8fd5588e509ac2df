package com.draratro.playmemories.mobile.common.permission;

import android.content.DialogInterface;

/** The OK button of a permission-denied dialog: only closes it. */
public final class PermissionUtil$2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
