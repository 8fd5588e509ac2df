/*
 * Receives the outcome of a start or stop request; unlike the one-shot callback, success carries
 * no result value, and failure reports an EnumErrorCode with the camera and operation.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

// 開始と停止のあるカメラ操作の実行結果を受け取る為のコールバック。
public interface ICameraStartStopOperationCallback {
    void operationExecuted(@NonNull final BaseCamera camera, @NonNull final EnumCameraStartStopOperation operation);
    void executionFailed(@NonNull final BaseCamera camera, @NonNull final EnumCameraStartStopOperation operation, @NonNull final EnumErrorCode code);
}
