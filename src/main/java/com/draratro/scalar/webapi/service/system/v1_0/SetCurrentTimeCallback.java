package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setCurrentTime; returnCb carries no value, only that the call came back.
 */
public interface SetCurrentTimeCallback extends CallbackHandler {

    void returnCb();
}
