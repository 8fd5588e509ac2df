package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailablePostviewImageSize; the answer goes to the callback.
 */
public interface GetAvailablePostviewImageSize extends Service {
    public int getAvailablePostviewImageSize(GetAvailablePostviewImageSizeCallback callback);
}
