package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends startLoopRec; the answer goes to the callback.
 */
public interface StartLoopRec extends Service {
    public int startLoopRec(StartLoopRecCallback callback);
}
