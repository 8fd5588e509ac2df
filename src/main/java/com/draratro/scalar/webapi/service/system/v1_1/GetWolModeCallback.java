package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.WolMode;

/**
 * GetWolModeの非同期コールバック。
 */
public interface GetWolModeCallback extends Callbacks {
    /**
     *
     * @param                   mode WOL機能の使用可否
     */
    public void returnCb(WolMode mode);
}
