/*
 * Adapts a camera start/stop operation result to a shoot mode's IShootingCallback: success calls
 * succeeded, and failure calls failed with the error code. Both are dropped when the callback is
 * null or the owning mode has been destroyed by the time the result arrives.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

public final class ShootModeStartStopCallback implements ICameraStartStopOperationCallback {
    public final IShootingCallback mCallback;
    /**
     * Checked when the result arrives, not at creation, so a mode destroyed while the operation
     * runs never receives the outcome.
     */
    public final AbstractShootMode mode;

    public ShootModeStartStopCallback(final AbstractShootMode mode, final IShootingCallback iShootingCallback) {
        this.mode = mode;
        this.mCallback = iShootingCallback;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback
    public final void executionFailed(BaseCamera baseCamera, EnumCameraStartStopOperation enumCameraStartStopOperation, EnumErrorCode enumErrorCode) {
        if (!this.mode.mDestroyed) {
            IShootingCallback iShootingCallback = this.mCallback;
            if (iShootingCallback != null) {
                iShootingCallback.failed(enumErrorCode);
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback
    public final void operationExecuted(BaseCamera baseCamera, EnumCameraStartStopOperation enumCameraStartStopOperation) {
        if (!this.mode.mDestroyed) {
            IShootingCallback iShootingCallback = this.mCallback;
            if (iShootingCallback != null) {
                iShootingCallback.succeeded();
            }
        }
    }
}
