package com.draratro.scalar.webapi.service.camera.v1_0.storageinformation;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getStorageInformation; the answer goes to the callback.
 */
public interface GetStorageInformation extends Service {
    public int getStorageInformation(GetStorageInformationCallback cb);
}
