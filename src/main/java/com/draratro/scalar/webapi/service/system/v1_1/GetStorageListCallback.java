package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.StorageInformation;

/**
 * GetStorageListの非同期コールバック。
 */
public interface GetStorageListCallback extends Callbacks {
    /**
     *
     * @param                   storages ストレージリスト
     */
    public void returnCb(StorageInformation[] storages);
}
