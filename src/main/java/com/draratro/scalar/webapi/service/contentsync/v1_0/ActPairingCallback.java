package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of actPairing; returnCb carries no value, only that the call came back.
 */
public interface ActPairingCallback extends CallbackHandler {

    void returnCb();
}
