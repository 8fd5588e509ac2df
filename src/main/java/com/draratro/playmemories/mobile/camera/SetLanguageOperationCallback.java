/*
 * Continues a camera's setup after the SetLanguage operation finishes. Success and failure both
 * lead to onLanguageSet, so the rest of the setup runs even when the language could not be set. A
 * camera already destroyed is skipped, and on failure an assertion is raised first. The camera
 * argument is ignored in favour of the one given at construction.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;

public final class SetLanguageOperationCallback implements ICameraOneShotOperationCallback {
    final private Camera mCamera;

    public SetLanguageOperationCallback(final Camera camera) {
        mCamera = camera;
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation oneShotOperationType, final Object obj) {
        if (mCamera.mDestroyed) {
            return;
        }
        mCamera.onLanguageSet();
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation oneShotOperationType, final EnumErrorCode enumErrorCode) {
        if (mCamera.mDestroyed) {
            return;
        }
        AdbAssert.shouldNeverReachHereThrow();
        mCamera.onLanguageSet();
    }
}
