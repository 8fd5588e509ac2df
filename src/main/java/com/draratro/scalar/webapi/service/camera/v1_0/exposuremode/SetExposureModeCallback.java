/*
 * A CallbackHandler whose single returnCb method receives one int argument, index.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetExposureModeCallback extends CallbackHandler {

    /** set ExposureMode. */
    void returnCb(int index);

}
