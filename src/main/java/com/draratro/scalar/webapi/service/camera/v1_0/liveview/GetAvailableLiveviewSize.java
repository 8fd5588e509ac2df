package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableLiveviewSize; the answer goes to the callback.
 */
public interface GetAvailableLiveviewSize extends Service {
    public int getAvailableLiveviewSize(GetAvailableLiveviewSizeCallback callback);
}
