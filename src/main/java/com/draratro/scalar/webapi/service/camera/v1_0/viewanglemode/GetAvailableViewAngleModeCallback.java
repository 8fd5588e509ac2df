/*
 * Callback contract whose single returnCb delivers the available view angle mode answer packed in
 * one ViewAngleModeAvailableParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeAvailableParams;

/**
 * Receives the result of getAvailableViewAngleMode.
 */
public interface GetAvailableViewAngleModeCallback extends CallbackHandler {

    void returnCb(ViewAngleModeAvailableParams viewAngleModeAvailableParams);
}
