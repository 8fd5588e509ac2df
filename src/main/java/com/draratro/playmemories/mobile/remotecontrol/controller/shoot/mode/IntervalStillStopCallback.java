/*
 * Completes a stop request for an IntervalStill: whichever way the camera answers, it unblocks the
 * mode and forwards the outcome to the IShootingCallback, unless the mode is already destroyed.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

public class IntervalStillStopCallback implements ICameraStartStopOperationCallback {
    private final IShootingCallback callback;
    private final IntervalStill still;

    public IntervalStillStopCallback(IntervalStill still, IShootingCallback callback) {
        this.still = still;
        this.callback = callback;
    }

    @Override
    public void executionFailed(BaseCamera camera, EnumCameraStartStopOperation operation, EnumErrorCode code) {
        AbstractShootMode mode = this.still;
        if (mode.mDestroyed) {
            return;
        }
        mode.unblock();
        // Failure shows StopShootingFailed before passing the error code on; success shows no
        // message.
        this.still.mMessage.showMessage(EnumMessageId.StopShootingFailed);
        this.callback.failed(code);
    }

    @Override
    public void operationExecuted(BaseCamera camera, EnumCameraStartStopOperation op) {
        AbstractShootMode mode = this.still;
        if (mode.mDestroyed) {
            return;
        }
        mode.unblock();
        this.callback.succeeded();
    }
}
