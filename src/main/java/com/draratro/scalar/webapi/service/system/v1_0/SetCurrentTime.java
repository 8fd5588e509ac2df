package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;

/**
 * Sends setCurrentTime; the answer goes to the callback.
 */
public interface SetCurrentTime extends Service {
    public int setCurrentTime(CurrentTime currentTime, SetCurrentTimeCallback callback);
}
