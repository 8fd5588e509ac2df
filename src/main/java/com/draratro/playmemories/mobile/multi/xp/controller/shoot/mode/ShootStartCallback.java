/*
 * Per-camera handler for the start-shooting operation. Each camera that fails gets a
 * start-shooting-failed message, successes are ignored, and nothing is shown after the mode is
 * destroyed.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

public final class ShootStartCallback implements ICameraStartStopOperationCallback {
    public final AggregatedContinuousSwitchableShoot shoot;

    public ShootStartCallback(AggregatedContinuousSwitchableShoot aggregatedContinuousSwitchableShoot) {
        this.shoot = aggregatedContinuousSwitchableShoot;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback
    public final void operationExecuted(BaseCamera baseCamera, EnumCameraStartStopOperation enumCameraStartStopOperation) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback
    public final void executionFailed(BaseCamera baseCamera, EnumCameraStartStopOperation enumCameraStartStopOperation, EnumErrorCode enumErrorCode) {
        // Failures that arrive after destroy are dropped, so no dialog appears for a torn-down
        // mode.
        if (this.shoot.mDestroyed) {
            return;
        }
        this.shoot.mMessageDialog.show(baseCamera, EnumMessageId.StartShootingFailed);
    }
}
