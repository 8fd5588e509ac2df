/*
 * A one-shot operation callback that ignores both success and failure. Camera passes it with
 * SetCurrentTime, so the operation's outcome, including any error, goes unhandled.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;

public final class EmptyOneShotOperationCallback implements ICameraOneShotOperationCallback {

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation oneShotOperationType, final Object obj) {
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation oneShotOperationType, final EnumErrorCode enumErrorCode) {
    }
}
