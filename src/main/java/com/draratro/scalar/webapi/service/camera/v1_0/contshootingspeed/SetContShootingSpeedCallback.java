/*
 * Adds a parameterless void returnCb to CallbackHandler; implementers get no value through it.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetContShootingSpeedCallback extends CallbackHandler {

    /** set Continuous Shooting Speed. */
    void returnCb();

}
