/*
 * Callback for getSupportedProgramShift, which receives its answer as integers.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.programshift;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getSupportedProgramShift.
 */
public interface GetSupportedProgramShiftCallback extends CallbackHandler {

    /**
     * The supported shift values arrive together as one int array.
     */
    void returnCb(int[] values);
}
