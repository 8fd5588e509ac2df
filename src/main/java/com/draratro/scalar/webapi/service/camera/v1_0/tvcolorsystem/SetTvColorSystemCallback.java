package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setTvColorSystem; returnCb carries no value, only that the call came back.
 */
public interface SetTvColorSystemCallback extends CallbackHandler {

    void returnCb();
}
