/*
 * Receives the outcome of a one-shot camera operation; the shown operations call these methods on
 * the UI thread with the camera and the operation enum.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

// ワンショットなカメラ操作の実行結果を受け取る為のコールバック。
public interface ICameraOneShotOperationCallback {
    /**
     * result is null for operations that return no value, as with both focus operations.
     */
    void operationExecuted(@NonNull final BaseCamera camera, @NonNull final EnumCameraOneShotOperation operation, @Nullable final Object result);
    void executionFailed(@NonNull final BaseCamera camera, @NonNull final EnumCameraOneShotOperation operation, @NonNull final EnumErrorCode code);
}
