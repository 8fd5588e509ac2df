package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SettingsTree;

/**
 * GetSettingsTreeCallback callback
 */
public interface GetSettingsTreeCallback extends Callbacks {
    /**
     * returnCb:(response callback)
     * 
     * @param tree : Setting Tree
     */
    void returnCb(SettingsTree[] tree);
}
