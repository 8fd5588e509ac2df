/*
 * The callback handed to GetSWUpdateStatus.getSWUpdateStatus.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SWUpdateStatus;

/**
 * GetSWUpdateStatusCallback callback
 */
public interface GetSWUpdateStatusCallback extends Callbacks {

    /**
     * Gets the status as a single SWUpdateStatus object rather than an array.
     */
    public void returnCb(SWUpdateStatus status);
}
