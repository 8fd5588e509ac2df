/*
 * Declares a CallbackHandler with one returnCb that receives a single int named index.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetExposureCompensationCallback extends CallbackHandler {

    /** set ExposureCompensation. */
    void returnCb(int index);

}
