package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsUsage;

/**
 * メニュー項目リストの取得。<br>
 * 「Auto Implementation」では、このクラスのServiceインスタンスを使用します。<br>
 */
public interface GetSettingsTree extends Service {
    /**
     * メニュー項目リストの取得。
     *
     * @param                   param 対象パス
     * @param cb
     *            コールバック
     * @return トランザクションID
     */
    public int getSettingsTree(SettingsUsage param, GetSettingsTreeCallback cb);
}
