package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.StorageStatus;

/** ストレージの状態の通知を受け取るハンドラ */
interface StorageStatusHandler extends NotificationHandler {
    /**
     *
     * @param                   status ストレージの状態
     */
    public void onNotify(StorageStatus status);
}
