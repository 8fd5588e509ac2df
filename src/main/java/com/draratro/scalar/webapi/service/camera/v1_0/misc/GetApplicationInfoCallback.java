/*
 * One-method callback that gets application info as two strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.misc;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getApplicationInfo.
 */
public interface GetApplicationInfoCallback extends CallbackHandler {

    /**
     * The name and the version arrive as separate strings in one call.
     */
    void returnCb(String name, String version);
}
