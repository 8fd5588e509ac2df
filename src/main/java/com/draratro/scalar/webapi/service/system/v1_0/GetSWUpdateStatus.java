package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetSWUpdateStatus. GetSWUpdateStatus interface
 */
public interface GetSWUpdateStatus extends Service {
    /**
     * Get Software Update Status
     */
    public int getSWUpdateStatus(GetSWUpdateStatusCallback callback);

}
