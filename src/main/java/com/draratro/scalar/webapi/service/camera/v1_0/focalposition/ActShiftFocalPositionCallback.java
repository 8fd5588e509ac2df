/*
 * A CallbackHandler extension declaring only a parameterless, void returnCb method.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focalposition;

import com.draratro.mexi.webapi.CallbackHandler;

public interface ActShiftFocalPositionCallback extends CallbackHandler {

    /** act ShiftFocalPosition. */
    void returnCb();

}
