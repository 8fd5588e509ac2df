/*
 * Callback for the available postview image size query, which uses plain strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getAvailablePostviewImageSize.
 */
public interface GetAvailablePostviewImageSizeCallback extends CallbackHandler {

    /**
     * Gets the current size and the candidate sizes in one call.
     */
    void returnCb(String current, String[] candidates);
}
