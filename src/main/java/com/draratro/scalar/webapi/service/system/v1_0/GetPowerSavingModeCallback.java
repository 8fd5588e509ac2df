package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.PowerSavingMode;

/**
 * GetPowerSavingModeCallback callback
 */
public interface GetPowerSavingModeCallback extends Callbacks {
    /**
     * returnCb:(response callback)
     * @param savingType : hardware power saving modes
     */
    public void returnCb(PowerSavingMode savingType);

}
