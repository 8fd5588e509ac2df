/*
 * The callback handed to GetStorageList.getStorageList.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.StorageInformation;

/**
 * GetStorageListCallback callback
 */
public interface GetStorageListCallback extends Callbacks {

    /**
     * Gets the storage entries as an array of StorageInformation.
     */
    public void returnCb(StorageInformation[] storageList);
}
