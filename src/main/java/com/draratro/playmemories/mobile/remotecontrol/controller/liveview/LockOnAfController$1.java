package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Result of starting lock-on AF at a touched point: the started flag set before the start stays
 * only if the camera started tracking.
 */
public final class LockOnAfController$1 implements ICameraStartStopOperationCallback {
    public final LockOnAfController mController;

    public LockOnAfController$1(final LockOnAfController controller) {
        this.mController = controller;
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode error) {
        StringsKt__AppendableKt.information();
        this.mController.mIsLockOnStarted = false;
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
        StringsKt__AppendableKt.information();
    }
}
