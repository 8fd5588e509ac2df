package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetSystemInformation interface
 */
public interface GetSystemInformation extends Service {

    /**
     * getSystemInformation:(request to execute web api)
     */
    public int getSystemInformation(GetSystemInformationCallback callback);

}
