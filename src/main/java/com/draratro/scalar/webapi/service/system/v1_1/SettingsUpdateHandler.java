package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsUpdate;

/** メニュー項目アップデートの通知を受け取るハンドラ */
interface SettingsUpdateHandler extends NotificationHandler {
    /**
     *
     * @param                   obj 通知内容
     */
    public void onNotify(SettingsUpdate obj);
}
