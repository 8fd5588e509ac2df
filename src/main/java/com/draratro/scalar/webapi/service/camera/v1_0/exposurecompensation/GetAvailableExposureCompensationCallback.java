/*
 * Extends CallbackHandler with a returnCb taking four plain int values named index, minIndex,
 * maxIndex and stepIndex, in that order.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableExposureCompensationCallback extends CallbackHandler {

    /** get Available ExposureCompensation. */
    void returnCb(
            int index,
            int minIndex,
            int maxIndex,
            int stepIndex);

}
