package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetSWUpdateInfo interface
 */
public interface GetSWUpdateInfo extends Service {
    /**
     * Get Software Update Information
     */
    public int getSWUpdateInfo(GetSWUpdateInfoCallback callback);

}
