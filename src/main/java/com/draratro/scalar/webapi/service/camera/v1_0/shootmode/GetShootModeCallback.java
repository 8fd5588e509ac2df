/*
 * Extends CallbackHandler; returnCb receives a single shoot mode string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetShootModeCallback extends CallbackHandler {
    void returnCb(String shootMode);
}
