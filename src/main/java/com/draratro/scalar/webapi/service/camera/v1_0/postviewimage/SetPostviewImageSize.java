package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.Service;

/**
 * Sends setPostviewImageSize; the answer goes to the callback.
 */
public interface SetPostviewImageSize extends Service {
    public int setPostviewImageSize(String postviewImageSize, SetPostviewImageSizeCallback callback);
}
