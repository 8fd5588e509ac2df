/*
 * Callback for the camera Shutdown operation started by MessageController2.callCameraFunction.
 * Only failure acts: it closes the TerminateApplication progress indicator and raises the critical
 * Web API failure message. Success is ignored, so nothing here closes that indicator.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;

public final class MessageController2$6 implements ICameraOneShotOperationCallback {
    public final MessageController2 controller;

    public MessageController2$6(MessageController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void executionFailed(BaseCamera camera, EnumCameraOneShotOperation oneShot, EnumErrorCode errorCode) {
        MessageController2 controller = this.controller;
        // Closes the indicator that callCameraFunction opened under this same process id before
        // the error message is shown.
        controller.mProcesser.dismiss(ProcessingController2.EnumProcess.TerminateApplication);
        controller.show(EnumMessageId.WebApiExecutionFailedCritially, null);
    }

    @Override
    public final void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation oneShot, Object result) {
    }
}
