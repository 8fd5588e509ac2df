/*
 * Callback that hands back the postview image size as one string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getPostviewImageSize.
 */
public interface GetPostviewImageSizeCallback extends CallbackHandler {

    /**
     * A single String arrives here, not a struct.
     */
    void returnCb(String value);
}
