package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;

/**
 * ストレージのステータス通知。<br>
 * 「Auto Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface NotifyStorageStatus extends Service {
    /**
     * 通知時に呼ばれるハンドラを設定します。
     *
     * @param handler
     *            通知ハンドラ
     */
    public void setStorageStatusHandler(StorageStatusHandler handler);
}
