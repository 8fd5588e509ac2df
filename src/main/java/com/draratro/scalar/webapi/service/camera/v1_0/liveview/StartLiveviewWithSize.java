package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.Service;

/**
 * Sends startLiveviewWithSize; the answer goes to the callback.
 */
public interface StartLiveviewWithSize extends Service {
    public int startLiveviewWithSize(String size, StartLiveviewCallback callback);
}
