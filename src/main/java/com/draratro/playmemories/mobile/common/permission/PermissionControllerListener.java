package com.draratro.playmemories.mobile.common.permission;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.devicelist.dialog.CameraConnectionPreCheckDialog;

/**
 * A dialog button listener picked by classId. 1 is OK of the camera connection pre-check dialog
 * (target: CameraConnectionPreCheckDialog), which hands the dialog's listener the check box state.
 */
public final class PermissionControllerListener implements DialogInterface.OnClickListener {
    public final int mClassId;
    public final Object mTarget;

    public PermissionControllerListener(final int classId, final Object target) {
        mClassId = classId;
        mTarget = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (mClassId == 1) {
            final CameraConnectionPreCheckDialog preCheckDialog = (CameraConnectionPreCheckDialog) mTarget;
            if (preCheckDialog.getMListener() != null) {
                preCheckDialog.getMListener().onPreCheckConfirmed(preCheckDialog.getMDoNotShowAgain().get());
            }
        }
    }
}
