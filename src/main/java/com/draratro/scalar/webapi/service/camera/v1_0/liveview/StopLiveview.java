package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.Service;

/**
 * Sends stopLiveview; the answer goes to the callback.
 */
public interface StopLiveview extends Service {
    public int stopLiveview(StopLiveviewCallback callback);
}
