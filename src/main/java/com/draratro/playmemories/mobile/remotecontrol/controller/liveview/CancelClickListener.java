/*
 * Click listener for the touch shutter's cancel button that asks the camera to cancel touch
 * autofocus.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import android.view.View;

import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

// タッチAFのキャンセルを行うクリックリスナ
public final class CancelClickListener implements View.OnClickListener {
    public final TouchShutterController controller;

    public CancelClickListener(final TouchShutterController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View view) {
        // The controller is passed as the operation callback, so its operationExecuted or
        // executionFailed receives the camera's answer.
        EnumCameraOneShotOperation.CancelTouchAutoFocus.execute(this.controller);
    }
}
