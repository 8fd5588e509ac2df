/*
 * Declares the callback for getAvailableFocusMode, which delivers the current mode and its
 * candidates as two separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getAvailableFocusMode.
 */
public interface GetAvailableFocusModeCallback extends CallbackHandler {

    void returnCb(String current, String[] candidates);
}
