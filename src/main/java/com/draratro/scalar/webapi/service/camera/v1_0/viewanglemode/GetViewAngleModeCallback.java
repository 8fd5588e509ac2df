/*
 * Callback contract whose returnCb delivers the current view angle mode as a single
 * ViewAngleModeParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;

/**
 * Receives the result of getViewAngleMode.
 */
public interface GetViewAngleModeCallback extends CallbackHandler {

    void returnCb(ViewAngleModeParams viewAngleModeParams);
}
