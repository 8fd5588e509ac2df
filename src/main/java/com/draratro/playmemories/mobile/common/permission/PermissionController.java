package com.draratro.playmemories.mobile.common.permission;

import androidx.core.app.ActivityCompat;

import com.draratro.playmemories.mobile.CommonActivity;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Asks for runtime permissions one at a time. CommonActivity.onRequestPermissionsResult takes each
 * answer off mRequestingPermissions, asks for the next, and calls the callback once: with all
 * granted, or with the batch that was refused.
 */
public final class PermissionController {
    public static final PermissionController sInstance = new PermissionController();

    static final int REQUEST_CODE = 100;

    /** Still to ask for; null while no request runs. */
    public ArrayList<EnumPermission> mRequestingPermissions;

    /** The batch asked for last. */
    public EnumPermission[] mRequestedPermissions = new EnumPermission[0];

    public IPermissionControllerCallback mCallback;

    public CommonActivity mCommonActivity;

    public final void requestPermissions(EnumPermission[] permissions, CommonActivity activity, IPermissionControllerCallback callback) {
        StringsKt__AppendableKt.trace((Object[]) permissions);
        ArrayList<EnumPermission> missing = new ArrayList<>();
        for (EnumPermission permission : permissions) {
            if (!PermissionUtil.isAllGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onResult(new EnumPermission[0], true);
            }
            return;
        }
        mRequestingPermissions = missing;
        mCallback = callback;
        mCommonActivity = activity;
        requestPermission();
    }

    /** Asks for the first permission still to ask for. */
    public final void requestPermission() {
        if (mCommonActivity == null || mRequestingPermissions == null || mRequestingPermissions.isEmpty()) {
            return;
        }
        EnumPermission next = mRequestingPermissions.get(0);
        mRequestedPermissions = new EnumPermission[] {next};
        ActivityCompat.requestPermissions(mCommonActivity, new String[] {next.mPermissionName}, REQUEST_CODE);
    }
}
