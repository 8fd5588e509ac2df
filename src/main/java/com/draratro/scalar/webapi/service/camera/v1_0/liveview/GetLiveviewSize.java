package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getLiveviewSize; the answer goes to the callback.
 */
public interface GetLiveviewSize extends Service {
    public int getLiveviewSize(GetLiveviewSizeCallback callback);
}
