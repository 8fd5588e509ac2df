package com.draratro.scalar.webapi.service.camera.v1_0.programshift;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setProgramShift.
 */
public interface SetProgramShiftCallback extends CallbackHandler {

    void returnCb(int realShift);
}
