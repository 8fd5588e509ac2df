/*
 * Callback contract whose single returnCb delivers the supported view angle mode answer packed in
 * one ViewAngleModeSupportedParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeSupportedParams;

/**
 * Receives the result of getSupportedViewAngleMode.
 */
public interface GetSupportedViewAngleModeCallback extends CallbackHandler {

    void returnCb(ViewAngleModeSupportedParams viewAngleModeSupportedParams);
}
