package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedPostviewImageSize; the answer goes to the callback.
 */
public interface GetSupportedPostviewImageSize extends Service {
    public int getSupportedPostviewImageSize(GetSupportedPostviewImageSizeCallback cb);
}
