package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getSelfTimer.
 */
public interface GetSelfTimerCallback extends CallbackHandler {

    void returnCb(int value);
}
