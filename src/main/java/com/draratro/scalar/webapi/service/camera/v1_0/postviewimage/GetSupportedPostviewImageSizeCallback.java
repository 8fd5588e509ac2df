/*
 * Callback that delivers the supported postview image sizes as a string array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getSupportedPostviewImageSize.
 */
public interface GetSupportedPostviewImageSizeCallback extends CallbackHandler {

    /**
     * The sizes arrive together as one array.
     */
    void returnCb(String[] values);
}
