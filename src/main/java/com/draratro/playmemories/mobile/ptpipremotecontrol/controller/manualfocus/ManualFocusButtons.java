/*
 * Connects one ManualFocusButtonTouchListener to both the near and far manual-focus views. The
 * listener is built in the constructor and added to mControllers. onCreate and
 * onConfigurationChanged each look the two views up by id and attach the listener. Views found
 * after a configuration change therefore get the same listener, with its handler thread, flag and
 * backlog, rather than a new one.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus;

import android.content.res.Configuration;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;

import kotlin.text.StringsKt__AppendableKt;

public final class ManualFocusButtons extends AbstractController {
    public final ManualFocusButtonTouchListener mOnTouchListener;

    public ManualFocusButtons(final RemoteControlActivity remoteControlActivity, final BaseCamera baseCamera, final ProcessingController processingController, final ManualFocusSeekBar manualFocusSeekBar) {
        super(remoteControlActivity, baseCamera, EnumCameraGroup.All);
        this.mOnTouchListener = new ManualFocusButtonTouchListener(remoteControlActivity, baseCamera, processingController, manualFocusSeekBar);
        // One listener instance serves both buttons, so near and far steps share one executing
        // flag and one backlog and never run at the same time.
        this.mControllers.add(this.mOnTouchListener);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // The views are found afresh by id on each configuration change, while the listener keeps
        // any pending steps and backlog across it.
        this.mActivity.findViewById(R.id.manual_focus_near).setOnTouchListener(this.mOnTouchListener);
        this.mActivity.findViewById(R.id.manual_focus_far).setOnTouchListener(this.mOnTouchListener);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mActivity.findViewById(R.id.manual_focus_near).setOnTouchListener(this.mOnTouchListener);
        this.mActivity.findViewById(R.id.manual_focus_far).setOnTouchListener(this.mOnTouchListener);
    }
}
