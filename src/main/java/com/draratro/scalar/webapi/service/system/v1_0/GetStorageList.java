package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetStorageList interface
 */
public interface GetStorageList extends Service {

    /**
     * getStorageList:(request to execute web api)
     */
    public int getStorageList(GetStorageListCallback callback);

}
