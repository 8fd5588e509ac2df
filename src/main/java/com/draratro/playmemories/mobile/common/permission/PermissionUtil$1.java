package com.draratro.playmemories.mobile.common.permission;

import android.app.Activity;
import android.content.DialogInterface;

/** The settings button of a permission-denied dialog: opens this app's page in the system settings. */
public final class PermissionUtil$1 implements DialogInterface.OnClickListener {
    public final Activity mActivity;

    public PermissionUtil$1(final Activity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        PermissionUtil.openAppSettings(mActivity);
    }
}
