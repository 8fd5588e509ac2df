package com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends startIntervalStillRec; the answer goes to the callback.
 */
public interface StartIntervalStillRec extends Service {
    public int startIntervalStillRec(StartIntervalStillRecCallback callback);
}
