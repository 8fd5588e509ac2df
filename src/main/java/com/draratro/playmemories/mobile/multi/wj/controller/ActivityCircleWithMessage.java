/*
 * Builds a non-cancellable ProgressDialog owned by the host activity, creating a new one in
 * onCreate and again on each configuration change. Its window is made not touch-modal and does not
 * dim the activity behind it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController$1;

import kotlin.text.StringsKt__AppendableKt;

public final class ActivityCircleWithMessage extends AbstractAggregatedController
{
    public ProgressDialog mProgressDialog;

    public ActivityCircleWithMessage(final Activity activity, final EnumCameraGroup enumCameraGroup) {
        super(activity, enumCameraGroup);
    }

    /**
     * Replaces any earlier dialog held in mProgressDialog. Style 0 is
     * ProgressDialog.STYLE_SPINNER, and key presses in the dialog go to a HardwareKeyController$1
     * listener.
     */
    public final void bindView() {
        (this.mProgressDialog = new ProgressDialog(this.mActivity)).setProgressStyle(0);
        this.mProgressDialog.setCancelable(false);
        this.mProgressDialog.setOwnerActivity(this.mActivity);
        this.mProgressDialog.setOnKeyListener(new HardwareKeyController$1());
        final Window window = this.mProgressDialog.getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, and
        // clearing FLAG_DIM_BEHIND keeps the activity undimmed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.bindView();
        if (this.mActivity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.bindView();
        if (this.mActivity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace();
    }
}
