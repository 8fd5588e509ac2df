/*
 * Extends CallbackHandler; returnCb receives one StillSizeParams array, named here as the still
 * image size candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;

public interface GetSupportedStillSizeCallback extends CallbackHandler {
    void returnCb(StillSizeParams[] stillImageSizeCandidate);
}
