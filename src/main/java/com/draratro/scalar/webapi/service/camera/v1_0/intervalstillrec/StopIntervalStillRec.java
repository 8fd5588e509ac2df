package com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends stopIntervalStillRec; the answer goes to the callback.
 */
public interface StopIntervalStillRec extends Service {
    public int stopIntervalStillRec(StopIntervalStillRecCallback callback);
}
