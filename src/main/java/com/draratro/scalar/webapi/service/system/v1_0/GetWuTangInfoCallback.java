package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.WuTangSettingsInfo;

/**
 * GetWuTangInfoCallback callback
 */
public interface GetWuTangInfoCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * 
     * @param info The WuTang information.
     */
    public void returnCb(WuTangSettingsInfo[] info);
}
