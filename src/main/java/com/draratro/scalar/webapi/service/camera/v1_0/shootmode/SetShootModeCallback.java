/*
 * Extends CallbackHandler; returnCb receives one int, named numberOfReturnValues here.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetShootModeCallback extends CallbackHandler {
    void returnCb(int numberOfReturnValues);
}
