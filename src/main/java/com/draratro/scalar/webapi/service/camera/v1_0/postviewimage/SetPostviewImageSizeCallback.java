/*
 * Callback for setPostviewImageSize. Unlike the set callbacks with an empty returnCb, this one
 * receives a value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setPostviewImageSize.
 */
public interface SetPostviewImageSizeCallback extends CallbackHandler {

    /**
     * The outcome comes back as a single int status.
     */
    void returnCb(int status);
}
