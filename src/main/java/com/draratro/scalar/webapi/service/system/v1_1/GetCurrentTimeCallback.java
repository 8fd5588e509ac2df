package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.CurrentTime;

/**
 * GetCurrentTimeの非同期コールバック。
 */
public interface GetCurrentTimeCallback extends Callbacks {
    /**
     *
     * @param                   currentTime 現在時刻
     */
    public void returnCb(CurrentTime currentTime);
}
