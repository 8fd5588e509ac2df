package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.Service;

/**
 * Sends startLiveview; the answer goes to the callback.
 */
public interface StartLiveview extends Service {
    public int startLiveview(StartLiveviewCallback callback);
}
