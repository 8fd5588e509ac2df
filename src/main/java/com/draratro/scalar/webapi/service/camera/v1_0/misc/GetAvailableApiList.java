package com.draratro.scalar.webapi.service.camera.v1_0.misc;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableApiList; the answer goes to the callback.
 */
public interface GetAvailableApiList extends Service {
    public int getAvailableApiList(GetAvailableApiListCallback callback);
}
