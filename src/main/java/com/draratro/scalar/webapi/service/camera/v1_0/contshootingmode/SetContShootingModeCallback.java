/*
 * One void returnCb with no parameters, so no value reaches implementers through it.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetContShootingModeCallback extends CallbackHandler {

    /** set Continuous Shooting Mode. */
    void returnCb();

}
