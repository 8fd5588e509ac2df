package com.draratro.playmemories.mobile.webapi.camera.operation;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.remotecontrol.controller.liveview.LockOnAfController$1;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;

// 開始と停止のあるカメラ操作を表すインタフェース。
public interface ICameraStartStopOperation {
    // 実行中か否かを返します。
    boolean isExecuting();

    // 実行可能かどうかを返します。
    boolean canStart();
    /**
     * Returns whether the running operation can be stopped at the moment.
     */
    boolean canStop();

    void start(@NonNull final ICameraStartStopOperationCallback callback);
    /**
     * Starts at a touched live-view point and reports to the given listener rather than to a
     * start/stop callback.
     */
    void start(@NonNull final EeImagePoint touchPosition, LockOnAfController$1 lockOnAfControllerListener);
    void stop(@NonNull final ICameraStartStopOperationCallback callback);
}
