/*
 * Extends CallbackHandler; returnCb receives a single StillSizeParams object, named here as the
 * current still image size.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;

public interface GetStillSizeCallback extends CallbackHandler {
    void returnCb(StillSizeParams currentStillImageSize);
}
