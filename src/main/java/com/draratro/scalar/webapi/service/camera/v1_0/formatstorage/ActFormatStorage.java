package com.draratro.scalar.webapi.service.camera.v1_0.formatstorage;

import com.draratro.mexi.webapi.Service;

/**
 * Sends actFormatStorage; the answer goes to the callback.
 */
public interface ActFormatStorage extends Service {
    public int actFormatStorage(String storageName, ActFormatStorageCallback callback);
}
