package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;

/**
 * Sends setLoopRecTime; the answer goes to the callback.
 */
public interface SetLoopRecTime extends Service {
    public int setLoopRecTime(LoopRecTimeParams params, SetLoopRecTimeCallback callback);
}
