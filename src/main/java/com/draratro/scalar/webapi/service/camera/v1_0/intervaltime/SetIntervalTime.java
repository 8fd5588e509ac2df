package com.draratro.scalar.webapi.service.camera.v1_0.intervaltime;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;

/**
 * Sends setIntervalTime; the answer goes to the callback.
 */
public interface SetIntervalTime extends Service {
    public int setIntervalTime(IntervalTimeParams intervalTimeParams, SetIntervalTimeCallback callback);
}
