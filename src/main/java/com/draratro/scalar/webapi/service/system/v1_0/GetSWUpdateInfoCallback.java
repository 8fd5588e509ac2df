/*
 * The callback handed to GetSWUpdateInfo.getSWUpdateInfo.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SWUpdateInfo;

/**
 * GetSWUpdateInfoCallback callback
 *
 */
public interface GetSWUpdateInfoCallback extends Callbacks {

    /**
     * Gets one SWUpdateInfo, the same type that SWUpdateHandler receives in notifications.
     */
    public void returnCb(SWUpdateInfo updateInfo);
}
