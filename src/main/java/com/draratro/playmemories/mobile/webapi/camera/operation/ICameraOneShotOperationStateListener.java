/*
 * Signals observers that a one-shot operation's executability may have changed.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation;

// ワンショットなカメラ操作の状態変更を通知する為のインタフェース。
public interface ICameraOneShotOperationStateListener {
    void onStateChanged();
}
