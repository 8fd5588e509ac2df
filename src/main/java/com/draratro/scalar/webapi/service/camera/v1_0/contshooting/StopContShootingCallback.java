/*
 * Same shape as the start interface: one parameterless void returnCb added to CallbackHandler.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshooting;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StopContShootingCallback extends CallbackHandler {

    /** stop Continuous Shooting. */
    void returnCb();

}
