package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getPostviewImageSize; the answer goes to the callback.
 */
public interface GetPostviewImageSize extends Service {
    public int getPostviewImageSize(GetPostviewImageSizeCallback callback);
}
