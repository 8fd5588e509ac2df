package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetSystemSupportedFunction interface
 */
public interface GetSystemSupportedFunction extends Service {

    /**
     * getSystemSupportedFunction:(request to execute web api)
     */
    public int getSystemSupportedFunction(GetSystemSupportedFunctionCallback callback);

}
