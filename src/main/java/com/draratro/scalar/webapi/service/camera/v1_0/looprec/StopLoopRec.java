package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends stopLoopRec; the answer goes to the callback.
 */
public interface StopLoopRec extends Service {
    public int stopLoopRec(StopLoopRecCallback callback);
}
