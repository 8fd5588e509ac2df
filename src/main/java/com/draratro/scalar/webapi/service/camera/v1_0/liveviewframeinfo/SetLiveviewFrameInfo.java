/*
 * Request side of setting liveview frame info. New params and a callback go in together, and the
 * callback gets the outcome.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;

/**
 * Sends setLiveviewFrameInfo; the answer goes to the callback.
 */
public interface SetLiveviewFrameInfo extends Service {
    /**
     * The params struct comes from common.struct. The outcome reaches the callback, separate from
     * the int this returns.
     */
    public int setLiveviewFrameInfo(LiveviewFrameInfoParams liveviewFrameInfoParams, SetLiveviewFrameInfoCallback callback);
}
