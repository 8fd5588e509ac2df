/*
 * CallbackHandler subtype whose one returnCb receives the mode as a single String.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetExposureModeCallback extends CallbackHandler {

    /** get ExposureMode. */
    void returnCb(String mode);

}
