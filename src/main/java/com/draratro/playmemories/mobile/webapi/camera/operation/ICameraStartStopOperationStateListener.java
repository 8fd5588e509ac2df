/*
 * Signals observers that a start-stop operation's state may have changed.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation;

// 開始と停止のあるカメラ操作の状態変更を通知する為のインタフェース。
public interface ICameraStartStopOperationStateListener {
    void onStateChanged();
}
