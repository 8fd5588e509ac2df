/*
 * Extends CallbackHandler; returnCb receives an array of StorageInformationParams, one element per
 * entry, named here as the current storage information.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.storageinformation;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;

public interface GetStorageInformationCallback extends CallbackHandler {
    void returnCb(StorageInformationParams[] currentStorageInformation);
}
