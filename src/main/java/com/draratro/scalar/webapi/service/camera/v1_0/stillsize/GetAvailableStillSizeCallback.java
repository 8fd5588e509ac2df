/*
 * Extends CallbackHandler; returnCb receives one StillSizeParams named current plus a
 * StillSizeParams array named available.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;

public interface GetAvailableStillSizeCallback extends CallbackHandler {
    void returnCb(StillSizeParams current, StillSizeParams[] available);
}
