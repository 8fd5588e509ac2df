package com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getLiveviewFrameInfo; the answer goes to the callback.
 */
public interface GetLiveviewFrameInfo extends Service {
    public int getLiveviewFrameInfo(GetLiveviewFrameInfoCallback callback);
}
