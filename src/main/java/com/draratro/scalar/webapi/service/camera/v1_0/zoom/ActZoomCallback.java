package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of actZoom.
 */
public interface ActZoomCallback extends CallbackHandler {

    void returnCb(int code);
}
