package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of actEditing; returnCb carries no value, only that the call came back.
 */
public interface ActEditingCallback extends CallbackHandler {

    void returnCb();
}
