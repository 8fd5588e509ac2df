package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;

/**
 * メニュー項目アップデートの通知。<br>
 * 「Auto Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface NotifySettingsUpdate extends Service {
    /**
     * 通知時に呼ばれるハンドラを設定します。
     *
     * @param handler
     *            通知ハンドラ
     */
    public void setSettingsUpdateHandler(SettingsUpdateHandler handler);
}
