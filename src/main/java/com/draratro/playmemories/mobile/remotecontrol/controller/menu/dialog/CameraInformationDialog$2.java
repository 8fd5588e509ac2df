package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * On tablets the information dialog stands at the right beside the live view; once shown it takes
 * the full height there.
 */
public final class CameraInformationDialog$2 implements DialogInterface.OnShowListener {
    public final CameraInformationDialog this$0;

    public CameraInformationDialog$2(final CameraInformationDialog dialog) {
        this.this$0 = dialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        if (this$0.mDialog == null || this$0.mDialog.getWindow() == null) {
            return;
        }
        this$0.mDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
