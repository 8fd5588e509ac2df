/*
 * Receives the result of the stop-tracking-focus request sent from the lock-on cancel button. On
 * success or failure alike, it clears the owning controller's mIsLockOnStarted flag. Each callback
 * first calls StringsKt__AppendableKt.information().
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class LockOnAfStopCallback implements ICameraStartStopOperationCallback {
    public final LockOnAfController mController;

    public LockOnAfStopCallback(final LockOnAfController controller) {
        this.mController = controller;
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode error) {
        StringsKt__AppendableKt.information();
        // A failed stop still clears the flag, so the controller does not treat the lock-on as
        // running.
        this.mController.mIsLockOnStarted = false;
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
        StringsKt__AppendableKt.information();
        this.mController.mIsLockOnStarted = false;
    }
}
