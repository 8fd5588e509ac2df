/*
 * Declares the callback through which getSupportedFocusMode hands back its mode strings as one
 * array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getSupportedFocusMode.
 */
public interface GetSupportedFocusModeCallback extends CallbackHandler {

    void returnCb(String[] values);
}
