package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setAccessPointInfo; returnCb carries no value, only that the call came back.
 */
public interface SetAccessPointInfoCallback extends CallbackHandler {

    void returnCb();
}
