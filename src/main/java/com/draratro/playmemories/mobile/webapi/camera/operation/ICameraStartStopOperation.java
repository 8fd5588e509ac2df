/*
 * Contract for camera operations that run between a start call and a stop call; callers can read
 * the current state through isExecuting, canStart and canStop.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;

// 開始と停止のあるカメラ操作を表すインタフェース。
public interface ICameraStartStopOperation {
    // 実行中か否かを返します。
    boolean isExecuting();

    // 実行可能かどうかを返します。
    boolean canStart();
    boolean canStop();

    void start(@NonNull final ICameraStartStopOperationCallback callback);
    /**
     * Starts at a touched live-view point.
     */
    void start(@NonNull final EeImagePoint touchPosition, ICameraStartStopOperationCallback callback);
    void stop(@NonNull final ICameraStartStopOperationCallback callback);
}
