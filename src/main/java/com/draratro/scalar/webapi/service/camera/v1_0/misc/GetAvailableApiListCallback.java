package com.draratro.scalar.webapi.service.camera.v1_0.misc;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getAvailableApiList.
 */
public interface GetAvailableApiListCallback extends CallbackHandler {

    void returnCb(String[] apis);
}
