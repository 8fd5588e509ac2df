package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedLiveviewSize; the answer goes to the callback.
 */
public interface GetSupportedLiveviewSize extends Service {
    public int getSupportedLiveviewSize(GetSupportedLiveviewSizeCallback cb);
}
