package com.draratro.playmemories.mobile.webapi.camera.operation;

import androidx.annotation.NonNull;

// ワンショットなカメラ操作を表すインタフェース。
public interface ICameraOneShotOperation {
    // 実行可能かどうかを返します。
    boolean canExecute();

    // 実行します。
    void execute(@NonNull final ICameraOneShotOperationCallback callback);

    // 引数付きで実行します。
    void execute(@NonNull final Object argument, @NonNull final ICameraOneShotOperationCallback callback);
}
