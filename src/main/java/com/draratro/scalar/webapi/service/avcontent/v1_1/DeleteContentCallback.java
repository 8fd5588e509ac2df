package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of deleteContent; returnCb carries no value, only that the call came back.
 */
public interface DeleteContentCallback extends CallbackHandler {

    void returnCb();
}
