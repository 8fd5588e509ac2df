package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetPostalCode interface
 */
public interface GetPostalCode extends Service {

    /**
     * getPostalCode:(request to execute web api)
     */
    public int getPostalCode(GetPostalCodeCallback callback);

}
