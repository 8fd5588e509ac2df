package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.WolMode;

/**
 * GetWolModeCallback callback
 */
public interface GetWolModeCallback extends Callbacks {
    /**
     *returnCb:(response callback)
     */
    public void returnCb(WolMode wolMode);
}
