/*
 * Extends CallbackHandler with a single returnCb method that takes no arguments and returns
 * nothing.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshooting;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartContShootingCallback extends CallbackHandler {

    /** start Continuous Shooting. */
    void returnCb();

}
