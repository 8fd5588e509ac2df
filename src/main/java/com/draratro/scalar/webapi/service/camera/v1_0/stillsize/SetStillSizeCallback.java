/*
 * Extends CallbackHandler; returnCb receives a single int argument named nRval.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetStillSizeCallback extends CallbackHandler {
    void returnCb(int nRval);
}
